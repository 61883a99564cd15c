/*
 * Runs one zone's page: a header built from the ZoneBean passed to newInstance, a banner, a
 * teacher avatar strip and five switchable lists (discussions, courses, cases, group study,
 * training), each with its own adapter and page counter. chooseLevelTv records the active tab in
 * publishStatus, restyles both copies of the tab strip, resets that tab's page to 1 and sends its
 * request, and pull-to-refresh and load-more follow the same publishStatus. Successful replies
 * arrive in onSuccess, which picks a handler by request code and either replaces or appends
 * adapter data. Comment, delete, praise and share flows store their target in fields when a row is
 * tapped and read them when the reply arrives, so the tap must come before the reply.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SPUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.activity.friends.AssembleActivity;
import com.pelvevik.juxiangyuan.activity.friends.DiscussDetailsActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsDataActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsPublishActivity;
import com.pelvevik.juxiangyuan.activity.friends.GroupIearningActivity;
import com.pelvevik.juxiangyuan.activity.friends.PoliteWebActivity;
import com.pelvevik.juxiangyuan.activity.other.TrailerDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.BaseRecycleAdapter;
import com.pelvevik.juxiangyuan.adapter.BaseRecycleHolder;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.AssembleBean;
import com.pelvevik.juxiangyuan.bean.BannerBean;
import com.pelvevik.juxiangyuan.bean.DiscussionBean;
import com.pelvevik.juxiangyuan.bean.FriendsBean;
import com.pelvevik.juxiangyuan.bean.GroupIearningBean;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.bean.SharePoliteBean;
import com.pelvevik.juxiangyuan.bean.SolicitationBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.bean.ZoneBean;
import com.pelvevik.juxiangyuan.bean.event.PlayInfoEvent;
import com.pelvevik.juxiangyuan.decoration.MyGridItemDecoration;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.CountBackTimer;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.EmojiKeyboard;
import com.pelvevik.juxiangyuan.util.EmotionUtils;
import com.pelvevik.juxiangyuan.util.GlideCacheEngine;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.GlideImageLoader;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.SpanStringUtils;
import com.pelvevik.juxiangyuan.util.StartBannerUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MyTextView;
import com.pelvevik.juxiangyuan.view.PileAvertView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;
import com.zzhoujay.richtext.RichText;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页，专区页，民师
 */
