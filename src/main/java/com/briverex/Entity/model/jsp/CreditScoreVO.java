/*
 * Carries two average credit scores as strings, one for an individual and one for an enterprise.
 * Each has a plain getter and setter and stays null until set.
 */
package com.briverex.Entity.model.jsp;

public class CreditScoreVO {
    /**
     * 个人
     */
    private String assessMAverage;

    public String getAssessMAverage() {
        return assessMAverage;
    }

    public void setAssessMAverage(String assessMAverage) {
        this.assessMAverage = assessMAverage;
    }

    /**
     * 企业分数
     */
    private String assessCAverage;

    public String getAssessCAverage() {
        return assessCAverage;
    }

    public void setAssessCAverage(String assessCAverage) {
        this.assessCAverage = assessCAverage;
    }
}
