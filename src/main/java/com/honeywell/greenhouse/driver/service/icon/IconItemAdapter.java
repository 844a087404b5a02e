/*
 * Fills one item cell per IconItem with a name, an icon, an optional bottom label and a red-dot
 * marker. The constructor passes the item list and the layout_item_icon layout to BaseListAdapter.
 * bindView then receives a holder and an item, and writes that item's state into the holder's
 * views.
 */
package com.honeywell.greenhouse.driver.service.icon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.honeywell.greenhouse.common.adapter.BaseListAdapter;
import com.honeywell.greenhouse.common.adapter.ViewHolder;
import com.honeywell.greenhouse.common.widget.BottomLabelLinearLayout;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.model.IconItem;

import java.util.List;

public final class IconItemAdapter extends BaseListAdapter
{
    @Override
    public final void bindView(final int n, final ViewHolder viewHolder, final Object item) {
        // The item must be an IconItem or the cast throws, and the position n is not used.
        final IconItem iconItem = (IconItem) item;
        // TextUtils.isEmpty treats both null and "" as empty, so a nameless item becomes a blank
        // cell with its text and image hidden.
        if (!TextUtils.isEmpty(iconItem.getName())) {
            viewHolder.setText2(R.id.tv_item_icon, iconItem.getName());
            viewHolder.setImageResource2(R.id.iv_item_icon, iconItem.getIconId());

            // The label is explicitly shown or hidden here, so in a named cell its state always
            // comes from the current item.
            if(iconItem.isLabelVisible())
            {
                ((BottomLabelLinearLayout) viewHolder.findView(R.id.labelLinerLayout)).setLabelVisable(true);
                ((BottomLabelLinearLayout)viewHolder.findView(R.id.labelLinerLayout)).setTextTitle(iconItem.getmTextTitle());
                ((BottomLabelLinearLayout)viewHolder.findView(R.id.labelLinerLayout)).setTextContent(iconItem.getmTextContent());
            }else {
                ((BottomLabelLinearLayout) viewHolder.findView(R.id.labelLinerLayout)).setLabelVisable(false);
            }
        }
        else {
            // INVISIBLE rather than GONE keeps the views' space, so a blank cell takes the same
            // room as a filled one.
            viewHolder.findView(R.id.tv_item_icon).setVisibility(View.INVISIBLE);
            viewHolder.findView(R.id.iv_item_icon).setVisibility(View.INVISIBLE);
        }
        // The red dot is set for every item, named or blank.
        viewHolder.findView(R.id.rv_red_dot).setVisibility(iconItem.isShowRedDot() ? View.VISIBLE : View.INVISIBLE);
    }
    
    public IconItemAdapter(final Context context, final List<IconItem> list) {
        super(context, list, R.layout.layout_item_icon);
    }
}
