/*
 * onCreate sets the title, finds the loading layout and the tab layout, and then starts
 * getHelpCenterCates. The reply to that request decides whether setTabs runs, and leaves the
 * loading layout showing content, an empty state with the server's message, or an error. Both
 * views must be found before the request starts, because its callbacks use them.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.HelpCenterEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.fragment.HelpCenterFragment;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.norsazo.app.widget.BaseTabLayout;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * 帮助中心: loads the help categories, then shows one tab per category, each a
 * HelpCenterFragment listing that category's entries (type = the tab's index, mTabId = its id).
 */
public class HelpCenterActivity extends XFBaseActivity {

    /**
     * Assigned in onCreate before the request is sent; the request's callbacks read both fields.
     */
    private LoadingLayout loadingLayout;
    private BaseTabLayout basTabLayout;

    /**
     * Shows the loading state first, so the screen stays covered until either callback replaces
     * it.
     */
    private void getHelpCenterCates() {
        loadingLayout.showLoading();
        RxHttpUtils.createApi(ApiService.class)
                .getHelpCenterList()
                .compose(Transformer.<XFBaseModel<HelpCenterEntity>>switchSchedulers())
                .subscribe(new CommonObserver<XFBaseModel<HelpCenterEntity>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        LogUtils.e("==== onError ====" + errorMsg);
                        // The error image and text are set before showError, so the error view
                        // appears already filled in.
                        loadingLayout.setErrorImage(R.mipmap.icon_no_data);
                        loadingLayout.setErrorText(getString(R.string.tv_load_failed));
                        loadingLayout.showError();
                    }

                    @Override
                    protected void onSuccess(XFBaseModel<HelpCenterEntity> model) {
                        LogUtils.i("====" + model);
                        // Tabs are built only when the model is non-null, its error is 0 and its
                        // data list holds at least one category. A null model, a nonzero error or
                        // a null or empty list all lead to the empty state instead.
                        if (!VerifyUtils.isEmpty(model) && model.getError() == 0
                                && !VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
                            setTabs(model.getData());
                            loadingLayout.showContent();
                        } else {
                            loadingLayout.setEmptyImage(R.mipmap.icon_no_data);
                            // With a null model the empty text is blank; otherwise it shows the
                            // server's message.
                            loadingLayout.setEmptyText(VerifyUtils.isEmpty(model) ? "" : model.getMessage());
                            loadingLayout.showEmpty();
                        }
                    }
                });
    }

    /**
     * Builds matching arrays, one slot per category. For example, three categories give three
     * titles and three fragments, and fragment i gets type i and category i's id.
     */
    private void setTabs(List<HelpCenterEntity> cates) {
        String[] titles = new String[cates.size()];
        HelpCenterFragment[] fragments = new HelpCenterFragment[cates.size()];
        for (int i = 0; i < cates.size(); i++) {
            // A missing title becomes "", so setTitles never receives null.
            titles[i] = VerifyUtils.isEmpty(cates.get(i).getTitle()) ? "" : cates.get(i).getTitle();
            fragments[i] = HelpCenterFragment.newInstance(i, cates.get(i).getId());
        }
        basTabLayout.setFragmentManager(getSupportFragmentManager());
        // Few categories fit the width; more scroll.
        basTabLayout.setTabMode(cates.size() > 4 ? 0 : 1);
        basTabLayout.setTitles(titles);
        basTabLayout.addFragment(fragments);
        // Called last, once the manager, the mode, the titles and the fragments are all set.
        basTabLayout.getTabLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        changeTitle(new ChangeTitleEvent(bundle != null ? bundle : new TitleResourceBuilder(this)
                .setBackIconRes(R.mipmap.icon_back)
                .setTitleText("帮助中心")
                .setPreviousName(getString(R.string.tv_return))
                .build(), ToolBarStyle.TITLE_B_T));
        setTitleBottomLineVisibility(View.VISIBLE);
        loadingLayout = findViewById(R.id.loading_layout);
        basTabLayout = findViewById(R.id.bas_tab_layout);
        // The request starts only after both views are found, since its callbacks write to them.
        getHelpCenterCates();
    }
}
