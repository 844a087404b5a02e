/*
 * Butter Knife binding for ServiceFragment. The constructor looks up gv_fg_service in the inflated
 * view and stores it in gridView. unbind clears both the field and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.honeywell.greenhouse.driver.service.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.common.widget.CustomGridView;
import com.honeywell.greenhouse.driver.R;

public class ServiceFragment_ViewBinding implements Unbinder {
    private ServiceFragment target;

    @UiThread
    public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
        this.target = target;
        // Throws if the view is missing or is not a CustomGridView.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_fg_service, "field 'gridView'", CustomGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.gridView = null;
    }
}
