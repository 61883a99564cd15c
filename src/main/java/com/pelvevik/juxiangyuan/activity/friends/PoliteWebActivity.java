/*
 * Shows an HTML article in a WebView above a paged list of comments, and lets the user post
 * comments and replies, praise them, flip a collection icon and share to WeChat. Every network
 * call goes through QRequest with the shared callback, and the results come back into onSuccess,
 * onFailure or onNetError with a number identifying the request, which decides what to draw or
 * what to request next. Mutable fields carry context from a click to its answer: commentId and
 * comment name the target, while commentType and likeId record whether the action came from the
 * main list or the reply dialog. pageIndex is shared by refresh, load-more and the failure
 * handlers.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.CommentAdapter;
import com.pelvevik.juxiangyuan.adapter.CommentSecondAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CommentBean;
import com.pelvevik.juxiangyuan.bean.CommentSecondBean;
import com.pelvevik.juxiangyuan.bean.InformationBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.StatusBarHelper;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.LikeView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;
import com.pelvevik.juxiangyuan.view.MyWebView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides its own buttons, the activity is also the click listener for views inflated into popups
 * (tv_close, share_wechat, share_wechatmoments), so onClick must handle those ids too.
 */
public class PoliteWebActivity extends BaseActivity
        implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener {

    @BindView(R.id.web)
    MyWebView web;
    @BindView(R.id.re_comment)
    MyRecyclerView re_comment;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;


    private CommentAdapter commentAdapter;
    private CommentSecondAdapter secondAdapter;
    /**
     * Top-level comments from the first page; replaced, not appended, on every refresh.
     */
    private List<CommentBean> commentBean;
    /**
     * Only the latest load-more page; the adapter, not this list, accumulates pages.
     */
    private List<CommentBean> commentBeanMore;
    /**
     * Article id from the intent; used for comment paging, posting, collecting and sharing.
     */
    private String objectId;
    /**
     * One-based page number, reset to 1 by refreshListener and raised by onLoadMore.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Replies of the comment open in the reply dialog; the dialog's click listener indexes into it
     * by adapter position.
     */
    private List<CommentSecondBean> secondBeans;

    private long mTimeStampFirst = 0;
    private String commentuser;
    /**
     * Id of the top-level comment whose reply dialog is open; stays put when a reply inside that
     * dialog is targeted, so the dialog can be reloaded.
     */
    private String comment;
    /**
     * Id of the comment a reply or praise is sent to; may be a top-level or a second-level
     * comment.
     */
    private String commentId;
    /**
     * 1 when a reply was started from the main list, 0 when started inside the reply dialog; read
     * when the reply result arrives.
     */
    private int commentType = 0;
    private String collenc;
    /**
     * Inflated content of whichever popup was built last, the reply dialog or the share sheet.
     */
    private View dialog;
    /**
     * At most one of these is on screen: each place that builds a new one dismisses and drops the
     * previous one first.
     */
    private PopupDialogB popupDialog;
    private TextView share_wechat;
    private TextView share_wechatmoments;
    private InformationBean informationBean;
    private ShareBean shareBean;
    /**
     * 0 or 1, set from the server's collenc value and flipped locally on each collection click.
     */
    private int type;
    /**
     * 1 when a praise came from the reply dialog, 0 when from the main list; selects what is
     * reloaded after the praise result.
     */
    private int likeId;
    private TextView tv_close;
    private RelativeLayout rl_comment;
    private CircularImage cv_head;
    private TextView tv_name, tv_time, tv_com;
    private LikeView lv_praise;
    private AutoLoadScrollView scroll_view;
    private MyRecyclerView re_choice;
    private MySwipeRefreshLayout refresh_layout;
    private String url;
    /**
     * Reassigned by every showComment call; the cancel and send handlers dismiss through this
     * field, so they act on the most recent popup.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polite_web);

    }

    @Override
    protected void initView() {
        // Both extras are read from getExtras(), so an intent started without extras fails here
        // with a NullPointerException.
        objectId = getIntent().getExtras().getString("id");
        url = getIntent().getExtras().getString("url");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // White status bar with dark text
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_white));
            StatusBarHelper.statusBarTextDark(this);
        }
        initListener();
        // Posting defers the scroll to a later turn of the main thread's message queue instead of
        // running it inside initView.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }


    private void initListener() {
        tv_comment.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(refreshListener);
        scrollView.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        webViewSelector();
        // The first comment page is requested through the same listener a pull-to-refresh uses, so
        // both paths share the page reset.
        refreshLayout.startRefresh(refreshListener);
        QRequest.setCollectInfo(Utils.getUToken(mContext), objectId, callback);
    }

    @Override
    public void onSuccess(String data, int what) throws JSONException {
        switch (what) {
            case 1131: // comment list
                JSONObject jsonObject3 = new JSONObject(data);
                String list2 = jsonObject3.optString("list");
                // The "list" field is itself a JSON array string and is parsed a second time by
                // Gson into CommentBean objects.
                commentBean = getGson().fromJson(list2, new TypeToken<List<CommentBean>>() {
                }.getType());
                // A new adapter is built for every first-page result, so a refresh replaces the
                // whole list and any pages added by load-more.
                commentAdapter = new CommentAdapter(R.layout.item_comment, commentBean);
                commentAdapter.openLoadAnimation();
                commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        CommentBean item = (CommentBean) adapter.getItem(position);
                        // Both ids are taken from the tapped top-level comment: comment keeps it
                        // for reloading the dialog, commentId is the reply or praise target.
                        commentId = item.getId();
                        comment = item.getId();
                        commentuser = item.getCommentor().getNickName();
                        // The branch is chosen by comparing the clicked view with the row's child
                        // views: the reply text opens the reply box, the praise view sends a
                        // praise, any other child opens the reply dialog.
                        if (view == adapter.getViewByPosition(re_comment, position, R.id.tv_com)) {
                            commentType = 1;
                            showComment(ll_comment, "1");
                        } else if (view == adapter.getViewByPosition(re_comment, position, R.id.lv_praise)) {
                            likeId = 0;
                            QRequest.setPraise(Utils.getUToken(mContext), commentId, callback);
                        } else {
                            // The reply dialog's views are looked up into activity fields here,
                            // before the request is sent, because the 1169 handler writes into
                            // those fields when the answer arrives.
                            dialog = getLayoutInflater().inflate(R.layout.dialog_comment_layout, null);
                            re_choice = (MyRecyclerView) dialog.findViewById(R.id.re_choice);
                            refresh_layout = (MySwipeRefreshLayout) dialog.findViewById(R.id.refresh_layout);
                            scroll_view = (AutoLoadScrollView) dialog.findViewById(R.id.scroll_view);
                            tv_close = (TextView) dialog.findViewById(R.id.tv_close);
                            rl_comment = (RelativeLayout) dialog.findViewById(R.id.rl_comment);
                            cv_head = (CircularImage) dialog.findViewById(R.id.cv_head);
                            tv_name = (TextView) dialog.findViewById(R.id.tv_name);
                            lv_praise = (LikeView) dialog.findViewById(R.id.lv_praise);
                            tv_time = (TextView) dialog.findViewById(R.id.tv_time);
                            tv_com = (TextView) dialog.findViewById(R.id.tv_com);
                            tv_close.setOnClickListener(PoliteWebActivity.this);
                            if (popupDialog != null) {
                                popupDialog.dismiss();
                                popupDialog = null;
                            }
                            // Asks for this comment with its replies; the answer fills the dialog
                            // that is shown just below.
                            QRequest.setCommentAppendList(Utils.getUToken(mContext), comment, callback);
                            popupDialog = new PopupDialogB(mContext, dialog);
                            popupDialog.show();
                        }

                    }
                });
                re_comment.setLayoutManager(new LinearLayoutManager(mContext));
                re_comment.setAdapter(commentAdapter);
                break;
            case 1176: // more comments
                JSONObject jsonObject5 = new JSONObject(data);
                String listMores = jsonObject5.optString("list");
                commentBeanMore = getGson().fromJson(listMores, new TypeToken<List<CommentBean>>() {
                }.getType());
                // Nothing is added when the parsed page is null; when the page has entries
                // load-more stays enabled, otherwise it is turned off so scrolling stops
                // requesting further pages.
                if (isListNotNull(commentBeanMore)) {
                    commentAdapter.add(commentBeanMore);
                    if (isListHasData(commentBeanMore)) {
                        scrollView.setLoadEnable(true);
                    } else {
                        scrollView.setLoadEnable(false);
                    }
                }
                break;
            case 1170: // reply posted
                // A reply started from the main list reloads the main list; a reply from inside
                // the dialog reloads only the open comment, using comment rather than commentId so
                // the dialog keeps showing the parent.
                if (commentType == 1) {
                    refreshLayout.startRefresh(refreshListener);
                    break;
                }
                QRequest.setCommentAppendList(Utils.getUToken(mContext), comment, callback);
                break;
            case 1171: // praise done
                // A praise from the dialog reloads the dialog's comment; a praise from the main
                // list restarts the first-page load.
                if (likeId == 1) {
                    QRequest.setCommentAppendList(Utils.getUToken(mContext), comment, callback);
                    break;
                }
                refreshLayout.startRefresh(refreshListener);
                break;
            case 1169: // comment with its replies
                JSONObject jsonObject1 = new JSONObject(data);
                // The commentor value is a nested object read as a string and parsed again to get
                // headImg and nickName.
                String list1 = jsonObject1.optString("commentor");
                JSONObject jsonObject2 = new JSONObject(list1);
                String list = jsonObject1.optString("commentAppends");
                secondBeans = getGson().fromJson(list, new TypeToken<List<CommentSecondBean>>() {
                }.getType());
                // headImg is a path appended to a fixed image host before being loaded into the
                // round portrait.
                GlideLoader.setPortrait(mContext, "http://pic.images.example/" + jsonObject2.optString("headImg"), cv_head);
                tv_name.setText(jsonObject2.optString("nickName"));
                tv_time.setText(jsonObject1.optString("createTime"));
                tv_com.setText(jsonObject1.optString("commentContext"));
                // Only the exact string "1" marks the comment as already praised; any other value,
                // including a missing field, shows it as not praised.
                if ("1".equals(jsonObject1.optString("praiseUser"))) {
                    lv_praise.setHasLike(true);
                } else {
                    lv_praise.setHasLike(false);
                }
                // A missing praiseCount becomes the empty string and leaves the count at 0; any
                // other non-numeric text makes parseInt throw NumberFormatException.
                int count = 0;
                if (!"".equals(jsonObject1.optString("praiseCount"))) {
                    count = Integer.parseInt(jsonObject1.optString("praiseCount"));
                }
                lv_praise.setLikeCount(count);
                // Tapping praise on the parent comment sets likeId to 1, so the 1171 result
                // reloads this dialog rather than the main list.
                lv_praise.setOnLikeListeners(new LikeView.OnLikeListeners() {
                    @Override
                    public void like(boolean isLiked) {
                        likeId = 1;
                        QRequest.setPraise(Utils.getUToken(mContext), jsonObject1.optString("id"), callback);
                    }
                });
                secondAdapter = new CommentSecondAdapter(R.layout.item_comment, secondBeans);
                secondAdapter.openLoadAnimation();
                secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reply targets are read from secondBeans by position, so the list must
                        // match the adapter's data.
                        commentId = secondBeans.get(position).getId();
                        commentuser = secondBeans.get(position).getCommentor().getNickName();
                        // The reply text starts a reply with commentType 0, anchored to the
                        // dialog's comment row; any other child view praises the reply.
                        if (view == adapter.getViewByPosition(re_choice, position, R.id.tv_com)) {
                            commentType = 0;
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
            case 1213: // collection state
                // getString, unlike optString, throws JSONException when collenc is missing, and
                // that exception leaves onSuccess before the refresh indicator is stopped.
                collenc = new JSONObject(data).getString("collenc");
                if ("0".equals(collenc)) {
                    type = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                } else {
                    type = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                }
                break;
            case 1132: // comment posted
                tv_comment.setText("");
                refreshLayout.startRefresh(refreshListener);
                break;
            case 1166: // share info
                shareBean = getGson().fromJson(data, ShareBean.class);
                // The share sheet reuses the dialog and popupDialog fields, so it replaces a reply
                // dialog if one is still open.
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel dismisses through the field, which at that point holds the share
                        // sheet created just below.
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

        // Runs after every request number, including those that never started a refresh, so the
        // spinner is always cleared after a success that reaches this line.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String falg, int what) throws JSONException {
        // Undoes the increment from onLoadMore only for load-more failures; the guard keeps the
        // page from dropping below 1, so a failed first page is left at 1.
        if (what == 1176 && pageIndex > 1) pageIndex--;
        refreshLayout.stopRefresh();
        showError(msg);
        if ("1".equals(falg)) {
            StartActivityUtils.startA(this);
        }

    }

    @Override
    public void onNetError(int what) {
        if (what == 1176 && pageIndex > 1) pageIndex--;
        refreshLayout.stopRefresh();
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and only leaves the activity when there is
        // none.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void webViewSelector() {
        WebSettings ws = web.getSettings();
        // Wide viewport with overview mode fits the page to the screen width; pinch zoom is
        // allowed while the on-screen zoom buttons are hidden.
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);
        ws.setSupportZoom(true);
        ws.setJavaScriptEnabled(true);
        // The default font size is 16 dp converted to pixels through Utils.dpToPx.
        ws.setDefaultFontSize(Utils.dpToPx(16, YiApplication.mContext));// 设置默认字体大小
        // The "url" extra is passed to loadData as the HTML content itself, not fetched as an
        // address.
        web.loadData(url, "text/html; charset=UTF-8", null);
        web.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView View, String String) {
                super.onPageFinished(View, String);
                // The first call only defines ResizeImages, which sets each image's width to the
                // body's client width; the second call runs it, so the order matters and both wait
                // until the page has finished loading.
                View.loadUrl("javascript:function ResizeImages() {var myimg,oldwidth;var maxwidth = document.body.clientWidth;for(i=0;i <document.images.length;i++){myimg = document.images[i];myimg.width = maxwidth;}}");
                View.loadUrl("javascript:ResizeImages();");
            }

        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collection:
                // The icon and type are flipped before the request is sent, without waiting for
                // its result; collenc "0" corresponds to type 0 and the shoucang_dianji icon.
                if (type == 0) {
                    type = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                    T.showShort(mContext, "已取消收藏");
                } else {
                    type = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                    T.showShort(mContext, "收藏成功");
                }
                // The same request is sent for both directions of the toggle.
                QRequest.collection(Utils.getUToken(mContext), objectId, "0", "", "", callback);
                break;
            case R.id.iv_share:
                // Share info is requested first; the 1166 result then opens the share sheet with
                // the returned ShareBean.
                QRequest.share(Utils.getUToken(mContext), "18", objectId, callback);
                break;
            case R.id.share_wechat:
                // The platform name and the ShareBean from the last 1166 result go to
                // downloadimage, then the sheet is closed.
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
            case R.id.tv_comment:
                showComment(ll_comment, "0");
                break;
        }
    }

    @SuppressLint("NewApi")
    private void showComment(View view, String commenty) {
        View contentView = View.inflate(mContext, R.layout.comment_pup, null);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tv_send = (TextView) contentView.findViewById(R.id.tv_send);
        EditText et_comment = (EditText) contentView.findViewById(R.id.et_comment);
        // Mode "1" pre-fills the box with "@" plus commentuser and a colon; mode "0" starts empty.
        if ("1".equals(commenty)) {
            et_comment.setText("@" + commentuser + ":");
        } else {
            et_comment.setText("");
        }
        // Moves the cursor to the end, after the "@name:" prefix when there is one.
        et_comment.setSelection(et_comment.length());
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard so it appears together with the popup.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                popupWindow.dismiss();
            }
        });


        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text that is empty after trimming is ignored, leaving the popup open.
                if (!TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                    popupWindow.dismiss();
                    // Mode "0" posts a new comment on the article (objectId); any other mode posts
                    // a reply to commentId, whose result arrives as 1170.
                    if ("0".equals(commenty)) {
                        QRequest.setComment(Utils.getUToken(mContext), objectId, "0", et_comment.getText().toString().trim(), callback);
                    } else {
                        QRequest.setCommentAppend(Utils.getUToken(mContext), commentId, et_comment.getText().toString().trim(), callback);
                    }
                    et_comment.setText("");

                }
            }
        });
        // The popup takes the anchor view's measured width and the full height; the anchor must
        // already be laid out or the width is 0.
        popupWindow = new PopupWindow(contentView, view.getMeasuredWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(contentView);
        // ARGB colour: alpha 0xb0 (176 of 255) black, so the area behind the input is dimmed at
        // roughly 69 % opacity.
        ColorDrawable drawable = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // Adjust-resize lets the popup shrink above the keyboard so the input stays visible.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resetting to page 1 before the request means the next load-more asks for page 2.
            pageIndex = 1;
            QRequest.setCommentList(Utils.getUToken(mContext), objectId, "6", pageIndex + "", pageSize + "", callback);
            // Re-enables load-more, which a short load-more page may have switched off.
            scrollView.setLoadEnable(true);
        }
    };

    @Override
    public void onLoadMore() {
        // The page number is raised before the request and is lowered again if the request fails,
        // so after an error the next load-more asks for the same page.
        pageIndex += 1;
        QRequest.setCommentListMore(Utils.getUToken(mContext), objectId, "6", pageIndex + "", pageSize + "", callback);
    }
}
