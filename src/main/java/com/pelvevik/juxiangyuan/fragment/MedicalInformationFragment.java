package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.adapter.ClassifyAdapter;
import com.pelvevik.juxiangyuan.adapter.MedicineAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.ClassifyBean;
import com.pelvevik.juxiangyuan.bean.ClassifySecondBean;
import com.pelvevik.juxiangyuan.bean.MedicineBean;
import com.pelvevik.juxiangyuan.bean.MedicinesBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MedicalInformationFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.re_class)
    MyRecyclerView re_class;
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    private List<ClassifySecondBean> secondBeans;
    private ClassifyAdapter classifyAdapter;
    private ClassifyBean secondBean;
    private int open = 0;
    private String firstType;
    private String secType;
    private int pageIndex = 1;
    private int pageSize = 10;
    private SmartRefreshLayout mRefreshLayout;
    private List<MedicinesBean> medicineBeans;
    private List<MedicinesBean> medicineBeansMore;
    private List<MedicineBean> beans;
    private List<MedicineBean> beansMore;
    private MedicineAdapter medicineAdapter;

    public static MedicalInformationFragment newInstance(ClassifyBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", bean);
        MedicalInformationFragment fragment = new MedicalInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_medical_information;
    }

    @Override
    protected void initView() {
        secondBean = (ClassifyBean) getArguments().getSerializable("type");
        firstType = secondBean.getRegionId();
        secType = "";
        secondBeans = secondBean.getChildrenList();
        iv_cover.setVisibility(View.GONE);
        if (secondBeans.size() > 0) {
            if ("全部分类".equals(secondBeans.get(0).getRegionName())) {
                secondBeans = secondBeans;
            } else {
                secondBeans.add(0, new ClassifySecondBean("全部分类"));
            }
            ll_class.setVisibility(View.VISIBLE);
            classifyAdapter = new ClassifyAdapter(R.layout.item_classify, secondBeans);
            classifyAdapter.openLoadAnimation();
            classifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    classifyAdapter.changeSelected(position);
                    if (position == 0) {
                        firstType = secondBean.getRegionId();
                        secType = "";
                    } else {
                        firstType = secondBeans.get(position).getParentId();
                        secType = secondBeans.get(position).getRegionId();
                    }
                    pageIndex = 1;
                    QRequest.getMedicine(Utils.getUToken(getActivity()), "" + pageIndex, "" + pageSize, "", firstType, secType, callback);
                }
            });
            re_class.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            re_class.setAdapter(classifyAdapter);
        } else {
            ll_class.setVisibility(View.GONE);
        }
        initListener();
    }

    private void initListener() {
        ll_class.setOnClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        showLoadingDialog("");
        Log.d("lyc", firstType + ">>>>>>>>>" + secType);
        QRequest.getMedicine(Utils.getUToken(getActivity()), "" + pageIndex, "" + pageSize, "", firstType, secType, callback);
    }

    @Override
    protected void initData() {
        QRequest.getMedicine(Utils.getUToken(getActivity()), "" + pageIndex, "" + pageSize, "", firstType, secType, callback);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_class) {
            if (open == 0) {
                open = 1;
                iv_close.setImageResource(R.mipmap.icon_close);
                re_class.setVisibility(View.VISIBLE);
            } else {
                open = 0;
                iv_close.setImageResource(R.mipmap.icon_open);
                re_class.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSuccess(String data, int method) throws JSONException {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }
        dismissLoadingDialg();
        switch (method) {
            case 1125:
                String obj = new JSONObject(data).optString("list");
                medicineBeans = getGson().fromJson(obj, new TypeToken<List<MedicinesBean>>() {
                }.getType());
                if (medicineBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                List<MedicineBean> mediList = new ArrayList<>();
                for (int i = 0; i < medicineBeans.size(); i++) {
                    if (medicineBeans.get(i).getImgs().size() > 1) {
                        mediList.add(new MedicineBean(2, 1, medicineBeans.get(i).getMaterTitle(), medicineBeans.get(i).getSecTitle(), medicineBeans.get(i).getShowPlayCount(), medicineBeans.get(i).getUpdateTime(), medicineBeans.get(i).getImgs(), medicineBeans.get(i).getId(), medicineBeans.get(i).getImg(), medicineBeans.get(i).getJumpUrl()));
                    } else {
                        mediList.add(new MedicineBean(1, 3, medicineBeans.get(i).getMaterTitle(), medicineBeans.get(i).getSecTitle(), medicineBeans.get(i).getShowPlayCount(), medicineBeans.get(i).getUpdateTime(), medicineBeans.get(i).getImgs(), medicineBeans.get(i).getId(), medicineBeans.get(i).getJumpUrl()));
                    }
                }
                beans = mediList;
                medicineAdapter = new MedicineAdapter(beans);
                re_choice.setLayoutManager(new LinearLayoutManager(getContext()));
                medicineAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                        return beans.get(i).getSpanSize();
                    }
                });
                medicineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", beans.get(position).getId());
                        bundle.putString("content", beans.get(position).getContent());
                        startActivity(InformationDetailActivity.class, bundle);
                    }
                });
                re_choice.setAdapter(medicineAdapter);
                break;
            case 1174:
                String objMore = new JSONObject(data).optString("list");
                medicineBeansMore = getGson().fromJson(objMore, new TypeToken<List<MedicinesBean>>() {
                }.getType());
                List<MedicineBean> mediListmore = new ArrayList<>();
                for (int i = 0; i < medicineBeansMore.size(); i++) {
                    if (medicineBeansMore.get(i).getImgs().size() > 1) {
                        mediListmore.add(new MedicineBean(2, 1, medicineBeansMore.get(i).getMaterTitle(), medicineBeansMore.get(i).getSecTitle(), medicineBeansMore.get(i).getShowPlayCount(), medicineBeansMore.get(i).getUpdateTime(), medicineBeansMore.get(i).getImgs(), medicineBeansMore.get(i).getId(), medicineBeansMore.get(i).getImg(), medicineBeansMore.get(i).getJumpUrl()));
                    } else {
                        mediListmore.add(new MedicineBean(1, 3, medicineBeansMore.get(i).getMaterTitle(), medicineBeansMore.get(i).getSecTitle(), medicineBeansMore.get(i).getShowPlayCount(), medicineBeansMore.get(i).getUpdateTime(), medicineBeansMore.get(i).getImgs(), medicineBeansMore.get(i).getId(), medicineBeansMore.get(i).getJumpUrl()));
                    }
                }
                beansMore = mediListmore;
                if (isListNotNull(beansMore)) {
                    medicineAdapter.add(beansMore);
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String data, int method) throws JSONException {
        if (method == 1174 && pageIndex > 1) pageIndex--;
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(100);
            mRefreshLayout.finishLoadMore(100);
        }
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int method) {
        if (method == 1174 && pageIndex > 1) pageIndex--;
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(100);
            mRefreshLayout.finishLoadMore(100);
        }
        showNetError();
        dismissLoadingDialg();
    }

    public void getRefreshNetData(SmartRefreshLayout smartRefreshLayout) {
        pageIndex = 1;
        this.mRefreshLayout = smartRefreshLayout;
        QRequest.getMedicine(Utils.getUToken(getActivity()), "" + pageIndex, "" + pageSize, "", firstType, secType, callback);
    }

    public void getLodMoreNewData(SmartRefreshLayout smartRefreshLayout) {
        pageIndex++;
        this.mRefreshLayout = smartRefreshLayout;
        QRequest.getMedicineMore(Utils.getUToken(getActivity()), "" + pageIndex, "" + pageSize, "", firstType, secType, callback);
    }
}
