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

    // 名称,区号,拼音首字母
    private static final String[] COUNTRIES = {"中国,+86,Z", "中国香港,+852,Z", "中国澳门,+853,Z", "中国台湾,+886,Z",
            "美国,+1,M", "加拿大,+1,J", "日本,+81,R", "韩国,+82,H", "新加坡,+65,X", "马来西亚,+60,M", "泰国,+66,T",
            "越南,+84,Y", "英国,+44,Y", "德国,+49,D", "法国,+33,F", "澳大利亚,+61,A", "俄罗斯,+7,E"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_choose_country);
        setToolbarTitle("选择国家/地区");
        final List<CountryInfo> countries = new ArrayList<>();
        for (String s : COUNTRIES) {
            String[] f = s.split(",");
            countries.add(new CountryInfo(f[0], f[1], f[2]));
        }
        Collections.sort(countries, new PinyinComparator());
        ListView listView = findViewById(R.id.lv_choose_country);
        listView.setAdapter(new CountryAdapter(context, countries));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("code", countries.get(position).getCode()));
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        });
    }
}
