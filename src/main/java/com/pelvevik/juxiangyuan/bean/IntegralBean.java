/*
 * One task entry: id, taskName and score as strings, plus a UserScoreTaskEntity. That entity is
 * returned as is and is null unless filled.
 */
package com.pelvevik.juxiangyuan.bean;

public class IntegralBean {
    private String id;
    private String taskName;
    private String score;
    private UserScoreTaskEntity userScoreTaskEntity;

    public String getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getScore() {
        return score;
    }

    public UserScoreTaskEntity getUserScoreTaskEntity() {
        return userScoreTaskEntity;
    }
}
