/*
 * Shows the user's team screen, with a header summary and a paged list of team members sorted by
 * the current `sort` value. `initData` sends the summary request and starts a refresh, which
 * reloads page 1 through `refreshListener`. Scrolling to the bottom calls `onLoadMore`, which asks
 * for the next page. All requests share one `callback`, so `onSuccess` tells them apart by the
 * quest code: 1402 fills the header, 1403 replaces the list and adapter, and 1410 appends to that
 * adapter. `pageIndex`, `sort` and `spreadAdapter` are shared between these paths, so a 1410
 * response needs an earlier 1403 response to have built the adapter.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.adapter.SpreadAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.bean.SpreadBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTeamActivity extends BaseActivity implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener{

    @BindView(R.id.ll_team)
    LinearLayout ll_team;
    @BindView(R.id.iv_cover)
    CircularImage iv_cover;
    @BindView(R.id.iv_my_cover)
    CircularImage iv_my_cover;
    @BindView(R.id.tv_recommender)
    TextView tv_recommender;
    @BindView(R.id.team_num)
    TextView team_num;
    @BindView(R.id.tv_three_sum)
    TextView tv_three_sum;
    @BindView(R.id.tv_subordinate_sum)
    TextView tv_subordinate_sum;
    @BindView(R.id.tv_net_sum)
    TextView tv_net_sum;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.re_team)
    MyRecyclerView re_team;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    /**
     * Last parsed summary response, kept only so it can be passed to `getDetail`.
     */
    private SpreadBean spreadBean;
    private ShareBean shareBean;
    /**
     * Either "0" or "1", flipped by tapping `tv_num`, and sent with every first-page and load-more
     * request so extra pages follow the same order.
     */
    String sort = "0";
    /**
     * Replaced wholesale by each 1403 response; `spreadBeanListMore` holds only the latest extra
     * page from 1410 before it is appended.
     */
    private List<SpreadBean> spreadBeanList;
    private List<SpreadBean> spreadBeanListMore;
    private SpreadAdapter spreadAdapter;
    /**
     * 1-based page number, reset to 1 by a refresh or a sort change and raised by one on each
     * load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
    }

    @Override
    protected void initView() {
        // Dismissed again in `onSuccess`, `onFailure` and `onNetError`, so any response closes it.
        showLoadingDialog("");
        getCustomTitle().setCustomTitle("我的团队", true, null).setBackgroundColor(R.color.color_white);
        // `setStatusBarColor` exists only from API 21, so the coloured status bar with dark icons
        // is applied only on those versions.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        scrollView.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The summary and list requests go out together on the same callback, and their responses
        // may arrive in either order.
        QRequest.setSpreadInfo(Utils.getUToken(mContext), callback);
        // `startRefresh` is given the same `refreshListener` that pull-to-refresh uses, so the
        // first load takes the same page-1 path.
        refreshLayout.startRefresh(refreshListener);
        // The user's own avatar comes from the logged-in user info, with its `headImg` value
        // appended to the CDN base URL.
        GlideLoader.setPortrait(this, "http://pic.cdn.example/" + YiApplication.app.getUserInfo().getHeadImg(), iv_my_cover);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Back to page 1, and load-more is re-enabled because an earlier short page may have
            // switched it off.
            pageIndex = 1;
            QRequest.setSpreadList(Utils.getUToken(mContext), "", pageSize + "", pageIndex + "", sort, callback);
            scrollView.setLoadEnable(true);
        }
    };

    /**
     * Fills the header from the summary. With no recommender nickname, the `ll_team` row is
     * enabled so tapping it opens `AddActivity`; with a nickname, the row is disabled.
     */
    private void getDetail(SpreadBean spreadBean) {
        if (spreadBean.getHeadImg() != null) {
            GlideLoader.setPortrait(mContext, "http://pic.cdn.example/" + spreadBean.getHeadImg(), iv_cover);
        }
        if (spreadBean.getNickName() != null && !spreadBean.getNickName().equals("")) {
            ll_team.setEnabled(false);
            tv_recommender.setText(spreadBean.getNickName());
        }
        else {
            ll_team.setEnabled(true);
            tv_recommender.setText("暂无");
        }
        team_num.setText(spreadBean.getThreeSum()+"人");

        // The total and the direct count are strings. The indirect count is their difference, for
        // example "12" and "5" give "间推7位". `parseInt` throws if either is not a plain integer.
        if (spreadBean.getThreeSum() != null && !spreadBean.getThreeSum().equals("")){
            tv_three_sum.setText("共"+spreadBean.getThreeSum()+"位：");
            if (spreadBean.getSubordinateSum() != null && !spreadBean.getSubordinateSum().equals("")){
                tv_subordinate_sum.setText("直推"+spreadBean.getSubordinateSum()+"位，");
                tv_net_sum.setText("间推"+(Integer.parseInt(spreadBean.getThreeSum())-Integer.parseInt(spreadBean.getSubordinateSum()))+"位");
            }else {
                tv_subordinate_sum.setText("直推0位，");
            }
        }else {
            tv_three_sum.setText("共0位：");
        }
    }

    /**
     * ButterKnife binds these three ids to this method; `onClick` is also declared through
     * `View.OnClickListener`.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_num, R.id.ll_team,R.id.tv_copy_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_team:
                // `finish()` closes this screen after opening `AddActivity`, so the team data is
                // fetched again the next time it is opened.
                startActivity(AddActivity.class);
                finish();
                break;
            case R.id.tv_copy_next:
                Bundle bundle = new Bundle();
                bundle.putString("goodsId","3");
                startActivity(ElcheeShareActivity.class,bundle);
                break;
            case R.id.tv_num:
                // Each tap swaps the arrow icon and flips `sort` between "0" and "1", for example
                // from "0" to `shijian1` and "1".
                if (sort.equals("0")) {
                    tv_num.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.mipmap.shijian1), null);
                    sort = "1";
                } else {
                    tv_num.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.mipmap.shijian2), null);
                    sort = "0";
                }
                // A sort change starts again from page 1 and goes through the 1403
                // path, which replaces the whole list and adapter.
                pageIndex = 1;
                QRequest.setSpreadList(Utils.getUToken(mContext), "", pageSize + "", pageIndex + "", sort, callback);
                scrollView.setLoadEnable(true);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int quest) throws JSONException {
        // Runs for every quest code, so the loading dialog closes whichever response comes back
        // first.
        dismissLoadingDialg();
        switch (quest) {
            case 1402:
                spreadBean = getGson().fromJson(result, SpreadBean.class);
                getDetail(spreadBean);
                break;

            case 1403:
                // `optString` gives "" when "list" is missing, and Gson returns null for empty
                // input, which the next line turns into an empty list.
                String spread = new JSONObject(result).optString("list");
                spreadBeanList = getGson().fromJson(spread, new TypeToken<List<SpreadBean>>() {
                }.getType());
                if (spreadBeanList == null) spreadBeanList = new ArrayList<>();
                // An empty first page shows the `ll_null` placeholder in place of the list.
                if (spreadBeanList.size() == 0){
                    ll_null.setVisibility(View.VISIBLE);
                    re_team.setVisibility(View.GONE);
                }else {
                    ll_null.setVisibility(View.GONE);
                    re_team.setVisibility(View.VISIBLE);
                }
                // A new adapter and layout manager are built for each first page, so the previous
                // pages are dropped rather than merged.
                spreadAdapter = new SpreadAdapter(R.layout.item_team, spreadBeanList);
                spreadAdapter.openLoadAnimation();
                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
                manager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
                re_team.setLayoutManager(manager);
                re_team.setAdapter(spreadAdapter);
                break;

            case 1410:
                String spreadMore = new JSONObject(result).optString("list");
                spreadBeanListMore = getGson().fromJson(spreadMore, new TypeToken<List<SpreadBean>>() {
                }.getType());
                // Extra rows are appended only when `isListNotNull` accepts the page. Load-more
                // stays on only when `isListHasData` also accepts it; otherwise it stays off until
                // a refresh or sort change turns it back on.
                if (isListNotNull(spreadBeanListMore)) {
                    spreadAdapter.add(spreadBeanListMore);
                    if (isListHasData(spreadBeanListMore)) {
                        scrollView.setLoadEnable(true);
                    } else {
                        scrollView.setLoadEnable(false);
                    }
                }
                break;
        }
        // Stops the refresh spinner after any handled or unhandled quest.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String message, String code, int quest) throws JSONException {
        // Only load-more failures step back, and never below page 1; a failed page-1 request
        // already sits at 1.
        if (quest == 1410 && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showError(message);
        // A failure code of "1" additionally hands off to `StartActivityUtils.startA` after the
        // error is shown.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int quest) {
        // Same page rollback as `onFailure`, so network errors and server errors leave `pageIndex`
        // at the same value.
        if (quest == 1410 && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    public void onLoadMore() {
        // pageIndex goes up before the request and is rolled back if it fails, so a retry asks
        // for the same page.
        pageIndex++;
        QRequest.setSpreadListMore(Utils.getUToken(mContext), "", pageSize+"", pageIndex+"",sort, callback);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
