/*
 * Holds one transfer-result line from a bank batch reply, either parsed from a pipe-separated
 * string or built with setters. The string constructor splits once and assigns the fifteen columns
 * in order, turning only the amount into a BigDecimal and keeping every other column as text. The
 * four status constants give the codes that transactionStatus is compared with.
 */
package com.briverex.Entity.model.banktransfer;

import java.math.BigDecimal;

/**
 * 转账结果
 */
public class ResultBody {


    /**
     * Statuses parsed from a string are new String objects, so compare them with equals rather
     * than ==, or a match on these constants can fail.
     */
    public static final String TRANSACTION_STATUS_SENT="05";
    public static final String TRANSACTION_STATUS_FAIL="09";
    public static final String TRANSACTION_STATUS_ACCEPTED="06";
    public static final String TRANSACTION_STATUS_SUCCESS="01";
    /**
     * 序号 	从 1 开始递增,如: 		  1
     * 付款账号
     *代扣时是收款账号，批量付款时是付账号
     * 付款人姓名 	客户上传的付款人姓名
     * 付款行行名 	中文
     * 付款行行号 	联行号
     * 转账类型	RMB:人行大额;HVPS:超网;BEPS:城际结算 IBPS:农信银
     * <p>
     * 收款账号	收款账号
     * 收款人名称	收款人名称
     * 收款行行名	中文
     * 收款行行号	联行号
     * 转账金额 	保留到小数点后两位数字,如 10.00
     * 得到打包通讯平台前的金额
     * <p>
     * 验签参数	无验签为空
     * 交易状态 		01:成功;09:失败,通讯失败，业务处理失败，或收款账户模拟验证返回失败，网
     * 联平台返回金额为 0.00。05:已传输至行内;06:已受理;
     * 若“序号”为“-1”,表示本批次交易发生严重错误无法交易,“交易状态”为不成功,但不影响其他批次交易。
     * 错误码
     * 错误信息 	中文说明
     */
    private String serialNumber;
    /**
     * Fields follow the column order the string constructor reads: serialNumber at index 0, then
     * these fourteen at indexes 1 to 14.
     */
    private String paymentAccountNo;
    private String paymentName;
    private String paymentBankName;
    private String paymentBankNo;
    private String transferType;
    private String beneficiaryAccountNo;
    private String beneficiaryName;
    private String beneficiaryBankName;
    private String beneficiaryBankNo;
    private BigDecimal amount;
    private String messageDigest;
    private String transactionStatus;
    private String statusCode;
    private String explain;

    /**
     * Leaves every field null, for building a result through the setters.
     */
    public ResultBody() {
        super();
    }
    /**
     * Needs at least 15 columns: fewer throw ArrayIndexOutOfBoundsException, extras past index 14
     * are dropped, and a null dataStr throws NullPointerException. For
     * 1|A|N|B|BN|RMB|C|M|CB|CN|10.00||01|| the split gives 15 parts, with messageDigest,
     * statusCode and explain empty.
     */
    public ResultBody(String dataStr) {
        super();
        // The pipe is escaped because split takes a regex, and a bare | matches the empty string
        // and would split between every character. The limit -1 keeps trailing empty fields, such
        // as the blank error code and message of a successful transfer.
        String[] strs = dataStr.split("\\|", -1);
        // toString on a String returns the same value, so an empty column becomes an empty string
        // and never null.
        this.serialNumber=strs[0].toString();
        this.paymentAccountNo=strs[1].toString();
        this.paymentName= strs[2].toString();
        this.paymentBankName= strs[3].toString();
        this.paymentBankNo= strs[4].toString();
        this.transferType= strs[5].toString();
        this.beneficiaryAccountNo=strs[6].toString();
        this.beneficiaryName= strs[7].toString();
        this.beneficiaryBankName= strs[8].toString();
        this.beneficiaryBankNo= strs[9].toString();
        // Blank or non-numeric text throws NumberFormatException. "10.00" keeps its two decimal
        // places, at any size.
        this.amount= new BigDecimal(strs[10]);
        this.messageDigest= strs[11].toString();
        // Kept untrimmed, so a padded value such as ' 01' will not equal
        // TRANSACTION_STATUS_SUCCESS.
        this.transactionStatus= strs[12].toString();
        this.statusCode= strs[13].toString();
        this.explain= strs[14].toString();
    }

    /**
     * The serial stays text, so the -1 batch-error marker must be checked with equals("-1"), and
     * sorting as text puts 10 before 2.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getPaymentAccountNo() {
        return paymentAccountNo;
    }

    public void setPaymentAccountNo(String paymentAccountNo) {
        this.paymentAccountNo = paymentAccountNo;
    }

    public String getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public String getPaymentBankName() {
        return paymentBankName;
    }

    public void setPaymentBankName(String paymentBankName) {
        this.paymentBankName = paymentBankName;
    }

    public String getPaymentBankNo() {
        return paymentBankNo;
    }

    public void setPaymentBankNo(String paymentBankNo) {
        this.paymentBankNo = paymentBankNo;
    }

    public String getTransferType() {
        return transferType;
    }

    public void setTransferType(String transferType) {
        this.transferType = transferType;
    }

    public String getBeneficiaryAccountNo() {
        return beneficiaryAccountNo;
    }

    public void setBeneficiaryAccountNo(String beneficiaryAccountNo) {
        this.beneficiaryAccountNo = beneficiaryAccountNo;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getBeneficiaryBankName() {
        return beneficiaryBankName;
    }

    public void setBeneficiaryBankName(String beneficiaryBankName) {
        this.beneficiaryBankName = beneficiaryBankName;
    }

    public String getBeneficiaryBankNo() {
        return beneficiaryBankNo;
    }

    public void setBeneficiaryBankNo(String beneficiaryBankNo) {
        this.beneficiaryBankNo = beneficiaryBankNo;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Accepts null, after which getAmount returns null; the string constructor never leaves amount
     * null.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getMessageDigest() {
        return messageDigest;
    }

    public void setMessageDigest(String messageDigest) {
        this.messageDigest = messageDigest;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    /**
     * Any string is stored, not only the four constants above.
     */
    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
