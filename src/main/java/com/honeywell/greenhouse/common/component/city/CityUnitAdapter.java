/*
 * Grid adapter for one picker level. It writes each item's text into a cell and marks the cell
 * enabled only for the selected item, so the layout's enabled state shows the selection. Items
 * that are neither ViewTextProvider nor Integer get no text set.
 */
package com.honeywell.greenhouse.common.component.city;

import android.content.Context;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.adapter.BaseListAdapter;
import com.honeywell.greenhouse.common.adapter.ViewHolder;

import java.util.List;

public final class CityUnitAdapter<T> extends BaseListAdapter<T> {

    /**
     * -1 means no cell is highlighted; CityPickerDialog writes this field and selectedText
     * directly.
     */
    int selectedIndex = -1;
    String selectedText = "";

    public CityUnitAdapter(Context context, List<T> list) {
        super(context, list, R.layout.common_layout_item_city_unit);
    }

    @Override
    public void bindView(int position, ViewHolder viewHolder, T t) {
        String text = "";
        if (t instanceof ViewTextProvider) {
            text = ((ViewTextProvider) t).getViewText();
            viewHolder.setText2(R.id.tv_item_city_unit, text);
        } else if (t instanceof Integer) {
            text = t.toString();
            viewHolder.setText2(R.id.tv_item_city_unit, text);
        }
        // Both must match, so after replaceItems a leftover index stays highlighted only if the
        // new list's item at that position has the same text.
        if (position == selectedIndex && selectedText.equals(text)) {
            viewHolder.findView(R.id.tv_item_city_unit).setEnabled(true);
        } else {
            viewHolder.findView(R.id.tv_item_city_unit).setEnabled(false);
        }
    }
}
