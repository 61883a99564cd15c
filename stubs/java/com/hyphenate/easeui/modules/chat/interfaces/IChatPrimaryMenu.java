package com.hyphenate.easeui.modules.chat.interfaces;

import android.widget.EditText;

import com.hyphenate.easeui.modules.chat.EaseInputMenuStyle;

/**
 * Stand-in for EaseIMKit (chat UI over a chat service not reachable here): the text input bar.
 */
public interface IChatPrimaryMenu {
    EditText getEditText();

    void setMenuShowType(EaseInputMenuStyle style);
}
