/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. A
 * refresh resets pageIndex to 1 and requests the first page, whose response (id 1608) builds a new
 * adapter and layout manager. Each load-more increments pageIndex and requests the next page,
 * whose response (id 1609) is appended to that adapter. Both requests carry the "type" extra and a
 * page size of 10. When a load-more request fails, pageIndex is stepped back, so the next attempt
 * asks for the same page again.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.WithdrawalAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.WithdrawalBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawalRecordActivity extends BaseActivity implements AutoLoadRecyclerView.OnLoadMoreListener {

    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    AutoLoadRecyclerView recyclerView;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    /**
     * withdrawalBeans is the first page handed to the adapter; withdrawalBeansMore holds only the
     * latest appended page.
     */
    private List<WithdrawalBean> withdrawalBeans, withdrawalBeansMore;
    private WithdrawalAdapter withdrawalAdapter;
    /**
     * 1-based page number; the error paths decrement only while it is above 1, so it stays at
     * least 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * The "type" extra sent with both requests, "0" when absent.
     */
    private String mIsFromShop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_record);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("提现记录", true, null)
                .setBackgroundColor(R.color.color_white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // getExtras() must be non-null here; only a missing "type" key falls back to "0".
        mIsFromShop = getIntent().getExtras().getString("type", "0");
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Passes refreshListener, the same listener that initListener registers for pull gestures.
        refreshLayout.startRefresh(refreshListener);
    }

    /**
     * A field initializer, so the listener exists before initListener and initData use it.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Reset so that a later load-more continues from page 2.
            pageIndex = 1;
            QRequest.getAngelCashDetail(Utils.getUToken(mContext), mIsFromShop, "" + pageIndex, "" + pageSize, callback);
        }
    };

    @Override
    public void onSuccess(String json, int id) {
        try {
            JSONObject o = new JSONObject(json);
            switch (id) {
                case 1608:
                    String listString = o.optString("list");
                    withdrawalBeans = getGson().fromJson(listString, new TypeToken<List<WithdrawalBean>>() {
                    }.getType());
                    // An empty first page shows ll_null and hides the list; the adapter is still
                    // built below.
                    if (withdrawalBeans.size() == 0) {
                        ll_null.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        ll_null.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // Each refresh creates a new adapter and layout manager, replacing the old
                    // ones rather than updating them.
                    withdrawalAdapter = new WithdrawalAdapter(R.layout.item_withdrawal, withdrawalBeans);
                    withdrawalAdapter.openLoadAnimation();
                    withdrawalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        }
                    });
                    WrapContentLinearLayoutManager mLinearLayoutManager = new WrapContentLinearLayoutManager(mContext);
                    mLinearLayoutManager.setOrientation(LinearLayout.VERTICAL);
                    recyclerView.setLayoutManager(mLinearLayoutManager);
                    recyclerView.setAdapter(withdrawalAdapter);
                    break;
                case 1609:
                    String listMore = o.optString("list");
                    withdrawalBeansMore = getGson().fromJson(listMore, new TypeToken<List<WithdrawalBean>>() {
                    }.getType());
                    // When isListHasData rejects the page, nothing is added and pageIndex keeps
                    // its incremented value.
                    if (isListHasData(withdrawalBeansMore)) {
                        withdrawalAdapter.add(withdrawalBeansMore);
                    }
                    break;
            }
            // Reached after either case and for other ids; an exception anywhere above skips it
            // and is only printed.
            refreshLayout.stopRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        refreshLayout.stopRefresh();
        // Example: a failed request for page 3 takes pageIndex back to 2, so the next onLoadMore
        // asks for page 3 again. A failed refresh (1608) leaves pageIndex at 1.
        if (id == 1609 && pageIndex > 1) pageIndex--;
        showError(msg);
        // Code "1" also calls StartActivityUtils.startA after the error is shown.
        if ("1".equals(code)){
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int id) {
        refreshLayout.stopRefresh();
        // Same rollback as in onFailure, so a network failure on load-more retries the same page.
        if (id == 1609 && pageIndex > 1) pageIndex--;
        showNetError();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; the error paths undo this.
        pageIndex++;
        QRequest.getAngelCashDetailMore(Utils.getUToken(mContext), mIsFromShop, "" + pageIndex, "" + pageSize, callback);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).navigationBarColor(R.color.black)
                .init();
    }
}
