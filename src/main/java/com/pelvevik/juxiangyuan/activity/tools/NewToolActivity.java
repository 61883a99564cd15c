/*
 * Shows a two-level tool catalogue for the tool id passed in the launching Intent, plus a keyword
 * search over it. initData asks for the top level, and responses with id 1224 come back through
 * onSuccess, where the type flag sends the first one to the left list rv_letter and every later
 * one to the right list rv_drug. Picking a left entry asks for the entries under it. A search,
 * started by the button, by Enter or by a swipe, runs through refreshListener from page 1 and
 * fills re_search from a 1510 response. onLoadMore then asks for further pages, which come back as
 * 1516 and are appended.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.NewOtherToolAdapter;
import com.pelvevik.juxiangyuan.adapter.NewSecondToolAdapter;
import com.pelvevik.juxiangyuan.adapter.NewToolAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.ToolBean;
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

/**
 * 新的工具列表
 */
public class NewToolActivity extends BaseActivity implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener, View.OnKeyListener {
    /**
     * Adapter and data for the left column; both are replaced by the first 1224 response and not
     * rebuilt afterwards.
     */
    private NewToolAdapter firstAdapter;
    private List<ToolBean> firstBean;
    @BindView(R.id.rv_letter)
    MyRecyclerView rv_letter;
    /**
     * Adapter and data for the right column, replaced on every 1224 response after the first.
     */
    private NewSecondToolAdapter dietAdapter;
    private List<ToolBean> beans;
    @BindView(R.id.rv_drug)
    MyRecyclerView rv_drug;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.re_search)
    AutoLoadRecyclerView re_search;
    /**
     * Read from the "id" extra in initView and sent with every request; it is also passed on to
     * ToolListActivity.
     */
    private String toolId;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_medicine)
    LinearLayout ll_medicine;
    /**
     * Adapter for re_search, rebuilt on each 1510 response; 1516 pages are appended to it, so a
     * load-more must follow a first search.
     */
    private NewOtherToolAdapter adapter;
    private List<ToolBean> searchBean;
    private List<ToolBean> searchBeanMore;
    /**
     * 0 until the first 1224 response arrives, then 1 for good; it decides which column a 1224
     * response fills.
     */
    private int type = 0;
    /**
     * Page sent with search requests, counted from 1; refreshListener resets it and onLoadMore
     * raises it.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Time in milliseconds of the last Enter that was handled; 0 means none has been handled yet.
     */
    private long mTimeStampFirst = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tool);
    }

    @Override
    protected void initView() {
        // The dialog stays up until the first answer, because onSuccess, onFailure and onNetError
        // all dismiss it.
        showLoadingDialog("");
        Bundle bundle = getIntent().getExtras();
        toolId = bundle.getString("id");
        initListener();
        et_search.setHint("搜索想要了解的内容");
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        re_search.setOnLoadMoreListener(this);
        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        et_search.setOnKeyListener(this);
        tv_search.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The third argument is empty here; later calls put the id of a left-column entry in its
        // place.
        QRequest.getNewTool(Utils.getUToken(mContext), toolId, "", callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                if (et_search.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    // Goes through the refresh listener so the button searches from page 1 with
                    // the spinner showing; the list is swapped in even before the answer arrives.
                    refreshLayout.startRefresh(refreshListener);
                    ll_search.setVisibility(View.VISIBLE);
                    ll_medicine.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Shared by the swipe gesture, the search button and Enter, so every search starts again at
     * page 1 with the current text of et_search.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            QRequest.getNewToolList(Utils.getUToken(mContext), "" + pageIndex, "" + pageSize, toolId, "", et_search.getText().toString(), callback);
        }

    };

    @Override
    public void onSuccess(String response, int reqId) throws JSONException {
        // Dismissed before the switch, so it closes whichever request answers first.
        dismissLoadingDialg();
        switch (reqId) {
            case 1224:
                // First 1224 response: it fills the left column and, when that list is not empty,
                // asks at once for the children of entry 0, so the right column has content
                // without a tap.
                if (type == 0) {
                    type = 1;
                    firstBean = getGson().fromJson(response, new TypeToken<List<ToolBean>>() {
                    }.getType());
                    if (firstBean.size() != 0) {
                        QRequest.getNewTool(Utils.getUToken(mContext), toolId, firstBean.get(0).getId(), callback);
                    }
                    firstAdapter = new NewToolAdapter(R.layout.item_letters, firstBean);
                    firstAdapter.openLoadAnimation();
                    firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Highlights the tapped entry and asks for its children; the answer
                            // takes the else branch, because type is already 1.
                            firstAdapter.changeSelected(position);
                            QRequest.getNewTool(Utils.getUToken(mContext), toolId, firstBean.get(position).getId(), callback);
                        }
                    });
                    WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    rv_letter.setLayoutManager(manager);
                    rv_letter.setAdapter(firstAdapter);
                } else {
                    // A new adapter is built for each answer, so the right column shows only the
                    // entries of the last selected left entry.
                    beans = getGson().fromJson(response, new TypeToken<List<ToolBean>>() {
                    }.getType());
                    dietAdapter = new NewSecondToolAdapter(R.layout.item_diet_search, beans);
                    dietAdapter.openLoadAnimation();
                    dietAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // ToolListActivity gets the entry's display name, the shared tool id
                            // and the entry's own id as typeId.
                            Bundle bundle = new Bundle();
                            bundle.putString("name", beans.get(position).getTypeName());
                            bundle.putString("id", toolId);
                            bundle.putString("typeId", beans.get(position).getId());
                            startActivity(ToolListActivity.class, bundle);
                        }
                    });
                    WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    rv_drug.setLayoutManager(manager);
                    rv_drug.setAdapter(dietAdapter);
                }
                break;
            case 1510:
                // A search response is an object whose "list" field holds the entries and whose
                // "totalCount" field holds the total. optString gives an empty string when a field
                // is missing, so the header then shows empty brackets.
                JSONObject jsonObject = new JSONObject(response);
                String json = jsonObject.optString("list");
                searchBean = getGson().fromJson(json, new TypeToken<List<ToolBean>>() {
                }.getType());
                tv_result.setText("共搜索到(" + jsonObject.optString("totalCount") + ")个结果");
                adapter = new NewOtherToolAdapter(R.layout.item_diet_search, searchBean);
                adapter.openLoadAnimation();
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", searchBean.get(position).getTypeName());
                        bundle.putString("id", toolId);
                        bundle.putString("typeId", searchBean.get(position).getId());
                        startActivity(ToolListActivity.class, bundle);
                    }
                });
                // Setting a fresh adapter drops the rows from any earlier search and all pages
                // added by load-more.
                re_search.setLayoutManager(new LinearLayoutManager(mContext));
                re_search.setAdapter(adapter);
                break;
            case 1516:
                JSONObject jsonObject2 = new JSONObject(response);
                String json2 = jsonObject2.optString("list");
                searchBeanMore = getGson().fromJson(json2, new TypeToken<List<ToolBean>>() {
                }.getType());
                // Empty or missing pages are skipped, so the end of the results changes nothing in
                // the list.
                if (isListHasData(searchBeanMore)) {
                    adapter.add(searchBeanMore);
                }
                break;
        }
        // Reached for every request id, so the spinner stops whichever request finished.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String errorMsg, String errorCode, int reqId) throws JSONException {
        // A failed 1516 request gives back the page that onLoadMore counted up, so the next
        // load-more asks for it again; page 1 is never lowered.
        if (reqId == 1516 && pageIndex > 1) pageIndex--;
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showError(errorMsg);
        // An error code of "1" also hands over to StartActivityUtils.startA, after the error has
        // been shown.
        if ("1".equals(errorCode))
            StartActivityUtils.startA(this);
    }

    @Override
    public void onNetError(int reqId) {
        if (reqId == 1516 && pageIndex > 1) pageIndex--;
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter arrives as both a key-down and a key-up event; the time window lets only the first
        // of the pair start a search.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); //for close the Keyboard !!
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // 0.8s内不重复处理。判断0.8S以内
            long currentTimeStamp = System.currentTimeMillis();
            // For example, Enter handled at 1000 ms and again at 1500 ms is ignored (500 ≤ 800);
            // at 1900 ms it is handled (900 > 800) and becomes the new stamp.
            if (mTimeStampFirst == 0 || currentTimeStamp - mTimeStampFirst > 800) {
                mTimeStampFirst = currentTimeStamp;
                if (et_search.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    refreshLayout.startRefresh(refreshListener);
                    ll_search.setVisibility(View.VISIBLE);
                    ll_medicine.setVisibility(View.GONE);
                }

            }
        }
        // Returning false leaves the event unconsumed, so the EditText still gets its own key
        // handling.
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons and a black navigation bar.
        ImmersionBar.with(this).statusBarColor(R.color.color_white).statusBarDarkFont(true).navigationBarColor(R.color.black).init();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request is sent; the failure handlers lower it again when
        // the request does not succeed.
        pageIndex++;
        QRequest.getNewToolListMore(Utils.getUToken(mContext), "" + pageIndex, "" + pageSize, toolId, "", et_search.getText().toString(), callback);
    }
}
