/*
 * Shows a paged list of offline entries that the user can pull to refresh or pull up to extend,
 * and opens a detail screen when an entry is tapped. initView hides the back button, shows a
 * loading dialog and registers the fragment as the refresh and load-more listener. initData and
 * onRefresh request page 1 and onLoadMore requests the next page; every request reports back
 * through the shared callback into onSuccess, onFailure or onNetError. pageIndex is the shared
 * cursor: it is reset to 1 on refresh, raised on load-more and stepped back when a tag 1627
 * request fails. Tag 1626 responses replace the list and tag 1627 responses append to it.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.offline.OfflineDetailActivity;
import com.pelvevik.juxiangyuan.adapter.OfflineListAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.OfflineListBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线下列表
 */
public class OfflineFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    @BindView(R.id.view)
    RelativeLayout view;
    @BindView(R.id.gview)
    View gview;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private OfflineListAdapter offlineListAdapter;
    /**
     * offlineListBeans holds the latest tag 1626 response and is also what the item click handler
     * reads by position; offlineListBeansMore holds only the latest tag 1627 page.
     */
    private List<OfflineListBean> offlineListBeans,offlineListBeansMore;
    private int pageIndex = 1;
    /**
     * Page size sent with every request; nothing here changes it.
     */
    private int pageSize = 10;

    @Override
    protected void initView() {
        ivBack.setVisibility(View.GONE);
        showLoadingDialog("");
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The first load asks for pageIndex while it is still 1, with page and size sent as
        // strings.
        QRequest.getOfflineList(Utils.getUToken(getActivity()), pageIndex+"", pageSize+"", callback);
    }

    @Override
    public void onSuccess(String result, int tag) throws JSONException {
        // mRefreshLayout is null once the view bindings are cleared, so a late response skips the
        // indicators.
        if(mRefreshLayout!=null) {
            // Both the refresh and the load-more indicators are closed after 500 ms whatever the
            // tag, so whichever one is running stops.
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.finishLoadMore(500);
        }
        dismissLoadingDialg();
        String strJson;
        switch (tag) {
            case 1626:
                JSONObject json = new JSONObject(result);
                // optString yields the "list" array as JSON text for Gson to turn into beans.
                strJson = json.optString("list");

                offlineListBeans = getGson().fromJson(strJson, new TypeToken<List<OfflineListBean>>() {}.getType());
                // A null ll_null means the views were unbound before the response arrived, so all
                // view updates are skipped.
                if(ll_null==null){
                    break;
                }
                // An empty first page shows the empty-state layout in place of the list, and any
                // entries hide it again.
                if(offlineListBeans.size()==0){
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                }else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }

                // The adapter, click listener and layout manager are set up once; later first-page
                // responses, such as after a refresh, only swap in the new data.
                if(offlineListAdapter==null){
                    offlineListAdapter = new OfflineListAdapter(R.layout.item_offline_list,offlineListBeans);
                    offlineListAdapter.openLoadAnimation(); //动画
                    offlineListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            // The tapped entry's id is read from offlineListBeans by position and
                            // passed with a fixed goodsId to OfflineDetailActivity.
                            bundle.putString("id",offlineListBeans.get(position).getId());
                            bundle.putString("goodsId","103");
                            startActivity(OfflineDetailActivity.class,bundle);
                        }
                    });

                    LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    re_choice.setLayoutManager(layoutManager);
                    re_choice.setAdapter(offlineListAdapter);
                }else {
                    offlineListAdapter.setNewData(offlineListBeans);
                }
                break;
            case 1627:
                JSONObject jsonMore = new JSONObject(result);
                strJson = jsonMore.optString("list");

                offlineListBeansMore = getGson().fromJson(strJson, new TypeToken<List<OfflineListBean>>() {}.getType());
                // Only a page that passes isListNotNull is appended after the adapter's existing
                // items.
                if (isListNotNull(offlineListBeansMore)) {
                    offlineListAdapter.add(offlineListBeansMore);
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int tag) throws JSONException {
        if(mRefreshLayout!=null) {
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.finishLoadMore(500);
        }
        showError(msg);
        dismissLoadingDialg();
        // Only tag 1627 failures step back, and the > 1 guard keeps pageIndex from dropping below
        // 1: a failed request at pageIndex 3 leaves it at 2.
        if(tag==1627 && pageIndex>1){
            pageIndex--;
        }
        // A failure code of "1" also hands control to StartActivityUtils.startA with the host
        // activity.
        if("1".equals(code)){
            StartActivityUtils.startA(getActivity());
        }
    }

    @Override
    public void onNetError(int tag) {
        if(mRefreshLayout!=null) {
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.finishLoadMore(500);
        }
        showNetError();
        dismissLoadingDialg();
        // Same step-back as onFailure, without a message from the server.
        if(tag==1627 && pageIndex>1){
            pageIndex--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_list;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Pads the title view for the status bar and switches the status-bar icons to dark.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(view).init();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number advances before the request and is rolled back on failure, so a
        // failed page is requested again on the next pull.
        pageIndex++;
        QRequest.getOfflineListMore(Utils.getUToken(getActivity()), pageIndex+"", pageSize+"", callback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh resets to page 1 and uses the same request as initData, so its result replaces
        // the list instead of extending it.
        pageIndex = 1;
        QRequest.getOfflineList(Utils.getUToken(getActivity()), pageIndex+"", pageSize+"", callback);
    }
}
