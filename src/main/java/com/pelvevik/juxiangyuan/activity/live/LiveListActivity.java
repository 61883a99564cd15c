/*
 * Shows live classes in a paged list with pull-to-refresh. initView sets up the title, the refresh
 * listener and the adapter, and initData asks for page 1. onSuccess picks its action by request
 * code: a 1617 result replaces the list and switches between the empty view and the list, and a
 * 1618 result appends a page. onRefresh goes back to page 1, and onLoadMore moves to the next
 * page. All three response paths close the loading dialog and stop the refresh and load-more
 * animations.
 */
package com.pelvevik.juxiangyuan.activity.live;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.LiveListAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.LiveListBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.GuideView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveListActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    /**
     * Backs the list. It is created in initView with no data, filled by setNewData for code 1617
     * and extended by addData for code 1618.
     */
    private LiveListAdapter preferentialAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private List<LiveListBean> liveListBeansMore;
    /**
     * Holds only the latest 1617 result, not the appended pages; the item click handler reads ids
     * from it by adapter position.
     */
    private List<LiveListBean> liveListBeans;
    /**
     * 1-based page number, sent to the server as a string. It is reset to 1 on refresh and raised
     * by one before each load-more request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Package-private because LiveListCloseListener and LiveListGuideCallback hide it directly
     * through the activity reference.
     */
    GuideView guideView;
    private int[] images = {R.mipmap.livelistbg1};
    int number = 0;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.gview)
    View gview;
    @BindView(R.id.layout_recy)
    RelativeLayout layout_recy;

    ImageView iv1, iv2, iv3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
    }

    @Override
    protected void initData() {

        // Sends the request for the first page with the user's token. The answer comes back
        // through callback, so the list stays empty until then.
        QRequest.getSeedingList(Utils.getUToken(this), pageIndex + "", callback);

        D is_qianggou = D.getInstance(this);
        is_qianggou.getBoolean("is_first_livelist", true);

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    protected void initView() {

        // This dialog is closed in onSuccess, onFailure and onNetError, so each outcome of the
        // first request removes it.
        showLoadingDialog("");

        getCustomTitle().setCustomTitle("直播课堂", true, null).setBackButton(R.drawable.ic_back).setTitleTextColor(R.color.black).setBackgroundColor(R.color.white);
        //刷新，加载更多
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Starts with null data; the empty view or the list is chosen only once the first 1617
        // result arrives.
        preferentialAdapter = new LiveListAdapter(R.layout.item_live_list, null);
        preferentialAdapter.openLoadAnimation();
        preferentialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped item's id under the key "id", which is what
                // LiveDetailsActivity is started with.
                bundle.putString("id", liveListBeans.get(position).getId());
                startActivity(LiveDetailsActivity.class, bundle);
            }
        });
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        re_choice.setLayoutManager(linearLayoutManager);
        re_choice.setAdapter(preferentialAdapter);
    }



    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {

        dismissLoadingDialg();
        // ButterKnife's unbind sets mRefreshLayout to null, so a response that arrives after
        // unbinding skips the finish calls instead of failing.
        if (mRefreshLayout != null) {
            //侧拉刷新完成
            mRefreshLayout.finishRefresh(500);
            //上拉加载完成
            mRefreshLayout.finishLoadMore(500);
        }

        switch (requestCode) {

            case 1617:
                JSONObject resultObject = new JSONObject(result);
                String data = resultObject.optString("list");
                liveListBeans = getGson().fromJson(data, new TypeToken<List<LiveListBean>>() {
                }.getType());
                // Gson returns null for a missing or empty "list" field (optString then gives ""),
                // so that case is treated as an empty list.
                if (liveListBeans == null) {
                    liveListBeans = new ArrayList<>();
                }
                // For example, {"list":[]} gives size 0, which shows ll_null and hides
                // layout_recy; any item reverses the two.
                if (liveListBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    layout_recy.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    layout_recy.setVisibility(View.VISIBLE);
                }
                // Replaces everything in the adapter, so a refresh drops any pages added by
                // load-more.
                preferentialAdapter.setNewData(liveListBeans);
                break;

            case 1618:
                JSONObject resulobject = new JSONObject(result);
                String date = resulobject.optString("list");
                liveListBeansMore = getGson().fromJson(date, new TypeToken<List<LiveListBean>>() {
                }.getType());
                // A 1618 response with no "list" parses to null and adds nothing. pageIndex has
                // already advanced either way.
                if (liveListBeansMore != null) {
                    preferentialAdapter.addData(liveListBeansMore);
                }
                break;
        }

    }

    @Override
    public void onFailure(String failure, String errorCode,int requestCode) throws JSONException {

        // The server's message is shown before the dialog is closed and the animations are
        // stopped.
        showError(failure);
        dismissLoadingDialg();
            if (mRefreshLayout != null) {
                //侧拉刷新完成
                mRefreshLayout.finishRefresh();
                //上拉加载完成
                mRefreshLayout.finishLoadMore();
            }
            // Only error code "1" launches StartActivityUtils.startA; other codes just show the
            // message.
            if ("1".equals(errorCode)) {
                StartActivityUtils.startA(LiveListActivity.this);
            }

    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();

        dismissLoadingDialg();
            if (mRefreshLayout != null) {
                //侧拉刷新完成
                mRefreshLayout.finishRefresh();
                //上拉加载完成
                mRefreshLayout.finishLoadMore();
            }

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Black navigation bar with dark status bar text, applied after the base setup.
        ImmersionBar.with(this).navigationBarColor(R.color.black).statusBarDarkFont(true).init();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Increments once, so page 1 becomes 2. The index is not rolled back if this request fails
        // or returns nothing.
        pageIndex = ++pageIndex;
        QRequest.getSeedingListMore(Utils.getUToken(this), pageIndex + "", callback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 makes the response replace the list through setNewData, not append
        // to it.
        pageIndex = 1;
        QRequest.getSeedingList(Utils.getUToken(this), pageIndex + "", callback);
    }


}
