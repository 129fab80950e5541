/*
 * Connects the annotated fields of InitiateGroupActivity to the views in its layout and routes
 * clicks on its two buttons to onViewClicked. The constructor looks up each view by id and stores
 * it in the activity. unbind reverses this: it clears the fields, detaches the click listeners and
 * then delegates to the base binding.
 */
package com.norsazo.app.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norsazo.app.R;
import com.norsazo.app.base.XFBaseActivity_ViewBinding;
import com.othershe.library.NiceImageView;

public class InitiateGroupActivity_ViewBinding extends XFBaseActivity_ViewBinding {
    /**
     * Held only until unbind; a null value marks a binding that has already been cleared.
     */
    private InitiateGroupActivity target;

    /**
     * The button views are kept here so that unbind can remove their listeners after the activity
     * fields have been nulled.
     */
    private View btnOpenGroupView;
    private View btnParticipationView;

    @UiThread
    public InitiateGroupActivity_ViewBinding(InitiateGroupActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InitiateGroupActivity_ViewBinding(final InitiateGroupActivity target, View source) {
        // The base binding handles the views declared in XFBaseActivity before this class binds
        // its own.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so a mismatched layout fails at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", NiceImageView.class);
        target.tvFightingPrice = Utils.findRequiredViewAsType(source, R.id.tv_fighting_price, "field 'tvFightingPrice'", TextView.class);
        target.tvGroupsNumber = Utils.findRequiredViewAsType(source, R.id.tv_groups_number, "field 'tvGroupsNumber'", TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_open_group, "field 'btnOpenGroup' and method 'onViewClicked'");
        target.btnOpenGroup = Utils.castView(view, R.id.btn_open_group, "field 'btnOpenGroup'", Button.class);
        btnOpenGroupView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so one tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_participation, "field 'btnParticipation' and method 'onViewClicked'");
        target.btnParticipation = Utils.castView(view, R.id.btn_participation, "field 'btnParticipation'", Button.class);
        btnParticipationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
        target.tvSpellingTips = Utils.findRequiredViewAsType(source, R.id.tv_spelling_tips, "field 'tvSpellingTips'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        InitiateGroupActivity target = this.target;
        // A second unbind throws instead of running twice. target is nulled right after this
        // check, which is what lets a later call detect it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivShopLogo = null;
        target.tvFightingPrice = null;
        target.tvGroupsNumber = null;
        target.tvProductName = null;
        target.btnOpenGroup = null;
        target.btnParticipation = null;
        target.tvPeopleNumber = null;
        target.tvSpellingTips = null;
        target.tvOriginalPrice = null;

        btnOpenGroupView.setOnClickListener(null);
        btnOpenGroupView = null;
        btnParticipationView.setOnClickListener(null);
        btnParticipationView = null;
        // The base class fields are released last, after this class's own fields.
        super.unbind();
    }
}
