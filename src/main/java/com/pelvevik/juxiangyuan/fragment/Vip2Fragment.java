/*
 * Shows the VIP tab screen: a header with the user's name, portrait and VIP status, and a pager of
 * category pages under a sliding tab strip, all inside a pull-to-refresh layout. initData asks the
 * server for the category list, and onSuccess handles the reply under code 1117. It puts a
 * featured entry first, and initTabLayout then builds one child page per entry. Pull-down and
 * pull-up gestures go through requesNewData to whichever page is on screen. The header labels are
 * set from the application's stored user info in lazyLoad and again on every onResume.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.pelvevik.juxiangyuan.activity.other.SearchActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.ClassifyBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lint's new-API warning is turned off for the whole class, so the status bar call in lazyLoad
 * relies on its own SDK 21 check.
 */
@SuppressLint("NewApi")
public class Vip2Fragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tab_layout;

    @BindView(R.id.view_pager)
    MyViewPager view_pager;

    @BindView(R.id.btn_vip)
    Button btn_vip;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_sub)
    TextView tv_sub;

    @BindView(R.id.cv_head)
    CircularImage cv_head;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private MyPagerAdapter mAdapter;

    /**
     * One page fragment per tab, in tab order. It stays null until the first non-empty category
     * reply, and requesNewData checks that before reading it.
     */
    private List<Fragment> mFragments;

    /**
     * onSuccess replaces this list, and the featured entry then sits at index 0. Page titles and
     * page arguments are both read from it by position, so it must line up with mFragments entry
     * for entry.
     */
    private List<ClassifyBean> classifyBeans = new ArrayList<>();

    public Vip2Fragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    /**
     * Only wires click and refresh listeners here; the content arrives later through initData and
     * the network callback.
     */
    @Override
    protected void initView() {
        initListener();

    }

    /**
     * The status bar is set to white only on API 21 and later, where Window.setStatusBarColor
     * exists. The header texts then follow the stored user. When getIsVip equals "0", the button
     * shows the renewal text and the subtitle shows the stored end date, or a fallback line if
     * none is stored. Otherwise both show the sign-up texts. onResume repeats the same choice.
     */
    @Override
    protected void lazyLoad() {
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.color_white));
        }
        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
            btn_vip.setText("续费VIP");
            if (YiApplication.app.getUserInfo().getVipEndTime() != null) {
                tv_sub.setText("会员截止日:" + YiApplication.app.getUserInfo().getVipEndTime());
            } else {
                tv_sub.setText("VIP可以随心学");

            }
        } else {
            btn_vip.setText("开通VIP");
            tv_sub.setText("开通VIP随心学");

        }
    }

    /**
     * Index 0 becomes a ChoiceFragment, and each later index a TechnologiesFragment for
     * classifyBeans.get(i) with -1 and an empty string. Example: the server list [A, B] becomes
     * [featured, A, B]. That gives pages Choice, Technologies(A) and Technologies(B), titled
     * featured, A and B.
     */
    private void initTabLayout(List<ClassifyBean> dataTab) {
        mFragments = new ArrayList<>();
        Fragment fragment = null;
        for (int i = 0; i < dataTab.size(); i++) {
            if (i == 0) {
                fragment = new ChoiceFragment();
                mFragments.add(fragment);
            } else {
                fragment = TechnologiesFragment.newInstance(classifyBeans.get(i), -1, "");
                mFragments.add(fragment);
            }

        }
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments);
        view_pager.setAdapter(mAdapter);
        tab_layout.setViewPager(view_pager);
        tab_layout.setTextBold(0);
        tab_layout.setCurrentTab(0);
        tab_layout.setSnapOnTabClick(true);
        view_pager.setNoScroll(false);
        // The offscreen limit equals the page count, so the pager keeps every page alive instead
        // of recreating pages that are far from the current one.
        view_pager.setOffscreenPageLimit(mFragments.size());
    }

    /**
     * Serves the prebuilt fragments from the given list instead of creating them in getItem.
     * Titles come from the outer classifyBeans at the same position.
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
            // Needs classifyBeans to hold at least as many entries as there are fragments.
            // initTabLayout builds exactly one page per entry, which keeps the two counts equal.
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

    /**
     * Starts the category request with the user token and a fixed category name, to be handled in
     * onSuccess. The name and portrait are filled at once from the cached user info, with the
     * portrait path added to a fixed image host.
     */
    @Override
    protected void initData() {
        QRequest.getIndex(Utils.getUToken(getActivity()), "中医视频", callback);
        tv_name.setText(YiApplication.app.getUserInfo().getNickName());
        GlideLoader.setPortrait(getContext(), "http://img.example/" + YiApplication.app.getUserInfo().getHeadImg(),
                cv_head);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressLint("NewApi")
    private void initListener() {
        btn_vip.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_vip:
                startActivity(VipActivity.class);
                break;
            case R.id.iv_search:
                startActivity(SearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes the header each time the fragment resumes, so user-info changes made elsewhere
     * show up without rebuilding the tabs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
            btn_vip.setText("续费VIP");
            if (YiApplication.app.getUserInfo().getVipEndTime() != null) {
                tv_sub.setText("会员截止日:" + YiApplication.app.getUserInfo().getVipEndTime());
            } else {
                tv_sub.setText("VIP可以随心学");
            }
        } else {
            btn_vip.setText("开通VIP");
            tv_sub.setText("开通VIP随心学");
        }
        tv_name.setText(YiApplication.app.getUserInfo().getNickName());
        GlideLoader.setPortrait(getContext(), "http://img.example/" + YiApplication.app.getUserInfo().getHeadImg(),
                cv_head);
    }

    @Override
    public void onSuccess(String data, int requesCode) throws JSONException {
        switch (requesCode) {
            case 1117:
                JSONObject jsonObject = new JSONObject(data);
                String list = jsonObject.optString("childrenList");
                classifyBeans = getGson().fromJson(list, new TypeToken<List<ClassifyBean>>() {
                }.getType());
                // An empty list builds no tabs. mFragments then stays null, and requesNewData only
                // ends the refresh gesture.
                if (classifyBeans.size() > 0) {
                    // Putting the featured entry at index 0 makes position 0 map to
                    // ChoiceFragment, so server entry k lands at position k+1.
                    classifyBeans.add(0, new ClassifyBean("精选"));
                    initTabLayout(classifyBeans);
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onFailure(String message, String errorCode, int requesCode) throws JSONException {
        // Shows the server message. Error code "1" also starts whatever StartActivityUtils.startA
        // opens, using this fragment's context.
        showError(message);
        //拦截
        if ("1".equals(errorCode))
            StartActivityUtils.startA(getContext());
    }

    @Override
    public void onNetError(int requesCode) {
        showNetError();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).init();

    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requesNewData(true);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requesNewData(false);
    }

    /**
     * 刷新  加载更多
     *
     * @param isLoadmore
     */
    private void requesNewData(boolean isLoadmore) {
        // With no pages yet, this finishes the matching gesture itself so the indicator does not
        // stay active. Otherwise the refresh layout is passed to the page on screen.
        int position = view_pager.getCurrentItem();
        if (mFragments == null) {
            if (isLoadmore) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishRefresh();
            }
            return;
        }
        Fragment fragment = mFragments.get(position);

        // These casts depend on the layout built in initTabLayout: position 0 is always a
        // ChoiceFragment, and every other position a TechnologiesFragment.
        if (position == 0) {
            ChoiceFragment choiceFragment = (ChoiceFragment) fragment;
            if (isLoadmore) {
                choiceFragment.getLodMoreNewData(mRefreshLayout);
            } else {
                choiceFragment.getRefreshNetData(mRefreshLayout);
            }
        } else {
            TechnologiesFragment technologiesFragment = (TechnologiesFragment) fragment;
            if (isLoadmore) {
                technologiesFragment.getLodMoreNewData(mRefreshLayout);
            } else {
                technologiesFragment.getRefreshNetData(mRefreshLayout);
            }
        }

    }
}
