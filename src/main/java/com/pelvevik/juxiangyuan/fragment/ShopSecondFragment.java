/*
 * Lists one shop category's goods page by page inside the search host and keeps each row's in-cart
 * count current. initData and the host's onRefresh and onLoadMore ask for page mPage, and a
 * successful page is merged into mAllLists. The cart is then requested, and its reply is stored on
 * the application object and turned into per-row counts. Resume and a matching bus event fetch the
 * cart again. The refresh layout belongs to the host; this page only ends its spinners.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.shopping.ShopDetailActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopOtherSearchActivity;
import com.pelvevik.juxiangyuan.adapter.HotAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.CartListBean;
import com.pelvevik.juxiangyuan.bean.ShoppListBean;
import com.pelvevik.juxiangyuan.bean.event.PlayInfoEvent;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Lint is silenced because of the argument-taking constructor; a page rebuilt by the system comes
 * through the empty constructor and reads the saved arguments in initView.
 */
@SuppressLint("ValidFragment")
public class ShopSecondFragment extends BaseFragment {

    /**
     * Cart entries from the last non-empty cart text; left as they were when the stored text is
     * empty.
     */
    private List<CartListBean> mCartGoodsList = new ArrayList<>();
    /**
     * One-based page to request, sent as a decimal string.
     */
    private int mPage = 1;
    /**
     * Chooses between replacing the rows (true) and appending the next page to them (false).
     */
    private boolean mIsRefresh = true;
    /**
     * Shared with the adapter and the click handler, and changed only in place.
     */
    private List<ShoppListBean.ListBean> mAllLists = new ArrayList<>();
    private HotAdapter mSecondAdapter;
    @BindView(R.id.rv_second)
    AutoLoadRecyclerView mRvSecond;
    @BindView(R.id.empty)
    EmptyView mEmpty;

    private String mRtype;
    private String mItemId;
    /**
     * Given by the constructor or found on the host activity, never bound from this layout.
     */
    SmartRefreshLayout mRefreshLayout;

    /**
     * The type and item are also kept in the arguments for a page that the system builds again.
     * The host owns the refresh layout.
     */
    public ShopSecondFragment(String mRtype, String mItemId, SmartRefreshLayout mRefreshLayout) {
        this.mRtype = mRtype;
        this.mItemId = mItemId;
        this.mRefreshLayout = mRefreshLayout;
        Bundle arguments = new Bundle();
        arguments.putString("rType", mRtype);
        arguments.putString("itemId", mItemId);
        setArguments(arguments);
    }

