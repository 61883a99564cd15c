/*
 * Fetches the child categories for "objectStr" and builds one tab per category. A "热点" entry is
 * put in front, so index 0 is always a MedicalHotFragment and later indexes are
 * MedicalInformationFragments for the matching categories. One refresh layout wraps the pager, and
 * each pull to refresh or load more goes to whichever fragment is on screen, passing the layout
 * along so the fragment can close it. Until the categories arrive there are no fragments, and
 * refresh gestures only close the indicators.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.ClassifyBean;
import com.pelvevik.juxiangyuan.fragment.MedicalHotFragment;
import com.pelvevik.juxiangyuan.fragment.MedicalInformationFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医学资讯（首页图标 / 热点资讯查看所有）：按 "objectStr" 取分类（getIndex 1117），第一页为热点，
 * 其它页为各分类资讯；下拉刷新、上拉加载交给当前页。与 fragment.MedicalConsultingFragment 同一界面。
 */
public class MedicalInformationActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    /**
     * initView uses mRefreshLayout, so these fields must be bound before initView runs.
     */
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_pager)
    MyViewPager view_pager;

    /**
     * Stays null until a non-empty category list arrives; requesNewData checks for that.
     */
    private List<Fragment> mFragments;
    private MyPagerAdapter mAdapter;
    /**
     * Kept in step with mFragments: index 0 is the inserted "热点" entry, and index i is the
     * category for tab i.
     */
    private List<ClassifyBean> classifyBeans = new ArrayList<>();
    private String objectStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_information);
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // Missing extras or an empty value both fall back to "医学资讯", which is both the title and
        // the request parameter.
        objectStr = extras == null ? null : extras.getString("objectStr");
        if (TextUtils.isEmpty(objectStr)) {
            objectStr = "医学资讯";
        }
        getCustomTitle().setCustomTitle(objectStr, true, null).setBackgroundColor(R.color.color_white);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        showLoadingDialog("");
        // objectStr is sent as is, so the title text also selects the categories.
        QRequest.getIndex(Utils.getUToken(mContext), objectStr, callback);
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout(List<ClassifyBean> typeBeans) {
        mFragments = new ArrayList<>();
        // With categories [A, B] from the server the list is [热点, A, B], giving [Hot, Info(A),
        // Info(B)]; the "热点" bean itself is never passed to a fragment.
        for (int i = 0; i < typeBeans.size(); i++) {
            if (i == 0) {
                mFragments.add(new MedicalHotFragment());
            } else {
                mFragments.add(MedicalInformationFragment.newInstance(typeBeans.get(i)));
            }
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        view_pager.setAdapter(mAdapter);
        tab_layout.setViewPager(view_pager);
        tab_layout.setTextBold(0);
        tab_layout.setCurrentTab(0);
        tab_layout.setSnapOnTabClick(true);
        view_pager.setNoScroll(false);
        // The limit equals the page count, so every page stays alive once created and keeps its
        // loaded state while switching tabs.
        view_pager.setOffscreenPageLimit(mFragments.size());
    }

    @Override
    public void onSuccess(String response, int what) throws JSONException {
        dismissLoadingDialg();
        if (what == 1117) {
            JSONObject jsonObject = new JSONObject(response);
            String classifyList = jsonObject.optString("childrenList");
            // Replaces the starting empty list; Gson gives null for a missing "childrenList", and
            // null or empty leaves the screen with no tabs.
            classifyBeans = getGson().fromJson(classifyList, new TypeToken<List<ClassifyBean>>() {
            }.getType());
            // 服务端分类里没有热点，放在第一位与 MedicalHotFragment 对应
            if (classifyBeans != null && classifyBeans.size() > 0) {
                classifyBeans.add(0, new ClassifyBean("热点"));
                initTabLayout(classifyBeans);
            }
        }
    }

    @Override
    public void onFailure(String message, String code, int what) throws JSONException {
        dismissLoadingDialg();
        showError(message);
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int what) {
        dismissLoadingDialg();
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
            // Reads classifyBeans, which after the insert at 0 lines up with the fragments, so tab
            // 0 is titled by the "热点" bean.
            return classifyBeans.get(position).getRegionName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the FragmentManager may hand back an instance other than the one in
            // the list; storing it here makes requesNewData call the fragment that is actually
            // shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only passes through; the entry stays in the list, so a later instantiateItem can put
            // back a newer instance.
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requesNewData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requesNewData(false);
    }

    /**
     * 刷新 / 加载当前页：第一个为热点fragment 其它为资讯fragment
     */
    private void requesNewData(boolean isLodMore) {
        // Before tabs exist, both indicators are closed at once so a gesture does not keep
        // spinning.
        if (mFragments == null || mFragments.isEmpty()) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            return;
        }
        // The casts below rely on index 0 always being a MedicalHotFragment and every other index
        // a MedicalInformationFragment, as set up in initTabLayout.
        int currentItem = view_pager.getCurrentItem();
        Fragment fragment = mFragments.get(currentItem);
        if (currentItem == 0) {
            MedicalHotFragment hotFragment = (MedicalHotFragment) fragment;
            if (isLodMore) {
                // The layout is passed on so the fragment can close the indicator once its own
                // request ends.
                hotFragment.getLodMoreNewData(mRefreshLayout);
            } else {
                hotFragment.getRefreshNetData(mRefreshLayout);
            }
        } else {
            MedicalInformationFragment informationFragment = (MedicalInformationFragment) fragment;
            if (isLodMore) {
                informationFragment.getLodMoreNewData(mRefreshLayout);
            } else {
                informationFragment.getRefreshNetData(mRefreshLayout);
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .init();
    }
}
