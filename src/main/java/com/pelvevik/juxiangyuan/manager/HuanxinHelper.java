/*
 * Holds one lazily created helper that sets the chat SDK options and starts EaseIM until a start
 * succeeds, remembering the outcome for later checks.
 */
package com.pelvevik.juxiangyuan.manager;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.EaseIM;

/**
 * 环信初始化：在 YiApplication.init() 中调用一次。
 */
public class HuanxinHelper {
    private static HuanxinHelper instance;

    private boolean isSDKInit;

    private HuanxinHelper() {
    }

    public static synchronized HuanxinHelper getInstance() {
        if (instance == null) {
            instance = new HuanxinHelper();
        }
        return instance;
    }

    /**
     * 初始化环信 SDK 及 EaseIM；重复调用时不再初始化。
     */
    public void init(Context context) {
        if (isSDKInit) {
            return;
        }
        EMOptions options = new EMOptions();
        // 不自动登录，由登录流程调用 EMClientRepository.loginToServer
        options.setAutoLogin(false);
        // 好友邀请需手动同意
        options.setAcceptInvitationAlways(false);
        // The flag takes the init result, so a false return leaves it unset and the next init call
        // tries again.
        isSDKInit = EaseIM.getInstance().init(context, options);
    }

    public boolean isSDKInit() {
        return isSDKInit;
    }
}
