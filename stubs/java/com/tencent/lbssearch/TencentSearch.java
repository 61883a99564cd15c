package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;

/**
 * Stand-in for the Tencent place search service (not reachable here): every request fails through
 * its listener, on the main thread.
 */
public class TencentSearch {
    private static final String UNAVAILABLE = "搜索服务不可用";
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void search(SearchParam param, HttpResponseListener<BaseObject> listener) {
        fail(listener);
    }

    public void suggestion(SuggestionParam param, HttpResponseListener<BaseObject> listener) {
        fail(listener);
    }

    private void fail(HttpResponseListener<BaseObject> listener) {
        handler.post(() -> listener.onFailure(-1, UNAVAILABLE, new IllegalStateException(UNAVAILABLE)));
    }
}
