// Stand-in for com.zhy:okhttputils' StringCallback: receives, on the main thread, either the body
// text of a 2xx answer or the failure of the request (id is always 0).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
