package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsazo.app.R;
import com.norsazo.app.adapter.BailianMallAdapter;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.fragment.MallHomeFragment;
import com.norsazo.app.fragment.MallSortFragment;
import com.norsazo.app.fragment.MallSpecialFragment;
import com.norsazo.app.fragment.MineFragment;
import com.norsazo.app.fragment.ShoppingCartFragment;
import com.norsazo.app.widget.TabContainerView;

/**
 * The mall, with five bottom tabs in BailianMallAdapter's order: home, sort, specials, cart and
 * mine. The int "mPlace" in the "bundle" extra picks the tab shown first (0 when absent).
 */
public class BailianMallActivity extends XFBaseActivity {

    @BindView(R.id.tab_container_view)
    TabContainerView tabContainerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bailian_mall);
        ButterKnife.bind(this);
        // Each tab fragment draws its own title row.
        setToolBarStyle(ToolBarStyle.TITLE_HIDE);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int place = bundle == null ? 0 : bundle.getInt("mPlace", 0);
        tabContainerView.setAdapter(new BailianMallAdapter(getSupportFragmentManager(), new Fragment[]{
                new MallHomeFragment(), new MallSortFragment(), new MallSpecialFragment(),
                new ShoppingCartFragment(), new MineFragment()}));
        tabContainerView.setCurrentPage(place);
    }
}
