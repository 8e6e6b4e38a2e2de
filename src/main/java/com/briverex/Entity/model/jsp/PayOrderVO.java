/*
 * Payment flags and payment-type codes for a pay order, plus a default bank name that starts null.
 */
package com.briverex.Entity.model.jsp;

import java.io.Serializable;

public class PayOrderVO implements Serializable {

    public static final int PAYFLAG_ESTABLISH =0;//订单创建(建立)
    public static final int PAYFLAG_FAILURE =1;//订单付款失败(失败)
    public static final int PAYFLAG_PAYMENT =2;//订单付款中(付款中)
    public static final int PAYFLAG_SUCCESS =3;//订单付款成功(成功)

    /**
     * Payment types start at 1, so 0 names no type. Type 4 appears only here and not in
     * SafeOrderVO's list.
     */
    public static final int PAYTYPE_ALIPAY =1;//支付宝支付
    public static final int PAYTYPE_GALPAY =2;//微信支付
    public static final int PAYTYPE_TRANSFER =3;//银行转账
    public static final int PAYTYPE_Unionpay =4;//银联支付
    private String defaultbank=null;

    public String getDefaultbank() {
        return defaultbank;
    }

    public void setDefaultbank(String defaultbank) {
        this.defaultbank = defaultbank;
    }
}
