/*
 * Shows the detail of one earnings entry. The order id, earning amount, customer nickname and
 * phone, index and type come from the launching Intent. An order-info request is sent and its JSON
 * result is reshaped into one ShopOrderListBean kept in mDetailBean. setData then copies that bean
 * into the labels and into a goods list adapter. The type value chooses both the request sent and,
 * in setData, whether a freight breakdown is shown or the freight rows are hidden.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.ShopOrderListItemAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.base.ShopOrderListBean;
import com.pelvevik.juxiangyuan.bean.OrderBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ShopEarningsDetailActivity extends BaseActivity {
    @BindView(R.id.toplayout)
    TopTitleView topTitleView;
    @BindView(R.id.recycle)
    AutoLoadRecyclerView mRecycle;
    @BindView(R.id.tv_goodsPrice)
    TextView tv_goodsPrice;
    @BindView(R.id.ll_YunFei)
    LinearLayout ll_YunFei;
    @BindView(R.id.tv_yunFeiPrice)
    TextView tv_yunFeiPrice;
    @BindView(R.id.tv_payPrice)
    TextView tv_payPrice;
    @BindView(R.id.tv_fenYong)
    TextView tv_fenYong;
    @BindView(R.id.tv_fenYongPrice)
    TextView tv_fenYongPrice;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_havePrice)
    TextView tv_havePrice;
    @BindView(R.id.tv_orderNum)
    TextView tv_orderNum;
    @BindView(R.id.tv_orderTime)
    TextView tv_orderTime;
    @BindView(R.id.tv_orderPay)
    TextView tv_orderPay;
    @BindView(R.id.tv_orderPeiSong)
    TextView tv_orderPeiSong;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_orderStatus)
    TextView tv_orderStatus;
    /**
     * Built in onSuccess before setData runs; setData dereferences it throughout, so it must never
     * be called while this is still null.
     */
    private ShopOrderListBean mDetailBean;
    /**
     * From the "index" extra, default 1: 1 shows the "即将到账" label, any other value shows "已到账".
     */
    private int mImdex;
    /**
     * From the "type" extra, default 0: 1 sends getShopOrderInfo and shows freight, any other
     * value sends getOrderInfo and hides the freight rows.
     */
    private int mType;
    /**
     * mDes and mImgUrl are read from the Intent only when mType is not 1 and stay null otherwise;
     * nickName and phone are what setData displays.
     */
    private String mEarningMoney, mImgUrl, mDes, nickName, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_earningsdetail);
    }

    @Override
    protected void initView() {
        topTitleView.setTitle("收益详情");
        // Only the layout manager is set here; the adapter is attached later in setData once data
        // has arrived.
        mRecycle.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        mEarningMoney = intent.getStringExtra("earning");
        nickName = intent.getStringExtra("nickName");
        phone = intent.getStringExtra("phone");
        mImdex = intent.getIntExtra("index", 1);
        mType = intent.getIntExtra("type", 0);
        if (mType == 1) {
            // The reply reaches onSuccess, onFailure or onNetError through the shared callback.
            QRequest.getShopOrderInfo(Utils.getUToken(this), id, callback);
        } else {
            mDes = intent.getStringExtra("DES");
            mImgUrl = intent.getStringExtra("imgUrl");
            QRequest.getOrderInfo(Utils.getUToken(mContext), id, callback);
        }
    }

    /**
     * Both branches call setData inside their try block, so any parse error or exception inside
     * setData is printed and the screen stays unfilled.
     */
    @Override
    public void onSuccess(String result, int responseCode) {
        switch (responseCode) {
            case 1146:
                try {
                    OrderBean orderBean = getGson().fromJson(result, OrderBean.class);
                    // A 1146 reply is reshaped into the same bean as the shop reply so setData can
                    // handle either; its status is fixed to "已完成".
                    mDetailBean = new ShopOrderListBean();
                    mDetailBean.orderConfirm = "已完成";//状态
                    mDetailBean.orderPrice = orderBean.getOrderPrice();
                    mDetailBean.id = orderBean.getOrderNo();//订单号
                    mDetailBean.createTime = orderBean.getPayTime();//支付时间
                    // A non-numeric pay type throws NumberFormatException here, which is caught
                    // below and skips setData.
                    mDetailBean.payType = Integer.parseInt(orderBean.getPayType()); //支付方式	0-微信  1-支付宝
                    mDetailBean.nickName = getIntent().getStringExtra("nickName");
                    mDetailBean.phone = getIntent().getStringExtra("phone");

                    List<ShopOrderListBean.OrderShopGoodsListBean> orderShopGoodsList = new ArrayList<>();
                    ShopOrderListBean.OrderShopGoodsListBean order = new ShopOrderListBean.OrderShopGoodsListBean();
                    String orderImg = orderBean.getOrderImg();
                    // A non-empty image URL passed in the Intent wins over the order's own image.
                    order.square = !TextUtils.isEmpty(mImgUrl) ? mImgUrl : orderImg;//图片
                    order.isDiscount = 1;//是否有优惠	0-否  1-是
                    order.goodsNum = 1;//购买数量
                    order.goodsSpecs = mDes;
                    order.goodsName = orderBean.getOrderName();
                    // There is a single goods row with quantity 1, so both prices are the order
                    // total.
                    order.goodsSpecialPrice = orderBean.getOrderPrice();
                    order.goodsPrice = orderBean.getOrderPrice();
                    orderShopGoodsList.add(order);
                    mDetailBean.orderShopGoodsList = orderShopGoodsList;

                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1659:
                try {
                    mDetailBean = getGson().fromJson(result, ShopOrderListBean.class);
                    /**	订单状态	1-待发货  2-已发货  3-已签收  4-已完成*/
                    String stateConfirm = "";
                    // A switch on a String throws NullPointerException if orderConfirm is null;
                    // codes other than 1 to 4 leave the status empty.
                    switch (mDetailBean.orderConfirm) {
                        case "1":
                            stateConfirm = "待发货";
                            break;
                        case "2":
                            stateConfirm = "已发货";
                            break;
                        case "3":
                            stateConfirm = "已签收";
                            break;
                        case "4":
                            stateConfirm = "已完成";
                            break;
                    }
                    mDetailBean.orderConfirm = stateConfirm;
                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Fills every label from mDetailBean and the Intent fields, then attaches a fresh adapter over
     * the bean's goods list.
     */
    private void setData() {
        tv_payPrice.setText("￥" + mDetailBean.orderPrice);
        if (mType == 1) {
            String isFreefast = mDetailBean.isFreefast;//0-不免邮
            // Freight comes from the app-wide user info, not from the order, and an empty value
            // counts as "0.00".
            String yunfeiPeice = YiApplication.app.getUserInfo().getYunfeiPeice();//运费
            if (TextUtils.isEmpty(yunfeiPeice)) {
                yunfeiPeice = "0.00";
            }
            // Throws NullPointerException if isFreefast is missing, and the caller's catch
            // swallows it.
            if (isFreefast.equals("0")) {
                tv_yunFeiPrice.setText("￥" + yunfeiPeice);
                //商品金额，实际支付-运费
                Double aDouble = Double.parseDouble(mDetailBean.orderPrice);
                Double yunfeiPeicef = Double.parseDouble(yunfeiPeice);
                // Goods price is the paid total minus freight, e.g. "25.50" - "5.00" = 20.5,
                // formatted as "20.50".
                Double goods = aDouble - yunfeiPeicef;
                // "#.00" always gives two decimals but no leading zero below 1, so 0.5 prints as
                // ".50".
                DecimalFormat decimalFormat = new DecimalFormat("#.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
                String goodsPrice = decimalFormat.format(goods);//format 返回的是字符串
                tv_goodsPrice.setText("￥" + goodsPrice);
            } else {
                tv_goodsPrice.setText("￥" + mDetailBean.orderPrice);
                tv_yunFeiPrice.setText("免运费");
            }
        } else {
            ll_YunFei.setVisibility(View.GONE);
            tv_orderPeiSong.setVisibility(View.GONE);
            tv_goodsPrice.setText("￥" + mDetailBean.orderPrice);
        }
        /// 1：即将到账   2：已到账
        if (mImdex == 1) {
            tv_status.setText("即将到账：");
        } else {
            tv_status.setText("已到账：");
        }
        tv_havePrice.setText("￥" + mEarningMoney);
        tv_orderNum.setText("订单编号：" + mDetailBean.id);
        tv_orderTime.setText("下单时间：" + mDetailBean.createTime);
        String payType = "";//支付方式	0-微信  1-支付宝
        // 0 becomes 微信 and 1 becomes 支付宝; any other code leaves the label after the colon empty.
        int payType1 = mDetailBean.payType;
        if (payType1 == 0) {
            payType = "微信";
        } else if (payType1 == 1) {
            payType = "支付宝";
        }
        tv_orderPay.setText("支付方式：" + payType);
        // The customer fields come from the Intent values kept in onCreate's initData, not from
        // mDetailBean.
        tv_nickname.setText("客户昵称：" + nickName);
        tv_phone.setText("客户手机号：" + phone);
        tv_orderStatus.setText("订单状态：" + mDetailBean.orderConfirm);
        // A new adapter is built on every call, replacing any earlier one.
        ShopOrderListItemAdapter mAdapter = new ShopOrderListItemAdapter(R.layout.item_shop_orderlist_item, mDetailBean.orderShopGoodsList);
        mRecycle.setAdapter(mAdapter);
    }

    /**
     * Failures and network errors are ignored, leaving the labels as laid out.
     */
    @Override
    public void onFailure(String result, String info, int responseCode) throws JSONException {

    }

    @Override
    public void onNetError(int responseCode) {

    }
}
