/*
 * Lists the user's purchased items in one of three tabs (series courses "1", topic/live "2",
 * offline "3"). It reloads page one whenever the tab changes or the user pulls to refresh, and
 * appends later pages when the scroll view reaches its end. initData reads the starting tab from
 * the intent; setPruch highlights a tab and calls getNetData; each request's result returns to
 * onSuccess, which dispatches on the request code. First-page codes rebuild the adapter and its
 * click handling, while load-more codes only append. Each tab keeps its own page counter, which is
 * reset to 1 on reload, raised before a load-more and stepped back when that load fails.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.live.LiveDetailsActivity;
import com.pelvevik.juxiangyuan.activity.offline.OfflineDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.activity.video.PackageInfoActivity;
import com.pelvevik.juxiangyuan.adapter.NewRecommendAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的购买/已购课程
 */
public class PurchasedCoursesActivity extends BaseActivity implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener {

    /**
     * The view fields below are assigned by PurchasedCoursesActivity_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.re_choice)
    MyRecyclerView re_choice;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.tv_purch1)
    TextView tv_purch1;//课程
    @BindView(R.id.tv_purch2)
    TextView tv_purch2;//直播
    @BindView(R.id.tv_purch3)
    TextView tv_purch3;//线下
    private String type = "1";//课程=1,，直播等=2，线下=3  选择课程类型
    /**
     * Page number of the request being sent. It is copied from the active tab's counter just
     * before each call and only used to build the request arguments.
     */
    private int pageIndex = 1;
    /**
     * Rows asked for per page, sent as a string with every list request.
     */
    private int pageSize = 10;
    private NewRecommendAdapter recommendAdapter;//课程列表适配器
    /**
     * recommendBeans is the current first page, which the item click listeners index by position.
     * recommendBeansMore only holds the most recently parsed extra page before it is handed to the
     * adapter.
     */
    private List<NewRecommendBean> recommendBeans, recommendBeansMore;//加載的时候


