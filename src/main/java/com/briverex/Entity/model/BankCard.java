/*
 * Holds one bound bank card's bank, bank id, card number, holder, identity number and reserved
 * phone. Every field is read through a getter, and the class has no setter or constructor that
 * fills them.
 */
package com.briverex.Entity.model;

/**
 * 绑定的银行卡
 */
public class BankCard
{
    /**开户银行**/
    private String bank;

    /**银行ID**/
    private String bankDsn;

    /**银行卡号**/
    private String bankCard;

    /**持卡人**/
    private String name;

    /**身份证号**/
    private String documentNumber;

    /**预留电话**/
    private String tel;

    public String getBank() {
        return bank;
    }

    public String getBankDsn() {
        return bankDsn;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getName() {
        return name;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getTel() {
        return tel;
    }
}
