/*
 * Shows a country list for a ListView, with each row giving a country's name and code under
 * optional letter headers. getView calls getSectionForPosition to get the row's first sort
 * character as an int. It then calls getPositionForSection, which scans from the top for the first
 * row with that upper-cased character. A row shows its header only when it is that first row.
 */
package com.honeywell.greenhouse.common.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.model.CountryInfo;

import java.util.List;

/**
 * 描述:国家列表的显示
 */
public final class CountryAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * getCount and every lookup read this list directly, so it must be non-null and each entry
     * needs a non-empty sort-letter string.
     */
    public List<CountryInfo> countries = null;

    private Context context;

    /**
     * Keeps a row's three TextViews on the row view's tag, so recycled views skip findViewById.
     */
    static final class ViewHolder {
        TextView titleView;
        TextView countryView;
        TextView codeView;
    }

    public CountryAdapter(Context context, List<CountryInfo> list) {
        this.context = context;
        this.countries = list;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(final int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {


        ViewHolder viewHolder;
        final CountryInfo countryInfo = countries.get(position);

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.common_layout_sort_item, null);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.countryView = (TextView) convertView.findViewById(R.id.tv_country);
            viewHolder.codeView = (TextView) convertView.findViewById(R.id.tv_code);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        /**
         * 获取section首字母位置，将第一个数据用首字母替代
         */
        int section = getSectionForPosition(position);
        // Example: with sort letters A, A, B, rows 0 and 2 show headers, while row 1 maps to
        // position 0 and hides its header.
        if (position == getPositionForSection(section)) {
            viewHolder.titleView.setVisibility(View.VISIBLE);
            viewHolder.titleView.setText(countryInfo.getSortLetters());
        } else {
            // The header is hidden explicitly because a recycled row may still show one from its
            // earlier position.
            viewHolder.titleView.setVisibility(View.GONE);
        }

        viewHolder.countryView.setText(countries.get(position).getName());
        viewHolder.codeView.setText(countries.get(position).getCode());

        return convertView;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        return countries.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = countries.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // Returned when no row's upper-cased first character matches.
        return -1;
    }

    public Object[] getSections() {
        return null;
    }
}
