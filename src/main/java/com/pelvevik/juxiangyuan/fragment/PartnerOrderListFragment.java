/*
 * Lists partner orders of one type with pull-to-refresh and paged load-more, and draws each order
 * as a card with its own nested goods list. The type string is fixed at construction (default "0")
 * and sent with every request. mPage is the page cursor, and mRefresh decides whether the next
 * response replaces or extends mAllLists. initData builds the outer RecyclerView and adapter and
 * fires the first request; every request goes through getNetData into the shared callback, whose
 * onSuccess parses tag 1675 and hands the rows to setOrderAdapter. Failures after a load-more step
 * mPage back.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.shopping.PartnerOrderDetailActivity;
import com.pelvevik.juxiangyuan.activity.shopping.PartnerOrderListActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ShopOrderListAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.PartnerOrderListBean;
import com.pelvevik.juxiangyuan.decoration.MyLinearItemDecoration;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class PartnerOrderListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mReFreshLayout;
    @BindView(R.id.re_order)
    AutoLoadRecyclerView mRvOrder;

    private BaseAdapter<PartnerOrderListBean> mAdapter;
    private ShopOrderListAdapter mOrderListAdapter;
    private String mOrderId;
    private int mPage = 1;
    private String mType = "0";
    /**
     * True when the next successful page should replace the list (first load, refresh or
     * getNetData with "-1"); false after a load-more, so that page is appended.
     */
    private boolean mRefresh = true;
    /**
     * The one list backing the outer adapter; it is cleared and refilled in place, never
     * reassigned.
     */
    private List<PartnerOrderListBean> mAllLists = new ArrayList<>();

    public PartnerOrderListFragment() {
    }

    @SuppressLint("ValidFragment")
    public PartnerOrderListFragment(String type) {
        mType = type;
    }

    @Override
    protected void initView() {
        // Only type "0" shows a loading dialog, and onSuccess dismisses it only for that type.
        if (mType.equals("0")) {
            showLoadingDialog("");
        }
        mReFreshLayout.setOnRefreshLoadMoreListener(this);
    }


    @Override
    protected void initData() {
        // Dividers with a span of 40 in title_background colour go between order cards, with none
        // after the last card.
        MyLinearItemDecoration itemDecoration = new MyLinearItemDecoration.Builder(getContext())
                .setSpan(40)
                .setColorResource(R.color.title_background)
                .setShowLastLine(false)
                .build();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvOrder.setLayoutManager(manager);
        mRvOrder.addItemDecoration(itemDecoration);
        // mAllLists is handed over once; setOrderAdapter later changes that same list and calls
        // notifyDataSetChanged.
        mAdapter = new BaseAdapter<PartnerOrderListBean>(R.layout.rcy_partner_item, mAllLists, mRvOrder, true) {
            @Override
            public void bind(ViewHolder holder, final PartnerOrderListBean item) {
                RecyclerView rcy = (RecyclerView) holder.getView(R.id.rcy);
                // Final so the click listener below can reach this order's full goods list.
                final List<PartnerOrderListBean.PartnerShopGoodsListBean> orderShopgoodsList = item.orderShopgoodsList;
                MyLinearItemDecoration itemDecoration = new MyLinearItemDecoration.Builder(getContext())
                        .setSpan(30)
                        .setColorResource(R.color.white)
                        .setShowLastLine(false)
                        .build();
                // A new layout manager and inner adapter are made on every bind, so a reused
                // holder shows only the current order's goods.
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                rcy.setLayoutManager(manager);
                // The decoration is added only once per inner RecyclerView, so a recycled
                // holder keeps the same spacing.
                if (rcy.getItemDecorationCount() == 0) {
                    rcy.addItemDecoration(itemDecoration);
                }
                final BaseAdapter mAdapter2 = new BaseAdapter<PartnerOrderListBean.PartnerShopGoodsListBean>(R.layout.rcy_partner_item2, null, rcy, false) {
                    @Override
                    public void bind(ViewHolder holder, PartnerOrderListBean.PartnerShopGoodsListBean item) {
                        GlideLoader.setImage2(mContext, item.square, (ImageView) holder.getView(R.id.imgShow));
                        holder.setText(R.id.title, item.goodsName)
                                .setText(R.id.price, "¥" + item.goodsPrice)
                                .setText(R.id.num, "X " + item.goodsNum);
                    }
                };
                // Orders with 3 or more goods start collapsed to the first 2; for example, 5 goods
                // show 2 until "more" is tapped.
                if (orderShopgoodsList.size() >= 3) {
                    mAdapter2.setNewData(orderShopgoodsList.subList(0, 2));
                } else {
                    mAdapter2.setNewData(orderShopgoodsList);
                }

                SuperTextView status = (SuperTextView) holder.getView(R.id.status);
                // Badge colour: orderConfirm "4" gets color_44b8 and every other value gets
                // home_text_more.
                if (item.orderConfirm.equals("4")) {
                    status.setSolid(getResources().getColor(R.color.color_44b8));
                } else {
                    status.setSolid(getResources().getColor(R.color.home_text_more));
                }
                // prompt gets the same text for state 0 and for confirm values 1, 2 and 4 on any
                // other state; every other non-zero case stays empty.
                String prompt = item.orderState == 0 ? "付款订单" : "";
                if (item.orderState != 0) {
                    switch (item.orderConfirm) {
                        case "1":
                            prompt = "付款订单";
                            break;
                        case "2":
                            prompt = "付款订单";
                            break;
                        case "4":
                            prompt = "付款订单";
                            break;
                    }
                }
                // The status text gives orderConfirm 1, 2 and 3 their own labels and any other
                // value the completed label; income shows the arrived label only for "4".
                holder.setText(R.id.status, item.orderConfirm.equals("1") ? "待发货" : item.orderConfirm.equals("2") ? "已发货" : item.orderConfirm.equals("3") ? "已签收" : "已完成")
                        .setText(R.id.prompt, prompt)
                        .setText(R.id.paymentNum, "订单编号: " + item.orderId)
                        .setText(R.id.paymentDate, "下单时间: " + item.createTime)
                        .setText(R.id.income, item.orderConfirm.equals("4") ? "已到账" : "即将到账")
                        .setText(R.id.tv_num, item.goodsAllNum)
                        .setText(R.id.tv_money, "¥" + item.orderPrice)
                        .setText(R.id.tv_money2, "¥" + item.incomePrice)
                        .setOnClickListener(R.id.more, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Toggles between all goods and the first 2. With 5 goods, a tap
                                // on the collapsed card shows all 5 and relabels the button, and
                                // the next tap returns to 2; orders with 2 or fewer goods never
                                // change.
                                if (mAdapter2.getData().size() <= 2 && orderShopgoodsList.size() > 2) {
                                    mAdapter2.setNewData(orderShopgoodsList);
                                    ((TextView) holder.getView(R.id.more)).setText("收起");
                                } else {
                                    if (orderShopgoodsList.size() > 2) {
                                        mAdapter2.setNewData(orderShopgoodsList.subList(0, 2));
                                        ((TextView) holder.getView(R.id.more)).setText("查看更多");
                                    }
                                }
                            }
                        })
                        .setOnClickListener(R.id.detail, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the detail screen with this order's id and income amount.
                                PartnerOrderDetailActivity.starPartnerOrderDetailActivity(getContext(), item.orderId, item.incomePrice);
                            }
                        });
                // The toggle shows only when there are more than 2 goods, matching the collapse
                // rule above.
                holder.getView(R.id.more).setVisibility(item.orderShopgoodsList.size() > 2 ? View.VISIBLE : View.GONE);
            }
        };
        // First request, for the fragment's type and page 1, with mRefresh still true so the
        // response fills an empty list.
        getNetData(mType, mPage);
    }

    public void getNetData(String type, int page) {
        // A type of "-1" forces a replacing reload of this fragment's own type at the given page;
        // any other value is sent as the type unchanged.
        if (type.equals("-1")) {
            mRefresh = true;
            type = mType;
        }
        QRequest.getPartnerOrderList(Utils.getUToken(getContext()), type, page + "", callback);
    }


    private void setOrderAdapter(List<PartnerOrderListBean> list) {
        // On refresh the old rows are dropped before the new page is added; on load-more the page
        // is appended, so 10 rows plus a 10-row page gives 20.
        if (mRefresh) {
            mAllLists.clear();
        }
        mAllLists.addAll(list);
        // For type "1" the host context must be a PartnerOrderListActivity, which receives the
        // total row count.
        if (mType.equals("1")) {
            ((PartnerOrderListActivity) getContext()).showNotice(mAllLists.size());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(String result, int tag) {
        if (mType.equals("0")) {
            dismissLoadingDialg();
        }
        // Both indicators close after 500 ms whatever the tag.
        mReFreshLayout.finishRefresh(500);
        mReFreshLayout.finishLoadMore(500);
        switch (tag) {
            case 1675:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // If "list" is missing, opt returns null and toString throws; the catch below
                    // prints the error and leaves mAllLists unchanged.
                    String strJson = jsonObject.opt("list").toString();
                    List<PartnerOrderListBean> list = getGson().fromJson(strJson, new TypeToken<List<PartnerOrderListBean>>() {
                    }.getType());
                    setOrderAdapter(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int tag) throws JSONException {
        // Here the loading dialog is dismissed for any type, not only "0" as in onSuccess.
        dismissLoadingDialg();
        T.showShort(getContext(), msg);
        // Only a failed load-more steps back, because refresh and first loads set mRefresh and
        // keep mPage at 1. A failure on page 4 leaves mPage at 3.
        if (!mRefresh && mPage > 1) {
            mPage--;
        }
        mReFreshLayout.finishRefresh(200);
        mReFreshLayout.finishLoadMore(200);
    }

    @Override
    public void onNetError(int tag) {
        dismissLoadingDialg();
        // Same step-back as onFailure, without showing a message.
        if (!mRefresh && mPage > 1) {
            mPage--;
        }
        mReFreshLayout.finishRefresh(200);
        mReFreshLayout.finishLoadMore(200);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partnet_orderlist;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Like the refresh path, the page is advanced before the request. It is stepped back if
        // the request fails.
        mPage++;
        mRefresh = false;
        getNetData(mType, mPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh restarts at page 1 and marks the next response as a replacement.
        mPage = 1;
        mRefresh = true;
        getNetData(mType, mPage);
    }
}
