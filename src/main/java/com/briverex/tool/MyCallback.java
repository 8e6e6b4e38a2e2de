/*
 * Reduces StringCallback to one method, onSuccessed. An IOException thrown from it, and any failed
 * request, is only logged under the MyCallback tag, so the screen sees nothing.
 */
package com.briverex.tool;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;

/**
 * 请求回调：服务器的应答在主线程交给onSuccessed
 */
public abstract class MyCallback extends StringCallback {
    public abstract void onSuccessed(String response) throws IOException;

    @Override
    public void onResponse(String response, int id) {
        try {
            onSuccessed(response);
        } catch (IOException e) {
            L.e("MyCallback", e.toString());
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        L.e("MyCallback", "请求失败：" + e);
    }
}
