/*
 * Lets the user drill down through a region list and hand the chosen province, city and county
 * names back to the caller. initData fetches the top-level list, and tapping an entry requests
 * that entry's children through areaCity. Each reply rebuilds the adapter on the same
 * RecyclerView. Entries whose regionType is "4" are selected in place instead of being expanded.
 * Tapping the subtitle returns result code 888 with the names, and any level never chosen stays an
 * empty string.
 */
package com.pelvevik.juxiangyuan.activity.offline;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.AddressAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.AddressBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;

/**
 * 选择地址
 */

public class OffSelectAddressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.recycler_view)
    MyRecyclerView recyclerView;

    /**
     * The names and ids fill in as the user drills down, but only the names leave through the
     * result Intent.
     */
    private String province = "", city = "", county = "", provinceId = "", cityId = "", countyId = "";
    private AddressAdapter addressAdapter;
    /**
     * addressBeans holds the top-level list and beans holds the latest lower-level list, which
     * each reply replaces. Click positions therefore index whichever list the adapter is showing
     * at that moment.
     */
    private List<AddressBean> addressBeans, beans;
    private String address = "", addressId = "";
    private String typeName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
    }

    @Override
    protected void initView() {
        // setStatusBarColor exists from API 21, hence the guard. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        // must be set for that colour to be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initListener();
    }

    private void initListener() {
        tv_back.setOnClickListener(this);
        tv_sub_title.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The shared callback delivers the reply to onSuccess, which expects the top-level list
        // under case 1102.
        QRequest.area(Utils.getUToken(mContext), callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sub_title:
                // Sends whatever names are set at this moment. Confirming before any tap returns
                // three empty strings, and picking only a province leaves city and area empty. The
                // caller accepts the result only with code 888.
                Intent intent = new Intent();
                intent.putExtra("province", province);
                intent.putExtra("city", city);
                intent.putExtra("area", county);
                setResult(888, intent);
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1102://一级
                // Gson parses the JSON array into a list. A new adapter is built on every reply
                // instead of refreshing the old one.
                addressBeans = getGson().fromJson(data, new TypeToken<List<AddressBean>>() {
                }.getType());
                addressAdapter = new AddressAdapter(R.layout.item_address, addressBeans);
                addressAdapter.openLoadAnimation();
                addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The province is recorded as soon as it is tapped. Its city list comes
                        // back later through the lower-level case.
                        QRequest.areaCity(Utils.getUToken(mContext), addressBeans.get(position).getRegionId(), callback);
                        provinceId = addressBeans.get(position).getRegionId();
                        province = addressBeans.get(position).getRegionName();
                    }
                });
                WrapContentLinearLayoutManager wm = new WrapContentLinearLayoutManager(mContext);
                wm.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(wm);
                recyclerView.setAdapter(addressAdapter);
                break;
            case 1165://2,3级
                beans = getGson().fromJson(data, new TypeToken<List<AddressBean>>() {
                }.getType());
                addressAdapter = new AddressAdapter(R.layout.item_address, beans);
                addressAdapter.openLoadAnimation();
                // When a county list loads, its first entry is preselected, so confirming without
                // a tap still returns a county. An empty list preselects nothing.
                if (!beans.isEmpty() && "4".equals(beans.get(0).regionType)) {
                    countyId = beans.get(0).getRegionId();
                    county = beans.get(0).getRegionName();
                }
                addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // A type "4" entry is a leaf: tapping it marks the row and records the
                        // county without a request. Any other entry is a city whose child list is
                        // requested, and that reply replaces beans. For example, tapping a
                        // province and then a city shows the county list with its first county
                        // preselected; tapping another county overwrites that county.
                        if ("4".equals(beans.get(position).regionType)) {
                            addressAdapter.changeSelected(position);
                            countyId = beans.get(position).getRegionId();
                            county = beans.get(position).getRegionName();
                        } else {
                            QRequest.areaCity(Utils.getUToken(mContext), beans.get(position).getRegionId(), callback);
                            cityId = beans.get(position).getRegionId();
                            city = beans.get(position).getRegionName();
                        }

                    }
                });
                // Each reply gets a fresh vertical layout manager together with its new adapter.
                WrapContentLinearLayoutManager wm0 = new WrapContentLinearLayoutManager(mContext);
                wm0.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(wm0);
                recyclerView.setAdapter(addressAdapter);
                break;
        }
    }

    @Override
    public void onFailure(String data, String code, int id) throws JSONException {
        showError(data);
        // Besides showing the error, code "1" also hands off to StartActivityUtils.startA.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }

    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a black navigation bar on top of the base class's immersion setup.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
