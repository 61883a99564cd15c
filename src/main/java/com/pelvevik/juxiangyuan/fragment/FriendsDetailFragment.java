/*
 * Shows one post in a list of one row, with its text, media, like names and nested comments, and
 * lets the user like, comment, reply, delete and share. The post is loaded by getNetData and comes
 * back in onSuccess. bind then builds the row and creates a new comment adapter for the row on
 * every call. Click handlers record the target of the next action in the current* fields. Later,
 * addDiscussContent, onSuccess and the delete sheet's onClick read those fields. So a click must
 * set them before the host's input box submits text or before a reply to that action arrives. Each
 * reply is handled in onSuccess by its request code. A reply can append or remove a comment,
 * replace the post, open the share sheet or close the screen.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.friends.FriendsDetailsActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.ActionItem;
import com.pelvevik.juxiangyuan.bean.CircleItem;
import com.pelvevik.juxiangyuan.bean.EventFriends;
import com.pelvevik.juxiangyuan.bean.FriendsBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.decoration.MyGridItemDecoration;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.SpanStringUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyTextView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;
import com.pelvevik.juxiangyuan.view.SnsPopupWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * Also acts as the click listener for the share sheet and delete sheet buttons, which are routed
 * through onClick by view id.
 */
public class FriendsDetailFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Post id. It comes either from the constructor or, after the system rebuilds the page, from
     * the arguments bundle. It is sent with the detail, delete and share requests.
     */
    private String id;
    /**
     * Page counter. onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int mPage = 1;
    /**
     * Holds at most one post. The detail reply clears it and adds one parsed bean before it is
     * handed to mAdapter.
     */
    private List<FriendsBean> friendsBeans;
    /**
     * Each bind of a post row appends the comment adapter it creates, so the list grows by one on
     * every rebind.
     */
    private List<BaseAdapter> mListAdapter;
    LinearLayoutManager myllManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Outer adapter. Each post row is drawn by its bind method.
     */
    private BaseAdapter<FriendsBean> mAdapter;
    /**
     * Grid adapter of the most recently bound multi-image post. Each bind of such a post replaces
     * it, and the image click handler reads it to find the tapped index.
     */
    private BaseAdapter<String> baseAdapter;
    /**
     * Rebuilt by initSnsPopWindow each time the action popup is opened.
     */
    public SnsPopupWindow snsPopupWindow;
    /**
     * Comment adapter that the next new comment or comment deletion applies to. Click handlers set
     * it, and onSuccess reads it when the reply arrives.
     */
    private BaseAdapter currentAdapter;
    /**
     * currentId is the post the comment belongs to and currentDiscussId is the comment to delete.
     * currentOtherId is the user being replied to, and it is empty for a top-level comment.
     */
    private String currentDiscussId, currentOtherId, currentId;
    /**
     * Snapshot taken in initView. Most click handlers fetch a fresh user instead.
     */
    private User user;

    /**
     * dialog is the inflated share sheet and dialogBottom the delete sheet. Both are shown inside
     * popupDialog.
     */
    private View dialog, dialogBottom;
    private TextView share_wechat, share_wechatmoments;
    private RxPermissions rxPermissions;

    /**
     * Filled by the share reply in onSuccess and read when a share target is tapped in onClick.
     */
    private ShareBean shareBean;
    /**
     * Only one sheet exists at a time. Both show paths dismiss and drop the previous one before
     * creating a new one.
     */
    private PopupDialogB popupDialog;

    /**
     * Decides what the delete button removes. It is true when the sheet was opened from the post's
     * own delete button, so the whole post is deleted. It is false when the sheet was opened from
     * a comment, so only that comment is deleted.
     */
    private boolean isDync = false;
    /**
     * Index within currentAdapter of the comment that is removed when the deletion reply arrives.
     */
    private int currentPosition;
    /**
     * Comment list of the row being acted on. It is shown or hidden after a comment is added or
     * removed.
     */
    private RecyclerView rcyCurrentDiscuss;

    /**
     * Nickname of the comment being replied to. It is copied into the new comment's parentNickName
     * and is empty for a top-level comment.
     */
    private String currentParentNickName;
    /**
     * Host activity. It supplies the refresh layout, whose animations each reply stops, and the
     * text input box shown by updateEditTextBodyVisible.
     */
    public FriendsDetailsActivity friendsFragment;

    /**
     * Stores the host and post id. The id is also put into the arguments so initView can recover
     * it when the page is rebuilt through the no-argument constructor.
     */
    public FriendsDetailFragment(FriendsDetailsActivity friendsFragment, String id) {
        this.friendsFragment = friendsFragment;
        this.id = id;
        Bundle arguments = new Bundle();
        arguments.putString("id", id);
        setArguments(arguments);
    }

    /**
     * Used when the system rebuilds the page. friendsFragment then stays null, and initView fills
     * it from getActivity().
     */
    public FriendsDetailFragment() {
    }

    /**
     * Creates the lists and adapters. The detail reply in onSuccess relies on friendsBeans and
     * mAdapter, so both must exist before that reply arrives.
     */
    @Override
    protected void initView() {
        // A page that the system builds again takes its post id back from its arguments, and its
        // host from the activity.
        if (friendsFragment == null) {
            friendsFragment = (FriendsDetailsActivity) getActivity();
            id = getArguments().getString("id");
        }
        user = YiApplication.getApplication().getUserInfo();
        mListAdapter = new ArrayList<>();
        friendsBeans = new ArrayList<>();
        // Declared near the end of the class. showImgPicture refills it for every preview.
        listLocalMedia = new ArrayList<>();
        rxPermissions = new RxPermissions(this);
        myllManager = new LinearLayoutManager(getContext());
        myllManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(myllManager);
        // Starts with no data, because rows appear only when the detail reply calls setNewData.
        mAdapter = new BaseAdapter<FriendsBean>(R.layout.fragment_rcy_friends, null, recyclerView, true) {

            // Builds the whole post row: the nested comment list, the like names and count, the
            // text, the buttons, and either a single image, a video or an image grid.
            @Override
            public void bind(final ViewHolder holder, final FriendsBean item) {
                // Looked up by content rather than by adapter position, so the value is -1 if the
                // item is not in the data list.
                final int positionWai = mAdapter.getData().indexOf(item);
                // The comment list of this row. Every click handler below stores it in
                // rcyCurrentDiscuss so onSuccess can show or hide it.
                RecyclerView rcyDiscuss = holder.getView(R.id.rcy_discuss);

                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                manager.setOrientation(RecyclerView.VERTICAL);
                rcyDiscuss.setLayoutManager(manager);
                // A new comment adapter is made on every bind with item.commentList as its data.
                // addData and remove on currentAdapter therefore act on this post's comments.
                BaseAdapter baseAdapter = new BaseAdapter<FriendsBean.CommoneBean>(R.layout.rcy_friends_discuss, item.commentList, rcyDiscuss, false) {
                    @Override
                    public void bind(ViewHolder holder1, final FriendsBean.CommoneBean itemCommon) {
                        // Captured here because, inside the click listener below, this would refer
                        // to the listener and not to the adapter.
                        final BaseAdapter thisAdapter = this;
                        // Builds the header after the commenter's name. With nickName "A" and
                        // parentNickName "B" the text is "A回复B:", and without a parent it is "A:".
                        String parentName = "";
                        if (!TextUtils.isEmpty(itemCommon.parentNickName))
                            parentName = "回复" + itemCommon.parentNickName + ":";
                        else parentName = ":";
                        String parentNickName = itemCommon.parentNickName;
                        StringBuilder builder = new StringBuilder(itemCommon.commentContext);
                        holder1.setText(R.id.tv_publish_address, itemCommon.nickName + parentName);
                        // The comment body is set through SpanStringUtils using the commenter's
                        // and parent's names, and it is shown in the view with the tv_publish_date
                        // id.
                        holder1.setText(R.id.tv_publish_date, SpanStringUtils.getEmotionContent(mContext,
                                holder1.getView(R.id.tv_publish_date), itemCommon.nickName, itemCommon.commentUserId, parentNickName, builder.toString()));

                        holder1.setOnClickListener(R.id.tv_publish_date, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                User user = YiApplication.getApplication().getUserInfo();
                                FriendsBean.CommoneBean itemC = itemCommon;
                                // The adapter that bound this comment row.
                                currentAdapter = thisAdapter;
                                currentId = itemC.commentObjectId;
                                currentDiscussId = itemC.commentId;
                                currentOtherId = itemC.commentUserId;
                                currentParentNickName = itemC.nickName;
                                rcyCurrentDiscuss = rcyDiscuss;

                                // Found by content in the post's list, so if the same comment
                                // object appears twice, the first index is used.
                                currentPosition = item.commentList.indexOf(itemCommon);

                                // Own comment opens the delete sheet, and anyone else's opens the
                                // reply box addressed to that commenter. isDync is cleared here
                                // as in the row click below.
                                isDync = false;
                                if (user.getId().equals(itemC.commentUserId))
                                    showBottomDialog();
                                else
                                    friendsFragment.updateEditTextBodyVisible(View.VISIBLE, currentParentNickName);
                            }
                        });

                    }
                };
                // Same effect as the text click above, but the row is taken from the click
                // position. The baseAdapter used here is the local comment adapter, which shadows
                // the image-grid field of the same name.
                baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        User user = YiApplication.getApplication().getUserInfo();
                        FriendsBean.CommoneBean itemC = (FriendsBean.CommoneBean) adapter.getData().get(position);
                        currentAdapter = baseAdapter;
                        currentId = itemC.commentObjectId;
                        isDync = false;
                        currentDiscussId = itemC.commentId;
                        currentOtherId = itemC.commentUserId;
                        currentParentNickName = itemC.nickName;
                        rcyCurrentDiscuss = rcyDiscuss;
                        currentPosition = position;
                        if (user.getId().equals(itemC.commentUserId))
                            showBottomDialog();
                        else
                            friendsFragment.updateEditTextBodyVisible(View.VISIBLE, currentParentNickName);
                    }
                });
                // Kept for the life of the page. Nothing removes entries when a row is bound
                // again.
                mListAdapter.add(baseAdapter);

                // Joins the likers' nicknames with commas. For likers A, B and C the result is
                // "A,B,C". An empty list gives an empty string, and setShow then hides the like
                // row.
                StringBuffer bufferZan = new StringBuffer();
                int i = 0;
                while (i < item.momentsPraiseList.size()) {
                    int j = i + 1;
                    if (j == item.momentsPraiseList.size())
                        bufferZan.append(item.momentsPraiseList.get(i).nickName);
                    else
                        bufferZan.append(item.momentsPraiseList.get(i).nickName + ",");
                    i = j;
                }

                //头像
                GlideLoader.setPortrait(getActivity(), "http://media.example/" + item.headImg, (ImageView) holder.getView(R.id.cv_head));

                MyTextView tvContent = holder.getView(R.id.tv_content);
                // Hidden when the post has no text.
                tvContent.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
                final TextView tvContentMore = holder.getView(R.id.tv_content_more);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvPublishAddress = holder.getView(R.id.tv_publish_address);

                // Hides the like row when no one has liked the post, and hides the comment list
                // when it is empty.
                setShow(holder, bufferZan);
                setDiscussShow(holder, item.commentList.size() > 0);

                tvPublishAddress.setVisibility(TextUtils.isEmpty(item.location) ? View.GONE : View.VISIBLE);
                tvTitle.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
                final TextView likeView = holder.getView(R.id.like_view);
                ImageView like_imageview = holder.getView(R.id.like_imageview);
                // Shows the number of likers, or the label 赞 when there are none.
                likeView.setText(item.momentsPraiseList.size() > 0 ? String.valueOf(item.momentsPraiseList.size()) : "赞");
                // "0" means the current user has not liked the post and gives the gray icon. Any
                // other value gives the blue icon. isPraise must not be null.
                like_imageview.setBackgroundResource(item.isPraise.equals("0") ?
                        R.mipmap.praise_gray : R.mipmap.praise_blue);
                holder.setText(R.id.tv_name, item.userName)//姓名
                        .setText(R.id.stv_address, item.clinicName)
                        .setText(R.id.tv_content, SpanStringUtils.getEmotionContent(mContext, holder.getView(R.id.tv_content), item.content))
                        .setText(R.id.tv_publish_address, item.location)//位置
                        .setText(R.id.tv_title, item.title)
                        .setVisible(R.id.tv_publish_del, user.getId().equals(item.userId))
                        .setOnClickListener(R.id.tv_publish_del, view -> {
                            // Marks the delete sheet as deleting the whole post, not a comment.
                            isDync = true;
                            showBottomDialog();
                        })
                        .setText(R.id.tv_publish_date, CommonUtil.getShowDate(item.createTime, Long.valueOf(item.timeStr)))//时间
                        .setText(R.id.tv_zan_name, bufferZan.toString())
                        .setOnClickListener(R.id.tv_content_more, view -> {
                            if (tvContent.getLineCount() > 4) {
                                tvContent.setSingleLine(false);
                                tvContent.setEllipsize(TextUtils.TruncateAt.END);
                                tvContentMore.setText("收起");
                            } else {
                                tvContent.setLines(4);
                                tvContent.setEllipsize(null);
                                tvContentMore.setText("展开");
                            }
                        })
                        .setOnClickListener(R.id.share_view, view -> {
                            // Requests share data for this post. Nothing happens when the post id
                            // is empty.
                            String id = item.id;
                            if (!TextUtils.isEmpty(id))
                                QRequest.share(Utils.getUToken(getActivity()), "20", id, callback);
                        })
                        .setOnClickListener(R.id.base_like_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Toggles the like using item.isPraise. Example: the names are
                                // "A,B", the user is B and isPraise is "1". Then B is removed,
                                // leaving "A", the count shows 1, isPraise becomes "0" and the
                                // icon turns gray. The request is sent without waiting for its
                                // reply.
                                mLasttime = System.currentTimeMillis();
                                User user1 = YiApplication.app.getUserInfo();
                                TextView textTitle = holder.getView(R.id.tv_zan_name);
                                String s = textTitle.getText().toString().trim();
                                StringBuffer buffer = new StringBuffer();
                                if (!"0".equals(item.isPraise)) {
                                    // Arrays.asList returns a fixed-size list, so it is copied
                                    // into an ArrayList before an element is removed.
                                    List<String> arrString = Arrays.asList(s.split(","));
                                    List<String> argStringNew = new ArrayList<>();
                                    argStringNew.addAll(arrString);
                                    // Removes only the first name equal to the user's name.
                                    for (int i = 0; i < argStringNew.size(); i++)
                                        if (argStringNew.get(i).equals(user1.getAttestationName())) {
                                            argStringNew.remove(i);
                                            break;
                                        }
                                    int i = 0;
                                    while (i < argStringNew.size()) {
                                        int j = i + 1;
                                        if (j == argStringNew.size())
                                            buffer.append(argStringNew.get(i));
                                        else
                                            buffer.append(argStringNew.get(i) + ",");
                                        i = j;
                                    }
                                    setShow(holder, buffer);

                                    clickZan(item.id, false);
                                    item.isPraise = "0";
                                } else {
                                    // Liking appends the user's name. With "" the result is "C",
                                    // and with "A,B" it is "A,B,C".
                                    buffer.append(textTitle.getText().toString().trim());
                                    if (TextUtils.isEmpty(s))
                                        buffer.append(user1.getAttestationName());
                                    else
                                        buffer.append("," + user1.getAttestationName());

                                    setShow(holder, buffer);

                                    clickZan(item.id, true);
                                    item.isPraise = "1";
                                }
                                // In Java, "".split(",") returns one empty element, so an empty
                                // string would be counted as 1. The next line resets that case to
                                // 0.
                                int length = buffer.toString().split(",").length;
                                if (TextUtils.isEmpty(buffer.toString())) length = 0;

                                likeView.setText(length > 0 ? String.valueOf(length) : "赞");
                                like_imageview.setBackgroundResource(item.isPraise.equals("0") ?
                                        R.mipmap.praise_gray : R.mipmap.praise_blue);
                            }
                        }).setOnClickListener(R.id.comment_view, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Targets a new top-level comment on this post. currentOtherId and
                        // currentParentNickName are cleared, and the text comes back later through
                        // addDiscussContent.
                        currentAdapter = baseAdapter;
                        currentId = item.id;
                        currentOtherId = "";
                        currentParentNickName = "";
                        rcyCurrentDiscuss = rcyDiscuss;
                        friendsFragment.updateEditTextBodyVisible(View.VISIBLE, "");
                    }
                }).setOnClickListener(R.id.ll_friends_discuss, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textView = holder.getView(R.id.tv_zan_name);
                        User user2 = YiApplication.app.getUserInfo();
                        // The popup's first action becomes 取消 when the like names contain the
                        // user's name, and 赞 otherwise. PopupItemClickListener uses that title to
                        // choose between like and unlike.
                        boolean judge = textView.getText().toString().contains(user2.getAttestationName());

                        initSnsPopWindow(judge ? "取消" : "赞", item.id, baseAdapter, holder);
                        snsPopupWindow.showPopupWindow(view);

                        // Sets the same targets as the comment button, so the popup's comment
                        // action can rely on them.
                        currentAdapter = baseAdapter;
                        currentId = item.id;
                        currentOtherId = "";
                        currentParentNickName = "";
                        rcyCurrentDiscuss = rcyDiscuss;
                    }
                });
                // Attaches the expand and collapse handling for long text. It sets its own click
                // listener on tvContentMore.
                setTextMoreShow(tvContent, tvContentMore, item.content);

                LinearLayout llImgShow = holder.getView(R.id.ll_img_show);
                RecyclerView rcyImages = holder.getView(R.id.recyclerView);
                RelativeLayout rlVideo = holder.getView(R.id.rl_video);
                ImageView imgShow = holder.getView(R.id.imgShow);
                // For "a.jpg" the list is ["a.jpg"]. An empty imgs string gives a one-element list
                // holding "".
                List<String> imageList = Arrays.asList(item.imgs.split(","));
                // A single image is a non-empty imgs string with no comma. That case takes
                // precedence over video.
                if (!TextUtils.isEmpty(item.imgs) && !item.imgs.contains(",")) {
                    llImgShow.setVisibility(View.VISIBLE);
                    rcyImages.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);

                    // A path with a size suffix is read directly. "p.jpg?800x600" gives width 800
                    // and height 600, and the image is then loaded from "p.jpg".
                    if (imageList.get(0).contains("?")) {
                        LinearLayout.LayoutParams imgLP = (LinearLayout.LayoutParams) imgShow.getLayoutParams();
                        // Integer.valueOf throws NumberFormatException if the suffix is not two
                        // numbers separated by x.
                        int width = Integer.valueOf(imageList.get(0).split("\\?")[1].split("x")[0]);
                        int height = Integer.valueOf(imageList.get(0).split("\\?")[1].split("x")[1]);
                        int imgShowWidth = CommonUtil.dip2px(getContext(), 170);
                        // Cases 0 and 2 fix the height at 170dp, case 1 fixes the width at 110dp,
                        // and cases 3 and 4 fix the width at 170dp. Any other value leaves the
                        // layout params unchanged.
                        switch (CommonUtil.getProportion(getContext(), width, height, imgShowWidth)) {
                            case 0:
                                imgLP.height = CommonUtil.dip2px(getContext(), 170);
                                break;
                            case 1:
                                imgLP.width = CommonUtil.dip2px(getContext(), 110);
                                break;
                            case 2:
                                imgLP.height = CommonUtil.dip2px(getContext(), 170);
                                break;
                            case 3:
                                imgLP.width = CommonUtil.dip2px(getContext(), 170);
                                break;
                            case 4:
                                imgLP.width = CommonUtil.dip2px(getContext(), 170);
                                break;
                        }
                        imgShow.setLayoutParams(imgLP);
                        GlideLoader.setImage3(getContext(), "http://media.example/" + (imageList.get(0).contains("?") ? imageList.get(0).split("\\?")[0] : imageList.get(0)), imgShow);
                    } else
                        Glide.with(getContext())
                                .asBitmap()
                                .load("http://media.example/" + (imageList.get(0).contains("?") ? imageList.get(0).split("\\?")[0] : imageList.get(0)))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                        int width = bitmap.getWidth();
                                        int height = bitmap.getHeight();
                                        LinearLayout.LayoutParams imgLP = (LinearLayout.LayoutParams) imgShow.getLayoutParams();
                                        int imgShowWidth = CommonUtil.dip2px(getContext(), 170);
                                        switch (CommonUtil.getProportion(getContext(), width, height, imgShowWidth)) {
                                            case 0:
                                                imgLP.height = CommonUtil.dip2px(getContext(), 170);
                                                break;
                                            case 1:
                                                imgLP.width = CommonUtil.dip2px(getContext(), 110);
                                                break;
                                            case 2:
                                                imgLP.height = CommonUtil.dip2px(getContext(), 170);
                                                break;
                                            case 3:
                                                imgLP.width = CommonUtil.dip2px(getContext(), 170);
                                                break;
                                            case 4:
                                                imgLP.width = CommonUtil.dip2px(getContext(), 170);
                                                break;
                                        }
                                        imgShow.setLayoutParams(imgLP);
                                        imgShow.setImageBitmap(bitmap);
                                    }
                                });

                    // A single image always opens the preview at index 0.
                    holder.setOnClickListener(R.id.imgShow, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showImgPicture(0, imageList);
                        }
                    });
                } else if (!TextUtils.isEmpty(item.video)) {
                    llImgShow.setVisibility(View.GONE);
                    rcyImages.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);

                    ImageView imgVideo = holder.getView(R.id.img_play);

                    // Drops any query suffix from the stored path before it is joined to the host
                    // prefix.
                    String path = item.video.contains("?") ? item.video.split("\\?")[0] : item.video;
                    // The thumbnail is requested by appending a snapshot query to the video
                    // address.
                    GlideLoader.setImage(getContext(), "http://media.example/" + path +
                            "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", imgVideo);
                    holder.setOnClickListener(R.id.img_play, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PictureSelector.create(getActivity())
                                    .themeStyle(R.style.picture_default_style)
                                    .externalPictureVideo("http://media.example/" + path);
                        }
                    });
                } else if (!TextUtils.isEmpty(item.imgs)) {
                    llImgShow.setVisibility(View.GONE);
                    rcyImages.setVisibility(View.VISIBLE);
                    rlVideo.setVisibility(View.GONE);
                    MyGridItemDecoration decoration = new MyGridItemDecoration.Builder(getContext())
                            .setHorizontalSpan(20)
                            .setVerticalSpan(20)
                            .setColorResource(R.color.white)
                            .setShowLastLine(false)
                            .build();
                    rcyImages.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    // Row views are reused when a row is bound again, so the spacing decoration is
                    // added only once. Otherwise the gaps would stack on each bind.
                    if (rcyImages.getItemDecorationCount() == 0)
                        rcyImages.addItemDecoration(decoration);
                    // Assigned to the field, not to a local, so the click handler below looks up
                    // indexes in the grid adapter made by the latest bind.
                    FriendsDetailFragment.this.baseAdapter = new BaseAdapter<String>(R.layout.rcy_friends_item, imageList, rcyImages, false) {

                        @Override
                        public void bind(ViewHolder holder1, final String itemImg) {
                            ImageView imgView = holder1.getView(R.id.imgShow);
                            GlideLoader.setImage(getContext(), "http://media.example/" + (itemImg.contains("?") ? itemImg.split("\\?")[0] : itemImg), imgView);
                            imgView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Found by content, so when the same path appears twice, the
                                    // first index is used.
                                    int index = FriendsDetailFragment.this.baseAdapter.getData().indexOf(itemImg);
                                    showImgPicture(index, imageList);
                                }
                            });
                        }
                    };
                }
            }
        };

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

            }
        });
    }

    /**
     * Hides the like row when the joined names are empty and writes the names into tv_zan_name.
     * Both the initial bind and every like toggle call it.
     */
    public void setShow(ViewHolder holder, StringBuffer bufferZan) {
        LinearLayout ll_zan = holder.getView(R.id.ll_zan);

        ll_zan.setVisibility(TextUtils.isEmpty(bufferZan.toString()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_zan_name, bufferZan.toString());

        RecyclerView rcy_discuss = holder.getView(R.id.rcy_discuss);
        View view = holder.getView(R.id.discuss_line);
    }

    /**
     * Shows the comment list only when judge is true. bind passes true when the post has comments.
     */
    public void setDiscussShow(ViewHolder holder, boolean judge) {
        RecyclerView rcy_discuss = holder.getView(R.id.rcy_discuss);
        rcy_discuss.setVisibility(judge ? View.VISIBLE : View.GONE);
        TextView textTitle = holder.getView(R.id.tv_zan_name);
        View view = holder.getView(R.id.discuss_line);
    }

    /****************************************
     * 初始化SnsPopupWindow
     ******************************************/
    private void initSnsPopWindow(String parist, String id, BaseAdapter baseAdapter, ViewHolder holder) {
        snsPopupWindow = null;
        snsPopupWindow = new SnsPopupWindow(getContext());
        snsPopupWindow.getmActionItems().get(0).mTitle = parist;
        snsPopupWindow.update();
        snsPopupWindow.setmItemClickListener(new PopupItemClickListener(baseAdapter, null, id, holder));
    }

    /**
     * Loads the post as soon as the page's data stage starts.
     */
    @Override
    protected void initData() {
        getNetData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends_circle;
    }

    /**
     * Every reply first stops the host's refresh and load-more animations after 500 ms, then is
     * handled by request code.
     */
    @Override
    public void onSuccess(String data, int requestCode) throws JSONException {
        if (friendsFragment.mRefreshLayout != null) {
            friendsFragment.mRefreshLayout.finishRefresh(500);
            friendsFragment.mRefreshLayout.finishLoadMore(500);
        }
        switch (requestCode) {
            case 1695://评论
                // Only the content and id are taken from the reply. The author comes from the
                // current user, and the target and parent name come from the fields set by the
                // click that opened the input.
                FriendsBean.CommoneBean commoneBean = new Gson().fromJson(data, FriendsBean.CommoneBean.class);
                if (rcyCurrentDiscuss.getVisibility() == View.GONE)
                    rcyCurrentDiscuss.setVisibility(View.VISIBLE);
                //增加评论
                User user = YiApplication.getApplication().getUserInfo();
                FriendsBean.CommoneBean newCommone = new FriendsBean.CommoneBean();
                newCommone.nickName = user.getAttestationName();
                newCommone.commentContext = commoneBean.commentContext;
                newCommone.commentUserId = user.getId();
                newCommone.commentObjectId = currentId;
                newCommone.commentId = commoneBean.id;
                newCommone.parentNickName = currentParentNickName;
                List<FriendsBean.CommoneBean> arrayList = new ArrayList<>();
                arrayList.add(newCommone);
                // Appends the new comment to the comment adapter chosen by the last click, which
                // is also the post's commentList.
                currentAdapter.addData(arrayList);
                if (currentAdapter.getData().size() == 0)
                    rcyCurrentDiscuss.setVisibility(View.GONE);
                else {
                    if (rcyCurrentDiscuss.getVisibility() == View.GONE)
                        rcyCurrentDiscuss.setVisibility(View.VISIBLE);
                }
                break;
            case 1696://取消点赞
                T.showShort(getContext(), "取消点赞");
                break;
            // Removes the comment at currentPosition from the adapter set by the comment click,
            // then hides the list if it is now empty.
            case 1702:
                currentAdapter.remove(currentPosition);
                if (currentAdapter.getData().size() == 0)
                    rcyCurrentDiscuss.setVisibility(View.GONE);
                else {
                    if (rcyCurrentDiscuss.getVisibility() == View.GONE)
                        rcyCurrentDiscuss.setVisibility(View.VISIBLE);
                }
                T.showShort(getContext(), "删除成功");
                break;
            // Closes the screen and posts an EventFriends with "3" on the default EventBus.
            case 1704:
                T.showShort(getContext(), "删除成功");
                getActivity().finish();
                EventBus.getDefault().post(EventFriends.getInstance("3"));
                break;
            // An empty body or the literal text "null" leaves the list unchanged. Otherwise the
            // single parsed post replaces the data.
            case 1703:
                if (TextUtils.isEmpty(data) || data.equals("null")) return;
                Gson gson = new Gson();
                friendsBeans.clear();
                friendsBeans.add(gson.fromJson(data, FriendsBean.class));
                mAdapter.setNewData(friendsBeans);
                break;
            // Parses share data and falls back to a fixed text for a blank title or content. It
            // then inflates the share sheet, wires both share targets to onClick and shows the
            // sheet in place of any open one.
            case 1166:
                shareBean = getGson().fromJson(data, ShareBean.class);

                if (TextUtils.isEmpty(shareBean.getTitle()))
                    shareBean.title = "医知学";
                if (TextUtils.isEmpty(shareBean.getContent()))
                    shareBean.content = "医知学";

                //获得dialog的view:
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);

                share_wechat = dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);

                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        }
    }

    /**
     * Stops the animations as onSuccess does, then shows the error text.
     */
    @Override
    public void onFailure(String error, String data, int requestCode) throws JSONException {
        if (friendsFragment.mRefreshLayout != null) {
            friendsFragment.mRefreshLayout.finishRefresh(500);
            friendsFragment.mRefreshLayout.finishLoadMore(500);
        }
        T.showShort(getContext(), error);
    }

    /**
     * Only advances the page counter. No request is sent here.
     */
    public void onLoadMore() {
        mPage++;
    }

    /**
     * Starts again from page 1 and reloads the post.
     */
    public void onRefresh() {
        mPage = 1;
        getNetData();
    }

    /**
     * Fetches the post by id with the user's token.
     */
    public void getNetData() {
        QRequest.getFriendsDetail(id, Utils.getUToken(getContext()), callback);
    }

    /**
     * Stops the animations without showing any message.
     */
    @Override
    public void onNetError(int requestCode) {
        if (friendsFragment.mRefreshLayout != null) {
            friendsFragment.mRefreshLayout.finishRefresh(500);
            friendsFragment.mRefreshLayout.finishLoadMore(500);
        }
    }

    /**
     * Deletes one comment, identified by the post id and the comment id.
     */
    public void delDiscuss(String objectId, String discussId) {
        QRequest.delDiscuss(objectId, discussId, Utils.getUToken(getContext()), callback);
    }

    /**
     * Receives the typed text. It is sent for the post in currentId, replying to currentOtherId,
     * which is empty for a top-level comment, so a click must have set these fields first.
     */
    public void addDiscussContent(String text) {
        clickDiscuss(currentId, currentOtherId, text);
    }

    //点赞
    public void clickZan(String s, boolean isClick) {
        if (isClick)
            QRequest.clickZan(Utils.getUToken(getContext()), s, callback);
        else
            QRequest.cancleClickZan(Utils.getUToken(getContext()), s, callback);
    }

    /**
     * objectId:对象ID
     * otherId:对象用户ID
     * content：内容
     */
    public void clickDiscuss(String objectId, String otherId, String content) {
        QRequest.clickDiscuss(Utils.getUToken(getContext()), objectId, otherId, content, callback);
    }

    /**
     * Inflates the delete sheet and routes its two buttons to onClick. What gets deleted depends
     * on isDync when delete is tapped, not when the sheet opens.
     */
    public void showBottomDialog() {
        dialogBottom = getLayoutInflater().inflate(R.layout.dialog_bottom_friends_del, null);

        TextView dialog_delete = dialogBottom.findViewById(R.id.tv_del);
        TextView tv_close = dialogBottom.findViewById(R.id.tv_close);
        dialog_delete.setOnClickListener(this);
        tv_close.setOnClickListener(this);

        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialogB(getContext(), dialogBottom);
        popupDialog.show();
    }

    /**
     * Handles the share sheet and delete sheet buttons. Each handled case ends by dismissing
     * popupDialog, except a comment delete with missing ids.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_wechat:
                // Hands the share data from the last share reply to downloadimage along with the
                // target name.
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.tv_close:
                popupDialog.dismiss();
                break;
            case R.id.tv_del:
                // Deletes the whole post by its id when isDync is set. Otherwise it deletes the
                // selected comment, which requires both the post id and the comment id.
                if (isDync) {
                    QRequest.delFriends(id, Utils.getUToken(getContext()), callback);
                    popupDialog.dismiss();
                } else {
                    if (TextUtils.isEmpty(currentId) || TextUtils.isEmpty(currentDiscussId)) {
                        T.showShort(getContext(), "该评论有误");
                        return;
                    }
                    delDiscuss(currentId, currentDiscussId);
                    popupDialog.dismiss();
                }
                break;
        }

    }

    /**
     * One instance per popup. It holds the row's holder and the post id so the like toggle can
     * update that row.
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        private CircleItem mCircleItem;
        private String mFavorId;
        private int mCirclePosition;
        /**
         * The popup's own debounce clock. A new listener comes with each popup, so it only limits
         * taps within one popup.
         */
        private long mLasttime = 0;
        private ViewHolder holder;
        private BaseAdapter baseAdapter;

        public PopupItemClickListener(BaseAdapter baseAdapter, CircleItem mCircleItem, String mFavorId, ViewHolder holder) {
            this.mFavorId = mFavorId;
            this.mCircleItem = mCircleItem;
            this.holder = holder;
            this.baseAdapter = baseAdapter;
        }

        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            // Position 0 is the like or unlike action, and position 1 is comment.
            switch (position) {
                case 0://点赞
                    // Taps within 700 ms of the previous one are ignored. A tap at 1000 ms after
                    // one at 500 ms is dropped.
                    if (System.currentTimeMillis() - mLasttime < 700)
                        return;
                    mLasttime = System.currentTimeMillis();

                    User user = YiApplication.app.getUserInfo();
                    TextView textTitle = holder.getView(R.id.tv_zan_name);
                    String s = textTitle.getText().toString().trim();
                    StringBuffer buffer = new StringBuffer();
                    // A title other than "赞" means the user had already liked the post, so this is
                    // an unlike. As with the direct like button, the praise flag, icon and count
                    // are updated here.
                    if (!"赞".equals(actionitem.mTitle.toString())) {
                        List<String> arrString = Arrays.asList(s.split(","));
                        List<String> argStringNew = new ArrayList<>();
                        argStringNew.addAll(arrString);
                        for (int i = 0; i < argStringNew.size(); i++)
                            if (argStringNew.get(i).equals(user.getAttestationName())) {
                                argStringNew.remove(i);
                                break;
                            }
                        int i = 0;
                        while (i < argStringNew.size()) {
                            int j = i + 1;
                            if (j == argStringNew.size())
                                buffer.append(argStringNew.get(i));
                            else
                                buffer.append(argStringNew.get(i) + ",");
                            i = j;
                        }
                        setShow(holder, buffer);

                        clickZan(mFavorId, false);
                        updatePraise(holder, mFavorId, buffer, false);
                        return;
                    }
                    // Appends the user's name to the names shown, with a comma unless the list was
                    // empty.
                    buffer.append(textTitle.getText().toString().trim());
                    if (TextUtils.isEmpty(s))
                        buffer.append(user.getAttestationName());
                    else
                        buffer.append("," + user.getAttestationName());

                    setShow(holder, buffer);

                    clickZan(mFavorId, true);
                    updatePraise(holder, mFavorId, buffer, true);
                    break;
                case 1://评论
                    // Only opens the input box. The post targets were already set by the click
                    // that opened this popup.
                    friendsFragment.updateEditTextBodyVisible(View.VISIBLE, "");
                    break;
            }
        }
    }

    /**
     * Keeps the post's praise flag in step with the popup's toggle, so the direct like button
     * later reads the right state. It then redraws the count and icon.
     */
    private void updatePraise(ViewHolder holder, String postId, StringBuffer buffer, boolean praised) {
        for (FriendsBean bean : mAdapter.getData())
            if (postId.equals(bean.id)) bean.isPraise = praised ? "1" : "0";
        // "A,B" counts 2, and an empty string counts 0 instead of the 1 that split would give.
        int length = TextUtils.isEmpty(buffer.toString()) ? 0 : buffer.toString().split(",").length;
        TextView likeView = holder.getView(R.id.like_view);
        likeView.setText(length > 0 ? String.valueOf(length) : "赞");
        ImageView likeImageView = holder.getView(R.id.like_imageview);
        likeImageView.setBackgroundResource(praised ? R.mipmap.praise_blue : R.mipmap.praise_gray);
    }

    /**
     * Uses dark status bar text for this page.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Reused for every preview and cleared at the start of showImgPicture.
     */
    private List<LocalMedia> listLocalMedia;

    /**
     * Turns each stored path into a LocalMedia whose path is the host prefix plus the path with
     * any query suffix removed. It then opens the preview at currentItem. For "a.jpg?800x600" the
     * path becomes the prefix plus "a.jpg".
     */
    public void showImgPicture(int currentItem, List<String> list) {
        listLocalMedia.clear();
        for (int i = 0; i < list.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            String path = list.get(i).contains("?") ? list.get(i).split("\\?")[0] : list.get(i);
            localMedia.setPath("http://media.example/" + path);
            listLocalMedia.add(localMedia);
        }
        PictureSelector.create(getActivity())
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(currentItem, listLocalMedia);
    }

    /**
     * MyTextView reports through its callback whether the more button is needed. onExpand and
     * onCollapse show it and onLoss hides it.
     */
    public void setTextMoreShow(MyTextView textView, TextView textMore, String content) {
        textView.setText(content, false, new MyTextView.Callback() {
            @Override
            public void onExpand() {
                textMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCollapse() {
                //显示展开全部按钮
                textMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoss() {
                //隐藏展开全部按钮
                textMore.setVisibility(View.GONE);
            }
        });
        // A label equal to 展示 becomes 收起 and calls setChanged(true). Any other label becomes 展示
        // and calls setChanged(false). This listener replaces the one set in bind on the same
        // view.
        textMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (textMore.getText().equals("展示")) {
                    textMore.setText("收起");
                    textView.setChanged(true);
                } else {
                    textMore.setText("展示");
                    textView.setChanged(false);
                }
            }
        });
    }

    /**
     * Written with the click time by the direct like button in bind.
     */
    private long mLasttime = 0;
}
