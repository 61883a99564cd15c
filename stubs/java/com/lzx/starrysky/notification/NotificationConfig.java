package com.lzx.starrysky.notification;

import kotlin.jvm.functions.Function1;

/**
 * Replacement for StarrySky 2.x (not served): notification settings; only kept in the config,
 * this replacement posts no notification.
 */
public class NotificationConfig {

    public static NotificationConfig create(Function1<? super Builder, ?> init) {
        Builder builder = new Builder();
        init.invoke(builder);
        return builder.build();
    }

    public static class Builder {
        /**
         * Builds an empty config, unlike StarrySky's builder, which keeps the settings made in
         * init.
         */
        public NotificationConfig build() {
            return new NotificationConfig();
        }
    }
}
