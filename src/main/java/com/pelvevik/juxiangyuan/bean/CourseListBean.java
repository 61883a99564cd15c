/*
 * Serializable entry for one video of a course, with its optional play history. Serializing it
 * also serializes the nested history, which is why that class is Serializable too.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class CourseListBean implements Serializable {
    private String id;
    private String clazzId;
    private String name;
    private String sort;
    /**
     * The only numeric field here; it reads 0 when absent.
     */
    private int duration;
    private String isFree;
    private String onnew;
    /**
     * Public, unlike the other fields, so it can be assigned directly. It is null when there is no
     * history object, so check before reading playSec.
     */
    public PlayHistoryEntity playHistoryEntity;

    public String getId() {
        return id;
    }

    public String getClazzId() {
        return clazzId;
    }

    public String getName() {
        return name;
    }

    public String getSort() {
        return sort;
    }

    public int getDuration() {
        return duration;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getOnnew() {
        return onnew;
    }

    public PlayHistoryEntity getPlayHistoryEntity() {
        return playHistoryEntity;
    }

    /**
     * Must stay Serializable, or serializing the outer entry throws NotSerializableException.
     */
    public static class PlayHistoryEntity implements Serializable {
        /**
         * An int that reads 0 when absent; isFinish is a text flag.
         */
        private int playSec;
        private String isFinish;

        public int getPlaySec() {
            return playSec;
        }

        public String getIsFinish() {
            return isFinish;
        }
    }
}
