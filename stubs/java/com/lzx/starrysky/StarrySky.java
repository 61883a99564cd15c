package com.lzx.starrysky;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;

import com.lzx.starrysky.control.PlayerControl;
import com.lzx.starrysky.utils.MainLooper;

/**
 * Replacement for StarrySky 2.x (not served): entry point. There is no separate music service;
 * the player runs in the process and the ServiceConnection is told it is connected once init has
 * run.
 */
public class StarrySky {
    private static StarrySky instance;
    private final PlayerControl playerControl;

    private StarrySky(Context context, StarrySkyConfig config) {
        playerControl = new PlayerControl(context, config);
    }

    public static void init(Application application, StarrySkyConfig config, ServiceConnection connection) {
        instance = new StarrySky(application, config);
        if (connection != null) {
            // The binder handed to onServiceConnected is always null here, unlike StarrySky, whose
            // bound music service passes its own binder.
            MainLooper.getInstance().post(() -> connection.onServiceConnected(
                    new ComponentName(application, "com.lzx.starrysky.MusicService"), null));
        }
    }

    /** Null until init has run. */
    public static StarrySky get() {
        return instance;
    }

    public static PlayerControl with() {
        if (instance == null) {
            instance = new StarrySky(null, new StarrySkyConfig());
        }
        return instance.playerControl;
    }
}