    public ShopSecondFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_second;
    }

    @Override
    protected void initView() {
        // A page that the system builds again takes its type and item back from its arguments, and
        // the host refresh layout from the activity.
        if (mRefreshLayout == null) {
            mRtype = getArguments().getString("rType");
            mItemId = getArguments().getString("itemId");
            // The search host is expected to hold its refresh layout under this id.
            mRefreshLayout = getActivity().findViewById(R.id.refresh);
        }
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        getNextData();
    }

    private void getNextData() {
        // mPage is sent as text, so page 2 goes out as "2"; the reply reaches onSuccess tagged
        // 1643.
        QRequest.getShopByTypeListData(Utils.getUToken(getContext()), mItemId, "", mRtype, mPage + "", callback);
    }

    private void setSearchNetLists(List<ShoppListBean.ListBean> lists) {
        // A refresh drops the old rows; a load more appends, so 20 rows plus 10 new ones gives 30.
        if (mIsRefresh) mAllLists.clear();
        mAllLists.addAll(lists);
        // Built only on the first result; afterwards the same list is handed back to it.
        if (mSecondAdapter == null) {
            mRvSecond.setLayoutManager(new LinearLayoutManager(getContext()));
            mSecondAdapter = new HotAdapter(R.layout.item_hot_hot, mAllLists);
            mSecondAdapter.openLoadAnimation();
            mSecondAdapter.setFromType(1);
            mSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The clicked row is found by its adapter position in the shared list.
                    String saleType = mAllLists.get(position).isSellOut;
                    // The add button on a sold-out good (isSellOut "0") only gets a toast;
                    // otherwise the host, which must be a ShopOtherSearchActivity, changes the
                    // cart for that id. Other child clicks open the detail page with the id under
                    // "good_id".
                    if (view.getId() == R.id.iv_add) {
                        if (saleType.equals("0")) {
                            T.showShort(getContext(), "该商品已售罄");
                        } else {
                            ((ShopOtherSearchActivity) getActivity()).setCartNum(view, mAllLists.get(position).id);
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("good_id", mAllLists.get(position).id);
                        ShopDetailActivity.startShopDetailActivity(getContext(), bundle);
                    }
                }
            });
            mRvSecond.setAdapter(mSecondAdapter);
        } else {
            mSecondAdapter.setNewData(mAllLists);
        }
        // Visibility follows the merged list, not just the latest page.
        if (mAllLists.size() > 0) {
            mEmpty.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(final String result, int what) {
        try {
            // Both spinners end 500 ms later on any success, before the reply is read.
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore(500);
                mRefreshLayout.finishRefresh(500);
            }
            switch (what) {
                case 1643:        //商店数据
                    // A reply without a list shows the empty view and keeps earlier rows; the cart
                    // is requested in both cases so counts stay current.
                    ShoppListBean bean = getGson().fromJson(result, ShoppListBean.class);
                    List<ShoppListBean.ListBean> lists = bean.list;
                    if (lists != null) {
                        setSearchNetLists(lists);
                    } else {
                        mEmpty.setVisibility(View.VISIBLE);
                    }
                    //获取当前购物车信息
                    QRequest.getCartList(Utils.getUToken(getContext()), callback);
                    break;
                case 1650://获取购物车列表信息
                    // Stored as raw text first, then parsed by refreshGoodsShowNum.
                    YiApplication.app.setCartInfo(result);
                    refreshGoodsShowNum();
                    break;
            }
        } catch (Exception e) {
            // Errors while handling a reply end here and leave the rows unchanged.
            dismissLoadingDialg();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message, String resultString, int what) throws JSONException {
        // The message is shown and both spinners end 500 ms later.
        showError(message);
        mRefreshLayout.finishLoadMore(500);
        mRefreshLayout.finishRefresh(500);
    }

    @Override
    public void onNetError(int what) {
        mRefreshLayout.finishLoadMore(500);
        mRefreshLayout.finishRefresh(500);
    }


    public void onLoadMore() {
        // Advances to the next page and marks its reply for appending.
        mPage++;
        mIsRefresh = false;
        getNextData();
    }

    public void onRefresh() {
        // Starts again from page 1 so the reply replaces the rows.
        mPage = 1;
        mIsRefresh = true;
        getNextData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are refreshed from the cart each time the page returns to the foreground.
        QRequest.getCartList(Utils.getUToken(getContext()), callback);
    }

    /**
     * 获取购物车中的商品集合
     */
    private void getCartGoodsList() {
        // Reads the cart text last stored on the application object.
        String cartCount = YiApplication.app.getCartInfo();
        if (!TextUtils.isEmpty(cartCount)) {
            mCartGoodsList = getGson().fromJson(cartCount, new TypeToken<List<CartListBean>>() {
            }.getType());
        }
        Log.e("mCartGoodsList", mCartGoodsList.toString());
    }

    /**
     * 刷新列表中商品在购物车中的数量
     */
    private void refreshGoodsShowNum() {
        getCartGoodsList();
        // No rows means nothing to update; with rows the adapter already exists, since rows come
        // only after it is built.
        if (mAllLists != null && mAllLists.size() > 0) {
            for (int i = 0; i < mAllLists.size(); i++) {
                // Each row gets its cart count as text, or an empty string when the good is
                // absent.
                mAllLists.get(i).goodsInCartNum = getGoodsInCartNum(mAllLists.get(i).id);
            }
            mSecondAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取商品在购物车中的数量，如果没有，则为空字符串
     */
    private String getGoodsInCartNum(String goodsId) {
        String goodsNum = "";
        // The loop keeps going after a match, so the last matching entry wins: counts "1" then "3"
        // for the same good give "3".
        for (int i = 0; i < mCartGoodsList.size(); i++) {
            if (goodsId.equals(mCartGoodsList.get(i).goodsId)) {
                goodsNum = mCartGoodsList.get(i).goodsNum;
            }
        }
        return goodsNum;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayInfoEvent event) {
        if (event == null) return;
        // Only an event whose playId is exactly this text fetches the cart.
        if ("获取购物车信息".equals(event.playId)) {
            QRequest.getCartList(Utils.getUToken(getContext()), callback);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus after the base teardown.
        EventBus.getDefault().unregister(this);
    }
}
