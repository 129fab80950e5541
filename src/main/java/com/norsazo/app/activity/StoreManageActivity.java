/*
 * Shows the store management screen: a collapsing header with the shop logo, name, balance and
 * income, above a list of three fixed menu sections. initView builds the section lists and the
 * adapter, then starts two requests. One loads the shop profile through getInfos, getStoreInfos
 * and setDatas. The other loads balance and income through getStoreAccountInfo. The field tag
 * records that some request has succeeded, and onRestart uses it to decide whether to reload both.
 * Header clicks open the wallet or income screens. onActivityResult turns a scan result into an
 * order write-off screen.
 */
package com.norsazo.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.adapter.StoreManageAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.entity.StoreInfoEntity;
import com.norsazo.app.entity.StoreManageBean;
import com.norsazo.app.entity.StoreManageMultipleBean;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.RefreshEvent;
import com.norsazo.app.listener.AppBarStateChangeListener;
import com.norsazo.app.utils.Base64Utils;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.MD5Util;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 店铺管理
 */
public class StoreManageActivity extends XFBaseActivity {

	@BindView(R.id.tv_shop_name)
	TextView tvShopName;
	@BindView(R.id.view)
	View view;
	@BindView(R.id.iv_avatar)
	CircleImageView ivAvatar;
	@BindView(R.id.iv_right_image)
	ImageView ivRightImage;
	@BindView(R.id.tv_account_balance)
	TextView tvAccountBalance;
	@BindView(R.id.account_balance_layout)
	RelativeLayout accountBalanceLayout;
	@BindView(R.id.tv_income)
	TextView tvIncome;
	@BindView(R.id.today_income_layout)
	RelativeLayout todayIncomeLayout;
	@BindView(R.id.app_bar_layout)
	AppBarLayout appBarLayout;
	@BindView(R.id.tv_merchant_title)
	TextView tvMerchantTitle;
	@BindView(R.id.collapsing_toolbar_layout)
	CollapsingToolbarLayout collapsingToolbarLayout;
	@BindView(R.id.tool_bar)
	Toolbar toolBar;
	@BindView(R.id.recycler_view)
	RecyclerView recyclerView;

	/**
	 * Rows handed to the adapter, filled once in initView: the store, spread and promotion
	 * sections, in that order.
	 */
	private List<StoreManageMultipleBean> datasList;
	private List<StoreManageBean> storeList;
	private List<StoreManageBean> spreadList;
	private List<StoreManageBean> promotionList;

	private StoreManageAdapter adapter;
	private StoreInfoEntity infoEntity;
	private AppBarStateChangeListener stateListener;

	/**
	 * Set to 998 on the first successful response from either request. Errors leave it at 0, so
	 * onRestart skips reloading until one request has worked.
	 */
	private int tag = 0;

	/**
	 * 获取店铺信息
	 */
	private void getInfos() {
		// The only parameter before signing is the openid kept in SPUtils.
		Map<String, Object> params = new HashMap<>();
		params.put("openid", SPUtils.getOpenid(mActivity));
		// The parameters are sorted by key before stitching, so the signature does not depend on
		// HashMap iteration order.
		String splicingString = RequestUtils.stringStitching(RequestUtils.sortMapByKey(params));
		if (!VerifyUtils.isEmpty(splicingString)) {
			// Signature is the MD5 of the stitched string with a fixed suffix, added to the same
			// map as "sign" so it travels inside the JSON body.
			String encryptionString = MD5Util.getMD5(splicingString + "SIGN_KEY_PLACEHOLDER");
			params.put("sign", encryptionString);
			// The signed map goes to JSON, then to bytes in the platform default charset, then to
			// Base64. That Base64 string is the single argument the API call receives.
			String jsonParams = new Gson().toJson(params);
			//获取字节流
			byte[] jsonBytes = jsonParams.getBytes();
			//Base64 编码
			String encryptionParams = Base64Utils.encode(jsonBytes);
			// The request is sent only when stitching produced a non-empty string; otherwise only
			// the encryption error toast is shown.
			getStoreInfos(encryptionParams);
		} else {
			ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
		}
	}

