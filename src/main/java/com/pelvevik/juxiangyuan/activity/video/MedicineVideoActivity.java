/*
 * Shows video category lists as pages under a sliding tab strip, with pull-to-refresh and
 * load-more. initView reads the starting tab from the launching intent and wires the back button
 * and refresh listener; initData requests the category list, and onSuccess parses it, adds two
 * fixed entries at the front and builds one fragment per entry. The category list and the fragment
 * list share positions, so the adapter's titles, the fragment types and the dispatch in
 * requesNewData all depend on the same order. Each refresh or load-more gesture is forwarded to
 * whichever page is current.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.pelvevik.juxiangyuan.fragment.FreeFragment;
import com.pelvevik.juxiangyuan.fragment.NewestFragment;
import com.pelvevik.juxiangyuan.fragment.TechnologiesFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MedicineVideoActivity extends BaseActivity implements View.OnClickListener,
        OnRefreshLoadMoreListener {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_pager)
    MyViewPager view_pager;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Tab to select once the tabs exist, and also the value passed to every category fragment. It
     * is read from the intent before any data arrives.
     */
    private int index;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_video);
    }


    @Override
    protected void initView() {
        // Requires the launching intent to carry extras, or getExtras() returns null and this line
        // throws. A missing "index" key reads as 0, which selects the first tab.
        index = getIntent().getExtras().getInt("index");
        initListener();
    }

    /**
     * Builds fragments by position: 0 and 1 are fixed pages, and each later position gets a
     * category page built from the matching entry of classifyBeans. Example: a response with 3
     * categories becomes a 5-entry list, so pages 2, 3 and 4 are category pages.
     */
    private void initTabLayout(List<ClassifyBean> ones) {
        mFragments = new ArrayList<>();
        for (int i = 0; i < ones.size(); i++) {
            if (i == 0) {
                mFragments.add(new NewestFragment());
            } else if (i == 1) {
                mFragments.add(new FreeFragment());

            } else {
                mFragments.add(TechnologiesFragment.newInstance(classifyBeans.get(i),
                        index, ""));
            }
        }
        // The adapter reads titles from classifyBeans by position, so the fragment list must keep
        // the same length and order as that list.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        view_pager.setAdapter(mAdapter);
        tab_layout.setViewPager(view_pager);
        // Keeping every page alive means the fragments in mFragments stay the instances on screen,
        // which requesNewData relies on when it calls them directly.
        view_pager.setOffscreenPageLimit(mFragments.size());
        // The selection is applied only after the pager is attached, so the tab strip can move the
        // pager to that page.
        tab_layout.setCurrentTab(index);
        tab_layout.setSnapOnTabClick(true);
        view_pager.setNoScroll(false);
    }

    @Override
    protected void initData() {
        // The response comes back through the shared callback to onSuccess, onFailure or
        // onNetError.
        QRequest.getIndex(Utils.getUToken(mContext), "中医视频", callback);
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String result, int code) throws JSONException {
        // Only responses tagged 1117 are parsed; any other success code leaves the screen without
        // tabs.
        if (code == 1117) {
            JSONObject object = new JSONObject(result);
            String childrenList = object.optString("childrenList");
            classifyBeans = getGson().fromJson(childrenList, new TypeToken<List<ClassifyBean>>() {
            }.getType());
            // With an empty list no tabs are built and mFragments stays null, so a refresh gesture
            // then just ends without loading in requesNewData.
            if (classifyBeans.size() > 0) {
                // the "newest" and "free" tabs always come first
                classifyBeans.add(0, new ClassifyBean("免费"));
                // Inserting at position 0 twice puts this entry first and the one above second,
                // ahead of the server's categories. That order matches the fragment types built in
                // initTabLayout.
                classifyBeans.add(0, new ClassifyBean("最新"));
                initTabLayout(classifyBeans);
            }
        }
    }

    @Override
    public void onFailure(String errMsg, String info, int code) throws JSONException {
        showError(errMsg);
    }

    @Override
    public void onNetError(int code) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.home_text_more)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requesNewData(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requesNewData(true);

    }

    /**
     * Sends the gesture to the visible page, and the cast at each position must match the fragment
     * type created for that position in initTabLayout. Before any tabs exist, it only stops both
     * indicators so the gesture does not keep spinning.
     */
    private void requesNewData(boolean isLoadMore) {
        if (mFragments == null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            return;
        }
        int currentItem = view_pager.getCurrentItem();
        Fragment fragment = mFragments.get(currentItem);
        if (currentItem == 0) {
            NewestFragment fragment1 = (NewestFragment) fragment;
            if (isLoadMore) {
                fragment1.getLodMoreNewData(mRefreshLayout);
            } else {
                fragment1.getRefreshNetData(mRefreshLayout);
            }
        } else if (currentItem == 1) {
            FreeFragment fragment1 = (FreeFragment) fragment;
            if (isLoadMore) {
                fragment1.getLodMoreNewData(mRefreshLayout);
            } else {
                fragment1.getRefreshNetData(mRefreshLayout);
            }
        } else {
            TechnologiesFragment fragment1 = (TechnologiesFragment) fragment;
            if (isLoadMore) {
                fragment1.getLodMoreNewData(mRefreshLayout);
            } else {
                fragment1.getRefreshNetData(mRefreshLayout);
            }
        }

    }


    /**
     * Serves the prebuilt fragments from the list instead of creating new ones in getItem.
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
            // Titles come from the activity's classifyBeans rather than from the fragment list, so
            // the two must line up by position.
            return classifyBeans.get(position).getRegionName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        /**
         * Returning null means the pager keeps no saved page state to restore.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }


    }


    private MyPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private List<ClassifyBean> classifyBeans
            = new ArrayList<>();
}
