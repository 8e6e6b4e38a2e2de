/*
 * Serializable job entry that ties a user key to a job key. It holds start and end dates and
 * times, a num, a salartType, five float amounts and five int counters, plus the shared key,
 * creator, updater and time fields. Every method is a plain getter or setter. Nothing computes an
 * amount from price and num or keeps the counters consistent, so each value is only what was last
 * set.
 */
package com.briverex.Entity.model;

import java.io.Serializable;

public class JobList implements Serializable {
    private String userDsn;
    private String jobDsn;
    /**
     * Start and end are each split into a long date field and a separate int time field.
     */
    private long startDt;
    private int startTm;
    private long endDt;
    private int endTm;
    private int num;
    private int salartType;
    /**
     * The money fields are float, so a value such as 0.1 is not exact and sums may drift by small
     * rounding errors.
     */
    private float price;
    private float insPrice;
    private float amt;
    private float insAmt;
    private float payAmt;
    /**
     * These five counters default to 0 and change only through their setters.
     */
    private int requestNum;
    private int ccAgreementNum;
    private int beingPayNum;
    private int postNum;
    private int ccOnfirmNum;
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

    public long getStartDt() {
        return startDt;
    }

    public void setStartDt(long startDt) {
        this.startDt = startDt;
    }

    /**
     * The field is int but the getter returns long, so the stored value is widened: 900 set
     * through setStartTm reads back as 900L.
     */
    public long getStartTm() {
        return startTm;
    }

    public void setStartTm(int startTm) {
        this.startTm = startTm;
    }

    public long getEndDt() {
        return endDt;
    }

    public void setEndDt(long endDt) {
        this.endDt = endDt;
    }

    /**
     * Uses the same int-to-long widening as getStartTm.
     */
    public long getEndTm() {
        return endTm;
    }

    public void setEndTm(int endTm) {
        this.endTm = endTm;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSalartType() {
        return salartType;
    }

    public void setSalartType(int salartType) {
        this.salartType = salartType;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getInsPrice() {
        return insPrice;
    }

    public void setInsPrice(float insPrice) {
        this.insPrice = insPrice;
    }

    public float getAmt() {
        return amt;
    }

    public void setAmt(float amt) {
        this.amt = amt;
    }

    public float getInsAmt() {
        return insAmt;
    }

    public void setInsAmt(float insAmt) {
        this.insAmt = insAmt;
    }

    public float getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(float payAmt) {
        this.payAmt = payAmt;
    }

    /**
     * Accessors for the key, creator, updater and time fields declared at the end of the class.
     */
    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public String getCrtDsn() {
        return crtDsn;
    }

    public void setCrtDsn(String crtDsn) {
        this.crtDsn = crtDsn;
    }

    /**
     * The primitive long times read as 0 when unset.
     */
    public long getCrtDt() {
        return crtDt;
    }

    public void setCrtDt(long crtDt) {
        this.crtDt = crtDt;
    }

    public long getUpdDt() {
        return updDt;
    }

    public void setUpdDt(long updDt) {
        this.updDt = updDt;
    }

    public String getUpdDsn() {
        return updDsn;
    }

    public void setUpdDsn(String updDsn) {
        this.updDsn = updDsn;
    }
    public int getRequestNum() {
        return requestNum;
    }

    public void setRequestNum(int requestNum) {
        this.requestNum = requestNum;
    }

    public int getCcAgreementNum() {
        return ccAgreementNum;
    }

    public void setCcAgreementNum(int ccAgreementNum) {
        this.ccAgreementNum = ccAgreementNum;
    }

    public int getBeingPayNum() {
        return beingPayNum;
    }

    public void setBeingPayNum(int beingPayNum) {
        this.beingPayNum = beingPayNum;
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public int getCcOnfirmNum() {
        return ccOnfirmNum;
    }

    public void setCcOnfirmNum(int ccOnfirmNum) {
        this.ccOnfirmNum = ccOnfirmNum;
    }

    /**
     * 主键
     */
    private String dsn;

    /**
     * 创建人用户的主键
     */
    private String crtDsn;

    /**
     * 创建时间
     */
    private long crtDt;

    /**
     * 更新时间
     */
    private long updDt;

    /**
     * 更新用户的主键
     */
    private String updDsn;


}
