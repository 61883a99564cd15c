/*
 * Builds the community home tab: a scrolling page with a banner, five configurable shortcut icons,
 * a medicine-information list, a horizontal doctor strip and a two-page pager of
 * FriendsCircleFragment feeds, plus a comment bar with an emoji panel. initView wires listeners
 * and layout observers, then initData sends three requests whose replies come back through
 * onSuccess, keyed by request code. Pull-to-refresh, load-more, the tab headers and the comment
 * send button are forwarded to the child feeds, so the pager's current item decides which feed
 * gets them. Scroll position drives the top bar's colour and swaps the in-page tab header for a
 * pinned copy, and the publish button first passes a certification check.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.utils.Log;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.friends.DoctorDetailActivity;
import com.pelvevik.juxiangyuan.activity.friends.DoctorFcActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsCerSuccessActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsMainCertificationActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsPublishActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsSearchActivity;
import com.pelvevik.juxiangyuan.activity.friends.GNEmptyActivity;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.activity.other.MedicalInformationActivity;
import com.pelvevik.juxiangyuan.activity.tools.AcupointActivity;
import com.pelvevik.juxiangyuan.activity.tools.BookActivity;
import com.pelvevik.juxiangyuan.activity.tools.ClockActivity;
import com.pelvevik.juxiangyuan.activity.tools.DietSearchActivity;
import com.pelvevik.juxiangyuan.activity.tools.MedicineSearchActivity;
import com.pelvevik.juxiangyuan.activity.tools.MedicineToolActivity;
import com.pelvevik.juxiangyuan.activity.tools.PrescriptionSearchActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.BaseRecycleAdapter;
import com.pelvevik.juxiangyuan.adapter.BaseRecycleHolder;
import com.pelvevik.juxiangyuan.adapter.MedicineAdapter;
import com.pelvevik.juxiangyuan.adapter.MyViewPagerAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.BannerBean;
import com.pelvevik.juxiangyuan.bean.DoctorFengCai;
import com.pelvevik.juxiangyuan.bean.MedicineBean;
import com.pelvevik.juxiangyuan.bean.MedicinesBean;
import com.pelvevik.juxiangyuan.bean.RulesBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.EmotionKeyboard;
import com.pelvevik.juxiangyuan.util.EmotionUtils;
import com.pelvevik.juxiangyuan.util.GlideCacheEngine;
import com.pelvevik.juxiangyuan.util.GlideEngine;
import com.pelvevik.juxiangyuan.util.GlideImageLoader;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.SpanStringUtils;
import com.pelvevik.juxiangyuan.util.StartBannerUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.ArcView;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyMeasureHeightViewPager;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.PopupDialog;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four listener interfaces, so this one instance handles refresh and load-more, every
 * click in the page and its dialogs, pager page changes and scroll changes.
 */
