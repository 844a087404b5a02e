/*
 * Connects BonusPointsActivity to its layout. It looks up each view by id, casts it to the field's
 * type and stores it in the activity, and wires the sign text and the exchange button to the
 * activity's click methods. The two clickable views are also kept here so unbind can detach their
 * listeners. The source view must contain every id, because each lookup is required. unbind clears
 * everything and may run only once.
 */
package com.honeywell.greenhouse.common.module.bonuspoints;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.R;

public class BonusPointsActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; that is how a second unbind is detected.
     */
    private BonusPointsActivity target;

    private View viewTvSign;
    private View viewBtnExchange;

    @UiThread
    public BonusPointsActivity_ViewBinding(final BonusPointsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_bonus_points_sign, "field 'tvSign' and method 'onClickSign'");
        target.tvSign = Utils.castView(view, R.id.tv_bonus_points_sign, "field 'tvSign'", TextView.class);
        viewTvSign = view;
        // The debouncing listener drops rapid repeated taps, so one burst does not fire
        // onClickSign twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSign();
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_bonus_points_total, "field 'tvTotal'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_bonus_points, "field 'recyclerView'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_bonus_points, "field 'srlRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_bonus_points, "field 'btnExchange' and method 'onClickExchange'");
        target.btnExchange = Utils.castView(view, R.id.btn_bonus_points, "field 'btnExchange'", Button.class);
        viewBtnExchange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickExchange();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BonusPointsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity holds no views after unbinding.
        target.tvSign = null;
        target.tvTotal = null;
        target.recyclerView = null;
        target.srlRefresh = null;
        target.btnExchange = null;

        // Listeners are removed from the kept views so they no longer call back into the released
        // activity.
        viewTvSign.setOnClickListener(null);
        viewTvSign = null;
        viewBtnExchange.setOnClickListener(null);
        viewBtnExchange = null;
    }
}
