/*
 * Pairs a display label with a float playback speed; both are set once in the constructor and have
 * no setters, so an instance never changes after creation.
 */
package com.pelvevik.juxiangyuan.bean;

public class PlaySpeedEntity {
    private String SpeedName;
    private float SpeedValue;

    public PlaySpeedEntity(String speedName, float speedValue) {
        SpeedName = speedName;
        SpeedValue = speedValue;
    }

    public String getSpeedName() {
        return SpeedName;
    }

    public float getSpeedValue() {
        return SpeedValue;
    }

    /**
     * Prints both fields, which is handy when logging a chosen speed.
     */
    @Override
    public String toString() {
        return "PlaySpeedEntity{" +
                "SpeedName='" + SpeedName + '\'' +
                ", SpeedValue=" + SpeedValue +
                '}';
    }
}