public class ApricotFragment extends BaseFragment implements View.OnClickListener,
        ViewPager.OnPageChangeListener, AutoLoadScrollView.ScrollViewListener, OnRefreshLoadMoreListener {
    /**
     * These views are injected by ButterKnife from fragment_apricot, which getLayoutId returns.
     * They are usable from initView onward, and initView depends on that before it wires listeners
     * and reads the zone data into the header.
     */
    @BindView(R.id.apricot_banner)
    Banner apricotBanner;
    @BindView(R.id.tv_zone_name)
    TextView tvZoneName;
    @BindView(R.id.tv_zone_title)
    TextView tvZoneTitle;
    @BindView(R.id.tv_zone_prople_num)
    TextView tvZonePropleNum;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.img_prefecture)
    ImageView imgPrefecture;
    @BindView(R.id.pileAvertView)
    PileAvertView pileAvertView;
    @BindView(R.id.layout_assemble)
    RelativeLayout layoutAssemble;
    @BindView(R.id.tv_Discussion)
    TextView tvDiscussion;
    @BindView(R.id.tv_CourseLearning)
    TextView tvCourseLearning;
    @BindView(R.id.tv_CaseSharing)
    TextView tvCaseSharing;
    @BindView(R.id.tv_GroupIearning)
    TextView tvGroupIearning;
    /**
     * Each tab label exists twice, once in the inline strip hor_scroll and once in the pinned
     * strip hor_scroll_top that onScrollChanged swaps in. chooseLevelTv therefore styles both
     * copies, and onClick treats both ids of a pair as the same tab.
     */
    @BindView(R.id.tv_Discussion_top)
    TextView tvDiscussionTop;
    @BindView(R.id.tv_CourseLearning_top)
    TextView tvCourseLearningTop;
    @BindView(R.id.tv_CaseSharing_top)
    TextView tvCaseSharingTop;
    @BindView(R.id.tv_GroupIearning_top)
    TextView tvGroupIearningTop;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.hor_scroll)
    HorizontalScrollView horScroll;
    @BindView(R.id.course_recy_view)
    MyRecyclerView course_recy_view;
    @BindView(R.id.case_sharing_recyclerView)
    MyRecyclerView case_sharing_recyclerView;
    @BindView(R.id.recycler_view)
    MyRecyclerView recycler_view;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.cl_all)
    ConstraintLayout clAll;
    @BindView(R.id.group_recy_view)
    MyRecyclerView group_recy_view;
    @BindView(R.id.hor_scroll_top)
    HorizontalScrollView horScrollTop;
    @BindView(R.id.img_publish)
    ImageView imgPublish;
    @BindView(R.id.img_sendIv)
    RoundedImageView imgSendIv;
    @BindView(R.id.layout_anli)
    RelativeLayout layout_anli;
    @BindView(R.id.training_recyclerView)
    MyRecyclerView training_recyclerView;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_training)
    TextView tvTraining;
    @BindView(R.id.tv_training_top)
    TextView tvTrainingTop;
    @BindView(R.id.view_guanzhu)
    View viewGuanzhu;

    /**
     * Only chooseLevelTv writes this value. loadMore, refresh, onScrollChanged and bindData read
     * it to decide which list is active, so any new tab needs a branch in each of those methods.
     */
    private String publishStatus = "0";// 0 讨论  1  课程 2  案例  3  集体  4  理解
    /**
     * Set once in initView from the fragment arguments. Every list, banner, teacher,
     * share-with-gift and join request sends its id, and the publish and assemble screens receive
     * that id as well.
     */
    private ZoneBean zoneBean;
    private BaseAdapter<DiscussionBean> mAdapter;
    private BaseAdapter<NewRecommendBean> courseAdapter;
    private BaseAdapter<GroupIearningBean> groupAdapter;
    private BaseAdapter<FriendsBean> caseAdapter;
    private BaseAdapter<FriendsBean.CommoneBean> caseCommonAdapter;
    private BaseAdapter<String> caseBaseAdapter;
    /**
     * There is one page counter per tab, and each starts at 1. A tab's get*Data loader resets its
     * counter to 1 and loadMore raises it by one. onSuccess then tests whether the counter equals
     * 1 to decide whether to replace the adapter's data or append to it.
     */
    private int mPagelijie = 1;
    private int mPagejiaoliu = 1;
    private int mPagekecheng = 1;
    private int mPageanli = 1;
    private int mPageshi = 1;
    private RxPermissions rxPermissions;
    private List<LocalMedia> listLocalMedia;
    private BaseAdapter<SolicitationBean> adapter;
    private ShareBean shareBean;
    private List<BannerBean> bannerBeans;
    private List<AssembleBean.ListBean> assembleBeans;
    private List<NewRecommendBean> recommendBeans;
    /**
     * This is the scroll offset at which the pinned tab strip replaces the inline one. With t =
     * 600, onScrollChanged shows hor_scroll_top. With t = 499 the inline hor_scroll is shown
     * instead.
     */
    private int horScrollTopShow = 500;
    /**
     * Holds the content view of whichever bottom popup was inflated last. The publish-type menu
     * and the share sheet both overwrite it before they build their PopupDialogB.
     */
    private View dialog;
    /**
     * A single popup slot shared by the publish-type menu, the comment delete menu and the share
     * sheet. Each opener dismisses and nulls the previous popup before it creates a new one, and
     * tv_close dismisses whichever popup is current.
     */
    private PopupDialogB popupDialog;
    private List<FriendsBean> caseList;
    private BaseRecycleAdapter<String> emotionAdapter;
    private List<SolicitationBean> solicitationBeans;
    /**
     * The fields below hold views of the comment-entry popup. showBottomSendDialog reassigns them
     * each time it inflates the popup, and the send, emoji-toggle and text-field branches of
     * onClick read them, so those branches act on the most recently opened popup.
     */
    LinearLayoutManager myllManager;
    ImageView sendIv;
    EditText circleEt;
    SuperTextView stv_publish;
    RelativeLayout emotionRl;
    ImageView emotionDelImg;
    RecyclerView emotionRcy;
    private View sendDialog;
    /**
     * The comment adapter of the case row whose comment was tapped last, taken from mListAdapter.
     * When the delete reply arrives, onSuccess removes currentPosition from this adapter.
     */
    private BaseAdapter currentAdapter;
    private String currentId;//当前要发送评论的集体案例id
    private String currentOtherId;//当前评论的 userId
    private String currentParentNickName;//当前的要回复的人,parentNickName
    private List<DiscussionBean> beanList;
    /**
     * Position and bean of the discussion row tapped last. When the praise reply arrives,
     * onSuccess flips the praise state of this bean and redraws this position.
     */
    private int index;
    private DiscussionBean discussionBean;
    private FriendsBean.CommoneBean bean;
    private PopupDialogB popupSendDialog;
    private FriendsBean friendsBean;
    /**
     * Position and bean of the case row whose comment button was tapped last. The caseAdapter
     * child-click listener sets both.
     */
    private int indexPost;
    private View dialogBottom;
    private int currentPosition;
    /**
     * The nested comment list and the comment id captured when a comment line is tapped. The
     * delete menu sends currentId together with this comment id.
     */
    private RecyclerView rcyCurrentDiscuss;
    private String currentDiscussId;
    /**
     * Per-row comment adapters. Each one is stored at its case row's index in caseAdapter's data,
     * and the comment tap handler looks it up by that index.
     */
    private List<BaseAdapter> mListAdapter;
    private EmojiKeyboard emojiKeyboard;
    private User user;
    private List<SharePoliteBean> sharePoliteBeans;
    /**
     * Content of the first share-with-gift entry. A tap on img_sendIv passes it, with that entry's
     * id, to PoliteWebActivity.
     */
    private String jumpUrl;
    private TextView share_wechat;
    private TextView share_wechatmoments;
    private List<GroupIearningBean> groupIearningBeans;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Stores the zone under the key type. initView reads that key back through getArguments, so
     * this fragment has to be created with these arguments.
     */
    public static ApricotFragment newInstance(ZoneBean data) {
        Bundle args = new Bundle();
        args.putSerializable("type", data);
        ApricotFragment fragment = new ApricotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apricot;
    }

    @Override
    protected void initView() {
        // The guard avoids registering this fragment twice, which EventBus refuses. onDestroy
        // unregisters it with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rxPermissions = new RxPermissions(this);
        // Fails if the arguments hold no ZoneBean under type. Everything after this line,
        // including initTab and the first tab load, uses zoneBean.
        zoneBean = (ZoneBean) getArguments().getSerializable("type");
        tvTypeTitle.setText(zoneBean.getName());
        tvZoneName.setText(zoneBean.getName());
        tvZoneTitle.setText(zoneBean.getTitle());
        // Builds the member count label by appending a fixed suffix to the zone's people count.
        tvZonePropleNum.setText(zoneBean.getPeopleNum() + "位成员");
        // Only an isJoin of "1" shows the joined text and dark background. Any other value,
        // including null, shows the join prompt. A successful join reply later switches the button
        // to the joined state.
        if (TextUtils.equals(zoneBean.getIsJoin(), "1")) {
            tvJoin.setText("已加入");
            tvJoin.setBackground(getResources().getDrawable(R.drawable.share_black_bg));
        } else {
            tvJoin.setText("加入专区");
            tvJoin.setBackground(getResources().getDrawable(R.drawable.share_bg));
        }
        // The zone's image path is appended to the image host prefix. Most image and video paths
        // in this file get the same prefix before loading.
        GlideLoader.setImage(getActivity(), ("http://pic.example/" + zoneBean.getImg()), imgPrefecture);

        horScroll = (HorizontalScrollView) mRootView.findViewById(R.id.hor_scroll);
        // Views that @OnClick does not cover are routed into this fragment's onClick by hand. The
        // tab ids are all handled there.
        layoutAssemble.setOnClickListener(this::onClick);
        imgSendIv.setOnClickListener(this::onClick);
        imgPublish.setOnClickListener(this::onClick);
        tvDiscussion.setOnClickListener(this::onClick);
        tvDiscussionTop.setOnClickListener(this::onClick);
        tvCourseLearning.setOnClickListener(this::onClick);
        tvCourseLearningTop.setOnClickListener(this::onClick);
        tvCaseSharing.setOnClickListener(this::onClick);
        tvCaseSharingTop.setOnClickListener(this::onClick);
        tvGroupIearning.setOnClickListener(this::onClick);
        tvGroupIearningTop.setOnClickListener(this::onClick);
        tvTraining.setOnClickListener(this::onClick);
        tvTrainingTop.setOnClickListener(this::onClick);
        scrollView.setScrollViewListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // initTab has to run before chooseLevelTv. The first tab load sends a request whose reply
        // is written into mAdapter, so the adapters must already exist.
        initTab();
        // Starts on the discussion tab. That sets publishStatus to "0", decides whether the
        // publish button shows and fetches the first discussion page.
        chooseLevelTv(0);//讨论
    }

    /**
     * 初始化切换列表的adapter
     */
    private void initTab() {
        // Builds all five list adapters once. A tab switch only changes which list is visible and
        // reloads that list from page 1, so the adapters live as long as the fragment.
        mListAdapter = new ArrayList<>();
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Creates the emoji keyboard helper. Its case-comment listener is attached further down
        // and sends comments through clickDiscuss.
        emojiKeyboard = new EmojiKeyboard();
        mAdapter = new BaseAdapter<DiscussionBean>(R.layout.item_discussion, null, recycler_view, true) {
            @Override
            public void bind(ViewHolder holder, DiscussionBean item) {
                // listLocalMedia is replaced by a new list on every bind. showImgPicture clears
                // and refills whichever list is current.
                listLocalMedia = new ArrayList<>();
                ImageView imgDiscussionHead = holder.getView(R.id.cv_discussion_head);
                GlideLoader.setPortrait(mContext, "http://pic.example/" + item.getHeadImg(), imgDiscussionHead);
                MyTextView tvDiscussionContent = holder.getView(R.id.tv_discussion_content);
                // A discussion with empty content hides its text view, and one with an empty title
                // hides its title view, so rows show only the parts the post has.
                tvDiscussionContent.setVisibility(TextUtils.isEmpty(item.getContent()) ? View.GONE : View.VISIBLE);
                TextView tvContentMore = holder.getView(R.id.tv_content_more);

                TextView tvDiscussionTitle = holder.getView(R.id.tv_discussion_title);
                tvDiscussionTitle.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
                TextView tvDiscussionPraiseNum = holder.getView(R.id.tv_discussion_praise_num);
                ImageView imgDiscussionPraise = holder.getView(R.id.img_discussion_praise);
                tvDiscussionPraiseNum.setText(item.getGoodNum());
                holder.setText(R.id.tv_discussion_comment_num, item.getCommentNum());
                // A praise flag of "0" shows the grey icon, and any other value shows the blue
                // one. The praise reply handler flips this flag, then redraws the row to update
                // the icon.
                imgDiscussionPraise.setBackgroundResource(item.getIsPrise().equals("0") ? R.mipmap.icon_praise_gary : R.mipmap.icon_zan_blue);
                // setTextMoreShow first gives MyTextView the raw content and shows the expand
                // label. The chain below then replaces the text with the emoji-rendered version of
                // the same content.
                setTextMoreShow(tvDiscussionContent, tvContentMore, item.getContent());
                holder.setText(R.id.tv_discussion_name, item.getNickName())
                        .setText(R.id.tv_discussion_content, SpanStringUtils.getEmotionContent(mContext, (TextView) holder.getView(R.id.tv_content), item.getContent()))
                        .setText(R.id.tv_discussion_title, item.getTitle())
                        .setText(R.id.tv_publish_date, CountBackTimer.formatLongToTimeStrXingyou(Long.parseLong(item.getTimeStr())));
                // Taps on these child views reach the listener set on mAdapter below, where the
                // view id selects profile, details, praise or share.
                holder.addOnClickListener(R.id.layout_tv)
                        .addOnClickListener(R.id.layout_discussion_comment)
                        .addOnClickListener(R.id.layout_discussion_praise)
                        .addOnClickListener(R.id.cv_discussion_head)
                        .addOnClickListener(R.id.tv_discussion_name)
                        .addOnClickListener(R.id.d_share_view);

                LinearLayout llDiscussionImgShow = holder.getView(R.id.ll_discussion_img_show);
                RecyclerView discussionRecyclerView = holder.getView(R.id.discussion_recyclerView);
                RelativeLayout rlDiscussionVideo = holder.getView(R.id.rl_discussion_video);

                // All three media areas are hidden first because holders are recycled. A row keeps
                // only the area chosen for its own item and cannot show one left from a previous
                // item.
                llDiscussionImgShow.setVisibility(View.GONE);
                discussionRecyclerView.setVisibility(View.GONE);
                rlDiscussionVideo.setVisibility(View.GONE);
                ImageView imgDiscussionShow = holder.getView(R.id.img_discussion_show);
                String isVideo = item.getVideo();
                // Splitting on commas gives one entry for "a.jpg" and two for "a.jpg,b.jpg". A
                // single path therefore takes the first branch below, and several paths take the
                // grid branch.
                List<String> imgList = Arrays.asList(item.getImgs().split(","));
                // The checks run in order: single image, then video, then several images. A post
                // with one image and a video shows only the image, and a post with no images and a
                // video shows the video.
                if (!TextUtils.isEmpty(item.getImgs()) && !item.getImgs().contains(",")) {//只有一张图片
                    llDiscussionImgShow.setVisibility(View.VISIBLE);
                    discussionRecyclerView.setVisibility(View.GONE);
                    rlDiscussionVideo.setVisibility(View.GONE);
                    // Size is read from a "path?WIDTHxHEIGHT" suffix. For example, "a.jpg?300x600"
                    // gives width 300 and height 600. Without the suffix the image keeps its
                    // layout size and is loaded whole.
                    if (imgList.get(0).contains("?")) {
                        // The cast requires the image's parent to be a LinearLayout. Only one
                        // dimension is changed below, and the other keeps its layout value.
                        ViewGroup.LayoutParams params = imgDiscussionShow.getLayoutParams();
                        LinearLayout.LayoutParams paramsLL = (LinearLayout.LayoutParams) params;
                        if (!imgList.isEmpty() && imgList.size() > 0) {
                            String[] split = imgList.get(0).split("\\?");
                            if (split.length >= 2) {
                                String imgSize = split[1];
                                String imgWidth = imgSize.split("x")[0];
                                String imgHeight = imgSize.split("x")[1];
                                // getProportion compares the image size with a 170 dp bound and
                                // returns a mode. Modes 0 and 2 fix the height at 170 dp, mode 1
                                // fixes the width at 110 dp, and modes 3 and 4 fix the width at
                                // 170 dp. Any other mode leaves the layout params unchanged.
                                int mode = CommonUtil.getProportion(mContext
                                        , Integer.valueOf(imgWidth), Integer.valueOf(imgHeight), CommonUtil.dip2px(mContext, 170));
                                switch (mode) {
                                    case 0:
                                        paramsLL.height = CommonUtil.dip2px(mContext, 170);
                                        break;
                                    case 1:
                                        paramsLL.width = CommonUtil.dip2px(mContext, 110);
                                        break;
                                    case 2:
                                        paramsLL.height = CommonUtil.dip2px(mContext, 170);
                                        break;
                                    case 3:
                                        paramsLL.width = CommonUtil.dip2px(mContext, 170);
                                        break;
                                    case 4:
                                        paramsLL.width = CommonUtil.dip2px(mContext, 170);
                                        break;
                                }
                                imgDiscussionShow.setLayoutParams(paramsLL);
                                // The size suffix is dropped before loading, so "a.jpg?300x600"
                                // loads as a.jpg from the image host.
                                GlideLoader.setImage3(mContext, "http://pic.example/" + imgList.get(0).split("\\?")[0], imgDiscussionShow);
                            }
                        }
                    } else {
                        // A path without a size suffix loads at the view's existing layout size.
                        GlideLoader.setImage3(mContext, "http://pic.example/" + imgList.get(0), imgDiscussionShow);
                    }
                    holder.setOnClickListener(R.id.img_discussion_show, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The preview opens at index 0 over the one-image list.
                            showImgPicture(0, imgList);
                        }
                    });
                } else if (!TextUtils.isEmpty(item.getVideo())) {// 单视频
                    llDiscussionImgShow.setVisibility(View.GONE);
                    discussionRecyclerView.setVisibility(View.GONE);
                    rlDiscussionVideo.setVisibility(View.VISIBLE);
                    ImageView imgDiscussionPlay = holder.getView(R.id.img_discussion_play);
                    // Any query suffix on the video path is removed, so "v.mp4?x" becomes "v.mp4".
                    // The same trimmed path is used for the thumbnail and for playback.
                    String video = isVideo.contains("?") ? isVideo.split("\\?")[0] : isVideo;
                    // A snapshot-processing query is appended to the video path, so the host
                    // returns a still image that is shown under the play button.
                    GlideLoader.setImage(mContext, "http://pic.example/" + video +
                            "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", imgDiscussionPlay);
                    holder.setOnClickListener(R.id.img_discussion_play, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The tap hands the full video address to PictureSelector's external
                            // video player, themed with picture_default_style.
                            PictureSelector.create((Activity) mContext).
                                    themeStyle(R.style.picture_default_style)
                                    .externalPictureVideo("http://pic.example/" + video);
                        }
                    });

                } else if (!TextUtils.isEmpty(item.getImgs())) {//多张图片
                    llDiscussionImgShow.setVisibility(View.GONE);
                    discussionRecyclerView.setVisibility(View.VISIBLE);
                    rlDiscussionVideo.setVisibility(View.GONE);
                    // Several images go into a 3-column grid with 20-unit white gaps and no line
                    // after the last row.
                    MyGridItemDecoration build = new MyGridItemDecoration.Builder(mContext)
                            .setHorizontalSpan(20f)
                            .setVerticalSpan(20f)
                            .setColorResource(R.color.white)
                            .setShowLastLine(false)
                            .build();
                    discussionRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                    // An item decoration is added only once per recycler, so a recycled holder
                    // keeps a single decoration when it is rebound.
                    if (discussionRecyclerView.getItemDecorationCount() == 0) {
                        discussionRecyclerView.addItemDecoration(build);
                    }
                    // The image adapter is not kept in a field. It is given the comma-split list
                    // and the grid recycler of this row.
                    new BaseAdapter<String>(R.layout.rcy_friends_item, imgList, discussionRecyclerView, false) {
                        @Override
                        public void bind(ViewHolder holder, String img) {
                            ImageView imgView = holder.getView(R.id.imgShow);
                            String imgUrl = img.contains("?") ? img.split("\\?")[0] : img;
                            GlideLoader.setImage(mContext, "http://pic.example/" + imgUrl, imgView);
                            imgView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The preview position is found by value. If the same path
                                    // appears twice, both tiles open at the first occurrence.
                                    int clickPosition = imgList.indexOf(img);
                                    showImgPicture(clickPosition, imgList);
                                }
                            });
                        }
                    };

                }

            }
        };
        // Every child tap first records the row's bean and position in discussionBean and index.
        // The praise reply handler reads both, so they must describe the tapped row when the reply
        // comes back.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int i = view.getId();
            discussionBean = (DiscussionBean) adapter.getData().get(position);
            index = position;
            Bundle bundle = new Bundle();
            bundle.putString("id", discussionBean.getId());
            switch (i) {
                case R.id.tv_discussion_name:
                case R.id.cv_discussion_head:
                    Bundle bundle1 = new Bundle();
                    // Profile screens receive the user id under the key type, as the case list's
                    // name and head taps also do.
                    bundle1.putString("type", discussionBean.getUserId());
                    startActivity(FriendsDataActivity.class, bundle1);
                    break;
                case R.id.layout_tv:
                case R.id.layout_discussion_comment:
                    // The details screen gets the current praise flag and counts, so it can start
                    // from what this row shows.
                    bundle.putString("isPrise", discussionBean.getIsPrise());
                    bundle.putString("goodNum", discussionBean.getGoodNum());
                    bundle.putString("commentNum", discussionBean.getCommentNum());
                    startActivity(DiscussDetailsActivity.class, bundle);
                    break;
                case R.id.layout_discussion_praise:
                    // The praise reply flips discussionBean's flag and count and redraws the row
                    // at index.
                    QRequest.dianzan(Utils.getUToken(getActivity()), discussionBean.getId(), callback);
                    break;
                case R.id.d_share_view:
                    String objId = discussionBean.getId();
                    // Requests share data for a discussion, with share type "19" and the post id.
                    // The reply opens the share sheet.
                    QRequest.share(Utils.getUToken(getActivity()), "19", objId, callback);
                    break;

            }
        });

        course_recy_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        courseAdapter = new BaseAdapter<NewRecommendBean>(R.layout.item_cours_learning, null, course_recy_view, true) {
            @Override
            public void bind(ViewHolder itemViewHolder, NewRecommendBean item) {
                // tv_free is hidden in every course row. The price label starts visible, and the
                // pricing branches below change its text.
                itemViewHolder.getView(R.id.tv_free).setVisibility(View.GONE);
                TextView tvCeMoney = (TextView) itemViewHolder.getView(R.id.tv_ce_money);//课程上的价格标签
                tvCeMoney.setVisibility(View.VISIBLE);
                TextView tvOrMoney = (TextView) itemViewHolder.getView(R.id.tv_or_money);
                // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the
                // original price is drawn crossed out.
                tvOrMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
                itemViewHolder.getView(R.id.iv_hot).setVisibility(View.VISIBLE);
                // Only an empty title marks a package row; a null title takes the course branch.
                // Package rows show the package name, the class count and a fixed cover, and they
                // hide the play count, the time and hot icons and the VIP badge.
                if ("".equals(item.getTitle())) {//为空，则为套餐
                    itemViewHolder.setText(R.id.tv_title, item.getPackageName());//课程名称
                    itemViewHolder.setText(R.id.tv_introduce, item.getClazzCount() + "个精品系列课程");
                    itemViewHolder.setText(R.id.tv_num, item.getShowPlayCount());
                    itemViewHolder.getView(R.id.tv_num).setVisibility(View.GONE);
                    itemViewHolder.getView(R.id.iv_time).setVisibility(View.GONE);
                    itemViewHolder.getView(R.id.iv_time).setVisibility(View.GONE);
                    itemViewHolder.getView(R.id.iv_education).setVisibility(View.GONE);

                    itemViewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_59);
                    itemViewHolder.getView(R.id.iv_hot).setVisibility(View.GONE);
                    itemViewHolder.getView(R.id.tv_vip).setVisibility(View.GONE);
                    // RichText renders the package's endTime string into the name view.
                    RichText.from(item.getEndTime()).into((TextView) itemViewHolder.getView(R.id.tv_name));
                } else {
                    itemViewHolder.setText(R.id.tv_title, item.getTitle());//课程名称
                    itemViewHolder.setText(R.id.tv_introduce, item.getSubTitle());//课程介绍
                    TextView tvRebate = (TextView) itemViewHolder.getView(R.id.tv_rebate);
                    // Course rows read the teacher's name and label, so course items are expected
                    // to carry a teacher.
                    itemViewHolder.setText(R.id.tv_name, item.getTeacher().getName() + "·");//姓名
                    itemViewHolder.setText(R.id.tv_education, item.getTeacher().getLabel());//经验

                    itemViewHolder.getView(R.id.tv_num).setVisibility(View.VISIBLE);
                    itemViewHolder.getView(R.id.iv_time).setVisibility(View.VISIBLE);

                    // Formats the play count with Utils.formatNum only when it is non-empty.
                    // Otherwise tv_num keeps whatever text it had.
                    if (!"".equals(item.getShowPlayCount()) && item.getShowPlayCount() != null)
                        itemViewHolder.setText(R.id.tv_num, Utils.formatNum(item.getShowPlayCount(), false));

                    // The square cover is preferred, and the regular image is the fallback when
                    // the square path is null or empty.
                    if (!"".equals(item.getSquare()) && item.getSquare() != null) {
                        GlideLoader.setImageSquare(mContext, "http://pic.example/" + item.getSquare(), (ImageView) itemViewHolder.getView(R.id.iv_cover));
                    } else {
                        GlideLoader.setImageSquare(mContext, "http://pic.example/" + item.getImg(), (ImageView) itemViewHolder.getView(R.id.iv_cover));
                    }
                    // The hot icon depends on isHot only when a play count exists. "0" shows the
                    // huobao icon and hides the education icon, and any other value shows the yan
                    // icon with the education icon. With no play count the hot icon is hidden.
                    if (!TextUtils.isEmpty(item.getShowPlayCount())) {
                        if ("0".equals(item.getIsHot())) {//isHot    判断是否热播(0否1是)
                            ((ImageView) itemViewHolder.getView(R.id.iv_hot)).setImageResource(R.mipmap.huobao);
                            itemViewHolder.getView(R.id.iv_education).setVisibility(View.GONE);
                        } else {
                            itemViewHolder.getView(R.id.iv_education).setVisibility(View.VISIBLE);
                            ((ImageView) itemViewHolder.getView(R.id.iv_hot)).setImageResource(R.mipmap.yan);
                        }
                    } else {
                        itemViewHolder.setVisible(R.id.iv_hot, false);
                    }
                    // The rebate label opens the share screen for this course, passing the course
                    // id as goodsId.
                    tvRebate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ElcheeShareActivity.class);
                            intent.putExtra("goodsId", item.getId());
                            mContext.startActivity(intent);
                        }
                    });

                    // The number of lessons falls back to the video count when the class count is
                    // empty. For example, a class count of "" and a video count of "12" with a
                    // special price of 99 gives the label "12讲/￥99".
                    String lectureTime = item.getClazzCount();
                    if (TextUtils.isEmpty(lectureTime)) {
                        lectureTime = item.getVideoCount();
                    }
                    // Paid courses show the VIP badge and fill the special and original price
                    // labels only for the prices the goods entity has. A missing goods entity
                    // leaves both price labels untouched.
                    if ("0".equals(item.getIsFree())) {//是否免费(0收费1免费)
                        itemViewHolder.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                        if (item.getGoodsEntity() != null) {
                            if (item.getGoodsEntity().getGoodsSpecialPrice() != null) {
                                itemViewHolder.getView(R.id.tv_ce_money).setVisibility(View.VISIBLE);
                                itemViewHolder.setText(R.id.tv_ce_money, lectureTime + "讲/￥" + item.getGoodsEntity().getGoodsSpecialPrice());//课程上的价格
                            }
                            if (item.getGoodsEntity().getGoodsPrice() != null) {
                                itemViewHolder.getView(R.id.tv_or_money).setVisibility(View.VISIBLE);
                                itemViewHolder.setText(R.id.tv_or_money, "￥" + item.getGoodsEntity().getGoodsPrice());//课程上的原价
                            }

                        }
                        // For an angel user, the rebate shows only when a goods entity is
                        // present, as checked just above.
                        if ("1".equals(YiApplication.app.getUserInfo().getIsAngel()) && item.getGoodsEntity() != null) {
                            tvRebate.setVisibility(View.VISIBLE);
                            itemViewHolder.setText(R.id.tv_rebate, "赚￥" + item.getGoodsEntity().getGoodsAngelFee());
                        } else {
                            tvRebate.setVisibility(View.GONE);
                        }
                    } else if ("1".equals(item.getIsFree())) {
                        tvCeMoney.setText(lectureTime + "讲/免费学");
                        tvCeMoney.setTextColor(Color.parseColor("#20AC03"));
                        itemViewHolder.getView(R.id.tv_vip).setVisibility(View.GONE);
                        itemViewHolder.getView(R.id.tv_or_money).setVisibility(View.GONE);
                        tvRebate.setVisibility(View.GONE);
                    } else {
                        tvCeMoney.setText(lectureTime + "讲/免费学");
                        tvCeMoney.setTextColor(Color.parseColor("#20AC03"));
                        itemViewHolder.getView(R.id.tv_vip).setVisibility(View.GONE);
                        itemViewHolder.getView(R.id.tv_free).setVisibility(View.GONE);
                        itemViewHolder.getView(R.id.tv_or_money).setVisibility(View.GONE);
                        tvRebate.setVisibility(View.GONE);
                    }

                    // The new-course tag is shown for "1" and hidden for any other non-null value.
                    // When onnew is null, the tag's visibility is left unchanged.
                    if (item.getOnnew() != null) {
                        if (item.getOnnew().equals("1")) {//是否新课程
                            itemViewHolder.getView(R.id.tv_new).setVisibility(View.VISIBLE);
                        } else {
                            itemViewHolder.getView(R.id.tv_new).setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
        courseAdapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            // Reads from the adapter's data, which holds every loaded page.
            bundle.putString("id", ((NewRecommendBean) adapter.getData().get(i)).getId());
            startActivity(CourseDetailsActivity.class, bundle);

        });


        // The case list uses a vertical linear layout. Each case row builds its own nested comment
        // list and image grid in bind.
        myllManager = new LinearLayoutManager(getActivity());
        myllManager.setOrientation(LinearLayoutManager.VERTICAL);
        case_sharing_recyclerView.setLayoutManager(myllManager);
        // Selects the all filter, which sets gzInt to "", before any case request is sent.
        // getAnliData reads gzInt.
        chooseTv(0);//全部
        caseAdapter = new BaseAdapter<FriendsBean>(R.layout.fragment_rcy_friends, null, case_sharing_recyclerView, true) {
            @Override
            public void bind(ViewHolder itemViewHolder, FriendsBean item) {
                // The row's index is found with indexOf on the adapter data, so it follows the
                // item's current position. Equal items share the first match.
                int positionWai = caseAdapter.getData().indexOf(item);
                RecyclerView recyclerView = itemViewHolder.getView(R.id.rcy_discuss);
                LinearLayoutManager m = new LinearLayoutManager(getContext());
                m.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(m);
                // A new comment adapter is built on every bind over the item's own commentList.
                // The tap handler derives currentPosition from that same list, which the delete
                // reply later removes from through this adapter.
                caseCommonAdapter = new BaseAdapter<FriendsBean.CommoneBean>(R.layout.rcy_friends_discuss, item.commentList, recyclerView, false) {
                    @Override
                    public void bind(ViewHolder holder, FriendsBean.CommoneBean commoneBean) {
                        // The name label reads "A回复B:" when the comment replies to B, and "A:"
                        // otherwise.
                        String parentNickName = commoneBean.parentNickName;
                        StringBuilder sb = new StringBuilder(commoneBean.commentContext);
                        //添加点击事件
                        TextView tvPublishDateFinal = holder.getView(R.id.tv_publish_date);
                        // LinkMovementMethod lets clickable spans inside the emoji-rendered
                        // comment text respond to taps.
                        tvPublishDateFinal.setMovementMethod(LinkMovementMethod.getInstance());
                        holder.addOnClickListener(R.id.tv_publish_date);
                        holder.setText(R.id.tv_publish_address, commoneBean.nickName + (!TextUtils.isEmpty(parentNickName) ? "回复" + parentNickName + ":" : ":"))
                                .setText(R.id.tv_publish_date, SpanStringUtils.getEmotionContent(mContext, (TextView) holder.getView(R.id.tv_publish_date), sb.toString())).setOnClickListener(R.id.tv_publish_date, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A comment tap stores its object id, comment id, author id,
                                // author name, list and position in fields. The delete menu and
                                // the reply dialog both act on those values.
                                User user = YiApplication.getApplication().getUserInfo();
                                FriendsBean.CommoneBean bean = commoneBean;
                                // This reads the adapter stored at the item's data index, which
                                // the latest bind of that item set.
                                currentAdapter = mListAdapter.get(positionWai);
                                currentId = bean.commentObjectId;
                                currentDiscussId = bean.commentId;
                                currentOtherId = bean.commentUserId;
                                currentParentNickName = bean.nickName;
                                rcyCurrentDiscuss = recyclerView;
                                currentPosition = item.commentList.indexOf(commoneBean);
                                // Tapping your own comment opens the delete menu. Tapping anyone
                                // else's opens the reply dialog with their name as the hint.
                                if (user.getId().equals(bean.commentUserId)) {
                                    showBottomDialog();
                                } else {
                                    showBottomSendDialog(commoneBean.nickName);
                                }
                            }
                        }).setOnClickListener(R.id.tv_publish_address, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Bundle bundle2 = new Bundle();
                                // The commenter's name opens their profile, with the user id
                                // passed under the key type.
                                bundle2.putString("type", commoneBean.commentUserId);
                                startActivity(FriendsDataActivity.class, bundle2);
                            }
                        });
                    }
                };

                // Each bind stores its comment adapter at the item's list position, so indexes in
                // mListAdapter follow list position and a rebind replaces the entry.
                while (mListAdapter.size() <= positionWai) {
                    mListAdapter.add(null);
                }
                mListAdapter.set(positionWai, caseCommonAdapter);
                // Praise names are joined with commas and no trailing comma, so ["A","B","C"]
                // becomes "A,B,C".
                StringBuffer zanStringBuffer = new StringBuffer();
                for (int i = 0; i < item.momentsPraiseList.size(); i++) {
                    if (i + 1 == item.momentsPraiseList.size()) {
                        zanStringBuffer.append(item.momentsPraiseList.get(i).nickName);
                    } else {
                        zanStringBuffer.append(item.momentsPraiseList.get(i).nickName + ",");
                    }
                }
                GlideLoader.setPortrait(getActivity(), "http://pic.example/" + item.headImg, (ImageView) itemViewHolder.getView(R.id.cv_head));
                MyTextView myTextView = itemViewHolder.getView(R.id.tv_content);
                myTextView.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
                TextView tvContentMore = itemViewHolder.getView(R.id.tv_content_more);
                TextView tvTitle = itemViewHolder.getView(R.id.tv_title);
                TextView tvPublishAddress = itemViewHolder.getView(R.id.tv_publish_address);
                // setShow sets the praise names, and setDiscussShow then reads them back to settle
                // the divider. This order makes the divider depend on both the praise names and
                // the comment list.
                setShow(itemViewHolder, zanStringBuffer);
                setDiscussShow(itemViewHolder, item.commentList.size() > 0);
                tvPublishAddress.setVisibility(TextUtils.isEmpty(item.location) ? View.GONE : View.VISIBLE);
                tvTitle.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);

                TextView imgLikeView = itemViewHolder.getView(R.id.like_view);
                ImageView imgLike = itemViewHolder.getView(R.id.like_imageview);
                // The like label shows the praise count when there is at least one, and the word 赞
                // otherwise.
                imgLikeView.setText(item.momentsPraiseList.size() > 0 ? String.valueOf(item.momentsPraiseList.size()) : "赞");
                imgLike.setBackgroundResource(item.isPraise.equals("0") ? R.mipmap.zan : R.mipmap.praise_blue);
                itemViewHolder.addOnClickListener(R.id.comment_view);
                itemViewHolder.setText(R.id.tv_name, item.userName)//姓名
                        .setText(R.id.stv_address, item.clinicName)//诊所名称
                        .setText(R.id.tv_content, SpanStringUtils.getEmotionContent(mContext, (TextView) itemViewHolder.getView(R.id.tv_content), item.content))//内容
                        .setText(R.id.tv_publish_address, item.location)//发布地址
                        .setText(R.id.tv_title, item.title)//标题
                        .setText(R.id.tv_publish_date, CommonUtil.getShowDate(item.createTime, Long.valueOf(item.timeStr)))//发布时间
                        .setText(R.id.tv_zan_name, zanStringBuffer.toString())//点赞
                        .setOnClickListener(R.id.tv_content_more, v -> {//查看更多
                            // The toggle looks at the current line count. More than 4 lines lifts
                            // the single-line limit, keeps the end ellipsis and sets the label to
                            // 收起. Otherwise the text is fixed at 4 lines with no ellipsis and the
                            // label becomes 展开.
                            if (myTextView.getLineCount() > 4) {
                                myTextView.setSingleLine(false);
                                myTextView.setEllipsize(TextUtils.TruncateAt.END);
                                tvContentMore.setText("收起");
                            } else {
                                myTextView.setLines(4);
                                myTextView.setEllipsize(null);
                                tvContentMore.setText("展开");
                            }
                        })
                        .setOnClickListener(R.id.share_view, v -> {
                            // Case shares use share type "20" and are skipped when the case id is
                            // empty. The reply opens the same share sheet as discussions.
                            String idd = item.id;
                            if (!TextUtils.isEmpty(idd)) {
                                QRequest.share(Utils.getUToken(getActivity()), "20", idd, callback);
                            }
                        })
                        .setOnClickListener(R.id.base_like_view, v -> {
                            mLasttime = System.currentTimeMillis();
                            // The name list is updated on screen right away from the shown praise
                            // names, and the server request is sent next to it.
                            User injformation = YiApplication.app.getUserInfo();
                            String string = ((TextView) itemViewHolder.getView(R.id.tv_zan_name)).getText().toString().trim();

                            StringBuffer sb = new StringBuffer();
                            // Cancelling removes the first name equal to the current user's
                            // nickname and joins the rest again. For example, "A,B,Me" becomes
                            // "A,B", and the count becomes 2.
                            if (!"0".equals(item.isPraise)) {
                                //取消点赞
                                String[] split = string.split(",");
                                List<String> strings = Arrays.asList(split);
                                List<String> array = new ArrayList<>(strings);
                                for (int i = 0; i < array.size(); i++) {
                                    if (array.get(i).equals(injformation.getNickName())) {
                                        array.remove(i);
                                        break;
                                    }
                                }
                                for (int i = 0; i < array.size(); i++) {
                                    if (i + 1 == array.size()) {
                                        sb.append(array.get(i));
                                    } else {
                                        sb.append(array.get(i) + ",");
                                    }
                                }
                                setShow(itemViewHolder, sb);

                                clickZan(item.id, false);
                                item.isPraise = "0";
                            } else {
                                //点赞
                                sb.append(string);
                                if (TextUtils.isEmpty(string)) {
                                    sb.append(injformation.getNickName());
                                } else {
                                    sb.append("," + injformation.getNickName());
                                }
                                clickZan(item.id, true);
                                item.isPraise = "1";
                            }

                            // "".split(",") gives one empty entry, so an empty list is forced to a
                            // count of 0. "A,B" counts as 2.
                            String[] split = sb.toString().split(",");
                            int zanNum = split.length;
                            if (TextUtils.isEmpty(sb.toString())) {
                                zanNum = 0;
                            }
                            imgLikeView.setText(zanNum > 0 ? String.valueOf(zanNum) : "赞");
                            imgLike.setBackgroundResource(item.isPraise.equals("0") ? R.mipmap.praise_gray : R.mipmap.praise_blue);
                        })
                        .setOnClickListener(R.id.tv_name, v -> {//姓名
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("type", item.userId);
                            startActivity(FriendsDataActivity.class, bundle1);
                        })
                        .setOnClickListener(R.id.cv_head, v -> {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("type", item.userId);
                            startActivity(FriendsDataActivity.class, bundle1);
                        });
                setTextMoreShow(myTextView, tvContentMore, item.content);
                LinearLayout llImgShow = (LinearLayout) itemViewHolder.getView(R.id.ll_img_show);
                RecyclerView recyclerYourCircleImg = (RecyclerView) itemViewHolder.getView(R.id.recyclerView);
                RelativeLayout rlVideo = (RelativeLayout) itemViewHolder.getView(R.id.rl_video);
                llImgShow.setVisibility(View.GONE);
                recyclerYourCircleImg.setVisibility(View.GONE);
                rlVideo.setVisibility(View.GONE);
                ImageView imgShow = (ImageView) itemViewHolder.getView(R.id.imgShow);
                // The media layout for case rows follows the same single-image, video,
                // several-images order as discussion rows, and reads the same size suffix.
                List<String> list = Arrays.asList(item.imgs.split(","));
                if (!TextUtils.isEmpty(item.imgs) && !item.imgs.contains(",")) {//只有一张图片
                    llImgShow.setVisibility(View.VISIBLE);
                    recyclerYourCircleImg.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    if (list.get(0).contains("?")) {
                        ViewGroup.LayoutParams params = imgShow.getLayoutParams();
                        LinearLayout.LayoutParams paramsLL = (LinearLayout.LayoutParams) params;
                        if (!list.isEmpty() && list.size() > 0) {
                            String[] split = list.get(0).split("\\?");
                            if (split.length >= 2) {
                                String imgSize = split[1];
                                String imgWidth = imgSize.split("x")[0];
                                String imgHeight = imgSize.split("x")[1];
                                // The same mode mapping as for discussion images applies here:
                                // modes 0 and 2 set the height to 170 dp, mode 1 sets the width to
                                // 110 dp, and modes 3 and 4 set the width to 170 dp.
                                int mode = CommonUtil.getProportion(getContext()
                                        , Integer.valueOf(imgWidth), Integer.valueOf(imgHeight), CommonUtil.dip2px(getContext(), 170));
                                switch (mode) {
                                    case 0:
                                        paramsLL.height = CommonUtil.dip2px(getContext(), 170);
                                        break;
                                    case 1:
                                        paramsLL.width = CommonUtil.dip2px(getContext(), 110);
                                        break;
                                    case 2:
                                        paramsLL.height = CommonUtil.dip2px(getContext(), 170);
                                        break;
                                    case 3:
                                        paramsLL.width = CommonUtil.dip2px(getContext(), 170);
                                        break;
                                    case 4:
                                        paramsLL.width = CommonUtil.dip2px(getContext(), 170);
                                        break;
                                }
                                imgShow.setLayoutParams(paramsLL);
                                GlideLoader.setImage3(getContext(), "http://pic.example/" + list.get(0).split("\\?")[0], imgShow);
                            }
                        }
                    } else {
                        GlideLoader.setImage3(getContext(), "http://pic.example/" + list.get(0), imgShow);
                    }
                    itemViewHolder.setOnClickListener(R.id.imgShow, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showImgPicture(0, list);
                        }
                    });
                } else if (!TextUtils.isEmpty(item.video)) {// 单视频
                    llImgShow.setVisibility(View.GONE);
                    recyclerYourCircleImg.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    ImageView imgPlay = (ImageView) itemViewHolder.getView(R.id.img_play);
                    // The video path is trimmed at its query, so the snapshot thumbnail and the
                    // player both use the bare path.
                    String video = item.video.contains("?") ? item.video.split("\\?")[0] : item.video;
                    GlideLoader.setImage(getContext(), "http://pic.example/" + video +
                            "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", imgPlay);
                    itemViewHolder.setOnClickListener(R.id.img_play, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            PictureSelector.create(getActivity()).
                                    themeStyle(R.style.picture_default_style)
                                    .externalPictureVideo("http://pic.example/" + video);
                        }
                    });

                } else if (!TextUtils.isEmpty(item.imgs)) {//多张图片
                    llImgShow.setVisibility(View.GONE);
                    recyclerYourCircleImg.setVisibility(View.VISIBLE);
                    rlVideo.setVisibility(View.GONE);
                    MyGridItemDecoration build = new MyGridItemDecoration.Builder(getContext())
                            .setHorizontalSpan(20f)
                            .setVerticalSpan(20f)
                            .setColorResource(R.color.white)
                            .setShowLastLine(false)
                            .build();

                    // As for discussions, the decoration is added only when the grid has none, so
                    // rebinding a recycled holder keeps a single set of gaps.
                    recyclerYourCircleImg.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    if (recyclerYourCircleImg.getItemDecorationCount() == 0) {
                        recyclerYourCircleImg.addItemDecoration(build);
                    }
                    caseBaseAdapter = new BaseAdapter<String>(R.layout.rcy_friends_item, list, recyclerYourCircleImg, false) {
                        @Override
                        public void bind(ViewHolder holder, String img) {
                            ImageView imgView = holder.getView(R.id.imgShow);
                            String imgUrl = img.contains("?") ? img.split("\\?")[0] : img;
                            GlideLoader.setImage(getContext(), "http://pic.example/" + imgUrl, imgView);
                            imgView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Equal paths resolve to the first match, so duplicates
                                    // preview from the first copy.
                                    int clickPosition = list.indexOf(img);
                                    showImgPicture(clickPosition, list);
                                }
                            });
                        }
                    };

                }
            }
        };
        // The comment button starts a top-level comment. The other-user id and parent name are
        // cleared, so the post is not treated as a reply, and the dialog gets no hint.
        caseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            indexPost = position;
            friendsBean = (FriendsBean) adapter.getData().get(position);
            int i = view.getId();

            if (i == R.id.comment_view) {
                currentId = friendsBean.id;
                currentOtherId = "";
                currentParentNickName = "";
                showBottomSendDialog("");
            }
        });

        // This path stores the comment bean and posts through clickDiscuss. Its reply is handled
        // by the same comment branch as the popup's send button.
        emojiKeyboard.setOnAnliSendCommentListener(new EmojiKeyboard.OnAnliSendCommentListener() {
            @Override
            public void sendAnliComment(String str, FriendsBean.CommoneBean bean1, String idto, String idother) {
                bean = bean1;
                QRequest.clickDiscuss(Utils.getUToken(getContext()), idto, idother, str, callback);
            }
        });

        // Group-study items are shown in a 2-column grid with a portrait and a title, and a tap
        // opens GroupIearningActivity with the item id.
        group_recy_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        groupAdapter = new BaseAdapter<GroupIearningBean>(R.layout.item_group_learning, null, group_recy_view, true) {
            @Override
            public void bind(ViewHolder holder, GroupIearningBean item) {
                ImageView imgHead = holder.getView(R.id.cv_head);
                GlideLoader.setPortrait(mContext, "http://pic.example/" + item.getImg(), imgHead);
                holder.setText(R.id.tv_title, item.getTitle());
            }
        };
        groupAdapter.setOnItemClickListener((adapter, view, i) -> {
            GroupIearningBean bean = (GroupIearningBean) adapter.getData().get(i);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            startActivity(GroupIearningActivity.class, bundle);

        });

        training_recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BaseAdapter<SolicitationBean>(R.layout.item_solicitation, null, training_recyclerView, true) {
            @Override
            public void bind(ViewHolder holder, SolicitationBean item) {
                ImageView imgHead = holder.getView(R.id.img_head);
                GlideLoader.setImage(mContext, "http://pic.example/" + item.getImg(), imgHead);
                holder.setText(R.id.tv_title, item.getMaterTitle());
            }
        };
        // Training items open TrailerDetailActivity with the item id and type "5".
        adapter.setOnItemClickListener((adapter, view, i) -> {
            SolicitationBean bean = (SolicitationBean) adapter.getData().get(i);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            bundle.putString("type", "5");
            startActivity(TrailerDetailActivity.class, bundle);
        });

    }

    /**
     * Inflates a new comment popup on each call and reassigns the view fields, so onClick always
     * acts on the latest popup. The emoji panel is filled from EmotionUtils' map before the popup
     * is shown.
     */
    private void showBottomSendDialog(String nickName) {
        sendDialog = getLayoutInflater().inflate(R.layout.item_popup_comment, null);
        sendIv = sendDialog.findViewById(R.id.sendIv);
        circleEt = sendDialog.findViewById(R.id.circleEt);
        stv_publish = sendDialog.findViewById(R.id.stv_publish);
        emotionRl = sendDialog.findViewById(R.id.emotion_rl);
        emotionDelImg = sendDialog.findViewById(R.id.emotion_del);
        emotionRcy = sendDialog.findViewById(R.id.emotion_rcy);
        stv_publish.setOnClickListener(this::onClick);
        sendIv.setOnClickListener(this::onClick);
        circleEt.setOnClickListener(this::onClick);
        // A non-empty name becomes the hint "回复:name". An empty name sets an empty hint, as for
        // top-level comments.
        if (!TextUtils.isEmpty(nickName)) {
            circleEt.setHint("回复:" + nickName);
        } else {
            circleEt.setHint(nickName);
        }
        // Emoji keys are listed in the order the map's key set gives them. The grid has 8 columns.
        List<String> emotionList = new ArrayList<>();
        Map<String, Integer> map = EmotionUtils.getEmojiMap();
        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            emotionList.add(key);
        }
        emotionRcy.setLayoutManager(new GridLayoutManager(getActivity(), 8));
        emotionAdapter = new BaseRecycleAdapter<String>(getActivity(), R.layout.emotion_item, null) {
            @Override
            public void convert(BaseRecycleHolder holder, String item, int position) {
                ImageView imageView = holder.getView(R.id.emotion_face);
                Glide.with(getActivity()).load(EmotionUtils.getImgByName(item)).into(imageView);
                holder.setOnClickListener(R.id.img_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Inserts the emoji key at the cursor, rebuilds the text with emoji spans
                        // and puts the cursor after the key. With the cursor at 2 and a
                        // 4-character key, the cursor ends at 6.
                        int index = circleEt.getSelectionStart();
                        StringBuilder stringBuilder = new StringBuilder(circleEt.getText().toString());
                        stringBuilder.insert(index, item);
                        circleEt.setText(SpanStringUtils.getEmotionContent(mContext, circleEt, stringBuilder.toString()));
                        circleEt.setSelection(index + item.length());
                    }
                });
            }
        };
        emotionRcy.setAdapter(emotionAdapter);
        emotionAdapter.setDatas(emotionList);
        // Any earlier comment popup is dismissed before the new one replaces it, so only one is
        // open at a time.
        if (popupSendDialog != null) {
            popupSendDialog.dismiss();
            popupSendDialog = null;
        }
        popupSendDialog = new PopupDialogB(getActivity(), sendDialog);
        popupSendDialog.show();
    }

    /**
     * Sets the case filter that getAnliData sends: "" for all and "1" for followed. It then styles
     * the chosen label larger and darker and shows its underline. Callers must run this before
     * getAnliData.
     */
    private void chooseTv(int i) {
        //全部
        if (i == 0) {
            gzInt = "";
            allView.setVisibility(View.VISIBLE);
            viewGuanzhu.setVisibility(View.GONE);
            allTv.setTextSize(18);
            tvGuanzhu.setTextSize(14);
            allTv.setTextColor(getResources().getColor(R.color.color_29));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_9));
        } else { //关注
            gzInt = "1";
            allView.setVisibility(View.GONE);
            viewGuanzhu.setVisibility(View.VISIBLE);
            allTv.setTextSize(14);
            tvGuanzhu.setTextSize(18);
            allTv.setTextColor(getResources().getColor(R.color.color_9));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_29));
        }
    }

    /**
     * Liking and unliking a case use separate requests, and each reply only shows a toast.
     */
    public void clickZan(String id, boolean isZan) {
        if (isZan) {
            QRequest.clickZan(Utils.getUToken(getContext()), id, callback);
        } else {
            QRequest.cancleClickZan(Utils.getUToken(getContext()), id, callback);
        }
    }

    /**
     * Shows the praise row only when the name text is non-empty. The divider is visible only when
     * the comment list is visible and there are praise names.
     */
    public void setShow(ViewHolder itemViewHolder, StringBuffer stringBuffer) {
        LinearLayout linearLayout = (LinearLayout) itemViewHolder.getView(R.id.ll_zan);
        boolean zanIsEmpty = TextUtils.isEmpty(stringBuffer.toString());
        linearLayout.setVisibility(zanIsEmpty ? View.GONE : View.VISIBLE);
        itemViewHolder.setText(R.id.tv_zan_name, stringBuffer.toString());//点赞

        RecyclerView recyclerView = itemViewHolder.getView(R.id.rcy_discuss);
        itemViewHolder.getView(R.id.discuss_line).setVisibility(recyclerView.getVisibility() == View.VISIBLE && !zanIsEmpty ? View.VISIBLE : View.GONE);
    }


    /**
     * Sets the comment list's visibility, then recomputes the divider from the praise text: it
     * shows only when both the comments and the names are present.
     */
    public void setDiscussShow(ViewHolder holder, boolean isShow) {
        RecyclerView rcyDiscuss = (RecyclerView) holder.getView(R.id.rcy_discuss);
        rcyDiscuss.setVisibility(isShow ? View.VISIBLE : View.GONE);
        TextView tvZan = holder.getView(R.id.tv_zan_name);
        holder.getView(R.id.discuss_line).setVisibility(TextUtils.isEmpty(tvZan.getText().toString()) || !isShow ? View.GONE : View.VISIBLE);

    }

    /**
     * Opens the publish-type menu with four choices and a close button, all routed into onClick.
     * It takes over the shared popupDialog slot.
     */
    private void showSendBottomDialog() {
        dialog = getLayoutInflater().inflate(R.layout.dialog_bottom_friends, null);
        LinearLayout iconLl1 = (LinearLayout) dialog.findViewById(R.id.ll_icon1);
        LinearLayout iconLl2 = (LinearLayout) dialog.findViewById(R.id.ll_icon2);
        LinearLayout iconLl3 = (LinearLayout) dialog.findViewById(R.id.ll_icon3);
        LinearLayout iconLl4 = (LinearLayout) dialog.findViewById(R.id.ll_icon4);
        TextView tvClose = (TextView) dialog.findViewById(R.id.tv_close);
        iconLl1.setOnClickListener(this);
        iconLl2.setOnClickListener(this);
        iconLl3.setOnClickListener(this);
        iconLl4.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialogB(getContext(), dialog);
        popupDialog.show();
    }

    /**
     * Opens the delete menu for the comment captured by the last comment tap. tv_del and tv_close
     * are handled in onClick.
     */
    public void showBottomDialog() {
        dialogBottom = getLayoutInflater().inflate(R.layout.dialog_bottom_friends_del, null);
        TextView iconTv1 = (TextView) dialogBottom.findViewById(R.id.tv_del);
        TextView tvClose = (TextView) dialogBottom.findViewById(R.id.tv_close);
        iconTv1.setOnClickListener(this::onClick);
        tvClose.setOnClickListener(this::onClick);
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialogB(getContext(), dialogBottom);
        popupDialog.show();
    }

    /**
     * All three MyTextView callbacks make the more label visible, so the label shows whatever
     * state MyTextView reports.
     */
    private void setTextMoreShow(MyTextView myTextView, TextView tvContentMore, String content) {

        myTextView.setText(content, false, new MyTextView.Callback() {
            @Override
            public void onExpand() {
                tvContentMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCollapse() {
                tvContentMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoss() {
                tvContentMore.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 加载图片
     *
     * @param position
     * @param imgList
     */
    public void showImgPicture(int position, List<String> imgList) {
        // Rebuilds the preview list from the given paths. Each path loses its size suffix and gets
        // the image host prefix, so "a.jpg?300x600" previews as a.jpg. The preview opens at the
        // given position.
        if (listLocalMedia == null) {
            listLocalMedia = new ArrayList<>();
        }
        listLocalMedia.clear();
        for (int i = 0; i < imgList.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            String img = imgList.get(i).contains("?") ? imgList.get(i).split("\\?")[0] : imgList.get(i);
            localMedia.setPath("http://pic.example/" + img);
            listLocalMedia.add(localMedia);
        }
        PictureSelector.create(getActivity()).themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())// External preview image
                .openExternalPreview(position, listLocalMedia);
    }

    /**
     * Sends the three header requests for this zone: the banner with type "2", the teacher list
     * and the share-with-gift list. Their replies are routed by request code in onSuccess.
     */
    @Override
    protected void initData() {
        QRequest.getBanner(Utils.getUToken(getActivity()), "2", zoneBean.getId(), callback);
        QRequest.teacherList(Utils.getUToken(getActivity()), zoneBean.getId(), callback);
        QRequest.fenxiangyouli(Utils.getUToken(getActivity()), zoneBean.getId(), callback);
    }

    /**
     * Any message resets the discussion and case pages to 1. Only "1" reloads both lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        mPagejiaoliu = 1;
        mPageanli = 1;
        if (message.equals("1")) {
            getjialiuData();
            getAnliData();
        }
    }

    @Override
    public void onSuccess(String nameSpace, int requestCode) throws JSONException {
        // Refresh and load-more indicators are finished, with a 500 ms delay, before any handler
        // runs. The refresh layout may be null when no views are bound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
        switch (requestCode) {
            // After a successful join, the button switches to the joined text and dark background,
            // as initView does for a zone that is already joined.
            case 1915://加入专区
                com.pelvevik.juxiangyuan.util.T.showShort(getActivity(), "加入专区成功");
                tvJoin.setText("已加入");
                tvJoin.setBackground(getResources().getDrawable(R.drawable.share_black_bg));
                break;
            // The teacher block is shown only when the list has entries, and loadTeacher puts at
            // most 6 avatars into it.
            case 1909://导师列表
                String assemble = new JSONObject(nameSpace).optString("list");
                assembleBeans = getGson().fromJson(assemble, new TypeToken<List<AssembleBean.ListBean>>() {
                }.getType());
                if (assembleBeans.size() > 0) {
                    layoutAssemble.setVisibility(View.VISIBLE);
                    loadTeacher(assembleBeans);
                } else {
                    layoutAssemble.setVisibility(View.GONE);
                }
                break;
            // Only the first entry is used: its content becomes jumpUrl, and the img_sendIv tap
            // reads its id. An empty list hides that button.
            case 1935://分享有礼
                String sharePolite = new JSONObject(nameSpace).optString("list");
                sharePoliteBeans = getGson().fromJson(sharePolite, new TypeToken<List<SharePoliteBean>>() {
                }.getType());
                if (sharePoliteBeans.size() > 0) {
                    imgSendIv.setVisibility(View.VISIBLE);
                    jumpUrl = sharePoliteBeans.get(0).getContent();
                } else {
                    imgSendIv.setVisibility(View.GONE);
                }
                break;
            // The banner reply body is itself the JSON list, unlike the other lists, which are
            // read from a list field.
            case 1114://轮播图
                bannerBeans = getGson().fromJson(nameSpace, new TypeToken<List<BannerBean>>() {
                }.getType());
                if (bannerBeans.size() > 0) {
                    apricotBanner.setVisibility(View.VISIBLE);
                    loadBanner(apricotBanner, bannerBeans);
                } else {
                    apricotBanner.setVisibility(View.GONE);
                }
                break;
            // On page 1 the course adapter's data is replaced, even by an empty list. Later pages
            // are appended only when they bring items, so page 2 with 10 courses adds 10 rows and
            // an empty page adds none.
            case 1929://课程列表
                dismissLoadingDialg();
                String kechengList = new JSONObject(nameSpace).optString("list");
                recommendBeans = getGson().fromJson(kechengList, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (mPagekecheng == 1 && recommendBeans.size() >= 0) {
                    courseAdapter.setNewData(recommendBeans);
                } else if (recommendBeans.size() > 0) {
                    courseAdapter.addData(recommendBeans);
                }
                break;
            case 1925://培训列表
                dismissLoadingDialg();
                String lijieList = new JSONObject(nameSpace).optString("list");
                solicitationBeans = getGson().fromJson(lijieList, new TypeToken<List<SolicitationBean>>() {
                }.getType());
                if (mPagelijie == 1 && solicitationBeans.size() >= 0) {
                    adapter.setNewData(solicitationBeans);
                } else if (solicitationBeans.size() > 0) {
                    adapter.addData(solicitationBeans);
                }
                break;
            case 1931://集体列表
                dismissLoadingDialg();
                String groupList = new JSONObject(nameSpace).optString("list");
                groupIearningBeans = getGson().fromJson(groupList, new TypeToken<List<GroupIearningBean>>() {
                }.getType());
                if (mPageshi == 1 && groupIearningBeans.size() >= 0) {
                    groupAdapter.setNewData(groupIearningBeans);
                } else if (groupIearningBeans.size() > 0) {
                    groupAdapter.addData(groupIearningBeans);
                }
                break;
            // Empty title and content are replaced with fixed text before the share sheet is
            // built. The WeChat buttons in the sheet use this shareBean.
            case 1166://分享
                shareBean = getGson().fromJson(nameSpace, ShareBean.class);
                if (TextUtils.isEmpty(shareBean.getTitle())) {
                    shareBean.title = "示例课堂";
                }
                if (TextUtils.isEmpty(shareBean.getContent())) {
                    shareBean.content = "示例课堂";
                }
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);

                TextView share_cancel = dialog.findViewById(R.id.share_cancel);
                share_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel dismisses popupDialog, which holds this share sheet after the
                        // lines below run.
                        popupDialog.dismiss();
                    }
                });

                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(getActivity(), dialog);
                popupDialog.show();
                break;
            // Discussion pages follow the same rule: page 1 replaces the data and later non-empty
            // pages append.
            case 1913://讨论列表
                dismissLoadingDialg();
                String talkList = new JSONObject(nameSpace).optString("list");
                beanList = getGson().fromJson(talkList, new TypeToken<List<DiscussionBean>>() {
                }.getType());
                if (mPagejiaoliu == 1 && beanList.size() >= 0) {
                    mAdapter.setNewData(beanList);
                } else if (beanList.size() > 0) {
                    mAdapter.addData(beanList);
                }
                break;
            // Case pages replace the data on page 1 and append on later non-empty pages. Replacing
            // the data rebinds rows, which refills mListAdapter.
            case 1917://案例列表
                dismissLoadingDialg();
                String caseList = new JSONObject(nameSpace).opt("list").toString();
                this.caseList = getGson().fromJson(caseList, new TypeToken<List<FriendsBean>>() {
                }.getType());
                if (mPageanli == 1 && this.caseList.size() >= 0) {
                    caseAdapter.setNewData(this.caseList);
                } else if (this.caseList.size() > 0) {
                    caseAdapter.addData(this.caseList);
                }
                break;
            case 1693://案例点赞
                com.pelvevik.juxiangyuan.util.T.showShort(getContext(), "点赞成功");
                break;
            // Flips the praise state of the bean recorded by the last praise tap and redraws its
            // row. With a flag of "1" and goodNum "5", the result is "0" and "4". With a flag of
            // "0" and goodNum "5", the result is "1" and "6".
            case 1918://讨论点赞
                if (discussionBean.getIsPrise().equals("1")) {
                    discussionBean.setIsPrise("0");
                    discussionBean.setGoodNum((Integer.parseInt(discussionBean.getGoodNum()) - 1) + "");
                } else {
                    discussionBean.setIsPrise("1");
                    discussionBean.setGoodNum((Integer.parseInt(discussionBean.getGoodNum()) + 1) + "");
                }
                mAdapter.notifyItemChanged(index);

                break;
            case 1696://取消点赞
                com.pelvevik.juxiangyuan.util.T.showShort(getContext(), "取消点赞");
                break;
            // Removes the comment at currentPosition from currentAdapter, both captured by the
            // comment tap, then redraws that list.
            case 1702://删除评论
                currentAdapter.remove(currentPosition);
                currentAdapter.notifyDataSetChanged();
                com.pelvevik.juxiangyuan.util.T.showShort(getContext(), "删除成功");
                break;
            // After a comment is posted, the case list reloads from page 1 so the new comment
            // appears, and the comment popup is dismissed.
            case 1695://评论
                FriendsBean.CommoneBean commoneBeanPost = new Gson().fromJson(nameSpace, FriendsBean.CommoneBean.class);
                User user = YiApplication.getApplication().getUserInfo();
                FriendsBean.CommoneBean newBean = new FriendsBean.CommoneBean();
                newBean.nickName = user.getNickName();
                newBean.commentContext = commoneBeanPost.commentContext;
                newBean.commentUserId = user.getId();
                newBean.commentObjectId = currentId;
                newBean.commentId = commoneBeanPost.id;
                newBean.parentNickName = currentParentNickName;
                getAnliData();
                PopupDialogB popupSendDialog = this.popupSendDialog;
                if (popupSendDialog != null) {
                    popupSendDialog.dismiss();
                }

                break;

        }


    }


    /**
     * Stops both indicators, then shows the nameSpace argument as a toast.
     */
    @Override
    public void onFailure(String nameSpace, String msg, int requestCode) throws JSONException {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
        com.pelvevik.juxiangyuan.util.T.showShort(getActivity(), nameSpace);
    }

    /**
     * A network error only stops the refresh and load-more indicators.
     */
    @Override
    public void onNetError(int requestCode) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * ButterKnife binds these three ids. The all and followed labels reset the filter and reload
     * the cases from page 1.
     */
    @OnClick({R.id.all_tv, R.id.tv_join, R.id.tv_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.all_tv:// 全部
                chooseTv(0);
                getAnliData();
                break;
            case R.id.tv_guanzhu://关注
                chooseTv(1);
                getAnliData();
                break;
            case R.id.tv_join:
                // The join request uses this zone's id from zoneBean.
                String id = zoneBean.getId();
                QRequest.joinZhuanQu(Utils.getUToken(getActivity()), id, callback);
                break;
        }
    }

    /**
     * Each banner path gets the image host prefix. A tap passes the full bean list and the tapped
     * position to StartBannerUtils.
     */
    private void loadBanner(Banner apricotBanner, List<BannerBean> bannerBeans) {
        List<String> images = new ArrayList<>();
        for (BannerBean bean : bannerBeans) {
            images.add("http://pic.example/" + bean.getImgUrl());
        }
        GlideImageLoader glideImageLoader = new GlideImageLoader();
        glideImageLoader.createImageView(getContext());
        apricotBanner.setImageLoader(glideImageLoader);
        apricotBanner.setImages(images);
        apricotBanner.setBannerStyle(1);
        apricotBanner.setIndicatorGravity(6);
        apricotBanner.isAutoPlay(true);
        apricotBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                StartBannerUtils.setClickItemGoType(getActivity(), bannerBeans, position);
            }
        });
        apricotBanner.start();

    }

    /**
     * Takes at most the first 6 teacher images, so 8 teachers give 6 avatars and 3 teachers give
     * 3.
     */
    private void loadTeacher(List<AssembleBean.ListBean> teacherBeans) {
        List<String> assembleImgList = new ArrayList<>();
        assembleImgList.clear();
        for (int i = 0; i < (teacherBeans.size() >= 6 ? 6 : teacherBeans.size()); i++) {
            assembleImgList.add(teacherBeans.get(i).getImg());
        }
        pileAvertView.setAvertImages(assembleImgList);
    }

    /**
     * Sends the delete request with the object id first and the comment id second. The reply
     * removes the comment from the captured adapter.
     */
    public void delDiscuss(String commentObjectId, String commentId) {
        QRequest.delDiscuss(commentObjectId, commentId, Utils.getUToken(getContext()), callback);

    }

    /**
     * isPhoto selects the gallery, which runs after the camera permission is granted. Otherwise
     * the camera opens directly. isVideo limits the gallery to videos, and isOpenCamera turns on
     * the custom camera.
     */
    private void openPictureSelector(boolean isPhoto, boolean isOpenCamera, boolean isVideo) {
        //先判断相机权限
        if (isPhoto) {
            // The gallery opens only when the camera permission is granted. A video choice allows
            // 1 item, and images allow up to 9. The result comes back with request code 188.
            rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {
                                PictureSelector.create(getActivity()).openGallery(isVideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                                        .theme(R.style.picture_default_style)//自定义主题
                                        .maxSelectNum(isVideo ? 1 : 9)// 最大图片选择数量 int
                                        .minSelectNum(1)// 最小选择数量 int
                                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                                        .previewImage(false)// 是否可预览图片 true or false
                                        .previewVideo(false)// 是否可预览视频 true or false
                                        .enablePreviewAudio(false) // 是否可播放音频 true or false
                                        .isCamera(true)// 是否显示拍照按钮 true or false
                                        .enableCrop(false)// 是否裁剪 true or false
                                        .isNewActivity(true)//是否使用新的Activity  true or false
                                        .compress(true)// 是否压缩 true or false
                                        .glideOverride(200, 200)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                        .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                                        .hideBottomControls(true)// 是否显示uCrop工具栏 true or false
                                        .isGif(false)// 是否显示gif图片 true or false
                                        .openClickSound(false)// 是否开启点击声音 true or false
                                        .previewEggs(false)  //预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                                        .forResult(188);// 设置作为标记的请求码
                            } else {
                                // A refusal shows a permission dialog whose button opens this
                                // app's settings page.
                                Dialog dialog = DialogUtils.showPermissions(
                                        getActivity(),
                                        getActivity().getResources().getString(R.string.phone_permission),
                                        getActivity().getResources().getString(R.string.phone_permission_context),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                DialogUtils.launchAppDetailsSettings(getActivity());
                                            }
                                        });
                                DialogUtils.show(getActivity(), dialog);
                            }
                        }
                    });
        } else {
            // The camera path allows a single capture and videos of up to 15 seconds. Its result
            // comes back with request code 909.
            PictureSelector.create(getActivity())
                    .openCamera(PictureMimeType.ofAll())
                    .theme(R.style.picture_default_style)//自定义主题
                    .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                    .maxSelectNum(1)// 最大图片选择数量
                    .isUseCustomCamera(isOpenCamera)// 是否开启自定义相机
                    .recordVideoSecond(15)//拍摄的最大时长 秒
                    .minSelectNum(1)// 最小选择数量
                    .isNewActivity(true)//是否使用新的Activity  true or false
                    .isCompress(true)//是否压缩裁剪后的图片 true or false
                    .closeAndroidQChangeWH(true)
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                    .selectionMode(PictureConfig.SINGLE)// 单选 or 多选
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true)
                    .compressQuality(60)
                    .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                    .cutOutQuality(90)//裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(909);
        }
    }

    /**
     * Handles taps from the bound tabs, the publish and gift buttons, the popup menus, the comment
     * popup and the share sheet. The popup branches assume their popup is showing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_publish://发布
                // The publish type and zone id are stored for the next screen to read.
                SPUtils.getInstance("xingyou").put("type", publishStatus);
                SPUtils.getInstance("xingyou").put("zhuanquid", zoneBean.getId());
                // With a stored friends_publish value, the publish screen opens directly. Without
                // one, the publish-type menu appears first.
                String isPublish = D.getInstance(getContext()).getString("friends_publish", "");
                if (!TextUtils.isEmpty(isPublish)) {
                    startActivity(FriendsPublishActivity.class);
                } else {
                    showSendBottomDialog();
                }
                break;
            // Opens the share-with-gift page with jumpUrl and the first entry's id. The button is
            // visible only after that list came back non-empty.
            case R.id.img_sendIv:
                Bundle bundle = new Bundle();
                bundle.putString("url", jumpUrl);
                bundle.putString("id", sharePoliteBeans.get(0).getId());
                startActivity(PoliteWebActivity.class, bundle);
                break;
            // Opens the group screen with the zone id and the zone's teacher image.
            case R.id.layout_assemble://组团
                Bundle bundleZT = new Bundle();
                bundleZT.putString("zhuanquId", zoneBean.getId());
                bundleZT.putString("mingshiImg", zoneBean.getMingshiImg());
                startActivity(AssembleActivity.class, bundleZT);
                break;
            case R.id.tv_Discussion:
            case R.id.tv_Discussion_top:
                chooseLevelTv(0);
                break;
            case R.id.tv_CourseLearning:
            case R.id.tv_CourseLearning_top:
                chooseLevelTv(1);
                break;
            case R.id.tv_CaseSharing:
            case R.id.tv_CaseSharing_top:
                chooseLevelTv(2);
                break;
            case R.id.tv_GroupIearning:
            case R.id.tv_GroupIearning_top:
                chooseLevelTv(3);
                break;
            case R.id.tv_training:
            case R.id.tv_training_top:
                chooseLevelTv(4);
                break;
            // Deletes only when the comment tap has captured both the object id and the comment
            // id. Otherwise a toast reports the error and the menu stays open.
            case R.id.tv_del:
                if (!TextUtils.isEmpty(currentId) && !TextUtils.isEmpty(currentDiscussId)) {
                    delDiscuss(currentId, currentDiscussId);
                    if (popupDialog != null) {
                        popupDialog.dismiss();
                    }
                } else {
                    com.pelvevik.juxiangyuan.util.T.showShort(getContext(), "该评论有误");
                }
                break;
            case R.id.tv_close:
                popupDialog.dismiss();
                break;
            // Empty input shows a toast and stops. Otherwise the field is cleared, the keyboard
            // and emoji panel close, and the comment is posted to currentId, as a reply when
            // currentOtherId is set.
            case R.id.stv_publish:
                String commentContent = circleEt.getText().toString().trim();
                if (TextUtils.isEmpty(commentContent)) {
                    com.pelvevik.juxiangyuan.util.T.showShort(getActivity(), "请填写评论内容");
                    return;
                } else {
                    circleEt.setText("");
                }
                CommonUtil.hideSoftInput(circleEt.getContext(), circleEt);
                if (emotionRl.getVisibility() == View.VISIBLE) {
                    emotionRl.setVisibility(View.GONE);
                }
                QRequest.clickDiscuss(Utils.getUToken(getContext()), currentId, currentOtherId, commentContent, callback);
                break;
            // Toggles between the emoji panel and the keyboard, swapping the icon to show the
            // other choice.
            case R.id.sendIv:
                if (emotionRl.getVisibility() == View.VISIBLE) {
                    emotionRl.setVisibility(View.GONE);
                    sendIv.setImageResource(R.mipmap.friends_biaoqing);
                    CommonUtil.showSoftInput(circleEt.getContext(), circleEt);
                } else {
                    emotionRl.setVisibility(View.VISIBLE);
                    sendIv.setImageResource(R.mipmap.friends_jianpan);
                    CommonUtil.hideSoftInput(circleEt.getContext(), circleEt);
                }
                break;
            // Tapping the text field closes the emoji panel so the keyboard can be used.
            case R.id.circleEt:
                if (emotionRl.getVisibility() == View.VISIBLE) {
                    emotionRl.setVisibility(View.GONE);
                    sendIv.setImageResource(R.mipmap.friends_biaoqing);
                }
                break;
            // The four menu choices open the camera, the video gallery, the image gallery or the
            // text publish screen, and each one dismisses the menu.
            case R.id.ll_icon1://拍照
                openPictureSelector(false, true, false);
                popupDialog.dismiss();
                break;
            case R.id.ll_icon2://视频
                openPictureSelector(true, false, true);
                popupDialog.dismiss();
                break;
            case R.id.ll_icon3://相册
                openPictureSelector(true, false, false);
                popupDialog.dismiss();
                break;
            case R.id.ll_icon4://写文学
                Bundle bundle1 = new Bundle();
                bundle1.putString("zhuanquid", zoneBean.getId());
                startActivity(FriendsPublishActivity.class, bundle1);
                popupDialog.dismiss();
                break;
            // Both share targets hand shareBean to downloadimage with the chosen platform name,
            // then close the sheet.
            case R.id.share_wechat: {
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            }
            case R.id.share_wechatmoments: {
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            }
        }
    }

    /**
     * Each level sets publishStatus and the publish button, styles both tab strips with the chosen
     * tab blue on a rounded background, loads page 1 of that tab and shows only its list. The user
     * is read again here so the publish check uses current data.
     */
    private void chooseLevelTv(int level) {
        user = YiApplication.getApplication().getUserInfo();
        if (level == 0) {//讨论
            // On the discussion tab, the publish button shows only for a user whose phone equals
            // this fixed number. bindData repeats the same check after a user update.
            if (TextUtils.equals(user.getPhone(), "13000000000")) {
                imgPublish.setVisibility(View.VISIBLE);
            } else {
                imgPublish.setVisibility(View.GONE);
            }
            publishStatus = "0";
            tvDiscussion.setTextSize(12);
            tvDiscussionTop.setTextSize(12);
            tvCourseLearning.setTextSize(12);
            tvCourseLearningTop.setTextSize(12);
            tvCaseSharing.setTextSize(12);
            tvCaseSharingTop.setTextSize(12);
            tvGroupIearning.setTextSize(12);
            tvGroupIearningTop.setTextSize(12);
            tvTraining.setTextSize(12);
            tvTrainingTop.setTextSize(12);

            tvDiscussion.setTextColor(getResources().getColor(R.color.color_1880de));
            tvDiscussionTop.setTextColor(getResources().getColor(R.color.color_1880de));

            tvCourseLearning.setTextColor(getResources().getColor(R.color.color_29));
            tvCourseLearningTop.setTextColor(getResources().getColor(R.color.color_29));

            tvCaseSharing.setTextColor(getResources().getColor(R.color.color_29));
            tvCaseSharingTop.setTextColor(getResources().getColor(R.color.color_29));

            tvGroupIearning.setTextColor(getResources().getColor(R.color.color_29));
            tvGroupIearningTop.setTextColor(getResources().getColor(R.color.color_29));

            tvTraining.setTextColor(getResources().getColor(R.color.color_29));
            tvTrainingTop.setTextColor(getResources().getColor(R.color.color_29));

            tvDiscussion.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvDiscussionTop.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvCourseLearning.setBackground(null);
            tvCourseLearningTop.setBackground(null);
            tvCaseSharing.setBackground(null);
            tvCaseSharingTop.setBackground(null);
            tvGroupIearning.setBackground(null);
            tvGroupIearningTop.setBackground(null);
            tvTraining.setBackground(null);
            tvTrainingTop.setBackground(null);

            // Discussion data is requested before the list is shown. The reply replaces its data
            // because the page was reset to 1.
            getjialiuData();

            recycler_view.setVisibility(View.VISIBLE);
            course_recy_view.setVisibility(View.GONE);
            layout_anli.setVisibility(View.GONE);
            group_recy_view.setVisibility(View.GONE);
            training_recyclerView.setVisibility(View.GONE);
        } else if (level == 1) {//课程
            // The course tab never shows the publish button.
            imgPublish.setVisibility(View.GONE);
            publishStatus = "1";
            tvDiscussion.setTextSize(12);
            tvDiscussionTop.setTextSize(12);
            tvCourseLearning.setTextSize(12);
            tvCourseLearningTop.setTextSize(12);
            tvCaseSharing.setTextSize(12);
            tvCaseSharingTop.setTextSize(12);
            tvGroupIearning.setTextSize(12);
            tvGroupIearningTop.setTextSize(12);
            tvTraining.setTextSize(12);
            tvTrainingTop.setTextSize(12);

            tvDiscussion.setTextColor(getResources().getColor(R.color.color_29));
            tvDiscussionTop.setTextColor(getResources().getColor(R.color.color_29));

            tvCourseLearning.setTextColor(getResources().getColor(R.color.color_1880de));
            tvCourseLearningTop.setTextColor(getResources().getColor(R.color.color_1880de));

            tvCaseSharing.setTextColor(getResources().getColor(R.color.color_29));
            tvCaseSharingTop.setTextColor(getResources().getColor(R.color.color_29));

            tvGroupIearning.setTextColor(getResources().getColor(R.color.color_29));
            tvGroupIearningTop.setTextColor(getResources().getColor(R.color.color_29));

            tvTraining.setTextColor(getResources().getColor(R.color.color_29));
            tvTrainingTop.setTextColor(getResources().getColor(R.color.color_29));

            tvDiscussion.setBackground(null);
            tvDiscussionTop.setBackground(null);
            tvCourseLearning.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvCourseLearningTop.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvCaseSharing.setBackground(null);
            tvCaseSharingTop.setBackground(null);
            tvGroupIearning.setBackground(null);
            tvGroupIearningTop.setBackground(null);
            tvTraining.setBackground(null);
            tvTrainingTop.setBackground(null);

            getkechengData();

            recycler_view.setVisibility(View.GONE);
            course_recy_view.setVisibility(View.VISIBLE);
            layout_anli.setVisibility(View.GONE);
            group_recy_view.setVisibility(View.GONE);
            training_recyclerView.setVisibility(View.GONE);
        } else if (level == 2) {//案例
            // The case tab always shows the publish button, and getAnliData uses the current all
            // or followed filter.
            imgPublish.setVisibility(View.VISIBLE);
            publishStatus = "2";
            tvDiscussion.setTextSize(12);
            tvDiscussionTop.setTextSize(12);
            tvCourseLearning.setTextSize(12);
            tvCourseLearningTop.setTextSize(12);
            tvCaseSharing.setTextSize(12);
            tvCaseSharingTop.setTextSize(12);
            tvGroupIearning.setTextSize(12);
            tvGroupIearningTop.setTextSize(12);
            tvTraining.setTextSize(12);
            tvTrainingTop.setTextSize(12);

            tvDiscussion.setTextColor(getResources().getColor(R.color.color_29));
            tvDiscussionTop.setTextColor(getResources().getColor(R.color.color_29));

            tvCourseLearning.setTextColor(getResources().getColor(R.color.color_29));
            tvCourseLearningTop.setTextColor(getResources().getColor(R.color.color_29));

            tvCaseSharing.setTextColor(getResources().getColor(R.color.color_1880de));
            tvCaseSharingTop.setTextColor(getResources().getColor(R.color.color_1880de));

            tvGroupIearning.setTextColor(getResources().getColor(R.color.color_29));
            tvGroupIearningTop.setTextColor(getResources().getColor(R.color.color_29));

            tvTraining.setTextColor(getResources().getColor(R.color.color_29));
            tvTrainingTop.setTextColor(getResources().getColor(R.color.color_29));

            tvDiscussion.setBackground(null);
            tvDiscussionTop.setBackground(null);
            tvCourseLearning.setBackground(null);
            tvCourseLearningTop.setBackground(null);
            tvCaseSharing.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvCaseSharingTop.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvGroupIearning.setBackground(null);
            tvGroupIearningTop.setBackground(null);
            tvTraining.setBackground(null);
            tvTrainingTop.setBackground(null);

            getAnliData();
            recycler_view.setVisibility(View.GONE);
            course_recy_view.setVisibility(View.GONE);
            layout_anli.setVisibility(View.VISIBLE);
            group_recy_view.setVisibility(View.GONE);
            training_recyclerView.setVisibility(View.GONE);
        } else if (level == 3) {//集体
            imgPublish.setVisibility(View.GONE);
            publishStatus = "3";
            tvDiscussion.setTextSize(12);
            tvDiscussionTop.setTextSize(12);
            tvCourseLearning.setTextSize(12);
            tvCourseLearningTop.setTextSize(12);
            tvCaseSharing.setTextSize(12);
            tvCaseSharingTop.setTextSize(12);
            tvGroupIearning.setTextSize(12);
            tvGroupIearningTop.setTextSize(12);
            tvTraining.setTextSize(12);
            tvTrainingTop.setTextSize(12);

            tvDiscussion.setTextColor(getResources().getColor(R.color.color_29));
            tvDiscussionTop.setTextColor(getResources().getColor(R.color.color_29));

            tvCourseLearning.setTextColor(getResources().getColor(R.color.color_29));
            tvCourseLearningTop.setTextColor(getResources().getColor(R.color.color_29));

            tvCaseSharing.setTextColor(getResources().getColor(R.color.color_29));
            tvCaseSharingTop.setTextColor(getResources().getColor(R.color.color_29));

            tvGroupIearning.setTextColor(getResources().getColor(R.color.color_1880de));
            tvGroupIearningTop.setTextColor(getResources().getColor(R.color.color_1880de));

            tvTraining.setTextColor(getResources().getColor(R.color.color_29));
            tvTrainingTop.setTextColor(getResources().getColor(R.color.color_29));

            tvDiscussion.setBackground(null);
            tvDiscussionTop.setBackground(null);
            tvCourseLearning.setBackground(null);
            tvCourseLearningTop.setBackground(null);
            tvCaseSharing.setBackground(null);
            tvCaseSharingTop.setBackground(null);
            tvGroupIearning.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvGroupIearningTop.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvTraining.setBackground(null);
            tvTrainingTop.setBackground(null);
            // Group study loads its first page before its grid is shown.
            getGroupData();
            recycler_view.setVisibility(View.GONE);
            course_recy_view.setVisibility(View.GONE);
            layout_anli.setVisibility(View.GONE);
            group_recy_view.setVisibility(View.VISIBLE);
            training_recyclerView.setVisibility(View.GONE);
        } else if (level == 4) {
            imgPublish.setVisibility(View.GONE);
            publishStatus = "4";
            tvDiscussion.setTextSize(12);
            tvDiscussionTop.setTextSize(12);
            tvCourseLearning.setTextSize(12);
            tvCourseLearningTop.setTextSize(12);
            tvCaseSharing.setTextSize(12);
            tvCaseSharingTop.setTextSize(12);
            tvGroupIearning.setTextSize(12);
            tvGroupIearningTop.setTextSize(12);
            tvTraining.setTextSize(12);
            tvTrainingTop.setTextSize(12);

            tvDiscussion.setTextColor(getResources().getColor(R.color.color_29));
            tvDiscussionTop.setTextColor(getResources().getColor(R.color.color_29));

            tvCourseLearning.setTextColor(getResources().getColor(R.color.color_29));
            tvCourseLearningTop.setTextColor(getResources().getColor(R.color.color_29));

            tvCaseSharing.setTextColor(getResources().getColor(R.color.color_29));
            tvCaseSharingTop.setTextColor(getResources().getColor(R.color.color_29));

            tvGroupIearning.setTextColor(getResources().getColor(R.color.color_29));
            tvGroupIearningTop.setTextColor(getResources().getColor(R.color.color_29));

            tvTraining.setTextColor(getResources().getColor(R.color.color_1880de));
            tvTrainingTop.setTextColor(getResources().getColor(R.color.color_1880de));

            tvDiscussion.setBackground(null);
            tvDiscussionTop.setBackground(null);
            tvCourseLearning.setBackground(null);
            tvCourseLearningTop.setBackground(null);
            tvCaseSharing.setBackground(null);
            tvCaseSharingTop.setBackground(null);
            tvGroupIearning.setBackground(null);
            tvGroupIearningTop.setBackground(null);
            tvTraining.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            tvTrainingTop.setBackground(getResources().getDrawable(R.drawable.bg_tab_shap_20));
            // Training loads its first page before its list is shown.
            getpeixunData();
            recycler_view.setVisibility(View.GONE);
            course_recy_view.setVisibility(View.GONE);
            layout_anli.setVisibility(View.GONE);
            group_recy_view.setVisibility(View.GONE);
            training_recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each loader shows the loading dialog, resets its tab's page to 1 and requests 10 items. The
     * list branches in onSuccess dismiss the dialog.
     */
    private void getpeixunData() {
        showLoadingDialog("");
        mPagelijie = 1;
        QRequest.lijiepeixun(Utils.getUToken(getActivity()), zoneBean.getId(), mPagelijie + "", "10", callback);
    }

    private void getGroupData() {
        showLoadingDialog("");
        mPageshi = 1;
        QRequest.shiyoushuo(Utils.getUToken(getActivity()), zoneBean.getId(), mPageshi + "", "10", callback);

    }

    /**
     * The case filter: "" lists all cases and "1" lists followed ones. It is set by chooseTv and
     * sent by getAnliData and loadMore.
     */
    private String gzInt = "";

    /**
     * The case request takes the page as an int together with the filter and the zone id, and
     * sends no page size.
     */
    private void getAnliData() {
        showLoadingDialog("");
        mPageanli = 1;
        QRequest.momentsList(Utils.getUToken(getContext()), mPageanli, gzInt, zoneBean.getId(), callback);

    }

    private void getkechengData() {
        showLoadingDialog("");
        mPagekecheng = 1;
        QRequest.zhuanquClazzlist(Utils.getUToken(getActivity()), mPagekecheng + "", "10", zoneBean.getId(), callback);

    }

    private void getjialiuData() {
        showLoadingDialog("");
        mPagejiaoliu = 1;
        QRequest.talkList(Utils.getUToken(getActivity()), mPagejiaoliu + "", "10", zoneBean.getId(), callback);
    }

    private long mLasttime = 0;

    /**
     * At a scroll offset of 500 or more, the pinned strip replaces the inline one, and below that
     * the inline strip shows. On the training tab the visible strip is scrolled 200 px
     * horizontally, and on the others it is scrolled back to 0.
     */
    @Override
    public void onScrollChanged(AutoLoadScrollView scrollView, int l, int t, int oldl, int oldt) {
        if (t >= horScrollTopShow) {
            horScroll.setVisibility(View.GONE);
            horScrollTop.setVisibility(View.VISIBLE);
            if (TextUtils.equals(publishStatus, "4")) {
                horScrollTop.scrollTo(200, 0);
            } else {
                horScrollTop.scrollTo(0, 0);
            }
        } else {
            horScroll.setVisibility(View.VISIBLE);
            horScrollTop.setVisibility(View.GONE);
            if (TextUtils.equals(publishStatus, "4")) {
                horScroll.scrollTo(200, 0);
            } else {
                horScroll.scrollTo(0, 0);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    /**
     * Raises the active tab's page by one and requests it. The reply appends the items when page
     * is not 1, so page 1 with 10 items followed by page 2 with 10 items shows 20.
     */
    private void loadMore() {
        if (TextUtils.equals(publishStatus, "0")) {
            mPagejiaoliu++;
            QRequest.talkList(Utils.getUToken(getActivity()), mPagejiaoliu + "", "10", zoneBean.getId(), callback);
        } else if (TextUtils.equals(publishStatus, "1")) {
            mPagekecheng++;
            QRequest.zhuanquClazzlist(Utils.getUToken(getActivity()), mPagekecheng + "", "10", zoneBean.getId(), callback);
        } else if (TextUtils.equals(publishStatus, "2")) {
            mPageanli++;
            QRequest.momentsList(Utils.getUToken(getContext()), mPageanli, gzInt, zoneBean.getId(), callback);
        } else if (TextUtils.equals(publishStatus, "3")) {
            mPageshi++;
            QRequest.shiyoushuo(Utils.getUToken(getActivity()), zoneBean.getId(), mPageshi + "", "10", callback);
        } else if (TextUtils.equals(publishStatus, "4")) {
            mPagelijie++;
            QRequest.lijiepeixun(Utils.getUToken(getActivity()), zoneBean.getId(), mPagelijie + "", "10", callback);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();

    }

    /**
     * A refresh reloads page 1 of the active tab through its loader, which shows the loading
     * dialog again.
     */
    private void refresh() {
        if (TextUtils.equals(publishStatus, "0")) {
            getjialiuData();
        } else if (TextUtils.equals(publishStatus, "1")) {
            getkechengData();
        } else if (TextUtils.equals(publishStatus, "2")) {
            getAnliData();
        } else if (TextUtils.equals(publishStatus, "3")) {
            getGroupData();
        } else if (TextUtils.equals(publishStatus, "4")) {
            getpeixunData();
        }
    }

    /**
     * Reacts only to the user-update event, then reapplies the discussion tab's publish-button
     * rule.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayInfoEvent event) {
        if (event != null && "更新用户信息".equals(event.playId)) {
            bindData(YiApplication.app.getUserInfo());
        }
    }

    /**
     * Changes the publish button only while the discussion tab is active. Other tabs keep the
     * visibility that chooseLevelTv set.
     */
    private void bindData(User user) {
        if (TextUtils.equals(publishStatus, "0")) {
            if (TextUtils.equals(user.getPhone(), "13000000000")) {
                imgPublish.setVisibility(View.VISIBLE);
            } else {
                imgPublish.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unregisters from EventBus, matching the guarded registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
