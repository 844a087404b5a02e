/*
 * Describes one store goods item, holding a title (titls), a status code, a credit_points value, a
 * picture id and a type. It is built in one constructor call and held as plain mutable fields with
 * no validation.
 */
package com.honeywell.greenhouse.common.model.entity;

public class StoreGoodsItemEntity {

    private String titls;
    private int goodStatus;
    /**
     * Plain int with no bounds check; zero and negative values are stored as given.
     */
    private int credit_points;
    private int picId;
    private int type;

    /**
     * Arguments are stored in parameter order without checks. Four of them are ints, so swapping
     * two positions compiles silently and stores the values in the wrong fields.
     */
    public StoreGoodsItemEntity(String titls, int goodStatus, int credit_points, int picId, int type) {
        this.titls = titls;
        this.goodStatus = goodStatus;
        this.credit_points = credit_points;
        this.picId = picId;
        this.type = type;
    }

    public String getTitls() {
        return titls;
    }

    public void setTitls(String titls) {
        this.titls = titls;
    }

    public int getGoodStatus() {
        return goodStatus;
    }

    public void setGoodStatus(int goodStatus) {
        this.goodStatus = goodStatus;
    }

    public int getCredit_points() {
        return credit_points;
    }

    public void setCredit_points(int credit_points) {
        this.credit_points = credit_points;
    }

    public int getPicId() {
        return picId;
    }

    public void setPicId(int picId) {
        this.picId = picId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


}
