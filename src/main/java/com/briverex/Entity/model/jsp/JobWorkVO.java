/*
 * Serializable view of one work assignment. It groups status codes for readiness, payment, login,
 * operation, alarm and insurance, and holds the times, names, titles, order number and phone a
 * page shows. Nearly every code group uses 0 for none or no action, so a fresh object's int field
 * starts in that state. All values are set and read through plain accessors.
 */
package com.briverex.Entity.model.jsp;

import java.io.Serializable;

public class JobWorkVO implements Serializable {
    /**
     * 意向准备时间是否到了
     */
    public static final int RTNSTATE_NONE = 0;//none
    /**
     * Readiness codes run 0 to 3, stepping from none through needed and in progress to success.
     */
    public static final int RTNSTATE_NEED = 1;//need to rtg
    public static final int RTNSTATE_RTNING = 2;//rtg is ok
    public static final int RTNSTATE_RINSUCCESS = 3;//rtg is success


    /**
     * Payment flags share their values with PayOrderVO and the other PAYFLAG copies.
     */
    public static final int PAYFLAG_ESTABLISH = 0;//订单创建(建立)
    public static final int PAYFLAG_FAILURE = 1;//订单付款失败(失败)
    public static final int PAYFLAG_PAYMENT = 2;//订单付款中(付款中)
    public static final int PAYFLAG_SUCCESS = 3;//订单付款成功(成功)

    /**
     * A two-value flag: 0 for none or cancelled, 1 for paid.
     */
    public static final int CCPAYFLAG_NONE = 0;//无支付或取消
    public static final int CCPAYFLAG_SUCCESS = 1;//支付成功

    /**
     * The mm and cc login groups and operation groups each use 0 for no action and 1 for success.
     * In the operation groups, 3 means abandoned for mm and a withdrawn confirmation for cc.
     */
    public static final int MMLOGINFLAG_NONE = 0;//无mm操作且无操作选项
    public static final int MMLOGINFLAG_SUCCESS = 1;//操作成功
    public static final int MMLOGINFLAG_NOSUCCESS = 2;//未操作成功

    public static final int CCLOGINFLAG_NONE = 0;//无cc操作
    public static final int CCLOGINFLAG_SUCCESS = 1;//操作成功
    public static final int CCLOGINFLAG_NOSUCCESS = 2;//未操作成功

    public static final int MMOPT_NONE = 0;//无mm操作
    public static final int MMOPT_SUCCESS = 1;//操作成功
    public static final int MMOPT_NOTSUCCESS = 2;//未操作成功
    public static final int MMOPT_ABANDONED = 3;//喊工人放弃

    public static final int CCOPT_NONE = 0;//无cc操作
    public static final int CCOPT_SUCCESS = 1;//确认成功
    public static final int CCOPT_NOTSUCCESS = 2;//确认失败
    public static final int CCOPT_CANCEL = 3;//撤销确认

    /**
     * Paid state is a two-value flag with the same values as PAYSTATE in SalaryStatusBackupVO.
     */
    public static final int PAYSTATE_NONE = 0;//未支付(还没付款)
    public static final int PAYSTATE_HAVA = 1;//已支付(已付款)

    /**
     * Alarm flags and insurance flags share the pattern 0 for no action, 1 for reported and 2 for
     * handled.
     */
    public static final int ALARMMFLAG_NOOPERATION = 0;//无操作
    public static final int ALARMMFLAG_POLICE = 1;//已报警
    public static final int ALARMMFLAG_HANDLE = 2;//已处理

    public static final int INSMFLAG_NOOPERATION = 0;//无操作
    public static final int INSMFLAG_DANGER = 1;//已报险
    public static final int INSMFLAG_HANDLE = 2;//已处理

    /**
     * Start time as a long, 0 until set; jobDt below is a separate time value.
     */
    private long startDt;

    public long getStartDt() {
        return startDt;
    }

    public void setStartDt(long startDt) {
        this.startDt = startDt;
    }

    private long jobDt;

    public long getJobDt() {
        return jobDt;
    }

    public void setJobDt(long jobDt) {
        this.jobDt = jobDt;
    }

    private String name;
    private String jobName;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 订单编号
     */
    private String orDsn;

    public String getOrDsn() {
        return orDsn;
    }

    public void setOrDsn(String orDsn) {
        this.orDsn = orDsn;
    }

    /**
     * Operating status defaults to 0. That is the none value of every code group above except
     * PAYFLAG, where 0 means created.
     */
    private int operatingStatus;

    public int getOperatingStatus() {
        return operatingStatus;
    }

    public void setOperatingStatus(int operatingStatus) {
        this.operatingStatus = operatingStatus;
    }

    /**
     * 喊工编号
     */
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    private String jobOrderTitle;

    public String getJobOrderTitle() {
        return jobOrderTitle;
    }

    public void setJobOrderTitle(String jobOrderTitle) {
        this.jobOrderTitle = jobOrderTitle;
    }

    /**
     * The phone number is kept as a string and stays null until set, so leading zeros and a plus
     * sign are kept.
     */
    private String tel;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
