/*
 * Hosts a tabbed pager of medical news categories under one pull-to-refresh layout. initData
 * requests the category list, and a reply tagged 1117 is parsed from childrenList. A "热点" category
 * is put in front, and one page fragment is built per category: a hot-news page first and
 * information pages after. Refresh and load-more gestures on the shared layout are not handled
 * here but forwarded, together with the layout itself, to whichever page is currently selected.
 * Tab titles and pages both come from classifyBeans by position, so the category list and the
 * fragment list must stay aligned index for index.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.ClassifyBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 醫學資訊Fragment
 */

public class MedicalConsultingFragment extends BaseFragment implements View.OnClickListener,OnRefreshLoadMoreListener {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.view_pager)
    MyViewPager view_pager;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Stays null until categories arrive; requesNewData uses that to ignore gestures made before
     * the tabs exist.
     */
    private List<Fragment> mFragments;
    private MyPagerAdapter mAdapter;
    /**
     * Replaced by the parsed list on success and read by the pager adapter for tab titles.
     */
    private List<ClassifyBean> classifyBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medical_consulting;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout(List<ClassifyBean> typeBeans) {
        mFragments = new ArrayList<>();
        for (int i = 0; i < typeBeans.size(); i++) {
            if (i==0){
                // Index 0 is the category inserted in onSuccess, so it gets the hot-news page
                // instead of an information page.
                mFragments.add(new MedicalHotFragment());
            }else {
                // Reads the field rather than the parameter; both refer to the same list when
                // called from onSuccess.
                mFragments.add(MedicalInformationFragment.newInstance(classifyBeans.get(i)));
            }
        }
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments);
        view_pager.setAdapter(mAdapter);
        tab_layout.setViewPager(view_pager);
        tab_layout.setTextBold(0);
        tab_layout.setCurrentTab(0);
        tab_layout.setSnapOnTabClick(true);
        view_pager.setNoScroll(false);
        // The limit equals the page count, keeping every category page alive while swiping between
        // tabs.
        view_pager.setOffscreenPageLimit(mFragments.size());
    }


    @Override
    protected void initData() {
        //请求新闻资讯
        QRequest.getIndex(Utils.getUToken(getActivity()), "医学资讯", callback);
    }



    @Override
    public void onSuccess(String response, int what) throws JSONException {
        if(what==1117){
            JSONObject jsonObject=new JSONObject(response);
            String classifyList= jsonObject.optString("childrenList");
            classifyBeans=getGson().fromJson(classifyList,new TypeToken<List<ClassifyBean>>(){}.getType());
            // With an empty category list no tabs are built. For example, three categories from
            // the server become four entries with the inserted one at 0, giving one hot page and
            // three information pages.
            if(classifyBeans.size()>0){
                classifyBeans.add(0,new ClassifyBean("热点"));
                initTabLayout(classifyBeans);
            }
        }

    }

    @Override
    public void onFailure(String message, String code, int what ) throws JSONException {
        showError(message);
    }


    @Override
    public void onNetError(int what) {
        showNetError();
    }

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
            // Titles are looked up in the outer classifyBeans by position, so it must hold at
            // least as many entries as there are fragments.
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


    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //加载更多
        requesNewData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //刷新数据
        requesNewData(false);
    }

    /**
     * 请求最新数据
     * @param isLodMore
     */
    private void requesNewData(boolean isLodMore){
         // 分类尚未加载时没有可刷新的页面
         if (mFragments == null || mFragments.isEmpty()) {
             mRefreshLayout.finishRefresh();
             mRefreshLayout.finishLoadMore();
             return;
         }
         // The cast chosen below relies on initTabLayout having put the hot-news page at position
         // 0 and information pages at every other position.
         int currentItem=view_pager.getCurrentItem();
         Fragment fragment=mFragments.get(currentItem);
        // 第一个为热点fragment 其它为资讯fragment
        if (currentItem==0){
            MedicalHotFragment hotFragment=(MedicalHotFragment)fragment;
            if(isLodMore){
                hotFragment.getLodMoreNewData(mRefreshLayout);
            }else{
                hotFragment.getRefreshNetData(mRefreshLayout);
            }

        }else {
            MedicalInformationFragment informationFragment=(MedicalInformationFragment)fragment;
            if(isLodMore){
               informationFragment.getLodMoreNewData(mRefreshLayout);
            }else{
               informationFragment.getRefreshNetData(mRefreshLayout);
            }
        }
    }
}
