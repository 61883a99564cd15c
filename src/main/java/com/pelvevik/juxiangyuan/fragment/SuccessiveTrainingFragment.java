/*
 * Shows a paged list of training entries, parsed as SolicitationBean, in the second tab. The first
 * page comes from QRequest.lijiepeixun and later pages from lijiepeixunMore, with replies told
 * apart by request ids 1925 and 1926. A host calls onRefresh to reload from page 1 and onLoadMore
 * to fetch the next page. Each reply or error stops the host's refresh spinners when a layout was
 * passed in, and clicking a row opens TrailerDetailActivity with type "5".
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.other.TrailerDetailActivity;
import com.pelvevik.juxiangyuan.adapter.SuccessiveTrainingAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.SolicitationBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyMeasureHeightViewPager;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SuccessiveTrainingFragment extends BaseFragment {

    /**
     * Page number for the next request: reset to 1 by getNewData and raised by one in
     * getNetDataMore.
     */
    private int page = 1;
    private int pageSize = 10;
    private SuccessiveTrainingAdapter mAdapter;
    @BindView(R.id.training_recyclerView)
    MyRecyclerView trainingRecyclerView;
    /**
     * Filled only by the two-argument constructor, so both fields are null-checked before use.
     */
    private MyMeasureHeightViewPager viewPager;
    private SmartRefreshLayout mSmartRefreshLayout;
    private List<SolicitationBean> solicitationBeans, solicitationBeansMore;

    public SuccessiveTrainingFragment(MyMeasureHeightViewPager viewPager, SmartRefreshLayout mSmartRefreshLayout) {
        this.viewPager = viewPager;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
    }

    public SuccessiveTrainingFragment() {
    }

    @Override
    protected void initView() {
        if (viewPager != null) {
            // Gives the pager this tab's root view with position 2; SolicitationFragment uses
            // position 1.
            viewPager.setViewPosition(mRootView, 2);
        }
        trainingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SuccessiveTrainingAdapter(null);
        trainingRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SolicitationBean bean = (SolicitationBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id",bean.getId());
            // Type "5" sets these entries apart from the solicitation list's "4" on the shared
            // detail screen.
            bundle.putString("type", "5");
            startActivity(TrailerDetailActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        getNewData();
    }

    public void onLoadMore() {
        getNetDataMore();

    }

    public void onRefresh() {
        getNewData();
    }

    private void getNewData() {
        page = 1;
        // The second argument is an empty string on both the first-page and next-page calls.
        QRequest.lijiepeixun(Utils.getUToken(getActivity()), "", "" + page, "" + pageSize, callback);
    }

    private void getNetDataMore() {
        // The page is raised before sending, so after the first page this request asks for page
        // "2".
        page++;
        QRequest.lijiepeixunMore(Utils.getUToken(getActivity()), "", "" + page, "" + pageSize, callback);
    }

    @Override
    public void onSuccess(String result, int requestId) throws JSONException {
        // Spinners are stopped before parsing, so they end even if the JSON parse throws.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(500);
            mSmartRefreshLayout.finishLoadMore(500);
        }
        JSONObject object = new JSONObject(result);
        switch (requestId) {
            // A first-page reply replaces every row with the parsed "list" array.
            case 1925:
                String list = object.optString("list");
                solicitationBeans = getGson().fromJson(list, new TypeToken<List<SolicitationBean>>() {
                }.getType());
                mAdapter.setNewData(solicitationBeans);
                break;
            // A next-page reply is appended only when isListNotNull passes the parsed list.
            case 1926:
                String more = object.optString("list");
                solicitationBeansMore = getGson().fromJson(more, new TypeToken<List<SolicitationBean>>() {
                }.getType());
                if (isListNotNull(solicitationBeansMore)) {
                    mAdapter.add(solicitationBeansMore);
                }
                break;
        }

    }

    @Override
    public void onFailure(String message, String data, int requestId) throws JSONException {
        // Only stops the spinners; the rows and the page counter are left as they are.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(500);
            mSmartRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onNetError(int requestId) {
        // Connection errors are handled the same way as server failures: only the spinners are
        // stopped.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(500);
            mSmartRefreshLayout.finishLoadMore(500);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_successive_training;
    }
}
