/*
 * Drives the home screen: it fires the batch of home-page network requests, fills and handles the
 * banner carousel, and shows the popup dialogs (sign-in, advert, level-up, app update) plus a
 * one-step overlay guide. Every request reports to the single QCallback passed in, so the popup
 * chain runs through it: closing the sign dialog asks for the open-ad, and closing the ad dialog
 * asks for the level-up data. Banner and advert taps map a goToType code to a target activity. The
 * update path downloads an APK on a worker thread, sends progress to a main-thread Handler that
 * updates the dialog, and then launches the system installer.
 */
package com.pelvevik.juxiangyuan.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.BecomeAmbassadorActivity;
import com.pelvevik.juxiangyuan.activity.elchee.MyLevelActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveDetailToActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveDetailsActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveListActivity;
import com.pelvevik.juxiangyuan.activity.luckydraw.LuckyDrawActivity;
import com.pelvevik.juxiangyuan.activity.offline.OfflineDetailActivity;
import com.pelvevik.juxiangyuan.activity.offline.OfflineListActivity;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.activity.other.WebActivity;
import com.pelvevik.juxiangyuan.activity.person.MyTeamActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.activity.video.ExpertDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.PackageInfoActivity;
import com.pelvevik.juxiangyuan.activity.video.PreferentialActivity;
import com.pelvevik.juxiangyuan.activity.video.PreferentialDetailsActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.adapter.HotClassAdapter;
import com.pelvevik.juxiangyuan.bean.BannerBean;
import com.pelvevik.juxiangyuan.bean.HotClassBean;
import com.pelvevik.juxiangyuan.bean.VipAdvertBean;
import com.pelvevik.juxiangyuan.net.QCallback;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.view.CustomDialog;
import com.pelvevik.juxiangyuan.view.GuideView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * home界面数据处理类
 */
public class HomeDataClass {
    /**
     * Page number sent to getEveryDayStudyLists; getNetData puts it back to 1 whenever a refresh
     * starts with cached hot classes.
     */
    private int mPage;
    private Context context;
    private QCallback callback;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Step counter for showGuild: 0 before the first guide is built, 1 afterwards, and that value
     * sends the next call to the hide branch.
     */
    int number = 0;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    private GuideView guideView;
    /**
     * showGuild increments number before indexing, so only index 1 is ever read here.
     */
    private int[] images = {R.mipmap.homebg1, R.mipmap.homebg2};
    private TextView tv_1ive_more;

    private HotClassAdapter mHotClassAdapter;
    /**
     * Its size decides in getNetData whether paging restarts; an empty list leaves mPage as it is.
     */
    private List<HotClassBean.DataBean.ListBean> mAllHotclaaList = new ArrayList<>();  //所有热门课程


    /**
     * Only stores the references; no request is sent until getNetData runs, and mPage keeps the
     * caller's starting value until then.
     */
    public HomeDataClass(int mPage, Context context, QCallback callback, SmartRefreshLayout mRefreshLayout) {
        this.mPage = mPage;
        this.context = context;
        this.callback = callback;
        this.mRefreshLayout = mRefreshLayout;

    }

    public void getNetData() {

        // A refresh after data has loaded clears the list and restarts at page 1, so the next page
        // request starts over. On the first load the list is empty and the constructor's page is
        // used.
        if (mAllHotclaaList.size() > 0) {
            mPage = 1;
            mAllHotclaaList.clear();
        }
        // All nine requests are sent back to back with no waiting, each reading the token again,
        // so their responses can reach the shared callback in any order.
        QRequest.getBanner(Utils.getUToken(context), "0", callback);
        QRequest.getAdvert(Utils.getUToken(context), "5", callback);
        QRequest.getPublicList2(Utils.getUToken(context), "", "", "", "", "1", "", "", callback);
        QRequest.getMedicine(Utils.getUToken(context), "1", "3", "", "", "", callback);
        QRequest.getLevel(callback);
        QRequest.getNewsNum(Utils.getUToken(context), callback);
        QRequest.sign(Utils.getUToken(context), callback);
        // Page number as a string, page size fixed at "10"; this is the only request that depends
        // on mPage.
        QRequest.getEveryDayStudyLists(Utils.getUToken(context), mPage + "", "10", callback);
        QRequest.getEveryDayStudyList(Utils.getUToken(context), callback);
    }

