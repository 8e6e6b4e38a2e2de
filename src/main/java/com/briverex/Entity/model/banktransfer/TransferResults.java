package com.briverex.Entity.model.banktransfer;

import java.util.ArrayList;
import java.util.List;

/**
 * 转账结果接口类
 */
public class TransferResults {


    /**
     *批次号 		用于今后对帐的批次号
     *批次总金额 	保留两位小数
     *交易笔数 		交易记录个数
     *成功总金额 	保留两位小数
     *成功总笔数 	交易状态中为成功的记录个数
     *失败总金额 	保留两位小数
     *失败总笔数 	交易状态中为“失败”与“已传输至行内”的记录个数
     *交易结果条数 	实际交易结果返回条数
     * **/
    private String statusCode;
    private String batchNo;
    /**
     * Amounts stay as strings here, so "10.00" keeps both decimals.
     */
    private String amount;
    private String recNumber;
    private String succAmount;
    private String succNun;
    private String failamount;
    private String failNum;
    private String recordNum;
    /**
     * Neither constructor fills this list. It stays empty until setResultBody is called or items
     * are added through getResultBody, which returns this same list, not a copy.
     */
    private List<ResultBody> resultBody=new ArrayList<ResultBody>();
    public TransferResults() {
        super();
    }
    /**
     * Parses the '#'-separated summary: statusCode first, then the eight batch fields in the order
     * listed above. At least 9 parts are needed, and fewer throw ArrayIndexOutOfBoundsException; the
     * limit -1 keeps blank trailing fields as parts.
     */
    public TransferResults(String dataStr) {
        super();
        String[] str = dataStr.split("#", -1);
        this.statusCode=str[0].toString();
        this.batchNo=str[1].toString();
        this.amount= str[2].toString();
        this.recNumber= str[3].toString();
        this.succAmount= str[4].toString();
        this.succNun= str[5].toString();
        this.failamount= str[6].toString();
        this.failNum= str[7].toString();
        this.recordNum= str[8].toString();
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRecNumber() {
        return recNumber;
    }

    public void setRecNumber(String recNumber) {
        this.recNumber = recNumber;
    }

    public String getSuccAmount() {
        return succAmount;
    }

    public void setSuccAmount(String succAmount) {
        this.succAmount = succAmount;
    }

    public String getSuccNun() {
        return succNun;
    }

    public void setSuccNun(String succNun) {
        this.succNun = succNun;
    }

    public String getFailamount() {
        return failamount;
    }

    public void setFailamount(String failamount) {
        this.failamount = failamount;
    }

    public String getFailNum() {
        return failNum;
    }

    public void setFailNum(String failNum) {
        this.failNum = failNum;
    }

    public String getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(String recordNum) {
        this.recordNum = recordNum;
    }

    public List<ResultBody> getResultBody() {
        return resultBody;
    }

    public void setResultBody(List<ResultBody> resultBody) {
        this.resultBody = resultBody;
    }
}
