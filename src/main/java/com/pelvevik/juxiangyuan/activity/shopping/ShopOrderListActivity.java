/*
 * Shows the user's shop orders as five swipeable tabs, one ShopOrderListFragment per title, and
 * opens on the tab named by the "type" intent extra. initData picks the start index and asks
 * QRequest.userCoin for two coin values. Only after onSuccess, onFailure or onNetError does
 * initTabLayout build the fragments, so mFragments stays null until a response arrives. Each
 * fragment receives its tab index as a string together with both coin values. Tab 1 can show a
 * message badge through showNotice, and a result code of 101 from a started activity reloads every
 * fragment.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.fragment.ShopOrderListFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyViewPager;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The order of titles fixes each tab's index, which is both the page position and the status
 * string given to its fragment.
 */
public class ShopOrderListActivity extends BaseActivity implements ViewPager.OnPageChangeListener{
    private String[] titles = {"全部", "待付款", "待发货", "待收货", "已完成"};

    @BindView(R.id.toplayout)
    TopTitleView topTitleView;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;

    private List<Fragment> mFragments;
    private MyPagerAdapter mAdapter;
    private String mIndex;//页面默认

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_orderlist);
    }

    @Override
    protected void initView() {
        topTitleView.setTitle("我的订单");
    }

    @Override
    protected void initData() {
        // Without an extras bundle or a "type" entry, mIndex stays empty and the check below turns
        // it into "0", the first tab.
        if(getIntent()!=null&&getIntent().getExtras()!=null){
            mIndex = getIntent().getExtras().getString("type");
        }
        if(TextUtils.isEmpty(mIndex)){
            mIndex = "0";
        }
        // No tabs are created here; they wait for the coin response.
        getUserCoin();
    }

    /**
     * Precondition: mIndex must parse as an int from 0 to 4, because it goes through
     * Integer.parseInt and is used as a tab and page position.
     */
    private void initTabLayout(String ydzCoin, String wdzCoin) {
        // "-1" marks a failed request (see onFailure and onNetError) and is shown as "0". An empty
        // string, which optString returns for a missing key, passes through unchanged.
        if(ydzCoin.equals("-1")){//网络异常等
            ydzCoin = "0";
        }

        if(wdzCoin.equals("-1")){//网络异常等原因
            wdzCoin = "0";
        }

        mFragments = new ArrayList<>();
        // Example: five titles give fragments with status "0" through "4", each carrying the same
        // two coin strings.
        for (int i = 0; i < titles.length; i++) {
            mFragments.add(new ShopOrderListFragment(i+"",ydzCoin,wdzCoin));
        }
        // setAdapter must come before setViewPager, because the tab layout reads the page count
        // and titles from the adapter.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setViewPager(mViewPager);
        // A limit equal to the page count keeps every page attached, so resreshData can reach each
        // live instance in mFragments.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        // The tab strip and the pager both move to the start index; with "type" = "2" the third
        // tab opens.
        mTabLayout.setCurrentTab(Integer.parseInt(mIndex));
        mTabLayout.setSnapOnTabClick(true);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setNoScroll(false);
        mViewPager.setCurrentItem(Integer.parseInt(mIndex));
    }

    /**
     * Only tab index 1 gets the badge. A positive num shows a dot with that count, offset by the
     * margins below; zero or a negative num hides it.
     */
    public void showNotice(int num){
        if(num > 0){
            mTabLayout.showDot(1);
            mTabLayout.showMsg(1,num);
            mTabLayout.setMsgMargin(1,-5,5);
        }else{
            mTabLayout.hideMsg(1);
        }
    }

    /**
     * Pages come from the prebuilt list instead of being created in getItem, so position n always
     * maps to mFragments entry n and titles[n].
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;//每个Fragment对应一个Page

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {//获得页卡数
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {//获得标题
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);//根据位置获得对应的Fragment
        }

        /**
         * Returning null means the adapter saves no fragment state for the pager to restore.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void getUserCoin() {
        QRequest.userCoin(Utils.getUToken(this), callback);
    }

    @Override
    public void onSuccess(String msg, int requestCode) {
        // Responses with any other request code are ignored.
        if (requestCode == 1671) {
            try{
                JSONObject jsonObject = new JSONObject(msg);
                String ydzCoin = jsonObject.optString("ydzCoin");
                String wdzCoin = jsonObject.optString("wdzCoin");
                // A malformed body throws before this call and is only logged, so the tabs are
                // then not built.
                initTabLayout(ydzCoin,wdzCoin);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String msg, String path, int requestCode) {
        // Both error paths still build the tabs, passing "-1" so that initTabLayout shows zero
        // coins.
        initTabLayout("-1","-1");
    }

    @Override
    public void onNetError(int requestCode) {
        initTabLayout("-1","-1");
    }

    /**
     * The status argument is unused; every fragment reloads with "-1" and page 1. Called before
     * the tabs exist, mFragments is null and nothing is reloaded.
     */
    public void resreshData(String status) {
        if(mFragments==null){
            return;
        }
        for(int i=0;i<mFragments.size();i++){
            ShopOrderListFragment shopOrderListFragment = (ShopOrderListFragment)mFragments.get(i);
            if(shopOrderListFragment!=null){
               shopOrderListFragment.getNetData("-1",1);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 101 triggers the reload of all fragments.
        if(resultCode == 101){
            resreshData("2");
        }
    }
}
