/*
 * Holds one payment order as a bean extending PayOrderVO, with buyer id, listed and paid amounts,
 * payment method and status codes, trace numbers from both sides, and operator and audit data. All
 * methods are plain getters and setters with no checks. Time fields are boxed Long and start as
 * null. payType and payFlag are ints that start at 0, the first code listed for each, so a fresh
 * order reads as generated.
 */
package com.briverex.Entity.model;

import com.briverex.Entity.model.jsp.PayOrderVO;

/**
 * 订单实体类
 *
 */
public class PayOrder extends PayOrderVO {
	/** 动态ID */
    private String dsn;
	/** 购买用户ID */
    private String userDsn;
	/** 课题价格 */
    private float amt;
	/** 支付价格 */
    private float payAmt;
	/** 支付时间]	 */
    private Long payDt;
	/** 支付类型(0:微信，1:支付宝) */
    private int payType;
	/** 订单状态(0:生成、1:请求、2:支付完成 3:不合法的订单， 4:发放中,5:发送完成) */
    private int payFlag;
	/** 服务器返回的关联ID */
    private String srvTraceNo;
	/** 订单关联ID */
    private String orderTraceNo;
	/** 操作者ID */
    private String optDsn;
	/** 操作时间 */
    private Long optDt;
	/** 服务器时间 */
    private Long srvDt;
	/** 操作者ID */
    private String crtDsn;
	/** 更新操作者ID */
    private String updDsn;
	/** 操作时间 */
    private Long crtDt;
	/** 更新操作时间 */
    private Long updDt;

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
	/**
	 * float amounts keep about seven significant digits, so 123456.78f is held as 123456.78125.
	 * amt and payAmt are set independently, and nothing here derives one from the other.
	 */
	public float getAmt() {
		return amt;
	}
	public void setAmt(float amt) {
		this.amt = amt;
	}
	public float getPayAmt() {
		return payAmt;
	}
	public void setPayAmt(float payAmt) {
		this.payAmt = payAmt;
	}
	public Long getPayDt() {
		return payDt;
	}
	public void setPayDt(Long payDt) {
		this.payDt = payDt;
	}
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	/**
	 * No transition is enforced; any int, including values outside 0 to 5, is stored.
	 */
	public int getPayFlag() {
		return payFlag;
	}
	public void setPayFlag(int payFlag) {
		this.payFlag = payFlag;
	}
	/**
	 * Both trace numbers are plain Strings set separately; nothing here matches srvTraceNo against
	 * orderTraceNo.
	 */
	public String getSrvTraceNo() {
		return srvTraceNo;
	}
	public void setSrvTraceNo(String srvTraceNo) {
		this.srvTraceNo = srvTraceNo;
	}
	public String getOrderTraceNo() {
		return orderTraceNo;
	}
	public void setOrderTraceNo(String orderTraceNo) {
		this.orderTraceNo = orderTraceNo;
	}
	public String getOptDsn() {
		return optDsn;
	}
	public void setOptDsn(String optDsn) {
		this.optDsn = optDsn;
	}
	public Long getOptDt() {
		return optDt;
	}
	public void setOptDt(Long optDt) {
		this.optDt = optDt;
	}
	public Long getSrvDt() {
		return srvDt;
	}
	public void setSrvDt(Long srvDt) {
		this.srvDt = srvDt;
	}
	public Long getCrtDt() {
		return crtDt;
	}
	public void setCrtDt(Long crtDt) {
		this.crtDt = crtDt;
	}
	public String getCrtDsn() {
		return crtDsn;
	}
	public void setCrtDsn(String crtDsn) {
		this.crtDsn = crtDsn;
	}
	public Long getUpdDt() {
		return updDt;
	}
	public void setUpdDt(Long updDt) {
		this.updDt = updDt;
	}
	public String getUpdDsn() {
		return updDsn;
	}
	public void setUpdDsn(String updDsn) {
		this.updDsn = updDsn;
	}


}
