/*
 * Loads the top-level learning categories and turns them into a vertical tab strip beside a pager
 * holding one LearnTechnoFragment per category. initData sends the request, and onSuccess acts
 * only on request code 1937. It parses the reply into mTypeBeanList and calls initTabLayout when
 * the list has at least one entry. Tabs and pages are both built from that list in the same order,
 * so tab i and page i belong to the same category, and the pager adapter also reads its page
 * titles from it. Failure and network-error replies are ignored, so the screen stays without tabs.
 */
package com.pelvevik.juxiangyuan.fragment.learning;

import android.os.Build;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.LearnTypeBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class LearnFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    VerticalTabLayout tablayout;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    private List<Fragment> mFragments;
    /**
     * Replaced wholesale by the parsed reply. MyPagerAdapter reads page titles from it by
     * position, so it must keep the same order and length as mFragments.
     */
    private List<LearnTypeBean> mTypeBeanList = new ArrayList<>();
    @BindView(R.id.root)
    LinearLayout layoutTitle;

    private MyPagerAdapter mAdapter;


    @Override
    protected void initView() {
        // 设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from API 21, hence the version check.
            getMainActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.home_text_more));
        }
    }

    @Override
    protected void initData() {
        QRequest.getTreeType(Utils.getUToken(getActivity()), callback);
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1937:
                mTypeBeanList = getGson().fromJson(response, new TypeToken<List<LearnTypeBean>>() {
                }.getType());
                // A reply holding an empty array leaves the tab strip and the pager without
                // adapters.
                if (mTypeBeanList.size() > 0)
                    initTabLayout(mTypeBeanList);
                break;
        }
    }

    @Override
    public void onFailure(String response, String message, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learning;
    }

    /**
     * Tab titles are copied from the list passed in, while pages are built from mTypeBeanList.
     * onSuccess passes that same list, so the two match.
     */
    private void initTabLayout(List<LearnTypeBean> list) {
        tablayout.setTabAdapter(new TabAdapter() {
            List<String> titles = new ArrayList<>();

            {
                // Runs once, when the anonymous adapter is created, so later changes to the list
                // do not rename existing tabs.
                for (int i = 0; i < list.size(); i++) {
                    titles.add(list.get(i).getName());
                }
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public ITabView.TabBadge getBadge(int position) {
                return null;
            }

            @Override
            public ITabView.TabIcon getIcon(int position) {
                return null;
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

        });
        mFragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            mFragments.add(LearnTechnoFragment.newInstance(mTypeBeanList.get(i), i));
        }
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments);
        viewPager.setNoScroll(true);

        //给ViewPager设置适配器
        viewPager.setAdapter(mAdapter);
        tablayout.setupWithViewPager(viewPager);
        // A limit equal to the page count keeps every category page alive. With 4 categories the
        // limit is 4, so switching tabs never destroys a page.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setCurrentItem(0); // 当前选择
    }

    /**
     * Serves the prebuilt fragments by position rather than creating new ones in getItem.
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
            return mTypeBeanList.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no adapter state, so nothing is handed back to restoreState
            // after recreation.
            return null;
        }
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // titleBar offsets the root layout by the status bar height so its content is not drawn
        // under the bar, and statusBarDarkFont asks for dark status bar icons.
        ImmersionBar.with(this)
                .titleBar(layoutTitle)
                .statusBarDarkFont(true)
                .init();
    }
}
