/*
 * Shows a tabbed pager of zones loaded from the server, with search and news entries in the top
 * bar. initData requests the zone list. onSuccess with id 1908 parses it with Gson and, when it is
 * non-empty, loadData builds one tab entry and one ApricotFragment per zone in the same order,
 * then links tab selection to the pager. setNewsStatus sets the unread badge from outside. ll_news
 * clicks are wired in initView, while tv_search clicks come through the view binding to
 * onViewClicked.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.friends.FriendsSearchActivity;
import com.pelvevik.juxiangyuan.activity.news.NewsActivity;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.TabEntity;
import com.pelvevik.juxiangyuan.bean.ZoneBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class NewFriendsFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.viewpager)
    MyViewPager viewpager;
    @BindView(R.id.ll_news)
    LinearLayout ll_news;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.tv_num)
    TextView mTvNum;


    /**
     * mTabEntities and mFragments are parallel lists in which entry i of one matches entry i of
     * the other. This is what lets onTabSelect hand its position straight to the pager.
     */
    private ArrayList<CustomTabEntity> mTabEntities=new ArrayList<>();
    private ArrayList<Fragment> mFragments=new ArrayList<>();
    private List<ZoneBean> zoneBeans;

    @Override
    protected void initView() {
        // The method reference sends ll_news clicks to onClick below.
        ll_news.setOnClickListener(this::onClick);
    }
    @Override
    protected void initData() {
        getNewData();
    }
    private void getNewData() {
        QRequest.zhuanqulist(Utils.getUToken(getActivity()),callback);
    }
    private void loadData(List<ZoneBean> list) {
        // Both lists are cleared so a second load rebuilds tabs and pages with matching counts.
        mTabEntities.clear();
        mFragments.clear();
        for (int i = 0; i < list.size(); i++) {
            mTabEntities.add(new TabEntity(list.get(i).getName(), 0, 0));
            mFragments.add(ApricotFragment.newInstance(list.get(i)));
        }
        // A new adapter is made per load over the same mFragments list. It uses the child fragment
        // manager, so the pages are held by this fragment.
        ViewPagerAadpter aadpter = new ViewPagerAadpter(getChildFragmentManager(), mFragments);
        viewpager.setAdapter(aadpter);
        tabLayout.setTabData(mTabEntities);
        // Selecting tab i moves the pager to page i. Reselecting the current tab does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {
        switch (id){
            case 1908://专区列表
                zoneBeans = getGson().fromJson(result, new TypeToken<List<ZoneBean>>(){}.getType());
                // An empty list skips loadData, so tabs and pages from an earlier load stay as
                // they were.
                if (zoneBeans.size()>0){
                    loadData(zoneBeans);
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String data, int id) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(llTop)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_friends;
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_search:
                startActivity(FriendsSearchActivity.class);
                break;
        }
    }

    public void setNewsStatus(String newsnum) {
        // Any value other than the exact string "0" shows the badge with that text. For example,
        // "3" shows 3 and "0" hides it. A null value also counts as non-zero and makes the badge
        // visible.
        if (!"0".equals(newsnum)) {
            mTvNum.setVisibility(View.VISIBLE);
            mTvNum.setText(newsnum);
        } else {
            mTvNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_news:
                startActivity(NewsActivity.class);
                break;
        }
    }

    /**
     * Serves pages straight from the list it is given. FragmentPagerAdapter keeps pages it has
     * created in the fragment manager, so getItem is called only for pages not yet made.
     */
    private class ViewPagerAadpter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private FragmentManager fragmentManager;

        public ViewPagerAadpter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            this.fragmentManager = fm;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
