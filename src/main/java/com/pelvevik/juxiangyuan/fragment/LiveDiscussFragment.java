/*
 * Builds a live session's chat page on EaseChatFragment. initView reads the session type and the
 * isWrit flag from shared preferences, paints the message list white and limits the primary input
 * menu to text. initData clears the extend menu and registers two entries in it. setView later
 * replaces type and isWrit and shows or hides the input menu to match. A "message_change" event
 * delivered through EventBus refreshes the list to its latest message. Chat errors are passed to
 * an optional listener.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseChatInputMenu;
import com.hyphenate.easeui.modules.chat.EaseInputMenuStyle;
import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;
import com.hyphenate.easeui.modules.chat.interfaces.IChatPrimaryMenu;
import com.tencent.liteav.demo.play.live.LiveSuperPlayerView;
import com.tencent.liteav.demo.play.live.SuperPlayerView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.event.EaseEventBean;
import com.pelvevik.juxiangyuan.util.SPUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveDiscussFragment extends EaseChatFragment {

    private String isWrit = "";
    private static final String TAG = "LiveDiscussFragment";
    private String type = "";
    private SuperPlayerView mSuperPlayerView;
    private LiveSuperPlayerView mLiveSuperPlayerView;
    protected ClipboardManager clipboard;

    @Override
    public void initView() {
        super.initView();
        // These are only the starting values, read with "" as the default. setView overwrites both
        // fields whenever it is called.
        type = (String) SPUtil.get("type", "");
        isWrit = (String) SPUtil.get("isWrit", "");
        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        chatLayout.getChatMessageListLayout().setBackgroundColor(Color.WHITE);
        EaseChatInputMenu chatInputMenu = chatLayout.getChatInputMenu();
        chatInputMenu.getExtendMenuContainer();
        IChatPrimaryMenu primaryMenu = chatInputMenu.getPrimaryMenu();
        // getPrimaryMenu can return null, so the text-only style is applied only when a primary
        // menu exists.
        if(primaryMenu != null) {
            primaryMenu.setMenuShowType(EaseInputMenuStyle.ONLY_TEXT);
        }
    }

    /**
     * @param mSuperPlayerView
     * @param mLiveSuperPlayerView
     */
    public void initViews(SuperPlayerView mSuperPlayerView, LiveSuperPlayerView mLiveSuperPlayerView) {
        this.mSuperPlayerView = mSuperPlayerView;
        this.mLiveSuperPlayerView = mLiveSuperPlayerView;
    }


    public void setView(String type, String isWrit) {
        this.isWrit = isWrit;
        this.type = type;
        // Only isWrit "0" can show the input menu, and then only when type is neither "3" nor "2".
        // For example, isWrit "0" with type "1" shows it, while isWrit "0" with type "3" hides it.
        // isWrit "1" always hides it. Any other isWrit value leaves the visibility unchanged.
        if (TextUtils.equals(isWrit, "0")) {
            if (TextUtils.equals(type, "3")) {
                chatLayout.getChatInputMenu().setVisibility(View.GONE);
            } else if (TextUtils.equals(type, "2")) {
                chatLayout.getChatInputMenu().setVisibility(View.GONE);
            } else {
                chatLayout.getChatInputMenu().setVisibility(View.VISIBLE);
            }
        } else if (TextUtils.equals(isWrit, "1")) {
            chatLayout.getChatInputMenu().setVisibility(View.GONE);
        }
    }


    @Override
    public void initListener() {
        super.initListener();
    }


    @Override
    public void initData() {
        super.initData();
        // This runs after the base initData. clear() drops any entries already registered, so the
        // extend menu ends up holding exactly two items: attach picture and take picture.
        resetChatExtendMenu();
    }

    private void resetChatExtendMenu() {
        IChatExtendMenu chatExtendMenu = chatLayout.getChatInputMenu().getChatExtendMenu();
        chatExtendMenu.clear();
        chatExtendMenu.registerMenuItem(R.string.attach_picture, R.drawable.ease_chat_image_selector, R.id.extend_item_picture
                );
        chatExtendMenu.registerMenuItem(R.string.attach_take_pic, R.drawable.ease_chat_takepic_selector, R.id.extend_item_take_picture
                );
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EaseEventBean messageBean) {
        // The event is handled on the main thread. It triggers a refresh only when it is non-null,
        // its content is "message_change" and its wrapped event reports a message change. Any
        // other event is ignored.
        if (messageBean != null && TextUtils.equals(messageBean.content, "message_change") && messageBean.event.isMessageChange()) {
            chatLayout.getChatMessageListLayout().refreshToLatest();
        }

    }


    @Override
    public void onChatError(int code, String errorMsg) {
        // The error is forwarded only when a listener is set. Without one it is dropped.
        if (infoListener != null) {
            infoListener.onChatError(code, errorMsg);
        }
    }


    /**
     * Callbacks a host can implement to hear about the other side typing and about chat errors.
     */
    public interface OnFragmentInfoListener {
        /**
         * on other is typing
         * @param string string
         */
        void onOtherTyping(String string);

        /**
         * on error message
         * @param error code
         * @param errorMsg msg
         */
        void onChatError(int error, String errorMsg);
    }

    private OnFragmentInfoListener infoListener;
}
