/*
 * Shows a monthly performance screen with a header card filled from request 1679, a month label
 * with previous/next buttons and a picker, and two tab pages. Both pages are fragments that share
 * the month label and the refresh layout. The selected month exists only as the text of tvDate in
 * "yyyy年MM月" form. Each month change rewrites that text, converts it to "yyyy-MM" with
 * getSendDate, reloads the header through getData and asks the visible page to refresh.
 * Pull-to-refresh repeats this for the month already shown, and onSuccess fills the card and ends
 * the loading and refresh states.
 */
package com.pelvevik.juxiangyuan.activity.landpresident;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.LandOneInfoBean;
import com.pelvevik.juxiangyuan.fragment.LandPerformanceLeftFragment;
import com.pelvevik.juxiangyuan.fragment.LandPerformanceRightFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.ArcView;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;

/**
 * 我的业绩
 */

public class LandPerformanceActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_title_left)
    RelativeLayout btnTitleLeft;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    @BindView(R.id.cardview)
    CardView cardview;
    @BindView(R.id.riv_icon)
    RoundedImageView rivIcon;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.tv_num_left)
    TextView tvNumLeft;
    @BindView(R.id.tv_num_right)
    TextView tvNumRight;
    @BindView(R.id.ll_img)
    LinearLayout llImg;

    @BindView(R.id.stv_last)
    SuperTextView stvLast;
    @BindView(R.id.stv_next)
    SuperTextView stvNext;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.arcview)
    ArcView arcview;
    @BindView(R.id.land_tab)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.partner_vp)
    ViewPager vp;
    @BindView(R.id.refresh)
    SmartRefreshLayout mReFreshLayout;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.num)
    TextView num;

    /**
     * area and userId come from the intent extras and are passed both to the header request and to
     * each page fragment.
     */
    private String area;
    private String userId;

    private MyPagerAdapter mAdapter;
    /**
     * Tab titles by page index; these must stay in step with the order of mFragments.
     */
    private final String[] mTitles = {"本月销售额明细", "月销售额对比"};
    /**
     * Optional starting month from the "date" extra; it is shown and parsed as is, so it must use
     * the same "yyyy年MM月" form as the label.
     */
    private String tvDateString;
    /**
     * Index 0 holds the left fragment and index 1 the right; refreshFragment and the adapter rely
     * on this order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_performance);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        area = bundle.getString("area");
        userId = bundle.getString("userId");
        tvDateString = bundle.getString("date");
        Log.e("Info","tvDate:::" + tvDateString);

        // Built here so the picker exists before any click can call pvTime.show().
        initTimePicker();

        // Load-more is switched off; only pull-to-refresh is active for this layout.
        mReFreshLayout.setEnableLoadMore(false);
        mReFreshLayout.setOnRefreshLoadMoreListener(this);

        // Falls back to the current month when no date extra was passed.
        tvDate.setText(TextUtils.isEmpty(tvDateString)?"" + getCurrentDate():tvDateString);

        stvLast.setOnClickListener(this);
        stvNext.setOnClickListener(this);
        tvDate.setOnClickListener(this);

        getCustomTitle()
                .setCustomTitle("我的业绩", true,null)
                .setBackgroundColor(R.color.color_white);

        // Both pages receive the same tvDate and mReFreshLayout instances that this activity
        // updates on every month change.
        mFragments.add(new LandPerformanceLeftFragment(area, userId, tvDate, mReFreshLayout));
        mFragments.add(new LandPerformanceRightFragment(area, userId, tvDate, mReFreshLayout));
        // After a rotation the system has built the pages again, and the pager shows those.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof LandPerformanceLeftFragment) mFragments.set(0, restored);
            if (restored instanceof LandPerformanceRightFragment) mFragments.set(1, restored);
        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        mTabLayout.setViewPager(vp);
    }

    @Override
    protected void initData() {
        getCurrentDate();
        // The first header load uses the label text set in initView, converted to yyyy-MM.
        getData(getSendDate(tvDate.getText().toString().trim()));
    }

    @Override
    public void onFailure(String result, String errorCode, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // The loading dialog and both refresh states end before parsing, so the screen returns to
        // idle even for a malformed reply; a JsonSyntaxException is only logged.
        try {
            dismissLoadingDialg();
            mReFreshLayout.finishRefresh();
            mReFreshLayout.finishLoadMore();
            switch (requestCode) {
                case 1679:
                    // Only the header bean is handled here; a null bean leaves the card as it was.
                    LandOneInfoBean bean = getGson().fromJson(result, LandOneInfoBean.class);

                    if(bean != null){
                        tvNumLeft.setText(bean.benyueweidaozhang);
                        tvNumRight.setText(bean.benyueyidaozhang);

                        // The head image path from the bean is joined to a fixed base, with
                        // icon_head as the placeholder.
                        GlideLoader.setImage(this, "http://pic.example/" + bean.headImg, R.mipmap.icon_head, rivIcon);
                        name.setText(bean.nickName);
                        address.setText(bean.diqu);
                    }
                    break;
                default:
                    break;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)  // 设置虚拟按键颜色
                .init();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stv_last:
                // Month navigation takes the label text as its input, because the label is the
                // only place the selected month is kept.
                lessMonth(tvDate.getText().toString().trim());
                break;
            case R.id.stv_next:
                addMonth(tvDate.getText().toString().trim());
                break;
            case R.id.tv_date:
                // pvTime is assigned in initView, so the null check matters only for a click that
                // comes before that.
                if(pvTime != null)
                    pvTime.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Forwards load-more to the page at the pager's current index.
        Fragment fragment = mFragments.get(vp.getCurrentItem());

        if(null != fragment){
            ((LandPerformanceLeftFragment)fragment).onLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull reloads the header for the month shown and refreshes the visible page; the other
        // page is not refreshed here.
        getData(getSendDate(tvDate.getText().toString().trim()));
        refreshFragment();
    }

    /**
     * Index 0 maps to LandPerformanceLeftFragment and any other index to
     * LandPerformanceRightFragment; the instance comes from mFragments, which initView may have
     * replaced with restored fragments.
     */
    public void refreshFragment(){
        Fragment fragment = mFragments.get(vp.getCurrentItem());

        if(vp.getCurrentItem() == 0){
            if(null != fragment){
                ((LandPerformanceLeftFragment)fragment).onRefresh();
            }
        }else{
            if(null != fragment){
                ((LandPerformanceRightFragment)fragment).onRefresh();
            }
        }
    }

    /**
     * Formats the device's present month in the label pattern, using the default locale and time
     * zone.
     */
    @Override
    public String getCurrentDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");
        Date dt = new Date();
        return df.format(dt);
    }

    public String getDate(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");
        return df.format(date);
    }

    /**
     * Moves the label one month forward but refuses a month that starts after the present. When
     * the current month is shown, the next month's first instant lies after now, so compDate
     * returns -1, a toast appears and nothing changes. A parse failure is only logged.
     */
    public void addMonth(String time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");
        Date dt = null;
        try {
            dt = df.parse(time);
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(dt);
            rightNow.add(Calendar.MONTH, 1);
            String nowTime = df.format(rightNow.getTime());

            if (compDate(nowTime) == -1) {
                T.showShort(LandPerformanceActivity.this, "选择时间已经超出当前最新时间");
                return;
            }
            tvDate.setText(nowTime);
            getData(getSendDate(tvDate.getText().toString().trim()));
            refreshFragment();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves back one month with no lower bound; Calendar handles the year rollover, so January
     * becomes December of the year before.
     */
    public void lessMonth(String time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");
        Date dt = null;
        try {
            dt = df.parse(time);
            Calendar rightNow = Calendar.getInstance();
            rightNow.setTime(dt);
            rightNow.add(Calendar.MONTH, -1);
            String nowTime = df.format(rightNow.getTime());

            tvDate.setText(nowTime);
            getData(getSendDate(tvDate.getText().toString().trim()));
            refreshFragment();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts label text in "yyyy年MM月" form to the request form yyyy-MM; this ParsePosition
     * overload signals failure by returning null instead of throwing ParseException.
     */
    public String getSendDate(String time){
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy年MM月");
        Date date = sdf1.parse(time,new ParsePosition(0));
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM");//通过一个格式转换另一个格式
        return sdf2.format(date);
    }

    /**
     * Compares now with the first instant of the given month: 1 if now is later, 0 if equal, and
     * -1 if that month starts in the future.
     */
    private int compDate(String date2) throws ParseException {
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月");
        Date date1 = new Date();

        Date dt2 = null;

        dt2 = df.parse(date2);
        return date1.compareTo(dt2);
    }

    /**
     * Sends the header request for one month in yyyy-MM form, together with area, userId and the
     * stored user token.
     */
    public void getData(String month){
        QRequest.landOneInfo(area, userId, Utils.getUToken(this), month, callback);
    }

    private TimePickerView pvTime;

    public void initTimePicker() {

        // Picking a date runs the same steps as the arrow buttons; only the year and month wheels
        // are enabled, and getDate reduces the chosen date to its month.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date,View v) {//选中事件回调

                tvDate.setText(getDate(date));
                getData(getSendDate(tvDate.getText().toString().trim()));
                refreshFragment();

            }
        }).setType(new boolean[]{true, true, false,false, false,false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确定按钮文字
                .setContentTextSize(22)//滚轮文字大小
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setLabel("年","月","日","时","分","秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字
                .build();
    }

    /**
     * Formats a date directly into the yyyy-MM request form.
     */
    public String getStringDate(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
        return df.format(date);
    }

    /**
     * Serves pages from mFragments and titles from mTitles by the same index, so the two must have
     * the same length.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
