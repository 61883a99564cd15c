/*
 * Shows one learning audio item with its cover, title, duration, seek bar, play controls, a
 * two-page pager (intro and hot comments) and a bottom sheet that shows either the play list or
 * the speed choices. The activity starts from either a "player_id" extra, which triggers a detail
 * request, or a serialized item plus its position, and initData then requests the list page.
 * Network replies reach onSuccess by tag. Most paths end in setDetailData, which stores the
 * current item and index and hands the intro and id to the fragments through sticky EventBus
 * events. It then plays the song at the same index of StarrySky's playlist and installs a
 * playback-state observer that drives the icons, the progress timer and PlayInfoEvent posts. Those
 * events come back to onGetMessage, which updates the list adapter, so the EventBus registration
 * made in initView must stay until onDestroy.
 */
package com.pelvevik.juxiangyuan.activity.oncelearn.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.imuxuan.floatingview.FloatingView;
import com.luck.picture.lib.tools.ToastUtils;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.playback.PlaybackStage;
import com.lzx.starrysky.utils.TimerTaskManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.LearnPagerAdapter;
import com.pelvevik.juxiangyuan.adapter.PlayListAdapter;
import com.pelvevik.juxiangyuan.adapter.PlaySpeedAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.LearnInfoBean;
import com.pelvevik.juxiangyuan.bean.PlaySpeedEntity;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.bean.event.IntroBean;
import com.pelvevik.juxiangyuan.bean.event.ObjIdBean;
import com.pelvevik.juxiangyuan.bean.event.PlayInfoEvent;
import com.pelvevik.juxiangyuan.fragment.HotCommentFragmet;
import com.pelvevik.juxiangyuan.fragment.LearnIntroFragmet;
import com.pelvevik.juxiangyuan.listener.AppBarStateChangeListener;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.AntiShakeUtils;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.ListSortUtil;
import com.pelvevik.juxiangyuan.util.TimeUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;
import com.pelvevik.juxiangyuan.view.floatview.MusicFloatView;
import com.pelvevik.juxiangyuan.view.playingseekbar.SeekBarAndText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*
    学习-音频播放页面
 */
