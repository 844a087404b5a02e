// Stand-in for fab-transformation com.konifar.fab_transformation.FabTransformation: plain show/hide, no animation
package com.konifar.fab_transformation;

import android.view.View;

public class FabTransformation {
    private final View fab;
    private View overlay;

    private FabTransformation(View fab) {
        this.fab = fab;
    }

    public static FabTransformation with(View fab) {
        return new FabTransformation(fab);
    }

    public FabTransformation setOverlay(View overlay) {
        this.overlay = overlay;
        return this;
    }

    public void transformTo(View target) {
        show(target, true);
    }

    public void transformFrom(View target) {
        show(target, false);
    }

    private void show(View target, boolean open) {
        fab.setVisibility(open ? View.INVISIBLE : View.VISIBLE);
        target.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
        if (overlay != null) overlay.setVisibility(open ? View.VISIBLE : View.GONE);
    }
}
