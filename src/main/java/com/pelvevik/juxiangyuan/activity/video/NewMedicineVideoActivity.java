/*
 * Shows one page per video category under a vertical tab list, taking both the screen title and
 * the category query from the intent's "objectStr" extra. initView reads the extras and wires
 * listeners; initData requests categories for that string, and onSuccess parses them and builds
 * the tabs and pages. Every page is a category page built from the same list, so tab position,
 * page position and list position are the same. Each refresh or load-more gesture goes to the
 * current page through requesNewData.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.ClassifyBean;
import com.pelvevik.juxiangyuan.fragment.TechnologiesFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class NewMedicineVideoActivity extends BaseActivity implements View.OnClickListener,
        OnRefreshLoadMoreListener {
    @BindView(R.id.tablayout)
    VerticalTabLayout tablayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_pager)
    MyViewPager view_pager;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Starting tab. initTabLayout may overwrite it with the position whose name matches objectStr.
     */
    private int index;
    private int type;
    /**
     * Used as the title, as the request key and as the name to match when choosing the first tab.
     */
    private String objectStr;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_medicine_video);
    }


    @Override
    protected void initView() {
        index = getIntent().getExtras().getInt("index");
        // objectStr must be present, because the name match in initTabLayout calls equals on it.
        objectStr = getIntent().getExtras().getString("objectStr");
        tv_title.setText(objectStr);
        initListener();
    }

    /**
     * The tab adapter is created first because its initializer may change index, and the fragments
     * built after it receive that updated value.
     */
    private void initTabLayout(List<ClassifyBean> ones) {
        tablayout.setTabAdapter(new TabAdapter() {
            List<String> titles = new ArrayList<>();

            {
                // collect the tab titles and select the tab whose name matches objectStr
                for (int i = 0 ; i < ones.size() ; i++){
                    titles.add(ones.get(i).regionName);
                    // When several entries match, the last one wins; with no match, index keeps
                    // the intent value. Example: names A, B, C with objectStr B give index 1.
                    if (objectStr.equals(ones.get(i).regionName)){
                        index = i;
                    }
                }
            }

            @Override
            public int getCount() {
                // The count comes from titles captured at construction, so it does not follow
                // later changes to the list.
                return titles.size();
            }

            @Override
            public ITabView.TabTitle getTitle(int position) {
                return new ITabView.TabTitle.Builder()
                        .setContent(titles.get(position))
                        .setTextColor(R.color.color_2599D6, R.color.red_end)
                        .build();
            }

            @Override
            public int getBackground(int position) {
                return 0;
            }

            @Override
            public ITabView.TabBadge getBadge(int position) {
                return null;
            }

            @Override
            public ITabView.TabIcon getIcon(int position) {
                return null;
            }
        });
        mFragments = new ArrayList<>();
        for (int i = 0; i < ones.size(); i++) {
            // Every page receives the same index and objectStr, not its own position.
            mFragments.add(TechnologiesFragment.newInstance(classifyBeans.get(i), index, objectStr));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments);
        view_pager.setNoScroll(true);
        view_pager.setAdapter(mAdapter);
        // Called after setAdapter, so the pager already has its pages when it is linked.
        tablayout.setupWithViewPager(view_pager);
        view_pager.setOffscreenPageLimit(mFragments.size());
        // index is now either the intent value or the matched position.
        tablayout.setTabSelected(index);
    }

    @Override
    protected void initData() {
        // The response comes back through the shared callback to onSuccess, onFailure or
        // onNetError.
        QRequest.getIndex(Utils.getUToken(mContext), objectStr, callback);
    }

    @Override
    public void onSuccess(String result, int code) throws JSONException {
        // Only code 1117 is parsed; other success codes leave the screen without tabs.
        if (code == 1117) {
            JSONObject object = new JSONObject(result);
            String childrenList = object.optString("childrenList");
            classifyBeans = getGson().fromJson(childrenList, new TypeToken<List<ClassifyBean>>() {
            }.getType());
            // An empty list builds nothing and leaves mFragments null; a later refresh gesture
            // then only ends the indicator.
            if (classifyBeans.size() > 0) {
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
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requesNewData(true);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requesNewData(false);
    }

    private void requesNewData(boolean isLoadMore) {
        // Stops both indicators and returns when there is no page to call into, so the gesture
        // still ends.
        if (mFragments == null || mFragments.isEmpty()) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            return;
        }
        // Every page is a category page, so one cast covers all positions. The fragment in the
        // list must still be the live instance, which the offscreen limit set in initTabLayout
        // keeps true.
        int currentItem = view_pager.getCurrentItem();
            TechnologiesFragment fragment1 = (TechnologiesFragment) mFragments.get(currentItem);
            if (isLoadMore) {
                fragment1.getLodMoreNewData(mRefreshLayout);
            } else {
                fragment1.getRefreshNetData(mRefreshLayout);
            }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }


    /**
     * Returns the prebuilt fragments and reads titles from classifyBeans by position, so both
     * lists must stay aligned.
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
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager keeps no saved page state to restore.
            return null;
        }


    }


    private MyPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private List<ClassifyBean> classifyBeans = new ArrayList<>();

}
