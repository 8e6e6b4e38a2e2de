/*
 * Feedback record holding its key, a uuDsn key, a description, and creator and updater keys with
 * creation and update times, each read and written through a plain getter and setter.
 */
package com.briverex.Entity.model;

public class FeedBack{
    private String dsn;
    private String uuDsn;
    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }
    public String getUuDsn() {
        return uuDsn;
    }

    public void setUuDsn(String uuDsn) {
        this.uuDsn = uuDsn;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCrtDsn() {
        return crtDsn;
    }

    public void setCrtDsn(String crtDsn) {
        this.crtDsn = crtDsn;
    }

    /**
     * crtDt and updDt are primitive long, so an unset time reads as 0.
     */
    public long getCrtDt() {
        return crtDt;
    }

    public void setCrtDt(long crtDt) {
        this.crtDt = crtDt;
    }

    public String getUpdDsn() {
        return updDsn;
    }

    public void setUpdDsn(String updDsn) {
        this.updDsn = updDsn;
    }

    public long getUpdDt() {
        return updDt;
    }

    public void setUpdDt(long updDt) {
        this.updDt = updDt;
    }

    /**
     *   描述
     */
    private String description;

    /**
     *   创建人主键
     */
    private String crtDsn;

    /**
     *   创建日期
     */
    private long crtDt;

    /**
     *   更新人主键
     */
    private String updDsn;

    /**
     *   更新日期
     */
    private long updDt;
}
