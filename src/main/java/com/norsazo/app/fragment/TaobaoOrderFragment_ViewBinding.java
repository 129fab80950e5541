/*
 * Connects a TaobaoOrderFragment to four views of its inflated layout and later releases them. The
 * constructor looks each view up by id and expected type and stores it in the fragment's field;
 * unbind nulls those fields and may run only once, because it clears its own target first and a
 * second call throws IllegalStateException.
 */
package com.norsazo.app.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class TaobaoOrderFragment_ViewBinding implements Unbinder {
	private TaobaoOrderFragment target;

	@UiThread
	public TaobaoOrderFragment_ViewBinding(TaobaoOrderFragment target, View source) {
		this.target = target;

		// The quoted field name is used in the exception message when the id is missing or the
		// view has a different type.
		target.tabTaobaoLayout = Utils.findRequiredViewAsType(source, R.id.tab_taobao_layout, "field 'tabTaobaoLayout'", TabLayout.class);
		target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
		target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		TaobaoOrderFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tabTaobaoLayout = null;
		target.smartRefresh = null;
		target.loadingLayout = null;
		target.recyclerView = null;
	}
}
