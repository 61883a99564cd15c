/*
 * Shows one sign-in record. initData reads a CustomerListBean and a head image path from the
 * Intent and fills the text and photo views, then onCreate places a marker at the record's
 * coordinates on the map. cBean is the state shared by the text filling and the map step. The map
 * view is driven by hand through the activity's lifecycle callbacks, and the network callbacks are
 * empty because this screen sends no requests.
 */
package com.pelvevik.juxiangyuan.activity.gaode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.customer.BigImgActivity;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CustomerListBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 签到详情：地图上标出签到位置，显示签到人头像 "headImg"、姓名、时间、地址、拜访对象、备注和门头照
 * （都来自 "CustomerListBean"），点门头照看大图。
 */
public class SignDetailActivity extends BaseActivity {

    /**
     * These views are assigned in initView with findViewById; nothing injects them.
     */
    TopTitleView topTitleView;
    MapView mapView;
    CircularImage cv_head;
    TextView tv_name;
    TextView tv_time;
    TextView tv_address;
    TextView tv_customer;
    TextView tv_remark;
    ImageView iv_sign;

    private CustomerListBean cBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_detail);
        // mapView and cBean must already be set here, so this relies on initView and initData
        // having run by the time setContentView returns, otherwise it throws NullPointerException.
        // MapView must also receive onCreate before showLocation calls getMap.
        mapView.onCreate(savedInstanceState);
        showLocation();
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        mapView = findViewById(R.id.map);
        cv_head = findViewById(R.id.cv_head);
        tv_name = findViewById(R.id.tv_name);
        tv_time = findViewById(R.id.tv_time);
        tv_address = findViewById(R.id.tv_address);
        tv_customer = findViewById(R.id.tv_customer);
        tv_remark = findViewById(R.id.tv_remark);
        iv_sign = findViewById(R.id.iv_sign);
        topTitleView.setTitle("签到详情");
        topTitleView.setWhiteBackgroundCoolor();
    }

    @Override
    protected void initData() {
        // This is null when the extra is missing or not a CustomerListBean. In that case only the
        // avatar is loaded, the other views keep their layout defaults, and showLocation also
        // returns early.
        cBean = (CustomerListBean) getIntent().getSerializableExtra("CustomerListBean");
        String headImg = getIntent().getStringExtra("headImg");
        // The avatar is loaded before the null check, so it shows even without a record. A missing
        // extra makes the path end in "null".
        GlideLoader.setHead(this, "http://media.example/" + headImg, cv_head);
        if (cBean == null) {
            return;
        }
        // Falls back to the record's name when the manager name is null or empty.
        tv_name.setText(TextUtils.isEmpty(cBean.getManagerName()) ? cBean.getName() : cBean.getManagerName());
        tv_time.setText(cBean.getTime());
        String detail = cBean.getDetailAddress() == null ? "" : cBean.getDetailAddress();
        // Null parts become empty strings, so address "A" with no detail is shown as "A " with a
        // trailing space.
        tv_address.setText((cBean.getAddress() == null ? "" : cBean.getAddress()) + " " + detail);
        tv_customer.setText("拜访对象：" + (cBean.getCustomerName() == null ? "" : cBean.getCustomerName()));
        // An empty remark hides the row completely instead of showing the bare label.
        if (TextUtils.isEmpty(cBean.getRemark())) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setText("备注：" + cBean.getRemark());
        }
        if (TextUtils.isEmpty(cBean.getUrl())) {
            iv_sign.setVisibility(View.GONE);
        } else {
            GlideLoader.setImage(this, "http://media.example/" + cBean.getUrl(), iv_sign);
            iv_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SignDetailActivity.this, BigImgActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes the relative path, without the host prefix used for loading above.
                    bundle.putString("imgUrl", cBean.getUrl());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
    }

    private void showLocation() {
        if (cBean == null) {
            return;
        }
        AMap aMap = mapView.getMap();
        // The zoom buttons are hidden, so the map serves only as a location preview.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        try {
            // Both strings are parsed as decimal degrees. A null value throws NullPointerException
            // and a malformed one throws NumberFormatException; both are caught below, so the map
            // then shows no marker and stays at its default view.
            LatLng latLng = new LatLng(Double.parseDouble(cBean.getLatitude()), Double.parseDouble(cBean.getLongitude()));
            aMap.addMarker(new MarkerOptions().position(latLng).title(cBean.getAddress()));
            // Centres on the marker at zoom level 16, with no animation.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String result, int requestId) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int requestId) throws JSONException {

    }

    @Override
    public void onNetError(int requestId) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // AMap's MapView needs each activity lifecycle call forwarded to it; these overrides pass
        // on resume, pause, state saving and destroy.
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
        // The map's state goes into the same Bundle that mapView.onCreate receives when the
        // activity is recreated.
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
        // Sets a white status bar with dark icons and a black navigation bar; fitsSystemWindows
        // keeps the content below the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
