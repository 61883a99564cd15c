/*
 * Lists daily order counts and totals for one area and user, one page at a time. The month comes
 * from a shared date label: its text is read and converted by getSendDate before every request.
 * initView restores state and sets this fragment's own refresh layout to load-more only. initData
 * builds the list and asks for page 1. onSuccess replaces or appends rows depending on whether the
 * last request was a refresh. Every callback finishes both the local layout and the host's refresh
 * layout.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.PerformanceBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class LandPerformanceLeftFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private BaseAdapter<PerformanceBean> mAdapter;

    @BindView(R.id.re_order)
    RecyclerView mRvOrder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private int mPage = 1;
    /**
     * True for a page-1 request, whose reply replaces the list. False for load-more, whose reply
     * is appended and whose page is rolled back on failure.
     */
    private boolean mRefresh = true;

    private String area;
    private String userId;

    /**
     * The host activity's refresh layout; this fragment only finishes its animation.
     */
    private SmartRefreshLayout mReFreshLayout;
    /**
     * Shared date label whose text sets the month for every request.
     */
    private TextView tvDate;

    /**
     * area and userId are also copied into the arguments so they survive re-creation; the two
     * views cannot be stored there.
     */
    public LandPerformanceLeftFragment(String area, String userId, TextView tvDate, SmartRefreshLayout mReFreshLayout) {
        this.area = area;
        this.userId = userId;
        this.mReFreshLayout = mReFreshLayout;
        this.tvDate = tvDate;
        Bundle arguments = new Bundle();
        arguments.putString("area", area);
        arguments.putString("userId", userId);
        setArguments(arguments);
    }

    /**
     * Used on re-creation; initView then recovers the fields from the arguments and the activity.
     */
    public LandPerformanceLeftFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_performance_left;
    }

    @Override
    protected void initView() {
        // A page that the system builds again takes its area and user back from its arguments, and
        // the shared date label and refresh layout from the activity.
        if (tvDate == null) {
            area = getArguments().getString("area");
            userId = getArguments().getString("userId");
            tvDate = getActivity().findViewById(R.id.tv_date);
            mReFreshLayout = getActivity().findViewById(R.id.refresh);
        }
        // Pull-down refresh is disabled locally and comes from the host through the public
        // onRefresh, so only load-more fires this listener.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        LinearLayoutManager managers2 = new LinearLayoutManager(getContext());
        managers2.setOrientation(RecyclerView.VERTICAL);
        mRvOrder.setLayoutManager(managers2);
        mAdapter = new BaseAdapter<PerformanceBean>(R.layout.rcy_performance_left_item, null, mRvOrder, true) {

            @Override
            public void bind(ViewHolder holder, PerformanceBean item) {
                // Month and day are zero-padded to two digits: month "3" and day "7" become 03 and
                // 07, joined with the year by dashes.
                holder
                        .setText(R.id.date, item.year + "-" + (item.month.length() == 1 ? "0" + item.month : item.month) + "-" + (item.day.length() == 1 ? "0" + item.day : item.day))
                        .setText(R.id.num, item.orderNumCount)
                        .setText(R.id.money, "¥" + item.orderPriceSum);
                System.out.println("========" + item.orderPriceSum);
            }
        };
        View headView = View.inflate(getContext(), R.layout.rcy_performance_left_header, null);
        mAdapter.setHeaderView(headView);
        mAdapter.setHeaderAndEmpty(true);

        // The first request uses whatever month the date label shows now.
        getData(getSendDate(tvDate.getText().toString().trim()));
    }

    private void setOrderAdapter(List<PerformanceBean> ordersBeans) {
        // A refresh replaces the adapter's data; a load-more appends the new page to it.
        if (mRefresh) {
            mAdapter.setNewData(ordersBeans);
        } else {
            mAdapter.addData(ordersBeans);
        }
    }

    @Override
    public void onSuccess(String response, int tag) {
        // Both indicators stop after 500 ms, whatever the tag or the parse outcome.
        refreshLayout.finishLoadMore(500);
        mReFreshLayout.finishRefresh(500);
        switch (tag) {
            case 1680:
                try {
                    // The reply's list field is parsed as a JSON array of PerformanceBean. If the
                    // field is missing, opt returns null and toString throws; the catch logs it
                    // and the list stays unchanged.
                    List<PerformanceBean> list = getGson().fromJson(new JSONObject(response).opt("list").toString(),
                            new TypeToken<List<PerformanceBean>>() {
                            }.getType());
                    setOrderAdapter(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public void onFailure(String message, String code, int tag) throws JSONException {
        dismissLoadingDialg();
        T.showShort(getContext(), message);
        // Only a failed load-more rolls the page back, so the next pull-up asks for the same page
        // again.
        if (!mRefresh) {
            mPage--;
        }
        refreshLayout.finishLoadMore(200);
        mReFreshLayout.finishRefresh(200);
    }

    @Override
    public void onNetError(int tag) {
        dismissLoadingDialg();
        if (!mRefresh) {
            mPage--;
        }
        refreshLayout.finishLoadMore(200);
        mReFreshLayout.finishRefresh(200);
    }

    /**
     * Called by the host; restarts at page 1 with the month currently in the label.
     */
    public void onRefresh() {
        mPage = 1;
        mRefresh = true;
        getData(getSendDate(tvDate.getText().toString().trim()));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request and is rolled back if it fails.
        mPage++;
        mRefresh = false;
        getData(getSendDate(tvDate.getText().toString().trim()));
    }

    public void getData(String date) {
        QRequest.landMonthList(area, userId, mPage, Utils.getUToken(getContext()), date, callback);
    }

    /**
     * Turns label text of a four-digit year, 年, a two-digit month and 月 into year-dash-month.
     * Parsing stops after the pattern, so trailing text is ignored. Text that does not match gives
     * a null Date, and format then throws.
     */
    public String getSendDate(String info) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月");
        Date date = sdf1.parse(info, new ParsePosition(0));
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");
        return sdf2.format(date);
    }

    /**
     * No-op overload; pull-up paging goes through the listener version above.
     */
    public void onLoadMore() {
    }

    /**
     * Empty because local pull-down is disabled; the host calls the no-argument onRefresh instead.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

}
