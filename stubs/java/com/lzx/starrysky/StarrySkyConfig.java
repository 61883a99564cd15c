package com.lzx.starrysky;

import com.lzx.starrysky.imageloader.ImageLoaderStrategy;
import com.lzx.starrysky.intercept.StarrySkyInterceptor;
import com.lzx.starrysky.notification.NotificationConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for StarrySky 2.x (not served): player settings. Cache, notification and image
 * loader settings are recorded only; interceptors and audio focus settings are used.
 */
public class StarrySkyConfig {
    boolean openCache;
    String cacheDestFileDir;
    ImageLoaderStrategy imageLoader;
    boolean openNotification;
    NotificationConfig notificationConfig;
    boolean createRefrainPlayer;
    boolean autoManagerFocus = true;
    AudioFocusChangeListener focusChangeListener;
    final List<StarrySkyInterceptor> interceptors = new ArrayList<>();

    public Builder newBuilder() {
        return new Builder();
    }

    public List<StarrySkyInterceptor> getInterceptors() { return interceptors; }
    public boolean isAutoManagerFocus() { return autoManagerFocus; }
    public AudioFocusChangeListener getOnAudioFocusChangeListener() { return focusChangeListener; }
    public NotificationConfig getNotificationConfig() { return notificationConfig; }

    public static class Builder {
        private final StarrySkyConfig config = new StarrySkyConfig();

        public Builder isOpenCache(boolean open) { config.openCache = open; return this; }
        public Builder setCacheDestFileDir(String dir) { config.cacheDestFileDir = dir; return this; }
        public Builder addInterceptor(StarrySkyInterceptor interceptor) { config.interceptors.add(interceptor); return this; }
        public Builder setImageLoader(ImageLoaderStrategy loader) { config.imageLoader = loader; return this; }
        public Builder isOpenNotification(boolean open) { config.openNotification = open; return this; }
        public Builder setNotificationConfig(NotificationConfig notificationConfig) { config.notificationConfig = notificationConfig; return this; }
        public Builder isCreateRefrainPlayer(boolean create) { config.createRefrainPlayer = create; return this; }
        public Builder isAutoManagerFocus(boolean auto) { config.autoManagerFocus = auto; return this; }
        public Builder setOnAudioFocusChangeListener(AudioFocusChangeListener listener) { config.focusChangeListener = listener; return this; }

        public StarrySkyConfig build() {
            return config;
        }
    }
}
