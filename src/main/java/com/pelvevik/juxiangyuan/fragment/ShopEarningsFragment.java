/*
 * Shows one tab of shop earnings, chosen by index, as a paged list with pull-to-refresh and
 * load-more. initData sends the first request, and onSuccess parses the response's "list" field
 * with Gson and passes it to setAdapterData. setAdapterData gives any order without goods lines a
 * single synthetic line, then either replaces or extends mAllList. mPage and mRefresh are shared
 * between the listener callbacks and the response handlers: a refresh resets to page 1 and
 * replaces the rows, a load-more advances the page and appends, and a failed load-more rolls the
 * page back. Tapping an item's detail view opens ShopEarningsDetailActivity with that order's
 * fields.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
import com.pelvevik.juxiangyuan.activity.shopping.ShopEarningsDetailActivity;
import com.pelvevik.juxiangyuan.adapter.ShopEarningsListAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.base.ShopEarningBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class ShopEarningsFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycleView;
    @BindView(R.id.empty)
    EmptyView mEmpty;

    private ShopEarningsListAdapter mAdapter;
    /**
     * Page number sent with each request; it starts at 1 and onRefresh sets it back to 1.
     */
    private int mPage = 1;
    /**
     * True when the next response should replace mAllList rather than extend it; the first load
     * counts as a refresh.
     */
    private boolean mRefresh = true;

    /**
     * Every row loaded so far; item clicks read from it by adapter position.
     */
    private List<ShopEarningBean> mAllList = new ArrayList<>();
    private int index;

    /**
     * With this constructor index stays 0 unless the arguments bundle supplies one in initView.
     */
    public ShopEarningsFragment() {
    }

    /**
     * The index goes into the arguments bundle as well as the field, so initView can read it
     * again.
     */
    @SuppressLint("ValidFragment")
    public ShopEarningsFragment(int index) {
        this.index = index;
        Bundle arguments = new Bundle();
        arguments.putInt("index", index);
        setArguments(arguments);
    }


    @Override
    protected void initView() {
        // A page that the system builds again takes its tab back from its arguments.
        if (getArguments() != null) {
            index = getArguments().getInt("index");
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Only tab 1 shows a loading dialog, and each response handler dismisses it under the same
        // condition.
        if (index == 1) {
            showLoadingDialog("");
        }
        getNetData();
    }

    private void getNetData() {
        // Tab and page are sent as strings; for example, index 2 and page 3 send "2" and "3".
        QRequest.managerIncomeList(Utils.getUToken(getContext()), index + "", mPage + "", callback);
    }


    private void setAdapterData(List<ShopEarningBean> mList) {
        try {
            // A null list shows the empty view and leaves mAllList and the adapter untouched.
            if (mList == null) {
                mEmpty.setVisibility(View.VISIBLE);
                return;
            }
            // Clearing waits until a response arrives, so a refresh keeps the old rows on screen
            // until then.
            if (mRefresh) {
                mAllList.clear();
            }

            for (int i = 0; i < mList.size(); i++) {
                ShopEarningBean earningBean = mList.get(i);
                //防止带货商城商品为空,统一处理
                if (earningBean.orderShopgoodsList == null || earningBean.orderShopgoodsList.size() == 0) {
                    List<ShopEarningBean.OrderShopgoodsListBean> list = new ArrayList<>();
                    ShopEarningBean.OrderShopgoodsListBean orderShopgoodsListBean = new ShopEarningBean.OrderShopgoodsListBean();
                    orderShopgoodsListBean.goodsNum = 1;
                    orderShopgoodsListBean.isDiscount = 1;
                    orderShopgoodsListBean.goodsPrice = earningBean.payGoodsYuanPrice;
                    orderShopgoodsListBean.goodsSpecialPrice = earningBean.payGoodsXianPrice;
                    orderShopgoodsListBean.square = earningBean.payGoodsImg;
                    // The label is chosen by orderType; any other type leaves goodsName and
                    // goodsSpecs unset.
                    if (earningBean.orderType == 103) {
                        orderShopgoodsListBean.goodsName = "线下培训课程";
                        orderShopgoodsListBean.goodsSpecs = "购买线下培训 " + earningBean.payGoodsName;
                    } else if (earningBean.orderType == 102) {
                        orderShopgoodsListBean.goodsName = "直播课程";
                        orderShopgoodsListBean.goodsSpecs = "购买直播课程 " + earningBean.payGoodsName;
                    } else if (earningBean.orderType == 12) {
                        orderShopgoodsListBean.goodsName = "精品课程";
                        orderShopgoodsListBean.goodsSpecs = "购买精品课程 " + earningBean.payGoodsName;
                    } else if (earningBean.orderType == 11 || earningBean.orderType == 19) {
                        orderShopgoodsListBean.goodsName = "VIP会员";
                        orderShopgoodsListBean.goodsSpecs = "购买 " + earningBean.payGoodsName;
                    } else if (earningBean.orderType == 10) {
                        orderShopgoodsListBean.goodsName = "传承大使";
                        orderShopgoodsListBean.goodsSpecs = "购买 " + earningBean.payGoodsName;
                    }
                    list.add(orderShopgoodsListBean);
                    earningBean.orderShopgoodsList = list;
                }
            }

            mAllList.addAll(mList);
            // The adapter and its click listener are created once, on the first non-null list;
            // later lists only notify it.
            if (mAdapter == null) {
                mAdapter = new ShopEarningsListAdapter(R.layout.item_shopearnings_layout, mAllList);
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        int viewId = view.getId();
                        // The position indexes mAllList, the same list the adapter was given.
                        ShopEarningBean earningBean = mAllList.get(position);
                        if (viewId == R.id.tv_detail) {
                            Intent intent = new Intent(getContext(), ShopEarningsDetailActivity.class);

                            int type = 0;
                            // Type 105 sends type 1 and no image or description; every other type
                            // sends type 0 plus the image and the first goods line's specs.
                            if (earningBean.orderType == 105) {
                                type = 1;
                            } else {
                                intent.putExtra("imgUrl", earningBean.payGoodsImg);
                                intent.putExtra("DES", earningBean.orderShopgoodsList.get(0).goodsSpecs);
                            }
                            intent.putExtra("id", earningBean.orderId);
                            intent.putExtra("index", index);
                            intent.putExtra("earning", earningBean.incomePrice);
                            intent.putExtra("nickName", earningBean.nickName);
                            intent.putExtra("phone", earningBean.userPhone);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }
                    }
                });

                mRecycleView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            // The empty view depends on the total, so an empty later page keeps the rows already
            // shown.
            if (mAllList.size() > 0) {
                mEmpty.setVisibility(View.GONE);
            } else {
                mEmpty.setVisibility(View.VISIBLE);
                mEmpty.setEmptyData(R.mipmap.zanwujiangxuejin, "您还没有收益哦~");
            }

        } catch (Exception e) {
            // Any exception here is only printed, which leaves the list as far as it had got.
            e.printStackTrace();
        }

    }


    @Override
    protected int getLayoutId() {
        // Reuses the fragment_addressbook layout, which must contain refresh_layout, recyclerView
        // and empty for the bindings.
        return R.layout.fragment_addressbook;
    }


    @Override
    public void onSuccess(String str, int code) {
        try {
            if (index == 1) {
                dismissLoadingDialg();
            }

            // Both indicators are finished whatever the code, so a response with another code
            // still stops the spinners; onFailure and onNetError finish them too.
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
            // Only code 1670 is parsed; any other code leaves the list as it was.
            if (code == 1670) {
                JSONObject jsonObject = new JSONObject(str);
                // optString does not throw when "list" is absent.
                String list = jsonObject.optString("list").toString();
                List<ShopEarningBean> mList = getGson().fromJson(list, new TypeToken<List<ShopEarningBean>>() {
                }.getType());
                setAdapterData(mList);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg, String errData, int code) throws JSONException {
        // For example, a load-more of page 3 that fails with code 1670 sets mPage back to 2;
        // refreshes, page 1 and other codes leave it unchanged.
        if (code == 1670 && !mRefresh && mPage > 1) mPage--;
        if (index == 1) {
            dismissLoadingDialg();
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        // The failure message is shown as a short toast.
        T.showShort(getContext(), msg);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request and is rolled back if it fails, so a failed
        // load-more asks for that page again on the next try.
        mPage++;
        mRefresh = false;
        getNetData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 1 with mRefresh true makes the next response replace every row.
        mPage = 1;
        mRefresh = true;
        getNetData();
    }

    @Override
    public void onNetError(int code) {
        // Same page rollback as onFailure, but without a message to the user.
        if (code == 1670 && !mRefresh && mPage > 1) mPage--;
        if (index == 1) {
            dismissLoadingDialg();
        }
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Uses dark status-bar text for this page.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }
}
