/*
 * Persistable user view, through Sugar ORM's SugarRecord. It holds audit, user-type and user-state
 * codes plus a school name, school info, a verification code, a new password and a linked credit
 * score. The code values match CompanyVO's copies. Fields start null and are set and read through
 * plain accessors.
 */
package com.briverex.Entity.model.jsp;

import com.briverex.Entity.model.CreditScore;
import com.orm.SugarRecord;

import java.io.Serializable;

public class UserVO  extends SugarRecord implements Serializable {

    /**
     * Audit states run 0 to 3, with the same values as AuthListVO, and each class keeps its own
     * copy. Compile-time constants are inlined into the classes that use them, so a changed value
     * reaches those classes only after they are recompiled.
     */
    public final static int AUTHTATE_NOAUDIT = 0;//下工单待处理(未审核)
    public final static int AUTHTATE_NEEDAUDIT = 1;//上工单待处理(待审核)
    public final static int AUTHTATE_THROUGH = 2;//认证通过(审核通过)
    public final static int AUTHTATE_FAILURE = 3;//认证失败(审核失败)

    /**
     * User types start at 1; type 4 covers users who are both kinds at once.
     */
    public final static int USERTYPE_INDIVIDUAL = 1;//个人用户
    public final static int USERTYPE_ENTERPRISE = 2;//企业用户
    public final static int USERTYPE_OPERATOR = 3;//运营商用户(学校)
    public final static int USERTYPE_INDIVIDUALENTERPRISE=4;//个人企业用户,既是企业用户是个人用户
    public final static int USERSTATE_NOTbY = 0;//未申请
    public final static int USERSTATE_STAY = 1;//待认证
    public final static int USERSTATE_THROUGH = 2;//认证通过
    public final static int USERSTATE_FROZEN = 3;//冻结
    public final static int USERSTATE_DELDETE = 4;//删除
    /** 学校名称 */
    private String name;

    public String getName() {

        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** 学校信息 */
    private String university;

    public String getUniversity() {
        return university;
    }

    public void setUniversity(String university) {
        this.university = university;
    }

    /** 验证码信息 */
    private String verify;

    /**
     * Verification code kept as a string, null until set; nothing here compares it or expires it.
     */
    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    /**
     * 新密码
     */
    private String newPwd;

    /**
     * New password string, null until set; nothing here validates its length or content.
     */
    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    private CreditScore creditScore;

    /**
     * Returns the linked CreditScore object itself rather than a copy, so changes made through it
     * show up on this user.
     */
    public CreditScore getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(CreditScore creditScore) {
        this.creditScore = creditScore;
    }
}
