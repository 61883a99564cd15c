/*
 * Shows a visit sign-in screen built around two AMap maps: the first has touch gestures off and
 * marks the device fix or a picked address, and the second marks the device fix or the first
 * sign-in record of the chosen day. Both maps use this activity as their LocationSource, so
 * activate and deactivate drive one AMapLocationClient whose fixes arrive in onLocationChanged and
 * fill the fields the sign button reads. onResume, the date picker and the refresh callbacks call
 * sign(), and the record list in the response is handled in onSuccess under tag 1900, paging
 * through pageIndex. Signing needs a visit target picked in CustomerListActivity and a position
 * within 200 meters of it, then passes the filled CustomerListBean to GotoSignActivity.
 */
package com.pelvevik.juxiangyuan.activity.gaode;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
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
import com.luck.picture.lib.tools.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.customer.CustomerListActivity;
import com.pelvevik.juxiangyuan.adapter.PersonSignListAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CustomerListBean;
import com.pelvevik.juxiangyuan.bean.NearAddressInfo;
import com.pelvevik.juxiangyuan.bean.TeamCountListBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到
 */
public class SignRecordActivity extends BaseActivity implements LocationSource, AMapLocationListener,OnRefreshLoadMoreListener {

    @BindView(R.id.map)
    MapView mapView1;
    @BindView(R.id.map2)
    MapView mapView2;
    @BindView(R.id.address_view)
    TextView addressView;
    @BindView(R.id.change_address_view)
    TextView changeAddressView;
    @BindView(R.id.time_view)
    TextView timeView;
    @BindView(R.id.choose_view)
    TextView chooseView;
    @BindView(R.id.choose_name_view)
    TextView choose_name_view;
    /**
     * aMap1 has every touch gesture turned off and shows the point used for signing. aMap2 keeps
     * its gestures and shows either the device fix or a day's first record.
     */
    private AMap aMap1,aMap2;
    private UiSettings mUiSettings1,mUiSettings2;//定义一个UiSettings对象
    @BindView(R.id.circle_bg_view)
    ImageView circleBgView;


    /**
     * Set in activate and cleared in deactivate. onLocationChanged only checks it for null, so
     * fixes that arrive while it is null change nothing on screen.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * False until the first fix after each resume has placed markers and moved the cameras.
     * onPause sets it back to false, so the next fix after a resume does this again.
     */
    private boolean mFirstFix = false;
    private Marker mLocMarker1,mLocMarker2;

    public static final String LOCATION_MARKER_FLAG = "mylocation";
    /**
     * Turns true on the first successful fix, which is when the sign button's waiting gif is
     * replaced, once only.
     */
    private boolean isGetAddress = false;
    /**
     * Set when an address comes back from ChangeAddressActivity. After that, fixes no longer
     * overwrite addressView, detailAddress, latitude, longitude or cityName, so the 200 m check
     * uses the picked point.
     */
    private boolean isChoose = false;


    private  String cityName,detailAddress,cityCode;
    /**
     * latitude and longitude are the sign point: either the fix or the picked address. newLatitude
     * and newLongitude always follow the latest fix. Before any fix all four are 0.
     */
    private double latitude, longitude,newLatitude,newLongitude;//当前的经纬度
    /**
     * Visit target returned under "CustomerInfo" from a request with code 3000. The sign button
     * refuses while this is null.
     */
    private CustomerListBean cBean = null;

    //签到、统计切换
    @BindView(R.id.sign_textview)
    TextView signTextview;
    @BindView(R.id.count_textview)
    TextView countTextview;
    //签到布局
    @BindView(R.id.sign_layout)
    LinearLayout sign_layout;
    //签到统计布局
    @BindView(R.id.mysignrecord_layout)
    LinearLayout mysignrecord_layout;
    @BindView(R.id.sign_imageview)
    ImageView signImageview;
    @BindView(R.id.count_imageview)
    ImageView countImageview;


    //底部布局
    @BindView(R.id.sign_status)
    TextView signStatus;//签到状态
    @BindView(R.id.sign_time)
    TextView signTime;//签到时间

