/*
 * Recommender record that can serve as a picker row.
 */
package com.honeywell.greenhouse.common.model.entity;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 推荐人，选择器中显示（并填入）推荐码
 */
public class RecommenderEntity implements IPickerViewData {
    private long id;
    private String name = "";
    private String recommender_code = "";
    private String company_name = "";

    public RecommenderEntity() {
    }

    /**
     * Sets only id, code and company name; name keeps its empty default.
     */
    public RecommenderEntity(long id, String recommender_code, String company_name) {
        this.id = id;
        this.recommender_code = recommender_code;
        this.company_name = company_name;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public String getRecommender_code() { return recommender_code; }
    public String getCompany_name() { return company_name; }

    @Override
    public String getPickerViewText() {
        // The picker shows the recommendation code rather than the name, so choosing a row fills
        // in the code.
        return recommender_code;
    }
}
