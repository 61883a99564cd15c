/*
 * Shows a paged list of medicine items and a promotional cover image. Tapping the cover opens a
 * course, article, expert, package or web page, subject to an activity time window and a
 * membership rule. initData requests the advert and the first page. Results come back to
 * onSuccess, onFailure or onNetError with a request code. The advert branch fills the fields that
 * onClick reads, so a tap before that result sees a null goToType and does nothing. Refresh and
 * load-more are started from outside through getRefreshNetData and getLodMoreNewData, which also
 * pass in the SmartRefreshLayout whose spinners the callbacks stop; pageIndex is the only paging
 * state.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.pelvevik.juxiangyuan.adapter.MedicineAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.MedicineBean;
import com.pelvevik.juxiangyuan.bean.MedicinesBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.TimeUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MedicalHotFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Hidden in initView, and nothing in this class shows it again.
     */
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    /**
     * Feed list, swapped with ll_null depending on whether the first page has items.
     */
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    /**
     * Advert image, shown only when the advert's show value is "1"; its tap runs the routing in
     * onClick.
     */
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    /**
     * Raw first-page items parsed from the response, then converted into beans.
     */
    private List<MedicinesBean> medicineBeans;
    /**
     * Display items of the first page; the span lookup and the item click listener index into this
     * list by adapter position.
     */
    private List<MedicineBean> beans;
    private MedicineAdapter medicineAdapter;
    /**
     * Raw and converted items of the latest load-more page; the converted ones go into the
     * adapter, not into beans.
     */
    private List<MedicinesBean> medicineBeansMore;
    private List<MedicineBean> beansMore;
    /**
     * 1-based page number sent with every feed request, each page asking for pageSize items.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Advert settings copied from the advert result; they stay null until it arrives, and keys it
     * lacks become empty strings.
     */
    private String show;
    private String adImag;
    private String goToType;
    /**
     * A URL when goToType is "0", and an id for every other routed type, as onClick puts it under
     * "url" or "id".
     */
    private String goToObject;
    private String name;
    /**
     * Any value other than "0" makes onClick open the target only for users whose isVip is "0".
     */
    private String limitRule;
    /**
     * Activity window as millisecond timestamps held as strings; "0" means no time was given,
     * which turns off the start check and, while start is also "0", the deadline check.
     */
    private String end = "0";
    private String start = "0";

    @Override
    protected void initView() {
        // Closed again in onSuccess, onFailure and onNetError.
        showLoadingDialog("");
        ll_class.setVisibility(View.GONE);
        initListener();
    }

    private void initListener() {
        iv_cover.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        QRequest.getAdvert(Utils.getUToken(getActivity()), "1", callback);

    }

    @Override
    protected void initData() {
        QRequest.getAdvert(Utils.getUToken(getActivity()), "1", callback);
        QRequest.getMedicine(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "", "0", "", "", callback);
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
    public void onClick(View view) {
        // One bundle per tap; the url or id and name put into it are handed to the started
        // activity.
        Bundle bundle = new Bundle();
        // The cover image is the only view registered with this listener.
        switch (view.getId()) {
            case R.id.iv_cover:
                // Every routed type passes the same checks in the same order, time window first
                // and membership second; a goToType outside the listed values does nothing.
                if ("0".equals(goToType)) {  //0推广链接 1课程 2文章 3专家 8打包
                    // With no start time, only the deadline is checked, and only when one was
                    // given.
                    if ("0".equals(start)) {
                        // Example: with end "0" this test is skipped; with end 2000 and the
                        // current time 2500, the activity-ended toast is shown instead.
                        if (System.currentTimeMillis()>Long.valueOf(end)&&!"0".equals(end)){
                            T.showShort(getContext(),"活动已结束");
                        }else{
                            // An unrestricted advert opens the web page for anyone, passing
                            // goToObject as url and name as name.
                            if ("0".equals(limitRule)) {
                                bundle.putString("url", goToObject);
                                bundle.putString("name", name);
                                startActivity(WebActivity.class, bundle);
                            } else {
                                // A restricted advert opens only when the stored user info reports
                                // isVip "0"; otherwise a toast asks the user to become a member.
                                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("url", goToObject);
                                    bundle.putString("name", name);
                                    startActivity(WebActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            }
                        }

                    } else {
                        // With a start time set, a tap before it shows a not-yet-started toast.
                        if (System.currentTimeMillis()<Long.valueOf(start)){
                            T.showShort(getContext(),"活动还未开始，请稍后查看");
                        }else if (System.currentTimeMillis()>=Long.valueOf(start)){
                            if (System.currentTimeMillis()>Long.valueOf(end)){
                                T.showShort(getContext(),"活动已结束");
                            }else{
                                if ("0".equals(limitRule)) {
                                    bundle.putString("url", goToObject);
                                    bundle.putString("name", name);
                                    startActivity(WebActivity.class, bundle);
                                } else {
                                    if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                        bundle.putString("url", goToObject);
                                        bundle.putString("name", name);
                                        startActivity(WebActivity.class, bundle);
                                    } else {
                                        T.showShort(getContext(), "您还不是会员，请开通");
                                    }
                                }
                            }
                        }

                    }
                } else if ("1".equals(goToType)) {
                    // Course target: same window and membership checks as the web branch, passing
                    // goToObject as the id extra.
                    if ("0".equals(start)) {
                        if (System.currentTimeMillis()>Long.valueOf(end)&&!"0".equals(end)){
                            T.showShort(getContext(),"活动已结束");
                        }else{
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", goToObject);
                                startActivity(CourseDetailsActivity.class, bundle);
                            } else {
                                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", goToObject);
                                    startActivity(CourseDetailsActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            }
                        }

                    } else {
                        if (System.currentTimeMillis()<Long.valueOf(start)){
                            T.showShort(getContext(),"活动还未开始，请稍后查看");
                        }else if (System.currentTimeMillis()>=Long.valueOf(start)){
                            if (System.currentTimeMillis()>Long.valueOf(end)){
                                T.showShort(getContext(),"活动已结束");
                            }else{
                                if ("0".equals(limitRule)) {
                                    bundle.putString("id", goToObject);
                                    startActivity(CourseDetailsActivity.class, bundle);
                                } else {
                                    if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                        bundle.putString("id", goToObject);
                                        startActivity(CourseDetailsActivity.class, bundle);
                                    } else {
                                        T.showShort(getContext(), "您还不是会员，请开通");
                                    }
                                }
                            }
                        }

                    }
                } else if ("2".equals(goToType)) {
                    // Article target: same checks, goToObject sent as id.
                    if ("0".equals(start)) {
                        if (System.currentTimeMillis()>Long.valueOf(end)&&!"0".equals(end)){
                            T.showShort(getContext(),"活动已结束");
                        }else{
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", goToObject);
                                startActivity(InformationDetailActivity.class, bundle);
                            } else {
                                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", goToObject);
                                    startActivity(InformationDetailActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            }
                        }

                    } else {
                        if (System.currentTimeMillis()<Long.valueOf(start)){
                            T.showShort(getContext(),"活动还未开始，请稍后查看");
                        }else if (System.currentTimeMillis()>=Long.valueOf(start)){
                            if (System.currentTimeMillis()>Long.valueOf(end)){
                                T.showShort(getContext(),"活动已结束");
                            }else{
                                if ("0".equals(limitRule)) {
                                    bundle.putString("id", goToObject);
                                    startActivity(InformationDetailActivity.class, bundle);
                                } else {
                                    if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                        bundle.putString("id", goToObject);
                                        startActivity(InformationDetailActivity.class, bundle);
                                    } else {
                                        T.showShort(getContext(), "您还不是会员，请开通");
                                    }
                                }
                            }
                        }

                    }
                } else if ("3".equals(goToType)) {
                    // Expert target: same checks, goToObject sent as id.
                    if ("0".equals(start)) {
                        if (System.currentTimeMillis()>Long.valueOf(end)&&!"0".equals(end)){
                            T.showShort(getContext(),"活动已结束");
                        }else{
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", goToObject);
                                startActivity(ExpertDetailActivity.class, bundle);
                            } else {
                                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", goToObject);
                                    startActivity(ExpertDetailActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            }
                        }

                    } else {
                        if (System.currentTimeMillis()<Long.valueOf(start)){
                            T.showShort(getContext(),"活动还未开始，请稍后查看");
                        }else if (System.currentTimeMillis()>=Long.valueOf(start)){
                            if (System.currentTimeMillis()>Long.valueOf(end)){
                                T.showShort(getContext(),"活动已结束");
                            }else{
                                if ("0".equals(limitRule)) {
                                    bundle.putString("id", goToObject);
                                    startActivity(ExpertDetailActivity.class, bundle);
                                } else {
                                    if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                        bundle.putString("id", goToObject);
                                        startActivity(ExpertDetailActivity.class, bundle);
                                    } else {
                                        T.showShort(getContext(), "您还不是会员，请开通");
                                    }
                                }
                            }
                        }

                    }
                } else if ("8".equals(goToType)) {
                    // Package target: same checks, goToObject sent as id.
                    if ("0".equals(start)) {
                        if (System.currentTimeMillis()>Long.valueOf(end)&&!"0".equals(end)){
                            T.showShort(getContext(),"活动已结束");
                        }else{
                            if ("0".equals(limitRule)) {
                                bundle.putString("id", goToObject);
                                startActivity(PackageInfoActivity.class, bundle);
                            } else {
                                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                    bundle.putString("id", goToObject);
                                    startActivity(PackageInfoActivity.class, bundle);
                                } else {
                                    T.showShort(getContext(), "您还不是会员，请开通");
                                }
                            }
                        }

                    } else {
                        if (System.currentTimeMillis()<Long.valueOf(start)){
                            T.showShort(getContext(),"活动还未开始，请稍后查看");
                        }else if (System.currentTimeMillis()>=Long.valueOf(start)){
                            if (System.currentTimeMillis()>Long.valueOf(end)){
                                T.showShort(getContext(),"活动已结束");
                            }else{
                                if ("0".equals(limitRule)) {
                                    bundle.putString("id", goToObject);
                                    startActivity(PackageInfoActivity.class, bundle);
                                } else {
                                    if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                                        bundle.putString("id", goToObject);
                                        startActivity(PackageInfoActivity.class, bundle);
                                    } else {
                                        T.showShort(getContext(), "您还不是会员，请开通");
                                    }
                                }
                            }
                        }

                    }
                }
                break;
        }
    }

    /**
     * The loading dialog and any spinners are closed before parsing, so a JSONException thrown
     * later does not leave the screen blocked.
     */
    @Override
    public void onSuccess(String result, int whichWhat) throws JSONException {
        JSONObject jsonObject;
        String list;
        dismissLoadingDialg();
        // mRefreshLayout is null until getRefreshNetData or getLodMoreNewData has run, as on the
        // first load from initData.
        if (mRefreshLayout != null) {
            // On success the spinners stop after a 1000 ms delay, against 100 ms in the failure
            // paths.
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }
        switch (whichWhat) {
            case 1174: // next page of medicine items
                jsonObject = new JSONObject(result);
                list = jsonObject.optString("list");
                medicineBeansMore = getGson().fromJson(list, new TypeToken<List<MedicinesBean>>() {
                }.getType());
                // A local list that shadows the field beans; the field keeps holding only the
                // first page.
                List<MedicineBean> beans = new ArrayList<>();
                // Items with more than one image use the MedicineBean constructor that also takes
                // the single img, with leading values 2 and 1; the rest use 1 and 3 and no img.
                for (int i = 0; i < medicineBeansMore.size(); i++) {
                    if (medicineBeansMore.get(i).getImgs().size() > 1) {
                        beans.add(new MedicineBean(2, 1, medicineBeansMore.get(i).getMaterTitle(),
                                medicineBeansMore.get(i).getSecTitle(), medicineBeansMore.get(i).getShowPlayCount(),
                                medicineBeansMore.get(i).getUpdateTime(), medicineBeansMore.get(i).getImgs(),
                                medicineBeansMore.get(i).getId(), medicineBeansMore.get(i).getImg(), medicineBeansMore.get(i).getJumpUrl()));
                    } else {
                        beans.add(new MedicineBean(1, 3, medicineBeansMore.get(i).getMaterTitle(),
                                medicineBeansMore.get(i).getSecTitle(), medicineBeansMore.get(i).getShowPlayCount(),
                                medicineBeansMore.get(i).getUpdateTime(), medicineBeansMore.get(i).getImgs(), medicineBeansMore.get(i).getId(), medicineBeansMore.get(i).getJumpUrl()));
                    }
                }
                // Appended to the adapter built by a first-page result, which has to exist before
                // a load-more result arrives.
                this.beansMore = beans;
                if (isListNotNull(beansMore)) {
                    medicineAdapter.add(beansMore);
                }
                break;
            case 1125: // first page of medicine items
                jsonObject = new JSONObject(result);
                list = jsonObject.optString("list");
                medicineBeans = getGson().fromJson(list, new TypeToken<List<MedicinesBean>>() {
                }.getType());
                // An empty first page swaps the list for the ll_null placeholder; a page with
                // items reverses this, so a later refresh that returns items brings the list back.
                if (medicineBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                List<MedicineBean> beans1 = new ArrayList<>();
                // Same conversion as in the load-more branch.
                for (int i = 0; i < this.medicineBeans.size(); i++) {
                    if (this.medicineBeans.get(i).getImgs().size() > 1) {
                        beans1.add(new MedicineBean(2, 1, this.medicineBeans.get(i).getMaterTitle(),
                                this.medicineBeans.get(i).getSecTitle(), this.medicineBeans.get(i).getShowPlayCount(),
                                this.medicineBeans.get(i).getUpdateTime(), this.medicineBeans.get(i).getImgs(),
                                this.medicineBeans.get(i).getId(), this.medicineBeans.get(i).getImg(), this.medicineBeans.get(i).getJumpUrl()));
                    } else {
                        beans1.add(new MedicineBean(1, 3, this.medicineBeans.get(i).getMaterTitle(),
                                this.medicineBeans.get(i).getSecTitle(), this.medicineBeans.get(i).getShowPlayCount(),
                                this.medicineBeans.get(i).getUpdateTime(), this.medicineBeans.get(i).getImgs(), this.medicineBeans.get(i).getId(), this.medicineBeans.get(i).getJumpUrl()));
                    }
                }

                this.beans = beans1;
                // A new adapter is built for each first-page result, so a refresh drops every page
                // loaded before it instead of merging.
                medicineAdapter = new MedicineAdapter(this.beans);
                // Rows are laid out as a single vertical list.
                re_choice.setLayoutManager(new LinearLayoutManager(getContext()));
                // Span size is read from the field beans by position at the moment it is asked
                // for.
                medicineAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                        return MedicalHotFragment.this.beans.get(i).getSpanSize();
                    }
                });

                // A tap opens the article detail with the item's id and jump URL; the position
                // indexes the field beans.
                medicineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", MedicalHotFragment.this.beans.get(i).getId());
                        bundle.putString("url", MedicalHotFragment.this.beans.get(i).getJumpUrl());
                        startActivity(InformationDetailActivity.class, bundle);
                    }
                });
                re_choice.setAdapter(medicineAdapter);
                break;
            case 1121: // advert
                // optString turns missing keys into empty strings, so every advert field is
                // non-null after this branch.
                JSONObject object = new JSONObject(result);
                show = object.optString("show");
                adImag = object.optString("imgUrl");
                goToType = object.optString("goToType");
                goToObject = object.optString("goToObject");
                name = object.optString("name");
                limitRule = object.optString("limitRule");
                try {
                    // An empty startTime or deadTime resets the stamp to "0", so a window from an
                    // earlier advert result does not carry over.
                    if (!"".equals(object.optString("startTime"))){
                        start = TimeUtils.dateToStamp(object.optString("startTime"));
                    }else{
                        start = "0";
                    }
                    if (!"".equals(object.optString("deadTime"))){
                        end = TimeUtils.dateToStamp(object.optString("deadTime"));
                    }else{
                        end = "0";
                    }
                } catch (ParseException e) {

                    // A parse failure is only logged: start and end keep their earlier values, and
                    // a failed start conversion also skips the end update.
                    e.printStackTrace();
                }
                // Only "1" shows the cover; the image path from imgUrl is appended to a fixed host
                // prefix.
                if ("1".equals(show)) {
                    iv_cover.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load("http://images.example/" + adImag).into(iv_cover);
                } else {
                    // A cover that is gone cannot be tapped, so the routing in onClick runs only
                    // for adverts that are shown.
                    iv_cover.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Errors stop the spinners after 100 ms, show the message and close the loading dialog.
     */
    @Override
    public void onFailure(String msg, String result, int whichWhat) throws JSONException {
        // Example: a failed load-more of page 3 sets pageIndex back to 2; the check for a value
        // above 1 keeps it from dropping below the first page.
        if (whichWhat == 1174 && pageIndex > 1) pageIndex--;
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(100);
            mRefreshLayout.finishLoadMore(100);
        }
        showError(msg);
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int whichWhat) {
        // Same rollback and cleanup as onFailure, for requests that got no response.
        if (whichWhat == 1174 && pageIndex > 1) pageIndex--;
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(100);
            mRefreshLayout.finishLoadMore(100);
        }
        showNetError();
        dismissLoadingDialg();
    }

    /**
     * Keeps the layout so the callbacks can stop its refresh animation; resetting pageIndex makes
     * the next load-more ask for page 2.
     */
    public void getRefreshNetData(SmartRefreshLayout layout) {
        pageIndex = 1;
        this.mRefreshLayout = layout;
        QRequest.getMedicine(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "", "0", "", "", callback);
    }

    public void getLodMoreNewData(SmartRefreshLayout layout) {
        // pageIndex is advanced before the request and is rolled back on failure or network
        // error, so a failed load-more asks for the same page on the next attempt.
        pageIndex++;
        this.mRefreshLayout = layout;
        // Uses a different request method from refresh, sending the same token, page size and
        // remaining values.
        QRequest.getMedicineMore(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "", "0", "", "", callback);
    }

    /**
     * Set only by the two public loading methods and shared by every callback that stops spinners.
     */
    private SmartRefreshLayout mRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medical_information;
    }
}
