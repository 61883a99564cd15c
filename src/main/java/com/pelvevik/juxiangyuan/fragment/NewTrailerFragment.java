/*
 * Shows a trailer screen: an inline video player fed by the first entry of one request, an image
 * banner fed by a second request, and four tabbed child pages in a ViewPager below. Both requests
 * are sent from initData and their answers arrive in onSuccess, told apart by task id. Tab
 * changes, whether from a click on either tab bar or from a page swipe, all pass through chooseTv,
 * which keeps the pager, the inline tab bar and its sticky copy in step. Scrolling swaps the
 * inline tab bar for the sticky copy once the scroll offset reaches the tab bar's top.
 * Pull-to-refresh and load-more on the outer refresh layout are passed on to the first three child
 * pages.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.MyViewPagerAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.TrailerBanerBean;
import com.pelvevik.juxiangyuan.bean.TrailerBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideImageLoader;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartBannerUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.CustomJzvd;
import com.pelvevik.juxiangyuan.view.MyMeasureHeightViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own page-change, scroll and refresh/load-more listener; initView registers it for
 * each of these roles.
 */
public class NewTrailerFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AutoLoadScrollView.ScrollViewListener, OnRefreshLoadMoreListener {


    /**
     * Views without the Top suffix belong to the inline tab bar layoutTab, and each has a twin
     * ending in Top inside the sticky bar layoutTabTop; chooseTv sets both members of every pair
     * together so the two bars show the same selection.
     */
    @BindView(R.id.layout_enrollment)
    LinearLayout layoutEnrollment;
    @BindView(R.id.layout_solicitation)
    LinearLayout layoutSolicitation;
    @BindView(R.id.layout_successivetraining)
    LinearLayout layoutSuccessivetraining;
    @BindView(R.id.layout_introduce)
    LinearLayout layoutIntroduce;
    @BindView(R.id.layout_tab)
    LinearLayout layoutTab;

