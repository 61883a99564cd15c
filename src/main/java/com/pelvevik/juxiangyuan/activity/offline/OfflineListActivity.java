/*
 * Shows a paged list of offline entries in a pull-to-refresh recycler and opens
 * OfflineDetailActivity for a tapped entry. initData and onRefresh request page 1, onLoadMore
 * requests the page after pageIndex, and each reply comes back through onSuccess, onFailure or
 * onNetError, which stop the refresh indicators and the loading dialog opened in initView. In
 * onSuccess, requestId 1626 replaces the whole list and creates the adapter on first use, while
 * 1627 appends a page and advances pageIndex. offlineListAdapter stays null until a first page
 * arrives, and onLoadMore checks it to fall back to a refresh.
 */
package com.pelvevik.juxiangyuan.activity.offline;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.OfflineListAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.OfflineListBean;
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

public class OfflineListActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    /**
     * Holds the list last given to the adapter by a 1626 reply; the item click listener reads it
     * at click time to find the tapped entry's id.
     */
    private List<OfflineListBean> offlineListBeans;
    private List<OfflineListBean> offlineListBeansMore;
    private OfflineListAdapter offlineListAdapter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.gview)
    View gview;
     ImageView iv1,    iv2,    iv3;
    private GuideView guideView;
    int number = 0;
    /**
     * Pages are counted from 1; onRefresh resets to 1 and onLoadMore requests the next page,
     * which advances it by one once that reply arrives.
     */
    private int pageIndex = 1;
    /**
     * Entries per page, sent as a string with every list request.
     */
    private int pageSize = 10;
    private int[] images = new int[]{R.mipmap.livelistbg1};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_list);
    }

    @Override
    protected void initView() {
        // The dialog shown here is dismissed by whichever of onSuccess, onFailure or onNetError
        // answers the first request.
        showLoadingDialog("");
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            //由窗口绘制系统栏背景
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            //状态栏使用深色图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // The back button is wired here because the binding class only finds ivBack and sets no
        // listener on it.
        ivBack.setOnClickListener(this::onClick);
    }

    @Override
    protected void initData() {
        // pageIndex is still 1 from its initializer here, so this fetches the first page.
        QRequest.getOfflineList(Utils.getUToken(this), pageIndex + "", pageSize + "", callback);
        D.getInstance(this).getBoolean("is_first_offlinelist",true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.iv_back){
            finish();
        }
    }

    @Override
    public void onSuccess(String response, int requestId) throws JSONException {
        // The binding's unbind sets mRefreshLayout to null, so this check keeps a reply arriving
        // after the views are released from touching them.
        if (mRefreshLayout != null) {
            // Both indicators are finished whichever request replied, each after a 500 ms delay.
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.finishLoadMore(500);
        }
        dismissLoadingDialg();

        switch (requestId) {
            case 1626:
                JSONObject jsonObject = new JSONObject(response);
                String objects = jsonObject.optString("list");
                offlineListBeans = getGson().fromJson(objects, new TypeToken<List<OfflineListBean>>() {
                }.getType());
                // A null list from Gson (for example when "list" is missing) is replaced by an
                // empty list, which shows the empty view instead of the recycler.
                if (offlineListBeans == null) {
                    offlineListBeans = new ArrayList<>();
                }
                if (offlineListBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                // The adapter, layout manager and click listener are set up only for the first
                // page that arrives; later refreshes hand the new list to the existing adapter
                // through setNewData.
                if (offlineListAdapter == null) {
                    offlineListAdapter = new OfflineListAdapter(R.layout.item_offline_list, offlineListBeans);
                    offlineListAdapter.openLoadAnimation();
                    offlineListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", offlineListBeans.get(position).getId());
                            bundle.putString("goodsId","103");
                            startActivity(OfflineDetailActivity.class, bundle);
                        }
                    });
                    WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
                    layoutManager.setOrientation(OrientationHelper.VERTICAL);
                    re_choice.setLayoutManager(layoutManager);
                    re_choice.setAdapter(offlineListAdapter);
                } else {
                    offlineListAdapter.setNewData(offlineListBeans);
                }

                break;
            case 1627:
                JSONObject jsonObject2 = new JSONObject(response);
                String offlineListMore = jsonObject2.optString("list");
                offlineListBeansMore = getGson().fromJson(offlineListMore, new TypeToken<List<OfflineListBean>>() {
                }.getType());
                // Example: with pageIndex 1, onLoadMore asked for page 2; this reply sets
                // pageIndex to 2, so the next load more asks for page 3. The index advances even
                // when the returned page is empty.
                pageIndex += 1;
                if (isListNotNull(offlineListBeansMore)) {
                    offlineListAdapter.add(offlineListBeansMore);
                }
                break;
        }
    }

    @Override
    public void onFailure(String code, String error, int requestId) throws JSONException {
        // Failure also dismisses the dialog and stops both indicators, here without the 500 ms
        // delay used on success.
        showError(code);
        dismissLoadingDialg();
        // An error value of "1" additionally calls StartActivityUtils.startA after the message is
        // shown.
        if ("1".equals(error)) {
            StartActivityUtils.startA(this);
        }

        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onNetError(int requestId) {
        // Same cleanup as onFailure, with the null check again covering views already released by
        // unbind.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a black navigation bar and dark status bar icons through ImmersionBar after the
        // base class's setup.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageIndex is raised only when the reply arrives, so a failed request is retried for
        // the same page. Without a first page yet, the first page is requested instead.
        if (offlineListAdapter == null) {
            onRefresh(refreshLayout);
            return;
        }
        QRequest.getOfflineListMore(Utils.getUToken(this), (pageIndex + 1) + "", pageSize + "", callback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes a refresh restart paging, and it sends the same request as
        // initData.
        pageIndex = 1;
        QRequest.getOfflineList(Utils.getUToken(this), pageIndex + "", pageSize + "", callback);
    }

}
