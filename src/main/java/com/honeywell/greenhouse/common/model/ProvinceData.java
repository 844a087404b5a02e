/*
 * Loads a province, city and district tree from a JSON file, or from the bundled city.json asset
 * when the file is absent, and flattens it into parallel lists in which cities.get(i) and
 * areas.get(i) belong to provinces.get(i). A lazily built singleton parses the source twice at
 * construction. The first pass adds common_no_limit entries at district level and builds a
 * province-city list. The second pass also adds common_no_limit entries at city level. The getData
 * methods copy these cached lists into the caller's lists, while getDataWithoutLimit reparses the
 * source on every call.
 */
package com.honeywell.greenhouse.common.model;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.constant.NormalConst;
import com.honeywell.greenhouse.common.utils.AppContext;
import com.honeywell.greenhouse.common.utils.CloseUtils;
import com.honeywell.greenhouse.common.utils.FileUtils;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ProvinceData {

    private static ProvinceData instance;

    /**
     * Synchronized so that concurrent first callers share a single build; each rebuild reads and
     * parses the source twice.
     */
    public static synchronized ProvinceData getInstance() {
        if (null == instance || instance.mProvinces.isEmpty()) // 城市列表文件尚未写入时, 下次再读
            instance = new ProvinceData();
        return instance;
    }

    private List<DistrictInfo> mProvinces = new ArrayList<>();//省级别
    /**
     * Parallel lists: index i of mCities and mAreas, and of mNoLimitCities and mNoLimitAreas,
     * belongs to the province at index i.
     */
    private List<List<DistrictInfo>> mCities = new ArrayList<>();//市级别
    private List<List<DistrictInfo>> mNoLimitCities = new ArrayList<>();//市级别补充：无限制
    private List<List<List<DistrictInfo>>> mAreas = new ArrayList<>();//区级别
    /**
     * One entry per real city across all provinces, in source order; only the first constructor
     * pass fills it.
     */
    private List<CityInfoBean> mCityInfoList = new ArrayList<>();//城市列表（省-市）
    private List<List<List<DistrictInfo>>> mNoLimitAreas = new ArrayList<>();//区级别补充：无限制

    private ProvinceData() {
        getProvinceData(NormalConst.CITY_LIST_PATH, mProvinces, mCities, mAreas, mCityInfoList, true);
        // getProvinceData appends to provinces and walks its whole length, so without this clear
        // the second pass would see every province twice and build duplicated city and area lists.
        mProvinces.clear();
        getProvinceData(NormalConst.CITY_LIST_PATH, mProvinces, mNoLimitCities, mNoLimitAreas, null, true);
        // processCity must run after the second pass, because it edits mNoLimitCities and
        // mNoLimitAreas by shared index.
        processCity();
    }

    /**
     * 获取省市区三级数据，区级别包含“无限制”
     *
     * @param provinces 省级别
     * @param cities    市级别
     * @param areas     区级别
     * @return boolean
     */
    public boolean getData(@NonNull List<DistrictInfo> provinces,
                           @NonNull List<List<DistrictInfo>> cities,
                           @NonNull List<List<List<DistrictInfo>>> areas) {
        // Only the outer lists are new; the inner city and area lists and the DistrictInfo objects
        // are the cached ones, so changing them alters what later callers receive. The result is
        // true even when the cache is empty.
        provinces.clear();
        cities.clear();
        areas.clear();
        provinces.addAll(mProvinces);
        cities.addAll(mCities);
        areas.addAll(mAreas);
        return true;
    }

    /**
     * 获取省市区三级数据，靠前的为国家级别包含“不限”,市级及级别及以下均包含“无限制”
     *
     * @param provinces 省级别
     * @param cities    市级别
     * @param areas     区级别
     * @return boolean
     */
    public boolean getDataWithNation(@NonNull List<DistrictInfo> provinces,
                                     @NonNull List<List<DistrictInfo>> cities,
                                     @NonNull List<List<List<DistrictInfo>>> areas) {
        provinces.clear();
        cities.clear();
        areas.clear();
        // Index 0 becomes a nation-wide entry whose city list and area list each hold one empty
        // DistrictInfo, which keeps the three lists aligned and shifts every cached province to
        // index i+1.
        DistrictInfo noLimit = new DistrictInfo();
        noLimit.setName(AppContext.getInstance().getString(R.string.common_nation));
        provinces.add(noLimit);
        provinces.addAll(mProvinces);
        List<DistrictInfo> city = new ArrayList<>();
        city.add(new DistrictInfo());
        cities.add(city);
        cities.addAll(mNoLimitCities);
        List<DistrictInfo> area = new ArrayList<>();
        area.add(new DistrictInfo());
        List<List<DistrictInfo>> areaLists = new ArrayList<>();
        areaLists.add(area);
        areas.add(areaLists);
        areas.addAll(mNoLimitAreas);
        return true;
    }

    /**
     * 获取省市区三级数据， 均不包含“无限制”
     *
     * @param provinces 省级别
     * @param cities    市级别
     * @param areas     区级别
     * @return boolean
     */
    public boolean getDataWithoutLimit(@NonNull List<DistrictInfo> provinces,
                                       @NonNull List<List<DistrictInfo>> cities,
                                       @NonNull List<List<List<DistrictInfo>>> areas) {
        // Clearing matters because getProvinceData appends and iterates over the whole list.
        // Everything is built fresh with isAll false, so no common_no_limit entries appear and
        // nothing is shared with the cache.
        provinces.clear();
        cities.clear();
        areas.clear();
        return getProvinceData(NormalConst.CITY_LIST_PATH, provinces, cities, areas, null, false);
    }

    /**
     * 获取省-市三级数据
     *
     * @param provinces 省级别
     * @param cities    市级别
     * @param areas     区级别
     */
    public boolean getProvinceData(String path, List<DistrictInfo> provinces,
                                   List<List<DistrictInfo>> cities,
                                   List<List<List<DistrictInfo>>> areas,
                                   List<CityInfoBean> cityInfoBeans,
                                   boolean isAll) {
        // Returns false, leaving all lists untouched, when the source can't be read, is empty, or
        // parses to no provinces.
        String json = getJson(path);
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        List<DistrictInfo> data = parseProvinceData(json);
        if (null == data || data.isEmpty()) {
            return false;
        }
        provinces.addAll(data);
        // Iterates over everything in provinces, including entries held before the call, which is
        // why callers clear it first.
        for (int i = 0; i < provinces.size(); i++) {
            List<DistrictInfo> city = new ArrayList<>();
            List<List<DistrictInfo>> areaList = new ArrayList<>();
            int size = provinces.get(i).getDistricts().size();
            // A province without cities still gets a city list and an area list holding one empty
            // DistrictInfo each, so its indices stay aligned with the others.
            if (size == 0) {
                DistrictInfo cityItem = new DistrictInfo();
                List<DistrictInfo> area1 = new ArrayList<>();
                area1.add(new DistrictInfo());
                city.add(cityItem);
                areaList.add(area1);
            }
            for (int j = 0; j < size; j++) {
                DistrictInfo cityItem = provinces.get(i).getDistricts().get(j);
                city.add(cityItem);
                List<DistrictInfo> area = new ArrayList<>();
                // A city without districts gets one empty DistrictInfo; otherwise isAll prepends a
                // common_no_limit entry, so districts d1 and d2 with isAll true yield [no limit,
                // d1, d2].
                if (provinces.get(i).getDistricts().get(j).getDistricts() == null
                        || provinces.get(i).getDistricts().get(j).getDistricts().isEmpty()) {
                    area.add(new DistrictInfo());
                } else {
                    int areaSize = provinces.get(i).getDistricts().get(j).getDistricts().size();
                    if (isAll) {
                        DistrictInfo noLimit = new DistrictInfo();
                        noLimit.setName(AppContext.getInstance().getString(R.string.common_no_limit));
                        area.add(noLimit);
                    }
                    for (int k = 0; k < areaSize; k++) {
                        DistrictInfo areaItem = provinces.get(i).getDistricts().get(j).getDistricts().get(k);
                        area.add(areaItem);
                    }
                }
                areaList.add(area);

                // Placeholders for provinces without cities never reach this point, so the list
                // holds only real cities.
                if (null != cityInfoBeans) {
                    CityInfoBean info = new CityInfoBean(
                            provinces.get(i).getName(),
                            cityItem.getName(),
                            cityItem.getAdcode()
                    );
                    cityInfoBeans.add(info);
                }
            }
            cities.add(city);
            areas.add(areaList);
        }
        return true;
    }

    /**
     * 处理市级别通用的无限制
     */
    private void processCity() {
        // Only provinces with more than one city get a common_no_limit city at index 0, plus an
        // area list holding just a common_no_limit entry at index 0 of mNoLimitAreas. For example,
        // cities [c1, c2] with areas [[no limit, d1], [empty]] become [no limit, c1, c2] and [[no
        // limit], [no limit, d1], [empty]]. A province with one city, or with only the
        // placeholder, stays as it is.
        int listSize = mNoLimitCities.size();
        for (int i = 0; i < listSize; i++) {
            List<DistrictInfo> list = mNoLimitCities.get(i);
            if (list.size() > 1) {
                DistrictInfo noLimit = new DistrictInfo();
                noLimit.setName(AppContext.getInstance().getString(R.string.common_no_limit));
                list.add(0, noLimit);
                List<List<DistrictInfo>> areaList = mNoLimitAreas.get(i);
                List<DistrictInfo> areaInfo = new ArrayList<>();
                DistrictInfo areaNoLimit = new DistrictInfo();
                areaNoLimit.setName(AppContext.getInstance().getString(R.string.common_no_limit));
                areaInfo.add(areaNoLimit);
                areaList.add(0, areaInfo);
            }
        }
    }

    /**
     * Each array element is turned back into JSON text and mapped by Gson onto DistrictInfo, whose
     * nested districts supply the city and area levels. Malformed JSON is logged and yields null,
     * which getProvinceData reports as false.
     */
    private List<DistrictInfo> parseProvinceData(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<DistrictInfo> data = new ArrayList<>();
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                DistrictInfo cityInfo = gson.fromJson(jsonArray.optJSONObject(i).toString(),
                        DistrictInfo.class);
                data.add(cityInfo);
            }
            return data;
        } catch (JSONException e) {
            Logger.d(e);
        }
        return null;
    }

    // Reads the city list file if present, otherwise falls back to the bundled asset
    private String getJson(String path) {
        String json;
        File file = new File(path);
        if (!file.exists()) {
            json = getJsonFromAssets();
        } else {
            json = FileUtils.readFile(path);
        }
        return json;
    }

    /**
     * 获取城市列表
     */
    public boolean getCityInfoList(List<CityInfoBean> cityListBeans) {
        // Copies the province-city entries built by the first constructor pass; the CityInfoBean
        // objects themselves are shared with the cache.
        cityListBeans.clear();
        cityListBeans.addAll(mCityInfoList);
        return true;
    }

    private String getJsonFromAssets() {
        String json;
        // Lines are rejoined with the platform separator, and the delete below strips the one
        // appended after the last line. An IOException is logged and gives null, and the reader is
        // closed in every case.
        String lineBreak = System.getProperty("line.separator");
        BufferedReader bf = null;
        try {
            StringBuilder sb = new StringBuilder();
            bf = new BufferedReader(
                    new InputStreamReader(AppContext.getInstance().getAssets().open("city.json")));
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
                sb.append(lineBreak);
            }
            sb.delete(sb.length() - lineBreak.length(), sb.length());
            json = sb.toString();
        } catch (IOException e) {
            Logger.d(e);
            json = null;
        } finally {
            CloseUtils.closeQuietly(bf);
        }
        return json;
    }
}
