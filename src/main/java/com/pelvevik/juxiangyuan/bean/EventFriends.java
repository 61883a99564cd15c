/*
 * Wraps a single fixed message string; the private constructor makes getInstance the only way to
 * create one.
 */
package com.pelvevik.juxiangyuan.bean;

public class EventFriends {

    //朋友圈刷新
    public static EventFriends getInstance(String message) {
        return new EventFriends(message);
    }

    private EventFriends(String message) {
        this.message = message;
    }

    public final String message;

}
