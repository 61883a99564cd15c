/*
 * A Serializable history record whose thirteen fields are all strings. The fields cover ids,
 * modelName and modelType, objectId, two titles, create and update times, userId, and the video's
 * name, picture, finish flag and play time. It is built only through the all-argument constructor
 * and read only through getters, so nothing here changes a field after creation. Because it
 * implements Serializable, it can be written with Java object serialization.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class HistoryDetailBean implements Serializable {
    /**
     * No serialVersionUID is declared, so one is computed from the class shape. Adding, removing
     * or retyping a field changes that value, and data serialized earlier will then fail to read
     * back.
     */
    private String createTime;
    private String id;
    private String modelName;
    private String modelType;
    private String objectId;
    private String title1;
    private String title2;
    private String updateTime;
    private String userId;
    private String videoName;
    private String videoPic;
    private String videoPlayFinish;
    private String videoPlayTime;

    /**
     * Arguments bind by position and all thirteen are Strings, so a swapped pair still compiles.
     * Pass them in this order: createTime, id, modelName, modelType, objectId, title1, title2,
     * updateTime, userId, videoName, videoPic, videoPlayFinish, videoPlayTime.
     */
    public HistoryDetailBean(String createTime, String id, String modelName, String modelType, String objectId, String title1, String title2, String updateTime, String userId, String videoName, String videoPic, String videoPlayFinish, String videoPlayTime) {
        this.createTime = createTime;
        this.id = id;
        this.modelName = modelName;
        this.modelType = modelType;
        this.objectId = objectId;
        this.title1 = title1;
        this.title2 = title2;
        this.updateTime = updateTime;
        this.userId = userId;
        this.videoName = videoName;
        this.videoPic = videoPic;
        this.videoPlayFinish = videoPlayFinish;
        this.videoPlayTime = videoPlayTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getModelName() {
        return modelName;
    }

    public String getModelType() {
        return modelType;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPic() {
        return videoPic;
    }

    public String getVideoPlayFinish() {
        return videoPlayFinish;
    }

    public String getVideoPlayTime() {
        return videoPlayTime;
    }
}
