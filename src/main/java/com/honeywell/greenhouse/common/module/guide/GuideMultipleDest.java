/*
 * Supplies a GuideComponent built from the common_layout_guide_dest2 layout, with tip position 4,
 * tip size 16, and offsets of 12dp on X and -12dp on Y after conversion to pixels.
 */
package com.honeywell.greenhouse.common.module.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.utils.DensityUtils;
import com.honeywell.greenhouse.common.widget.guideview.GuideComponent;

public final class GuideMultipleDest implements GuideComponent {

    @Override
    public final View createView(LayoutInflater layoutInflater) {
        // Inflated with a null parent, so layout_ attributes on the root are ignored at inflation.
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.common_layout_guide_dest2, null);
        return layout;
    }

    @Override
    public final int getTipPosition() {
        return 4;
    }

    @Override
    public final int getTipSize() {
        return 16;
    }

    @Override
    public final int getOffsetX() {
        return DensityUtils.dp2px(12.0F);
    }

    @Override
    public final int getOffsetY() {
        // The Y offset is the X offset negated, so the two always stay equal in size.
        return -DensityUtils.dp2px(12.0F);
    }
}
