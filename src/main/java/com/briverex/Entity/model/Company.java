/*
 * Company record built on CompanyVO, with twelve private fields. Each field has a plain getter and
 * setter, with no checks, defaults or derived values. Setters store exactly what they are given,
 * so a null or empty string passes through and reads back the same.
 */
package com.briverex.Entity.model;

import com.briverex.Entity.model.jsp.CompanyVO;

/**
 * 企业信息，也作为本地Sugar表保存
 */
public class Company extends CompanyVO
{
    /**主键**/
    private String dsn;

    /**所属用户**/
    private String uuDsn;

    /**企业名称**/
    private String name;

    /**企业地址**/
    private String homeAddress;

    /**企业简介**/
    private String companyProfile;

    /**固定电话**/
    private String tel;

    /**电子邮箱**/
    private String email;

    /**企业logo**/
    private String headImg;

    /**营业执照**/
    private String businessLicence;

    /**状态**/
    private int status;

    /**创建用户**/
    private String crtDsn;

    /**创建时间**/
    private long crtDt;

    public String getDsn() {
        return dsn;
    }

    /**
     * Like every setter here, it replaces the field outright without validation, so the caller
     * must guard against a null or unset key.
     */
    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public String getUuDsn() {
        return uuDsn;
    }

    public void setUuDsn(String uuDsn) {
        this.uuDsn = uuDsn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getCompanyProfile() {
        return companyProfile;
    }

    public void setCompanyProfile(String companyProfile) {
        this.companyProfile = companyProfile;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getBusinessLicence() {
        return businessLicence;
    }

    public void setBusinessLicence(String businessLicence) {
        this.businessLicence = businessLicence;
    }

    /**
     * status is a primitive int, so a record whose status was never set reads 0, not null.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCrtDsn() {
        return crtDsn;
    }

    public void setCrtDsn(String crtDsn) {
        this.crtDsn = crtDsn;
    }

    /**
     * crtDt is a primitive long, so an unset creation time reads 0.
     */
    public long getCrtDt() {
        return crtDt;
    }

    public void setCrtDt(long crtDt) {
        this.crtDt = crtDt;
    }
}
