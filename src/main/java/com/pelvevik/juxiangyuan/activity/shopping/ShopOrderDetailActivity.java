/*
 * Shows one shop order's detail, drives its state-dependent actions, and handles repayment,
 * cancellation and delivery confirmation. initData sends the detail request, and every reply
 * returns through onSuccess keyed by request id. Reply 1659 fills the screen and sets
 * orderConfirm, which the countdown runnable, the stv_goPay handler and the logistics requests all
 * read afterwards. Payment runs from the pay button through the chooser dialog and request 1660 to
 * the WeChat or Alipay SDK, and the Alipay result returns on mHandler. Cancelling and confirming
 * close the screen with result 101.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.ShopOrderListItemAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.base.ShopOrderListBean;
import com.pelvevik.juxiangyuan.bean.PayResult;
import com.pelvevik.juxiangyuan.bean.WuLiuBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CountBackTimer;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class ShopOrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * initView uses topTitleView without looking it up, so these annotated fields must already be
     * bound when initView runs.
     */
    @BindView(R.id.tv_yunfei)
    TextView mTvYunFei;
    @BindView(R.id.tv_kefu)
    TextView mTvKeFu;
    @BindView(R.id.tv_jingli)
    TextView mTvJingLi;
    @BindView(R.id.tv_order_kuaidi)
    TextView mTvOrderKuaiDi;
    @BindView(R.id.tv_order_fapiao)
    TextView mTvOrderFaPiao;
    @BindView(R.id.toplayout)
    TopTitleView topTitleView;
    @BindView(R.id.rv_detail)
    AutoLoadRecyclerView mRvDetail;
    @BindView(R.id.ll_wuliu)
    LinearLayout mLlWuLiu;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_order_pay)
    TextView mTvOrderPay;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.iv_orderStatis)
    ImageView mIvOrderStatis;
    @BindView(R.id.tv_orderStatus)
    TextView mTvOrderStatis;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_address_des)
    TextView mTvAddressDes;

    @BindView(R.id.tv_orderStatus_des)
    TextView mTvOrderStatisDes;

    @BindView(R.id.stv_cancle)
    SuperTextView mStvCancle;
    @BindView(R.id.stv_goPay)
    SuperTextView mStvGoPay;


    @BindView(R.id.tv_wuliu_title)
    TextView mTvWuLiuTitle;
    @BindView(R.id.tv_wuliu_time)
    TextView mTvWuLiuTime;


    private Dialog dialog;
    private RxPermissions rxPermissions;

    /**
     * Starts as the intent's order id. wxPay and startAlipay overwrite it with the orderId field
     * of the payment reply, so later cancel, confirm or success actions use that value.
     */
    private String mOrderId;
    /**
     * Stays null until reply 1659 is handled. The countdown, the ll_wuliu click and the stv_goPay
     * chooser all read it.
     */
    private ShopOrderListBean mDetailBean;
    private String status = "0";


    /**
     * Opened for a result (101 tells the order list to reload) when started from a screen; from the
     * push handler the context is the application, so the screen starts in a new task instead.
     */
    public static void starShopOrderDetailActivity(Context context, String orderId) {
        Intent intent = new Intent(context, ShopOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 101);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_orderdetail);
    }

    @Override
    protected void initView() {
        topTitleView.setTitle("订单详情");
        topTitleView.setWhiteBackgroundCoolor();
    }


    @Override
    protected void initData() {
        initClick();
        // The loading dialog is closed by dismissLoadingDialg at the top of onSuccess, onFailure
        // and onNetError, whichever reply arrives.
        showLoadingDialog("");
        Intent intent = getIntent();

        mOrderId = intent.getStringExtra("orderId");
        // The detail reply comes back through callback as request id 1659.
        QRequest.getShopOrderInfo(Utils.getUToken(this), mOrderId, callback);


    }

    private void initClick() {
        mLlWuLiu.setOnClickListener(this);
        mTvKeFu.setOnClickListener(this);
        mTvJingLi.setOnClickListener(this);
        mStvCancle.setOnClickListener(this);
        mStvGoPay.setOnClickListener(this);

    }

    private void getWuLiNetData() {

        // Reuses the shared callback, so the logistics reply lands in onSuccess as id 1672.
        QRequest.queryList(Utils.getUToken(this), mOrderId, callback);

    }

    /**
     * All requests share one callback, and id picks the branch. An exception in any branch is
     * caught at the end, so a bad reply leaves the screen partly filled instead of ending the
     * activity.
     */
    @Override
    public void onSuccess(String result, int id) {
        try {
            // Runs for every reply, including the later 1672 logistics reply and the 1660 payment
            // reply.
            dismissLoadingDialg();
            String text = "";
            switch (id) {
                case 1659:
                    mDetailBean = getGson().fromJson(result, ShopOrderListBean.class);
                    // order_status1 stays the image for every state except unpaid, which switches
                    // it to order_status0.
                    int imgId = R.mipmap.order_status1;

                    // A detail with orderState 0 is forced to "-1" so it takes the unpaid branch
                    // whatever orderConfirm the server sent; the countdown, the pay button and the
                    // stv_goPay handler all key off this overridden value.
                    int orderState = mDetailBean.orderState;
                    orderConfirm = mDetailBean.orderConfirm;
                    if (orderState == 0)
                        orderConfirm = "-1";
                    // Values other than "-1" to "4" match no case, so the status text stays empty
                    // and the image stays order_status1.
                    switch (orderConfirm) {
                        case "-1":
                            imgId = R.mipmap.order_status0;
                            text = "待付款";

                            // Only the "-1" and "2" branches start the countdown; update_thread
                            // reads orderConfirm each tick to pick between the close and the
                            // auto-confirm wording.
                            showDownTime();
                            // In the unpaid state the button reads 去支付; the same button later
                            // reads 确认收货 in the shipped state. onClick tells the two apart by
                            // orderConfirm, not by the label.
                            mStvGoPay.setText("去支付");
                            mStvCancle.setVisibility(View.VISIBLE);
                            mStvGoPay.setVisibility(View.VISIBLE);
                            break;
                        case "1":
                            text = "待发货";
                            mTvOrderStatisDes.setText("您的订单正在备货、请耐心等待哦");
                            break;
                        case "2":
                            text = "已发货";
                            showDownTime();
                            // The logistics request shares this callback and comes back as id
                            // 1672, which fills the title and time rows of the logistics strip
                            // made visible here.
                            getWuLiNetData();
                            mStvGoPay.setText("确认收货");

                            // The logistics strip is made visible only in states 2, 3 and 4. Those
                            // are the same states that send the logistics request.
                            mLlWuLiu.setVisibility(View.VISIBLE);
                            mStvGoPay.setVisibility(View.VISIBLE);
                            break;
                        case "3":
                            text = "已签收";
                            getWuLiNetData();
                            mLlWuLiu.setVisibility(View.VISIBLE);
                            break;
                        case "4":
                            text = "已完成";
                            getWuLiNetData();
                            mTvOrderStatisDes.setText("您的订单已完成，祝您购物愉快哦");
                            mLlWuLiu.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Image and text are applied after the switch, so an unmatched state still
                    // sets them, to order_status1 and an empty string.
                    mIvOrderStatis.setImageResource(imgId);
                    mTvOrderStatis.setText(text);
                    // A new adapter is built over the detail's goods list each time reply 1659 is
                    // handled.
                    ShopOrderListItemAdapter listItemAdapter = new ShopOrderListItemAdapter(R.layout.item_shop_orderlist_item, mDetailBean.orderShopGoodsList);
                    mRvDetail.setAdapter(listItemAdapter);
                    // The contact line is the name, two spaces, then the phone.
                    mTvAddressName.setText(mDetailBean.orderConcatName + "  " + mDetailBean.orderConcatPhone);
                    mTvAddressDes.setText(mDetailBean.orderAddress);
                    mTvOrderNum.setText(mDetailBean.orderNo);
                    mTvOrderTime.setText(mDetailBean.createTime);
                    // A payType other than 0 or 1 leaves the pay method text as the layout has it.
                    int payType = mDetailBean.payType;
                    //支付方式（0=微信）（1=支付宝）
                    if (payType == 0)
                        mTvOrderPay.setText("微信");
                    else if (payType == 1)
                        mTvOrderPay.setText("支付宝");
                    // Delivery and invoice labels are fixed text and do not depend on the order.
                    mTvOrderKuaiDi.setText("普通快递");
                    mTvOrderFaPiao.setText("索要发票");
                    String isFreefast = mDetailBean.isFreefast;
                    String orderPrice = mDetailBean.orderPrice;
                    // Freight is read from the cached user info, not from the order reply.
                    String yunfeiPeice = YiApplication.app.getUserInfo().getYunfeiPeice();
                    // When shipping is not free, the goods price shown is the order total minus
                    // the freight from the user profile. Example: orderPrice "58.00" and freight
                    // "8.00" show ￥50.00 here, ￥8.00 as freight and ￥58.00 as total. A null
                    // isFreefast throws here and is swallowed by the outer catch, leaving the rest
                    // of the screen unfilled.
                    if (isFreefast.equals("0")) {
                        if (TextUtils.isEmpty(yunfeiPeice))
                            yunfeiPeice = "0.00";
                        mTvYunFei.setText("￥" + yunfeiPeice);

                        double sub = Double.parseDouble(orderPrice) - Double.parseDouble(yunfeiPeice);
                        // The "#.00" pattern prints no leading zero, so a difference of 0.5 shows
                        // as ".50".
                        DecimalFormat df = new DecimalFormat("#.00");
                        String p = df.format(sub);
                        mTvPrice.setText("￥" + p);
                    } else {
                        mTvYunFei.setText("免运费");
                        // With free shipping, the goods price and the total both show orderPrice
                        // as received. For example, "58.00" shows ￥58.00 in both places.
                        mTvPrice.setText("￥" + orderPrice);
                    }

                    mTvTotalPrice.setText("￥" + orderPrice);
                    break;
                case 1660:
                    // mPaySelect uses the same coding as payType: 0 goes to WeChat, 1 to Alipay.
                    // Any other value sends nothing.
                    if (mPaySelect == 0) {
                        wxPay(result);
                    } else if (mPaySelect == 1) {
                        startAlipay(result);
                    }
                    break;
                case 1661:
                    // Result 101 matches the request code used by starShopOrderDetailActivity,
                    // telling the calling screen the order changed.
                    T.showShort(this, "订单已取消");
                    setResult(101);
                    finish();
                    break;
                case 1662:
                    // Reached through the goodsOrderOk request sent from the stv_goPay click in
                    // the shipped state.
                    T.showShort(this, "已确认收货");
                    setResult(101);
                    finish();
                    break;
                case 1672:
                    // Only the first entry of the logistics list is shown; an empty list throws on
                    // get(0) and is swallowed by the catch below.
                    WuLiuBean bean = getGson().fromJson(result, WuLiuBean.class);
                    // A reply that parses to null or has no list updates nothing.
                    if (bean != null && bean.list != null) {
                        WuLiuBean.ListBean listBean = bean.list.get(0);
                        mTvWuLiuTitle.setText("" + listBean.context);
                        mTvWuLiuTime.setText("" + listBean.ftime);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stays null until reply 1659 sets it. After that it only changes if another 1659 reply
     * arrives.
     */
    private String orderConfirm;
    /**
     * Created lazily in showDownTime, which runs on the main thread. It is also the handle that
     * handlerStop and onDestroy use to cancel pending ticks.
     */
    private Handler handler;
    /**
     * Receives message 1 when the countdown reaches zero, clears leftTime and removes any pending
     * tick so the runnable stops rescheduling itself.
     */
    final Handler handlerStop = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    leftTime = 0;
                    handler.removeCallbacks(update_thread);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Each run reads leftTime, orderConfirm and mDetailBean, all of which reply 1659 sets before
     * the first post.
     */
    Runnable update_thread = new Runnable() {

        /**
         * orderConfirm -1 此订单自动关闭 2  自动确认订单
         */
        @Override
        public void run() {
            // leftTime is decremented before the check, so the first tick one second after
            // showDownTime already shows one less than the server value.
            leftTime--;
            // Example: with months "3", showDownTime shows 3. The ticks at one and two seconds
            // show 2 and 1. The third tick takes leftTime to 0 and writes the final closed or
            // signed text.
            if (leftTime > 0) {
                if (orderConfirm.equals("-1")) {
                    String timeStr = CountBackTimer.formatLongToTimeStr4(leftTime);
                    mTvOrderStatisDes.setText("应付金额：￥" + mDetailBean.orderPrice + "\t" + timeStr + "自动关闭");
                } else if (orderConfirm.equals("2")) {
                    String timeStr = CountBackTimer.formatLongToTimeStr3(leftTime);
                    mTvOrderStatisDes.setText(timeStr + "自动确认");
                }
                // Reschedules itself every second while time remains; the chain ends only through
                // the else branch.
                handler.postDelayed(this, 1000);
            } else {
                if (orderConfirm.equals("-1")) {
                    mTvOrderStatisDes.setText("订单已自动关闭");
                } else if (orderConfirm.equals("2")) {
                    mTvOrderStatisDes.setText("订单已签收");
                }
                Message msg = new Message();
                msg.what = 1;

                // Stopping goes through handlerStop, which also zeroes leftTime and removes any
                // tick still queued on handler.
                handlerStop.sendMessage(msg);
            }
        }
    };

    /**
     * Countdown value taken from the detail's months field and lowered by one on each one-second
     * tick.
     */
    private long leftTime = 0;

    /**
     * Seeds leftTime from the detail's months field, with an empty value read as 0, and writes the
     * first countdown text at once. A non-numeric value throws and is caught in onSuccess.
     */
    private void showDownTime() {

        String months = mDetailBean.months;
        if (TextUtils.isEmpty(months))
            months = "0";
        leftTime = Long.parseLong(months);

        if (orderConfirm.equals("-1")) {
            String timeStr = CountBackTimer.formatLongToTimeStr4(leftTime);
            mTvOrderStatisDes.setText("应付金额：￥" + mDetailBean.orderPrice + "\t" + timeStr + "后自动关闭");
        } else if (orderConfirm.equals("2")) {
            String timeStr = CountBackTimer.formatLongToTimeStr3(leftTime);
            mTvOrderStatisDes.setText(timeStr + "后自动确认");
        }
        // The handler is created only once, so a second call resets leftTime but does not start a
        // second tick chain.
        if (handler == null) {
            handler = new Handler();
            handler.postDelayed(update_thread, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        // handler is null when no countdown was started, as in states 1, 3 and 4. Otherwise
        // removing the runnable stops ticks from touching views after the screen is gone.
        if (handler != null) {
            handler.removeCallbacks(update_thread);
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(String msg, String result, int id) throws JSONException {
        // Shows the server's message for any failed request, whatever its id.
        dismissLoadingDialg();
        T.showShort(this, msg);
    }

    private IWXAPI api;

    /**
     * 去微信支付
     */
    private void wxPay(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            // The global SHOP_WXPAY flag is set before the request leaves, so whatever handles the
            // WeChat callback can tell this payment is a shop order.
            YiApplication.SHOP_WXPAY = true;
            // The SDK client is created and registered with the same app id string every time a
            // payment starts.
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            // Every field except packageValue comes from the 1660 reply, for example "prepayid"
            // fills prepayId. packageValue is the fixed value the WeChat SDK expects for app
            // payments.
            request.appId = jsonObject.optString("appid");
            request.partnerId = jsonObject.optString("partnerid");
            request.prepayId = jsonObject.optString("prepayid");
            request.nonceStr = jsonObject.optString("noncestr");
            request.timeStamp = jsonObject.optString("timestamp");
            request.packageValue = "Sign=WXPay";
            request.sign = jsonObject.optString("sign");
            // mOrderId is replaced by the order id returned with the payment data and passed back
            // through extData, so later actions use the server's id.
            mOrderId = jsonObject.optString("orderId");
            // If WeChat is not installed only a toast is shown, while SHOP_WXPAY stays set.
            request.extData = mOrderId;
            if (api.isWXAppInstalled()) {
                api.sendReq(request);
            } else {
                T.showShort(this, "您还未安装微信客户端");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Message code that marks an Alipay result on mHandler; mHandler ignores all other codes.
     */
    private static final int ALI_PAY_RESULT = 3213;

    public void startAlipay(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optString returns an empty string when "alises" is absent, and that empty string is
            // still handed to the SDK.
            final String orderInfo = jsonObject.optString("alises");   // 订单信息
            mOrderId = jsonObject.optString("orderId");
            // payV2 blocks until the payment ends, so it runs on its own thread and the result
            // comes back to the main thread through mHandler.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(ShopOrderDetailActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = ALI_PAY_RESULT;
                    msg.obj = result;
                    // mHandler is created with the activity on the main thread, so handling the
                    // result there is safe for touching views.
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ALI_PAY_RESULT) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                // Any status other than "9000" only shows the failure toast and leaves the screen
                // open for another attempt.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    T.showShort(ShopOrderDetailActivity.this, "支付成功");
                    // The success screen gets the mOrderId taken from the payment response in
                    // startAlipay.
                    ShopPaySuccessActivity.startShopPaySuccessActivity(ShopOrderDetailActivity.this, mOrderId);
                    finish();
                } else {
                    T.showShort(ShopOrderDetailActivity.this, "支付失败");
                }
            }
        }
    };

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onNetError(int id) {
        // Only closes the loading dialog, and no message is shown for a network error.
        dismissLoadingDialg();
    }

    /**
     * checkBox1 is the Alipay box, for pay type 1, and checkBox2 the WeChat box, for 0. Both come
     * from the pay chooser layout once it is inflated.
     */
    private CheckBox checkBox1, checkBox2;
    private PopupDialogB dialogB;
    private PopupDialogB popupDialog;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            /**
             * 选择支付
             */
            case R.id.iv_close:
                // Closing the chooser keeps mPaySelect as it was, so reopening shows the same
                // choice.
                popupDialog.dismiss();
                break;
            case R.id.ll_wuliu:
                // Uses the square value of the first goods item only, so an order with an empty
                // goods list throws here.
                String square = mDetailBean.orderShopGoodsList.get(0).square;
                // Opens the logistics list with the possibly replaced mOrderId and the first
                // item's square value.
                WuLiuListActivity.startWuLiuListActivity(this, mOrderId, square);
                break;
            case R.id.rl_cb_1:
                // rl_cb_1 selects 1, Alipay in the payType coding; rl_cb_2 selects 0, WeChat.
                mPaySelect = 1;
                selectPayStatys(mPaySelect);
                break;
            case R.id.rl_cb_2:
                mPaySelect = 0;
                selectPayStatys(mPaySelect);
                break;
            // The four rl_del rows act as a single choice group: tapping one checks its box and
            // clears the other three. A tap on the row already checked changes nothing.
            case R.id.rl_del_1:
                if (!delBox1.isChecked()) {
                    delBox1.setChecked(true);
                    delBox2.setChecked(false);
                    delBox3.setChecked(false);
                    delBox4.setChecked(false);
                }
                break;
            case R.id.rl_del_2:
                if (!delBox2.isChecked()) {
                    delBox2.setChecked(true);
                    delBox1.setChecked(false);
                    delBox3.setChecked(false);
                    delBox4.setChecked(false);
                }
                break;
            case R.id.rl_del_3:
                if (!delBox3.isChecked()) {

                    delBox3.setChecked(true);
                    delBox2.setChecked(false);
                    delBox1.setChecked(false);
                    delBox4.setChecked(false);
                }
                break;
            case R.id.rl_del_4:
                if (!delBox4.isChecked()) {

                    delBox4.setChecked(true);
                    delBox2.setChecked(false);
                    delBox3.setChecked(false);
                    delBox1.setChecked(false);
                }
                break;
            case R.id.tv_jingli:
                // The manager's number comes from the cached user info. An empty value shows a
                // toast instead of dialing.
                String managerPhone = YiApplication.app.getUserInfo().getManagerPhone();
                if (!TextUtils.isEmpty(managerPhone))
                    callPhone(managerPhone);
                else
                    T.showShort(this, "没有获取到相关电话");
                break;
            case R.id.tv_kefu:
                YiApplication.app.getUserInfo();
                // Dials the number held in supportPhone through the same confirm and permission
                // flow used for the manager.
                String supportPhone = "13000000000";
                callPhone(supportPhone);
                break;
            // The cancel dialog is built once and reused, so the reason boxes keep their last
            // state between openings.
            case R.id.stv_cancle:
                if (dialogB == null) {
                    // The delBox fields are assigned only here, so the rl_del cases can run only
                    // after this dialog has been built. Those rows exist only inside it.
                    View view = getLayoutInflater().inflate(R.layout.shop_selete_order, null);
                    view.findViewById(R.id.rl_del_1).setOnClickListener(this);
                    view.findViewById(R.id.rl_del_2).setOnClickListener(this);
                    view.findViewById(R.id.rl_del_3).setOnClickListener(this);
                    view.findViewById(R.id.rl_del_4).setOnClickListener(this);
                    delBox1 = view.findViewById(R.id.cb_del_1);
                    delBox2 = view.findViewById(R.id.cb_del_2);
                    delBox3 = view.findViewById(R.id.cb_del_3);
                    delBox4 = view.findViewById(R.id.cb_del_4);
                    view.findViewById(R.id.stv_deleteCancle).setOnClickListener(this);
                    view.findViewById(R.id.stv_deleteOk).setOnClickListener(this);

                    dialogB = new PopupDialogB(this, view);
                }
                if (!dialogB.isShowing())
                    dialogB.show();
                break;
            case R.id.stv_deleteCancle:
                // Dismissing keeps the dialog and its checked reason for the next opening.
                dialogB.dismiss();
                break;
            // The chosen reason box is not sent; only the token and order id go with the request,
            // answered as id 1661.
            case R.id.stv_deleteOk:
                //订单删除
                QRequest.deleteGoodsOrder(Utils.getUToken(this), mOrderId, callback);
                break;

            case R.id.stv_goPay:
                // orderConfirm "2" means shipped, where this button reads "确认收货"; every other
                // state opens the payment chooser.
                if (orderConfirm.equals("2")) {
                    //确认收货
                    QRequest.goodsOrderOk(Utils.getUToken(this), mOrderId, callback);
                } else {
                    if (popupDialog == null) {
                        // The dialog first preselects the order's saved pay type; it is built
                        // once, so later openings keep the user's last choice.
                        mPaySelect = mDetailBean.payType;
                        View view = getLayoutInflater().inflate(R.layout.shop_select_pay, null);
                        view.findViewById(R.id.iv_close).setOnClickListener(this);
                        view.findViewById(R.id.rl_cb_1).setOnClickListener(this);
                        view.findViewById(R.id.rl_cb_2).setOnClickListener(this);
                        view.findViewById(R.id.stv_pay).setOnClickListener(this);
                        checkBox1 = view.findViewById(R.id.cb_card_1);
                        checkBox2 = view.findViewById(R.id.cb_card_2);
                        selectPayStatys(mPaySelect);
                        popupDialog = new PopupDialogB(this, view);
                    }
                    if (!popupDialog.isShowing())
                        popupDialog.show();
                }

                break;
            // Sends the current mPaySelect as the pay type; the reply, id 1660, is routed to
            // WeChat or Alipay by the same value.
            case R.id.stv_pay:
                //重新支付
                popupDialog.dismiss();
                showLoading("正在支付");
                // The pay type is sent as text, so mPaySelect 0 goes as "0". The reply comes back
                // as id 1660.
                QRequest.goOnPayOrder(Utils.getUToken(this), mOrderId, "" + mPaySelect, callback);
                break;
        }

    }

    private CheckBox delBox1;
    private CheckBox delBox2;
    private CheckBox delBox3;
    private CheckBox delBox4;

    /**
     * Starts at 1, Alipay, but is overwritten with the order's payType the first time the chooser
     * is built.
     */
    private int mPaySelect = 1;


    /**
     * Any value other than 1 checks the WeChat box, box 2; the check guard skips the update when
     * the box is already checked.
     */
    private void selectPayStatys(int payType) {
        if (payType == 1) {
            if (!checkBox1.isChecked()) {
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
            }
        } else {
            if (!checkBox2.isChecked()) {
                checkBox2.setChecked(true);
                checkBox1.setChecked(false);
            }
        }
    }


    /**
     * Shows a confirm dialog; after confirm it asks for CALL_PHONE and dials directly only when
     * granted, otherwise it shows a dialog that leads to the app settings page.
     */
    public void callPhone(String mPhone) {
        // Created on the first call and reused for later calls.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // Kept in a field so the permission callback can dismiss the same confirm dialog.
        dialog = DialogUtils.showRemind(mContext, mPhone, "呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // requestEachCombined emits one combined Permission for the listed permissions.
                // With only CALL_PHONE listed, it carries that permission's result.
                rxPermissions.requestEachCombined("android.permission.CALL_PHONE").subscribe(new Consumer<Permission>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            String phone = mPhone;
                            // ACTION_CALL dials at once without a further user step, which is why
                            // the grant must be checked first.
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phone));
                            startActivity(intent);
                            DialogUtils.dismiss(dialog);
                        } else {
                            Dialog permission_dialog = DialogUtils.showPermissions(mContext, "权限提醒", mContext.getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Only opens the app's settings page; nothing retries the call
                                    // after the user returns.
                                    DialogUtils.launchAppDetailsSettings(mContext);

                                }
                            });
                            DialogUtils.show(mContext, permission_dialog);
                        }
                    }
                });


                // The confirm dialog is dismissed right after the request starts, before the
                // permission result arrives; the dismiss inside the granted branch comes after it.
                DialogUtils.dismiss(dialog);
            }
        });
        // Nothing is dialed until the user presses the confirm button of this dialog.
        DialogUtils.show(mContext, dialog);
    }

}
