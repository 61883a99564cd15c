/*
 * Shows a month calendar of the user's sign-in records and marks the days whose records have sign
 * type "1". initView wires the calendar and arrow listeners and stores today's date. initData
 * requests the sign list for that date, and each date selection requests it again for the chosen
 * day. A response with id 1122 is parsed into signBean and turned into a map of marked Calendar
 * objects, which is handed to the calendar as its scheme dates. The arrow buttons only scroll the
 * calendar.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.SignBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class SignedActivity extends BaseActivity implements View.OnClickListener, CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, CalendarView.OnCalendarInterceptListener {

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.iv_left)
    TextView iv_left;
    @BindView(R.id.iv_right)
    TextView iv_right;
    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * Holds the last parsed sign list; onSuccess replaces it and onCalendarSelect clears it before
     * each new request.
     */
    private List<SignBean> signBean = new ArrayList<>();
    /**
     * Today's date as yyyy-MM-dd, set in initView and used only by the first request in initData.
     */
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signed);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("签到详情", true, null)
                .setBackButton(R.mipmap.icon_19)
                .setTitleTextColor(R.color.color_white)
                .setBackgroundColor(R.color.transparent);
        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnYearChangeListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        iv_left.setOnClickListener(this);
        iv_right.setOnClickListener(this);
        // This pattern zero-pads, so the first request always sends a two-digit month and day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        date = sdf.format(new Date());
        // The label is built from the calendar's current year and month, without zero padding.
        tv_date.setText(mCalendarView.getCurYear() + "年" + mCalendarView.getCurMonth() + "月");
    }

    @Override
    protected void initData() {
        // The reply arrives in onSuccess, or in onFailure or onNetError, through the shared
        // callback.
        QRequest.getSignList(Utils.getUToken(mContext), date, callback);
    }

    /**
     * 构建带标记颜色和文字的日期
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    protected void initImmersionBar() {
        // super runs first, so the black navigation bar and dark status bar font set here are
        // applied last.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returns true for every day value from 1 to 31, which covers each day of any month.
        int day = calendar.getDay();
        return day == 1 || day == 2 || day == 3 || day == 4 || day == 5 || day == 6 || day == 7 || day == 8
                || day == 9 || day == 10 || day == 11 || day == 12 || day == 13 || day == 14 || day == 15
                || day == 16 || day == 17 || day == 18 || day == 19 || day == 20 || day == 21 || day == 22
                || day == 23 || day == 24 || day == 25 || day == 26 || day == 27 || day == 28 || day == 29
                || day == 30 || day == 31;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Drops the previous records before the new request; onSuccess assigns a fresh list
        // anyway.
        signBean.clear();
        tv_date.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        // Month and day are not zero-padded here, unlike the yyyy-MM-dd string from initView, so
        // the same day can be sent in two formats.
        QRequest.getSignList(Utils.getUToken(mContext), calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay(), callback);
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onYearChange(int year) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                //向左滑动日历至上一月
                mCalendarView.scrollToPre(true);
                break;
            case R.id.iv_right:
                //向右滑动日历至下一月
                mCalendarView.scrollToNext(true);
                break;
        }
    }

    @Override
    public void onSuccess(String json, int id) throws JSONException {
        // Only id 1122 is handled; any other id leaves the calendar untouched.
        if (id == 1122){
            signBean = getGson().fromJson(json,new TypeToken<List<SignBean>>() {}.getType());
            int year, month, day;
            String s = "";
            Map<String, Calendar> map = new HashMap<>();
            for (int i = 0; i < signBean.size(); i++) {
                // Records whose sign type is not exactly the string "1", including null, get no
                // mark.
                if ("1".equals(signBean.get(i).getSignType())) {
                    s = signBean.get(i).getDate();
                    // Parts are read from the end: the last three dash-separated parts are day,
                    // month and year. Fewer than three parts throws ArrayIndexOutOfBoundsException
                    // and a non-numeric part throws NumberFormatException, and either leaves this
                    // method.
                    String[] stringArray = s.split("-");
                    day = Integer.parseInt(stringArray[stringArray.length - 1]);
                    month = Integer.parseInt(stringArray[stringArray.length - 2]);
                    year = Integer.parseInt(stringArray[stringArray.length - 3]);
                    // Keyed by the Calendar's toString, so two records for the same day collapse
                    // into one entry; two equal Calendar objects are built, one used only for its
                    // key.
                    map.put(getSchemeCalendar(year, month, day, 0xFF68BBE3, "假").toString(),
                            getSchemeCalendar(year, month, day, 0xFF68BBE3, "假"));
                }
            }
            // Called even when the map is empty, for example when no record has type "1".
            mCalendarView.setSchemeDate(map);
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Any failure message is passed to showError unchanged.
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }
}
