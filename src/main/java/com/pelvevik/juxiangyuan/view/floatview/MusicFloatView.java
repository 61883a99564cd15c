/*
 * Shows a full-width floating mini player for the StarrySky audio player. It mirrors the current
 * track's title, cover, duration and position, and offers play/pause, seek, close and expand
 * controls. initView must run before setData or any click, because it adds the layout through the
 * FloatingView singleton, finds the child views and creates the TimerTaskManager that drives
 * progress updates. setData then syncs the status icon and timer with the player's last playback
 * stage, and installs the progress task and seek listener. State changes go out over EventBus as
 * PlayInfoEvent, plus MoreItemEvent on close, with the list position so list screens can mark or
 * reset the playing item.
 */
package com.pelvevik.juxiangyuan.view.floatview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.playback.PlaybackStage;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.oncelearn.detail.LearnAudioDetailActivity;
import com.pelvevik.juxiangyuan.bean.LearnInfoBean;
import com.pelvevik.juxiangyuan.bean.event.MoreItemEvent;
import com.pelvevik.juxiangyuan.bean.event.PlayInfoEvent;
import com.pelvevik.juxiangyuan.service.TimerTaskManager;
import com.pelvevik.juxiangyuan.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;

public class MusicFloatView implements View.OnClickListener{
    private static final String TAG = "FloatingView";
    /** view */
    ImageView floatClose, expendIm, playerStatusIm;
    ImageView floatCover;
    TextView floatTitle, floatStartTime, floatEndTime;
    SeekBar bomProgress;

    /** 音乐播放参数 */
    private String tag, mConverUrl = "", mTitle = "";
    /**
     * -1 means no list position is known; every EventBus post is skipped while it holds -1.
     */
    private int mPosIndex = -1;
    private SongInfo curSongInfo;
    private LearnInfoBean mLearnInfoBean;

    /** activity context */
    private Context mContext;
    private LayoutInflater mInflater;
    private View floatView;

    /** 执行定时的任务 */
    private TimerTaskManager mTimerTask;

    /** 单例创建 */
    private static volatile MusicFloatView musicFloatView;

    /**
     * Lazily creates the shared instance with double-checked locking; because it is shared, all
     * fields persist between initView and setData calls.
     */
    public static MusicFloatView getInstance(){
       if (musicFloatView == null){
            synchronized (MusicFloatView.class){
                if (musicFloatView == null){
                    musicFloatView = new MusicFloatView();
                }
            }
        }
        return musicFloatView;
    }

    /**
     * 创建当前浮动布局
     * @param context
     */
    public void initView(Context context,String tag){
        this.tag = tag;
        mContext = context;
        // Each initView call creates a new timer manager, so a progress task set on an earlier one
        // is not carried over.
        mTimerTask = new TimerTaskManager();
        //显示视图
        FloatingView.get().customView(R.layout.player_floatview_botmlayout);
        // Unlike the live window, this layout spans the full width, with a 200 px top margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.setMargins(params.leftMargin, 200, params.rightMargin, params.bottomMargin);
        FloatingView.get().layoutParams(params);
        FloatingView.get().icon(R.mipmap.icon_yizhixue);
        FloatingView.get().add();

        FloatingMagnetView floatView = FloatingView.get().getView();
        floatClose = floatView.findViewById(R.id.floatview_close);
        floatCover = floatView.findViewById(R.id.floatview_imgcover);
        floatTitle = floatView.findViewById(R.id.floatview_title);
        floatStartTime = floatView.findViewById(R.id.float_starttime);
        bomProgress = floatView.findViewById(R.id.player_botmprogress);
        floatEndTime = floatView.findViewById(R.id.float_endtime);
        expendIm = floatView.findViewById(R.id.expended_im);
        playerStatusIm = floatView.findViewById(R.id.playerstatus_im);
        initLinstener();
    }

    /**
     * 初始化监听事件
     */
    private void initLinstener(){
        expendIm.setOnClickListener(this);
        floatClose.setOnClickListener(this);
        playerStatusIm.setOnClickListener(this);
    }

