/*
 * Holds a country name with its dialing code and the letter used to sort it. It cannot be changed
 * after construction.
 */
package com.honeywell.greenhouse.common.model;

/**
 * 国家及其电话区号，sortLetters 为排序用的首字母
 */
public class CountryInfo {
    private String name;
    private String code;
    private String sortLetters;

    public CountryInfo(String name, String code, String sortLetters) {
        this.name = name;
        this.code = code;
        this.sortLetters = sortLetters;
    }

    public String getName() { return name; }
    public String getCode() { return code; }
    public String getSortLetters() { return sortLetters; }
}
