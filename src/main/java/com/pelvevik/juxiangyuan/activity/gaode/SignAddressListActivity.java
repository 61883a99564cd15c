/*
 * Shows one person's sign-ins for one day, as numbered markers on a map and as a list below it.
 * initData fills in the day and the user id (the logged-in user by default) and shows a loading
 * dialog. onCreate sets up the map and sends the sign-list request, and onSuccess for request 1900
 * replaces the list, redraws every marker and centres the map on the first usable point. Every
 * answer path closes the dialog, and the overrides at the end forward the activity's lifecycle to
 * the MapView.
 */
package com.pelvevik.juxiangyuan.activity.gaode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.PersonSignListAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CustomerListBean;
import com.pelvevik.juxiangyuan.bean.TeamCountListBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到地点分布（一个人一天）："time" 那天 "userId"（不传为自己）的签到，在地图上按顺序标号，
 * 下面列出每次签到，点开进入签到详情。
 */
public class SignAddressListActivity extends BaseActivity {

    TopTitleView topTitleView;
    MapView mapView;
    TextView tv_count;
    RecyclerView mRecycle;

    /**
     * Taken from mapView in onCreate and reused by onSuccess to clear the map and add markers.
     */
    private AMap aMap;
    private String time;
    private String userId;
    /**
     * Given to mAdapter at construction and refilled in place.
     */
    private List<TeamCountListBean> signList = new ArrayList<>();
    private PersonSignListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_address_list);
        // MapView 要在 getMap 之前收到 onCreate
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Page "1" with size "500" asks for the whole day in one page; the answer arrives in the
        // callbacks below.
        QRequest.getOtherSignList(Utils.getUToken(this), "1", "500", time, userId, callback);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        mapView = findViewById(R.id.map);
        tv_count = findViewById(R.id.tv_count);
        mRecycle = findViewById(R.id.recycle);
        topTitleView.setTitle("签到地点分布");
        topTitleView.setWhiteBackgroundCoolor();
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PersonSignListAdapter(R.layout.item_person_sign_list, signList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeamCountListBean bean = signList.get(position);
                // Copies the sign-in's fields into a CustomerListBean, the form passed to
                // SignDetailActivity.
                CustomerListBean cBean = new CustomerListBean();
                cBean.setLatitude(bean.getLatitude());
                cBean.setLongitude(bean.getLongitude());
                // Both the name and the manager name are filled from getManagerName.
                cBean.setName(bean.getManagerName());
                cBean.setHeadImage(bean.getHeadImg());
                cBean.setTime(bean.getCreateTime());
                cBean.setAddress(bean.getSignAddress());
                cBean.setDetailAddress(bean.getSignXxAddress());
                cBean.setRemark(bean.getSignContent());
                cBean.setCustomerName(bean.getBfUserName());
                cBean.setManagerName(bean.getManagerName());
                cBean.setUrl(bean.getSignUrl());
                Intent intent = new Intent(SignAddressListActivity.this, SignDetailActivity.class);
                intent.putExtra("CustomerListBean", cBean);
                intent.putExtra("headImg", bean.getHeadImg());
                startActivity(intent);
            }
        });
        mRecycle.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        time = getIntent().getStringExtra("time");
        if (TextUtils.isEmpty(time)) {
            // An empty or missing "time" extra falls back to getCurrentDate, and the same string
            // labels the count line.
            time = getCurrentDate();
        }
        userId = getIntent().getStringExtra("userId");
        if (TextUtils.isEmpty(userId)) {
            User user = YiApplication.app.getUserInfo();
            // With no logged-in user, the id becomes empty rather than null.
            userId = user == null ? "" : user.getId();
        }
        showLoadingDialog("");
    }

    @Override
    public void onSuccess(String result, int requestId) throws JSONException {
        dismissLoadingDialg();
        if (requestId == 1900) {
            // optString gives an empty string when "list" is missing; Gson then returns null,
            // which the check below handles as an empty day.
            String list = new JSONObject(result).optString("list");
            List<TeamCountListBean> beans = getGson().fromJson(list, new TypeToken<List<TeamCountListBean>>() {
            }.getType());
            signList.clear();
            if (beans != null) {
                signList.addAll(beans);
            }
            mAdapter.setNewData(signList);
            tv_count.setText(time + " 签到" + signList.size() + "次");
            // All markers are removed first, so a repeated answer does not stack duplicate
            // markers.
            aMap.clear();
            LatLng first = null;
            for (int i = 0; i < signList.size(); i++) {
                TeamCountListBean bean = signList.get(i);
                try {
                    // A sign-in whose coordinates do not parse gets no marker but stays in the
                    // list.
                    LatLng latLng = new LatLng(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
                    // Titles use the list position plus one, so marker numbers match the list rows
                    // even when an earlier row was skipped. For example, if rows 1 and 3 are valid
                    // and row 2 is bad, the markers read "1" and "3".
                    aMap.addMarker(new MarkerOptions().position(latLng).title(String.valueOf(i + 1)).snippet(bean.getSignAddress()));
                    if (first == null) {
                        first = latLng;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // With no usable point, the camera stays where it was.
            if (first != null) {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 15));
            }
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestId) throws JSONException {
        dismissLoadingDialg();
        showError(msg);
        // After the message, code "1" also triggers StartActivityUtils.startA.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestId) {
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs each lifecycle call forwarded so it can render, save its state and
        // release its resources.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
