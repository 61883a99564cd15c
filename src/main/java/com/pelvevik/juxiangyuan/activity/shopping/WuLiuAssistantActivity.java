/*
 * Shows a pull-to-refresh list of LogisticsListBean rows and opens WuLiuListActivity for the
 * tapped order. mList is the one list that both the activity and WuliuAssustantAdapter read, so a
 * position the adapter reports maps straight back to a bean in mList. The first load and every
 * pull both go through getNetData, which stops the refresh spinner and shows or hides the empty
 * view based on the current size of mList.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.WuliuAssustantAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.LogisticsListBean;
import com.pelvevik.juxiangyuan.view.EmptyView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 物流助手：各订单最新的物流状态（WuliuAssustantAdapter），点开进入该订单的物流详情。
 */
public class WuLiuAssistantActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.toplayout)
    TopTitleView mTopView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.empty)
    EmptyView mEmptyView;

    /**
     * Shared with the adapter by reference. Rows must be changed in this list so that a click at a
     * given position finds the matching bean.
     */
    private List<LogisticsListBean> mList = new ArrayList<>();
    private WuliuAssustantAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wuliu_assistant);
    }

    @Override
    protected void initView() {
        mTopView.setTitle("物流助手");
        mTopView.setWhiteBackgroundCoolor();
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mList itself rather than a copy built here, which keeps its
        // positions aligned with the lookup in onItemClick.
        mAdapter = new WuliuAssustantAdapter(R.layout.item_wuliu_assistant, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogisticsListBean bean = mList.get(position);
                // Passes the tapped row's orderId and square value on to the logistics list
                // screen.
                WuLiuListActivity.startWuLiuListActivity(WuLiuAssistantActivity.this, bean.orderId, bean.square);
            }
        });
        mRecycle.setAdapter(mAdapter);
        // Registers this activity as the listener, so each pull calls onRefresh, which runs
        // getNetData again.
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        getNetData();
    }

    private void getNetData() {
        // 物流列表接口 courier/logisticsList（QUrlName.LOGISTICSLIST）还没有 QRequest 方法
        mRefreshLayout.finishRefresh();
        // With no rows (mList.size() == 0) the empty view is VISIBLE. Any row hides it with GONE,
        // so it takes up no layout space.
        mEmptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getNetData();
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Runs after the base setup, so these navigation bar and dark status font settings are the
        // last ones applied.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }
}
