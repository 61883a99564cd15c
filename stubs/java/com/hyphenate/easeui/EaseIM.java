package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/**
 * Stand-in for EaseIMKit (chat UI over a chat service not reachable here): initialises the chat
 * client stand-in.
 */
public class EaseIM {
    private static final EaseIM INSTANCE = new EaseIM();
    private boolean sdkInit;

    public static EaseIM getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, EMOptions options) {
        EMClient.getInstance().init(context, options);
        sdkInit = true;
        return true;
    }

    public boolean isSDKInit() {
        return sdkInit;
    }
}
