package com.hyphenate.easeui.modules.chat;

/**
 * Stand-in for EaseIMKit (chat UI over a chat service not reachable here): which buttons the input
 * bar shows.
 */
public enum EaseInputMenuStyle {
    ALL, ONLY_TEXT
}
