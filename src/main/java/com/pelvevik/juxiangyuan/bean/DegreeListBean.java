/*
 * Holds one level entry as read-only strings: id, level, levelScore, begin, end and receiveState.
 * Nothing in the class assigns them, so any value not filled from outside reads as null.
 */
package com.pelvevik.juxiangyuan.bean;

public class DegreeListBean {
    private String id;
    private String level;
    private String levelScore;
    private String begin;
    private String end;
    private String receiveState;

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelScore() {
        return levelScore;
    }

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }

    public String getReceiveState() {
        return receiveState;
    }
}
