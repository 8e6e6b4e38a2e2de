/*
 * Holds a boolean flag and a string obj, set through the two-argument constructor or the setters;
 * the no-argument constructor leaves flag false and obj null.
 */
package com.briverex.Entity;

public class BaseEntity {
    boolean flag;
    String obj;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getObj() {
        return obj;
    }

    public void setObj(String obj) {
        this.obj = obj;
    }

    public BaseEntity(boolean flag, String obj) {
        this.flag = flag;
        this.obj = obj;
    }
    public BaseEntity() {
        super();
    }
}
