// Stand-in for com.zhy:okhttputils (not served by any registry): a singleton around one OkHttpClient
// that the app's form posts go through; with debug(tag) on, each request is logged.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final OkHttpUtils INSTANCE = new OkHttpUtils();

    private final OkHttpClient client = new OkHttpClient();
    private String debugTag;

    public static OkHttpUtils getInstance() {
        return INSTANCE;
    }

    public OkHttpUtils debug(String tag) {
        debugTag = tag;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public String getDebugTag() {
        return debugTag;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
