/*
 * Runs a product search screen. A history list and hot-term tags are shown first; entering a term,
 * tapping a history item or tapping a tag hides them and shows paged results in a pull-to-refresh
 * list. Each search reply is merged into mAllLists, then the cart list is requested so each result
 * row can show how many of that item are in the cart. Search terms are kept in historyBeans,
 * deduplicated and saved as JSON through a Handler message, and at most three are loaded back on
 * start. Adding to the cart goes through CartClass, whose callback plays a flying-ball animation
 * toward the cart badge and refetches the cart.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.HistoryAdapter;
import com.pelvevik.juxiangyuan.adapter.ShopSearchAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CartListBean;
import com.pelvevik.juxiangyuan.bean.HotBean;
import com.pelvevik.juxiangyuan.bean.ShopSearchBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CartClass;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.EmptyView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.NXHooldeView;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ShopSearchActivity extends BaseActivity implements View.OnKeyListener, View.OnClickListener, OnRefreshLoadMoreListener, CartClass.AddCartCallBack {
    /**
     * What code of the Handler message that deduplicates the history, refreshes its list and saves
     * it to storage.
     */
    private static final int ADD_LOCAL_HISTORY = 1234;


    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.tv_search)
    EditText tv_search;

    @BindView(R.id.lv_history)
    MyRecyclerView lv_history;
    @BindView(R.id.lv_hot)
    MyRecyclerView lv_hot;
    @BindView(R.id.rv_search)
    AutoLoadRecyclerView mRvSearch;

    @BindView(R.id.tl_hot)
    TagFlowLayout tl_hot;


    @BindView(R.id.scroll_view)
    ObservableScrollView scroll_view;
    /**
     * Search terms, newest first. The same list object is handed to historyAdapter, so it is
     * changed in place and never reassigned.
     */
    private List<String> historyBeans = new ArrayList<>();
    private HistoryAdapter historyAdapter;
    private List<HotBean> hotBeans;

    /**
     * Despite its name, this adapter shows the search results in mRvSearch. It stays null until
     * the first search reply is merged.
     */
    private ShopSearchAdapter hotAdapter;

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.empty)
    EmptyView mEmpty;

    /**
     * Term of the current search, reused by refresh and load-more.
     */
    private String mDoodTypeName;
    /**
     * Page number sent with each search request. It is 1 for a new search or a pull-to-refresh,
     * and rises by one per load-more.
     */
    private int mPage = 1;
    /**
     * True when the next reply should replace the results, false when it should be appended.
     */
    private boolean mIsRefresh = true;

    @BindView(R.id.rl_cart)
    RelativeLayout mRlcart;

    @BindView(R.id.tv_cart_num)
    TextView mTvCartNum;
    /**
     * Time of the last accepted Enter press, which onKey uses to ignore presses within 800 ms. 0
     * means none yet.
     */
    private long mTimeStampFirst = 0;
    /**
     * Created on first use and reused for each add-to-cart animation.
     */
    private NXHooldeView nxHooldeView;
    /**
     * Built without a Looper, so it runs on the thread that creates the activity. startSearch and
     * history deletion both send ADD_LOCAL_HISTORY here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ADD_LOCAL_HISTORY:
                    // removeDuplicate returns a list whose items are copied back into historyBeans,
                    // so the adapter built in initHistory keeps the same list object.
                    List<String> uniqueHistory = new ArrayList<>(Utils.removeDuplicate(historyBeans));
                    historyBeans.clear();
                    historyBeans.addAll(uniqueHistory);//去重
                    historyAdapter.notifyDataSetChanged();
                    // Saves the whole current list, not just three terms; initHistory trims to
                    // three when reading it back.
                    D.getInstance(mContext).putString("shop_history_search", getGson().toJson(historyBeans));
                    break;


            }


        }
    };
    /**
     * All result rows shown so far, across pages. It is shared with the results adapter, so it is
     * cleared and filled in place.
     */
    private List<ShopSearchBean.ListBean> mAllLists = new ArrayList<>();
    private List<CartListBean> mCartListBeanList = new ArrayList<>();
    //搜索出来的
    private List<ShopSearchBean.ListBean> searchlist = new ArrayList<>();
    /**
     * Cart contents parsed from the cached cart JSON. This is the lookup source for each row's
     * in-cart count.
     */
    private List<CartListBean> mCartGoodsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_search);
    }

    @Override
    protected void initView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        lv_history.setLayoutManager(new LinearLayoutManager(mContext));
        initListener();

        initHistory();
    }

    @Override
    protected void initData() {
        // Fetches hot search terms; the reply arrives in onSuccess and fills the tag layout.
        QRequest.searchHot(Utils.getUToken(mContext), "0", callback);
        mEmpty.setEmptyData(R.mipmap.zanwusousuojieguo, "对不起!没有找到相关商品!");

    }

    /**
     * Begins a new search: resets paging to page 1 in replace mode, records the term in history
     * and requests the first page. The caller switches the visible panes.
     */
    private void startSearch(String doodTypeName) {
        showLoadingDialog("搜索中...");
        mDoodTypeName = doodTypeName;
        // a new search starts again from the first page
        mPage = 1;
        mIsRefresh = true;
        // Inserted at index 0 so the newest term is listed first. Duplicates are removed when the
        // Handler handles the message sent next.
        historyBeans.add(0, mDoodTypeName);
        handler.sendEmptyMessageAtTime(ADD_LOCAL_HISTORY, 500);
        QRequest.getShopSearchData(Utils.getUToken(MobSDK.getContext()), mDoodTypeName, mPage + "", callback);
    }

    private void initListener() {
        tv_search.setOnKeyListener(this);
        tv_cancel.setOnClickListener(this);
        mRlcart.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.rl_cart:
                //购物车
                ShopCartActivity.startShopCartActivity(MobSDK.getContext());
                break;
            default:
                break;
        }
    }

    private void initHistory() {
        // The saved value is a JSON array of strings. An empty string means nothing was saved, and
        // the list starts empty.
        String shop_history_search = D.getInstance(mContext).getString("shop_history_search", "");
        if (shop_history_search.isEmpty()) {
            historyAdapter = new HistoryAdapter(R.layout.item_history, historyBeans);
        } else {
            List<String> historys = getGson().fromJson(shop_history_search, new TypeToken<List<String>>() {
            }.getType());
            // Only the first three saved terms are loaded; e.g. five saved terms give three in the
            // list.
            if (historys.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    historyBeans.add(historys.get(i));
                }
            } else {
                historyBeans.addAll(historys);
            }


            historyAdapter = new HistoryAdapter(R.layout.item_history, historyBeans);
        }
        lv_history.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the term by position from historyBeans, the same list the adapter shows.
                String term = historyBeans.get(position);
                startSearch(term);
                tv_search.setText(term);
                scroll_view.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);

            }
        });
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A child-view tap deletes that term, and the Handler message then saves the
                // shortened list.
                historyBeans.remove(position);
                handler.sendEmptyMessageAtTime(ADD_LOCAL_HISTORY, 500);
                historyAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        try {
            dismissLoadingDialg();
            switch (requestCode) {
                case 1227://热门的

                    // Hot-term reply: a JSON array of HotBean whose names become tags. A tag tap
                    // fills the box and starts a search with that name.
                    hotBeans = getGson().fromJson(result, new TypeToken<List<HotBean>>() {
                    }.getType());
                    tl_hot.setAdapter(new TagAdapter<HotBean>(hotBeans) {
                        @Override
                        public View getView(FlowLayout parent, int position, HotBean s) {
                            TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_hot, tl_hot, false);
                            tv.setText(hotBeans.get(position).getName());
                            return tv;
                        }
                    });
                    tl_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            tv_search.setText(hotBeans.get(position).getName());
                            startSearch(hotBeans.get(position).getName());
                            scroll_view.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            return true;
                        }
                    });
                    break;
                case 1643://搜索
                    // Both finish calls are made whichever action started the request, so the
                    // refresh or load-more spinner ends after 500 ms.
                    mRefreshLayout.finishLoadMore(500);
                    mRefreshLayout.finishRefresh(500);
                    ShopSearchBean shopSearchBeans = getGson().fromJson(result, ShopSearchBean.class);

                    // Clearing the old reply list leaves mAllLists intact, because it holds its
                    // own references to the rows.
                    if (searchlist != null) searchlist.clear();
                    // A reply with no list leaves searchlist null, so the results and the empty
                    // view keep their earlier state.
                    searchlist = shopSearchBeans.list;


                    if (searchlist != null) {
                        setSearchNetLists();
                    }
                    // After each results page the cart is refetched, so the new rows can get their
                    // in-cart counts.
                    QRequest.getCartList(Utils.getUToken(MobSDK.getContext()), callback);
                    break;
                case 1650:

                    // Cart JSON is cached in the application object, where getCartGoodsList reads
                    // it back.
                    YiApplication.app.setCartInfo(result);
                    refreshGoodsShowNum();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getCartGoodsList() {
        // When the cache is empty, the previous mCartGoodsList is kept.
        String cartInfo = YiApplication.app.getCartInfo();
        if (!TextUtils.isEmpty(cartInfo)) {
            mCartGoodsList = getGson().fromJson(cartInfo,
                    new TypeToken<List<CartListBean>>() {
                    }.getType());
        }
    }

    /* 刷新显示的商品数量*/
    private void refreshGoodsShowNum() {


        getCartGoodsList();

        // mAllLists is only filled in setSearchNetLists, which also creates hotAdapter, so
        // hotAdapter is set whenever this branch runs.
        if (mAllLists != null && mAllLists.size() > 0) {
            for (int i = 0; i < mAllLists.size(); i++) {
                mAllLists.get(i).goodsInCartNum = getGoodsInCartNum(mAllLists.get(i).id);
            }
            hotAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the cart count for a product id, or an empty string when the product is not in the
     * cart. If several cart entries share the id, the last one wins.
     */
    private String getGoodsInCartNum(String goodsId) {
        String goodsNum = "";
        for (int i = 0; i < mCartGoodsList.size(); i++) {
            if (goodsId.equals(mCartGoodsList.get(i).goodsId)) {
                goodsNum = mCartGoodsList.get(i).goodsNum;
            }
        }
        return goodsNum;
    }

    /**
     * Merges the current page into mAllLists. A refresh or new search replaces the rows and a
     * load-more appends them, so two pages of 10 give 20 rows.
     */
    private void setSearchNetLists() {
        // *如果第一页走下面方法
        if (mIsRefresh) {
            mAllLists.clear();
        }
        mAllLists.addAll(searchlist);
        // The layout manager and adapter are made once, for the first reply.
        if (hotAdapter == null) {
        mRvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        hotAdapter = new ShopSearchAdapter(R.layout.item_hot_hot, mAllLists);
        hotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // An isSellOut of "0" marks a sold-out item; any other value lets the add button
                // proceed.
                String isSellOut = mAllLists.get(position).isSellOut;
                if (view.getId() == R.id.iv_add) {
                    if (isSellOut.equals("0")) {
                        T.showShort(MobSDK.getContext(), "该商品已售罄");
                        return;
                    }

                    //加入购物车
                    if (!TextUtils.isEmpty(mAllLists.get(position).id)) {
                        addCart(view, mAllLists.get(position).id);
                    }
                } else {
                    // Any other child view opens the product detail screen with the product id
                    // under "good_id".
                    Bundle bundle = new Bundle();
                    bundle.putString("good_id", mAllLists.get(position).id);
                    ShopDetailActivity.startShopDetailActivity(ShopSearchActivity.this,
                            bundle);
                }
            }
        });
        mRvSearch.setAdapter(hotAdapter);
        } else {
            hotAdapter.notifyDataSetChanged();
        }
        // The empty view shows only when no rows remain after the merge, such as a first page with
        // zero items.
        if (mAllLists.size() > 0) {
            mEmpty.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(String error, String msg, int requestCode) throws JSONException {
        // Both spinners are ended so the list does not stay stuck refreshing or loading.
        showError(error);
        dismissLoadingDialg();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The key action is not checked, so one Enter press arrives here for both key down and key
        // up. The 800 ms window lets only the first of them start a search.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            if (mTimeStampFirst == 0 || System.currentTimeMillis() - mTimeStampFirst > 800) {
                mTimeStampFirst = System.currentTimeMillis();
                // An empty box shows a prompt and starts no search, but it still counts as the
                // accepted press for the 800 ms window.
                if (tv_search.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    //去搜索
                    startSearch(tv_search.getText().toString());
                    scroll_view.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);

                }
            }
        }
        // Returning false lets the EditText still handle the key.
        return false;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page of the same term and sets append mode for setSearchNetLists.
        mPage++;
        mIsRefresh = false;
        QRequest.getShopSearchData(Utils.getUToken(MobSDK.getContext()), mDoodTypeName, mPage + "", callback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts from page 1 and replaces the rows.
        mPage = 1;
        mIsRefresh = true;
        QRequest.getShopSearchData(Utils.getUToken(MobSDK.getContext()), mDoodTypeName, mPage + "", callback);
    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    /**
     * CartClass is shared, so this activity is set as its callback before initData to route the
     * success back to addCartSuccess.
     */
    private void addCart(View view, String goodId) {
        CartClass cartClass = CartClass.getInstance(ShopSearchActivity.this);
        cartClass.setCartCallBack(this);
        cartClass.initData(view, goodId);
    }

    /**
     * Moves a ball along a curve from the tapped view to the cart badge. Both points are window
     * coordinates, so they line up inside the decor view the ball is added to.
     */
    public void changeCartNum(View v) {
        //使用贝塞尔曲线,对view进行跟踪移动处理.
        if (nxHooldeView == null) {
            nxHooldeView = new NXHooldeView(ShopSearchActivity.this);
        }
        int[] viewStartPoint = new int[2];
        v.getLocationInWindow(viewStartPoint);
        Point startPoint = new Point(viewStartPoint[0], viewStartPoint[1]);
        nxHooldeView.setStartPosition(startPoint);
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        rootView.addView(nxHooldeView); /**把动画小球添加到动画执行的数图当中**/
        //获取购物车的坐标位置
        int coords[] = new int[2];
        mTvCartNum.getLocationInWindow(coords);
        Point endPosition = new Point(coords[0], coords[1]); /**终点的位置坐标**/
        nxHooldeView.setEndPosition(endPosition);
        nxHooldeView.startBeizerAnimation(mTvCartNum);
    }

    @Override
    public void addCartSuccess(View view) {
        // The animation runs at once, then the cart list is refetched to update the per-row
        // counts.
        changeCartNum(view);
        QRequest.getCartList(Utils.getUToken(MobSDK.getContext()), callback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge and the cart list each time the screen returns, so cart changes made
        // on other screens show up.
        CartClass.getInstance(MobSDK.getContext()).getCartNum(mTvCartNum);
        QRequest.getCartList(Utils.getUToken(MobSDK.getContext()), callback);
    }
}
