/*
 * Shows a searchable list of friend-circle posts, each row bound with its own nested comment list,
 * like names, a text expand toggle, and either a single image, a video preview or a three-column
 * image grid. Posts come from getNetData, and its paged result lands in onSuccess, where page 1
 * replaces the list and later pages append. Click handlers in each row record the target post,
 * comment, reply author, comment adapter and comment RecyclerView in fragment fields. onSuccess
 * and the delete sheet read those fields later, so a click must come before the add-comment or
 * delete request it serves. Like toggles patch the row's views at once and send the request
 * without waiting for the reply.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.content.Context;
import android.graphics.Bitmap;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.friends.FriendsSearchActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.ActionItem;
import com.pelvevik.juxiangyuan.bean.CircleItem;
import com.pelvevik.juxiangyuan.bean.FriendsBean;
import com.pelvevik.juxiangyuan.bean.FriendsBean.CommoneBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.decoration.MyGridItemDecoration;
import com.pelvevik.juxiangyuan.decoration.MyLinearItemDecoration;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request it sends passes the callback field, so onSuccess, onFailure and onNetError receive
 * all responses and tell them apart by the index argument. The fragment is also the click listener
 * for the delete sheet's two buttons.
 */
public class FriendsSearchFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Outer adapter of posts. Its data list is also the one findFriendsBean searches.
     */
    private BaseAdapter<FriendsBean> mAdapter;
    LinearLayoutManager myllManager;
    /**
     * Page requested by getNetData. It starts at 1, onRefresh resets it and onLoadMore advances
     * it, and onSuccess uses it to choose between replacing and appending.
     */
    private int mPage = 1;
    private long mLasttime = 0;
    private List<BaseAdapter> mListAdapter;
    public SnsPopupWindow snsPopupWindow;
    /**
     * These current* fields, together with rcyCurrentDiscuss and currentAdapter, are shared state.
     * Click handlers write them, and addDiscussContent, onSuccess and onClick read them when the
     * request or dialog action completes.
     */
    private String currentId; //当前朋友圈ID
    private String currentOtherId; //被回复人ID
    private String currentParentNickName;
    private String currentDiscussId; //当前评论ID
    private RecyclerView rcyCurrentDiscuss; //当前拼接评论的RecyclerView
    private int currentPosition; //当前评论的position
    private BaseAdapter currentAdapter; // 当前评论的adapter
    private View dialogBottom;
    private View dialog;
    private PopupDialogB popupDialog;
    /**
     * Grid adapter of the most recently bound multi-image post. Inside the post bind a local of
     * the same name shadows it, so it is assigned through FriendsSearchFragment.this.
     */
    private BaseAdapter<String> baseAdapter;
    /**
     * Reused buffer for the preview list; showImgPicture clears and refills it on every call.
     */
    private List<LocalMedia> listLocalMedia;
    /**
     * Host activity whose refresh layout and input bar this fragment drives. The second
     * constructor or onAttach sets it, and the callbacks dereference it without a null check, so
     * one of those must have run.
     */
    public FriendsSearchActivity friendsFragment;

    public FriendsSearchFragment() {
    }

    public FriendsSearchFragment(FriendsSearchActivity friendsFragment) {
        this.friendsFragment = friendsFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a FriendsSearchActivity host replaces the field; any other host leaves whatever the
        // constructor stored.
        if (context instanceof FriendsSearchActivity) {
            friendsFragment = (FriendsSearchActivity) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends_circle;
    }

    @Override
    protected void initView() {
        mListAdapter = new ArrayList<>();
        listLocalMedia = new ArrayList<>();
        myllManager = new LinearLayoutManager(getContext());
        myllManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(myllManager);
        // Each post bind builds a fresh comment adapter and layout manager. Comment state
        // therefore reaches other code only through the fragment's current* fields.
        mAdapter = new BaseAdapter<FriendsBean>(R.layout.fragment_rcy_friends, null, recyclerView, true) {

            @Override
            public void bind(ViewHolder holder, FriendsBean item) {
                int positionWai = mAdapter.getData().indexOf(item);
                RecyclerView rcyDiscuss = holder.getView(R.id.rcy_discuss);
                MyLinearItemDecoration decoration = new MyLinearItemDecoration.Builder(getContext())
                        .setSpan(20F)
                        .setColorResource(R.color.color_f5)
                        .setShowLastLine(false)
                        .build();
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rcyDiscuss.setLayoutManager(manager);
                // The comment adapter gets the post's commentList. The handlers below store it as
                // currentAdapter so onSuccess can append or remove rows in this post's comment
                // list.
                BaseAdapter baseAdapter = new BaseAdapter<FriendsBean.CommoneBean>(R.layout.rcy_friends_discuss, item.commentList, rcyDiscuss, false) {

                    @Override
                    public void bind(ViewHolder holder1, FriendsBean.CommoneBean itemCommon) {
                        // Captures the inner adapter itself, because inside the anonymous listener
                        // "this" refers to the listener.
                        BaseAdapter commentAdapter = this;
                        String parentNickName = itemCommon.parentNickName;
                        StringBuilder builder = new StringBuilder(itemCommon.commentContext);
                        // The label is the author followed by ':' or, for a reply, by '回复', the
                        // replied-to nickname and ':'. For example, nickName A with parent B gives
                        // 'A回复B:'.
                        holder1.setText(R.id.tv_publish_address, itemCommon.nickName + (!TextUtils.isEmpty(parentNickName) ? "回复" + parentNickName + ":" : ":"))
                                .setText(R.id.tv_publish_date, SpanStringUtils.getEmotionContent(mContext, holder1.getView(R.id.tv_publish_date),
                                        itemCommon.nickName, itemCommon.commentUserId, parentNickName, builder.toString()))
                                .setOnClickListener(R.id.tv_publish_date, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        User userInfo = YiApplication.getApplication().getUserInfo();
                                        CommoneBean bean = itemCommon;
                                        // Uses the comment adapter that bound this row.
                                        currentAdapter = commentAdapter;
                                        currentId = bean.commentObjectId;
                                        currentDiscussId = bean.commentId;
                                        currentOtherId = bean.commentUserId;
                                        currentParentNickName = bean.nickName;
                                        rcyCurrentDiscuss = rcyDiscuss;
                                        // indexOf finds the first equal element. The stored
                                        // position is the row that the delete response later
                                        // removes from currentAdapter.
                                        currentPosition = item.commentList.indexOf(itemCommon);
                                        // Tapping your own comment opens the delete sheet. Anyone
                                        // else's comment opens the reply input with that author's
                                        // nickname, and currentOtherId makes the next
                                        // addDiscussContent a reply to them.
                                        if (userInfo.getId().equals(bean.commentUserId)) {
                                            showBottomDialog();
                                        } else {
                                            friendsFragment.updateEditTextBodyVisible(View.VISIBLE, currentParentNickName);
                                        }
                                    }
                                });
                    }
                };
                baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        User userInfo = YiApplication.getApplication().getUserInfo();
                        CommoneBean bean = (CommoneBean) adapter.getData().get(position);
                        // Like the text-click path above, this uses the adapter created in this
                        // bind directly, so both paths should target the same comment list.
                        currentAdapter = baseAdapter;
                        currentId = bean.commentObjectId;
                        currentDiscussId = bean.commentId;
                        currentOtherId = bean.commentUserId;
                        currentParentNickName = bean.nickName;
                        rcyCurrentDiscuss = rcyDiscuss;
                        // The position comes straight from the click, unlike the text path, which
                        // looks it up with indexOf.
                        currentPosition = position;
                        if (userInfo.getId().equals(bean.commentUserId)) {
                            showBottomDialog();
                        } else {
                            friendsFragment.updateEditTextBodyVisible(View.VISIBLE, currentParentNickName);
                        }
                    }
                });
                mListAdapter.add(baseAdapter);

                // Joins like names with commas and no trailing comma, so A, B, C become 'A,B,C'.
                // An empty like list gives an empty string, and setShow then hides the like row.
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < item.momentsPraiseList.size(); i++) {
                    if (i + 1 == item.momentsPraiseList.size()) {
                        buffer.append(item.momentsPraiseList.get(i).nickName);
                    } else {
                        buffer.append(item.momentsPraiseList.get(i).nickName + ",");
                    }
                }
                GlideLoader.setPortrait(getActivity(), "http://pic.media.example/" + item.headImg, (ImageView) holder.getView(R.id.cv_head));
                MyTextView tvContent = holder.getView(R.id.tv_content);
                tvContent.setVisibility(TextUtils.isEmpty(item.content) ? View.GONE : View.VISIBLE);
                TextView tvContentMore = holder.getView(R.id.tv_content_more);
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvAddress = holder.getView(R.id.tv_publish_address);
                setShow(holder, buffer);
                setDiscussShow(holder, item.commentList.size() > 0);
                tvAddress.setVisibility(TextUtils.isEmpty(item.location) ? View.GONE : View.VISIBLE);
                tvTitle.setVisibility(TextUtils.isEmpty(item.title) ? View.GONE : View.VISIBLE);
                TextView likeView = holder.getView(R.id.like_view);
                ImageView like_imageview = holder.getView(R.id.like_imageview);
                // The label shows the like count, or the word '赞' when there are no likes.
                likeView.setText(item.momentsPraiseList.size() > 0 ? String.valueOf(item.momentsPraiseList.size()) : "赞");
                // isPraise '0' means the current user has not liked the post (gray icon); any
                // other value shows the blue icon.
                like_imageview.setBackgroundResource(item.isPraise.equals("0") ? R.mipmap.praise_gray : R.mipmap.praise_blue);
                holder.setText(R.id.tv_name, item.userName)
                        .setText(R.id.stv_address, item.clinicName)
                        .setText(R.id.tv_content, SpanStringUtils.getEmotionContent(mContext, holder.getView(R.id.tv_content), item.content))
                        .setText(R.id.tv_publish_address, item.location)
                        .setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_publish_date, CommonUtil.getShowDate(item.createTime, Long.valueOf(item.timeStr)))
                        .setText(R.id.tv_zan_name, buffer.toString())
                        .setOnClickListener(R.id.tv_content_more, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Content toggle: more than four lines lifts the single-line
                                // limit. Otherwise the text is capped at four lines with
                                // ellipsizing cleared, and the label flips between '收起' and '展开'.
                                if (tvContent.getLineCount() > 4) {
                                    tvContent.setSingleLine(false);
                                    tvContent.setEllipsize(TextUtils.TruncateAt.END);
                                    tvContentMore.setText("收起");
                                } else {
                                    tvContent.setLines(4);
                                    tvContent.setEllipsize(null);
                                    tvContentMore.setText("展开");
                                }
                            }
                        })
                        .setOnClickListener(R.id.share_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String id = item.id;
                                if (!TextUtils.isEmpty(id)) {
                                    // Only posts with a non-empty id send the share request, which
                                    // carries the fixed argument '14' alongside the id.
                                    QRequest.share(Utils.getUToken(getActivity()), "14", id, callback);
                                }
                            }
                        })
                        .setOnClickListener(R.id.base_like_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLasttime = System.currentTimeMillis();
                                User userInfo = YiApplication.app.getUserInfo();
                                TextView zanView = holder.getView(R.id.tv_zan_name);
                                // Works from the names currently shown in the view rather than
                                // item.momentsPraiseList, so each toggle rebuilds the list from
                                // the view text.
                                String zanText = zanView.getText().toString().trim();
                                StringBuffer buffer = new StringBuffer();
                                // Any isPraise other than '0' means the user already liked the
                                // post. This click then removes only the first name equal to the
                                // user's attestation name, so 'A,B,C' with user B becomes 'A,C'.
                                if (!"0".equals(item.isPraise)) {
                                    List<String> list = Arrays.asList(zanText.split(","));
                                    List<String> listS = new ArrayList<String>(list);
                                    for (int i = 0; i < listS.size(); i++) {
                                        if (listS.get(i).equals(userInfo.getAttestationName())) {
                                            listS.remove(i);
                                            break;
                                        }
                                    }
                                    for (int i = 0; i < listS.size(); i++) {
                                        if (i + 1 == listS.size()) {
                                            buffer.append(listS.get(i));
                                        } else {
                                            buffer.append(listS.get(i) + ",");
                                        }
                                    }
                                    setShow(holder, buffer);
                                    // The request goes out after the view is patched, and isPraise
                                    // flips locally without waiting for the response.
                                    clickZan(item.id, false);
                                    item.isPraise = "0";
                                } else { //添加
                                    // Adds the user's name, with a separating comma only when
                                    // names are already shown: '' gives 'B', and 'A' gives 'A,B'.
                                    buffer.append(zanView.getText().toString().trim());
                                    if (TextUtils.isEmpty(zanText)) {
                                        buffer.append(userInfo.getAttestationName());
                                    } else {
                                        buffer.append("," + userInfo.getAttestationName());
                                    }
                                    setShow(holder, buffer);
                                    clickZan(item.id, true);
                                    item.isPraise = "1";
                                }
                                // Counts names by splitting on commas. An empty string still
                                // splits into one empty element, so the empty check forces the
                                // count back to 0.
                                int count = buffer.toString().split(",").length;
                                if (TextUtils.isEmpty(buffer.toString())) {
                                    count = 0;
                                }
                                likeView.setText(count > 0 ? String.valueOf(count) : "赞");
                                like_imageview.setBackgroundResource(item.isPraise.equals("0") ? R.mipmap.praise_gray : R.mipmap.praise_blue);
                            }
                        })
                        .setOnClickListener(R.id.comment_view, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Commenting on the post itself. Clearing currentOtherId and
                                // currentParentNickName makes the next added comment a top-level
                                // one with no reply label.
                                currentAdapter = baseAdapter;
                                currentId = item.id;
                                currentOtherId = "";
                                currentParentNickName = "";
                                rcyCurrentDiscuss = rcyDiscuss;
                                friendsFragment.updateEditTextBodyVisible(View.VISIBLE, "");
                            }
                        })
                        .setOnClickListener(R.id.ll_friends_discuss, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TextView zanView = holder.getView(R.id.tv_zan_name);
                                User userInfo = YiApplication.app.getUserInfo();
                                // The popup's first action reads '取消' when the shown names contain
                                // the user's name as a substring, and '赞' otherwise. The popup
                                // listener decides between adding and removing from that title,
                                // not from item.isPraise.
                                initSnsPopWindow(zanView.getText().toString().contains(userInfo.getAttestationName()) ? "取消" : "赞",
                                        item.id, baseAdapter, holder);
                                // The shared fields are set right after the popup shows. They are
                                // only read when the user later picks an action, so this order is
                                // enough for the comment action.
                                snsPopupWindow.showPopupWindow(v);
                                currentAdapter = baseAdapter;
                                currentId = item.id;
                                currentOtherId = "";
                                currentParentNickName = "";
                                rcyCurrentDiscuss = rcyDiscuss;
                            }
                        });
                // MyTextView decides through the callbacks set in setTextMoreShow whether the
                // toggle view is shown. That method also installs its own click listener on
                // tvContentMore.
                setTextMoreShow(tvContent, tvContentMore, item.content);
                LinearLayout llImgShow = holder.getView(R.id.ll_img_show);
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                RelativeLayout rlVideo = holder.getView(R.id.rl_video);
                ImageView imgShow = holder.getView(R.id.imgShow);
                // The image field is a comma-separated list. An empty field still yields one empty
                // entry, so the branches below test item.imgs itself rather than the list size.
                List<String> listImg = Arrays.asList(item.imgs.split(","));
                // Branch order sets the media priority: exactly one image (no comma) first, then a
                // video, then a multi-image grid. Each branch hides the other two containers so a
                // recycled row does not keep a stale one visible.
                if (!TextUtils.isEmpty(item.imgs) && !item.imgs.contains(",")) {
                    llImgShow.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.GONE);
                    // An entry may carry a size hint after '?', written as width 'x' height. For
                    // example, 'a.jpg?300x200' gives width 300 and height 200, so the view can be
                    // sized before the download.
                    if (listImg.get(0).contains("?")) {
                        String widSize;
                        String heightSize;
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgShow.getLayoutParams();
                        String contentImg = listImg.get(0).split("\\?")[1];
                        widSize = contentImg.split("x")[0];
                        heightSize = contentImg.split("x")[1];
                        // Both parts of the hint go through Integer.valueOf, so they must be
                        // numeric and the hint must contain an 'x'.
                        int proportion = CommonUtil.getProportion(getContext(), Integer.valueOf(widSize),
                                Integer.valueOf(heightSize), CommonUtil.dip2px(getContext(), 170F));
                        // The value from getProportion picks one side to pin. Cases 0 and 2 set
                        // height to 170 dp, case 1 sets width to 110 dp, and cases 3 and 4 set
                        // width to 170 dp; any other value leaves the params unchanged.
                        switch (proportion) {
                            case 0:
                                layoutParams.height = CommonUtil.dip2px(getContext(), 170F);
                                break;
                            case 1:
                                layoutParams.width = CommonUtil.dip2px(getContext(), 110F);
                                break;
                            case 2:
                                layoutParams.height = CommonUtil.dip2px(getContext(), 170F);
                                break;
                            case 3:
                                layoutParams.width = CommonUtil.dip2px(getContext(), 170F);
                                break;
                            case 4:
                                layoutParams.width = CommonUtil.dip2px(getContext(), 170F);
                                break;
                        }
                        imgShow.setLayoutParams(layoutParams);
                        // Only the part before '?' is loaded as the path, so the size hint never
                        // reaches the image request.
                        String imgContent = listImg.get(0).split("\\?")[0];
                        GlideLoader.setImage3(getContext(), "http://pic.media.example/" + imgContent, imgShow);
                    } else {
                        // Without a hint, the bitmap is decoded at its original size. Its real
                        // width and height feed the same sizing rule before the bitmap is set on
                        // the view.
                        Glide.with(getContext()).asBitmap()
                                .load("http://pic.media.example/" + (listImg.get(0).contains("?") ? listImg.get(0).split("\\?")[0] : listImg.get(0)))
                                .override(Target.SIZE_ORIGINAL)
                                .into(new BitmapImageViewTarget(imgShow) {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        int width = resource.getWidth();
                                        int height = resource.getHeight();
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgShow.getLayoutParams();
                                        int proportion = CommonUtil.getProportion(getContext(), width, height, CommonUtil.dip2px(getContext(), 170F));
                                        switch (proportion) {
                                            case 0:
                                                layoutParams.height = CommonUtil.dip2px(getContext(), 170F);
                                                break;
                                            case 1:
                                                layoutParams.width = CommonUtil.dip2px(getContext(), 110F);
                                                break;
                                            case 2:
                                                layoutParams.height = CommonUtil.dip2px(getContext(), 170F);
                                                break;
                                            case 3:
                                                layoutParams.width = CommonUtil.dip2px(getContext(), 170F);
                                                break;
                                            case 4:
                                                layoutParams.width = CommonUtil.dip2px(getContext(), 170F);
                                                break;
                                        }
                                        imgShow.setLayoutParams(layoutParams);
                                        imgShow.setImageBitmap(resource);
                                    }
                                });
                    }
                    holder.setOnClickListener(R.id.imgShow, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A single image opens the preview at index 0 of a one-element list.
                            showImgPicture(0, listImg);
                        }
                    });
                } else if (!TextUtils.isEmpty(item.video)) {
                    llImgShow.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    rlVideo.setVisibility(View.VISIBLE);
                    ImageView imgType = holder.getView(R.id.img_play);
                    String videoPath = "";
                    // Any '?' suffix is dropped from the video path before the preview image and
                    // the playback address are built.
                    if (item.video.contains("?")) {
                        videoPath = item.video.split("\\?")[0];
                    } else {
                        videoPath = item.video;
                    }
                    // A processing query is appended to the video path, and the result is loaded
                    // into the play-button image.
                    GlideLoader.setImage(getContext(), "http://pic.media.example/" + videoPath + "?x-oss-process=video/snapshot,t_100,f_png,m_fast,ar_auto", imgType);
                    // Copied into a final local so the anonymous listener can capture it.
                    final String pathVideo = videoPath;
                    holder.setOnClickListener(R.id.img_play, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PictureSelector.create(getActivity())
                                    .themeStyle(R.style.picture_default_style)
                                    .externalPictureVideo("http://pic.media.example/" + pathVideo);
                        }
                    });
                } else if (!TextUtils.isEmpty(item.imgs)) {
                    llImgShow.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    rlVideo.setVisibility(View.GONE);
                    MyGridItemDecoration myGridItemDecoration = new MyGridItemDecoration.Builder(getContext())
                            .setHorizontalSpan(20F)
                            .setVerticalSpan(20F)
                            .setColorResource(R.color.white)
                            .setShowLastLine(false)
                            .build();
                    // Multi-image posts use a 3-column grid. Earlier decorations are removed
                    // before this one is added on each bind of this holder.
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                    while (recyclerView.getItemDecorationCount() > 0) {
                        recyclerView.removeItemDecorationAt(0);
                    }
                    recyclerView.addItemDecoration(myGridItemDecoration);
                    // The fragment-level field holds only the most recently bound grid adapter;
                    // the click handler below looks up positions in this row's image list.
                    FriendsSearchFragment.this.baseAdapter = new BaseAdapter<String>(R.layout.rcy_friends_item, listImg, recyclerView, false) {
                        @Override
                        public void bind(ViewHolder holder, String itemImg) {
                            ImageView imidView = (ImageView) holder.getView(R.id.imgShow);
                            GlideLoader.setImage(getContext(), "http://pic.media.example/" + (itemImg.contains("?") ? itemImg.split("\\?")[0] : itemImg), imidView);
                            imidView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // indexOf returns the first match, so if the same path appears
                                    // twice, both thumbnails open the preview at the first copy.
                                    int postionImg = listImg.indexOf(itemImg);
                                    showImgPicture(postionImg, listImg);
                                }
                            });
                        }
                    };
                }
            }
        };
        // Row-level clicks take no action; post actions are wired on individual child views during
        // bind.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

        });
    }


    /**
     * Hides the like row when the joined names are empty and shows the given names otherwise.
     * Callers pass the new comma-joined string after each toggle.
     */
    public void setShow(ViewHolder holder, StringBuffer buffer) {
        LinearLayout zanLayou = holder.getView(R.id.ll_zan);
        zanLayou.setVisibility(TextUtils.isEmpty(buffer.toString()) ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_zan_name, buffer.toString());

        RecyclerView rcyDiscuss = holder.getView(R.id.rcy_discuss);
        View discussLine = holder.getView(R.id.discuss_line);
    }

    /**
     * Shows the comment list only when isShow is true; bind passes whether the post has any
     * comments.
     */
    public void setDiscussShow(ViewHolder holder, boolean isShow) {
        RecyclerView rcyDiscuss = holder.getView(R.id.rcy_discuss);
        final TextView zanView = holder.getView(R.id.tv_zan_name);
        rcyDiscuss.setVisibility(isShow ? View.VISIBLE : View.GONE);
        View discussLine = holder.getView(R.id.discuss_line);
    }

    /**
     * 弹出菜单
     */
    private void initSnsPopWindow(String title, String cirleId, BaseAdapter baseAdapter, ViewHolder holder) {
        // A new popup is built on every call, so its title and listener belong to the post tapped
        // last.
        snsPopupWindow = null;
        snsPopupWindow = new SnsPopupWindow(getContext());
        // Action 0 is the like toggle. Its title is set before update so the shown label matches
        // the action the listener will take.
        snsPopupWindow.getmActionItems().get(0).mTitle = title;
        snsPopupWindow.update();

        //弹出框的点击事件监听
        snsPopupWindow.setmItemClickListener(new PopupItemClickListener(baseAdapter, null, cirleId, holder));
    }

    /**
     * Requests the page held in mPage, filtered by title; the response comes back through
     * onSuccess.
     */
    public void getNetData(String title) {
        QRequest.getFriendsList(mPage, Utils.getUToken(getContext()), title, callback);
    }

    @Override
    public void onSuccess(String result, int index) throws JSONException {
        // Both finish calls are made so that whichever of refresh or load-more started the request
        // stops its indicator.
        if (friendsFragment.mRefreshLayout != null) {
            friendsFragment.mRefreshLayout.finishRefresh(500);
            friendsFragment.mRefreshLayout.finishLoadMore(500);
        }
        switch (index) {
            case 1692:
                // The response must be a JSON object with a 'list' array, which Gson turns into
                // posts.
                String list = new JSONObject(result).opt("list").toString();
                List<FriendsBean> resultList = getGson().fromJson(list, new TypeToken<List<FriendsBean>>() {
                }.getType());
                // Page 1 always replaces the data, clearing old posts even when the result is
                // empty. Later pages append only non-empty results.
                if (mPage == 1 && resultList.size() >= 0) {
                    mAdapter.setNewData(resultList);
                } else if (resultList.size() > 0) {
                    mAdapter.addData(resultList);
                }
                break;
            case 1693: //点赞
                break;
            case 1695: //添加评论
                // The response supplies the new comment's id and text. Author, target post and
                // reply name come from the current user and from the fields set by the click that
                // opened the input.
                CommoneBean fromJson = new Gson().fromJson(result, FriendsBean.CommoneBean.class);
                if (rcyCurrentDiscuss.getVisibility() == View.GONE) {
                    rcyCurrentDiscuss.setVisibility(View.VISIBLE);
                }
                User userInfo = YiApplication.getApplication().getUserInfo();
                CommoneBean commoneBean = new CommoneBean();
                commoneBean.nickName = userInfo.getAttestationName();
                commoneBean.commentContext = fromJson.commentContext;
                commoneBean.commentUserId = userInfo.getId();
                commoneBean.commentObjectId = currentId;
                commoneBean.commentId = fromJson.id;
                commoneBean.parentNickName = currentParentNickName;
                List<CommoneBean> commoneBeans = new ArrayList<>();
                commoneBeans.add(commoneBean);
                // Appends to the comment adapter recorded by the last post or comment click, so
                // currentAdapter and rcyCurrentDiscuss must be set before the add-comment request.
                currentAdapter.addData(commoneBeans);
                if (currentAdapter.getData().size() == 0) {
                    rcyCurrentDiscuss.setVisibility(View.GONE);
                } else if (rcyCurrentDiscuss.getVisibility() == View.GONE) {
                    rcyCurrentDiscuss.setVisibility(View.VISIBLE);
                }
                break;
            case 1696: //取消点赞
                T.showShort(getContext(), "取消点赞");
                break;
            case 1702:
                // Removes the row stored in currentPosition from the comment adapter chosen when
                // the delete sheet opened, then hides the list if it became empty.
                currentAdapter.remove(currentPosition);
                T.showShort(getContext(), "删除成功");
                if (currentAdapter.getData().size() == 0) {
                    rcyCurrentDiscuss.setVisibility(View.GONE);
                } else if (rcyCurrentDiscuss.getVisibility() == View.GONE) {
                    rcyCurrentDiscuss.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String result, int index) throws JSONException {
        if (friendsFragment.mRefreshLayout != null) {
            friendsFragment.mRefreshLayout.finishRefresh(500);
            friendsFragment.mRefreshLayout.finishLoadMore(500);
        }
        // A failure shows the server message as a toast. Like views patched before the request
        // stay as they are.
        T.showShort(getContext(), msg);
    }

    @Override
    public void onNetError(int index) {
        if (friendsFragment.mRefreshLayout != null) {
            friendsFragment.mRefreshLayout.finishRefresh(500);
            friendsFragment.mRefreshLayout.finishLoadMore(500);
        }
    }

    public void showImgPicture(int positionImg, List<String> listImg) {
        // Builds preview entries with any '?' suffix removed, so 'a.jpg?300x200' becomes the
        // image-host path for 'a.jpg'.
        listLocalMedia.clear();
        for (int i = 0; i < listImg.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath("http://pic.media.example/" + (listImg.get(i).contains("?") ? listImg.get(i).split("\\?")[0] : listImg.get(i)));
            listLocalMedia.add(media);
        }
        // Opens an external preview over all entries of listImg, starting at positionImg.
        PictureSelector.create(getActivity())
                .themeStyle(R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(positionImg, listLocalMedia);
    }


    public void setTextMoreShow(MyTextView text, TextView showAll, String content) {
        // The MyTextView callbacks show the toggle in both the expanded and collapsed states and
        // hide it when onLoss fires.
        text.setText(content,false,new MyTextView.Callback() {
            @Override
            public void onExpand() {
                showAll.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCollapse() {
                showAll.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoss() {
                showAll.setVisibility(View.GONE);
            }
        });
        showAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label doubles as state: '展示' means collapsed, so a click expands through
                // setChanged(true) and switches to '收起'. Any other label collapses the text and
                // switches back to '展示'.
                if (showAll.getText().equals("展示")) {
                    showAll.setText("收起");
                    text.setChanged(true);
                } else {
                    showAll.setText("展示");
                    text.setChanged(false);
                }
            }
        });
    }

    /**
     * Handles the action popup for one post. initSnsPopWindow fixes the holder, post id and
     * comment adapter at construction.
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {

        //点赞
        private String mFavorId;
        private CircleItem mCircleItem;
        private int mCirclePosition;
        /**
         * Per-listener click time. A listener is created with each popup, so the 700 ms guard only
         * covers clicks within one popup instance.
         */
        private long mLasttime = 0;
        private ViewHolder holder;
        private BaseAdapter baseAdapter;

        public PopupItemClickListener(BaseAdapter baseAdapter, CircleItem circleItem, String cirleId, ViewHolder holder) {
            this.mFavorId = cirleId;
            this.mCircleItem = circleItem;
            this.holder = holder;
            this.baseAdapter = baseAdapter;
        }

        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            switch (position) {
                case 0:
                    // A second like action within 700 ms of the previous one on this listener is
                    // ignored.
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    User userInfo = YiApplication.app.getUserInfo();
                    final TextView zanView = holder.getView(R.id.tv_zan_name);
                    String zanText = zanView.getText().toString().trim();
                    StringBuffer buffer = new StringBuffer();
                    // Any title other than '赞' means the popup was opened as '取消', so the user's
                    // name is removed; otherwise the name is appended.
                    if (!"赞".equals(actionitem.mTitle.toString())) {
                        List<String> list = Arrays.asList(zanText.split(","));
                        List<String> listS = new ArrayList<String>(list);
                        for (int i = 0; i < listS.size(); i++) {
                            if (listS.get(i).equals(userInfo.getAttestationName())) {
                                listS.remove(i);
                                break;
                            }
                        }
                        for (int i = 0; i < listS.size(); i++) {
                            if (i + 1 == listS.size()) {
                                buffer.append(listS.get(i));
                            } else {
                                buffer.append(listS.get(i) + ",");
                            }
                        }
                        setShow(holder, buffer);
                        // Like the inline like button, this path also updates item.isPraise
                        // and the like count label below.
                        clickZan(mFavorId, false);
                    } else { //添加
                        buffer.append(zanView.getText().toString().trim());
                        if (TextUtils.isEmpty(zanText)) {
                            buffer.append(userInfo.getAttestationName());
                        } else {
                            buffer.append("," + userInfo.getAttestationName());
                        }
                        setShow(holder, buffer);
                        clickZan(mFavorId, true);
                    }
                    // praised is true when this click added a like. It sets the stored isPraise on
                    // the post found by id among the loaded posts, and it picks the icon color.
                    boolean praised = "赞".equals(actionitem.mTitle.toString());
                    FriendsBean praiseItem = findFriendsBean(mFavorId);
                    if (praiseItem != null) {
                        praiseItem.isPraise = praised ? "1" : "0";
                    }
                    // Same count rule as the inline button: an empty name string counts 0,
                    // otherwise the count is the number of comma-separated names.
                    int count = TextUtils.isEmpty(buffer.toString()) ? 0 : buffer.toString().split(",").length;
                    ((TextView) holder.getView(R.id.like_view)).setText(count > 0 ? String.valueOf(count) : "赞");
                    ((ImageView) holder.getView(R.id.like_imageview)).setBackgroundResource(praised ? R.mipmap.praise_blue : R.mipmap.praise_gray);
                    break;
                case 1:
                    // Opens a top-level comment input; the handler that opened this popup already
                    // set the target fields.
                    friendsFragment.updateEditTextBodyVisible(View.VISIBLE, "");
                    break;
            }
        }
    }

    /**
     * Linear search of the loaded posts by id. Returns null when no post matches or a post's id is
     * absent.
     */
    private FriendsBean findFriendsBean(String id) {
        for (FriendsBean bean : mAdapter.getData()) {
            if (bean.id != null && bean.id.equals(id)) {
                return bean;
            }
        }
        return null;
    }

    public void delDiscuss(String id, String discussId) {
        QRequest.delDiscuss(id, discussId, Utils.getUToken(getContext()), callback);
    }

    /**
     * Sends the text to currentId as a reply to currentOtherId, which is empty for a top-level
     * comment; the result lands in onSuccess.
     */
    public void addDiscussContent(String content) {
        clickDiscuss(currentId, currentOtherId, content);
    }

    /**
     * true sends a like and false sends a cancel for the given post id.
     */
    public void clickZan(String cirleId, boolean is) {
        if (is == true) {
            QRequest.clickZan(Utils.getUToken(getContext()), cirleId, callback);
        } else {
            QRequest.cancleClickZan(Utils.getUToken(getContext()), cirleId, callback);
        }
    }

    public void clickDiscuss(String id, String replyUserId, String contents) {
        QRequest.clickDiscuss(Utils.getUToken(getContext()), id, replyUserId, contents, callback);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only resets the page counter. The caller still has to call getNetData, and page 1 makes
     * onSuccess replace the list.
     */
    public void onRefresh() {
        mPage = 1;
    }

    /**
     * Advances the page before the next getNetData call, whose non-empty result onSuccess appends.
     */
    public void onLoadMore() {
        mPage++;
    }

    /**
     * The sheet view is inflated anew each time, and any open dialog is dismissed first, so at
     * most one delete sheet is shown. Its buttons route to onClick.
     */
    public void showBottomDialog() {
        dialogBottom = getLayoutInflater().inflate(R.layout.dialog_bottom_friends_del, null);
        TextView tvDel = dialogBottom.findViewById(R.id.tv_del);
        TextView tvClose = dialogBottom.findViewById(R.id.tv_close);
        tvDel.setOnClickListener(this);
        tvClose.setOnClickListener(this);
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialogB(getContext(), dialogBottom);
        popupDialog.show();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_del:
                // Deletion needs both the post id and the comment id set by the comment click. If
                // either is empty, a toast is shown and the sheet stays open.
                if (TextUtils.isEmpty(currentId) || TextUtils.isEmpty(currentDiscussId)) {
                    T.showShort(getContext(), "该评论有误");
                    return;
                }
                // The row is removed only when the delete response arrives in onSuccess; the sheet
                // closes right after the request is sent.
                delDiscuss(currentId, currentDiscussId);
                popupDialog.dismiss();
                break;
            case R.id.tv_close:
                popupDialog.dismiss();
                break;
        }
    }
}
