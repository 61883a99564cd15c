/*
 * Shows a paged list of enrollment entries and opens OfflineDetailActivity with the tapped entry's
 * id. getNetData loads page 1 and replaces the list through tag 1921; getNetDataMore asks for the
 * next page and appends it through tag 1922. Failures only undo a load-more page advance and end
 * the refresh layout's refresh and load-more.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.offline.OfflineDetailActivity;
import com.pelvevik.juxiangyuan.adapter.EnrollmentAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.EnrollmentBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyMeasureHeightViewPager;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EnrollmentFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    private EnrollmentAdapter mAdapter;
    private List<EnrollmentBean> enrollmentListMore;
    /**
     * One-based page number sent with each request, with limit items per page.
     */
    private int page = 1;
    private int limit = 10;
    private MyMeasureHeightViewPager viewPager;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * The no-argument constructor below leaves both fields null, hence the null checks in initView
     * and the callbacks.
     */
    public EnrollmentFragment(MyMeasureHeightViewPager viewPager, SmartRefreshLayout refreshLayout) {
        this.viewPager = viewPager;
        this.mSmartRefreshLayout = refreshLayout;
    }

    public EnrollmentFragment() {
    }

    private List<EnrollmentBean> enrollmentBeans;

    @Override
    protected void initView() {
        // viewPager is null when the no-argument constructor was used.
        if (viewPager != null) {
            viewPager.setViewPosition(mRootView, 0);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new EnrollmentAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EnrollmentBean bean = (EnrollmentBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getId());
            // Every entry opens the same detail screen with a fixed goodsId.
            bundle.putString("goodsId", "103");
            startActivity(OfflineDetailActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        getNetData();
    }

    public void onLoadMore() {
        getNetDataMore();
    }

    public void onRefresh() {
        getNetData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_enrollment;
    }

    private void getNetData() {
        // Resetting to page 1 makes the 1921 reply replace the list rather than append to it.
        page = 1;
        QRequest.huoDongBaoMing(Utils.getUToken(getActivity()), "" + page, "" + limit, callback);
    }

    private void getNetDataMore() {
        // The page is advanced before the request and is restored on failure.
        page = page + 1;
        QRequest.huoDongBaoMingMore(Utils.getUToken(getActivity()), "" + page, "" + limit, callback);
    }

    @Override
    public void onSuccess(String result, int tag) throws JSONException {
        // Both refresh and load-more are ended after 500 ms, since either may be running.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(500);
            mSmartRefreshLayout.finishLoadMore(500);
        }
        JSONObject jsonObject = new JSONObject(result);
        switch (tag) {
            case 1921:
                String array = jsonObject.optString("list");
                enrollmentBeans = getGson().fromJson(array, new TypeToken<List<EnrollmentBean>>() {
                }.getType());
                mAdapter.setNewData(enrollmentBeans);
                break;
            case 1922:
                String array2 = jsonObject.optString("list");
                enrollmentListMore = getGson().fromJson(array2, new TypeToken<List<EnrollmentBean>>() {
                }.getType());
                // Rows are appended only when isListNotNull passes, so an empty page changes
                // nothing.
                if (isListNotNull(enrollmentListMore))
                    mAdapter.add(enrollmentListMore);
                break;

        }
    }

    @Override
    public void onFailure(String code, String msg, int taskId) throws JSONException {
        // If the request for page 3 fails, page goes back to 2 and the next load-more asks for
        // page 3 again; the page > 1 check keeps it at 1 or more.
        if (taskId == 1922 && page > 1) {
            page = page - 1;
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(500);
            mSmartRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onNetError(int taskId) {
        // A network error on load-more undoes the page advance in the same way.
        if (taskId == 1922 && page > 1) {
            page = page - 1;
        }
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(500);
            mSmartRefreshLayout.finishLoadMore(500);
        }
    }
}
