/*
 * Shows three order-list fragments in a ViewPager that is kept in sync with a radio group.
 * Checking a radio button selects page 0, 1 or 2 in onCheckedChanged. Swiping to a page clicks the
 * radio child at that index, which checks it and selects the same page again. A position from the
 * launching bundle goes only to the first fragment. The toolbar is hidden and ImmersionBar styles
 * a white status bar with dark text, and is destroyed in onDestroy.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.fragment.JingDongOrderFragment;
import com.norsazo.app.fragment.SpendMoreOrderFragment;
import com.norsazo.app.fragment.TaobaoOrderFragment;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

public class ThirdPartyOrderActivity extends XFBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rb_tao_bao)
    RadioButton rbTaoBao;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.rb_fight_lot)
    RadioButton rbFightLot;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rb_jing_dong)
    RadioButton rbJingDong;
    private ArrayList<Fragment> fragmentList;
    /**
     * Defaults to 0 and is read from the bundle's "position". It is handed to TaobaoOrderFragment
     * and does not choose the pager's starting page.
     */
    private int mPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_party_order);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();

        if (!VerifyUtils.isEmpty(bundle)) {
            mPosition = bundle.getInt("position");
        }
        initView();
    }

    private void initView() {
        fragmentList = new ArrayList<>();
        // The list order must match the indices used in onCheckedChanged (0, 1, 2) and the radio
        // child order that onPageSelected relies on.
        fragmentList.add(new TaobaoOrderFragment(mPosition));
        fragmentList.add(new JingDongOrderFragment());
        fragmentList.add(new SpendMoreOrderFragment());
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList));
        rgGroup.setOnCheckedChangeListener(this);
        setListeners();
    }


    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The count guard avoids a missing child. Clicking an already checked radio button
                // changes nothing, so the click does not loop back into another page change.
                if (rgGroup != null && rgGroup.getChildCount() > position) {
                    ((RadioButton) rgGroup.getChildAt(position)).performClick();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Ids other than the three buttons are ignored and leave the page unchanged.
        switch (checkedId) {
            case R.id.rb_tao_bao:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rb_jing_dong:
                viewPager.setCurrentItem(1);
                break;
            case R.id.rb_fight_lot:
                viewPager.setCurrentItem(2);
                break;
        }

    }

    class MyPagerAdapter extends FragmentPagerAdapter {

        ArrayList<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // Both branches yield the list size, 0 when it is empty.
            return fragments.isEmpty() ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances. FragmentPagerAdapter asks for an item only when its
            // fragment is not already held by the manager.
            return fragments.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after super.onDestroy so the status bar settings are dropped along with the
        // activity.
        ImmersionBar.with(this).destroy();
    }
}
