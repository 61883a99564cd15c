/*
 * Shows the twelve two-hour periods of the day with their meridians and highlights the one that
 * contains the current hour. HOURS and MERIDIANS are parallel arrays indexed 0 to 11, starting
 * with the period that begins at 23:00. initData maps the device's current hour to an index with
 * hourIndex, writes the current period into tv_now, and rebuilds ll_list as one TextView row per
 * period.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.Calendar;

import org.json.JSONException;

/**
 * 子午流注：十二时辰与当令经络的对照，标出当前时辰（子时 23-1 点胆经、丑时肝经……亥时三焦经）。
 */
public class ClockActivity extends BaseActivity {

    private static final String[] HOURS = {"子时", "丑时", "寅时", "卯时", "辰时", "巳时", "午时", "未时", "申时", "酉时", "戌时", "亥时"};
    /**
     * Must keep the same length and order as HOURS, since both arrays are read with the same
     * index.
     */
    private static final String[] MERIDIANS = {"足少阳胆经", "足厥阴肝经", "手太阴肺经", "手阳明大肠经", "足阳明胃经", "足太阴脾经",
            "手少阴心经", "手太阳小肠经", "足太阳膀胱经", "足少阴肾经", "手厥阴心包经", "手少阳三焦经"};

    TopTitleView topTitleView;
    TextView tv_now;
    LinearLayout ll_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clock);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        tv_now = findViewById(R.id.tv_now);
        ll_list = findViewById(R.id.ll_list);
        topTitleView.setTitle("子午流注");
        topTitleView.setWhiteBackgroundCoolor();
    }

    @Override
    protected void initData() {
        // HOUR_OF_DAY runs from 0 to 23 in the device time zone.
        int current = hourIndex(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
        tv_now.setText("当前" + HOURS[current] + "（" + timeRange(current) + "）\n" + MERIDIANS[current] + "当令");
        // 12 dp converted to pixels, for example 24 px at density 2.0.
        int pad = (int) (getResources().getDisplayMetrics().density * 12);
        // Cleared before adding, so running initData again does not duplicate the twelve rows.
        ll_list.removeAllViews();
        for (int i = 0; i < HOURS.length; i++) {
            TextView row = new TextView(this);
            row.setText(HOURS[i] + "  " + timeRange(i) + "  " + MERIDIANS[i]);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setPadding(pad, pad, pad, pad);
            // Only the current period's row is drawn in the highlight colour.
            row.setTextColor(i == current ? Color.parseColor("#1880DE") : Color.parseColor("#333333"));
            ll_list.addView(row);
        }
    }

    /**
     * 子时从 23 点开始，每个时辰两小时
     */
    private static int hourIndex(int hourOfDay) {
        // Worked values: hour 23 gives 24 / 2 = 12, and 12 % 12 = 0. Hour 0 gives 1 / 2 = 0. Hours
        // 1 and 2 give 1. Hour 22 gives 23 / 2 = 11. The modulo folds hour 23 back to index 0.
        return ((hourOfDay + 1) / 2) % 12;
    }

    private static String timeRange(int index) {
        // Index 0 starts at 23; each later index adds two hours and wraps past midnight. For
        // example, index 11 gives (22 + 23) % 24 = 21, so "21:00-23:00".
        int start = (index * 2 + 23) % 24;
        // For index 0 the end is (23 + 2) % 24 = 1, giving "23:00-01:00".
        int end = (start + 2) % 24;
        return String.format("%02d:00-%02d:00", start, end);
    }

    @Override
    public void onSuccess(String result, int flag) throws JSONException {

    }

    @Override
    public void onFailure(String error, String code, int flag) throws JSONException {

    }

    @Override
    public void onNetError(int flag) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
