/*
 * Shows a draggable floating window that plays a live stream through a SuperPlayer, opens the
 * playback screen when tapped, and reports watch time when closed. initViews must run first,
 * because it installs the layout through the FloatingView singleton, finds the child views and
 * creates the player that setData, isPlayer, getPlayer and both click handlers use. The context,
 * tag and player are fields of a lazily created shared instance, so each later initViews call
 * replaces them.
 */
package com.pelvevik.juxiangyuan.view.floatview;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.imuxuan.floatingview.MagnetViewListener;
import com.tencent.liteav.demo.play.live.SuperPlayerDef;
import com.tencent.liteav.demo.play.live.model.SuperPlayer;
import com.tencent.liteav.demo.play.live.model.SuperPlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.live_new.LivePlaybackActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.net.QCallback;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.SPUtil;
import com.pelvevik.juxiangyuan.util.Utils;

public class LiveFloatView implements View.OnClickListener{
    /**
     * volatile lets the unlocked null check in getInstance see only a fully constructed object.
     */
    private static volatile LiveFloatView liveFloatView;
    private Context mContext;
    private String mTag;
    private TXCloudVideoView mFloatVideoView;
    private ImageView ivClose;
    private RelativeLayout layoutRoot;
    private SuperPlayer mSuperPlayer;

    public LiveFloatView(){
    }

    public static LiveFloatView getInstance(){
        if (liveFloatView == null){
            synchronized(LiveFloatView.class){
                if (liveFloatView == null){
                    liveFloatView = new LiveFloatView();
                }
            }
        }
        return liveFloatView;
    }

    public void initViews(Context context,String tag){
        mContext = context;
        mTag = tag;
        //显示视图
        FloatingView.get().customView(R.layout.live_floatview_botmlayout);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.START;
        // Only the top margin is set, to 200 px; the other margins keep their current values.
        params.setMargins(params.leftMargin, 200, params.rightMargin, params.bottomMargin);
        FloatingView.get().layoutParams(params);
        FloatingView.get().icon(R.mipmap.icon_yizhixue);
        FloatingView.get().add();

        FloatingMagnetView floatView = FloatingView.get().getView();
        mFloatVideoView = floatView.findViewById(R.id.float_cloud_video_view);
        ivClose = floatView.findViewById(R.id.iv_close);
        layoutRoot = floatView.findViewById(R.id.layout_root);
        ivClose.setOnClickListener(this::onClick);
        // The player is bound to the video view found in the floating layout, and setData binds it
        // to the same view again.
        mSuperPlayer = new SuperPlayerImpl(mContext, mFloatVideoView);

        //监听浮窗的回调
        FloatingView.get().listener(new MagnetViewListener() {
            @Override
            public void onRemove(FloatingMagnetView magnetView) {

            }

            @Override
            public void onClick(FloatingMagnetView magnetView) {
                // Tapping the window opens the playback screen; unlike the close button, the
                // player here is only stopped, not destroyed, and no watch time is reported.
                Intent intent = new Intent(mContext,LivePlaybackActivity.class);
                mContext.startActivity(intent);

                //移除视图并停止直播
                mSuperPlayer.stop();
                FloatingView.get().remove();
            }
        });
    }

    /**
     * Requires initViews to have run, since mSuperPlayer is created there.
     */
    public void setData(String livingUrl){
        mSuperPlayer.play(livingUrl);
        mSuperPlayer.setPlayerView(mFloatVideoView);
    }

    /**
     * Stops and destroys the player only while it is PLAYING; a paused or loading player is left
     * as is.
     */
    public void isPlayer(){
        if (mSuperPlayer != null && mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING){
            mSuperPlayer.stop();
            mSuperPlayer.destroy();
        }
    }

    /**
     * Returns true when a player exists and is PLAYING, PAUSE or LOADING, and false when there is
     * no player or it is in any other state.
     */
    public boolean getPlayer(){
        if (mSuperPlayer != null && mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PLAYING){
            return true;
        }else if (mSuperPlayer != null && mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE){
            return true;
        }else if (mSuperPlayer != null && mSuperPlayer.getPlayerState() == SuperPlayerDef.PlayerState.LOADING){
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                // Watch time is whole seconds since YiApplication.app.time, for example 125400 ms
                // elapsed gives "125"; the room id and type come from SPUtil, with "" when they
                // are absent.
                String availableTime = "" + (System.currentTimeMillis() - YiApplication.app.time)/1000;
                QRequest.saveUserChatrooms(Utils.getUToken(mContext),(String) SPUtil.get("live_roomid",""),availableTime,(String)SPUtil.get("type",""),new QCallback(mContext));
                mSuperPlayer.stop();
                mSuperPlayer.destroy();
                FloatingView.get().remove();
                break;
        }
    }
}
