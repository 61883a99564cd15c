/*
 * Loads a list of monthly order sums for a given area and user and shows each as a row with its
 * month, amount and progress bar. The month comes from a date label owned by the host activity,
 * which initData and onRefresh convert to yyyy-MM before requesting. onSuccess parses the reply's
 * "list" array and hands it to chooseList, which sets the bars' maximum and then replaces the
 * adapter data on the main thread. This page's own refresh layout has pull and load turned off;
 * replies and failures finish the host's refresh layout instead.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.PerformanceBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class LandPerformanceRightFragment extends BaseFragment {
    private String area;
    private String userId;
    private BaseAdapter<PerformanceBean> mAdapter;
    @BindView(R.id.re_order)
    RecyclerView mRvOrder;
    @BindView(R.id.refresh_layout)//刷新布局
            SmartRefreshLayout refreshLayout;
    private int mPage = 1;//列表 页
    private boolean mRefresh = true;
    private List<PerformanceBean> mAllLists = new ArrayList<>();
    private SmartRefreshLayout mReFreshLayout;
    private TextView tvDate;
    /**
     * Progress bar maximum in hundredths; chooseList sets it and the adapter's bind reads it.
     */
    private int incomeMax;

    /**
     * The label and host refresh layout are kept only as references, and only area and userId go
     * into the arguments, so those two are all a recreated fragment gets back.
     */
    public LandPerformanceRightFragment(String area, String userId, TextView tvDate, SmartRefreshLayout mReFreshLayout) {
        this.area = area;
        this.userId = userId;
        this.mReFreshLayout = mReFreshLayout;
        this.tvDate = tvDate;
        Bundle arguments = new Bundle();
        arguments.putString("area", area);
        arguments.putString("userId", userId);
        setArguments(arguments);
    }

    public LandPerformanceRightFragment() {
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
        //禁止下拉刷新
        refreshLayout.setEnableRefresh(false);
        //禁止上拉加载
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        //1.处理RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvOrder.setLayoutManager(manager);

        mAdapter = new BaseAdapter<PerformanceBean>(R.layout.rcy_performance_right_item, null, mRvOrder, true) {
            @Override
            public void bind(ViewHolder holder, PerformanceBean item) {
                // Max and progress both pass through getMathNum, so they share the same hundredths
                // units; an empty sum counts as zero.
                ProgressBar pb = (ProgressBar) holder.getView(R.id.progressbar);
                pb.setMax(incomeMax);
                pb.setProgress(getMathNum(TextUtils.isEmpty(item.orderPriceSum) ? "0" : item.orderPriceSum));
                holder.setText(R.id.tvDate, item.month + "月")
                        .setText(R.id.tvShow, "¥" + (TextUtils.isEmpty(item.orderPriceSum) ? "0" : item
                                .orderPriceSum));
            }
        };

        getNetData(getSendDate(tvDate.getText().toString().trim()));
    }

    public String getSendDate(String showDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");//指定格式
        // The label must match yyyy年MM月; on a mismatch this parse returns null instead of
        // throwing, and format does not accept a null Date.
        Date date = format.parse(showDate, new ParsePosition(0));
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    public void getNetData(String dateMonth) {
        // Sends the current page number with the area, user and month; the result is delivered
        // through callback.
        QRequest.landYearList(area, userId, mPage, Utils.getUToken(getContext()), dateMonth, callback);
    }

    @Override
    public void onSuccess(String json, int requestCode) {
        // The host layout is finished for every successful reply, whatever its request code, after
        // a 500 ms delay.
        mReFreshLayout.finishRefresh(500);//结束刷新
        mReFreshLayout.finishLoadMore(500);//结束加载
        // Only replies with request code 1681 are parsed; others are ignored.
        if (requestCode == 1681) {
            try {
                JSONObject object = new JSONObject(json);
                // With no "list" key, opt returns null and toString throws, which the catch only
                // prints, leaving the adapter unchanged.
                String scale = object.opt("list").toString();
                List<PerformanceBean> list = getGson().fromJson(scale, new TypeToken<List<PerformanceBean>>
                        () {}.getType());
                // An empty list is passed on so the adapter is cleared for that month.
                if (list == null || (!list.isEmpty() && list.get(0) == null)) {
                    return;
                }
                chooseList(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void chooseList(List<PerformanceBean> list) {
        Observable.fromIterable(list).filter(new Predicate<PerformanceBean>() {
            @Override
            public boolean test(PerformanceBean bean) throws Exception {
                // The filter keeps every bean and runs only for this side effect, so the last bean
                // with a non-empty incomeMax wins; for values "10", "" and "25.5" the maximum ends
                // as 2550.
                if (!TextUtils.isEmpty(bean.incomeMax)) {
                    incomeMax = getMathNum(bean.incomeMax);
                }

                return true;
            }
        }).toList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<PerformanceBean>>() {
                    @Override
                    public void accept(List<PerformanceBean> beanList) throws Exception {
                        mAdapter.setNewData(beanList);
                    }
                });
    }

    /**
     * 数字 后台 计算
     */
    public int getMathNum(String d) {
        // Converts an amount to whole hundredths, truncating toward zero: "12.345" gives 1234.5
        // and then 1234, and "-0.019" gives -1. Only the int conversion is guarded, so a
        // non-numeric string throws from the BigDecimal constructor.
        BigDecimal bgA = new BigDecimal(d);
        bgA = bgA.multiply(new BigDecimal(100));
        //去掉小数位，直接截断
        bgA = bgA.setScale(0, BigDecimal.ROUND_DOWN);//2个参数
        String s1 = bgA.toString();
        Log.e("info", "toString::" + s1);
        int i = 0;
        try {
            // A result outside int range fails here and 0 is returned; "30000000" becomes
            // 3000000000, which is too large.
            i = Integer.valueOf(s1);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return i;
    }

    @Override
    public void onFailure(String code, String msg, int requestCode) throws JSONException {
        dismissLoadingDialg();
        // The toast shows the error code rather than msg, and the host layout is finished after a
        // shorter 200 ms delay than in onSuccess.
        T.showShort(getContext(), code);
        mReFreshLayout.finishRefresh(200);//结束刷新
        mReFreshLayout.finishLoadMore(200);//结束加载
    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
        mReFreshLayout.finishRefresh(200);//结束刷新
        mReFreshLayout.finishLoadMore(200);//结束加载
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_performance_right;
    }

    public void onRefresh() {
        // Reloads from the first page for the month the host label shows now.
        mPage = 1;
        mRefresh = true;
        String showDate = tvDate.getText().toString().trim();
        getNetData(getSendDate(showDate));
    }

    public void onLoadMore() {
    }
}
