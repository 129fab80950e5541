/*
 * Shows the list of reviews for one product. onCreate inflates the layout, binds the views, sets
 * the toolbar from the passed bundle or a default one, reads the product id from that bundle and
 * calls initView. initView creates the shared list, starts the request and sets up the
 * RecyclerView with an adapter over that same list. Because the list is shared, the response
 * callback only has to append to it and notify the adapter.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.ProductReviewsListAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.ProductReviewsListBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductReviewsListActivity extends XFBaseActivity {

  @BindView(R.id.tv_evaluations_number)
  TextView tvEvaluationsNumber;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  private String mId;
  /**
   * Backing list shared with the adapter. Only the success callback adds to it.
   */
  private List<ProductReviewsListBean.JudgeListBean> dataList;
  private ProductReviewsListAdapter adapter;

  /**
   * Does nothing when the id is empty, so a screen opened without an id stays blank.
   */
  private void getProductReviewsList(String mId){
    if (!VerifyUtils.isEmpty(mId)) {
      // Logs only whether a stored cookie exists, never its value.
      LogUtils.i("===token===" + (VerifyUtils.isEmpty(SPUtils.getCookie(mActivity)) ? "absent" : "present"));
      RxHttpUtils.createApi(ApiService.class)
          .getProductReviewsList(mId)
          .compose(Transformer.<XFBaseModel<ProductReviewsListBean>>switchSchedulers())
          .subscribe(new CommonObserver<XFBaseModel<ProductReviewsListBean>>() {
            @Override
            protected void onError(String errorMsg) {
              LogUtils.e("==== onError ====" + errorMsg);
              // Hides the loading indicator on failure as well, so it does not stay visible after
              // a failed request.
              hide(-1, "");
            }

            @Override
            protected void onSuccess(XFBaseModel<ProductReviewsListBean> model) {
              LogUtils.i("====" + model);
              hide(-1, "");
              if (!VerifyUtils.isEmpty(model)) {
                // On code 0 with non-empty data, the judge list of the first data element is
                // appended and the adapter refreshed. Any further data elements are not read.
                if (model.getCode() == 0) {
                  if (!VerifyUtils.isEmpty(model.getData())){
                    dataList.addAll(model.getData().get(0).getJudgeList());
                    adapter.notifyDataSetChanged();
                  } else {
                    ToastUtils
                        .getInstanc(mActivity)
                        .showToast(VerifyUtils.isEmpty(model.getMsg()) ? "" : model.getMsg());
                  }
                } else if (403 == model.getCode()) {
                  // A 403 code opens the login screen instead of showing a message.
                  intoActivity(LoginActivity.class, null);
                } else {
                  ToastUtils
                      .getInstanc(mActivity)
                      .showToast(VerifyUtils.isEmpty(model.getMsg()) ? "" : model.getMsg());
                }
              } else {
                // A null or empty response shows the generic load-failed text.
                ToastUtils
                    .getInstanc(mActivity)
                    .showToast(getString(R.string.tv_load_failed));
              }
            }
          });
    }
  }

  private void initView(){
    dataList = new ArrayList<>();
    // The list is created before the request, so the callback has a list to append to.
    getProductReviewsList(mId);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new ProductReviewsListAdapter(R.layout.item_product_reviews_list_layout, dataList);
    recyclerView.setAdapter(adapter);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle titleBundle;
    setContentView(R.layout.activity_product_reviews_list);
    ButterKnife.bind(this);
    // The incoming bundle both configures the toolbar and carries the product id under the key
    // mId.
    Bundle bundle = getIntent().getBundleExtra("bundle");
    if (bundle != null) {
      titleBundle = bundle;
    } else {
      titleBundle = new TitleResourceBuilder(this)
          .setTitleText(getString(R.string.tv_product_details))
          .setPreviousName(getString(R.string.tv_return))
          .setTitleRightText(getString(R.string.tv_share))
          .build();
    }
    changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T_T));
    setTitleBottomLineVisibility(View.GONE);
    // Without a bundle, mId stays null and getProductReviewsList skips the request.
    if (!VerifyUtils.isEmpty(bundle)){
      mId = bundle.getString("mId");
    }
    initView();
  }
}
