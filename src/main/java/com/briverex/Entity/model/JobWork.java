/*
 * Holds one worker's assignment to a job as a serializable bean extending JobWorkVO. It tracks
 * each side's operation, sign-in, alarm, assessment, insurance and payment state, with a matching
 * timestamp for most of them. Paired fields mark the enterprise side with C and the user side with
 * M, as in optCFlag and optMFlag, and each is written independently through its own setter. The
 * operation, sign-in and pay flags start at -1 through field initializers, while the other int
 * codes start at 0. All methods are plain getters and setters; nothing ties a flag to its time
 * field, so callers set both.
 */
package com.briverex.Entity.model;

import com.briverex.Entity.model.jsp.JobWorkVO;

import java.io.Serializable;

/**
 * 工作表实体信息存储类
 *
 */
public class JobWork extends JobWorkVO implements Serializable {
	
	/** 用户名 */
    private String name;
	private String head;
	/** 施工项目 */
    private String jobType;
	/** 动态 */
    private String dsn;
	/** 招工ID */
    private String jobDsn;
	/** 入职项目(招人列表ID) */
    private String jobListDsn;
	/** Worker ID */
    private String workDsn;
	/** 请求ID */
    private String uuDsn;
	/** 取消ID */
    private String ccDsn;
	/** 操作标记(企业端)(-1：默认, 0：请求, 1:允许, 2：拒绝/取消) */
    private int optCFlag = - 1;
	/** 操作标记(用户端)(-1：默认, 0：请求, 1:允许, 2：拒绝/取消) */
    private int optMFlag = - 1;
	/** 支付标记(0:不可支付 1:可支付) */
    private int payFalg = - 1;
	/** 支付状态(0:正常、1:未付款、2:付款滞留
     3:已支付餐品、4:发行滞留、5:未发行)	 */
    private int payState;
	/** 提现状态(0:正常、1:可提现 2:提现滞留、3:已提 现) */
    private int rtnState;
	/** 登录标记(用户端)(-1：默认, 1:签到, 2:拒绝) */
    private int loginMFlag = - 1;
	/** 登录备注(用户端) */
    private String loginMNote;
	/** 登录标记(企业端)(-1：默认, 1:签到, 2:拒绝) */
    private int loginCFlag = - 1;
	/** 登录备注(企业端) */
    private String loginCNode;
	/** 报警标记(用户端)(0: 默认, 1报警, 2取消) */
    private int alarmMFlag;
	/** 报警备注(用户端) */
    private String alarmMNote;
	/** 评估内容(企业端) */
    private String assessC;
	/** 评估分数(企业端) */
    private int assessCNo;
	/** 评估内容(用户端) */
    private String assessM;
	/** 评估分数(用户端) */
    private int assessMNo;
	/** 操作者ID */
    private String crtDsn;
	/** 更新操作者ID */
    private String updDsn;
	/** 操作时间 */
    private long crtDt;
	/** 更新操作时间 */
    private long updDt;
	/** 操作时间(企业端) */
    private long optCDt;
	/** 操作时间(用户端) */
    private long optMDt;
	/** 登录时间(用户端) */
    private long loginMDt;
	/** 登录时间(企业端) */
    private long loginCDt;
	/** 报警时间(用户端) */
    private long alarmMDt;
	/** 评估时间(企业端) */
    private long assessCDt;
	/** 评估时间(用户端) */
    private long assessMDt;
	/** 支付时间 */
    private long payCDt;
    /**
     * int here, whereas JobOrder declares payCFlag as a String, so moving the value between the
     * two classes needs an explicit conversion.
     */
    private int payCFlag;
	/** 保险标记(用户端)(-1：默认, 0：生成, 1:已付款, 2：拒绝) */
    private int insMFlag;
	/** 保险赔付时间 */
    private long insMDt;
	/** 保险赔付内容 */
    private String insMNote;
	/** 保险购买ID */
    private String payCDsn;  
    
    /**
     * Strings in both this class and JobOrder; unset values read back as null.
     */
    private String discuFlag;
    private String discuState;

