/*
 * Shows a paged list of recommended courses with an optional advert image above it, and sends taps
 * on either to detail screens. initData asks for the first page and the advert, and both answers
 * come back through the same callback into onSuccess, which branches on the request type.
 * getRefreshNetData and getLodMoreNewData let a caller reload page one or append the next page,
 * and they record that caller's refresh layout so the reply can stop its animation. The advert
 * reply fills name, goToType, goToObject, limitRule, start and end, which onClick reads later to
 * decide whether the advert may open and where.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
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
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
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

/**
 * desc:首页推荐课程
 */
public class ChoiceFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Course list; onSuccess swaps its visibility with ll_null depending on whether the first page
     * has items.
     */
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    /**
     * Advert image, visible only when the advert reply has show equal to "1"; its clicks go to
     * onClick.
     */
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    /**
     * Empty-state view shown in place of re_choice when the first page has no items.
     */
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    /**
     * Refresh layout passed by the last refresh or load-more call, or null after initData; the
     * reply and failure handlers stop its animations only when it is set.
     */
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Items of the first page; the item click listener looks up the tapped position in this list.
     */
    private List<NewRecommendBean> recommendBeans;
    private NewRecommendAdapter recommendAdapter;
    /**
     * Last appended page, held only until it is handed to the adapter.
     */
    private List<NewRecommendBean> recommendBeansMore;
    /**
     * Next page to request, counted from 1, and a fixed page size; both are sent as strings.
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * Advert end time as a timestamp string compared against System.currentTimeMillis(), or "0"
     * when the reply has no deadTime.
     */
    private String end="0";

    /**
     * Advert settings copied from the advert reply: goToType picks the target screen, goToObject
     * is the URL or id given to it, limitRule "0" skips the membership check, and start, like end,
     * is a timestamp string where "0" means no bound.
     */
    private String name,adImag,goToType,goToObject,limitRule,show,start="0";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choice;
    }

    /**
     * Only the advert click is wired here; the list, its adapter and layout manager are set up
     * when the first page arrives in onSuccess.
     */
    @Override
    protected void initView() {
        iv_cover.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initData() {
        // Passing null means no refresh animation is stopped when this first page arrives.
        getRefreshNetData(null);
        //拿到当前轮播广告图片链接
        QRequest.getAdvert(Utils.getUToken(getActivity()), "4", callback);
    }

    /**
     * Restarts paging at page 1; the reply builds a new adapter instead of appending.
     */
    public void getRefreshNetData(SmartRefreshLayout SmartRefreshLayout) {
        pageIndex = 1;
        mRefreshLayout = SmartRefreshLayout;
        //请求列表
        QRequest.getPublicList(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "", "", "", "", "", "0", callback);
    }

    /**
     * pageIndex is advanced before the request and is rolled back if the request fails, so a
     * failed load-more asks for the same page on the next try.
     */
    public void getLodMoreNewData(SmartRefreshLayout SmartRefreshLayout) {
        pageIndex++;
        mRefreshLayout = SmartRefreshLayout;
        // The trailing arguments match the first-page request, so the next page continues the same
        // query.
        QRequest.getPublicListMore(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "", "", "", "", "", "0", callback);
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
     * Only the advert image is handled; each supported goToType runs the same gate (time window,
     * then limitRule, then the user's isVip value), and the target opens with goToObject only if
     * every check passes. Any other goToType does nothing.
     */
    @Override
    public void onClick(View view) {
        //根据广告页的状态跳转到相应的内容 0->h5网页，1->课程对象id，2->文章对象，3->专家
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_cover:
                if ("0".equals(goToType)) {
                    // start "0" means there is no start time, so only the end bound is checked,
                    // and end "0" removes that check as well; for example, end=5000 with the clock
                    // at 6000 shows the ended toast, while end="0" goes straight on to the
                    // membership checks.
                    if("0".equals(start)){
                        if(System.currentTimeMillis()>Long.valueOf(end)&&!"0".equals(end)){
                            T.showShort(getContext(),"活动已结束");
                        }else if ("0".equals(limitRule)) {
                            bundle.putString("url", goToObject);
                            bundle.putString("name", name);
                            // The page URL and title go into the bundle under "url" and "name" for
                            // WebActivity.
                            startActivity(WebActivity.class, bundle);
                        } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            //限制类型，“0”为不限制，“1”为会员
                            bundle.putString("url", goToObject);
                            bundle.putString("name", name);
                            startActivity(WebActivity.class, bundle);
                        } else {
                            T.showShort(getContext(), "您还不是会员，请开通");
                        }
                    }else {
                        // With a start time set, the advert opens only when start <= now <= end;
                        // with start=1000 and end=5000, a clock of 500 gives the not-started
                        // toast, 3000 goes on to the checks, and 6000 gives the ended toast.
                        if(System.currentTimeMillis()<Long.valueOf(start)){
                            T.showShort(getContext(),"活动还未开始，请稍后查看");
                        }else if(System.currentTimeMillis()>=Long.valueOf(start)){
                            if(System.currentTimeMillis()<=Long.valueOf(end)){
                                if ("0".equals(limitRule)) {
                                    bundle.putString("url", goToObject);
                                    bundle.putString("name", name);
                                    startActivity(WebActivity.class, bundle);
                                } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    //限制类型，“0”为不限制，“1”为会员
                                    bundle.putString("url", goToObject);
                                    bundle.putString("name", name);
                                    startActivity(WebActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            }else {
                                T.showShort(getContext(),"活动已结束");
                            }
                        }
                    }
                } else if ("1".equals(goToType)) {
                    if("0".equals(start)){
                        if(System.currentTimeMillis()>Long.valueOf(end)&&!"0".equals(end)){
                            T.showShort(getContext(),"活动已结束");
                        }else if ("0".equals(limitRule)) {
                            bundle.putString("id", goToObject);
                            startActivity(CourseDetailsActivity.class, bundle);
                        } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            //限制类型，“0”为不限制，“1”为会员
                            bundle.putString("id", goToObject);
                            startActivity(CourseDetailsActivity.class, bundle);
                        } else {
                            T.showShort(getContext(), "您还不是会员，请开通");
                        }
                    }else {
                        if(System.currentTimeMillis()<Long.valueOf(start)){
                            T.showShort(getContext(),"活动还未开始，请稍后查看");
                        }else if(System.currentTimeMillis()>=Long.valueOf(start)){
                            if(System.currentTimeMillis()<=Long.valueOf(end)){
                                if ("0".equals(limitRule)) {
                                    bundle.putString("id", goToObject);
                                    startActivity(CourseDetailsActivity.class, bundle);
                                } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    //限制类型，“0”为不限制，“1”为会员
                                    bundle.putString("id", goToObject);
                                    startActivity(CourseDetailsActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            }else {
                                T.showShort(getContext(),"活动已结束");
                            }
                        }
                    }
                } else if ("2".equals(goToType)) {
                    if("0".equals(start)){
                        if(System.currentTimeMillis()>Long.valueOf(end)&&!"0".equals(end)){
                            T.showShort(getContext(),"活动已结束");
                        }else if ("0".equals(limitRule)) {
                            bundle.putString("id", goToObject);
                            startActivity(InformationDetailActivity.class, bundle);
                        } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            //限制类型，“0”为不限制，“1”为会员
                            bundle.putString("id", goToObject);
                            startActivity(InformationDetailActivity.class, bundle);
                        } else {
                            T.showShort(getContext(), "您还不是会员，请开通");
                        }
                    }else {
                        if(System.currentTimeMillis()<Long.valueOf(start)){
                            T.showShort(getContext(),"活动还未开始，请稍后查看");
                        }else if(System.currentTimeMillis()>=Long.valueOf(start)){
                            if(System.currentTimeMillis()<=Long.valueOf(end)){
                                if ("0".equals(limitRule)) {
                                    bundle.putString("id", goToObject);
                                    startActivity(InformationDetailActivity.class, bundle);
                                } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    //限制类型，“0”为不限制，“1”为会员
                                    bundle.putString("id", goToObject);
                                    startActivity(InformationDetailActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            }else {
                                T.showShort(getContext(),"活动已结束");
                            }
                        }
                    }
                } else if ("3".equals(goToType)) {
                    if("0".equals(start)){
                        if(System.currentTimeMillis()>Long.valueOf(end)&&!"0".equals(end)){
                            T.showShort(getContext(),"活动已结束");
                        }else if ("0".equals(limitRule)) {
                            bundle.putString("id", goToObject);
                            startActivity(ExpertDetailActivity.class, bundle);
                        } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            //限制类型，“0”为不限制，“1”为会员
                            bundle.putString("id", goToObject);
                            startActivity(ExpertDetailActivity.class, bundle);
                        } else {
                            T.showShort(getContext(), "您还不是会员，请开通");
                        }
                    }else {
                        if(System.currentTimeMillis()<Long.valueOf(start)){
                            T.showShort(getContext(),"活动还未开始，请稍后查看");
                        }else if(System.currentTimeMillis()>=Long.valueOf(start)){
                            if(System.currentTimeMillis()<=Long.valueOf(end)){
                                if ("0".equals(limitRule)) {
                                    bundle.putString("id", goToObject);
                                    startActivity(ExpertDetailActivity.class, bundle);
                                } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    //限制类型，“0”为不限制，“1”为会员
                                    bundle.putString("id", goToObject);
                                    startActivity(ExpertDetailActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            }else {
                                T.showShort(getContext(),"活动已结束");
                            }
                        }
                    }

                } else if ("8".equals(goToType)) {//8 跳转到当前专题（PackageInfoActivity.class）
                    if("0".equals(start)){
                        if(System.currentTimeMillis()>Long.valueOf(end)&&!"0".equals(end)){
                            T.showShort(getContext(),"活动已结束");
                        }else if ("0".equals(limitRule)) {
                            bundle.putString("id", goToObject);
                            startActivity(PackageInfoActivity.class, bundle);
                        } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                            //限制类型，“0”为不限制，“1”为会员
                            bundle.putString("id", goToObject);
                            startActivity(PackageInfoActivity.class, bundle);
                        } else {
                            T.showShort(getContext(), "您还不是会员，请开通");
                        }
                    }else {
                        if(System.currentTimeMillis()<Long.valueOf(start)){
                            T.showShort(getContext(),"活动还未开始，请稍后查看");
                        }else if(System.currentTimeMillis()>=Long.valueOf(start)){
                            if(System.currentTimeMillis()<=Long.valueOf(end)){
                                if ("0".equals(limitRule)) {
                                    bundle.putString("id", goToObject);
                                    startActivity(PackageInfoActivity.class, bundle);
                                } else if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    //限制类型，“0”为不限制，“1”为会员
                                    bundle.putString("id", goToObject);
                                    startActivity(PackageInfoActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            }else {
                                T.showShort(getContext(),"活动已结束");
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Stops any recorded refresh or load-more animation after a one-second delay before parsing,
     * so the spinner stops even when the JSON body is malformed and the parse throws.
     */
    @Override
    public void onSuccess(String results, int type) throws JSONException {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }
        JSONObject object = new JSONObject(results);
        switch (type) {
            // Replaces the whole list: a new adapter and layout manager are built each time, so a
            // refresh drops any pages that were appended before.
            case 1115:
                String list = object.optString("list");
                // If "list" is missing, optString returns "" and Gson gives null, which is
                // replaced by an empty list so the empty state shows.
                recommendBeans = getGson().fromJson(list, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (recommendBeans == null) {
                    recommendBeans = new ArrayList<>();
                }

                if(recommendBeans.size()==0){
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                }else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                recommendAdapter = new NewRecommendAdapter(R.layout.item_home_new, recommendBeans);
                recommendAdapter.openLoadAnimation();
                recommendAdapter.setHiddenLine(false);
                // A tap opens CourseDetailsActivity with the id of the item at that position in
                // recommendBeans.
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", recommendBeans.get(position).getId());
                        startActivity(CourseDetailsActivity.class, bundle);
                    }
                });
                WrapContentLinearLayoutManager manager1 = new WrapContentLinearLayoutManager(getActivity());
                manager1.setOrientation(LinearLayoutManager.VERTICAL);
                re_choice.setLayoutManager(manager1);
                re_choice.setAdapter(recommendAdapter);
                break;
            // Appends the returned page to the current adapter. When isListHasData rejects the
            // page, nothing is added and pageIndex stays advanced, so the next load-more asks for
            // the page after it.
            case 1167:
                String listMore = object.optString("list");
                recommendBeansMore = getGson().fromJson(listMore, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (isListHasData(recommendBeansMore)) {
                    recommendAdapter.add(recommendBeansMore);
                }
                break;
            // optString gives "" for a missing key, so a missing goToType matches no branch in
            // onClick, and a missing limitRule falls through to the isVip check.
            case 1121:
                show = object.optString("show");
                adImag = object.optString("imgUrl");
                goToType = object.optString("goToType");
                goToObject = object.optString("goToObject");
                name = object.optString("name");
                limitRule = object.optString("limitRule");
                try {
                    // An empty startTime or deadTime maps to "0", which onClick treats as no
                    // bound. If TimeUtils.dateToStamp throws, the catch only logs, so any of start
                    // or end not yet assigned keeps its previous value.
                    if(!"".equals(object.optString("startTime"))){
                        start = TimeUtils.dateToStamp(object.optString("startTime"));
                    }else {
                        start = "0";
                    }
                    if(!"".equals(object.optString("deadTime"))){
                        end = TimeUtils.dateToStamp(object.optString("deadTime"));
                    }else {
                        end = "0";
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Only show "1" displays the image, which is loaded by appending imgUrl to a fixed
                // base address.
                if("1".equals(show)){
                    iv_cover.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load("http://pic.images.example/" + adImag).into(iv_cover);
                }else {
                    iv_cover.setVisibility(View.GONE);
                }
                break;
        }

    }

    @Override
    public void onFailure(String mData, String code, int type) throws JSONException {
        // The pageIndex > 1 guard keeps the counter from dropping below the first page.
        if (type == 1167 && pageIndex > 1) pageIndex--;
        // Animations stop at once here, unlike the one-second delay used on success.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        showError(mData);
        // After the error text is shown, code "1" also calls StartActivityUtils.startA.
        if ("1".equals(code)) {
            StartActivityUtils.startA(getContext());
        }
    }

    @Override
    public void onNetError(int type) {
        // Same rollback and animation handling as onFailure, followed by a network error message
        // instead of the server's text.
        if (type == 1167 && pageIndex > 1) pageIndex--;
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        showNetError();
    }
}
