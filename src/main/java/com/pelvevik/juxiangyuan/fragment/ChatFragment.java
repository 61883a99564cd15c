/*
 * Customizes the EaseUI chat screen: a white message background, an empty input hint, and an
 * extend menu cut down to picture and take-picture items. An EventBus event reporting a message
 * change scrolls the message list to the newest message on the main thread. Chat errors are passed
 * on to an optional OnFragmentInfoListener.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.event.EaseEventBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatFragment extends EaseChatFragment {

    private OnFragmentInfoListener infoListener;
    protected ClipboardManager clipboard;

    @Override
    public void initView() {
        super.initView();
        // Fetched once after super.initView(), so the activity must already be attached.
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        //设置聊天内容背景颜色
        chatLayout.getChatMessageListLayout().setBackgroundColor(Color.WHITE);
        chatLayout.getChatInputMenu().getPrimaryMenu().getEditText().setHint("");
    }

    @Override
    public void initData() {
        super.initData();
        // 重置扩展栏，设置默认按钮
        resetChatExtendMenu();
    }

    private void resetChatExtendMenu() {
        IChatExtendMenu chatExtendMenu = chatLayout.getChatInputMenu().getChatExtendMenu();
        // Clearing first removes the library's default items, so only the two registered below
        // remain, in that order.
        chatExtendMenu.clear();
        chatExtendMenu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector, R.id.extend_item_picture);
        chatExtendMenu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector, R.id.extend_item_take_picture);
    }


    /**
     * 收到消息更改的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EaseEventBean event) {
        // Both the "message_change" key and the wrapped event's own flag must match before the
        // list refreshes.
        if (event == null) return;
        if (TextUtils.equals(event.content, "message_change")) {
            if (event.event.isMessageChange()) {
                chatLayout.getChatMessageListLayout().refreshToLatest();
            }
        }

    }


    @Override
    public void onChatError(int code, String errorMsg) {
        // With no listener set, the error is dropped here.
        if (infoListener != null) infoListener.onChatError(code, errorMsg);

    }

    public interface OnFragmentInfoListener {
        void onOtherTyping(String action);

        void onChatError(int code,String errorMsg);
    }
}