	/**
	 * 获取营销中心
	 */
	private void getPromotionData() {
		promotionList.add(new StoreManageBean("拼团", R.mipmap.icon_fight_group));
		promotionList.add(new StoreManageBean("秒杀", R.mipmap.icon_spike));
	}

	/**
	 * 获取推广数据
	 */
	private void getSpreadData() {
		spreadList.add(new StoreManageBean("全民推广", R.mipmap.icon_national_promotion));
		spreadList.add(new StoreManageBean("互投广告", R.mipmap.icon_mutual_ad));
		spreadList.add(new StoreManageBean("红包", R.mipmap.icon_red_envelope));
	}

	/**
	 * 获取账户收益信息
	 */
	private void getStoreAccountInfo() {
		Map<String, Object> params = new HashMap<>();
		params.put("openid", SPUtils.getOpenid(mActivity));
		// Unlike getInfos, this request leaves signing and encoding to RequestUtils. An empty
		// result means nothing is sent.
		String encryptionParams = RequestUtils.splicingEncryptionString(mActivity, params);
		if (!VerifyUtils.isEmpty(encryptionParams)) {
			RxHttpUtils.createApi(ApiService.class).getStoreAccountInfo(encryptionParams)
					.compose(Transformer.<BaseModel<StoreInfoEntity>>switchSchedulers())
					.subscribe(new CommonObserver<BaseModel<StoreInfoEntity>>() {
						@Override
						protected void onError(String errorMsg) {
							// hide(-1, "") dismisses the loading state in both the error and
							// success paths.
							hide(-1, "");
							LogUtils.e("==== onError ====" + errorMsg);
						}

						@Override
						protected void onSuccess(BaseModel<StoreInfoEntity> response) {
							LogUtils.i("====" + response);
							hide(-1, "");
							// Set before the response body is checked. A reply with a non-zero
							// error code still counts as a success for onRestart.
							tag = 998;
							if (!VerifyUtils.isEmpty(response)) {
								if (response.getError() == 0) {
									if (!VerifyUtils.isEmpty(response.getData())) {
										// Both amounts are shown as the server's text; a null or
										// empty value becomes an empty label.
										tvAccountBalance.setText(VerifyUtils.isEmpty(response.getData().getCurrent_amount()) ? "" : response.getData().getCurrent_amount());
										tvIncome.setText(VerifyUtils.isEmpty(response.getData().getAllorder_amount()) ? "" : response.getData().getAllorder_amount());
									} else {
										ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
									}
								} else if (-3 == response.getError()) {
									// Error code -3 shows the server message and then opens
									// LoginActivity. Any other non-zero code only shows the
									// message.
									ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
									intoActivity(LoginActivity.class, null);
								} else {
									ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
								}
							} else {
								ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
							}
						}
					});
		} else {
			ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
		}
	}

	/**
	 * 获取店铺基本信息
	 */
	private void getStoreInfos(String encryptionParams) {
		// Only this request shows a loading indicator; both callbacks dismiss it through hide.
		showLoading("加载中...");
		RxHttpUtils.createApi(ApiService.class).getStoreInfos(encryptionParams)
				.compose(Transformer.<BaseModel<StoreInfoEntity>>switchSchedulers())
				.subscribe(new CommonObserver<BaseModel<StoreInfoEntity>>() {
					@Override
					protected void onError(String errorMsg) {
						hide(-1, "");
						LogUtils.e("==== onError ====" + errorMsg);
					}

					@Override
					protected void onSuccess(BaseModel<StoreInfoEntity> response) {
						LogUtils.i("====" + response);
						hide(-1, "");
						tag = 998;
						if (!VerifyUtils.isEmpty(response)) {
							if (response.getError() == 0) {
								if (!VerifyUtils.isEmpty(response.getData())) {
									// A reply with error 0 and non-empty data is the only path
									// that fills the header and stores the shop details.
									setDatas(response.getData());
								} else {
									ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
								}
							} else if (-3 == response.getError()) {
								ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
								intoActivity(LoginActivity.class, null);
							} else {
								ToastUtils.getInstanc(mActivity).showToast(VerifyUtils.isEmpty(response.getMessage()) ? "" : response.getMessage());
							}
						} else {
							ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
						}
					}
				});
	}

