/*
 * Shows a paged feed of posts in a vertical list, each row with its author, text, likers and
 * comments, and either one image, a video or an image grid. Each row lets the user like a post,
 * comment on it, delete their own comments and share it. Requests go through QRequest with the
 * fragment's callback, and the replies are handled in onSuccess, onFailure and onNetError by an
 * integer flag. Tapping a comment or the comment button stores the target adapter, ids and list
 * view in the current* fields, which the later add-comment and delete replies read. mPage, gzInt
 * and zhuanquid shape each list request: page 1 replaces the feed and later pages append to it.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.friends.FriendsDataActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.BaseRecycleAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.FriendsBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.decoration.MyGridItemDecoration;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.EmojiKeyboard;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.SpanStringUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MyTextView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the click listener for the share and delete dialog buttons: they register this
 * fragment with setOnClickListener(this), and onClick dispatches them by view id.
 */
public class CaseSharingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Inflated share dialog content, rebuilt each time a share reply arrives.
     */
    private View dialog;
    private TextView share_wechat;
    private TextView share_wechatmoments;
    /**
     * One popup shared by the share dialog and the delete-comment dialog. Each opener dismisses
     * and replaces the previous popup, so only one of them is shown at a time.
     */
    private PopupDialogB popupDialog;
    /**
     * Share data parsed from the last share reply, read by the two share buttons in onClick.
     */
    private ShareBean shareBean;
    LinearLayoutManager myllManager;
    private List<FriendsBean> list = new ArrayList<>();
    private BaseAdapter<FriendsBean> mAdapter;
    private int mPage = 1;
    private View dialogBottom;
    /**
     * Comment adapter of the row the user last acted on. The add-comment and delete replies change
     * its data.
     */
    private BaseAdapter currentAdapter;
    /**
     * Target of the pending comment action. currentId is the post id (a tapped comment's
     * commentObjectId), currentDiscussId is the comment id used for deletion, currentOtherId is
     * the comment author, and currentParentNickName is the name a new reply is addressed to.
     */
    private String currentDiscussId, currentId, currentOtherId, currentParentNickName;
    /**
     * Comment list view of that same row. It is hidden when its adapter becomes empty and shown
     * otherwise.
     */
    private RecyclerView rcyCurrentDiscuss;
    private PopupDialogB popupSendDialog;
    private View sendDialog;
    /**
     * Index of the tapped comment in its post's commentList, used to remove that comment once a
     * delete succeeds.
     */
    private int currentPosition;
    /**
     * Filter sent with every list request: empty for the first tab, "1" after chooseTv selects the
     * second.
     */
    private String gzInt = "";

    @BindView(R.id.case_sharing_recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.view_guanzhu)
    View viewGuanzhu;
    @BindView(R.id.cl_all)
    ConstraintLayout clAll;

    /**
     * Preview list reused between calls; showImgPicture clears and refills it each time.
     */
    private List<LocalMedia> listLocalMedia;
    private ViewPager viewPager;
    private SmartRefreshLayout refreshLayout;
    /**
     * Extra id passed unchanged to every list request. It stays null when the no-argument
     * constructor is used.
     */
    private String zhuanquid;

    public CaseSharingFragment() {
    }

    /**
     * The refresh layout is only told to finish its refresh or load animation when a reply
     * arrives. Loading itself starts through onRefresh and onLoadMore.
     */
    public CaseSharingFragment(ViewPager referenceViewpager, SmartRefreshLayout refreshLayout, String zhunquid) {
        this.viewPager = referenceViewpager;
        this.refreshLayout = refreshLayout;
        this.zhuanquid = zhunquid;
    }

    private long mLasttime = 0;
    /**
     * Every comment adapter created while binding a row is added here, so the list grows with each
     * bind.
     */
    private List<BaseAdapter> mListAdapter;
    /**
     * Holds the image-grid adapter created most recently for a multi-image row; each such bind
     * overwrites it.
     */
    private BaseAdapter<String> baseAdapter;
    private BaseRecycleAdapter<String> emotionAdapter;
    private EmojiKeyboard emojiKeyboard;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_case_sharing;
    }

    /**
     * Registers for EventBus messages, selects the first tab and builds the feed adapter whose
     * bind wires up each row. The feed data itself is requested in initData.
     */
    @Override
    protected void initView() {
        listLocalMedia = new ArrayList<>();

        /**
         * 评论里的表情动态显示
         */
        mListAdapter = new ArrayList<>();

        // 注册Eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard keeps a repeated initView from registering twice; onDestroy
            // unregisters.
            EventBus.getDefault().register(this);
        }
        emojiKeyboard = new EmojiKeyboard();

        myllManager = new LinearLayoutManager(getActivity());
        myllManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(myllManager);

        // Selecting tab 0 sets gzInt to empty before any request, so the first list request asks
        // for all posts.
        chooseTv(0);

        // Starts with null data. onSuccess fills it with setNewData for page 1 and addData for
        // later pages.
        mAdapter = new BaseAdapter<FriendsBean>(R.layout.fragment_rcy_friends, null, recyclerView, true) {
            @Override
            public void bind(ViewHolder friendHolder, FriendsBean friendsBean) {

                // The position is found by identity/equals in the adapter's current data, so it
                // matches the adapter list index only while posts are unique.
                int positionWai = mAdapter.getData().indexOf(friendsBean);
                // Each bind creates a fresh layout manager and comment adapter, so a recycled
                // holder never shows the previous post's comments.
                RecyclerView mRcyDiscuss = friendHolder.getView(R.id.rcy_discuss);
                LinearLayoutManager ll = new LinearLayoutManager(getContext());
                ll.setOrientation(LinearLayoutManager.VERTICAL);
                mRcyDiscuss.setLayoutManager(ll);

                // Shows friendsBean.commentList. currentPosition is an index into that same list,
                // and the delete reply removes that index through this adapter, so the list and
                // the adapter data must stay in the same order.
                BaseAdapter<FriendsBean.CommoneBean> baseAdapter =
                        new BaseAdapter<FriendsBean.CommoneBean>(R.layout.rcy_friends_discuss, friendsBean.commentList, mRcyDiscuss, false) {

                            @Override
                            public void bind(ViewHolder holder, FriendsBean.CommoneBean commoneBean) {
                                // A comment with a parentNickName is a reply and is labelled with
                                // that name; otherwise only the author and a colon are shown. For
                                // example, nickName A with parentNickName B gives "A回复B:", and A
                                // alone gives "A:".
                                String parentNickName = commoneBean.parentNickName;

                                StringBuilder emojiContent = new StringBuilder(commoneBean.commentContext);
                                BaseAdapter<FriendsBean.CommoneBean> commentAdapter = this;

                                TextView mTv = holder.getView(R.id.tv_publish_date);

                                // LinkMovementMethod lets clickable spans inside the comment text
                                // receive taps.
                                mTv.setMovementMethod(LinkMovementMethod.getInstance());

                                holder.setText(R.id.tv_publish_address, commoneBean.nickName +
                                        (TextUtils.isEmpty(parentNickName) ? ":" : "回复" + parentNickName + ":"))
                                        .setText(R.id.tv_publish_date,
                                                SpanStringUtils.getEmotionContent
                                                        (mContext, mTv, emojiContent.toString()))
                                        .setOnClickListener(R.id.tv_publish_date, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                User userInfo = YiApplication.getApplication().getUserInfo();
                                                FriendsBean.CommoneBean commoneBean1 = commoneBean;
                                                // Uses the comment adapter that shows this row's
                                                // comments, so its data is the list the tapped
                                                // comment belongs to.
                                                currentAdapter = commentAdapter;
                                                currentId = commoneBean1.commentObjectId;
                                                currentDiscussId = commoneBean1.commentId;
                                                currentOtherId = commoneBean1.commentUserId;
                                                currentParentNickName = commoneBean1.nickName;
                                                rcyCurrentDiscuss = mRcyDiscuss;
                                                // Position in the post's comment list, passed later
                                                // to currentAdapter.remove when the delete reply
                                                // arrives.
                                                currentPosition = friendsBean.commentList.indexOf(commoneBean);
                                                // Tapping your own comment offers deletion. Tapping
                                                // anyone else's comment opens the reply dialog
                                                // addressed to that author.
                                                if (userInfo.getId().equals(commoneBean1.commentUserId)) {
                                                    showBottomDialog();
                                                    return;
                                                }
                                                showBottomSendDialog(commoneBean.nickName);
                                            }
                                        }).setOnClickListener(R.id.tv_publish_address, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens the comment author's profile, passing the user id
                                        // under the key "type".
                                        Bundle bundle = new Bundle();
                                        bundle.putString("type", commoneBean.commentUserId);
                                        startActivity(FriendsDataActivity.class, bundle);
                                    }
                                });
                            }
                        };
                mListAdapter.add(baseAdapter);

                // Joins the likers' names with commas and no trailing comma. For example, likers A
                // and B give "A,B", and no likers give an empty string, which makes setShow hide
                // the like bar.
                final StringBuffer zanSb = new StringBuffer();
                for (int i = 0; i < friendsBean.momentsPraiseList.size(); i++) {
                    if ((i + 1) == friendsBean.momentsPraiseList.size()) {
                        zanSb.append(friendsBean.momentsPraiseList.get(i).nickName);
                    } else {
                        zanSb.append(friendsBean.momentsPraiseList.get(i).nickName + ",");
                    }
                }
                // The avatar and every media path are stored relative to the same base URL, which
                // is prefixed here and below.
                GlideLoader.setPortrait(getActivity(), (("http://media.example/" + friendsBean.headImg)), (ImageView) friendHolder.getView(R.id.cv_head));
                MyTextView tv_content = friendHolder.getView(R.id.tv_content);
                tv_content.setVisibility(TextUtils.isEmpty(friendsBean.content) ? View.GONE : View.VISIBLE);
                TextView tvContentMore = friendHolder.getView(R.id.tv_content_more);
                TextView tv_title = friendHolder.getView(R.id.tv_title);
                TextView tv_publish = friendHolder.getView(R.id.tv_publish_address);
                // setDiscussShow runs second and sets the divider from the like text that setShow
                // just wrote and from whether the post has comments. The divider is visible only
                // when both exist.
                setShow(friendHolder, zanSb);
                setDiscussShow(friendHolder, friendsBean.commentList.size() > 0 ? true : false);
                tv_publish.setVisibility(TextUtils.isEmpty(friendsBean.location) ? View.GONE : View.VISIBLE);
                tv_title.setVisibility(TextUtils.isEmpty(friendsBean.title) ? View.GONE : View.VISIBLE);

                TextView like_view = friendHolder.getView(R.id.like_view);
                ImageView like_imageview = friendHolder.getView(R.id.like_imageview);
                // Shows the number of likers, or the placeholder label when there are none.
                like_view.setText(friendsBean.momentsPraiseList.size() > 0 ? String.valueOf(friendsBean.momentsPraiseList.size()) : "赞");
                // isPraise "0" marks a post the current user has not liked. Any other value shows
                // the liked icon, and the like handler treats it as liked.
                if (friendsBean.isPraise.equals("0")) {
                    like_imageview.setBackgroundResource(R.mipmap.zan);
                } else {
                    like_imageview.setBackgroundResource(R.mipmap.praise_blue);
                }
                // timeStr must be numeric, because Long.valueOf throws NumberFormatException for
                // any other text.
                friendHolder.setText(R.id.tv_name, friendsBean.userName)
                        .setText(R.id.stv_address, friendsBean.clinicName)
                        .setText(R.id.tv_content, SpanStringUtils.getEmotionContent
                                (mContext, friendHolder.getView(R.id.tv_content), friendsBean.content))
                        .setText(R.id.tv_publish_address, friendsBean.location)
                        .setText(R.id.tv_title, friendsBean.title)
                        .setText(R.id.tv_publish_date, CommonUtil.getShowDate(
                                friendsBean.createTime,
                                Long.valueOf(friendsBean.timeStr)))
                        .setText(R.id.tv_zan_name, zanSb.toString())
                        .setOnClickListener(R.id.tv_content_more, v -> {
                            if (tv_content.getLineCount() > 4) {
                                tv_content.setSingleLine(false);
                                tv_content.setEllipsize(TextUtils.TruncateAt.END);
                                tvContentMore.setText("收起");
                            } else {
                                tv_content.setLines(4);
                                tv_content.setEllipsize(null);
                                tvContentMore.setText("展开");
                            }
                        }).setOnClickListener(R.id.share_view, v -> {
                            String id = friendsBean.id;
                            if (!TextUtils.isEmpty(id)) {
                                // Sends the fixed value "20" with the post id, and a post without
                                // an id sends nothing. The reply builds and shows the share dialog
                                // in onSuccess.
                                QRequest.share(Utils.getUToken(getActivity()), "20", id, callback);
                            }
                        }).setOnClickListener(R.id.base_like_view, v -> {
                            mLasttime = System.currentTimeMillis();
                            User userInfo = YiApplication.app.getUserInfo();
                            TextView tvZan = friendHolder.getView(R.id.tv_zan_name);
                            // The liker list is rebuilt from the text currently on screen, not
                            // from momentsPraiseList, so repeated taps build on the result of the
                            // previous tap.
                            String zans = tvZan.getText().toString().trim();
                            final StringBuffer zanSb1 = new StringBuffer();
                            // 取消点赞
                            if (!"0".equals(friendsBean.isPraise)) {
                                // Removes only the first name equal to the user's nickname, then
                                // rejoins the rest. For example, "A,Me,B" becomes "A,B", and "Me"
                                // becomes "".
                                List<String> arrStr = Arrays.asList(zans.split(","));
                                List<String> arrStrs = new ArrayList<>(arrStr);
                                for (int i = 0; i < arrStrs.size(); i++) {
                                    if (arrStrs.get(i).equals(userInfo.getNickName())) {
                                        arrStrs.remove(i);
                                        break;
                                    }
                                }
                                for (int i = 0; i < arrStrs.size(); i++) {
                                    if ((i + 1) == arrStrs.size()) {
                                        zanSb1.append(arrStrs.get(i));
                                    } else {
                                        zanSb1.append(arrStrs.get(i) + ",");
                                    }
                                }
                                setShow(friendHolder, zanSb1);
                                // The request is sent and isPraise is flipped locally without
                                // waiting for the reply, so the next tap takes the other branch.
                                // onSuccess only shows a toast for the like and unlike flags.
                                clickZan(friendsBean.id, false);
                                friendsBean.isPraise = "0";
                            } else {
                                // A new like appends the user's nickname, with a comma in front
                                // only when names are already shown. For example, "" becomes "Me"
                                // and "A" becomes "A,Me".
                                zanSb1.append(zans);
                                if (TextUtils.isEmpty(zans)) {
                                    zanSb1.append(userInfo.getNickName());
                                } else {
                                    zanSb1.append("," + userInfo.getNickName());
                                }
                                clickZan(friendsBean.id, true);
                                friendsBean.isPraise = "1";
                            }
                            // Counts names by splitting on commas. An empty string still splits
                            // into one element, so it is forced to 0 and the placeholder label
                            // shows. For example, "A,B" gives 2.
                            int length = zanSb1.toString().split(",").length;
                            if (TextUtils.isEmpty(zanSb1.toString())) {
                                length = 0;
                            }
                            like_view.setText(length > 0 ? String.valueOf(length) : "赞");
                            like_imageview.setBackgroundResource(friendsBean.isPraise.equals("0") ? R.mipmap.praise_gray : R.mipmap.praise_blue);
                        }).setOnClickListener(R.id.comment_view, v -> {
                            // A top-level comment targets the post itself with no parent name, so
                            // the new comment is shown without a reply label.
                            currentAdapter = baseAdapter;
                            currentId = friendsBean.id;
                            currentOtherId = "";
                            currentParentNickName = "";
                            rcyCurrentDiscuss = mRcyDiscuss;
                            showBottomSendDialog("");
                        }).setOnClickListener(R.id.tv_name, v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", friendsBean.userId);
                            startActivity(FriendsDataActivity.class, bundle);
                        }).setOnClickListener(R.id.cv_head, v -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", friendsBean.userId);
                            startActivity(FriendsDataActivity.class, bundle);
                        });

                // setTextMoreShow sets its own click listener on tvContentMore. Because it runs
                // after the chained calls, it replaces the tv_content_more listener set above.
                setTextMoreShow(tv_content, tvContentMore, friendsBean.content);

                LinearLayout imgShow = friendHolder.getView(R.id.ll_img_show);
                RecyclerView recyclerView1 = friendHolder.getView(R.id.recyclerView);
                RelativeLayout videoShow = friendHolder.getView(R.id.rl_video);

                // All three media views are hidden first so a recycled holder cannot keep the
                // previous post's media. At most one branch below shows one of them again.
                imgShow.setVisibility(View.GONE);
                recyclerView1.setVisibility(View.GONE);
                videoShow.setVisibility(View.GONE);

                ImageView imgShow1 = friendHolder.getView(R.id.imgShow);
                // imgs is a comma-separated list. A single entry may carry a "?AxB" suffix whose
                // two numbers are used for sizing.
                List<String> asList = Arrays.asList(friendsBean.imgs.split(","));
                // The order of the checks decides the media. A single image wins over a video, and
                // the grid is used only when there is one more than image and no video.
                if (!TextUtils.isEmpty(friendsBean.imgs) && !friendsBean.imgs.contains(",")) {
                    imgShow.setVisibility(View.VISIBLE);
                    recyclerView1.setVisibility(View.GONE);
                    videoShow.setVisibility(View.GONE);
                    if (asList.get(0).contains("?")) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgShow1.getLayoutParams();
                        if (!asList.isEmpty() && asList.size() > 0) {
                            String[] split = asList.get(0).split("\\?");
                            if (split.length >= 2) {
                                String split1 = split[1];
                                // getProportion maps the two numbers and a 170dp reference to a
                                // case. Cases 0 and 2 fix the height at 170dp, case 1 fixes the
                                // width at 110dp, cases 3 and 4 fix the width at 170dp, and any
                                // other value leaves the layout parameters unchanged.
                                int proportion = CommonUtil.getProportion(getContext(), Integer.valueOf(split1.split("x")[0]), Integer.valueOf(split1.split("x")[1]), CommonUtil.dip2px(getContext(), 170));
                                switch (proportion) {
                                    case 0:
                                        layoutParams.height = CommonUtil.dip2px(getContext(), 170);
                                        break;
                                    case 1:
                                        layoutParams.width = CommonUtil.dip2px(getContext(), 110);
                                        break;
                                    case 2:
                                        layoutParams.height = CommonUtil.dip2px(getContext(), 170);
                                        break;
                                    case 3:
                                        layoutParams.width = CommonUtil.dip2px(getContext(), 170);
                                        break;
                                    case 4:
                                        layoutParams.width = CommonUtil.dip2px(getContext(), 170);
                                        break;
                                }
                                imgShow1.setLayoutParams(layoutParams);
                                // Only the part before "?" is loaded, so the size suffix never
                                // reaches the image request.
                                GlideLoader.setImage3(getContext(), "http://media.example/" + asList.get(0).split("\\?")[0], imgShow1);
                            }
                        }
                    } else {
                        // Without a size suffix the image loads into the view with its current
                        // layout parameters.
                        GlideLoader.setImage3(getContext(), "http://media.example/" + asList.get(0), imgShow1);
                    }
                    // The single image is always previewed at index 0.
                    friendHolder.setOnClickListener(R.id.imgShow, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showImgPicture(0, asList);
                        }
                    });
                } else if (!TextUtils.isEmpty(friendsBean.video)) {
                    imgShow.setVisibility(View.GONE);
                    recyclerView1.setVisibility(View.GONE);
                    videoShow.setVisibility(View.VISIBLE);

                    ImageView imgPlay = friendHolder.getView(R.id.img_play);

                    String path = "";
                    // Any query on the video path is dropped before the fixed snapshot query is
                    // appended for the thumbnail and before the path is used for playback.
                    if (friendsBean.video.contains("?")) {
                        path = friendsBean.video.split("\\?")[0];
                    } else {
                        path = friendsBean.video;
                    }

                    GlideLoader.setImage(getContext(), "http://media.example/" + path + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", imgPlay);
                    String finalPath = path;
                    // finalPath copies path because the anonymous listener can only capture
                    // effectively final locals. A tap plays the full video URL in
                    // PictureSelector's external player.
                    friendHolder.setOnClickListener(R.id.img_play, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PictureSelector.create(getActivity())
                                    .themeStyle(R.style.picture_default_style)
                                    .externalPictureVideo("http://media.example/" + finalPath);
                        }
                    });
                } else if (!TextUtils.isEmpty(friendsBean.imgs)) {
                    imgShow.setVisibility(View.GONE);
                    recyclerView1.setVisibility(View.VISIBLE);
                    videoShow.setVisibility(View.GONE);

                    MyGridItemDecoration myGridItemDecoration = new MyGridItemDecoration.Builder(getContext())
                            .setHorizontalSpan(20f)
                            .setVerticalSpan(20f)
                            .setColorResource(R.color.white)
                            .setShowLastLine(false)
                            .build();
                    // Three-column grid; the layout manager is replaced on every bind.
                    recyclerView1.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    // Decorations from an earlier bind are removed first, so a recycled holder
                    // keeps a single item spacing.
                    while (recyclerView1.getItemDecorationCount() > 0) {
                        recyclerView1.removeItemDecorationAt(0);
                    }
                    recyclerView1.addItemDecoration(myGridItemDecoration);
                    // Each grid cell loads its entry without the query part and opens the preview
                    // at that entry's index.
                    CaseSharingFragment.this.baseAdapter = new BaseAdapter<String>(R.layout.rcy_friends_item, asList, recyclerView1, false) {
                        @Override
                        public void bind(ViewHolder holder, String s) {
                            ImageView imgShow = holder.getView(R.id.imgShow);
                            GlideLoader.setImage(getContext(),
                                    "http://media.example/" + (s.contains("?") ? s.split("\\?")[0] : s), imgShow);
                            imgShow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // indexOf returns the first match, so if an entry is
                                    // duplicated, tapping any copy opens the preview at the first
                                    // one.
                                    int i = asList.indexOf(s);
                                    showImgPicture(i, asList);
                                }
                            });
                        }
                    };
                }
            }
        };

    }

    @Override
    protected void initData() {
        // The first load always asks for page 1 with the current filter.
        getNetData();
    }

    /**
     * Asks for the page after mPage.
     */
    public void onLoadMore() {
        getLoadData();
    }

    /**
     * Reloads from page 1, which replaces the feed when the reply arrives.
     */
    public void onRefresh() {
        getNetData();
    }

    //下拉刷新（第1页数据）
    private void getNetData() {
        // Resetting to page 1 makes onSuccess replace the adapter data instead of appending.
        mPage = 1;
        QRequest.momentsList(Utils.getUToken(getContext()), mPage, gzInt, zhuanquid, callback);
    }

    //上拉加载更多(下一页数据)
    private void getLoadData() {
        // The page is increased before the request and rolled back on failure, so a failed
        // load-more asks for that page again next time.
        mPage++;
        QRequest.momentsList(Utils.getUToken(getContext()), mPage, gzInt, zhuanquid, callback);
    }

    @Override
    public void onSuccess(String result, int flag) throws JSONException {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
        switch (flag) {
            case 1917://获取朋友圈列表
                JSONObject jsonObject = new JSONObject(result);
                // The posts are read from the "list" field of the JSON reply and parsed into
                // FriendsBean items.
                String listStr = jsonObject.opt("list").toString();
                list = getGson().fromJson(listStr, new TypeToken<List<FriendsBean>>() {
                }.getType());
                // Page 1 always replaces the data, even with an empty result, which clears the
                // feed. Later pages append only when non-empty, and an empty later page leaves
                // mPage advanced.
                if (mPage == 1 && list.size() >= 0) {
                    mAdapter.setNewData(list);
                } else {
                    if (list.size() > 0) {
                        mAdapter.addData(list);
                    }
                }
                break;
            case 1693://点赞
                com.pelvevik.juxiangyuan.util.T.showShort(getContext(), "点赞成功");
                break;
            case 1696://取消点赞
                com.pelvevik.juxiangyuan.util.T.showShort(getContext(), "取消点赞");
                break;
            case 1695:
                // The new comment is built from the returned text and id, the current user's name
                // and id, and the target saved when the comment dialog was opened.
                FriendsBean.CommoneBean commoneBean = new Gson().fromJson(result, FriendsBean.CommoneBean.class);
                if (rcyCurrentDiscuss.getVisibility() == View.GONE) {
                    rcyCurrentDiscuss.setVisibility(View.VISIBLE);
                }
                User userInfo = YiApplication.getApplication().getUserInfo();
                FriendsBean.CommoneBean commoneBean1 = new FriendsBean.CommoneBean();
                commoneBean1.nickName = userInfo.getNickName();
                commoneBean1.commentContext = commoneBean.commentContext;
                commoneBean1.commentUserId = userInfo.getId();
                commoneBean1.commentObjectId = currentId;
                commoneBean1.commentId = commoneBean.id;
                commoneBean1.parentNickName = currentParentNickName;
                List<FriendsBean.CommoneBean> commoneBeans = new ArrayList<>();
                commoneBeans.add(commoneBean1);
                // Appends to the adapter saved in currentAdapter, so the comment appears under the
                // post the user last chose.
                currentAdapter.addData(commoneBeans);
                if (currentAdapter.getData().size() == 0) {
                    rcyCurrentDiscuss.setVisibility(View.GONE);
                } else {
                    if (rcyCurrentDiscuss.getVisibility() == View.GONE) {
                        rcyCurrentDiscuss.setVisibility(View.VISIBLE);
                    }
                }
                // The send dialog is closed only after the reply for the new comment arrives.
                if (popupSendDialog != null) {
                    popupSendDialog.dismiss();
                }
                break;
            case 1702:
                // Removes the entry at currentPosition from currentAdapter; both were set when the
                // comment was tapped. If the list is then empty, the comment view is hidden.
                currentAdapter.remove(currentPosition);
                currentAdapter.notifyDataSetChanged();
                if (currentAdapter.getData().size() == 0) {
                    rcyCurrentDiscuss.setVisibility(View.GONE);
                } else {
                    if (rcyCurrentDiscuss.getVisibility() == View.GONE) {
                        rcyCurrentDiscuss.setVisibility(View.VISIBLE);
                    }
                }
                com.pelvevik.juxiangyuan.util.T.showShort(getContext(), "删除成功");
                break;
            case 1166:
                // A missing title or content falls back to a fixed text before the share dialog is
                // built.
                shareBean = getGson().fromJson(result, ShareBean.class);
                if (TextUtils.isEmpty(shareBean.getTitle())) {
                    shareBean.title = "医知学";
                }
                if (TextUtils.isEmpty(shareBean.getContent())) {
                    shareBean.content = "医知学";
                }
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                });
                // Any open popup, share or delete, is dismissed and replaced, because both kinds
                // use popupDialog.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(getActivity(), dialog);
                popupDialog.show();
                break;
        }
    }

    @Override
    public void onFailure(String error_msg, String result, int flag) throws JSONException {
        // Only a failed list request rolls the page back, and only above page 1, so mPage never
        // drops below 1.
        if (flag == 1917 && mPage > 1) mPage--;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
        // Shows the message that came with the failure.
        com.pelvevik.juxiangyuan.util.T.showShort(getContext(), error_msg);
    }

    @Override
    public void onNetError(int flag) {
        // Same page rollback as onFailure; a network error shows no message.
        if (flag == 1917 && mPage > 1) mPage--;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @OnClick({R.id.all_tv, R.id.tv_guanzhu})
    public void onViewClicked(View view) {

        // In both cases chooseTv sets gzInt before getNetData, so the request already carries the
        // new filter and starts again at page 1.
        int id = view.getId();
        switch (id) {
            case R.id.all_tv:
                chooseTv(0);
                getNetData();
                break;
            case R.id.tv_guanzhu:
                chooseTv(1);
                getNetData();
                break;
        }
    }

    /**
     * 设置切换状态
     *
     * @param int_state
     */
    private void chooseTv(int int_state) {
        // State 0 selects the first tab with an empty filter. Any other value selects the second
        // tab with filter "1" and swaps the label sizes and colors.
        if (int_state == 0) {
            gzInt = "";
            allView.setVisibility(View.VISIBLE);
            viewGuanzhu.setVisibility(View.GONE);
            allTv.setTextSize(18);
            tvGuanzhu.setTextSize(14);
            allTv.setTextColor(getResources().getColor(R.color.color_29));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_9));
        } else {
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
     * Shows the like bar only when the name list is non-empty and writes the names into
     * tv_zan_name. The divider is shown only when the comment list is already visible and names
     * exist.
     */
    public void setShow(ViewHolder holder, StringBuffer zanSb) {
        LinearLayout llZan = holder.getView(R.id.ll_zan);
        boolean zhanEmpty = TextUtils.isEmpty(zanSb.toString());
        llZan.setVisibility(zhanEmpty ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_zan_name, zanSb.toString());
        RecyclerView mRcyDiscuss = holder.getView(R.id.rcy_discuss);
        holder.getView(R.id.discuss_line).setVisibility((mRcyDiscuss.getVisibility() == View.VISIBLE && !zhanEmpty) ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the comment list when show is true. The divider depends on the names already in
     * tv_zan_name, so setShow must run first for the divider to match the current post.
     */
    public void setDiscussShow(ViewHolder holder, boolean show) {
        RecyclerView mRcyDiscuss = holder.getView(R.id.rcy_discuss);
        mRcyDiscuss.setVisibility(show ? View.VISIBLE : View.GONE);
        TextView tvZanName = holder.getView(R.id.tv_zan_name);
        holder.getView(R.id.discuss_line).setVisibility(
                (!TextUtils.isEmpty(tvZanName.getText().toString()) && show) ? View.VISIBLE : View.GONE);
    }

    /**
     * Hands the content to MyTextView with a callback. The toggle is shown on onExpand and
     * onCollapse and hidden on onLoss.
     */
    public void setTextMoreShow(MyTextView text, TextView show, String content) {
        text.setText(content, false, new MyTextView.Callback() {
            @Override
            public void onExpand() {
                show.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCollapse() {
                show.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoss() {
                show.setVisibility(View.GONE);
            }
        });
        show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares against the current label. "展示" switches to "收起" and calls
                // setChanged(true); any other label switches back to "展示" and calls
                // setChanged(false).
                if (show.getText().equals("展示")) {
                    show.setText("收起");
                    text.setChanged(true);
                } else {
                    show.setText("展示");
                    text.setChanged(false);
                }
            }
        });

    }


    private void showBottomSendDialog(String nickName) {
    }

    /**
     * true sends the like request and false the unlike request; onSuccess shows the matching
     * toast.
     */
    public void clickZan(String id, boolean isZan) {
        if (isZan) {
            QRequest.clickZan(Utils.getUToken(getContext()), id, callback);
        } else {
            QRequest.cancleClickZan(Utils.getUToken(getContext()), id, callback);
        }
    }

    /**
     * position is an index into asList. Each entry becomes a full URL without its query part
     * before the external preview opens.
     */
    public void showImgPicture(int position, List<String> asList) {
        listLocalMedia.clear();
        for (int i = 0; i < asList.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("http://media.example/" +
                    (asList.get(i).contains("?") ? asList.get(i).split("\\?")[0] : asList.get(i)));
            listLocalMedia.add(localMedia);
        }
        PictureSelector
                .create(getActivity())
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, listLocalMedia);
    }

    /**
     * Opens the delete-comment dialog; its delete and cancel buttons are handled in onClick.
     */
    public void showBottomDialog() {
        dialogBottom = getLayoutInflater().inflate(R.layout.dialog_bottom_friends_del, null);
        TextView tvDel = dialogBottom.findViewById(R.id.tv_del);
        TextView tvCancel = dialogBottom.findViewById(R.id.tv_close);
        tvDel.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialogB(getContext(), dialogBottom);
        popupDialog.show();
    }

    /**
     * id is the post id and msgId is the comment id, both taken from the current* fields in
     * onClick.
     */
    public void delDiscuss(String id, String msgId) {
        QRequest.delDiscuss(id, msgId, Utils.getUToken(getContext()), callback);
    }

    @Override
    public void onClick(View v) {
        // Both share buttons use the shareBean from the last share reply and then close the popup.
        switch (v.getId()) {
            case R.id.share_wechat:
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.tv_del:
                // Deletion needs both the post id and the comment id of the tapped comment. If
                // either is empty, only a message is shown and the dialog stays open.
                if (TextUtils.isEmpty(currentId) || TextUtils.isEmpty(currentDiscussId)) {
                    com.pelvevik.juxiangyuan.util.T.showShort(getContext(), "该评论有误");
                } else {
                    delDiscuss(currentId, currentDiscussId);
                    if (popupDialog != null) {
                        popupDialog.dismiss();
                    }
                }
                break;
            case R.id.tv_close:
                popupDialog.dismiss();
                break;
        }
    }

    /**
     * Receives every String posted on EventBus, on the main thread. Each message resets mPage to
     * 1, but only "1" reloads the feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String message) {
        Log.e("CaseSharing", "2222222");
        mPage = 1;
        if (message.equals("1")) {
            getNetData();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters so EventBus stops delivering messages to a destroyed fragment.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
