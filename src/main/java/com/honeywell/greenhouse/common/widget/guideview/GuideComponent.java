/*
 * Contract for one tip view on a Guide. The guide inflates the view through createView and places
 * it beside the highlight using the position, alignment and pixel offsets returned here.
 */
package com.honeywell.greenhouse.common.widget.guideview;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导层上的提示视图，位置相对高亮目标
 */
public interface GuideComponent {
    int LEFT = 1, TOP = 2, RIGHT = 3, BOTTOM = 4, OVER = 5; // getTipPosition
    int START = 16, END = 32, CENTER = 48;                  // getTipSize：与目标的对齐方式

    View createView(LayoutInflater inflater);

    int getTipPosition();

    int getTipSize();

    int getOffsetX();

    int getOffsetY();
}
