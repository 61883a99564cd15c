// Replacement for PictureSelector 2.x (not served): entry point; picking is done by Android's own
// document picker / camera apps, previews by ACTION_VIEW.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** State of the request in flight, read back by obtainMultipleResult. */
    static Context appContext;
    static List<LocalMedia> preselected = new ArrayList<>();
    static int maxSelectNum = Integer.MAX_VALUE;
    static File cameraFile;

    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
        appContext = context.getApplicationContext();
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    Context getContext() {
        return context;
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    /** Theme of the built-in screens; Android's own screens keep theirs. Returns a gallery model. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return openGallery(PictureMimeType.ofAll());
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    /** Opens one media item in the viewer app the system offers for it. */
    void view(String path, String type) {
        if (path == null) {
            return;
        }
        Uri uri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (path.startsWith("http://") || path.startsWith("https://")) {
            intent.setData(Uri.parse(path));
        } else {
            uri = path.contains("://") ? Uri.parse(path) : fileUri(context, new File(path));
            intent.setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.s(context, "没有可打开的应用");
        }
    }

    static Uri fileUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }

    /**
     * The media of a picker result: the items preselected for the request followed by the picked
     * ones (data / clipData), or the camera's file, up to the request's maximum.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty()) {
            if (cameraFile != null && cameraFile.length() > 0) {
                String ext = MimeTypeMap.getFileExtensionFromUrl(cameraFile.getName());
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                LocalMedia media = new LocalMedia(cameraFile.getAbsolutePath(), 0, 0,
                        mime != null ? mime : "image/jpeg");
                media.setCutPath(media.getPath());
                result.add(media);
                cameraFile = null;
            }
            return result;
        }
        cameraFile = null;
        result.addAll(preselected);
        for (Uri uri : uris) {
            if (result.size() >= maxSelectNum) {
                break;
            }
            String path = uri.toString();
            String mime = appContext != null ? appContext.getContentResolver().getType(uri) : null;
            // Duration, width, height and choose mode stay 0 on these items, unlike
            // PictureSelector, whose result items carry the values read from the media store.
            LocalMedia media = new LocalMedia(path, 0, 0, mime);
            // No crop step runs: the picked item stands as its own crop result.
            media.setCutPath(path);
            if (PictureMimeType.isContent(path)) {
                // The content uri string itself is stored as androidQToPath, unlike
                // PictureSelector, which puts the path of a copy in the app's own storage there.
                media.setAndroidQToPath(path);
            }
            result.add(media);
        }
        return result;
    }
}
