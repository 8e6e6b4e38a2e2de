/*
 * Holds one job posting as a mutable, serializable bean layered on JobOrderVO. It carries
 * identifiers, coded states, money amounts, timestamps, contact and map data, plus display fields
 * such as userName, head and count. Every method is a plain getter or setter that reads or
 * overwrites a single field with no validation, so any int code or negative amount is stored as
 * given and calls may come in any order. Unset int and float fields read back as 0; for the coded
 * fields that is the first listed state, for example payFlag 0 for unpaid and jobState 0 for
 * recruiting. The start, end and update times are primitive long fields exposed through boxed Long
 * accessors.
 */
package com.briverex.Entity.model;

import com.briverex.Entity.model.jsp.JobOrderVO;

import java.io.Serializable;

/**
 * 招工列表信息存储实体类
 *
 */
public class JobOrder extends JobOrderVO implements Serializable {
	
	/** 招工列表课题 */
    private String jobOrderTitle;
	/** 动环境ID */
    private String dsn;
	/** 支付ID */
    private String payDsn;
	/** 用户ID */
    private String userDsn;
	/** 身份验证ID */
    private String authDsn;
	/** 用户类型(0:企业，1:自有)) */
    private int userType;
	/** 工资类型（0:日工资，1:月工资 */
    private int salartyType;
	/** 人数 */
    private int num;
	/** 工作面积 */
    private int area;
	/** 招工时间（0:今天，1:明天） */
    private int jobDtType;
	/** 是否支付(0:未支付，1:支付) */
    private int payFlag;
	/** 年 */
    private String jobDt;
	/** 联系电话 */
    private String tel;
	/** 用户姓名 */
    private String userName;
	/** 头像 */
    private String head;
	/** 时间类型判定值 */
    private int dateNum;
    /**
     * Contact phone and contact person are kept apart from tel and userName; each has its own
     * accessors and nothing here copies one into the other.
     */
    private String jobTel;
    private String jobContacts;
	/** 招工编号 */
    private String jobDsn;
	/** 施工项目 */
    private String jobName;
	/** 招工名称 */
    private String jobTitle;
	/** 招工类型 */
    private String jobType;
	/** 待遇 */
    private float price;
	/** 工作地点 */
    private String jobPlace;
	/** 工作内容 */
    private String jobDescription;
	/** 课题价 */
    private float amt;
	/** 平台服务费 */
    private float insPrice;
	/** 平台手续费 */
    private float insAmt;
	/** 支付金额 */
    private float payAmt;
	/** 发放金额]	 */
    private float rtnAmt;
	/** 服务费返还金额)	 */
    private float rtninsAmt;
	/** 审核状态(0:审核中，1:审核完成) */
    private int authState;
	/** 工作开始时间 */
    private long startDt;
	/** 工作结束时间 */
    private long endDt;
	/** 操作者ID */
    private String crtDsn;
	/** 更新操作者ID */
    private String updDsn;
	/** 操作时间 */
    private long crtDt;
	/** 更新操作时间 */
    private long updDt;
	/** 招工状态（0:招工中,1:招工完成,2.工作进行中） */
    private int jobState;
    /**
     * Plain int values separate from the long startDt and endDt fields; nothing in this class
     * keeps the two pairs in step.
     */
    private int startTime;
    private int endTime;
    /**
     * Coordinates are held as text, so any parsing to numbers and any range check happen outside
     * this class.
     */
    private String mapLongitude;
    private String mapLatitude;
    private String name;
    /**
     * These flags are Strings here, so an unset value reads back as null rather than as a numeric
     * default.
     */
    private String loginMFlag;
    private String loginCFlag;
    private String payCFlag;
    private String discuFlag;
    private String discuState;
    
    private String orDsn; 

