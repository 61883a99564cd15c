/*
 * Receives push SDK events. The client id is saved under PUSH_ID in the "pushId" preferences, and
 * each pass-through payload is decoded as UTF-8 and forwarded as a Message to YiApplication.
 */
package com.pelvevik.juxiangyuan.service;

import android.content.Context;
import android.os.Message;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.pelvevik.juxiangyuan.app.YiApplication;

import java.nio.charset.StandardCharsets;

/**
 * 个推消息接收服务：透传消息的 payload（JSON 字符串）交给 YiApplication 的 DemoHandler 处理，
 * clientid 存入 "pushId" 配置供登录、注册使用。
 */
public class IntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        context.getSharedPreferences("pushId", Context.MODE_PRIVATE)
                .edit()
                .putString("PUSH_ID", clientid)
                .apply();
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // Messages without a payload are dropped, so the forwarded obj is never null.
        if (payload == null) {
            return;
        }
        // Message.obtain reuses a pooled Message instead of allocating a new one.
        Message message = Message.obtain();
        message.what = 0;
        message.obj = new String(payload, StandardCharsets.UTF_8);
        YiApplication.sendMessage(message);
    }
}