	/**
	 * 设置店铺管理数据
	 */
	private void getStoreManageData() {
		storeList.add(new StoreManageBean("店铺信息", R.mipmap.icon_store_infor));
		storeList.add(new StoreManageBean("店铺订单", R.mipmap.icon_shop_order));
		storeList.add(new StoreManageBean("店铺会员", R.mipmap.icon_shop_member));
		storeList.add(new StoreManageBean("商品管理", R.mipmap.icon_commodity_manage));
		storeList.add(new StoreManageBean("收银二维码", R.mipmap.icon_cashier_code));
		storeList.add(new StoreManageBean("核销", R.mipmap.icon_order_write_off));
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		datasList = new ArrayList<>();
		storeList = new ArrayList<>();
		spreadList = new ArrayList<>();
		promotionList = new ArrayList<>();

		setSupportActionBar(toolBar);

		ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
		// App bar height is 212 dp plus the status bar height. For example, with a 24 px status
		// bar and 3 px per dp, it is 636 + 24 = 660 px, so the header still shows 212 dp below the
		// transparent status bar.
		layoutParams.height = DisplayUtil.dip2px(212) + VerifyUtils.getStateBar(mActivity);
		appBarLayout.setLayoutParams(layoutParams);

		ViewGroup.LayoutParams params = view.getLayoutParams();
		// The spacer view is exactly the status bar height, so the header content starts below it.
		params.height = VerifyUtils.getStateBar(mActivity);
		view.setLayoutParams(params);

		setSupportActionBar(toolBar);

		// Each section list must be filled before it is wrapped in a StoreManageMultipleBean
		// below.
		getStoreManageData();
		getSpreadData();
		getPromotionData();

		// Each section passes its list in its own constructor slot and null in the other two,
		// paired with the type constant the adapter uses to pick a layout.
		datasList.add(new StoreManageMultipleBean(StoreManageMultipleBean.FIRST_TYPE, storeList, null, null));
		datasList.add(new StoreManageMultipleBean(StoreManageMultipleBean.SECOND_TYPE, null, spreadList, null));
		datasList.add(new StoreManageMultipleBean(StoreManageMultipleBean.NORMAL_TYPE, null, null, promotionList));

		LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		// getInfoEntity is read here, before either request has answered. setDatas only calls
		// notifyDataSetChanged afterwards.
		adapter = new StoreManageAdapter(mActivity, datasList, getInfoEntity());
		recyclerView.setAdapter(adapter);
		// Both requests start together and their callbacks arrive in either order. Each one writes
		// only its own views.
		getInfos();
		getStoreAccountInfo();
	}

