/*
 * Mutable bean for one financial flow record: a string key, a user-type key and a work-order-type
 * key, seven float amounts and a creation time. Each getter returns its field and each setter
 * overwrites it with no check, so ranges and signs are left to callers.
 */
package com.briverex.Entity.model;

/**
 * 财务流转关系表
 */
public class TransActionFlaow {
    /**主键**/
    private String dsn;
    /**用户类型**/
    private String userDsn;
    /**工单类型**/
    private String jobDsn;
    /**费用计算方式**/
    private float ccPaySalary;
    /**保险计算方式**/
    private float ccPayIns;
    /**费用计算方式**/
    private float ccRtnSalary;
    /**保险计算方式**/
    private float ccRtnIns;
    /**
     * The three mm amounts, like the cc ones, default to 0.0 when never set, so an unset amount
     * reads the same as a real zero.
     */
    private float mmPayIns;
    private float mmRtnIns;
    private float mmGetSalary;
    /**创建时间**/
    private long crtDt;

    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public String getUserDsn() {
        return userDsn;
    }

    public void setUserDsn(String userDsn) {
        this.userDsn = userDsn;
    }

    public String getJobDsn() {
        return jobDsn;
    }

    public void setJobDsn(String jobDsn) {
        this.jobDsn = jobDsn;
    }

    /**
     * Amounts are float, with about seven significant digits: 1234567.89 is stored as 1234567.875
     * and prints as 1234567.9.
     */
    public float getCcPaySalary() {
        return ccPaySalary;
    }

    public void setCcPaySalary(float ccPaySalary) {
        this.ccPaySalary = ccPaySalary;
    }

    public float getCcPayIns() {
        return ccPayIns;
    }

    public void setCcPayIns(float ccPayIns) {
        this.ccPayIns = ccPayIns;
    }

    public float getCcRtnSalary() {
        return ccRtnSalary;
    }

    public void setCcRtnSalary(float ccRtnSalary) {
        this.ccRtnSalary = ccRtnSalary;
    }

    public float getCcRtnIns() {
        return ccRtnIns;
    }

    public void setCcRtnIns(float ccRtnIns) {
        this.ccRtnIns = ccRtnIns;
    }

    public float getMmPayIns() {
        return mmPayIns;
    }

    public void setMmPayIns(float mmPayIns) {
        this.mmPayIns = mmPayIns;
    }

    public float getMmRtnIns() {
        return mmRtnIns;
    }

    public void setMmRtnIns(float mmRtnIns) {
        this.mmRtnIns = mmRtnIns;
    }

    public float getMmGetSalary() {
        return mmGetSalary;
    }

    public void setMmGetSalary(float mmGetSalary) {
        this.mmGetSalary = mmGetSalary;
    }

    /**
     * Creation time is a long that stays 0 until setCrtDt is called.
     */
    public long getCrtDt() {
        return crtDt;
    }

    public void setCrtDt(long crtDt) {
        this.crtDt = crtDt;
    }
}
