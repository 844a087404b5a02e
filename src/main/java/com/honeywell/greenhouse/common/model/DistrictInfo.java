/*
 * A node in a tree of administrative areas, from province to city to district. Both the picker and
 * the view text providers display its name. Child areas sit in `districts`, which is an empty list
 * for leaves.
 */
package com.honeywell.greenhouse.common.model;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.honeywell.greenhouse.common.component.city.ViewTextProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 行政区划（省、市、区），districts 为下一级
 */
public class DistrictInfo implements IPickerViewData, ViewTextProvider {
    private String name = "";
    private String adcode = "";
    /**
     * Stored as a single "longitude,latitude" string.
     */
    private String center = ""; // "经度,纬度"
    private List<DistrictInfo> districts = new ArrayList<>();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAdcode() { return adcode; }
    public String getCenter() { return center; }
    public List<DistrictInfo> getDistricts() { return districts; }

    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String getViewText() {
        return name;
    }
}
