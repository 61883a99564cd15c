package com.hyphenate.easeui.interfaces;

/**
 * Stand-in for EaseIMKit (chat UI over a chat service not reachable here): clicks on message rows.
 */
public interface MessageListItemClickListener {
}
