/*
 * Connects StoreManageActivity to its layout: it assigns every @BindView field and routes clicks
 * on four views to onViewClicked. The constructor fills the fields from a source view, and unbind
 * clears them. Every clickable view is also kept in a field of its own, so unbind can remove its
 * listener.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class StoreManageActivity_ViewBinding extends XFBaseActivity_ViewBinding {
	/**
	 * Set to null by unbind; a second unbind call sees null and throws.
	 */
	private StoreManageActivity target;

	private View view2131755764;
	private View view2131755769;
	private View view2131755761;
	private View view2131755767;

	@UiThread
	public StoreManageActivity_ViewBinding(StoreManageActivity target) {
		// Without an explicit source view, lookups start from the window's decor view, so the
		// content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public StoreManageActivity_ViewBinding(final StoreManageActivity target, View source) {
		// The superclass binds the base activity's fields first, on the same target and source.
		super(target, source);

		this.target = target;

		View view;
		target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
		// findRequiredView fails with the given description if the layout lacks the id. That
		// description names both the field and the click method bound to the view.
		view = Utils.findRequiredView(source, R.id.today_income_layout, "field 'todayIncomeLayout' and method 'onViewClicked'");
		target.todayIncomeLayout = Utils.castView(view, R.id.today_income_layout, "field 'todayIncomeLayout'", RelativeLayout.class);
		view2131755764 = view;
		// Each listener forwards the clicked view to onViewClicked, which tells the four views
		// apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
		target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
		target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
		target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
		target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_right_image, "field 'ivRightImage' and method 'onViewClicked'");
		target.ivRightImage = Utils.castView(view, R.id.iv_right_image, "field 'ivRightImage'", ImageView.class);
		view2131755769 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.account_balance_layout, "field 'accountBalanceLayout' and method 'onViewClicked'");
		target.accountBalanceLayout = Utils.castView(view, R.id.account_balance_layout, "field 'accountBalanceLayout'", RelativeLayout.class);
		view2131755761 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
		target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
		target.tvMerchantTitle = Utils.findRequiredViewAsType(source, R.id.tv_merchant_title, "field 'tvMerchantTitle'", TextView.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		// iv_image_back has a click binding but no field, so it is only kept in view2131755767 to
		// allow its listener to be removed.
		view = Utils.findRequiredView(source, R.id.iv_image_back, "method 'onViewClicked'");
		view2131755767 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		StoreManageActivity target = this.target;
		// Guards against a second unbind, since this.target is already null after the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Clearing the fields releases view references held by the activity.
		target.collapsingToolbarLayout = null;
		target.todayIncomeLayout = null;
		target.appBarLayout = null;
		target.ivAvatar = null;
		target.view = null;
		target.tvAccountBalance = null;
		target.tvShopName = null;
		target.ivRightImage = null;
		target.accountBalanceLayout = null;
		target.tvIncome = null;
		target.toolBar = null;
		target.tvMerchantTitle = null;
		target.recyclerView = null;

		// Listeners are removed through the stored views, because the activity's fields are
		// already null at this point.
		view2131755764.setOnClickListener(null);
		view2131755764 = null;
		view2131755769.setOnClickListener(null);
		view2131755769 = null;
		view2131755761.setOnClickListener(null);
		view2131755761 = null;
		view2131755767.setOnClickListener(null);
		view2131755767 = null;

		// Superclass bindings are released last, after this class has cleared its own.
		super.unbind();
	}
}
