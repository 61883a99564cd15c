/*
 * Builds the VIP screen: a header with the user's nickname, avatar and membership text, above a
 * tabbed pager of course lists fetched from the server. initData sends the index request with the
 * user token. onSuccess turns the childrenList array into ClassifyBean tabs, puts a fixed 精选 entry
 * in front, and builds one child fragment per tab. The membership header is filled from
 * YiApplication's user info in lazyLoad and again on every onResume. Refresh and load-more
 * gestures from the shared SmartRefreshLayout are routed by requesNewData to the current child
 * page, which is handed the layout so it can finish the indicator.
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
 * Acts as the click listener for the VIP button and search icon and as the refresh/load-more
 * listener, so all three routes come back to methods of this class.
 */
@SuppressLint("NewApi")
public class VipFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {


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
     * Null until a response with at least one category arrives, and requesNewData treats null as
     * no pages yet. Position i holds the page for classifyBeans position i.
     */
    private List<Fragment> mFragments;
    /**
     * Replaced wholesale by the parsed response in onSuccess. The pager adapter reads its tab
     * titles from this field, so it must stay in step with mFragments in order and length.
     */
    private List<ClassifyBean> classifyBeans = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    protected void initView() {

        // Needs the bound views, so a click or pull made before any data arrives still reaches
        // onClick or requesNewData.
        initListener();

    }

    @Override
    protected void lazyLoad() {
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getMainActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.color_white));
        }


        // An isVip of exactly "0" shows the renewal label, plus the end date when one is known.
        // Any other value, including null, falls to the open-VIP texts. The same branch is
        // repeated in onResume.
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
     * Builds one page per entry and attaches the pages to the pager and tab strip. For example,
     * three server categories give a four-entry list after the 精选 insert: page 0 is a
     * ChoiceFragment, and pages 1 to 3 are TechnologiesFragment instances for entries 1 to 3.
     * Entries are read from classifyBeans, which is the same list onSuccess passes in as mTitles.
     */
    private void initTabLayout(List<ClassifyBean> mTitles) {
        mFragments = new ArrayList<>();
        for (int i = 0; i < mTitles.size(); i++) {
            if (i == 0) {
                mFragments.add(new ChoiceFragment());
            } else {
                mFragments.add(TechnologiesFragment.newInstance(classifyBeans.get(i), -1,""));
            }

        }
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments);
        view_pager.setAdapter(mAdapter);
        tab_layout.setViewPager(view_pager);
        //设置字体加粗，默认适中
        tab_layout.setTextBold(0);
        tab_layout.setCurrentTab(0);
        tab_layout.setSnapOnTabClick(true);
        view_pager.setNoScroll(false);
        // The offscreen limit equals the page count, so the pager keeps every built page alive and
        // requesNewData can call into any of them.
        view_pager.setOffscreenPageLimit(mFragments.size());
    }


    @Override
    protected void initData() {
        // onSuccess parses the reply only when it arrives with request code 1117.
        QRequest.getIndex(Utils.getUToken(getMainActivity()), "中医视频", callback);

        tv_name.setText(YiApplication.app.getUserInfo().getNickName());
        // The portrait URL is the fixed image host prefix followed by the stored head image path.
        // It is rebuilt in onResume.
        GlideLoader.setPortrait(this.getContext(), "http://pic.images.example/" + YiApplication.app.getUserInfo().getHeadImg(), cv_head);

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


    /**
     * Dispatches on view id. Only the VIP button and search icon are registered in initListener,
     * so the default branch never has work to do.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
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
     * Re-reads the user info each time the fragment resumes, so membership text, nickname and
     * avatar match the stored values on return, for example after coming back from VipActivity.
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
        GlideLoader.setPortrait(this.getContext(), "http://pic.images.example/" + YiApplication.app.getUserInfo().getHeadImg(), cv_head);
    }


    /**
     * Inner, non-static class because getPageTitle reads the outer classifyBeans. Titles and pages
     * line up only while that list and the fragments list share order and length.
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
    }


    @Override
    public void onSuccess(String message, int requestCode) throws JSONException {
        switch (requestCode) {
            // An empty childrenList leaves the pager without an adapter, so pull-to-refresh on
            // this screen then only ends the refresh in requesNewData.
            case 1117:
                JSONObject jsonObject = new JSONObject(message);
                String memberList = jsonObject.optString("childrenList");
                // childrenList is read as a raw JSON string and handed to Gson, which maps each
                // element to a ClassifyBean.
                classifyBeans = getGson().fromJson(memberList, new TypeToken<List<ClassifyBean>>() {
                }.getType());
                // The 精选 entry is inserted only when the server sent categories, so it never
                // becomes a page on its own.
                if (classifyBeans.size() > 0) {
                    classifyBeans.add(0, new ClassifyBean("精选"));
                    initTabLayout(classifyBeans);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // Every failure shows its message. A code of "1" also calls StartActivityUtils.startA with
        // this fragment's context.
        showError(msg);
        if ("1".equals(code)) {
            StartActivityUtils.startA(getContext());
        }

    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Registers the bound placeholder view as the title bar with ImmersionBar after the base
        // setup has run.
        ImmersionBar.with(this).titleBar(view).init();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more passes true and refresh passes false; requesNewData uses the flag to pick both
        // the page method and the indicator to finish.
        requesNewData(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requesNewData(false);
    }

    /**
     * Forwards the gesture to the current page's own loader, passing the refresh layout so that
     * page can end the indicator itself. Before any pages exist it finishes the matching indicator
     * at once, since no page would do so.
     */
    private void requesNewData(boolean isLodMore) {
        if (mFragments == null) {
            if (isLodMore) {
                mRefreshLayout.finishLoadMore();
            } else {
                mRefreshLayout.finishRefresh();
            }
            return;
        }
        // The pager position indexes mFragments directly because both were built in the same
        // order. The casts below rely on initTabLayout putting a ChoiceFragment at 0 and a
        // TechnologiesFragment at every other index.
        int tableIndex = view_pager.getCurrentItem();
        Fragment childFragment = mFragments.get(tableIndex);
        //根据tableIndex判断应该更新哪一个fragment
        if (tableIndex == 0) {
            ChoiceFragment choiceFragment = (ChoiceFragment) childFragment;
            //上拉加载
            if (isLodMore) {
                choiceFragment.getLodMoreNewData(mRefreshLayout);
            } else {
                choiceFragment.getRefreshNetData(mRefreshLayout);
            }
        } else {
            TechnologiesFragment technologiesFragment = (TechnologiesFragment) childFragment;
            //上拉加载
            if (isLodMore) {
                technologiesFragment.getLodMoreNewData(mRefreshLayout);
            } else {
                technologiesFragment.getRefreshNetData(mRefreshLayout);
            }
        }
    }
}
