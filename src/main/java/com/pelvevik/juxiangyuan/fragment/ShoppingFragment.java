/*
 * Runs the shopping home screen, with a tab strip bound to a pager of shop category pages and
 * header buttons for messages, all shops, search and the cart. initData adds a local "hot"
 * category and requests the shop home data. onSuccess turns each returned entry into a
 * ClassifyBean, appends it to classifyBeans and rebuilds the pager through initTabLayout. The
 * adapter takes its page titles from classifyBeans by position, so that list and mFragments must
 * line up index for index. Page changes restyle the header and status bar, and onResume refreshes
 * the cart badge count.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.news.NewsActivity;
import com.pelvevik.juxiangyuan.activity.shopping.AllShopActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopCartActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopSearchActivity;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.ClassifyBean;
import com.pelvevik.juxiangyuan.bean.ShopHomeData;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CartClass;
import com.pelvevik.juxiangyuan.util.ShoppingClass;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ShoppingFragment extends BaseFragment implements ViewPager.OnPageChangeListener,View.OnClickListener {
    @BindView(R.id.ll_top)
    LinearLayout mLlTopView;
    @BindView(R.id.ll_news)
    LinearLayout ll_news;
    @BindView(R.id.iv_news)
    ImageView mIvNews;
    @BindView(R.id.tv_new_text)
    TextView mTvNewText;
    @BindView(R.id.tv_num)
    TextView mTvNUm;
    @BindView(R.id.iv_all)
    ImageView mIvAll;
    @BindView(R.id.title)
    LinearLayout mLlTitleView;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;
    @BindView(R.id.rl_cart)
    RelativeLayout mRlcart;
    @BindView(R.id.tv_cart_num)
    TextView mTvCartNum;
    /**
     * Adapter over mFragments, replaced by a new one on each initTabLayout call.
     */
    private MyPagerAdapter mAdapter;
    /**
     * Pages in tab order. It stays null until initTabLayout first runs after a successful
     * response, which is why getFristPager checks it.
     */
    private List<Fragment> mFragments;
    private int index = 0;
    private ShoppingHotFragment shoppingHotFragment;
    private ShoppingOtherFragment shoppingOtherFragment;
    /**
     * Tab categories. Index 0 is the local hot entry added in initData, and later entries come
     * from the server in response order.
     */
    private List<ClassifyBean> classifyBeans = new ArrayList<>();
    /**
     * Helper shared with the hot page, and used for the cart view and tab text styling. It is
     * created only when null, so repeated initData calls reuse it.
     */
    private ShoppingClass shoppingClass;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_shop;
    }

    @Override
    protected void initView() {
        // setStatusBarColor exists only from API 21 (LOLLIPOP), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getMainActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.home_text_more));
        }
        mLlTitleView.setOnClickListener(this);
        ll_news.setOnClickListener(this);
        mIvAll.setOnClickListener(this);
        mRlcart.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (shoppingClass == null) {
            shoppingClass = new ShoppingClass(getContext());
        }
        shoppingClass.setCartView(mRlcart, mTvCartNum);
        // The hot entry is added before the request so it holds index 0, matching the first page
        // built in initTabLayout.
        ClassifyBean classifyBean = new ClassifyBean("热门");
        classifyBeans.add(classifyBean);
        QRequest.getShopHomeData(Utils.getUToken(getContext()), "", callback);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the cart count again on every resume, so the badge follows changes made in other
        // screens.
        CartClass.getInstance(getContext()).getCartNum(mTvCartNum);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Titles come from the outer classifyBeans and not from the page list, so the page at position
     * n is labelled with classifyBeans[n]. Page 0 therefore shows the local hot entry's name.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return classifyBeans.get(position).getRegionName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * Returning null stores no adapter state in the pager's saved state.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 is the hot page. The title bar is laid out under the status bar, and the hot page
        // applies its own header look through setBg.
        if (position == 0) {
            ImmersionBar.with(this).titleBar(mLlTitleView).statusBarDarkFont(true).init();
            if (null != shoppingHotFragment) {
                shoppingHotFragment.setBg();
            }
        } else {
            // Other pages get a fixed white header with dark icons and text, and this position's
            // tab text is restyled. The selected page then fetches its first data; the cast
            // requires that page to be a ShoppingOtherFragment.
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            mIvNews.setImageResource(R.mipmap.xiaoxi);
            mIvAll.setImageResource(R.mipmap.shop_gengduo2);
            mTvNewText.setTextColor(getResources().getColor(R.color.home_text));
            mLlTopView.setBackgroundColor(Color.parseColor("#ffffff"));
            shoppingClass.changeTabText(mTabLayout, position, 0);
            int id = mViewPager.getCurrentItem();
            ClassifyBean classifyBean = classifyBeans.get(id);
            String first = classifyBean.parentId;
            String second = classifyBean.rTYpe;
            ShoppingOtherFragment shoppingMainFragment = (ShoppingOtherFragment) mFragments.get(id);
            shoppingMainFragment.getFristNetData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Each listed view sets the target activity for the single shared startActivity call. The
        // cart case starts its own activity and returns early.
        Intent intent = new Intent();
        switch (viewId) {
            case R.id.ll_news:
                intent.setClass(getContext(), NewsActivity.class);
                break;
            case R.id.iv_all:
                intent.setClass(getContext(), AllShopActivity.class);
                break;
            case R.id.title:
                intent.setClass(getContext(), ShopSearchActivity.class);
                break;
            case R.id.rl_cart:
                ShopCartActivity.startShopCartActivity(getContext());
                return;
        }
        startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Lays the title view out under the status bar with dark status bar icons, the same look
        // onPageSelected applies for page 0.
        ImmersionBar.with(this).titleBar(mLlTitleView).statusBarDarkFont(true).init();
    }

    /**
     * 显示未读消息数
     *
     * @param count 消息数
     */
    public void setNewsStatus(String count) {
        // Any count other than exactly "0" shows the badge with that text. This includes null or
        // "", for which "0".equals gives false.
        if (!"0".equals(count)) {
            mTvNUm.setVisibility(View.VISIBLE);
            mTvNUm.setText(count);
        } else {
            //没有消息状态
            mTvNUm.setVisibility(View.GONE);
        }
    }

    public void getFristPager() {
        if (mFragments != null) {
            ShoppingHotFragment shoppingHotFragment = (ShoppingHotFragment) mFragments.get(0);
        }
    }

    private void initTabLayout(List<ClassifyBean> classifyBeans) {
        // Each call throws away the previous page list and adapter and builds a new set.
        mFragments = new ArrayList<>();
        // With a bound of 1, only i == 0 runs, so the page list holds just the hot page.
        for (int i = 0; i < 1; i++) {
            // 循环添加fragment，与标签标题对应
            if (i == 0) {
                shoppingHotFragment = new ShoppingHotFragment();
                if (null != shoppingHotFragment) {
                    shoppingHotFragment.shopClass(shoppingClass);
                    // Gives the hot page the header views and the tab strip that this fragment
                    // also restyles in onPageSelected.
                    shoppingHotFragment.setTopView(mLlTopView, mIvNews, mTvNewText, mIvAll, mTabLayout);
                    // Index 1 is the first server category, since index 0 is the local hot entry.
                    // After one response entry the size is 2, so that entry's id, type and name go
                    // to the hot page.
                    if (classifyBeans.size() >= 2) {
                        ClassifyBean classifyBean = classifyBeans.get(1);
                        shoppingHotFragment.setIdAndType(classifyBean.getParentId(), classifyBean.rTYpe, classifyBean.regionName);
                    }
                    mFragments.add(shoppingHotFragment);
                }

            } else {
                ClassifyBean classifyBean = this.classifyBeans.get(i);
                shoppingOtherFragment = new ShoppingOtherFragment();
                if (null != shoppingOtherFragment) {
                    if (null != classifyBean) {
                        shoppingOtherFragment.setData(shoppingClass, classifyBean.getParentId(), classifyBean.rTYpe, classifyBean.getRegionName());
                        mFragments.add(shoppingOtherFragment);
                    }
                }
            }
        }
        //实例化Adapter
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments);
        mViewPager.setNoScroll(false);
        mViewPager.setAdapter(mAdapter);

        // 将 ViewPager 与 TabLayout 绑定
        mTabLayout.setViewPager(mViewPager);

        // 默认显示第 1 个页卡
        mTabLayout.setCurrentTab(0);

        // 页卡切换
        mTabLayout.setSnapOnTabClick(true);
        mViewPager.addOnPageChangeListener(this);
        // 缓存数量最大化
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        if (requestCode == 1642) { // 网络请求成功后的回调
            try {
                List<ShopHomeData> shopHomeData = getGson().fromJson(result, new TypeToken<List<ShopHomeData>>() {
                }.getType());
                // initTabLayout runs after each entry is appended. For three entries the pager is
                // rebuilt three times, and the last build sees all four categories.
                for (int i = 0; i < shopHomeData.size(); i++) {
                    ShopHomeData rdata = shopHomeData.get(i);
                    ClassifyBean classifyBean = new ClassifyBean(rdata.rName, rdata.id, rdata.rType);
                    classifyBeans.add(classifyBean);
                    initTabLayout(classifyBeans);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String failCode, String errorMessage, int requestCode) throws JSONException {
        // The toast shows failCode rather than errorMessage.
        T.showShort(getContext(), failCode);
    }

    @Override
    public void onNetError(int requestCode) {
        T.showToast(requestCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
