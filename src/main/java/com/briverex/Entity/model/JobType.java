package com.briverex.Entity.model;

/**
 * 兼职类型：dsn is sent as jobType, name is shown.
 */
public class JobType {
    private String dsn;
    private String name;

    public JobType(String dsn, String name) {
        this.dsn = dsn;
        this.name = name;
    }

    public String getDsn() {
        return dsn;
    }

    public String getName() {
        return name;
    }
}
