package com.hyphenate.chat;

/**
 * Stand-in for the Easemob IM SDK (chat service, not reachable here): result of an SDK call.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
