/*
 * Holds one stored signature: a record id, a signature id and the image as Base64 text, plus a
 * selection flag used only for display.
 */
package com.honeywell.greenhouse.common.model;

/**
 * 电子签名信息（电子签名，人车合同签名）
 */
public class SignatureEntity {

    /**
     * id : 1
     * signature_id : 12
     * signature_img_base64 : aPOIlU4JpO3w...bdd1EJggCr4n
     */

    private int id;
    private int signature_id;
    /**
     * Starts as an empty string rather than null, so it can be read before any value is set
     * without a null check.
     */
    private String signature_img_base64 = "";

    /**
     * The entity does not clear other selections; keeping only one item selected is up to whoever
     * calls setSelected.
     */
    private boolean isSelected;//用于页面展示，是否选中（唯一，只可为一个选中后提交）

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSignature_id() {
        return signature_id;
    }

    public void setSignature_id(int signature_id) {
        this.signature_id = signature_id;
    }

    public String getSignature_img_base64() {
        return signature_img_base64;
    }

    public void setSignature_img_base64(String signature_img_base64) {
        this.signature_img_base64 = signature_img_base64;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
