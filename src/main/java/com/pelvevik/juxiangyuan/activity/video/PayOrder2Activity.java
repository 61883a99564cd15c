/*
 * Shows an order from the launching intent's extras (name, price, struck-through market price,
 * cover) and lets the user pick one of four payment methods through mutually exclusive checkbox
 * rows. Pressing next either opens a card-redemption screen or sends a QRequest whose response
 * comes back to onSuccess, keyed by status. For status 1120 the payload goes to the WeChat SDK or
 * to Alipay, depending on the payType that onClick set before sending. Alipay runs on a worker
 * thread and posts its result to mHandler, which opens PayStateActivity. payType, orderId and
 * mIsAddInfo are shared across onClick, onSuccess and the handler.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrder2Activity extends BaseActivity implements View.OnClickListener {

    private String seedingGroupId;
    private String goodsId;
    private String price;
    private String name;
    private int index;
    private String markPrice;
    private User userInfo;
    private String image;
    private IWXAPI api;
    //0微信1支付宝
    private int payType = 0;
    /**
     * Taken from the payment response and passed on as WeChat extData and to PayStateActivity; it
     * stays null until a response arrives.
     */
    private String orderId;
    /**
     * Message code the Alipay worker thread uses to mark its result for mHandler.
     */
    private static final int ALI_PAY_RESULT=3213;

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
    @BindView(R.id.tv_old_price)
    TextView tv_old_price;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order2);
    }

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CoinPayActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startResult(Context context, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, CoinPayActivity.class);
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent,requestCode);
    }

    @Override
    protected void initView() {

        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // getExtras() must be non-null; a missing int key gives 0 and a missing string key gives
        // null, which later displays as "￥null".
        index = getIntent().getExtras().getInt("index");
        price = getIntent().getExtras().getString("allprice");
        name = getIntent().getExtras().getString("name");
        image = getIntent().getExtras().getString("imgUrl");
        goodsId = getIntent().getExtras().getString("goodsId");
        seedingGroupId = getIntent().getExtras().getString("seedingGroupId");
        markPrice = getIntent().getExtras().getString("markPrice");

        getCustomTitle().setCustomTitle("订单支付", true, null)
                .setBackgroundColor(R.color.color_white);

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_white));
            StatusBarHelper.statusBarTextDark(this);
        }

        // Registers the WeChat API with the app id; wxPay registers again before every request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // index picks the cover: 0 and 3 use bundled icons, and any other value loads the remote
        // image. Only index 5 reads "addinfo", which later chooses the PayStateActivity overload
        // after an Alipay success.
        if (index == 0) {
            iv_cover.setImageResource(R.mipmap.icon_huiyuan);
        } else if (index == 3){
            iv_cover.setImageResource(R.mipmap.icon_amb_pay);
        }else {
            GlideLoader.setImageSquare(PayOrder2Activity.this, "http://pic.example/" + image, iv_cover);
            if (index == 5) {
                mIsAddInfo = getIntent().getExtras().getBoolean("addinfo",false);
            }
        }
    }

    @Override
    protected void initData() {
        // onClick dereferences userInfo on every payment path, so it must be available before the
        // user presses next.
        userInfo = YiApplication.app.getUserInfo();//获取用户信息
        pay_content.setText(name);
        tv_price.setText("￥" + price);
        tv_pay_money.setText("￥" + price);
        tv_old_price.setText("￥" + markPrice);
    }

    @OnClick({R.id.rl_cb_1, R.id.rl_cb_2, R.id.rl_cb_3,R.id.rl_cb_4, R.id.tv_next})
    @Override
    public void onClick(View v) {
        // Filled only on the card path; the other branches leave it empty.
        Bundle bundle =new Bundle();
        switch (v.getId()) {
            case R.id.tv_next:
                if (null!=goodsId) {
                    // The boxes are checked in order Alipay, WeChat, card, coin, and the first
                    // checked one wins; the rows keep at most one checked. If none is checked,
                    // pressing next does nothing.
                    if (cbAlipay.isChecked()) {
                        payType = 1;
                        // The angel user id is sent when present, and an empty string otherwise.
                        if(userInfo.getAngelUserId() != null){
                            QRequest.aliPay(Utils.getUToken(mContext), goodsId, "" + payType, "" + index, userInfo.getAngelUserId(), callback);
                        } else {
                            QRequest.aliPay(Utils.getUToken(mContext), goodsId, "" + payType, "" + index, "", callback);
                        }

                        showLoading("正在支付");
                    } else if (cbWechat.isChecked()) {
                        payType = 0;
                        if(userInfo.getAngelUserId() != null){
                            QRequest.aliPay(Utils.getUToken(mContext), goodsId, "" + payType, "" + index, userInfo.getAngelUserId(), callback);
                        } else {
                            QRequest.aliPay(Utils.getUToken(mContext), goodsId, "" + payType, "" + index, "", callback);
                        }
                        showLoading("正在支付");
                    } else if (cbKaMi.isChecked()) {
                        bundle.putInt("index", index);
                        bundle.putString("goodsId", goodsId);
                        bundle.putString("goodsId", goodsId);
                        bundle.putString("seedingGroupId", seedingGroupId);
                        startActivity(SpreadcardActivity.class, bundle);
                        finish();
                    }else if (cbYiXueBi.isChecked()) {
                        // The balance is compared to the price as doubles. For example, balance
                        // "30" and price "29.9" sends the request, while "20" shows the shortage
                        // toast. A non-numeric string throws NumberFormatException, and a null
                        // price throws NullPointerException.
                        String amount = userInfo.getYiXueBi();
                        if (!TextUtils.isEmpty(amount)) {
                            if (Double.parseDouble(amount) >= Double.parseDouble(price)) {
                                QRequest.getCoinBuy(Utils.getUToken(mContext), goodsId, "" + index, userInfo.getAngelUserId(), callback);
                            } else {
                                T.showShort(this, "医学币不足");
                            }
                        } else {
                            T.showShort(this, "医学币不足");
                        }
                    }
                }else{
                    showLoading("订单有误，请稍后支付");
                }
                break;
            // Each row checks its own box and clears the other three. Clicking an already-checked
            // row leaves it checked, so the selection can change but never becomes empty again.
            case R.id.rl_cb_1:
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
            default:
                break;
        }

    }


    @Override
    public void onSuccess(String t, int status) throws JSONException {

        // t is the raw response body. For 1640 it is passed as the order argument of the success
        // screen. For 1120 it is the JSON payment payload.
        switch (status) {
            case 1640:
                T.showShort(mContext,"兑换成功！");
                PayStateActivity.startIntent(mContext, "success", "6",""+t,"0");
                this.finish();
                break;
            case 1120:
                if (payType == 0) {
                    wxPay(t);
                }else if(payType==1){
                    startAlipay(t);
                }
                break;
             default:
                break;

        }
    }

    @Override
    public void onFailure(String error, String code, int status) throws JSONException {
        showError(error);
        if ("1".equals(code)) {
            StartActivityUtils.startA(PayOrder2Activity.this);
        }
    }

    @Override
    public void onNetError(int status) {
        showNetError();
    }

    /**
     * Missing keys read with optString become empty strings rather than throwing. The package
     * value is fixed at "Sign=WXPay". Malformed JSON is only printed, so the user sees no
     * feedback.
     */
    private void wxPay(String t) {
        try {
            JSONObject jsonObject = new JSONObject(t);
            if (null != api) {
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq request = new PayReq();
                request.appId = jsonObject.optString("appid");
                L.w("appId", request.appId);
                request.partnerId = jsonObject.optString("partnerid");
                L.w("partnerid", request.partnerId);
                request.prepayId = jsonObject.optString("prepayid");
                L.w("prepay_id", request.prepayId);
                request.nonceStr = jsonObject.optString("noncestr");
                L.w("nonceStr", request.nonceStr);
                request.timeStamp = jsonObject.optString("timestamp");
                L.w("timeStamp", request.timeStamp);
                request.packageValue = "Sign=WXPay";
                L.w("package", request.packageValue);
                request.sign = jsonObject.optString("sign");
                L.w("paySign", request.sign);
                // Set before the request is sent so the order id comes back with the WeChat
                // response in extData.
                orderId = jsonObject.optString("orderId");
                request.extData = orderId;
                // Without the WeChat client only a toast is shown, and the screen stays open for
                // another method.
                if (api.isWXAppInstalled()) {
                    api.sendReq(request);
                } else {
                    T.showShort(mContext, "您还未安装微信客户端");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The "alises" field holds the order string handed to the Alipay SDK. payV2 blocks until the
     * user finishes, so it runs on a new thread. Its true argument lets the SDK show its own
     * loading UI.
     */
    public void startAlipay(String t) {
        try {
            JSONObject jsonObject = new JSONObject(t);
            final String orderInfo = jsonObject.optString("alises");
            orderId = jsonObject.optString("orderId");
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayOrder2Activity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    // The result is handed to the main thread through mHandler, because toasts,
                    // starting activities and finish must run there.
                    Message msg = new Message();
                    msg.what = ALI_PAY_RESULT;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Built in a field initializer, so it binds to the looper of the thread creating the activity,
     * the main thread, and handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == ALI_PAY_RESULT){
                @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only the Alipay status "9000" counts as success. On any other status the fail
                // screen opens but this activity is not finished, so the user can return and pay
                // again.
                if(TextUtils.equals(resultStatus, "9000")){
                    T.showShort(mContext,"支付成功");
                    // mIsAddInfo is true only when index was 5 and the "addinfo" extra was true.
                    // Only then are goodsId and the flag passed along.
                    if (mIsAddInfo) {
                        PayStateActivity.startIntent(mContext, "success", "1", orderId,goodsId,mIsAddInfo,"0");
                    }else {
                        PayStateActivity.startIntent(mContext, "success", "1", orderId,"0");
                    }
                    PayOrder2Activity.this.finish();
                }else{
                    T.showShort(mContext,"支付失败");
                    PayStateActivity.startIntent(mContext, "fail", "1", orderId,"0");
                }
            }
        }
    };
    /**
     * Defaults to false and is set only in initView.
     */
    private boolean mIsAddInfo = false;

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
