/*
 * Shows where team members signed in, on a 2D AMap map, next to a horizontal list of members.
 * Enabling the map's location layer calls activate, which starts a location client. The first
 * successful fix requests the team list for the date shown in time_text, and later fixes only
 * update the stored coordinates. Responses come back through onSuccess: id 2000 places a
 * head-image marker per record and builds the list, and id 1900 places numbered markers. Tapping a
 * member requests that member's records through sign and shows a summary bar that opens a detail
 * screen.
 */
package com.pelvevik.juxiangyuan.activity.gaode;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.teamcount.TeamCountStaffInfoListActivity;
import com.pelvevik.juxiangyuan.adapter.TeamSignListAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.TeamCountListBean;
import com.pelvevik.juxiangyuan.bean.TeamSelectListBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeamSignAddressListActivity extends BaseActivity implements LocationSource,
        AMapLocationListener {
    /**
     * Set on the first successful fix so the team list is requested once per activity instance;
     * nothing resets it, so a later deactivate and activate does not request again.
     */
    private boolean mFirstFix = false;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Given by the map in activate and cleared in deactivate; onLocationChanged ignores fixes
     * while it is null.
     */
    private OnLocationChangedListener mListener;
    private AMap aMap;
    private UiSettings mUiSettings;

    /**
     * Last successful fix, used to centre the map when a response has no records; both stay 0.0
     * until a fix arrives.
     */
    private double newLatitude;
    private double newLongitude;

    /**
     * Today's date; month is 1-based because 1 is added to Calendar.MONTH.
     */
    private int year;
    private int month;
    private int day;
    private TeamSignListAdapter mTeamSignListAdapter;

    /**
     * Backs the adapter and is read by index in the item click handler and onViewClicked; each
     * 2000 response reassigns it.
     */
    private List<TeamCountListBean> teamCountListBean;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.time_layout)
    LinearLayout time_layout;
    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.base_choose_view)
    LinearLayout base_choose_view;
    @BindView(R.id.choose_name_view)
    TextView choose_name_view;

    /**
     * Two-digit forms of month and day, e.g. month 3 becomes "03".
     */
    private String strMonth;
    private String strDay;
    /**
     * Index of the last tapped member in teamCountListBean, read when the summary bar is clicked.
     */
    private int choosePosition;
    /**
     * Title given to every head-image marker added by addMarker2.
     */
    public static final String LOCATION_MARKER_FLAG = "mylocation";
    private Marker mLocMarker;
    /**
     * Member whose records sign requests; empty until a list item is tapped.
     */
    private String userId = "";
    private String time = "";
    private List<TeamSelectListBean> mTeamSelectListBeanList = new ArrayList<>();
    private boolean isGetList = false;
    // Bumped whenever the markers are wiped, so head-image callbacks from an earlier response are dropped.
    private int mMarkerGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_sign_address_list);
        // Must follow setContentView so the annotated views exist to be bound.
        ButterKnife.bind(this);
        // The MapView needs its onCreate with the saved state before init calls getMap.
        mapView.onCreate(savedInstanceState);
        init();
    }

    /**
     * Sets the title, fills time_text with the "time" extra or today's date as year-month-day,
     * then sends the manage-list request.
     */
    @Override
    protected void initView() {
        //标题和标题栏的背景色
        getCustomTitle()
                .setCustomTitle("签到地点分布", true, null)
                .setBackgroundColor(R.color.color_white);

        Calendar calendar = Calendar.getInstance();

        //时间
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        // Zero-padding turns month 3 and day 5 into "03" and "05", giving a fixed-width date
        // string.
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


        String time = getIntent().getStringExtra("time");

        // The text placed here is later sent unchanged as the date parameter by onLocationChanged
        // and sign.
        if (!TextUtils.isEmpty(time)) {
            time_text.setText(time);
        } else {
            time_text.setText(year + "-" + strMonth + "-" + strDay);
        }

        QRequest.getDzManageList(Utils.getUToken(this), callback);

    }

    @Override
    protected void initData() {
    }


    /**
     * 初始化AMap对象
     */
    private void init() {
        // The null check means setUpMap, which registers this activity as the location source,
        // runs only on the first call.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            setUpMap();
        }
    }

    /**
     * Every response on this callback, whatever its id, first clears all markers and bumps
     * mMarkerGeneration, so head images still loading for an earlier response are dropped in
     * addMarker2.
     */
    @Override
    public void onSuccess(String json, int requestId) throws JSONException {
        dismissLoadingDialg();
        if (aMap != null) {
            aMap.clear();
        }
        mMarkerGeneration++;
        switch (requestId) {
            // Team records with head images: one marker per record, the camera moves to the first
            // record, then the adapter is built or given the new list.
            case 2000:
                if (aMap != null) {
                    aMap.clear();
                }
                JSONObject obj2 = new JSONObject(json);
                String list2 = obj2.optString("list");

                // optString yields "" when "list" is missing, and Gson returns null for empty
                // input, which the null check below covers.
                List<TeamCountListBean> mTeamCountListBeanList = getGson().fromJson(list2, new TypeToken<List<TeamCountListBean>>() {
                }.getType());

                //初始化地图
                if (mTeamCountListBeanList != null && mTeamCountListBeanList.size() > 0) {
                    for (int i = 0; i < mTeamCountListBeanList.size(); i++) {
                        TeamCountListBean mTeamCountListBean = mTeamCountListBeanList.get(i);
                        //位置标签
                        double latitude = Double.parseDouble(mTeamCountListBean.getLatitude());
                        double longitude = Double.parseDouble(mTeamCountListBean.getLongitude());
                        String img = mTeamCountListBean.getHeadImg();

                        //marker
                        addMarker2(new LatLng(latitude, longitude), img);
                    }

                    // The camera centres on the first record at zoom 16, even though markers
                    // appear later as images load.
                    TeamCountListBean mTeamCountListBean2 = mTeamCountListBeanList.get(0);
                    toMove(Double.parseDouble(mTeamCountListBean2.getLatitude()), Double.parseDouble(mTeamCountListBean2.getLongitude()));
                    isGetList = true;

                } else {
                    ToastUtils.s(this, "暂无签到记录");
                    // With no records the camera falls back to the last fix, or to 0,0 if no fix
                    // has arrived yet.
                    toMove(newLatitude, newLongitude);
                    isGetList = false;
                }

                // Parsed a second time, so the adapter's list is a separate instance from the one
                // used for markers.
                teamCountListBean = getGson().fromJson(list2, new TypeToken<List<TeamCountListBean>>() {
                }.getType());

                // The adapter and horizontal layout manager are set up once; later responses pass
                // their new list to add, while teamCountListBean points at the newest parsed list.
                if (mTeamSignListAdapter == null) {
                    mTeamSignListAdapter = new TeamSignListAdapter(R.layout.item_team_info, teamCountListBean);
                    mTeamSignListAdapter.openLoadAnimation();
                    mTeamSignListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            TeamCountListBean mTeamCountListBean = teamCountListBean.get(position);
                            userId = mTeamCountListBean.getUserId();
                            sign();

                            // Clearing every flag first keeps exactly one item checked.
                            for (int i = 0; i < teamCountListBean.size(); i++) {
                                teamCountListBean.get(i).setCheck(false);
                            }

                            teamCountListBean.get(position).setCheck(true);

                            mTeamSignListAdapter.notifyDataSetChanged();
                            choosePosition = position;
                            base_choose_view.setVisibility(View.VISIBLE);
                            choose_name_view.setText(mTeamCountListBean.getManagerName()+" 今日签到"+mTeamCountListBean.getSigndaynum()+"次");
                        }
                    });
                    WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
                    wrapContentLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    re_choice.setLayoutManager(wrapContentLinearLayoutManager);
                    re_choice.setAdapter(mTeamSignListAdapter);
                } else {
                    mTeamSignListAdapter.add(teamCountListBean);
                }

                break;
            // Records of one member: one marker per record, labelled with its 1-based position in
            // the list; the adapter is left untouched.
            case 1900:
                if (aMap != null) {
                    aMap.clear();
                }

                JSONObject obj = new JSONObject(json);
                String list = obj.optString("list");

                List<TeamCountListBean> mTeamCountListBeanList2 = getGson().fromJson(list, new TypeToken<List<TeamCountListBean>>() {
                }.getType());

                //初始化地图
                if (mTeamCountListBeanList2 != null && mTeamCountListBeanList2.size() > 0) {
                    for (int i = 0; i < mTeamCountListBeanList2.size(); i++) {
                        TeamCountListBean mTeamCountListBean = mTeamCountListBeanList2.get(i);
                        //位置标签
                        double latitude = Double.parseDouble(mTeamCountListBean.getLatitude());
                        double longitude = Double.parseDouble(mTeamCountListBean.getLongitude());
                        // Labels start at "1" and are never empty, so addMarker never skips one.
                        String name = "" + (i + 1);

                        //marker
                        addMarker(new LatLng(latitude, longitude), name);
                    }

                    TeamCountListBean mTeamCountListBean2 = mTeamCountListBeanList2.get(0);
                    toMove(Double.parseDouble(mTeamCountListBean2.getLatitude()), Double.parseDouble(mTeamCountListBean2.getLongitude()));
                    isGetList = true;

                } else {
                    ToastUtils.s(this, "暂无签到记录");
                    toMove(newLatitude, newLongitude);
                    isGetList = false;
                }

                break;
        }
    }

    @Override
    public void onFailure(String error_msg, String error_code, int requestId) throws JSONException {
    }

    @Override
    public void onNetError(int requestId) {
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

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // As location source, this activity receives activate when the location layer turns on and
        // deactivate when it turns off.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true); // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // deactivate stops and destroys the client, so no fixes arrive while paused; a new client
        // is built only when activate runs again.
        deactivate();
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
        // The client is often already null here because onPause called deactivate.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                LatLng location = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                if (!mFirstFix) {
                    mFirstFix = true;
                    // Page 1 with up to 500 rows, for the date in time_text.
                    QRequest.getTeamCountList(Utils.getUToken(this), "1", "500", time_text.getText().toString(), callback);
                }

                // Stored on every successful fix so the empty-response fallback uses the latest
                // position.
                newLatitude = amapLocation.getLatitude();
                newLongitude = amapLocation.getLongitude();

            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // A client is created only when none exists, so repeated activate calls just replace the
        // listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // High-accuracy mode with otherwise default options, and fixes go to
            // onLocationChanged.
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
        // Nulling the client lets the next activate build a fresh one.
        mlocationClient = null;
    }

    /**
     * 根据自定义内容获取图标
     */
    public BitmapDescriptor getBitmapDescriptor(int id, String text2) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_location, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        imageView.setBackgroundResource(id);
        textView.setText(text2);
        Bitmap bitmap = getViewBitmap(view);

        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private void addMarker(LatLng latLng, String text2) {
        // An empty label adds no marker.
        if (TextUtils.isEmpty(text2)) {
            return;
        }
        BitmapDescriptor markerIcon = getBitmapDescriptor(R.mipmap.location_blue, text2);
        MarkerOptions options = new MarkerOptions();
        options.icon(markerIcon);
        options.position(latLng);
        // mLocMarker keeps only the most recently added marker.
        mLocMarker = aMap.addMarker(options);
    }

    /**
     * The marker is built only after Glide delivers the head image, so markers appear one by one
     * and not necessarily in list order.
     */
    private void addMarker2(LatLng latLng, String img) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_location2, null);
        RoundedImageView headview = view.findViewById(R.id.head_view);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_head)
                .error(R.mipmap.icon_head)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                // 不跳过内存缓存
                .skipMemoryCache(false);

        // Captures the generation at request time; onSuccess bumps the field when it clears the
        // map, so a later mismatch means this image belongs to wiped markers.
        final int generation = mMarkerGeneration;
        Glide.with(this)
                .load("http://pic.example/" + img)
                .apply(options)
                .thumbnail(0.5f)
                .into(new SimpleTarget<Drawable>() {
                          @Override
                          public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                              if (generation != mMarkerGeneration) {
                                  return;
                              }
                              // The image is put into the inflated view and the whole view is
                              // drawn to a bitmap, so the marker shows the head inside the
                              // layout_location2 frame.
                              headview.setImageDrawable(drawable);

                              BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(getViewBitmap(view));
                              MarkerOptions options = new MarkerOptions();
                              options.icon(markerIcon);
                              options.position(latLng);
                              mLocMarker = aMap.addMarker(options);
                              mLocMarker.setTitle(LOCATION_MARKER_FLAG);
                          }

                          @Override
                          public void onLoadFailed(@Nullable Drawable errorDrawable) {
                              onResourceReady(errorDrawable, null);
                          }
                      }
                );
    }

    @OnClick({R.id.base_choose_view})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.base_choose_view) {
            Bundle bundle = new Bundle();
            // choosePosition is set by the item click that also makes this bar visible, so it
            // points at the member named in the bar.
            bundle.putString("userId", teamCountListBean.get(choosePosition).getUserId());
            bundle.putString("userImg", teamCountListBean.get(choosePosition).getHeadImg());
            bundle.putString("userName", teamCountListBean.get(choosePosition).getManagerName());
            startActivity(TeamCountStaffInfoListActivity.class, bundle);
        }
    }

    private void sign() {
        // Page 1 with up to 100 records for userId on the date in time_text; the response comes
        // back through onSuccess.
        QRequest.getOtherSignList(Utils.getUToken(this), "1", "100", time_text.getText().toString(), userId, callback);
    }

    private void toMove(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        // Moves instantly, without animation, to zoom level 16.
        CameraUpdate position = CameraUpdateFactory.newLatLngZoom(latLng, 16);
        aMap.moveCamera(position);
    }

}
