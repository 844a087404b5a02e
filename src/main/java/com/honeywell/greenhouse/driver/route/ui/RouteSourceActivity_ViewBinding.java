/*
 * Binds a RouteSourceActivity's swipe-refresh layout and recycler view to its fields by finding
 * them by id in the given root view. unbind clears those fields again. The constructor must run
 * first, and unbind works only once, because a second call finds the target already null and
 * throws.
 */
package com.honeywell.greenhouse.driver.route.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

public class RouteSourceActivity_ViewBinding implements Unbinder
{
    private RouteSourceActivity target;
    
    @UiThread
    public RouteSourceActivity_ViewBinding(final RouteSourceActivity target, final View view) {
        this.target = target;
        target.srlRefresh = Utils.findRequiredViewAsType(view, R.id.srl_route_source, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.rv_route_source, "field 'recyclerView'", RecyclerView.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        final RouteSourceActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes any later unbind call fail at the null check
        // above.
        this.target = null;
        target.srlRefresh = null;
        target.recyclerView = null;
    }
}