    @BindView(R.id.teamcount_head)
    RoundedImageView teamcount_head;
    @BindView(R.id.teamcount_name)
    TextView teamcount_name;
    @BindView(R.id.teamcount_time_num)
    TextView teamcount_time_num;//签到次数


    //===选择时间
    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.time_layout)
    LinearLayout time_layout;
    @BindView(R.id.day_text)
    TextView day_text;

    /**
     * strMonth and strDay are the zero-padded parts of the yyyy-MM-dd date in time_text. month is
     * 1-based here, 1 to 12, unlike Calendar and DatePicker.
     */
    private String strMonth,strDay;
    private int year,month,day;
    /**
     * pageIndex is 1-based. Refresh and a new date set it back to 1, and load-more increments it.
     */
    private int pageIndex = 1, pageSize = 20;
    //签到记录
    private List<TeamCountListBean> teamCountListBean,teamCountListBeanMore;

    //签到统计
    @BindView(R.id.sign_count_view)
    TextView signCountView;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private PersonSignListAdapter mPersonSignListAdapter;


    /**
     * Message what value for the once-a-second clock tick that mHandler handles.
     */
    private static final int msgKey1 = 1;
    /**
     * True once a day's first record has been placed on aMap2. While it is true, the first fix
     * leaves aMap2 where it is. It is set back to false when a day comes back with no records.
     */
    private boolean isGetList = false;


    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before the MapView calls, because mapView1 and mapView2 are
        // only assigned by the binding. Each MapView also needs onCreate before getMap is called
        // in init.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        mapView1.onCreate(savedInstanceState);
        mapView2.onCreate(savedInstanceState);
        init();

    }


    /**
     * 初始化AMap对象
     */
    private void init() {
            // The null check makes the setup run once. aMap2 is set up inside the same block
            // because it has no check of its own.
            if (aMap1 == null) {
                aMap1 = mapView1.getMap();
                mUiSettings1 = aMap1.getUiSettings();
                mUiSettings1.setAllGesturesEnabled(false);
                mUiSettings1.setZoomControlsEnabled(false);//隐藏缩放按钮

                aMap2 = mapView2.getMap();
                mUiSettings2 = aMap2.getUiSettings();
                mUiSettings2.setZoomControlsEnabled(false);//隐藏缩放按钮

                // Turning on the my-location layer here is what makes each map call activate, and
                // that starts location updates.
                setUpMap();
            }

    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("拜访记录", true, null)
                .setBackgroundColor(R.color.color_white);
        //读取gif图片
        GlideLoader.playGif(SignRecordActivity.this, R.drawable.wait_location, circleBgView);
        timeView.setText(getCurrentDate());
        User user = YiApplication.app.getUserInfo();
        GlideLoader.setHead(mContext,"http://pic.example/"+user.getHeadImg(), teamcount_head);
        teamcount_name.setText(user.getManagerName());
        long sysTime = System.currentTimeMillis();
        Date dateNow = new Date(sysTime);
        SimpleDateFormat formatD = new SimpleDateFormat("HH:mm");
        signTime.setText(formatD.format(dateNow));

        // Calendar.MONTH is 0-based, hence the +1. For example, month 3 and day 5 are padded to
        // "03" and "05", so time_text reads year-03-05. This string is the date sent by sign().
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(calendar.YEAR);
        month = calendar.get(calendar.MONTH)+1;
        day = calendar.get(calendar.DAY_OF_MONTH);
        if(month<10){
            strMonth = "0"+String.valueOf(month);
        }else{
            strMonth = String.valueOf(month);
        }
        if(day<10){
            strDay = "0"+String.valueOf(day);
        }else{
            strDay = String.valueOf(day);
        }
        time_text.setText(year+"-"+strMonth+"-"+strDay);
    }


    @Override
    public void onSuccess(String result, int tag) throws JSONException {
        // The loading dialog and both refresh animations are stopped for every tag before the
        // response is parsed.
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.finishLoadMore(500);
        }
        switch (tag) {
            //获取签到列表
            case 1900:
                JSONObject jsonObjectNearly = new JSONObject(result);
                String otherArt = jsonObjectNearly.optString("list");
                teamCountListBean = getGson().fromJson(otherArt, new TypeToken<List<TeamCountListBean>>() {
                }.getType());
                // A further page, asked for by a pull up, is added below the shown records.
                if (pageIndex > 1 && mPersonSignListAdapter != null) {
                    mPersonSignListAdapter.add(teamCountListBean);
                    break;
                }
                // An empty page shows the placeholder and moves aMap2 to the latest fix. If no fix
                // has arrived yet, that point is still 0,0.
                if(teamCountListBean.size() == 0){
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                    isGetList = false;
                    toMovePerson(newLatitude,newLongitude);
                }else{
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                    // The count shown is the size of this response's list.
                    int listSize = teamCountListBean.size();
                    if(listSize == 0){
                        //未签到
                        signCountView.setText("你今日还未签到");
                        teamcount_time_num.setText("你今日还未签到");
                    }else{
                        signCountView.setText("你今日已签到"+listSize+"次");
                        teamcount_time_num.setText("你今日已签到"+listSize+"次");
                    }
                    day_text.setText(time_text.getText().toString());
                    // The record coordinates are strings. If parsing fails, the exception is
                    // swallowed, isGetList stays as it was and aMap2 is not moved.
                    TeamCountListBean teamCountBean = teamCountListBean.get(0);
                    try {
                        toMovePerson(Double.parseDouble(teamCountBean.getLatitude()), Double.parseDouble(teamCountBean.getLongitude()));
                        isGetList = true;
                    } catch (Exception e) {
                    }
                }
                // The adapter and its click handler are built only once. Later responses replace
                // its data through setNewData. The handler reads the adapter's rows at click time,
                // so it indexes the records as shown, further pages included.
                if (mPersonSignListAdapter == null) {
                    mPersonSignListAdapter = new PersonSignListAdapter(R.layout.item_person_sign_list, teamCountListBean);
                    mPersonSignListAdapter.openLoadAnimation();

                    mPersonSignListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(SignRecordActivity.this, SignDetailActivity.class);
                            TeamCountListBean bean = mPersonSignListAdapter.getData().get(position);
                            CustomerListBean cBean = new CustomerListBean();
                            cBean.setLatitude(bean.getLatitude());
                            cBean.setLongitude(bean.getLongitude());
                            cBean.setName(bean.getManagerName());
                            cBean.setHeadImage(bean.getHeadImg());
                            cBean.setTime(bean.getCreateTime());
                            cBean.setAddress(bean.getSignAddress());
                            cBean.setDetailAddress(bean.getSignXxAddress());
                            cBean.setRemark(bean.getSignContent());
                            cBean.setCustomerName(bean.getBfUserName());
                            cBean.setManagerName(bean.getManagerName());
                            cBean.setUrl(bean.getSignUrl());
                            intent.putExtra("CustomerListBean", cBean);
                            intent.putExtra("headImg", bean.getHeadImg());
                            startActivity(intent);
                        }
                    });
                    // The layout manager is attached only together with the first adapter, so
                    // later responses reuse both.
                    WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
                    wrapContentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    re_choice.setLayoutManager(wrapContentLinearLayoutManager);
                    re_choice.setAdapter(mPersonSignListAdapter);
                } else {
                    mPersonSignListAdapter.setNewData(teamCountListBean);
                }
                break;
            // Fills the count texts from this list's size and appends a non-empty list to
            // mPersonSignListAdapter. That call needs the adapter to have been built by an earlier
            // tag 1900 response.
            case 2005:
                //拜访记录
                JSONObject jsonObjectTwo = new JSONObject(result);
                String myOtherArt = jsonObjectTwo.optString("list");
                teamCountListBeanMore = getGson().fromJson(myOtherArt, new TypeToken<List<CustomerListBean>>() {
                }.getType());

                int listSizeTwo = teamCountListBeanMore.size();
                if (listSizeTwo == 0) {
                    //未签到
                    signCountView.setText("你今日还未签到");
                    teamcount_time_num.setText("你今日还未签到");
                } else {
                    signCountView.setText("你今日已签到" + listSizeTwo + "次");
                    teamcount_time_num.setText("你今日已签到" + listSizeTwo + "次");
                }
                if (isListNotNull(teamCountListBeanMore)) {
                    mPersonSignListAdapter.add(teamCountListBeanMore);
                }

                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int tag) throws JSONException {
        // The refresh animations are stopped here as well, so the pull layout does not stay in its
        // loading state after an error.
        showError(msg);
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        if ("1".equals(code)) {
            StartActivityUtils.startA(SignRecordActivity.this);
        }
    }


    @Override
    public void onNetError(int tag) {
        showNetError();
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page. onSuccess sees pageIndex above 1 and appends the rows instead of
        // replacing them.
        pageIndex++;
        sign();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        sign();
    }


    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Both maps share this activity as their source, so a single location client feeds the
        // markers on both.
        aMap1.setLocationSource(this);// 设置定位监听
        aMap1.setMyLocationEnabled(true);// 显示定位层并且可以触发定位,默认是flase
        aMap2.setLocationSource(this);// 设置定位监听
        aMap2.setMyLocationEnabled(true);// 显示定位层并且可以触发定位,默认是flase
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView1.onResume();
        mapView2.onResume();
        // Reloads the record list every time the screen comes back, for example after
        // GotoSignActivity or a picker returns, using the current pageIndex and the date in
        // time_text.
        sign();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView1.onPause();
        mapView2.onPause();
        // Stops and destroys the location client so no fixes arrive while paused. Clearing
        // mFirstFix makes the next fix after resume place the markers and recenter again.
        deactivate();
        mFirstFix = false;
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView1.onSaveInstanceState(outState);
        mapView2.onSaveInstanceState(outState);
    }


    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView1.onDestroy();
        mapView2.onDestroy();
        // Only destroys the client if deactivate has not already set it to null.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationChanged(AMapLocation amapLoc) {
        if (mListener != null && amapLoc != null) {
            // An error code of 0 means success. Any other code only logs, and the fields keep
            // their last values.
            if (amapLoc != null
                    && amapLoc.getErrorCode() == 0) {
                LatLng location = new LatLng(amapLoc.getLatitude(),amapLoc.getLongitude());
                // The camera zoom is fixed at 16. aMap2 follows the fix only when no record has
                // been placed on it.
                if(!mFirstFix){
                    mFirstFix = true;
                    addMarker1(location);//添加定位图标
                    aMap1.moveCamera(CameraUpdateFactory.newLatLngZoom(location,16));

                    if(!isGetList){
                        addMarker2(location);//添加定位图标
                        aMap2.moveCamera(CameraUpdateFactory.newLatLngZoom(location,16));
                    }
                }

                if(!isChoose){
                    addressView.setText(amapLoc.getAoiName());
                    detailAddress = amapLoc.getAddress();
                    latitude = amapLoc.getLatitude();
                    longitude = amapLoc.getLongitude();
                    cityName = amapLoc.getCity();
                }
                // Kept even after an address is picked. ChangeAddressActivity and the empty-day
                // map use this latest fix, not the picked point.
                newLatitude = amapLoc.getLatitude();
                newLongitude = amapLoc.getLongitude();
                // The gif swap happens only on the first successful fix. Until then the button
                // keeps the waiting animation and addressView stays empty, which the sign check
                // rejects.
                if(!isGetAddress){
                    isGetAddress = true;
                    //读取gif图片
                    GlideLoader.playGif(SignRecordActivity.this, R.drawable.blue_circle_bg, circleBgView);
                }

            } else {
                String errText = "定位失败," + amapLoc.getErrorCode()+ ": " + amapLoc.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Called once for each map. The client is created on the first call only, and the listener
        // is replaced by each later caller.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //开始定位
            mlocationClient.startLocation();
        }
    }


    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The client is set to null so that the next activate builds and starts a new one.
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
    private void addMarker1(LatLng latlng) {
        // Adds a new marker without clearing aMap1. onActivityResult moves mLocMarker1 instead
        // when one already exists.
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.didian));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(bitmapDescriptor);
        markerOptions.position(latlng);
        markerOptions.draggable(false);//设置Marker不可拖动
        mLocMarker1 = aMap1.addMarker(markerOptions);
    }


    private void addMarker2(LatLng latlng) {
        // Clearing first keeps only one marker on aMap2, however often the day or the fix changes.
        aMap2.clear();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.didian));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(bitmapDescriptor);
        markerOptions.position(latlng);
        mLocMarker2 = aMap2.addMarker(markerOptions);
    }

    private void sign() {
        User user = YiApplication.app.getUserInfo();
        // Sends the token, page, page size, the date shown in time_text and the user id. The reply
        // reaches onSuccess or onFailure through callback.
        QRequest.getOtherSignList(Utils.getUToken(this),pageIndex+"",pageSize+"",time_text.getText().toString(),user.getId(),callback);
    }

    @OnClick({R.id.base_view_sign, R.id.base_count_view,R.id.choose_view,R.id.change_address_view,R.id.time_layout,R.id.circle_bg_view,R.id.sign_point_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.circle_bg_view:
                //签到
                String address = addressView.getText().toString();
                if(TextUtils.isEmpty(address)){
                    ToastUtils.s(SignRecordActivity.this,"签到地址正在获取中，请耐心等待哦～");
                    return;
                }
                if(cBean == null){
                    ToastUtils.s(SignRecordActivity.this,"请选择拜访对象～");
                    return;
                }
                LatLng lp1 = new LatLng(latitude,longitude);
                // Only used when cBean is null, and the check above has already returned in that
                // case.
                LatLng lp2 = new LatLng(0,0);
                float lineD = AMapUtils.calculateLineDistance(lp1,cBean!=null?new LatLng(Double.parseDouble(cBean.getLatitude()),Double.parseDouble(cBean.getLongitude())):lp2);
                if(lineD > 200){
                    ToastUtils.s(SignRecordActivity.this,"请在拜访对象方圆200米内签到哦～");
                    return;
                }
                // The distance is stored as the float's string, such as "153.2".
                cBean.setDistance(String.valueOf(lineD));
                cBean.setAddress(addressView.getText().toString());
                cBean.setDate(getCurrentDate());
                signTime.setText(new SimpleDateFormat("HH:mm").format(new Date()));
                cBean.setTime(signTime.getText().toString());
                cBean.setDetailAddress(detailAddress);
                Intent intentGotoSign = new Intent(SignRecordActivity.this, GotoSignActivity.class);
                intentGotoSign.putExtra("CustomerListBean",cBean);
                // Request code 3000 is shared with the customer picker. onActivityResult only
                // replaces cBean when the returned data carries "CustomerInfo".
                startActivityForResult(intentGotoSign,3000);
                break;
            // Shows the sign layout and hides the statistics layout, swapping the text colours and
            // icons to match. The next case does the reverse.
            case R.id.base_view_sign:
                sign_layout.setVisibility(View.VISIBLE);
                mysignrecord_layout.setVisibility(View.GONE);
                //改颜色
                signTextview.setTextColor(getResources().getColor(R.color.ff1880de));
                countTextview.setTextColor(getResources().getColor(R.color.color_9));
                signImageview.setBackgroundResource(R.mipmap.qiandao_dianjishi);
                countImageview.setBackgroundResource(R.mipmap.tongji_weidianji);
                break;
            case R.id.base_count_view:
                sign_layout.setVisibility(View.GONE);
                mysignrecord_layout.setVisibility(View.VISIBLE);
                //改颜色
                signTextview.setTextColor(getResources().getColor(R.color.color_9));
                countTextview.setTextColor(getResources().getColor(R.color.ff1880de));
                signImageview.setBackgroundResource(R.mipmap.qiandao_weidianji);
                countImageview.setBackgroundResource(R.mipmap.tongji_dianjishi);
                break;
            case R.id.choose_view:
                //选择拜访对象
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                // Type "1" goes to CustomerListActivity, and the chosen customer comes back in
                // onActivityResult under request code 3000.
                startActivityForResult(CustomerListActivity.class,bundle, 3000);
                break;
            case R.id.time_layout:
                //选择时间
                DatePickerDialog   pickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months are 0-based, so index 2 becomes "03". Days are 1-based
                        // and only padded.
                        if((month+1) <10){
                            strMonth = "0"+String.valueOf((month+1));
                        }else{
                            strMonth = String.valueOf((month+1));
                        }
                        if(day <10){
                            strDay = "0"+String.valueOf((day));
                        }else{
                            strDay = String.valueOf((day));
                        }
                        time_text.setText(year+"-"+strMonth+"-"+strDay);
                        // A new date starts paging again at 1, so onSuccess replaces the list
                        // instead of appending.
                        pageIndex = 1;
                        sign();
                    }}, year, (month-1), day);
                pickerDialog.show();
                break;
            case R.id.change_address_view:
                // Before any fix, latitude and longitude are 0, so the tap is ignored. The picker
                // receives the latest fix, not a previously picked point.
                if(latitude > 0 && longitude > 0){
                    Intent intent = new Intent(this, ChangeAddressActivity.class);
                    intent.putExtra("latitude", newLatitude);
                    intent.putExtra("longitude", newLongitude);
                    intent.putExtra("cityName", addressView.getText().toString());
                    intent.putExtra("cityCode", cityCode);
                    startActivityForResult(intent,1000);
                    }
                break;
                case R.id.sign_point_list:
                    Intent intentList = new Intent(SignRecordActivity.this, SignAddressListActivity.class);
                    intentList.putExtra("time",time_text.getText().toString());
                    startActivity(intentList);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch depends only on the result code 1000, whatever the request code was. It
        // reads the extras without checking data for null.
        if(resultCode == 1000){
            isChoose = true;
            NearAddressInfo addressInfo =  (NearAddressInfo) data.getSerializableExtra("NearAddressInfo");
            addressView.setText(addressInfo.getAddress());
            detailAddress = addressInfo.getDetailAddress();
            latitude = addressInfo.getLat();
            longitude = addressInfo.getLon();
            LatLng location = new LatLng(latitude,longitude);
            if(mLocMarker1 !=null){
                mLocMarker1.setPosition(location);
            }else{
                addMarker1(location);//添加定位图标
            }
            aMap1.moveCamera(CameraUpdateFactory.newLatLngZoom(location,16));
        }else if(requestCode == 3000){
            if(data !=null){
                if(data.getSerializableExtra("CustomerInfo") != null){
                    cBean = (CustomerListBean)data.getSerializableExtra("CustomerInfo");
                    choose_name_view.setText(cBean.getCustomerName());
                }
            }

        }
    }

    /**
     * The parameters hide the fields of the same names. The values passed in are what get marked
     * and centered on aMap2 at zoom 16.
     */
    private void toMovePerson(double newLatitude,double newLongitude){
        LatLng location = new LatLng(newLatitude,newLongitude);
        addMarker2(location);//添加定位图标
        aMap2.moveCamera(CameraUpdateFactory.newLatLngZoom(location,16));
    }

    /**
     * Sends a msgKey1 message to mHandler every second without end. An interrupt is printed and
     * the loop keeps going.
     */
    public class TimeThread extends Thread {
        @Override
        public void run () {
            super.run();
            while (true) {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = msgKey1;
                    mHandler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * activity, which is where the views live. Each msgKey1 tick rewrites signTime as HH:mm, and
     * other what values are ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgKey1:
                    long sysTime = System.currentTimeMillis();
                    Date dateNow = new Date(sysTime);
                    SimpleDateFormat formatD = new SimpleDateFormat("HH:mm");
                    signTime.setText(formatD.format(dateNow));
                    break;
                default:
                    break;
            }
        }
    };

}
