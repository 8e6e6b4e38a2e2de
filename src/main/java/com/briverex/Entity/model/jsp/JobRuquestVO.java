/*
 * Serializable view of one recruitment request row. It holds operation flags for both sides,
 * payment flags, and the student and job values a page shows. The two operation flag sets,
 * OPTCFLAG and OPTMFLAG, use identical values 0 to 4, so one numeric value can be compared against
 * either set. Values are set and read only through plain accessors, with no checks.
 */
package com.briverex.Entity.model.jsp;

import java.io.Serializable;

public class JobRuquestVO implements Serializable {
    /**
     * 招聘意向表status2(可操作)
     */
    public static final int OPTCFLAG_NOTRECOGNIZED = 0;//未认可
    public static final int OPTCFLAG_AGREE = 1;//同意
    public static final int OPTCFLAG_NOTAGREE = 2;//不同意
    public static final int OPTCFLAG_GIVEUP = 3;//放弃
    public static final int OPTCFLAG_CANCEL = 4;//取消

    /**
     * 招聘意向表status(可操作)
     */
    public static final int OPTMFLAG_NOTRECOGNIZED = 0;//未认可
    public static final int OPTMFLAG_AGREE = 1;//同意
    public static final int OPTMFLAG_NOTAGREE = 2;//不同意
    public static final int OPTMFLAG_GIVEUP = 3;//放弃
    public static final int OPTMFLAG_CANCEL = 4;//取消

    /**
     *意向支付
     */
    public static final int PAYFLAG_ESTABLISH = 0;//订单创建(建立)
    public static final int PAYFLAG_FAILURE = 1;//订单付款失败(失败)
    public static final int PAYFLAG_PAYMENT = 2;//订单付款中(付款中)
    public static final int PAYFLAG_SUCCESS = 3;//订单付款成功(成功)

    /**
     * Head string for the row, null until set.
     */
    private String head;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    //招聘开始日期+开始时间组成的字符类型
    private String workDate;
    /**
     * Returns the combined date-and-time string exactly as stored. It is not built from startDate
     * and startDt here, so callers must set it themselves.
     */
    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }

    /**
     * 开始日期
     */
    private String startDate;


    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
    /**
     *招聘开始时间
     */
    private long startDt;
    /**
     * Numeric start time, 0 until set, kept separately from the startDate string.
     */
    public long getStartDt() {
        return startDt;
    }

    public void setStartDt(long startDt) {
        this.startDt = startDt;
    }


    /**
     *确认数
     */
    private int ccAgreementNum;

    /**
     * The confirmed count defaults to 0 and is set as given.
     */
    public int getCcAgreementNum() {
        return ccAgreementNum;
    }

    public void setCcAgreementNum(int ccAgreementNum) {
        this.ccAgreementNum = ccAgreementNum;
    }

    /**
     * 工种名称
     */
    private String jobDsn;
    public String getJobDsn() {
        return jobDsn;
    }
    public void setJobDsn(String jobDsn) {
        this.jobDsn = jobDsn;
    }

    /**
     * 学生id
     */
    private String uuDsn;

    /**
     * Student id is kept as a string and stays null until set.
     */
    public String getUuDsn() {
        return uuDsn;
    }

    public void setUuDsn(String uuDsn) {
        this.uuDsn = uuDsn;
    }
/**
 * 学生姓名
 */
    private String name;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 学生平均分
     */
    private int assessMAverage;
    /**
     * The student average is an int here, while CreditScoreVO holds averages as strings, so moving
     * a value between them needs a conversion.
     */
    public int getAssessMAverage() {
        return assessMAverage;
    }
    public void setAssessMAverage(int assessMAverage) {
        this.assessMAverage = assessMAverage;
    }

}
