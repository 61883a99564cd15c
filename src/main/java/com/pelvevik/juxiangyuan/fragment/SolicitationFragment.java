/*
 * Shows a paged list of SolicitationBean entries. The first page comes from QRequest.zhengjiling
 * and later pages from zhengjilingMore, and both replies reach onSuccess, onFailure or onNetError
 * through the shared BaseFragment callback, told apart by request id. initView builds the recycler
 * and its click handling, and initData sends the first request. A host calls onRefresh to reload
 * from page 1 and onLoadMore to fetch the next page. The page counter is the only paging state,
 * and each reply or error stops the host's refresh spinners when a layout was passed in.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.other.TrailerDetailActivity;
import com.pelvevik.juxiangyuan.adapter.SolicitationAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.SolicitationBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyMeasureHeightViewPager;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SolicitationFragment extends BaseFragment {
    /**
     * Page number sent with the next request: set back to 1 on refresh and raised by one for each
     * load-more.
     */
    private int page = 1;
    private int pageSize = 10;
    private SolicitationAdapter mAdapter;
    @BindView(R.id.solicition_recyclerView)
    MyRecyclerView solicitionRecyclerView;
    /**
     * Set only by the two-argument constructor and null with the empty one, so each use below
     * checks for null first.
     */
    private MyMeasureHeightViewPager viewPager;
    private SmartRefreshLayout mSmartRefreshLayout;
    private List<SolicitationBean> solicitationBeans,solicitationBeanMore;

    public SolicitationFragment(MyMeasureHeightViewPager viewPager, SmartRefreshLayout mSmartRefreshLayout) {
        this.viewPager = viewPager;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
    }

    public SolicitationFragment() {
    }

    @Override
    protected void initView() {
        // Gives the pager this tab's root view with position 1. This is skipped when the fragment
        // was built without a pager.
        if (viewPager != null) {
            viewPager.setViewPosition(mRootView, 1);
        }
        solicitionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; rows are filled in later by onSuccess.
        mAdapter = new SolicitationAdapter(null);
        solicitionRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens TrailerDetailActivity with the clicked entry's id and type "4";
            // SuccessiveTrainingFragment opens the same screen with "5".
            SolicitationBean bean = (SolicitationBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id",bean.getId());
            bundle.putString("type", "4");
            startActivity(TrailerDetailActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        getNewData();

    }

    private void getNewData(){
        page = 1;
        // Page and page size are sent as decimal strings, e.g. "1" and "10".
        QRequest.zhengjiling(Utils.getUToken(getActivity()), "" + page, "" + pageSize, callback);
    }

    private void getNetDataMore(){
        // Page is advanced before the request is sent and is rolled back on failure, so a
        // failed load-more asks for that page again on the next try.
        page++;
        QRequest.zhengjilingMore(Utils.getUToken(getActivity()), "" + page, "" + pageSize, callback);
    }

    public void onLoadMore() {
        getNetDataMore();
    }
    public void onRefresh() {
        getNewData();
    }
    @Override
    public void onSuccess(String result, int requestId) throws JSONException {
        // The spinners are stopped before parsing, so they still end if the JSON below fails to
        // parse.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(500);
            mSmartRefreshLayout.finishLoadMore(500);
        }
        JSONObject object = new JSONObject(result);
        switch (requestId){
            case 1923://征集令
                // A first-page reply replaces all rows with its "list" array, so a refresh after
                // three loaded pages drops back to the first 10 rows.
                String list = object.optString("list");
                solicitationBeans = getGson().fromJson(list, new TypeToken<List<SolicitationBean>>() {
                }.getType());
                mAdapter.setNewData(solicitationBeans);
                break;
            case 1924:
                // A next-page reply is appended only when isListNotNull passes the parsed list;
                // otherwise the rows already shown stay unchanged.
                String more = object.optString("list");
                solicitationBeanMore = getGson().fromJson(more, new TypeToken<List<SolicitationBean>>() {
                }.getType());
                if (isListNotNull(solicitationBeanMore)) {
                    mAdapter.add(solicitationBeanMore);
                }
                break;
        }
    }

    @Override
    public void onFailure(String message, String data, int requestId) throws JSONException {
        // If page 3 fails, page goes back to 2 and the next load-more asks for 3 again. The page >
        // 1 check keeps it from going below 1.
        if (requestId == 1924 && page > 1) page--;
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(500);
            mSmartRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onNetError(int requestId) {
        // Connection errors get the same page rollback and spinner handling as server failures.
        if (requestId == 1924 && page > 1) page--;
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(500);
            mSmartRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_solicition;
    }
}
