/*
 * Shows a store license image scaled to a third of the screen width, and opens it in a full-screen
 * zoomable preview when tapped. onCreate sets up the title bar from the intent's "bundle" extra,
 * or from a built default, and reads the image path from the same bundle. It then sizes the image
 * view and loads it through the shared URL prefix. The urls field is the one piece of state shared
 * between setup and the click handler.
 */
package com.norsazo.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.norsazo.app.R;
import com.norsazo.app.base.TitleResourceBuilder;
import com.norsazo.app.base.XFBaseActivity;
import com.norsazo.app.enums.ToolBarStyle;
import com.norsazo.app.events.ChangeTitleEvent;
import com.norsazo.app.utils.DisplayUtil;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.PicasooUtil;
import com.norsazo.app.utils.VerifyUtils;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class StoreLicenseActivity extends XFBaseActivity {
  /**
   * Filled in by ButterKnife.bind in onCreate, so it is null before that call.
   */
  @BindView(R.id.iv_img)
  ImageView ivImg;
  /**
   * A path relative to the attachment prefix, set only when the intent supplies a non-empty
   * bundle.
   */
  private String urls;

  private void initView() {
    ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
    // Height is a third of the screen width minus 32 dp, for example (1080 - 96) / 3 = 328 px on a
    // 1080 px wide screen where 32 dp is 96 px.
    layoutParams.height = ((DisplayUtil.getScreenWidth(mActivity) - DisplayUtil.dip2px(32.0f)) / 3);
    ivImg.setLayoutParams(layoutParams);
    PicasooUtil.setImageUrl(mActivity, "http://images.example/attachment/" + urls, R.mipmap.icon_default_image,
        ivImg);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_store_license);
    // Binding has to follow setContentView, because the views it looks up exist only after
    // inflation.
    ButterKnife.bind(this);
    Bundle bundle = getIntent().getBundleExtra("bundle");
    // A title bundle passed by the caller wins, and the built default with the back icon, license
    // title and return label applies only when the extra is absent.
    Bundle titleBundle = bundle != null ? bundle
        : new TitleResourceBuilder(this)
        .setBackIconRes(R.mipmap.icon_black_back)
        .setTitleText(mActivity.getString(R.string.tv_store_license))
        .setPreviousName(getString(R.string.tv_return))
        .build();
    changeTitle(new ChangeTitleEvent(titleBundle, ToolBarStyle.TITLE_B_T));
    setTitleBottomLineVisibility(View.VISIBLE);
    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true, 0.2f).init();
    // The same extra bundle that may hold title settings also carries the image path under the key
    // "urls".
    if (!VerifyUtils.isEmpty(bundle)) {
      urls = bundle.getString("urls");
    }

    // Runs after urls is read because it builds the image URL from that field.
    initView();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    LogUtils.i("==== onDestroy");
    // Releases the ImmersionBar state set up for this activity in onCreate.
    ImmersionBar.with(this).destroy();
  }

  @OnClick({R.id.iv_img})
  public void onViewClicked() {
    // Without a path there is nothing to preview, so the tap does nothing.
    if (urls == null) {
      return;
    }
    List<ImageInfo> list = new ArrayList<>();
    ImageInfo imageInfo = new ImageInfo();
    imageInfo.setOriginUrl(urls);
    // The thumbnail address is the path with "-1200" appended, for example "a.jpg" becomes
    // "a.jpg-1200".
    imageInfo.setThumbnailUrl(urls.concat("-1200"));
    list.add(imageInfo);
    // The preview gets a one-item list and starts at index 0, the only image.
    ImagePreview.getInstance()
        // 上下文；
        .setContext(mActivity)
        // 从第几张图片开始，索引从0开始;
        .setIndex(0)
        // 数据源;
        .setImageInfoList(list)
        // 是否显示下载按钮，在页面右下角；
        .setShowDownButton(false)
        // 设置图片的加载策略，是从网络获取还是加载本地文件；
        .setLoadStrategy(ImagePreview.LoadStrategy.NetworkAuto)
        // 下载的文件夹名称;
        .setFolderName("blwsDownload")
        // 图片被放大后的缩放等级;
        .setScaleLevel(1, 3, 5)
        // 设置缩放过程的持续时间;
        .setZoomTransitionDuration(300)
        // 启动预览;
        .start();
  }
}
