/*
 * Plays one course video, shows its description, teacher, follow and collection state, and runs a
 * threaded comment section. initView reads the intent extras, and initData requests the video
 * detail and the first page of comments. The detail reply drives getDetail, which starts playback
 * and one of two one-second timers. Timer tasks post to handler or mHandler on the main thread;
 * these report progress when the video ends, or cut playback once the trial time runs out. Every
 * request shares one callback, and onSuccess dispatches on the request id, often sending the
 * follow-up request that reloads a list.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.imuxuan.floatingview.FloatingView;
import com.lzx.starrysky.StarrySky;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.adapter.CommentAdapter;
import com.pelvevik.juxiangyuan.adapter.CommentSecondAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CommentBean;
import com.pelvevik.juxiangyuan.bean.CommentSecondBean;
import com.pelvevik.juxiangyuan.bean.CourseListBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.bean.VideoBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.LikeView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 播放视频界面
 */
public class PlayVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.main_super_player_view)
    SuperPlayerView main_super_player_view;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ll_back_1)
    LinearLayout ll_back_1;
    @BindView(R.id.ll_back_2)
    LinearLayout ll_back_2;
    @BindView(R.id.tv_course)
    TextView tv_course;
    @BindView(R.id.tv_teacher)
    TextView tv_teacher;
    @BindView(R.id.tv_content)
    WebView tv_content;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_audio)
    ImageView iv_audio;
    @BindView(R.id.iv_audio_1)
    ImageView iv_audio_1;
    @BindView(R.id.iv_audio_2)
    ImageView iv_audio_2;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scroll_view;
    @BindView(R.id.re_comment)
    MyRecyclerView re_comment;
    @BindView(R.id.ll_comment)
    RelativeLayout ll_comment;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refresh_layout;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_top_2)
    LinearLayout ll_top_2;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.layout_again)
    LinearLayout layout_again;
    @BindView(R.id.tv_again)
    TextView tv_again;
    @BindView(R.id.ll_prompt)
    LinearLayout ll_prompt;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    /**
     * player_view and the floating-window fields below are set only by show() and point into the
     * floating window, which stays on screen after this activity finishes.
     */
    private SuperPlayerView player_view;
    private String price;
    private String name;
    private String markPrice = "";
    private ImageView iv_open;
    private ImageView iv_close;
    private FloatingMagnetView floatingMagnetView;
    private TextView tv_sub;
    private String subTitle;
    private TextView title;
    private ImageView iv_cover;
    private ImageView iv_start;
    private VideoBean videoBean;
    private ShareBean shareBean;
    private String shareClazz;
    private String imgUrl;
    private String goodsId;
    private String videoName;
    private String teacherId;
    /**
     * press 0 means the teacher is followed and 1 means not followed; it is set from the detail
     * reply and flipped on each tv_follow click.
     */
    private int press;
    private SuperPlayerModel model2;
    private LayoutInflater mInflater;
    private ImageView mLoadingView;
    private String clazz;
    private String video;
    private String videoUrl;
    private PopupWindow popupWindow;
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * collen 0 means the class is collected (filled icon) and 1 means not; it is set from reply
     * 1213 and flipped locally before each collection request.
     */
    private int collen = 0;
    private PopupDialogB popupDialog;
    private TextView share_wechat;
    private TextView share_wechatmoments;
    private TextView tv_close;
    private View dialog;
    /**
     * time is the trial-mode position in whole seconds, written by the timer task each second and
     * also captured when the floating window opens.
     */
    private int time;
    private String clazzId;
    private String collenc;
    private String videoId;
    private RelativeLayout rl_comment;
    private CircularImage cv_head;
    private TextView tv_time;
    private TextView tv_com;
    private LikeView lv_praise;
    private MySwipeRefreshLayout refresh;
    private AutoLoadScrollView scroll;
    private MyRecyclerView re_choice;
    /**
     * likeId picks which list to reload after a praise reply: 1 reloads the replies of comment,
     * anything else reloads the top-level list.
     */
    private int likeId;
    /**
     * commentId is the target of a reply or praise; comment holds the id of the top-level comment
     * whose replies are shown in the dialog.
     */
    private String commentId;
    private String commentuser;
    private CommentAdapter commentAdapter;
    private List<CommentBean> commentBean;
    private String comment;
    private CommentSecondAdapter secondAdapter;
    private List<CommentSecondBean> secondBeans;
    /**
     * type picks the list to reload after a reply is sent: 1 for replies started from the
     * top-level list, 0 for replies started inside the reply dialog.
     */
    private int type = 0;
    /**
     * timer drives trial mode through mHandler and timers drives full mode through handler; both
     * are created only in getDetail, so the cancel calls elsewhere rely on the detail reply having
     * arrived.
     */
    private Timer timer;
    int number = 0;
    private Configuration mConfiguration;
    /**
     * typeRole comes from the top level of the detail reply; "1" lets a non-free video play in
     * full mode.
     */
    String typeRole;

    private String fastForward;

    private Timer timers;

    /**
     * endTime is the full-mode position in whole seconds, written on each tick by the timers task.
     */
    private int endTime;

    /**
     * trySee is the trial length in seconds parsed from the detail; Integer.valueOf throws
     * NumberFormatException if the value is not a number.
     */
    private int trySee;

    String isBuy;

    String isFree;

    String isVip;

    /**
     * videoList arrives as a serializable extra, and the top-bar listener in initData is installed
     * only when it has items.
     */
    private List<CourseListBean> videoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_video);
        // Setting brightness to BRIGHTNESS_OVERRIDE_NONE makes the window follow the system
        // brightness instead of a per-window value.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(lp);

    }

    @Override
    protected void initView() {

        // getExtras() is used without a null check, so the launching intent must carry a Bundle;
        // the iv_open branch shows the keys this screen expects.
        videoId = getIntent().getExtras().getString("id");
        clazzId = getIntent().getExtras().getString("clazzId");
        price = getIntent().getExtras().getString("allprice");
        goodsId = getIntent().getExtras().getString("goodsId");
        name = getIntent().getExtras().getString("name");
        videoList = (List<CourseListBean>) getIntent().getSerializableExtra("video_list");

        // On API 21 and above the window draws its own status-bar background, so its color can be
        // set to black.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(
                    R.color.black));  //设置颜色
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);  //设置状态栏文字
        }

        model2 = new SuperPlayerModel();
        mInflater = LayoutInflater.from(mContext);
        mConfiguration = getResources().getConfiguration();

        if (dialog != null && dialog.isShown()) {
            FloatingView.get().remove();
        }

        // The prompt overlay stays visible until the user taps it once, which stores
        // is_first_video as true (see ll_prompt in onClick).
        if (D.getInstance(mContext).getBoolean("is_first_video", false)) {
            ll_prompt.setVisibility(View.GONE);
        } else {
            ll_prompt.setVisibility(View.VISIBLE);

        }


    }

    @Override
    protected void initData() {
        // Both requests report back to onSuccess through the shared callback; the detail case
        // calls getDetail, and the comment-list case builds the comment adapter.
        QRequest.setClassView(Utils.getUToken(mContext), videoId, callback);


        // Comment paging starts at page 1 with 10 items, sent as strings; every later reload of
        // the top-level list reuses these same values.
        QRequest.setCommentList(Utils.getUToken(mContext), videoId, "1", pageIndex + "", pageSize + "", callback);

        if (videoList != null && videoList.size() > 0) {
            // A top-bar click stops both timers and reports the current second with status "0". It
            // then tears the player down and swaps the player area for the ll_top_2 overlay, whose
            // layout_again button restarts playback from zero.
            main_super_player_view.setOnTopBarClickListener(new SuperPlayerView.OnTopBarClickListener() {
                @Override
                public void VideoClick() {
                    timers.cancel();
                    timer.cancel();
                    QRequest.setClassUp(Utils.getUToken(mContext), "0", main_super_player_view.getProgress() / 1000 + "", videoId, clazzId, "1", callback);
                    int ori = mConfiguration.orientation; //获取屏幕方向
                    // In landscape the overlay is stretched to match its parent so it covers the
                    // full-screen player area.
                    if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_top_2.getLayoutParams();
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

                        ll_top_2.setLayoutParams(params);
                    }

                    // Pause, release and reset leave the player stopped and cleared;
                    // playWithMode(model2) later starts it again from the same model.
                    main_super_player_view.onPause();
                    main_super_player_view.release();
                    main_super_player_view.resetPlayer();
//                隐藏父布局
                    rl_top.setVisibility(View.GONE);
                    main_super_player_view.setVisibility(View.GONE);
                    ll_top_2.setVisibility(View.VISIBLE);
                    iv_audio_2.setVisibility(View.GONE);
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Playback resumes only when getPlayState() returns 1, and a player left in mode 3 is
        // switched back to mode 1.
        if (main_super_player_view.getPlayState() == 1) {
            main_super_player_view.onResume();


            if (main_super_player_view.getPlayMode() == 3) {
                main_super_player_view.requestPlayMode(1);
            }

        }


    }

    @Override
    protected void onPause() {
        super.onPause();

        // Progress is reported and the player paused only outside play mode 3.
        if (main_super_player_view.getPlayMode() != 3) {

            // Anything within 5 seconds of the end counts as finished. With a 600000 ms duration,
            // progress from 595000 ms sends status "0" and 600 seconds, while progress of 300000
            // ms sends status "1" and 300.
            if (main_super_player_view.getProgress() >= main_super_player_view.getDuration() - 5000) {
                QRequest.setClassUp(Utils.getUToken(mContext), "0", main_super_player_view.getDuration() / 1000 + "", videoId, clazzId, "1", callback);
            } else {
                QRequest.setClassUp(Utils.getUToken(mContext), "1", main_super_player_view.getProgress() / 1000 + "", videoId, clazzId, "1", callback);
            }

            main_super_player_view.onPause();

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The player is always released, but it is reset only outside mode 3, the same test used
        // in onPause.
        main_super_player_view.release();
        if (main_super_player_view.getPlayMode() != 3) {
            main_super_player_view.resetPlayer();

        }

        // The comment or share dialog is dismissed and dropped so it does not outlive the activity
        // window.
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }

    }

    /**
     * getDetail turns the detail bean into screen state. It builds the play URL, reads the access
     * flags, chooses a start position, starts playback in full or trial mode, requests the
     * collection state, and fills the title, teacher, description and follow button.
     */
    private void getDetail(VideoBean bean) {
        videoUrl = "http://pic.hngyyjy.net/" + bean.getPlayUrl();


        trySee = Integer.valueOf(bean.getTrySee());

        clazzId = bean.getClazzId();

        // getClazzEntity() and getPlayHistoryEntity() are dereferenced without checks, so the
        // detail must carry both objects.
        shareClazz = bean.getClazzEntity().getShareClazz();
//        用户购买视频
        isBuy = bean.getIsBuy();
//        正在免费
        isFree = bean.getIsFree();
//        是否是会员
        isVip = bean.getVip();
//        能否快进
        fastForward = bean.getFastForward();


        // Fresh timers are created for every detail reply, and only one of them receives a task,
        // depending on the branch below.
        timers = new Timer();

        timer = new Timer();
        // equals is called on fastForward itself, so the detail must supply this field; "0" passes
        // false to isProgress and any other value passes true.
        if (fastForward.equals("0")) {
            main_super_player_view.isProgress(false);
        } else {
            main_super_player_view.isProgress(true);

        }


        int startTime;
        // An empty playSec starts at 0 and any other value starts at its number; for example,
        // playSec "95" starts at 95 unless isFinish is "0", which resets the start to 0 below.
        if (bean.getPlayHistoryEntity().getPlaySec().equals("")) {
            startTime = 0;
        } else {
            startTime = Integer.parseInt(bean.getPlayHistoryEntity().getPlaySec());
        }


        // The reply to this request sets collen and the collection icon (see case 1213).
        QRequest.setCollectInfo(Utils.getUToken(mContext), clazzId, callback);


//        isVip是否是vip
//        isFree 正在免费？
//        isBuy 用户购买了

        if ("0".equals(bean.getPlayHistoryEntity().getIsFinish())) {
            startTime = 0;
        }


        // isFree "1" plays in full mode, and so does typeRole "1"; every other case is trial mode.
        // The two full-mode branches run the same steps.
        if ("1".equals(bean.getIsFree())) {

            model2.videoURL = videoUrl;
            //开始播放

            main_super_player_view.setTime(startTime);
            //开始播放
            main_super_player_view.playWithMode(model2);
            // The task runs on the timer thread every 1000 ms starting at once, samples the
            // position in seconds into endTime, and posts what 0 to handler, which does the player
            // and network work on the main thread.
            timers.schedule(new TimerTask() {
                @Override
                public void run() {
                    endTime = main_super_player_view.getProgress() / 1000;
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                }


            }, 0, 1000);

        } else if ("1".equals(typeRole)) {
            model2.videoURL = videoUrl;
            //开始播放

            main_super_player_view.setTime(startTime);
            //开始播放
            main_super_player_view.playWithMode(model2);
            //开始播放
            timers.schedule(new TimerTask() {
                @Override
                public void run() {
                    endTime = main_super_player_view.getProgress() / 1000;
                    Message message = new Message();
                    message.what = 0;
                    handler.sendMessage(message);
                }


            }, 0, 1000);
        } else {
            //        试看模式
            model2.videoURL = videoUrl;
            //开始播放

            main_super_player_view.setTime(startTime);
            //开始播放
            main_super_player_view.playWithMode(model2);
            // Trial mode plays from the same start but hides iv_audio. Its task samples into time
            // instead of endTime and posts to mHandler, which enforces the trySee limit.
            iv_audio.setVisibility(View.GONE);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    time = main_super_player_view.getProgress() / 1000;
                    Message message = new Message();
                    message.what = 0;
                    // 发送
                    mHandler.sendMessage(message);
                }


            }, 0, 1000);
        }


        videoName = bean.getName();
        imgUrl = bean.getSquareImg();
        // The subtitle is kept in subTitle so the floating window can show it too.
        subTitle = "主讲人：" + bean.getTeacherName();
        tv_course.setText(videoName);
        tv_teacher.setText(subTitle);
        String content = bean.getContent();
        // An empty description hides the WebView instead of loading empty HTML.
        if (!TextUtils.isEmpty(content)) {
            loadingWeb(content);
        } else {
            tv_content.setVisibility(View.GONE);
        }
        teacherId = bean.getTeacherId();
        // fanUser "0" means already followed, so press becomes 0 and the button shows the followed
        // style; any other value shows the follow style with press 1.
        if ("0".equals(bean.getFanUser())) {
            press = 0;
            tv_follow.setText("已关注");
            tv_follow.setBackground(getResources().getDrawable(R.drawable.follow_bg));
        } else {
            press = 1;
            tv_follow.setText("+ 关注");
            tv_follow.setBackground(getResources().getDrawable(R.drawable.follow_bg_1));
        }

    }

    /**
     * handler receives full-mode ticks; Handler() binds to the looper of the thread that creates
     * it, here the activity's main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The end is detected when the sampled second equals the duration in seconds; for
                // 125400 ms that is 125. endTime 0 is excluded so that an early tick, when both
                // values can be 0, does not count. Status "0" is then sent once, and timers is
                // cancelled so the report does not repeat.
                case 0:
//                    视频播放完毕
                    if (endTime != 0 && endTime == main_super_player_view.getDuration() / 1000) {
                        QRequest.setClassUp(Utils.getUToken(mContext), "0", main_super_player_view.getDuration() / 1000 + "", videoId, clazzId, "1", callback);
                        timers.cancel();
                    }
            }
        }
    };


    /**
     * mHandler receives trial-mode ticks and checks time against trySee once per second.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            // The trial ends once time reaches trySee: with trySee 60, the tick that samples
            // second 60 stops playback, and a trySee of 0 already matches the first tick at second
            // 0.
            super.handleMessage(msg);
            // 视频试看刷新
            if (trySee <= time) {
                //   试看时间已到，停止播放
                if (mConfiguration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape the ll_top overlay is stretched to match its parent before it
                    // is shown.
                    RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) ll_top.getLayoutParams()); //取控件当前的布局参数

                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;

                    ll_top.setLayoutParams(params);
                }
                main_super_player_view.onPause();
                main_super_player_view.release();
                main_super_player_view.resetPlayer();

                rl_top.setVisibility(View.GONE);
                main_super_player_view.setVisibility(View.GONE);
                ll_top.setVisibility(View.VISIBLE);
                iv_audio_1.setVisibility(View.GONE);

                main_super_player_view.setTime(0);
                //开始播放
                main_super_player_view.playWithMode(model2);


            } else if (time != 0 && time == main_super_player_view.getDuration() / 1000) {
//                    视频播放完毕
                QRequest.setClassUp(Utils.getUToken(mContext), "0", main_super_player_view.getDuration() / 1000 + "", videoId, clazzId, "1", callback);
                // When the trial is longer than the video, the end is detected as in handler, with
                // time in place of endTime, and timers is cancelled.
                timers.cancel();
            }
        }

    };

    /**
     * loadingWeb shows the description HTML scaled to the screen width, with zoom gestures enabled
     * but no on-screen zoom buttons.
     */
    private void loadingWeb(String data) {
        WebSettings settings = tv_content.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        settings.setDefaultFontSize(Utils.dpToPx(14, mContext));
        // A null encoding means the data is not base64, and the charset comes from the MIME type.
        tv_content.loadData(data, "text/html; charset=UTF-8", null);
        tv_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {//页面加载完成
                super.onPageFinished(view, url);

                // Once the page has loaded, a script is defined and then run that sets every
                // image's width to the body's client width, so wide images fit the view; this
                // needs the JavaScript setting enabled above.
                view.loadUrl("javascript:function ResizeImages() {"
                        + "var myimg,oldwidth;"
                        + "var maxwidth = document.body.clientWidth;" // 屏幕宽度
                        + "for(i=0;i <document.images.length;i++){"
                        + "myimg = document.images[i];"
                        + "myimg.width = maxwidth;" // 自动缩放图片
                        + "}}");
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }


    /**
     * One handler covers the bound views and the views wired by hand later (floating-window
     * buttons, tv_close, share buttons), told apart by id; a new Bundle is built on every click
     * for the branches that start activities.
     */
    @OnClick({R.id.tv_comment, R.id.tv_teacher, R.id.iv_audio, R.id.ll_back_1, R.id.ll_back, R.id.tv_follow, R.id.tv_again, R.id.iv_left, R.id.iv_right, R.id.iv_collection, R.id.iv_share, R.id.ll_prompt, R.id.layout_again, R.id.ll_back_2})
    @Override
    public void onClick(View v) {

        Bundle bundle = new Bundle();

        switch (v.getId()) {
            // Tapping the prompt stores the flag that initView reads, so the prompt is hidden on
            // later launches.
            case R.id.ll_prompt:
                D.getInstance(mContext).putBoolean("is_first_video", true);
                ll_prompt.setVisibility(View.GONE);
                break;
            // Restarts from zero after the top-bar overlay, reusing model2, whose URL was set in
            // getDetail.
            case R.id.layout_again:
                //                用户可以重新播放
                ll_top_2.setVisibility(View.GONE);
                rl_top.setVisibility(View.VISIBLE);
                main_super_player_view.setVisibility(View.VISIBLE);
                main_super_player_view.setTime(0);
                //开始播放
                main_super_player_view.playWithMode(model2);
                break;
            // Continues from time, the last trial second sampled; mHandler stops it again once
            // time reaches trySee.
            case R.id.tv_again:
                //                用户可以重新播放
                rl_top.setVisibility(View.VISIBLE);
                main_super_player_view.setVisibility(View.VISIBLE);
                ll_top.setVisibility(View.GONE);
//              试看模式开始继续播放
                model2.videoURL = videoUrl;
                //开始播放
                main_super_player_view.setTime(time);
                main_super_player_view.playWithMode(model2);

                break;
            case R.id.iv_right:
//                开通VIP会员
                startActivity(VipActivity.class);

                break;
            case R.id.iv_collection:
                // The icon and toast flip before the request is sent, and the request carries only
                // the class id, not the new state.
                if (collen == 0) {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
//                    取消收藏
                    T.showShort(mContext, "已取消收藏");
                } else {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
//                    收藏
                    T.showShort(mContext, "收藏成功");
                }
                QRequest.collection(Utils.getUToken(mContext), clazzId, "1", "", "", callback);
                break;
            // The activity finishes and both timers are cancelled, so their tasks stop posting to
            // the handlers.
            case R.id.ll_back:
                finish();
                timers.cancel();
                timer.cancel();
                break;
            case R.id.ll_back_1:
                finish();

                timers.cancel();

                timer.cancel();
                break;
            case R.id.ll_back_2:
                finish();

                timers.cancel();

                timer.cancel();
                break;
//            课时老师
            case R.id.tv_teacher:
                bundle.putString("id", teacherId);
                startActivity(ExpertDetailActivity.class, bundle);
                break;
            // Follow works like collection: the local state flips first, then getFollow is sent
            // with only the teacher id.
            case R.id.tv_follow:
                if (press == 1) {
                    press = 0;
                    tv_follow.setText("已关注");
                    tv_follow.setBackground(getResources().getDrawable(R.drawable.follow_bg));
                    T.showShort(mContext, "已关注");
                } else {
                    press = 1;
                    tv_follow.setText("+ 关注");
                    tv_follow.setBackground(getResources().getDrawable(R.drawable.follow_bg_1));
                    T.showShort(mContext, "取消关注");
                }

                QRequest.getFollow(Utils.getUToken(mContext), teacherId, callback);
                break;
            // Hands playback to a floating window. The current second is captured, show() builds
            // the window, and its player starts at that second on the same URL. The ids are copied
            // into video and clazz for the later progress report, and this activity finishes while
            // the window stays.
            case R.id.iv_audio:
                time = main_super_player_view.getProgress() / 1000;
                show();
                model2.videoURL = videoUrl;
                player_view.setTime(time);
                //开始播放
                player_view.playWithMode(model2);
                video = videoId;
                clazz = clazzId;
                title.setText(videoName);
                tv_sub.setText(subTitle);
                GlideLoader.setImageSquare(mContext, "http://pic.hngyyjy.net/" + imgUrl, iv_cover);
                tv_sub = floatingMagnetView.findViewById(R.id.tv_sub);
                //添加控件的点击事件
                iv_close.setOnClickListener(this);
                iv_start.setOnClickListener(this);
                iv_open.setOnClickListener(this);
                finish();
                break;

            // Closing the floating window reports its player's progress with the same 5-second end
            // rule as onPause, using the ids saved when the window opened, and then removes the
            // window.
            case R.id.iv_close:
                if (player_view.getProgress() >= player_view.getDuration() - 5000) {
                    QRequest.setClassUp(Utils.getUToken(mContext), "0", player_view.getDuration() / 1000 + "", video, clazz, "1", callback);
                } else {
                    QRequest.setClassUp(Utils.getUToken(mContext), "1", player_view.getProgress() / 1000 + "", video, clazz, "1", callback);
                }
                FloatingView.get().remove();
                break;
            // Reopens this screen with the listed extras and removes the floating window; the new
            // activity takes its start position from its own detail reply.
            case R.id.iv_open:
                time = player_view.getProgress() / 1000;
                bundle.putString("id", videoId);
                bundle.putString("clazzId", clazzId);
                bundle.putString("allprice", price);
                bundle.putString("goodsId", goodsId);
                bundle.putString("name", name);
                startActivity(PlayVideoActivity.class, bundle);
                FloatingView.get().remove();
                break;
            case R.id.iv_start:
                if (player_view.getProgress() >= player_view.getDuration() - 5000) {
                    QRequest.setClassUp(Utils.getUToken(mContext), "0", player_view.getDuration() / 1000 + "", video, clazz, "1", callback);
                } else {
                    QRequest.setClassUp(Utils.getUToken(mContext), "1", player_view.getProgress() / 1000 + "", video, clazz, "1", callback);
                }
                FloatingView.get().remove();
                break;
            // Opens the input popup in mode "0", which posts a new comment on this video.
            case R.id.tv_comment:
                showComment(ll_comment, "0");
                break;
            case R.id.tv_close:
                popupDialog.dismiss();
                break;
            // The share buttons are wired in case 1166; each one passes shareBean with the
            // platform name and closes the dialog.
            case R.id.share_wechat:
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;

            case R.id.share_wechatmoments:
                // 分享微信朋友圈
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.iv_share:
                bundle.putString("goodsId", clazzId);
                startActivity(ElcheeShareActivity.class, bundle);
                break;
            // The order screen receives price, name, goods id and markPrice, which stays empty in
            // this class.
            case R.id.iv_left:
                bundle.putInt("index", 1);
                bundle.putString("allprice", price);
                bundle.putString("name", name);
                bundle.putString("goodsId", goodsId);
                bundle.putString("markPrice", markPrice);
                PayOrderActivity.start(this, bundle);
                break;

        }
    }


    /**
     * show() stops any audio playing through StarrySky, adds the floating view from dialog_video
     * 200 px below the top, and caches its child views; it must run before player_view, title or
     * the floating buttons are used.
     */
    public void show() {


        if (StarrySky.with().isPlaying()) {
            StarrySky.with().stopMusic();
        }

        FloatingView.get().customView(R.layout.dialog_video);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.START;

        params.setMargins(params.leftMargin, 200,
                params.rightMargin, params.bottomMargin);
        FloatingView.get().layoutParams(params);
        FloatingView.get().icon(R.mipmap.icon_yizhixue);
        FloatingView.get().add();

        floatingMagnetView = FloatingView.get().getView();
        iv_close = floatingMagnetView.findViewById(R.id.iv_close);
        iv_cover = floatingMagnetView.findViewById(R.id.iv_cover);
        title = floatingMagnetView.findViewById(R.id.tv_play);
        tv_sub = floatingMagnetView.findViewById(R.id.tv_sub);
        iv_start = floatingMagnetView.findViewById(R.id.iv_start);
        iv_open = floatingMagnetView.findViewById(R.id.iv_open);
        player_view = floatingMagnetView.findViewById(R.id.player_view);

    }

    @SuppressLint("NewApi")
    private void showComment(View parent, String id) {
        View view = View.inflate(mContext, R.layout.comment_pup, null);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_send = view.findViewById(R.id.tv_send);
        EditText et_comment = view.findViewById(R.id.et_comment);
        if ("1".equals(id)) {
            et_comment.setText("@" + commentuser + ":");
        } else {
            et_comment.setText("");
        }
        // The cursor moves to the end so a reply is typed after the prefix.
        et_comment.setSelection(et_comment.length());
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard opens together with the popup; cancel and send hide it again through the
        // input's window token.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                popupWindow.dismiss();
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text is ignored and the popup stays open; the trimmed
                // text is what gets sent.
                if (!TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                    popupWindow.dismiss();
                    if ("0".equals(id)) {
                        QRequest.setComment(Utils.getUToken(mContext), videoId, "1", et_comment.getText().toString().trim(), callback);
                    } else {
                        QRequest.setCommentAppend(Utils.getUToken(mContext), commentId, et_comment.getText().toString().trim(), callback);
                    }

                    et_comment.setText("");
                }
            }
        });
        // The popup takes the parent's measured width and full height over a translucent dark
        // background; the background drawable together with outside-touchable lets a tap outside
        // dismiss it.
        popupWindow = new PopupWindow(view, parent.getMeasuredWidth(), WindowManager.LayoutParams.FILL_PARENT);
        popupWindow.setContentView(view);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);//使popupwindow可以获得焦点
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);//使popupwindow区域外可以点击
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        //设置popupwindow显示和隐藏时的动画
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // ADJUST_RESIZE shrinks the popup when the keyboard appears so the input stays visible.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * All requests share callback, so their results arrive here and are told apart by id; several
     * cases respond by sending the next request.
     */
    @Override
    public void onSuccess(String response, int id) throws JSONException {
        switch (id) {
            // typeRole is read from the top level before getDetail runs, because getDetail's
            // branch choice depends on it.
            case 1211:
                JSONObject js = new JSONObject(response);
                typeRole = js.optString("typeRole");
                String data = js.optString("data");
                videoBean = getGson().fromJson(data, VideoBean.class);
                getDetail(videoBean);
                break;
//            更新学习进度
            case 1173:
                // After a progress report a sticky event is posted, so subscribers that register
                // later still receive the refresh.
                EventBus.getDefault().postSticky("刷新课程时间");

                break;
//            查询评论
            case 1131:

                // A new adapter is built for every reply, which replaces the whole list instead of
                // appending pages.
                JSONObject json1 = new JSONObject(response);
                String list = json1.optString("list");
                commentBean = getGson().fromJson(list, new TypeToken<List<CommentBean>>() {
                }.getType());
                commentAdapter = new CommentAdapter(R.layout.item_comment, commentBean);

                commentAdapter.openLoadAnimation();
                commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        // Both commentId and comment take the clicked top-level comment's id:
                        // commentId for a reply or praise, comment for loading its replies.
                        commentId = commentBean.get(position).getId();
                        comment = commentBean.get(position).getId();

                        commentuser = commentBean.get(position).getCommentor().getNickName();

                        // The clicked child view decides the action: the reply text opens the
                        // input in reply mode with type 1, the praise view sends a praise with
                        // likeId 0, and any other view opens the reply dialog.
                        if (view == adapter.getViewByPosition(re_comment, position, R.id.tv_com)) {
                            type = 1;
                            showComment(ll_comment, "1");

                        } else if (view == adapter.getViewByPosition(re_comment, position, R.id.lv_praise)) {
                            likeId = 0;
                            QRequest.setPraise(Utils.getUToken(mContext), commentId, callback);
                        } else {
                            // The dialog's views are looked up into activity fields, including
                            // refresh_layout, scroll_view and tv_name, which from here on refer to
                            // the dialog rather than the screen; case 1169 fills them.
                            dialog = getLayoutInflater().inflate(R.layout.dialog_comment_layout, null);

                            re_choice = dialog.findViewById(R.id.re_choice);
                            refresh_layout = dialog.findViewById(R.id.refresh_layout);
                            scroll_view = dialog.findViewById(R.id.scroll_view);
                            tv_close = dialog.findViewById(R.id.tv_close);
                            rl_comment = dialog.findViewById(R.id.rl_comment);
                            cv_head = dialog.findViewById(R.id.cv_head);
                            tv_name = dialog.findViewById(R.id.tv_name);
                            lv_praise = dialog.findViewById(R.id.lv_praise);
                            tv_time = dialog.findViewById(R.id.tv_time);
                            tv_com = dialog.findViewById(R.id.tv_com);

                            tv_close.setOnClickListener(PlayVideoActivity.this);

                            // Any open dialog is closed first, so popupDialog holds only the new
                            // one.
                            if (popupDialog != null) {
                                popupDialog.dismiss();
                                popupDialog = null;
                            }
                            QRequest.setCommentAppendList(Utils.getUToken(mContext), comment, callback);
                            popupDialog = new PopupDialogB(mContext, dialog);
                            popupDialog.show();
                        }

                    }
                });
                re_comment.setLayoutManager(new LinearLayoutManager(mContext));
                re_comment.setAdapter(commentAdapter);
                break;
