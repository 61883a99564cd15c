/*
 * Drives a user's profile page: it shows a header with avatar, name, clinic, introduction and
 * follow counts, and under it three swipeable tabs (profile data, posts, exchange posts) that
 * share one pull-to-refresh layout. An empty or missing "id" extra means the page belongs to the
 * logged-in user, who can edit the profile and change the header background; any other id shows
 * follow or unfollow buttons instead. Network replies come back through onSuccess, keyed by an
 * integer request code, and refill the header or advance a follow or upload step. Most header and
 * tab views exist twice, an inline copy and a pinned "_top" copy, and every update writes to both.
 * onScrollChanged chooses which copy is visible.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.person.PersonDetailsActivity;
import com.pelvevik.juxiangyuan.adapter.MyViewPagerAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.EventFriends;
import com.pelvevik.juxiangyuan.bean.FriendsTopMainBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.fragment.ExchangeDyncFragment;
import com.pelvevik.juxiangyuan.fragment.FriendsDataFragment;
import com.pelvevik.juxiangyuan.fragment.FriendsDyncFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.BitmapHelper;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyMeasureHeightViewPager;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendsMainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, OnRefreshLoadMoreListener, AutoLoadScrollView.ScrollViewListener, View.OnClickListener {
    @BindView(R.id.cv_head)
    RoundedImageView cvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_provider)
    TextView tvProvider;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_guanzhu2)
    TextView tvGuanzhu2;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.view_guanzhu)
    View viewGuanzhu;
    @BindView(R.id.frineds_viewpager)
    public MyMeasureHeightViewPager mViewPager;
    @BindView(R.id.renZhnegStatus)
    SuperTextView renZhnegStatus;
    @BindView(R.id.super_addFriends)
    SuperTextView superAddFriends;
    @BindView(R.id.super_cancel)
    SuperTextView superCancel;
    @BindView(R.id.super_sendMsg)
    SuperTextView superSendMsg;
    @BindView(R.id.super_guanzhu)
    SuperTextView superGuanzhu;
    @BindView(R.id.rlALl)
    RelativeLayout rlALl;
    @BindView(R.id.cl_all)
    ConstraintLayout clAll;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_add_top)
    LinearLayout llAddTop;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.ll_cancel_top)
    LinearLayout llCancelTop;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.renZhnegStatusTop)
    SuperTextView renZhnegStatusTop;
    @BindView(R.id.super_addFriends_top)
    SuperTextView superAddFriendsTop;
    @BindView(R.id.super_cancel_top)
    SuperTextView superCancelTop;
    @BindView(R.id.super_sendMsg_top)
    SuperTextView superSendMsgTop;
    @BindView(R.id.super_guanzhu_top)
    SuperTextView superGuanzhuTop;
    @BindView(R.id.all_view_top)
    View allViewTop;
    @BindView(R.id.view_guanzhu_top)
    View viewGuanzhuTop;
    @BindView(R.id.all_tv_top)
    TextView allTvTop;
    @BindView(R.id.tv_guanzhu_top)
    TextView tvGuanzhuTop;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.view_center)
    View viewCenter;
    @BindView(R.id.view_center_top)
    View viewCenterTop;
    @BindView(R.id.cl_all_top)
    ConstraintLayout clAllTop;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.view_argb)
    View viewArgb;
    @BindView(R.id.cv_head_top)
    RoundedImageView cvHeadTop;
    @BindView(R.id.tv_name_top)
    TextView tvNameTop;
    @BindView(R.id.tv_jiaoliu)
    TextView tvJiaoliu;
    @BindView(R.id.view_jiaoliu)
    View viewJiaoliu;
    @BindView(R.id.tv_jiaoliu_top)
    TextView tvJiaoliuTop;
    @BindView(R.id.view_jiaoliu_top)
    View viewJiaoliuTop;
    @BindView(R.id.stv_address)
    SuperTextView stvAddress;
    @BindView(R.id.ll_mine)
    RelativeLayout llMine;
    @BindView(R.id.rl_click)
    RelativeLayout rlClick;
    @BindView(R.id.img_top)
    ImageView imgTop;
    /**
     * Bottom-sheet dialog for picking a new background. A new one is built on each tap of
     * view_argb, and any previous one is dismissed first.
     */
    private PopupDialogB popupDialog;
    /**
     * Layout inflated for popupDialog. Its buttons use this activity as click listener, so their
     * clicks arrive in onClick as tv_scan, tv_album and btn_cancel.
     */
    private View dialog;
    private RxPermissions rxPermissions;
    /**
     * Page order matters: index 0 is the data fragment, 1 the posts fragment, 2 the exchange
     * fragment. onSuccess, onLoadMore and onRefresh cast mFragmentLists.get(i) to those exact
     * types.
     */
    private List<Fragment> mFragmentLists = new ArrayList<>();
    /**
     * Last picker result. It is handed back to the picker through selectionMedia, so that picker
     * opens with the previous choice already selected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local file path of the chosen background image. onActivityResult sets it, and the upload
     * branch of onSuccess reads it later, so it must be set before that reply arrives.
     */
    private String imagePath = null;


    /**
     * Top offset in pixels of llMine, refreshed on every layout pass. When the scroll position
     * reaches it, the pinned title bar replaces the back bar.
     */
    private int titleLl;
    /**
     * Top offset in pixels of clAll, the inline tab row, refreshed on every layout pass. When the
     * scroll position reaches it, the pinned tab row clAllTop replaces the inline one.
     */
    private int clAllTopShow;
    private User user;
    /**
     * Id of the profile being viewed. It is empty or null when the logged-in user views their own
     * page, and several branches test for exactly that.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_main);
    }

    @Override
    protected void initView() {
        // Registration is undone in onDestroy. Without the unregister, the bus would keep a
        // reference to this activity after it is destroyed.
        EventBus.getDefault().register(this);
        user = YiApplication.getApplication().getUserInfo();
//        头像，昵稱，省市，个人简介
        int filledCount = 1;
        // The count starts at 1 before these four checks, so it ends between 1 and 5 and the
        // percentage below is never lower than 20.
        if (!TextUtils.isEmpty(user.getHeadImg())) {
            filledCount++;
        }
        if (!TextUtils.isEmpty(user.getNickName())) {
            filledCount++;
        }
        if (!TextUtils.isEmpty(user.getProvince())) {
            filledCount++;
        }
        if (!TextUtils.isEmpty(user.getIntroduce())) {
            filledCount++;
        }
        // Each filled field is worth 20. For example, an avatar and a nickname but no province or
        // introduction gives (1 + 2) * 20 = 60, shown as "编辑资料60%". All four filled gives exactly
        // 100, and then the percentage is left off the label.
        int inforSet = filledCount * 20;
        if (inforSet == 100) {
            renZhnegStatus.setText("编辑资料");
            renZhnegStatusTop.setText("编辑资料");
        } else {
            renZhnegStatus.setText("编辑资料" + inforSet + "%");
            renZhnegStatusTop.setText("编辑资料" + inforSet + "%");
        }
        Bundle bundle = this.getIntent().getExtras();
        // This assumes the intent carries extras; getExtras() returns null when it carries none.
        userId = bundle.getString("id");
        //没有传入id时为自己的主页，可点击更换背景
        if (TextUtils.isEmpty(userId)) {
            // Only shows the background tap area for the viewer's own page here. The header reply
            // in onSuccess hides it again once a background is set.
            rlClick.setVisibility(View.VISIBLE);
        }
//特定用户的特殊情况
        if (TextUtils.isEmpty(userId) && TextUtils.equals(user.getId(), "1112340016046481409")) {
            // The exchange tab title is shown only on the viewer's own page and only for one
            // hard-coded account id. For everyone else both copies are hidden.
            tvJiaoliuTop.setVisibility(View.VISIBLE);
            tvJiaoliu.setVisibility(View.VISIBLE);
        } else {
            tvJiaoliu.setVisibility(View.GONE);
            tvJiaoliuTop.setVisibility(View.GONE);
        }

        rxPermissions = new RxPermissions(this);
        llBack.setOnClickListener(this);
        viewArgb.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivBackTop.setOnClickListener(this);
        tvFans.setOnClickListener(this);
        tvNum.setOnClickListener(this);
        tvGuanzhu2.setOnClickListener(this);
        tvFansNum.setOnClickListener(this);
        scrollView.setScrollViewListener(this);

        renZhnegStatusTop.setOnClickListener(this);
        renZhnegStatus.setOnClickListener(this);
        superGuanzhu.setOnClickListener(this);
        superGuanzhuTop.setOnClickListener(this);
        superAddFriends.setOnClickListener(this);
        superAddFriendsTop.setOnClickListener(this);
        superCancel.setOnClickListener(this);
        superCancelTop.setOnClickListener(this);
        superSendMsg.setOnClickListener(this);
        superSendMsgTop.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        refreshLayout.setEnableLoadMore(false);
        allTv.setOnClickListener(this);
        tvGuanzhu.setOnClickListener(this);
        allTvTop.setOnClickListener(this);
        tvGuanzhuTop.setOnClickListener(this);
        tvJiaoliu.setOnClickListener(this);
        tvJiaoliuTop.setOnClickListener(this);

        // The last argument of each fragment constructor matches its page index. The two list
        // fragments get an empty id when the viewed id is the viewer's own, and the viewed id
        // otherwise.
        mFragmentLists.add(new FriendsDataFragment(0));
        mFragmentLists.add(new FriendsDyncFragment(refreshLayout, (user.getId().equals(userId) ? "" : userId), 1));
        mFragmentLists.add(new ExchangeDyncFragment(refreshLayout, (!user.getId().equals(userId) ? userId : ""), 2));
        mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragmentLists));
        mViewPager.addOnPageChangeListener(this);
        // Keeps all three pages alive, so the fragments in mFragmentLists stay attached while
        // other tabs are shown.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        // Layout listeners fire on every layout pass, so both offsets follow header height
        // changes. Until the first pass they stay 0, which makes any scroll position count as past
        // them.
        clAll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                clAllTopShow = clAll.getTop();
            }
        });
        llMine.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titleLl = llMine.getTop();
            }
        });
    }

    @Override
    protected void initData() {
        getNetData();
    }

    /**
     * Handles each successful reply by its request code. The loading dialog is closed first for
     * every code, including ones that have no branch here.
     */
    @Override
    public void onSuccess(String response, int url) throws JSONException {
        dismissLoadingDialg();
        switch (url) {
            case 1708:
                FriendsDataFragment fragment = (FriendsDataFragment) mFragmentLists.get(0);
                // All action buttons are hidden first, so exactly one group is shown again below:
                // the edit button on the viewer's own page, or follow or unfollow on another
                // user's page.
                renZhnegStatus.setVisibility(View.GONE);
                renZhnegStatusTop.setVisibility(View.GONE);
                llAdd.setVisibility(View.GONE);
                llAddTop.setVisibility(View.GONE);
                llCancel.setVisibility(View.GONE);
                llCancelTop.setVisibility(View.GONE);
                FriendsTopMainBean bean = new Gson().fromJson(response, FriendsTopMainBean.class);
                // The server sends a relative file name, and the image host prefix is added in
                // front of it. With no background name, the current imgTop content is kept.
                if (!TextUtils.isEmpty(bean.beijingUrl)) {
                    GlideLoader.setImage(this, "http://pic.images.example/" + bean.beijingUrl, imgTop);
                }
                // The data tab receives the whole parsed bean, so the header and the first tab
                // always come from the same reply.
                fragment.setMsg(bean);
                GlideLoader.setPortrait(this, "http://pic.images.example/" + bean.headImg, cvHead);
                GlideLoader.setPortrait(this, "http://pic.images.example/" + bean.headImg, cvHeadTop);
                tvName.setText(bean.userName);
                tvNameTop.setText(bean.userName);
                stvAddress.setText(bean.clinicName);
                // A missing or empty introduction is replaced by a fixed placeholder sentence.
                tvProvider.setText(TextUtils.isEmpty(bean.introduce) ? "他还没有填写个人简介哦..." : bean.introduce);
                tvNum.setText(bean.guanzhuNum);
                tvFansNum.setText(bean.fensiNum);
                if (TextUtils.isEmpty(userId)) {
                    renZhnegStatus.setVisibility(View.VISIBLE);
                    renZhnegStatusTop.setVisibility(View.VISIBLE);
                } else {
                    // Any value other than "0" counts as already followed and shows the unfollow
                    // group. This calls equals on the field, so the reply must include isGuanzhu
                    // when viewing someone else's page.
                    if (bean.isGuanzhu.equals("0")) {
                        llAdd.setVisibility(View.VISIBLE);
                        llAddTop.setVisibility(View.VISIBLE);
                    } else {
                        llCancel.setVisibility(View.VISIBLE);
                        llCancelTop.setVisibility(View.VISIBLE);
                    }
                }
                // The tap-to-change hint stays only while the viewer's own page has no background.
                // It is hidden after a successful upload refresh and on every other user's page.
                if (TextUtils.isEmpty(bean.beijingUrl) && TextUtils.isEmpty(userId)) {
                    rlClick.setVisibility(View.VISIBLE);
                } else {
                    rlClick.setVisibility(View.GONE);
                }
                break;
            case 1709:
                T.showShort(this, "更换成功");
                break;
            // Both codes get the same handling: other screens are told through the event bus with
            // message "2", and the header is reloaded so the follow button and counts reflect the
            // change.
            case 1710:
            case 1711:
                EventBus.getDefault().post(EventFriends.getInstance("2"));
                getNetData();
                break;
            // The reply carries temporary storage credentials, the bucket and the object key for
            // the background upload started in onActivityResult. The file sent is imagePath, so
            // that field must still hold the chosen image.
            case 1158:
                JSONObject json = new JSONObject(response);
                // optString returns an empty string when a key is absent, and the JSONObject
                // constructor throws JSONException on it, so a reply without either nested object
                // leaves onSuccess with that exception.
                JSONObject stsResponse = new JSONObject(json.optString("stsResponse"));
                JSONObject ossCallback = new JSONObject(json.optString("ossCallback"));
                String endpoint = stsResponse.optString("endpoint");
                String bucketName = json.optString("bucketName");
                String objectKey = json.optString("objectKey");
                String accessKeyId = stsResponse.optString("accessKeyId");
                String accessKeySecret = stsResponse.optString("accessKeySecret");
                ossCallback.optString("callbackUrl");
                String securityToken = stsResponse.optString("securityToken");
                OSSStsTokenCredentialProvider credentialProvider;

                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                OSSLog.enableLog();// 开启日志
                // The access key, secret and security token are used together as one temporary
                // credential set, and the client built from them is used for this single upload
                // only.
                credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                OSS oss = new OSSClient(getApplicationContext(), endpoint, credentialProvider, conf);
                // 构造上传请求

                PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, imagePath);
                // 异步上传时可以设置进度回调
                put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                    }
                });
                // The upload runs asynchronously. Only on success is the stored object key sent to
                // the server as the new background, which answers with 1709. On failure the user
                // is told of the error.
                oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        //上传成功后提交背景图
                        QRequest.uploadBcg(request.getObjectKey(), Utils.getUToken(mContext), callback);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, final ClientException clientExcepion, final ServiceException serviceException) {
                        // The toasts are posted to the main thread through runOnUiThread because
                        // this completion callback is not guaranteed to run there. A client error
                        // shows its own message and a service error shows a fixed text; if both
                        // are set, both toasts are shown.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // 请求异常
                                if (clientExcepion != null) {
                                    // 本地异常如网络异常等
                                    clientExcepion.printStackTrace();
                                    T.showShort(mContext, clientExcepion.getMessage());
                                }
                                if (serviceException != null) {
                                    // 服务异常
                                    T.showShort(mContext, "服务异常");
                                }
                            }
                        });
                    }
                });
                break;
        }
    }

    /**
     * Any failed reply closes the loading dialog and shows the server's message, whatever the
     * request code was.
     */
    @Override
    public void onFailure(String msg, String nowTime, int url) throws JSONException {
        dismissLoadingDialg();
        T.showShort(this, msg);
    }

    /**
     * A network error only closes the loading dialog and gives the user no message.
     */
    @Override
    public void onNetError(int url) {
        dismissLoadingDialg();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Runs after a swipe or a setCurrentItem. The pager height is first adjusted to the new page,
     * then the tab styling and load-more state are set.
     */
    @Override
    public void onPageSelected(int i) {
        mViewPager.updateHeight(i);
        switch (i) {
            case 0:
                // The data tab has no list, so load-more is switched off there. The posts tab
                // switches it on.
                refreshLayout.setEnableLoadMore(false);
                allView.setVisibility(View.VISIBLE);
                viewGuanzhu.setVisibility(View.GONE);
                viewJiaoliu.setVisibility(View.GONE);
                chooseTv(0);
                break;
            case 1:
                refreshLayout.setEnableLoadMore(true);
                allView.setVisibility(View.GONE);
                viewGuanzhu.setVisibility(View.VISIBLE);
                viewJiaoliu.setVisibility(View.GONE);
                chooseTv(1);
                break;
            case 2:
                // For the exchange tab, only auto-load-more is turned off here. Plain load-more
                // keeps whatever state it had before, which a tap on that tab's title sets to
                // enabled.
                refreshLayout.setEnableAutoLoadMore(false);
                allView.setVisibility(View.GONE);
                viewGuanzhu.setVisibility(View.GONE);
                viewJiaoliu.setVisibility(View.VISIBLE);
                chooseTv(2);
                break;
        }
    }

    //点击底部线跟着移动，字体变洗变大
    public void chooseTv(int index) {
        //改变title的字体样式
        if (index == 0) {
            // Styles both tab rows the same way: the chosen title gets 18sp and color_29 and shows
            // its underline, the other two get 14sp and color_9. Any index other than 0, 1 or 2
            // changes nothing. When called from onPageSelected, the pager is already on this item,
            // and ViewPager does not dispatch another selection for an unchanged item, so the two
            // methods do not call each other in a loop.
            mViewPager.setCurrentItem(0);
            //字体变色和变大
            allView.setVisibility(View.VISIBLE);
            viewGuanzhu.setVisibility(View.GONE);
            viewJiaoliu.setVisibility(View.GONE);
            allTv.setTextSize(18);
            tvGuanzhu.setTextSize(14);
            tvJiaoliu.setTextSize(14);
            allTv.setTextColor(getResources().getColor(R.color.color_29));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_9));
            tvJiaoliu.setTextColor(getResources().getColor(R.color.color_9));
            //字体变色和变大
            allViewTop.setVisibility(View.VISIBLE);
            viewGuanzhuTop.setVisibility(View.GONE);
            viewJiaoliuTop.setVisibility(View.GONE);
            allTvTop.setTextSize(18);
            tvGuanzhuTop.setTextSize(14);
            tvJiaoliuTop.setTextSize(14);
            allTvTop.setTextColor(getResources().getColor(R.color.color_29));
            tvGuanzhuTop.setTextColor(getResources().getColor(R.color.color_9));
            tvJiaoliuTop.setTextColor(getResources().getColor(R.color.color_9));
        } else if (index == 1) {
            mViewPager.setCurrentItem(1);
            //字体变色和变大
            allView.setVisibility(View.GONE);
            viewGuanzhu.setVisibility(View.VISIBLE);
            viewJiaoliu.setVisibility(View.GONE);
            allTv.setTextSize(14);
            tvGuanzhu.setTextSize(18);
            tvJiaoliu.setTextSize(14);
            allTv.setTextColor(getResources().getColor(R.color.color_9));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_29));
            tvJiaoliu.setTextColor(getResources().getColor(R.color.color_9));
            //字体变色和变大
            allViewTop.setVisibility(View.GONE);
            viewGuanzhuTop.setVisibility(View.VISIBLE);
            viewJiaoliuTop.setVisibility(View.GONE);
            allTvTop.setTextSize(14);
            tvGuanzhuTop.setTextSize(18);
            tvJiaoliuTop.setTextSize(14);
            allTvTop.setTextColor(getResources().getColor(R.color.color_9));
            tvGuanzhuTop.setTextColor(getResources().getColor(R.color.color_29));
            tvJiaoliuTop.setTextColor(getResources().getColor(R.color.color_9));
        } else if (index == 2) {
            mViewPager.setCurrentItem(2);
            //字体变色和变大
            allView.setVisibility(View.GONE);
            viewGuanzhu.setVisibility(View.GONE);
            viewJiaoliu.setVisibility(View.VISIBLE);
            allTv.setTextSize(14);
            tvGuanzhu.setTextSize(14);
            tvJiaoliu.setTextSize(18);
            allTv.setTextColor(getResources().getColor(R.color.color_9));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_9));
            tvJiaoliu.setTextColor(getResources().getColor(R.color.color_29));
            //字体变色和变大
            allViewTop.setVisibility(View.GONE);
            viewGuanzhuTop.setVisibility(View.GONE);
            viewJiaoliuTop.setVisibility(View.VISIBLE);
            allTvTop.setTextSize(14);
            tvGuanzhuTop.setTextSize(14);
            tvJiaoliuTop.setTextSize(18);
            allTvTop.setTextColor(getResources().getColor(R.color.color_9));
            tvGuanzhuTop.setTextColor(getResources().getColor(R.color.color_9));
            tvJiaoliuTop.setTextColor(getResources().getColor(R.color.color_29));
        }
    }

    /**
     * Load-more is passed to whichever list fragment is showing. On the data tab nothing happens,
     * since load-more is disabled there.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int item = mViewPager.getCurrentItem();
        if (item == 1) {
            FriendsDyncFragment dyncFragment = (FriendsDyncFragment) mFragmentLists.get(1);
            dyncFragment.onLoadMore();
        } else if (item == 2) {
            ExchangeDyncFragment dyncFragment = (ExchangeDyncFragment) mFragmentLists.get(2);
            dyncFragment.onLoadMore();
        }
    }

    /**
     * Pull-to-refresh reloads the showing list and also the header.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        int item = mViewPager.getCurrentItem();
        if (item == 1) {
            FriendsDyncFragment dyncFragment = (FriendsDyncFragment) mFragmentLists.get(1);
            dyncFragment.onRefresh();
        } else if (item == 2) {
            ExchangeDyncFragment dyncFragment = (ExchangeDyncFragment) mFragmentLists.get(2);
            dyncFragment.onRefresh();
        } else {
            // The data tab has no list of its own to end the refresh, so the spinner is stopped
            // here instead.
            refreshLayout.finishRefresh();
        }
        // The header is reloaded on every pull, whichever tab is showing.
        getNetData();
    }

    /**
     * Swaps the inline and pinned views against the two offsets captured in initView. With the
     * title bar at top 300, for example, y = 299 keeps the back bar and y = 300 shows the pinned
     * bar. Each check sets both views in the pair, so exactly one of them is visible at a time.
     */
    @Override
    public void onScrollChanged(AutoLoadScrollView scrollView, int x, int y, int oldx, int oldy) {
        // 滚动超过位置时显示顶部悬浮栏

        if (y >= titleLl) {
            llBack.setVisibility(View.GONE);
            llTop.setVisibility(View.VISIBLE);
        } else {
            llBack.setVisibility(View.VISIBLE);
            llTop.setVisibility(View.GONE);
        }
        if (y >= clAllTopShow) {
            clAll.setVisibility(View.GONE);
            clAllTop.setVisibility(View.VISIBLE);
        } else {
            clAll.setVisibility(View.VISIBLE);
            clAllTop.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the loading dialog and asks the server for the header data. An empty or null userId is
     * sent as is, and that is the request made for the viewer's own page.
     */
    public void getNetData() {
        showLoadingDialog("");
        QRequest.getFriendsTopMsg(userId, Utils.getUToken(this), callback);
    }

    @Override
    public void onClick(View v) {
        // Every click builds this bundle, but only the following and fans branches pass it on, so
        // those lists open for the same user as this page.
        Bundle bundle = new Bundle();
        bundle.putString("id", userId);
        switch (v.getId()) {
            case R.id.tv_num:
            case R.id.tv_guanzhu2:
                startActivity(FriendsGzActivity.class, bundle);
                break;
            case R.id.tv_fans_num:
            case R.id.tv_fans:
                startActivity(FriendsFansActivity.class, bundle);
                break;
            case R.id.renZhnegStatus:
            case R.id.renZhnegStatusTop:
                startActivity(PersonDetailsActivity.class);
                break;
            // Both the add-friend and the send-message buttons open the same placeholder screen
            // with the same title.
            case R.id.super_addFriends:
            case R.id.super_addFriends_top:
                Bundle b = new Bundle();
                b.putString("name", "添加好友");
                startActivity(GNEmptyActivity.class, b);
                break;
            case R.id.super_sendMsg:
            case R.id.super_sendMsg_top:
                Bundle b2 = new Bundle();
                b2.putString("name", "添加好友");
                startActivity(GNEmptyActivity.class, b2);
                break;
            // Each follow change shows the loading dialog first. The reply then refreshes the page
            // through the shared handling in onSuccess.
            case R.id.super_cancel:
            case R.id.super_cancel_top:
                showLoadingDialog("");
                QRequest.cancelGZFriends(userId, Utils.getUToken(mContext), callback);
                break;
            case R.id.super_guanzhu:
            case R.id.super_guanzhu_top:
                showLoadingDialog("");
                QRequest.guanzhuFriends(userId, Utils.getUToken(mContext), callback);
                break;
            // Tapping a tab title moves the pager through chooseTv. The load-more state set here
            // for pages 1 and 2 is what onPageSelected leaves in place for the exchange tab.
            case R.id.all_tv:
            case R.id.all_tv_top:
                chooseTv(0);
                refreshLayout.setEnableLoadMore(false);
                break;
            case R.id.tv_guanzhu:
            case R.id.tv_guanzhu_top:
                chooseTv(1);
                refreshLayout.setEnableLoadMore(true);
                break;
            case R.id.tv_jiaoliu:
            case R.id.tv_jiaoliu_top:
                chooseTv(2);
                refreshLayout.setEnableLoadMore(true);
                break;
            case R.id.iv_back_top:
            case R.id.iv_back:
                finish();
                break;
            case R.id.view_argb:
                // Changing the background works only on the viewer's own page. For any other user
                // this tap does nothing.
                if (!TextUtils.isEmpty(userId)) {
                    return;
                }
                dialog = getLayoutInflater().inflate(R.layout.dialog_portrait_layout, null);
                TextView photoTv = (TextView) dialog.findViewById(R.id.tv_scan);
                TextView albumTv = (TextView) dialog.findViewById(R.id.tv_album);
                // The label and the action are matched per view: tv_scan shows the album label and
                // opens the gallery, and tv_album shows the camera label and opens the camera.
                photoTv.setText("相册");
                albumTv.setText("打开相机");
                photoTv.setOnClickListener(this);
                albumTv.setOnClickListener(this);
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(this);
                // Any open sheet is dismissed and dropped before a new one is built, so at most
                // one sheet is showing at a time.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;

            case R.id.tv_scan:
                // Camera permission is requested even for the gallery, because the gallery picker
                // here also offers a camera entry. Both pickers return under request code 188,
                // which onActivityResult checks.
                rxPermissions.request("android.permission.CAMERA")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                // The picker allows a single image, cropped to a fixed 1:1 ratio
                                // and then compressed. The chosen result comes back in
                                // onActivityResult.
                                if (granted) {
                                    PictureSelector.create(FriendsMainActivity.this)
                                            .openGallery(PictureMimeType.ofImage())
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .theme(R.style.picture_default_style)
                                            .selectionMode(1)
                                            .previewImage(false)
                                            .previewVideo(false)
                                            .enablePreviewAudio(false)
                                            .isCamera(true)
                                            .enableCrop(true)
                                            .compress(true)
                                            .glideOverride(200, 200)
                                            .withAspectRatio(1, 1)
                                            .hideBottomControls(true)
                                            .isGif(false)
                                            .freeStyleCropEnabled(false)
                                            .circleDimmedLayer(false)
                                            .isEnableCrop(true)
                                            .withAspectRatio(1, 1)
                                            .showCropFrame(false)
                                            .showCropGrid(false)
                                            .openClickSound(false)
                                            .selectionMedia(selectList)
                                            .previewEggs(false)
                                            .minimumCompressSize(100)
                                            .forResult(188);
                                } else {
                                    // On denial, a dialog explains the permission and its button
                                    // opens this app's system settings page, where it can be
                                    // granted.
                                    Dialog dialog = DialogUtils.showPermissions(mContext, mContext.getResources().getString(R.string.phone_permission),
                                            mContext.getResources().getString(R.string.phone_permission_context),
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    DialogUtils.launchAppDetailsSettings(mContext);
                                                }
                                            });
                                    DialogUtils.show(mContext, dialog);
                                }
                            }
                        });
                // The sheet is dismissed right after the permission request is made, without
                // waiting for the user's answer.
                popupDialog.dismiss();
                break;
            case R.id.tv_album:
                rxPermissions.request("android.permission.CAMERA")
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    PictureSelector.create(FriendsMainActivity.this)
                                            .openCamera(PictureMimeType.ofImage())
                                            .imageEngine(GlideEngine.createGlideEngine())
                                            .theme(R.style.picture_default_style)
                                            .maxSelectNum(9)
                                            .minSelectNum(1)
                                            .selectionMode(1)
                                            .previewImage(false)
                                            .previewVideo(false)
                                            .enablePreviewAudio(false)
                                            .isCamera(true)
                                            .enableCrop(true)
                                            .compress(true)
                                            .glideOverride(200, 200)
                                            .withAspectRatio(1, 1)
                                            .hideBottomControls(true)
                                            .isGif(false)
                                            .freeStyleCropEnabled(false)
                                            .circleDimmedLayer(false)
                                            .isEnableCrop(true)
                                            .withAspectRatio(1, 1)
                                            .showCropFrame(false)
                                            .showCropGrid(false)
                                            .openClickSound(false)
                                            .selectionMedia(selectList)
                                            .previewEggs(false)
                                            .minimumCompressSize(100)
                                            .forResult(188);
                                } else {
                                    Dialog dialog = DialogUtils.showPermissions(mContext, mContext.getResources().getString(R.string.phone_permission),
                                            mContext.getResources().getString(R.string.phone_permission_context),
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    DialogUtils.launchAppDetailsSettings(mContext);
                                                }
                                            });
                                    DialogUtils.show(mContext, dialog);
                                }
                            }
                        });
                popupDialog.dismiss();
                break;
            // The cancel button of the sheet only closes it.
            case R.id.btn_cancel:
                popupDialog.dismiss();
                break;
        }
    }

    /**
     * Takes the picked and cropped image, previews it at once in the header, then starts the
     * upload whose credentials reply is handled in onSuccess.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 188) {
            // 图片、视频、音频选择结果回调
            selectList = PictureSelector.obtainMultipleResult(data);
            // Each pass of this loop reads element 0 of the list, not the loop variable.
            for (LocalMedia media : selectList) {
                imagePath = selectList.get(0).getCutPath().contains("content://") ? CommonUtil.getRealPathFromURI(this, selectList.get(0).getCutPath()) : selectList.get(0).getCutPath();
                // The bitmap is decoded at a reduced size based on imgTop's measured width, which
                // is 0 if the view has not been measured yet.
                Bitmap bitmap = BitmapHelper.decodeSampledBitmapFromResource(imagePath, imgTop.getMeasuredWidth());
                imgTop.setImageBitmap(bitmap);
                //上传背景图片
                QRequest.upLoad(Utils.getUToken(mContext), imagePath, callback);
            }
        }
    }

    /**
     * Event bus handler, delivered on the main thread. Message "4" reloads the header, and all
     * other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventFriends mMessageEvent) {
        switch (mMessageEvent.message) {
            case "4":
                getNetData();
                break;
        }
    }

    /**
     * Removes the event bus registration made in initView, so no more events reach this activity
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
