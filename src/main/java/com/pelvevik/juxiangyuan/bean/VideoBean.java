/*
 * One playable video: clazzId, name, content, play URL and image, access flags (isFree, isBuy,
 * vip, trySee, fastForward, fanUser), teacher id and name, plus nested play history and clazz
 * objects. All values are Strings, so the access flags are tested by comparing text.
 */
package com.pelvevik.juxiangyuan.bean;

public class VideoBean {
    private String clazzId;
    private String name;
    private String content;
    private String playUrl;
    private String squareImg;
    private String isFree;
    private String isBuy;
    private String vip;
    private String trySee;
    private String fastForward;
    private String fanUser;
    private String teacherId;
    private String teacherName;
    /**
     * No shown code assigns the nested objects, so they may be null; check before reading playSec
     * or shareClazz.
     */
    private PlayHistoryEntity playHistoryEntity;
    private ClazzEntity clazzEntity;

    public String getClazzId() {
        return clazzId;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getSquareImg() {
        return squareImg;
    }

    public String getIsFree() {
        return isFree;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public String getVip() {
        return vip;
    }

    public String getTrySee() {
        return trySee;
    }

    public String getFastForward() {
        return fastForward;
    }

    public String getFanUser() {
        return fanUser;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public PlayHistoryEntity getPlayHistoryEntity() {
        return playHistoryEntity;
    }

    public ClazzEntity getClazzEntity() {
        return clazzEntity;
    }

    public static class PlayHistoryEntity {
        /**
         * playSec is text; convert it before seeking to that position.
         */
        private String playSec;
        private String isFinish;

        public String getPlaySec() {
            return playSec;
        }

        public String getIsFinish() {
            return isFinish;
        }
    }

    /**
     * Static nested, like PlayHistoryEntity, so it exists without an enclosing VideoBean.
     */
    public static class ClazzEntity {
        private String shareClazz;

        public String getShareClazz() {
            return shareClazz;
        }
    }
}
