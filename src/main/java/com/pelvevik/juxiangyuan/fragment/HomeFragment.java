/*
 * Runs the app's home screen: it binds the header widgets and several lists, asks HomeDataClass to
 * start the home requests, and fills each section from replies that reach onSuccess with an
 * integer tag. Clicks are handled in one onClick. It opens screens with a Bundle or posts sticky
 * EventBus strings, and several icon targets read the rules object that the tag 1613 reply stores
 * on YiApplication. Item clicks in the live and daily study lists write playback state to SPUtil,
 * or ask for storage and audio permissions, before opening detail screens. The daily study reply
 * also builds a StarrySky play list, and PlayInfoEvent messages keep that list's selected row in
 * step with playback.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeui.db.HuanxinDbHelper;
import com.hyphenate.easeui.db.dao.UserInfoDao;
import com.hyphenate.easeui.model.UserInfoEntity;
import com.imuxuan.floatingview.FloatingView;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.live.LiveListActivity;
import com.pelvevik.juxiangyuan.activity.live_new.LivePlaybackActivity;
import com.pelvevik.juxiangyuan.activity.news.NewsActivity;
import com.pelvevik.juxiangyuan.activity.oncelearn.OnceLearnActivity;
import com.pelvevik.juxiangyuan.activity.oncelearn.detail.LearnAudioDetailActivity;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.activity.other.MedicalInformationActivity;
import com.pelvevik.juxiangyuan.activity.other.SearchActivity;
import com.pelvevik.juxiangyuan.activity.person.HistoryActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.activity.video.NewMedicineVideoActivity;
import com.pelvevik.juxiangyuan.adapter.HomeMedicineAdapter;
import com.pelvevik.juxiangyuan.adapter.IconAdapter;
import com.pelvevik.juxiangyuan.adapter.LearnListAdapter;
import com.pelvevik.juxiangyuan.adapter.OneDayLiveAdapter;
import com.pelvevik.juxiangyuan.adapter.PublicAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.BannerBean;
import com.pelvevik.juxiangyuan.bean.HomeLiveBean;
import com.pelvevik.juxiangyuan.bean.IconBean;
import com.pelvevik.juxiangyuan.bean.LearnInfoBean;
import com.pelvevik.juxiangyuan.bean.MedicinesBean;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.bean.RulesBean;
import com.pelvevik.juxiangyuan.bean.VipAdvertBean;
import com.pelvevik.juxiangyuan.bean.event.MoreItemEvent;
import com.pelvevik.juxiangyuan.bean.event.PlayInfoEvent;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.HomeDataClass;
import com.pelvevik.juxiangyuan.util.LoadingDialog;
import com.pelvevik.juxiangyuan.util.SPUtil;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.StatusBarHelper;
import com.pelvevik.juxiangyuan.util.TimeUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.GridDividerItemDecoration;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;
import com.pelvevik.juxiangyuan.view.floatview.LiveFloatView;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as the click listener for the header widgets, the refresh listener for the
 * SmartRefreshLayout and the scroll listener for the AutoLoadScrollView. Network replies arrive
 * through onSuccess, onFailure and onNetError, each with an integer tag that picks the section to
 * update.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, OnRefreshLoadMoreListener,
        AutoLoadScrollView.ScrollViewListener {


    @BindView(R.id.rv_home)
    MyRecyclerView rv_home;

    // 首页头部
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scroll_view;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Filled by the tag 1114 reply and handed to HomeDataClass.loadBanner; it is replaced whole on
     * each refresh.
     */
    private List<BannerBean> bannerBeans;//轮播图的数据类

    @BindView(R.id.tv_search)
    TextView tv_search;// 搜索


    @BindView(R.id.icon_1)
    LinearLayout icon_1;
    @BindView(R.id.iv_title1)
    ImageView iv_title1;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    private List<IconBean> iconBeans;
    private IconAdapter iconAdapter;

    @BindView(R.id.icon_2)
    LinearLayout icon_2;
    @BindView(R.id.iv_title2)
    ImageView iv_title2;
    @BindView(R.id.tv_title2)
    TextView tv_title2;

    @BindView(R.id.icon_3)
    LinearLayout icon_3;
    @BindView(R.id.iv_title3)
    ImageView iv_title3;
    @BindView(R.id.tv_title3)
    TextView tv_title3;

    @BindView(R.id.icon_offlin)
    LinearLayout mLlOffLine;
    @BindView(R.id.iv_offline)
    ImageView mIvOffLine;
    @BindView(R.id.tv_offline)
    TextView tv_offline;

    @BindView(R.id.iv_jilu)
    ImageView iv_jilu;

    @BindView(R.id.layout_medicine_move)
    LinearLayout layout_medicine_move;// 热点资讯查看所有

    @BindView(R.id.icon_5)
    LinearLayout icon_5;
    @BindView(R.id.iv_title5)
    ImageView iv_title5;
    @BindView(R.id.tv_title5)
    TextView tv_title5;

    // 公益课查看所有
    @BindView(R.id.public_more)
    TextView public_more;
    @BindView(R.id.re_public)
    MyRecyclerView re_public;
    /**
     * Public course list from the tag 1115 reply; the course click listener reads ids from it by
     * adapter position, so it must stay the same list given to PublicAdapter.
     */
    private List<NewRecommendBean> listBeans;
    private PublicAdapter publicAdapter;

    //热点
    @BindView(R.id.iv_news)
    ImageView iv_news;
    @BindView(R.id.ll_news)
    LinearLayout ll_news;

    @BindView(R.id.icon_11)
    LinearLayout icon_11;
    @BindView(R.id.iv_title11)
    ImageView iv_title11;
    @BindView(R.id.tv_title11)
    TextView tv_title11;

    @BindView(R.id.icon_12)
    LinearLayout icon_12;
    @BindView(R.id.iv_title12)
    ImageView iv_title12;
    @BindView(R.id.tv_title12)
    TextView tv_title12;

    @BindView(R.id.icon_13)
    LinearLayout icon_13;
    @BindView(R.id.iv_title13)
    ImageView iv_title13;
    @BindView(R.id.tv_title13)
    TextView tv_title13;

    @BindView(R.id.icon_14)
    LinearLayout icon_14;
    @BindView(R.id.iv_title14)
    ImageView iv_title14;
    @BindView(R.id.tv_title14)
    TextView tv_title14;

    @BindView(R.id.icon_15)
    LinearLayout icon_15;
    @BindView(R.id.iv_title15)
    ImageView iv_title15;
    @BindView(R.id.tv_title15)
    TextView tv_title15;

    @BindView(R.id.information_more)
    TextView information_more;
    @BindView(R.id.re_information)
    MyRecyclerView re_information;
    /**
     * Replaced on each tag 1125 reply and passed to mMedicineAdapter.setNewData.
     */
    private List<MedicinesBean> medicineBeans;
    private HomeMedicineAdapter mMedicineAdapter;
    @BindView(R.id.title)
    LinearLayout layoutTitle;//顶部项目

    //一日一学及广告位
    @BindView(R.id.studyOnce_Recycler)
    MyRecyclerView studyRecycler;// 首页每日一学列表
    private LearnListAdapter learnListAdapter;// 首页每日一学适配器
    @BindView(R.id.oneday_live_Recycler)
    MyRecyclerView oneday_live_Recycler;// 直播列表
    private OneDayLiveAdapter mLiveAdapter;
    /**
     * Set by the tag 1722 reply and passed to learnListAdapter.setNewData, so an adapter position
     * is also a valid index here.
     */
    private List<LearnInfoBean> learnInfoBeans;// 首页每日一学数据
    @BindView(R.id.ll_studyonce_all)
    LinearLayout studyOnceLy;// 每日一学
    @BindView(R.id.iv_body_add)
    RoundedImageView mIvBodyAdd;
    //直播
    @BindView(R.id.tv_oneday_live_more)
    TextView tv_oneday_live_more;//查看更多直播课
    @BindView(R.id.tv_studyonce_more)
    TextView tv_studyonce_more;// 每日一学查看更多
    @BindView(R.id.layout_live)
    LinearLayout layout_live;//直播

    /**
     * Holds one BannerBean built from the tag 1121 advert reply; a new list is created each time
     * the advert is shown.
     */
    private List<BannerBean> mAdvertBeans;

    /**
     * Live list from the tag 1938 reply.
     */
    private List<HomeLiveBean> mHomeLiveBeans;

    /**
     * Parsed from the tag 1906 reply and written to the user info table on a background thread.
     */
    private List<UserInfoEntity> userInfoEntities;
    /**
     * Last live item clicked; the live list click stores it and the tag 1906 branch reads it to
     * write the same preference values again.
     */
    private HomeLiveBean bean;
    /**
     * Created and shown in initView; onFailure and onNetError set it to null after dismissing it,
     * while onSuccess only dismisses it.
     */
    private LoadingDialog mLoadingDialog;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Starts at 1 and is raised only by onLoadMore; HomeDataClass receives its value once at
     * construction, so later increments do not reach it.
     */
    private int mPage = 1;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Built once per fragment instance; the null check in initView keeps the existing one when the
     * view is created again.
     */
    private HomeDataClass mHomeDataClass;
    @Override
    protected void initView() {
        // Registration lets onEvent receive PlayInfoEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mLoadingDialog = new LoadingDialog(getMainActivity(), R.style.LoadingDialogStyle2);
        // The dialog stays up until the first reply dismisses it in onSuccess, onFailure or
        // onNetError.
        mLoadingDialog.showDialog("");
        if (mHomeDataClass == null) {
            // HomeDataClass gets this fragment's callback, so replies to the requests it sends
            // come back here with their tags.
            mHomeDataClass = new HomeDataClass(mPage, getMainActivity(), callback, mRefreshLayout);
        }


        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity());
        // Daily study items scroll sideways; the news and live lists below keep the default
        // vertical layout.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        studyRecycler.setLayoutManager(manager);
        // The adapters start with no data and are filled through setNewData when replies arrive.
        learnListAdapter = new LearnListAdapter(R.layout.learnoncelist_itemlayout, null);
        learnListAdapter.openLoadAnimation();
        studyRecycler.setAdapter(learnListAdapter);

        re_information.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMedicineAdapter = new HomeMedicineAdapter(null);
        mMedicineAdapter.openLoadAnimation();
        re_information.setAdapter(mMedicineAdapter);

        oneday_live_Recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLiveAdapter = new OneDayLiveAdapter(null);
        mLiveAdapter.openLoadAnimation();
        oneday_live_Recycler.setAdapter(mLiveAdapter);

        // Must run after the adapters are created, because it attaches item listeners to them.
        initListener();
    }

     @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(this);
        // Load more is switched off, so the refresh layout offers pull-to-refresh only.
        mRefreshLayout.setEnableLoadMore(false);

        scroll_view.setScrollViewListener(this);
        // All header widgets share onClick, which tells them apart by view id.
        layout_medicine_move.setOnClickListener(this);
        tv_oneday_live_more.setOnClickListener(this);
        iv_jilu.setOnClickListener(this);
        public_more.setOnClickListener(this);
        icon_11.setOnClickListener(this);
        icon_12.setOnClickListener(this);
        icon_13.setOnClickListener(this);
        icon_14.setOnClickListener(this);
        icon_15.setOnClickListener(this);

        information_more.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        ll_news.setOnClickListener(this);

        icon_1.setOnClickListener(this);
        icon_2.setOnClickListener(this);
        icon_3.setOnClickListener(this);
        mLlOffLine.setOnClickListener(this);
        icon_5.setOnClickListener(this);
        tv_studyonce_more.setOnClickListener(this);
        //直播列表
        mLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked item is kept in the bean field so the tag 1906 branch of onSuccess can
            // reuse it.
            bean = (HomeLiveBean) adapter.getItem(position);
            // The current type, live id and room id are copied to the lod_ keys before they are
            // overwritten below, so the previous live session's values stay readable. Reversing
            // the order would copy the new values instead. A key that was never set contributes
            // its default of "0".
            SPUtil.put("lod_type", (String) SPUtil.get("type", "0"));
            SPUtil.put("lod_id", (String) SPUtil.get("live_id", "0"));
            SPUtil.put("lod_roomid", (String) SPUtil.get("live_roomid", "0"));
            SPUtil.put("live_id", bean.getId());
            SPUtil.put("live_roomid", bean.getKuozhanSeedingUrl());
            SPUtil.put("type", bean.getSeedingStatus());
            SPUtil.put("iswrit", bean.getIswrit());
            // 录播
            startActivity(LivePlaybackActivity.class);
            if (LiveFloatView.getInstance().getPlayer()) {
                LiveFloatView.getInstance().isPlayer();
            }
            // Same sequence as the tag 1906 branch: the LiveFloatView check runs before the
            // floating view is removed.
            FloatingView.get().remove();
        });
        learnListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // requestEachCombined emits one combined Permission for all three, so granted is
                // true only when every one of them is granted.
                new RxPermissions(HomeFragment.this.getActivity())
                        .requestEachCombined("android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.RECORD_AUDIO")
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // The outcome is saved under HAS_PERMISSION in both branches:
                                    // true here and false below.
                                    D.getInstance(HomeFragment.this.getActivity()).putBoolean("HAS_PERMISSION", true);
                                    Bundle bundle = new Bundle();
                                    // The item goes into the Bundle as a Serializable under
                                    // player_edtail together with its position, so the detail
                                    // screen gets both the row data and its index in the list.
                                    LearnInfoBean item = learnInfoBeans.get(position);
                                    if (item != null) {
                                        bundle.putSerializable("player_edtail", item);
                                    }
                                    bundle.putInt("player_itempos", position);
                                    startActivity(LearnAudioDetailActivity.class, bundle);
                                    if (LiveFloatView.getInstance().getPlayer()) {
                                        LiveFloatView.getInstance().isPlayer();
                                    }
                                    FloatingView.get().remove();
                                } else {
                                    // When any of the three is denied, a dialog explains why, and
                                    // its button opens the app's system settings page, where the
                                    // user can grant them by hand.
                                    D.getInstance(HomeFragment.this.getActivity()).putBoolean("HAS_PERMISSION", false);
                                    final Dialog builder = DialogUtils.showPermissions(HomeFragment.this.getActivity(),
                                            "权限提醒",
                                            "每日一学播放音频文件需要用到读写文件权限以及录音权限组," +
                                                    "拒绝后会导致音频文件不能正常播放,为了更好的体验请运行程序使用这些权限",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    DialogUtils.launchAppDetailsSettings(HomeFragment.this.getActivity());
                                                }
                                            });
                                    DialogUtils.show(HomeFragment.this.getActivity(), builder);
                                }
                            }
                        });


            }
        });
        //热门资讯
        mMedicineAdapter.setOnItemClickListener((adapter, view, position) -> {
            MedicinesBean item = (MedicinesBean) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            bundle.putString("content", item.getContent());
            startActivity(InformationDetailActivity.class, bundle);
        });

    }


    @Override
    protected void initData() {
        // Starts the home requests through HomeDataClass; onRefresh calls the same method, so a
        // pull reloads every section.
        mHomeDataClass.getNetData();
    }

    /**
     * Maps mainIcon entries to views by fixed index, reading indexes 0 to 9. Entry 0 goes to the
     * second icon, 1 to the first, 2 to the fifth, 3 to the offline icon, 4 to the third, and 5 to
     * 9 to icons 11 to 15. onClick reads the same indexes from YiApplication's rules, so the order
     * here and there must match.
     */
    private void initMainIcon(RulesBean bean) {
        if (bean != null && bean.getMainIcon() != null && bean.getMainIcon().size() > 0) {
            GlideLoader.setImageSquare(getMainActivity(), bean.getMainIcon().get(0).getPath(), iv_title2);
            GlideLoader.setImageSquare(getMainActivity(), bean.getMainIcon().get(1).getPath(), iv_title1);
            GlideLoader.setImageSquare(getMainActivity(), bean.getMainIcon().get(2).getPath(), iv_title5);
            GlideLoader.setImageSquare(getMainActivity(), bean.getMainIcon().get(3).getPath(), mIvOffLine);
            GlideLoader.setImageSquare(getMainActivity(), bean.getMainIcon().get(4).getPath(), iv_title3);
            GlideLoader.setImageSquare(getMainActivity(), bean.getMainIcon().get(5).getPath(), iv_title11);
            GlideLoader.setImageSquare(getMainActivity(), bean.getMainIcon().get(6).getPath(), iv_title12);
            GlideLoader.setImageSquare(getMainActivity(), bean.getMainIcon().get(7).getPath(), iv_title13);
            GlideLoader.setImageSquare(getMainActivity(), bean.getMainIcon().get(8).getPath(), iv_title14);
            GlideLoader.setImageSquare(getMainActivity(), bean.getMainIcon().get(9).getPath(), iv_title15);

            tv_title2.setText(bean.getMainIcon().get(0).getTitle());
            tv_title1.setText(bean.getMainIcon().get(1).getTitle());
            tv_title5.setText(bean.getMainIcon().get(2).getTitle());
            tv_offline.setText(bean.getMainIcon().get(3).getTitle());
            tv_title3.setText(bean.getMainIcon().get(4).getTitle());
            tv_title11.setText(bean.getMainIcon().get(5).getTitle());
            tv_title12.setText(bean.getMainIcon().get(6).getTitle());
            tv_title13.setText(bean.getMainIcon().get(7).getTitle());
            tv_title14.setText(bean.getMainIcon().get(8).getTitle());
            tv_title15.setText(bean.getMainIcon().get(9).getTitle());
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void setNewsStatus(String id) {
    }

    /**
     * Sets the activity's status bar to transparent; setStatusBarColor is called only on API 21
     * and above, where it exists.
     */
    @Override
    protected void lazyLoad() {// 此方法是懒加载
        // 替换背景色**--
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getMainActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
        }
    }

    @Override
    protected void userVisible() {// 可见时执行的方法
        // 替换背景色**--
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getMainActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
            StatusBarHelper.statusBarTextDark(getMainActivity());
        }
    }

    @Override
    public void onClick(View view) {
        // A new Bundle is made per click, and each case fills only the keys its target screen is
        // given.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_search:
                startActivity(SearchActivity.class);
                break;

            case R.id.icon_2:
                // Icons 1, 2, 3, 5 and offline pass the entry's title as objectStr, using the same
                // index initMainIcon used for that view. For example, icon_2 shows entry 0, so it
                // sends entry 0's title.
                bundle.putString("objectStr", YiApplication.app.getRules().getMainIcon().get(0).getTitle());
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;

            case R.id.icon_1:
                bundle.putString("objectStr", YiApplication.app.getRules().getMainIcon().get(1).getTitle());
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;

            case R.id.icon_5:
                bundle.putString("objectStr", YiApplication.app.getRules().getMainIcon().get(2).getTitle());
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;

            case R.id.icon_offlin:
                bundle.putString("objectStr", YiApplication.app.getRules().getMainIcon().get(3).getTitle());
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;

            case R.id.icon_3:
                bundle.putString("objectStr", YiApplication.app.getRules().getMainIcon().get(4).getTitle());
                startActivity(NewMedicineVideoActivity.class, bundle);
                break;

            case R.id.tv_studyonce_more://每日一学
                intentOnceStudy(bundle);
                break;

            case R.id.layout_medicine_move://热点资讯查看所有
            // The section header and its more link open the same list, labeled with a fixed title.
            case R.id.information_more:
                bundle.putString("objectStr", "热点资讯");
                startActivity(MedicalInformationActivity.class, bundle);
                break;

            case R.id.iv_body_add://广告
                break;

            case R.id.iv_jilu:// 历史记录
                startActivity(HistoryActivity.class);
                break;

            case R.id.public_more://公益课程查看所有
                // No screen is started here; the sticky String event is kept by EventBus for
                // subscribers that register later as well. icon_11 below posts the same value.
                EventBus.getDefault().postSticky("热门课程");
                break;

            case R.id.ll_news://热点
                startActivity(NewsActivity.class);
                break;

            case R.id.tv_oneday_live_more://直播查看所有
                startActivity(LiveListActivity.class, bundle);
                break;

            case R.id.icon_11:
                EventBus.getDefault().postSticky("热门课程");
                break;
            case R.id.icon_12:
                // Icons 12 to 15 pass getObjectStr rather than getTitle, and open
                // MedicalInformationActivity instead of the video screen.
                bundle.putString("objectStr", YiApplication.app.getRules().getMainIcon().get(6).getObjectStr());
                startActivity(MedicalInformationActivity.class, bundle);
                break;
            case R.id.icon_13:
                bundle.putString("objectStr", YiApplication.app.getRules().getMainIcon().get(7).getObjectStr());
                startActivity(MedicalInformationActivity.class, bundle);
                break;
            case R.id.icon_14:
                bundle.putString("objectStr", YiApplication.app.getRules().getMainIcon().get(8).getObjectStr());
                startActivity(MedicalInformationActivity.class, bundle);
                break;
            case R.id.icon_15:
                bundle.putString("objectStr", YiApplication.app.getRules().getMainIcon().get(9).getObjectStr());
                startActivity(MedicalInformationActivity.class, bundle);
                break;

        }

    }

    /**
     * 每日一学
     */
    public void intentOnceStudy(Bundle bundle) {
        try {
            SongInfo sInfo = StarrySky.with().getNowPlayingSongInfo();
            if (sInfo != null) {
                String artist = sInfo.getArtist();
                int eId = -1;
                // For songs loaded by this screen, the artist text comes from the tag 1722 branch,
                // which sets it from each LearnInfoBean's string form.
                if (!artist.contains("//") && !artist.contains("=") && !artist.contains("-")) {
                    // Integer.valueOf throws on non-numeric text. The exception is caught below,
                    // and the activity is still started after the try block.
                    eId = Integer.valueOf(artist);
                }
                String songId = sInfo.getSongId();
                if (eId != -1) {
                    if (!TextUtils.isEmpty(songId)) {
                        EventBus.getDefault().postSticky(new MoreItemEvent(songId, eId));
                    } else {
                        EventBus.getDefault().postSticky(new MoreItemEvent("", eId));
                    }
                }
            }
        } catch (Exception ex) {

        }
        // Reached after the try block whether or not an event was posted, so the list opens in
        // every case.
        bundle.putString("name", "每日一学");
        startActivity(OnceLearnActivity.class, bundle);

    }

    @Override
    public void onScrollChanged(AutoLoadScrollView scrollView, int x, int y, int oldx, int oldy) {
    }


    /**
     * Each reply first dismisses the loading dialog and ends the refresh animation, then the tag
     * picks a branch. An exception in any branch is caught by the outer catch and only printed, so
     * one bad reply leaves the other sections unchanged.
     */
    @Override
    public void onSuccess(String result, int tag) {
        try {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
            // The argument is a delay in milliseconds before the refresh header closes.
            mRefreshLayout.finishRefresh(500);
            // Shared by the public course click listener below: each click puts a new id under the
            // same key before starting CourseDetailsActivity.
            Bundle bundle = new Bundle();
            if (tag == 1114) {
                // Gson builds the banner list from the raw reply, using the TypeToken's generic
                // list type.
                bannerBeans = getGson().fromJson(result, new TypeToken<List<BannerBean>>() {
                }.getType());
                mHomeDataClass.loadBanner(banner, bannerBeans);
            } else if (tag == 1115) {
                // The course list sits under "list"; optString returns an empty string when that
                // key is absent.
                JSONObject object = new JSONObject(result);
                String data = object.optString("list");
                listBeans = getGson().fromJson(data, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                // A new adapter and click listener are built on each reply, instead of new data
                // being pushed into an existing adapter.
                publicAdapter = new PublicAdapter(R.layout.item_home_public, listBeans);
                publicAdapter.setReturnSize(true);
                publicAdapter.openLoadAnimation();
                publicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        bundle.putString("id", listBeans.get(position).getId());
                        startActivity(CourseDetailsActivity.class, bundle);
                    }
                });
                re_public.setLayoutManager(new GridLayoutManager(getMainActivity(), 2));
                // The divider is added only when none exists, because each refresh runs this
                // branch again and would otherwise stack spacing on every reload.
                if (re_public.getItemDecorationCount() == 0) {
                    re_public.addItemDecoration(new GridDividerItemDecoration(2, 20, 10));
                }
                re_public.setAdapter(publicAdapter);
            } else if (tag == 1121) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The advert shows only when show equals "1"; any other value, including a
                    // missing key, hides the image.
                    String isShow = jsonObject.optString("show");
                    if ("1".equals(isShow)) {
                        String imgUrl = jsonObject.optString("imgUrl");
                        String goToType = jsonObject.optString("goToType");
                        String goToObject = jsonObject.optString("goToObject");
                        String limitRule = jsonObject.optString("limitRule");
                        String strName = jsonObject.optString("name");
                        String startTime = jsonObject.optString("startTime");
                        String deadTime = jsonObject.optString("deadTime");
                        // Start and end times stay "0" when the reply leaves them empty; otherwise
                        // TimeUtils.dateToStamp converts them. A ParseException from it is caught
                        // below before the image is made visible, leaving the view as it was.
                        String start = "0";
                        if (!"".equals(startTime)) {
                            start = TimeUtils.dateToStamp(startTime);
                        }
                        String deed = "0";
                        if (!"".equals(deadTime)) {
                            deed = TimeUtils.dateToStamp(deadTime);
                        }
                        mIvBodyAdd.setVisibility(View.VISIBLE);
                        // Clicks on the image go to onClick under the iv_body_add case.
                        mIvBodyAdd.setOnClickListener(this);
                        this.mAdvertBeans = new ArrayList<>();
                        BannerBean bean = new BannerBean();
                        bean.setGoToObject(goToObject);
                        bean.setGoToType(goToType);
                        bean.setLimitRule(limitRule);
                        bean.setStartTime(start);
                        bean.setDeadTime(deed);
                        bean.setName(strName + "");
                        bean.setImgUrl(imgUrl + "");
                        this.mAdvertBeans.add(bean);
                        GlideLoader.setImage2(getContext(), imgUrl, mIvBodyAdd);
                    } else {
                        mIvBodyAdd.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (tag == 1125) {
                try {
                    JSONObject object = new JSONObject(result);
                    String data = object.optString("list");
                    // The news list also sits under "list"; a parse failure is caught here and
                    // only printed.
                    medicineBeans = getGson().fromJson(data, new TypeToken<List<MedicinesBean>>() {
                    }.getType());
                    mMedicineAdapter.setNewData(medicineBeans);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (tag == 1511) {
            } else if (tag == 1906) {
                userInfoEntities = getGson().fromJson(result, new TypeToken<List<UserInfoEntity>>() {
                }.getType());
                // The database insert runs on a plain background thread so the main thread is not
                // blocked; the preference writes and activity start below do not wait for it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        UserInfoDao dao = HuanxinDbHelper.getInstance(getActivity()).getUserInfoDao();
                        if (dao != null) {
                            dao.insert(userInfoEntities);
                        }
                    }
                }).start();
                // Same preference swap as the live list click, using the bean saved by that click.
                SPUtil.put("lod_type", (String) SPUtil.get("type", "0"));
                SPUtil.put("lod_id", (String) SPUtil.get("live_id", "0"));
                SPUtil.put("lod_roomid", (String) SPUtil.get("live_roomid", "0"));
                SPUtil.put("live_id", this.bean.getId());
                SPUtil.put("live_roomid", this.bean.getKuozhanSeedingUrl());
                SPUtil.put("type", this.bean.getSeedingStatus());
                SPUtil.put("iswrit", this.bean.getIswrit());
                startActivity(LivePlaybackActivity.class);

                if (LiveFloatView.getInstance().getPlayer()) {
                    LiveFloatView.getInstance().isPlayer();
                }
                FloatingView.get().remove();


            } else if (tag == 1722) {// 每日一学
                JSONObject object = new JSONObject(result);
                String data = object.optString("list");
                learnInfoBeans = getGson().fromJson(data, new TypeToken<List<LearnInfoBean>>() {
                }.getType());
                if (learnInfoBeans != null) {
                    // An empty list hides the daily study section and returns from onSuccess; a
                    // null list leaves the section as it was.
                    if (learnInfoBeans.size() == 0) {
                        studyOnceLy.setVisibility(View.GONE);
                        return;
                    } else {
                        studyOnceLy.setVisibility(View.VISIBLE);
                    }
                    if (!learnInfoBeans.isEmpty()) {
                        List<SongInfo> songInfos = new ArrayList<>();
                        SongInfo songInfo = null;
                        // Each item becomes one SongInfo. Id and title are set only when
                        // non-empty, and the audio URL only when the item has an audio path, while
                        // the cover is set for every item from its image field. The artist holds
                        // the item's string form, which intentOnceStudy later tries to read as an
                        // integer.
                        for (int i = 0; i < learnInfoBeans.size(); i++) {
                            songInfo = new SongInfo();
                            String songId = learnInfoBeans.get(i).getId();
                            if (!TextUtils.isEmpty(songId)) {
                                songInfo.setSongId(songId);
                            }
                            if (!TextUtils.isEmpty(learnInfoBeans.get(i).getTitle()))
                                songInfo.setSongName(learnInfoBeans.get(i).getTitle());
                            String audioPath = learnInfoBeans.get(i).getYinpinUrl();
                            if (!TextUtils.isEmpty(audioPath)) {
                                songInfo.setSongUrl("http://media.example/" + audioPath);
                            }
                            songInfo.setArtist(learnInfoBeans.get(i) + "");
                            songInfo.setSongCover("http://media.example/" + learnInfoBeans.get(i).getImg());
                            songInfos.add(songInfo);
                        }
                        // The songs are handed over in the same order as the adapter rows, so a
                        // row's position matches its song's place in the list passed here.
                        StarrySky.with().updatePlayList(songInfos);
                    }
                    learnListAdapter.limitSize(2);
                    learnListAdapter.setNewData(learnInfoBeans);
                }
            } else if (tag == 1938) {// 直播列表
                mHomeLiveBeans = getGson().fromJson(result, new TypeToken<List<HomeLiveBean>>() {
                }.getType());
                // An empty list hides the live section and returns, a non-empty one shows it and
                // loads the adapter, and a null list changes nothing.
                if (mHomeLiveBeans != null) {
                    if (mHomeLiveBeans.size() == 0) {
                        layout_live.setVisibility(View.GONE);
                        return;
                    } else {
                        layout_live.setVisibility(View.VISIBLE);
                        mLiveAdapter.setNewData(mHomeLiveBeans);
                    }
                }
            } else if (tag == 1411) {
                try {
                    // A body of null or the text "null" means there is no member advert, so the
                    // next request, getUpLv, is sent with the same callback. Otherwise the parsed
                    // VipAdvertBean is shown as a dialog by HomeDataClass.
                    if (!"null".equals(result) && null != result) {
                        VipAdvertBean vipAdvertBean = getGson().fromJson(result, VipAdvertBean.class);// 获取会员广告
                        mHomeDataClass.showAppAdDialog(vipAdvertBean);
                    } else {
                        QRequest.getUpLv(Utils.getUToken(getMainActivity()), callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else if (tag == 1613) {
                // The rules object sits under "appversion" and is parsed twice. One copy is stored
                // on YiApplication, where onClick reads icon titles and object strings, and the
                // other fills the icon row, so icon clicks read what this branch stored.
                JSONObject object = new JSONObject(result);
                String data = object.optString("appversion");
                YiApplication.app.setRules(getGson().fromJson(data, RulesBean.class));
                initMainIcon(getGson().fromJson(data, RulesBean.class));
            } else if (tag == 1616) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The dialog is shown only when isNotOpen equals "1", with the reply's url
                    // field as its target.
                    String state = jsonObject.optString("isNotOpen");
                    if (!TextUtils.isEmpty(state) && state.equals("1")) {
                        String goToObject = jsonObject.optString("url");// 跳转信息
                        mHomeDataClass.showUpLvDialog(goToObject);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (tag == 1123) {// 签到
                JSONObject jsonObject = new JSONObject(result);
                // A non-empty isSign shows the sign-in dialog and stops there; an empty one
                // requests the opening advert instead, whose reply comes back through the same
                // callback.
                String isSign = jsonObject.optString("isSign");
                if (isSign != null && !isSign.equals("")) {
                    mHomeDataClass.showSignDialog();
                } else {
                    // 获取广告
                    QRequest.getOpenAd(Utils.getUToken(getMainActivity()), callback);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the loading dialog for good and ends the refresh; a message of "1" also calls
     * StartActivityUtils.startA with the main activity.
     */
    @Override
    public void onFailure(String result, String message, int tag) {
        try {
            if (mLoadingDialog != null) {
                // The second null check, inside the lock on this fragment, means only one caller
                // dismisses and clears the dialog.
                synchronized (this) {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                    }
                }
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
            if ("1".equals(message)) {
                StartActivityUtils.startA(getMainActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetError(int tag) {
        try {
            if (mLoadingDialog != null) {
                synchronized (this) {
                    if (mLoadingDialog != null) {
                        mLoadingDialog.dismiss();
                        mLoadingDialog = null;
                    }
                }
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with extras is handled: result_type 1 shows the returned
        // result_string in a toast, 2 shows a failure toast, and any other value does nothing.
        if (requestCode == 200 && data != null) {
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status bar font is set here as well as in userVisible.
        ImmersionBar.with(this)
                .titleBar(layoutTitle)//解决状态栏和布局重叠问题
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Each call asks for the next page of hot classes, and the reply comes back through the
        // shared callback.
        mPage++;
        QRequest.getHomeHotClass(Utils.getUToken(getMainActivity()), "" + mPage, callback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh re-runs the same full load as initData; the replies then end the refresh
        // in onSuccess, onFailure or onNetError.
        mHomeDataClass.getNetData();
    }

    /**
     * Delivered on the main thread, so the adapter can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayInfoEvent event) {
        // The index and id of the playing item are forwarded to the list so its highlighted row
        // follows playback started elsewhere. Cart events carry no playId and are skipped.
        if (event != null && event.playId != null) {
            String songId = event.playId;
            int posIndex = event.posIndex;
            if (learnListAdapter != null) {
                learnListAdapter.changeSelected(posIndex);
                learnListAdapter.updateInfo(songId);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it the bus would keep a reference to
        // this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

}
