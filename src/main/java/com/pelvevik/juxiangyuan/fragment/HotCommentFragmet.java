/*
 * Shows a paged list of comments for one program and lets the user post comments, reply, like, and
 * open a dialog of replies to one comment. Input views come from the host through setViews and
 * must be set before initView, because initLinstener adds click listeners to them. Every request
 * passes the shared callback, and onSuccess branches on the request code: it rebuilds the main
 * list, fills the reply dialog, or reloads a list after a post or a like. Click handlers store the
 * target comment's id, nickname, commentType and likeId in fields. Later popups and responses read
 * those fields to decide where a post goes and which list reloads.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.oncelearn.detail.LearnAudioDetailActivity;
import com.pelvevik.juxiangyuan.adapter.LearnCommentAdapter;
import com.pelvevik.juxiangyuan.adapter.LearnCommentSecondAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.CommentBean;
import com.pelvevik.juxiangyuan.bean.CommentSecondBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.bean.event.ObjIdBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.RecyclerViewScrollHelper;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.StringUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.LikeView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 热门评论
 */

public class HotCommentFragmet extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {

    /**
     * Shown only when the first page comes back with no list. Hidden again whenever a list
     * arrives.
     */
    @BindView(R.id.ll_null)
    LinearLayout llNull;

    private String objectId = "";//节目id
    /**
     * Page counter shared by refresh, onLoadMore and the 1131 branch. It is reset to 1 before
     * every full reload and raised by one for each load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private LearnCommentAdapter commentAdapter;
    private LearnCommentSecondAdapter learnCommentSecondAdapter;
    /**
     * Last parsed page of top-level comments. It is replaced on each 1131 response, not
     * accumulated; the adapter holds the merged rows.
     */
    private List<CommentBean> commentBean;
    private List<CommentBean> commentBeanMore;
    /**
     * Replies from the last parsed 1169 response. The reply adapter's click handler indexes into
     * this list by row position, so it must match the adapter's data.
     */
    private List<CommentSecondBean> secondBeans;
    private ShareBean shareBean;


    TextView tv_comment;//评论框
    TextView totalComment;//评论个数
    TextView totalZan;//赞数
    @BindView(R.id.re_comment)
    AutoLoadRecyclerView re_comment;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Time in milliseconds of the last Enter press that onKey accepted. Zero means none has been
     * accepted yet.
     */
    private long mTimeStampFirst = 0;//第一次回车键按下时间

    /**
     * Target of the next reply sent from showComment. Both the main list and the reply dialog
     * overwrite it, while comment keeps the top-level id.
     */
    private String commentId;//被回复的评论id
    private String comment;//被评论id
    private String commentuser;//被评论人
    /**
     * 1 means the reply was started from the main list, so the 1170 branch reloads page 1. 0, the
     * initial value, means it was started from the reply dialog, so the replies reload.
     */
    private int commentType = 0;//评论或评论回复
    /**
     * Set to 1 by likes made inside the reply dialog and to 0 by likes in the main list. The 1171
     * branch reads it to pick which list to reload.
     */
    private int likeId;

