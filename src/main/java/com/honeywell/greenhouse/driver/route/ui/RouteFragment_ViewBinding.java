/*
 * Binds RouteFragment's views and click handlers from an inflated layout and releases them again.
 * The constructor looks up each required view by id, stores it in the fragment's fields, and wires
 * the switch icon and add button to onClickSwitch and onClickAdd through debouncing listeners.
 * unbind reverses all of this and may run only once.
 */
package com.honeywell.greenhouse.driver.route.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class RouteFragment_ViewBinding implements Unbinder {
    private RouteFragment target;

    /**
     * Kept so unbind can remove the switch icon's click listener.
     */
    private View switchView;

    /**
     * Kept so unbind can remove the add button's click listener.
     */
    private View addView;

    /**
     * Each required lookup fails with an error naming the field if its id is missing from source,
     * so the layout must contain all five ids.
     */
    @UiThread
    public RouteFragment_ViewBinding(final RouteFragment target, View source) {
        this.target = target;

        View view;
        target.rlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_fg_route_switch, "field 'rlSwitch'", RelativeLayout.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_fg_route, "field 'srlRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_fg_route_switch, "field 'ivSwitch' and method 'onClickSwitch'");
        target.ivSwitch = Utils.castView(view, R.id.iv_fg_route_switch, "field 'ivSwitch'", ImageView.class);
        switchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSwitch();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_fg_route_content, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_fg_route_add, "field 'btnAdd' and method 'onClickAdd'");
        target.btnAdd = Utils.castView(view, R.id.btn_fg_route_add, "field 'btnAdd'", Button.class);
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAdd();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because the first call cleared target. Once the fragment's fields
        // are nulled, later reads of them see null, which refreshSwitchState checks for.
        RouteFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlSwitch = null;
        target.srlRefresh = null;
        target.ivSwitch = null;
        target.recyclerView = null;
        target.btnAdd = null;

        switchView.setOnClickListener(null);
        switchView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
