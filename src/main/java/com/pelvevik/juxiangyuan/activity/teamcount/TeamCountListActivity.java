/*
 * Shows a team's daily sign-in records for a chosen date on a list screen, with a map, signed and
 * not-signed counts and a grid of people not signed. initView puts today's date into time_text,
 * and every request reads the date back from that label. All requests share one callback, and
 * onSuccess decides what a response updates from its request code. The userId field sets the
 * scope: "0" means the whole team and any other value means one selected member. The date picker,
 * the team-selection result, pull-to-refresh and load-more each re-issue the requests for the
 * current scope. Separately, the map drives the location client through activate/deactivate, and
 * location fixes only centre the map when no list result has already done so.
 */
package com.pelvevik.juxiangyuan.activity.teamcount;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.gaode.TeamSignAddressListActivity;
import com.pelvevik.juxiangyuan.adapter.DzManageGridViewAdapter;
import com.pelvevik.juxiangyuan.adapter.TeamCountListAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.TeamCountDzManageListBean;
import com.pelvevik.juxiangyuan.bean.TeamCountListBean;
import com.pelvevik.juxiangyuan.bean.TeamCountSignNumBean;
import com.pelvevik.juxiangyuan.bean.TeamSelectListBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.NoScrollGridView;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener, refresh/load-more listener, map location source and location
 * listener, so all of these callbacks share the fields below.
 */
