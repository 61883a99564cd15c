package com.hyphenate.easeui.modules.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMError;

/**
 * Stand-in for EaseIMKit (chat UI over a chat service not reachable here): a chat screen with an
 * empty message list; sending reports onChatError "not connected".
 */
public class EaseChatFragment extends Fragment {
    protected EaseChatLayout chatLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatLayout = new EaseChatLayout(inflater.getContext());
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    public void initView() {
    }

    public void initListener() {
        chatLayout.getChatInputMenu().setActionListener(
                v -> onChatError(EMError.SERVER_NOT_REACHABLE, "not connected"));
    }

    public void initData() {
    }

    public void onChatError(int code, String errorMsg) {
    }
}
