package com.briverex.Entity.model.jsp;

public class SafeInfoVO {
    /**
     * warning_info type
     */
    public final static int SAFE_SUCCESS = 1;//成功
    /**
     * Failure is 0, so an unset int reads as failure.
     */
    public final static int SAFE_FAILURE = 0;//失败
}
