/*
 * Shows a paged list of tools for one id and typeId, with the passed name shown in the top text
 * field. A pull-to-refresh, and also the first load started in initData, asks for page 1 and
 * rebuilds the adapter from the "list" array of the response. Scrolling to the end asks for the
 * next page, whose items are appended. pageIndex is the state these paths share: refresh resets it
 * to 1, load-more raises it first, and a failed 1516 request lowers it again. Tapping an item
 * opens ToolDetailActivity with that item's id and type "0".
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.NewOtherToolAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.ToolBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类（分页）
 */
public class ToolListActivity extends BaseActivity implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener{

    @BindView(R.id.et_search)
    TextView et_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.re_diet)
    AutoLoadRecyclerView re_diet;
    private NewOtherToolAdapter adapter;
    /**
     * One-based number of the last page requested; it is sent as a string together with pageSize.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private String  typeId ,name,id;
    /**
     * searchBean holds only the list rebuilt on refresh; searchBeanMore holds the most recently
     * appended page.
     */
    private List<ToolBean>  searchBean,searchBeanMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_list);
    }

    @Override
    protected void initView() {
        showLoadingDialog("");
        // The starting intent must carry extras; id and typeId are passed unchanged to every list
        // request.
        typeId  = getIntent().getExtras().getString("typeId");
        name   = getIntent().getExtras().getString("name");
        id = getIntent().getExtras().getString("id");
        // On API 21 and later the window draws its own status bar background in status_bar_color
        // and sets the light-status-bar flag.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        et_search.setText(name);
        initListener();
    }
    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        re_diet.setOnLoadMoreListener(this);
        iv_back.setOnClickListener(this);
    }
    @Override
    protected void initData() {
        // startRefresh receives the same listener, so the first load takes the refresh path and
        // starts at page 1.
        refreshLayout.startRefresh(refreshListener);
    }
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resetting here means a refresh after several load-mores starts over at page 1.
            pageIndex = 1;
            QRequest.getNewToolList(Utils.getUToken(mContext),  pageIndex + "", pageSize + "", id,typeId, "", callback);
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back :
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String data, int requestCode) throws JSONException {
        dismissLoadingDialg();
        switch (requestCode) {
            case 1510:
                JSONObject object = new JSONObject(data);
                // The page arrives as the "list" field of the response object; optString gives an
                // empty string when that field is absent.
                data = object.optString("list");
                searchBean = getGson().fromJson(data, new TypeToken<List<ToolBean>>() {
                }.getType());
                // A new adapter replaces the old one on every refresh, and any pages appended
                // earlier are discarded along with it.
                adapter = new NewOtherToolAdapter(R.layout.item_diet_search, searchBean);
                adapter.openLoadAnimation();
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", searchBean.get(position).getId());
                        // Every item opens the detail screen with type "0", which there selects
                        // the getToolInfo request and collection code "8".
                        bundle.putString("type", "0");
                        startActivity(ToolDetailActivity.class, bundle);
                    }
                });
                re_diet.setLayoutManager(new LinearLayoutManager(mContext));
                re_diet.setAdapter(adapter);
                break;
            case 1516:
                JSONObject object1 = new JSONObject(data);
                data = object1.optString("list");
                searchBeanMore = getGson().fromJson(data, new TypeToken<List<ToolBean>>() {
                }.getType());
                // A page is appended only when isListHasData accepts it.
                if (isListHasData(searchBeanMore)) {
                    adapter.add(searchBeanMore);
                }
                break;
        }
        // The refresh indicator stops after any successful response, whatever code it carries.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // Only code 1516 is rolled back, and never below page 1, so a failed refresh leaves
        // pageIndex at 1.
        if (requestCode == 1516 && pageIndex > 1) pageIndex--;
        switch (requestCode) {
            default:
                refreshLayout.stopRefresh();
                break;
        }
        dismissLoadingDialg();
        showError(msg);
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        if (requestCode == 1516 && pageIndex > 1) pageIndex--;
        switch (requestCode) {
            default:
                refreshLayout.stopRefresh();
                break;
        }
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    public void onLoadMore() {
        // pageIndex is incremented before the request and is rolled back in onFailure or onNetError
        // if the request fails, so a retry asks for the same page.
        pageIndex ++;
        // The request carries the page number already incremented, for example 2 right after the
        // first page of 20.
        QRequest.getNewToolListMore(Utils.getUToken(mContext),pageIndex + "", pageSize + "", id,typeId,"", callback);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
