/*
 * Search entry screen for the driver's orders. A keyword can come from the text box through the
 * button or the keyboard action, or from a tap on a history entry. Each accepted keyword moves to
 * the front of a history list capped at ten entries, which is saved to preferences as
 * newline-joined text before SearchResultActivity opens with that keyword.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.honeywell.greenhouse.driver.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 搜索我的运单: 输入关键字或点选搜索历史, 结果在SearchResultActivity中显示
 */
public class SearchOrderActivity extends ToolbarBaseActivity {

    private EditText etKeyword;
    private List<String> history;
    private ArrayAdapter<String> historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        setToolbarTitle(getString(R.string.search_order_title));
        etKeyword = findViewById(R.id.et_search_order_keyword);
        // History is stored as one newline-separated string. An empty preference splits into a
        // single empty string, which the next line removes.
        history = new ArrayList<>(Arrays.asList(((String) PreferenceUtils.get("searchHistory", "")).split("\n")));
        history.remove("");
        historyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, history);
        ListView lvHistory = findViewById(R.id.lv_search_order_history);
        lvHistory.setAdapter(historyAdapter);
        lvHistory.setOnItemClickListener((parent, view, position, id) -> search(history.get(position)));
        findViewById(R.id.btn_search_order).setOnClickListener(v -> search(etKeyword.getText().toString().trim()));
        // Any editor action starts a search, and returning true consumes it.
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            search(etKeyword.getText().toString().trim());
            return true;
        });
    }

    private void search(String keyword) {
        // Blank input is ignored. Typed keywords arrive trimmed, and history taps reuse entries
        // that were stored trimmed.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Removing and then inserting at index 0 moves a repeated keyword to the front instead of
        // duplicating it. When an eleventh entry appears, the last one is dropped.
        history.remove(keyword);
        history.add(0, keyword);
        if (history.size() > 10) {
            history.remove(10);
        }
        historyAdapter.notifyDataSetChanged();
        // Saved on every search, so the history survives leaving the screen.
        PreferenceUtils.put("searchHistory", TextUtils.join("\n", history));
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
