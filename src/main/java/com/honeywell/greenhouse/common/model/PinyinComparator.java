/*
 * Orders CountryInfo entries by sort letter: "@" comes before every other letter, "#" after every
 * other letter, and the rest follow String order.
 */
package com.honeywell.greenhouse.common.model;

import java.util.Comparator;

/**
 * <用来匹配A-Z的排序>
 */
public class PinyinComparator implements Comparator<CountryInfo> {

    @Override
    public int compare(CountryInfo lhs, CountryInfo rhs) {
        // The checks run in order, so "@" against "A" gives -1, "#" against "Z" gives 1, and "#"
        // against "#" gives 0.
        if (("@".equals(lhs.getSortLetters()) || "#".equals(lhs.getSortLetters()))
                && lhs.getSortLetters().equals(rhs.getSortLetters())) {
            return 0;
        } else if ("@".equals(lhs.getSortLetters())
                || "#".equals(rhs.getSortLetters())) {
            return -1;
        } else if ("#".equals(lhs.getSortLetters())
                || "@".equals(rhs.getSortLetters())) {
            return 1;
        } else {
            return lhs.getSortLetters().compareTo(rhs.getSortLetters());
        }
    }
}