    /**
     * One page counter per tab, so switching tabs does not carry one tab's page number into
     * another tab's requests; each counter starts at 1.
     */
    private int mPageOne = 1, mPageTwo = 1, mPageThree = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_courses);

    }

    @Override
    protected void initView() {
        // The loading dialog opened here is dismissed in onSuccess, onFailure or onNetError,
        // whichever the request ends in.
        showLoadingDialog("");
        getCustomTitle().setCustomTitle("已购课程", true, null).setBackgroundColor(R.color.color_white);
        // The status bar colour call needs API 21; the light-status-bar flag asks for dark status
        // icons over the light bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
    }

    @Override
    protected void initData() {
        // The starting tab comes from the caller's "type" extra. A value other than "1", "2" or
        // "3" leaves every tab unhighlighted and sends no request.
        type = getIntent().getExtras().getString("type");
        // setPruch both highlights the tab and fires the first-page request.
        setPruch(type);
        refreshLayout.setOnRefreshListener(refreshListener);
        // startRefresh is given the same listener that pull-to-refresh uses, whose onRefresh calls
        // getNetData.
        refreshLayout.startRefresh(refreshListener);
        // Reaching the end of the scroll view calls onLoadMore on this activity.
        scrollView.setOnLoadMoreListener(this);

    }

    //刷新数据
    private void getNetData() {
        // A reload always restarts the active tab at page 1. For example, after scrolling to page
        // 3 a pull-to-refresh drops that tab back to 1, while the other two counters are left as
        // they were.
        if (type.equals("1")) {//系列课程
            mPageOne = 1;
            pageIndex = mPageOne;
            QRequest.getClazzList(Utils.getUToken(mContext), "", pageIndex + "", pageSize + "", callback);

        } else if (type.equals("2")) {//专题(视频)、直播
            //专题
            mPageTwo = 1;
            pageIndex = mPageTwo;
            QRequest.getOrderSeedingList(Utils.getUToken(mContext), pageIndex + "", pageSize + "", callback);

        } else if (type.equals("3")) {  //线下
            mPageThree = 1;
            pageIndex = mPageThree;
            QRequest.getOffLineList(Utils.getUToken(mContext), pageIndex + "", pageSize + "", callback);

        }
    }

    @Override
    @OnClick({R.id.tv_purch1, R.id.tv_purch2, R.id.tv_purch3})
    public void onClick(View v) {
        // Each tab button only sets type and calls setPruch, which reloads page one even when the
        // tapped tab is already active.
        switch (v.getId()) {
            case R.id.tv_purch1:// 我的课程-系列课
                type = "1";
                setPruch(type);
                break;
            case R.id.tv_purch2:  // 我的课程-专题
                type = "2";
                setPruch(type);
                break;
            case R.id.tv_purch3:  //线下课
                type = "3";
                setPruch(type);
                break;


        }
    }

    /**
     * Marks the chosen tab with the share_bg background and white text and the other two with
     * classify_normal_bg and color_6f, then reloads. If purch matches none of the three values,
     * nothing changes on screen and getNetData sends nothing.
     */
    private void setPruch(String purch) {
        if (purch.equals("1")) {
            tv_purch1.setTextColor(getResources().getColor(R.color.color_white));
            tv_purch2.setTextColor(getResources().getColor(R.color.color_6f));
            tv_purch3.setTextColor(getResources().getColor(R.color.color_6f));
            tv_purch1.setBackground(getResources().getDrawable(R.drawable.share_bg));
            tv_purch2.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
            tv_purch3.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
        } else if (purch.equals("2")) {
            tv_purch1.setTextColor(getResources().getColor(R.color.color_6f));
            tv_purch2.setTextColor(getResources().getColor(R.color.color_white));
            tv_purch3.setTextColor(getResources().getColor(R.color.color_6f));
            tv_purch1.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
            tv_purch3.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
            tv_purch2.setBackground(getResources().getDrawable(R.drawable.share_bg));
        } else if (purch.equals("3")) {
            tv_purch1.setTextColor(getResources().getColor(R.color.color_6f));
            tv_purch3.setTextColor(getResources().getColor(R.color.color_white));
            tv_purch2.setTextColor(getResources().getColor(R.color.color_6f));
            tv_purch1.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
            tv_purch2.setBackground(getResources().getDrawable(R.drawable.classify_normal_bg));
            tv_purch3.setBackground(getResources().getDrawable(R.drawable.share_bg));
        }

        getNetData();
    }

    /**
     * Dispatches on the request code. 1124, 1622 and 1635 are treated as the first page of the
     * series, topic/live and offline tabs; 1177, 1623 and 1636 are treated as their later pages.
     * Every path closes the loading dialog and stops the refresh indicator, and an unlisted code
     * does only that.
     */
    @Override
    public void onSuccess(String result, int requstcode) throws JSONException {
        dismissLoadingDialg();
        switch (requstcode) {
            case 1177://系列课程加载更多
                JSONObject jsonObject5 = new JSONObject(result);
                String list5 = jsonObject5.optString("list");
                // Each item of the JSON "list" array becomes a NewRecommendBean. A missing key
                // yields an empty string, which Gson parses to null, so the append only happens
                // when isListHasData accepts the parsed list.
                recommendBeansMore = getGson().fromJson(list5, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (isListHasData(recommendBeansMore)) {
                    recommendAdapter.add(recommendBeansMore);
                }

                break;

            case 1636://线下课加载更多
                JSONObject jsonObject7 = new JSONObject(result);
                String list7 = jsonObject7.optString("list");
                recommendBeansMore = getGson().fromJson(list7, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (isListHasData(recommendBeansMore)) {
                    recommendAdapter.add(recommendBeansMore);
                }

                break;


            case 1623://专题加载更多
                JSONObject jsonObject6 = new JSONObject(result);
                String list6 = jsonObject6.optString("list");
                recommendBeansMore = getGson().fromJson(list6, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (isListHasData(recommendBeansMore)) {
                    recommendAdapter.add(recommendBeansMore);
                }


                break;

            case 1622://专题,直播
                // A first page replaces the adapter instead of clearing the old one, so the list,
                // its load animation and its click listener are all rebuilt from recommendBeans.
                JSONObject jsonObject2 = new JSONObject(result);
                String list2 = jsonObject2.optString("list");
                recommendBeans = getGson().fromJson(list2, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (recommendBeans == null) {
                    recommendBeans = new ArrayList<>();
                }
                // An empty first page hides the list and shows the empty placeholder instead. A
                // missing "list" key is treated as an empty first page.
                if (recommendBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                recommendAdapter = new NewRecommendAdapter(R.layout.item_home_new, recommendBeans);
                recommendAdapter.openLoadAnimation();
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Items whose online flag is not "1" only show a toast. Online items open
                        // LiveDetailsActivity and pass the item's objectId as "id".
                        if ("1".equals(recommendBeans.get(position).getOnline())) {
                            Intent intent = new Intent(mContext, LiveDetailsActivity.class);
                            //直播详情
                            intent.putExtra("id", recommendBeans.get(position).getObjectId());
                            mContext.startActivity(intent);
                        } else {
                            T.showShort(mContext, "该课已下架");
                        }

                    }
                });
                // A fresh vertical layout manager is set with each new adapter on every first-page
                // load.
                WrapContentLinearLayoutManager layoutManager1 = new WrapContentLinearLayoutManager(mContext);
                layoutManager1.setOrientation(RecyclerView.VERTICAL);
                re_choice.setLayoutManager(layoutManager1);
                re_choice.setAdapter(recommendAdapter);


                break;

            case 1635://线下课

                JSONObject jsonObject1 = new JSONObject(result);
                String list3 = jsonObject1.optString("list");
                recommendBeans = getGson().fromJson(list3, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (recommendBeans == null) {
                    recommendBeans = new ArrayList<>();
                }
                if (recommendBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }

                recommendAdapter = new NewRecommendAdapter(R.layout.item_home_new, recommendBeans);
                recommendAdapter.openLoadAnimation();
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        if ("1".equals(recommendBeans.get(position).getOnline())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", recommendBeans.get(position).getObjectId());
                            // Besides the item's id, the offline detail screen is always given the
                            // same fixed "goodsId" value.
                            bundle.putString("goodsId", "103");
                            startActivity(OfflineDetailActivity.class, bundle);
                        } else {
                            T.showShort(mContext, "该课已下架");
                        }

                    }
                });
                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                re_choice.setLayoutManager(layoutManager);
                re_choice.setAdapter(recommendAdapter);

                break;

            case 1124://系列课程

                JSONObject jsonObject3 = new JSONObject(result);
                String list4 = jsonObject3.optString("list");
                recommendBeans = getGson().fromJson(list4, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (recommendBeans == null) {
                    recommendBeans = new ArrayList<>();
                }
                if (recommendBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                recommendAdapter = new NewRecommendAdapter(R.layout.item_home_new, recommendBeans);
                recommendAdapter.openLoadAnimation();
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // 无课包名为单个课程，否则为课包
                        if ("".equals(recommendBeans.get(position).getPackageName())) {
                            // Single courses check getOnline, while the else branch below checks
                            // getPackageOnline instead. A null package name also lands in that
                            // branch, because "".equals(null) is false.
                            if ("1".equals(recommendBeans.get(position).getOnline())) {
                                Intent intent = new Intent(mContext, CourseDetailsActivity.class);
                                intent.putExtra("id", recommendBeans.get(position).getObjectId());
                                mContext.startActivity(intent);
                            } else {
                                T.showShort(mContext, "该课已下架");
                            }

                        } else {
                            if ("1".equals(recommendBeans.get(position).getPackageOnline())) {
                                Intent intent = new Intent(mContext, PackageInfoActivity.class);
                                intent.putExtra("id", recommendBeans.get(position).getObjectId());
                                mContext.startActivity(intent);
                            } else {
                                T.showShort(mContext, "该课包已下架");
                            }

                        }
                    }
                });
                WrapContentLinearLayoutManager layoutManager3 = new WrapContentLinearLayoutManager(mContext);
                layoutManager3.setOrientation(RecyclerView.VERTICAL);
                re_choice.setLayoutManager(layoutManager3);
                re_choice.setAdapter(recommendAdapter);

                break;

        }
        // The refresh indicator is stopped here for load-more results too, even though no refresh
        // was shown for them.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String data, String msg, int requstcode) throws JSONException {
        // Only a failed load-more rewinds its tab's counter, so the next scroll asks for the same
        // page again. For example, the counter is 1, a load-more raises it to 2, failure code 1177
        // returns it to 1, and the next load-more requests page 2 again. The > 1 check keeps a
        // counter from dropping below 1.
        if (requstcode == 1177 && mPageOne > 1) mPageOne--; else if (requstcode == 1623 && mPageTwo > 1) mPageTwo--; else if (requstcode == 1636 && mPageThree > 1) mPageThree--;
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showError(data);
    }

    @Override
    public void onNetError(int requstcode) {
        // Same counter rewind as onFailure, here for requests that got no response at all.
        if (requstcode == 1177 && mPageOne > 1) mPageOne--; else if (requstcode == 1623 && mPageTwo > 1) mPageTwo--; else if (requstcode == 1636 && mPageThree > 1) mPageThree--;
        refreshLayout.stopRefresh();
        dismissLoadingDialg();
        showNetError();
    }


    /**
     * Pull-to-refresh reloads only the active tab's first page.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getNetData();
        }
    };


    @Override
    public void onLoadMore() {//加载更多
        // The counter is raised before sending, so pageIndex already holds the requested page;
        // onFailure and onNetError undo the raise if the request fails.
        if (type.equals("1")) {//系列课程
            mPageOne++;
            pageIndex = mPageOne;
            QRequest.getClazzListMore(Utils.getUToken(mContext), "", pageIndex + "", pageSize + "", callback);

        } else if (type.equals("2")) {//专题(视频)、直播
            //专题
            mPageTwo++;
            pageIndex = mPageTwo;
            QRequest.getOrderSeedingListMore(Utils.getUToken(mContext), pageIndex + "", pageSize + "", callback);

        } else if (type.equals("3")) {  //线下
            mPageThree++;
            pageIndex = mPageThree;
            QRequest.getOffLineListMore(Utils.getUToken(mContext), pageIndex + "", pageSize + "", callback);

        }
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets the navigation bar to black after the base class has set up its own immersion bar
        // settings.
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();
    }
}