    /**
     * The dialog can close through a tap on the ll view, an outside touch or back. Each path ends
     * in dismissal, so the open-ad request below always follows this dialog.
     */
    public void showSignDialog() {
        CustomDialog dialog = new CustomDialog(context, R.style.custom_dialog_style, R.layout.sign_dialog_layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        dialog.findViewById(R.id.ll).setOnClickListener(view -> {
            dialog.dismiss();

        });
        // A dismiss listener rather than a click listener, so getOpenAd is requested whichever way
        // the dialog closed.
        dialog.setOnDismissListener(dialogInterface -> {
             QRequest.getOpenAd(Utils.getUToken(context), callback);
        });


    }
    //遮罩层显示

    private void showGuild() {
        // Any exception in the guide flow, including one from hiding a guide that was never built,
        // is caught and only printed, so this never breaks the screen.
        try {
            guideView.hide();
            // First pass: build and show the guide. Any later pass with number at 1 takes the else
            // branch and ends the guide.
            if (number == 0) {
                number++;

                ImageView view = new ImageView(context);

                // number is already 1 here, so the image shown is images[1].
                view.setImageResource(images[number]);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                view.setLayoutParams(lp);
                // Highlights tv_1ive_more with a circular cut-out, shifted 80 down, over a
                // color_32 background, with iv1 and iv3 as the arrow and custom views.
                guideView = GuideView.Builder
                        .newInstance(context)
                        .setTargetView(tv_1ive_more)//设置目标
                        .setArrowGuideView(iv1)
                        .setTextGuideView(view)
                        .setCustomGuideView(iv3)
                        .setOffset(0, 80)
                        .setDirction(GuideView.Direction.RIGHT_BOTTOM)
                        .setShape(GuideView.MyShape.CIRCULAR)   // 设置圆形显示区域，
                        .setContain(false)
                        .setBgColor(context.getResources().getColor(R.color.color_32))
                        .setOnclickListener(new GuideView.OnClickCallback() {
                            @Override
                            public void onClickedGuideView() {
                                // A tap on the guide calls back in; with number now 1 this lands
                                // in the else branch and closes it.
                                showGuild();
                            }
                        })
                        .build();
                guideView.show();


            } else {
                // Hides the guide and passes false for "is_first_home" to putBoolean, so the guide
                // is marked as done.
                guideView.hide();
                D.getInstance(context).putBoolean("is_first_home", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each banner's relative image path into a full URL, configures the carousel with Glide
     * loading, a centered circle indicator and autoplay, and routes clicks back to
     * setClickItemGoType.
     */
    public void loadBanner(Banner mBanner, List<BannerBean> mBannerList) {
        //设置图片加载器
        List<String> slideshowListNavigation = new ArrayList<>();
        for (BannerBean slideshowBean : mBannerList) {
            // Prepends the fixed image host to the server's relative path; slide order follows
            // mBannerList order.
            String headSketch = "http://pic.images.example/" + slideshowBean.getImgUrl();
            slideshowListNavigation.add(headSketch);
        }
        GlideImageLoader glideImageLoader = new GlideImageLoader();
        glideImageLoader.createImageView(context);

        mBanner.setImageLoader(glideImageLoader);
        //设置图片集合
        mBanner.setImages(slideshowListNavigation);
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        mBanner.isAutoPlay(true);
        // Reuses the same list the images came from, so a click's position indexes the bean behind
        // that slide.
        mBanner.setOnBannerListener(position -> setClickItemGoType(mBannerList, position));
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    /**
     * type 广告类型 0跳转连接 1课程 2资讯 3专家 8课程包 12购买VIP 13我的团队页面 14招募大使 15优惠界面列表 16优惠详情 17直播详情 18回看详情
     * 19线下培训列表 20线下培训详情 21视频直播列表 24幸运转盘
     * 根据type进行页面跳转
     */

    public void setClickItemGoType(List<BannerBean> mBannerList, int position) {
        // Opens the page for the tapped banner. Types 0, 1, 2, 3 and 8 first pass a time-window
        // check. Every other listed type opens at once, and an unknown type does nothing. position
        // must be a valid index into mBannerList, because List.get throws otherwise.
        Bundle bundle = new Bundle();
        Intent mIntent = new Intent();
        String limitRule = mBannerList.get(position).getLimitRule();
        //活动开始结束
        String startStamp = "0";
        String deadStamp = "0";
        try {
            // An empty start or end time keeps the "0" meaning no bound.
            if (!"".equals(mBannerList.get(position).getStartTime())) {
                startStamp = TimeUtils.dateToStamp(mBannerList.get(position).getStartTime());
            } else {
                startStamp = "0";
            }

            if (!"".equals(mBannerList.get(position).getDeadTime())) {
                deadStamp = TimeUtils.dateToStamp(mBannerList.get(position).getDeadTime());
            } else {
                deadStamp = "0";
            }

        } catch (ParseException e) {
            // If parsing fails, each stamp keeps the value it had reached, "0" unless it was
            // already set. A bad end time after a good start leaves start set and end at "0".
            e.printStackTrace();
        }
        // The five time-limited types repeat the same window logic and differ only in the extra
        // keys and the target activity.
        if ("0".equals(mBannerList.get(position).getGoToType())) {

            // No start bound, so only the deadline matters. For example, a deadline of 1000 with
            // the time now at 2000 reports "活动已结束", while a deadStamp of "0" always opens the
            // page.
            if ("0".equals(startStamp)) {
                if (System.currentTimeMillis() > Long.valueOf(deadStamp) && !"0".equals(deadStamp)) {
                    T.showShort(MobSDK.getContext(), "活动已结束");
                } else {
                    // Type 0 is a web link: goToObject is the URL and the banner name becomes the
                    // page title.
                    bundle.putString("url", mBannerList.get(position).getGoToObject());
                    bundle.putString("name", mBannerList.get(position).getName());
                    mIntent.setClass(context, com.pelvevik.juxiangyuan.activity.other.WebActivity.class);
                    mIntent.putExtras(bundle);
                    context.startActivity(mIntent);
                }
            } else {
                // Start bound set. With start 5000 and end 9000, a time of 4000 reports not
                // started, 6000 opens the page and 9500 reports ended.
                if (System.currentTimeMillis() < Long.valueOf(startStamp)) {
                    T.showShort(MobSDK.getContext(), "活动还未开始，请稍后查看");
                } else if (System.currentTimeMillis() >= Long.valueOf(startStamp)) {
                    if (System.currentTimeMillis() > Long.valueOf(deadStamp)) {
                        T.showShort(MobSDK.getContext(), "活动已结束");
                    } else {
                        bundle.putString("url", mBannerList.get(position).getGoToObject());
                        bundle.putString("name", mBannerList.get(position).getName());
                        mIntent.setClass(context, com.pelvevik.juxiangyuan.activity.other.WebActivity.class);
                        mIntent.putExtras(bundle);
                        context.startActivity(mIntent);
                    }
                }
            }
        } else if ("1".equals(mBannerList.get(position).getGoToType())) {

            if ("0".equals(startStamp)) {
                if (System.currentTimeMillis() > Long.valueOf(deadStamp) && !"0".equals(deadStamp)) {
                    T.showShort(MobSDK.getContext(), "活动已结束");
                } else {
                    // Id-based targets receive goToObject under the key "id".
                    bundle.putString("id", mBannerList.get(position).getGoToObject());
                    mIntent.setClass(context, CourseDetailsActivity.class);
                    mIntent.putExtras(bundle);
                    context.startActivity(mIntent);
                }
            } else {
                if (System.currentTimeMillis() < Long.valueOf(startStamp)) {
                    T.showShort(MobSDK.getContext(), "活动还未开始，请稍后查看");
                } else if (System.currentTimeMillis() >= Long.valueOf(startStamp)) {
                    if (System.currentTimeMillis() > Long.valueOf(deadStamp)) {
                        T.showShort(MobSDK.getContext(), "活动已结束");
                    } else {
                        bundle.putString("id", mBannerList.get(position).getGoToObject());
                        mIntent.setClass(context, CourseDetailsActivity.class);
                        mIntent.putExtras(bundle);
                        context.startActivity(mIntent);
                    }
                }
            }
        } else if ("2".equals(mBannerList.get(position).getGoToType())) {

            if ("0".equals(startStamp)) {
                if (System.currentTimeMillis() > Long.valueOf(deadStamp) && !"0".equals(deadStamp)) {
                    T.showShort(MobSDK.getContext(), "活动已结束");
                } else {
                    bundle.putString("id", mBannerList.get(position).getGoToObject());
                    mIntent.setClass(context, InformationDetailActivity.class);
                    mIntent.putExtras(bundle);
                    context.startActivity(mIntent);
                }
            } else {
                if (System.currentTimeMillis() < Long.valueOf(startStamp)) {
                    T.showShort(MobSDK.getContext(), "活动还未开始，请稍后查看");
                } else if (System.currentTimeMillis() >= Long.valueOf(startStamp)) {
                    if (System.currentTimeMillis() > Long.valueOf(deadStamp)) {
                        T.showShort(MobSDK.getContext(), "活动已结束");
                    } else {
                        bundle.putString("id", mBannerList.get(position).getGoToObject());
                        mIntent.setClass(context, InformationDetailActivity.class);
                        mIntent.putExtras(bundle);
                        context.startActivity(mIntent);
                    }
                }
            }
        } else if ("3".equals(mBannerList.get(position).getGoToType())) {

            if ("0".equals(startStamp)) {
                if (System.currentTimeMillis() > Long.valueOf(deadStamp) && !"0".equals(deadStamp)) {
                    T.showShort(MobSDK.getContext(), "活动已结束");
                } else {
                    bundle.putString("id", mBannerList.get(position).getGoToObject());
                    mIntent.setClass(context, ExpertDetailActivity.class);
                    mIntent.putExtras(bundle);
                    context.startActivity(mIntent);
                }
            } else {
                if (System.currentTimeMillis() < Long.valueOf(startStamp)) {
                    T.showShort(MobSDK.getContext(), "活动还未开始，请稍后查看");
                } else if (System.currentTimeMillis() >= Long.valueOf(startStamp)) {
                    if (System.currentTimeMillis() > Long.valueOf(deadStamp)) {
                        T.showShort(MobSDK.getContext(), "活动已结束");
                    } else {
                        bundle.putString("id", mBannerList.get(position).getGoToObject());
                        mIntent.setClass(context, ExpertDetailActivity.class);
                        mIntent.putExtras(bundle);
                        context.startActivity(mIntent);
                    }
                }
            }
        } else if ("8".equals(mBannerList.get(position).getGoToType())) {

            if ("0".equals(startStamp)) {
                if (System.currentTimeMillis() > Long.valueOf(deadStamp) && !"0".equals(deadStamp)) {

                    T.showShort(MobSDK.getContext(), "活动已结束");
                } else {
                    bundle.putString("id", mBannerList.get(position).getGoToObject());
                    mIntent.setClass(context, PackageInfoActivity.class);
                    mIntent.putExtras(bundle);
                    context.startActivity(mIntent);
                }
            } else {
                if (System.currentTimeMillis() < Long.valueOf(startStamp)) {
                    T.showShort(MobSDK.getContext(), "活动还未开始，请稍后查看");
                } else if (System.currentTimeMillis() >= Long.valueOf(startStamp)) {
                    if (System.currentTimeMillis() > Long.valueOf(deadStamp)) {
                        T.showShort(MobSDK.getContext(), "活动已结束");
                    } else {
                        bundle.putString("id", mBannerList.get(position).getGoToObject());
                        mIntent.setClass(context, PackageInfoActivity.class);
                        mIntent.putExtras(bundle);
                        context.startActivity(mIntent);
                    }
                }
            }

        } else if ("12".equals(mBannerList.get(position).getGoToType())) {
            // Types from 12 onward skip the time window and open even when start or end times are
            // set.
            mIntent.setClass(context, VipActivity.class);
            context.startActivity(mIntent);
        } else if ("13".equals(mBannerList.get(position).getGoToType())) {
            mIntent.setClass(context, MyTeamActivity.class);
            context.startActivity(mIntent);
        } else if ("14".equals(mBannerList.get(position).getGoToType())) {
            mIntent.setClass(context, BecomeAmbassadorActivity.class);
            context.startActivity(mIntent);
        } else if ("15".equals(mBannerList.get(position).getGoToType())) {
            mIntent.setClass(context, PreferentialActivity.class);
            context.startActivity(mIntent);
        } else if ("16".equals(mBannerList.get(position).getGoToType())) {
            bundle.putString("id", mBannerList.get(position).getGoToObject());
            mIntent.setClass(context, PreferentialDetailsActivity.class);
            mIntent.putExtras(bundle);
            context.startActivity(mIntent);
        } else if ("17".equals(mBannerList.get(position).getGoToType())) {
            bundle.putString("id", mBannerList.get(position).getGoToObject());
            mIntent.setClass(context, LiveDetailsActivity.class);
            mIntent.putExtras(bundle);
            context.startActivity(mIntent);
        } else if ("18".equals(mBannerList.get(position).getGoToType())) {
            bundle.putString("id", mBannerList.get(position).getGoToObject());
            mIntent.setClass(context, LiveDetailToActivity.class);
            mIntent.putExtras(bundle);
            context.startActivity(mIntent);
        } else if ("19".equals(mBannerList.get(position).getGoToType())) {
            // The bundle is empty here, so this list page receives no extras.
            mIntent.setClass(context, OfflineListActivity.class);
            mIntent.putExtras(bundle);
            context.startActivity(mIntent);
        } else if ("20".equals(mBannerList.get(position).getGoToType())) {
            bundle.putString("id", mBannerList.get(position).getGoToObject());
            // The offline detail page gets goToObject as "id" together with a fixed "goodsId" of
            // "103".
            bundle.putString("goodsId", "103");
            mIntent.setClass(context, OfflineDetailActivity.class);
            mIntent.putExtras(bundle);
            context.startActivity(mIntent);
        } else if ("21".equals(mBannerList.get(position).getGoToType())) {
            mIntent.setClass(context, LiveListActivity.class);
            mIntent.putExtras(bundle);
            context.startActivity(mIntent);
        }else if ("24".equals(mBannerList.get(position).getGoToType())) {

            //幸运转盘
            mIntent.setClass(context, LuckyDrawActivity.class);
            mIntent.putExtras(bundle);
            context.startActivity(mIntent);
        }

    }

    /**
     * Shows the advert popup. Tapping the image follows the same goToType table as the banners,
     * but with no time-window check and without type 24. Closing without a tap, by the close
     * button or by back, requests level-up data next.
     */
    public void showAppAdDialog(VipAdvertBean advertBean) {

        CustomDialog customDialog = new CustomDialog(context, R.style.custom_dialog_style, R.layout.custom_ad_dialog_layout);
        // Outside touches do nothing; only the image, the close button or back can end the dialog.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(true);
        customDialog.show();
        RoundedImageView iv_cover = customDialog.findViewById(R.id.iv_cover);
        // Same host prefix as the banners, applied to the advert's relative image path.
        GlideLoader.setImage(context, "http://pic.images.example/" + advertBean.getImgUrl(), iv_cover);
        iv_cover.setOnClickListener(view -> {
            Intent mIntent = new Intent();
            Bundle bundle = new Bundle();
            if ("0".equals(advertBean.getGoToType())) {
                bundle.putString("url", advertBean.getGoToObject());
                bundle.putString("name", advertBean.getName());
                mIntent.setClass(context, com.pelvevik.juxiangyuan.activity.other.WebActivity.class);
            } else if ("1".equals(advertBean.getGoToType())) {
                bundle.putString("id", advertBean.getGoToObject());
                mIntent.setClass(context, CourseDetailsActivity.class);
            } else if ("2".equals(advertBean.getGoToType())) {
                bundle.putString("id", advertBean.getGoToObject());
                mIntent.setClass(context, InformationDetailActivity.class);
            } else if ("3".equals(advertBean.getGoToType())) {
                bundle.putString("id", advertBean.getGoToObject());
                mIntent.setClass(context, ExpertDetailActivity.class);
            } else if ("8".equals(advertBean.getGoToType())) {
                bundle.putString("id", advertBean.getGoToObject());
                mIntent.setClass(context, PackageInfoActivity.class);
            } else if ("12".equals(advertBean.getGoToType())) {
                mIntent.setClass(context, VipActivity.class);
            } else if ("13".equals(advertBean.getGoToType())) {
                mIntent.setClass(context, MyTeamActivity.class);
            } else if ("14".equals(advertBean.getGoToType())) {
                mIntent.setClass(context, BecomeAmbassadorActivity.class);
            } else if ("15".equals(advertBean.getGoToType())) {
                mIntent.setClass(context, PreferentialActivity.class);
            } else if ("16".equals(advertBean.getGoToType())) {
                bundle.putString("id", advertBean.getGoToObject());
                mIntent.setClass(context, PreferentialDetailsActivity.class);
            } else if ("17".equals(advertBean.getGoToType())) {
                bundle.putString("id", advertBean.getGoToObject());
                mIntent.setClass(context, LiveDetailsActivity.class);
            } else if ("18".equals(advertBean.getGoToType())) {
                bundle.putString("id", advertBean.getGoToObject());
                mIntent.setClass(context, LiveDetailToActivity.class);
            } else if ("19".equals(advertBean.getGoToType())) {
                mIntent.setClass(context, OfflineListActivity.class);
            } else if ("20".equals(advertBean.getGoToType())) {
                bundle.putString("id", advertBean.getGoToObject());
                bundle.putString("goodsId", "103");
                mIntent.setClass(context, OfflineDetailActivity.class);
            } else if ("21".equals(advertBean.getGoToType())) {
                mIntent.setClass(context, LiveListActivity.class);
            }
            // Extras are attached even when empty; for types with no id, such as 12 or 19, the
            // bundle has nothing in it.
            mIntent.putExtras(bundle);
            // An unmatched goToType never calls setClass, so the component stays null and nothing
            // starts instead of firing an empty intent.
            if (mIntent.getComponent() != null) {
                context.startActivity(mIntent);
            }
            // The dialog closes after any tap on the image, even when nothing was launched.
            // dismiss does not fire the cancel listener, so this path never requests getUpLv.
            customDialog.dismiss();
        });
        // Calls dismiss directly, which skips the cancel listener, so getUpLv is requested once
        // here and not twice.
        customDialog.findViewById(R.id.iv_cancel).setOnClickListener(view -> {
            customDialog.dismiss();
            QRequest.getUpLv(Utils.getUToken(context), callback);

        });
        // Covers the back key, since setCancelable(true) turns back into a cancel. Outside touches
        // are turned off above.
        customDialog.setOnCancelListener(
                dialogInterface -> {
                    QRequest.getUpLv(Utils.getUToken(context), callback);
                }
        );


    }

    /**
     * Shows the level-up image. A tap opens MyLevelActivity and closes the dialog; the close
     * button only dismisses. Neither path sends a request, so this dialog ends the popup chain.
     */
    public void showUpLvDialog(String imgUrl) {

        CustomDialog customDialog = new CustomDialog(context, R.style.custom_dialog_style, R.layout.angel_up_dialog_layout);
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(true);
        customDialog.show();
        RoundedImageView iv_cover = customDialog.findViewById(R.id.iv_cover);
        GlideLoader.setImage(context, "http://pic.images.example/" + imgUrl, iv_cover);
        iv_cover.setOnClickListener(view -> {
            Intent in = new Intent(context, MyLevelActivity.class);
            context.startActivity(in);
            customDialog.dismiss();
        });
        customDialog.findViewById(R.id.iv_cancel).setOnClickListener(view -> {
            customDialog.dismiss();
        });

    }

    /**
     * App更新
     */
    private CustomDialog dialog;
    private ProgressBar progressBar;
    private TextView mTvPross;
    private int progress;
    /**
     * Message codes sent from the download thread to mHandler, which turns them into UI updates.
     */
    private static final int DOWNLOADING = 1;    // 正在下载
    private static final int DOWNLOADED = 2; // 下载完成
    private static final int DOWNLOAD_FAILED = 3; // 下载失败
    /**
     * The APK is written to a fixed folder under the external storage root and always to the same
     * file name, so a new download overwrites the last one.
     */
    String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateAPK/";
    String desFileName = savePath + "yizhixue.apk";
    /**
     * 取消更新标记
     */
    private boolean cancelFlag = false;


    /**
     * Shows the update dialog. type "0" makes the update mandatory: the close icon is hidden and
     * key presses cannot dismiss it. Any other type allows closing. The progress views are kept in
     * fields so mHandler can update them later.
     */
    public void showAppUpdateDialog(final String type, String version, String updateLog, final String appLoaderUrl) {
        dialog = new CustomDialog(context, R.style.custom_dialog_style, R.layout.custom_common_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        TextView tv_version = dialog.findViewById(R.id.tv_version);
        tv_version.setText("发现新版本（" + version + "）");
        TextView tv_content = dialog.findViewById(R.id.tv_content);
        tv_content.setText(updateLog + "");
        progressBar = (ProgressBar) dialog.findViewById(R.id.progressbar);
        mTvPross = (TextView) dialog.findViewById(R.id.tv_pross);
        // Shows the progress views at 0% and starts the download thread. The dialog stays open
        // until mHandler gets DOWNLOADED.
        dialog.findViewById(R.id.btn_submit).setOnClickListener(view -> {
            T.showShort(MobSDK.getContext(), "已添加到下载任务..");
            progressBar.setVisibility(View.VISIBLE);
            mTvPross.setVisibility(View.VISIBLE);
            mTvPross.setText(0 + "%");
            startAppUpdate(dialog, appLoaderUrl, progressBar, mTvPross);

        });
        // Only when the update is optional does the close icon get a listener; a mandatory one
        // just hides the icon.
        if (!type.equals("0")) {
            dialog.findViewById(R.id.iv_cancel).setOnClickListener(view -> {
                dialog.dismiss();
            });
        } else {
            dialog.findViewById(R.id.iv_cancel).setVisibility(View.INVISIBLE);
        }
        // Handles every key event, back included, before the default cancel handling runs.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Optional updates close on any key. Mandatory ones ignore the key, and because
                // true is returned the event is consumed and back cannot cancel either.
                if (!"0".equals(type)) {
                    dialog.dismiss();
                }
                return true;
            }
        });


    }

    /**
     * Runs the HTTP download on a new thread, since network access is not allowed on the main
     * thread, and posts the results to mHandler instead of touching views directly.
     */
    private void startAppUpdate(CustomDialog dialog, final String appLoaderUrl, ProgressBar progressBar, TextView tv_pross) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(appLoaderUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Connect and read each time out after 5 seconds. A timeout throws, is caught
                    // below and is reported as DOWNLOAD_FAILED.
                    conn.setConnectTimeout(5 * 1000);
                    conn.setReadTimeout(5 * 1000);
                    conn.setRequestMethod("GET");
                    conn.connect();
                    // Only a 200 response is downloaded; any other status code ends the thread
                    // without sending a message.
                    if (conn.getResponseCode() == 200) {
                        // Total size in bytes from the response headers, used as the divisor for
                        // the percentage.
                        int length = conn.getContentLength();
                        InputStream is = conn.getInputStream();
                        File file = new File(savePath);
                        // 判断文件目录是否存在
                        if (!file.exists()) {
                            // mkdir creates just the last folder, which is enough because the
                            // parent is the storage root.
                            file.mkdir();
                        }
                        File file1 = new File(desFileName);
                        FileOutputStream apkOS = new FileOutputStream(file1);
                        int count = 0;
                        byte[] buffer = new byte[1024];
                        // Copies the stream in 1 KB chunks and posts one DOWNLOADING message per
                        // chunk, so the UI gets an update about every 1024 bytes.
                        do {
                            int numRead = is.read(buffer);
                            count += numRead;
                            // The float cast stops integer division from giving 0. With length
                            // 4096, after two 1024-byte reads count is 2048 and progress is 50.
                            progress = (int) (((float) count / length) * 100);
                            mHandler.sendEmptyMessage(DOWNLOADING);

                            // 读到流末尾即下载完成
                            if (numRead <= 0) {
                                // End of stream: the handler closes the dialog and starts the
                                // install. The break skips the write, because nothing was read.
                                mHandler.sendEmptyMessage(DOWNLOADED);
                                break;
                            }
                            apkOS.write(buffer, 0, numRead);
                        } while (!cancelFlag);
                        // The streams are closed only after the loop ends; an exception inside the
                        // loop goes straight to the catch without reaching these lines.
                        apkOS.close();
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure, such as a bad URL, a timeout or an I/O error, shows the network
                    // message on the main thread.
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                }

            }
        }).start();
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this object, so
     * HomeDataClass must be created on the main thread for these view updates to be legal.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    // progress is written by the download thread and read here; each message shows
                    // the latest value, not necessarily the one from when it was sent.
                    progressBar.setProgress(progress);
                    mTvPross.setText(progress + "%");
                    break;
                case DOWNLOADED:
                    // dialog is null only if showAppUpdateDialog never ran.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The install is tried after the dialog closes; a missing file makes
                    // installAPK return without doing anything.
                    installAPK();
                    break;
                case DOWNLOAD_FAILED:
                    T.showShort(MobSDK.getContext(), "网络断开，请稍候再试");
                    break;
            }

        }
    };

    /**
     * Hands the downloaded APK to the system package installer with an ACTION_VIEW intent of the
     * APK MIME type.
     */
    private void installAPK() {
        File apkFile = new File(desFileName);
        // Guards against a download that never produced the file, for example a non-200 response.
        if (!apkFile.exists()) {
            return;
        }

        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required because the activity is started from a non-activity context, which can only
        // start activities into a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
            Uri contentUri = FileProvider.getUriForFile(MobSDK.getContext(), context.getPackageName() + ".fileProvider", apkFile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        }
        // Launched from the context MobSDK returns, not the stored context, which is why the
        // NEW_TASK flag above is needed.
        MobSDK.getContext().startActivity(intent);
    }

}
