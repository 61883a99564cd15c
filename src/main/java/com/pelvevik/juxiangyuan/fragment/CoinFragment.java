/*
 * Shows one tab of a coin record list, where the tab index currentPoint sets each row's colour,
 * labels and amount sign, picks the detail screen opened on tap, and is sent as currentPoint + 1
 * to the list request. initView takes the tab back from the arguments and wires load-more only,
 * and initData builds the adapter, shows a loading dialog and asks for page 1. onRefresh and
 * onLoadMore set mRefresh and mPage before calling getData, and onSuccess uses mRefresh to either
 * replace the rows or append them. Every response path dismisses the dialog, finishes this
 * fragment's load-more, and finishes the parent's refresh when one was given.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.person.OrderDetailActivity;
import com.pelvevik.juxiangyuan.activity.shopping.PartnerOrderDetailActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.CoinBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class CoinFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener {

    private BaseAdapter<CoinBean> adapterMsg;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Page number sent with the list request; starts at 1, is set back to 1 by onRefresh() and
     * goes up by one on each load-more.
     */
    private int mPage = 1;
    /**
     * When true the next successful response replaces the rows, when false it appends them; it
     * starts true so the first load replaces the empty list.
     */
    private boolean mRefresh = true;
    /**
     * The parent's refresh layout, separate from this fragment's own smartRefreshLayout; both must
     * be finished after every response. A page that the system builds again has none.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Tab index; bind handles 0, 1 and 2. Any other value leaves the price colour unchanged, gets
     * the same name prefix and "+" sign as tabs 0 and 1, and gets the tab-2 date prefix.
     */
    private int currentPoint;

    public CoinFragment() {
    }

    /**
     * The tab is also written to the arguments bundle, so initView reads the same value back
     * whether this constructor ran or the system rebuilt the fragment.
     */
    @SuppressLint("ValidFragment")
    public CoinFragment(int currentPoint, SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        this.currentPoint = currentPoint;
        Bundle arguments = new Bundle();
        arguments.putInt("currentPoint", currentPoint);
        setArguments(arguments);
    }

    @Override
    protected void initView() {
        // A page that the system builds again takes its tab back from its arguments.
        if (getArguments() != null) {
            currentPoint = getArguments().getInt("currentPoint");
        }
        // Pull-to-refresh is turned off on this layout, so only load-more starts here; a reload
        // from page 1 comes through the public onRefresh().
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        initViewRcy2();
        // The dialog shown here is dismissed in onSuccess, onFailure and onNetError alike.
        showLoadingDialog("");
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coin_main;
    }

    public void initViewRcy2() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView2.setLayoutManager(manager);

        // The adapter starts with no data; rows arrive only through onSuccess.
        adapterMsg = new BaseAdapter<CoinBean>(R.layout.rcy_coin_item, null, recyclerView2, true) {
            @Override
            public void bind(ViewHolder holder, CoinBean item) {
                switch (currentPoint) {
                    case 0:
                        holder.setTextColor(R.id.tv_price, getResources().getColor(R.color.color_29));
                        break;
                    case 1:
                        holder.setTextColor(R.id.tv_price, getResources().getColor(R.color.home_red_text));
                        break;
                    case 2:
                        holder.setTextColor(R.id.tv_price, getResources().getColor(R.color.color_299d01));
                        break;
                }

                // Tab 2 uses its own name prefix and a minus sign. For example, coin "5" shows as
                // "¥-5" on tab 2 and as "¥+5" on tabs 0 and 1.
                holder.setText(R.id.tv_name, (currentPoint == 2 ? "学院支付:" : "采购产品:") + item.orderName);
                holder.setText(R.id.tv_date, (currentPoint == 0 ? "支付时间:" : (currentPoint == 1 ? "到账时间:" : "消费时间:")) + item.createTime);
                holder.setText(R.id.tv_price, "¥" + (currentPoint == 2 ? "-" : "+") + item.coin);
            }
        };
        adapterMsg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data, so the item matches what is on
                // screen after pages have been appended.
                CoinBean data = (CoinBean) adapter.getData().get(position);
                // Tabs other than 2 open the partner order detail with the order id; tab 2 passes
                // the id in a bundle under the key "orderId".
                if (currentPoint != 2) {
                    PartnerOrderDetailActivity.starPartnerOrderDetailActivity(getContext(), data.orderId);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", data.orderId);
                    OrderDetailActivity.start(getBaseActivity(), bundle);
                }
            }
        });
        List<CoinBean> list = new ArrayList<>();
    }

    public void getData() {
        // The request uses one-based tab numbers: tab 0 sends "1" and tab 2 sends "3".
        int index = (currentPoint + 1);
        QRequest.coinList(index + "", Utils.getUToken(getContext()), mPage, callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        dismissLoadingDialg();
        // This is null when the fragment was built without the parent's layout, so only this
        // fragment's own load-more is finished.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
        }
        smartRefreshLayout.finishLoadMore(500);
        if (requestCode == 1686) {
            try {
                JSONObject obj = new JSONObject(response);
                // If the response has no "list" key, opt returns null and toString throws; the
                // catch below only prints the trace, and the adapter keeps its rows.
                String list = obj.opt("list").toString();
                List<CoinBean> beans = getGson().fromJson(list, new TypeToken<List<CoinBean>>() {
                }.getType());
                // After onLoadMore, mRefresh is false, so page 2 rows are added below page 1;
                // after onRefresh, page 1 replaces everything.
                if (mRefresh){
                    adapterMsg.setNewData(beans);
                } else {
                    adapterMsg.addData(beans);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(String code, String error, int requestCode) throws JSONException {
        dismissLoadingDialg();
        // The toast shows the code argument, not the error text.
        T.showShort(getContext(), code);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(200);
        }
        smartRefreshLayout.finishLoadMore(200);
    }

    @Override
    public void onNetError(int error) {
        dismissLoadingDialg();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(200);
        }
        smartRefreshLayout.finishLoadMore(200);
    }

    /**
     * Reloads from the first page; it resets mRefresh so the answer replaces the current rows.
     */
    public void onRefresh() {
        mRefresh = true;
        mPage = 1;
        getData();
    }

    public void onLoadMore() {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    /**
     * Called by this fragment's own layout. The next page is requested and its rows are appended.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mRefresh = false;
        mPage++;
        getData();
    }
}