	/**
	 * 设置数据
	 */
	private void setDatas(StoreInfoEntity info) {
		if (!VerifyUtils.isEmpty(info)) {
			infoEntity = info;
			// Shop id, logo and name are stored in SPUtils so other screens can read them without
			// this response.
			SPUtils.setShopId(mActivity, info.getId());
			SPUtils.setShopLogo(mActivity, info.getLogo());
			SPUtils.setShopName(mActivity, info.getMerchname());
			PicasooUtil.setImageUrl(mActivity, "http://images.example/attachment/" + info.getLogo(), R.mipmap.icon_default_image, ivAvatar);
			tvShopName.setText(VerifyUtils.isEmpty(info.getMerchname()) ? "" : info.getMerchname());
			// The old listener is removed first. Each reload through onRestart or RefreshEvent
			// would otherwise add one more listener to the app bar.
			if (stateListener != null) {
				appBarLayout.removeOnOffsetChangedListener(stateListener);
			}
			stateListener = new AppBarStateChangeListener() {
				@Override
				public void onStateChanged(AppBarLayout appBarLayout, State state) {
					LogUtils.i("STATE" + state.name());
					// The toolbar title is empty while the header is expanded, because the name is
					// already shown large. It shows the name once collapsed. Intermediate states
					// leave the last title in place.
					if (state == State.EXPANDED) {
						//展开状态
						LogUtils.i("展开状态" + state.name());
						tvMerchantTitle.setText("");
					} else if (state == State.COLLAPSED) {
						//折叠状态
						LogUtils.i("折叠状态" + state.name());
						// The listener captures this call's info, so the title always reflects the
						// latest setDatas.
						tvMerchantTitle.setText(VerifyUtils.isEmpty(info.getMerchname()) ? "" : info.getMerchname());
					} else {
						//中间状态
						LogUtils.i("中间状态" + state.name());
					}
				}
			};
			appBarLayout.addOnOffsetChangedListener(stateListener);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Any view wired to doClick in the layout acts as the back button.
	 */
	public void doClick(View view) {
		onBackPressed();
	}

	/**
	 * 获取当前 activity
	 */
	public Activity getActivity() {
		return mActivity;
	}

	public StoreInfoEntity getInfoEntity() {
		return infoEntity;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK with request code 188 is handled; every other result code or request code
		// is ignored.
		if (resultCode != RESULT_CANCELED) {
			switch (resultCode) {
				case RESULT_OK:
					switch (requestCode) {
						case 188:
							if (data != null) {
								// The scanned text is read from the "SCAN_RESULT" extra and used
								// as the order number without further checks. A null or empty
								// value shows a toast instead.
								String mOrderSn = data.getStringExtra("SCAN_RESULT");
								if (!TextUtils.isEmpty(mOrderSn)) {
									LogUtils.i("======" + mOrderSn + "-------");
									// getActivity returns mActivity, which is cast to
									// XFBaseActivity so its intoActivity can open the write-off
									// screen.
									XFBaseActivity activity = (XFBaseActivity) getActivity();
									Bundle writeOffBundle = new TitleResourceBuilder(mActivity)
											.setBackIconRes(R.mipmap.icon_back)
											.setTitleText("订单核销")
											.setPreviousName(mActivity.getString(R.string.tv_return))
											.build();
									// The order number travels under the key "mOrderSn" together
									// with the title settings built by TitleResourceBuilder.
									writeOffBundle.putSerializable("mOrderSn", mOrderSn);
									activity.intoActivity(OrderWriteOffActivity.class, writeOffBundle);
								} else {
									ToastUtils.getInstanc(mActivity).showToast("此二维码无可用内容");
								}
							}
							break;
					}
					break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_manage);
		ButterKnife.bind(this);
		Intent intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		setToolBarStyle(ToolBarStyle.TITLE_HIDE);
		// The toolbar is hidden through setToolBarStyle, and the status bar is made transparent.
		// initView then sizes the app bar and spacer to fit under it.
		ImmersionBar.with(this).titleBar(toolbar, false).transparentBar().init();
		initView();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtils.i("==== onDestroy");
		ImmersionBar.with(this).destroy();
	}

	@Subscribe
	public void onListDataChange(RefreshEvent event) {
		// Only the shop profile is reloaded on this event; balance and income are not.
		getInfos();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		LogUtils.i("==== onRestart");
		// Returning to this screen refreshes both profile and account data, but only after an
		// earlier success has set tag.
		if (tag == 998) {
			getInfos();
			getStoreAccountInfo();
		}
	}

	/**
	 * Four header views share this handler, which switches on the clicked view's id.
	 */
	@OnClick({R.id.account_balance_layout, R.id.today_income_layout, R.id.iv_image_back, R.id.iv_right_image})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.account_balance_layout:
				Bundle balanceBundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back)
						.setTitleText(mActivity.getString(R.string.tv_shop_wallet))
						.setTitleRightText(mActivity.getString(R.string.tv_shop_bank))
						.setPreviousName(mActivity.getString(R.string.tv_return))
						.build();
				intoActivity(ShopWalletActivity.class, balanceBundle);
				break;
			case R.id.today_income_layout:
				Bundle bundle = new TitleResourceBuilder(mActivity).setBackIconRes(R.mipmap.icon_black_back)
						.setTitleText("今日收入")
						.setPreviousName(mActivity.getString(R.string.tv_return))
						.build();
				intoActivity(TodayDetailActivity.class, bundle);
				break;
			case R.id.iv_image_back:
				onBackPressed();
				break;
			// The right image only shows a toast with the text "消息".
			case R.id.iv_right_image:
				ToastUtils.getInstanc(mActivity).showToast("消息");
				break;
		}
	}
}
