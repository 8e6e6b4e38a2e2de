/*
 * Links its own key to two other keys, uuDsn and jobOrderDsn, through plain accessors; being
 * Serializable lets it travel in an Intent extra or a Bundle.
 */
package com.briverex.Entity.model;

import java.io.Serializable;

public class Collect implements Serializable {
    private String dsn;
    private String uuDsn;
    private String jobOrderDsn;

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

    public String getJobOrderDsn() {
        return jobOrderDsn;
    }

    public void setJobOrderDsn(String jobOrderDsn) {
        this.jobOrderDsn = jobOrderDsn;
    }
}
