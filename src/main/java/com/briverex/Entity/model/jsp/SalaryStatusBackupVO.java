/*
 * Holds paid-state integers, transfer-status string codes and a salary-delay number for backed-up
 * salary records.
 */
package com.briverex.Entity.model.jsp;

public class SalaryStatusBackupVO {
    /**
     * 未支付
     */
    public static final int PAYSTATE_NONE=0;
    /**
     * 已支付
     */
    public static final int PAYSTATE_HAVA=1;
    /**
     * 转账状态
     */
    public static final String TRANSFER_STATUS_SUCCESS = "01"; //成功
    /**
     * Transfer statuses are strings, so compare them with equals rather than ==; "01" and "1" are
     * different values.
     */
    public static final String TRANSFER_STATUS_FAIL = "09"; //失败
    public static final String TRANSFER_STATUS_ACCEPT = "06"; //已接收
    public static final String TRANSFER_STATUS_SENT = "05"; //已发送

    /**
     * 工资支付延迟
     */
    public static final int SALARY_PAY_DELAY=4;
}
