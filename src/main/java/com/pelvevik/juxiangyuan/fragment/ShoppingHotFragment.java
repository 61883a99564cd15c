/*
 * Shows a shop home screen made of a banner, a pop-up ad image, a limited-offer block with a
 * countdown, a new-products list and a paged hot-goods list. Data comes from requests that the
 * injected ShoppingClass sends through one shared QCallback. Every response lands in onSuccess,
 * which picks a section by request code, parses the JSON with Gson and hands the parsed list back
 * to ShoppingClass to bind into its view. Each item in a list is tagged with its quantity in the
 * cart, taken from cart JSON cached on YiApplication. Scrolling fades the host's top bar, which
 * setTopView supplies, from opaque blue to white.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.shopping.ShopHotListActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopOtherActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopPreferenceActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.BannerBean;
import com.pelvevik.juxiangyuan.bean.CartListBean;
import com.pelvevik.juxiangyuan.bean.ShoppListBean;
import com.pelvevik.juxiangyuan.bean.event.PlayInfoEvent;
import com.pelvevik.juxiangyuan.net.QCallback;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CountBackTimer;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.ShoppingClass;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.ArcView;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click, scroll and refresh/load-more listeners itself, so all of those events
 * route back into this one object.
 */
@SuppressLint("ValidFragment")
public class ShoppingHotFragment extends BaseFragment implements View.OnClickListener, AutoLoadScrollView.ScrollViewListener, OnRefreshLoadMoreListener {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.icon_1)
    LinearLayout mLlIcon1;
    @BindView(R.id.icon_2)
    LinearLayout mLlIcon2;
    @BindView(R.id.icon_3)
    LinearLayout mLlIcon3;
    @BindView(R.id.icon_4)
    LinearLayout mLlIcon4;
    @BindView(R.id.icon_5)
    LinearLayout mLlIcon5;
    @BindView(R.id.icon_6)
    LinearLayout mLlIcon6;
    @BindView(R.id.icon_7)
    LinearLayout mLlIcon7;
    @BindView(R.id.icon_8)
    LinearLayout mLlIcon8;
    @BindView(R.id.icon_9)
    LinearLayout mLlIcon9;
    @BindView(R.id.icon_10)
    LinearLayout mLlIcon10;
    @BindView(R.id.puyao_more)
    TextView puyaoMore;
    @BindView(R.id.kongxiao_more)
    TextView kongxiaoMore;
    @BindView(R.id.rihua_more)
    TextView rihuaMore;
    @BindView(R.id.yinpin_more)
    TextView yinpinMore;
    @BindView(R.id.jixie_more)
    TextView jixieMore;
    @BindView(R.id.baojian_more)
    TextView baojianMore;
    @BindView(R.id.jifen_more)
    TextView jifenMore;
    @BindView(R.id.th_more)
    TextView mTvThMore;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView mScrollView;
    @BindView(R.id.hot_more)
    TextView mTvHotMore;
    @BindView(R.id.re_hot)
    MyRecyclerView mRvHot;
    @BindView(R.id.arcview)
    ArcView mArcview;
    @BindView(R.id.ll_tehui)
    LinearLayout mLlTeHui;
    @BindView(R.id.th_stv_day)
    SuperTextView mThStvDay;
    @BindView(R.id.th_stv_hours)
    SuperTextView mThStvHours;
    @BindView(R.id.th_stv_minute)
    SuperTextView mThStvMinute;
    @BindView(R.id.re_limit)
    MyRecyclerView mRvLimit;
    @BindView(R.id.re_new_product)
    MyRecyclerView mRvNewProduct;
    @BindView(R.id.ll_newProduct)
    LinearLayout mLlNewProduct;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mReFreshLayout;
    @BindView(R.id.new_more)
    TextView mTvNewMore;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    /**
     * Created lazily by the first limited-offer response that has a positive countdown, and reused
     * after that; it drives update_thread once per second.
     */
    private Handler handler;
    /**
     * Injected through shopClass and used for every request and every list binding, so most
     * methods below assume it is non-null.
     */
    private ShoppingClass shoppingClass;
    private String mParentId;
    private LinearLayout mLlTopView;
    private ImageView mIvNews;
    private TextView mTvNewText;
    private ImageView mIvAll;
    private SlidingTabLayout mTabLayout;
    private List<ShoppListBean.ListBean> mHotDatas = new ArrayList<>();
    private String mRtype;
    private List<CartListBean> mCartGoodsList = new ArrayList<>();
    private String mRname;
    /**
     * Last colour applied to the top bar, kept so that setBg can apply it again without a scroll
     * event.
     */
    private int argb = Color.argb(255, 24, 128, 222);
    /**
     * Last opacity as text: "1" at the top, a two-decimal value during the fade, and "256" as a
     * marker for scrolled past the fade zone.
     */
    private String mAlpha = "1";
    /**
     * Page number for the hot list. Refresh resets it to 1 and load-more advances it.
     */
    private int mPage = 1;
    /**
     * True means the next hot-list response replaces mHotDatas; false means it is appended.
     */
    boolean mRefrsh = true;
    /**
     * Seconds left in the limited offer, counted down by update_thread.
     */
    private long countdownTime = 0;
    private List<ShoppListBean.ListBean> mLimitDatas = new ArrayList<>();
    private List<ShoppListBean.ListBean> mProductDatas = new ArrayList<>();
    private List<BannerBean> mBannerBeans;
    /**
     * Most recent hot-list page as parsed, kept so refreshGoodsShowNum can rebuild mHotDatas from
     * it.
     */
    private List<ShoppListBean.ListBean> list = new ArrayList<>();

    /**
     * Must be called before initData, because getNetData sends no requests while shoppingClass is
     * null.
     */
    public void shopClass(ShoppingClass shoppingClass) {
        this.shoppingClass = shoppingClass;
    }

    /**
     * Registers for EventBus here, which onDestroy undoes, so that cart-refresh events reach
     * onEvent while the fragment exists.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        mReFreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * Fetches the cart again on every resume, so the item counts in the lists follow changes made
     * on other screens; the reply comes back through onSuccess.
     */
    @Override
    public void onResume() {
        super.onResume();
        QRequest.getCartList(Utils.getUToken(getContext()), callback);
    }

    /**
     * Wires the listeners before the first requests go out, so replies never find views without
     * handlers.
     */
    @Override
    protected void initData() {
        initClick();
        getNetData();
        // The dialog is shown after the requests start; it is dismissed by the first response,
        // failure or network error.
        showLoadingDialog("");
    }

    /**
     * Also called by the host, so the callback is created on demand instead of in initView.
     */
    public void getNetData() {
        if (mFristRequestnet) {
            mFristRequestnet = false;
        }
        // One QCallback with this fragment as its listener is shared by every request, and the
        // request code is what tells the replies apart in onSuccess.
        if (callback == null) {
            callback = new QCallback(getBaseActivity());
            callback.setOnCallbackListener(this);
        }
        if (shoppingClass != null) {
            shoppingClass.getNetData(callback);
        }
    }

    /**
     * Load-more is switched off here, so onLoadMore does not fire from the refresh layout while
     * this setting holds.
     */
    private void initClick() {
        mReFreshLayout.setEnableLoadMore(false);
        mScrollView.setScrollViewListener(this);
        mLlIcon1.setOnClickListener(this);
        mLlIcon2.setOnClickListener(this);
        mLlIcon3.setOnClickListener(this);
        mLlIcon4.setOnClickListener(this);
        mLlIcon5.setOnClickListener(this);
        mLlIcon6.setOnClickListener(this);
        mLlIcon7.setOnClickListener(this);
        mLlIcon8.setOnClickListener(this);
        mLlIcon9.setOnClickListener(this);
        mLlIcon10.setOnClickListener(this);
        puyaoMore.setOnClickListener(this);
        kongxiaoMore.setOnClickListener(this);
        rihuaMore.setOnClickListener(this);
        yinpinMore.setOnClickListener(this);
        jixieMore.setOnClickListener(this);
        baojianMore.setOnClickListener(this);
        jifenMore.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
        mTvThMore.setOnClickListener(this);
        mTvNewMore.setOnClickListener(this);
        mTvHotMore.setOnClickListener(this);
    }

    /**
     * Target of the pop-up ad, taken from the 1121 response and passed to ShoppingClass when the
     * ad image is tapped.
     */
    private String mAdertGoToObject;

    /**
     * Fills one Intent according to the view tapped and starts it at the end; category tiles and
     * their "more" links go to ShopOtherActivity with a fixed category id, and the hot and new
     * links go to ShopHotListActivity with an indexType.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.hot_more:
                intent.putExtra("indexType", 2);
                intent.setClass(getContext(), ShopHotListActivity.class);
                break;
            case R.id.icon_1:
                getIntent(intent, "1474192527922466817", "限时特惠");
                break;
            case R.id.icon_2:
                getIntent(intent, "1474192626618634241", "普药专区");
                break;
            case R.id.icon_3:
                getIntent(intent, "1474192680347668482", "控销专区");
                break;
            case R.id.icon_4:
                getIntent(intent, "1474192712585089026", "外用专区");
                break;
            case R.id.icon_5:
                intent.putExtra("indexType", 3);
                intent.setClass(getContext(), ShopHotListActivity.class);
                break;
            case R.id.icon_6:
                intent.putExtra("indexType", 2);
                intent.setClass(getContext(), ShopHotListActivity.class);
                break;
            case R.id.icon_7:
                getIntent(intent, "1474192839257264129", "饮片专区");
                break;
            case R.id.icon_8:
                getIntent(intent, "1474192870496440321", "器械专区");
                break;
            case R.id.icon_9:
                getIntent(intent, "1474192901030973442", "保健专区");
                break;
            case R.id.icon_10:
                getIntent(intent, "1474192941933826049", "积分商城");
                break;
            case R.id.th_more:
                intent.setClass(getContext(), ShopPreferenceActivity.class);
                break;
            case R.id.new_more:
                intent.putExtra("indexType", 3);
                intent.setClass(getContext(), ShopHotListActivity.class);
                break;
            case R.id.puyao_more:
                getIntent(intent, "1474192626618634241", "普药专区");
                break;
            case R.id.kongxiao_more:
                getIntent(intent, "1474192680347668482", "控销专区");
                break;
            case R.id.rihua_more:
                getIntent(intent, "1474192712585089026", "外用专区");
                break;
            case R.id.yinpin_more:
                getIntent(intent, "1474192839257264129", "饮片专区");
                break;
            case R.id.jixie_more:
                getIntent(intent, "1474192870496440321", "器械专区");
                break;
            case R.id.baojian_more:
                getIntent(intent, "1474192901030973442", "保健专区");
                break;
            case R.id.jifen_more:
                getIntent(intent, "1474192941933826049", "积分商城");
                break;
            // Returns early because ShoppingClass handles the ad target itself, so no Intent is
            // started.
            case R.id.iv_add:
                shoppingClass.bannerOnclick(mAdertGoToObject);
                return;
        }
        startActivity(intent);
    }

    /**
     * mRtype comes from setIdAndType and is null if that was never called.
     */
    public void getIntent(Intent intent, String search_id, String goodsName) {
        intent.setClass(getContext(), ShopOtherActivity.class);
        intent.putExtra("search_id", search_id);
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("rType", mRtype);
    }

    private boolean mFristRequestnet = true;

    /**
     * Shared reply handler for every request. It closes the loading dialog and the refresh
     * animations first, then reloads the cached cart so the counts below use the latest cart. Any
     * exception is caught and printed, so a bad reply leaves the previous data on screen.
     */
    @Override
    public void onSuccess(String data, int code) {
        try {
            dismissLoadingDialg();
            mReFreshLayout.finishRefresh(300);
            mReFreshLayout.finishLoadMore(300);
            getCartGoodsList();
            switch (code) {
                // Ad reply: the image is shown only when "show" is "1", and any other value hides
                // it.
                case 1121:
                    try {
                        JSONObject obj = new JSONObject(data);
                        String show = obj.optString("show");
                        if ("1".equals(show)) {
                            String imgUrl = obj.optString("imgUrl");
                            String goToType = obj.optString("goToType");
                            mAdertGoToObject = obj.optString("goToObject");
                            mIvAdd.setVisibility(View.VISIBLE);
                            mIvAdd.setOnClickListener(this);
                            GlideLoader.setImage(getContext(), "http://pic.shop.example/" + imgUrl, mIvAdd);
                        } else {
                            mIvAdd.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Banner reply: a bare JSON array of BannerBean, not wrapped like the list
                // replies.
                case 1114:
                    mBannerBeans = getGson().fromJson(data, new TypeToken<List<BannerBean>>() {
                    }.getType());
                    shoppingClass.loadBanner(mBanner, mBannerBeans);
                    break;
                // Limited-offer reply: each item gets its cart count, the section is shown, and
                // the first item's discountTimeStr, in seconds, sets the countdown; an empty or
                // missing list hides the section.
                case 1646:
                    mLimitDatas = getGson().fromJson(data, ShoppListBean.class).list;
                    if (mLimitDatas != null && mLimitDatas.size() > 0) {
                        for (int i = 0; i < mLimitDatas.size(); i++) {
                            String goodsNum = getGoodsInCartNum(mLimitDatas.get(i).id);
                            mLimitDatas.get(i).goodsInCartNum = goodsNum;
                        }
                        mLlTeHui.setVisibility(View.VISIBLE);
                        shoppingClass.setLimitData(mRvLimit, mLimitDatas);
                        String discountTimeStr = mLimitDatas.get(0).discountTimeStr;//秒
                        // An empty string counts as 0, which sends the code to the zero display
                        // below instead of starting the timer.
                        countdownTime = Long.parseLong(TextUtils.isEmpty(discountTimeStr) ? "0" : discountTimeStr);
                        // Only the first positive reply starts the timer. On later replies the
                        // labels are set to "0", and a timer that is still running writes the new
                        // countdownTime over them on its next tick.
                        if (handler == null && countdownTime > 0) {
                            handler = new Handler();
                            handler.postDelayed(update_thread, 1000);
                        } else {
                            mThStvDay.setText("0");
                            mThStvHours.setText("0");
                            mThStvMinute.setText("0");
                        }
                    } else {
                        mLlTeHui.setVisibility(View.GONE);
                    }
                    break;
                // New-products reply: same tagging as the limited offers, and the section is
                // hidden when the list is empty.
                case 1648:
                    mProductDatas = getGson().fromJson(data, ShoppListBean.class).list;
                    if (mProductDatas != null && mProductDatas.size() > 0) {
                        for (int i = 0; i < mProductDatas.size(); i++) {
                            String goodsNum = getGoodsInCartNum(mProductDatas.get(i).id);
                            mProductDatas.get(i).goodsInCartNum = goodsNum;
                        }
                        mLlNewProduct.setVisibility(View.VISIBLE);
                        shoppingClass.setProductData(mRvNewProduct, mProductDatas);
                    } else {
                        mLlNewProduct.setVisibility(View.GONE);
                    }
                    break;
                // Hot-list reply: an empty page changes nothing, so a load-more past the last page
                // keeps the current list.
                case 1647:
                    list = getGson().fromJson(data, ShoppListBean.class).list;
                    if (list != null && list.size() > 0) {
                        // mRefrsh false means load-more, so the page is appended; e.g. page 2 of
                        // 10 items after page 1 gives 20 items, all re-tagged with their cart
                        // counts.
                        if (mRefrsh) {
                            mHotDatas.clear();
                        }
                        mHotDatas.addAll(list);
                        for (int i = 0; i < mHotDatas.size(); i++) {
                            String goodsNum = getGoodsInCartNum(mHotDatas.get(i).id);
                            mHotDatas.get(i).goodsInCartNum = goodsNum;
                        }
                        shoppingClass.setHotData(mRvHot, mHotDatas);
                    }
                    break;
                // Cart reply: the JSON is cached on the application first, because
                // refreshGoodsShowNum reads it back from there.
                case 1650:
                    YiApplication.app.setCartInfo(data);
                    refreshGoodsShowNum();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the server's error text and stops the refresh animations, so pull-to-refresh does not
     * keep spinning.
     */
    @Override
    public void onFailure(String error, String data, int code) throws JSONException {
        dismissLoadingDialg();
        T.showShort(getContext(), error);
        mReFreshLayout.finishRefresh(300);
        mReFreshLayout.finishLoadMore(300);
    }

    /**
     * Null-checks the refresh layout, since a network error can arrive when the views are not
     * bound.
     */
    @Override
    public void onNetError(int code) {
        dismissLoadingDialg();
        if (mReFreshLayout != null) {
            mReFreshLayout.finishRefresh(300);
            mReFreshLayout.finishLoadMore(300);
        }
    }

    /**
     * Re-tags the three lists already loaded with fresh cart counts and pushes them to
     * ShoppingClass without new requests.
     */
    private void refreshGoodsShowNum() {
        getCartGoodsList();
        if (mLimitDatas != null && mLimitDatas.size() > 0) {
            for (int i = 0; i < mLimitDatas.size(); i++) {
                String goodsNum = getGoodsInCartNum(mLimitDatas.get(i).id);
                mLimitDatas.get(i).goodsInCartNum = goodsNum;
            }
            shoppingClass.refreshLimitData(mLimitDatas);
        }
        if (mProductDatas != null && mProductDatas.size() > 0) {
            for (int i = 0; i < mProductDatas.size(); i++) {
                String goodsNum = getGoodsInCartNum(mProductDatas.get(i).id);
                mProductDatas.get(i).goodsInCartNum = goodsNum;
            }
            shoppingClass.refresNewData(mProductDatas);
        }
        // Rebuilds mHotDatas from the last page in the same way as the 1647 branch, with the same
        // choice between clear and append decided by mRefrsh.
        if (list != null && list.size() > 0) {
            if (mRefrsh) {
                mHotDatas.clear();
            }
            mHotDatas.addAll(list);
            for (int i = 0; i < mHotDatas.size(); i++) {
                String goodsNum = getGoodsInCartNum(mHotDatas.get(i).id);
                mHotDatas.get(i).goodsInCartNum = goodsNum;
            }
            shoppingClass.refreshHotData(mHotDatas);
        }
    }

    /**
     * Receives the top bar views from the host; onScrollChanged and setBg use all of them, so this
     * must be called before the user scrolls.
     */
    public void setTopView(LinearLayout llTopView, ImageView ivNews, TextView tvNewText, ImageView ivAll, SlidingTabLayout tabLayout) {
        mLlTopView = llTopView;
        mTabLayout = tabLayout;
        mIvNews = ivNews;
        mTvNewText = tvNewText;
        mIvAll = ivAll;
    }

    /**
     * Splits the scroll offset into three zones: at or above the top the bar is opaque blue, from
     * 1 to 200 pixels it fades, and beyond 200 it turns solid white with dark icons.
     */
    @Override
    public void onScrollChanged(AutoLoadScrollView scrollView, int x, int y, int oldx, int oldy) {
        int mBanerHeight = mBanner.getHeight();
        if (y <= 0) {   //设置标题的背景颜色
            mAlpha = "1";
            mArcview.setAlpha(1f);
            argb = Color.argb(255, 24, 128, 222);
            mLlTopView.setBackgroundColor(argb);
        } else if (y > 0 && y <= 200) { //滑动距离不超过200时，设置背景和字体颜色透明度渐变
            if (mAlpha.equals("256")) {
                argb = Color.argb(255, 24, 128, 222);
                mLlTopView.setBackgroundColor(argb);
            }
            // Example: y = 100 gives scale 0.5, alpha 255 - 127 = 128 and opacity 0.50; y = 20
            // gives alpha 230, which rounds to 0.90 and snaps to fully opaque.
            float scale = (float) y / 200;
            int alpha = 255 - (int) (scale * 255);
            DecimalFormat df = new DecimalFormat("0.00");
            // Rounds the opacity to two decimals so that mAlpha holds a short string that setBg
            // can parse.
            float wyz = Float.parseFloat(df.format((float) alpha / 255));
            if (wyz >= 0.9) {
                alpha = 255;
                wyz = 1.0f;
            }
            // Between 0.2 and 0.5 neither branch runs, so the icons and tab style keep whatever
            // they were last set to; e.g. y = 100 with opacity 0.50 changes nothing here.
            if (wyz < 0.2) {
                shoppingClass.changeTabText(mTabLayout, 0, 0);
                mIvNews.setImageResource(R.mipmap.xiaoxi);
                mIvAll.setImageResource(R.mipmap.shop_gengduo2);
                mTvNewText.setTextColor(getResources().getColor(R.color.home_text));
            } else if (wyz > 0.5) {
                shoppingClass.changeTabText(mTabLayout, 0, 1);
                mIvNews.setImageResource(R.mipmap.xiaoxi_2);
                mIvAll.setImageResource(R.mipmap.shop_gengduo);
                mTvNewText.setTextColor(getResources().getColor(R.color.white));
            }
            mAlpha = wyz + "";
            mArcview.setAlpha(wyz);
            argb = Color.argb(alpha, 24, 128, 222);
            mLlTopView.setBackgroundColor(argb);
        } else {    //滑动到banner下面设置普通颜色
            mAlpha = "256";
            argb = Color.argb(255, 255, 255, 255);
            mLlTopView.setBackgroundColor(argb);
            shoppingClass.changeTabText(mTabLayout, 0, 0);
            mIvNews.setImageResource(R.mipmap.xiaoxi);
            mIvAll.setImageResource(R.mipmap.shop_gengduo2);
            mTvNewText.setTextColor(getResources().getColor(R.color.home_text));
        }
    }

    /**
     * Reapplies the style the last scroll left, without a scroll event; the "256" marker becomes
     * "0" so the white state gets the dark icons.
     */
    public void setBg() {
        if (mAlpha.equals("256")) {
            mAlpha = "0";
        }
        float wyz = Float.parseFloat(mAlpha);
        if (wyz < 0.2) {
            shoppingClass.changeTabText(mTabLayout, 0, 0);
            mIvNews.setImageResource(R.mipmap.xiaoxi);
            mIvAll.setImageResource(R.mipmap.shop_gengduo2);
            mTvNewText.setTextColor(getResources().getColor(R.color.home_text));
        } else if (wyz > 0.5) {
            shoppingClass.changeTabText(mTabLayout, 0, 1);
            mIvNews.setImageResource(R.mipmap.xiaoxi_2);
            mIvAll.setImageResource(R.mipmap.shop_gengduo);
            mTvNewText.setTextColor(getResources().getColor(R.color.white));
        }
        mLlTopView.setBackgroundColor(argb);
    }

    /**
     * Asks for the next page of the hot list, ten items at a time, with request code 1647; mRefrsh
     * false makes onSuccess append the page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        mRefrsh = false;
        QRequest.getIndexListsData(Utils.getUToken(getContext()), "2", 1647, mPage + "", "10", callback);
    }

    /**
     * Goes back to page 1 and replaces the lists, sending all requests again through
     * ShoppingClass.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        mRefrsh = true;
        shoppingClass.getNetData(callback);
    }

    /**
     * Stores the category values; only mRtype is read in this class, in getIntent.
     */
    public void setIdAndType(String mParentId, String mRtype, String mRname) {
        this.mParentId = mParentId;
        this.mRtype = mRtype;
        this.mRname = mRname;
    }

    /**
     * Linear scan of the cached cart in which a later match overrides an earlier one; an id not in
     * the cart gives "". Example: a cart holding goodsId "7" with goodsNum "3" gives "3" for id
     * "7".
     */
    private String getGoodsInCartNum(String goodsId) {
        String goodsNum = "";
        for (int j = 0; j < mCartGoodsList.size(); j++) {
            if (goodsId.equals(mCartGoodsList.get(j).goodsId)) {
                goodsNum = mCartGoodsList.get(j).goodsNum;
            }
        }
        return goodsNum;
    }

    /**
     * An empty cache leaves the previous list in place, so counts do not reset to blank when no
     * cart has been stored yet.
     */
    private void getCartGoodsList() {
        String cartInfo = YiApplication.app.getCartInfo();
        if (!TextUtils.isEmpty(cartInfo)) {
            mCartGoodsList = getGson().fromJson(cartInfo, new TypeToken<List<CartListBean>>() {
            }.getType());
        }
        Log.e("mCartGoodsList", mCartGoodsList.toString());
    }

    /**
     * Stops the countdown on message 1 by zeroing it and removing the pending runnable from
     * handler.
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {//优惠结束，停止倒计时
                countdownTime = 0;
                handler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Ticks once per second on handler. Each tick takes one second off and shows days, hours and
     * minutes, or hands off to handlerStop when the time runs out.
     */
    Runnable update_thread = new Runnable() {
        @Override
        public void run() {
            countdownTime--; //减去1秒

            //倒计时未结束则继续
            if (countdownTime > 0) {
                String timeStr = CountBackTimer.formatLongToTimeStr2(countdownTime);
                // Needs at least three comma-separated parts from CountBackTimer, in day, hour and
                // minute order.
                String[] timeStrArr = timeStr.split(",");
                mThStvDay.setText(timeStrArr[0]);
                mThStvHours.setText(timeStrArr[1]);
                mThStvMinute.setText(timeStrArr[2]);
                // Posts itself again only while time remains, so the loop ends on its own at zero.
                handler.postDelayed(this, 1000);
            } else {
                Message msg = new Message();
                msg.what = 1;
                handlerStop.sendMessage(msg);
            }
        }
    };

    /**
     * Fetches the cart again when another part of the app posts the matching event id, which keeps
     * the counts in the lists current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayInfoEvent playInfoEvent) {
        if (playInfoEvent == null) {
            return;
        }
        String event = playInfoEvent.playId;
        if ("获取购物车信息".equals(event)) {
            QRequest.getCartList(Utils.getUToken(getContext()), callback);
        }
    }

    /**
     * Unregisters from EventBus to pair with the register call in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot;
    }
}
