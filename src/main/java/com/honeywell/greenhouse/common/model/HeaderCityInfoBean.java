/*
 * Header entry for an index-bar city list. It carries a list of cities and a suspension tag, and
 * overrides the base bean so that it is not converted to pinyin and has no target text.
 */
package com.honeywell.greenhouse.common.model;

import com.honeywell.greenhouse.common.ui.indexBar.bean.IndexBarBaseBean;

import java.util.List;

/**
 * IndexBar作为头部的实体
 */

public class HeaderCityInfoBean extends IndexBarBaseBean {

    private List<CityInfoBean> cityList;
    private String suspensionTag;

    public HeaderCityInfoBean(){
    }

    /**
     * Sets the header through the inherited setBaseIndexTag and sets the inherited
     * isShouSuspension flag to false; the no-argument constructor changes neither.
     */
    public HeaderCityInfoBean(List<CityInfoBean> cityList, String suspensionTag, String header)
    {
        this.cityList = cityList;
        this.suspensionTag = suspensionTag;
        setBaseIndexTag(header);
        isShouSuspension = false;
    }

    public List<CityInfoBean> getCityList() {
        return cityList;
    }

    /**
     * Returns this, so the setters can be chained, as in new
     * HeaderCityInfoBean().setCityList(list).setSuspensionTag(tag).
     */
    public HeaderCityInfoBean setCityList(List<CityInfoBean> cityList) {
        this.cityList = cityList;
        return this;
    }

    public HeaderCityInfoBean setSuspensionTag(String suspensionTag) {
        this.suspensionTag = suspensionTag;
        return this;
    }

    @Override
    public String getTarget() {
        // Always returns null, since a header has no target text of its own.
        return null;
    }

    @Override
    public boolean isNeedToPinyin() {
        return false;
    }

    @Override
    public String getSuspensionTag() {
        return suspensionTag;
    }
}
