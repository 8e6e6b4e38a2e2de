/*
 * Holds one job request row as a serializable bean extending JobRuquestVO. It links a job order, a
 * job list entry and a worker by id, and carries paired enterprise-side and user-side operation
 * flags, a pay flag, timestamps, and the display fields userName, headImg and requestNum. All
 * methods are plain getters and setters with no checks, so any int code is stored as given.
 * Because optCFlag and optMFlag have no initializer, a new instance reads 0 for both, the request
 * code, rather than -1.
 */
package com.briverex.Entity.model;

import com.briverex.Entity.model.jsp.JobRuquestVO;

import java.io.Serializable;

/**
 * 请求工作列表实体类
 *
 */
public class JobRequest extends JobRuquestVO implements Serializable {
	/** 动态ID */
    private String dsn;
    /** 招工ID */
    private String jobDsn;
    /** 入职列表ID */
    private String jobListDsn;
    /** Worker ID */
    private String workDsn;
    /** 支付标记(0:不可支付 1:可支付) */
    private int payFalg;
    /** 当前工作日期(只表示天) */
    private long jobDt;
    /** 操作标记(企业端)(-1：默认, 0：请求, 1:允许, 2：拒绝) */
    private int optCFlag;
    /** 操作标记(用户端)(-1：默认, 0：请求, 1:允许, 2：拒绝) */
    private int optMFlag;
    /** 操作ID */
    private String crtDsn;
    /** 更新操作ID */
    private String updDsn;
    /** 更新操作时间 */
    private long updDt;
    /** 操作时间 */
    private long crtDt;
    /** 保险购买ID */
    private String mmDsn;
    private String safeOrderDsn;
    
    /**
     * Defaults to 0 and is written only through setRequestNum; no field here updates it.
     */
    private int requestNum;
    
    private String userName;
    private String headImg;
    
    

    
    
	public int getRequestNum() {
		return requestNum;
	}
	public void setRequestNum(int requestNum) {
		this.requestNum = requestNum;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getHeadImg() {
		return headImg;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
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
	public String getJobListDsn() {
		return jobListDsn;
	}
	public void setJobListDsn(String jobListDsn) {
		this.jobListDsn = jobListDsn;
	}
	public String getWorkDsn() {
		return workDsn;
	}
	public void setWorkDsn(String workDsn) {
		this.workDsn = workDsn;
	}
	/**
	 * Defaults to 0, the not-payable code.
	 */
	public int getPayFalg() {
		return payFalg;
	}
	public void setPayFalg(int payFalg) {
		this.payFalg = payFalg;
	}
	/**
	 * Primitive long: an unset day reads as 0, and null cannot be passed in.
	 */
	public long getJobDt() {
		return jobDt;
	}
	public void setJobDt(long jobDt) {
		this.jobDt = jobDt;
	}
	/**
	 * Each side's flag is written independently; nothing here combines optCFlag and optMFlag into
	 * one state.
	 */
	public int getOptCFlag() {
		return optCFlag;
	}
	public void setOptCFlag(int optCFlag) {
		this.optCFlag = optCFlag;
	}
	public int getOptMFlag() {
		return optMFlag;
	}
	public void setOptMFlag(int optMFlag) {
		this.optMFlag = optMFlag;
	}
	public String getCrtDsn() {
		return crtDsn;
	}
	public void setCrtDsn(String crtDsn) {
		this.crtDsn = crtDsn;
	}
	public String getUpdDsn() {
		return updDsn;
	}
	public void setUpdDsn(String updDsn) {
		this.updDsn = updDsn;
	}
	public long getUpdDt() {
		return updDt;
	}
	public void setUpdDt(long updDt) {
		this.updDt = updDt;
	}
	public long getCrtDt() {
		return crtDt;
	}
	public void setCrtDt(long crtDt) {
		this.crtDt = crtDt;
	}
	public String getMmDsn() {
		return mmDsn;
	}
	public void setMmDsn(String mmDsn) {
		this.mmDsn = mmDsn;
	}
	public String getSafeOrderDsn() {
		return safeOrderDsn;
	}
	public void setSafeOrderDsn(String safeOrderDsn) {
		this.safeOrderDsn = safeOrderDsn;
	}
 
}
