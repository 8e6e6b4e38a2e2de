/*
 * Defines integer codes for a company record: record status, audit state, user type and user
 * state. Extending SugarRecord lets Sugar ORM persist it, though the class declares no instance
 * fields of its own.
 */
package com.briverex.Entity.model.jsp;

import com.orm.SugarRecord;

import java.io.Serializable;

public class CompanyVO extends SugarRecord implements Serializable {
    /**
     * Record status codes run 0 to 3, with 0 meaning no status set.
     */
    public final static int STATUS_NONE = 0;//无
    public final static int STATUS_SUCCESS = 1;//正常
    public final static int STATUS_DELECT = 2;//删除
    public final static int STATUS_FREEZ = 3;//冻结

    public static final int AUTHTATE_NOAUDIT = 0;//下工单待处理(未审核)
    public static final int AUTHTATE_NEEDAUDIT = 1;//上工单待处理(待审核)
    public static final int AUTHTATE_THROUGH = 2;//认证通过(审核通过)
    public static final int AUTHTATE_FAILURE = 3;//认证失败(审核失败)

    /**
     * User types start at 1, so 0 names no type; 4 marks a user who is both individual and
     * enterprise.
     */
    public static final int USERTYPE_INDIVIDUAL = 1;//个人用户
    public static final int USERTYPE_ENTERPRISE = 2;//企业用户
    public static final int USERTYPE_OPERATOR = 3;//运营商用户
    public static final int USERTYPE_INDIVIDUALENTERPRISE = 4;//个人企业用户,既是企业用户是个人用户
    /**
     * User states run 0 to 4, with 0 meaning not yet applied.
     */
    public static final int USERSTATE_NOTbY = 0;//未申请
    public static final int USERSTATE_STAY = 1;//待认证
    public static final int USERSTATE_THROUGH = 2;//认证通过
    public static final int USERSTATE_FROZEN = 3;//冻结
    public static final int USERSTATE_DELDETE = 4;//删除
}
