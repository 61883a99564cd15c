/*
 * Lists the user's delivery addresses and lets each row be edited, deleted or made the default.
 * The list loads in onResume, so it refreshes on first display and every time the user comes back
 * from the add or edit screen. Delete and set-default responses trigger a fresh load rather than
 * changing the list locally. All three requests share one callback and are told apart in onSuccess
 * by request code.
 */
package com.pelvevik.juxiangyuan.activity.integral;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.ManagerAddressAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.UserAddressBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.EmptyView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 收货地址管理（我的页、积分商品页）：列出收货地址（getAddressList 1144），删除（1145）、设为默认（1142），
 * 新增或编辑进入 AddAddressActivity；回到本页时重新加载。
 */
public class ManagerAddressActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    RecyclerView mRecycle;
    EmptyView mEmptyView;

    /**
     * Each successful load replaces this list entirely. The row click listener reads the field at
     * click time, so a position always indexes the list most recently handed to the adapter.
     */
    private List<UserAddressBean> mAddressList = new ArrayList<>();
    private ManagerAddressAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_address);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        mRecycle = findViewById(R.id.recycle);
        mEmptyView = findViewById(R.id.empty);
        topTitleView.setTitle("收货地址");
        topTitleView.setWhiteBackgroundCoolor();
        findViewById(R.id.tv_add).setOnClickListener(this);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the empty list and is refilled through setNewData.
        mAdapter = new ManagerAddressAdapter(R.layout.item_manager_address, mAddressList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looked up from the field's current value, which matches the adapter's data after
                // setNewData.
                UserAddressBean bean = mAddressList.get(position);
                switch (view.getId()) {
                    case R.id.tv_edit:
                        Bundle bundle = new Bundle();
                        bundle.putString("addressId", bean.getId());
                        // The "100" value is passed to AddAddressActivity exactly as given.
                        bundle.putString("typeName", "100");
                        bundle.putString("name", bean.getName());
                        bundle.putString("phone", bean.getPhone());
                        // The full address and the street detail are sent separately, and the
                        // county id is sent under the key "areaId".
                        bundle.putString("address", bean.getFullAddress());
                        bundle.putString("address_info", bean.getAddress());
                        bundle.putString("provinceId", bean.getProvinceId());
                        bundle.putString("cityId", bean.getCityId());
                        bundle.putString("areaId", bean.getCountyId());
                        startActivity(AddAddressActivity.class, bundle);
                        break;
                    case R.id.tv_delete:
                        // No confirmation is asked. The row disappears only after the reload that
                        // request code 1145 triggers in onSuccess.
                        QRequest.deleteAddress(Utils.getUToken(mContext), bean.getId(), callback);
                        break;
                    case R.id.tv_default:
                        QRequest.setDefaultAddress(Utils.getUToken(mContext), bean.getId(), callback);
                        break;
                }
            }
        });
        mRecycle.setAdapter(mAdapter);
    }

    /**
     * Left empty because loading happens in onResume, which also covers the first display.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        QRequest.getAddressList(Utils.getUToken(mContext), callback);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            // Starts the add screen with no extras, unlike the edit path.
            startActivity(AddAddressActivity.class);
        }
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        if (requestCode == 1144) {
            // Parses the response as a JSON array of addresses.
            mAddressList = getGson().fromJson(response, new TypeToken<List<UserAddressBean>>() {
            }.getType());
            mAdapter.setNewData(mAddressList);
            // The empty view shows when the server returns an empty array.
            mEmptyView.setVisibility(mAddressList.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (requestCode == 1145 || requestCode == 1142) {
            // Reloads from the server instead of editing mAddressList, so the default flag and the
            // ordering always come from the server.
            QRequest.getAddressList(Utils.getUToken(mContext), callback);
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // When the failure code is "1", StartActivityUtils.startA is also called after the message
        // is shown.
        showError(msg);
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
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
