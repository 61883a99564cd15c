/*
 * Shows the detail page of one offline training. It reads the training id and goods id from the
 * launching intent, then on every resume requests the training detail and the list of enrolled
 * users through the shared callback. onSuccess dispatches on the request code. The detail JSON is
 * parsed into offlineDetailBean, which drives the cover video or image, the labels, the price and
 * share buttons, and the HTML description. The user list is paired two per banner page. Click
 * handling reads offlineDetailBean and the mUserIsBaoming state that getDetails leaves behind, so
 * the buttons act on the last detail that loaded.
 */
package com.pelvevik.juxiangyuan.activity.offline;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.activity.video.PayOrder2Activity;
import com.pelvevik.juxiangyuan.adapter.TopLineAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.banner.Banner;
import com.pelvevik.juxiangyuan.banner.transformer.ZoomOutPageTransformer;
import com.pelvevik.juxiangyuan.banner.util.LogUtils;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.OfflineDetailBean;
import com.pelvevik.juxiangyuan.bean.OfflineMoveBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.TimeUtils;
import com.pelvevik.juxiangyuan.util.Utils;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * The screen's own views are bound through ButterKnife annotations, and the same onClick receives
 * both those bindings and the View.OnClickListener contract.
 */
public class OfflineDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_buy_num)
    TextView tv_buy_num;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.tv_begin_time)
    TextView tv_begin_time;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_next)
    LinearLayout ll_next;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_for_next)
    TextView tv_for_next;
    @BindView(R.id.course_content)
    WebView course_content;
    @BindView(R.id.tv_kefu)
    TextView tvPhone;
    @BindView(R.id.tv_share)
    TextView tv_share;

    @BindView(R.id.tv_share_card)
    TextView tv_share_card;
    /**
     * Confirmation dialog for the phone call; it is kept in a field so the permission callback can
     * dismiss it after the call starts.
     */
    Dialog dialog;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_next_right)
    TextView mTvNExtRight;
    @BindView(R.id.iv_ziliao)
    ImageView iv_ziliao;
    @BindView(R.id.img_src)
    ImageView imgSrc;
    @BindView(R.id.jz_video)
    JZVideoPlayerStandard myJzvdStd;
    /**
     * ID is the training id from the "id" extra and is sent with both requests and to the form
     * screen; GOODS_ID comes from the "goodsId" extra and is passed only to the share screen.
     */
    private String ID, GOODS_ID;
    /**
     * Null until the detail response arrives; getDetails, the click paths and loadingWeb all read
     * it.
     */
    private OfflineDetailBean offlineDetailBean;
    /**
     * Cover image handed to the order page; getDetails fills it with the square image, or with the
     * regular image when the square one is null or empty.
     */
    private String square;
    private String goodsId;
    private String goodsType;
    private RxPermissions rxPermissions;
    private Handler handler;
    /**
     * Button mode for ll_next. It stays 0 (pay or free sign-up) unless getDetails finds a paid
     * training already bought, which sets 1 when the user has already submitted the form and 2
     * when not.
     */
    private int mUserIsBaoming = 0;
    /**
     * Enrolled users from the latest move-list response, rebuilt on each response before
     * setMoveData reads it.
     */
    List<OfflineMoveBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_detail);
    }

    @Override
    protected void initView() {
        // The loading dialog stays up until onSuccess, onFailure or onNetError dismisses it.
        showLoadingDialog("");
        getCustomTitle().setCustomTitle("培训详情", true, null).setBackButton(R.drawable.ic_back).setTitleTextColor(R.color.black).setBackgroundColor(R.color.transparent);
        // Both extras are read without a null check, so the launching intent must carry a Bundle.
        ID = getIntent().getExtras().getString("id");
        GOODS_ID = getIntent().getExtras().getString("goodsId");
        rxPermissions = new RxPermissions(this);
    }

    /**
     * Fills every label from offlineDetailBean, so it must run only after onSuccess has parsed the
     * detail; it also sets mUserIsBaoming and square for the click paths.
     */
    private void getDetails() {
        setViewPagerData();

        tv_title.setText(offlineDetailBean.getTitle());
        tv_look_num.setText("报名人数:" + offlineDetailBean.getBaomingnum() + "人");
        tv_buy_num.setText("已报人数:" + offlineDetailBean.getYiBaomingnum() + "人");
        String tranAddress = offlineDetailBean.getTrainAddress();
        // An empty or null address is shown as a pending placeholder instead of a bare label.
        if (TextUtils.isEmpty(offlineDetailBean.getTrainAddress()))
            tranAddress = "（暂定）";
        tv_address.setText("活动地点：" + tranAddress);
        // A flag of "1" means the class starts once it is full, so no date is shown; otherwise the
        // begin time is formatted, and a parse failure leaves the label unchanged.
        if (offlineDetailBean.getIswrit().equals("1")) {
            tv_begin_time.setText("开班时间:" + "招满开课");
        } else {
            try {
                tv_begin_time.setText("开班时间:" + TimeUtils.strToYMD(offlineDetailBean.getBeginTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Free trainings get no price text and always show the share-card button; a free entry
        // that is bought keeps the default button text.
        if (offlineDetailBean.getIsFree().equals("1")) {
            if (offlineDetailBean.getIsBuy().equals("0")) {
                if (offlineDetailBean.getIsOverflow().equals("1")) {
                    tv_next.setText("报名已满");
                    ll_next.setBackground(getResources().getDrawable(R.drawable.share_ee_bg, null));
                } else {
                    tv_next.setText("立即报名");
                    ll_buy.setVisibility(View.VISIBLE);
                }
            }
            tv_share.setVisibility(View.GONE);
            tv_share_card.setVisibility(View.VISIBLE);
        } else {
            // The earning share button appears only when both the user and this training carry the
            // angel flag "1"; in every other case the plain share card is shown.
            if ("1".equals(YiApplication.app.getUserInfo().getIsAngel())) {
                if (offlineDetailBean.getIsAngel().equals("1")) {
                    tv_share.setVisibility(View.VISIBLE);
                    tv_share_card.setVisibility(View.GONE);
                } else {
                    tv_share.setVisibility(View.GONE);
                    tv_share_card.setVisibility(View.VISIBLE);
                }
            } else {
                tv_share.setVisibility(View.GONE);
                tv_share_card.setVisibility(View.VISIBLE);
            }

            // Not bought: a full entry gets the disabled background, otherwise the price label is
            // shown with the market price struck through next to it.
            if (offlineDetailBean.getIsBuy().equals("0")) {
                ll_buy.setVisibility(View.VISIBLE);
                if (offlineDetailBean.getIsOverflow().equals("1")) {
                    tv_next.setText("报名已满");
                    ll_next.setBackground(getResources().getDrawable(R.drawable.share_ee_bg, null));
                } else {
                    //判断是否是天使
                    if ("1".equals(YiApplication.app.getUserInfo().getIsAngel())) {
                        //判断是否是位置天使
                        if (offlineDetailBean.getIsAngel().equals("1")) {
                            //是天使
                            tv_next.setText("￥" + offlineDetailBean.getPrice() + "/立即报名");
                            mTvNExtRight.setVisibility(View.VISIBLE);
                            mTvNExtRight.setText("￥" + offlineDetailBean.getMarkPrice());
                            mTvNExtRight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
                            // Only an angel user on an angel training also sees the self-purchase
                            // rebate line.
                            tv_for_next.setText("自购返利￥" + offlineDetailBean.getClazzAngleBackFee());
                            tv_for_next.setVisibility(View.VISIBLE);
                        } else {
                            //不是 天使
                            tv_next.setText("￥" + offlineDetailBean.getPrice() + "/立即报名");
                            mTvNExtRight.setVisibility(View.VISIBLE);
                            mTvNExtRight.setText("￥" + offlineDetailBean.getMarkPrice());
                            mTvNExtRight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
                        }
                    } else {
                        tv_next.setText("￥" + offlineDetailBean.getPrice() + "/立即报名");
                        mTvNExtRight.setVisibility(View.VISIBLE);
                        mTvNExtRight.setText("￥" + offlineDetailBean.getMarkPrice());
                        mTvNExtRight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
                    }
                    ll_next.setBackground(getResources().getDrawable(R.drawable.offline_selectors, null));
                }
            } else {
                // Bought paid entries switch the button to edit or fill in the enrolment form,
                // e.g. UserIsBaoming "1" gives mode 1 and the edit label.
                if (offlineDetailBean.getUserIsBaoming().equals("1")) {
                    mUserIsBaoming = 1;
                    tv_next.setText("修改资料");
                } else {
                    mUserIsBaoming = 2;
                    tv_next.setText("填写资料");
                }

            }
        }

        // The share button text is set whatever branch ran above, even when the button is hidden.
        tv_share.setText("分享赚￥" + offlineDetailBean.getClazzAngelFee());

        if ("".equals(offlineDetailBean.getSquare()) || offlineDetailBean.getSquare() == null) {
            square = offlineDetailBean.getImg();
        } else {
            square = offlineDetailBean.getSquare();
        }
    }

    @Override
    @OnClick({R.id.ll_next, R.id.tv_kefu, R.id.tv_share, R.id.tv_share_card, R.id.iv_ziliao})
    public void onClick(View v) {
        // A fresh Bundle per click, so extras from one button never leak into another screen.
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.ll_next:
                // Payment path. When the entry is full it stops with a toast. A free entry not yet
                // taken opens the enrolment form instead, so free entries never open the order page.
                if (mUserIsBaoming == 0) {
                    if (offlineDetailBean.getIsOverflow().equals("1")) {
                        T.showShort(mContext, "报名已满");
                        return;
                    }
                    if (offlineDetailBean.getIsFree().equals("1")) {
                        if (offlineDetailBean.getIsBuy().equals("0")) {
                            bundle.putString("start", "100");
                            bundle.putString("id", ID);
                            startActivity(OfflineAddressActivity.class, bundle);
                        }
                        return;
                    }
                    bundle.putInt("index", 5);
                    bundle.putString("allprice", offlineDetailBean.getPrice());
                    bundle.putString("imgUrl", square);
                    bundle.putString("name", offlineDetailBean.getTitle());
                    bundle.putString("goodsId", offlineDetailBean.getId());
                    bundle.putString("markPrice", offlineDetailBean.getMarkPrice());
                    bundle.putBoolean("addinfo", true);

                    // Request code 1001 marks the order page; onResume reloads the detail
                    // afterwards either way, which refreshes the buy state.
                    startActivityForResult(PayOrder2Activity.class,bundle,1001);
                } else if (mUserIsBaoming == 1 || mUserIsBaoming == 2) {
                    if (offlineDetailBean.getUserIsBaoming().equals("0")) {
                        bundle.putString("start", "100");
                    } else {
                        bundle.putString("start", "101");
                    }
                    bundle.putString("id", ID);
                    startActivity(OfflineAddressActivity.class, bundle);
                }
                break;

            case R.id.tv_kefu:
                // Confirming the dialog asks for CALL_PHONE. If it is granted, a direct call
                // starts and the dialog closes; if it is denied, a second dialog offers to open
                // the app's settings page.
                dialog = DialogUtils.showRemind(mContext, "13000000000", "呼叫", v1 -> {
                    rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                            .subscribe(new Consumer<Permission>() {
                                @SuppressLint("MissingPermission")
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    if (permission.granted) {
                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                        Uri data = Uri.parse("tel:" + "13000000000");
                                        intent.setData(data);
                                        startActivity(intent);
                                        DialogUtils.dismiss(dialog);
                                    } else {
                                        Dialog permissionDialog = DialogUtils.showPermissions(mContext, "权限提醒", mContext.getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                DialogUtils.launchAppDetailsSettings(mContext);
                                            }
                                        });
                                        DialogUtils.show(mContext, permissionDialog);
                                    }
                                }
                            });

                    // Dismissed right after subscribing, while the permission result arrives later
                    // in the callback.
                    DialogUtils.dismiss(dialog);
                });

                DialogUtils.show(mContext, dialog);
                break;

            case R.id.tv_share:// 天使分享
            case R.id.tv_share_card:// 天使分享
                // Both share buttons open the same share screen with the goods id from the intent
                // and the training id from the detail.
                bundle.putString("goodsId", GOODS_ID);
                bundle.putString("offlineTrainId", offlineDetailBean.getId());
                startActivity(ElcheeShareActivity.class, bundle);
                break;

            case R.id.iv_ziliao:// 查看资料
                // Guards a tap that comes before the detail has loaded, when the bean is still
                // null.
                if (offlineDetailBean != null) {
                    if (offlineDetailBean.getUserIsBaoming().equals("0")) {
                        bundle.putString("start", "100");
                    } else {
                        bundle.putString("start", "101");
                    }
                    bundle.putString("id", ID);
                    startActivity(OfflineAddressActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches both responses from onResume by request code; the loading dialog closes on the
     * first response of either kind.
     */
    @Override
    public void onSuccess(String json, int requestCode) throws JSONException {
        dismissLoadingDialg();
        switch (requestCode) {
            case 1628:// 培训详情
                offlineDetailBean = getGson().fromJson(json, OfflineDetailBean.class);
                getDetails();
                // The description field is HTML and is rendered in the WebView.
                loadingWeb(offlineDetailBean.getDes());
                break;
            case 1721:
                Log.e("===data=", json);
                // A new list per response, so a repeated onResume does not append duplicates.
                mList = new ArrayList<>();
                mList.addAll(getGson().fromJson(json, new TypeToken<List<OfflineMoveBean>>() {
                }.getType()));
                setMoveData();
                break;
        }
    }

    /**
     * Pairs users two per banner page by stepping i by two each pass. For 5 users the pages are
     * (0,1), (2,3) and (4) alone; for 4 users they are (0,1) and (2,3). Head images get the media
     * host prepended.
     */
    private void setMoveData() {
        List<DataTestBean> mList2 = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            DataTestBean mData2 = new DataTestBean();
            // With an odd count only the final index lacks a partner, so only it gets a
            // single-name entry.
            if (mList.size() % 2 != 0) {
                if (i + 1 == mList.size()) {
                    mData2.setName(mList.get(i).getNickName());
                    mData2.setImg("http://pic.media.example/" + mList.get(i).getHeadImg());
                } else {
                    mData2.setName(mList.get(i).getNickName());
                    mData2.setName2(mList.get(i + 1).getNickName());
                    mData2.setImg("http://pic.media.example/" + mList.get(i).getHeadImg());
                    mData2.setImg2("http://pic.media.example/" + mList.get(i + 1).getHeadImg());
                }
            } else {
                mData2.setName(mList.get(i).getNickName());
                mData2.setName2(mList.get(i + 1).getNickName());
                mData2.setImg("http://pic.media.example/" + mList.get(i).getHeadImg());
                mData2.setImg2("http://pic.media.example/" + mList.get(i + 1).getHeadImg());
            }
            mList2.add(mData2);
            // Second step of i, skipping the partner already placed on this page.
            i++;
        }

        TopLineAdapter mAdapter2 = new TopLineAdapter(mList2, this);

        // A tap shows the first name of that page.
        banner.setAdapter(mAdapter2)
                .setOrientation(RecyclerView.VERTICAL)
                .setPageTransformer(new ZoomOutPageTransformer())
                .setOnBannerListener((data, position) -> {
                    // The banner passes the page's DataTestBean as the data object.
                    Snackbar.make(banner, ((DataTestBean) data).getName(), Snackbar.LENGTH_SHORT).show();
                    LogUtils.d("position：" + position);
                });
    }

    /**
     * Requests run on every resume rather than once, so returning from the order, form or share
     * screens shows fresh state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("=====ID=", ID);
        QRequest.getOfflineInfo(Utils.getUToken(mContext), ID, "0", callback);
        QRequest.getOfflineMove(Utils.getUToken(mContext), ID, callback);
    }

    @Override
    public void onFailure(String json, String errCode, int requestCode) throws JSONException {
        showError(json);
        dismissLoadingDialg();
        if ("1".equals(errCode))
            StartActivityUtils.startA(this);
    }

    /**
     * Renders the HTML description with wide viewport and overview mode so the content fits the
     * screen width; pinch zoom works but the on-screen zoom buttons are hidden.
     */
    private void loadingWeb(String d) {
        WebSettings webSettings = course_content.getSettings();
        webSettings.setUseWideViewPort(true);//将图片调整到适合wevView的大小
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕大小
        webSettings.setBuiltInZoomControls(true);//设置原网页缩放
        webSettings.setDisplayZoomControls(false);//隐藏缩放控件
        webSettings.setSupportZoom(true);//设置支持缩放

        webSettings.setJavaScriptEnabled(true);
        // The default font size is set in pixels converted from 16 dp, so text scales with screen
        // density.
        webSettings.setDefaultFontSize(Utils.dpToPx(16, YiApplication.mContext));

        //WebView加载web资源
        course_content.loadData(d, "text/html; charset=UTF-8", null);
        // After each page load it injects a script that defines ResizeImages, which sets every
        // image's width to the body's client width, and then calls it; this needs JavaScript
        // enabled above.
        course_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //将所有图片的宽度设为页面内容的宽度
                view.loadUrl("javascript:function ResizeImages() {" +
                        "var myimg,oldwidth;" +
                        "var maxwidth = document.body.clientWidth;" +
                        "for(i=0;i <document.images.length;i++){" +
                        "myimg = document.images[i];" +
                        "myimg.width = maxwidth;" +
                        "}" +
                        "}");
                //webView加载完毕，则执行js代码
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }

    @Override
    public void onNetError(int requestCode) {
        // Unlike onFailure, a network error shows a generic message and starts no other screen.
        showNetError();
        dismissLoadingDialg();
    }

    //标题不是白色，需要重写
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text with a black navigation bar, layered on the base immersion setup.
        ImmersionBar.with(this).navigationBarColor(R.color.black).statusBarDarkFont(true).init();
    }


    //轮播图数据设置
    private List<View> imageViewList;

    /**
     * Lazily creates the list so callers never receive null.
     */
    public List<View> getImageViewList() {
        if (imageViewList == null) {
            imageViewList = new ArrayList<>();
        }
        return imageViewList;
    }

    /**
     * 轮播条/封面视频/封面图片显示
     */
    private void setViewPagerData() {

        // A non-empty video URL wins: the player is shown and the static image hidden, with the
        // product image as the player thumbnail. When both the video and the image are empty,
        // neither view's visibility is changed.
        String videoUrl = offlineDetailBean.getVideoUrl();
        String goodsImg = offlineDetailBean.getImg();
        if (!TextUtils.isEmpty(videoUrl)) {
            myJzvdStd.setVisibility(View.VISIBLE);
            imgSrc.setVisibility(View.GONE);

            // Relative paths lack a scheme, so the media host is prepended; a full URL containing
            // "http" is used as is.
            if (!videoUrl.contains("http")) {
                videoUrl = "http://pic.media.example/" + videoUrl;
            }

            SuperPlayerModel model1 = new SuperPlayerModel();
            model1.videoURL = videoUrl;
            model1.videoURL = videoUrl;

            Log.e("videoURL=", model1.videoURL);

            myJzvdStd.setUp(videoUrl, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
            if (!TextUtils.isEmpty(goodsImg)) {
                String imgUrl = "http://pic.media.example/" + goodsImg;
                Glide.with(this)
                        .load(imgUrl)
                        .into(myJzvdStd.thumbImageView);
                Log.e("goodsImg=", imgUrl);
            }

        } else {
            if (!TextUtils.isEmpty(goodsImg)) {
                myJzvdStd.setVisibility(View.GONE);
                imgSrc.setVisibility(View.VISIBLE);

                String imgUrl = "http://pic.media.example/" + goodsImg;
                Glide.with(this)
                        .load(imgUrl)
                        .into(imgSrc);
                Log.e("goodsImg=", imgUrl);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, for example to leave its own fullscreen, and the activity
        // closes only when it does not.
        if (JZVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback when the screen leaves the foreground.
        JZVideoPlayerStandard.releaseAllVideos();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean mIsFullScreen = false;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In fullscreen, back returns to portrait and reports the key as not handled, without
        // running the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mIsFullScreen) {
            //全屏时按返回键先退出全屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private long leftTime = 0;

    @Override
    protected void initData() {
    }

}