public class TeamCountListActivity extends BaseActivity implements View.OnClickListener, OnRefreshLoadMoreListener, LocationSource, AMapLocationListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    @BindView(R.id.time_layout)
    LinearLayout time_layout;
    @BindView(R.id.time_text)
    TextView time_text;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    @BindView(R.id.map)
    MapView mapView;
    /**
     * Obtained once in init from mapView; addMarker and toMove dereference it, so they rely on
     * init having run in onCreate.
     */
    private AMap aMap;
    public static final String LOCATION_MARKER_FLAG = "mylocation";
    /**
     * Given by the map in activate and cleared in deactivate; onLocationChanged drops every fix
     * while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * 首次定位
     */
    private boolean mFirstFix = false;
    /**
     * 定位蓝点对应的Marker
     */
    private Marker mLocMarker;
    /**
     * Kept so init can turn off the zoom buttons.
     */
    private UiSettings mUiSettings;
    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption = null;


    /*当前选中的日期*/
    int year;
    /**
     * Month is stored 1-based (January is 1), which is why the date picker is opened with month -
     * 1.
     */
    int month;
    int day;
    /**
     * Two-digit, zero-padded text for the month and day: for example month 3 becomes "03" and day
     * 12 stays "12".
     */
    String strMonth;
    String strDay;
    /**
     * Created on the first first-page response only; later first-page responses swap its data with
     * setNewData.
     */
    private TeamCountListAdapter teamCountListAdapter;
    /**
     * Replaced on every first-page response; the item click listener reads rows from this field,
     * so a click always uses the latest list.
     */
    private List<TeamCountListBean> teamCountListBean;
    /**
     * Holds only the most recent extra page; the rows are appended to the adapter rather than to
     * teamCountListBean.
     */
    private List<TeamCountListBean> teamCountListBeanMore;
    /**
     * Coordinates of the last successful location fix, used to centre the map when the list is
     * empty; both stay 0.0 until a fix arrives.
     */
    private double newLatitude;
    private double newLongitude;
    /**
     * True after a non-empty first page has moved the map to its first record; the first location
     * fix then leaves the map alone so it does not override that view.
     */
    private boolean isGetList = false;
    @BindView(R.id.dzmanageGridView)
    NoScrollGridView dzmanageGridView;


    @BindView(R.id.signed_layout)
    LinearLayout signed_layout;
    @BindView(R.id.signed_num)
    TextView signed_num;
    @BindView(R.id.signed_text)
    TextView signed_text;

    @BindView(R.id.notsign_layout)
    LinearLayout notsign_layout;
    @BindView(R.id.notsign_num)
    TextView notsign_num;
    @BindView(R.id.notsign_text)
    TextView notsign_text;

    @BindView(R.id.team_layout)
    LinearLayout team_layout;
    @BindView(R.id.team_text)
    TextView team_text;

    @BindView(R.id.sign_list_view)
    LinearLayout sign_list_view;
    /**
     * Rows of people who have not signed, shown in dzmanageGridView; in member scope its size also
     * drives the two counts.
     */
    List<TeamCountDzManageListBean> mWqdList;
    private DzManageGridViewAdapter dzManageGridViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The map view must receive onCreate with the saved state before init asks it for the map.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teamcount_list);
        //获取地图控件引用
        mapView.onCreate(savedInstanceState);
        init();
    }

    /**
     * One-based page number: raised before a load-more request and lowered again when that request
     * fails.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * "0" selects team scope; onActivityResult stores a selected member's id here and resets it to
     * "0" when the selection is cleared.
     */
    String userId = "0";

    @Override
    protected void initView() {
        // The dialog is dismissed by whichever response or failure arrives first, not when every
        // request has returned.
        showLoadingDialog("");
        iv_back.setOnClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        time_layout.setOnClickListener(this);

        signed_layout.setOnClickListener(this);
        notsign_layout.setOnClickListener(this);
        team_layout.setOnClickListener(this);
        sign_list_view.setOnClickListener(this);

        // Takes the device's current date once; the date picker always opens on this date, because
        // these fields are not updated when a new date is picked.
        Calendar calendar = Calendar.getInstance();

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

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
        // Produces "yyyy-MM-dd"; every request below reads its date from this text, so it must be
        // set before initData runs.
        time_text.setText(year + "-" + strMonth + "-" + strDay);

    }

    @Override
    protected void initData() {
        // Four requests go out together; their responses can arrive in any order and are told
        // apart only by request code in onSuccess.
        QRequest.userInfo(Utils.getUToken(mContext), callback);

        // The first page is requested with the default page index 1 and page size 20, in team
        // scope.
        QRequest.getTeamCountList(Utils.getUToken(this), pageIndex + "", pageSize + "", time_text.getText().toString(), callback);
        Log.e("YOGOLIVE接口=====参数======","managersign/dzmanagertuanduiqdlist\n"+ time_text.getText().toString());

        QRequest.getTeamCountSignNum(Utils.getUToken(this), time_text.getText().toString(), callback);
        Log.e("YOGOLIVE接口=====参数======","managersign/dzmanagertuanduiqdlist\n"+ time_text.getText().toString());

        // An empty user id asks for the team-wide list of people not signed.
        QRequest.getDzManageWqdList(Utils.getUToken(this), time_text.getText().toString(),"", callback);
        Log.e("YOGOLIVE接口=====参数======","managersign/dzmanagertuanduiqdlist\n"+ time_text.getText().toString());
    }


    private void init() {
        // The null check makes setup run only once, even if init is called again.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            setUpMap();
        }
    }

    private void setUpMap() {
        // Registering this activity as the location source makes the map call activate and
        // deactivate on it when the location layer is switched on or off.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and destroys the location client. Clearing mFirstFix makes the next fix after a
        // resume able to centre the map again.
        deactivate();
        mFirstFix = false;
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client may already be null, because deactivate in onPause clears it.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only fixes with error code 0 are used; any other code is only logged.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // Centres the map at zoom 16 on the first fix only, and only while no list result
                // has positioned it, but every good fix updates the stored coordinates.
                if (!mFirstFix) {
                    mFirstFix = true;
                    if (!isGetList) {
                        addMarker(latLng);
                        //移动地图 设置16级别
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                    }
                }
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
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // The client is built only when none exists, so repeated activate calls keep a single
        // client; deactivate nulls it so the next activate builds a new one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }

    }


    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener first means any fix delivered after this point is ignored by
        // onLocationChanged.
        mListener = null;
        if (mlocationClient != null) {
            //停止定位
            mlocationClient.stopLocation();
            //销毁定位客户端
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * 在指定位置添加定位点
     */
    private void addMarker(LatLng latlng) {
        if (aMap != null) {
            // Clearing the map first means only the newest marker is ever visible; the old marker
            // is removed together with every other overlay.
            aMap.clear();
        }
        BitmapDescriptor des = getBitmapDescriptor(R.mipmap.didian);
        MarkerOptions options = new MarkerOptions();
        options.icon(des);
        options.position(latlng);
        mLocMarker = aMap.addMarker(options);
    }

    /**
     * 如果引入的是自定义的View（如布局）
     */
    public BitmapDescriptor getBitmapDescriptor(int id) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_location, null);
        ImageView imageView = view.findViewById(R.id.imageview);
        TextView textView = view.findViewById(R.id.textview);
        imageView.setBackgroundResource(id);
        return BitmapDescriptorFactory.fromBitmap(getViewBitmap(view));
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; the tab clicks only switch visibility and colours
        // and send no requests.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.time_layout:
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                        // The picker reports months 0-based, hence the + 1: a picked month of 0
                        // gives "01".
                        if (selectedMonth + 1 < 10) {
                            strMonth = "0" + String.valueOf(selectedMonth + 1);
                        } else {
                            strMonth = String.valueOf(selectedMonth + 1);
                        }

                        if (selectedDay < 10) {
                            strDay = "0" + String.valueOf(selectedDay);
                        } else {
                            strDay = String.valueOf(selectedDay);
                        }

                        time_text.setText(selectedYear + "-" + strMonth + "-" + strDay);
                        // A new date always starts again from the first page.
                        pageIndex = 1;

                        // Asks for page 1 of the list for the new date in the current scope.
                        // With a member selected, that member's sign list and unsigned list are
                        // reloaded. In team scope the team list, the counts and the team-wide
                        // unsigned list are reloaded.
                        if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
                            // Member scope asks for up to 9999 rows in one page, so that list is
                            // fetched in effect whole.
                            QRequest.getOtherSignList(Utils.getUToken(TeamCountListActivity.this), pageIndex + "", 9999 + "", time_text.getText().toString(), userId, callback);
                            QRequest.getDzManageWqdList(Utils.getUToken(TeamCountListActivity.this), time_text.getText().toString(), userId, callback);
                            Log.e("===================","managersign/dzmanagerweiqdlist\n"+ time_text.getText().toString()+"\n"+ userId);

                        }else{
                            // Team scope passes the page as the literal "1", which matches
                            // pageIndex reset just above.
                            QRequest.getTeamCountList(Utils.getUToken(TeamCountListActivity.this), "1", pageSize + "", time_text.getText().toString(), callback);
                            QRequest.getTeamCountSignNum(Utils.getUToken(TeamCountListActivity.this), time_text.getText().toString(), callback);
                            QRequest.getDzManageWqdList(Utils.getUToken(TeamCountListActivity.this), time_text.getText().toString(),"", callback);
                            Log.e("======222222=========","managersign/dzmanagerweiqdlist\n"+ time_text.getText().toString()+"\n"+ userId);
                        }
                    }
                }, year, month - 1, day);
                dialog.show();
                break;
            case R.id.signed_layout:
                // The signed tab shows the refreshable record list and hides the grid, with its
                // number and label highlighted in blue and the other tab greyed.
                signed_num.setTextColor(Color.parseColor("#ff1880de"));
                signed_text.setTextColor(Color.parseColor("#ff1880de"));
                notsign_num.setTextColor(Color.parseColor("#ff999999"));
                notsign_text.setTextColor(Color.parseColor("#ff999999"));
                mRefreshLayout.setVisibility(View.VISIBLE);
                dzmanageGridView.setVisibility(View.GONE);
                break;

            // The not-signed tab shows the grid of people not signed and hides the record list,
            // reversing the colours.
            case R.id.notsign_layout:
                signed_num.setTextColor(Color.parseColor("#ff999999"));
                signed_text.setTextColor(Color.parseColor("#ff999999"));
                notsign_num.setTextColor(Color.parseColor("#ff1880de"));
                notsign_text.setTextColor(Color.parseColor("#ff1880de"));
                mRefreshLayout.setVisibility(View.GONE);
                dzmanageGridView.setVisibility(View.VISIBLE);
                break;
            case R.id.team_layout:

                // Request code 2 is what onActivityResult checks for; the picked member comes back
                // in the result.
                startActivityForResult(new Intent(this, TeamSelectListActivity.class), 2);

                break;

            case R.id.sign_list_view:
                // Only the selected date is passed on to the sign-address list screen.
                Bundle bundle = new Bundle();
                bundle.putString("time", time_text.getText().toString());
                startActivity(TeamSignAddressListActivity.class,bundle);

                break;


        }
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        // Every response, whatever its code, dismisses the loading dialog and ends any refresh or
        // load-more animation after 500 ms.
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(500);
            mRefreshLayout.finishLoadMore(500);
        }
        switch (requestCode) {
            // First page with map handling: the "list" field is parsed with Gson. An empty list
            // shows the empty view and centres on the last device fix (0,0 if none yet). Otherwise
            // the map centres on the first record, whose latitude and longitude strings are parsed
            // with Double.parseDouble.
            case 2000://考勤记录list
                JSONObject jsonObject = new JSONObject(response);
                String insurance = jsonObject.optString("list");
                // 可以类型识别的集合的类型说明
                Type type = new TypeToken<List<TeamCountListBean>>() {
                }.getType();
                teamCountListBean = getGson().fromJson(insurance, type);
                if (teamCountListBean.size() == 0) {//无数据
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                    toMove(newLatitude, newLongitude);
                    isGetList = false;
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                    TeamCountListBean bean = teamCountListBean.get(0);
                    toMove(Double.parseDouble(bean.getLatitude()), Double.parseDouble(bean.getLongitude()));
                    isGetList = true;
                }
                // The adapter, item click listener and layout manager are attached only once;
                // later pages for a new date or scope just replace the data.
                if (teamCountListAdapter == null) {
                    teamCountListAdapter = new TeamCountListAdapter(R.layout.item_teamcount_list, teamCountListBean);
                    //设置动画
                    teamCountListAdapter.openLoadAnimation();
                    teamCountListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            // Opens the member's detail screen with the id, head image and name of
                            // the clicked row.
                            bundle.putString("userId", teamCountListBean.get(position).getUserId());
                            bundle.putString("userImg", teamCountListBean.get(position).getHeadImg());
                            bundle.putString("userName", teamCountListBean.get(position).getManagerName());
                            startActivity(TeamCountStaffInfoListActivity.class, bundle);
                        }
                    });
                    WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
                    manager.setOrientation(OrientationHelper.VERTICAL);
                    re_choice.setLayoutManager(manager);
                    re_choice.setAdapter(teamCountListAdapter);
                } else {
                    teamCountListAdapter.setNewData(teamCountListBean);
                }

                break;
            // Same parsing and empty-view handling as the case above, but it neither moves the map
            // nor changes isGetList.
            case 1900://团队考勤记录
                JSONObject teamcount = new JSONObject(response);
                String insurance1 = teamcount.optString("list");
                // 可以类型识别的集合的类型说明
                Type type11 = new TypeToken<List<TeamCountListBean>>() {
                }.getType();
                teamCountListBean = getGson().fromJson(insurance1, type11);
                if (teamCountListBean.size() == 0) {//无数据
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                if (teamCountListAdapter == null) {
                    teamCountListAdapter = new TeamCountListAdapter(R.layout.item_teamcount_list, teamCountListBean);
                    //设置动画
                    teamCountListAdapter.openLoadAnimation();
                    WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
                    manager.setOrientation(OrientationHelper.VERTICAL);
                    re_choice.setLayoutManager(manager);
                    re_choice.setAdapter(teamCountListAdapter);
                } else {
                    teamCountListAdapter.setNewData(teamCountListBean);
                }
                break;
            // Next page: the parsed rows are appended to the adapter, which must already exist
            // from a first-page response. An empty page appends nothing and leaves pageIndex
            // raised.
            case 2001:
                JSONObject jsonObject1 = new JSONObject(response);
                String insurance2 = jsonObject1.optString("list");
                // 可以类型识别的集合的类型说明
                Type type1 = new TypeToken<List<TeamCountListBean>>() {
                }.getType();
                teamCountListBeanMore = getGson().fromJson(insurance2, type1);
                if (isListNotNull(teamCountListBeanMore)) {
                    teamCountListAdapter.add(teamCountListBeanMore);//添加更多数据
                }

                break;

            case 2002:
                // Counts are parsed with fastjson; a count that comes back empty or null is shown
                // as "错误" instead of a number.
                TeamCountSignNumBean teamCountSignNumBean = JSON.parseObject(response, TeamCountSignNumBean.class);


              if (!TextUtils.isEmpty(teamCountSignNumBean.getZjqdNum() )) {
                    signed_num.setText(""+teamCountSignNumBean.getZjqdNum());
                }else {
                    signed_num.setText("错误");
                }

                if (!TextUtils.isEmpty(teamCountSignNumBean.getWeiqdNum())) {
                    notsign_num.setText(""+teamCountSignNumBean.getWeiqdNum());
                }else {
                    notsign_num.setText("错误");
                }

                break;
            case 2003:
                // The grid gets a new adapter on every response rather than a data swap.
                mWqdList = JSON.parseArray(response,TeamCountDzManageListBean.class);
                dzManageGridViewAdapter = new DzManageGridViewAdapter(this,mWqdList);
                dzmanageGridView.setAdapter(dzManageGridViewAdapter);
                // In member scope the counts come from the not-signed list instead of the count
                // request: a non-empty list means this member has not signed, shown as 0 signed
                // and 1 not signed, and an empty list shows 1 and 0.
                if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
                    if (mWqdList.size()>0) {
                        signed_num.setText("0");
                        notsign_num.setText("1");
                    }else {
                        signed_num.setText("1");
                        notsign_num.setText("0");

                    }
                }



                break;
            case 1128://用户信息
                // Puts the current user's nickname into the scope label, so "0" scope reads as
                // that user's team.
                User user = getGson().fromJson(response, User.class);
                team_text.setText("范围："+user.getNickName()+"团队");
                break;
        }
    }

    @Override
    public void onFailure(String msg, String err, int errId) throws JSONException {
        // When a load-more style request (2001 or 2005) fails past page 1, the page number is
        // rolled back so the next load-more asks for the same page again; for example a failed
        // page 3 leaves pageIndex at 2.
        if ((errId == 2001 || errId == 2005) && pageIndex > 1) pageIndex--;
        showError(msg);
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        // An err value of "1" hands control to StartActivityUtils.startA after the error is shown.
        if ("1".equals(err)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int errId) {
        // Network errors roll the page back under the same rule as onFailure, but no err value is
        // available here to check.
        if ((errId == 2001 || errId == 2005) && pageIndex > 1) pageIndex--;
        showNetError();
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Black navigation bar with dark status-bar text.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        // Member scope has no null-or-empty check here, unlike the date picker; userId starts as
        // "0" and is only ever set from a selection or back to "0".
        if (!userId.equals("0")) {
            // In member scope, pages after the first still use size 9999 with the raised page
            // index.
            QRequest.getOtherSignListMore(Utils.getUToken(this), pageIndex + "", 9999 + "", time_text.getText().toString(), userId, callback);
        }
        else {
            QRequest.getTeamCountListMore(Utils.getUToken(this), pageIndex + "", pageSize + "", time_text.getText().toString(), callback);
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always returns to the first page in the current scope; the counts and the
        // not-signed grid are not reloaded here.
        pageIndex = 1;
        if (!userId.equals("0")) {
            QRequest.getOtherSignList(Utils.getUToken(this), pageIndex + "", 9999 + "", time_text.getText().toString(), userId, callback);
        }else {
            QRequest.getTeamCountList(Utils.getUToken(this), pageIndex + "", pageSize + "", time_text.getText().toString(), callback);
        }

    }

    /**
     * Last member picked in the selection screen; only its user id and manager name are read.
     */
    private TeamSelectListBean teamSelectListBean = null;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of 2 for request 2 changes the scope; any other result code leaves the
        // current scope and data as they were.
        if (requestCode == 2) {
            if (resultCode == 2) {

                // A result carrying a member switches to member scope: the label shows the
                // member's name, and that member's records and not-signed list are reloaded from
                // page 1.
                if (data != null && data.getSerializableExtra("teamSelectListBean") != null ) {
                    teamSelectListBean = (TeamSelectListBean) data.getSerializableExtra("teamSelectListBean");
                    userId = teamSelectListBean.getUserId();

                    team_text.setText("范围："+teamSelectListBean.getManagerName());
                    pageIndex = 1;
                    QRequest.getOtherSignList(Utils.getUToken(this), pageIndex + "", 9999 + "",  time_text.getText().toString(), userId, callback);
                    Log.e("===================","managersign/mysignlist\n"+ Utils.getUToken(this)+"\n"+pageIndex+"\n"+pageSize+"\n"+userId+"\n"+userId );
                    QRequest.getDzManageWqdList(Utils.getUToken(this), time_text.getText().toString(),userId, callback);
                }else {
                    // A result without a member returns to team scope: it restores the label
                    // through userInfo and reloads the team list, counts and team-wide not-signed
                    // list for the current date.
                    userId = "0";
                    QRequest.userInfo(Utils.getUToken(mContext), callback);
                    pageIndex = 1;
                    QRequest.getTeamCountList(Utils.getUToken(this), "1", pageSize + "", time_text.getText().toString(), callback);
                    QRequest.getTeamCountSignNum(Utils.getUToken(this), time_text.getText().toString(), callback);
                    QRequest.getDzManageWqdList(Utils.getUToken(this), time_text.getText().toString(),"", callback);
                }

            }
        }

    }


    /**
     * 移动到视角中心并冒泡
     *
     * @param lat
     * @param lon
     */
    private void toMove(double lat, double lon) {
        LatLng latLng = new LatLng(lat, lon);
        addMarker(latLng);
        //移动地图 设置16级别
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }


}
