/*
 * Shows one discussion post with its author, text, media and a paged list of comments, and lets
 * the user praise, comment, reply, share or delete it. initView reads the post id and praise state
 * from the launching Intent, wires the click listeners and builds the comment adapter; initData
 * then requests the post detail and the first comment page. Requests are given the inherited
 * callback, and onSuccess branches on the what code to render the post, fill or append comments,
 * reload after a new comment or toggle praise. The fields pageIndex, position, bean, popupDialog
 * and shareBean carry state from a request or click to the response that needs it.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.coorchice.library.SuperTextView;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.BaseRecycleAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CommentBean;
import com.pelvevik.juxiangyuan.bean.DiscussionBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.decoration.MyGridItemDecoration;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.EmojiKeyboard;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the header, praise, delete and share-sheet buttons, and as
 * the pull-to-refresh and load-more listener of the SmartRefreshLayout.
 */
public class DiscussDetailsActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.btn_title_left)
    RelativeLayout btnTitleLeft;
    @BindView(R.id.btn_title_right)
    RelativeLayout btnTitleRight;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.cv_head)
    RoundedImageView cvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.imgShow)
    ImageView imgShow;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.stv_address)
    SuperTextView stvAddress;
    @BindView(R.id.ll_tv)
    LinearLayout layoutAll;
    @BindView(R.id.recyclerView)
    RecyclerView ImgRecyclerView;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_give_praise_num)
    TextView tvGivePraiseNum;
    @BindView(R.id.img_give_praise)
    ImageView imgGivePraise;
    @BindView(R.id.layout_give_praise)
    LinearLayout layoutGivePraise;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.comment_recyclerView)
    MyRecyclerView commentRecyclerView;
    @BindView(R.id.ll_oney_one)
    LinearLayout llOneyOne;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_leave_message)
    LinearLayout layoutLeaveMessage;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_img_show)
    LinearLayout llImgShow;

    private LinearLayoutManager layoutManager;
    /**
     * Post id taken from the Intent extra "id"; it is sent with every post-level request and with
     * each comment-list page.
     */
    private String objectId = "";
    private List<CommentBean> commentBeanMore;
    /**
     * Adapter index of the comment whose praise or comment button was tapped last; the
     * comment-praise response reads it to know which row to update.
     */
    private int position;
    private List<LocalMedia> listLocalMedia;    //图片集合
    /**
     * Praise state from the Intent; "0" shows the gray icon and anything else the blue one, and it
     * is flipped locally on each post-praise response.
     */
    private String isPrise;
    private String goodNum;
    private String commentNum;
    /**
     * Post detail parsed from the detail response; clicks on the avatar or name and the
     * post-praise toggle read it.
     */
    private DiscussionBean bean;

    /**
     * Inflated content of the current popup, reused for both the comment input and the share
     * sheet.
     */
    private View dialog;
    /**
     * At most one popup is kept: every path that shows one dismisses and drops the previous one
     * first.
     */
    private PopupDialogB popupDialog;

    /**
     * One-based comment page number; page 1 replaces the list and higher pages append to it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private BaseAdapter<CommentBean> mAdapter;
    private List<CommentBean> commentBean;

    private EmojiKeyboard emojiKeyboard;
    private BaseRecycleAdapter<String> emotionAdapter;
    /**
     * Filled by the share response and read by the two share buttons in onClick.
     */
    private ShareBean shareBean;
    private TextView share_wechat;
    private TextView share_wechatmoments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss_details);
    }

    @Override
    protected void initView() {
        tvMainTitle.setText("讨论详情");
        listLocalMedia = new ArrayList<>();
        // getStringExtra returns null for an absent extra, so all four values depend on the caller
        // supplying them as Strings.
        objectId = getIntent().getStringExtra("id");
        isPrise = getIntent().getStringExtra("isPrise");
        goodNum = getIntent().getStringExtra("goodNum");
        commentNum = getIntent().getStringExtra("commentNum");

        // These method references all route to onClick below, which switches on the view id.
        cvHead.setOnClickListener(this::onClick);
        tvName.setOnClickListener(this::onClick);
        layoutLeaveMessage.setOnClickListener(this::onClick);
        layoutGivePraise.setOnClickListener(this::onClick);
        tvDelete.setOnClickListener(this::onClick);
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);

        emojiKeyboard = new EmojiKeyboard();
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentRecyclerView.setLayoutManager(layoutManager);

        // An empty id sends a new comment on the post through setComment with objectId; any other
        // id sends setCommentAppend against that id.
        emojiKeyboard.setOnSendCommentListener(new EmojiKeyboard.OnSendCommentListener() {
            @Override
            public void sendComment(String text, String getId, String getNickName) {
                if (TextUtils.equals(getId, "")) {
                    QRequest.setComment(Utils.getUToken(DiscussDetailsActivity.this), objectId,
                            "3", text, callback);
                } else {
                    QRequest.setCommentAppend(Utils.getUToken(DiscussDetailsActivity.this), getId,
                            text, callback);
                }
            }
        });

        // The outer adapter starts with no data and is bound to commentRecyclerView; loadComment
        // fills it page by page.
        mAdapter = new BaseAdapter<CommentBean>(R.layout.item_discuss_details, null, commentRecyclerView, true) {
            @Override
            public void bind(ViewHolder holder, CommentBean data) {
                GlideLoader.setPortrait(mContext, "http://images.example/" + data.getCommentor().getHeadImg(),
                        holder.getView(R.id.cv_head));
                // Each row shows the commenter, time, text and counts; the praise icon is gray
                // when praiseUser is "0" and blue otherwise.
                holder.setText(R.id.tv_comment_name, data.getCommentor().getNickName())
                        .setText(R.id.tv_comment_time, data.getCreateTime())
                        .setText(R.id.tv_comment_content, data.getCommentContext())
                        .setText(R.id.tv_comment_num, data.getCommentCount())
                        .setText(R.id.tv_praise_num, data.getPraiseCount());
                ((ImageView) holder.getView(R.id.img_praise)).setBackgroundResource(data.getPraiseUser().equals("0")
                        ? R.mipmap.icon_praise_gary : R.mipmap.praise_blue);

                // Every bind builds a fresh layout manager and reply adapter for the nested list,
                // which is hidden when the comment's count is "0".
                MyRecyclerView recyclerView = holder.getView(R.id.rcy_discuss);
                LinearLayoutManager manager = new LinearLayoutManager
                        (DiscussDetailsActivity.this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);
                if (TextUtils.equals(data.commentCount, "0")) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // the adapter attaches itself to the given RecyclerView
                BaseAdapter<CommentBean> adapter = new BaseAdapter<CommentBean>(R.layout.rcy_friends_discuss,
                        data.getParentAppend().getCommentAppends(),
                        recyclerView, false) {
                    @Override
                    public void bind(ViewHolder holder1, CommentBean data1) {
                        holder1.setGone(R.id.tv_publish_address, true);
                        // A reply whose parent append has an empty id is labelled "X:", otherwise
                        // "X回复Y:", where X is the reply's author and Y the author it answers.
                        holder1.setText(R.id.tv_publish_address,
                                TextUtils.isEmpty(data1.getParentAppend().getId())
                                        ? data1.getCommentor().getNickName() + ":"
                                        : data1.getCommentor().getNickName() + "回复"
                                        + data1.getParentAppend().getCommentor().getNickName() + ":");
                        holder1.setText(R.id.tv_publish_date, data1.getCommentContext());
                        // Tapping the author label opens FriendsDataActivity with the author's id
                        // under the key "type".
                        holder1.setOnClickListener(R.id.tv_publish_address, view -> {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", data1.getCommentor().getId());
                            Intent intent = new Intent(mContext,
                                    FriendsDataActivity.class);
                            intent.putExtras(bundle);
                            mContext.startActivity(intent);
                        });
                        // Tapping the reply text opens the input popup aimed at this reply, with
                        // its author's name as the hint.
                        holder1.setOnClickListener(R.id.tv_publish_date, view -> {
                            showBottomDialog(data1.getCommentor().getNickName(), data1.getId());
                        });
                    }

                };
                // Registers the praise and comment layouts for child clicks; the listener set on
                // mAdapter below handles them.
                holder.addOnClickListener(R.id.layout_praise)
                        .addOnClickListener(R.id.layout_comment);

            }
        };

        // The position is stored before any request goes out, so the later comment-praise response
        // updates the row that was tapped.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            this.position = position;
            CommentBean data2 = (CommentBean) adapter.getData().get(position);
            switch (id) {
                case R.id.layout_comment:
                    showBottomDialog(data2.getCommentor().getNickName(), data2.getId());
                    break;
                case R.id.layout_praise:
                    QRequest.setPraise(Utils.getUToken(DiscussDetailsActivity.this), data2.getId(), callback);
                    break;
            }
        });

    }

    @Override
    protected void initData() {
        // The two requests are independent: the detail fills the header and media, and the list
        // fills page pageIndex of the comments.
        QRequest.talkInfo(Utils.getUToken(this), objectId, callback);
        QRequest.setCommentList(Utils.getUToken(this), objectId, "3", pageIndex + "", pageSize + "", callback);
    }

    /**
     * Page 1 replaces the adapter data, so a refresh or a reload after posting shows the list from
     * the start; later pages are appended.
     */
    private void loadComment(List<CommentBean> list) {
        if (pageIndex == 1) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    /**
     * Fills the header from the parsed post; the delete button is visible only when the post's
     * user id equals the logged-in user's id.
     */
    private void loadData(DiscussionBean bean) {

        if (TextUtils.equals(bean.getUserId(), YiApplication.app.getUserInfo().getId())) {
            tvDelete.setVisibility(View.VISIBLE);
        } else {
            tvDelete.setVisibility(View.GONE);
        }
        GlideLoader.setPortrait(this, "http://images.example/" + bean.getHeadImg(), cvHead);
        tvName.setText(bean.getNickName());
        tvTitle.setText(bean.getTitle());
        tvContent.setText(bean.getContent());
        tvGivePraiseNum.setText(bean.getGoodNum());

        // All three media containers are hidden first; the branches below then show at most one of
        // them.
        llImgShow.setVisibility(View.GONE);
        ImgRecyclerView.setVisibility(View.GONE);
        rlVideo.setVisibility(View.GONE);

        // The praise icon and comment count come from the Intent values, not from the parsed bean.
        imgGivePraise.setBackgroundResource(isPrise.equals("0") ? R.mipmap.icon_praise_gary : R.mipmap.praise_blue);
        tvCommentNum.setText("全部评论（" + commentNum + ")");

        // Image paths are comma-separated; "a.jpg,b.jpg" gives two entries, and a string with no
        // comma gives a single entry.
        List<String> objects = Arrays.asList(bean.getImgs().split(","));
        // Branch order decides the layout: a single image (non-empty, no comma) wins, then a
        // video, then the multi-image grid.
        if (!TextUtils.isEmpty(bean.getImgs()) && !bean.getImgs().contains(",")) {
            llImgShow.setVisibility(View.VISIBLE);
            ImgRecyclerView.setVisibility(View.GONE);
            rlVideo.setVisibility(View.GONE);

            // a single image may carry its size as "path?WIDTHxHEIGHT"
            if (objects.get(0).contains("?")) {
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) imgShow.getLayoutParams();
                if (!objects.isEmpty()) {
                    if (objects.size() > 0) {
                        // For "p.jpg?800x600" the split yields "p.jpg" and "800x600", so w is
                        // "800" and h is "600"; both must be decimal integers for Integer.valueOf.
                        String[] split = objects.get(0).split("\\?");
                        if (split.length >= 2) {
                            String code = split[1];
                            String w = code.split("x")[0];
                            String h = code.split("x")[1];
                            // getProportion is given the pixel size of 170dp, and its result
                            // decides which side is fixed: 3 or 4 set the width to 170dp, 1 sets
                            // the width to 110dp, and 0 or 2 set the height to 170dp.
                            int proportion = CommonUtil.getProportion(this,
                                    Integer.valueOf(w),
                                    Integer.valueOf(h),
                                    CommonUtil.dip2px(this, 170f));
                            switch (proportion) {
                                case 4:
                                    layoutParams.width = CommonUtil.dip2px(this, 170f);
                                    break;
                                case 3:
                                    layoutParams.width = CommonUtil.dip2px(this, 170f);
                                    break;
                                case 2:
                                    layoutParams.height = CommonUtil.dip2px(this, 170f);
                                    break;
                                case 1:
                                    layoutParams.width = CommonUtil.dip2px(this, 110f);
                                    break;
                                case 0:
                                    layoutParams.height = CommonUtil.dip2px(this, 170f);
                                    break;
                            }
                            // The size suffix is dropped from the path before loading, so only
                            // "p.jpg" is requested.
                            imgShow.setLayoutParams(layoutParams);
                            GlideLoader.setImage3(this, "http://images.example/" + objects.get(0).split("\\?")[0],
                                    imgShow);
                        }
                    }
                }
            } else {
                // Without a size suffix, the path is loaded as is and the existing layout size is
                // kept.
                GlideLoader.setImage3(this, "http://images.example/" + objects.get(0), imgShow);
            }
            // Tapping the single image opens the full-screen preview at index 0.
            imgShow.setOnClickListener(view ->
                    showImgPicture(0, objects)
            );
        } else if (!TextUtils.isEmpty(bean.getVideo())) {
            llImgShow.setVisibility(View.GONE);
            ImgRecyclerView.setVisibility(View.GONE);
            rlVideo.setVisibility(View.VISIBLE);
            // Everything after the first "?" is cut off, so "v.mp4?x" becomes "v.mp4".
            String img = bean.getVideo().contains("?") ?
                    bean.getVideo().split("\\?")[0] : bean.getVideo();

            // The query string asks the image host for a snapshot frame of the video as a PNG,
            // which serves as the thumbnail.
            GlideLoader.setImage(this,
                    "http://images.example/" + img + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", imgPlay);
            // Tapping the thumbnail plays the full video in PictureSelector's external player.
            imgPlay.setOnClickListener(view -> {
                PictureSelector.create(this)
                        .themeStyle(R.style.picture_default_style)
                        .externalPictureVideo("http://images.example/" + img);
            });
        } else if (!TextUtils.isEmpty(bean.getImgs())) {
            llImgShow.setVisibility(View.GONE);
            ImgRecyclerView.setVisibility(View.VISIBLE);
            rlVideo.setVisibility(View.GONE);

            // Multiple images are laid out in a three-column grid with white spacing of 20 between
            // cells, both across and down.
            MyGridItemDecoration spaceItemDecoration = new MyGridItemDecoration.Builder(this)
                    .setHorizontalSpan(20f)
                    .setVerticalSpan(20f)
                    .setColorResource(R.color.white)
                    .setShowLastLine(false)
                    .build();
            ImgRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            ImgRecyclerView.addItemDecoration(spaceItemDecoration);

            // Like the reply adapter, this adapter is given the RecyclerView when it is built and
            // is not kept in a field.
            BaseAdapter<String> fImgAdapter = new BaseAdapter<String>(R.layout.rcy_friends_item,
                    objects, ImgRecyclerView, false) {
                @Override
                public void bind(ViewHolder holder, String instance) {
                    ImageView img = holder.getView(R.id.imgShow);
                    String url = instance.contains("?") ? instance.split("\\?")[0] : instance;
                    GlideLoader.setImage(DiscussDetailsActivity.this, "http://images.example/" + url, img);
                    holder.getView(R.id.imgShow).setOnClickListener(view -> {
                        // indexOf returns the first matching entry, so if the same path appears
                        // twice, both cells open the preview at the first one.
                        int indexOf = objects.indexOf(instance);
                        showImgPicture(indexOf, objects);
                    });
                }
            };
        }
    }

    /**
     * Rebuilds listLocalMedia from every path on each call, with size suffixes stripped, so the
     * preview can swipe through all images starting at indexOf.
     */
    public void showImgPicture(int indexOf, List<String> objects) {
        listLocalMedia.clear();
        for (int i = 0; i < objects.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath("http://images.example/" + (objects.get(i).contains("?") ?
                    objects.get(i).split("\\?")[0] : objects.get(i)));
            listLocalMedia.add(localMedia);
        }
        PictureSelector.create(DiscussDetailsActivity.this)
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(indexOf, listLocalMedia);
    }

    @Override
    public void onSuccess(String succeedHint, int what) throws JSONException {
        // Both the refresh and load-more indicators are stopped after 500 ms on every successful
        // response, whichever request it answers.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh(500);
            smartRefreshLayout.finishLoadMore(500);
        }
        // The body is parsed as a JSON object first; a body that is not an object throws
        // JSONException before any branch runs.
        JSONObject jsonObject = new JSONObject(succeedHint);
        switch (what) {
            case 1916:      //讨论详情
                bean = getGson().fromJson(succeedHint, new TypeToken<DiscussionBean>() {
                }.getType());
                loadData(bean);
                break;
            case 1131:      //讨论评论列表
                // The comment list sits under the "list" key of the response; the parsed page goes
                // to loadComment, which replaces or appends by pageIndex.
                String listJson = jsonObject.optString("list");
                commentBean = getGson().fromJson(listJson, new TypeToken<List<CommentBean>>() {
                }.getType());
                loadComment(commentBean);
                break;
            case 1132:      //添加评论
            // Both codes close the input popup and reload page 1, so the new comment or reply
            // shows in the list.
            case 1170:
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                pageIndex = 1;
                QRequest.setCommentList(Utils.getUToken(this), objectId, "3", pageIndex + "", pageSize + "",
                        callback);
                break;
            case 1928:      //点赞取消点赞
                // The count is derived from the parsed goodNum: with goodNum "5", praising shows 6
                // and un-praising shows 4.
                if (TextUtils.equals(isPrise, "0")) {
                    isPrise = "1";
                    tvGivePraiseNum.setText("" + (Integer.parseInt(bean.getGoodNum()) + 1));
                    imgGivePraise.setImageResource(R.mipmap.praise_blue);
                } else {
                    isPrise = "0";
                    tvGivePraiseNum.setText("" + (Integer.parseInt(bean.getGoodNum()) - 1));
                    imgGivePraise.setImageResource(R.mipmap.icon_praise_gary);
                }
                break;
            case 1936:      //删除说说
                com.pelvevik.juxiangyuan.util.T.showShort(this, "删除成功");
                // Posts the sticky event string "1" on EventBus before closing the screen.
                EventBus.getDefault().postSticky("1");
                finish();
                break;
            case 1171:      //评论点赞
                // Flips praiseUser between "1" and "0" and moves the count by one, so "3" becomes
                // "4" on praise; notifyItemChanged then rebinds only that row.
                CommentBean praised = mAdapter.getData().get(position);
                if (praised.getPraiseUser().equals("1")) {
                    praised.setPraiseUser("0");
                    praised.setPraiseCount(
                            "" + (Integer.parseInt(praised.getPraiseCount()) - 1));
                } else {
                    praised.setPraiseUser("1");
                    praised.setPraiseCount(
                            "" + (Integer.parseInt(praised.getPraiseCount()) + 1));
                }
                mAdapter.notifyItemChanged(position);
                break;
            case 1166:      //分享
                shareBean = getGson().
                        fromJson(succeedHint, ShareBean.class);
                // An empty title or content is replaced by the fixed default string before the
                // share sheet is built.
                if (TextUtils.isEmpty(shareBean.getTitle())) {
                    shareBean.title = "医知学";
                }
                if (TextUtils.isEmpty(shareBean.getContent())) {
                    shareBean.content = "医知学";
                }
                // Both share buttons route to onClick; cancel only dismisses the popup, and any
                // popup already open is closed before the new one is shown.
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                });
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(DiscussDetailsActivity.this, dialog);
                popupDialog.show();
                break;
        }
    }

    @Override
    public void onFailure(String error, String extra, int what) throws JSONException {
        // Only a failed comment-list load past page 1 rolls back; page 3 failing returns pageIndex
        // to 2, and page 1 never drops to 0.
        if (what == 1131 && pageIndex > 1) pageIndex--;
        showError(error);
    }

    @Override
    public void onNetError(int what) {
        // The same rollback as onFailure, applied when the request fails at the network level.
        if (what == 1131 && pageIndex > 1) pageIndex--;
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true) //使用该属性必须指定状态栏的颜色
                .statusBarColor(R.color.color_white)   //状态栏颜色
                .statusBarDarkFont(true)    //状态栏字体是深色
                .navigationBarColor(R.color.black)  //导航栏颜色
                .init();
    }

    /**
     * Called with empty strings by the leave-message button, and with a comment's author and id
     * from the list; a fresh input view is inflated each time.
     */
    private void showBottomDialog(String hintText, String parentId) {
        dialog = getLayoutInflater().inflate(R.layout.item_popup_comment, null);
        emojiKeyboard.setContent(this, dialog, emotionAdapter, hintText, parentId, "");
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialogB(mContext, dialog);
        popupDialog.show();
    }

    /**
     * ButterKnife binds the title-bar buttons: left closes the screen, and right asks for share
     * data, which opens the share sheet when the response arrives.
     */
    @OnClick({R.id.btn_title_left, R.id.btn_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_left:
                finish();
                break;
            case R.id.btn_title_right:
                QRequest.share(Utils.getUToken(this), "19",
                        objectId, callback);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The avatar and name open the author's profile using the parsed bean's user id under the
        // key "type".
        switch (view.getId()) {
            case R.id.cv_head:
            case R.id.tv_name:
                Bundle bundle = new Bundle();
                bundle.putString("type", bean.getUserId());
                startActivity(FriendsDataActivity.class, bundle);
                break;
            case R.id.layout_leave_message:
                showBottomDialog("", "");
                break;
            case R.id.layout_give_praise:
                // Only sends the request; the icon and count change when the response arrives in
                // onSuccess.
                QRequest.dianzanDetail(Utils.getUToken(this), objectId, callback);
                break;
            case R.id.share_wechat:
                // Passes the platform name and the stored shareBean to the inherited
                // downloadimage, then closes the share sheet.
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.tv_delete:
                // Sends the delete request; on success onSuccess shows a message, posts the event
                // and finishes.
                QRequest.deleteTalk(Utils.getUToken(this), objectId, callback);
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The index is advanced before the request and is rolled back if the request fails, so
        // the failed page is asked for again on the next load.
        pageIndex++;
        QRequest.setCommentList(Utils.getUToken(this), objectId, "3", pageIndex + "", pageSize + "",
                callback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to page 1 makes loadComment replace the list instead of appending.
        pageIndex = 1;
        QRequest.setCommentList(Utils.getUToken(this), objectId, "3", pageIndex + "", pageSize + "",
                callback);
    }
}
