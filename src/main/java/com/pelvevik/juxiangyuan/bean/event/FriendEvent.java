/*
 * Holds a type, a zhuanquId and a position index; the constructor takes type before zhuanquId.
 */
package com.pelvevik.juxiangyuan.bean.event;

public class FriendEvent {
    public String zhuanquId;
    public String type;
    public int posIndex;

    public FriendEvent(String type, String zhuanquId, int posIndex) {
        this.type = type;
        this.zhuanquId = zhuanquId;
        this.posIndex = posIndex;
    }
}
