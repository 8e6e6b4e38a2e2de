/*
 * Record joining an active party key and a passive party key with a job key, an int falg, a
 * description, and creator and updater keys with creation and update times. Its private fields are
 * declared below the accessors, which Java allows. The accessors only copy values in and out.
 */
package com.briverex.Entity.model;

public class Complaint{
    private String dsn;
    private String activeDsn;
    private String passiveDsn;
    private int falg;
    private String jobDsn;
    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }


    public String getActiveDsn() {
        return activeDsn;
    }

    public void setActiveDsn(String activeDsn) {
        this.activeDsn = activeDsn;
    }

    public String getPassiveDsn() {
        return passiveDsn;
    }

    public void setPassiveDsn(String passiveDsn) {
        this.passiveDsn = passiveDsn;
    }

    /**
     * falg is a primitive int, so an unset value reads as 0.
     */
    public int getFalg() {
        return falg;
    }

    public void setFalg(int falg) {
        this.falg = falg;
    }

    public String getJobDsn() {
        return jobDsn;
    }

    public void setJobDsn(String jobDsn) {
        this.jobDsn = jobDsn;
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
     * The times here are primitive long, so an unset time reads as 0 rather than null, unlike the
     * boxed Long times in AppVersion.
     */
    public long getCrtDt() {
        return crtDt;
    }

    public void setCrtDt(long crtDt) {
        this.crtDt = crtDt;
    }

    public long getUpdDt() {
        return updDt;
    }

    public void setUpdDt(long updDt) {
        this.updDt = updDt;
    }

    public String getUpdDsn() {
        return updDsn;
    }

    public void setUpdDsn(String updDsn) {
        this.updDsn = updDsn;
    }

    private String description;

    private String crtDsn;

    private long crtDt;

    private long updDt;

    private String updDsn;


}
