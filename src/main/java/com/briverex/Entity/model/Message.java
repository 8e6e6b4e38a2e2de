/*
 * Holds one chat message as a bean extending MessageVO, carrying content, sender name and id, IP
 * address and a jobDsn reference. Unlike the other entities it does not implement Serializable.
 * Its timestamps are boxed Long fields, so unset times read back as null. All methods are plain
 * getters and setters.
 */
package com.briverex.Entity.model;

import com.briverex.Entity.model.jsp.MessageVO;

/**
 * 聊天功能实体类
 *
 */
public class Message extends MessageVO {
	/** 消息ID */
    private String dsn;
	/** 消息ID */
    private String jobDsn;
	/** 用户名 */
    private String userName;
	/** 用户ID */
    private String userDsn;
	/** 内容 */
    private String content;
	/** IP */
    private String ip;
	/** 操作者ID */
    private String crtDsn;
	/** 更新操作者ID */
    private String updDsn;
	/** 操作时间 */
    private Long crtDt;
   
	/** 更新操作时间 */
    private Long updDt;
	public String getJobDsn() {
		return jobDsn;
	}
	public void setJobDsn(String jobDsn) {
		this.jobDsn = jobDsn;
	}
	public String getUserDsn() {
		return userDsn;
	}
	public void setUserDsn(String userDsn) {
		this.userDsn = userDsn;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getDsn() {
		return dsn;
	}
	public void setDsn(String dsn) {
		this.dsn = dsn;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getIp() {
		return ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}
	/**
	 * Returns the boxed field as is, so a caller that unboxes an unset time gets a
	 * NullPointerException.
	 */
	public Long getCrtDt() {
		return crtDt;
	}
	public void setCrtDt(Long crtDt) {
		this.crtDt = crtDt;
	}
	public String getCrtDsn() {
		return crtDsn;
	}
	public void setCrtDsn(String crtDsn) {
		this.crtDsn = crtDsn;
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
