/*
 * Carries a playId together with a position index, both public and set once.
 */
package com.pelvevik.juxiangyuan.bean.event;

public class MoreItemEvent {
    public String playId;
    public int posIndex;

    public MoreItemEvent(String playId, int posIndex) {
        this.playId = playId;
        this.posIndex = posIndex;
    }
}
