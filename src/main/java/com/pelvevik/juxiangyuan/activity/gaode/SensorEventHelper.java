/*
 * Turns a map marker to follow the phone's heading. The owner registers and unregisters the
 * listener around its own lifecycle and passes the marker in with setCurrentMarker. Each
 * orientation event then adds the screen rotation to the azimuth and folds the result into
 * -180..180. Unless the event comes too soon or the change is too small, it then sets the marker's
 * angle. On a device without an orientation sensor, both register calls do nothing.
 */
package com.pelvevik.juxiangyuan.activity.gaode;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.Surface;
import android.view.WindowManager;

import com.amap.api.maps2d.model.Marker;

/**
 * 用方向传感器转动地图上的定位标记：注册后按手机朝向（扣除屏幕旋转）设置 Marker 的角度，
 * 变化小于 3 度或间隔不足 100 毫秒时不更新。
 */
public class SensorEventHelper implements SensorEventListener {

    /**
     * Minimum milliseconds between two applied marker updates.
     */
    private static final int TIME_SENSOR = 100;

    private SensorManager mSensorManager;
    private Sensor mSensor;
    /**
     * The uptimeMillis of the last applied update; the starting value of 0 lets the first event
     * through.
     */
    private long lastTime = 0;
    /**
     * Last applied heading in degrees, kept within -180..180.
     */
    private float mAngle;
    private Context mContext;
    private Marker mMarker;

    public SensorEventHelper(Activity context) {
        mContext = context;
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }
    }

    public void registerSensorListener() {
        if (mSensorManager != null && mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unRegisterSensorListener() {
        if (mSensorManager != null && mSensor != null) {
            mSensorManager.unregisterListener(this, mSensor);
        }
    }

    public void setCurrentMarker(Marker marker) {
        mMarker = marker;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only applied updates reset lastTime, so skipped small changes do not delay the next
        // update.
        if (SystemClock.uptimeMillis() - lastTime < TIME_SENSOR) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float x = event.values[0];
            // Adding the screen rotation keeps the heading matched to the screen in landscape as
            // well.
            x += getScreenRotationOnPhone(mContext);
            // Java's % keeps the sign, so x lies in (-360, 360) here, and the folding below brings
            // it into [-180, 180]. For example, azimuth 350 with the screen at 90 gives 440, then
            // 80; azimuth 200 upright gives -160.
            x %= 360.0F;
            if (x > 180.0F) {
                x -= 360.0F;
            } else if (x < -180.0F) {
                x += 360.0F;
            }
            // Changes under 3 degrees are ignored, which keeps the marker from jittering.
            if (Math.abs(mAngle - x) < 3.0f) {
                return;
            }
            mAngle = Float.isNaN(x) ? 0 : x;
            if (mMarker != null) {
                // The angle is set to 360 minus the heading: a heading of 80 sets 280, and -160
                // sets 520.
                mMarker.setRotateAngle(360 - mAngle);
            }
            lastTime = SystemClock.uptimeMillis();
        }
    }

    /**
     * 屏幕旋转的角度
     */
    public static int getScreenRotationOnPhone(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // ROTATION_270 maps to -90 rather than 270; ROTATION_0 and any other value give 0.
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return -90;
            default:
                return 0;
        }
    }
}
