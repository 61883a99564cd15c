/*
 * Replacement for okhttputils 2.6.x (com.zhy.http.okhttp, not served): POST of a string body, sent
 * as JSON (application/json; charset=utf-8).
 */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    /**
     * Always JSON here; okhttputils defaults to text/plain; charset=utf-8 unless a media type is
     * set.
     */
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    private String content;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON, content);
        return new RequestCall(requestBuilder().post(body).build(), id);
    }
}
