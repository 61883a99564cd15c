/*
 * Shows a paged list of medicine entries. The "type" extra picks one of two request families. A
 * refresh fetches page 1 and rebuilds the adapter. A load-more asks for the next page and appends
 * it. Results come back through onSuccess keyed by request code, and every success, failure and
 * network-error path ends the refresh indicator.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.NewMedicineAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.MedicineBean;
import com.pelvevik.juxiangyuan.bean.MedicinesBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMedicalActivity extends BaseActivity implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener {

    @BindView(R.id.re_choice)
    MyRecyclerView re_choice;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    /**
     * Compared with "1": that value selects the getNewMedicine requests, and any other value
     * selects the getLandNewMedicine variants.
     */
    private String type = "1";
    private NewMedicineAdapter medicineAdapter;

    /**
     * medicineBeans backs the adapter built on a first-page result; medicineBeansMore holds only
     * the most recent extra page.
     */
    private List<MedicinesBean> medicineBeans, medicineBeansMore;
    /**
     * Reset to 1 by every refresh and raised by one before each load-more request.
     */
    private int pageIndex = 1;
    /**
     * Sent with every request, so each page asks for at most this many entries.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_medical);
    }

    @Override
    protected void initView() {
        // Replaces the default with the caller's value; the same value is forwarded to the detail
        // screen on item taps.
        type = getIntent().getExtras().getString("type");
        getCustomTitle().setCustomTitle("帮助中心", true, null).
                setBackgroundColor(R.color.color_white);
    }

    @Override
    protected void initData() {
        // Hands refreshListener to the refresh layout; this is the only place the listener is
        // passed out.
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        switch (requestCode) {
            // first page
            case 1180:
            case 1186:
                // optString yields an empty string when "list" is absent, and Gson returns null
                // for empty input, which the null check below turns into an empty list.
                JSONObject object = new JSONObject(response);
                String jsonvideo = object.optString("list");
                medicineBeans = getGson().fromJson(jsonvideo, new TypeToken<List<MedicinesBean>>() {
                }.getType());
                if (medicineBeans == null) {
                    medicineBeans = new ArrayList<>();
                }
                // An empty first page shows the ll_null placeholder instead of the list.
                if (medicineBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                // A new adapter and layout manager are created on each first-page result, so a
                // refresh discards any pages appended earlier.
                medicineAdapter = new NewMedicineAdapter(R.layout.item_new_medicine, medicineBeans);
                re_choice.setLayoutManager(new LinearLayoutManager(this));
                medicineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // Forwards the tapped entry's id and the current type to the detail
                        // screen.
                        bundle.putString("id", medicineBeans.get(position).getId());
                        bundle.putString("type", type);
                        startActivity(InformationNewDetailActivity.class, bundle);
                    }
                });
                re_choice.setAdapter(medicineAdapter);
                refreshLayout.stopRefresh();
                break;
            // following pages
            case 1181:
            case 1187:
                JSONObject moredata = new JSONObject(response);
                String jsonmore = moredata.optString("list");
                medicineBeansMore = getGson().fromJson(jsonmore, new TypeToken<List<MedicinesBean>>() {
                }.getType());
                List<MedicineBean> list = new ArrayList<>();
                for (int i = 0; medicineBeansMore != null && i < medicineBeansMore.size(); i++) {
                    list.add(new MedicineBean(
                            1,
                            3,
                            medicineBeansMore.get(i).getMaterTitle(),
                            medicineBeansMore.get(i).getSecTitle(),
                            medicineBeansMore.get(i).getShowPlayCount(),
                            medicineBeansMore.get(i).getUpdateTime(),
                            medicineBeansMore.get(i).getImgs(),
                            medicineBeansMore.get(i).getId(),
                            medicineBeansMore.get(i).getJumpUrl()));
                }
                // A page is appended only when isListNotNull accepts it; isListHasData then
                // decides whether scrollView keeps triggering further loads.
                if (isListNotNull(medicineBeansMore)) {
                    medicineAdapter.add(medicineBeansMore);
                    if (isListHasData(medicineBeansMore)) {
                        scrollView.setLoadEnable(true);
                    } else {
                        scrollView.setLoadEnable(false);
                    }
                }
                refreshLayout.stopRefresh();
                break;
            // Unhandled codes still end the refresh indicator so it cannot stay spinning.
            default:
                refreshLayout.stopRefresh();
                break;
        }
    }

    @Override
    public void onFailure(String msg_json, String msg, int requestCode) throws JSONException {
        // Stops the indicator before showing the server's message text.
        refreshLayout.stopRefresh();
        showError(msg_json);

    }

    @Override
    public void onNetError(int requestCode) {
        // Same cleanup as failure, but with the generic network-error display.
        refreshLayout.stopRefresh();
        showNetError();

    }


    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Starts again from the first page; for example, after pages 1 to 3 have loaded, a
            // pull sends pageIndex "1" and pageSize "10".
            pageIndex = 1;
            if (type.equals("1")) {
                QRequest.getNewMedicine(Utils.getUToken(NewMedicalActivity.this), pageIndex + "", pageSize + "", callback);
            } else {
                QRequest.getLandNewMedicine(Utils.getUToken(NewMedicalActivity.this), pageIndex + "", pageSize + "", callback);
            }
            // Re-enables load-more, which a previous page may have turned off.
            scrollView.setLoadEnable(true);
        }
    };


    @Override
    public void onLoadMore() {
        // Incremented before the request, so after a refresh the first load-more asks for page 2.
        pageIndex++;
        if (type.equals("1")) {
            QRequest.getNewMedicineMore(Utils.getUToken(NewMedicalActivity.this), pageIndex + "", pageSize + "", callback);
        } else {
            QRequest.getLandNewMedicineMore(Utils.getUToken(NewMedicalActivity.this), pageIndex + "", pageSize + "", callback);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // A black navigation bar with dark status-bar icons suits the white title bar set in
        // initView.
        ImmersionBar.with(this).
                navigationBarColor(R.color.black).
                statusBarDarkFont(true).
                init();
    }
}
