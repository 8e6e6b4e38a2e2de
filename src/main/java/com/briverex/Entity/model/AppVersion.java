/*
 * Plain record of one app version: a key, a download url, the version number as text, a
 * description, creator and updater keys, and creation and update times. Every field is private and
 * is read or written only through its own getter and setter, with no checks or derived values.
 */
package com.briverex.Entity.model;

/**
 * app版本号类
 */
public class AppVersion {
    
    /**
     * 主键
     */
    private String dsn;

    /**
     * android app url
     */
    private String url;
    /**
     * 版本号
     */
    private String numVersion;

    /**
     * 版本介绍
     */
    private String content;

    /**
     * 创建人Dsn
     */
    private String crtDsn;

    /**
     * 更新人Dsn
     */
    private String updDsn;

    /**
     * 创建日期
     */
    private Long crtDt;

    /**
     * 更新日期
     */
    private Long updDt;

    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNumVersion() {
        return numVersion;
    }

    public void setNumVersion(String numVersion) {
        this.numVersion = numVersion;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCrtDsn() {
        return crtDsn;
    }

    public void setCrtDsn(String crtDsn) {
        this.crtDsn = crtDsn;
    }

    public String getUpdDsn() {
        return updDsn;
    }

    public void setUpdDsn(String updDsn) {
        this.updDsn = updDsn;
    }

    /**
     * The times are boxed Long, so an unset value is null, and unboxing it to long throws a
     * NullPointerException.
     */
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

}
