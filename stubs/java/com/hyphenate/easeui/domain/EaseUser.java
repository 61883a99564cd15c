package com.hyphenate.easeui.domain;

/**
 * Stand-in for EaseIMKit (chat UI over a chat service not reachable here): a chat user.
 */
public class EaseUser {
    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
