/*
 * Serializable record with a user name, a company key, user and pay states held as strings, an ip
 * string, and endD and lastDt times. It also carries the key, creator, updater and time fields
 * declared in the second half. Each accessor only stores or returns its field, and no method
 * checks or derives any value.
 */
package com.briverex.Entity.model;

import java.io.Serializable;

public class Cpyopt implements Serializable {
    private String userName;
    private String cpyDsn;
    private String userState;
    private Long endD;
    private String payState;
    /**
     * The ip text is stored as given, with no format check.
     */
    private String ip;
    private Long lastDt;


    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCpyDsn() {
        return cpyDsn;
    }

    public void setCpyDsn(String cpyDsn) {
        this.cpyDsn = cpyDsn;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    /**
     * endD is a boxed Long, so it is null until set, and unboxing it then throws.
     */
    public Long getEndD() {
        return endD;
    }

    public void setEndD(Long endD) {
        this.endD = endD;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * lastDt follows the same boxed Long rule as endD.
     */
    public Long getLastDt() {
        return lastDt;
    }

    public void setLastDt(Long lastDt) {
        this.lastDt = lastDt;
    }

    /**
     * 主键
     */
    private String dsn;

    /**
     * 创建人用户的主键
     */
    private String crtDsn;

    /**
     * 创建时间
     */
    private Long crtDt;

    /**
     * 更新时间
     */
    private Long updDt;

    /**
     * 更新用户的主键
     */
    private String updDsn;

    /**
     * These accessors cover the key, creator, updater and time fields declared just above.
     */
    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public String getCrtDsn() {
        return crtDsn;
    }

    public void setCrtDsn(String crtDsn) {
        this.crtDsn = crtDsn;
    }

    public Long getCrtDt() {
        return crtDt;
    }

    public void setCrtDt(Long crtDt) {
        this.crtDt = crtDt;
    }

    public Long getUpdDt() {
        return updDt;
    }

    public void setUpdDt(Long updDt) {
        this.updDt = updDt;
    }

    public String getUpdDsn() {
        return updDsn;
    }

    public void setUpdDsn(String updDsn) {
        this.updDsn = updDsn;
    }


}
