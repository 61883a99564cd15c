package com.lzx.starrysky.control;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lzx.starrysky.AudioFocusChangeListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySkyConfig;
import com.lzx.starrysky.intercept.InterceptorCallback;
import com.lzx.starrysky.intercept.StarrySkyInterceptor;
import com.lzx.starrysky.playback.FocusInfo;
import com.lzx.starrysky.playback.PlaybackStage;
import com.lzx.starrysky.utils.MainLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for StarrySky 2.x (not served): the player. Plays the songUrl of a SongInfo from the
 * play list through Android's MediaPlayer after the configured interceptors let it through, and
 * publishes its state through playbackState().
 */
public class PlayerControl {
    public static final int REPEAT_MODE_NONE = 100;
    public static final int REPEAT_MODE_ONE = 200;

    private final Context context;
    private final StarrySkyConfig config;
    private final List<SongInfo> playList = new ArrayList<>();
    private final MutableLiveData<PlaybackStage> playbackState = new MutableLiveData<>();
    private MediaPlayer player;
    private boolean prepared;
    private SongInfo current;
    private int index = -1;
    private String stage = PlaybackStage.IDEA;
    private int repeatMode = REPEAT_MODE_NONE;
    private boolean loop;
    private float volume = 1f;
    private float speed = 1f;
    private final AudioManager.OnAudioFocusChangeListener focusListener = this::onFocusChange;

    public PlayerControl(Context context, StarrySkyConfig config) {
        this.context = context;
        this.config = config;
    }

    public void updatePlayList(List<SongInfo> songInfos) {
        playList.clear();
        playList.addAll(songInfos);
        index = current == null ? -1 : indexOf(current.getSongId());
    }

    public List<SongInfo> getPlayList() {
        return new ArrayList<>(playList);
    }

    public SongInfo getNowPlayingSongInfo() {
        return current;
    }

    public void playMusicById(String songId) {
        int i = indexOf(songId);
        if (i >= 0) {
            playAt(i);
        }
    }

    public boolean isPlaying() {
        return PlaybackStage.PLAYING.equals(stage);
    }

    public void pauseMusic() {
        if (player != null && prepared && isPlaying()) {
            player.pause();
            setStage(PlaybackStage.PAUSE, null);
        }
    }

    public void restoreMusic() {
        if (player != null && prepared) {
            if (requestFocus()) {
                player.start();
                setStage(PlaybackStage.PLAYING, null);
            }
        } else if (current != null && player == null) {
            runInterceptors(current, 0);
        }
    }

    public void stopMusic() {
        if (player != null) {
            releasePlayer();
            abandonFocus();
            setStage(PlaybackStage.STOP, null);
        }
    }

    public void seekTo(long position) {
        if (player != null && prepared) {
            player.seekTo((int) position);
        }
    }

    public long getPlayingPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    public void setVolume(float audioVolume) {
        volume = audioVolume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    /** Sets the speed to multiple, or multiplies the present speed by it when refer is true. */
    public void onDerailleur(boolean refer, float multiple) {
        speed = refer ? speed * multiple : multiple;
        applySpeed();
    }

    public void setRepeatMode(int mode, boolean isLoop) {
        repeatMode = mode;
        loop = isLoop;
    }

    public boolean isSkipToNextEnabled() {
        return !playList.isEmpty() && (loop || index < playList.size() - 1);
    }

    public boolean isSkipToPreviousEnabled() {
        return !playList.isEmpty() && (loop || index > 0);
    }

    public void skipToNext() {
        if (isSkipToNextEnabled()) {
            playAt((index + 1) % playList.size());
        }
    }

    public void skipToPrevious() {
        if (isSkipToPreviousEnabled()) {
            playAt(index <= 0 ? playList.size() - 1 : index - 1);
        }
    }

    public LiveData<PlaybackStage> playbackState() {
        return playbackState;
    }

    private int indexOf(String songId) {
        for (int i = 0; i < playList.size(); i++) {
            if (playList.get(i).getSongId().equals(songId)) {
                return i;
            }
        }
        return -1;
    }

    private void playAt(int i) {
        index = i;
        runInterceptors(playList.get(i), 0);
    }

    private void runInterceptors(SongInfo song, int n) {
        List<StarrySkyInterceptor> interceptors = config.getInterceptors();
        if (n >= interceptors.size()) {
            MainLooper.getInstance().runOnUiThread(() -> start(song));
            return;
        }
        interceptors.get(n).process(song, MainLooper.getInstance(), new InterceptorCallback() {
            @Override
            public void onContinue(SongInfo songInfo) {
                runInterceptors(songInfo, n + 1);
            }

            @Override
            public void onInterrupt(Throwable exception) {
                setStage(PlaybackStage.ERROR, String.valueOf(exception.getMessage()));
            }
        });
    }

    private void start(SongInfo song) {
        releasePlayer();
        current = song;
        setStage(PlaybackStage.BUFFERING, null);
        // Playback runs on Android's MediaPlayer here, whereas StarrySky plays through ExoPlayer
        // by default.
        player = new MediaPlayer();
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.setVolume(volume, volume);
            applySpeed();
            if (requestFocus()) {
                mp.start();
                setStage(PlaybackStage.PLAYING, null);
            } else {
                setStage(PlaybackStage.PAUSE, null);
            }
        });
        player.setOnCompletionListener(mp -> onCompletion());
        player.setOnErrorListener((mp, what, extra) -> {
            releasePlayer();
            setStage(PlaybackStage.ERROR, "MediaPlayer error " + what + "/" + extra);
            return true;
        });
        try {
            player.setDataSource(song.getSongUrl());
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            releasePlayer();
            setStage(PlaybackStage.ERROR, e.toString());
        }
    }

    private void onCompletion() {
        if (repeatMode == REPEAT_MODE_ONE) {
            player.seekTo(0);
            player.start();
        } else if (isSkipToNextEnabled()) {
            skipToNext();
        } else {
            abandonFocus();
            setStage(PlaybackStage.IDEA, null);
        }
    }

    private void applySpeed() {
        if (player != null && prepared && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    private void setStage(String newStage, String errorMsg) {
        stage = newStage;
        PlaybackStage value = new PlaybackStage(newStage, current, errorMsg);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            playbackState.setValue(value);
        } else {
            playbackState.postValue(value);
        }
    }

    private boolean requestFocus() {
        if (context == null) {
            return true;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return am.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    private void abandonFocus() {
        if (context != null) {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(focusListener);
        }
    }

    private void onFocusChange(int focusChange) {
        FocusInfo info;
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            info = new FocusInfo(1, 1f);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            info = new FocusInfo(-1, 1f);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            info = new FocusInfo(0, 1f);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            info = new FocusInfo(2, 0.2f);
        } else {
            return;
        }
        AudioFocusChangeListener listener = config.getOnAudioFocusChangeListener();
        if (!config.isAutoManagerFocus()) {
            if (listener != null) {
                listener.onAudioFocusChange(info);
            }
            return;
        }
        setVolume(info.getVolume());
        if (info.getPlayerCommand() <= 0) {
            pauseMusic();
        } else if (info.getPlayerCommand() == 1 && PlaybackStage.PAUSE.equals(stage)) {
            restoreMusic();
        }
    }
}
