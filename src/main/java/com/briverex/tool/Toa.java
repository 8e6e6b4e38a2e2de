/*
 * Shows msg as a long or short toast; toasts from quick successive calls queue and appear one
 * after another.
 */
package com.briverex.tool;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司提示
 */
public class Toa {
    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
