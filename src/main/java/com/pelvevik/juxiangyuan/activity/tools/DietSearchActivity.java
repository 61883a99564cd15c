/*
 * Lists diet entries one page at a time and runs keyword searches over them. The initial load and
 * pull-to-refresh request page 1 with no keyword and fill the browse list; scrolling to the end
 * requests further pages and appends them to it. A keyword search, started from the search button
 * or the Enter key, shows its results with a count in a separate list and hides the browse list.
 * The type field tells onSuccess which list a 1214 response belongs to, and pageIndex tracks the
 * last browse page requested. Tapping an entry in either list opens AcupointDetailActivity with
 * that entry's name and id.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.DietAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.DietSearchBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DietSearchActivity extends BaseActivity implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener, View.OnKeyListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.re_diet)
    AutoLoadRecyclerView re_diet;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.re_search)
    MyRecyclerView re_search;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    /**
     * Data for the browse list. beans holds search results separately, so a search never replaces
     * what dietAdapter shows.
     */
    private List<DietSearchBean> dietBeans;
    private List<DietSearchBean> dietBeansMore;
    private List<DietSearchBean> beans;
    private DietAdapter dietAdapter;
    /**
     * The last browse page requested. It starts at 1, is reset to 1 by refresh, is raised by
     * onLoadMore and is lowered again if that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Time of the last accepted Enter press; 0 means no press has been accepted yet.
     */
    private long mTimeStampFirst = 0;
    /**
     * Set to 0 while browsing and to 1 once a search is sent; it decides which branch handles a
     * 1214 response.
     */
    private int type = 0;
    private DietAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_search);
    }

    @Override
    protected void initView() {
        showLoadingDialog("");
        // setStatusBarColor exists only from Lollipop onward, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initListener();
        et_search.setHint("搜索想要了解的药膳");
    }

    @Override
    protected void initData() {
        // The first load is handed to refreshListener, the same listener a pull gesture triggers,
        // so the initial page and a refresh share one path.
        refreshLayout.startRefresh(refreshListener);
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        re_diet.setOnLoadMoreListener(this);
        iv_back.setOnClickListener(this);
        et_search.setOnKeyListener(this);
        tv_search.setOnClickListener(this);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resetting type here makes the next 1214 response fill the browse list, even after a
            // search. Setting pageIndex back to 1 restarts paging.
            pageIndex = 1;
            type = 0;
            tv_result.setVisibility(View.GONE);
            re_search.setVisibility(View.GONE);
            re_diet.setVisibility(View.VISIBLE);
            QRequest.setDietSearch(Utils.getUToken(mContext), "" + pageIndex, "" + pageSize, "", "", callback);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // An empty field shows a toast and sends no request, leaving both lists as they
                // are.
                if (et_search.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    type = 1;
                    // The search always starts from the first page.
                    QRequest.setDietSearch(Utils.getUToken(mContext), "1", "" + pageSize, "", et_search.getText().toString(), callback);
                    tv_result.setVisibility(View.VISIBLE);
                    re_search.setVisibility(View.VISIBLE);
                    // Searching hides the browse list until a pull-to-refresh shows it again.
                    re_diet.setVisibility(View.GONE);
                }
                break;

        }
    }

    @Override
    public void onSuccess(String jsonData, int requestID) throws JSONException {
        dismissLoadingDialg();
        switch (requestID) {
            // search / first page
            case 1214:
                JSONObject object = new JSONObject(jsonData);
                String data = object.optString("list");
                // Pull-to-refresh resets type to 0, so its response lands in the browse branch.
                if (type == 1) {
                    beans = (List<DietSearchBean>) getGson().fromJson(data, new TypeToken<List<DietSearchBean>>() {
                    }.getType());
                    // An empty result list shows the zero-count text that asks for another
                    // keyword. For example, three results read 共搜索到(3)个结果.
                    if (beans.size() == 0) {
                        tv_result.setText("共搜索到(0)个结果，请更换关键词搜索");
                    } else {
                        tv_result.setText("共搜索到(" + beans.size() + ")个结果");
                    }
                    // A new adapter is built for each search, so the result list always holds only
                    // the latest search's entries.
                    adapter = new DietAdapter(R.layout.item_diet_search, beans);
                    adapter.openLoadAnimation();
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            bundle.putString("name", beans.get(position).getChapterName());
                            bundle.putString("id", beans.get(position).getId());
                            startActivity(AcupointDetailActivity.class, bundle);
                        }
                    });
                    WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    re_search.setLayoutManager(linearLayoutManager);
                    re_search.setAdapter(adapter);
                } else {
                    dietBeans = (List<DietSearchBean>) getGson().fromJson(data, new TypeToken<List<DietSearchBean>>() {
                    }.getType());
                    // Each browse response for 1214 rebuilds the adapter from this page alone,
                    // which drops any pages appended earlier.
                    dietAdapter = new DietAdapter(R.layout.item_diet_search, dietBeans);
                    dietAdapter.openLoadAnimation();
                    dietAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            bundle.putString("name", dietBeans.get(position).getChapterName());
                            bundle.putString("id", dietBeans.get(position).getId());
                            startActivity(AcupointDetailActivity.class, bundle);
                        }
                    });
                    WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    re_diet.setLayoutManager(linearLayoutManager);
                    re_diet.setAdapter(dietAdapter);
                }
                break;
            // next page
            case 1230:
                JSONObject objects = new JSONObject(jsonData);
                String take = objects.optString("list");
                dietBeansMore = (List<DietSearchBean>) getGson().fromJson(take, new TypeToken<List<DietSearchBean>>() {
                }.getType());
                // Further pages are appended only to the browse adapter; search results are never
                // paged.
                if (isListHasData(dietBeansMore)) {
                    dietAdapter.add(dietBeansMore);
                }
                break;
        }
        // The refresh indicator is stopped after every successful response, including next-page
        // loads.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String errorInfo, String errorCode, int requestID) throws JSONException {
        // Undoes the increment made by onLoadMore. The pageIndex > 1 guard keeps the value at 1 or
        // more; for example, a failed request for page 3 leaves pageIndex at 2.
        if (requestID == 1230 && pageIndex > 1) pageIndex--;
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showError(errorInfo);
        // An error code of "1" also calls StartActivityUtils.startA after the error message is
        // shown.
        if ("1".equals(errorCode)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestID) {
        // Applies the same rollback as onFailure, for requests that never received a response.
        if (requestID == 1230 && pageIndex > 1) pageIndex--;
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is rolled back if this request fails, so the next load asks for the same
        // page.
        pageIndex = pageIndex + 1;
        QRequest.setDietSearchMore(Utils.getUToken(mContext), "" + pageIndex, "" + pageSize, "", "", callback);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // This listener receives Enter for both the key-down and the key-up event, and nothing
        // here checks the action. The time check below is what stops one press from sending two
        // searches.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager manager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager.isActive()) {
                manager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            long mTimeStamp = System.currentTimeMillis();
            // ignore repeated enter presses within 800 ms
            if (mTimeStampFirst == 0 || mTimeStamp - mTimeStampFirst > 800) {
                mTimeStampFirst = mTimeStamp;
                if (et_search.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    type = 1;
                    // Sends the same request and makes the same view switch as the search button,
                    // always starting from page 1.
                    QRequest.setDietSearch(Utils.getUToken(mContext), "1", "" + pageSize, "", et_search.getText().toString(), callback);
                    tv_result.setVisibility(View.VISIBLE);
                    re_search.setVisibility(View.VISIBLE);
                    re_diet.setVisibility(View.GONE);
                }
            }
        }
        // Returning false leaves the key event unconsumed, so the EditText still handles Enter
        // itself.
        return false;
    }
}
