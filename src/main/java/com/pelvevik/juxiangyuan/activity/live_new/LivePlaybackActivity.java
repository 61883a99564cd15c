/*
 * Reads the session id, live status and write flag from SPUtil in initData, attaches
 * LiveDiscussFragment to fl_chat, and requests the playback info only when an id is present.
 * onSuccess puts the returned name in the title bar and, when a URL comes back, starts
 * SuperPlayerView on it. The player follows the activity lifecycle through resume, pause and
 * release, while the chat fragment gets type and isWrit once, in the first onStart, after its view
 * exists.
 */
package com.pelvevik.juxiangyuan.activity.live_new;

import android.os.Bundle;
import android.text.TextUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.LiveDetailToBean;
import com.pelvevik.juxiangyuan.fragment.LiveDiscussFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.SPUtil;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

import org.json.JSONException;

/**
 * 直播 / 回放：打开前调用方把直播写进 SPUtil（"live_id" 场次、"live_roomid" 聊天室、"type" 直播状态、
 * "iswrit"）。按场次取播放地址（getSeedingInfo 1620）在播放器里播放；
 * 下方为直播聊天 LiveDiscussFragment（type、iswrit 决定能否发言）。
 */
public class LivePlaybackActivity extends BaseActivity {

    TopTitleView topTitleView;
    SuperPlayerView mSuperPlayerView;

    private String liveId;
    private String type;
    private String isWrit;
    private LiveDiscussFragment discussFragment;
    /**
     * Limits setView to the first onStart; later onStart calls, such as on returning from the
     * background, leave the chat input as it was first set.
     */
    private boolean chatViewSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_playback);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        mSuperPlayerView = findViewById(R.id.super_player_view);
        topTitleView.setTitle("直播");
        topTitleView.setWhiteBackgroundCoolor();
    }

    @Override
    protected void initData() {
        liveId = (String) SPUtil.get("live_id", "");
        type = (String) SPUtil.get("type", "");
        // 首页写 "iswrit"，支付结果页写 "isWrit"
        isWrit = (String) SPUtil.get("iswrit", "");
        // The lowercase key wins when both are set; an empty value there falls through to
        // "isWrit", and if both are empty isWrit stays "".
        if (TextUtils.isEmpty(isWrit)) {
            isWrit = (String) SPUtil.get("isWrit", "");
        }
        discussFragment = new LiveDiscussFragment();
        // commit() is queued, so the fragment's view doesn't exist yet when initData returns,
        // which is why setView waits for onStart.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat, discussFragment).commit();

        // With no id, no loading dialog and no request: the player stays empty and the title stays
        // "直播".
        if (!TextUtils.isEmpty(liveId)) {
            showLoadingDialog("");
            QRequest.getSeedingInfo(Utils.getUToken(mContext), liveId, callback);
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // Dismissed before the request code check, so the dialog closes for any successful
        // response.
        dismissLoadingDialg();
        if (requestCode == 1620) {
            LiveDetailToBean bean = getGson().fromJson(result, LiveDetailToBean.class);
            if (bean == null) {
                return;
            }
            topTitleView.setTitle(bean.getName());
            // An empty URL still updates the title but starts no playback.
            if (!TextUtils.isEmpty(bean.getSeedingUrl())) {
                SuperPlayerModel model = new SuperPlayerModel();
                model.videoURL = bean.getSeedingUrl();
                mSuperPlayerView.playWithMode(model);
            }
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        dismissLoadingDialg();
        showError(msg);
        // Code "1" also hands off to StartActivityUtils.startA after the message is shown; other
        // codes only show the message.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 聊天输入栏要等 fragment 的视图建好后再按直播状态显示或隐藏
        if (!chatViewSet) {
            chatViewSet = true;
            discussFragment.setView(type, isWrit);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSuperPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSuperPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the base class's onDestroy runs.
        mSuperPlayerView.release();
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
