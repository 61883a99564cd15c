/*
 * Shows the user's earnings: a balance animated in a RiseNumberTextView and a paged income list in
 * a RecyclerView inside a scroll view that asks for more near the bottom. Every request shares the
 * base class callback, and onSuccess tells the responses apart by request code. Pull-to-refresh
 * resets pageIndex to 1 and reloads page one, onLoadMore advances it, and the failure paths step
 * it back when a later page fails. The balance string is kept in account and handed to
 * WithdrawalActivity.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.EarningsAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.base.MyEarningsBean;
import com.pelvevik.juxiangyuan.bean.SpreadBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;
import com.pelvevik.juxiangyuan.view.RiseNumberTextView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyEarningsActivity extends BaseActivity implements View.OnClickListener , AutoLoadRecyclerView.OnLoadMoreListener {

    @BindView(R.id.tv_money)
    RiseNumberTextView tv_money;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.re_choice)
    MyRecyclerView re_choice;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    private List<SpreadBean> spreadBeans;
    private List<SpreadBean>  spreadBeansMore;
    private EarningsAdapter earningsAdapter;
    /**
     * 1-based page number; a refresh always starts again from 1.
     */
    private int pageIndex = 1;
    private int pageSize = 50;
    /**
     * Balance text sent to the withdrawal screen; stays "0" until user info arrives, then takes
     * whatever the user bean holds.
     */
    private String account = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_earnings);
    }

    @Override
    protected void initView() {
        getCustomTitle().
                setCustomTitle("我的收益", true, null).
                setBackgroundColor(R.color.color_white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        scrollView.setOnLoadMoreListener(this);
    }

    /**
     * Re-enables load-more as well, so a list that had reached its end can page again after a
     * refresh.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            QRequest.getAngelIncome(Utils.getUToken(MyEarningsActivity.this),pageIndex + "",callback);
            scrollView.setLoadEnable(true);
        }
    };

    @Override
    protected void initData() {
        // startRefresh with this listener fetches the first page; every callback path closes the
        // loading dialog.
        showLoadingDialog("");
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back, for example on returning from WithdrawalActivity,
        // so the balance is reloaded.
        QRequest.userInfo(Utils.getUToken(mContext), callback);
    }

    @OnClick(R.id.tv_withdrawal)
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_withdrawal:
                Bundle bundle = new Bundle();
                bundle.putString("account",account);
                startActivity(WithdrawalActivity.class,bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // Parsed before the switch, so a malformed body throws here before the loading dialog or
        // the spinner is closed.
        JSONObject obj = new JSONObject(result);
        dismissLoadingDialg();
        String json;
        switch (requestCode){
            // user info
            case 1128:
                // The user bean is stored app-wide first, and the balance string is then read back
                // from it.
                YiApplication.app.setUserInfo(getGson().fromJson(result, User.class));
                account = YiApplication.app.getUserInfo().getJiangXueJin();
                // A null or empty balance shows a plain 0 with no animation; a value such as
                // "12.5" animates up to 12.5.
                if (account != null && !account.equals("")) {
                    float mBData = Float.parseFloat(account);
                    tv_money.withNumber(mBData).start();
                }else {
                    tv_money.setText("0");
                }
                break;
            // first page of income
            case 1614:
                json = obj.optString("list");
                List<MyEarningsBean> list = getGson().fromJson(json, new TypeToken<List<MyEarningsBean>>() {}.getType());
                // An empty first page shows the placeholder and hides the list; any items reverse
                // that.
                if (list.size() == 0){
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                }else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                // A new adapter and layout manager are set on each first-page load, dropping any
                // pages appended earlier.
                earningsAdapter = new EarningsAdapter(R.layout.item_my_earnings,list);
                earningsAdapter.openLoadAnimation();
                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                re_choice.setLayoutManager(layoutManager);
                re_choice.setAdapter(earningsAdapter);
                break;
            // next page of income
            case 1615:
                json = new JSONObject(result).optString("list");
                List<MyEarningsBean> lists = getGson().fromJson(json,
                        new TypeToken<List<MyEarningsBean>>() {
                        }.getType());
                // Appends to the adapter built by the first-page response; isListHasData on this
                // page decides whether loading more stays on.
                if (isListNotNull(lists)) {
                    earningsAdapter.add(lists);
                    if (isListHasData(lists)) {
                        scrollView.setLoadEnable(true);
                    } else {
                        scrollView.setLoadEnable(false);
                    }
                }
                break;

        }
        // Stops the refresh spinner after every request code, user info included.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String errMsg, String errCode, int requestCode) throws JSONException {
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        // Undoes the increment made in onLoadMore so the same page is asked for again: page 3
        // fails, pageIndex returns to 2, and the next scroll requests 3.
        if (requestCode == 1615) {
            pageIndex--;
        }
        showError(errMsg);
        // Error code "1" additionally starts the screen opened by StartActivityUtils.startA.
        if ("1".equals(errCode)){
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        // Same rollback as in onFailure, so a dropped connection does not skip a page.
        if (requestCode == 1615) {
            pageIndex--;
        }
        showNetError();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; the failure handlers roll it back.
        pageIndex++;
        QRequest.getAngelIncomeMore(Utils.getUToken(this), pageIndex + "",
                callback);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets the navigation bar to black after the base class's immersion setup.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
