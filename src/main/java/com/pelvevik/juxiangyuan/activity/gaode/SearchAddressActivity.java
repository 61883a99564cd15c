/*
 * Picks a clinic location for a customer, either from keyword suggestions or from places near a
 * point. initData starts a nearby search from the "lat"/"lon" extras when both parse as numbers;
 * otherwise it starts a one-shot location fix whose callback records the city code and runs the
 * same nearby search. Typing sends input-tip requests to onGetInputtips, which shows the tips list
 * and hides the nearby list, and clearing the box reverses that. A tap in either list goes through
 * backWith, which returns the chosen NearAddressInfo and finishes.
 */
package com.pelvevik.juxiangyuan.activity.gaode;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.NearAddressAdapter;
import com.pelvevik.juxiangyuan.adapter.SearchAddressAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.NearAddressInfo;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 诊所位置（添加 / 修改客户）：输入关键字出高德输入提示，空白时列出 "lat"/"lon"（没有则当前定位）附近的地点；
 * 选中后带回 "NearAddressInfo"。"type" 0 = 添加客户，1 = 修改客户。
 */
public class SearchAddressActivity extends BaseActivity implements Inputtips.InputtipsListener,
        PoiSearch.OnPoiSearchListener, AMapLocationListener {

    /**
     * Radius in metres around the centre point for the nearby search.
     */
    private static final int SEARCH_RADIUS = 1000;

    TopTitleView topTitleView;
    EditText etSearch;
    ListView lvTips;
    ListView lvNear;

    private SearchAddressAdapter mTipAdapter;
    private NearAddressAdapter mNearAdapter;
    /**
     * Replaced by a new list on every tips answer. The click handler reads this field, so it
     * indexes the same list last given to mTipAdapter.
     */
    private List<Tip> mTipList = new ArrayList<>();
    /**
     * Follows the same replace-on-answer rule for nearby results and lvNear.
     */
    private List<NearAddressInfo> mNearList = new ArrayList<>();
    private AMapLocationClient mLocationClient;
    /**
     * Empty until a location fix supplies a city code, so tips and nearby searches made before
     * that are not tied to a city.
     */
    private String mCity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_address);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        etSearch = findViewById(R.id.et_search);
        lvTips = findViewById(R.id.lv_tips);
        lvNear = findViewById(R.id.lv_near);
        topTitleView.setTitle("诊所位置");
        topTitleView.setWhiteBackgroundCoolor();

        mTipAdapter = new SearchAddressAdapter(this);
        lvTips.setAdapter(mTipAdapter);
        lvTips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Tip tip = mTipList.get(position);
                // Some tips carry no point and cannot become a NearAddressInfo with coordinates,
                // so the user is asked to pick another.
                if (tip.getPoint() == null) {
                    T.showShort(mContext, "该地点没有位置信息，请换一个");
                    return;
                }
                // A null district or address becomes empty text; for example, district "X" with no
                // address gives "X".
                String detail = (tip.getDistrict() == null ? "" : tip.getDistrict()) + (tip.getAddress() == null ? "" : tip.getAddress());
                backWith(new NearAddressInfo(tip.getName(), detail, tip.getPoint().getLatitude(), tip.getPoint().getLongitude()));
            }
        });

        mNearAdapter = new NearAddressAdapter(this);
        lvNear.setAdapter(mNearAdapter);
        lvNear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                backWith(mNearList.get(position));
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyWord = s.toString().trim();
                // Blank input sends no request: the tips are emptied and hidden, and the nearby
                // list shows again.
                if (TextUtils.isEmpty(keyWord)) {
                    mTipList.clear();
                    mTipAdapter.setInfoList(mTipList);
                    lvTips.setVisibility(View.GONE);
                    lvNear.setVisibility(View.VISIBLE);
                    return;
                }
                // mCity narrows the suggestions to the located city once it is known.
                InputtipsQuery query = new InputtipsQuery(keyWord, mCity);
                Inputtips inputtips = new Inputtips(SearchAddressActivity.this, query);
                inputtips.setInputtipsListener(SearchAddressActivity.this);
                inputtips.requestInputtipsAsyn();
            }
        });
    }

    @Override
    protected void initData() {
        String lat = getIntent().getStringExtra("lat");
        String lon = getIntent().getStringExtra("lon");
        // Both extras must be present. If either is missing or not a number, the screen falls back
        // to the device location.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            try {
                searchNearby(Double.parseDouble(lat), Double.parseDouble(lon));
                // Returning here skips startLocation, so no location client is created when a
                // point was given.
                return;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        startLocation();
    }

    private void startLocation() {
        try {
            mLocationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            // A single fix is enough to centre the search. needAddress makes the fix include the
            // city code that onLocationChanged reads.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();
        } catch (Exception e) {
            // If the location client fails to start, the nearby list stays empty, but keyword
            // search still works.
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 means the fix succeeded.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            mCity = aMapLocation.getCityCode();
            searchNearby(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        } else {
            T.showShort(this, "定位失败，请输入地址搜索");
        }
    }

    private void searchNearby(double lat, double lon) {
        // An empty keyword plus a bound makes this a pure nearby search, limited to the first page
        // of 30.
        PoiSearch.Query query = new PoiSearch.Query("", "", mCity);
        query.setPageSize(30);
        query.setPageNum(0);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lon), SEARCH_RADIUS));
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetInputtips(List<Tip> list, int code) {
        // A fresh list is built each time and handed to the adapter. A failed request shows an
        // empty tips list but still switches the view to it.
        mTipList = new ArrayList<>();
        if (code == AMapException.CODE_AMAP_SUCCESS && list != null) {
            mTipList.addAll(list);
        }
        mTipAdapter.setInfoList(mTipList);
        lvTips.setVisibility(View.VISIBLE);
        lvNear.setVisibility(View.GONE);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // Nearby results follow the same rules: places without coordinates are skipped, and a
        // failure leaves the list empty.
        mNearList = new ArrayList<>();
        if (code == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
            for (PoiItem item : poiResult.getPois()) {
                LatLonPoint point = item.getLatLonPoint();
                if (point == null) {
                    continue;
                }
                String detail = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
                mNearList.add(new NearAddressInfo(item.getTitle(), detail, point.getLatitude(), point.getLongitude()));
            }
        }
        mNearAdapter.setInfoList(mNearList);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {

    }

    private void backWith(NearAddressInfo info) {
        Intent data = new Intent();
        data.putExtra("NearAddressInfo", info);
        // Both lists return through here, so the caller gets the same extra name and RESULT_OK
        // whichever list was tapped.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String result, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only when no point came in the intent, hence the null check.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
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
