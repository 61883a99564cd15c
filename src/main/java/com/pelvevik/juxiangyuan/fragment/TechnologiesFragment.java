/*
 * Shows a paged list of courses for one category, taken from a serialized ClassifyBean passed in
 * through newInstance. initView copies the category's parent and region ids into firstType and
 * secType, which every list request sends. lazyLoad and initData both request the first page, and
 * a parent can call getRefreshNetData or getLodMoreNewData with its SmartRefreshLayout. Replies
 * arrive in onSuccess, onFailure and onNetError, which share pageIndex and the last refresh layout
 * passed in. Tapping ll_class shows or hides the re_class panel.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.adapter.ClassifyAdapter;
import com.pelvevik.juxiangyuan.adapter.NewRecommendAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.ClassifyBean;
import com.pelvevik.juxiangyuan.bean.ClassifySecondBean;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TechnologiesFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.re_class)
    MyRecyclerView re_class;
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Category passed in under "type"; its parent and region ids choose which courses are
     * requested.
     */
    private ClassifyBean secondBean;
    private ClassifyAdapter classifyAdapter;
    /**
     * State of the re_class panel: 0 means hidden, 1 means shown.
     */
    private int open = 0;
    private List<ClassifySecondBean> secondBeans = new ArrayList<>();
    /**
     * Last first page parsed; item clicks look up the tapped course's id in this list by position.
     */
    private List<NewRecommendBean> recommendBeans;
    private List<NewRecommendBean> recommendBeansMore;
    private String firstType;
    private String secType;
    private NewRecommendAdapter recommendAdapter;
    /**
     * Page number sent with each request; it starts at 1 and every refresh resets it to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Layout from the most recent refresh or load-more call, or null when the call came from
     * lazyLoad or initData; replies finish it only when it is set.
     */
    private SmartRefreshLayout mRefreshLayout;
    private String title;

    /**
     * Packs the category, index and title into the argument bundle so initView can read them back;
     * without this bundle getArguments() returns null in initView.
     */
    public static TechnologiesFragment newInstance(ClassifyBean bean, int index, String title) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", bean);
        bundle.putInt("index", index);
        bundle.putString("title", title);
        TechnologiesFragment technologiesFragment = new TechnologiesFragment();
        technologiesFragment.setArguments(bundle);
        return technologiesFragment;
    }

    private int mCurrentIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_technologies;
    }

    @Override
    protected void initView() {
        // The ids copied here are sent unchanged with every later list request.
        secondBean = (ClassifyBean) getArguments().getSerializable("type");
        title = getArguments().getString("title");
        // Puts the category title inside a fixed message that tv_title shows.
        tv_title.setText("您还未开通“" + title + "”");
        firstType = secondBean.getParentId();
        secType = secondBean.getRegionId();
        secondBeans = secondBean.getChildrenList();
        initListener();
    }

    @Override
    protected void lazyLoad() {//懒加载 这里才加载数据
        // The loading dialog shown here is dismissed by whichever of onSuccess, onFailure or
        // onNetError handles the reply.
        showLoadingDialog("");
        getRefreshNetData(null);
    }

    private void initListener() {
        ll_class.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getRefreshNetData(null);
    }

    /**
     * Requests page 1 again with the fixed page size of 10; the three trailing empty strings are
     * sent as given.
     */
    public void getRefreshNetData(SmartRefreshLayout mRefreshLayout) {
        pageIndex = 1;
        this.mRefreshLayout = mRefreshLayout;
        QRequest.getPublicList(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "",
                firstType, secType, "", "", "", callback);
    }

    /**
     * pageIndex is increased before the reply arrives and is rolled back on failure, so a
     * failed load asks for that page again on the next try.
     */
    public void getLodMoreNewData(SmartRefreshLayout mRefreshLayout) {
        pageIndex++;
        this.mRefreshLayout = mRefreshLayout;
        // Uses the same ids as a refresh, so the appended page belongs to the same category.
        QRequest.getPublicListMore(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "",
                firstType, secType, "", "", "", callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_class:
                // Each tap flips open and swaps the arrow icon together, so the icon matches
                // whether re_class is visible.
                if (open == 0) {
                    open = 1;
                    iv_close.setImageResource(R.mipmap.icon_close);
                    re_class.setVisibility(View.VISIBLE);
                } else {
                    open = 0;
                    iv_close.setImageResource(R.mipmap.icon_open);
                    re_class.setVisibility(View.GONE);

                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        dismissLoadingDialg();
        switch (requestCode) {
            // Branch that finishes a refresh: the parsed page replaces the whole list.
            case 1115:
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(500);
                }
                JSONObject jo = new JSONObject(result);
                // optString returns "" when "list" is missing. Gson then gives null, which is
                // replaced by an empty list before the size() check below.
                String data = jo.optString("list");
                recommendBeans = getGson().fromJson(data, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (recommendBeans == null) {
                    recommendBeans = new ArrayList<>();
                }
                // An empty first page hides the list and shows ll_null instead; a non-empty page
                // does the reverse.
                if (recommendBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                // The adapter, click listener and layout manager are set up once, on the first
                // successful reply; later refreshes only hand the new list to the existing
                // adapter.
                if (recommendAdapter == null) {
                    recommendAdapter = new NewRecommendAdapter(R.layout.item_home_new, recommendBeans);
                    recommendAdapter.openLoadAnimation();
                    recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            // The tapped course's id is passed to CourseDetailsActivity under the
                            // key "id".
                            bundle.putString("id", recommendBeans.get(position).getId());
                            startActivity(CourseDetailsActivity.class, bundle);
                        }
                    });
                    WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity());
                    manager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
                    re_choice.setLayoutManager(manager);
                    re_choice.setAdapter(recommendAdapter);
                } else {
                    recommendAdapter.setNewData(recommendBeans);
                    recommendAdapter.notifyDataSetChanged();
                }
                break;
            // Branch that finishes a load-more: the page is appended only when isListHasData
            // accepts it, so an empty page leaves the list as it is.
            case 1167:
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore(500);
                }
                JSONObject jo1 = new JSONObject(result);
                String data1 = jo1.optString("list");
                recommendBeansMore = getGson().fromJson(data1, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (isListHasData(recommendBeansMore)) {
                    recommendAdapter.add(recommendBeansMore);
                }
                break;
        }
    }

    @Override
    public void onFailure(String errorInfo, String returnCode, int requestCode) throws JSONException {
        // Only a failed load-more gives back its page, and the guard keeps pageIndex at 1 or
        // above; for example 3 becomes 2, while a failed refresh leaves 1 unchanged.
        if (requestCode == 1167 && pageIndex > 1) pageIndex--;
        // Both finish calls are made because the failure does not tell which gesture started the
        // request.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        dismissLoadingDialg();
        showError(errorInfo);
        // A returnCode of "1" also calls StartActivityUtils.startA with the current context.
        if ("1".equals(returnCode)) {
            StartActivityUtils.startA(getContext());
        }
    }

    @Override
    public void onNetError(int requestCode) {
        // Same rollback as in onFailure, so the next load-more asks for the failed page again;
        // only a generic network error is shown.
        if (requestCode == 1167 && pageIndex > 1) pageIndex--;
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Switches the status bar to dark text after the base setup has run.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }
}
