/*
 * Builds a home screen out of many server-fed sections: a banner carousel, several course and
 * package lists, an icon grid, a featured live block, a night-clock card and a medicine
 * information feed. initView wires every shortcut to this fragment's onClick and the scroll view
 * to onScrollChanged. initData shows the loader, starts the refresh and checks the app version.
 * The refresh listener sends a batch of requests on one shared callback, and onSuccess picks a
 * branch by request type, parses the JSON with Gson and rebuilds that section's adapter. The
 * sign-in response starts a chain of dialogs (sign, opening ad, level-up), where each later
 * request is sent only once the earlier step is closed or skipped.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.BecomeAmbassadorActivity;
import com.pelvevik.juxiangyuan.activity.elchee.MyLevelActivity;
import com.pelvevik.juxiangyuan.activity.integral.IntegralMallActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveDetailToActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveDetailsActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveListActivity;
import com.pelvevik.juxiangyuan.activity.news.NewsActivity;
import com.pelvevik.juxiangyuan.activity.offline.OfflineDetailActivity;
import com.pelvevik.juxiangyuan.activity.offline.OfflineListActivity;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.activity.other.MedicalInformationActivity;
import com.pelvevik.juxiangyuan.activity.other.SearchActivity;
import com.pelvevik.juxiangyuan.activity.other.WebActivity;
import com.pelvevik.juxiangyuan.activity.person.MyTeamActivity;
import com.pelvevik.juxiangyuan.activity.tools.AcupointActivity;
import com.pelvevik.juxiangyuan.activity.tools.BookActivity;
import com.pelvevik.juxiangyuan.activity.tools.ClockActivity;
import com.pelvevik.juxiangyuan.activity.tools.DietSearchActivity;
import com.pelvevik.juxiangyuan.activity.tools.MedicineSearchActivity;
import com.pelvevik.juxiangyuan.activity.tools.MedicineToolActivity;
import com.pelvevik.juxiangyuan.activity.tools.PrescriptionSearchActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.activity.video.ExpertDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.MedicineVideoActivity;
import com.pelvevik.juxiangyuan.activity.video.PackageInfoActivity;
import com.pelvevik.juxiangyuan.activity.video.PreferentialActivity;
import com.pelvevik.juxiangyuan.activity.video.PreferentialDetailsActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.adapter.IconAdapter;
import com.pelvevik.juxiangyuan.adapter.MedicineAdapter;
import com.pelvevik.juxiangyuan.adapter.NewRecommendAdapter;
import com.pelvevik.juxiangyuan.adapter.PackageAdapter;
import com.pelvevik.juxiangyuan.adapter.PreferentialAdapter;
import com.pelvevik.juxiangyuan.adapter.PublicAdapter;
import com.pelvevik.juxiangyuan.adapter.SpeciaAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.BannerBean;
import com.pelvevik.juxiangyuan.bean.IconBean;
import com.pelvevik.juxiangyuan.bean.LiveListBean;
import com.pelvevik.juxiangyuan.bean.MedicineBean;
import com.pelvevik.juxiangyuan.bean.MedicinesBean;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.bean.NightBean;
import com.pelvevik.juxiangyuan.bean.PackageBean;
import com.pelvevik.juxiangyuan.bean.PreferentialBean;
import com.pelvevik.juxiangyuan.bean.RulesBean;
import com.pelvevik.juxiangyuan.bean.VersionBean;
import com.pelvevik.juxiangyuan.bean.VipAdvertBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.GlideImageLoader;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.StatusBarHelper;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.TimeUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.CustomDialog;
import com.pelvevik.juxiangyuan.view.GuideView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every fixed shortcut on the page and as the scroll listener that
 * fades in the title bar. The view fields are bound from the layout by their ButterKnife ids.
 */
