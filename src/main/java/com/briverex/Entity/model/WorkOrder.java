/*
 * Mutable, serializable bean for one work order: its keys, a set of discu fields, quantity and
 * float money amounts, a payment flag and time, and create and update audit fields. Every getter
 * returns its field and every setter overwrites it with no validation or cross-field check, so
 * rules between fields must be kept by callers. Numbers start at 0 and strings at null until set.
 */
package com.briverex.Entity.model;

import com.briverex.Entity.model.jsp.WorkOrderVO;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or changing members can stop older serialized forms from loading.
 */
public class WorkOrder extends WorkOrderVO implements Serializable
{
    /** 工单单号 **/
    private String dsn;

    /** 工单类型1:撮合 2：顾问 **/
    private String jobDsn;

    private String ccDsn;

    /** 用户类型1:撮合用户 2：顾问用户 **/
    private int userType;

    /**
     * 中介dsn
     */
    private String mmDsn;

    private int discuFlag;

    private int discuState;

    /**
     * Start and end are plain longs with no ordering check, so an end before the start is stored
     * as is.
     */
    private long discuStartDt;

    private long discuEndDt;

    /**
     * discuAmt, like every money field here, is a float, so cent values such as 0.1 are held only
     * approximately.
     */
    private float discuAmt;

    private String discuDsn;
    /**
     * 数量
     */
    private int num;
    /**
     * 佣金
     */
    private float amt;
    /**
     * 已付佣金 工作人员转账后修改付款状态
     */
    private float paidAmt;
    /**
     * 保险
     */
    private float insAmt;
    /**
     * 应付中介：中介首次申请工单付保险
     */
    private float payAmt;
    /**
     * 财务支付标识：0 未支付（外放）1已支付2未支付（中转）3已支付
     */
    private int payFlag;
    /**
     * 付款时间
     */
    private long payDt;

    /**
     * 创建日期
     */
    private long crtDt;
    /**
     * 创建用户
     */
    private String crtDsn;

    /**
     * 上次更新时间
     */
    private long updDt;
    /**
     * 更新用户
     */
    private String updDsn;

    private String discuCausation;

    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public String getJobDsn() {
        return jobDsn;
    }

    public void setJobDsn(String jobDsn) {
        this.jobDsn = jobDsn;
    }

    public String getCcDsn() {
        return ccDsn;
    }

    public void setCcDsn(String ccDsn) {
        this.ccDsn = ccDsn;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getMmDsn() {
        return mmDsn;
    }

    public void setMmDsn(String mmDsn) {
        this.mmDsn = mmDsn;
    }

    public int getDiscuFlag() {
        return discuFlag;
    }

    public void setDiscuFlag(int discuFlag) {
        this.discuFlag = discuFlag;
    }

    public int getDiscuState() {
        return discuState;
    }

    public void setDiscuState(int discuState) {
        this.discuState = discuState;
    }

    public long getDiscuStartDt() {
        return discuStartDt;
    }

    public void setDiscuStartDt(long discuStartDt) {
        this.discuStartDt = discuStartDt;
    }

    public long getDiscuEndDt() {
        return discuEndDt;
    }

    public void setDiscuEndDt(long discuEndDt) {
        this.discuEndDt = discuEndDt;
    }

    public float getDiscuAmt() {
        return discuAmt;
    }

    public void setDiscuAmt(float discuAmt) {
        this.discuAmt = discuAmt;
    }

    public String getDiscuDsn() {
        return discuDsn;
    }

    public void setDiscuDsn(String discuDsn) {
        this.discuDsn = discuDsn;
    }

    public int getNum() {
        return num;
    }

    /**
     * Accepts zero or negative counts without complaint.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public float getAmt() {
        return amt;
    }

    public void setAmt(float amt) {
        this.amt = amt;
    }

    public float getPaidAmt() {
        return paidAmt;
    }

    /**
     * Nothing ties paidAmt to amt, so a paid total above the commission is stored as given.
     */
    public void setPaidAmt(float paidAmt) {
        this.paidAmt = paidAmt;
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

    public int getPayFlag() {
        return payFlag;
    }

    /**
     * Any int is stored, and values outside the 0 to 3 codes listed on the field are not rejected.
     * By that list, 0 and 2 mean unpaid and 1 and 3 mean paid.
     */
    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }

    public long getPayDt() {
        return payDt;
    }

    /**
     * payDt stays 0 until set, and nothing here links it to payFlag.
     */
    public void setPayDt(long payDt) {
        this.payDt = payDt;
    }

    public long getCrtDt() {
        return crtDt;
    }

    public void setCrtDt(long crtDt) {
        this.crtDt = crtDt;
    }

    public String getCrtDsn() {
        return crtDsn;
    }

    public void setCrtDsn(String crtDsn) {
        this.crtDsn = crtDsn;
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

    public String getDiscuCausation() {
        return discuCausation;
    }

    /**
     * discuCausation is free text, and both null and empty strings are stored unchanged.
     */
    public void setDiscuCausation(String discuCausation) {
        this.discuCausation = discuCausation;
    }

}
