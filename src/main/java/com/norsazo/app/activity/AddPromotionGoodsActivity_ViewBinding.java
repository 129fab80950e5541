/*
 * Binds the views of an AddPromotionGoodsActivity to its fields and sends clicks on the share
 * image, add button and goods layout to the activity's onViewClicked. The two-argument constructor
 * looks the views up under a given root view. The one-argument form uses the activity window's
 * decor view. The three View fields keep the clicked views so that unbind can detach their
 * listeners. unbind clears the activity's fields and may run only once per binding, because a
 * second call throws.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

public class AddPromotionGoodsActivity_ViewBinding extends XFBaseActivity_ViewBinding {
  /**
   * Held only so unbind can clear the activity's fields; it is set to null there, which marks the
   * binding as spent.
   */
  private AddPromotionGoodsActivity target;

  private View view7f0901d8;

  private View view7f090198;

  private View view7f0900f0;

  @UiThread
  public AddPromotionGoodsActivity_ViewBinding(AddPromotionGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPromotionGoodsActivity_ViewBinding(final AddPromotionGoodsActivity target,
      View source) {
    // The base binding runs first, so views bound by the parent class are set before this class
    // binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.etShareTitle = Utils.findRequiredViewAsType(source, R.id.et_share_title, "field 'etShareTitle'", EditText.class);
    // The raw View is fetched first, then cast, because the same object is needed both for the
    // field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.iv_share_image, "field 'ivShareImage' and method 'onViewClicked'");
    target.ivShareImage = Utils.castView(view, R.id.iv_share_image, "field 'ivShareImage'", ImageView.class);
    view7f0901d8 = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    view7f090198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etShareContent = Utils.findRequiredViewAsType(source, R.id.et_share_content, "field 'etShareContent'", EditText.class);
    target.etBrokerage = Utils.findRequiredViewAsType(source, R.id.et_brokerage, "field 'etBrokerage'", EditText.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_layout, "field 'goodsLayout' and method 'onViewClicked'");
    target.goodsLayout = Utils.castView(view, R.id.goods_layout, "field 'goodsLayout'", LinearLayout.class);
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPromotionGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind fails at the check above instead
    // of working on a detached activity.
    this.target = null;

    target.etShareTitle = null;
    target.ivShareImage = null;
    target.btnAdd = null;
    target.etShareContent = null;
    target.etBrokerage = null;
    target.tvGoodsName = null;
    target.goodsLayout = null;

    // The listeners are removed so the views no longer reference the activity through the
    // anonymous classes.
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