public class HomeFragment_old extends BaseFragment implements View.OnClickListener, ObservableScrollView.ScrollViewListener {
 /**
  * Besides showing the carousel, its measured height sets the scroll distance over which the title
  * bar goes from transparent to opaque in onScrollChanged.
  */
 @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.load)
    AVLoadingIndicatorView load;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.re_preferential)
    MyRecyclerView re_preferential;
    @BindView(R.id.re_package)
    MyRecyclerView re_package;
    @BindView(R.id.re_new)
    MyRecyclerView re_new;
    @BindView(R.id.public_more)
    TextView public_more;
    @BindView(R.id.re_public)
    MyRecyclerView re_public;
    @BindView(R.id.ll_book)
    LinearLayout ll_book;
    @BindView(R.id.ll_prescription)
    LinearLayout ll_prescription;
    @BindView(R.id.ll_acupoint)
    LinearLayout ll_acupoint;
    @BindView(R.id.ll_tongue)
    LinearLayout ll_tongue;
    @BindView(R.id.ll_medicine)
    LinearLayout ll_medicine;
    @BindView(R.id.ll_news)
    LinearLayout ll_news;
    @BindView(R.id.icon_1)
    LinearLayout icon_1;
    @BindView(R.id.icon_top_live)
    LinearLayout mLlTopLive;
    @BindView(R.id.icon_2)
    LinearLayout icon_2;
    @BindView(R.id.icon_3)
    LinearLayout icon_3;
    @BindView(R.id.icon_4)
    LinearLayout icon_4;
    @BindView(R.id.icon_offlin)
    LinearLayout mLlOffLine;
    @BindView(R.id.icon_5)
    LinearLayout icon_5;
    @BindView(R.id.iv_top_live)
    ImageView mIvTopLive;
    @BindView(R.id.iv_offline)
    ImageView mIvOffLine;
    @BindView(R.id.new_more)
    TextView new_more;
    @BindView(R.id.preferential_more)
    TextView preferential_more;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.re_teacher)
    MyRecyclerView re_teacher;
    /**
     * Started in initData, and stopped after every success, failure or network error, so each
     * response in the refresh batch stops it again.
     */
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    ObservableScrollView scroll_view;
    /**
     * Handed to ImmersionBar as the title bar, and repainted with a scroll-dependent alpha in
     * onScrollChanged.
     */
    @BindView(R.id.title)
    LinearLayout layoutTitle;
    @BindView(R.id.re_information)
    MyRecyclerView re_information;
    @BindView(R.id.box_more)
    TextView box_more;
    @BindView(R.id.information_more)
    TextView information_more;
    /**
     * Swapped between two news icons depending on whether the page is scrolled past the banner.
     */
    @BindView(R.id.iv_news)
    ImageView iv_news;
    /**
     * Shown only once the scroll passes the banner height, and hidden again above it.
     */
    @BindView(R.id.view)
    View view;


    @BindView(R.id.teacher_more)
    TextView teacher_more;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;

    @BindView(R.id.ll_live_more)
     LinearLayout ll_live_more;
    @BindView(R.id.rv_home)
     MyRecyclerView rv_home;
    /**
     * Unread-count badge, filled from the "sum" field. It is hidden when the sum is the string "0"
     * and refreshed on every onResume.
     */
    @BindView(R.id.tv_num)
     TextView tv_num;

    @BindView(R.id.ll_live_all)
    LinearLayout ll_live_all;
    @BindView(R.id.ll_live)
    LinearLayout ll_live;
    @BindView(R.id.tv_live_title)
    TextView tv_live_title;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.riv_img)
    RoundedImageView riv_img;
    /**
     * Id of the first live item from the live-list response. It stays empty until that response
     * arrives, and while it is empty a click on ll_live does nothing.
     */
    private String seedingID = "";
    /**
     * Hidden when the package list comes back empty and shown otherwise.
     */
    @BindView(R.id.ll_package)
    LinearLayout ll_package;

    /**
     * Each list below is kept as a field because the item click listeners read the tapped entry
     * from it by adapter position. Every response replaces both the list and its adapter.
     */
    private List<NewRecommendBean> recommendBeans;
    private NewRecommendAdapter recommendAdapter;
    private List<NewRecommendBean> speciaBeans;
    private SpeciaAdapter speciaAdapter;
    private List<NewRecommendBean> listBeans;
    private PublicAdapter publicAdapter;
    private List<PreferentialBean> preferentialBeans;
    private PreferentialAdapter preferentialAdapter;
    private List<BannerBean> bannerBeans;
    /**
     * Parsed from the "newestAndroidVersion" object; supplies the version text, description and
     * download URL for the update dialog.
     */
    private VersionBean versionBean;
    /**
     * Parsed from the "currentVersion" object; only its android flag is read, and that flag is
     * copied into type.
     */
    private VersionBean versionBeans;
    /**
     * Android flag of the current version. "2" suppresses the update dialog, and "0" keeps that
     * dialog from being closed by its cancel button, its submit button or any key.
     */
    private String type;
    private List<PackageBean> packageBeans;
    private PackageAdapter packageAdapter;
    private List<LiveListBean> liveListBeans;
    private List<IconBean> iconBeans;
    private IconAdapter iconAdapter;
    @BindView(R.id.iv_live)
    ImageView iv_live;

    @BindView(R.id.tv_1ive_more)
    TextView tv_1ive_more;

    @BindView(R.id.tv_clock)
    TextView tv_clock;
    @BindView(R.id.iv_title1)
    ImageView iv_title1;
    @BindView(R.id.iv_title2)
    ImageView iv_title2;
    @BindView(R.id.iv_title3)
    ImageView iv_title3;
    @BindView(R.id.iv_title4)
    ImageView iv_title4;
    @BindView(R.id.iv_title5)
    ImageView iv_title5;
    @BindView(R.id.rl_clock)
    RelativeLayout rl_clock;
    @BindView(R.id.iv_clock)
    ImageView iv_clock;
    /**
     * Last night-clock response, used for the clock text and the clock image.
     */
    private NightBean nightBean;

    /**
     * Flattened rows built from medicineBeans. The adapter, the span lookup and the item click
     * listener all read from this list by position.
     */
    private List<MedicineBean> beans;
    private List<MedicinesBean> medicineBeans;
    private MedicineAdapter medicineAdapter;

    /**
     * Step counter for the guide overlay. It is 0 before the first step and is raised to 1 when
     * the first overlay is built.
     */
    int number = 0;

 @Override
 protected void initView() {
        initListener();
    }

    /**
     * Routes every clickable view to this fragment's onClick. The same refreshListener instance is
     * registered for pull-to-refresh and is also the one handed to startRefresh in initData.
     */
    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        scroll_view.setScrollViewListener(this);
        ll_live_more.setOnClickListener(this);
        ll_live.setOnClickListener(this);
        preferential_more.setOnClickListener(this);
        new_more.setOnClickListener(this);
        public_more.setOnClickListener(this);
        box_more.setOnClickListener(this);
        teacher_more.setOnClickListener(this);
        information_more.setOnClickListener(this);
        tv_change.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        rl_clock.setOnClickListener(this);
        ll_book.setOnClickListener(this);
        ll_acupoint.setOnClickListener(this);
        ll_tongue.setOnClickListener(this);
        ll_medicine.setOnClickListener(this);
        ll_prescription.setOnClickListener(this);
        ll_news.setOnClickListener(this);
        icon_1.setOnClickListener(this);
        mLlTopLive.setOnClickListener(this);
        icon_2.setOnClickListener(this);
        icon_3.setOnClickListener(this);
        icon_4.setOnClickListener(this);
        mLlOffLine.setOnClickListener(this);
        icon_5.setOnClickListener(this);

    }

    /**
     * On API 21 and up, makes the status bar transparent with dark text. It then shows the loading
     * indicator, starts the refresh, sends the version check and sets up the optional fifth icon
     * from the application-wide rules.
     */
    @Override
    protected void initData() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getMainActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
            StatusBarHelper.statusBarTextDark(getMainActivity());
        }
        load.show();
        refreshLayout.startRefresh(refreshListener);

        // Sends a new random UUID with each call. The reply comes back through onSuccess as
        // request type 1149.
        QRequest.setCheckVersion(Utils.getUToken(getMainActivity()), Utils.getVersion(), "1", UUID.randomUUID().toString(), callback);
        // When the rules are null, or their iconNum is null, the icon row is left exactly as the
        // layout defines it.
        RulesBean rules = YiApplication.app.getRules();

        if (rules != null) {
            String iconNum = rules.getIconNum();
            if (iconNum != null) {
                // Only iconNum "5" together with at least five entries in getMainIcon0324 shows
                // icon_5. Entries 0 to 4 then go, in order, into iv_title2, mIvTopLive, iv_title5,
                // mIvOffLine and iv_title4. For example, iconNum "5" with four entries, or iconNum
                // "4" with any count, hides icon_5 and loads no images.
                if (iconNum.equals("5")) {
                    if (rules.getMainIcon0324() != null && rules.getMainIcon0324().size() >= 5) {
                        icon_5.setVisibility(View.VISIBLE);
                        GlideLoader.setImageSquare(getMainActivity(), rules.getMainIcon0324().get(0).getPath(), iv_title2);

                        GlideLoader.setImageSquare(getMainActivity(), rules.getMainIcon0324().get(1).getPath(), mIvTopLive);

                        GlideLoader.setImageSquare(getMainActivity(), rules.getMainIcon0324().get(2).getPath(), iv_title5);

                        GlideLoader.setImageSquare(getMainActivity(), rules.getMainIcon0324().get(3).getPath(), mIvOffLine);

                        GlideLoader.setImageSquare(getMainActivity(), rules.getMainIcon0324().get(4).getPath(), iv_title4);

                    } else {
                        icon_5.setVisibility(View.GONE);
                    }
                } else {
                    icon_5.setVisibility(View.GONE);
                }
            }
        }
 }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            D.getInstance(getActivity()).getBoolean("is_first_home", true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_old;
    }

    /**
     * Reapplies the transparent status bar with dark text each time the base class lazily loads
     * this fragment, matching initData and userVisible.
     */
    @Override
    protected void lazyLoad() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getMainActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
            StatusBarHelper.statusBarTextDark(getMainActivity());
        }
    }

    /**
     * Background images for the guide overlay. showGuild increments number before it indexes this
     * array, so the single step it builds uses the second entry.
     */
    private int[] images = new int[]{
            R.mipmap.homebg1,
            R.mipmap.homebg2
    };

    /**
     * Turns each banner's imgUrl into a full image URL by adding a fixed host prefix, then sets
     * the image loader, style, indicator position and auto-play. It attaches the click router and
     * starts the carousel. One Bundle is created per call and reused by every later banner click,
     * so keys from an earlier click stay in it.
     */
    private void loadBanner(final List<BannerBean> bannerBeans) {
        final Bundle bundle = new Bundle();
        List<String> images = new ArrayList<>();
        for (BannerBean bannerBean : bannerBeans) {
            images.add("http://img.example/" + bannerBean.getImgUrl());
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // "0" marks a time that is not set. An empty start or dead time keeps "0". A
                // ParseException on the start time also skips parsing the dead time, so both stay
                // "0".
                String startStamp = "0";
                String endStamp = "0";
                String limitRule = bannerBeans.get(position).getLimitRule();
                try {
                    if (!"".equals(bannerBeans.get(position).getStartTime())) {
                        startStamp = TimeUtils.dateToStamp(bannerBeans.get(position).getStartTime());
                    }
                    if (!"".equals(bannerBeans.get(position).getDeadTime())) {
                        endStamp = TimeUtils.dateToStamp(bannerBeans.get(position).getDeadTime());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // goToType "0" opens WebActivity with the banner's goToObject as "url" and its
                // name as "name".
                if ("0".equals(bannerBeans.get(position).getGoToType())) {
                    // With no start time, the banner opens when there is no end time either, or
                    // when the current time is at or before the end. For example, an end stamp of
                    // 1,000 and a current time of 2,000 shows the "ended" toast.
                    if ("0".equals(startStamp)) {
                        if (System.currentTimeMillis() <= Long.valueOf(endStamp) || "0".equals(endStamp)) {
                            // limitRule "0" opens the page directly. Any other value opens it only
                            // when the user's isVip value is "0", and otherwise shows the
                            // membership toast.
                            if ("0".equals(limitRule)) {
                                bundle.putString("url", bannerBeans.get(position).getGoToObject());
                                bundle.putString("name", bannerBeans.get(position).getName());
                                startActivity(WebActivity.class, bundle);
                            } else {
                                boolean vip3 = "0".equals(YiApplication.app.getUserInfo().getIsVip());
                                if (vip3) {
                                    bundle.putString("url", bannerBeans.get(position).getGoToObject());
                                    bundle.putString("name", bannerBeans.get(position).getName());
                                    startActivity(WebActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            }
                        } else {
                            T.showShort(getContext(), "活动已结束");
                        }
                    } else {
                        // With a start time set, a click before the start shows the "not started"
                        // toast. From the start onward, the page opens only while the current time
                        // is at or before the end stamp; otherwise the "ended" toast is shown.
                        if (System.currentTimeMillis() < Long.valueOf(startStamp)) {
                            T.showShort(getContext(), "活动还未开始，请稍后查看");
                        } else if (System.currentTimeMillis() >= Long.valueOf(startStamp)) {
                            if (System.currentTimeMillis() <= Long.valueOf(endStamp)) {
                                if ("0".equals(limitRule)) {
                                    bundle.putString("url", bannerBeans.get(position).getGoToObject());
                                    bundle.putString("name", bannerBeans.get(position).getName());
                                    startActivity(WebActivity.class, bundle);
                                } else {
                                    boolean vip3 = "0".equals(YiApplication.app.getUserInfo().getIsVip());
                                    if (vip3) {
                                        bundle.putString("url", bannerBeans.get(position).getGoToObject());
                                        bundle.putString("name", bannerBeans.get(position).getName());
                                        startActivity(WebActivity.class, bundle);
                                    } else {
                                        T.showShort(getContext(), "您还不是会员，请开通");
                                    }
                                }

                            } else {
                                T.showShort(getContext(), "活动已结束");
                            }
                        }
                    }
                } else if ("1".equals(bannerBeans.get(position).getGoToType())) {
                    if ("0".equals(startStamp)) {
                        if (System.currentTimeMillis() <= Long.valueOf(endStamp) || "0".equals(endStamp)) {
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                startActivity(CourseDetailsActivity.class, bundle);
                            } else {
                                boolean vip3 = "0".equals(YiApplication.app.getUserInfo().getIsVip());
                                if (vip3) {
                                    bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                    startActivity(CourseDetailsActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            }
                        } else {
                            T.showShort(getContext(), "活动已结束");
                        }
                    } else {
                        if (System.currentTimeMillis() < Long.valueOf(startStamp)) {
                            T.showShort(getContext(), "活动还未开始，请稍后查看");
                        } else if (System.currentTimeMillis() >= Long.valueOf(startStamp)) {
                            if (System.currentTimeMillis() <= Long.valueOf(endStamp)) {
                                if ("0".equals(limitRule)) {
                                    bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                    startActivity(CourseDetailsActivity.class, bundle);
                                } else {
                                    boolean vip3 = "0".equals(YiApplication.app.getUserInfo().getIsVip());
                                    if (vip3) {
                                        bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                        startActivity(CourseDetailsActivity.class, bundle);
                                    } else {
                                        T.showShort(getContext(), "您还不是会员，请开通");
                                    }
                                }
                            } else {
                                T.showShort(getContext(), "活动已结束");
                            }
                        }
                    }
                } else if ("2".equals(bannerBeans.get(position).getGoToType())) {
                    if ("0".equals(startStamp)) {
                        if (System.currentTimeMillis() <= Long.valueOf(endStamp) || "0".equals(endStamp)) {
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                startActivity(InformationDetailActivity.class, bundle);
                            } else {
                                boolean vip3 = "0".equals(YiApplication.app.getUserInfo().getIsVip());
                                if (vip3) {
                                    bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                    startActivity(InformationDetailActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            }
                        } else {
                            T.showShort(getContext(), "活动已结束");
                        }
                    } else {
                        if (System.currentTimeMillis() < Long.valueOf(startStamp)) {
                            T.showShort(getContext(), "活动还未开始，请稍后查看");
                        } else if (System.currentTimeMillis() >= Long.valueOf(startStamp)) {
                            if (System.currentTimeMillis() <= Long.valueOf(endStamp)) {
                                if ("0".equals(limitRule)) {
                                    bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                    startActivity(InformationDetailActivity.class, bundle);
                                } else {
                                    boolean vip3 = "0".equals(YiApplication.app.getUserInfo().getIsVip());
                                    if (vip3) {
                                        bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                        startActivity(InformationDetailActivity.class, bundle);
                                    } else {
                                        T.showShort(getContext(), "您还不是会员，请开通");
                                    }
                                }
                            } else {
                                T.showShort(getContext(), "活动已结束");
                            }
                        }
                    }
                } else if ("3".equals(bannerBeans.get(position).getGoToType()) || "0".equals(endStamp)) {
                    if ("0".equals(startStamp)) {
                        if (System.currentTimeMillis() <= Long.valueOf(endStamp)) {
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                startActivity(ExpertDetailActivity.class, bundle);
                            } else {
                                boolean vip3 = "0".equals(YiApplication.app.getUserInfo().getIsVip());
                                if (vip3) {
                                    bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                    startActivity(ExpertDetailActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            }
                        } else {
                            T.showShort(getContext(), "活动已结束");
                        }
                    } else {
                        if (System.currentTimeMillis() < Long.valueOf(startStamp)) {
                            T.showShort(getContext(), "活动还未开始，请稍后查看");
                        } else if (System.currentTimeMillis() >= Long.valueOf(startStamp)) {
                            if (System.currentTimeMillis() <= Long.valueOf(endStamp)) {
                                if ("0".equals(limitRule)) {
                                    bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                    startActivity(ExpertDetailActivity.class, bundle);
                                } else {
                                    boolean vip3 = "0".equals(YiApplication.app.getUserInfo().getIsVip());
                                    if (vip3) {
                                        bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                        startActivity(ExpertDetailActivity.class, bundle);
                                    } else {
                                        T.showShort(getContext(), "您还不是会员，请开通");
                                    }
                                }
                            } else {
                                T.showShort(getContext(), "活动已结束");
                            }
                        }
                    }
                } else if ("8".equals(bannerBeans.get(position).getGoToType()) || "0".equals(endStamp)) {
                    if ("0".equals(startStamp)) {
                        if (System.currentTimeMillis() <= Long.valueOf(endStamp)) {
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                startActivity(PackageInfoActivity.class, bundle);
                            } else {
                                boolean vip3 = "0".equals(YiApplication.app.getUserInfo().getIsVip());
                                if (vip3) {
                                    bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                    startActivity(PackageInfoActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            }
                        } else {
                            T.showShort(getContext(), "活动已结束");
                        }
                    } else {
                        if (System.currentTimeMillis() < Long.valueOf(startStamp)) {
                            T.showShort(getContext(), "活动还未开始，请稍后查看");
                        } else if (System.currentTimeMillis() >= Long.valueOf(startStamp)) {
                            if (System.currentTimeMillis() <= Long.valueOf(endStamp)) {
                                if ("0".equals(limitRule)) {
                                    bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                    startActivity(PackageInfoActivity.class, bundle);
                                } else {
                                    boolean vip3 = "0".equals(YiApplication.app.getUserInfo().getIsVip());
                                    if (vip3) {
                                        bundle.putString("id", bannerBeans.get(position).getGoToObject());
                                        startActivity(PackageInfoActivity.class, bundle);
                                    } else {
                                        T.showShort(getContext(), "您还不是会员，请开通");
                                    }
                                }
                            } else {
                                T.showShort(getContext(), "活动已结束");
                            }
                        }
                    }
                } else if ("12".equals(bannerBeans.get(position).getGoToType())) {
                    startActivity(VipActivity.class);
                } else if ("13".equals(bannerBeans.get(position).getGoToType())) {
                    startActivity(MyTeamActivity.class);
                } else if ("14".equals(bannerBeans.get(position).getGoToType())) {
                    startActivity(BecomeAmbassadorActivity.class);
                } else if ("15".equals(bannerBeans.get(position).getGoToType())) {
                    startActivity(PreferentialActivity.class);
                } else if ("16".equals(bannerBeans.get(position).getGoToType())) {
                    bundle.putString("id", bannerBeans.get(position).getGoToObject());
                    startActivity(PreferentialActivity.class, bundle);
                } else if ("17".equals(bannerBeans.get(position).getGoToType())) {
                    bundle.putString("id", bannerBeans.get(position).getGoToObject());
                    startActivity(LiveDetailsActivity.class, bundle);
                } else if ("18".equals(bannerBeans.get(position).getGoToType())) {
                    bundle.putString("id", bannerBeans.get(position).getGoToObject());
                    startActivity(LiveDetailToActivity.class, bundle);
                } else if ("19".equals(bannerBeans.get(position).getGoToType())) {
                    startActivity(OfflineListActivity.class, bundle);
                } else if ("20".equals(bannerBeans.get(position).getGoToType())) {
                    bundle.putString("id", bannerBeans.get(position).getGoToObject());
                    bundle.putString("goodsId", "103");
                    startActivity(OfflineDetailActivity.class, bundle);
                } else if ("21".equals(bannerBeans.get(position).getGoToType())) {
                    startActivity(LiveListActivity.class, bundle);
                }
            }
        });
        // Called after the images, loader and click listener are all set, so the carousel starts
        // with its full configuration.
        banner.start();
    }

    /**
     * Restores the transparent status bar with dark text whenever the base class reports this
     * fragment as visible to the user.
     */
    @Override
    protected void userVisible() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getMainActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
            StatusBarHelper.statusBarTextDark(getMainActivity());
        }
    }

    /**
     * Registers layoutTitle as the ImmersionBar title bar, which keeps the title clear of the
     * transparent status bar.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(layoutTitle)
                .init();
    }

    /**
     * Maps each fixed view id to a screen, building a fresh Bundle per click. The "index" value
     * sent to MedicineVideoActivity is 0 from new_more and icon_2, 1 from public_more and 2 from
     * teacher_more. Ids without a case fall through to default and do nothing.
     */
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.ll_book:
                startActivity(BookActivity.class);
                break;
            case R.id.ll_prescription:
                startActivity(PrescriptionSearchActivity.class);
                break;
            case R.id.ll_tongue:
                startActivity(DietSearchActivity.class);
                break;
            case R.id.ll_acupoint:
                startActivity(AcupointActivity.class);
                break;
            case R.id.rl_clock:
                startActivity(ClockActivity.class);
                break;
            case R.id.ll_medicine:
                startActivity(MedicineSearchActivity.class);
                break;
            case R.id.ll_news:
                startActivity(NewsActivity.class);
                break;
            case R.id.preferential_more:
                startActivity(PreferentialActivity.class, bundle);
                break;
            case R.id.tv_change:
                // Asks the server for a new specialist list instead of opening a screen. The reply
                // rebuilds the two-column teacher grid under request type 1113.
                QRequest.getSpeciaList(Utils.getUToken(getMainActivity()), callback);
                break;
            case R.id.new_more:
                bundle.putInt("index", 0);
                startActivity(MedicineVideoActivity.class, bundle);
                break;
            case R.id.public_more:
                bundle.putInt("index", 1);
                startActivity(MedicineVideoActivity.class, bundle);
                break;
            case R.id.teacher_more:
                bundle.putInt("index", 2);
                startActivity(MedicineVideoActivity.class, bundle);
                break;
            case R.id.information_more:
                startActivity(MedicalInformationActivity.class);
                break;
            case R.id.box_more:
                startActivity(MedicineToolActivity.class);
                break;
            case R.id.icon_1:
                startActivity(MedicalInformationActivity.class);
                break;
            case R.id.icon_top_live:
                startActivity(LiveListActivity.class, bundle);
                break;
            case R.id.icon_2:
                bundle.putInt("index", 0);
                startActivity(MedicineVideoActivity.class, bundle);
                break;
            case R.id.icon_3:
                startActivity(MedicineToolActivity.class);
                break;
            case R.id.icon_4:
                startActivity(IntegralMallActivity.class);
                break;
            case R.id.icon_offlin:
                startActivity(OfflineListActivity.class, bundle);
                break;
                case R.id.icon_5:
                startActivity(PreferentialActivity.class);
                break;
            case R.id.ll_live_more:
                startActivity(LiveListActivity.class, bundle);
                break;
            case R.id.ll_live:
                // Opens live details only after the live-list response has set seedingID, so a tap
                // before that response does nothing.
                if (!seedingID.equals("")) {
                    bundle.putString("id", seedingID);
                    startActivity(LiveDetailsActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends twelve requests with the same callback, covering every home section plus the unread
     * count and the sign-in state. Replies may arrive in any order, and each one updates only its
     * own section inside onSuccess.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            QRequest.newRecommendList(Utils.getUToken(getMainActivity()), callback);
            QRequest.getSpeciaList(Utils.getUToken(getMainActivity()), callback);
            QRequest.getBanner(Utils.getUToken(getMainActivity()), "0", callback);
            QRequest.getPublicList(Utils.getUToken(getMainActivity()), "", "", "", "", "1", "", "", callback);
            QRequest.getIcon(Utils.getUToken(getMainActivity()), callback);
            QRequest.getMedicine(Utils.getUToken(getMainActivity()), "1", "5", "", "", "", callback);
            QRequest.setGetNight(Utils.getUToken(getMainActivity()), callback);
            QRequest.getNewsNum(Utils.getUToken(getMainActivity()), callback);
            // The sign-in reply, request type 1123, is what starts the sign, ad and level-up
            // dialog chain.
            QRequest.sign(Utils.getUToken(getMainActivity()), callback);
            QRequest.setPackage(Utils.getUToken(getMainActivity()), "", "", callback);
            QRequest.getRebateList(Utils.getUToken(getMainActivity()), callback);
            QRequest.getSeedingList(Utils.getUToken(getMainActivity()), "1", callback);
        }
    };

    /**
     * Hides the loader on any successful reply and chooses a parser by requestType. Each list
     * branch builds a new adapter, layout manager and click listener rather than updating the old
     * ones. stopRefresh runs at the end for every type, including ones with no case.
     */
    @Override
    public void onSuccess(String result, int requestType) throws JSONException {
        load.hide();
        // Shared by all the item click listeners made during this call and reused across their
        // clicks, so an earlier click's "id" is simply overwritten.
        Bundle bundle = new Bundle();
        switch (requestType) {
            // The reply is a bare JSON array. It is shown as a vertical list, and a tap opens
            // CourseDetailsActivity with the item id.
            case 1112: // new recommend list
                recommendBeans = getGson().fromJson(result, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                recommendAdapter = new NewRecommendAdapter(R.layout.item_home_new, recommendBeans);
                recommendAdapter.openLoadAnimation();
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        bundle.putString("id", recommendBeans.get(position).getId());
                        startActivity(CourseDetailsActivity.class, bundle);
                    }
                });
                re_new.setLayoutManager(new LinearLayoutManager(getMainActivity()));
                re_new.setAdapter(recommendAdapter);

                break;
            // The reply is a bare array shown as a two-column grid. Pressing tv_change re-requests
            // it and builds a new grid.
            case 1113: // specia list
                speciaBeans = getGson().fromJson(result, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                speciaAdapter = new SpeciaAdapter(R.layout.item_home_teacher, speciaBeans);
                speciaAdapter.openLoadAnimation();
                speciaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        bundle.putString("id", speciaBeans.get(position).getId());
                        startActivity(CourseDetailsActivity.class, bundle);
                    }
                });
                re_teacher.setLayoutManager(new GridLayoutManager(getMainActivity(), 2));
                re_teacher.setAdapter(speciaAdapter);
                break;
            // Stores the banner list and hands it to loadBanner, which builds the carousel and its
            // click routing.
            case 1114: // banner
                bannerBeans = getGson().fromJson(result, new TypeToken<List<BannerBean>>() {
                }.getType());
                loadBanner(bannerBeans);
                break;
            case 1115: // public list
                // This reply wraps its array in a "list" field, so the array is pulled out as a
                // string and then parsed by Gson.
                JSONObject object = new JSONObject(result);
                String list = object.optString("list");
                listBeans = getGson().fromJson(list, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                publicAdapter = new PublicAdapter(R.layout.item_home_public, listBeans);
                publicAdapter.openLoadAnimation();
                publicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        bundle.putString("id", listBeans.get(position).getId());
                        startActivity(CourseDetailsActivity.class, bundle);
                    }
                });
                // Horizontal wrap-content manager, so the row scrolls sideways.
                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getMainActivity());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                re_public.setLayoutManager(manager);
                re_public.setAdapter(publicAdapter);
                break;
            // The reply is a bare array, shown as a horizontal row. The adapter gets 0 as its
            // extra argument, and a tap opens PreferentialDetailsActivity.
            case 1520: // preferential list
                preferentialBeans = getGson().fromJson(result, new TypeToken<List<PreferentialBean>>() {
                }.getType());
                preferentialAdapter = new PreferentialAdapter(R.layout.item_home_preferential, preferentialBeans, 0);
                preferentialAdapter.openLoadAnimation();
                preferentialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                                bundle.putString("id", preferentialBeans.get(position).getId());
                                startActivity(PreferentialDetailsActivity.class, bundle);
                            }
                        });
                WrapContentLinearLayoutManager manager1 = new WrapContentLinearLayoutManager(getMainActivity());
                manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                re_preferential.setLayoutManager(manager1);
                re_preferential.setAdapter(preferentialAdapter);
                break;
            case 1116: // home icons
                // Icons respond to child-view clicks rather than whole-item clicks. goToType "4"
                // to "7" open video (index 0), medical information, the tool box or the points
                // mall, and any other type is ignored.
                iconBeans = getGson().fromJson(result, new TypeToken<List<IconBean>>() {
                }.getType());
                iconAdapter = new IconAdapter(R.layout.item_home_icon, iconBeans);
                iconAdapter.openLoadAnimation();
                iconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        if ("4".equals(iconBeans.get(i).goToType)) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("index", 0);
                            startActivity(MedicineVideoActivity.class, bundle1);
                        } else if ("5".equals(iconBeans.get(i).goToType)) {

                            startActivity(MedicalInformationActivity.class);
                        } else if ("6".equals(iconBeans.get(i).goToType)) {
                            startActivity(MedicineToolActivity.class);
                        } else if ("7".equals(iconBeans.get(i).goToType)) {
                            startActivity(IntegralMallActivity.class);
                        }

                    }
                });
                // Four icons per row.
                rv_home.setLayoutManager(new GridLayoutManager(getMainActivity(), 4));
                rv_home.setAdapter(iconAdapter);
                break;
            case 1507: // package list
                // The packages sit under "list". An empty list hides the whole ll_package section,
                // but the adapter is still built.
                JSONObject object1 = new JSONObject(result);
                String list1 = object1.optString("list");
                packageBeans = getGson().fromJson(list1, new TypeToken<List<PackageBean>>() {
                }.getType());
                if (packageBeans.size() == 0) {
                    ll_package.setVisibility(View.GONE);
                } else {
                    ll_package.setVisibility(View.VISIBLE);
                }
                packageAdapter = new PackageAdapter(R.layout.item_package, packageBeans);
                packageAdapter.openLoadAnimation();
                packageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        bundle.putString("id", packageBeans.get(position).getId());
                        startActivity(PackageInfoActivity.class, bundle);
                    }
                });
                WrapContentLinearLayoutManager manager2 = new WrapContentLinearLayoutManager(getMainActivity());
                manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                re_package.setLayoutManager(manager2);
                re_package.setAdapter(packageAdapter);
                break;
            // The newest and current versions come as nested JSON objects. The update dialog opens
            // for any current android flag other than "2".
            case 1149: // version check
                //弹框

                JSONObject json = new JSONObject(result);

                String newestAndroidVersion = json.optString("newestAndroidVersion");
                String currentVersion = json.optString("currentVersion");
                versionBean = getGson().fromJson(newestAndroidVersion, VersionBean.class);
                versionBeans = getGson().fromJson(currentVersion, VersionBean.class);
                type = versionBeans.android;
                if (!"2".equals(type)) {
                    showAppUpdateDialog(versionBean.getAppVersions(), versionBean.getDes(), versionBean.getDownload());
                }
                break;
            case 1511: // unread news count
                // Reads the unread total as a string. The same request is sent from onResume, so
                // the badge is refreshed each time the fragment resumes.
                JSONObject object4 = new JSONObject(result);
                String sum = object4.optString("sum");
                if (!"0".equals(sum)) {
                    tv_num.setVisibility(View.VISIBLE);
                    tv_num.setText(sum);
                } else {
                    tv_num.setVisibility(View.GONE);
                }
                break;
            case 1617: // live list
                // Only the first live item fills the featured block, and its id becomes seedingID.
                // An empty list leaves the block and seedingID as they were.
                JSONObject object5 = new JSONObject(result);
                String list3 = object5.optString("list");
                liveListBeans = getGson().fromJson(list3, new TypeToken<List<LiveListBean>>() {
                }.getType());
                if (liveListBeans.size() > 0) {
                    LiveListBean bean = liveListBeans.get(0);
                    seedingID = bean.getId();
                    // The square image is preferred. A null or empty square falls back to getImg.
                    if (!"".equals(bean.getSquare()) && bean.getSquare() != null) {
                        GlideLoader.setImageSquare(getContext(), "http://img.example/" + bean.getSquare(), riv_img);
                    } else {
                        GlideLoader.setImageSquare(getContext(), "http://img.example/" + bean.getImg(), riv_img);
                    }
                    // When iswrit is "0", seedingStatus "1", "2" or "3" each choose a different
                    // badge drawable, which Utils.setTextStyle places with the title. When iswrit
                    // is "1", the third drawable is used and the time line shows a fixed label
                    // instead of the begin time. iv_live receives the drawable but is left
                    // INVISIBLE in every branch.
                    if (bean.getIswrit().equals("0")) {
                        if (bean.getSeedingStatus().equals("1")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.zhibozhong);
                            Utils.setTextStyle(bean.getTitle(), drawable, tv_live_title);
                            tv_sub_title.setText(bean.getSubTitle());
                            tv_time.setText(bean.getBeginTime());
                            iv_live.setImageDrawable(drawable);
                            iv_live.setVisibility(View.INVISIBLE);
                        } else if (bean.getSeedingStatus().equals("2")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.huifangzhong);
                            Utils.setTextStyle(bean.getTitle(), drawable, tv_live_title);
                            tv_sub_title.setText(bean.getSubTitle());
                            tv_time.setText(bean.getBeginTime());
                            iv_live.setImageDrawable(drawable);
                            iv_live.setVisibility(View.INVISIBLE);
                        } else if (bean.getSeedingStatus().equals("3")) {
                            Drawable drawable = getResources().getDrawable(R.mipmap.baomingzhong);
                            Utils.setTextStyle(bean.getTitle(), drawable, tv_live_title);
                            tv_sub_title.setText(bean.getSubTitle());
                            tv_time.setText(bean.getBeginTime());
                            iv_live.setImageDrawable(drawable);
                            iv_live.setVisibility(View.INVISIBLE);
                        }
                    } else if (bean.getIswrit().equals("1")) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.baomingzhong);
                        Utils.setTextStyle(bean.getTitle(), drawable, tv_live_title);
                        tv_sub_title.setText(bean.getSubTitle());
                        tv_time.setText("报名中");
                        iv_live.setImageDrawable(drawable);
                        iv_live.setVisibility(View.INVISIBLE);
                    }
                }
                break;
            // The night-clock reply is one object. Its short description becomes the clock text,
            // and its index image is loaded into iv_clock.
            case 1147: // night clock
                nightBean = getGson().fromJson(result, NightBean.class);
                tv_clock.setText(nightBean.getShortDes());
                GlideLoader.setPortrait(getMainActivity(), "http://img.example/" + nightBean.getIndexImg(), iv_clock);
                break;

            case 1125: // medicine information

                // The feed items sit under "list". Each MedicinesBean is turned into a
                // MedicineBean row, and which constructor is used depends on its image count.
                JSONObject object6 = new JSONObject(result);
                String lists6 = object6.optString("list");
                medicineBeans = getGson().fromJson(lists6, new TypeToken<List<MedicinesBean>>() {
                }.getType());
                List<MedicineBean> beans2 = new ArrayList<>();
                for (int i = 0; i < medicineBeans.size(); i++) {
                    // An item with more than one image uses the (2, 1, ...) constructor, which
                    // also takes the single img. An item with one or no images uses the (1, 3,
                    // ...) constructor without it. For example, three images give the first form
                    // and one image gives the second.
                    if (medicineBeans.get(i).getImgs().size() > 1) {
                        beans2.add(new MedicineBean(2, 1, medicineBeans.get(i).getMaterTitle(),
                                medicineBeans.get(i).getSecTitle(), medicineBeans.get(i).getShowPlayCount(), medicineBeans.get(i).getUpdateTime(), medicineBeans.get(i).getImgs(), medicineBeans.get(i).getId()
                                , medicineBeans.get(i).getImg(), medicineBeans.get(i).getJumpUrl()));
                    } else {
                        beans2.add(new MedicineBean(1, 3, medicineBeans.get(i).getMaterTitle(),
                                medicineBeans.get(i).getSecTitle(), medicineBeans.get(i).getShowPlayCount(), medicineBeans.get(i).getUpdateTime(), medicineBeans.get(i).getImgs(), medicineBeans.get(i).getId()
                                , medicineBeans.get(i).getJumpUrl()));
                    }
                }
                beans = beans2;
                medicineAdapter = new MedicineAdapter(beans);
                re_information.setLayoutManager(new LinearLayoutManager(getActivity()));
                // The span for each position comes from that row's getSpanSize in beans.
                medicineAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                        return beans.get(position).getSpanSize();
                    }
                });
                medicineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // Unlike the other list listeners, this one makes its own Bundle per tap
                        // and passes both the item id and its jumpUrl.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", beans.get(position).getId());
                        bundle.putString("url", beans.get(position).getJumpUrl());
                        startActivity(InformationDetailActivity.class, bundle);
                    }
                });
                re_information.setAdapter(medicineAdapter);
                break;
            // A non-empty isSign value opens the sign dialog, and closing that dialog requests the
            // opening ad. An empty value requests the ad at once, so the chain moves on either
            // way.
            case 1123: // sign-in state
                JSONObject dataObject = new JSONObject(result);
                String isSign = dataObject.optString("isSign");
                if (isSign != null && !isSign.equals("")) {
                    showSignDialog();
                } else {
                    QRequest.getOpenAd(Utils.getUToken(getMainActivity()), callback);
                }
                break;
            case 1411: // opening ad
                // A body equal to the text "null" means there is no ad. In that case the chain
                // skips ahead to the level-up check; otherwise the ad dialog opens and triggers
                // that check when it is closed.
                if (!"null".equals(result)) {
                    VipAdvertBean data = getGson().fromJson(result, VipAdvertBean.class);
                    showAppAdDialog(data);
                } else {
                    //检查晋升状态
                    QRequest.getUpLv(Utils.getUToken(getMainActivity()), callback);
                }
                break;
            case 1616: // level-up state
                // Only isNotOpen equal to "1" shows the level-up dialog, using the "url" field as
                // the image path. Any other value ends the chain.
                JSONObject lvObject = new JSONObject(result);
                if (lvObject.optString("isNotOpen").equals("1")) {
                    //弹框
                    showUpLvDialog(lvObject.optString("url"));
                }
                break;
            default:
                break;
        }
        refreshLayout.stopRefresh();
    }

    /**
     * Stops the refresh indicator and shows the error message. Error code "1" also hands control
     * to StartActivityUtils.startA.
     */
    @Override
    public void onFailure(String error, String code, int requestType) throws JSONException {
        refreshLayout.stopRefresh();
        showError(error);
        if ("1".equals(code)) {
            StartActivityUtils.startA(getContext());
        }
    }

    /**
     * Can be closed by an outside touch, the back key or a tap on its ll view. onDismiss runs on
     * every one of these paths and sends the opening-ad request, so the dialog chain always
     * continues after this step.
     */
    private void showSignDialog() {
        final CustomDialog dialog = new CustomDialog(getActivity(), R.style.custom_dialog_style, R.layout.sign_dialog_layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        dialog.findViewById(R.id.ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                QRequest.getOpenAd(Utils.getUToken(getMainActivity()), callback);
            }
        });
    }

    /**
     * Fills the version title and description and wires three exits. Submit opens the download URL
     * and shows a toast on every press. When type is "0", none of submit, the cancel icon or any
     * key closes the dialog.
     */
    private void showAppUpdateDialog(String version, String des, final String download) {
        final CustomDialog dialog = new CustomDialog(getActivity(), R.style.custom_dialog_style, R.layout.custom_common_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        ((TextView) dialog.findViewById(R.id.tv_version)).setText("发现新版本（" + version + "）");
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(des);
        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAppUpdate(download);
                T.showShort(getContext(), "已添加到下载任务..");
                if (!"0".equals(type)) {
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"0".equals(type)) {
                    dialog.dismiss();
                }
            }
        });
        // Returning true consumes every key event, including back. So although the dialog is
        // marked cancelable, back only closes it through the explicit dismiss, which is skipped
        // when type is "0".
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (!"0".equals(type)) {
                    dialog.dismiss();
                }
                return true;
            }
        });
    }

    /**
     * Loads the ad image and sends a tap to the screen for data's goToType. The mapping matches
     * the banner's, but without time or membership checks, and "16" here opens
     * PreferentialDetailsActivity. The dialog closes after any tap, even for a type with no match.
     * A tap on the image does not send the level-up request.
     */
    private void showAppAdDialog(final VipAdvertBean data) {
        final CustomDialog dialog = new CustomDialog(getActivity(), R.style.custom_dialog_style, R.layout.custom_ad_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        RoundedImageView iv = (RoundedImageView) dialog.findViewById(R.id.iv_cover);
        GlideLoader.setImage(getMainActivity(), "http://img.example/" + data.getImgUrl(), iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                if ("0".equals(data.getGoToType())) {
                    bundle.putString("url", data.getGoToObject());
                    bundle.putString("name", data.getName());
                    startActivity(WebActivity.class, bundle);
                } else if ("1".equals(data.getGoToType())) {
                    bundle.putString("id", data.getGoToObject());
                    startActivity(CourseDetailsActivity.class, bundle);
                } else if ("2".equals(data.getGoToType())) {
                    bundle.putString("id", data.getGoToObject());
                    startActivity(InformationDetailActivity.class, bundle);
                } else if ("3".equals(data.getGoToType())) {
                    bundle.putString("id", data.getGoToObject());
                    startActivity(ExpertDetailActivity.class, bundle);
                } else if ("8".equals(data.getGoToType())) {
                    bundle.putString("id", data.getGoToObject());
                    startActivity(PackageInfoActivity.class, bundle);
                } else if ("12".equals(data.getGoToType())) {
                    startActivity(VipActivity.class);
                } else if ("13".equals(data.getGoToType())) {
                    startActivity(MyTeamActivity.class);
                } else if ("14".equals(data.getGoToType())) {
                    startActivity(BecomeAmbassadorActivity.class);
                } else if ("15".equals(data.getGoToType())) {
                    startActivity(PreferentialActivity.class);
                } else if ("16".equals(data.getGoToType())) {
                    bundle.putString("id", data.getGoToObject());
                    startActivity(PreferentialDetailsActivity.class, bundle);
                } else if ("17".equals(data.getGoToType())) {
                    bundle.putString("id", data.getGoToObject());
                    startActivity(LiveDetailsActivity.class, bundle);
                } else if ("18".equals(data.getGoToType())) {
                    bundle.putString("id", data.getGoToObject());
                    startActivity(LiveDetailToActivity.class, bundle);
                } else if ("19".equals(data.getGoToType())) {
                    startActivity(OfflineListActivity.class, bundle);
                } else if ("20".equals(data.getGoToType())) {
                    bundle.putString("id", data.getGoToObject());
                    bundle.putString("goodsId", "103");
                    startActivity(OfflineDetailActivity.class, bundle);
                } else if ("21".equals(data.getGoToType())) {
                    startActivity(LiveListActivity.class, bundle);
                }
                dialog.dismiss();
            }
        });
        // The level-up request is sent here explicitly because dismiss() does not call the
        // OnCancelListener below, so closing with this icon would otherwise end the chain.
        dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                //检查晋升状态
                QRequest.getUpLv(Utils.getUToken(getMainActivity()), callback);
            }
        });
        // Runs when the dialog is cancelled, for example by the back key. It sends the same
        // level-up request as the close icon.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                //检查晋升状态
                QRequest.getUpLv(Utils.getUToken(getMainActivity()), callback);
            }
        });
    }

    /**
     * Shows the level-up image built from the given path. A tap on it opens MyLevelActivity and
     * closes the dialog, and the cancel icon just closes it. Either way the chain ends here.
     */
    private void showUpLvDialog(String result) {
        final CustomDialog dialog = new CustomDialog(getActivity(), R.style.custom_dialog_style, R.layout.angel_up_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        RoundedImageView iv = (RoundedImageView) dialog.findViewById(R.id.iv_cover);
        GlideLoader.setImage(getMainActivity(), "http://img.example/" + result, iv);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyLevelActivity.class);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Hands the download address to the system as an ACTION_VIEW intent, so whichever app handles
     * that URI performs the download.
     */
    @SuppressLint("NewApi")
    public void startAppUpdate(String download) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(download));
        startActivity(intent);
    }

    /**
     * Stops the refresh indicator and shows the generic network error for whichever request
     * failed.
     */
    @Override
    public void onNetError(int requestType) {
        refreshLayout.stopRefresh();
        showNetError();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫描二维码/条码回传
        if (requestCode == 200) {
            // Only request code 200 is handled. A missing intent or extras bundle is ignored.
            // result_type 1 shows the decoded text, 2 shows a failure toast, and any other value
            // does nothing.
            if (data != null) {

                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    Toast.makeText(getMainActivity(), "解析结果:" + result, Toast.LENGTH_LONG).show();
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(getMainActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Splits the scroll offset into three bands: at or above the top, within the banner's height,
     * and below it. Only the band below the banner switches to the grey news icon, shows the
     * divider view and makes the status bar white.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {   //设置标题的背景颜色
            layoutTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
            iv_news.setImageDrawable(getResources().getDrawable(R.mipmap.icon_news));
            view.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getMainActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
                StatusBarHelper.statusBarTextDark(getMainActivity());
            }
        } else if (y > 0 && y <= banner.getHeight()) { //滑动距离小于banner图的高度时，设置背景颜色透明度渐变
            // Example: with a banner 600 px tall and y = 150, scale is 0.25 and alpha is 63.75,
            // which is cut to 63. This branch needs y > 0 and y <= height, so a zero height can
            // never reach the division.
            float scale = (float) y / banner.getHeight();
            float alpha = (255 * scale);
            layoutTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            iv_news.setImageDrawable(getResources().getDrawable(R.mipmap.icon_news));
            view.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getMainActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
                StatusBarHelper.statusBarTextDark(getMainActivity());
            }
        } else {    //滑动到banner下面设置普通颜色
            layoutTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
            iv_news.setImageDrawable(getResources().getDrawable(R.mipmap.icon_news_g));
            view.setVisibility(View.VISIBLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getMainActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.color_white));
                StatusBarHelper.statusBarTextDark(getMainActivity());
            }
        }
    }

    /**
     * Re-requests the unread count so the badge is current whenever the fragment comes back to the
     * front.
     */
    @Override
    public void onResume() {
        super.onResume();
        QRequest.getNewsNum(Utils.getUToken(getMainActivity()), callback);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private GuideView guideView;

    /**
     * 显示引导层
     */
    final void showGuild() {
        try {
            guideView.hide();

            if (number == 0) {
                number++;
                ImageView imageView1 = new ImageView(getActivity());
                imageView1.setImageResource(images[number]);
                imageView1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                guideView = GuideView.Builder.newInstance(getActivity())
                        .setTargetView(tv_1ive_more).setArrowGuideView(iv1).setTextGuideView(imageView1).setCustomGuideView(iv3)
                        .setOffset(0, 80)
                        .setDirction(GuideView.Direction.RIGHT_BOTTOM).setShape(GuideView.MyShape.CIRCULAR)
                        .setContain(false).setBgColor(getResources().getColor(R.color.color_32)).setOnclickListener(
                                new GuideView.OnClickCallback() {
                                    @Override
                                    public void onClickedGuideView() {
                                        showGuild();
                                    }
                                }).build();
                guideView.show();

            } else {
                guideView.hide();
                D.getInstance(getActivity()).putBoolean("is_first_home", false);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
