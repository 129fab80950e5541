/*
 * Shows a two-pane product category browser: top-level categories in a left list, and on the right
 * each second-level category with a three-column grid of its third-level children. Loading starts
 * in onViewCreated with getFirstSortList, which reverses the server list, fills the left pane and
 * passes the first entry's id to getMallSubclassList; tapping a left row sends that request again
 * for the row's id. The chosen ids are kept in mPcateId, mCcateId and mTcateId and go in a Bundle
 * when a grid cell opens MallClassiListActivity. Network callbacks check the bound views with
 * VerifyUtils.isEmpty before using them, because a reply can arrive after onDestroyView has
 * unbound them.
 */
package com.norsazo.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.norsazo.app.R;
import com.norsazo.app.activity.MainActivity;
import com.norsazo.app.activity.MallClassiListActivity;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseViewHolder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseFragment;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.base.XFBaseRecyclerViewAdapter;
import com.norsazo.app.entity.MallSortEntity;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MallSortFragment extends XFBaseFragment {
	/**
	 * Set in onCreateView and used once in onDestroyView to clear the bound fields.
	 */
	Unbinder unbinder;
	@BindView(R.id.left_recycler)
	RecyclerView leftRecycler;
	@BindView(R.id.loading_layout)
	LoadingLayout loadingLayout;
	@BindView(R.id.tv_home_title)
	TextView tvHomeTitle;
	@BindView(R.id.right_recycler)
	RecyclerView rightRecycler;

	/**
	 * Adapter position of the last tapped left row; it is -1 before any tap and again after the
	 * same row is tapped twice in a row.
	 */
	private int lastPressIndex = -1;
	/**
	 * leftAdapter and rightAdapter are rebuilt whenever their lists reload, and sonAdapter is
	 * rebuilt for each grid.
	 */
	private XFBaseRecyclerViewAdapter leftAdapter, rightAdapter, sonAdapter;
	private List<MallSortEntity> dataList;
	/**
	 * A position to highlight on the next bind after the same row is tapped twice; it goes back to
	 * -1 as soon as that row is drawn.
	 */
	private int myTag = -1;
	/**
	 * Counts left-row binds. While it is 0, the row bound first is highlighted; a tap sets it to
	 * 99, so that default never applies again.
	 */
	private int tag = 0;
	/**
	 * Parent, second-level and third-level category ids sent to MallClassiListActivity; each stays
	 * empty until a category is loaded or tapped.
	 */
	private String mPcateId = "", mCcateId = "", mTcateId = "";

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.fragment_mall_sort, null);
		// The Unbinder is kept so onDestroyView can clear the views bound here.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The views exist by this point, so the request that fills them can start.
		initView();
	}

	private void initView() {
		//初始化
		dataList = new ArrayList<>();
		// Only the first-level request starts here; its reply starts the second-level request.
		getFirstSortList();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// This runs before unbind, while loadingLayout is still assigned.
		if (!VerifyUtils.isEmpty(loadingLayout)) loadingLayout.showContent();
		// Sets the bound fields to null. The network callbacks test them before use, so a late
		// reply does not draw into a destroyed view.
		unbinder.unbind();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@OnClick(R.id.iv_sort_back)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			// The back icon opens MainActivity with no extras.
			case R.id.iv_sort_back:
				((XFBaseActivity) mActivity).intoActivity(MainActivity.class,
						null);
				break;
			default:
				break;
		}
	}

	private void setRecyclerData(List<MallSortEntity> dataList) {
		// An empty list leaves the left pane as it was.
		if (VerifyUtils.isEmpty(dataList)) return;
		LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
		leftRecycler.setLayoutManager(layoutManager);
		// A new adapter is built on each call and replaces any earlier one along with its click
		// listener.
		leftAdapter = new XFBaseRecyclerViewAdapter<MallSortEntity>(
				mActivity, null, leftRecycler, dataList,
				R.layout.item_mall_sort_left_layout) {
			@Override
			public void convertItem(Context context, RecyclerView.ViewHolder holder, final int position, MallSortEntity item) {
				if (holder instanceof BaseViewHolder) {
					BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
					try {
						RelativeLayout layout = baseViewHolder.getView(R.id.item_layout);
						baseViewHolder.setText(R.id.tv_left_sort, VerifyUtils.isEmpty(item.getName()) ? "" : item.getName());

						//选中条件判断
						if (baseViewHolder.getAdapterPosition() == lastPressIndex || myTag == position) {
							// Example: tapping row 2 sets lastPressIndex to 2, so row 2 turns red.
							// Tapping it again sets lastPressIndex to -1 and myTag to 2, so the
							// rebind still draws row 2 red once and then clears myTag.
							layout.setSelected(true);
							baseViewHolder.setTextColor(R.id.tv_left_sort, ContextCompat.getColor(mActivity, R.color.red));
							myTag = -1;
						} else {
							layout.setSelected(false);
							baseViewHolder.setTextColor(R.id.tv_left_sort, ContextCompat.getColor(mActivity, R.color.black10));
						}
						//初始进入选中第一项
						if (tag == 0) {
							// Only the first bind sees tag at 0; after that, tag++ keeps it above
							// 0.
							layout.setSelected(true);
							baseViewHolder.setTextColor(R.id.tv_left_sort, ContextCompat.getColor(mActivity, R.color.red));
						}
						tag++;
					} catch (Exception e) {
						e.printStackTrace();
						LogUtils.e("===========" + e);
					}
				}
			}
		};
		leftRecycler.setAdapter(leftAdapter);
		leftAdapter.setOnItemClickListener(new XFBaseRecyclerViewAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				LogUtils.i("position ==== " + position);
				//==非空判断
				String id = VerifyUtils.isEmpty(dataList.get(position).getId())?"":dataList.get(position).getId();
				// Any tap turns off the first-row default for all later binds.
				tag = 99;
				//判断相等
				if (lastPressIndex == position) {
					lastPressIndex = -1;
					myTag = position;
				} else {
					lastPressIndex = position;
				}
				// A full rebind is used because both the old and the new highlighted rows have to
				// be redrawn.
				leftAdapter.notifyDataSetChanged();
				// Stored before the request so that a later grid tap sends this parent id.
				mPcateId = id;
				getMallSubclassList(id);
			}
		});
	}

	private void setRightLise(List<MallSortEntity> dataList) {
		if (!VerifyUtils.isEmpty(dataList)) {
			//二级分类列表
			LinearLayoutManager manager = new LinearLayoutManager(mActivity);
			rightRecycler.setLayoutManager(manager);
			// Replaces the right pane's adapter each time the children of a new parent arrive.
			rightAdapter = new XFBaseRecyclerViewAdapter<MallSortEntity>(mActivity, null, rightRecycler, dataList, R.layout.item_mall_sort_right_layout) {
				@Override
				public void convertItem(Context context, RecyclerView.ViewHolder holder, int position, MallSortEntity item) {
					if (holder instanceof BaseViewHolder) {
						BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
						try {
							baseViewHolder.setText(R.id.tv_sort_name, VerifyUtils.isEmpty(item.getName()) ? "" : item.getName());
							// The row's id is stored on its grid on every bind, so a grid click
							// sends the id of the row that holds it.
							RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler_view);
							recyclerView.setTag(R.id.recycler_view, VerifyUtils.isEmpty(item.getId()) ? "" : item.getId());
							//三级分类列表
							if (!VerifyUtils.isEmpty(item.getChild()) && item.getChild().size() > 0) {
								setSortList(recyclerView, item.getChild());
							} else {
								// Clearing the adapter keeps a recycled row from showing the grid
								// of the row it held before.
								recyclerView.setAdapter(null);
							}
						} catch (Exception e) {
							LogUtils.e("============" + e);
							e.printStackTrace();
						}
					}
				}
			};
			rightRecycler.setAdapter(rightAdapter);
		}

	}

	private void setSortList(RecyclerView recyclerView, List<MallSortEntity> list) {
		if (!VerifyUtils.isEmpty(list)) {
			//三级分类列表
			GridLayoutManager manager = new GridLayoutManager(mActivity, 3);
			// Three cells per row; the width of each cell is set in convertItem below.
			manager.setOrientation(GridLayoutManager.VERTICAL);
			recyclerView.setLayoutManager(manager);
			// sonAdapter is reassigned for every second-level row that is bound, so it refers to
			// the grid bound most recently.
			sonAdapter = new XFBaseRecyclerViewAdapter<MallSortEntity>(mActivity, null, recyclerView, list, R.layout.item_mall_subclass_layout) {
				@Override
				public void convertItem(Context context, RecyclerView.ViewHolder holder, int position, MallSortEntity item) {
					if (holder instanceof BaseViewHolder) {
						BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
						try {
							//设置item的大小
							LinearLayout layout = baseViewHolder.getView(R.id.layout);
							ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
							// Example: on a screen 1080 px wide where dip2px(132) returns 396,
							// each cell is (1080 - 396) / 3 = 228 px wide.
							layoutParams.width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(132)) / 3;
							layout.setLayoutParams(layoutParams);
							//图片
							ImageView imageView = baseViewHolder.getView(R.id.iv_sort_image);
							ViewGroup.LayoutParams params = imageView.getLayoutParams();
							// The image is a square whose side is a quarter of that same width,
							// 171 px in the example, so it fits inside its 228 px cell.
							params.width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(132)) / 4;
							params.height = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(132)) / 4;
							imageView.setLayoutParams(params);
							// Paths not starting with "http" are appended to the attachment base.
							// A missing path shows the default image.
							if (VerifyUtils.isEmpty(item.getAdvimg()))
								imageView.setImageResource(R.mipmap.icon_default_image);
							else if (item.getAdvimg().startsWith("http") || item.getAdvimg().startsWith("http"))
								PicasooUtil.setImageUrl(mActivity, item.getAdvimg(), R.mipmap.icon_default_image, imageView);
							else
								PicasooUtil.setImageUrl(mActivity, "http://shop.example/attachment/" + item.getAdvimg(), R.mipmap.icon_default_image, imageView);

							baseViewHolder.setText(R.id.tv_subclass_name, VerifyUtils.isEmpty(item.getName()) ? "" : item.getName());
						} catch (Exception e) {
							LogUtils.e("========" + e);
							e.printStackTrace();
						}
					}
				}
			};
			recyclerView.setAdapter(sonAdapter);
			sonAdapter.setOnItemClickListener(new XFBaseRecyclerViewAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(View view, int position) {
					// The tapped item's id, or "" when it has none.
					mTcateId = VerifyUtils.isEmpty(list.get(position).getId()) ? "" : list.get(position).getId();
					// The cast holds because setRightLise always stores a String under this key.
					mCcateId = (String) recyclerView.getTag(R.id.recycler_view);
					// Each id goes into the Bundle under a key equal to its field name.
					Bundle bundle = new Bundle();
					bundle.putString("mPcateId", mPcateId);
					bundle.putString("mCcateId", mCcateId);
					bundle.putString("mTcateId", mTcateId);
					((XFBaseActivity) mActivity).intoActivity(MallClassiListActivity.class,
							bundle);
				}
			});
		}
	}

	/*==================================================网络请求================================================*/
	private void getFirstSortList() {
		// This request takes no parameters. A failure is only logged, so the left pane stays
		// empty.
		RxHttpUtils.createApi(ApiService.class)
				.getFirstSortList()
				.compose(Transformer.switchSchedulers())
				.subscribe(new CommonObserver<XFBaseModel<MallSortEntity>>() {
					@Override
					protected void onError(String errorMsg) {
						LogUtils.e("==== onError ====" + errorMsg);
					}

					@Override
					protected void onSuccess(XFBaseModel<MallSortEntity> model) {
						LogUtils.i("====" + model);
						// The view may have been destroyed before the reply arrives; in that case
						// nothing is drawn.
						if (VerifyUtils.isEmpty(leftRecycler))
							return;
						if (!VerifyUtils.isEmpty(model)) {
							// Only an error code of 0 counts as success; any other code just logs
							// the message.
							if (model.getError() == 0) {
								//判断
								if (!VerifyUtils.isEmpty(model.getData())) {
									// The list is reversed in place, so the entry the server sent
									// last becomes row 0 and supplies the first parent id.
									Collections.reverse(model.getData());
									//首ID/PID
									String id = VerifyUtils.isEmpty(model.getData().get(0).getId()) ? "" : model.getData().get(0).getId();
									setRecyclerData(model.getData());
									//传入PID获取二级分类列表
									mPcateId = id;
									// Loads the second-level categories for row 0 without waiting
									// for a tap.
									getMallSubclassList(id);

								} else
									LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
							} else
								LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
						} else
							LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
					}
				});
	}

	private void getMallSubclassList(String pid) {
		// An empty pid sends no request and leaves the right pane unchanged.
		if (!VerifyUtils.isEmpty(pid)) {
			Map<String, Object> paramsMap = new HashMap<>();
			paramsMap.put("pid", pid);
			// The pid map is turned into one encrypted string, which is the request's only
			// argument.
			String encryptionParams = RequestUtils.splicingEncryptionString(mActivity, paramsMap);
			// If encryption gives an empty result, the user sees a toast and no request is sent.
			if (!VerifyUtils.isEmpty(encryptionParams)) {
				RxHttpUtils.createApi(ApiService.class)
						.getMallSubclassList(encryptionParams)
						.compose(Transformer.switchSchedulers())
						.subscribe(new CommonObserver<XFBaseModel<MallSortEntity>>() {
							@Override
							protected void onError(String errorMsg) {
								// The error path and the success path both switch loadingLayout to
								// content, so a failed request does not leave it showing the
								// loading state.
								if (!VerifyUtils.isEmpty(loadingLayout))
									loadingLayout.showContent();
								LogUtils.e("==== onError ====" + errorMsg);
							}

							@Override
							protected void onSuccess(XFBaseModel<MallSortEntity> model) {
								LogUtils.i("====" + model);
								if (!VerifyUtils.isEmpty(loadingLayout))
									loadingLayout.showContent();
								if (!VerifyUtils.isEmpty(model)) {
									if (model.getError() == 0) {
										//判断
										if (!VerifyUtils.isEmpty(model.getData()) && model.getData().size() > 0) {
											// If rightRecycler is no longer bound, the reply is
											// dropped.
											if (!VerifyUtils.isEmpty(rightRecycler))
												setRightLise(model.getData());
										} else
											LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
									} else
										LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
								} else
									LogUtils.e(VerifyUtils.isEmpty(model.getMessage()) ? "" : model.getMessage());
							}
						});
			} else
				ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
		}
	}
}
