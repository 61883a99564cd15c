/*
 * Shows one staff member's sign-in records for a chosen date as a paged list with pull-to-refresh
 * and load-more, beside a map. The header and queries use the userId, userImg and userName extras,
 * and the date defaults to today as yyyy-MM-dd, read back from time_text for every request.
 * Replies arrive in onSuccess with an apiType: 1900 replaces the list and recentres the map on its
 * first record, while 2005 appends the next page. Location updates and list replies share
 * isGetList and the last fix. The first fix moves the map only when no record has placed a marker,
 * and an empty list falls back to the last fix. Lifecycle calls are forwarded to the MapView.
 */
package com.pelvevik.juxiangyuan.activity.teamcount;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.gaode.SensorEventHelper;
import com.pelvevik.juxiangyuan.activity.gaode.SignAddressListActivity;
import com.pelvevik.juxiangyuan.activity.gaode.SignDetailActivity;
import com.pelvevik.juxiangyuan.adapter.TeamCountStaffInfoListAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CustomerListBean;
import com.pelvevik.juxiangyuan.bean.TeamCountListBean;
import com.pelvevik.juxiangyuan.bean.TeamSelectListBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamCountStaffInfoListActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener , LocationSource,
        AMapLocationListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.time_layout)
    LinearLayout time_layout;

    @BindView(R.id.time_text)
    TextView time_text;

    @BindView(R.id.teamcount_time_num)
    TextView teamcount_time_num;

    @BindView(R.id.teamcount_head)
    RoundedImageView teamcount_head;

    @BindView(R.id.teamcount_name)
    TextView teamcount_name;

    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    @BindView(R.id.sign_list_view)
    LinearLayout sign_list_view;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;

    /**
     * Built on the first 1900 reply; later 1900 replies swap its data, and 2005 replies add to it.
     */
    private TeamCountStaffInfoListAdapter teamCountListAdapter;

    /**
     * The records from the latest first-page reply; item clicks read from this list by position.
     */
    private List<TeamCountListBean> teamCountListBean;
    /**
     * The records from the latest load-more reply, kept apart from teamCountListBean.
     */
    private List<TeamCountListBean> teamCountListBeanMore;

    /**
     * Page numbers start at 1. Refresh and a new date reset this to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    private TeamSelectListBean teamSelectListBean = null;

    /**
     * The date when the screen was built, with month stored 1-based. Picking a date does not
     * update these, so the picker always reopens on that day.
     */
    int year, month, day;
    /**
     * strMonth and strDay are always two digits, so that time_text reads as yyyy-MM-dd.
     */
    String strMonth, strDay,timeStr;

    @BindView(R.id.map)
    MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private SensorEventHelper mSensorHelper;
    private Marker mLocMarker;

    /**
     * Filled from the intent extras in initView; userId picks whose records are queried.
     */
    String userId="",userImg="",userName="";

    /**
     * The latest successful location fix; both stay 0.0 until a fix arrives.
     */
    private double newLatitude;
    private double newLongitude;
    /**
     * True once the first fix since the last pause has been handled; onPause resets it.
     */
    private boolean mFirstFix = false;
    /**
     * True when the last first-page reply held records, so the map already shows a record's
     * marker.
     */
    private boolean isGetList =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamcount_staffinfo_list);
        // The map gets the saved state before init(), which calls getMap and sets up the location
        // layer.
        mapView.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void initView() {
        showLoadingDialog("");
        // getExtras() must be non-null, so the starting intent has to carry extras; a missing key
        // gives null.
        userId = getIntent().getExtras().getString("userId");
        userImg = getIntent().getExtras().getString("userImg");
        userName = getIntent().getExtras().getString("userName");
        // The header image URL is the fixed prefix followed by userImg as received.
        GlideLoader.setImage(mContext ,"http://pic.example/"+userImg ,teamcount_head);
        teamcount_name.setText(userName);
        iv_back.setOnClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        time_layout.setOnClickListener(this);
        sign_list_view.setOnClickListener(this);

        // Calendar.MONTH is 0-based, hence the +1. For example, March gives 2 + 1 = 3, padded to
        // "03", and day 5 becomes "05".
        Calendar ca = Calendar.getInstance();
        year = ca.get(Calendar.YEAR);
        month = ca.get(Calendar.MONTH) + 1;
        day = ca.get(Calendar.DAY_OF_MONTH);
        if (month < 10) {
            strMonth = "0" + String.valueOf(month);
        } else {
            strMonth = String.valueOf(month);
        }
        if (day < 10) {
            strDay = "0" + String.valueOf(day);
        } else {
            strDay = String.valueOf(day);
        }
        time_text.setText(year + "-" + strMonth + "-" + strDay);
    }

    @Override
    protected void initData() {
        // First request for page 1; the date is taken from the displayed text, not from the int
        // fields.
        QRequest.getOtherSignList(Utils.getUToken(this), pageIndex + "", pageSize + "", time_text.getText().toString(),userId, callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.time_layout:
                // DatePicker takes a 0-based month, so the stored 1-based month is passed as month
                // - 1.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picked month is 0-based: 8 becomes 9 and is padded to "09"; day 12
                        // stays "12".
                        monthOfYear = monthOfYear + 1;
                        if (monthOfYear < 10) {
                            strMonth = "0" + String.valueOf(monthOfYear);
                        } else {
                            strMonth = String.valueOf(monthOfYear);
                        }
                        if (dayOfMonth < 10) {
                            strDay = "0" + String.valueOf(dayOfMonth);
                        } else {
                            strDay = String.valueOf(dayOfMonth);
                        }
                        time_text.setText(year + "-" + strMonth + "-" + strDay);

                        // A new date starts again from the first page.
                        pageIndex = 1;
                        // Sends the same first-page request as refresh, so its reply replaces the
                        // list.
                        QRequest.getOtherSignList(Utils.getUToken(TeamCountStaffInfoListActivity.this), pageIndex + "", pageSize + "", time_text.getText().toString(),userId, callback);

                    }
                }, year, month - 1, day).show();
                break;
            case R.id.sign_list_view:
                // The address list gets the same user and the date currently displayed.
                Intent intent=new Intent(this , SignAddressListActivity.class);
                intent.putExtra("userId",userId);
                intent.putExtra("time",time_text.getText().toString());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(String response, int apiType) throws JSONException {
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            // Both indicators are closed whichever request replied, each after a 500 ms delay.
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.finishLoadMore(500);
        }

        switch (apiType) {
            case 1900:
                // The reply carries the records as a JSON array under "list" and a separate
                // "totalCount" that feeds the header count.
                JSONObject object = new JSONObject(response);
                String result = object.optString("list");
                String totalCount = object.optString("totalCount");
                teamCountListBean = getGson().fromJson(result, new TypeToken<List<TeamCountListBean>>() {}.getType());

                if(teamCountListBean.size()==0){
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                    // With no records, the map moves to the last fix, which is 0.0, 0.0 if none
                    // has arrived yet.
                    move(newLatitude,newLongitude);
                    isGetList =false;
                }else{
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                    teamcount_time_num.setText("本月签到"+totalCount+"次");
                    TeamCountListBean listBean=teamCountListBean.get(0);
                    // The first record's coordinates are strings; a value that is not a number
                    // makes parseDouble throw and ends this handler early.
                    double latitude = Double.parseDouble(listBean.getLatitude());
                    double longitude = Double.parseDouble(listBean.getLongitude());
                    move(latitude,longitude);
                    isGetList =true;
                }

                // The adapter and layout manager are set up only once; every later first-page
                // reply goes through setNewData.
                if (teamCountListAdapter == null) {
                    teamCountListAdapter = new TeamCountStaffInfoListAdapter(R.layout.item_teamcount_staffinfo_list, teamCountListBean);
                    teamCountListAdapter.openLoadAnimation();
                    teamCountListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent=new Intent(TeamCountStaffInfoListActivity.this , SignDetailActivity.class);
                            // The position indexes teamCountListBean, the list from the latest
                            // first-page reply.
                            TeamCountListBean teamCountListBean=TeamCountStaffInfoListActivity.this.teamCountListBean.get(position);
                            // Copies the record's fields into a CustomerListBean, which is passed
                            // as the "CustomerListBean" extra along with this user's header image.
                            CustomerListBean customerListBean=new CustomerListBean();
                            customerListBean.setLatitude(teamCountListBean.getLatitude());
                            customerListBean.setLongitude(teamCountListBean.getLongitude());
                            customerListBean.setName(teamCountListBean.getManagerName());
                            customerListBean.setHeadImage(teamCountListBean.getHeadImg());
                            customerListBean.setTime(teamCountListBean.getCreateTime());
                            customerListBean.setAddress(teamCountListBean.getSignAddress());
                            customerListBean.setDetailAddress(teamCountListBean.getSignXxAddress());
                            customerListBean.setRemark(teamCountListBean.getSignContent());
                            customerListBean.setCustomerName(teamCountListBean.getBfUserName());
                            customerListBean.setManagerName(teamCountListBean.getManagerName());
                            customerListBean.setUrl(teamCountListBean.getSignUrl());

                            intent.putExtra("CustomerListBean" , customerListBean);
                            intent.putExtra("headImg" , userImg);
                            startActivity(intent);

                        }
                    });
                    WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    re_choice.setLayoutManager(linearLayoutManager);
                    re_choice.setAdapter(teamCountListAdapter);
                } else {
                    teamCountListAdapter.setNewData(teamCountListBean);
                }
                break;
            case 2005:
                String result1 = new JSONObject(response).optString("list");
                teamCountListBeanMore = getGson().fromJson(result1, new TypeToken<List<TeamCountListBean>>() {
                }.getType());
                // Only a page that passes isListNotNull is appended; otherwise the list stays as
                // it was.
                if (isListNotNull(teamCountListBeanMore)) {
                    teamCountListAdapter.add(teamCountListBeanMore);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int apiType) throws JSONException {
        showError(msg);
        // Stepping back after a failed load-more makes the next load-more ask for the same page
        // again.
        if (apiType == 2005) {
            pageIndex--;
        }
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        // This check runs for any apiType, after the indicators are closed.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int apiType) {
        showNetError();
        // Same page rollback as in onFailure, so a network error does not skip a page.
        if (apiType == 2005) {
            pageIndex--;
        }
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page index advances before the reply; a failed load-more steps it back.
        pageIndex++;
        // Asks for the page just raised; the reply comes back as apiType 2005 and is appended.
        QRequest.getOtherSignListMore(Utils.getUToken(this), pageIndex + "", pageSize + "", time_text.getText().toString(),userId, callback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1, and its reply replaces the whole list.
        pageIndex = 1;
        QRequest.getOtherSignList(Utils.getUToken(this), pageIndex + "", pageSize + "", time_text.getText().toString(),userId, callback);
    }

    private void init() {
        // The guard keeps the map setup to a single run while aMap is held.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            setUpMap();
        }
        // A new helper is created and registered here. After the first pause it is null, so
        // onResume no longer registers one.
        mSensorHelper = new SensorEventHelper(this);
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
    }

    private void setUpMap() {
        // With this activity as the location source, the map calls activate and deactivate on it.
        aMap.setLocationSource(this);// 设置定位监听
        // Turning on the location layer is what makes the map call activate and start location
        // updates.
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        if (mSensorHelper != null) {
            mSensorHelper.registerSensorListener();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mSensorHelper != null) {
            mSensorHelper.unRegisterSensorListener();
            mSensorHelper.setCurrentMarker(null);
            mSensorHelper = null;
        }
        mapView.onPause();
        // deactivate stops and destroys the client, so the next activate builds a new one.
        deactivate();
        // Cleared so that the first fix after resuming is again treated as the first.
        mFirstFix = false;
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
        // After onPause, deactivate has usually nulled the client already, hence the null check.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored while mListener is null, which is the state after deactivate.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                LatLng location = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // Only the first good fix can move the camera, and only if no list record has
                // already placed a marker.
                if (!mFirstFix) {
                    mFirstFix = true;
                    if (!isGetList) {
                        addMarker(location);// 添加定位图标
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                location, 16f));
                    }
                }
                // Every good fix updates the stored position that an empty list falls back to.
                newLatitude = amapLocation.getLatitude();
                newLongitude = amapLocation.getLongitude();
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode()
                        + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // A client is built only when none exists; deactivate sets it back to null.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mlocationClient.setLocationOption(mLocationOption);

            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 在地图上添加marker
     */
    private void addMarker(LatLng latlng) {
        if (null != aMap) {
            // clear() removes every marker on the map, so after this call the map shows only the
            // new marker, which mLocMarker refers to.
            aMap.clear();
        }
        Bitmap bMap = BitmapFactory.decodeResource(this.getResources(),
                R.mipmap.didian);
        BitmapDescriptor des = BitmapDescriptorFactory.fromBitmap(bMap);

        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        options.position(latlng);
        options.draggable(false);
        mLocMarker = aMap.addMarker(options);
    }

    /**
     * Replaces the marker and centres the camera on the point at zoom level 16.
     */
    private void move(double latitude, double longitude){
        LatLng location = new LatLng(latitude, longitude);
        addMarker(location);// 添加定位图标
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                location, 16f));
    }
}
