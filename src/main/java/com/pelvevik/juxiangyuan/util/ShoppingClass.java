/*
 * Drives the shop home screen from one object the screen keeps. getNetData sends all home requests
 * into the single callback the caller passes. The set*Data methods build each list's adapter when
 * its data arrives, and the refresh* methods swap in new data later. A plus-button tap in any list
 * goes through GoodsClick to addCart, which registers this object as CartClass's callback.
 * addCartSuccess then plays the fly-to-cart animation and reads the cart count again. setCartView
 * must run first, because the badge it stores is both the animation target and the view the count
 * is written into.
 */
package com.pelvevik.juxiangyuan.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.shopping.ShopDetailActivity;
import com.pelvevik.juxiangyuan.adapter.HotAdapter;
import com.pelvevik.juxiangyuan.adapter.HotLimitAdapter;
import com.pelvevik.juxiangyuan.adapter.NewProductAdapter;
import com.pelvevik.juxiangyuan.bean.BannerBean;
import com.pelvevik.juxiangyuan.bean.ShoppListBean;
import com.pelvevik.juxiangyuan.bean.event.PlayInfoEvent;
import com.pelvevik.juxiangyuan.net.QCallback;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.view.NXHooldeView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页（热门页）的数据请求、轮播图、限时特惠/新品/热门列表和加入购物车
 */
public class ShoppingClass implements CartClass.AddCartCallBack {

    private final Context context;
    /**
     * Badge stored by setCartView; while it is null, addCartSuccess skips both the animation and
     * the count refresh.
     */
    private TextView mTvCartNum;
    private HotLimitAdapter limitAdapter;
    private NewProductAdapter productAdapter;
    private HotAdapter hotAdapter;
    /**
     * Created on the first successful add and then reused; it is attached to the decor view only
     * while it has no parent.
     */
    private NXHooldeView nxHooldeView;

    public ShoppingClass(Context context) {
        this.context = context;
    }

    /**
     * 商城首页数据：轮播图 1114、悬浮广告 1121、限时特惠 1646、热门第一页 1647、新品 1648、购物车 1650
     */
    public void getNetData(QCallback callback) {
        // The six requests share one callback and run independently, so responses can arrive in
        // any order and the callback must tell them apart by request code.
        String token = Utils.getUToken(context);
        QRequest.getBanner(token, "1", callback);
        QRequest.getAdvert(token, "7", callback);
        // The three goods lists request with the same remaining arguments and differ only in the
        // type string and the request code.
        QRequest.getIndexListsData(token, "1", 1646, "1", "10", callback);
        QRequest.getIndexListsData(token, "2", 1647, "1", "10", callback);
        QRequest.getIndexListsData(token, "3", 1648, "1", "10", callback);
        QRequest.getCartList(token, callback);
    }

