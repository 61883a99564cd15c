package com.hyphenate.chat;

/**
 * Stand-in for the Easemob IM SDK (chat service, not reachable here): a chat message of a type.
 */
public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD, CUSTOM }

    private final Type type;

    public EMMessage(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
