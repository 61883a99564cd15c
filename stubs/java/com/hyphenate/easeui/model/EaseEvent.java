package com.hyphenate.easeui.model;

/**
 * Stand-in for EaseIMKit (chat UI over a chat service not reachable here): a change event of the
 * chat data.
 */
public class EaseEvent {
    public enum TYPE { GROUP, CONTACT, MESSAGE, CHAT_ROOM }

    public String event;
    public TYPE type;

    public EaseEvent(String event, TYPE type) {
        this.event = event;
        this.type = type;
    }

    public boolean isMessageChange() {
        return type == TYPE.MESSAGE;
    }
}