    /**
     * 分类标签文字颜色：type 0 白色背景上的深色文字，1 蓝色背景上的白色文字；position 为选中的标签
     */
    public void changeTabText(SlidingTabLayout tabLayout, int position, int type) {
        if (type == 1) {
            tabLayout.setTextSelectColor(Color.WHITE);
            tabLayout.setTextUnselectColor(Color.WHITE);
            tabLayout.setIndicatorColor(Color.WHITE);
        } else {
            tabLayout.setTextSelectColor(Color.parseColor("#1880DE"));
            tabLayout.setTextUnselectColor(Color.parseColor("#333333"));
            tabLayout.setIndicatorColor(Color.parseColor("#1880DE"));
        }
        // Every tab is visited, not just the new one, so the title that was bold before loses it;
        // for example, position 2 of 4 leaves tabs 0, 1 and 3 regular.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTitleView(i).getPaint().setFakeBoldText(i == position);
        }
    }

    /**
     * 购物车入口和角标
     */
    public void setCartView(RelativeLayout rlCart, TextView tvCartNum) {
        this.mTvCartNum = tvCartNum;
        // Asks CartClass for the count with the badge view straight away, so the badge is filled
        // before any add happens.
        CartClass.getInstance(context).getCartNum(tvCartNum);
    }

    public void addCart(View view, String goodsId) {
        CartClass cartClass = CartClass.getInstance(context);
        // CartClass is shared through getInstance, so the callback is set again on every add to
        // send the result back to this object and not to an earlier one.
        cartClass.setCartCallBack(this);
        cartClass.initData(view, goodsId);
    }

    /**
     * 加入购物车成功：从商品飞到购物车的动画，刷新购物车数量和各列表的已加数量
     */
    @Override
    public void addCartSuccess(View view) {
        // The overlay has to be added to an Activity window's decor view, so a context that is not
        // an Activity skips the animation but still refreshes the count below.
        if (mTvCartNum != null && context instanceof Activity) {
            if (nxHooldeView == null) {
                nxHooldeView = new NXHooldeView(context);
            }
            int[] startLocation = new int[2];
            // Both ends use window coordinates because the overlay lives in the decor view, which
            // covers the whole window.
            view.getLocationInWindow(startLocation);
            nxHooldeView.setStartPosition(new Point(startLocation[0], startLocation[1]));
            ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
            // Added only once, because adding a view that already has a parent throws
            // IllegalStateException.
            if (nxHooldeView.getParent() == null) {
                decor.addView(nxHooldeView);
            }
            int[] endLocation = new int[2];
            mTvCartNum.getLocationInWindow(endLocation);
            nxHooldeView.setEndPosition(new Point(endLocation[0], endLocation[1]));
            nxHooldeView.startBeizerAnimation(mTvCartNum);
        }
        // The count is read again after every add, whether or not the animation ran.
        if (mTvCartNum != null) {
            CartClass.getInstance(context).getCartNum(mTvCartNum);
        }
        // Lets screens that subscribe to PlayInfoEvent on the default EventBus reload cart
        // information.
        EventBus.getDefault().post(new PlayInfoEvent("获取购物车信息", 0));
    }

    /**
     * 悬浮广告点击：goToObject 为商品 id
     */
    public void bannerOnclick(String goToObject) {
        // An empty target has no goods to open, so the tap is ignored.
        if (TextUtils.isEmpty(goToObject)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("good_id", goToObject);
        ShopDetailActivity.startShopDetailActivity(context, bundle);
    }

    /**
     * Image URLs are a fixed prefix plus each bean's imgUrl, in list order, so a banner position
     * clicked in the listener is the same index in bannerList.
     */
    public void loadBanner(Banner banner, final List<BannerBean> bannerList) {
        List<String> images = new ArrayList<>();
        for (BannerBean bean : bannerList) {
            images.add("http://pic.images.example/" + bean.getImgUrl());
        }
        GlideImageLoader imageLoader = new GlideImageLoader();
        imageLoader.createImageView(context);
        banner.setImageLoader(imageLoader);
        banner.setImages(images);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.isAutoPlay(true);
        banner.setOnBannerListener(position -> StartBannerUtils.setClickItemGoType(context, bannerList, position));
        banner.start();
    }

    /**
     * Each call makes a new horizontal adapter and keeps it, so refreshLimitData updates the most
     * recent one.
     */
    public void setLimitData(RecyclerView recyclerView, final List<ShoppListBean.ListBean> list) {
        limitAdapter = new HotLimitAdapter(R.layout.item_hot_hot, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(limitAdapter);
        // The click handler looks up goods by position in the same list the adapter was built
        // with.
        limitAdapter.setOnItemChildClickListener(new GoodsClick(list));
    }

    public void setProductData(RecyclerView recyclerView, final List<ShoppListBean.ListBean> list) {
        productAdapter = new NewProductAdapter(R.layout.item_hot_hot, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(productAdapter);
        productAdapter.setOnItemChildClickListener(new GoodsClick(list));
    }

    public void setHotData(RecyclerView recyclerView, final List<ShoppListBean.ListBean> list) {
        // Unlike the other two lists, the hot list is built only once; later calls replace its
        // data through setNewData and keep the layout manager and click listener.
        if (hotAdapter == null) {
            hotAdapter = new HotAdapter(R.layout.item_hot_hot, list);
            // A one-column grid lays the hot goods out as a vertical list.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
            recyclerView.setAdapter(hotAdapter);
            hotAdapter.setOnItemChildClickListener(new GoodsClick(list));
        } else {
            hotAdapter.setNewData(list);
        }
    }

    public void refreshLimitData(List<ShoppListBean.ListBean> list) {
        // If setLimitData has not created the adapter yet, the data is dropped.
        if (limitAdapter != null) {
            limitAdapter.setNewData(list);
        }
    }

    public void refresNewData(List<ShoppListBean.ListBean> list) {
        if (productAdapter != null) {
            productAdapter.setNewData(list);
        }
    }

    public void refreshHotData(List<ShoppListBean.ListBean> list) {
        if (hotAdapter != null) {
            hotAdapter.setNewData(list);
        }
    }

    /**
     * 商品行点击：加号加入购物车（已售罄时提示），其他位置进入商品详情
     */
    private class GoodsClick implements BaseQuickAdapter.OnItemChildClickListener {
        /**
         * List whose indices match the adapter positions that onItemChildClick receives.
         */
        private final List<ShoppListBean.ListBean> list;

        GoodsClick(List<ShoppListBean.ListBean> list) {
            this.list = list;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            ShoppListBean.ListBean bean = list.get(position);
            if (view.getId() == R.id.iv_add) {
                // An isSellOut value of "0" is treated as sold out here: a toast is shown and
                // nothing is added.
                if ("0".equals(bean.isSellOut)) {
                    T.showShort(context, "商品已售罄");
                    return;
                }
                addCart(view, bean.id);
            } else {
                // Any other child view that has a click listener opens the detail page for that
                // goods id.
                Bundle bundle = new Bundle();
                bundle.putString("good_id", bean.id);
                ShopDetailActivity.startShopDetailActivity(context, bundle);
            }
        }
    }
}
