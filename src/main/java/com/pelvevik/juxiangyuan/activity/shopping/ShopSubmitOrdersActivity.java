/*
 * Shows the order form for cart checkout or a direct purchase. The starter packs the chosen items,
 * the total and two comma-separated goods strings into the intent, and initData reads them back,
 * shows the rows and total, and selects Alipay. On every resume the saved address is fetched, and
 * the reply sets or clears mAddress. Submitting needs an address and a non-empty goodsNums string.
 * It sends the order with the chosen pay code, and the success reply opens the order detail page
 * and closes this form.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.integral.AddAddressActivity;
import com.pelvevik.juxiangyuan.activity.integral.ManagerAddressActivity;
import com.pelvevik.juxiangyuan.adapter.SubmitOrderAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CartListBean;
import com.pelvevik.juxiangyuan.bean.UserAddressBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交订单（购物车结算、商品详情立即购买）：收货地址（getAddress 1143）、商品行、合计金额和支付方式
 * （支付宝 / 微信，与订单详情相同的编码 1 / 0）。
 */
public class ShopSubmitOrdersActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    TextView tv_address_name;
    TextView tv_address_des;
    RecyclerView mRecycle;
    TextView tv_total_price;
    CheckBox cb_alipay;
    CheckBox cb_wechat;
    TextView tv_submit;

    /**
     * Holds the intent data, set once in initData; mAddress is null whenever no usable address has
     * been loaded.
     */
    private List<CartListBean> mBuyList;
    private String mTotalPrice;
    private String mGoodsIds;
    private String mGoodsNums;
    private UserAddressBean mAddress;

    /**
     * @param list       要买的商品
     * @param totalPrice 合计金额
     * @param goodsIds   商品 id，逗号分隔
     * @param goodsNums  "商品id+数量"，逗号分隔
     */
    @SuppressWarnings("unchecked")
    public static void starShopSubmitOrdersActivity(Activity activity, List<CartListBean> list, String totalPrice, String goodsIds, String goodsNums) {
        Intent intent = new Intent(activity, ShopSubmitOrdersActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("goodsIds", goodsIds);
        intent.putExtra("goodsNums", goodsNums);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_submit_orders);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        tv_address_name = findViewById(R.id.tv_address_name);
        tv_address_des = findViewById(R.id.tv_address_des);
        mRecycle = findViewById(R.id.recycle);
        tv_total_price = findViewById(R.id.tv_total_price);
        cb_alipay = findViewById(R.id.cb_card_1);
        cb_wechat = findViewById(R.id.cb_card_2);
        tv_submit = findViewById(R.id.tv_submit);
        topTitleView.setTitle("提交订单");
        topTitleView.setWhiteBackgroundCoolor();
        findViewById(R.id.ll_address).setOnClickListener(this);
        findViewById(R.id.rl_cb_1).setOnClickListener(this);
        findViewById(R.id.rl_cb_2).setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        // Unchecked cast back from the extra; if the extra is missing, the adapter receives null.
        mBuyList = (List<CartListBean>) getIntent().getSerializableExtra("list");
        mTotalPrice = getIntent().getStringExtra("totalPrice");
        mGoodsIds = getIntent().getStringExtra("goodsIds");
        mGoodsNums = getIntent().getStringExtra("goodsNums");
        mRecycle.setAdapter(new SubmitOrderAdapter(R.layout.item_submit_order, mBuyList));
        // A missing total is shown as 0.
        tv_total_price.setText("合计：￥" + (mTotalPrice == null ? "0" : mTotalPrice));
        // The pay choice always starts on Alipay.
        selectPay(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetching on each resume picks up an address just added or changed in the screens
        // opened from ll_address.
        QRequest.getAddress(Utils.getUToken(mContext), callback);
    }

    /**
     * 1 = 支付宝，0 = 微信
     */
    private void selectPay(int payType) {
        // Both boxes are set on every call, so after selectPay(1) or selectPay(0) exactly one of
        // them is checked.
        cb_alipay.setChecked(payType == 1);
        cb_wechat.setChecked(payType == 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_address:
                // With no address the row opens the add screen, otherwise the manage screen.
                if (mAddress == null) {
                    startActivity(AddAddressActivity.class);
                } else {
                    startActivity(ManagerAddressActivity.class);
                }
                break;
            case R.id.rl_cb_1:
                selectPay(1);
                break;
            case R.id.rl_cb_2:
                selectPay(0);
                break;
            case R.id.tv_submit:
                // Checks run in order: address first, then the goods list and the goodsNums
                // string.
                if (mAddress == null) {
                    T.showShort(this, "请添加收货地址");
                } else if (mBuyList == null || mBuyList.isEmpty() || TextUtils.isEmpty(mGoodsNums)) {
                    T.showShort(this, "您还没选择任何商品哦！");
                } else {
                    // 下单后在订单详情页按所选方式支付（goOnPayOrder 1660）
                    QRequest.goodsCardOrder(Utils.getUToken(mContext), mGoodsNums, mAddress.getId(), cb_alipay.isChecked() ? "1" : "0", callback);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        // A 1655 reply supplies "orderId" for the detail page; finishing here keeps Back from
        // returning to a form that has already been submitted.
        if (requestCode == 1655) {
            ShopOrderDetailActivity.starShopOrderDetailActivity(this, new JSONObject(response).optString("orderId"));
            finish();
        }
        if (requestCode == 1143) {
            UserAddressBean bean = getGson().fromJson(response, UserAddressBean.class);
            // isExist "1" 表示暂无地址
            if (bean == null || "1".equals(bean.getIsExist())) {
                mAddress = null;
                tv_address_name.setText("请添加收货地址");
                tv_address_des.setText("");
            } else {
                mAddress = bean;
                tv_address_name.setText(bean.getName() + "  " + bean.getPhone());
                // The full address and the detail address are joined with no separator.
                tv_address_des.setText(bean.getFullAddress() + bean.getAddress());
            }
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        showError(msg);
        // This check applies to failures from both the address and the order requests, since
        // requestCode is not tested.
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
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }
}