    /**
     * Defaults to 0 and is set only through setCount, with no link to num or any other field.
     */
    private int count;
    
    
	public String getJobDsn() {
		return jobDsn;
	}
	public void setJobDsn(String jobDsn) {
		this.jobDsn = jobDsn;
	}
	public int getStartTime() {
		return startTime;
	}
	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}
	public int getEndTime() {
		return endTime;
	}
	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}
	public String getDiscuFlag() {
		return discuFlag;
	}
	public void setDiscuFlag(String discuFlag) {
		this.discuFlag = discuFlag;
	}
	public String getDiscuState() {
		return discuState;
	}
	public void setDiscuState(String discuState) {
		this.discuState = discuState;
	}
	public String getOrDsn() {
		return orDsn;
	}
	public void setOrDsn(String orDsn) {
		this.orDsn = orDsn;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getLoginMFlag() {
		return loginMFlag;
	}
	public void setLoginMFlag(String loginMFlag) {
		this.loginMFlag = loginMFlag;
	}
	public String getLoginCFlag() {
		return loginCFlag;
	}
	public void setLoginCFlag(String loginCFlag) {
		this.loginCFlag = loginCFlag;
	}
	public String getPayCFlag() {
		return payCFlag;
	}
	public void setPayCFlag(String payCFlag) {
		this.payCFlag = payCFlag;
	}
	public String getJobDt() {
		return jobDt;
	}
	public void setJobDt(String jobDt) {
		this.jobDt = jobDt;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getHead() {
		return head;
	}
	public void setHead(String head) {
		this.head = head;
	}
	public int getDateNum() {
		return dateNum;
	}
	public void setDateNum(int dateNum) {
		this.dateNum = dateNum;
	}
	public String getJobTel() {
		return jobTel;
	}
	public void setJobTel(String jobTel) {
		this.jobTel = jobTel;
	}
	public String getJobContacts() {
		return jobContacts;
	}
	public void setJobContacts(String jobContacts) {
		this.jobContacts = jobContacts;
	}
	/**
	 * This long overload sits beside setUpdDt(Long): a primitive argument selects this one
	 * directly, while a boxed Long argument selects the other, and both write the same field.
	 */
	public void setUpdDt(long updDt) {
		this.updDt = updDt;
	}
	/**
	 * Same overload pattern as setUpdDt; this primitive form cannot receive null.
	 */
	public void setStartDt(long startDt) {
		this.startDt = startDt;
	}
	public void setEndDt(long endDt) {
		this.endDt = endDt;
	}
	public String getJobOrderTitle() {
		return jobOrderTitle;
	}
	public void setJobOrderTitle(String jobOrderTitle) {
		this.jobOrderTitle = jobOrderTitle;
	}
	public String getDsn() {
		return dsn;
	}
	public void setDsn(String dsn) {
		this.dsn = dsn;
	}
	public String getPayDsn() {
		return payDsn;
	}
	public void setPayDsn(String payDsn) {
		this.payDsn = payDsn;
	}
	public String getUserDsn() {
		return userDsn;
	}
	public void setUserDsn(String userDsn) {
		this.userDsn = userDsn;
	}
	public String getAuthDsn() {
		return authDsn;
	}
	public void setAuthDsn(String authDsn) {
		this.authDsn = authDsn;
	}
	public int getUserType() {
		return userType;
	}
	public void setUserType(int userType) {
		this.userType = userType;
	}
	public int getSalartyType() {
		return salartyType;
	}
	public void setSalartyType(int salartyType) {
		this.salartyType = salartyType;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public int getArea() {
		return area;
	}
	public void setArea(int area) {
		this.area = area;
	}
	public int getJobDtType() {
		return jobDtType;
	}
	public void setJobDtType(int jobDtType) {
		this.jobDtType = jobDtType;
	}
	/**
	 * Defaults to 0, the unpaid code; the setter does not check the value against the listed 0 and
	 * 1.
	 */
	public int getPayFlag() {
		return payFlag;
	}
	public void setPayFlag(int payFlag) {
		this.payFlag = payFlag;
	}
	public String getJobName() {
		return jobName;
	}
	public void setJobName(String jobName) {
		this.jobName = jobName;
	}
	public String getJobTitle() {
		return jobTitle;
	}
	public void setJobTitle(String jobTitle) {
		this.jobTitle = jobTitle;
	}
	public String getJobType() {
		return jobType;
	}
	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
	/**
	 * Money fields such as price and amt use float, which keeps about seven significant digits in
	 * binary, so for example 123456.78f is stored as 123456.78125.
	 */
	public float getPrice() {
		return price;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	public String getJobPlace() {
		return jobPlace;
	}
	public void setJobPlace(String jobPlace) {
		this.jobPlace = jobPlace;
	}
	public String getJobDescription() {
		return jobDescription;
	}
	public void setJobDescription(String jobDescription) {
		this.jobDescription = jobDescription;
	}
	public float getAmt() {
		return amt;
	}
	public void setAmt(float amt) {
		this.amt = amt;
	}
	public float getInsPrice() {
		return insPrice;
	}
	public void setInsPrice(float insPrice) {
		this.insPrice = insPrice;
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
	public float getRtnAmt() {
		return rtnAmt;
	}
	public void setRtnAmt(float rtnAmt) {
		this.rtnAmt = rtnAmt;
	}
	public float getRtninsAmt() {
		return rtninsAmt;
	}
	public void setRtninsAmt(float rtninsAmt) {
		this.rtninsAmt = rtninsAmt;
	}
	/**
	 * Defaults to 0, under review; nothing in this class moves it to 1, so callers set it
	 * explicitly.
	 */
	public int getAuthState() {
		return authState;
	}
	public void setAuthState(int authState) {
		this.authState = authState;
	}
	/**
	 * Autoboxes the primitive field, so this never returns null and an unset start time reads as
	 * 0.
	 */
	public Long getStartDt() {
		return startDt;
	}
	/**
	 * Unboxes into the primitive field, so passing null throws NullPointerException here rather
	 * than clearing the value.
	 */
	public void setStartDt(Long startDt) {
		this.startDt = startDt;
	}
	public Long getEndDt() {
		return endDt;
	}
	public void setEndDt(Long endDt) {
		this.endDt = endDt;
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
	/**
	 * Unlike getStartDt, getEndDt and getUpdDt, this getter returns the primitive long, and crtDt
	 * has only this one setter.
	 */
	public long getCrtDt() {
		return crtDt;
	}
	public void setCrtDt(long crtDt) {
		this.crtDt = crtDt;
	}
	/**
	 * Boxed view of the primitive updDt; both setUpdDt overloads write the same field, so the last
	 * call wins.
	 */
	public Long getUpdDt() {
		return updDt;
	}
	public void setUpdDt(Long updDt) {
		this.updDt = updDt;
	}
	public String getMapLongitude() {
		return mapLongitude;
	}
	public void setMapLongitude(String mapLongitude) {
		this.mapLongitude = mapLongitude;
	}
	public String getMapLatitude() {
		return mapLatitude;
	}
	public void setMapLatitude(String mapLatitude) {
		this.mapLatitude = mapLatitude;
	}
	/**
	 * No transition rule is enforced; any int, including codes outside 0 to 2, is stored as given.
	 */
	public int getJobState() {
		return jobState;
	}
	public void setJobState(int jobState) {
		this.jobState = jobState;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}




}
