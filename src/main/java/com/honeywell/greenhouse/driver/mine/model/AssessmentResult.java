/*
 * Result of the assessment check: whether the driver must sign, and the page to open for it.
 */
package com.honeywell.greenhouse.driver.mine.model;

/**
 * 考核检查结果: 需要签署考核时打开sign_page
 */
public class AssessmentResult {
    private boolean need_sign_assessment;
    private String sign_page;

    public boolean getNeed_sign_assessment() { return need_sign_assessment; }
    public String getSign_page() { return sign_page; }
}
