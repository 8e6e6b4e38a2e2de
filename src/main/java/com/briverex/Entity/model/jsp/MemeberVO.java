/*
 * Serializable view of a member's bank details and ID document number. Its record status codes 0
 * to 3 match CompanyVO's STATUS values. All four fields are strings, null until set, and are read
 * and written only through accessors.
 */
package com.briverex.Entity.model.jsp;

import java.io.Serializable;

public class MemeberVO implements Serializable {
    public final static int STATUS_NONE = 0;//无
    public final static int STATUS_SUCCESS = 1;//正常
    public final static int STATUS_DELECT = 2;//删除
    public final static int STATUS_FREEZ = 3;//冻结
    /**
     *银行名称
     */
    private String bankName;
    /**
     *银行电话
     */
    private String bankTel;
    /**
     *银行卡号
     */
    private String bankCard;
    /**
     *证件号
     */
    private String documentNumber;


    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankTel() {
        return bankTel;
    }

    public void setBankTel(String bankTel) {
        this.bankTel = bankTel;
    }

    /**
     * Card number and document number are strings, so leading zeros survive; no format or length
     * check is made here.
     */
    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }
}
