/*
 * Credit-score counters for one user, kept in two parallel groups marked M and C. Each group has a
 * count, a score sum, a count of -1 scores and a total. The class extends CreditScoreVO and adds
 * its own private fields with plain accessors, and the sums, bad counts and totals start at 0. The
 * field comments describe an average as the score sum over the count, rounded to a whole number,
 * but no method here computes it.
 */
package com.briverex.Entity.model;

import com.briverex.Entity.model.jsp.CreditScoreVO;

/**
 * 诚信评分
 */
public class CreditScore extends CreditScoreVO {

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
	 * userType is a bare int with no listed values, and the setter accepts any number.
	 */
	public int getUserType() {
		return userType;
	}
	public void setUserType(int userType) {
		this.userType = userType;
	}
	public int getAssessMNum() {
		return assessMNum;
	}
	public void setAssessMNum(int assessMNum) {
		this.assessMNum = assessMNum;
	}
	public int getAssessCNum() {
		return assessCNum;
	}
	public void setAssessCNum(int assessCNum) {
		this.assessCNum = assessCNum;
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
	public Long getCrtDt() {
		return crtDt;
	}
	public void setCrtDt(Long crtDt) {
		this.crtDt = crtDt;
	}
	public Long getUpdDt() {
		return updDt;
	}
	public void setUpdDt(Long updDt) {
		this.updDt = updDt;
	}

	public int getAssessMScorenum() {
		return assessMScorenum;
	}

	public void setAssessMScorenum(int assessMScorenum) {
		this.assessMScorenum = assessMScorenum;
	}

	public int getAssessMBadnum() {
		return assessMBadnum;
	}

	public void setAssessMBadnum(int assessMBadnum) {
		this.assessMBadnum = assessMBadnum;
	}

	/**
	 * Per the field comment, an average is this sum over assessCNum rounded to units: a sum of 17
	 * over 4 ratings gives 4.25, which rounds to 4.
	 */
	public int getAssessCScorenum() {
		return assessCScorenum;
	}

	public void setAssessCScorenum(int assessCScorenum) {
		this.assessCScorenum = assessCScorenum;
	}

	public int getAssessCBadnum() {
		return assessCBadnum;
	}

	public void setAssessCBadnum(int assessCBadnum) {
		this.assessCBadnum = assessCBadnum;
	}
	/**
	 * Returns the int field widened to float, so the value is always whole: a total set to 7 reads
	 * back as 7.0.
	 */
	public float getAssessMTotal() {

		return assessMTotal;
	}

	/**
	 * Takes an int, so a fractional total cannot be stored through this setter.
	 */
	public void setAssessMTotal(int assessMTotal) {
		this.assessMTotal = assessMTotal;
	}

	/**
	 * Uses the same int-to-float widening as getAssessMTotal.
	 */
	public float getAssessCTotal() {

		return assessCTotal;
	}

	public void setAssessCTotal(int assessCTotal) {
		this.assessCTotal = assessCTotal;
	}

	/**
	 * 主键
	 */
	private String dsn;
	
	/**
	 *   用户的主键
	 */
	private String userDsn;
	/**
	 *   用户类型
	 */
	private int userType;
	/**
	 *   被投诉次数
	 */
	private int assessMNum;
	/**
	 *   评论次数
	 */
	private int assessCNum;
	/**
	 *   创建人主键
	 */
	private String crtDsn;
	/**
	 *   更新人主键
	 */
	private String updDsn;
	/**
	 *   创建时间
	 */
	private Long crtDt;
	/**
	 *   更新时间
	 */
	private Long updDt;
	/**
	 *   评论总分  （括雇人的快速备注） 除以 评论次数 四舍五入 就好了 精确到个位
	 */
	private int assessMScorenum=0;
	/**
	 *   被评论 -1 分 次数
	 */
	private int assessMBadnum=0;
	/**
	 *   评论总分 (打出的 分数)  除以 评论次数 四舍五入 就好了 精确到个位
	 */
	private int assessCScorenum=0;
	/**
	 *   打出 -1 分 次数
	 */
	private int assessCBadnum=0;

	/**
	 * The two totals have no field comment and are read only through the float getters.
	 */
	private int assessMTotal=0;
	private int assessCTotal=0;


}
