/*
 * Specialises MyAdapter to rows held as Map objects, adding no behaviour of its own.
 */
package com.briverex;

import android.content.Context;

import com.briverex.tool.MyAdapter;

import java.util.List;
import java.util.Map;

/**
 * 以Map为行数据的适配器基类
 */
public class BaseMyAdapter extends MyAdapter<Map> {
    public BaseMyAdapter(Context context, List<Map> list) {
        super(context, list);
    }
}
