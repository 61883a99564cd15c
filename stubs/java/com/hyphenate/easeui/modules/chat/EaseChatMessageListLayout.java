package com.hyphenate.easeui.modules.chat;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for EaseIMKit (chat UI over a chat service not reachable here): the message list, which
 * stays empty since no messages arrive.
 */
public class EaseChatMessageListLayout extends RecyclerView {

    public EaseChatMessageListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void refreshToLatest() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }
}
