/*
 * Shows one shop category as a paged list of goods and keeps each row's in-cart count in step with
 * the cart. Loading starts in initData and on the host's refresh or load-more calls, which send a
 * shop-list request for mPage. Its success handler merges the page into mAllLists and then asks
 * for the cart. The cart reply is stored as text on the application object, and each good's count
 * is written onto its row. The cart is also fetched again on resume and on a matching bus event,
 * and this page only ends the host's spinners.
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
import com.pelvevik.juxiangyuan.activity.shopping.ShopOtherActivity;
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
 * Lint is silenced because the page takes constructor arguments; the system rebuilds it through
 * the empty constructor, so initView falls back to the saved arguments.
 */
@SuppressLint("ValidFragment")
public class ShopOtherFragment extends BaseFragment {

    /**
     * Parsed cart entries; replaced as a whole each time the stored cart text is non-empty, and
     * kept from the last parse otherwise.
     */
    private List<CartListBean> mCartGoodsList = new ArrayList<>();
    /**
     * One-based number of the page last requested, sent to the server as text.
     */
    private int mPage = 1;
    /**
     * True when the next shop-list result should replace the rows, false when it should be
     * appended to them.
     */
    private boolean mIsRefresh = true;
    /**
     * The one list the adapter shows; it is cleared and filled in place, so the adapter and the
     * click handler always read the same rows.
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
     * Not bound from this page's layout; set by the constructor or looked up on the host activity.
     */
    SmartRefreshLayout mRefreshLayout;

    /**
     * The refresh layout belongs to the host; this fragment only ends its refresh and load-more
     * spinners. The type and item are also kept in the arguments for a page that the system builds
     * again.
     */
    public ShopOtherFragment(String mRtype, String mItemId, SmartRefreshLayout mRefreshLayout) {
        this.mRtype = mRtype;
        this.mItemId = mItemId;
        this.mRefreshLayout = mRefreshLayout;
        Bundle arguments = new Bundle();
        arguments.putString("rType", mRtype);
        arguments.putString("itemId", mItemId);
        setArguments(arguments);
    }

    public ShopOtherFragment() {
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
            // The host activity is expected to hold its refresh layout under this id.
            mRefreshLayout = getActivity().findViewById(R.id.refresh_layout);
        }
        // Registered here and unregistered in onDestroy, so the cart event is only heard while the
        // page exists.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        getNextData();
    }

    private void getNextData() {
        // The type and item go with every page; for page 3 the page argument is the string "3".
        // The reply comes back to onSuccess tagged 1643.
        QRequest.getShopByTypeListData(Utils.getUToken(getContext()), mItemId, "", mRtype, mPage + "", callback);
    }

    private void setSearchNetLists(List<ShoppListBean.ListBean> lists) {
        // On refresh the old rows go first; on load more they stay, so 20 rows plus a page of 10
        // gives 30.
        if (mIsRefresh) mAllLists.clear();
        mAllLists.addAll(lists);
        // The adapter is built once, on the first result; later results only hand it the same list
        // again.
        if (mSecondAdapter == null) {
            mRvSecond.setLayoutManager(new LinearLayoutManager(getContext()));
            mSecondAdapter = new HotAdapter(R.layout.item_hot_hot, mAllLists);
            mSecondAdapter.openLoadAnimation();
            mSecondAdapter.setFromType(1);
            mSecondAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Row data is looked up by adapter position in the shared list.
                    String saleType = mAllLists.get(position).isSellOut;
                    // The add button on a sold-out good (isSellOut "0") only shows a toast;
                    // otherwise the host, which must be a ShopOtherActivity, changes the cart for
                    // that good's id. Any other child click opens the detail page with the id
                    // under "good_id".
                    if (view.getId() == R.id.iv_add) {
                        if (saleType.equals("0")) {
                            T.showShort(getContext(), "该商品已售罄");
                        } else {
                            ((ShopOtherActivity) getActivity()).setCartNum(view, mAllLists.get(position).id);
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
        // The empty view follows the merged list, so an empty page after a load more still leaves
        // earlier rows showing.
        if (mAllLists.size() > 0) {
            mEmpty.setVisibility(View.GONE);
        } else {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(final String result, int what) {
        try {
            // Both spinners are ended after a 500 ms delay on every success, before the reply is
            // handled.
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore(500);
                mRefreshLayout.finishRefresh(500);
            }
            switch (what) {
                case 1643:        //商店数据
                    // A reply without a list shows the empty view but keeps earlier rows; in both
                    // cases the cart is then requested so the rows get their counts.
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
                    // The cart reply is kept on the application object as raw text before it is
                    // turned into counts.
                    YiApplication.app.setCartInfo(result);
                    refreshGoodsShowNum();
                    break;
            }
        } catch (Exception e) {
            // Any error while handling a reply lands here, and the rows keep their last state.
            dismissLoadingDialg();
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message, String resultString, int what) throws JSONException {
        // Only a failed load more undoes the page step: after a load more to page 2, a failure
        // sets it back to 1 so the next load more asks for 2 again. A refresh or a failed cart
        // request leaves it as it is.
        if (what == 1643 && !mIsRefresh && mPage > 1) mPage--;
        showError(message);
        mRefreshLayout.finishLoadMore(500);
        mRefreshLayout.finishRefresh(500);
    }

    @Override
    public void onNetError(int what) {
        // Same rollback as for a failure reported by the server.
        if (what == 1643 && !mIsRefresh && mPage > 1) mPage--;
        mRefreshLayout.finishLoadMore(500);
        mRefreshLayout.finishRefresh(500);
    }


    public void onLoadMore() {
        // The page is advanced before the request and is rolled back if the request fails.
        mPage++;
        mIsRefresh = false;
        getNextData();
    }

    public void onRefresh() {
        // A refresh restarts from page 1 and makes the reply replace the rows.
        mPage = 1;
        mIsRefresh = true;
        getNextData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is fetched on every resume, so the shown counts are updated when the page comes
        // back.
        QRequest.getCartList(Utils.getUToken(getContext()), callback);
    }

    /**
     * 获取购物车中的商品集合
     */
    private void getCartGoodsList() {
        // The cart text lives on the application object and was stored by the last cart reply
        // handled.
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
        // With no rows nothing is updated; with rows the adapter already exists, since rows are
        // only added after it is built.
        if (mAllLists != null && mAllLists.size() > 0) {
            for (int i = 0; i < mAllLists.size(); i++) {
                // Each row gets its count as text, or an empty string when the good is not in the
                // cart.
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
        // The loop does not stop at a match, so if a good appears twice with counts "1" and "3",
        // "3" is returned.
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
        // Only an event whose playId equals this exact text fetches the cart; other events are
        // ignored.
        if ("获取购物车信息".equals(event.playId)) {
            QRequest.getCartList(Utils.getUToken(getContext()), callback);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }
}
