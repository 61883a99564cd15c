// Replacement for PictureSelector 2.x (not served): maps a network url to its local cache file.
package com.luck.picture.lib.engine;

import android.content.Context;

public interface CacheResourcesEngine {
    /** Local path of the cached copy of url, or "" when there is none. */
    String onCachePath(Context context, String url);
}
