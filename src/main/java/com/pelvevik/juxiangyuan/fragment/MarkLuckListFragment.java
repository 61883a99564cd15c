/*
 * Shows the signed-in user's award records as a paged list with pull-to-refresh and load-more.
 * initView shows a loading dialog and requests page 1. onRefresh resets to page 1 and onLoadMore
 * asks for the next page, and all three use the same callback. Replies tagged 1730 are parsed into
 * LuckyResult records, which either replace or extend the adapter data depending on pageIndex, and
 * an empty-state view is swapped in when nothing is there to show. Failures and network errors
 * roll pageIndex back by one and close the refresh spinners, so the shared page counter stays at
 * the last page that loaded.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.luckydraw.markinfo.MarkLuckyInfoActivity;
import com.pelvevik.juxiangyuan.adapter.AwardRecordAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.LuckyResult;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 開運兌獎記錄
 */
public class MarkLuckListFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.re_choice)
    AutoLoadRecyclerView reChoice;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * 1-based page number sent with each request; it is the state shared by the request methods
     * and the reply handlers.
     */
    private int pageIndex = 1;
    /**
     * Fixed page size; both this value and pageIndex are sent as decimal strings.
     */
    private int pageSize = 10;
    /**
     * Holds only the most recently received page, not the whole list shown.
     */
    private List<LuckyResult> luckyResults;
    private AwardRecordAdapter awardRecordAdapter;

    @Override
    protected void initView() {
        showLoadingDialog("");
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        QRequest.getMyAwardList(Utils.getUToken(getContext()),
                pageIndex + "", pageSize + "", callback);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(String response, int what) throws JSONException {
        if(mRefreshLayout != null) {
            // Both spinners are closed, after a 500 ms delay, because this same handler answers
            // the initial load, refresh and load-more alike.
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.finishLoadMore(500);
        }
        dismissLoadingDialg();
        if (what == 1730) {
            JSONObject object = new JSONObject(response);
            String list = object.optString("list");
            //兑奖记录
            luckyResults = getGson().fromJson(list, new TypeToken<List<LuckyResult>>() {
            }.getType());
            // The empty view is shown only when nothing would be on screen. For example, page 3
            // returning zero records while the adapter already holds 20 keeps the list visible,
            // whereas an empty page 1 hides it.
            if (luckyResults.size() == 0 && (awardRecordAdapter == null || pageIndex == 1
                    || awardRecordAdapter.getData().isEmpty())) {
                llNull.setVisibility(View.VISIBLE);
                reChoice.setVisibility(View.GONE);
            } else {
                llNull.setVisibility(View.GONE);
                reChoice.setVisibility(View.VISIBLE);
            }
            // The adapter, its click listener and the layout manager are built once, on the first
            // successful reply, even if that page is empty.
            if (awardRecordAdapter == null) {
                awardRecordAdapter = new AwardRecordAdapter(luckyResults);
                awardRecordAdapter.openLoadAnimation();
                awardRecordAdapter.setToDetailLinstener(new AwardRecordAdapter.ToDetailLinstener() {
                    @Override
                    public void toDetail(LuckyResult luckyResult) {
                        Bundle bundle = new Bundle();
                        // Records are passed to the detail screen under the key "marklucky"; a
                        // null record opens nothing.
                        if(luckyResult != null) {
                            bundle.putSerializable("marklucky", luckyResult);
                            startActivity(MarkLuckyInfoActivity.class, bundle);
                        }
                    }
                });
                WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                reChoice.setLayoutManager(linearLayoutManager);
                reChoice.setAdapter(awardRecordAdapter);
            } else {
                // Page 1 replaces everything, so a refresh drops earlier pages; later pages are
                // appended.
                if (pageIndex == 1) {
                    awardRecordAdapter.setNewData(luckyResults);
                } else {
                    awardRecordAdapter.addData(luckyResults);
                }
            }
        }
    }

    @Override
    public void onFailure(String message, String code, int what) throws JSONException {
        // Page 1 is never decremented, so a failed first load or refresh retries page 1.
        if (pageIndex > 1) pageIndex--;
        showError(message);
        dismissLoadingDialg();
        // A code of "1" additionally hands the hosting activity to StartActivityUtils.startA.
        if ("1".equals(code)) {
            StartActivityUtils.startA(getActivity());
        }
        if(mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onNetError(int what) {
        if (pageIndex > 1) pageIndex--;
        if(mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_awardlist;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page index is increased before the reply arrives and is rolled back on failure,
        // so a failed load-more asks for the same page on the next attempt.
        pageIndex++;
        QRequest.getMyAwardList(Utils.getUToken(getContext()),
                pageIndex + "", pageSize + "", callback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting first makes the reply handler replace the adapter data rather than append to
        // it.
        pageIndex = 1;
        QRequest.getMyAwardList(Utils.getUToken(getContext()),
                pageIndex + "", pageSize + "", callback);
    }
}