public class FriendsFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener, ViewPager.OnPageChangeListener, AutoLoadScrollView.ScrollViewListener {
    /**
     * Bound to sendIv, but used as the button that toggles the emoji panel when the
     * EmotionKeyboard is built in initEmotion.
     */
    @BindView(R.id.sendIv)
    ImageView chooseImg;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlALl)
    RelativeLayout rlAll;
    @BindView(R.id.cl_all)
    ConstraintLayout clAll;
    @BindView(R.id.rcy_zixun)
    MyRecyclerView rcyZixun;
    @BindView(R.id.rcy_fengcai)
    AutoLoadRecyclerView rcyFengcai;
    @BindView(R.id.frineds_viewpager)
    MyMeasureHeightViewPager mViewPager;
    /**
     * Top offset of clAll, recorded on every layout pass. onScrollChanged compares the scroll
     * position with it to decide when the pinned header replaces the in-page one.
     */
    private int clAllTopShow;
    @BindView(R.id.all_view)
    View allView;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.view_guanzhu)
    View viewGuanzhu;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @BindView(R.id.tv_zixun_more)
    TextView tvZixunMore;
    @BindView(R.id.editTextBodyLl)
    LinearLayout getEditTextBody;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_zixun)
    LinearLayout llZixun;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * The host activity's bottom tab bar, fetched in initView. The comment bar collapses it to
     * height 0 while typing and restores it to 48dp afterwards.
     */
    CommonTabLayout tab_layout;
    @BindView(R.id.img_publish)
    ImageView imgPublish;
    /**
     * Coordinates the soft keyboard and the emoji panel for editText. The send branch of onClick
     * also calls into it.
     */
    public EmotionKeyboard mEmotionKeyboard;
    @BindView(R.id.emotion_rl)
    RelativeLayout emotionRl;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.circleEt)
    EditText editText;
    @BindView(R.id.cl_all_top)
    ConstraintLayout clAllTop;
    @BindView(R.id.arcview)
    ArcView arcView;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scroll_view;

    /**
     * Keyboard height from the last layout pass. The layout listener compares each new measurement
     * with it, so only real changes are handled.
     */
    private int currentKeyboardH;
    private int screenHeight;
    private int editTextBodyHeight;

    @BindView(R.id.emotion_del)
    ImageView emotionDelImg;
    @BindView(R.id.emotion_rcy)
    RecyclerView emotionRcy;
    /**
     * Grid adapter for the emoji panel, filled with emotionNames, which initEmotion copies from
     * the emoji map's keys.
     */
    private BaseRecycleAdapter<String> emotionAdapter;
    private List<String> emotionNames;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_fengcai_more)
    TextView tvFengCaiMore;
    @BindView(R.id.box_more)
    TextView box_more;
    @BindView(R.id.stv_publish)
    SuperTextView stvPublish;
    @BindView(R.id.icon_1)
    ImageView icon1;
    @BindView(R.id.icon_2)
    ImageView icon2;
    /**
     * Replaced as a whole by the 1114 response. The banner click handler gets its list from
     * loadBanner's parameter, not from this field.
     */
    private List<BannerBean> bannerBeans;
    private List<DoctorFengCai> listDoctor;
    /**
     * Adapter for the horizontal doctor strip. It starts on the empty listDoctor, and the 1705
     * response replaces its data.
     */
    private BaseAdapter<DoctorFengCai> mAdapter;

    @BindView(R.id.icon_3)
    ImageView icon3;
    @BindView(R.id.icon_4)
    ImageView icon4;
    @BindView(R.id.icon_5)
    ImageView icon5;
    @BindView(R.id.all_tv_top)
    TextView allTvTop;
    @BindView(R.id.all_view_top)
    View allViewTop;
    @BindView(R.id.view_guanzhu_top)
    View viewGuanzhuTop;
    @BindView(R.id.tv_guanzhu_top)
    TextView tvGuanzhuTop;

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;

    @BindView(R.id.ll_acupoint)
    LinearLayout ll_acupoint;
    @BindView(R.id.ll_book)
    LinearLayout ll_book;
    @BindView(R.id.ll_tongue)
    LinearLayout ll_tongue;
    @BindView(R.id.ll_medicine)
    LinearLayout ll_medicine;
    @BindView(R.id.ll_prescription)
    LinearLayout ll_prescription;
    @BindView(R.id.rl_clock)
    LinearLayout rl_clock;

    /**
     * Raw items parsed from the 1125 response. beans holds the rows built from them, and the span
     * lookup and item click both index into beans.
     */
    private List<MedicinesBean> medicineBeans;
    private List<MedicineBean> beans;
    private MedicineAdapter medicineAdapter;
    /**
     * Two feed pages: index 0 is created with an empty tag and index 1 with "1". onRefresh,
     * onLoadMore and the comment send cast entries back to FriendsCircleFragment.
     */
    private List<Fragment> mFragmentLists = new ArrayList<>();

    /**
     * Header fade state as text: "1" at the very top, "256" once the page is scrolled past 170 px,
     * and otherwise the two-decimal alpha last applied.
     */
    private String mAlpha = "1";
    /**
     * Last colour given to llTop. onScrollChanged overwrites it on every call.
     */
    private int argb = Color.argb(255, 24, 128, 222);
    /**
     * Bottom publish-options dialog. showBottomDialog recreates it on each call, while the
     * certification dialog is built once and reused.
     */
    private PopupDialogB popupDialog;
    private PopupDialog popupDialogCer;
    /**
     * Inflated content views for the two dialogs. Their child views route clicks back into this
     * fragment.
     */
    private View dialog, dialog1;
    /**
     * Refreshed from the application object on each certification check.
     */
    private User user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friends;
    }

    /**
     * The fragment must be hosted by MainActivity, because the cast below fetches the bottom tab
     * bar that the comment bar later resizes.
     */
    @Override
    protected void initView() {
        initEmotion();
        tab_layout = ((MainActivity) getActivity()).getTab();
        stvPublish.setOnClickListener(this);

        icon1.setOnClickListener(this);
        icon2.setOnClickListener(this);
        box_more.setOnClickListener(this);
        icon3.setOnClickListener(this);
        icon4.setOnClickListener(this);
        icon5.setOnClickListener(this);

        tvFengCaiMore.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        allTv.setOnClickListener(this);
        tvZixunMore.setOnClickListener(this);
        tvGuanzhu.setOnClickListener(this);
        allTvTop.setOnClickListener(this);

        ll_book.setOnClickListener(this);
        ll_acupoint.setOnClickListener(this);
        ll_tongue.setOnClickListener(this);
        ll_medicine.setOnClickListener(this);
        ll_prescription.setOnClickListener(this);
        rl_clock.setOnClickListener(this);
        tvGuanzhuTop.setOnClickListener(this);
        scroll_view.setScrollViewListener(this);
        imgPublish.setOnClickListener(this);

        rlContent.getViewTreeObserver().

                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Detects the soft keyboard by comparing the visible window frame with the
                        // root view height.
                        Rect r = new Rect();
                        rlContent.getWindowVisibleDisplayFrame(r);
                        int statusBarH = ScreenUtils.getStatusBarHeight();//状态栏高度
                        int screenH = rlContent.getRootView().getHeight();
                        // Pinning the frame top to the status bar height makes the gap below
                        // measure the status bar plus any keyboard, whatever top the window
                        // reports.
                        if (r.top != statusBarH) {
                            //r.top 以状态栏高度为准
                            r.top = statusBarH;
                        }
                        // Example: root 2000 px, visible bottom 1200, top pinned to 60 gives 2000
                        // - 1140 = 860, so the keyboard is open. With no keyboard the bottom is
                        // 2000 and the result is 60.
                        int keyboardH = screenH - (r.bottom - r.top);
                        if (keyboardH == currentKeyboardH) {//有变化时才处理
                            return;
                        }

                        currentKeyboardH = keyboardH;
                        screenHeight = screenH;
                        editTextBodyHeight = getEditTextBody.getHeight();
                        // Gaps under 250 px count as a closed keyboard. The comment bar closes
                        // only if the emoji panel is also gone, so switching from the keyboard to
                        // the panel keeps the bar open.
                        if (keyboardH < 250) {//说明是隐藏键盘的情况
                            if (emotionRl.getVisibility() == View.GONE) {
                                updateEditTextBodyVisible(View.GONE, "");
                            }
                            return;
                        }
                    }
                });

        // Must exist before openPictureSelector runs, which asks for camera permission through it.
        rxPermissions = new RxPermissions(this);  //请求权限

        // The strip starts empty. The doctor request in initData fills it later.
        listDoctor = new ArrayList<>();
        initDoctorList();

        // The first page is shown by the "all" header and the second by the other header. chooseTv
        // and onPageSelected assume exactly these two pages.
        mFragmentLists.add(FriendsCircleFragment.newInstance("", 0));
        mFragmentLists.add(FriendsCircleFragment.newInstance("1", 1));

        mViewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), mFragmentLists));
        mViewPager.addOnPageChangeListener(this);
        // A limit of 2 keeps both feed fragments alive while the other page is shown, which
        // onLoadMore relies on because it calls both.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);

        // Re-read on every layout, because the header's offset changes as the banner, lists and
        // feeds above it load and resize.
        clAll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                clAllTopShow = clAll.getTop();
            }
        });
        // Shortcut icons come from rules data already held by the application, so they are set
        // here without a request.
        initViewGJL();
    }

    /**
     * Fills the five shortcut images and labels from the app-wide rules, pairing entry i with icon
     * and label i + 1. If the rules or their icon count are missing, the layout's defaults stay.
     */
    public void initViewGJL() {
        RulesBean rulesBean = YiApplication.app.getRules();
        // Indexes 0 to 4 are read below, so the icons are set only when the rules data holds at
        // least five entries.
        if (rulesBean != null && rulesBean.getIconNum() != null
                && rulesBean.getMainIconXY() != null && rulesBean.getMainIconXY().size() > 4) {
            GlideLoader.setImageSquare(getMainActivity(), rulesBean.getMainIconXY().get(0).getPath(), icon1);
            GlideLoader.setImageSquare(getMainActivity(), rulesBean.getMainIconXY().get(1).getPath(), icon2);
            GlideLoader.setImageSquare(getMainActivity(), rulesBean.getMainIconXY().get(2).getPath(), icon3);
            GlideLoader.setImageSquare(getMainActivity(), rulesBean.getMainIconXY().get(3).getPath(), icon4);
            GlideLoader.setImageSquare(getMainActivity(), rulesBean.getMainIconXY().get(4).getPath(), icon5);
            tv1.setText(rulesBean.getMainIconXY().get(0).getTitle());
            tv2.setText(rulesBean.getMainIconXY().get(1).getTitle());
            tv3.setText(rulesBean.getMainIconXY().get(2).getTitle());
            tv4.setText(rulesBean.getMainIconXY().get(3).getTitle());
            tv5.setText(rulesBean.getMainIconXY().get(4).getTitle());
        }
    }

    /**
     * Sets up the horizontal doctor strip and registers this fragment as the refresh and load-more
     * listener of the outer refresh layout.
     */
    public void initDoctorList() {
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        linearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcyFengcai.setLayoutManager(linearLayout);

        mAdapter = new BaseAdapter<DoctorFengCai>(R.layout.rcy_fengcai, null, rcyFengcai, true) {
            @Override
            public void bind(ViewHolder holder, DoctorFengCai doctorFengCai) {
                // Screen width minus a 20dp margin. Each image gets 1/3.5 of it, so about three
                // and a half cards fit across. Example: 1080 px screen, 20dp = 60 px gives 1020 /
                // 3.5 = 291 px per card.
                int width = CommonUtil.getWidthPix(FriendsFragment.this.getActivity()) - CommonUtil.dip2px(FriendsFragment.this.getContext(), 20);
                ImageView img = (ImageView) holder.getView(R.id.img_show);
                // A zero width leaves the image's layout width from the item layout unchanged.
                if (width != 0) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                    layoutParams.width = (int) (width / 3.5);
                    img.setLayoutParams(layoutParams);
                }
                // The item carries only a relative image path, which is appended to a fixed host
                // prefix.
                GlideLoader.setImage(FriendsFragment.this.getContext(), "http://pic.image-host.example/" + doctorFengCai.img,
                        (ImageView) holder.getView(R.id.img_show));
                holder.setText(R.id.tv_doctor_name, doctorFengCai.title);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the item from the adapter's current data, because the 1705 response swaps
                // in a new list instead of filling listDoctor. The whole item is passed under the
                // key "type".
                bundle.putSerializable("type", (DoctorFengCai) adapter.getData().get(position));
                startActivity(DoctorDetailActivity.class, bundle);
            }
        });
        mAdapter.setNewData(listDoctor);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }


    /**
     * All three requests carry the user token and share one callback. Their replies are told apart
     * in onSuccess by request code: 1114 banner, 1125 medicine items, 1705 doctors.
     */
    @Override
    protected void initData() {
        QRequest.getBanner(Utils.getUToken(getContext()), "2", callback);
        QRequest.getMedicine(Utils.getUToken(getActivity()), "1", "3", "",
                "", "", callback);
        QRequest.getDouctorList(Utils.getUToken(getActivity()), "1", "6", callback);

    }

    /**
     * Each case parses inside its own try, so a malformed reply is only logged and the views keep
     * whatever they showed before.
     */
    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1114:
                try {
                    bannerBeans = getGson().fromJson(result, new TypeToken<List<BannerBean>>() {
                    }.getType());
                    loadBanner(banner, bannerBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1125:
                try {
                    // The items sit under a "list" key. optString returns an empty string when
                    // that key is absent.
                    String s = new JSONObject(result).optString("list");
                    medicineBeans = getGson().fromJson(s, new TypeToken<List<MedicinesBean>>() {
                    }.getType());
                    // An empty list swaps the recycler for the ll_null placeholder.
                    if (medicineBeans.size() == 0) {
                        llNull.setVisibility(View.VISIBLE);
                        rcyZixun.setVisibility(View.GONE);
                    } else {
                        llNull.setVisibility(View.GONE);
                        rcyZixun.setVisibility(View.VISIBLE);
                    }
                    // Items with more than one image become rows built with (2, 1) plus their
                    // single image path. All others use (1, 3) and no single image. The span
                    // lookup later reads each row's span size.
                    List<MedicineBean> list = new ArrayList<>();
                    for (int i = 0; i < medicineBeans.size(); i++) {
                        if (medicineBeans.get(i).getImgs().size() > 1) {
                            list.add(new MedicineBean(2, 1, medicineBeans.get(i).getMaterTitle(), medicineBeans.get(i).getSecTitle(),
                                    medicineBeans.get(i).getShowPlayCount(), medicineBeans.get(i).getUpdateTime(), medicineBeans.get(i).getImgs(), medicineBeans.get(i).getId(), medicineBeans.get(i).getImg(), medicineBeans.get(i).getJumpUrl()));
                        } else {
                            list.add(new MedicineBean(1, 3, medicineBeans.get(i).getMaterTitle(), medicineBeans.get(i).getSecTitle(),
                                    medicineBeans.get(i).getShowPlayCount(), medicineBeans.get(i).getUpdateTime(), medicineBeans.get(i).getImgs(), medicineBeans.get(i).getId(), medicineBeans.get(i).getJumpUrl()));
                        }
                    }
                    // Assigned before the listeners are created, because both the span lookup and
                    // the click handler read beans by position.
                    beans = list;
                    medicineAdapter = new MedicineAdapter(beans);

                    rcyZixun.setLayoutManager(new LinearLayoutManager(getContext()));
                    medicineAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                            return beans.get(position).getSpanSize();
                        }
                    });
                    medicineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            // The detail screen receives both the item id and its jump URL.
                            bundle.putString("id", beans.get(position).getId());
                            bundle.putString("url", beans.get(position).getJumpUrl());
                            startActivity(InformationDetailActivity.class, bundle);
                        }
                    });
                    rcyZixun.setAdapter(medicineAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1705:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Doctors use the same "list" wrapper as the medicine reply.
                    String s = jsonObject.optString("list");
                    List<DoctorFengCai> doctorFengCais = getGson().fromJson(s, new TypeToken<List<DoctorFengCai>>() {
                    }.getType());
                    // Replaces the adapter's data with the parsed list, so the strip shows only
                    // the newest page.
                    mAdapter.setNewData(doctorFengCais);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Failed requests are ignored, so the page keeps its previous content.
     */
    @Override
    public void onFailure(String msg, String errCode, int requestCode) throws JSONException {

    }

    /**
     * Network errors are ignored as well, with no retry and no message.
     */
    @Override
    public void onNetError(int requestCode) {

    }

    /**
     * Both feed pages load more whatever page is visible. This relies on the offscreen limit
     * keeping both alive.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        ((FriendsCircleFragment) mFragmentLists.get(0)).onLoadMore();
        ((FriendsCircleFragment) mFragmentLists.get(1)).onLoadMore();
    }

    /**
     * Only the visible feed is refreshed. The banner, medicine and doctor sections are loaded only
     * by initData.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((FriendsCircleFragment) mFragmentLists.get(mViewPager.getCurrentItem())).onRefresh();
    }

    /**
     * Builds a fresh options dialog on every call and dismisses any earlier one first. Its four
     * options and close button are handled by this fragment's onClick through their ids.
     */
    public void showBottomDialog() {
        dialog = getLayoutInflater().inflate(R.layout.dialog_bottom_friends, null);
        LinearLayout ll_icon1 = (LinearLayout) dialog.findViewById(R.id.ll_icon1);
        LinearLayout ll_icon2 = (LinearLayout) dialog.findViewById(R.id.ll_icon2);
        LinearLayout ll_icon3 = (LinearLayout) dialog.findViewById(R.id.ll_icon3);
        LinearLayout ll_icon4 = (LinearLayout) dialog.findViewById(R.id.ll_icon4);
        TextView tv_close = (TextView) dialog.findViewById(R.id.tv_close);

        ll_icon1.setOnClickListener(this);
        ll_icon2.setOnClickListener(this);
        ll_icon3.setOnClickListener(this);
        ll_icon4.setOnClickListener(this);
        tv_close.setOnClickListener(this);

        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialogB(getContext(), dialog);
        popupDialog.show();
    }

    /**
     * One switch serves the page's views and both dialogs' views. Several ids share a branch, such
     * as icon_5 with tv_fengcai_more, so two entry points open the same screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_5:
            case R.id.tv_fengcai_more:
                startActivity(DoctorFcActivity.class);
                break;
            case R.id.tv_search:
                startActivity(FriendsSearchActivity.class);
                break;
            case R.id.all_tv:
            case R.id.all_tv_top:
                chooseTv(0);
                break;
            case R.id.tv_zixun_more:
            case R.id.icon_1:
                startActivity(MedicalInformationActivity.class);
                break;
            case R.id.box_more:
            case R.id.icon_2:
                startActivity(MedicineToolActivity.class);
                break;
            case R.id.img_publish:
                // A non-empty "friends_publish" value in stored preferences skips both the
                // certification check and the options dialog.
                if (!TextUtils.isEmpty(D.getInstance(getContext()).getString("friends_publish", ""))) {
                    startActivity(FriendsPublishActivity.class);
                    return;
                }
                // startCerIntet returns true only for an already certified user. Every other
                // status opens a certification screen or dialog and stops here.
                if (!startCerIntet()) {
                    return;
                }
                showBottomDialog();
                break;
            case R.id.stv_publish:
                // The trimmed text goes to the visible feed page. Blank input shows a toast and
                // leaves the bar open.
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    T.showShort(getContext(), "请填写评论内容");
                    return;
                }
                ((FriendsCircleFragment) mFragmentLists.get(mViewPager.getCurrentItem())).addDiscussContent(content);
                // Cleared before the emotion keyboard is asked to handle a back press, so the bar
                // does not keep the sent text.
                editText.setText("");
                mEmotionKeyboard.interceptBackPress();
                break;
            // The four ll_icon and tv_close ids exist only in the bottom dialog, so popupDialog is
            // set whenever these branches run.
            case R.id.ll_icon1:
                // Arguments (false, true, false) take the camera branch of openPictureSelector
                // with the custom camera enabled.
                openPictureSelector(false, true, false);
                popupDialog.dismiss();
                break;
            case R.id.ll_icon2:
                // Arguments (true, false, true) open the gallery for a single video after the
                // camera permission check.
                openPictureSelector(true, false, true);
                popupDialog.dismiss();
                break;
            case R.id.ll_icon3:
                // Arguments (true, false, false) open the gallery for up to nine images after the
                // camera permission check.
                openPictureSelector(true, false, false);
                popupDialog.dismiss();
                break;
            case R.id.ll_icon4:
                startActivity(FriendsPublishActivity.class);
                popupDialog.dismiss();
                break;
            case R.id.tv_close:
                popupDialog.dismiss();
                break;

            case R.id.tv_guanzhu:
            case R.id.tv_guanzhu_top:
                chooseTv(1);
                break;
            case R.id.ll_book:
                startActivity(BookActivity.class);
                break;
            case R.id.icon_3:
                // icon_3 and icon_4 open the same placeholder screen, each with its own title
                // under "name".
                Bundle bundle = new Bundle();
                bundle.putString("name", "我的好友");
                startActivity(GNEmptyActivity.class, bundle);
                break;
            case R.id.icon_4:
                Bundle bundle1 = new Bundle();
                bundle1.putString("name", "休闲娱乐");
                startActivity(GNEmptyActivity.class, bundle1);
                break;
            case R.id.ll_tongue:
                startActivity(DietSearchActivity.class);
                break;
            case R.id.rl_clock:
                startActivity(ClockActivity.class);
                break;
            case R.id.ll_medicine:
                startActivity(MedicineSearchActivity.class);
                break;
            case R.id.ll_prescription:
                startActivity(PrescriptionSearchActivity.class);
                break;
            case R.id.ll_acupoint:
                startActivity(AcupointActivity.class);
                break;
        }
    }

    /**
     * Updates both header copies, the in-page one and the pinned one, the same way, so whichever
     * is visible matches. The selected tab gets its underline, 18sp text and color_29, and the
     * other 14sp and color_9. Any value other than 0 selects page 1.
     */
    public void chooseTv(int choose) {
        if (choose == 0) {
            // setCurrentItem fires onPageSelected, which calls back into this method. The pager is
            // already on that item then, so the second call does not select a new page.
            mViewPager.setCurrentItem(0);

            allViewTop.setVisibility(View.VISIBLE);
            viewGuanzhuTop.setVisibility(View.GONE);
            allTvTop.setTextSize(18);
            tvGuanzhuTop.setTextSize(14);

            allTvTop.setTextColor(getResources().getColor(R.color.color_29));
            tvGuanzhuTop.setTextColor(getResources().getColor(R.color.color_9));

            allView.setVisibility(View.VISIBLE);
            viewGuanzhu.setVisibility(View.GONE);
            allTv.setTextSize(18);
            tvGuanzhu.setTextSize(14);

            allTv.setTextColor(getResources().getColor(R.color.color_29));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_9));
        } else {
            // The pager's height is updated for page 1 before switching. Page 0 gets the same
            // update from onPageSelected.
            mViewPager.updateHeight(1);
            mViewPager.setCurrentItem(1);

            allViewTop.setVisibility(View.GONE);
            viewGuanzhuTop.setVisibility(View.VISIBLE);
            allTvTop.setTextSize(14);
            tvGuanzhuTop.setTextSize(18);

            allTvTop.setTextColor(getResources().getColor(R.color.color_9));
            tvGuanzhuTop.setTextColor(getResources().getColor(R.color.color_29));

            allView.setVisibility(View.GONE);
            viewGuanzhu.setVisibility(View.VISIBLE);
            allTv.setTextSize(14);
            tvGuanzhu.setTextSize(18);

            allTv.setTextColor(getResources().getColor(R.color.color_9));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_29));
        }
    }

    /**
     * When camera is true, the camera permission is requested and the gallery opens, for one video
     * or up to nine images, returning code 188. When false, the camera opens directly for one
     * item, returning 909. Both selectors are created on the host activity, so results go to its
     * onActivityResult.
     */
    public void openPictureSelector(boolean camera, boolean useCustomCamera, boolean isvideo) {
        if (camera) {
            rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            if (permission.granted) {

                                PictureSelector.create(getActivity())
                                        .openGallery(isvideo ? PictureMimeType.ofVideo() : PictureMimeType.ofImage())
                                        .imageEngine(GlideEngine.createGlideEngine())
                                        .theme(R.style.picture_default_style) // xml设置主题
                                        .maxSelectNum(isvideo ? 1 : 9)// 最大图片选择数量
                                        .minSelectNum(1)// 最小选择数量
                                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                                        .previewImage(false)// 是否可预览图片
                                        .previewVideo(false)// 是否可预览视频
                                        .enablePreviewAudio(false) // 是否可播放音频
                                        .isCamera(true)// 是否显示拍照按钮
                                        .enableCrop(false)// 是否裁剪
                                        .isNewActivity(true)
                                        .compress(true)// 是否压缩
                                        .glideOverride(200, 200)// 长，宽
                                        .withAspectRatio(1, 1)// 裁剪比例
                                        .hideBottomControls(true)// 是否隐藏uCrop工具栏
                                        .isGif(false)// 是否显示gif图片
                                        .openClickSound(false)// 是否开启点击声音
                                        .previewEggs(false)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                                        .forResult(188);//结果回调onActivityResult code
                            } else {
                                // Denied permission shows a dialog whose button opens this app's
                                // system settings page.
                                Dialog dialog = DialogUtils.showPermissions(getActivity(), getActivity().getResources().getString(R.string.phone_permission), getActivity().getResources().getString(R.string.phone_permission_context), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogUtils.launchAppDetailsSettings(getActivity());
                                    }
                                });
                                DialogUtils.show(getActivity(), dialog);
                            }
                        }
                    });
        } else {
            // This branch makes no permission request of its own. Video recording here is limited
            // to 15 seconds.
            PictureSelector.create(getActivity())
                    .openCamera(PictureMimeType.ofAll())
                    .theme(R.style.picture_default_style)// xml设置主题
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)// 最大图片选择数量
                    .isUseCustomCamera(useCustomCamera)
                    .recordVideoSecond(15)
                    .minSelectNum(1)// 最小选择数量
                    .isNewActivity(true)
                    .isCompress(true)
                    .closeAndroidQChangeWH(true)//Android Q版本以上是否需要改对应的宽、高
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())//配合外部ImageView缓存抽取类实现预览加载缓存网络图片
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .compressQuality(60)// 图片压缩后输出质量 0~ 100
                    .glideOverride(160, 160)// 长，宽
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(909);
        }
    }

    /**
     * Turns each banner path into a full URL with the same host prefix as the doctor images,
     * configures the banner and starts it. start must come after the images and loader are set.
     */
    public void loadBanner(Banner banner, List<BannerBean> bannerBeans) {
        List<String> images = new ArrayList<>();
        for (BannerBean bannerBean : bannerBeans) {
            images.add("http://pic.image-host.example/" + bannerBean.getImgUrl());
        }
        GlideImageLoader glideImageLoader = new GlideImageLoader();
        glideImageLoader.createImageView(getContext());
        //设置图片加载器
        banner.setImageLoader(glideImageLoader);
        banner.setImages(images);
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（居中）
        banner.setIndicatorGravity(6);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                // The clicked index refers to the parameter list, which holds the items behind the
                // images in the same order.
                StartBannerUtils.setClickItemGoType(getContext(), bannerBeans, i);
            }
        });
        banner.start();//调用banner.start()方法启动图片轮播器
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Each page change re-measures the pager for the new page and restyles both tab headers to
     * match, including swipes that never touched a header.
     */
    @Override
    public void onPageSelected(int position) {
        mViewPager.updateHeight(position);
        switch (position) {
            case 0:
                allView.setVisibility(View.VISIBLE);
                viewGuanzhu.setVisibility(View.GONE);
                chooseTv(0);
                break;
            case 1:

                allView.setVisibility(View.GONE);
                viewGuanzhu.setVisibility(View.VISIBLE);
                chooseTv(1);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Treats llTop as the title bar so it sits below the status bar, and uses dark status-bar
     * icons.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(llTop)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Three ranges. At the top, the bar is fully opaque orange (240, 155, 0). Up to 170 px it
     * fades out. Beyond that it turns opaque white, and the scroll position is checked against the
     * header offset to pin the tab header.
     */
    @Override
    public void onScrollChanged(AutoLoadScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            mAlpha = "1";
            arcView.setAlpha(1);
            argb = Color.argb(255, 240, 155, 0);
            llTop.setBackgroundColor(argb);
        } else if (y <= 170) {    //滑动距离不超过170时，按距离设置背景颜色的透明度
            // Coming back from beyond 170 px, the "256" marker resets the bar to opaque orange
            // before the faded value is applied.
            if (mAlpha.equals("256")) {
                argb = Color.argb(255, 240, 155, 0);
                llTop.setBackgroundColor(argb);
            }
            // Alpha falls linearly with distance. Example: y = 85 gives 255 - 127 = 128, percent
            // 0.50196 formatted as "0.50", so the arc view gets 0.5 and the bar alpha 128.
            int aa = 255 - (int) ((float) y / 170 * 255);
            float percent = (float) aa / 255;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足
            String p = decimalFormat.format(percent);//format 返回的是字符串
            float res = Float.parseFloat(p);
            // Near the top, values from 0.90 snap to fully opaque. Example: y = 17 gives aa = 230,
            // 230 / 255 formats as "0.90", so aa becomes 255. At y = 18 the value is 0.89 and the
            // fade starts.
            if (res >= 0.90) {
                aa = 255;
                res = 1;
            }
            mAlpha = "" + res;
            Log.e("info", "mAlpha" + mAlpha);
            arcView.setAlpha(res);
            argb = Color.argb(aa, 240, 155, 0);
            llTop.setBackgroundColor(argb);
        } else {
            mAlpha = "256";
            argb = Color.argb(255, 255, 255, 255);
            llTop.setBackgroundColor(argb);
            // The header swap is checked only in this branch, so it happens once the scroll
            // exceeds both 170 px and the recorded header offset.
            if (y >= clAllTopShow) {
                clAll.setVisibility(View.GONE);
                clAllTop.setVisibility(View.VISIBLE);
            } else {
                clAll.setVisibility(View.VISIBLE);
                clAllTop.setVisibility(View.GONE);
            }
        }
    }

    /**
     * VISIBLE focuses the field, adds a reply hint when a name is given, shows the keyboard,
     * collapses the bottom tab bar to height 0 and hides the publish button. GONE reverses each
     * step, restoring the bar to 48dp. Any other value only sets the comment bar's visibility. The
     * tab bar's parent must use LinearLayout params.
     */
    public void updateEditTextBodyVisible(int visibility, String quotedSrcName) {
        getEditTextBody.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            editText.requestFocus();
            if (!TextUtils.isEmpty(quotedSrcName)) {
                editText.setHint("回复" + quotedSrcName + ":");
            }
            CommonUtil.showSoftInput(editText.getContext(), editText);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    tab_layout.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            tab_layout.setLayoutParams(layoutParams);
            imgPublish.setVisibility(View.GONE);
        } else if (View.GONE == visibility) {
            editText.setHint("");
            CommonUtil.hideSoftInput(editText.getContext(), editText);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    tab_layout.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = CommonUtil.dip2px(getContext(), 48);
            tab_layout.setLayoutParams(layoutParams);
            imgPublish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same comment-bar and tab-bar toggling as updateEditTextBodyVisible, but it leaves the hint
     * and the keyboard alone.
     */
    public void isShowTabLayout(int visibility) {
        getEditTextBody.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            editText.requestFocus();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    tab_layout.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = 0;
            tab_layout.setLayoutParams(layoutParams);
            imgPublish.setVisibility(View.GONE);
        } else if (View.GONE == visibility) {

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    tab_layout.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = CommonUtil.dip2px(getContext(), 48);
            tab_layout.setLayoutParams(layoutParams);
            imgPublish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Emoji names are listed in the emoji map's key order and shown eight per row. The
     * EmotionKeyboard is built last, once the panel, field and toggle button are ready.
     */
    public void initEmotion() {
        emotionNames = new ArrayList<>();
        for (String emotionName : EmotionUtils.getEmojiMap().keySet()) {
            emotionNames.add(emotionName);
        }

        emotionRcy.setLayoutManager(new GridLayoutManager(getContext(), 8));
        emotionAdapter = new BaseRecycleAdapter<String>(getContext(), R.layout.emotion_item, null) {
            @Override
            public void convert(BaseRecycleHolder baseRecycleHolder, String emotionName, int position) {
                ImageView emotionFace = (ImageView) baseRecycleHolder.getView(R.id.emotion_face);
                Glide.with(FriendsFragment.this.getContext()).load(EmotionUtils.getImgByName(emotionName)).into(emotionFace);

                baseRecycleHolder.setOnClickListener(R.id.img_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Inserts the name at the cursor, re-renders the whole text so names
                        // become image spans, then moves the cursor past the insert. Example:
                        // cursor 2 and a name of length 4 leave the cursor at 6.
                        int index = editText.getSelectionStart();
                        StringBuilder sb = new StringBuilder(editText.getText().toString());
                        sb.insert(index, emotionName);
                        editText.setText(SpanStringUtils.getEmotionContent(mContext, editText, sb.toString()));
                        editText.setSelection(index + emotionName.length());
                    }
                });
            }
        };

        emotionDelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a key-down DEL is dispatched, which deletes one character before the cursor
                // as a backspace would.
                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                editText.dispatchKeyEvent(keyEventDown);
            }
        });

        emotionRcy.setAdapter(emotionAdapter);
        emotionAdapter.setDatas(emotionNames);

        mEmotionKeyboard = EmotionKeyboard.with(getActivity())
                .setEmotionView(emotionRl)
                .bindToContent(rlContent)
                .bindToEditText(editText)
                .bindToEmotionButton(chooseImg)
                .bindInstance(this)
                .build();
    }

    /**
     * The two choice images in the certification dialog. showCertification shows exactly one of
     * them, depending on the user's sex.
     */
    private ImageView imgNan, imgNv;

    private RxPermissions rxPermissions;

    /**
     * Inflates and wires the dialog only on the first call, then reuses it. On every call, sex 0
     * shows img_nan and any other value img_nv. Tapping passes type 0 or 1 to the certification
     * screen and closes the dialog.
     */
    public void showCertification(int sex) {
        if (popupDialogCer == null) {
            dialog1 = getLayoutInflater().inflate(R.layout.dialog_certification_choose, null);
            imgNan = (ImageView) dialog1.findViewById(R.id.img_nan);
            imgNv = (ImageView) dialog1.findViewById(R.id.img_nv);
            if (sex == 0) {
                imgNan.setVisibility(View.VISIBLE);
                imgNv.setVisibility(View.GONE);
            } else {
                imgNan.setVisibility(View.GONE);
                imgNv.setVisibility(View.VISIBLE);
            }
            dialog1.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupDialogCer.dismiss();
                }
            });
            dialog1.findViewById(R.id.img_nan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    startActivity(FriendsMainCertificationActivity.class, bundle);
                    popupDialogCer.dismiss();
                }
            });
            dialog1.findViewById(R.id.img_nv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivity(FriendsMainCertificationActivity.class, bundle);
                    popupDialogCer.dismiss();
                }
            });
            popupDialogCer = new PopupDialog(getContext(), dialog1);
        }

        if (sex == 0) {
            imgNan.setVisibility(View.VISIBLE);
            imgNv.setVisibility(View.GONE);
        } else {
            imgNan.setVisibility(View.GONE);
            imgNv.setVisibility(View.VISIBLE);
        }
        popupDialogCer.show();
    }

    /**
     * Returns true only when the status is "1". Status "0" shows the certification dialog, with an
     * empty sex treated as 0. Any other status opens the success screen, with status extra "1" for
     * "2", "0" for "3" and no extra otherwise. Example: status "2" opens FriendsCerSuccessActivity
     * with status "1" and returns false.
     */
    public boolean startCerIntet() {
        Intent intent = new Intent();
        user = YiApplication.app.getUserInfo();
        if (user.getXingyouAttestation().equals("1")) {
            return true;
        }
        if (user.getXingyouAttestation().equals("2")) {
            intent.putExtra("status", "1");
        } else if (user.getXingyouAttestation().equals("3")) {
            intent.putExtra("status", "0");
        }
        // The literal comes first here, but the checks above call equals on the status itself, so
        // a missing status fails before this point.
        if ("0".equals(user.getXingyouAttestation())) {
            showCertification(TextUtils.isEmpty(user.getSex()) ? 0 : Integer.valueOf(user.getSex()));
        } else {
            intent.setClass(getContext(), FriendsCerSuccessActivity.class);
            getContext().startActivity(intent);
        }
        return false;
    }
}
