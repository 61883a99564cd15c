/*
 * Replacement for okhttputils 2.6.x (com.zhy.http.okhttp, not served): interceptor that logs each
 * request (method, url, headers, text body) and its response (code, text body) under a tag.
 */
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

public class LoggerInterceptor implements Interceptor {

    private static final long MAX_LOGGED_BODY = 64 * 1024;

    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, request.method() + " " + request.url() + "\n" + request.headers());
        RequestBody body = request.body();
        if (body != null && isText(body.contentType())) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            Log.d(tag, "request body: " + buffer.readUtf8());
        }
        Response response = chain.proceed(request);
        Log.d(tag, response.code() + " " + response.request().url());
        if (response.body() != null && isText(response.body().contentType())) {
            // Only the first 64 KiB are logged, unlike okhttputils, which reads the whole text
            // body and rebuilds the response around it.
            Log.d(tag, "response body: " + response.peekBody(MAX_LOGGED_BODY).string());
        }
        return response;
    }

    private static boolean isText(MediaType type) {
        return type != null && ("text".equals(type.type()) || type.subtype().contains("json")
                || type.subtype().contains("xml") || type.subtype().contains("html"));
    }
}
