/*
 * Shows one information item and its comment thread: the article body in a WebView, a paged list
 * of top-level comments, a detail dialog for one comment's replies, plus favourite and WeChat
 * share actions. initData fires the detail, favourite-state, version and first-page requests, and
 * every reply comes back through onSuccess, which switches on the request id to fill views or
 * start follow-up requests. A few shared fields (comment, commentId, commentuser, likeId,
 * commentType) remember which comment the user last touched, so a later like or reply response
 * knows which list to reload. The dialog fields are reused by whichever popup is open, so only one
 * popupDialog is kept alive at a time.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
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
import android.widget.ScrollView;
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
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CommentBean;
import com.pelvevik.juxiangyuan.bean.CommentSecondBean;
import com.pelvevik.juxiangyuan.bean.InformationBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.bean.VersionBean;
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

import java.net.URISyntaxException;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click handler for the toolbar, comment box and both dialogs, and as the
 * load-more listener of the main scroll view.
 */
public class InformationDetailActivity extends BaseActivity implements View.OnClickListener,AutoLoadRecyclerView.OnLoadMoreListener {
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.re_comment)
    MyRecyclerView re_comment;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_ping_lun)
    TextView tv_ping_lun;
    @BindView(R.id.web)
    MyWebView web;
    /**
     * Share payload from the share response; the WeChat buttons read it, so they only work after
     * that response arrived.
     */
    private ShareBean shareBean;
    /**
     * Root view of whichever dialog was inflated last, either the share sheet or the comment
     * detail sheet.
     */
    private View dialog;
    private PopupDialogB popupDialog;
    private TextView share_wechat, share_wechatmoments;
    /**
     * Id of the shown item, taken from the launch intent and sent with every item-level request.
     */
    private String objectId;
    private InformationBean informationBean;
    private String collenc,commentId,commentuser,comment;
    private List<CommentBean> commentBean,commentBeanMore;
    /**
     * type is the favourite state, 0 meaning favourited and 1 not, as set by the favourite query;
     * likeId is 0 when a like came from the main list and 1 when it came from the detail dialog,
     * and decides what the like response reloads.
     */
    private int type,likeId;
    /**
     * Page of the main comment list last requested; refresh resets it to 1 and load-more
     * increments it before asking.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Time in milliseconds of the last Enter press that was allowed to send a comment; 0 means
     * none yet.
     */
    private  long mTimeStampFirst = 0;
    private MyRecyclerView re_choice;
    private CommentAdapter commentAdapter;
    private CommentSecondAdapter secondAdapter;
    private List<CommentSecondBean> secondBeans;
    private CircularImage cv_head;
    private TextView tv_name,tv_time,tv_com,tv_close;
    private String url;
    private LikeView lv_praise;
    /**
     * 1 when the open reply box was started from the main list, 0 when from the detail dialog; the
     * reply response uses it to choose which list to reload.
     */
    private int commentType=0;
    private RelativeLayout rl_comment;
    private MySwipeRefreshLayout refresh_layout;
    private AutoLoadScrollView scroll_view;
    private PopupWindow popupWindow;
    private String urlType = "";
    private VersionBean newVersionBean;
    private VersionBean curVersionBean;
    /**
     * Reloads the first page of top-level comments, and turns load-more back on because reaching
     * the last page may have switched it off.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex =1;
            QRequest.setCommentList(Utils.getUToken(mContext),objectId,"0", pageIndex+"",pageSize+"",callback);
            scrollView.setLoadEnable(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
    }

    @Override
    protected void initView() {
        // The launch intent must carry extras with an "id" string; getExtras() returns null when
        // there are none and this line would then throw.
        objectId =this.getIntent().getExtras().getString("id");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_white));
            StatusBarHelper.statusBarTextDark(this);
        }
        initListener();
        //自动到底部
        new Handler().post(new Runnable() {
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    private void initListener(){
        tv_comment.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(refreshListener);
        scrollView.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The four requests are independent; each answer is handled by its own branch in
        // onSuccess.
        QRequest.setCheckVersion(Utils.getUToken(mContext), Utils.getVersion(),"1", UUID.randomUUID().toString(),callback);
        QRequest.setInformationDetail(Utils.getUToken(mContext),objectId,callback);
        // Loads comment page 1 through refreshListener, the same path a pull-to-refresh takes.
        refreshLayout.startRefresh(refreshListener);
        QRequest.setCollectInfo(Utils.getUToken(mContext),objectId,callback);
    }

    /**
     * loadType "1" treats url as an address to open; any other value treats url as an HTML
     * fragment and wraps it via getHtmlData before loading it as a document.
     */
    private void webViewSelector(String loadType) {
        WebSettings webSettings = web.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.supportMultipleWindows(); // 设置支持多窗口
        webSettings.setSupportMultipleWindows(true);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);// 设置支持JavaScript脚本
        webSettings.setGeolocationEnabled(true); // 设置地理位置
        String dir = "/data/data/org.itri.html5webview/databases/";
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);//DOM Storage
        webSettings.setBlockNetworkImage(false);//加载网络图片
        webSettings.setSupportZoom(false);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        web.requestFocus();
        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        // loadType comes from the item type, so a null type would throw here.
        if(loadType.equals("1")){
            web.loadUrl(url);
        }else{
            web.loadData(getHtmlData(url),"text/html;charset=utf-8","utf-8");
        }
        // Loading is asynchronous, so links the page triggers later still pass through this client
        // even though it is set after the load call.
        web.setWebViewClient(new MyWebViewClient());
    }

    /**
     * Wraps a body fragment in a full document: a device-width viewport with zoom off, fixed text
     * styles, and an onload script that caps every image at 100% width with auto height so wide
     * pictures fit the screen. Example: "<p>Hi</p>" becomes head + "<p>Hi</p>" + "</body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style> body{word-wrap:break-word;font-size:15px;padding:0px;margin:0px} p{padding:0px;margin:0px;font-size:15px;color:#222222;line-height:1.3;}  video{padding:0px,margin:0px;max-width:100%; width:auto; height:auto;}</style></head><body><script type='text/javascript'>" +
                "window.onload = function(){var myimg=document.getElementsByTagName('img');for(i=0;i <myimg.length;i++){var img=myimg[i];img.style.maxWidth = '100%';img.style.height = 'auto';}}" +
                "</script>";
        return head + bodyHTML + "</body></html>";
    }

    @Override
    public void onLoadMore() {
        // After a refresh pageIndex is 1, so the first load-more asks for page 2 with pageSize 10.
        pageIndex++;
        QRequest.setCommentListMore(Utils.getUToken(mContext),objectId,"0",pageIndex+"",pageSize+"",callback);
    }

    @SuppressLint("NewApi")
    private boolean shouldOverrideUrlLoadingByApp(WebView view, String url) {
        if (!url.startsWith("http")&&!url.startsWith("https")&&!url.startsWith("ftp")) {
            try {
                // Parses the link as an intent URI; the browsable category and the cleared
                // component and selector mean only activities that declare browsable filters for
                // that data can receive it.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                // no app handles this scheme; let the WebView decide
            } catch (URISyntaxException e) {
                // malformed uri; let the WebView decide
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history, and only closes the screen when there is no
        // earlier page.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void getDetail(InformationBean informationBean){
        // Type "0" items carry HTML in content; all others carry an address in jumpUrl.
        if(informationBean.getType().equals("0")){
            url = informationBean.getContent();
        }else{
            url =informationBean.getJumpUrl();
        }
        webViewSelector(informationBean.getType());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_collection://收藏
                // Flips the state and icon before the server answers, so the toast reflects the
                // new state; type 0 going to 1 means the favourite was removed.
                if(type==0){
                    type=1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                    T.showShort(mContext,"已取消收藏");
                }else{
                    type=0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                    T.showShort(mContext,"收藏成功");
                }
                // The same call is sent for both directions, so the server is expected to toggle
                // its own stored state.
                QRequest.collection(Utils.getUToken(mContext),objectId,"0","","",callback);
                break;
            case R.id.iv_share://分享
                // Only fetches the share payload; the share sheet is built when that response
                // arrives.
                QRequest.share(Utils.getUToken(mContext),"1",objectId,callback);
                break;
            case R.id.share_wechat://微信
                // These buttons live inside popupDialog, so it is non-null whenever they can be
                // clicked.
                downloadimage(Wechat.NAME,shareBean,true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments://朋友圈
                downloadimage(WechatMoments.NAME,shareBean,true);
                popupDialog.dismiss();
                break;
            // tv_close belongs to the comment detail dialog, which also sets this activity as its
            // listener.
            case R.id.tv_close://关闭
                popupDialog.dismiss();
                break;
            case R.id.tv_comment://评论
                showComment(ll_comment,"0");
                break;
        }
    }

    /**
     * Enter sends the text of tv_comment as a new top-level comment, debounced to one send per 800
     * ms. Example: presses at 1000, 1500 and 1900 ms send at 1000 and 1900, since 500 is not above
     * 800 but 900 is.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            long mTimeStampSecond = 0;
            mTimeStampSecond = System.currentTimeMillis();
            if (mTimeStampFirst == 0 || mTimeStampSecond - mTimeStampFirst > 800) {
                mTimeStampFirst = mTimeStampSecond;
                if(tv_comment.getText().toString().isEmpty()){
                    T.showShort(mContext,"请输入关键字");
                }else{
                    QRequest.setComment(Utils.getUToken(mContext),objectId,"0",tv_comment.getText().toString().trim(),callback);
                }
            }
        }
        // Returning false lets the key event keep its normal handling.
        return false;
    }


    @SuppressLint("NewApi")
    private void showComment(View view,final String type) {
        View contentView = View.inflate(mContext, R.layout.comment_pup, null);
        final TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        final TextView tv_send = (TextView) contentView.findViewById(R.id.tv_send);
        final EditText et_comment = (EditText) contentView.findViewById(R.id.et_comment);
        if("1".equals(type)){
            et_comment.setText("@"+commentuser+":");
        }else{
            et_comment.setText("");
        }

        et_comment.setSelection(et_comment.length());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard open so the user can type straight away.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                // popupWindow is the field, which always holds the newest popup, so these handlers
                // close the one just shown.
                popupWindow.dismiss();
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text is ignored and the popup stays open.
                if (!TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                    popupWindow.dismiss();
                    if("0".equals(type)) {
                        QRequest.setComment(Utils.getUToken(mContext), objectId, "0", et_comment.getText().toString().trim(), callback);
                    }else{
                        // The prefilled "@name:" stays part of the reply text that is sent.
                        QRequest.setCommentAppend(Utils.getUToken(mContext), commentId, et_comment.getText().toString().trim(), callback);
                    }
                    et_comment.setText("");
                }
            }
        });
        // Width follows the anchor view's measured width, so the anchor must already be laid out.
        popupWindow = new PopupWindow(contentView, view.getMeasuredWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(contentView);
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(cd);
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
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the bottom centre of the given view; the ADJUST_RESIZE mode lets the popup
        // shrink when the keyboard appears.
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @Override
    public void onSuccess(String result, int requestId) throws JSONException {
        switch (requestId) {
            case 1129://咨询详情
                informationBean = getGson().fromJson(result,InformationBean.class);
                getDetail(informationBean);
                break;
            case 1131://评论列表
                JSONObject jsonCommentList = new JSONObject(result);
                String commentList = jsonCommentList.optString("list");
                // The "list" field is a JSON array text that Gson turns into the page's comments;
                // optString gives "" when it is missing.
                commentBean = getGson().fromJson(commentList, new TypeToken<List<CommentBean>>(){}.getType());
                // A new adapter replaces the old list entirely, which is why a refresh always
                // shows page 1 alone.
                commentAdapter = new CommentAdapter(R.layout.item_comment,commentBean);
                commentAdapter.openLoadAnimation();
                commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view,final int position) {
                        CommentBean bean = (CommentBean) adapter.getItem(position);
                        // comment keeps the id of the top-level comment tapped here; commentId is
                        // overwritten later when a reply inside the dialog is chosen, while
                        // comment still names the thread to reload.
                        commentId =bean.getId();
                        comment =bean.getId();
                        commentuser =bean.getCommentor().getNickName();
                        if (view == adapter.getViewByPosition(re_comment, position, R.id.tv_com)) {
                            // Marks the reply as coming from the main list, so the reply response
                            // reloads the main list.
                            commentType =1;
                            showComment(ll_comment,"1");
                        }else if (view == adapter.getViewByPosition(re_comment, position, R.id.lv_praise)) {
                            // Marks the like as coming from the main list, so the like response
                            // refreshes the main list.
                            likeId=0;
                            QRequest.setPraise(Utils.getUToken(mContext),commentId,callback);
                        }else {
                            // Any other child opens the detail dialog; its views go into fields
                            // that the detail response fills in.
                            dialog= getLayoutInflater().inflate(R.layout.dialog_comment_layout,null);
                            re_choice = (MyRecyclerView) dialog.findViewById(R.id.re_choice);
                            refresh_layout= (MySwipeRefreshLayout) dialog.findViewById(R.id.refresh_layout);
                            scroll_view = (AutoLoadScrollView) dialog.findViewById(R.id.scroll_view);
                            tv_close = (TextView) dialog.findViewById(R.id.tv_close);
                            rl_comment =(RelativeLayout) dialog.findViewById(R.id.rl_comment);
                            cv_head = (CircularImage) dialog.findViewById(R.id.cv_head);
                            tv_name= (TextView) dialog.findViewById(R.id.tv_name);
                            lv_praise =(LikeView) dialog.findViewById(R.id.lv_praise);
                            tv_time= (TextView) dialog.findViewById(R.id.tv_time);
                            tv_com= (TextView) dialog.findViewById(R.id.tv_com);
                            tv_close.setOnClickListener(InformationDetailActivity.this);

                            // popupDialog is shared with the share sheet, so any open one is
                            // closed first to keep a single live dialog.
                            if(popupDialog!=null){
                                popupDialog.dismiss();
                                popupDialog = null;
                            }
                            // Asks for the comment's detail and replies; the dialog fields above
                            // are already assigned when that answer is handled.
                            QRequest.setCommentAppendList(Utils.getUToken(mContext),comment,callback);
                            popupDialog = new PopupDialogB(mContext,dialog);
                            popupDialog.show();
                        }
                    }
                });
                re_comment.setLayoutManager(new LinearLayoutManager(mContext));
                re_comment.setAdapter(commentAdapter);
                break;
            case 1132://评论
                // A successful comment clears the input and reloads page 1 so the new comment
                // shows.
                tv_comment.setText("");
                refreshLayout.startRefresh(refreshListener);
                break;
            case 1166://分享
                shareBean = getGson().fromJson(result, ShareBean.class);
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

                // Closes any earlier comment or share dialog before reusing the field.
                if(popupDialog!=null){
                    popupDialog.dismiss();
                    popupDialog = null;
                }

                popupDialog = new PopupDialogB(this,dialog);
                popupDialog.show();
                break;
            case 1176://评论列表更多
                JSONObject jsonCommentListMore = new JSONObject(result);
                String commentListmore = jsonCommentListMore.optString("list");
                commentBeanMore = getGson().fromJson(commentListmore, new TypeToken<List<CommentBean>>(){}.getType());
                // A page is appended only when the parsed list is non-null; whether it had data
                // then decides if further load-more calls stay enabled.
                if(isListNotNull(commentBeanMore)){
                    commentAdapter.add(commentBeanMore);
                    if(isListHasData(commentBeanMore)){
                        scrollView.setLoadEnable(true);
                    }else{
                        scrollView.setLoadEnable(false);
                    }
                }
                break;
            case 1169:
                // Fills the detail dialog from one comment: commentor is a nested JSON object text
                // holding the head image and nickname, and commentAppends is the array of replies.
                JSONObject jsonCommentDetail = new JSONObject(result);
                String substance = jsonCommentDetail.optString("commentor");
                JSONObject jsonSubstance = new JSONObject(substance);
                String commentAppends = jsonCommentDetail.optString("commentAppends");
                secondBeans = getGson().fromJson(commentAppends, new TypeToken<List<CommentSecondBean>>(){}.getType());
                GlideLoader.setPortrait(mContext, "http://pic.example/"+jsonSubstance.optString("headImg"),cv_head);
                tv_name.setText(jsonSubstance.optString("nickName"));
                tv_time.setText(jsonCommentDetail.optString("createTime"));
                tv_com.setText(jsonCommentDetail.optString("commentContext"));
                // The like state is on only for the exact string "1"; anything else, including a
                // missing field, shows not liked.
                if("1".equals(jsonCommentDetail.optString("praiseUser"))){
                    lv_praise.setHasLike(true);
                }else{
                    lv_praise.setHasLike(false);
                }
                String praiseCount = jsonCommentDetail.optString("praiseCount");
                int praiseCounts = 0;
                // optString returns "" when the field is missing, giving a count of 0; "12" gives
                // 12, and a non-numeric value would throw NumberFormatException.
                if(!"".equals(praiseCount)){
                    praiseCounts = Integer.parseInt(praiseCount);
                }
                lv_praise.setLikeCount(praiseCounts);
                lv_praise.setOnLikeListeners(new LikeView.OnLikeListeners() {
                    @Override
                    public void like(boolean b) {
                        // Likes from the dialog use likeId 1 so the like response reloads this
                        // dialog rather than the main list.
                        likeId=1;
                        QRequest.setPraise(Utils.getUToken(mContext),jsonCommentDetail.optString("id"),callback);
                    }
                });
                secondAdapter = new CommentSecondAdapter(R.layout.item_comment,secondBeans);
                secondAdapter.openLoadAnimation();
                secondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view,final int position) {
                        // Choosing a reply retargets commentId and commentuser, so a reply started
                        // here answers that reply's id.
                        commentId =secondBeans.get(position).getId();
                        commentuser =secondBeans.get(position).getCommentor().getNickName();
                        if (view == adapter.getViewByPosition(re_choice, position, R.id.tv_com)) {
                            // Marks the reply as coming from the dialog, so the reply response
                            // reloads the dialog's list.
                            commentType =0;
                            showComment(rl_comment,"1");
                        }else{
                            likeId=1;
                            QRequest.setPraise(Utils.getUToken(mContext),commentId,callback);
                        }
                    }
                });
                re_choice.setLayoutManager(new LinearLayoutManager(mContext));
                re_choice.setAdapter(secondAdapter);
                break;
            case 1171://点赞
                if(likeId==1){
                    // Reloads the dialog for the thread stored in comment, showing the new like
                    // count.
                    QRequest.setCommentAppendList(Utils.getUToken(mContext),comment,callback);
                }else{
                    refreshLayout.startRefresh(refreshListener);
                }

                break;
            case 1170://二级列表更新  一级列表更新
                // Reloads whichever list the reply was started from; commentType was set when the
                // reply box opened.
                if(commentType==1){
                    refreshLayout.startRefresh(refreshListener);
                }else{
                    QRequest.setCommentAppendList(Utils.getUToken(mContext),comment,callback);
                }
                break;
            case 1213://查询收藏
                JSONObject jsonCol = new JSONObject(result);
                // getString throws JSONException if collenc is missing, which skips the rest of
                // this method.
                collenc =jsonCol.getString("collenc");
                if ("0".equals(collenc)) { // 已收藏
                    type=0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                } else { // 未收藏
                    type=1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                }
                break;
            case 1149://版本更新返回
                JSONObject jsonversion = new JSONObject(result);
                String newestJsonVerson =  jsonversion.optString("newestAndroidVersion");
                String currentJsonVersion =  jsonversion.optString("currentVersion");
                newVersionBean =  getGson().fromJson(newestJsonVerson, VersionBean.class);
                curVersionBean =  getGson().fromJson(currentJsonVersion, VersionBean.class);
                // Only the exact string "1" hides the comment header, list and input bar; any
                // other value shows them.
                if(curVersionBean.getIosYk().equals("1")){//审核中
                    tv_ping_lun.setVisibility(View.GONE);
                    re_comment.setVisibility(View.GONE);
                    ll_comment.setVisibility(View.GONE);
                }else{//非审核中
                    tv_ping_lun.setVisibility(View.VISIBLE);
                    re_comment.setVisibility(View.VISIBLE);
                    ll_comment.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Runs after every handled or unknown id, but not when a branch above threw.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String error_msg, String code, int requestId) throws JSONException {
        refreshLayout.stopRefresh();
        showError(error_msg);
        // A code of "1" hands off to StartActivityUtils.startA after the error is shown.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestId) {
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
                .navigationBarColor(R.color.black)
                .init();
    }

    /**
     * Routes every navigation through shouldOverrideUrlLoadingByApp first and falls back to the
     * default behaviour when that returns false.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (shouldOverrideUrlLoadingByApp(view, url))
                return true;
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
