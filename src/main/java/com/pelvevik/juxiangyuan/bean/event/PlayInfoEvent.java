/*
 * Holds one of two pairs of values: a playId with a position, or a content string with a type.
 */
package com.pelvevik.juxiangyuan.bean.event;

public class PlayInfoEvent {
    public String playId;
    public int posIndex;

    public String content;
    public String type;

    public PlayInfoEvent(String playId, int posIndex) {
        this.playId = playId;
        this.posIndex = posIndex;
    }

    /**
     * Fills only content and type, so playId stays null and posIndex stays zero.
     */
    public PlayInfoEvent(String content, String type) {
        this.content = content;
        this.type = type;
    }
}