    /**
     * 提供外部传参，
     * 并进行布局回收时的参数重置和初始化
     */
    public void setData(LearnInfoBean learnInfoBean, int posindex){
        // A null bean keeps the previous bean, position, cover URL and title, so the state sync
        // below and the cover reload use those earlier values.
        if (learnInfoBean != null){
            mLearnInfoBean = learnInfoBean;
            mPosIndex = posindex;
            mConverUrl = "http://pic.example/" + mLearnInfoBean.getImg();
            mTitle = mLearnInfoBean.getTitle();
            // An empty id returns from the whole method, which also skips the state sync, repeat
            // mode, cover load, progress task and seek listener.
            if (TextUtils.isEmpty(mLearnInfoBean.getId()))
                return;
            if (!TextUtils.isEmpty(mTitle))
                floatTitle.setText(mTitle);
            String movieTime = mLearnInfoBean.getShichang();
            if (!TextUtils.isEmpty(movieTime)){
                // The duration string is in seconds; for example "95.5" shows as the end time and
                // sets the seekbar max to 95000 ms, since intValue truncates. A non-numeric string
                // throws NumberFormatException.
                floatEndTime.setText(TimeUtils.timeParse(new Double(movieTime)));
                bomProgress.setMax(new Double(movieTime).intValue() * 1000); //seekbar的初始值单位是毫秒
            }
        }
        /**
         * 判断播放器播放状态，并填充对应状态的数据
         */
        PlaybackStage lastPlayBack = StarrySky.with().playbackState().getValue();
        // With no playback state yet, only the state-specific icon and progress timer updates are
        // skipped.
        if (lastPlayBack != null){
            // The stage strings are matched exactly; any other stage leaves the icon and timer
            // unchanged.
            switch (lastPlayBack.getStage()) {
                case "PLAYING"://正在播放
                    playerStatusIm.setImageResource(R.mipmap.floatview_playing);
                    mTimerTask.startToUpdateProgress();
                    //设置正在播放内容
                    if (learnInfoBean != null && mPosIndex != -1){
                        // PLAYING sends the track id to mark the item as playing, while the pause,
                        // stop and error cases send "" to clear that mark.
                        EventBus.getDefault().post(new PlayInfoEvent(learnInfoBean.getId(),mPosIndex));
                    }
                    break;
                case "PAUSE": //暂停播放
                case "STOP": //播放停止
                    playerStatusIm.setImageResource(R.mipmap.floatview_pause);
                    mTimerTask.stopToUpdateProgress();
                    //取消正在播放的item
                    if (learnInfoBean != null && mPosIndex != -1){
                        EventBus.getDefault().post(new PlayInfoEvent("",mPosIndex));
                    }
                    break;
                case "ERROR"://播放异常
                    playerStatusIm.setImageResource(R.mipmap.floatview_pause);
                    Log.e("tag", "play error" + lastPlayBack.getErrorMsg());
                    mTimerTask.stopToUpdateProgress();
                    //取消正在播放的item
                    if (learnInfoBean != null && mPosIndex != -1){
                        EventBus.getDefault().post(new PlayInfoEvent("",mPosIndex));
                    }
                    break;
            }
        }

        //设置默认循环
        StarrySky.with().setRepeatMode(100, true);
        //封面加载
        if (!TextUtils.isEmpty(mConverUrl)){
            // Glide loads the image as a Bitmap into a custom target so the result can go straight
            // into floatCover.
            Glide.with(mContext)
                .asBitmap()
                .load(mConverUrl)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource != null){
                            floatCover.setImageBitmap(resource);
                        }else{
                            floatCover.setImageResource(R.mipmap.ic_default);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
        }
        //更新播放状态
        mTimerTask.setUpdateProgressTask(() -> {
            //更新进度
            long currPosition = StarrySky.with().getPlayingPosition();
            bomProgress.setProgress((int) currPosition);

            String playTime = TimeUtils.formatMusicTime((int)currPosition);
            if (!TextUtils.isEmpty(playTime)){
                floatStartTime.setText(playTime);
            }
        });

        /**
         * 控制播放进度 seekbar
         */
        bomProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // This fires for both timer updates and user drags, so the start-time label
                // follows the thumb while dragging.
                bomProgress.setProgress(i);
                String playTime = TimeUtils.formatMusicTime(i);
                if (!TextUtils.isEmpty(playTime)){
                    floatStartTime.setText(playTime);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the drag ends, so moving the thumb does not send
                // repeated seeks to the player.
                StarrySky.with().seekTo(new Long(seekBar.getProgress()));
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.expended_im:
                // The detail screen receives the bean, when one is set, and the list position,
                // which is -1 if setData never set one.
                Intent intent = new Intent(mContext, LearnAudioDetailActivity.class);
                Bundle bundle = new Bundle();
                if (mLearnInfoBean != null)
                    bundle.putSerializable("player_edtail",mLearnInfoBean);
                bundle.putInt("player_itempos",mPosIndex);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                FloatingView.get().remove();
                break;
            case R.id.floatview_close:
                //关闭音乐播放，复位
                if (mLearnInfoBean != null && mPosIndex != -1){
                    // Closing sends "closefloat" in both events so list screens can reset the item
                    // at this position.
                    EventBus.getDefault().post(new PlayInfoEvent("closefloat", mPosIndex));
                    EventBus.getDefault().post(new MoreItemEvent("closefloat",mPosIndex));
                }
                StarrySky.with().stopMusic();
                //移除定时器
                cancelTimeTask();
                FloatingView.get().remove();
                break;
            case R.id.playerstatus_im:
                // Toggles playback: pausing stops the progress timer, and resuming restarts it and
                // sends the track id again.
                if (StarrySky.with().isPlaying()){
                    playerStatusIm.setImageResource(R.mipmap.floatview_pause);
                    mTimerTask.stopToUpdateProgress();
                    StarrySky.with().pauseMusic();
                    if (mLearnInfoBean != null && mPosIndex != -1){
                        EventBus.getDefault().post(new PlayInfoEvent("", mPosIndex));
                    }
                }else{
                    mTimerTask.startToUpdateProgress();
                    playerStatusIm.setImageResource(R.mipmap.floatview_playing);
                    mTimerTask.startToUpdateProgress();
                    StarrySky.with().restoreMusic();
                    if (mLearnInfoBean != null && mPosIndex != -1){
                        EventBus.getDefault().post(new PlayInfoEvent(mLearnInfoBean.getId(),mPosIndex));
                    }
                }
        }
    }

    /**
     * Does nothing when initView has not yet created the timer manager.
     */
    public void cancelTimeTask(){
        if (mTimerTask != null){
            mTimerTask.removeUpdateProgressTask();
        }
    }
}
