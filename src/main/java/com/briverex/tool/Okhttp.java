/*
 * Sends one form POST built from an optional first map plus any number of extra maps, then runs it
 * with the given callback.
 */
package com.briverex.tool;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.Map;

/**
 * 表单POST：每个map的键值都作为表单字段发送，值取其文本
 */
public class Okhttp {
    @SafeVarargs
    public static void post(String url, Map<String, String> first, MyCallback callback, Map<String, Object>... params) {
        PostFormBuilder builder = OkHttpUtils.post().url(url);
        // first may be null, which leaves only the extra maps' fields.
        if (first != null) {
            for (Map.Entry<String, String> e : first.entrySet()) {
                builder.addParams(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        for (Map<String, Object> map : params) {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                // String.valueOf turns a null value into the text null.
                builder.addParams(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        builder.build().execute(callback);
    }
}
