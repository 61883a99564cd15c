package com.hyphenate.chat;

/**
 * Stand-in for the Easemob IM SDK (chat service, not reachable here): error codes.
 */
public class EMError {
    public static final int SERVER_NOT_REACHABLE = 300;
}