//            获取子评论
            case 1169: {
                // The top-level comment's author, time, text and like state fill the dialog
                // header, and commentAppends fills the reply list; new JSONObject throws
                // JSONException if commentor is absent, because optString then returns an empty
                // string.
                JSONObject js1 = new JSONObject(response);
                String commentorJson = js1.optString("commentor");
                JSONObject commentor = new JSONObject(commentorJson);
                String appends = js1.optString("commentAppends");
                secondBeans = getGson().fromJson(appends, new TypeToken<List<CommentSecondBean>>() {
                }.getType());
                GlideLoader.setPortrait(mContext, "http://pic.hngyyjy.net/" + commentor.optString("headImg"), cv_head);
                tv_name.setText(commentor.optString("nickName"));
                tv_time.setText(js1.optString("createTime"));
                tv_com.setText(js1.optString("commentContext"));
                if ("1".equals(js1.optString("praiseUser"))) {
                    lv_praise.setHasLike(true);
                } else {
                    lv_praise.setHasLike(false);
                }
                String praiseCount = js1.optString("praiseCount");
                // An empty praiseCount counts as 0; a value such as "12" shows 12.
                int count = !"".equals(praiseCount) ? Integer.parseInt(praiseCount) : 0;
                lv_praise.setLikeCount(count);
                // Liking the header sets likeId 1, so the praise reply reloads this dialog instead
                // of the top-level list.
                lv_praise.setOnLikeListeners(new LikeView.OnLikeListeners() {
                    @Override
                    public void like(boolean isLike) {
                        likeId = 1;
                        QRequest.setPraise(Utils.getUToken(mContext), js1.optString("id"), callback);
                    }
                });
                secondAdapter = new CommentSecondAdapter(R.layout.item_comment, secondBeans);
                secondAdapter.openLoadAnimation();
                secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // In the reply list, the reply text opens the input in reply mode with
                        // type 0, and any other child view praises that reply with likeId 1.
                        commentId = secondBeans.get(position).getId();
                        commentuser = secondBeans.get(position).getCommentor().getNickName();
                        if (view == adapter.getViewByPosition(re_choice, position, R.id.tv_com)) {
                            type = 0;
                            showComment(rl_comment, "1");
                        } else {
                            likeId = 1;
                            QRequest.setPraise(Utils.getUToken(mContext), commentId, callback);
                        }
                    }
                });
                re_choice.setLayoutManager(new LinearLayoutManager(mContext));
                re_choice.setAdapter(secondAdapter);
                break;
            }
