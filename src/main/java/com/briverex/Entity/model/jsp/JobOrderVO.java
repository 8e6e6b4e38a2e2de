/*
 * Gathers what a job order view needs. It holds code constants for order state, salary period,
 * payment and audit, plus the order's job list rows and requests. It also holds display values
 * such as the start time, money totals and headcounts. Callers fill every field through setters
 * and read it back through getters. No method computes or checks anything, so the totals are
 * stored as given rather than derived from one another.
 */
package com.briverex.Entity.model.jsp;

import com.briverex.Entity.model.JobList;
import com.briverex.Entity.model.JobRequest;

import java.util.List;

public class JobOrderVO {
    /**
     * Order states run 0 to 2: created, published, ended.
     */
    public final static int SATATE_CREATE = 0;//创建订单
    public final static int SATATE_PUBLIC = 1;//发布订单
    public final static int SATATE_END = 2;//结束订单

    /**
     * Salary period codes start at 1, so 0 names no period here.
     */
    public final static int SALARTYTYPE_HOUR = 1;//每小时发放工资
    public final static int SALARTYTYPE_DAY = 2;//每天发放工资
    public final static int SALARTYTYPE_MONTH = 3;//每月发放工资
    public final static int SALARTYTYPE_TIME = 4;//时间内发放工资

    /**
     * Payment flags 0 to 3 use the same values as the PAYFLAG constants in PayOrderVO,
     * SafeOrderVO, JobWorkVO and JobRuquestVO. Each class holds its own copy, so changing one
     * value does not change the others.
     */
    public static final int PAYFLAG_ESTABLISH = 0;//订单创建(建立)
    public static final int PAYFLAG_FAILURE = 1;//订单付款失败(失败)
    public static final int PAYFLAG_PAYMENT = 2;//订单付款中(付款中)
    public static final int PAYFLAG_SUCCESS = 3;//订单付款成功(成功)

    /**
     * Audit states share their values with AuthListVO, CompanyVO and UserVO.
     */
    public static final int AUTHTATE_NOAUDIT = 0;//下工单待处理(未审核)
    public static final int AUTHTATE_NEEDAUDIT = 1;//上工单待处理(待审核)
    public static final int AUTHTATE_THROUGH = 2;//认证通过(审核通过)
    public static final int AUTHTATE_FAILURE = 3;//认证失败(审核失败)
    /**
     * Job list rows for this order, null until setJobLList is called. The getter returns this same
     * list reference, so a caller that modifies the returned list modifies this object's list.
     */
    private List<JobList> jobLList;

    public List<JobList> getJobLList() {
        return jobLList;
    }

    public void setJobLList(List<JobList> jobLList) {
        this.jobLList = jobLList;
    }

    /**
     * Job requests tied to this order, with the same null default and shared-reference behaviour
     * as the job list rows.
     */
    private List<JobRequest> jobRList;

    public List<JobRequest> getJobRList() {
        return jobRList;
    }

    public void setJobRList(List<JobRequest> jobRList) {
        this.jobRList = jobRList;
    }

    private String orDsn;
    private String jobTypeName;

    public String getOrDsn() {
        return orDsn;
    }

    public void setOrDsn(String orDsn) {
        this.orDsn = orDsn;
    }

    public String getJobTypeName() {
        return jobTypeName;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }

    /**
     * 招聘开始时间
     */
    private long statrtDt;

    /**
     * Returns the recruitment start time as a long, 0 until set. startDate holds a separate string
     * form, and nothing here keeps the two in step.
     */
    public long getStatrtDt() {
        return statrtDt;
    }

    public void setStatrtDt(long statrtDt) {
        this.statrtDt = statrtDt;
    }

    /**
     * 工资合计
     */
    private float salaryTotal = (float) 0.000;

    /**
     * Salary, insurance and overall totals start at 0 and are floats, so an amount such as 0.1 is
     * held only approximately. total is not computed from the other two here.
     */
    public float getSalaryTotal() {
        return salaryTotal;
    }

    public void setSalaryTotal(float salaryTotal) {
        this.salaryTotal = salaryTotal;
    }

    /**
     * 保险合计
     */
    private float insuranceTotal = (float) 0.00;

    public float getInsuranceTotal() {
        return insuranceTotal;
    }

    public void setInsuranceTotal(float insuranceTotal) {
        this.insuranceTotal = insuranceTotal;
    }

    /**
     * 合计
     */
    private float total = (float) 0.00;

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    private String strDsn;

    public String getStrDsn() {
        return strDsn;
    }

    public void setStrDsn(String strDsn) {
        this.strDsn = strDsn;
    }

    /**
     * 平均分
     */
    private int assess_m_no;

    /**
     * The average score is an int, so it holds whole numbers only, unlike the string averages in
     * CreditScoreVO.
     */
    public int getAssess_m_no() {
        return assess_m_no;
    }

    public void setAssess_m_no(int assess_m_no) {
        this.assess_m_no = assess_m_no;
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
     * 已录用人数
     */
    private int postNum;

    /**
     * The hired count and the dispatched count (ccOnfirmNum) both default to 0 and are set
     * independently; nothing here checks one against the other.
     */
    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    /**
     * 已派岗人数
     */
    private int ccOnfirmNum;

    public int getCcOnfirmNum() {
        return ccOnfirmNum;
    }

    public void setCcOnfirmNum(int ccOnfirmNum) {
        this.ccOnfirmNum = ccOnfirmNum;
    }

    /**
     * 支付时间
     */
    private long payDt;

    /**
     * Payment time as a long, 0 until set.
     */
    public long getPayDt() {
        return payDt;
    }

    public void setPayDt(long payDt) {
        this.payDt = payDt;
    }

    /**
     * Request count, 0 until set; the agreement count below follows the same default.
     */
    private int requestNum;

    public int getRequestNum() {
        return requestNum;
    }

    public void setRequestNum(int requestNum) {
        this.requestNum = requestNum;
    }

    private int ccAgreementNum;

    public int getCcAgreementNum() {
        return ccAgreementNum;
    }

    public void setCcAgreementNum(int ccAgreementNum) {
        this.ccAgreementNum = ccAgreementNum;
    }

    /**
     * Default bank name, explicitly null until set; PayOrderVO and SafeOrderVO carry the same
     * field.
     */
    private String defaultbank=null;

    public String getDefaultbank() {
        return defaultbank;
    }

    public void setDefaultbank(String defaultbank) {
        this.defaultbank = defaultbank;
    }
}
