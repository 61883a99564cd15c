/*
 * Lists distribution records of one type: 0 promotions, 1 invitations, 2 order angels. The list
 * reloads from page 1 each time the page becomes visible, on pull-down and when the sort is
 * toggled. The type picks which request is sent. A first-page reply builds a new adapter with the
 * item layout for its flag. A load-more reply is appended, and it decides whether scrolling may
 * load again. A failed load-more rolls back pageIndex. A total from each reply is written in the
 * header.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.AdvertisAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.SpreadBean;
import com.pelvevik.juxiangyuan.net.QRequest;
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
 * 分销详情
 */
public class AdvertisFragment extends BaseFragment implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener {
    @BindView(R.id.re_choice)
    MyRecyclerView re_choice;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    /**
     * Rebuilt on every first-page reply, so load-more appends only to the most recent first page.
     */
    private AdvertisAdapter medicineAdapter;
    private List<SpreadBean> spreadBeanList;
    private List<SpreadBean> spreadBeanListMore;
    private int open=0;
    /**
     * Fragment type from the arguments: 0, 1 or 2.
     */
    private int type=0;
    private int pageIndex=1;
    private int pageSize=10;
    /**
     * Sort order sent as text, either "0" or "1".
     */
    private String sort="0";


    /**
     * The type goes into the arguments, so it survives a rebuild and is read back in initView.
     */
    public static AdvertisFragment newInstance(int fragmentType) {
        Bundle args = new Bundle();
        args.putInt("type",fragmentType);
        AdvertisFragment fragment = new AdvertisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_advertis;
    }



    @Override
    protected void initView() {
        type=getArguments().getInt("type");
        initListener();
        // Sets the sort label for the type; any other value keeps the label from the layout.
        if (type==0){
            tv_sort.setText("推广人数");
        }else if (type==1){
            tv_sort.setText("邀请时间");
        }else if (type==2){
            tv_sort.setText("赚取收益");
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * 设置下拉刷新与加载更多监听
     */
    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        scrollView.setOnLoadMoreListener(this);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Each time the fragment becomes visible, the shared listener reloads page 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshLayout.startRefresh(refreshListener);
        }
    }

