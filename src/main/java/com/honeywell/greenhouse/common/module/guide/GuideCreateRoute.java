/*
 * Supplies a GuideComponent built from the common_layout_guide_create_route layout, with tip
 * position 4 and tip size 32. Its X and Y offsets are read from the x1 and y30 dimension
 * resources.
 */
package com.honeywell.greenhouse.common.module.guide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.utils.AppContext;
import com.honeywell.greenhouse.common.widget.guideview.GuideComponent;

public final class GuideCreateRoute implements GuideComponent {

    @Override
    public final View createView(LayoutInflater layoutInflater) {
        // Inflated with a null parent, so layout_ attributes on the root are ignored at inflation.
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.common_layout_guide_create_route, null);
        return layout;
    }

    @Override
    public final int getTipPosition() {
        return 4;
    }

    @Override
    public final int getTipSize() {
        return 32;
    }

    @Override
    public final int getOffsetX() {
        // getDimension returns pixels as a float for the current screen; the cast drops the
        // fraction.
        return (int) AppContext.getInstance().getResources().getDimension(R.dimen.x1);
    }

    @Override
    public final int getOffsetY() {
        return (int) AppContext.getInstance().getResources().getDimension(R.dimen.y30);
    }
}
