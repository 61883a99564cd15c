package com.tencent.lbssearch.httpresponse;

/**
 * Stand-in for the Tencent place search service (not reachable here): result of a search request.
 */
public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
