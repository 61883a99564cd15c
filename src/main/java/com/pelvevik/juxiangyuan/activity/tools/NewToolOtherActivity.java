/*
 * Shows a two-level tool browser with a keyword search. At start it requests the first-level list
 * for toolId and fills rv_letter with it. Selecting an entry stores its id in listId and reloads
 * page 1 of that entry's items into rv_drug. A keyword search sets typeSearch to 1, swaps
 * ll_medicine for ll_search and loads matches into re_search. All network replies come back
 * through onSuccess, onFailure or onNetError keyed by a numeric id, and typeSearch decides whether
 * an item-list reply feeds the category list or the search list.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.NewOtherToolAdapter;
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
 * Acts as the click handler for the back and search views, as the Enter-key handler of the search
 * box, and as the single load-more listener shared by rv_drug and re_search; onLoadMore tells the
 * two lists apart only through typeSearch.
 */
public class NewToolOtherActivity extends BaseActivity implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener, View.OnKeyListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rv_letter)
    MyRecyclerView rv_letter;
    @BindView(R.id.rv_drug)
    AutoLoadRecyclerView rv_drug;
    @BindView(R.id.refresh)
    MySwipeRefreshLayout refresh;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.re_search)
    AutoLoadRecyclerView re_search;
    @BindView(R.id.ll_medicine)
    LinearLayout ll_medicine;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    private long mTimeStampFirst = 0;//上次回车搜索的时间，用于防止重复触发
    /**
     * Adapter of the first-level list in rv_letter; it is rebuilt each time a first-level reply
     * arrives.
     */
    private NewToolAdapter firstAdapter;
    /**
     * Adapter of the category item list in rv_drug; a first-page reply in category mode replaces
     * it, and a load-more reply appends to it.
     */
    private NewOtherToolAdapter dietAdapter;
    /**
     * Adapter of the search result list in re_search; it is replaced and appended in the same way
     * as dietAdapter, but only while typeSearch is 1.
     */
    private NewOtherToolAdapter adapter;
    /**
     * Backing data of firstAdapter; its click handler reads ids from this list by position.
     */
    private List<ToolBean> firstBean;
    /**
     * Current page-1 category items, read by position in the detail click handler.
     */
    private List<ToolBean> beans;
    private List<ToolBean> searchBean;
    /**
     * Hold only the latest loaded page and are copied into the adapters by add; the full lists
     * live in the adapters.
     */
    private List<ToolBean> beansMore;
    private List<ToolBean> searchBeanMore;
    /**
     * Id of the selected first-level entry; sent as the filter on category requests and sent empty
     * on search requests.
     */
    private String listId;
    /**
     * Both come from the launching intent; type chooses the request family (16 and 17 versus the
     * rest) and is forwarded to the detail screen.
     */
    private String toolId;
    private String type;
    /**
     * 0 means category mode and 1 means search mode; onSuccess, onLoadMore and both failure
     * handlers branch on it.
     */
    private int typeSearch = 0;
    /**
     * Separate page counters: pageIndex for the category list, page for the search list; each
     * refresh listener resets only its own counter to 1.
     */
    private int pageIndex = 1;
    private int page = 1;
    /**
     * Page size sent as a string with every list request, 20 items per page.
     */
    private int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tool_other);
    }

    @Override
    protected void initView() {
        // Stays up until the first reply reaches onSuccess, onFailure or onNetError, each of which
        // dismisses it.
        showLoadingDialog("");
        // getExtras is read without a null check, so the launching code must supply a bundle with
        // id and type.
        toolId = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        initListener();
        et_search.setHint("搜索想要了解的内容");
    }

    private void initListener() {
        // refresh belongs to the category list and is tied to refreshListener1; refreshLayout of
        // the search list receives refreshListener only when a search starts.
        refresh.setOnRefreshListener(refreshListener1);
        // Both item lists report the end of scrolling to this same activity, so onLoadMore uses
        // typeSearch to pick which list and counter to advance.
        rv_drug.setOnLoadMoreListener(this);
        re_search.setOnLoadMoreListener(this);
        iv_back.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        // tv_search is passed to setOnClickListener twice with the same listener; the second call
        // just replaces the first with an identical one.
        et_search.setOnKeyListener(this);
        tv_search.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // No request is made when the intent carried no id; otherwise types 16 and 17 ask for the
        // first level through getToolType and all other types through getNewTool.
        if (toolId != null){
            if ("16".equals(type) || "17".equals(type)) {
                QRequest.getToolType(Utils.getUToken(mContext),toolId,"",callback);
            }else {
                QRequest.getNewTool(Utils.getUToken(mContext), toolId, "", callback);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_search://搜索
                // An empty keyword only shows a toast; the mode and the visible panels stay as
                // they were.
                if (et_search.getText().toString().isEmpty()){
                    T.showShort(mContext,"请输入关键字");
                }else {
                    // Switching to search mode before the refresh starts makes the first-page
                    // reply land in the search branch of onSuccess, not the category branch.
                    typeSearch = 1;
                    refreshLayout.startRefresh(refreshListener);
                    // Shows the search panel and hides the category panel; nothing in this class
                    // switches them back.
                    ll_search.setVisibility(View.VISIBLE);
                    ll_medicine.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Runs for every reply id, so the initial loading dialog closes on the first successful
        // reply of any kind.
        dismissLoadingDialg();
        switch (id){
            case 1225:
                // Parses the whole body as a bare JSON array of ToolBean, unlike the item replies,
                // which wrap their array in a list field.
                firstBean = getGson().fromJson(data,new TypeToken<List<ToolBean>>(){}.getType());
                // With at least one entry, the first one becomes the selection and its items are
                // loaded at once through the category refresh; an empty list leaves rv_letter
                // empty and loads no items.
                if (firstBean.size() != 0){
                    listId = firstBean.get(0).getId();
                    refresh.startRefresh(refreshListener1);
                }
                firstAdapter = new NewToolAdapter(R.layout.item_letters,firstBean);
                firstAdapter.openLoadAnimation();
                // A tap highlights the entry through changeSelected, makes its id the filter, and
                // reloads page 1 of the category list, which resets pageIndex.
                firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        firstAdapter.changeSelected(position);
                        listId = firstBean.get(position).getId();
                        refresh.startRefresh(refreshListener1);
                    }
                });
                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                rv_letter.setLayoutManager(layoutManager);
                rv_letter.setAdapter(firstAdapter);
                break;
            // Handled exactly like 1225: parse the bare array, select the first entry, build the
            // adapter and attach it to rv_letter.
            case 1224:
                firstBean = getGson().fromJson(data,new TypeToken<List<ToolBean>>(){}.getType());
                if (firstBean.size() != 0){
                    listId = firstBean.get(0).getId();
                    refresh.startRefresh(refreshListener1);
                }
                firstAdapter = new NewToolAdapter(R.layout.item_letters,firstBean);
                firstAdapter.openLoadAnimation();
                firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        firstAdapter.changeSelected(position);
                        listId = firstBean.get(position).getId();
                        refresh.startRefresh(refreshListener1);
                    }
                });
                WrapContentLinearLayoutManager layoutManager1 = new WrapContentLinearLayoutManager(mContext);
                layoutManager1.setOrientation(OrientationHelper.VERTICAL);
                rv_letter.setLayoutManager(layoutManager1);
                rv_letter.setAdapter(firstAdapter);
                break;
            case 1510:
                // First-page item reply; the array sits in the list field and is parsed again with
                // Gson, and optString yields an empty string when the field is absent.
                JSONObject jsonObject = new JSONObject(data);
                String list = jsonObject.optString("list");
                if (typeSearch == 0){
                    // A new list and adapter replace the old ones, so any pages appended by
                    // load-more are dropped on refresh.
                    beans = getGson().fromJson(list,new TypeToken<List<ToolBean>>(){}.getType());
                    dietAdapter = new NewOtherToolAdapter(R.layout.item_diet_search,beans);
                    dietAdapter.openLoadAnimation();
                    dietAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Types 1 to 15 each forward the tapped item id with the same type
                            // string; for example, with type "3" the bundle holds the item id and
                            // type "3". Any other type leaves the bundle empty but still opens the
                            // detail screen.
                            Bundle bundle = new Bundle();
                            if ("1".equals(type)) {
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "1");
                            }else if ("2".equals(type)){
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "2");
                            }else if ("3".equals(type)){
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "3");
                            }else if ("4".equals(type)){
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "4");
                            }else if ("5".equals(type)) {
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "5");
                            }else if ("6".equals(type)){
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "6");
                            }else if ("7".equals(type)){
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "7");
                            }else if ("8".equals(type)) {
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "8");
                            }else if ("9".equals(type)){
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "9");
                            }else if ("10".equals(type)){
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "10");
                            }else if ("11".equals(type)) {
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "11");
                            }else if ("12".equals(type)){
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "12");
                            }else if ("13".equals(type)){
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "13");
                            }else if ("14".equals(type)) {
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "14");
                            }else if ("15".equals(type)){
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "15");
                            }
                            startActivity(ToolDetailActivity.class, bundle);
                        }
                    });
                    rv_drug.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_drug.setAdapter(dietAdapter);
                }else {
                    searchBean = getGson().fromJson(list,new TypeToken<List<ToolBean>>(){}.getType());
                    // totalCount is copied into the result line as text; if the field is missing,
                    // optString makes the count appear as empty brackets.
                    tv_result.setText("共搜索到(" + jsonObject.optString("totalCount")+")个结果");
                    adapter = new NewOtherToolAdapter(R.layout.item_diet_search,searchBean);
                    adapter.openLoadAnimation();
                    // Same mapping as the category list, but ids are read from searchBean, so
                    // positions refer to the first search page plus any appended pages held by the
                    // adapter.
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            if ("1".equals(type)) {
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "1");
                            }else if ("2".equals(type)){
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "2");
                            }else if ("3".equals(type)){
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "3");
                            }else if ("4".equals(type)){
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "4");
                            }else if ("5".equals(type)) {
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "5");
                            }else if ("6".equals(type)){
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "6");
                            }else if ("7".equals(type)){
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "7");
                            }else if ("8".equals(type)) {
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "8");
                            }else if ("9".equals(type)){
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "9");
                            }else if ("10".equals(type)){
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "10");
                            }else if ("11".equals(type)) {
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "11");
                            }else if ("12".equals(type)){
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "12");
                            }else if ("13".equals(type)){
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "13");
                            }else if ("14".equals(type)) {
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "14");
                            }else if ("15".equals(type)){
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "15");
                            }
                            startActivity(ToolDetailActivity.class, bundle);
                        }
                    });
                    re_search.setLayoutManager(new LinearLayoutManager(mContext));
                    re_search.setAdapter(adapter);
                }
                break;
            case 1218://加载更多
                // Appends the next page to whichever list is active; a page for which
                // isListHasData returns false adds nothing.
                String listTool = new JSONObject(data).optString("list");
                if (typeSearch == 0){
                    beansMore = getGson().fromJson(listTool,new TypeToken<List<ToolBean>>(){}.getType());
                    // dietAdapter must already exist, which holds because load-more is only
                    // reachable after a first-page reply built it.
                    if (isListHasData(beansMore)){
                        dietAdapter.add(beansMore);
                    }
                }else {
                    searchBeanMore = getGson().fromJson(listTool,new TypeToken<List<ToolBean>>(){}.getType());
                    if (isListHasData(searchBeanMore)){
                        adapter.add(searchBeanMore);
                    }
                }
                break;
            // First-page reply for types 16 and 17; it mirrors 1510, but the detail bundle carries
            // only type 16 or 17.
            case 1222:
                JSONObject jsonObject1 = new JSONObject(data);
                String list1 = jsonObject1.optString("list");
                if (typeSearch == 0){
                    beans = getGson().fromJson(list1,new TypeToken<List<ToolBean>>(){}.getType());
                    dietAdapter = new NewOtherToolAdapter(R.layout.item_diet_search, beans);
                    dietAdapter.openLoadAnimation();
                    dietAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            // Only types 16 and 17 fill the bundle here; any other type opens the
                            // detail screen with an empty bundle.
                            if ("16".equals(type)) {
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "16");
                            }else if ("17".equals(type)){
                                bundle.putString("id", beans.get(position).getId());
                                bundle.putString("type", "17");
                            }
                            startActivity(ToolDetailActivity.class, bundle);
                        }
                    });
                    rv_drug.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_drug.setAdapter(dietAdapter);
                }else {
                    searchBean = getGson().fromJson(list1,new TypeToken<List<ToolBean>>(){}.getType());
                    // Same result counter as the 1510 search branch, taken from this reply's
                    // totalCount.
                    tv_result.setText("共搜索到(" + jsonObject1.optString("totalCount")+")个结果");
                    adapter = new NewOtherToolAdapter(R.layout.item_diet_search,searchBean);
                    adapter.openLoadAnimation();
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            if ("16".equals(type)) {
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "16");
                            }else if ("17".equals(type)){
                                bundle.putString("id", searchBean.get(position).getId());
                                bundle.putString("type", "17");
                            }
                            startActivity(ToolDetailActivity.class, bundle);
                        }
                    });
                    re_search.setLayoutManager(new LinearLayoutManager(mContext));
                    re_search.setAdapter(adapter);
                }
                break;
            case 1516://加载更多
                // Load-more reply in the same shape as 1218; it appends the list field to the
                // category or the search adapter according to typeSearch.
                JSONObject jsonObject2 = new JSONObject(data);
                String list2 = jsonObject2.optString("list");
                if (typeSearch == 0){
                    beansMore = getGson().fromJson(list2,new TypeToken<List<ToolBean>>(){}.getType());
                    if (isListHasData(beansMore)){
                        dietAdapter.add(beansMore);
                    }
                }else {
                    searchBeanMore = getGson().fromJson(list2,new TypeToken<List<ToolBean>>(){}.getType());
                    if (isListHasData(searchBeanMore)){
                        adapter.add(searchBeanMore);
                    }
                }
                break;
        }
        // Both spinners are stopped after any reply id, since either list may have started a
        // refresh.
        refreshLayout.stopRefresh();
        refresh.stopRefresh();
    }

    @Override
    public void onFailure(String error, String id, int method) throws JSONException {
        // Undoes the page increment done in onLoadMore when a load-more request fails, so the next
        // scroll asks for the same page again; for example, pageIndex 3 falls back to 2 and the
        // next scroll requests 3 once more. The counter never drops below 1.
        if ((method == 1218 || method == 1516) && typeSearch == 0 && pageIndex > 1) pageIndex--;
        // Same rollback for the search counter page when search mode is active.
        if ((method == 1218 || method == 1516) && typeSearch == 1 && page > 1) page--;
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        refresh.stopRefresh();
        showError(error);
        // Only a failure whose id is the string 1 goes on to StartActivityUtils.startA, after the
        // error has been shown.
        if ("1".equals(id)){
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int id) {
        // Network errors roll back a load-more page the same way onFailure does, so a failed page
        // is retried on the next scroll.
        if ((id == 1218 || id == 1516) && typeSearch == 0 && pageIndex > 1) pageIndex--;
        if ((id == 1218 || id == 1516) && typeSearch == 1 && page > 1) page--;
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        refresh.stopRefresh();
        showNetError();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER){
            // A search with a keyword sets typeSearch to 1, which sends every later list response
            // and load-more into the search list instead of the category list. Nothing in this
            // class sets it back to 0, so after the first search the category branches no longer
            // receive results.
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard only if the input method is active, before any search is
            // started.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(
                        v.getApplicationWindowToken(), 0);
            }
            // Enter is usually reported twice, once on key down and once on key up, and this
            // listener does not check the action. The 800 ms window lets only one of those start a
            // search. For example, a press at 10000 ms runs the search; a second call at 10500 ms
            // is ignored because 500 is not greater than 800; a call at 10900 ms runs again. The
            // zero start value lets the very first press through.
            long currentTime = System.currentTimeMillis();
            if (mTimeStampFirst == 0 || currentTime - mTimeStampFirst > 800) {
                mTimeStampFirst = currentTime;
                // Same rule as the search button: an empty keyword only shows a toast.
                if (et_search.getText().toString().isEmpty()){
                    T.showShort(mContext,"请输入关键字");
                }else {
                    typeSearch = 1;
                    refreshLayout.startRefresh(refreshListener);
                    ll_search.setVisibility(View.VISIBLE);
                    ll_medicine.setVisibility(View.GONE);
                }
            }
        }
        // Returning false leaves the key event unconsumed, so the EditText still gets its normal
        // handling.
        return false;
    }

    @Override
    public void onLoadMore() {//加载更多
        // The counter is raised before the request; the failure handlers lower it again if the
        // request does not succeed.
        if (typeSearch == 0){
            pageIndex ++;
            // Types 16 and 17 page through getToolTypeListMore and the rest through
            // getNewToolListMore; the category branch sends listId with an empty keyword.
            if ("16".equals(type) || "17".equals(type)) {
                QRequest.getToolTypeListMore(Utils.getUToken(mContext),pageIndex+"",pageSize+"" ,toolId,listId ,"", callback);
            }else {
                QRequest.getNewToolListMore(Utils.getUToken(mContext), pageIndex + "", pageSize + "", toolId, listId, "", callback);
            }
        }else {
            page ++;
            // The search branch sends an empty listId and reads the keyword from et_search at the
            // moment of the request, so later pages use whatever text the box holds when the user
            // scrolls.
            if ("16".equals(type) || "17".equals(type)) {
                QRequest.getToolTypeListMore(Utils.getUToken(mContext),page+"",pageSize+"" ,toolId,"" ,et_search.getText().toString(), callback);
            }else {
                QRequest.getNewToolListMore(Utils.getUToken(mContext), page + "", pageSize + "", toolId, "", et_search.getText().toString(), callback);
            }
        }
    }

    /**
     * Loads page 1 of a keyword search, resetting page; its reply is routed to the search list
     * only because typeSearch is already 1 when it is started.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            if ("16".equals(type) || "17".equals(type)) {
                // No listId is sent, so matches are searched across the whole tool and are not
                // limited to the selected first-level entry.
                QRequest.getToolTypeList(Utils.getUToken(mContext),page+"",pageSize+"" ,toolId,"" , et_search.getText().toString() ,callback);
            }else {
                QRequest.getNewToolList(Utils.getUToken(mContext), page + "", pageSize + "", toolId, "", et_search.getText().toString(), callback);
            }
        }
    };

    /**
     * Loads page 1 of the items under the selected entry, resetting pageIndex; it runs on
     * pull-to-refresh, on the first-level reply and on every first-level tap.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener1 = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            if ("16".equals(type) || "17".equals(type)) {
                // listId must already hold a selected entry id; the empty keyword keeps this
                // request a category listing, not a search.
                QRequest.getToolTypeList(Utils.getUToken(mContext),pageIndex+"",pageSize+"" ,toolId,listId ,"",callback);
            }else {
                QRequest.getNewToolList(Utils.getUToken(mContext), pageIndex + "", pageSize + "", toolId, listId, "", callback);
            }
        }
    };

    @Override
    protected void initImmersionBar() {
        // White status bar with dark icons so the icons stay visible on white, and a black
        // navigation bar.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
