/*
 * Shows three tabs of client lists, headed by today's, this month's and overall counts from the
 * launching Intent, with each tab backed by a LandClientFragment in a ViewPager. The header boxes
 * and the pager stay in step: tapping a box moves the pager, and a page change re-highlights the
 * matching box through onTopChoose. All three fragments share the one SmartRefreshLayout. The
 * activity forwards each pull-to-refresh or load-more to the fragment at the pager's current
 * position.
 */
package com.pelvevik.juxiangyuan.activity.landpresident;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.MyViewPagerAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.fragment.LandClientFragment;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LandClientActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, OnRefreshLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.tv_title3)
    TextView tvTitle3;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.toplayout)
    TopTitleView toplayout;

    /**
     * Holds the pages in pager order, so positions 0, 1 and 2 match the left, center and right
     * header boxes and the index used when forwarding refresh events.
     */
    private List<Fragment> mFragmentLists = new ArrayList<>();

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    private int mIndex = 0;

    /*所有,今日,月，总*/
    private String todayNum, monthNum, allNum;

    boolean mRefrsh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_client);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        Intent intent = getIntent();
        mIndex = intent.getIntExtra("s_index", 0);

        todayNum = intent.getStringExtra("todayNum");

        monthNum = intent.getStringExtra("monthNum");

        allNum = intent.getStringExtra("allNum");

        // Today and month counts get a leading plus sign and the total does not; a missing extra
        // is concatenated as text, so it shows as "+null".
        tvNum.setText("+" + todayNum);

        tvNum2.setText("+" + monthNum);

        tvNum3.setText(allNum);

        //刷新所有选中
        onTopChoose(mIndex);

        llLeft.setOnClickListener(this);
        llCenter.setOnClickListener(this);
        llRight.setOnClickListener(this);

        toplayout.setTitle("所有客户");

        // Builds one fragment per header box, passing the shared refresh layout and the page index
        // 0 to 2.
        for (int i = 0; i < 3; i++) {
            LandClientFragment fragment = new LandClientFragment(mRefreshLayout, i);
            mFragmentLists.add(fragment);
        }
        // After a rotation the system has built the pages again, and the pager shows those.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // The restored fragment's index argument picks its slot and replaces the new instance
            // there, so refresh forwarding reaches the fragment that is on screen.
            if (restored instanceof LandClientFragment) mFragmentLists.set(restored.getArguments().getInt("index"), restored);
        }

        mViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), mFragmentLists));
        mViewPager.addOnPageChangeListener(this);
        // A limit equal to the page count (3) keeps every page alive while switching, so no page
        // is torn down and rebuilt.
        mViewPager.setOffscreenPageLimit(mFragmentLists.size());
        // When mIndex is 0 the pager is already on that page, so no onPageSelected fires; the
        // direct onTopChoose call above highlights the first box in that case.
        mViewPager.setCurrentItem(mIndex);

    }

    @Override
    public void onSuccess(String json, int what) throws JSONException {

    }

    @Override
    public void onFailure(String bizcode, String msg, int what) throws JSONException {

    }

    @Override
    public void onNetError(int exceptionCode) {

    }

    /**
     * Resets all three boxes to the unselected background and text colour; onTopChoose calls it
     * first so only one box is highlighted at a time.
     */
    public void clearColor() {
        llLeft.setBackground(getResources().getDrawable(R.drawable.shape_live_state4));

        llCenter.setBackground(getResources().getDrawable(R.drawable.shape_live_state4));

        llRight.setBackground(getResources().getDrawable(R.drawable.shape_live_state4));

        tvTitle.setTextColor(getResources().getColor(R.color.color_29));

        tvTitle2.setTextColor(getResources().getColor(R.color.color_29));

        tvTitle3.setTextColor(getResources().getColor(R.color.color_29));

        tvNum.setTextColor(getResources().getColor(R.color.color_29));

        tvNum2.setTextColor(getResources().getColor(R.color.color_29));

        tvNum3.setTextColor(getResources().getColor(R.color.color_29));
    }

    @Override
    public void onClick(View v) {

        // Each tap highlights its box and moves the pager; if the page actually changes,
        // onPageSelected then runs onTopChoose again with the same index, which reapplies the same
        // colours.
        switch (v.getId()) {
            //左
            case R.id.ll_left:
                clearColor();
                onTopChoose(0);
                //ViewPager页面跳转
                mViewPager.setCurrentItem(0);
                break;
            case R.id.ll_center:
                clearColor();
                onTopChoose(1);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.ll_right:
                clearColor();
                onTopChoose(2);
                mViewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the header in step when the user swipes instead of tapping a box.
        onTopChoose(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Finds the fragment by the pager's current position, which relies on the list order
        // matching the pager; the cast assumes every page is a LandClientFragment.
        Fragment fragment = mFragmentLists.get(mViewPager.getCurrentItem());
        if (fragment != null) {
            ((LandClientFragment) fragment).onLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Uses the same lookup as onLoadMore to send a pull-to-refresh to the page on screen.
        Fragment fragment = mFragmentLists.get(mViewPager.getCurrentItem());
        if (fragment != null) {
            ((LandClientFragment) fragment).onRefresh();
        }
    }

    /**
     * Highlights the box for index 0, 1 or 2 in white on the selected background; any other index
     * matches no case, so clearColor is not reached and the colours stay as they were.
     */
    public void onTopChoose(int index) {
        switch (index) {
            //左
            case 0:
                clearColor();
                tvTitle.setTextColor(getResources().getColor(R.color.color_white));
                tvNum.setTextColor(getResources().getColor(R.color.color_white));
                llLeft.setBackground(getResources().getDrawable(R.drawable.shape_live_state5));
                break;
            case 1:
                clearColor();
                tvTitle2.setTextColor(getResources().getColor(R.color.color_white));
                tvNum2.setTextColor(getResources().getColor(R.color.color_white));
                llCenter.setBackground(getResources().getDrawable(R.drawable.shape_live_state5));
                break;
            case 2:
                clearColor();
                tvTitle3.setTextColor(getResources().getColor(R.color.color_white));
                tvNum3.setTextColor(getResources().getColor(R.color.color_white));
                llRight.setBackground(getResources().getDrawable(R.drawable.shape_live_state5));
                break;
        }
    }
}
