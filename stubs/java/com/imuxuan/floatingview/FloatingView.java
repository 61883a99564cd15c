// Replacement for FloatingView 1.x (imuxuan, not served): one app-wide floating view, laid over
// the content of whichever activity is in front (it moves along as activities start).
package com.imuxuan.floatingview;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class FloatingView {
    private static FloatingView instance;
    private final Application app;
    private WeakReference<FrameLayout> container = new WeakReference<>(null);
    private FloatingMagnetView view;
    private int layoutId;
    private int iconRes;
    private FrameLayout.LayoutParams params;
    private MagnetViewListener listener;

    private FloatingView(Application app) {
        this.app = app;
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        // These callbacks make attach and detach private and automatic, whereas in the library the
        // app calls attach(activity) and detach(activity) itself, usually from onStart and onStop.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(Activity activity) { attach(activity); }
            @Override public void onActivityStopped(Activity activity) { detach(activity); }
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** The floating view of the running application (a new application gets its own). */
    public static synchronized FloatingView get() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
        if (instance == null || instance.app != app) {
            instance = new FloatingView(app);
        }
        return instance;
    }

    /** Layout inflated into the view made by the next add(). */
    public FloatingView customView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** Image of the default view (the one without a custom layout). */
    public FloatingView icon(int resId) {
        iconRes = resId;
        return this;
    }

    public FloatingView layoutParams(FrameLayout.LayoutParams params) {
        this.params = params;
        if (view != null) {
            view.setLayoutParams(params);
        }
        return this;
    }

    public FloatingView listener(MagnetViewListener listener) {
        this.listener = listener;
        if (view != null) {
            view.setMagnetViewListener(listener);
        }
        return this;
    }

    /** Makes the view (if there is none) and lays it over the front activity. */
    public FloatingView add() {
        if (view == null) {
            view = new FloatingMagnetView(app);
            if (layoutId != 0) {
                LayoutInflater.from(app).inflate(layoutId, view, true);
            } else {
                ImageView icon = new ImageView(app);
                icon.setImageResource(iconRes);
                view.addView(icon);
            }
            view.setMagnetViewListener(listener);
        }
        addTo(container.get());
        return this;
    }

    public FloatingView remove() {
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.onRemove();
            view = null;
        }
        return this;
    }

    public FloatingMagnetView getView() {
        return view;
    }

    private void attach(Activity activity) {
        FrameLayout content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        container = new WeakReference<>(content);
        addTo(content);
    }

    private void detach(Activity activity) {
        FrameLayout content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (view != null && view.getParent() == content) {
            content.removeView(view);
        }
        if (container.get() == content) {
            container = new WeakReference<>(null);
        }
    }

    private void addTo(FrameLayout content) {
        if (view == null || content == null || view.getParent() == content) {
            return;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        content.addView(view, params);
    }
}
