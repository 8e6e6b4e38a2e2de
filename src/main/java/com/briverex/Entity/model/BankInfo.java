/*
 * Pairs a bank key with a bank name, filled by the two-argument constructor or the setters; both
 * fields are package-private.
 */
package com.briverex.Entity.model;

public class BankInfo {
    String bankDsn;
    String bank;

    public String getBankDsn() {
        return bankDsn;
    }

    public void setBankDsn(String bankDsn) {
        this.bankDsn = bankDsn;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public BankInfo(String bankDsn, String bank) {
        this.bankDsn = bankDsn;
        this.bank = bank;
    }

    public BankInfo() {
        super();
    }
}
