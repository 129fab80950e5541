/*
 * Runs a form screen that creates a goods record or edits an existing one, with text fields, a
 * goods-type radio group, a gift checkbox, a category picker and a grid of up to eight images.
 * When the launching bundle carries "goodsId", the record is fetched and the form is filled, and
 * its server id is kept so the submit carries "id". On the add button the form is validated first.
 * Image paths starting with "images" are kept as they are, and every other path is uploaded first.
 * The comma-joined path list is then sent with the other fields as one encrypted request. On
 * success a RefreshEvent is posted and the screen closes.
 */
package com.norsazo.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norsazo.app.HttpConnect;
import com.norsazo.app.R;
import com.norsazo.app.adapter.ImagePickerAdapter;
import com.norsazo.app.api.ApiService;
import com.norsazo.app.api.RequestUtils;
import com.norsazo.app.base.BaseModel;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.base.XFBaseModel;
import com.norsazo.app.entity.CategoriesEntity;
import com.norsazo.app.entity.ShopGoodsInfoEntity;
import com.norsazo.app.entity.UpdateFileEntity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.events.RefreshEvent;
import com.norsazo.app.utils.AndroidBug5497Workaround;
import com.norsazo.app.utils.AndroidWorkaround;
import com.norsazo.app.utils.JudgeJsonUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.SPUtils;
import com.norsazo.app.utils.ToastUtils;
import com.norsazo.app.utils.VerifyUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity itself handles both image-grid item clicks and goods-type radio changes, so each
 * listener is registered with this.
 */
