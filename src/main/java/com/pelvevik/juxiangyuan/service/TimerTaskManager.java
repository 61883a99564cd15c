/*
 * Runs a caller-supplied task on the main thread once right away and then every second until
 * stopped. One self-reposting Runnable drives the loop, and the running flag controls both
 * starting and rescheduling.
 */
package com.pelvevik.juxiangyuan.service;

import android.os.Handler;
import android.os.Looper;

/**
 * 在主线程每秒执行一次播放进度更新任务
 */
public class TimerTaskManager {

    private static final long PROGRESS_UPDATE_INTERVAL = 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mUpdateProgressTask;
    private boolean running;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (mUpdateProgressTask != null) {
                mUpdateProgressTask.run();
            }
            if (running) {
                // Removing before reposting keeps at most one pending tick, so a stray extra post
                // never runs the task twice in one interval.
                mHandler.removeCallbacks(this);
                mHandler.postDelayed(this, PROGRESS_UPDATE_INTERVAL);
            }
        }
    };

    public void setUpdateProgressTask(Runnable task) {
        mUpdateProgressTask = task;
    }

    /**
     * 开始每秒更新进度（已在运行时不重复开始）
     */
    public void startToUpdateProgress() {
        if (!running) {
            running = true;
            // The first tick runs on the next main-loop pass, not after a one-second delay.
            mHandler.post(mTicker);
        }
    }

    public void stopToUpdateProgress() {
        running = false;
        mHandler.removeCallbacks(mTicker);
    }

    /**
     * 停止更新并移除任务
     */
    public void removeUpdateProgressTask() {
        stopToUpdateProgress();
        mUpdateProgressTask = null;
    }
}
