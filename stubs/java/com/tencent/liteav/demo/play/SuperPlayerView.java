package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Tencent's SuperPlayer demo module (video player, not served): a black surface with
 * the video title on top. Nothing is decoded: play/pause calls only change the recorded state,
 * the progress stays at the start time given by setTime and the duration is 0 (unknown).
 * Tapping the title bar calls OnTopBarClickListener.VideoClick().
 */
public class SuperPlayerView extends FrameLayout {
    public static final int PLAYMODE_WINDOW = 1;
    public static final int PLAYMODE_FULLSCREEN = 2;
    public static final int PLAYMODE_FLOAT = 3;
    public static final int PLAYSTATE_PLAY = 1;
    public static final int PLAYSTATE_PAUSE = 2;

    private final TextView titleView;
    private SuperPlayerModel model;
    private int playMode = PLAYMODE_WINDOW;
    private int playState = PLAYSTATE_PAUSE;
    private int startSeconds;
    private boolean progressEnabled = true;
    private OnTopBarClickListener topBarClickListener;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(24, 16, 24, 16);
        titleView.setOnClickListener(v -> {
            if (topBarClickListener != null) {
                topBarClickListener.VideoClick();
            }
        });
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void playWithMode(SuperPlayerModel model) {
        this.model = model;
        String name = model.videoURL == null ? null : Uri.parse(model.videoURL).getLastPathSegment();
        titleView.setText(name == null ? "" : name);
        playState = PLAYSTATE_PLAY;
    }

    /** Start position in seconds for the next play. */
    public void setTime(int seconds) {
        startSeconds = seconds;
    }

    /** Whether the user may drag the progress bar. */
    public void isProgress(boolean enabled) {
        progressEnabled = enabled;
    }

    /** Position in milliseconds. */
    public int getProgress() {
        return startSeconds * 1000;
    }

    /** Length in milliseconds; 0 as nothing is loaded. */
    public int getDuration() {
        return 0;
    }

    public int getPlayMode() {
        return playMode;
    }

    /**
     * Only the mode is recorded; the view's size and window stay as they are, where the player
     * module switches its layout to fullscreen or a floating window.
     */
    public void requestPlayMode(int mode) {
        playMode = mode;
    }

    public int getPlayState() {
        return playState;
    }

    /**
     * Empty here, as is onResume; the player module pauses and resumes playback in them.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void resetPlayer() {
        playState = PLAYSTATE_PAUSE;
        startSeconds = 0;
    }

    public void release() {
        model = null;
    }

    public void setOnTopBarClickListener(OnTopBarClickListener listener) {
        topBarClickListener = listener;
    }

    public interface OnTopBarClickListener {
        void VideoClick();
    }
}
