package com.hyphenate.chat;

import android.content.Context;

/**
 * Stand-in for the Easemob IM SDK (chat service, not reachable here): init succeeds locally,
 * login reports that the chat server is not connected.
 */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private Context context;
    private EMOptions options;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext();
        this.options = options;
    }

    /**
     * Always false in this stub, and login reports an error; the real client tracks its live
     * server connection.
     */
    public boolean isConnected() {
        return false;
    }

    public void login(String username, String password, EMCallBack callback) {
        callback.onError(EMError.SERVER_NOT_REACHABLE, "not connected");
    }
}
