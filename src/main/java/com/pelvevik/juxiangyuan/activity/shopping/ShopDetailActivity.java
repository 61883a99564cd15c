/*
 * Shows one product's detail page and lets the user collect, share, call customer service, add it
 * to the cart or buy it at once. initData sends the detail request with this activity as callback,
 * and onSuccess routes each result by request code: the detail result fills mShopInfo and then
 * setDetailViewData builds the media pager, prices, descriptions, collect icon, countdown and HTML
 * description. Click handlers read mShopInfo, which is null until that response arrives. A Handler
 * pair runs the discount countdown once per second until it reaches zero or the activity is
 * destroyed.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayerStandard;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.adapter.MyPagerAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CartListBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.bean.ShopInfo;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CartClass;
import com.pelvevik.juxiangyuan.util.CountBackTimer;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StringUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.NXHooldeView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 功能：商品详情页面
 */
public class ShopDetailActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, CartClass.AddCartCallBack {
    @BindView(R.id.title)
    TextView mTvTitle;//标题
    @BindView(R.id.tv_money1)
    TextView mTvPrice1;//商品价格1
    @BindView(R.id.tv_money2)
    TextView mTvPrice2;//商品价格2
    @BindView(R.id.tv_money3)
    TextView mTvPrice3;//商品价格3
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;//viewpager
    @BindView(R.id.tv_des1)
    TextView mTvDes1;//描述1价格/单位
    @BindView(R.id.tv_des2)
    TextView mTvDes2;//描述2 规格
    @BindView(R.id.tv_des3)
    TextView mTvDes3;//描述3 运费
    @BindView(R.id.tv_des4)
    TextView mTvDes4;//描述4 服务说明
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.stv_buy)
    SuperTextView mStvBuy;
    @BindView(R.id.stv_add_car)
    SuperTextView mStvAddCart;
    @BindView(R.id.iv_Cart)
    ImageView mIvCart;
    @BindView(R.id.tv_tehui)
    TextView mTvTeHui;//特惠
    @BindView(R.id.ll_money)
    LinearLayout mLlPrice1;
    @BindView(R.id.tv_return_money)
    TextView mTvReturnMoney;//返￥
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.ll_kefu)
    LinearLayout mLlKeFu;//客服
    @BindView(R.id.ll_cart)
    LinearLayout mLlCart;//购物车
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;//底部
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.stv_num)
    SuperTextView mStvNumImg;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;//收藏
    @BindView(R.id.ll_collect)
    LinearLayout mLlCollect;//收藏
    @BindView(R.id.ll_share)
    LinearLayout mLlShare;
    /**
     * Product id read from the "good_id" extra; it is sent with the detail request and passed on
     * to the share screen.
     */
    private String goodsId;
    /**
     * Derived from the "tag" extra in initData: "1" when tag is 0 or absent, otherwise "0"; passed
     * on as the share screen's "type".
     */
    private String goodsType;
    private View shareDialog;
    private PopupDialogB popupDialog;
    /**
     * Set only by onConfigurationChanged; while true, the back button and back key rotate to
     * portrait instead of leaving the page.
     */
    private boolean mIsFullScreen = false;
    private Dialog dialog;
    private SuperPlayerView playerView;
    /**
     * Pager pages, created lazily by getImageViewList: the video page first when there is one,
     * then one page per image; its size is the total in the "n/total" counter.
     */
    private List<View> imageViewList;
    private NXHooldeView nxHooldeView;
    private String mIsRenZheng;
    /**
     * Captured once in initView from the default display and reused for the landscape pager size.
     */
    private int mWidth, mHeight;
    /**
     * Null until the detail response is parsed in onSuccess; later parts of this class also edit
     * it in place (price, collecUser).
     */
    private ShopInfo mShopInfo;
    private ShareBean shareBean;
    /**
     * Created in setViewPagerData only when the product has a non-empty goodsPlay.
     */
    private JZVideoPlayerStandard myJzvdStd;
    /**
     * The bundle must carry the "good_id" string and may carry a "tag" int; both are read in
     * initData.
     */
    public static void startShopDetailActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);

    }

    @Override
    protected void initView() {
        // Dismissed by whichever of onSuccess, onFailure or onNetError runs first.
        showLoadingDialog("");
        Display display = getWindowManager().getDefaultDisplay();
        mWidth = display.getWidth();
        mHeight = display.getHeight();
        initOnClisk();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the bottom bar and sizes the pager with the stored width and height
        // swapped; portrait shows the bar again with a fixed 350 height.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//切换为横屏
            mIsFullScreen = true;
            mLlBottom.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.dpToPx(mHeight, this), Utils.dpToPx(mWidth, this));
            mViewPager.setLayoutParams(layoutParams);
        } else {//切换为竖屏
            mIsFullScreen = false;
            mLlBottom.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Utils.dpToPx(mWidth, this), Utils.dpToPx(350, this));
            mViewPager.setLayoutParams(layoutParams);
        }
    }

    private void initOnClisk() {
        mIvBack.setOnClickListener(this);
        mLlCollect.setOnClickListener(this);
        mLlShare.setOnClickListener(this);
        mLlKeFu.setOnClickListener(this);
        mLlCart.setOnClickListener(this);
        mStvAddCart.setOnClickListener(this);
        mStvBuy.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Must exist before callPhone's confirm button is tapped, since that click requests the
        // call permission through it.
        rxPermissions = new RxPermissions(this);
        Bundle bundle = getIntent().getExtras();
        goodsId = bundle.getString("good_id");
        // Example: no "tag" extra gives 0, so goodsType becomes "1"; tag 2 gives "0". The raw tag
        // is also sent with the request.
        int tag = bundle.getInt("tag", 0);
        goodsType = tag == 0 ? "1" : "0";
        QRequest.getSgoppInfoData(Utils.getUToken(this), goodsId, tag, callback);
    }

    /**
     * 商品图片 和视频
     */
    private void setViewPagerData() {
        // The video page, when present, is added before the images so it is always page 0.
        String goodsPlay = mShopInfo.goodsPlay;
        String goodsImg = mShopInfo.goodsImg;
        if (!TextUtils.isEmpty(goodsPlay)) {
            String goodsVodioUrl = "";
            // A value without "http" anywhere in it is taken as a path and prefixed with the fixed
            // media base; anything containing "http" is used unchanged.
            if (!goodsPlay.contains("http"))
                goodsVodioUrl = "http://pic.media.example/" + goodsPlay;
            else
                goodsVodioUrl = goodsPlay;
            // The video sits in a black, full-size RelativeLayout and starts playing as soon as
            // the page is built.
            RelativeLayout relativeLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            relativeLayout.setLayoutParams(mParams);
            relativeLayout.setBackgroundColor(Color.parseColor("#000000"));
            myJzvdStd = new JZVideoPlayerStandard(this);
            RelativeLayout.LayoutParams mParams2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            myJzvdStd.setLayoutParams(mParams2);
            relativeLayout.addView(myJzvdStd);
            myJzvdStd.setUp(goodsVodioUrl, JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
            myJzvdStd.startVideo();

            getImageViewList().add(relativeLayout);
        }
        if (!TextUtils.isEmpty(goodsImg)) {
            List<String> goodsImgList = new ArrayList<>();
            // Example: "a.jpg,b.jpg" gives two image pages, "a.jpg" gives one.
            if (goodsImg.contains(",")) {
                String[] split = goodsImg.split(",");
                for (String image : split) {
                    goodsImgList.add(image);
                }
            } else {
                goodsImgList.add(goodsImg);
            }
            for (String imageUrl : goodsImgList) {
                ImageView imageView = new ImageView(this);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(params);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideLoader.setImage2(mContext, imageUrl, imageView);
                getImageViewList().add(imageView);
            }
        }

        // getImageViewList here also guarantees imageViewList is non-null for the adapter below,
        // so a product with no video and no images shows "1/0" with an empty pager.
        mStvNumImg.setText("1/" + getImageViewList().size());
        mViewPager.setAdapter(new MyPagerAdapter(imageViewList));
        // onPageSelected keeps the counter in step with the page the user swipes to.
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * 加载静态页面商品详情
     */
    private void loadingWeb(String goodsDexData) {

        // Wide viewport with overview mode makes the HTML lay out at page width; zoom is allowed
        // with the on-screen buttons hidden.
        WebSettings webSettings = mWebView.getSettings();

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        // 隐藏缩放工具
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        int size = 16;
        // The default font size of 16 is converted with dpToPx against the application context
        // before use.
        webSettings.setDefaultFontSize(Utils.dpToPx(size, YiApplication.mContext));
        // The HTML string is loaded directly as page content, not fetched from a URL.
        mWebView.loadData(goodsDexData, "text/html; charset=UTF-8", null);
        // After the page finishes, a script is defined and run that sets every image's width to
        // the body's client width, so wide images fit the screen.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                view.loadUrl("javascript:function ResizeImages() {" +
                        "var myimg,oldwidth;" +
                        "var maxwidth = document.body.clientWidth;" +
                        "for(i=0;i <document.images.length;i++){" +
                        "myimg = document.images[i];" +
                        "myimg.width = maxwidth;" +
                        "}" +
                        "}");
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // One handler serves the page's own views and the views inside both popups (the service
        // call popup and the share popup), which register this activity as their listener.
        switch (view.getId()) {
            // call_1, call_2 and tv_closs exist only in the popup built in the ll_kefu branch, so
            // popupDialog has already been assigned when they fire.
            case R.id.call_1:
                callPhone("13000000000");
                popupDialog.dismiss();
                break;
            case R.id.call_2:
                // Dials the current user's manager number when one is set, otherwise shows a
                // toast; the popup closes either way.
                User userInfo1 = YiApplication.app.getUserInfo();
                String managerPhone = userInfo1.getManagerPhone();
                if (!TextUtils.isEmpty(managerPhone)) {
                    callPhone(managerPhone);
                } else {
                    T.showShort(this, "没有获取到相关电话");
                }
                popupDialog.dismiss();
                break;
            case R.id.tv_closs:
                popupDialog.dismiss();
                break;
            // In landscape the first back tap only rotates to portrait; a second tap in portrait
            // finishes the page.
            case R.id.iv_back:
                if (!mIsFullScreen)
                    finish();
                else
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case R.id.ll_cart:
                if (view.getId() == R.id.ll_cart) {
                    ShopCartActivity.startShopCartActivity(this);
                }
                break;
            case R.id.ll_collect:
                // setDetailViewData normalises collecUser to "0" (collected) or "1", so an empty
                // value means the details were never loaded.
                if (mShopInfo == null || StringUtils.isEmpty(mShopInfo.collecUser)) {
                    T.showShort(this, mContext.getString(R.string.no_net_error));
                    return;
                }
                // Already collected: nothing happens, and there is no uncollect path here.
                if (mShopInfo.collecUser.equals("0")) {
                    return;
                }
                // The reply comes back to onSuccess under the collect request code, which updates
                // the icon and local state.
                QRequest.getCollectData(Utils.getUToken(this), mShopInfo.id, "0", callback);
                break;
            case R.id.ll_kefu:
                User userInfo = YiApplication.app.getUserInfo();
                // Users whose manager flag is "1" go straight to the call dialog; others get a
                // popup choosing between two numbers.
                if (!TextUtils.isEmpty(userInfo.getManager()) && userInfo.getManager().equals("1")) {
                    callPhone("13000000000");
                } else {
                    View popView = View.inflate(this, R.layout.pop_shop_detail, null);
                    popView.findViewById(R.id.call_1).setOnClickListener(this);
                    popView.findViewById(R.id.call_2).setOnClickListener(this);
                    popView.findViewById(R.id.tv_closs).setOnClickListener(this);
                    popupDialog = new PopupDialogB(ShopDetailActivity.this, popView);
                    popupDialog.show();
                }
                break;
            case R.id.ll_share:
            case R.id.tv_share:
                // Opens the separate share screen with the product id twice, once as "goodsId" and
                // once as "offlineTrainId", plus the goodsType.
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                bundle.putString("type", goodsType);
                bundle.putString("offlineTrainId", mShopInfo.id);
                startActivity(ElcheeShareActivity.class, bundle);

                break;
            // Both WeChat share targets use shareBean, which is filled by the share response in
            // onSuccess before sharePop shows these buttons.
            case R.id.share_wechat:
                downloadimage(Wechat.NAME, shareBean, true);
                mSharePopupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                mSharePopupDialog.dismiss();
                break;
            case R.id.stv_add_car:
                if (mShopInfo == null) {
                    T.showShort(this, mContext.getString(R.string.no_net_error));
                    return;
                }
//                0 是 售完了
//                1 还有
                if (mShopInfo.isSellOut.equals("0")) {
                    T.showShort(this, "已售罄");
                    return;
                }
                // A discounted item (isDiscount 0) that the user has already bought (tehuiYiGouMai
                // "1") cannot be added again.
                if (mShopInfo.isDiscount == 0 && !TextUtils.isEmpty(mShopInfo.tehuiYiGouMai) && mShopInfo.tehuiYiGouMai.equals("1")) {
                    T.showShort(this, "该特惠商品您已购买");
                    return;
                }
                // The callback is set before initData so that a successful add reaches
                // addCartSuccess on this activity.
                CartClass instance = CartClass.getInstance(this);
                instance.setCartCallBack(this);
                instance.initData(mTvTitle, mShopInfo.id);
                break;
            case R.id.stv_buy:
                if (StringUtils.isEmpty(mShopInfo.isSellOut)) {
                    T.showShort(mContext, mContext.getString(R.string.no_net_error));
                    return;
                }
//                0 是 售完了
//                1 还有
                if (mShopInfo.isSellOut.equals("0")) {
                    T.showShort(this, "商品已售罄");
                    return;
                }
                if (mShopInfo.isDiscount == 0 && !TextUtils.isEmpty(mShopInfo.tehuiYiGouMai) && mShopInfo.tehuiYiGouMai.equals("1")) {
                    T.showShort(this, "该特惠商品只能购买一次");
                    return;
                }
                // An empty minimum-order value becomes "0.00", so any price passes the check
                // below.
                String manjianQiGou = YiApplication.app.getUserInfo().getManjianQiGou();
                if (TextUtils.isEmpty(manjianQiGou)) {
                    manjianQiGou = "0.00";
                }
                // Both strings are parsed with Double.parseDouble, which throws
                // NumberFormatException on non-numeric text. Example: minimum "30.00" and price
                // "25.5" shows "满30.00元起购哦！"; price "30" passes.
                double manjianQiGouD = Double.parseDouble(manjianQiGou);
                // For discounted items goodsSpecialPrice was already replaced by discountPrice in
                // setDetailViewData, so the check uses the price the user sees.
                double goodsSpecialPriceD = Double.parseDouble(mShopInfo.goodsSpecialPrice);
                if (manjianQiGouD > goodsSpecialPriceD) {
                    T.showShort(this, "满" + manjianQiGou + "元起购哦！");
                } else {
                    // Builds a one-item order with quantity "1"; the last argument joins the id
                    // with "+1", e.g. id "57" becomes "57+1".
                    List<CartListBean> list = new ArrayList<>();
                    CartListBean bean = new CartListBean();
                    bean.goodsNum = "1";
                    bean.goodsId = mShopInfo.id;
                    bean.goodsSpecialPrice = mShopInfo.goodsSpecialPrice;
                    bean.goodsName = mShopInfo.goodsName;
                    bean.goodsSpecs = mShopInfo.goodsSpecs;
                    bean.goodsPrice = mShopInfo.goodsPrice;
                    bean.square = mShopInfo.square;
                    bean.isDiscount = mShopInfo.isDiscount + "";
                    bean.isSellOut = mShopInfo.isSellOut + "";
                    bean.online = mShopInfo.online + "";
                    list.add(bean);
                    ShopSubmitOrdersActivity.starShopSubmitOrdersActivity(ShopDetailActivity.this, list, mShopInfo.goodsSpecialPrice, mShopInfo.id, mShopInfo.id + "+1");
                }
                break;
        }
    }

    /**
     * Built once in sharePop and reused for every later share.
     */
    private PopupDialogB mSharePopupDialog;

    /**
     * The share popup is inflated and wired only on the first call; later calls just show it again
     * if it is not already visible.
     */
    private void sharePop() {
        try {
            if (mSharePopupDialog == null) {
                shareDialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                TextView shareWechat = (TextView) shareDialog.findViewById(R.id.share_wechat);
                TextView shareWechatMoments = (TextView) shareDialog.findViewById(R.id.share_wechatmoments);
                shareWechat.setOnClickListener(this);
                shareWechatMoments.setOnClickListener(this);
                shareDialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSharePopupDialog.dismiss();
                    }
                });

                mSharePopupDialog = new PopupDialogB(this, shareDialog);
            }
            if (!mSharePopupDialog.isShowing()) {
                mSharePopupDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        dismissLoadingDialg();
        switch (requestCode) {
            case 1166://分享
                try {
                    shareBean = getGson().fromJson(result, ShareBean.class);
                    sharePop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1644://商品详情
                try {
                    // setDetailViewData runs only when parsing succeeds, so a failed parse leaves
                    // the page empty.
                    mShopInfo = getGson().fromJson(result, ShopInfo.class);
                    setDetailViewData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1649://收藏
                try {
                    // Marking it collected locally makes further collect taps return early in
                    // onClick.
                    mShopInfo.collecUser = "0";
                    T.showShort(this, "已收藏");
                    mIvCollect.setImageResource(R.mipmap.shoucang_dianji);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Must run after mShopInfo is set; it also starts the countdown and loads the HTML
     * description.
     */
    private void setDetailViewData() {
        setViewPagerData();//viewPager图片数据
        User userInfo = YiApplication.app.getUserInfo();
        String isAngel = userInfo.getIsAngel();
        mTvTitle.setText(mShopInfo.goodsName);
        mTvPrice3.setVisibility(View.GONE);
        mLlPrice1.setVisibility(View.VISIBLE);
        // For a discounted item the model's goodsSpecialPrice is overwritten with discountPrice,
        // so the shown price, the buy check and the order all use the discount price.
        if (mShopInfo.isDiscount == 0) {
            mShopInfo.goodsSpecialPrice = mShopInfo.discountPrice;
        }
        mTvPrice1.setText("￥" + mShopInfo.goodsSpecialPrice);
        mTvPrice2.setText("￥" + mShopInfo.goodsPrice);
        // Draws the original price with a line through it, next to the current price.
        mTvPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
        if (!TextUtils.isEmpty(isAngel) && isAngel.equals("1")){
            mTvReturnMoney.setVisibility(View.VISIBLE);
            mTvReturnMoney.setText("返￥" + mShopInfo.goodsAngleBackFee);
        }
        if (!TextUtils.isEmpty(isAngel) && isAngel.equals("1")) {
            mTvShare.setText("分享赚￥" + mShopInfo.goodsAngelFee);
            mTvShare.setVisibility(View.VISIBLE);
        } else {
            mTvShare.setVisibility(View.GONE);
        }
        mTvShare.setVisibility(View.GONE);
        mTvReturnMoney.setVisibility(View.GONE);
        // Example: guidePrice "12" with goodsDanwei "box" shows "￥12/box".
        mTvDes1.setText("￥" + mShopInfo.guidePrice + "/" + mShopInfo.goodsDanwei);
        mTvDes2.setText(mShopInfo.goodsSpecs);//规格
        mTvDes3.setText(mShopInfo.fareExplain);//运费
        mTvDes4.setText(mShopInfo.fuwuExplain);//服务说明
        if (mShopInfo.isDiscount == 0) {
            mTvTeHui.setVisibility(View.VISIBLE);
            String discountTimeStr = mShopInfo.discountTimeStr;
            // An empty discountTimeStr becomes 0, which makes the first timer tick show the
            // restored-price text; non-numeric text makes Long.parseLong throw.
            leftTime = Long.parseLong(TextUtils.isEmpty(discountTimeStr) ? "0" : discountTimeStr);
            String time = CountBackTimer.formatLongToTimeStr3(leftTime);
            mTvTeHui.setText("限时特惠  " + time + "恢复原价");
            // The handler is created only once, so a second detail response does not start a
            // second countdown.
            if (handler == null) {
                handler = new Handler();
                handler.postDelayed(update_thread, 1000);
            }
        } else {
            mTvTeHui.setVisibility(View.GONE);
        }
        String collecUser = mShopInfo.collecUser;
        // Only the exact value "0" counts as collected; any other value, including null, is stored
        // as "1".
        if (!TextUtils.isEmpty(collecUser) && collecUser.equals("0")) {
            mShopInfo.collecUser = "0";
            mIvCollect.setImageResource(R.mipmap.shoucang_dianji);
        } else {
            mShopInfo.collecUser = "1";
            mIvCollect.setImageResource(R.mipmap.shoucang);
        }
        loadingWeb(mShopInfo.goodsDex);//静态页面商品详情
    }

    @Override
    public void onFailure(String result, String errMsg, int requestCode) throws JSONException {
        dismissLoadingDialg();
        T.showShort(this, result);
    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
    }

    private RxPermissions rxPermissions;

    /**
     * Shows a confirm dialog for the number; on confirm it asks for CALL_PHONE, dials through an
     * ACTION_CALL "tel:" intent when granted, and when denied shows a dialog whose button opens
     * the app's settings page.
     */
    public void callPhone(final String mPhone) {
        dialog = DialogUtils.showRemind(mContext, mPhone, "呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Permission>() {
                            @SuppressLint("MissingPermission")
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    Intent intent = new Intent(
                                            Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + mPhone);
                                    intent.setData(data);
                                    startActivity(intent);
                                    DialogUtils.dismiss(dialog);
                                } else {
                                    Dialog dialog = DialogUtils.showPermissions(
                                            mContext,
                                            "权限提醒",
                                            mContext.getResources().getString(
                                                    R.string.call_permission_context),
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
                // Runs straight after subscribing, before the permission answer arrives, so the
                // confirm dialog closes on every tap.
                DialogUtils.dismiss(dialog);
            }
        });
        DialogUtils.show(mContext, dialog);
    }

    /**
     * Lazily creates the page list so callers never see null.
     */
    public List<View> getImageViewList() {
        if (imageViewList == null) {
            imageViewList = new ArrayList<>();
        }
        return imageViewList;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 播放状态 1：播放中；播放模式 3：悬浮窗，1：窗口
        if (playerView != null && playerView.getPlayState() == 1) {
            playerView.onResume();
            if (playerView.getPlayMode() == 3) {
                playerView.requestPlayMode(1);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // When the video player takes the back press itself, the activity stays open.
        if (myJzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases video playback whenever the page leaves the foreground.
        myJzvdStd.releaseAllVideos();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Zeroes the countdown and removes pending ticks so update_thread stops touching views
        // after the page is gone.
        leftTime = 0;
        if (handler != null)
            handler.removeCallbacks(update_thread);
        if (playerView != null) {
            playerView.release();
            if (playerView.getPlayMode() != 3) {
                playerView.resetPlayer();
            }
        }
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        try {
            if (playerView != null) {
                if (position == 0) {
                    if (playerView.getPlayState() == 1) {
                        playerView.onResume();
                        if (playerView.getPlayMode() == 3) {
                            playerView.requestPlayMode(1);
                        }
                    }
                } else {
                    if (playerView.getPlayMode() != 3) {
                        playerView.release();
                        if (playerView.getPlayMode() != 3) {
                            playerView.onPause();
                        }
                    }
                }
            }
            // Example: on the third page of five the counter reads "3/5".
            mStvNumImg.setText((position + 1) + "/" + getImageViewList().size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    //==========================限时 倒计时开始=========================
    private long leftTime = 0;
    private Handler handler;

    /**
     * Created with no Looper argument, so it uses the creating thread's Looper; message what 1
     * zeroes the countdown and removes pending ticks.
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                leftTime = 0;
                handler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }
    };

    //定时器线程,用于每秒更新剩余时间
    Runnable update_thread = new Runnable() {

        // Each tick decrements first, then shows the new value and reposts itself in one second
        // while it stays above zero. Example: starting at 3 it shows 2, then 1, and the third tick
        // shows the restored-price text and sends the stop message.
        public void run() {

            leftTime--;
            if (leftTime > 0) {
                String time = CountBackTimer.formatLongToTimeStr3(leftTime);
                mTvTeHui.setText("限时特惠  " + time + "恢复原价");
                handler.postDelayed(this, 1000);
            } else {//发送停止倒数的消息
                mTvTeHui.setText("限时特惠 已恢复原价");
                Message m = new Message();
                m.what = 1;
                handlerStop.sendMessage(m);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape the back key rotates to portrait and the superclass's back handling is
        // skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK && mIsFullScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void addCartSuccess(View view) {
        if (nxHooldeView == null)
            nxHooldeView = new NXHooldeView(this);
        int[] startLocation = new int[2];
        view.getLocationInWindow(startLocation);
        nxHooldeView.setStartPosition(new Point(startLocation[0], startLocation[1]));
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        decorView.addView(nxHooldeView);
        int[] endLocation = new int[2];
        mIvCart.getLocationInWindow(endLocation);
        nxHooldeView.setEndPosition(new Point(endLocation[0], endLocation[1]));
        nxHooldeView.startBeizerAnimation(null);
    }
}
