/*
 * Lets the user pick a destination: province, city and district come from a three-level picker,
 * and the detail address comes either from search suggestions within the chosen city or from typed
 * text. The AddressInfoEntity passed in as "cityName", or a new one if none was passed, is edited
 * in place through these steps and returned as "select_address". Province data is loaded into
 * three parallel lists the first time the picker opens.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.AddressSearcher;
import com.honeywell.greenhouse.common.component.city.CityPickerDialog;
import com.honeywell.greenhouse.common.model.AddressInfoEntity;
import com.honeywell.greenhouse.common.model.DistrictInfo;
import com.honeywell.greenhouse.common.model.ProvinceData;
import com.honeywell.greenhouse.common.ui.adapter.AddressAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择到达地: 选省市区, 可在该城市内搜索地点; 结果为select_address
 */
public class ChooseToLocationActivity extends ToolbarBaseActivity {
    private AddressInfoEntity address;
    private TextView tvCity;
    private EditText etSearch;
    /**
     * Parallel picker levels: cities.get(p) holds the cities of provinces.get(p), and
     * districts.get(p).get(c) holds the districts of that city.
     */
    private final List<DistrictInfo> provinces = new ArrayList<>();
    private final List<List<DistrictInfo>> cities = new ArrayList<>();
    private final List<List<List<DistrictInfo>>> districts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_choose_to_location);
        setToolbarTitle(getString(R.string.confirm_info_arrive_address_hint));
        address = getIntent().getParcelableExtra("cityName");
        if (address == null) address = new AddressInfoEntity();
        tvCity = findViewById(R.id.tv_choose_location_city);
        etSearch = findViewById(R.id.et_choose_location_search);
        final ListView listView = findViewById(R.id.lv_choose_location);
        showCity();
        tvCity.setOnClickListener(v -> showCityPicker());

        final AddressAdapter adapter = new AddressAdapter(this, new ArrayList<AddressInfoEntity>(), R.layout.common_layout_item_address);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // A suggestion overwrites the detail address, tip name and coordinates but keeps the
            // province, city and district already picked.
            AddressInfoEntity tip = (AddressInfoEntity) adapter.getItem(position);
            address.setDetailAdd(tip.getDetailAdd());
            address.setTipsName(tip.getTipsName());
            address.setLatitude(tip.getLatitude());
            address.setLongitude(tip.getLongitude());
            choose();
        });
        final AddressSearcher searcher = AddressSearcher.getInstance(getApplicationContext(), adapter, listView);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text starts a search, limited to the current city; clearing the
                // box sends no request.
                if (s.length() > 0) searcher.search(s.toString(), address.getCity());
            }
        });
        // The confirm button uses the trimmed typed text as the detail address and keeps any
        // coordinates set earlier by a suggestion or the picker.
        setRightButton(getString(R.string.common_sure), () -> {
            address.setDetailAdd(etSearch.getText().toString().trim());
            choose();
        });
    }

    private void showCity() {
        // Joins the three names with no separator; a blank district simply adds nothing.
        tvCity.setText(address.getProvince() + address.getCity() + address.getDistrict());
    }

    private void showCityPicker() {
        // Loads province data only while the lists are empty; later openings reuse the filled
        // lists.
        if (provinces.isEmpty()) ProvinceData.getInstance().getData(provinces, cities, districts);
        CityPickerDialog<DistrictInfo> picker = new CityPickerDialog<>();
        picker.title = getString(R.string.confirm_info_arrive_address_hint);
        picker.setData(provinces, cities, districts).listener = new CityPickerDialog.CitySelectListener() {
            @Override
            public void onDataSelect(int p, int c, int d) {
                DistrictInfo city = cities.get(p).get(c);
                DistrictInfo district = districts.get(p).get(c).get(d);
                // A district with an empty adcode is the "no limit" entry, so the city itself is
                // used and the district name is left blank.
                DistrictInfo at = TextUtils.isEmpty(district.getAdcode()) ? city : district; // 不限
                address.setProvince(provinces.get(p).getName());
                address.setCity(city.getName());
                address.setDistrict(at == district ? district.getName() : "");
                // The adcode comes from whichever level was chosen, city or district.
                address.setAdCode(at.getAdcode());
                // The center string is "longitude,latitude": the first part sets longitude and the
                // second latitude. An empty center keeps the previous coordinates.
                if (!TextUtils.isEmpty(at.getCenter())) {
                    String[] center = at.getCenter().split(",");
                    address.setLongitude(Double.parseDouble(center[0]));
                    address.setLatitude(Double.parseDouble(center[1]));
                }
                showCity();
            }

            @Override
            public void onHistorySelect(int index) {
            }
        };
        picker.show(getSupportFragmentManager(), "city");
    }

    /**
     * 须已选省市区, 返回所选地址
     */
    private void choose() {
        // An empty province blocks the result: the hint is toasted and the screen stays open.
        if (TextUtils.isEmpty(address.getProvince())) {
            showToast(getString(R.string.confirm_info_arrive_address_hint));
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("select_address", address));
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}