    /**
     * 下拉刷新响应的事件
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex=1;
            // Any type other than 0, 1 or 2 sends no request.
            if(type==0){
                QRequest.setSpreadList(Utils.getUToken(getContext()), "", pageSize+"", pageIndex+"",sort,callback);
            }else if(type==1){
                QRequest.getAngelList(Utils.getUToken(getContext()), "", pageSize+"", pageIndex+"",sort, callback);
            }else if(type==2){
                // Type 2 also sends the current user's angel level from the app's user info.
                QRequest.getOrderAngel(Utils.getUToken(getContext()), "", pageSize+"", pageIndex+"",sort,YiApplication.app.getUserInfo().getAngelLv(),callback);
            }
            // Load-more is turned on again, because a short last page may have turned it off.
            scrollView.setLoadEnable(true);
        }
    };
    @OnClick({R.id.tv_sort,R.id.refresh_layout})
    @Override
    public void onClick(View v) {
        // Only tv_sort is handled here; a click on refresh_layout reaches this switch and does
        // nothing.
        switch (v.getId()){
            case R.id.tv_sort:
                // Toggles sort between "0" and "1" and swaps the icon. The request starts again
                // from page 1.
                if(sort.equals("0")){
                    tv_sort.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.mipmap.shijian1), null);
                    sort = "1";
                }else{
                    tv_sort.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getDrawable(R.mipmap.shijian2), null);
                    sort = "0";
                }
                // Goes back to page 1 and enables loading, so the reordered list is built again
                // from its start.
                pageIndex=1;
                scrollView.setLoadEnable(true);
                if(type==0){
                    QRequest.setSpreadList(Utils.getUToken(getContext()), "", pageSize+"", pageIndex+"",sort,callback);
                }else if(type==1){
                    QRequest.getAngelList(Utils.getUToken(getContext()), "", pageSize+"", pageIndex+"",sort, callback);
                }else if(type==2){
                    QRequest.getOrderAngel(Utils.getUToken(getContext()), "", pageSize+"", pageIndex+"",sort,YiApplication.app.getUserInfo().getAngelLv(),callback);
                }
                break;
        }

    }


    @Override
    public void onSuccess(String result, int flag) throws JSONException {
        // The header total is set for every flag, including load-more replies. For example, type 2
        // with totalCount 25 shows "共25单", and a missing totalCount shows "共单".
        JSONObject object = new JSONObject(result);
        String list = "";
        // A new layout manager is made on each reply but is only attached for first-page flags.
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getContext());
        String totalCount = object.optString("totalCount");
        if(type==0){
            tv_number.setText("共"+totalCount+"位");
        }else if(type==1){
            tv_number.setText("共"+totalCount+"位");
        }else if(type==2){
            tv_number.setText("共"+totalCount+"单");
        }
        switch (flag) {
            // Each first-page flag builds a new adapter with its own item layout, which drops any
            // pages appended before.
            case 1403://推广
                list = object.optString("list");
                spreadBeanList = getGson().fromJson(list, new TypeToken<List<SpreadBean>>() {
                }.getType());
                // A missing "list" makes Gson return null, which is shown as an empty list.
                if (spreadBeanList == null) spreadBeanList = new ArrayList<>();
                // An empty first page shows ll_null in place of the list.
                if(spreadBeanList.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                medicineAdapter = new AdvertisAdapter(R.layout.item_advertis0,spreadBeanList,type);
                medicineAdapter.openLoadAnimation();
                manager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
                re_choice.setLayoutManager(manager);
                re_choice.setAdapter(medicineAdapter);
                break;
            case 1604://返销
                list = object.optString("list");
                spreadBeanList = getGson().fromJson(list, new TypeToken<List<SpreadBean>>() {
                }.getType());
                if (spreadBeanList == null) spreadBeanList = new ArrayList<>();
                if(spreadBeanList.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                medicineAdapter = new AdvertisAdapter(R.layout.item_advertis1,spreadBeanList,type);
                medicineAdapter.openLoadAnimation();
                manager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
                re_choice.setLayoutManager(manager);
                re_choice.setAdapter(medicineAdapter);
                break;
            case 1606://订单天使
                list = object.optString("list");
                spreadBeanList = getGson().fromJson(list, new TypeToken<List<SpreadBean>>() {
                }.getType());
                if (spreadBeanList == null) spreadBeanList = new ArrayList<>();
                if(spreadBeanList.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                medicineAdapter = new AdvertisAdapter(R.layout.item_advertis2,spreadBeanList,type);
                medicineAdapter.openLoadAnimation();
                manager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
                re_choice.setLayoutManager(manager);
                re_choice.setAdapter(medicineAdapter);
                break;
            // The three load-more flags share one path. They append the page through the current
            // adapter, then keep or turn off scroll loading according to isListHasData for that
            // page.
            case 1410://推广-更多
            case 1605://返销-更多
            case 1607://订单天使-更多
                list = new JSONObject(result).optString("list");
                spreadBeanListMore = getGson().fromJson(list, new TypeToken<List<SpreadBean>>() {
                }.getType());
                if (isListNotNull(spreadBeanListMore)) {
                    medicineAdapter.add(spreadBeanListMore);
                    if (isListHasData(spreadBeanListMore)) {
                        scrollView.setLoadEnable(true);
                    }else{
                        scrollView.setLoadEnable(false);
                    }
                }
                break;

        }
        // The refresh spinner stops after any handled or unhandled flag.
        refreshLayout.stopRefresh();
    }

    /**
     * @param message 错误提示正文
     * @param result  完整错误信息
     * @param flag 接口标记
     * @throws JSONException
     */
    @Override
    public void onFailure(String message, String result, int flag) throws JSONException {
        // Rolls back only after a load-more failure and never below page 1. For example, page 4
        // failing returns to 3.
        if ((flag == 1410 || flag == 1605 || flag == 1607) && pageIndex > 1) pageIndex--;
        refreshLayout.stopRefresh();
        showError(message);
    }
    @Override
    public void onNetError(int flag) {
        // Same rollback as onFailure, followed by the network error view.
        if ((flag == 1410 || flag == 1605 || flag == 1607) && pageIndex > 1) pageIndex--;
        refreshLayout.stopRefresh();
        showNetError();
    }
    @Override
    public void onLoadMore() {
        // The page is incremented before sending; a failed request rolls it back, so the next
        // load asks for the same page.
        pageIndex++;
        // Uses each type's More request, with the same parameters as a refresh but the incremented
        // page.
        if(type==0){
            QRequest.setSpreadListMore(Utils.getUToken(getContext()), "", pageSize+"", pageIndex+"",sort,callback);
        }else if(type==1){
            QRequest.getAngelListMore(Utils.getUToken(getContext()), "", pageSize+"", pageIndex+"",sort,callback);
        }else if(type==2){
            QRequest.getOrderAngelMore(Utils.getUToken(getContext()), "", pageSize+"", pageIndex+"",sort,YiApplication.app.getUserInfo().getAngelLv(),callback);
        }
    }


}
