/*
 * Lets the user pick a place to sign in from and hands it back to the calling screen. initData
 * reads the start point and city from the intent and runs a nearby search, and every edit of the
 * search box runs searchPoi again. The asynchronous answer lands in onPoiSearched, which rebuilds
 * mAddressList in place, so the adapter built on that same list shows it. Tapping a row marks it
 * checked, returns it as the result and closes the screen.
 */
package com.pelvevik.juxiangyuan.activity.gaode;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.ChangeAddressAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.NearAddressInfo;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 签到时更换地址：列出 "latitude"/"longitude" 附近的地点（高德周边搜索），也可在 "cityCode" 城市内按关键字搜；
 * 选中后以结果码 1000 带回 "NearAddressInfo"（SignRecordActivity 接收）。
 */
public class ChangeAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    /** 周边搜索半径（米） */
    private static final int SEARCH_RADIUS = 1000;

    TopTitleView topTitleView;
    EditText etSearch;
    RecyclerView mRecycle;

    /**
     * Read from the intent with 0 as the default, so a missing extra centres the nearby search on
     * 0,0.
     */
    private double latitude;
    private double longitude;
    private String cityName;
    private String cityCode;
    /**
     * Shared by reference with mAdapter, so it is always cleared and refilled, never replaced.
     */
    private List<NearAddressInfo> mAddressList = new ArrayList<>();
    private ChangeAddressAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        etSearch = findViewById(R.id.et_search);
        mRecycle = findViewById(R.id.recycle);
        topTitleView.setTitle("选择地址");
        topTitleView.setWhiteBackgroundCoolor();
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChangeAddressAdapter(R.layout.item_near_nifo, mAddressList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only one row ends up checked: every row is reset before the tapped one is set.
                for (NearAddressInfo info : mAddressList) {
                    info.setCheck(false);
                }
                NearAddressInfo info = mAddressList.get(position);
                info.setCheck(true);
                mAdapter.notifyDataSetChanged();
                Intent data = new Intent();
                data.putExtra("NearAddressInfo", info);
                setResult(1000, data);
                finish();
            }
        });
        mRecycle.setAdapter(mAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including deletes, so clearing the box to blank goes back
                // to the nearby search.
                searchPoi(s.toString().trim());
            }
        });
    }

    @Override
    protected void initData() {
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        cityName = getIntent().getStringExtra("cityName");
        cityCode = getIntent().getStringExtra("cityCode");
        searchPoi("");
    }

    /**
     * 关键字为空时搜当前位置周边，否则在当前城市内搜关键字
     */
    private void searchPoi(String keyWord) {
        // The city code wins over the name; with neither, the query gets an empty city.
        String city = TextUtils.isEmpty(cityCode) ? cityName : cityCode;
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", city == null ? "" : city);
        // Only the first page of up to 30 results is ever requested.
        query.setPageSize(30);
        query.setPageNum(0);
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            // An empty keyword searches within SEARCH_RADIUS metres of the start point. A keyword
            // instead searches the city, and setCityLimit keeps the results inside it.
            if (TextUtils.isEmpty(keyWord)) {
                poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), SEARCH_RADIUS));
            } else {
                query.setCityLimit(true);
            }
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            // If the search cannot be created, the list keeps its earlier contents and only a
            // message is shown.
            e.printStackTrace();
            T.showShort(this, "地址搜索失败");
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // Cleared before the result code is checked, so a failed or empty search shows an empty
        // list. Each answer replaces the list, so it shows whichever search answered last.
        mAddressList.clear();
        if (code == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
            for (PoiItem item : poiResult.getPois()) {
                LatLonPoint point = item.getLatLonPoint();
                if (point == null) {
                    // Places without coordinates are dropped, because the returned address must
                    // carry a latitude and a longitude.
                    continue;
                }
                // The detail line is province, city, district and snippet joined with no
                // separator.
                String detail = item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
                mAddressList.add(new NearAddressInfo(item.getTitle(), detail, point.getLatitude(), point.getLongitude()));
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int code) {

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