    /**
     * Made visible or hidden in onSuccess depending on whether the banner list has entries.
     */
    @BindView(R.id.trailer_banner)
    Banner trailerBanner;
    /**
     * Set up by loadData with the first trailer entry; players are released in onPause.
     */
    @BindView(R.id.customJzvd)
    CustomJzvd customJzvd;
    @BindView(R.id.tv_enrollment)
    TextView tvEnrollment;
    @BindView(R.id.tv_solicitation)
    TextView tvSolicitation;
    @BindView(R.id.tv_successivetraining)
    TextView tvSuccessivetraining;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_enrollment_top)
    TextView tvEnrollmentTop;
    @BindView(R.id.tv_solicitation_top)
    TextView tvSolicitationTop;
    @BindView(R.id.tv_successivetraining_top)
    TextView tvSuccessivetrainingTop;
    @BindView(R.id.tv_introduce_top)
    TextView tvIntroduceTop;

    @BindView(R.id.rel_layout_enrollment)
    RelativeLayout relLayoutEnrollment;
    @BindView(R.id.rel_layout_solicitation)
    RelativeLayout relLayoutSolicitation;
    @BindView(R.id.rel_layout_successivetraining)
    RelativeLayout relLayoutSuccessivetraining;
    @BindView(R.id.rel_layout_introduce)
    RelativeLayout relLayoutIntroduce;
    @BindView(R.id.rel_layout_enrollment_top)
    RelativeLayout relLayoutEnrollmentTop;
    @BindView(R.id.rel_layout_solicitation_top)
    RelativeLayout relLayoutSolicitationTop;
    @BindView(R.id.rel_layout_successivetraining_top)
    RelativeLayout relLayoutSuccessivetrainingTop;
    @BindView(R.id.rel_layout_introduce_top)
    RelativeLayout relLayoutIntroduceTop;

    @BindView(R.id.layout_enrollment_top)
    LinearLayout layoutEnrollmentTop;
    @BindView(R.id.layout_solicitation_top)
    LinearLayout layoutSolicitationTop;
    @BindView(R.id.layout_successivetraining_top)
    LinearLayout layoutSuccessivetrainingTop;
    @BindView(R.id.layout_introduce_top)
    LinearLayout layoutIntroduceTop;
    @BindView(R.id.layout_tab_top)
    LinearLayout layoutTabTop;
    /**
     * Its height is recomputed for the selected page in onPageSelected, and it is handed to the
     * first three child pages.
     */
    @BindView(R.id.viewpager)
    MyMeasureHeightViewPager viewpager;
    /**
     * Reports each scroll position to onScrollChanged, which decides which of the two tab bars is
     * shown.
     */
    @BindView(R.id.scroll)
    AutoLoadScrollView scroll;
    /**
     * Given to the first three child pages as well, and its refresh and load-more events come back
     * to this fragment.
     */
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private int clAllTopShow;//TAG所在布局的顶部位置，滚动超过时显示顶部悬浮的TAG布局
    /**
     * Filled from the banner response and passed to the banner click handler, which looks up the
     * clicked entry by position.
     */
    private List<TrailerBanerBean> bannerBeans;
    /**
     * Filled from the trailer response; only its first entry is shown.
     */
    private List<TrailerBean> beanList;
    /**
     * Pages by tab index; onLoadMore and onRefresh cast indexes 0 to 2 to specific page types, so
     * the order added in initView must stay in step with those casts.
     */
    private ArrayList<Fragment> mTrailerFragments = new ArrayList<>();

    /**
     * Layout that supplies every id used by the BindView fields above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trailer_new;
    }

    @Override
    protected void initView() {
        scroll.setScrollViewListener(this);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // One page for each of the four tabs that chooseTv selects, in tab order.
        mTrailerFragments.add(new EnrollmentFragment(viewpager, mSmartRefreshLayout));
        mTrailerFragments.add(new SolicitationFragment(viewpager, mSmartRefreshLayout));
        mTrailerFragments.add(new SuccessiveTrainingFragment(viewpager, mSmartRefreshLayout));
        mTrailerFragments.add(new IntroduceFragment());
        // The child fragment manager is used because the pages live inside this fragment rather
        // than directly in the activity.
        viewpager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), mTrailerFragments));
        viewpager.addOnPageChangeListener(this);
        // With four pages, a limit of 3 lets every page stay alive once created, so swiping
        // between tabs does not rebuild a page.
        viewpager.setOffscreenPageLimit(3);
        // Starts on the first page, matching index 0 in chooseTv and onClick.
        viewpager.setCurrentItem(0);

        // The listener is not removed, so clAllTopShow is read again on every layout pass. getTop
        // is measured from the tab bar's parent, so onScrollChanged compares it with the scroll
        // offset.
        ViewTreeObserver vto2 = layoutTab.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener (new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                clAllTopShow = layoutTab.getTop();
            }
        });
    }


    /**
     * Both requests share the same callback, so their results reach onSuccess one at a time, in
     * whatever order they finish. onRefresh calls this again to reload the video and the banner.
     */
    @Override
    protected void initData() {
        // 就近预告
        QRequest.zuixinyugao(Utils.getUToken(getActivity()),callback);
        // 教案预告
        QRequest.jiaonang(Utils.getUToken(getActivity()),callback);
    }

    /**
     * 创建bannerView
     */
    private void loadBanner(Banner banner, final List<TrailerBanerBean> bannerBeans) {

        // Each banner entry carries only a path, so the host prefix is added to it; for example a
        // path "a/b.jpg" becomes the prefix followed by "a/b.jpg". The URL list keeps the order of
        // bannerBeans, so a banner position indexes both.
        List<String> imageUrls = new ArrayList<>();

        for (TrailerBanerBean bean : bannerBeans) {
            imageUrls.add("http://pic.media-host.example/" + bean.getImgUrl());
        }

        GlideImageLoader loader = new GlideImageLoader();

        // 封面图
        loader.createImageView(getContext());

        // 设置banner图片加载器
        banner.setImageLoader(loader);

        // 设置图片及图片的集合
        banner.setImages(imageUrls);

        // 设置banner样式为CIRCLE_INDICATOR:带有圆形指示器
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);

        // 设置指示器的位置
        banner.setIndicatorGravity(BannerConfig.CENTER);

        // 设置是否自动播放
        banner.isAutoPlay(true);

        // 设置点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Passes the whole list with the clicked index, so the utility picks the entry at
                // that position.
                StartBannerUtils.setClickItemGoTypeTrailer(getActivity(),bannerBeans,position);
            }
        });

        // Called last, after the loader, images, style and click listener are set, so the banner
        // is built with all of them.
        banner.start();
    }

    /**
     * Uses only the first entry; the caller checks that the list is not empty before calling.
     */
    private void loadData(List<TrailerBean> beans){
        TrailerBean bean = beans.get(0);
        // The video URL gets the same host prefix as the banner images; the player is set up
        // inline (normal window mode) with an empty title.
        customJzvd.setUp("http://pic.media-host.example/"+bean.getShipinUrl(),JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        customJzvd.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Hides the player's back button and its thin bottom progress bar in the inline view.
        customJzvd.backButton.setVisibility(View.GONE);
        customJzvd.bottomProgressBar.setVisibility(View.GONE);
        // Loads the cover image into the player's thumbnail view, cropped to fill by the scale
        // type set above.
        GlideLoader.setImage(getActivity(), "http://pic.media-host.example/"+bean.getImg(),customJzvd.thumbImageView);
    }

    /**
     * Routes each response by task id; any id other than the two below is ignored because there is
     * no default branch.
     */
    @Override
    public void onSuccess(String result, int taskId) throws JSONException {
        JSONObject jsonObject ;
        switch (taskId){
            // The response is an object whose "list" field holds the entries. If "list" is
            // missing, optString gives an empty string, and Gson then returns null, which the
            // check below allows for.
            case 1919:// 就近预告
                jsonObject = new JSONObject(result);

                String list = jsonObject.optString("list");

                beanList = getGson().fromJson(list,new TypeToken<List<TrailerBean>>(){}.getType());

                if(beanList != null && beanList.size() > 0){
                    loadData(beanList);
                }


                break;

            // Unlike the trailer response, this one is parsed as a bare JSON array with no
            // wrapping object.
            case 1920: // 教案预告
                bannerBeans = getGson().fromJson(result,new TypeToken<List<TrailerBanerBean>>(){}.getType());

                // An empty list hides the banner view instead of leaving an empty slot on screen.
                if(bannerBeans.size() > 0){
                    trailerBanner.setVisibility(View.VISIBLE);
                    // 设置banner
                    loadBanner(trailerBanner,bannerBeans);
                }else{
                    trailerBanner.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * Failures leave the video and banner with whatever they last showed.
     */
    @Override
    public void onFailure(String msg, String result, int taskId) throws JSONException {

    }

    /**
     * Network errors are handled the same way as failures: nothing changes on screen.
     */
    @Override
    public void onNetError(int taskId) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases every player when the fragment pauses, so the trailer video stops once the
        // screen is left.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @OnClick({R.id.rel_layout_enrollment, R.id.rel_layout_solicitation, R.id.rel_layout_successivetraining, R.id.rel_layout_introduce, R.id.rel_layout_enrollment_top, R.id.rel_layout_solicitation_top, R.id.rel_layout_successivetraining_top, R.id.rel_layout_introduce_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_layout_enrollment:
            case R.id.rel_layout_enrollment_top:
                chooseTv(0);
                break;
            case R.id.rel_layout_solicitation:
            case R.id.rel_layout_solicitation_top:
                chooseTv(1);
                break;
            case R.id.rel_layout_successivetraining:
            case R.id.rel_layout_successivetraining_top:
                chooseTv(2);
                break;
            case R.id.rel_layout_introduce:
            case R.id.rel_layout_introduce_top:
                chooseTv(3);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        viewpager.updateHeight(position);
        switch (position) {
            case 0:
                chooseTv(0);
                break;
            case 1:
                chooseTv(1);
                break;
            case 2:
                chooseTv(2);
                break;
            case 3:
                chooseTv(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onScrollChanged(AutoLoadScrollView scrollView, int x, int y, int oldx, int oldy) {
        if(y >= clAllTopShow){
            layoutTab.setVisibility(View.GONE);
            layoutTabTop.setVisibility(View.VISIBLE);
        }else{
            layoutTab.setVisibility(View.VISIBLE);
            layoutTabTop.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a tab index from 0 to 3, moves the pager to that page, colors the selected tab's text
     * white and the other three color_9, and shows only the selected tab's indicator layout. Each
     * step is applied to both tab bars, so switching bars while scrolling does not change the
     * visible selection. Any other index leaves everything as it is.
     */
    private void chooseTv(int pager) {
        if (pager == 0) {
            viewpager.setCurrentItem(0);
            tvEnrollment.setTextColor(getResources().getColor(R.color.white));
            tvSolicitation.setTextColor(getResources().getColor(R.color.color_9));
            tvSuccessivetraining.setTextColor(getResources().getColor(R.color.color_9));
            tvIntroduce.setTextColor(getResources().getColor(R.color.color_9));
            tvEnrollmentTop.setTextColor(getResources().getColor(R.color.white));
            tvSolicitationTop.setTextColor(getResources().getColor(R.color.color_9));
            tvSuccessivetrainingTop.setTextColor(getResources().getColor(R.color.color_9));
            tvIntroduceTop.setTextColor(getResources().getColor(R.color.color_9));

            layoutEnrollment.setVisibility(View.VISIBLE);
            layoutSolicitation.setVisibility(View.GONE);
            layoutSuccessivetraining.setVisibility(View.GONE);
            layoutIntroduce.setVisibility(View.GONE);
            layoutEnrollmentTop.setVisibility(View.VISIBLE);
            layoutSolicitationTop.setVisibility(View.GONE);
            layoutSuccessivetrainingTop.setVisibility(View.GONE);
            layoutIntroduceTop.setVisibility(View.GONE);
        } else if (pager == 1) {
            viewpager.setCurrentItem(1);
            tvEnrollment.setTextColor(getResources().getColor(R.color.color_9));
            tvSolicitation.setTextColor(getResources().getColor(R.color.white));
            tvSuccessivetraining.setTextColor(getResources().getColor(R.color.color_9));
            tvIntroduce.setTextColor(getResources().getColor(R.color.color_9));
            tvEnrollmentTop.setTextColor(getResources().getColor(R.color.color_9));
            tvSolicitationTop.setTextColor(getResources().getColor(R.color.white));
            tvSuccessivetrainingTop.setTextColor(getResources().getColor(R.color.color_9));
            tvIntroduceTop.setTextColor(getResources().getColor(R.color.color_9));

            layoutEnrollment.setVisibility(View.GONE);
            layoutSolicitation.setVisibility(View.VISIBLE);
            layoutSuccessivetraining.setVisibility(View.GONE);
            layoutIntroduce.setVisibility(View.GONE);
            layoutEnrollmentTop.setVisibility(View.GONE);
            layoutSolicitationTop.setVisibility(View.VISIBLE);
            layoutSuccessivetrainingTop.setVisibility(View.GONE);
            layoutIntroduceTop.setVisibility(View.GONE);
        } else if (pager == 2) {
            viewpager.setCurrentItem(2);
            tvEnrollment.setTextColor(getResources().getColor(R.color.color_9));
            tvSolicitation.setTextColor(getResources().getColor(R.color.color_9));
            tvSuccessivetraining.setTextColor(getResources().getColor(R.color.white));
            tvIntroduce.setTextColor(getResources().getColor(R.color.color_9));
            tvEnrollmentTop.setTextColor(getResources().getColor(R.color.color_9));
            tvSolicitationTop.setTextColor(getResources().getColor(R.color.color_9));
            tvSuccessivetrainingTop.setTextColor(getResources().getColor(R.color.white));
            tvIntroduceTop.setTextColor(getResources().getColor(R.color.color_9));

            layoutEnrollment.setVisibility(View.GONE);
            layoutSolicitation.setVisibility(View.GONE);
            layoutSuccessivetraining.setVisibility(View.VISIBLE);
            layoutIntroduce.setVisibility(View.GONE);
            layoutEnrollmentTop.setVisibility(View.GONE);
            layoutSolicitationTop.setVisibility(View.GONE);
            layoutSuccessivetrainingTop.setVisibility(View.VISIBLE);
            layoutIntroduceTop.setVisibility(View.GONE);
        } else if (pager == 3) {
            viewpager.setCurrentItem(3);
            tvEnrollment.setTextColor(getResources().getColor(R.color.color_9));
            tvSolicitation.setTextColor(getResources().getColor(R.color.color_9));
            tvSuccessivetraining.setTextColor(getResources().getColor(R.color.color_9));
            tvIntroduce.setTextColor(getResources().getColor(R.color.white));
            tvEnrollmentTop.setTextColor(getResources().getColor(R.color.color_9));
            tvSolicitationTop.setTextColor(getResources().getColor(R.color.color_9));
            tvSuccessivetrainingTop.setTextColor(getResources().getColor(R.color.color_9));
            tvIntroduceTop.setTextColor(getResources().getColor(R.color.white));

            layoutEnrollment.setVisibility(View.GONE);
            layoutSolicitation.setVisibility(View.GONE);
            layoutSuccessivetraining.setVisibility(View.GONE);
            layoutIntroduce.setVisibility(View.VISIBLE);
            layoutEnrollmentTop.setVisibility(View.GONE);
            layoutSolicitationTop.setVisibility(View.GONE);
            layoutSuccessivetrainingTop.setVisibility(View.GONE);
            layoutIntroduceTop.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        EnrollmentFragment enrollmentFragment = (EnrollmentFragment) mTrailerFragments.get(0);
        SolicitationFragment solicitationFragment = (SolicitationFragment) mTrailerFragments.get(1);
        SuccessiveTrainingFragment successiveTrainingFragment = (SuccessiveTrainingFragment) mTrailerFragments.get(2);
        enrollmentFragment.onLoadMore();
        solicitationFragment.onLoadMore();
        successiveTrainingFragment.onLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        initData();
        EnrollmentFragment enrollmentFragment = (EnrollmentFragment) mTrailerFragments.get(0);
        SolicitationFragment solicitationFragment = (SolicitationFragment) mTrailerFragments.get(1);
        SuccessiveTrainingFragment successiveTrainingFragment = (SuccessiveTrainingFragment) mTrailerFragments.get(2);
        enrollmentFragment.onRefresh();
        solicitationFragment.onRefresh();
        successiveTrainingFragment.onRefresh();
    }
}