	public String getJobType() {
		return jobType;
	}
	public void setJobType(String jobType) {
		this.jobType = jobType;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getHead() {
		return head;
	}
	public void setHead(String head) {
		this.head = head;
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
    
	public int getPayCFlag() {
		return payCFlag;
	}
	public void setPayCFlag(int payCFlag) {
		this.payCFlag = payCFlag;
	}
	/**
	 * Boxes the primitive payCDt, so this never returns null and an unset time reads 0.
	 */
	public Long getPayCDt() {
		return payCDt;
	}
	/**
	 * Unboxes into the primitive field, so a null argument throws NullPointerException; the long
	 * overload at the end of the class writes the same field.
	 */
	public void setPayCDt(Long payCDt) {
		this.payCDt = payCDt;
	}
	public String getPayCDsn() {
		return payCDsn;
	}
	public void setPayCDsn(String payCDsn) {
		this.payCDsn = payCDsn;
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
	public String getUuDsn() {
		return uuDsn;
	}
	public void setUuDsn(String uuDsn) {
		this.uuDsn = uuDsn;
	}
	public String getCcDsn() {
		return ccDsn;
	}
	public void setCcDsn(String ccDsn) {
		this.ccDsn = ccDsn;
	}
	public int getOptCFlag() {
		return optCFlag;
	}
	/**
	 * Each side writes its own flag and time through separate setters; setting optCFlag does not
	 * touch optCDt.
	 */
	public void setOptCFlag(int optCFlag) {
		this.optCFlag = optCFlag;
	}
	public int getOptMFlag() {
		return optMFlag;
	}
	public void setOptMFlag(int optMFlag) {
		this.optMFlag = optMFlag;
	}
	/**
	 * Starts at -1 from its initializer, which is neither of the 0 and 1 codes listed for it,
	 * until setPayFalg runs.
	 */
	public int getPayFalg() {
		return payFalg;
	}
	public void setPayFalg(int payFalg) {
		this.payFalg = payFalg;
	}
	/**
	 * Defaults to 0, the normal code; payState and rtnState have no initializer.
	 */
	public int getPayState() {
		return payState;
	}
	public void setPayState(int payState) {
		this.payState = payState;
	}
	public int getRtnState() {
		return rtnState;
	}
	public void setRtnState(int rtnState) {
		this.rtnState = rtnState;
	}
	/**
	 * Starts at -1; setting 1 records a sign-in, but loginMDt is a separate field the caller must
	 * also set.
	 */
	public int getLoginMFlag() {
		return loginMFlag;
	}
	public void setLoginMFlag(int loginMFlag) {
		this.loginMFlag = loginMFlag;
	}
	public String getLoginMNote() {
		return loginMNote;
	}
	public void setLoginMNote(String loginMNote) {
		this.loginMNote = loginMNote;
	}
	public int getLoginCFlag() {
		return loginCFlag;
	}
	public void setLoginCFlag(int loginCFlag) {
		this.loginCFlag = loginCFlag;
	}
	/**
	 * Enterprise-side counterpart of loginMNote, though named loginCNode; property lookups must
	 * use this spelling.
	 */
	public String getLoginCNode() {
		return loginCNode;
	}
	public void setLoginCNode(String loginCNode) {
		this.loginCNode = loginCNode;
	}
	/**
	 * Defaults to 0, the default code, without an initializer.
	 */
	public int getAlarmMFlag() {
		return alarmMFlag;
	}
	public void setAlarmMFlag(int alarmMFlag) {
		this.alarmMFlag = alarmMFlag;
	}
	public String getAlarmMNote() {
		return alarmMNote;
	}
	public void setAlarmMNote(String alarmMNote) {
		this.alarmMNote = alarmMNote;
	}
	public String getAssessC() {
		return assessC;
	}
	public void setAssessC(String assessC) {
		this.assessC = assessC;
	}
	/**
	 * Scores are plain ints with no range check; any value, including negatives, is stored.
	 */
	public int getAssessCNo() {
		return assessCNo;
	}
	public void setAssessCNo(int assessCNo) {
		this.assessCNo = assessCNo;
	}
	public String getAssessM() {
		return assessM;
	}
	public void setAssessM(String assessM) {
		this.assessM = assessM;
	}
	public int getAssessMNo() {
		return assessMNo;
	}
	public void setAssessMNo(int assessMNo) {
		this.assessMNo = assessMNo;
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
 
	public long getOptCDt() {
		return optCDt;
	}
	public void setOptCDt(long optCDt) {
		this.optCDt = optCDt;
	}
	public long getOptMDt() {
		return optMDt;
	}
	public void setOptMDt(long optMDt) {
		this.optMDt = optMDt;
	}
	public long getLoginMDt() {
		return loginMDt;
	}
	public void setLoginMDt(long loginMDt) {
		this.loginMDt = loginMDt;
	}
	public long getLoginCDt() {
		return loginCDt;
	}
	public void setLoginCDt(long loginCDt) {
		this.loginCDt = loginCDt;
	}
	public long getAlarmMDt() {
		return alarmMDt;
	}
	public void setAlarmMDt(long alarmMDt) {
		this.alarmMDt = alarmMDt;
	}
	public long getAssessCDt() {
		return assessCDt;
	}
	public void setAssessCDt(long assessCDt) {
		this.assessCDt = assessCDt;
	}
	public long getAssessMDt() {
		return assessMDt;
	}
	public void setAssessMDt(long assessMDt) {
		this.assessMDt = assessMDt;
	}
	/**
	 * Creation and update times are primitive here, unlike the boxed getters of JobOrder, so unset
	 * values read 0.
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
	/**
	 * No initializer, so it starts at 0, the generated code, not the -1 default listed for it.
	 */
	public int getInsMFlag() {
		return insMFlag;
	}
	public void setInsMFlag(int insMFlag) {
		this.insMFlag = insMFlag;
	}
	public long getInsMDt() {
		return insMDt;
	}
	public void setInsMDt(long insMDt) {
		this.insMDt = insMDt;
	}
	public String getInsMNote() {
		return insMNote;
	}
	public void setInsMNote(String insMNote) {
		this.insMNote = insMNote;
	}
	/**
	 * Primitive overload of setPayCDt: a primitive argument selects this one, a boxed Long the
	 * other, and both write the same field.
	 */
	public void setPayCDt(long payCDt) {
		this.payCDt = payCDt;
	}
    
}