    LinearLayout ll_comment;//输入框整体区域
    /**
     * Only the value 1 makes the 1131 branch show or hide the host's input area based on whether
     * the page is empty.
     */
    private int currentItem = 0;//切换到第几项标记

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hotcommentary;
    }

    /**
     * Registers for ObjIdBean events, which onDestroy undoes. It then wires the main adapter to
     * re_comment. The reply adapter is only attached to a RecyclerView later, when a reply dialog
     * is built.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        commentAdapter = new LearnCommentAdapter(R.layout.item_comment);
        commentAdapter.openLoadAnimation();
        re_comment.setLayoutManager(new LinearLayoutManager(getActivity()));
        re_comment.setAdapter(commentAdapter);
        learnCommentSecondAdapter = new LearnCommentSecondAdapter(R.layout.item_comment);
        learnCommentSecondAdapter.openLoadAnimation();

        mRefreshLayout.setOnRefreshLoadMoreListener(this);//刷新回调监听器
        initLinstener();
    }

    /**
     * Stores the program id that every list, post and share request uses. If it is left empty,
     * refresh, onLoadMore and onRefresh send nothing.
     */
    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Hands in views owned by the host. tv_comment and totalComment get click listeners in
     * initView, and ll_comment anchors the input popup.
     */
    public void setViews(int currentItem, TextView tv_comment, TextView totalComment, TextView totalZan, LinearLayout ll_comment) {
        this.currentItem = currentItem;
        this.tv_comment = tv_comment;
        this.totalComment = totalComment;
        this.totalZan = totalZan;
        this.ll_comment = ll_comment;
    }

    /**
     * Restarts paging at page 1 for the given id; an empty or null id is ignored. Example: after
     * two load-mores, pageIndex is 3, and this sets it back to 1 so the 1131 branch replaces the
     * list instead of appending.
     */
    public void refresh(String id) {
        if (!TextUtils.isEmpty(id)) {
            pageIndex = 1;
            QRequest.setCommentList(Utils.getUToken(getContext()), id, "2", pageIndex + "", pageSize + "", callback);
        }
    }


    @Override
    protected void initData() {
        refresh(objectId);
    }

    /**
     * Attaches listeners to the host's input view and counter, then the child-click handlers of
     * both adapters. The first two calls fail if setViews has not run.
     */
    private void initLinstener() {
        tv_comment.setOnClickListener(this);
        totalComment.setOnClickListener(this);
        // Dispatches on which child view of a row was tapped. Before that, it records the row's id
        // and author, which the later popups and responses depend on.
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {//Item点击事件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommentBean learnCommentBean = (CommentBean) adapter.getItem(position);
                commentId = learnCommentBean.getId();
                // comment keeps this top-level id so the reply list can be reloaded after actions
                // inside the dialog, even after commentId has moved to a reply.
                comment = learnCommentBean.getId();
                commentuser = learnCommentBean.getCommentor().getNickName();
                if (view == adapter.getViewByPosition(re_comment, position, R.id.tv_com)) {//评论
                    commentType = 1;
                    showComment(ll_comment, "1");
                } else if (view == adapter.getViewByPosition(re_comment, position, R.id.lv_praise)) {//赞
                    // likeId 0 makes the 1171 branch reload page 1 of the main list instead of the
                    // replies.
                    likeId = 0;
                    QRequest.setPraise(Utils.getUToken(getContext()), commentId, callback);
                } else {//弹出对话框。
                    // Any other tapped child opens a fresh dialog. Each tap re-inflates the layout
                    // and rebinds the fields that the 1169 branch fills.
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
                    tv_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (popupDialog != null && popupDialog.isShowing()) {
                                popupDialog.dismiss();
                            }
                        }
                    });
                    // Only one reply dialog is kept: an existing one is closed and dropped before
                    // the new one replaces it.
                    if (popupDialog != null) {
                        popupDialog.dismiss();
                        popupDialog = null;
                    }
                    // Header and reply rows stay empty until the response reaches the 1169 branch.
                    // That branch writes into the views just inflated above.
                    QRequest.setCommentAppendList(Utils.getUToken(getActivity()), comment, callback);
                    popupDialog = new PopupDialogB(getActivity(), dialog);
                    popupDialog.show();
                    re_choice.setLayoutManager(new LinearLayoutManager(getActivity()));
                    re_choice.setAdapter(learnCommentSecondAdapter);
                }
            }
        });
        // Rows here come from secondBeans. Tapping the reply control opens the input anchored on
        // the dialog's rl_comment, and any other child sends a like for that reply.
        learnCommentSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                commentId = secondBeans.get(position).getId();
                commentuser = secondBeans.get(position).getCommentor().getNickName();
                // commentType 0 makes the 1170 branch reload this dialog's replies, using comment,
                // not commentId.
                if (view == adapter.getViewByPosition(re_choice, position, R.id.tv_com)) {
                    commentType = 0;
                    showComment(rl_comment, "1");
                } else {
                    // likeId 1 makes the 1171 branch reload the reply list instead of the main
                    // list.
                    likeId = 1;
                    QRequest.setPraise(Utils.getUToken(getActivity()), commentId, callback);
                }
            }
        });
    }

    /**
     * Every successful response first stops the refresh and load-more indicators after a 500 ms
     * delay, whatever the request was. The body is then parsed as a JSON object, so a body that is
     * not an object throws JSONException before the switch.
     */
    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.finishLoadMore(500);
        }
        JSONObject object = new JSONObject(result);
        switch (requestCode) {
            case 1171:
                // After this response, the list is reloaded for the place the action came from.
                // Example: a like in the reply dialog set likeId 1, so the replies of comment are
                // fetched again.
                if (likeId == 1) {
                    QRequest.setCommentAppendList(Utils.getUToken(getActivity()), comment, callback);
                } else {
                    if (!TextUtils.isEmpty(objectId)) {
                        pageIndex = 1;
                        QRequest.setCommentList(Utils.getUToken(getContext()), objectId, "2", pageIndex + "", pageSize + "", callback);
                    }
                }
                break;
            // Fills the open dialog's header from the commentor object and the top-level fields,
            // then replaces the reply rows. Parsing commentor as its own JSONObject throws
            // JSONException if it is missing or not an object.
            case 1169:
                String config = object.optString("commentor");
                JSONObject conobj = new JSONObject(config);
                String listRulet = object.optString("commentAppends");
                secondBeans = getGson().fromJson(listRulet, new TypeToken<List<CommentSecondBean>>() {
                }.getType());
                GlideLoader.setPortrait(getActivity(), "http://pic.media.example/" + conobj.optString("headImg"), cv_head);
                tv_name.setText(conobj.optString("nickName"));
                tv_time.setText(object.optString("createTime"));
                tv_com.setText(object.optString("commentContext"));
                // Only the exact string "1" marks the comment as liked by the current user;
                // anything else, including a missing field, shows it as not liked.
                if ("1".equals(object.optString("praiseUser"))) {
                    lv_praise.setHasLike(true);
                } else {
                    lv_praise.setHasLike(false);
                }
                // A missing praiseCount gives an empty string and shows 0; any other value goes
                // through Integer.parseInt. Example: "12" shows 12.
                int likeA = 0;
                String like = object.optString("praiseCount");
                if (!"".equals(like)) {
                    likeA = Integer.parseInt(like);
                }
                lv_praise.setLikeCount(likeA);
                // The listener captures this response's object, so a like always targets the
                // comment shown in the header. likeId 1 then makes the 1171 branch reload the
                // replies.
                lv_praise.setOnLikeListeners(new LikeView.OnLikeListeners() {
                    @Override
                    public void like(boolean isLike) {
                        likeId = 1;
                        QRequest.setPraise(Utils.getUToken(getActivity()), object.optString("id"), callback);
                    }
                });
                // The reply list always replaces the adapter data, so an empty or missing list
                // clears replies from an earlier opened comment.
                learnCommentSecondAdapter.setNewData(secondBeans);
                break;
            // Runs after a post: commentType decides whether page 1 of the main list or the reply
            // list of comment is fetched again.
            case 1170:
                if (commentType == 1) {
                    if (!TextUtils.isEmpty(objectId)) {
                        pageIndex = 1;
                        QRequest.setCommentList(Utils.getUToken(getContext()), objectId, "2", pageIndex + "", pageSize + "", callback);
                    }
                } else {
                    QRequest.setCommentAppendList(Utils.getUToken(getActivity()), comment, callback);
                }
                break;
            // The body is parsed into a ShareBean and handed to downloadimage.
            case 1166://分享
                shareBean = getGson().fromJson(result, ShareBean.class);
                downloadimage(shareBean);
                break;
            case 1131://评论列表
                // The cast assumes the host is LearnAudioDetailActivity; any other host throws
                // ClassCastException. The setUpateNum calls below are skipped when activity is
                // null.
                LearnAudioDetailActivity activity = (LearnAudioDetailActivity) getActivity();
                // totalCount falls back to 0 when absent. That number is written to the counter
                // and passed to the host activity.
                String list = object.optString("list");
                int totalcnt = object.optInt("totalCount");
                totalComment.setText("" + totalcnt);
                commentBean = getGson().fromJson(list, new TypeToken<List<CommentBean>>() {
                }.getType());
                // With currentItem 1, an empty or missing page hides the host's input area and a
                // non-empty one shows it.
                if (currentItem == 1) {
                    if (commentBean == null || commentBean.size() == 0) {
                        ll_comment.setVisibility(View.GONE);
                    } else {
                        ll_comment.setVisibility(View.VISIBLE);
                    }
                }
                // The like counter comes from the host activity, not from this response, and stays
                // unchanged when the activity's value is empty.
                if (activity != null) {
                    String zanCount = activity.getZanCount();
                    if (!StringUtils.isEmpty(zanCount)) {
                        totalZan.setText(zanCount);
                    }
                }
                if (commentBean != null)
                {
                    if (llNull != null) {
                        llNull.setVisibility(View.GONE);
                    }
                    if (re_comment != null) {
                        re_comment.setVisibility(View.VISIBLE);
                    }

                    // Page 1 replaces all rows. Later pages append, and an empty later page ends
                    // paging. Example: pageIndex 2 with 0 items calls
                    // finishLoadMoreWithNoMoreData, and the rows already shown stay.
                    if (pageIndex == 1) {
                        commentAdapter.setNewData(commentBean);
                    } else {
                        if (commentBean.size() == 0) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            commentAdapter.addData(commentBean);
                        }
                    }
                    if (activity != null) {
                        activity.setUpateNum(totalcnt);
                    }

                } else {
                    // Runs when the list field could not be parsed into a list. On page 1 the
                    // empty view replaces the RecyclerView, and the host still receives the total.
                    if (pageIndex == 1) {
                        if (commentBean == null || commentBean.size() == 0) {
                            llNull.setVisibility(View.VISIBLE);
                            re_comment.setVisibility(View.GONE);
                        }
                    }
                    if (activity != null) {
                        activity.setUpateNum(totalcnt);
                    }
                }
                break;
            // Clears the host's input text and reloads the first page of the current program.
            case 1132:
                tv_comment.setText("");
                if (!TextUtils.isEmpty(objectId)) {
                    pageIndex = 1;
                    QRequest.setCommentList(Utils.getUToken(getContext()), objectId, "2", pageIndex + "", pageSize + "", callback);
                }
                break;


            // Appends a parsed list to the main adapter only when isListNotNull accepts it;
            // pageIndex is not changed here.
            case 1176://评论更多
                String result_more = object.optString("list");
                commentBeanMore = getGson().fromJson(result_more, new TypeToken<List<CommentBean>>() {
                }.getType());
                if (isListNotNull(commentBeanMore)) {
                    commentAdapter.add(commentBeanMore);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Stops both indicators right away and shows the error text. Response code "1" additionally
     * hands off to StartActivityUtils.startA.
     */
    @Override
    public void onFailure(String result, String code, int requestCode) throws JSONException {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        showError(result);
        if ("1".equals(code)) {
            StartActivityUtils.startA(getActivity());

        }
    }

    /**
     * Used when no response arrived. It resets the indicators and shows the generic network error
     * for any request.
     */
    @Override
    public void onNetError(int requestCode) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        showNetError();
    }

    /**
     * Handles the host's input view and counter, which initLinstener registers. Tapping the
     * counter scrolls the list back to its first row.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_comment:
                showComment(ll_comment, "0");
                break;
            case R.id.totalComment:
                RecyclerViewScrollHelper.scrollToPosition(re_comment, 0);
                break;
            case R.id.iv_share://分享
                QRequest.share(Utils.getUToken(getActivity()), "1", objectId, callback);
                break;
        }
    }

    /**
     * The current input popup. It is rebuilt on each showComment call, and the cancel and send
     * handlers dismiss whichever one is stored here.
     */
    private PopupWindow popupWindow;


    /**
     * Builds a bottom popup with an input field and shows it over v with the soft keyboard raised.
     * str "0" posts a new comment on objectId; any other value sends a reply to commentId.
     */
    @SuppressLint("NewApi")
    private void showComment(View v, String str) {
        View top = View.inflate(getActivity(), R.layout.comment_pup, null);
        TextView cancel = top.findViewById(R.id.tv_cancel);
        TextView send = top.findViewById(R.id.tv_send);
        EditText et_comment = top.findViewById(R.id.et_comment);
        // Prefills the reply target from commentuser. Example: a nickname "abc" gives "@abc:", and
        // the prefix is sent as part of the text.
        if ("1".equals(str)) {
            et_comment.setText("@" + commentuser + ":");
        } else {
            et_comment.setText("");
        }
        // Puts the cursor after any prefix so typing continues after it.
        et_comment.setSelection(et_comment.length());
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);//开启软键盘
        // Toggles the soft keyboard, so the popup's field opens with it showing when it was
        // hidden.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                popupWindow.dismiss();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text that is empty or only whitespace after trimming is ignored, and the popup
                // stays open. Otherwise the keyboard is hidden and the popup closed before the
                // trimmed text is sent.
                if (!TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                    InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                    popupWindow.dismiss();

                    if ("0".equals(str)) {
                        QRequest.setComment(Utils.getUToken(getActivity()), objectId, "2", et_comment.getText().toString().trim(), callback);

                    } else {
                        QRequest.setCommentAppend(Utils.getUToken(getActivity()), commentId, et_comment.getText().toString().trim(), callback);
                    }
                    // The response to the send is handled later in onSuccess and reloads the list
                    // chosen by commentType.
                    et_comment.setText("");
                }
            }
        });
        // The popup width follows the anchor's measured width, and its height fills the window.
        // Focus is enabled so the EditText can take keyboard input.
        popupWindow = new PopupWindow(top, v.getMeasuredWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(top);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);   //设置popupwindow获取焦点
        popupWindow.setTouchable(true);   //设置popupwindow可触摸
        popupWindow.setOutsideTouchable(true);//设置非popupwindow区域可触摸
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * Sends the host input's text as a comment when Enter is pressed, hiding the keyboard first.
     * It always returns false, so the key event is never marked as consumed.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager inputManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }

            long timeStampNow = System.currentTimeMillis();
            long $touchBlockTime = 800;//在800毫秒内的点击视为第二次点击
            // An accepted press moves the timestamp even when the text turns out empty. Example:
            // accepted at 1000 ms, a press at 1500 is ignored (500 ≤ 800), and one at 1900 is
            // accepted (900 > 800).
            if ((mTimeStampFirst == 0) || (timeStampNow - mTimeStampFirst > $touchBlockTime)) {
                mTimeStampFirst = timeStampNow;
                // Only a fully empty string is rejected here. Whitespace passes this check and is
                // sent trimmed.
                if (tv_comment.getText().toString().isEmpty()) {
                    T.showShort(getActivity(), "请输入关键字");
                    return false;
                }
                //快速点击无效，防止重复操作
                if (!TextUtils.isEmpty(objectId)) {
                    QRequest.setComment(Utils.getUToken(getActivity()), objectId, "2", tv_comment.getText().toString().trim(), callback);
                }
            }

        }
        return false;
    }

    private int type;
    private TextView tv_close;
    private CircularImage cv_head;
    private TextView tv_name;
    private LikeView lv_praise;
    private TextView tv_time;
    private TextView tv_com;
    /**
     * The current reply dialog. It is replaced on every open, and the close button and the next
     * open dismiss it.
     */
    private PopupDialogB popupDialog;
    private MyRecyclerView re_choice;
    private MySwipeRefreshLayout refresh_layout;
    private AutoLoadScrollView scroll_view;
    private RelativeLayout rl_comment;
    /**
     * Root view of the most recently inflated reply dialog. The views found in it are the ones the
     * 1169 branch writes into.
     */
    private View dialog;

    /**
     * Delivered on the main thread. It reloads page 1 for the event's id without changing
     * objectId, which pull-to-refresh and load-more keep using.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ObjIdBean event) {
        if (event != null) {
            refresh(event.objectId);
        }
    }

    /**
     * Unregisters from the event bus, matching the registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//注销注册
    }

    /**
     * Raises the page before requesting, so the 1131 branch appends instead of replacing. Example:
     * from page 1 this asks for page 2 with size 10.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(objectId)) {
            pageIndex++;
            QRequest.setCommentList(Utils.getUToken(getActivity()), objectId, "2", pageIndex + "", pageSize + "", callback);
        }
    }

    /**
     * Pull-to-refresh resets to page 1. The indicator stops in onSuccess, onFailure or onNetError.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!TextUtils.isEmpty(objectId)) {
            pageIndex = 1;
            QRequest.setCommentList(Utils.getUToken(getContext()), objectId, "2", pageIndex + "", pageSize + "", callback);
        }

    }
}
