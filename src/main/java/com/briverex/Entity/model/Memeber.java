/*
 * Applicant resume data built on MemeberVO and exposed through eight read-only getters. It
 * implements Serializable, so a resume can travel as an Intent extra or in a Bundle.
 */
package com.briverex.Entity.model;

import com.briverex.Entity.model.jsp.MemeberVO;

import java.io.Serializable;

/**
 * 申请人简历
 */
public class Memeber extends MemeberVO implements Serializable
{
    /**姓名**/
    private String name;

    /**性别:0女**/
    private int sex;

    /**生日**/
    private String birthday;

    /**学校**/
    private String university;

    /**电话**/
    private String tel;

    /**个人简介**/
    private String personalProfile;

    /**工作经验**/
    private String workingExperience;

    /**求职意向**/
    private String jobIntention;

    public String getName() {
        return name;
    }

    /**
     * sex is a primitive int, so a resume with no value set reads 0, which the field comment
     * counts as female.
     */
    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getUniversity() {
        return university;
    }

    public String getTel() {
        return tel;
    }

    public String getPersonalProfile() {
        return personalProfile;
    }

    public String getWorkingExperience() {
        return workingExperience;
    }

    public String getJobIntention() {
        return jobIntention;
    }
}
