/*
 * Extends JobNameVO with a key, a job type name, a creator key and a creation time, each behind a
 * plain getter and setter.
 */
package com.briverex.Entity.model;

import com.briverex.Entity.model.jsp.JobNameVO;

public class JobName extends JobNameVO {

    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }
    public String getJobTypeName() {
        return jobTypeName;
    }

    public void setJobTypeName(String jobTypeName) {
        this.jobTypeName = jobTypeName;
    }
    public String getCrtDsn() {
        return crtDsn;
    }

    public void setCrtDsn(String crtDsn) {
        this.crtDsn = crtDsn;
    }

    /**
     * crtDt is a boxed Long, so it is null until set, and unboxing it then throws.
     */
    public Long getCrtDt() {
        return crtDt;
    }

    public void setCrtDt(Long crtDt) {
        this.crtDt = crtDt;
    }

    private String jobTypeName;
    private String dsn;

    /**
     * 创建人
     */
    private String crtDsn;

    /**
     * 创建时间
     */
    private Long crtDt;
}
