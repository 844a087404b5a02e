// Stand-in for AMap's SDK: an input-tips query (keyword in a city).
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword, city;

    public InputtipsQuery(String keyword, String city) { this.keyword = keyword; this.city = city; }

    /**
     * Ignored here; AMap keeps tips to the city.
     */
    public void setCityLimit(boolean limit) {}
    public void setType(String type) {}
}
