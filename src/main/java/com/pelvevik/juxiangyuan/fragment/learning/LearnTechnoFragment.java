/*
 * Shows one top-level category as a sliding tab strip over a pager holding one
 * LearnTechnologiesFragment per child category. initData reads the category stored by newInstance
 * and builds the tabs and pages from its children. The fragment owns the pull-to-refresh layout
 * but loads nothing itself. Refresh and load-more gestures are forwarded to the child on the
 * current page, together with the layout, so that child can finish the indicator when its reply
 * arrives.
 */
package com.pelvevik.juxiangyuan.fragment.learning;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.LearnTypeBean;
import com.pelvevik.juxiangyuan.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LearnTechnoFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_pager)
    MyViewPager view_pager;

    private List<Fragment> mFragments;
    private List<LearnTypeBean.ChildrenBean> mChildrenBeans = new ArrayList<>();
    private LearnTypeBean secondBeans;
    private MyPagerAdapter mAdapter;


    public static LearnTechnoFragment newInstance(LearnTypeBean bean, int position) {
        Bundle bundle = new Bundle();
        // Read back under the same key in initData. The bean must be Serializable to be stored
        // this way.
        bundle.putSerializable("type", bean);
        bundle.putInt("index", position);
        LearnTechnoFragment fragment = new LearnTechnoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn_techno;
    }

    @Override
    protected void initView() {
        // Gestures on the shared refresh layout end up in onRefresh and onLoadMore below.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    private void initTabLayout(List<LearnTypeBean.ChildrenBean> list) {
        mFragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Reads mChildrenBeans by index. initData passes that same list in, so the indices
            // match.
            mFragments.add(LearnTechnologiesFragment.newInstance(mChildrenBeans.get(i)));
        }
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments);
        view_pager.setAdapter(mAdapter);

        tab_layout.setViewPager(view_pager);
        tab_layout.setTextBold(0);
        tab_layout.setCurrentTab(0);
        // Tab clicks jump straight to the page instead of smooth-scrolling through the pages in
        // between.
        tab_layout.setSnapOnTabClick(true);
        view_pager.setCurrentItem(0); // 当前选择
        view_pager.setNoScroll(false);
        // Keeping every page alive means the entries of mFragments stay the shown instances that
        // requesNewData calls into.
        view_pager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    protected void initData() {
        secondBeans = (LearnTypeBean) getArguments().getSerializable("type");
        mChildrenBeans = secondBeans.getChildren();
        initTabLayout(mChildrenBeans);
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String response, String message, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requesNewData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requesNewData(false);
    }

    private void requesNewData(boolean isLoadMore) {
        // With no child pages there is nothing to load, so the indicator is finished at once
        // instead of spinning.
        if (mFragments.isEmpty()) {
            if (isLoadMore) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishRefresh();
            }
            return;
        }
        int index = view_pager.getCurrentItem();
        // Every entry was created as a LearnTechnologiesFragment, so the cast holds. The pager's
        // current index matches the mFragments index because both follow the order of the
        // children.
        LearnTechnologiesFragment fragment = (LearnTechnologiesFragment) mFragments.get(index);
        if (isLoadMore) {
            fragment.getLodMoreNewData(mRefreshLayout);
        } else {
            fragment.getRefreshNetData(mRefreshLayout);
        }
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
            return mChildrenBeans.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // After recreation the fragment manager may hand back a restored fragment instead of
            // the one from getItem. Storing it keeps requesNewData talking to the instance
            // actually on screen.
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

}
