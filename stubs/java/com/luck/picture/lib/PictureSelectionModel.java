// Replacement for PictureSelector 2.x (not served): the chained options of one pick request.
// Options of the library's own screens (grid, crop, compress, zoom ...) have no counterpart in
// Android's picker and are accepted without effect.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CacheResourcesEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private int recordVideoSecond;
    private List<LocalMedia> selectionMedia = new ArrayList<>();
    private CacheResourcesEngine cacheEngine;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel imageEngine(ImageEngine engine) { return this; }

    public PictureSelectionModel loadCacheResourcesCallback(CacheResourcesEngine engine) {
        this.cacheEngine = engine;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        this.selectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        this.maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> list) {
        this.selectionMedia = list != null ? new ArrayList<>(list) : new ArrayList<>();
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        this.recordVideoSecond = seconds;
        return this;
    }

    public PictureSelectionModel themeStyle(int id) { return this; }
    public PictureSelectionModel theme(int id) { return this; }
    public PictureSelectionModel setRequestedOrientation(int orientation) { return this; }
    public PictureSelectionModel minSelectNum(int n) { return this; }
    public PictureSelectionModel imageSpanCount(int n) { return this; }
    public PictureSelectionModel minimumCompressSize(int kb) { return this; }
    public PictureSelectionModel compressQuality(int q) { return this; }
    public PictureSelectionModel cutOutQuality(int q) { return this; }
    public PictureSelectionModel glideOverride(int w, int h) { return this; }
    public PictureSelectionModel withAspectRatio(int x, int y) { return this; }
    public PictureSelectionModel previewImage(boolean b) { return this; }
    public PictureSelectionModel isPreviewImage(boolean b) { return this; }
    public PictureSelectionModel previewVideo(boolean b) { return this; }
    public PictureSelectionModel isPreviewVideo(boolean b) { return this; }
    public PictureSelectionModel enablePreviewAudio(boolean b) { return this; }
    public PictureSelectionModel isEnablePreviewAudio(boolean b) { return this; }
    public PictureSelectionModel isCamera(boolean b) { return this; }
    public PictureSelectionModel isZoomAnim(boolean b) { return this; }
    public PictureSelectionModel enableCrop(boolean b) { return this; }
    public PictureSelectionModel isEnableCrop(boolean b) { return this; }
    public PictureSelectionModel compress(boolean b) { return this; }
    public PictureSelectionModel isCompress(boolean b) { return this; }
    public PictureSelectionModel synOrAsy(boolean b) { return this; }
    public PictureSelectionModel hideBottomControls(boolean b) { return this; }
    public PictureSelectionModel isGif(boolean b) { return this; }
    public PictureSelectionModel openClickSound(boolean b) { return this; }
    public PictureSelectionModel previewEggs(boolean b) { return this; }
    public PictureSelectionModel circleDimmedLayer(boolean b) { return this; }
    public PictureSelectionModel freeStyleCropEnabled(boolean b) { return this; }
    public PictureSelectionModel showCropFrame(boolean b) { return this; }
    public PictureSelectionModel showCropGrid(boolean b) { return this; }
    public PictureSelectionModel isNewActivity(boolean b) { return this; }
    public PictureSelectionModel isUseCustomCamera(boolean b) { return this; }
    public PictureSelectionModel closeAndroidQChangeWH(boolean b) { return this; }
    public PictureSelectionModel closeAndroidQChangeVideoWH(boolean b) { return this; }

    /** Starts Android's picker (or camera) for a result delivered to the activity with requestCode. */
    public void forResult(int requestCode) {
        Activity activity = (Activity) selector.getContext();
        boolean single = selectionMode == PictureConfig.SINGLE;
        // Android's picker does not show preselected media as checked, unlike the library's own
        // grid; here they only count toward the limit checked below.
        PictureSelector.preselected = single ? new ArrayList<>() : selectionMedia;
        PictureSelector.maxSelectNum = single ? 1 : Math.max(maxSelectNum, 1);
        Intent intent;
        if (camera) {
            boolean video = chooseMode == PictureMimeType.ofVideo();
            File dir = new File(activity.getCacheDir(), "camera");
            dir.mkdirs();
            // The system camera writes to this file in the app cache, in place of the library's
            // own camera screen; the name is the current millis plus .mp4 or .jpg.
            PictureSelector.cameraFile = new File(dir, System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PictureSelector.fileUri(activity, PictureSelector.cameraFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (video && recordVideoSecond > 0) {
                // This duration cap is the only option passed to the camera, and the system camera
                // app may ignore it.
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordVideoSecond);
            }
        } else {
            PictureSelector.cameraFile = null;
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
            if (chooseMode == PictureMimeType.ofImage()) {
                intent.setType("image/*");
            } else if (chooseMode == PictureMimeType.ofVideo()) {
                intent.setType("video/*");
            } else {
                intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            // Android's picker takes only a yes/no for multiple choice, not the count the library
            // enforces: a limit of 9 with 2 preselected gives 7 > 1, so multiple; single mode
            // gives 1 - 0 = 0, so one item.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, PictureSelector.maxSelectNum - PictureSelector.preselected.size() > 1);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** Shows item position of list in the system viewer (a cached local copy for network images). */
    public void openExternalPreview(int position, List<LocalMedia> list) {
        if (list == null || position < 0 || position >= list.size()) {
            return;
        }
        LocalMedia media = list.get(position);
        String path = media.getPath();
        if (cacheEngine != null && path != null && path.startsWith("http")) {
            String cached = cacheEngine.onCachePath(selector.getContext(), path);
            if (cached != null && !cached.isEmpty()) {
                path = cached;
            }
        }
        int type = PictureMimeType.getMimeType(media.getMimeType());
        selector.view(path, type == PictureConfig.TYPE_VIDEO ? "video/*"
                : type == PictureConfig.TYPE_AUDIO ? "audio/*" : "image/*");
    }

    public void externalPictureVideo(String path) {
        selector.externalPictureVideo(path);
    }
}
