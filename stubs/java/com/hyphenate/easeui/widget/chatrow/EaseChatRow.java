package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for EaseIMKit (chat UI over a chat service not reachable here): the view of one message.
 */
public class EaseChatRow extends LinearLayout {
    protected final boolean isSender;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.isSender = isSender;
    }
}
