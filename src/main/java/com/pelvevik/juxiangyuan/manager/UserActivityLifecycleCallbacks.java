/*
 * Registered as activity lifecycle callbacks, it keeps created activities in creation order until
 * they are destroyed and counts started-but-not-stopped ones; the list answers which screen is
 * newest, the counter whether any screen is visible.
 */
package com.pelvevik.juxiangyuan.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录当前存活的界面和前台界面数
 */
public class UserActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final List<Activity> activities = new ArrayList<>();
    /**
     * Rises on each start and falls on each stop, so with two screens started and one stopped it
     * is 1 and isForeground stays true.
     */
    private int startedCount;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 应用是否在前台
     */
    public boolean isForeground() {
        return startedCount > 0;
    }

    /**
     * 最近创建且未销毁的界面
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
