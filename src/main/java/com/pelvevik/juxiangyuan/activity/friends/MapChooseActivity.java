/*
 * Lets the user pick a place for a post. Once the fine-location permission is granted, it takes a
 * single location fix from the Tencent location SDK, runs a nearby POI search around that fix and
 * lists the results. Typing in the search box replaces that list with keyword suggestions. Both
 * search callbacks clear and refill the shared listAddress and hand it to mAdapter. Tapping a row
 * writes its text into address, hides every check mark gathered in imgViewList and then shows only
 * its own. Publishing returns address as the "area" extra with result code 201, while cancel just
 * finishes.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.FriendsAddressBean;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.T;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MapChooseActivity extends BaseActivity implements View.OnClickListener, TencentLocationListener {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.stv_publish)
    SuperTextView stvPublish;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.rcy_address)
    RecyclerView rcyAddress;
    private RxPermissions rxPermissions;
    private MyLocationStyle locationStyle;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private List<ImageView> imgViewList;

    /**
     * Backing list that both search callbacks clear and refill. Index 0 is always the fixed
     * placeholder row, and the adapter draws positions 0 and 1 as headers.
     */
    private List<FriendsAddressBean> listAddress;
    LinearLayoutManager myllManager;
    private BaseAdapter<FriendsAddressBean> mAdapter;
    /**
     * Text handed back on publish. It stays null until a row is tapped, and while it is empty
     * publishing is blocked.
     */
    private String address;
    /**
     * Last known city. The location fix sets it, and a keyword search overwrites it with the first
     * suggestion's city. Item rows prefix it to their title.
     */
    private String city;
    private final int MSG_SUGGESTION = 10000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_choose);

    }

    @Override
    protected void initData() {

    }
    @Override
    public void onNetError(int rqCode) {
    }

    @Override
    public void onSuccess(String result, int rqCode) throws JSONException {
    }

    @Override
    public void onFailure(String msg, String errorCode, int rqCode) throws JSONException {
    }
    @Override
    protected void initView() {
        stvPublish.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        // Collects the check-mark view of each row as it is bound, so that hideImgShow can hide
        // them all before one is shown.
        imgViewList = new ArrayList<>();
        listAddress = new ArrayList<>();
        //权限
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }

        myllManager = new LinearLayoutManager(this);
        myllManager.setOrientation(RecyclerView.VERTICAL);
        rcyAddress.setLayoutManager(myllManager);
        mAdapter = new BaseAdapter<FriendsAddressBean>(R.layout.map_choose_item, null, rcyAddress, true) {
            @Override
            public void bind(ViewHolder holder, FriendsAddressBean bean) {
                RelativeLayout rlHeader = (RelativeLayout) holder.getView(R.id.rl_header);
                RelativeLayout itemRl = (RelativeLayout) holder.getView(R.id.rl_item);
                // Looks the row's position up from the bean in the adapter data rather than taking
                // it from the holder.
                int positon = mAdapter.getData().indexOf(bean);
                //前两项显示为头部样式
                if (positon<2){
                    imgViewList.add((ImageView) holder.getView(R.id.img_choose_header));
                    rlHeader.setVisibility(View.VISIBLE);
                    itemRl.setVisibility(View.GONE);
                    // The first header row gets one colour and the second another, picked by
                    // whether the position is 0.
                    holder.setTextColor(R.id.tv_header,getResources().getColor(positon==0?R.color.color_1880de:R.color.color_29)).setText(R.id.tv_header,bean.title)
                        .setOnClickListener(R.id.rl_header, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Header rows return bean.address as it is, so choosing the city
                                // row returns the city name and choosing the placeholder returns
                                // its fixed text.
                                address = bean.address;
                                hideImgShow();
                                holder.setVisible(R.id.img_choose_header, true);
                            }
                        });
                }else {
                    imgViewList.add((ImageView) holder.getView(R.id.img_choose));
                    rlHeader.setVisibility(View.GONE);
                    itemRl.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_top,bean.title).setText(R.id.tv_bottom,bean.address)
                            .setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Builds the value from the current city field and the row
                                    // title. For example, city "C" and title "T" give "C · T".
                                    address = city+" · "+bean.title;
                                    hideImgShow();
                                    holder.setVisible(R.id.img_choose, true);
                                }
                            });
                }

            }
        };
        mAdapter.setHeaderAndEmpty(true);
        initLocation();


        //监听edittext的输入
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke sends a new suggestion request. Blank
                // text is filtered out inside suggestion.
                suggestion(s.toString());
            }
        });

    }
    /**
     * Hides every collected check mark. Each click handler calls this first and then shows its own
     * mark, so only one row appears selected.
     */
    public void hideImgShow(){
        for (int i = 0;i<imgViewList.size();i++){
            imgViewList.get(i).setVisibility(View.GONE);
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.stv_publish:
                //未选择地址时提示，否则返回所选地址
                if (TextUtils.isEmpty(address)){
                    T.showShort(this,"请选择您的地址");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("area",address);
                // The caller reads the chosen text from the "area" extra under result code 201.
                setResult(201,intent);
                finish();
                break;
        }
    }
    /**
     * 发起定位
     */
    private void initLocation() {
        // requestEachCombined emits one combined Permission for the requested permission, and
        // locating starts only if it was granted.
        rxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) { // 用户已经同意该权限
                            drawLocation();
                        } else {
                            // On denial, shows a dialog whose button opens this app's system
                            // settings page so the user can grant the permission there.
                            Dialog dialog = DialogUtils.showPermissions(mContext, "权限提醒",
                                    mContext.getResources().getString(R.string.location_permission_context), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            DialogUtils.launchAppDetailsSettings(mContext);
                                        }
                                    });
                            DialogUtils.show(mContext, dialog);
                            return;
                        }
                    }
                });
    }
    @SuppressLint("MissingPermission")
    private void drawLocation() {
        locationManager = TencentLocationManager.getInstance(MapChooseActivity.this);
        locationRequest = TencentLocationRequest.create();
        // Asks for updates every 3000 ms, but onLocationChanged stops them after the first
        // successful fix.
        locationRequest.setInterval(3000);
        locationRequest.setRequestLevel(3);
        locationRequest.setAllowGPS(true);
        // Fixes are delivered to onLocationChanged on this activity. Permission has already been
        // checked in initLocation before this runs.
        locationManager.requestLocationUpdates(locationRequest, this);
    }
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Ignores fixes whose error code is not ERROR_OK, so a failed fix leaves updates running
        // until a good one arrives.
        if (TencentLocation.ERROR_OK == i){
            Location location = new Location(tencentLocation.getProvider());
            city = tencentLocation.getCity();
            Log.e("info",tencentLocation.getCity()+"&&"+tencentLocation.getLatitude()+"&&&&"+tencentLocation.getLongitude());
            searchPoi(tencentLocation.getCity(),tencentLocation.getAddress(),tencentLocation.getLatitude(),tencentLocation.getLongitude());
            // Stops further updates, so the nearby search runs once per screen.
            locationManager.removeUpdates(this);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 停止定位
        if (locationManager!=null){
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        Log.e("info","onStatusUpdate"+i+"&&"+s1+"&&&"+s);
    }
    /**
     * 关键字搜索
     */
    protected void suggestion(String suggestion) {
        // Whitespace-only text returns early, leaving the current list in place.
        if (suggestion.trim().length() == 0) {
            return;
        }
        TencentSearch tencentSearch = new TencentSearch(MapChooseActivity.this);

        // The suggestion request is made with a fixed region string rather than the located city.
        tencentSearch.suggestion(new SuggestionParam(suggestion,"北京"), new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject obj) {
                // Checks the box again because the response is asynchronous. If the user cleared
                // the text in the meantime, the stale result is dropped.
                if (null != obj && editSearch.getText().toString().trim().length()!=0) {
                    SuggestionResultObject result = (SuggestionResultObject) obj;
                    listAddress.clear();
                    // Takes the city from the first suggestion when there is one.
                    if (!result.data.isEmpty()) {
                        city = result.data.get(0).city;
                    }
                    // The fixed placeholder row goes first, then one row per suggestion with its
                    // type stored as a string.
                    listAddress.add(new FriendsAddressBean("不显示位置","不显示位置","不显示位置","不显示位置"));
                    for (int i = 0;i<result.data.size();i++){
                        listAddress.add(new FriendsAddressBean(result.data.get(i).id,result.data.get(i).title,result.data.get(i).address,result.data.get(i).type+""));
                    }
                    if (null != mAdapter){
                        mAdapter.setNewData(listAddress);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                Log.e("test", "error code:" + statusCode + ", msg:" + responseString);
            }
        });
    }
    protected void searchPoi(String city,String addressKey,double lat,double lng) {

        TencentSearch tencentSearch = new TencentSearch(this);
        LatLng latLng = new LatLng(lat,lng);
        // Searches within a radius of 1000 around the fix.
        SearchParam.Nearby nearby = new SearchParam.Nearby(latLng, 1000);
        // The city parameter shadows the field. The search and the city header row use the located
        // city passed in.
        SearchParam searchParam = new SearchParam(city,nearby);
        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onFailure(int statusCode, String arg1, Throwable throwable) {
                // Shows the SDK's failure message as a long toast.
                Toast.makeText(MapChooseActivity.this.getApplicationContext(),arg1,Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(int arg0, BaseObject arg1) {
                // A null response or null data returns early, so the previous list stays on
                // screen.
                if (arg1 == null) {
                    return;
                }
                SearchResultObject result = (SearchResultObject) arg1;
                if (result.data == null) {
                    return;
                }
                listAddress.clear();
                listAddress.add(new FriendsAddressBean("不显示位置","不显示位置","不显示位置","不显示位置"));
                // The second row carries the city in all four fields, so choosing it returns just
                // the city name.
                listAddress.add(new FriendsAddressBean(city,city,city,city));
                for (int i = 0;i<result.data.size();i++){
                    listAddress.add(new FriendsAddressBean(result.data.get(i).id,result.data.get(i).title,result.data.get(i).address,result.data.get(i).type+""));
                }
                if (null != mAdapter){
                    mAdapter.setNewData(listAddress);
                }
            }
        });
    }
}
