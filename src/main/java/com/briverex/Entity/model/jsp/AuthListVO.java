/*
 * Holds the four audit-state codes as shared integer constants, running 0 through 3 from not yet
 * audited to audit failed.
 */
package com.briverex.Entity.model.jsp;

import java.io.Serializable;

public class AuthListVO implements Serializable {
    public final static int AUTHTATE_NOAUDIT = 0;//下工单待处理(未审核)
    public final static int AUTHTATE_NEEDAUDIT = 1;//上工单待处理(待审核)
    public final static int AUTHTATE_THROUGH = 2;//认证通过(审核通过)
    public final static int AUTHTATE_FAILURE = 3;//认证失败(审核失败)
}