//            点赞刷新外层
            case 1171:
                // After a praise, likeId 1 reloads the dialog's replies for comment; any other
                // value reloads the first page of top-level comments.
                if (likeId == 1) {
                    QRequest.setCommentAppendList(Utils.getUToken(mContext), comment, callback);

                } else {
                    QRequest.setCommentList(Utils.getUToken(mContext), videoId, "1", pageIndex + "", pageSize + "", callback);
                }
                break;
//            回复后刷新评论
            case 1170:
                // After a reply, type 1 reloads the top-level list and type 0 reloads the dialog's
                // replies.
                if (type == 1) {
                    QRequest.setCommentList(Utils.getUToken(mContext), videoId, "1", pageIndex + "", pageSize + "", callback);
                } else {
                    QRequest.setCommentAppendList(Utils.getUToken(mContext), comment, callback);
                }
                break;
//            刷新评论列表
            case 1132:

                // After a new comment, tv_comment's text is cleared and the top-level list is
                // reloaded from pageIndex.
                tv_comment.setText("");
                QRequest.setCommentList(Utils.getUToken(mContext), videoId, "1", pageIndex + "", pageSize + "", callback);

                break;
//            收藏状态
            case 1213:
                // Unlike optString, getString throws JSONException when collenc is absent; "0"
                // shows the collected icon and sets collen to 0.
                JSONObject json = new JSONObject(response);
                collenc = json.getString("collenc");
                if ("0".equals(collenc)) {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);

                } else {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                }
                break;

            case 1166:
                // The share reply builds a fresh share dialog whose two platform buttons route to
                // onClick and whose cancel button only dismisses it.
                shareBean = getGson().fromJson(response, ShareBean.class);
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(PlayVideoActivity.this);
                share_wechatmoments.setOnClickListener(PlayVideoActivity.this);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupDialog.dismiss();
                            }
                        });
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;

        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Failures show the server message; neither this nor the network-error path retries or
        // changes the player state.
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Black navigation bar with light status-bar text, matching the black status bar set in
        // initView.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(false)
                .init();
    }
}