public class LearnAudioDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.detail_rootly)
    CoordinatorLayout detailRootly;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.black_whiteim)
    ImageView blackWhiteim;

    @BindView(R.id.totalComment)
    TextView totalComment;
    @BindView(R.id.totalZan)
    TextView totalZan;
    @BindView(R.id.player_progressbar)
    SeekBarAndText playerProgressbar;
    @BindView(R.id.preto_ly)
    LinearLayout pretoLy;
    @BindView(R.id.nextto_ly)
    LinearLayout nexttoLy;
    @BindView(R.id.playlist_ly)
    LinearLayout playlistLy;
    @BindView(R.id.playspeed_ly)
    LinearLayout playspeedLy;
    @BindView(R.id.play_ly)
    LinearLayout playLy;
    @BindView(R.id.playorpause_im)
    ImageView playorPauseIm;
    @BindView(R.id.playstatus_tv)
    TextView playstatusTv;
    @BindView(R.id.playstatus)
    ImageView playstatus;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.left_whiteim)
    ImageView leftWhiteim;
    @BindView(R.id.right_blackshare)
    ImageView rightBlackshare;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.expanded_ly)
    LinearLayout expandedLy;
    @BindView(R.id.left_blackim)
    ImageView leftBlackim;
    @BindView(R.id.collapsed_ly)
    LinearLayout collapsedLy;
    @BindView(R.id.player_im)
    ImageView playerIm;
    @BindView(R.id.playerexpand_ly)
    LinearLayout playerexpandLy;
    @BindView(R.id.imgCover)
    RoundedImageView imgCover;
    @BindView(R.id.playerTitle_tv)
    TextView playerTitleTv;
    @BindView(R.id.curlength_tv)
    TextView curlengthTv;
    @BindView(R.id.playtotal_tv)
    TextView playtotalTv;
    @BindView(R.id.imgCover_bg)
    ImageView imgCoverBg;

    private AutoLoadRecyclerView recyclerView;
    private TextView playTitle;
    private View viewline;
    private RecyclerView speedRecycler;
    private List<String > titleList;
    private List<Fragment> mFragments;
    private LearnPagerAdapter learnPagerAdapter;
    private BottomSheetDialog playListBtmSheet;
    private PlayListAdapter playListAdapter;
    private int scroll_up = 1;
    private LearnInfoBean learnInfoBean;

    private HotCommentFragmet hotCommentFragmet;
    /**
     * Sent as a string with the list request in initData. It is not changed in this class, so only
     * page 1 is requested.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Filled from the list reply and sorted before it is handed to playListAdapter, so an adapter
     * position is also an index here. It stays null until that reply arrives, and next, previous
     * and list-item clicks rely on it.
     */
    private List<LearnInfoBean> learnInfoBeans;
    private BottomSheetBehavior<View> mDialogBehavior;

    /**
     * Position of the shown item, taken from the "player_itempos" extra or from setDetailData.
     * Play/pause and showMiniPlayer skip their work when it is -1.
     */
    private int mPosIndex =0;
    private LearnIntroFragmet learnIntroFragmet;
    /**
     * Runs the progress task set in setDetailData. It is started and stopped by the playback
     * observer and the play button, and bound to this activity's lifecycle in initView.
     */
    private TimerTaskManager taskManager;
    /**
     * Kept so the next setDetailData call can remove it before it installs a new one.
     */
    private Observer<PlaybackStage> stageObserver;
    /**
     * Id of the item on screen, set by setDetailData and used for the share request.
     */
    private String objectId="";
    /**
     * Index moved by the next and previous buttons. setDetailData resets it to the position it is
     * given.
     */
    private int currentPlayIndex=0;
    private PlaySpeedAdapter playSpeedAdapter;
    private List<PlaySpeedEntity> playSpeedEntities;
    /**
     * Paired by index with the R.array.playspeed labels in initPlayListDialog, so that array may
     * hold at most six entries.
     */
    private float[] speedValueArr = {0.7f, 1.0f, 1.25f, 1.5f, 2.0f, 2.5f};
    /**
     * The share sheet view and its two buttons are inflated again for each share reply.
     */
    private View dialog;
    private TextView share_wechat;
    private TextView share_wechatmoments;
    private PopupDialogB popupDialog;
    /**
     * Share data from the latest share reply, read by the two share-button branches of onClick.
     */
    private ShareBean shareBean;
    private MusicFloatView musicFloatView;
    private String objcectId="";
    /**
     * Set true by the record reply. The player_im button sends a record request only while it is
     * false.
     */
    private boolean isRecord=false;
    /**
     * Id of the last item for which a PLAYING state sent a record request. It keeps repeated
     * PLAYING states for one item to a single request.
     */
    private String videoId="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_everydaystudy_detail);
    }
    @Override
    protected void initView() {
        musicFloatView = MusicFloatView.getInstance();
        taskManager = new TimerTaskManager();
        playSpeedEntities = new ArrayList<>();
        showLoadingDialog("");
        // Needed so onGetMessage receives the PlayInfoEvents this activity posts.
        EventBus.getDefault().register(this);
        objcectId = getIntent().getStringExtra("player_id");
        if (!TextUtils.isEmpty(objcectId)){
            QRequest.getEveryDayStudyDetail(Utils.getUToken(this),objcectId,callback);
        }else {
            learnInfoBean = (LearnInfoBean) getIntent().getExtras().getSerializable("player_edtail");
            mPosIndex = getIntent().getExtras().getInt("player_itempos");
        }
        initTabLayout();
        initSlideLayout();
        initPlayListDialog();
        taskManager.bindLifecycle(getLifecycle());
        initLinstener();
    }

    /**
     * Builds one bottom sheet whose view holds both the play list and the speed list. onClick
     * hides one of them before showing the sheet, so the same dialog serves both buttons.
     */
    private void initPlayListDialog() {
        View view = View.inflate(this, R.layout.dialog_playlist, null);
        recyclerView = (AutoLoadRecyclerView) view.findViewById(R.id.recycleView);
        playTitle = (TextView) view.findViewById(R.id.playTitle);
        viewline = view.findViewById(R.id.viewline);
        speedRecycler = (RecyclerView) view.findViewById(R.id.speedRecycler);
        TextView playlist_closeTv = (TextView) view.findViewById(R.id.playlist_closeTv);
        playListBtmSheet = new BottomSheetDialog(this);
        playListBtmSheet.setContentView(view);
        // BottomSheetDialog wraps the content in a container that carries the behavior. That
        // container is the parent of view and exists only after setContentView, so this line must
        // follow it.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setPeekHeight(getPeekHeight());
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager1 = new WrapContentLinearLayoutManager(this) ;
        wrapContentLinearLayoutManager1.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        speedRecycler.setLayoutManager(wrapContentLinearLayoutManager1);
        //关闭
        playlist_closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playListBtmSheet != null && playListBtmSheet.isShowing()){
                    playListBtmSheet.dismiss();
                }
            }
        });
        //倍速
        String[] playspeeds = getResources().getStringArray(R.array.playspeed);
        // Each label from R.array.playspeed is paired with the speed at the same index. For
        // example, the second label gets 1.0f.
        for (int i=0;i<playspeeds.length;i++){
            PlaySpeedEntity playSpeedEntity = new PlaySpeedEntity(playspeeds[i], speedValueArr[i]);
            playSpeedEntities.add(playSpeedEntity);
        }

        playSpeedAdapter = new PlaySpeedAdapter(playSpeedEntities);
        speedRecycler.setAdapter(playSpeedAdapter);
        //播放列表
        playListAdapter = new PlayListAdapter(R.layout.dialog_playlist_itemlayout);
        playListAdapter.openLoadAnimation();
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this) ;
        wrapContentLinearLayoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        recyclerView.setAdapter(playListAdapter);
    }
    /**
     * Returns two thirds of the screen height using integer division. For example, 1920 px gives
     * 1920 - 640 = 1280.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 3;
    }

    /**
     * Page 0 is the intro fragment and page 1 is the comment fragment. titleList is filled in the
     * same order so that each tab title matches its page.
     */
    private void initTabLayout() {
        titleList = new ArrayList<>();
        mFragments = new ArrayList<>();
        titleList.add("详情介绍");
        titleList.add("热门评论(0)");
        hotCommentFragmet = new HotCommentFragmet();
        learnIntroFragmet = new LearnIntroFragmet();
        mFragments.add(learnIntroFragmet);
        mFragments.add(hotCommentFragmet);
        // The adapter is created once; a later call only swaps its fragments.
        if (null == learnPagerAdapter) {
            learnPagerAdapter = new LearnPagerAdapter(getSupportFragmentManager(), mFragments);
            viewPager.setAdapter(learnPagerAdapter);
            // A limit equal to the page count (2) keeps both fragments alive while the user
            // switches tabs.
            viewPager.setOffscreenPageLimit(mFragments.size());
        } else {
            learnPagerAdapter.setFragments(mFragments);
        }
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The comment input bar is shown only on the comments page.
                if (i == 0) {
                    ll_comment.setVisibility(View.GONE);
                } else {
                    ll_comment.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tab_layout.setupWithViewPager(viewPager);
        tab_layout.getTabAt(0).select();
        // The adapter keeps the tab layout and titles so that setUpateNum can later rewrite the
        // title of tab 1.
        learnPagerAdapter.setTabLayoutAndTitles(tab_layout, titleList);
        if (hotCommentFragmet!=null){
            // Passes the current page (0 at this point) and the comment and praise views that the
            // comment fragment updates.
            hotCommentFragmet.setViews(viewPager.getCurrentItem(),tv_comment,totalComment,totalZan,ll_comment);
        }
    }

    /**
     * Rewrites the title of tab 1 with the given count. For example, 5 gives "热门评论（5)".
     */
    public void setUpateNum(int postNum){
        learnPagerAdapter.setTabLayoutPositionTitle(1, "热门评论（" + postNum + ")");
    }
    /**
     * Swaps the expanded and collapsed header rows as the app bar fully opens or closes. In the
     * IDLE state, between the two, visibility is left as it was.
     */
    private void initSlideLayout() {
        expandedLy.setVisibility(View.VISIBLE);
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state ==  AppBarStateChangeListener.State.EXPANDED) {
                    expandedLy.setVisibility(View.VISIBLE);
                    collapsedLy.setVisibility(View.GONE);
                } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                    expandedLy.setVisibility(View.GONE);
                    collapsedLy.setVisibility(View.VISIBLE);
                } else if (state == AppBarStateChangeListener.State.IDLE) {
                    int scrollState = scroll_up;
                }
            }
        });
    }

    @Override
    protected void initData() {
        if (learnInfoBean!=null){
            setDetailData(learnInfoBean,mPosIndex);
        }
        QRequest.getEveryDayStudyLists(Utils.getUToken(this),pageIndex+"",pageSize+"",callback);
    }
    /**
     * Nearly every control is routed to onClick. Only the two adapters get their own item
     * listeners.
     */
    private void initLinstener() {
        //播放列表
        playlistLy.setOnClickListener(this);
        //播放控制
        pretoLy.setOnClickListener(this);
        playLy.setOnClickListener(this);
        nexttoLy.setOnClickListener(this);
        //播放速度
        playspeedLy.setOnClickListener(this);
        playspeedLy.setOnClickListener(this);
        leftWhiteim.setOnClickListener(this);
        leftBlackim.setOnClickListener(this);
        playerIm.setOnClickListener(this);
        //分享
        blackWhiteim.setOnClickListener(this);
        rightBlackshare.setOnClickListener(this);
        //单击列表的item
        playListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes learnInfoBeans directly because that list is the adapter's
                // data.
                LearnInfoBean learnInfoBean = learnInfoBeans.get(position);
                if (learnInfoBean!=null){
                    setDetailData(learnInfoBean,position);
                    // Posted sticky so that subscribers registering later still get the latest
                    // selection.
                    EventBus.getDefault().postSticky(new PlayInfoEvent(learnInfoBean.getId(),position));
                }
            }
        });
        playSpeedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                playSpeedAdapter.changeSelected(position);
                List data = playSpeedAdapter.getData();
                if (data !=null){
                    PlaySpeedEntity playSpeedEntity = (PlaySpeedEntity) data.get(position);
                    if (playSpeedEntity!=null){
                        float speedValuefloat = playSpeedEntity.getSpeedValue();
                        if (StarrySky.with().isPlaying()){
                            StarrySky.with().onDerailleur(false,speedValuefloat);
                        }
                    }
                }

            }
        });
    }
    @Override
    public void onSuccess(String method, int tag) throws JSONException {
        dismissLoadingDialg();
        // The raw reply is parsed once here for the list branch. The other branches parse the
        // whole string again with their own parser.
        JSONObject jsonObject = new JSONObject(method);
        switch (tag){
            //列表
            case 1722:
                String list = jsonObject.optString("list");
                learnInfoBeans = getGson().fromJson(list,new TypeToken<List<LearnInfoBean>>(){}.getType());
                if (learnInfoBeans!=null&&learnInfoBeans.size()>0){
                    // Sorted by createTime before display. Adapter positions, indexes into
                    // learnInfoBeans and currentPlayIndex therefore all refer to this sorted
                    // order.
                    ListSortUtil.sort(learnInfoBeans, "createTime", false);
                    playListAdapter.setNewData(learnInfoBeans);
                }
                break;
            //详情
            case 1723:
                // The detail reply is shown as position 0, and the sticky event carries that same
                // index.
                learnInfoBean = JSON.parseObject(method, LearnInfoBean.class);
                setDetailData(learnInfoBean,0);
                EventBus.getDefault().postSticky(new PlayInfoEvent(learnInfoBean.getId(),0));
                break;
            //分享
            case 1166:
                shareBean = getGson().fromJson(method, ShareBean.class);
                dialog = getLayoutInflater().inflate(R.layout.share_layout,null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                // The sheet is rebuilt on every share reply. The share buttons route to this
                // activity's onClick, which shares shareBean.
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupDialog.dismiss();
                    }
                });
                // Any sheet still open from an earlier reply is closed first, so only one sheet is
                // shown at a time.
                if (popupDialog!=null){
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
            //播放量统计
            case 1725:
                Log.e("每日一学播放量统计","统计成功");
                isRecord = true;
                break;
        }
    }

    /**
     * Makes the given item current. It records the position, sends the intro and id to the
     * fragments, starts the matching song, replaces the playback observer and rebinds cover,
     * title, duration, progress timer and seek bar.
     */
    private void setDetailData(LearnInfoBean learnInfoBean,int position) {
        this.learnInfoBean = learnInfoBean;
        // Both indexes take the same position, so next and previous continue from the item just
        // shown.
        mPosIndex = position;
        currentPlayIndex = position;
        String intro = learnInfoBean.getDes();
        if (!TextUtils.isEmpty(intro)){
            if (learnIntroFragmet!=null){
                // The intro travels both in the fragment arguments and as a sticky IntroBean, so a
                // subscriber that registers later still receives the latest intro.
                Bundle bundle = new Bundle();
                bundle.putString("bundle",intro);
                learnIntroFragmet.setArguments(bundle);
                EventBus.getDefault().postSticky(new IntroBean(intro));
            }

        }
        objectId = learnInfoBean.getId();
        if (!TextUtils.isEmpty(objectId)){
            if (hotCommentFragmet!=null){
                hotCommentFragmet.setObjectId(objectId);
                EventBus.getDefault().postSticky(new ObjIdBean(objectId));
            }
        }

        final  String curplayId = learnInfoBean.getId();
        // An item without an id closes the activity. The intro and comment id have already been
        // sent by this point.
        if (TextUtils.isEmpty(curplayId)){
            finish();
            return;
        }
        if (StarrySky.with()!=null){
            // The player playlist is indexed with the same position, so position must point to the
            // same item in learnInfoBeans and in StarrySky's list.
            List<SongInfo> songlist = StarrySky.with().getPlayList();
            if (songlist!=null&&songlist.size()>0){
                SongInfo songInfo = songlist.get(position);
                if (songInfo!=null){
                    String songId = songInfo.getSongId();
                    if (!TextUtils.isEmpty(songId)){
                        StarrySky.with().playMusicById(songId);
                    }
                }
            }
        }
        // The observer from an earlier setDetailData call is removed before a new one is added,
        // so only one reacts to each state change, holding the current curplayId and position.
        if (stageObserver != null) {
            StarrySky.with().playbackState().removeObserver(stageObserver);
        }
        stageObserver = new Observer<PlaybackStage>() {
            @Override
            public void onChanged(PlaybackStage playbackStage) {
                // Stage strings are mapped to 0..4. Any other string leaves -1, which matches no
                // case, so nothing changes.
                String stageStatus  = playbackStage.getStage();
                int statusInt = -1;
                switch (stageStatus){
                    case "PLAYING":
                        statusInt = 0 ;
                        break;
                    case "PAUSE":
                        statusInt = 1;
                        break;
                    case "STOP":
                        statusInt = 2 ;
                        break;
                    case "ERROR":
                        statusInt = 3 ;
                        break;
                   case "IDEA":
                        statusInt = 4 ;
                        break;
                }
                switch (statusInt){
                    case 0:
                        //播放中
                        playorPauseIm.setImageResource(R.mipmap.player_playing);
                        taskManager.startToUpdateProgress();
                        playerIm.setImageResource(R.mipmap.player_blackplaying);
                        playstatusTv.setText("播放中");
                        GlideLoader.playGif(LearnAudioDetailActivity.this,R.mipmap.playing_black,playstatus);
                        //更新播放列表的状态播放
                        EventBus.getDefault().post(new PlayInfoEvent(curplayId,position));
                        // For example, PLAYING twice for item A sends one record request. A later
                        // PLAYING for item B sends another and stores B in videoId.
                        final String id = LearnAudioDetailActivity.this.learnInfoBean.getId();
                        if (!id.equals(videoId)){
                           QRequest.getEveryDayRecord(Utils.getUToken(LearnAudioDetailActivity.this),LearnAudioDetailActivity.this.learnInfoBean.getId(),callback);
                           videoId = id;
                        }
                        break;
                    // PAUSE and STOP update the screen the same way.
                    case 1:
                    case 2:
                        //暂停
                        playorPauseIm.setImageResource(R.mipmap.player_pause);
                        playerIm.setImageResource(R.mipmap.player_blackpause);
                        taskManager.stopToUpdateProgress();
                        playstatusTv.setText("播放暂停");
                        playstatus.setImageResource(R.mipmap.playertitle_pause);
                        //更新播放列表的状态播放
                        EventBus.getDefault().post(new PlayInfoEvent("",position));
                        break;
                    case 3:
                        //失败
                        playorPauseIm.setImageResource(R.mipmap.player_pause);
                        playerIm.setImageResource(R.mipmap.player_blackpause);
                        taskManager.stopToUpdateProgress();
                        playstatus.setImageResource(R.mipmap.playertitle_pause);
                        playstatusTv.setText("播放暂停");
                        ToastUtils.s(LearnAudioDetailActivity.this,"播放失败");
                        Log.e("tag","play error"+playbackStage.getErrorMsg());
                        EventBus.getDefault().post(new PlayInfoEvent("",position));
                        break;
                    case 4:
                        //空闲
                        if (StarrySky.with().isSkipToNextEnabled()){
                            StarrySky.with().skipToNext();
                            playorPauseIm.setImageResource(R.mipmap.player_playing);
                            taskManager.startToUpdateProgress();
                            playerIm.setImageResource(R.mipmap.player_blackplaying);
                            playstatusTv.setText("播放中");
                            GlideLoader.playGif(LearnAudioDetailActivity.this,R.mipmap.playing_black,playstatus);
                            //更新播放列表的状态播放
                            EventBus.getDefault().post(new PlayInfoEvent(curplayId,position));
                        }else {
                            playorPauseIm.setImageResource(R.mipmap.player_pause);
                            playerIm.setImageResource(R.mipmap.player_blackpause);
                            taskManager.stopToUpdateProgress();
                            playstatus.setImageResource(R.mipmap.playertitle_pause);
                            playstatusTv.setText("播放暂停");
                            //更新播放列表的状态播放
                            EventBus.getDefault().post(new PlayInfoEvent("",position));
                        }
                        break;
                }
            }
        };
        // Bound to this activity as lifecycle owner, so state changes stop reaching the observer
        // once the activity is destroyed.
        StarrySky.with().playbackState().observe(this, stageObserver);
        String img = learnInfoBean.getImg();
        if (!TextUtils.isEmpty(img)){
            // The background uses the same image with blur processing parameters, while the cover
            // uses it unprocessed.
            GlideLoader.setImage(this,"http://images.example/"+img+"?x-oss-process=image/blur,r_50,s_50",imgCoverBg);
            GlideLoader.setImage(this,"http://images.example/"+img,imgCover);
        }
        String title = learnInfoBean.getTitle();
        if (!TextUtils.isEmpty(title)){
            playerTitleTv.setText(title);
        }
        String shichang = learnInfoBean.getShichang();
        if (!TextUtils.isEmpty(shichang)){
            // The duration text is parsed as seconds. The bar maximum is in milliseconds with the
            // fraction dropped, so "245.6" gives a maximum of 245000. A non-numeric value throws
            // NumberFormatException here.
            playtotalTv.setText(TimeUtils.timeParse(new Double(shichang)));
            Double aDouble = new Double(shichang);
            playerProgressbar.setMax(aDouble.intValue()*1000);
        }
        // The elapsed label is reset for the new item until the first progress tick arrives.
        curlengthTv.setText("00:00");
        // 更新进度的 task 设置给 SeekBar
        taskManager.setUpdateProgressTask(new Runnable() {
            @Override
            public void run() {
                // The player position is read in the same millisecond unit as the bar maximum, and
                // the label is formatted from it.
                long playingPosition = StarrySky.with().getPlayingPosition();
                playerProgressbar.setProgress((int) playingPosition);
                String formatMusicTime = TimeUtils.formatMusicTime((int) playingPosition);
                if (!TextUtils.isEmpty(formatMusicTime)){
                    curlengthTv.setText(formatMusicTime);
                }
            }
        });
        // 进度条的拖动监听
        playerProgressbar.setOnSeekBarChangeListener(new SeekBarAndText.OnSeekBarAndtextChangeListener() {
            @Override
            public void onProgress(SeekBar seekBar, int i, float v) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                playerProgressbar.setProgress(i);
                String formatMusicTime = TimeUtils.formatMusicTime(i);
                if (!TextUtils.isEmpty(formatMusicTime)){
                    curlengthTv.setText(formatMusicTime);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                StarrySky.with().seekTo(new Long(seekBar.getProgress()));
            }
        });

        // 进度条上的文字显示
        playerProgressbar.setSongTimeCallBack(new SeekBarAndText.SongTimeCallBack() {
            @Override
            public String getDrawText() {
                // The bar draws elapsed and total time joined by "/", for example "01:05/04:05".
                return curlengthTv.getText().toString().trim()+"/"+playtotalTv.getText().toString().trim();
            }
        });
        // 列表循环
        StarrySky.with().setRepeatMode(100,true);
    }

    /**
     * Returns the current item's praise count. It returns "0" when no item is set or the count is
     * empty.
     */
    public String getZanCount() {
        if (learnInfoBean!=null){
            String praiseNum = learnInfoBean.getPraiseNum();
            if (!TextUtils.isEmpty(praiseNum)){
                return praiseNum;
            }
        }
        return "0";
    }

    @Override
    public void onFailure(String method, String error, int tag) throws JSONException {
        showError(method);
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int tag) {
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true).init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onClick(View view) {
        if (AntiShakeUtils.isInvalidClick(view)){
            return;
        }
        switch (view.getId()){
            case R.id.playlist_ly:
                // The play list and the speed list share one sheet. This branch and the next each
                // hide the other list before showing it.
                viewline.setVisibility(View.VISIBLE);
                playTitle.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                speedRecycler.setVisibility(View.GONE);
                if (playListBtmSheet!=null){
                    playListBtmSheet.show();
                }
                break;
            case R.id.playspeed_ly:
                viewline.setVisibility(View.GONE);
                playTitle.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                speedRecycler.setVisibility(View.VISIBLE);
                if (playListBtmSheet!=null){
                    playListBtmSheet.show();
                }
                break;
            case R.id.left_blackim:
            // Both back arrows hand playback over to the floating mini player and close this
            // screen.
            case R.id.left_whiteim:
                showMiniPlayer();
                break;
            case R.id.player_im:
                // The record request uses objcectId, the start extra, rather than the id of the
                // item now shown.
                if (!isRecord){
                    QRequest.getEveryDayRecord(Utils.getUToken(this),objcectId,callback);
                }
                // 继续执行播放/暂停
            case R.id.play_ly:
            case R.id.playerstatus_im:
                // The icons and the timer are switched at once rather than waiting for the
                // observer, which then repeats the same update for the new state.
                if(StarrySky.with().isPlaying()){
                    playorPauseIm.setImageResource(R.mipmap.player_pause);
                    playerIm.setImageResource(R.mipmap.player_blackpause);
                    taskManager.stopToUpdateProgress();
                    playstatusTv.setText("播放暂停");
                    playstatus.setImageResource(R.mipmap.playertitle_pause);
                    StarrySky.with().pauseMusic();
                    if (learnInfoBean!=null&&mPosIndex!=-1){
                        EventBus.getDefault().post(new PlayInfoEvent("",mPosIndex));
                    }
                }else{
                    taskManager.startToUpdateProgress();
                    playerIm.setImageResource(R.mipmap.player_blackplaying);
                    playstatusTv.setText("播放中");
                    playorPauseIm.setImageResource(R.mipmap.player_playing);
                    GlideLoader.playGif(LearnAudioDetailActivity.this,R.mipmap.playing_black,playstatus);
                    StarrySky.with().restoreMusic();
                    if (learnInfoBean!=null&&mPosIndex!=-1){
                        EventBus.getDefault().post(new PlayInfoEvent(learnInfoBean.getId(),mPosIndex));
                    }
                }
                break;
            case R.id.nextto_ly:
                final boolean has = StarrySky.with().isSkipToNextEnabled();
                if (has){
                    if (learnInfoBeans!=null){
                        // For example, with 5 items at index 4 the index becomes 5, wraps to 0,
                        // and the first item is shown. Nothing happens until the list has loaded.
                        ++currentPlayIndex;
                        if(currentPlayIndex >= learnInfoBeans.size()){
                            currentPlayIndex = 0;
                            LearnInfoBean learnInfoBean = learnInfoBeans.get(0);
                            if (learnInfoBean!=null){
                                setDetailData(learnInfoBean,0);
                            }
                        }else{
                            LearnInfoBean learnInfoBean = learnInfoBeans.get(currentPlayIndex);
                            if (learnInfoBean!=null){
                                setDetailData(learnInfoBean,currentPlayIndex);
                            }
                        }
                    }
                }else{
                    ToastUtils.s(LearnAudioDetailActivity.this,"已经没有下一首了");
                }
                break;
            case R.id.preto_ly:
               final boolean has2  = StarrySky.with().isSkipToPreviousEnabled();
                if (has2){
                    if (learnInfoBeans!=null){
                        if (currentPlayIndex !=0){
                            currentPlayIndex = currentPlayIndex -1;
                        }else{
                            // On the first item the index wraps to the last one.
                            currentPlayIndex = learnInfoBeans.size() -1;
                        }
                        // For example, with 5 items at index 0 the index becomes 4.
                        LearnInfoBean learnInfoBean = learnInfoBeans.get(currentPlayIndex);
                        if (learnInfoBean!=null){
                            setDetailData(learnInfoBean,currentPlayIndex);
                        }
                    }
                }else{
                    ToastUtils.s(LearnAudioDetailActivity.this,"已经是第一首了");
                }
                break;
            case R.id.floatview_close:
                StarrySky.with().pauseMusic();
                FloatingView.get().remove();
                break;
            case R.id.expended_im:
                // The activity is reopened with the same extras that initView reads when no
                // "player_id" is given, and the floating view is removed.
                Intent intent = new Intent(LearnAudioDetailActivity.this, LearnAudioDetailActivity.class);
                Bundle bundle = new Bundle();
                if (learnInfoBean!=null){
                    bundle.putSerializable("player_edtail",learnInfoBean);
                }
                bundle.putInt("player_itempos",mPosIndex);
                intent.putExtras(bundle);
                startActivity(intent);
                FloatingView.get().remove();
                break;
            case R.id.black_whiteim:
            case R.id.right_blackshare:
                // A share request is sent only when an item id is known. Its reply builds the
                // share sheet in onSuccess.
                if (!TextUtils.isEmpty(objectId)){
                    QRequest.share(Utils.getUToken(this),"13",objectId,callback);
                }
                break;
            case R.id.share_wechat:
                // Shares with the shareBean from the latest reply, then closes the sheet.
                downloadimage(Wechat.NAME,shareBean,true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME,shareBean,true);
                popupDialog.dismiss();
                break;
        }
    }

    /**
     * Hands the current item and position to the floating player and then finishes. Playback is
     * not paused here.
     */
    private void showMiniPlayer() {
        musicFloatView.initView(mContext,"audio");
        if (learnInfoBean!=null){
            if (mPosIndex!=-1){
                musicFloatView.setData(learnInfoBean,mPosIndex);
            }
        }
        finish();
    }
    //更新播放列表的选中和播放状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(PlayInfoEvent playInfoEvent) {
        if (null != playInfoEvent) {
           String playId =  playInfoEvent.playId;
           int posIndex = playInfoEvent.posIndex;
           if (playListAdapter!=null){
               playListAdapter.changeSelected(posIndex);
               playListAdapter.updateInfo(playId);
           }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so events stop reaching this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
