/*
 * Shows a paged list of recommended items with a clickable cover advert, and opens a detail screen
 * for whichever item or advert is tapped. initData starts two requests, one for the first list
 * page and one for the advert, and both share one callback; replies come back to onSuccess, which
 * picks a branch by type code. One code rebuilds the adapter from page one, another stores the
 * advert fields and shows or hides the cover, and a third appends a further page. The refresh
 * layout passed to getRefreshNetData or getLodMoreNewData is kept in a field so that whichever
 * callback fires next can end its spinner. onClick then checks the stored advert fields against
 * the current time and the user's VIP flag.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.activity.other.WebActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.activity.video.ExpertDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.PackageInfoActivity;
import com.pelvevik.juxiangyuan.adapter.NewRecommendAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.TimeUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewestFragment extends BaseFragment implements View.OnClickListener {

    /**
     * recommendBeans is the list from the latest first-page reply and is the one passed to the
     * adapter; recommendBeansMore holds only the most recent appended page.
     */
    private List<NewRecommendBean> recommendBeans, recommendBeansMore;
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    private NewRecommendAdapter recommendAdapter;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    private SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_cover)
    RoundedImageView rv_cover;
    /**
     * These are filled only by the advert reply and are null until it arrives. Because onClick
     * compares with "0".equals(goToType), a tap before then matches no branch and does nothing.
     */
    private String show, adImag, goToType, goToObject, name, limitRule;
    /**
     * start and end hold epoch milliseconds as decimal strings, and "0" means that bound was not
     * set. They start as "0" so that Long.valueOf never sees null in onClick.
     */
    private String end = "0";
    private String start = "0";

    /**
     * Page numbers start at 1. A refresh resets the page to 1 and each load-more adds one before
     * its request, so the first load-more after a refresh asks for page 2 with 10 items per page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newest;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initView() {
        // The loading dialog is dismissed by the first of onSuccess, onFailure or onNetError to
        // run, which may be the reply to either request started in initData.
        showLoadingDialog("");
        initListener();
    }

    private void initListener() {
        rv_cover.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A null layout is passed because the first load has no pull-to-refresh spinner to finish,
        // and the null checks in the callbacks skip it.
        getRefreshNetData(null);
        QRequest.getAdvert(Utils.getUToken(getActivity()), "2", callback);

    }
    /**
     * The layout is stored before the request so that the reply can call finishRefresh on it; a
     * later call with another layout replaces it.
     */
    public void getRefreshNetData(SmartRefreshLayout mRefreshLayout) {
        pageIndex = 1;
        this.mRefreshLayout = mRefreshLayout;
        QRequest.getNewPublicList(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "", "", "","", "0", "", callback);
    }

    public void getLodMoreNewData(SmartRefreshLayout mRefreshLayout) {
        // The page number goes up before the request is sent, so the value sent is the next page,
        // for example 1 becomes 2.
        pageIndex++;
        this.mRefreshLayout = mRefreshLayout;
        QRequest.getNewPublicListMore(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "",  "", "", "", "0", "", callback);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Only the cover is handled here. goToType chooses the target screen, start and end set a time
     * window, and limitRule decides whether the user's isVip value is checked before opening.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rv_cover:
                // Type "0" opens a web page and passes goToObject as the url together with the
                // advert name. The other types pass goToObject as an id.
                if ("0".equals(goToType)) {//0封面点击广告
                    // With no start time, only the end is tested. An end of "0" never counts as
                    // passed, so if limitRule is "0" the advert always opens.
                    if ("0".equals(start)) {//不设置时间
                        if (System.currentTimeMillis()>Long.valueOf(end)&&!"0".equals(end)){
                            T.showShort(getContext(), "活动已结束");
                        }else if ("0".equals(limitRule)) {
                            bundle.putString("url", goToObject);
                            bundle.putString("name", name);
                            startActivity(WebActivity.class, bundle);
                        } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("url", goToObject);
                            bundle.putString("name", name);
                            startActivity(WebActivity.class, bundle);
                        } else {
                            T.showShort(getContext(), "您还不是会员，请开通");
                        }
                    } else {//设置时间
                        // With a start time set, the window is inclusive at both ends. For
                        // example, with start 1000, end 2000 and now 1500, the limitRule check
                        // runs; with now 2001, the ended toast is shown; with now 999, the
                        // not-started toast is shown.
                        if (System.currentTimeMillis() < Long.valueOf(start)) {
                            T.showShort(getContext(), "活动还未开始，请稍后查看");

                        } else if (System.currentTimeMillis() >= Long.valueOf(start)) {
                            if (System.currentTimeMillis() <= Long.valueOf(end)) {
                                if ("0".equals(limitRule)) {
                                    bundle.putString("url", goToObject);
                                    bundle.putString("name", name);
                                    startActivity(WebActivity.class, bundle);
                                } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("url", goToObject);
                                    bundle.putString("name", name);
                                    startActivity(WebActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            } else {
                                T.showShort(getContext(), "活动已结束");

                            }
                        }

                    }
                } else if ("1".equals(goToType)) {//1点击封面跳转课程
                    if ("0".equals(start)) {//不设置时间
                        if (System.currentTimeMillis()>Long.valueOf(end)&&!"0".equals(end)){
                            T.showShort(getContext(), "活动已结束");
                        }else if ("0".equals(limitRule)) {
                            bundle.putString("id", goToObject);
                            startActivity(CourseDetailsActivity.class, bundle);
                        } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", goToObject);
                            startActivity(CourseDetailsActivity.class, bundle);
                        } else {
                            T.showShort(getContext(), "您还不是会员，请开通");
                        }
                    } else {//设置时间
                        if (System.currentTimeMillis() < Long.valueOf(start)) {
                            T.showShort(getContext(), "活动还未开始，请稍后查看");

                        } else if (System.currentTimeMillis() >= Long.valueOf(start)) {
                            if (System.currentTimeMillis() <= Long.valueOf(end)) {
                                if ("0".equals(limitRule)) {

                                    bundle.putString("id", goToObject);
                                    startActivity(CourseDetailsActivity.class, bundle);
                                } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", goToObject);
                                    startActivity(CourseDetailsActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            } else {
                                T.showShort(getContext(), "活动已结束");

                            }
                        }
                    }
                } else if ("2".equals(goToType)) {//2点击封面跳转资讯
                    if ("0".equals(start)) {//不设置时间
                        if (System.currentTimeMillis()>Long.valueOf(end)&&!"0".equals(end)){
                            T.showShort(getContext(), "活动已结束");
                        }else if ("0".equals(limitRule)) {

                            bundle.putString("id", goToObject);
                            startActivity(InformationDetailActivity.class, bundle);
                        } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", goToObject);
                            startActivity(InformationDetailActivity.class, bundle);
                        } else {
                            T.showShort(getContext(), "您还不是会员，请开通");
                        }
                    } else {//设置时间
                        if (System.currentTimeMillis() < Long.valueOf(start)) {
                            T.showShort(getContext(), "活动还未开始，请稍后查看");

                        } else if (System.currentTimeMillis() >= Long.valueOf(start)) {
                            if (System.currentTimeMillis() <= Long.valueOf(end)) {
                                if ("0".equals(limitRule)) {
                                    bundle.putString("id", goToObject);
                                    startActivity(InformationDetailActivity.class, bundle);
                                } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", goToObject);
                                    startActivity(InformationDetailActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            } else {
                                T.showShort(getContext(), "活动已结束");

                            }
                        }

                    }
                } else if ("3".equals(goToType)) {//3点击封面跳转名家讲堂
                    if ("0".equals(start)) {//不设置时间
                        if (System.currentTimeMillis()>Long.valueOf(end)&&!"0".equals(end)) {
                            T.showShort(getContext(), "活动已结束");
                        }else if ("0".equals(limitRule)) {
                            bundle.putString("id", goToObject);
                            startActivity(ExpertDetailActivity.class, bundle);
                        } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            bundle.putString("id", goToObject);
                            startActivity(ExpertDetailActivity.class, bundle);
                        } else {
                            T.showShort(getContext(), "您还不是会员，请开通");
                        }
                    } else {//设置时间
                        if (System.currentTimeMillis() < Long.valueOf(start)) {
                            T.showShort(getContext(), "活动还未开始，请稍后查看");

                        } else if (System.currentTimeMillis() >= Long.valueOf(start)) {
                            if (System.currentTimeMillis() <= Long.valueOf(end)) {
                                if ("0".equals(limitRule)) {
                                    bundle.putString("id", goToObject);
                                    startActivity(ExpertDetailActivity.class, bundle);
                                } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", goToObject);
                                    startActivity(ExpertDetailActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            } else {
                                T.showShort(getContext(), "活动已结束");

                            }
                        }

                    }
                } else if ("8".equals(goToType)) {//8点击封面跳转课程包
                    if ("0".equals(start)) {//不设置时间
                        if (System.currentTimeMillis() <= Long.valueOf(end)) {
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", goToObject);
                                startActivity(PackageInfoActivity.class, bundle);
                            } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                bundle.putString("id", goToObject);
                                startActivity(PackageInfoActivity.class, bundle);
                            } else {
                                T.showShort(getContext(), "您还不是会员，请开通");
                            }
                        } else {
                            T.showShort(getContext(), "活动已结束");
                        }
                    } else {//设置时间
                        if (System.currentTimeMillis() < Long.valueOf(start)) {

                            T.showShort(getContext(), "活动还未开始，请稍后查看");

                        } else if (System.currentTimeMillis() >= Long.valueOf(start)) {
                            if (System.currentTimeMillis() <= Long.valueOf(end)) {
                                if ("0".equals(limitRule)) {
                                    bundle.putString("id", goToObject);
                                    startActivity(PackageInfoActivity.class, bundle);
                                } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", goToObject);
                                    startActivity(PackageInfoActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            } else {
                                T.showShort(getContext(), "活动已结束");

                            }
                        }

                    }
                }
                break;
        }
    }

    /**
     * Runs for every successful reply, whichever request it belongs to, so the dialog and spinners
     * are ended before the type code is examined.
     */
    @Override
    public void onSuccess(String message, int type) throws JSONException {
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            // Both finish calls are made because one field serves both refresh and load-more and
            // which one is active is not tracked. The argument of 1000 is a delay in milliseconds
            // before the spinner closes.
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }
        JSONObject jsonObject = new JSONObject(message);
        switch (type) {
            // A first-page reply replaces the whole list. It builds a new adapter and layout
            // manager each time instead of changing the existing ones, so any pages loaded earlier
            // are dropped.
            case 1115://新版推荐
                String recommend = jsonObject.optString("list");
                recommendBeans = getGson().fromJson(recommend, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                // Gson returns null for an empty string, so a reply with no "list" key becomes
                // an empty list.
                if (recommendBeans == null) {
                    recommendBeans = new ArrayList<>();
                }
                // An empty page shows the placeholder view and hides the list, so a refresh that
                // returns nothing leaves only the placeholder visible.
                if (recommendBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                recommendAdapter = new NewRecommendAdapter(R.layout.item_home_new, recommendBeans);
                recommendAdapter.openLoadAnimation();
                recommendAdapter.setHiddenTopLine(true);
                // The click handler reads the recommendBeans field when the tap happens and opens
                // course details with that item's id.
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        Bundle bundle = new Bundle();
                        bundle.putString("id", recommendBeans.get(position).getId());
                        startActivity(CourseDetailsActivity.class, bundle);
                    }
                });
                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                re_choice.setLayoutManager(layoutManager);
                re_choice.setAdapter(recommendAdapter);
                break;
            // The advert reply overwrites all stored cover fields. Missing keys become empty
            // strings through optString, so a missing goToType matches no branch in onClick.
            case 1121://广告
                show = jsonObject.optString("show");
                adImag = jsonObject.optString("imgUrl");//广告图片
                goToType = jsonObject.optString("goToType");//跳转类型
                goToObject = jsonObject.optString("goToObject");////跳转对象id
                name = jsonObject.optString("name");
                limitRule = jsonObject.optString("limitRule");//是否需要vip
                // A missing or empty time resets that bound to "0". If dateToStamp throws, the
                // exception is only printed, and any bound not yet assigned keeps its earlier
                // value, which at first is "0".
                try {
                    if (!"".equals(jsonObject.optString("startTime"))) {
                        start = TimeUtils.dateToStamp(jsonObject.optString("startTime"));//开始时间
                    } else {
                        start = "0";
                    }
                    if (!"".equals(jsonObject.optString("deadTime"))) {
                        end = TimeUtils.dateToStamp(jsonObject.optString("deadTime"));//结束时间
                    } else {
                        end = "0";
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The cover is shown only when show is "1". Its image address is made by adding
                // imgUrl to a fixed base address.
                if ("1".equals(show)) {
                    rv_cover.setVisibility(View.VISIBLE);
                    GlideLoader.setImage(getContext(), "http://pic.example/" + adImag, rv_cover);
                } else {
                    rv_cover.setVisibility(View.GONE);
                }
                break;
            // A load-more reply appends to the adapter built by an earlier first-page reply, so
            // that reply must already have arrived. Nothing is added unless isListNotNull accepts
            // the parsed page.
            case 1167://加载更多
                String recommendMore = jsonObject.optString("list");

                recommendBeansMore = getGson().fromJson(recommendMore, new TypeToken<List<NewRecommendBean>>() {
                }.getType());

                if (isListNotNull(recommendBeansMore)) {
                    recommendAdapter.add(recommendBeansMore);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onFailure(String msg, String errCode, int type) throws JSONException {
        // Unlike onSuccess, the spinners here close without a delay, and then the base class shows
        // the server message.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        dismissLoadingDialg();
        showError(msg);
    }

    @Override
    public void onNetError(int type) {
        // Network failures end the spinners and the dialog in the same way, but show the base
        // class network error instead of a message.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // statusBarDarkFont(false) gives light status-bar text and icons on top of what the base
        // class sets up.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }
}
