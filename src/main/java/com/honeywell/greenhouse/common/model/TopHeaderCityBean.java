/*
 * Wraps a single text value; setTxt returns the same object so that calls can be chained.
 */
package com.honeywell.greenhouse.common.model;

public class TopHeaderCityBean {
    public TopHeaderCityBean(String txt) {
        this.txt = txt;
    }

    private String txt;

    public String getTxt() {
        return txt;
    }

    public TopHeaderCityBean setTxt(String txt) {
        this.txt = txt;
        return this;
    }
}
