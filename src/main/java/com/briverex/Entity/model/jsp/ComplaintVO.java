/*
 * Complaint lifecycle codes 0 to 3 step from no complaint, through complained and recently
 * complained, to handled.
 */
package com.briverex.Entity.model.jsp;

public class ComplaintVO {
    public final static int COMPLAIN_ESTABLISH = 0;//未投诉(建立)
    public final static int COMPLAIN_COMPLAINT = 1;//已投诉
    public final static int COMPLAIN_JUSTNOW = 2;//刚刚投诉(在几天内投诉)
    public final static int COMPLAIN_FINISH = 3;//投诉已处理
}
