/*
 * Lists countries and regions from a string array, sorts them with PinyinComparator, and returns
 * the tapped entry's calling code in the "code" extra with RESULT_OK.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.model.CountryInfo;
import com.honeywell.greenhouse.common.model.PinyinComparator;
import com.honeywell.greenhouse.common.ui.adapter.CountryAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择国家/地区, 以extra "code" 返回电话区号
 */
public class ChooseCountryActivity extends ToolbarBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_choose_country);
        setToolbarTitle(getString(R.string.common_choose_country));
        final List<CountryInfo> countries = new ArrayList<>();
        // 名称,区号,拼音首字母
        for (String s : getResources().getStringArray(R.array.common_countries)) {
            // Each entry needs at least three comma-separated fields or the indexing throws
            // ArrayIndexOutOfBoundsException; fields after the third are ignored.
            String[] f = s.split(",");
            countries.add(new CountryInfo(f[0], f[1], f[2]));
        }
        // The list is sorted in place before the adapter receives it, so a click position indexes
        // the same sorted order.
        Collections.sort(countries, new PinyinComparator());
        ListView listView = findViewById(R.id.lv_choose_country);
        listView.setAdapter(new CountryAdapter(context, countries));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("code", countries.get(position).getCode()));
            finish();
            // Called after finish so that closing the screen uses the slide-out animation pair.
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }
}
