/*
 * Lists the land president's settlement records for one period, each row showing a time label and
 * a summed amount. The text in tvDateChoose is both what the user sees and the period sent on
 * every request. It starts as the current date and is replaced when the time picker confirms a
 * year. Each request goes through getData with the current page number, and the reply arrives in
 * onSuccess under request code 1685, where the parsed list replaces the adapter's rows. Every
 * result path closes the loading dialog and the refresh and load-more indicators.
 */
package com.pelvevik.juxiangyuan.activity.landpresident;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.LandCloseAccountBean;
import com.pelvevik.juxiangyuan.decoration.MyLinearItemDecoration;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DateUtil;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.Date;

import org.json.JSONException;

/**
 * 地总结算明细
 */
public class LandCloseAccountActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.toplayout)
    TopTitleView topTitleView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_show_date)
    TextView tvShowDate;
    @BindView(R.id.tv_date_choose)
    TextView tvDateChoose;

    @BindView(R.id.rcy)
    RecyclerView recyclerView;

    /**
     * Rows come from LandCloseAccountBean.list; each successful reply replaces the whole list
     * instead of appending to it.
     */
    private BaseAdapter<LandCloseAccountBean.CloseAccount> adapter;

    /**
     * Page sent with each request: reset to 1 on refresh and on a new date, and incremented on
     * load-more.
     */
    private int mPage = 1;

    private boolean mRefresh = true;

    private TimePickerView pvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_close_account);
    }

    @Override
    protected void initView() {
        tvDateChoose.setOnClickListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // With load-more switched off, the list does not trigger onLoadMore, so only
        // pull-to-refresh and the picker issue new requests from this screen.
        refreshLayout.setEnableLoadMore(false);
        initTimePicker();
        topTitleView.setTitle("结算明细");

        // The first request in initData sends this text as the period.
        tvDateChoose.setText(DateUtil.getCurrentDate());

        MyLinearItemDecoration divider = new MyLinearItemDecoration.Builder(this)
                .setSpan(2f)
                .setColorResource(R.color.color_f5)
                .setShowLastLine(true)
                .build();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new BaseAdapter<LandCloseAccountBean.CloseAccount>(R.layout.rcy_closed_account_item, null, recyclerView, true) {
            @Override
            public void bind(ViewHolder holder, LandCloseAccountBean.CloseAccount s) {
                // Shows the time label and the settlement sum after a plus and the yen sign; a sum
                // of 120 displays as +¥120.
                holder.setText(R.id.tv_name, s.time).setText(R.id.tv_price, "+\u00A5" + s.jiesuanPriceSum);
            }
        };
    }

    @Override
    protected void initData() {
        showLoadingDialog("");
        getData(tvDateChoose.getText().toString().trim());
    }

    @Override
    public void onSuccess(String json, int what) throws JSONException {
        dismissLoadingDialg();
        // The indicators close after a 500 ms delay on success, and after 200 ms on failure or
        // network error.
        refreshLayout.finishRefresh(500);
        refreshLayout.finishLoadMore(500);
        switch (what) {
            //地总结算明细
            case 1685:
                try {
                    // A parse exception is printed and the current rows are kept; a null bean also
                    // leaves them unchanged.
                    LandCloseAccountBean bean = getGson().fromJson(json, LandCloseAccountBean.class);
                    if (bean != null) {
                        adapter.setNewData(bean.list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFailure(String bizcode, String msg, int what) throws JSONException {
        dismissLoadingDialg();
        // The toast shows the business code, not msg.
        T.showShort(this, bizcode);
        refreshLayout.finishRefresh(200);
        refreshLayout.finishLoadMore(200);
    }

    @Override
    public void onNetError(int exceptionCode) {
        dismissLoadingDialg();
        refreshLayout.finishRefresh(200);
        refreshLayout.finishLoadMore(200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_date_choose:
                pvTime.show();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        mRefresh = false;
        getData(tvDateChoose.getText().toString().trim());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        mRefresh = true;
        // Refresh sends the date text as displayed, while the picker path removes any 年 characters
        // first.
        getData(tvDateChoose.getText().toString().trim());
    }

    public void initTimePicker() {
        // Builds the picker once; it shows only the year column with wrapping wheels, and a tap
        // outside does not close it, so the user must press cancel or confirm.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // After a year is confirmed, the new text is shown and the first page is requested
                // for it; the loading dialog opened here is closed by whichever result callback
                // runs.
                tvDateChoose.setText(DateUtil.getStringDate(date));
                //选择时间要去进行数据请求
                showLoadingDialog("");
                mPage = 1;
                getData(LandCloseAccountActivity.this.tvDateChoose.getText().toString().trim().replace("年", ""));
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, false, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(22)
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
    }

    public void getData(String time) {
        // Sends the token, period text and page through QRequest; the result comes back through
        // the callback field to onSuccess, onFailure or onNetError.
        QRequest.diZongAccountCash(Utils.getUToken(this), time, mPage, callback);
    }
}
