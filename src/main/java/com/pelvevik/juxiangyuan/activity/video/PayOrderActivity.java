/*
 * Shows an order summary built from intent extras and lets the user pay with one of four payment
 * methods chosen by checkboxes. initView copies the extras into fields and picks a cover image,
 * initData writes the name and price into the views, and onClick either changes the selected
 * method or, for the next button, starts a payment. Replies arrive in onSuccess, which uses the
 * payType saved at click time to hand the order to the WeChat or Alipay SDK. The Alipay result
 * comes back on a worker thread and goes to mHandler, which opens PayStateActivity with the shared
 * orderId.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.coin.CoinPayActivity;
import com.pelvevik.juxiangyuan.activity.vip.PayStateActivity;
import com.pelvevik.juxiangyuan.activity.vip.SpreadcardActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.PayResult;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.L;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.StatusBarHelper;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Network results reach the three overridden callbacks onSuccess, onFailure and onNetError, each
 * told apart by an action code.
 */
public class PayOrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.pay_content)
    TextView pay_content;
    @BindView(R.id.rl_cb_1)
    RelativeLayout rl_cb_1;
    @BindView(R.id.rl_cb_2)
    RelativeLayout rl_cb_2;
    @BindView(R.id.rl_cb_3)
    RelativeLayout rl_cb_3;
    /**
     * The four checkboxes work as one group: each tap on a row checks its own box and clears the
     * other three.
     */
    @BindView(R.id.cb_card_1)
    CheckBox cbAlipay;
    @BindView(R.id.cb_card_2)
    CheckBox cbWechat;
    @BindView(R.id.cb_card_3)
    CheckBox cbKaMi;
    @BindView(R.id.cb_card_4)
    CheckBox cbYiXueBi;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.iv_cover)
    RoundedImageView iv_cover;
    /**
     * Set only when the next button is pressed, 1 for Alipay and 0 for WeChat; onSuccess reads it
     * to pick the SDK for the order reply, so it must match the request last sent.
     */
    private int payType = 0;
    /**
     * Null when the extras lack goodsId, in which case the next button starts no payment.
     */
    private String goodsId;
    /**
     * Kept as the string from the extras; it is shown with a yuan sign and parsed as a double only
     * for the coin balance check.
     */
    private String price;
    private String name;
    private String image;
    private IWXAPI api;
    /**
     * Message code that marks Alipay results posted from the worker thread to mHandler.
     */
    private static final int ALI_PAY_RESULT = 3213;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
    }

    /**
     * Launches CoinPayActivity with the bundle as its extras.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CoinPayActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as start but goes through startActivityForResult, so context must be an Activity or the
     * cast throws ClassCastException.
     */
    public static void startResult(Context context,Bundle bundle,int requestCode){
        Intent intent = new Intent(context,CoinPayActivity.class);
        intent.putExtras(bundle);
        ((Activity)context).startActivityForResult(intent,requestCode);
    }

    @Override
    protected void initView() {
        // Every value comes from the launching intent's extras; getString gives null for an absent
        // key and getInt gives 0, which selects the member icon below.
        index = getIntent().getExtras().getInt("index");
        price = getIntent().getExtras().getString("allprice");
        name = getIntent().getExtras().getString("name");
        image = getIntent().getExtras().getString("imgUrl");
        goodsId =  getIntent().getExtras().getString("goodsId");
        seedingGroupId =  getIntent().getExtras().getString("seedingGroupId");

        getCustomTitle().setCustomTitle("订单支付", true, null).setBackgroundColor(R.color.color_white);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_white));
            StatusBarHelper.statusBarTextDark(PayOrderActivity.this);//设置状态栏字体颜色为深色
        }
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        // index picks the cover: 0 and 3 use bundled icons, any other value loads the image by
        // URL, and only index 5 also reads the addinfo flag that later chooses the richer success
        // screen.
        if (index == 0) {
            iv_cover.setImageResource(R.mipmap.icon_huiyuan);
        } else if(index == 3) {
            iv_cover.setImageResource(R.mipmap.icon_amb_pay);
        }else {
            GlideLoader.setImageSquare(this, "http://images.example/" + image, iv_cover);
            if (index == 5){
                mIsAddInfo = getIntent().getExtras().getBoolean("addinfo", false);
            }
        }

    }

    @Override
    protected void initData() {
        // userInfo must be set before any tap on the next button, since onClick reads the angel id
        // and coin balance from it.
        userInfo = YiApplication.app.getUserInfo();

        pay_content.setText(name);
        // Both price views show the same raw string, so "99.00" appears as ￥99.00.
        tv_price.setText("￥" + price);
        tv_pay_money.setText("￥" + price);
    }

    @Override
    @OnClick({R.id.rl_cb_1, R.id.rl_cb_2, R.id.rl_cb_3, R.id.rl_cb_4, R.id.tv_next})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Row taps only change the selection; a request is sent only from the tv_next case.
        switch (view.getId()) {
            case R.id.rl_cb_1:
                // Acts only when this box is not yet checked; checking it clears the other three
                // so exactly one method is marked.
                if (!cbAlipay.isChecked()) {
                    cbAlipay.setChecked(true);
                    cbWechat.setChecked(false);
                    cbKaMi.setChecked(false);
                    cbYiXueBi.setChecked(false);
                }
                break;
            case R.id.rl_cb_2:
                if (!cbWechat.isChecked()) {
                    cbWechat.setChecked(true);
                    cbAlipay.setChecked(false);
                    cbKaMi.setChecked(false);
                    cbYiXueBi.setChecked(false);
                }
                break;
            case R.id.rl_cb_3:
                if (!cbKaMi.isChecked()) {
                    cbKaMi.setChecked(true);
                    cbWechat.setChecked(false);
                    cbAlipay.setChecked(false);
                    cbYiXueBi.setChecked(false);
                }
                break;
            case R.id.rl_cb_4:
                if (!cbYiXueBi.isChecked()) {
                    cbYiXueBi.setChecked(true);
                    cbKaMi.setChecked(false);
                    cbWechat.setChecked(false);
                    cbAlipay.setChecked(false);
                }
                break;
            case R.id.tv_next:
                // If no checkbox is checked, none of the branches below runs and the tap does
                // nothing.
                if (goodsId != null) {
                    if (cbAlipay.isChecked()) {
                        // Alipay and WeChat send the same request and differ only in payType,
                        // passed as "1" or "0"; index goes as a string (5 becomes "5"), and a
                        // missing angel id is sent as an empty string.
                        payType = 1;
                        if(userInfo.getAngelUserId() != null){
                            QRequest.aliPay(Utils.getUToken(mContext), goodsId, payType + "", index + "" ,userInfo.getAngelUserId(),callback);
                        }else {
                            QRequest.aliPay(Utils.getUToken(mContext), goodsId, payType + "", index + "" ,"",callback);
                        }

                        showLoading("正在支付");
                    } else if (cbWechat.isChecked()) {
                        payType = 0;
                        if(userInfo.getAngelUserId() != null){
                            QRequest.aliPay(Utils.getUToken(mContext), goodsId, payType + "", index + "" ,userInfo.getAngelUserId(),callback);
                        }else {
                            QRequest.aliPay(Utils.getUToken(mContext), goodsId, payType + "", index + "" ,"",callback);
                        }
                        showLoading("正在支付");
                    }else if (cbKaMi.isChecked()) {
                        // The card path sends no request here: it hands index, goodsId and
                        // seedingGroupId to SpreadcardActivity and closes this screen.
                        bundle.putInt("index", index);
                        bundle.putString("goodsId", goodsId);
                        bundle.putString("goodsId", goodsId);
                        bundle.putString("seedingGroupId", seedingGroupId);
                        startActivity(SpreadcardActivity.class, bundle);//拓广卡

                        finish();
                    }else if (cbYiXueBi.isChecked()) {
                        String yixuebi = userInfo.getYiXueBi();
                        // Coin payment goes ahead only when the balance string is non-empty and
                        // numerically at least the price; with a price of "30", a balance of "50"
                        // passes and "20" gets the toast instead.
                        if (!TextUtils.isEmpty(yixuebi) && Double.parseDouble(yixuebi) >= Double.parseDouble(price)) {
                            QRequest.getCoinBuy(Utils.getUToken(mContext), goodsId, index + "",userInfo.getAngelUserId(), callback);
                        } else {
                            com.pelvevik.juxiangyuan.util.T.showShort(this, "医学币不足");
                        }
                    }

                } else {
                    showLoading("订单有误，请稍后支付");
                }

                break;

        }

    }

    @Override
    public void onSuccess(String result, int action) throws JSONException {
        switch (action) {
            // The order reply goes to the SDK chosen by payType at click time.
            case 1120:
                if (payType == 0) {
                    wxPay(result);
                } else if (payType == 1) {
                    startAlipay(result);
                }
                break;
            case 1640:
                // After a coin purchase, the result string is passed to PayStateActivity and this
                // screen closes.
                com.pelvevik.juxiangyuan.util.T.showShort(mContext, "兑换成功！");
                PayStateActivity.startIntent(mContext, "success", "6", result + "", "1");
                finish();
                break;

        }
    }

    @Override
    public void onFailure(String error, String errorCode, int action) throws JSONException {
        showError(error);
        // Error code "1" also triggers StartActivityUtils.startA after the error is shown.
        if("1".equals(errorCode)){
            StartActivityUtils.startA(PayOrderActivity.this);
        }
    }

    @Override
    public void onNetError(int action) {
        showNetError();
    }

    /**
     * Maps the order reply into a WeChat PayReq; optString yields an empty string for any missing
     * key, so an incomplete reply still builds a request, while a reply that is not valid JSON is
     * only logged and nothing opens.
     */
    private void wxPay(String result) {

        try {
            JSONObject json = new JSONObject(result);
            if (null != api) {
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq req = new PayReq();
                req.appId = json.optString("appid");
                L.w("appId", req.appId);
                req.partnerId = json.optString("partnerid");
                L.w("partnerid",req.partnerId);
                req.prepayId = json.optString("prepayid");
                L.w("prepay_id",req.prepayId);
                req.nonceStr = json.optString("noncestr");
                L.w("nonceStr",req.nonceStr);
                req.timeStamp = json.optString("timestamp");
                L.w("timeStamp",req.timeStamp);
                // The package field is a fixed value and is not taken from the reply.
                req.packageValue = "Sign=WXPay";
                L.w("package",req.packageValue);
                req.sign = json.optString("sign");
                L.w("paySign",req.sign);
                // orderId is stored for the result screens and also attached to the request as
                // extData.
                orderId = json.optString("orderId");
                req.extData = orderId;
                // The request is sent only when the WeChat app is installed; otherwise a toast
                // tells the user and no payment screen opens.
                if (api.isWXAppInstalled()) {
                    api.sendReq(req);
                } else {
                    com.pelvevik.juxiangyuan.util.T.showShort(mContext, "您还未安装微信客户端");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付宝支付
     *
     * @param tempResult
     */
    public void startAlipay(String tempResult) {
        try {
            // The signed order string is read from the alises key of the reply, and orderId is
            // saved for the result handler.
            JSONObject json = new JSONObject(tempResult);
            final String orderInfo = json.optString("alises");
            orderId = json.optString("orderId");

            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(PayOrderActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    // payV2 returns only once the payment flow ends, so it runs on its own thread;
                    // its result map is posted to mHandler to be handled on the handler's thread.
                    Message msg = new Message();
                    msg.what = ALI_PAY_RESULT;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in a field initializer, so the no-argument Handler binds to the looper of the thread
     * that builds the activity, which is the main thread; this is why handleMessage may show
     * toasts and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALI_PAY_RESULT:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        com.pelvevik.juxiangyuan.util.T.showShort(mContext, "支付成功");
                        // Only orders opened with index 5 and addinfo true pass goodsId and the
                        // flag to the success screen.
                        if(mIsAddInfo){
                            PayStateActivity.startIntent(mContext, "success", "1", orderId, goodsId, mIsAddInfo, "1");//支付成功
                        }else {
                            PayStateActivity.startIntent(mContext, "success", "1", orderId, "1");//支付成功
                        }

                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        com.pelvevik.juxiangyuan.util.T.showShort(mContext, "支付失败");
                        // Unlike success, failure does not call finish, so this activity stays
                        // beneath the state screen.
                        PayStateActivity.startIntent(mContext, "fail", "1", orderId, "1");//支付失败
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Written by wxPay or startAlipay from the server reply and read by mHandler; it is null until
     * one of them runs.
     */
    private String orderId;
    private int index;//商品类型

    private String seedingGroupId;
    private User userInfo;
    /**
     * Stays false unless index is 5 and the addinfo extra is true.
     */
    private boolean mIsAddInfo = false;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white status bar with dark text and a black navigation bar, repeating the status
        // bar colours set in initView.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
