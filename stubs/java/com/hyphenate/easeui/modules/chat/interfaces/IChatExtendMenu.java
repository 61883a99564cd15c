package com.hyphenate.easeui.modules.chat.interfaces;

/**
 * Stand-in for EaseIMKit (chat UI over a chat service not reachable here): the row of extra send
 * actions (picture, camera ...).
 */
public interface IChatExtendMenu {
    void clear();

    void registerMenuItem(int nameRes, int drawableRes, int itemId);
}
