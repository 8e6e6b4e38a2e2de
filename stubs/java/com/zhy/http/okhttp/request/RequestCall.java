// Stand-in for com.zhy:okhttputils' RequestCall: sends the built POST (urlencoded form, or multipart
// when files are added) with OkHttp's enqueue, and posts the answer to the callback on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RequestCall {
    public static class FileInput {
        final String name;
        final String filename;
        final File file;

        public FileInput(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }

    private final String url;
    private final Map<String, String> params;
    private final List<FileInput> files;

    public RequestCall(String url, Map<String, String> params, List<FileInput> files) {
        this.url = url;
        this.params = params;
        this.files = files;
    }

    /**
     * A null callback is not replaced, so the first answer throws on the main thread, unlike
     * okhttputils, which swaps in a default callback that ignores the result.
     */
    public void execute(final StringCallback cb) {
        Request request = new Request.Builder().url(url).post(body()).build();
        OkHttpUtils utils = OkHttpUtils.getInstance();
        if (utils.getDebugTag() != null) {
            Log.d(utils.getDebugTag(), request.method() + " " + request.url());
        }
        final Handler main = new Handler(Looper.getMainLooper());
        utils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(() -> cb.onError(call, e, 0));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    final String text = response.body().string();
                    if (response.isSuccessful()) {
                        main.post(() -> cb.onResponse(text, 0));
                    } else {
                        final Exception e = new IOException("HTTP " + response.code());
                        main.post(() -> cb.onError(call, e, 0));
                    }
                } catch (final IOException e) {
                    main.post(() -> cb.onError(call, e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }

    private RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder(java.nio.charset.StandardCharsets.UTF_8);
            for (Map.Entry<String, String> p : params.entrySet()) {
                form.add(p.getKey(), p.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> p : params.entrySet()) {
            multi.addFormDataPart(p.getKey(), p.getValue());
        }
        for (FileInput f : files) {
            String type = URLConnection.guessContentTypeFromName(f.filename);
            if (type == null) {
                type = "application/octet-stream";
            }
            multi.addFormDataPart(f.name, f.filename, RequestBody.create(MediaType.get(type), f.file));
        }
        return multi.build();
    }
}
