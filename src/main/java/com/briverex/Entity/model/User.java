/*
 * Mutable user bean layered on UserVO, holding login, state and audit fields. The three int state
 * fields start at -1 rather than 0, so an unset type or auth state can be told apart from code 0.
 * The -1 start of userState matches the code its comment gives for 异常. Time getters box long
 * fields into Long, and the Long setters sit beside long overloads.
 */
package com.briverex.Entity.model;

import com.briverex.Entity.model.jsp.UserVO;

public class User extends UserVO
{
    private String token;

    /**主键**/
    private String dsn;

    /**用户名**/
    private String userName;

    /**密码**/
    private String pwd;

    /**0个人用户1企业用户**/
    private int userType = -1;

    /**用户状态:0注销1正常-1异常**/
    private int userState = -1;

    private String headImg;

    /**实名认证**/
    private int authState = -1;

    private long endDt;

    /**认证ID**/
    private String authDsn;

    /**用户登录IP**/
    private String ip;


    /**创建用户**/
    private String crtDsn;

    /**创建时间**/
    private long crtDt;


    /**更新用户**/
    private String updDsn;

    /**上次更新时间**/
    private long updDt;
    /**上次登录时间**/
    private long lastDt;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    /**
     * Boxes the primitive field, so the result is never null, and an unset time reads 0.
     */
    public Long getLastDt() {
        return lastDt;
    }

    /**
     * Unboxes on assignment, so a null argument throws NullPointerException; the same holds for
     * setCrtDt(Long) and setUpdDt(Long).
     */
    public void setLastDt(Long lastDt) {
        this.lastDt = lastDt;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the stored pwd string exactly as it was set, with no change made in this class.
     */
    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public String getAuthDsn() {
        return authDsn;
    }

    public void setAuthDsn(String authDsn) {
        this.authDsn = authDsn;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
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

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * Unlike the other time getters, this one returns endDt as a primitive long.
     */
    public long getEndDt() {
        return endDt;
    }

    public void setEndDt(long endDt) {
        this.endDt = endDt;
    }

    /**
     * An argument of type long picks this overload and a Long picks the boxed one. Both store into
     * the same primitive field, as do the crtDt and updDt pairs below.
     */
    public void setLastDt(long lastDt) {
        this.lastDt = lastDt;
    }

    public void setCrtDt(long crtDt) {
        this.crtDt = crtDt;
    }

    public void setUpdDt(long updDt) {
        this.updDt = updDt;
    }
}
