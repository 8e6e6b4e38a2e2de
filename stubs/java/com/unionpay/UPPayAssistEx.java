// Stand-in for the UnionPay payment SDK's UPPayAssistEx: opens the stand-in pay screen
// (UPPayActivity, request code 10) with the order info; that screen always answers unpaid.
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class UPPayAssistEx {
    public static void startPay(Context ctx, String spId, String sysProvider, String orderInfo, String mode) {
        Intent intent = new Intent(ctx, UPPayActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        ((Activity) ctx).startActivityForResult(intent, 10);
    }
}
