/*
 * A task text and its sum, both Strings read through getters.
 */
package com.pelvevik.juxiangyuan.bean;

public class UserScoreTaskEntity {
    private String theTask;
    private String taskSum;

    public String getTheTask() {
        return theTask;
    }

    public String getTaskSum() {
        return taskSum;
    }
}
