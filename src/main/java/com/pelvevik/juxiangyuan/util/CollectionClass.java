/*
 * A shared-instance class that registers itself as a network callback listener, but its success,
 * failure and network-error handlers are all empty. initData creates a QCallback bound to this
 * object, keeps no reference to it and sends no request. Because the handlers are empty, no reply
 * changes any state.
 */
package com.pelvevik.juxiangyuan.util;

import android.content.Context;

import com.pelvevik.juxiangyuan.net.QCallback;

import org.json.JSONException;

public class CollectionClass implements QCallback.OnCallbackListener {

    private Context context;
    /**
     * Shared instance. It keeps the Context from the first getInstance call, and later calls
     * return it unchanged.
     */
    public static CollectionClass mCollectionClass;


    public CollectionClass(Context context){
        this.context = context;
    }

    /**
     * 获取实例
     */
    public static CollectionClass getInstance(Context context){
        if (mCollectionClass == null) {
            synchronized (CollectionClass.class) {
                if (mCollectionClass == null) {
                    mCollectionClass = new CollectionClass(context);
                }
            }
        }
        return mCollectionClass;
    }

    public void initData(){
        QCallback callback = new QCallback(context);
        callback.setOnCallbackListener(this);
    }

    @Override
    public void onSuccess(String data, int requestCode) {

    }

    @Override
    public void onFailure(String data, String msg, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }
}
