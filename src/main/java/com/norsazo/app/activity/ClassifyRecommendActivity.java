/*
 * onCreate binds the views, then sets the title from the caller's bundle or a default one. It
 * attaches an adapter over dataList and switches the loading layout to its empty state when that
 * list holds nothing.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norsazo.app.R;
import com.norsazo.app.adapter.ClassifyRecommendAdapter;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.ClassifyRecommendBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended products of the offline categories, listed with ClassifyRecommendAdapter. The
 * title comes from the caller's "bundle" extra. No server call supplies these items, so the list
 * starts empty and the empty view is shown.
 */
public class ClassifyRecommendActivity extends XFBaseActivity {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter receives this same list instance when it is created.
     */
    private List<ClassifyRecommendBean> dataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_recommend);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // When the caller passes no bundle, a title built here is used instead, with the text
        // tv_classify_recommend and tv_return as the name of the previous screen.
        changeTitle(new ChangeTitleEvent(bundle == null ? new TitleResourceBuilder(this)
                .setTitleText(getString(R.string.tv_classify_recommend))
                .setPreviousName(getString(R.string.tv_return))
                .build() : bundle, ToolBarStyle.TITLE_B_T_I));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ClassifyRecommendAdapter(R.layout.item_classify_recommend_layout, dataList));
        // This check runs only once, at creation; nothing here later switches the layout back to
        // content.
        if (dataList.isEmpty()) {
            loadingLayout.showEmpty();
        }
    }
}