public class AddingGoodsActivity extends XFBaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener,
    RadioGroup.OnCheckedChangeListener {
  @BindView(R.id.rb_offline_goods) RadioButton rbOfflineGoods;
  @BindView(R.id.rb_mall_goods) RadioButton rbMallGoods;
  @BindView(R.id.rg_goods_type) RadioGroup rgGoodsType;
  @BindView(R.id.et_bar_code) EditText etBarCode;
  @BindView(R.id.et_product_name) EditText etProductName;
  @BindView(R.id.et_selling_price) EditText etSellingPrice;
  @BindView(R.id.et_cost_price) EditText etCostPrice;
  @BindView(R.id.et_inventory) EditText etInventory;
  @BindView(R.id.et_point_deduction) EditText etPointDeduction;
  @BindView(R.id.et_commodity_purchase) EditText etCommodityPurchase;
  @BindView(R.id.tv_product_types) TextView tvProductTypes;
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.et_product_details) EditText etProductDetails;
  @BindView(R.id.et_sequence) EditText etSequence;
  @BindView(R.id.et_share_des) EditText etShareDes;
  @BindView(R.id.cb_gift) CheckBox cbGift;
  @BindView(R.id.btn_add) Button btnAdd;
  private ImagePickerAdapter adapter;
  private ArrayList<ImageItem> selImageList; // 当前选择的所有图片
  /**
   * Holds the list last returned by the picker or the preview screen. It is only read inside
   * onActivityResult.
   */
  private ArrayList<ImageItem> images = null;
  private String categoryId; // 商品分类Id
  private int isGift = 0; // 商品是否添加为礼品。0 为非礼品 1 为礼品
  /**
   * Read from the launching bundle. When it is non-empty, initView fetches that record and the
   * screen works in edit mode.
   */
  private String goodsId;
  /**
   * Starts empty and is filled only by setGoodsInfo. buildParameters adds "id" only when it is
   * non-empty, so an empty value submits a new record.
   */
  private String dataId = "";
  private String mCategory = "0"; // 0 线下商品 1 商城商品

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_adding_goods);
    ButterKnife.bind(this);
    // The same "bundle" extra supplies both the title setup and goodsId. When it is absent, a
    // default back-arrow title is built and goodsId stays null.
    Bundle bundle = getIntent().getBundleExtra("bundle");
    Bundle titleBundle;
    if (bundle != null) {
      titleBundle = bundle;
    } else {
      titleBundle =
          new TitleResourceBuilder(this).setBackIconRes(R.mipmap.icon_black_back).setTitleText(getString(R.string.tv_adding_goods))
              .setPreviousName(getString(R.string.tv_return)).build();
    }
    ChangeTitleEvent event = new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T);
    changeTitle(event);
    setTitleBottomLineVisibility(View.VISIBLE);
    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    AndroidBug5497Workaround.assistActivity(this);
    // The content-view adjustment is applied only when the device reports a navigation bar.
    if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
      AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
    }
    if (!VerifyUtils.isEmpty(bundle)) {
      goodsId = bundle.getString("goodsId");
    }
    // Runs after goodsId is read, because initView decides from it whether to fetch an existing
    // record.
    initView();
  }

  private void initView() {
    // setGoodsInfo, reached from this request's callback, adds to selImageList and adapter, which
    // are both assigned further down in this method.
    if (!VerifyUtils.isEmpty(goodsId)) {
      getGoodsMerchInfo(goodsId);
    }
    rgGoodsType.setOnCheckedChangeListener(this);
    selImageList = new ArrayList<>();
    // The adapter cap of 8 matches the limit computed in onItemClick as 8 minus the current count.
    adapter = new ImagePickerAdapter(this, selImageList, 8);
    adapter.setOnItemClickListener(this);
    // A delete removes the entry from selImageList, then hands the same list back to the adapter
    // and redraws the grid.
    adapter.setOnItemDeleteClickListener(new ImagePickerAdapter.OnItemDeleteClickListener() {
      @Override public void onItemDelete(View view, int position) {
        selImageList.remove(position);
        adapter.setImages(selImageList);
        adapter.notifyDataSetChanged();
      }
    });
    // Four columns, so the full eight images fill two rows.
    recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(adapter);
    // isGift mirrors the checkbox: 1 when checked, 0 otherwise. It is the value buildParameters
    // sends as "is_gift".
    cbGift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          isGift = 1;
        } else {
          isGift = 0;
        }
      }
    });
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Pairs with the ImmersionBar init call in onCreate.
    ImmersionBar.with(this).destroy();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result codes ImagePicker.RESULT_CODE_ITEMS and RESULT_CODE_BACK and the request codes
    // 2008 and 101 must match the ones used in onItemClick. A mismatch silently drops the returned
    // images.
    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
      // 图片选择界面返回
      if (data != null && requestCode == 2008) {
        // Picker results are appended to the current selection. onItemClick capped the picker at 8
        // minus the current count, so the total stays within 8: with 5 selected the picker allows
        // 3.
        images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        if (images != null) {
          selImageList.addAll(images);
          adapter.setImages(selImageList);
        }
      }
    } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
      // 预览界面返回
      if (data != null && requestCode == 101) {
        // The preview screen returns the whole list after any deletions, so the selection is
        // replaced rather than appended.
        images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
        if (images != null) {
          selImageList.clear();
          selImageList.addAll(images);
          adapter.setImages(selImageList);
        }
      }
    }
  }

  @Override public void onItemClick(View view, int position) {
    switch (position) {
      // Position -1 opens the picker. Any other position opens the preview at that index.
      case -1:
        // 添加图片
        ImagePicker.getInstance().setSelectLimit(8 - selImageList.size());
        Intent intent1 = new Intent(mActivity, ImageGridActivity.class);
        startActivityForResult(intent1, 2008); //打开图片选择界面
        break;
      default:
        // 打开预览
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
        // The preview gets the adapter's current list and the tapped index. Its returned list
        // comes back under request code 101.
        intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
        intentPreview.putExtra("selected_image_position", position);
        intentPreview.putExtra("extra_from_items", true);
        startActivityForResult(intentPreview, 101);
        break;
    }
  }

  @OnClick({ R.id.product_types_layout, R.id.btn_add }) public void onViewClicked(View view) {
    switch (view.getId()) {
      // Categories are fetched from the server on every tap, and the picker opens only after they
      // arrive.
      case R.id.product_types_layout:
        getCategories();
        break;
      case R.id.btn_add:
        // check() shows its own message on failure, so nothing else happens here when it returns
        // false.
        if (check()) {
          String smallImgPath = "";
          List<ImageItem> bigImagesList = new ArrayList<>();
          if (selImageList != null && selImageList.size() > 0) {
            for (ImageItem imageItem : selImageList) {
              // A path starting with "images" is joined into smallImgPath as is, and any other
              // path is queued for upload. Example: "images/a.jpg", "/sdcard/b.jpg",
              // "images/c.jpg" give smallImgPath "images/a.jpg,images/c.jpg" and one file to
              // upload.
              if (imageItem.path.startsWith("images")) {
                smallImgPath += (smallImgPath.length() > 0 ? "," : "") + imageItem.path;
                LogUtils.e("url" + imageItem.path);
              } else {
                bigImagesList.add(new ImageItem(imageItem.path));
              }
            }
          }
          // With no local files, the upload is skipped and the kept paths are submitted directly,
          // with null as the uploaded list.
          if (!VerifyUtils.isEmpty(bigImagesList) && bigImagesList.size() > 0) {
            multiImageUpload(bigImagesList, smallImgPath);
          } else {
            submitData(null, smallImgPath);
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * mCategory stays at its initial "0" until the user changes the radio selection.
   */
  @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.rb_offline_goods:
        mCategory = "0";
        break;
      case R.id.rb_mall_goods:
        mCategory = "1";
        break;
    }
  }

  /**
   * 网络请求参数
   */
  private void buildParameters(String photo) {
    // Besides building the map, this method also encrypts it and sends the addingGoods request.
    // Each field is read trimmed, so a field holding only spaces is sent as an empty string.
    String sku = etBarCode.getText().toString().trim();
    String productName = etProductName.getText().toString().trim();
    String sellingPrice = etSellingPrice.getText().toString().trim();
    String costPrice = etCostPrice.getText().toString().trim();
    String inventory = etInventory.getText().toString().trim();
    String pointDeduction = etPointDeduction.getText().toString().trim();
    String commodityPurchase = etCommodityPurchase.getText().toString().trim();
    String caregoryId = this.categoryId;
    String productDetail = etProductDetails.getText().toString().trim();
    String sequence = etSequence.getText().toString().trim();
    String shareDesc = etShareDes.getText().toString().trim();
    // is_gift is sent as an int, while every other form value is sent as a string.
    int hasGift = this.isGift;
    //拼接明文
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("openid", SPUtils.getOpenid(mActivity));
    parameters.put("productsn", sku);
    parameters.put("deduct", pointDeduction);
    parameters.put("title", productName);
    parameters.put("productprice", sellingPrice);
    parameters.put("marketprice", costPrice);
    parameters.put("total", inventory);
    parameters.put("maxbuy", commodityPurchase);
    parameters.put("pcate", caregoryId);
    // thumb carries the comma-joined path list built in submitData.
    parameters.put("thumb", photo);
    parameters.put("content", productDetail);
    parameters.put("displayorder", sequence);
    parameters.put("share_title", shareDesc);
    parameters.put("is_gift", hasGift);
    parameters.put("category", mCategory); // 0 是线下商品 1 是商城商品
    // "id" is present only in edit mode, once setGoodsInfo has filled dataId.
    if (!VerifyUtils.isEmpty(dataId)) {
      parameters.put("id", dataId);
    }
    //拼接密钥并加密
    String encryptedStr = RequestUtils.splicingEncryptionString(mActivity, parameters);
    // An empty encrypted string stops the request with a toast. Loading is shown only after this
    // check, so there is nothing to hide on that path.
    if (!VerifyUtils.isEmpty(encryptedStr)) {
      showLoading(getResources().getString(R.string.tv_loading));
      RxHttpUtils.createApi(ApiService.class).addingGoods(encryptedStr).compose(Transformer.switchSchedulers())
          .subscribe(new CommonObserver<BaseModel<String>>() {
            @Override protected void onError(String errorMsg) {
              LogUtils.e("==== onError ====" + errorMsg);
              // A network error only hides loading and logs, and the form stays open for another
              // try.
              hide(-1, "");
            }

            @Override protected void onSuccess(BaseModel<String> resultModel) {
              LogUtils.i("====" + resultModel);
              hide(-1, "");
              if (!VerifyUtils.isEmpty(resultModel)) {
                // Error code 0 counts as success. The result text is toasted, listeners are told
                // to refresh, and the screen closes. Any other code shows the server message and
                // keeps the form.
                if (resultModel.getError() == 0) {
                  ToastUtils.getInstanc(mActivity).showToast((VerifyUtils.isEmpty(resultModel.getResult()) ? "" : resultModel.getResult()));
                  // 添加成功，通知刷新数据
                  EventBus.getDefault().post(new RefreshEvent());
                  onBackPressed();
                } else {
                  ToastUtils.getInstanc(mActivity).showToast((VerifyUtils.isEmpty(resultModel.getMessage()) ? "" : resultModel.getMessage()));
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
   * 上传图片
   */
  private void multiImageUpload(final List<ImageItem> images, final String smallImgPath) {
    // Both upload callbacks hide this loading first. On success, buildParameters shows it again
    // for the submit request.
    showLoading("上传中...");
    HttpConnect.uploadImages(images, new StringCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        hide(-1, "");
        LogUtils.e("onError" + e.getMessage());
        ToastUtils.getInstanc(mActivity).showToast(e.getMessage());
      }

      @Override public void onResponse(String response, int id) {
        hide(-1, "");
        LogUtils.e("onResponse" + " ===== " + response);
        // An empty or non-JSON response is only logged. The user sees no toast and nothing is
        // submitted. An unparsable response also shows a toast.
        if (TextUtils.isEmpty(response)) {
          LogUtils.e("onError" + "加载失败");
          return;
        }
        // The body is checked as JSON before Gson runs, so plain-text error bodies skip parsing.
        if (JudgeJsonUtil.isJsonString(response)) {
          try {
            Gson gson = new Gson();
            BaseModel<UpdateFileEntity> resultModel = gson.fromJson(response, new TypeToken<BaseModel<UpdateFileEntity>>() {
            }.getType());
            if (resultModel != null) {
              // The upload counts as done only when the error code is 0 and the file list is
              // non-empty. Only then are the uploaded names passed on with the kept paths.
              if (resultModel.getError() == 0) {
                if (!VerifyUtils.isEmpty(resultModel.getFiles()) && resultModel.getFiles().size() > 0) {
                  List<UpdateFileEntity> datas = resultModel.getFiles();
                  submitData(datas, smallImgPath);
                } else {
                  ToastUtils.getInstanc(mActivity).showToast(TextUtils.isEmpty(resultModel.getMessage()) ? "图片上传失败！请稍后重试" : resultModel.getMessage());
                }
              } else {
                ToastUtils.getInstanc(mActivity).showToast(TextUtils.isEmpty(resultModel.getMessage()) ? "图片上传失败！请稍后重试" : resultModel.getMessage());
              }
              LogUtils.e("==== resultModel ====" + resultModel);
              return;
            } else {
              LogUtils.e("onError" + "加载失败");
              return;
            }
          } catch (Exception e) {
            LogUtils.e("onError" + "解析失败");
            ToastUtils.getInstanc(mActivity).showToast("图片上传失败！请稍后重试");
            return;
          }
        } else {
          LogUtils.e("onError" + "加载失败");
        }
      }
    });
  }

  /**
   * Builds the thumb string. Uploaded filenames are joined in the order the server returned them,
   * and the kept "images" paths are placed before them. Example: kept "images/x.jpg" and uploads
   * "a.jpg", "b.jpg" give "images/x.jpg,a.jpg,b.jpg". With null datas the kept paths are used
   * alone.
   */
  private void submitData(List<UpdateFileEntity> datas, String smallImgPath) {
    String photos = "";  // 其他地方或者已经上传成功的图片连接字符串
    if (!VerifyUtils.isEmpty(datas)) {
      List<String> newUrls = new ArrayList<>();// 解析上传成功后的新图片链接
      for (UpdateFileEntity entity : datas) {
        newUrls.add(entity.getFilename());
      }
      if (!VerifyUtils.isEmpty(newUrls) && newUrls.size() > 0) {
        for (int i = 0; i < newUrls.size(); i++) {
          photos += (photos.length() > 0 ? "," : "") + newUrls.get(i);
          LogUtils.e("url" + newUrls.get(i));
        }
      }
      // Kept paths always come first, so the submitted order can differ from the grid order when
      // kept and local images were mixed.
      if (!TextUtils.isEmpty(smallImgPath)) {
        photos = smallImgPath + "," + photos;
      }
    } else {
      photos = smallImgPath;
    }
    LogUtils.i(photos);
    buildParameters(photos);
  }

  /**
   * 检查参数数据
   */
  private boolean check() {
    //1.判断商品名称是否为空
    String productName = etProductName.getText().toString().trim();
    // Checks run in form order and stop at the first failure, which gets a toast and focus, so the
    // user sees one message at a time. Bar code, point deduction, purchase limit and sequence are
    // not checked and may be sent empty.
    if (VerifyUtils.isEmpty(productName)) {
      ToastUtils.getInstanc(mActivity).showToast("商品名称不能为空");
      etProductName.requestFocus();
      return false;
    }
    //2.判断商品原价是否为空
    String sellingPrice = etSellingPrice.getText().toString().trim();
    if (VerifyUtils.isEmpty(sellingPrice)) {
      ToastUtils.getInstanc(mActivity).showToast("商品原价不能为空");
      etSellingPrice.requestFocus();
      return false;
    }
    //3.判断商品现价是否为空
    String costPrice = etCostPrice.getText().toString().trim();
    if (VerifyUtils.isEmpty(costPrice)) {
      ToastUtils.getInstanc(mActivity).showToast("商品现价不能为空");
      etCostPrice.requestFocus();
      return false;
    }
    //4.判断库存数量是否为空
    String inventory = etInventory.getText().toString().trim();
    if (VerifyUtils.isEmpty(inventory)) {
      ToastUtils.getInstanc(mActivity).showToast("商品库存不能为空");
      etInventory.requestFocus();
      return false;
    }
    //5.判断商品类型是否为空
    String productTypes = tvProductTypes.getText().toString().trim();
    // The label still reading 请选择商品类型 counts as unset. In that case the category picker is opened
    // instead of focusing a field.
    if (VerifyUtils.isEmpty(productTypes)
        || "请选择商品类型".equals(productTypes)) {
      ToastUtils.getInstanc(mActivity).showToast("商品类型不能为空");
      getCategories();
      return false;
    }
    //6.判断商品展示图片是否为空
    if (selImageList.size() == 0) {
      ToastUtils.getInstanc(mActivity).showToast("商品展示图不能为空");
      return false;
    }
    // Combined with the adapter cap, a valid submit carries between 3 and 8 images.
    if (selImageList.size() < 3) {
      ToastUtils.getInstanc(mActivity).showToast("商品展示图不能少于3张");
      return false;
    }
    //7.判断商品详情是否不为空
    String productDetails = etProductDetails.getText().toString().trim();
    if (VerifyUtils.isEmpty(productDetails)) {
      ToastUtils.getInstanc(mActivity).showToast("商品详情不能为空");
      etProductDetails.requestFocus();
      return false;
    }
    //8.判断商品分享描述是否不为空
    String shareDesc = etShareDes.getText().toString().trim();
    if (VerifyUtils.isEmpty(shareDesc)) {
      ToastUtils.getInstanc(mActivity).showToast("商品分享描述不能为空");
      etShareDes.requestFocus();
      return false;
    }
    return true;
  }

  /**
   * 获取商品分类
   */
  private void getCategories() {
    showLoading(getResources().getString(R.string.tv_loading));
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("openid", SPUtils.getOpenid(mActivity));
    // Category list request. Loading is shown before the encryption check and is hidden again
    // if encryption fails.
    parameters.put("is_all", 1);
    String encrypted = RequestUtils.splicingEncryptionString(mActivity, parameters);
    if (!VerifyUtils.isEmpty(encrypted)) {
      RxHttpUtils.createApi(ApiService.class).getCategoriesList(encrypted).compose(Transformer.switchSchedulers())
          .subscribe(new CommonObserver<XFBaseModel<CategoriesEntity>>() {
            @Override protected void onError(String errorMsg) {
              hide(-1, "");
              LogUtils.e("==== onError ====" + errorMsg);
              ToastUtils.getInstanc(mActivity).showToast(errorMsg);
            }

            @Override protected void onSuccess(XFBaseModel<CategoriesEntity> baseModel) {
              LogUtils.i("====" + baseModel);
              hide(-1, "");
              if (!VerifyUtils.isEmpty(baseModel)) {
                if (baseModel.getError() == 0) {
                  // The picker opens only for a non-empty list. An empty list shows the server
                  // message instead.
                  if (!VerifyUtils.isEmpty(baseModel.getData()) && baseModel.getData().size() > 0) {
                    setCategories(baseModel.getData());
                  } else {
                    ToastUtils.getInstanc(mActivity).showToast((VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage()));
                  }
                } else {
                  ToastUtils.getInstanc(mActivity).showToast((VerifyUtils.isEmpty(baseModel.getMessage()) ? "" : baseModel.getMessage()));
                }
              } else {
                ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_load_failed));
              }
            }
          });
    } else {
      hide(-1, "");
      ToastUtils.getInstanc(mActivity).showToast(getString(R.string.tv_encryption_error));
    }
  }

  /**
   * 设置商品分类数据
   */
  private void setCategories(final List<CategoriesEntity> categories) {
    // Guards the picker against an empty list. getCategories already filters empty lists, so this
    // matters only for other callers.
    if (VerifyUtils.isEmpty(categories)) return;
    OptionsPickerView pvOptions =
        new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
          // Only the first column is used, and options1 indexes categories directly. The chosen
          // entry's id becomes categoryId, which buildParameters sends as "pcate", and its name
          // becomes the label that check() tests.
          @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
            String province = categories.get(options1).getName();
            categoryId = categories.get(options1).getId();
            tvProductTypes.setText(province);
          }
        }).setTitleText("请选择商品分类").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(18).setOutSideCancelable(false)
            .setContentTextSize(16).setSubCalSize(16).setLineSpacingMultiplier(2.8f).build();

    pvOptions.setPicker(categories, null, null);
    pvOptions.show();
  }

  /**
   * 获取商品详情
   */
  private void getGoodsMerchInfo(String id) {
    Map<String, Object> parameters = new HashMap<>();
    parameters.put("openid", SPUtils.getOpenid(mActivity));
    parameters.put("id", id);
    String encrypted = RequestUtils.splicingEncryptionString(mActivity, parameters);
    if (!VerifyUtils.isEmpty(encrypted)) {
      // Loading is shown only after encryption succeeds, so the failure branch below has nothing
      // to hide.
      showLoading(getResources().getString(R.string.tv_loading));
      RxHttpUtils.createApi(ApiService.class).getGoodsMerchInfo(encrypted).compose(Transformer.switchSchedulers())
          .subscribe(new CommonObserver<BaseModel<ShopGoodsInfoEntity>>() {
            @Override protected void onError(String errorMsg) {
              hide(-1, "");
              LogUtils.e("==== onError ====" + errorMsg);
            }

            @Override protected void onSuccess(BaseModel<ShopGoodsInfoEntity> resultModel) {
              LogUtils.i("====" + resultModel);
              hide(-1, "");
              if (!VerifyUtils.isEmpty(resultModel)) {
                // The form is filled only when the error code is 0 and data is present.
                if (resultModel.getError() == 0 && !VerifyUtils.isEmpty(resultModel.getData())) {
                  setGoodsInfo(resultModel.getData());
                } else {
                  // Error -3 shows the message and opens LoginActivity. Any other error shows the
                  // message as it came.
                  if (-3 == resultModel.getError()) {
                    ToastUtils.getInstanc(mActivity).showToast((VerifyUtils.isEmpty(resultModel.getMessage()) ? "" : resultModel.getMessage()));
                    intoActivity(LoginActivity.class, null);
                  } else {
                    ToastUtils.getInstanc(mActivity).showToast((resultModel.getMessage()));
                  }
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
   * 设置修改商品数据
   */
  private void setGoodsInfo(ShopGoodsInfoEntity resultModel) {
    if (!VerifyUtils.isEmpty(resultModel)) {
      // Setting dataId here is what turns the later submit into an edit of this record.
      dataId = VerifyUtils.isEmpty(resultModel.getId()) ? "" : resultModel.getId();
      etBarCode.setText(VerifyUtils.isEmpty(resultModel.getProductsn()) ? "" : resultModel.getProductsn());
      etProductName.setText(VerifyUtils.isEmpty(resultModel.getTitle()) ? "" : resultModel.getTitle());
      etSellingPrice.setText(VerifyUtils.isEmpty(resultModel.getProductprice()) ? "" : resultModel.getProductprice());
      etCostPrice.setText(VerifyUtils.isEmpty(resultModel.getMarketprice()) ? "" : resultModel.getMarketprice());
      etInventory.setText(VerifyUtils.isEmpty(resultModel.getTotal()) ? "" : resultModel.getTotal());
      etPointDeduction.setText(VerifyUtils.isEmpty(resultModel.getDeduct()) ? "" : resultModel.getDeduct());
      etCommodityPurchase.setText(VerifyUtils.isEmpty(resultModel.getMarketprice()) ? "" : resultModel.getMarketprice());
      tvProductTypes.setText(VerifyUtils.isEmpty(resultModel.getCate_name()) ? "" : resultModel.getCate_name());
      // 商品展示图片
      if (!VerifyUtils.isEmpty(resultModel.getThumbs()) && resultModel.getThumbs().size() > 0) {
        for (int i = 0; i < resultModel.getThumbs().size(); i++) {
          ImageItem imageItem = new ImageItem(resultModel.getThumbs().get(i));
          selImageList.add(imageItem);
        }
        adapter.setImages(selImageList);
      }
      etSequence.setText(VerifyUtils.isEmpty(resultModel.getDisplayorder()) ? "" : resultModel.getDisplayorder());
      etShareDes.setText(VerifyUtils.isEmpty(resultModel.getShare_title()) ? "" : resultModel.getShare_title());
      // A value other than "0" or "1" leaves isGift unchanged.
      if ("0".equals(resultModel.getIs_gift())) {
        isGift = 0;
      } else if ("1".equals(resultModel.getIs_gift())) {
        isGift = 1;
      }
      // setChecked also fires the checkbox listener when the state changes, and that listener
      // writes the same value back to isGift.
      cbGift.setChecked(isGift == 1);
    }
  }
}
