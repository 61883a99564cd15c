/*
 * Shows an order's name and price from the launching intent and lets the user pay with Alipay or
 * WeChat, or open a card screen or a free screen. A payment tap stores payType and sends an order
 * request through QRequest with the user token, goods id, payType and index, then shows a loading
 * state. The reply reaches onSuccess under tag 1120, where payType alone decides whether the JSON
 * becomes a WeChat PayReq or an Alipay order string. The Alipay call runs on a worker thread, and
 * its result comes back through mHandler on the main thread, which shows a toast and closes the
 * screen. initView reads the extras and creates the WeChat API, and initData and onClick depend on
 * both.
 */
package com.pelvevik.juxiangyuan.activity.vip;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.PayResult;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.L;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.StatusBarHelper;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VipPayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.pay_content)
    TextView pay_content;
    @BindView(R.id.iv_v)
    ImageView iv_v;
    @BindView(R.id.pay_ali)
    TextView pay_ali;
    @BindView(R.id.pay_wechat)
    TextView pay_wechat;
    @BindView(R.id.pay_card)
    TextView pay_card;
    @BindView(R.id.pay_free)
    TextView pay_free;
    @BindView(R.id.free_view)
    View free_view;
    /**
     * Read from the "index" extra, and 0 when that key is absent. Value 0 shows iv_v; the value is
     * sent as text in the order request and passed on to the card screen.
     */
    private int index;
    private String price;
    private String goodsId;
    /**
     * Only the value "1" shows the free option.
     */
    private String shareClazz;
    private String name;
    /**
     * Set on each payment tap before the request goes out (0 for the WeChat button, 1 for the
     * Alipay button) and read again when the reply arrives. The last tap made before the reply
     * decides which SDK handles it.
     */
    private int payType = 0;
    private IWXAPI api;
    /**
     * The Message.what code for the map that the Alipay worker thread posts to mHandler.
     */
    private static final int ALI_PAY_RESULT = 3213;// 阿里支付状态

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ALI_PAY_RESULT) {
                // msg.obj is the Map returned by payV2 in startAlipay, so this unchecked cast
                // matches what is posted.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                @SuppressWarnings("unused")
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                // Any status other than "9000", including null, takes the failure branch. Both
                // branches close the screen.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    T.showShort(mContext,"支付成功");
                    VipPayActivity.this.finish();
                } else {
                    T.showShort(mContext,"支付失败");
                    VipPayActivity.this.finish();
                }
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_pay);
    }

    @Override
    protected void initView() {
        // getExtras() must not be null, or this line throws. Missing string keys give null, and a
        // missing "index" gives 0.
        index = getIntent().getExtras().getInt("index");
        price = getIntent().getExtras().getString("allprice");
        name = getIntent().getExtras().getString("name");
        goodsId = getIntent().getExtras().getString("goodsId");
        shareClazz = getIntent().getExtras().getString("shareClazz");
        getCustomTitle().setCustomTitle("支付订单", true, null).setBackgroundColor(R.color.color_white);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_white));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //状态栏字体设置为深色，SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 为SDK23增加
            StatusBarHelper.statusBarTextDark(this);
        }
        // The API is created and registered with the same id string here, and wxPay registers it
        // again before every request.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        api.registerApp("WECHAT_APP_ID");
        initListener();
    }

    private void initListener() {
        pay_ali.setOnClickListener(this);
        pay_wechat.setOnClickListener(this);
        pay_card.setOnClickListener(this);
        pay_free.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        pay_content.setText(name);
        tv_price.setText(price);
        // Calling equals on the literal keeps a null shareClazz safe; null or any value other than
        // "1" hides the free button and its divider.
        if ("1".equals(shareClazz)) {
            pay_free.setVisibility(View.VISIBLE);
            free_view.setVisibility(View.VISIBLE);
        } else {
            pay_free.setVisibility(View.GONE);
            free_view.setVisibility(View.GONE);
        }
        if (index == 0) {
            iv_v.setVisibility(View.VISIBLE);
        } else {
            iv_v.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A new bundle is made on each click; only the card and free cases fill and use it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.pay_ali://支付宝
                // With no goodsId, no request is sent and the loading state is shown with empty
                // text.
                if (goodsId != null) {
                    payType = 1;
                    // payType and index travel as text; for example, index 2 is sent as "2" with
                    // payType "1".
                    QRequest.aliPay(Utils.getUToken(mContext), goodsId, payType + "", index + "", callback);
                    showLoading("正在支付");
                } else {
                    showLoading("");
                }

                break;
            case R.id.pay_wechat://微信支付
                if (goodsId != null) {
                    payType = 0;
                    // This sends the same request as the Alipay case but with payType "0", so
                    // onSuccess routes the reply to wxPay.
                    QRequest.aliPay(Utils.getUToken(mContext), goodsId, payType + "", index + "", callback);
                    showLoading("正在支付");
                } else {
                    showLoading("");
                }

                break;
            case R.id.pay_card:
                bundle.putInt("index", index);
                bundle.putString("goodsId", goodsId);
                // The card screen receives both index and goodsId; the free screen below receives
                // only goodsId.
                startActivity(SpreadcardActivity.class, bundle);
                break;
            case R.id.pay_free:
                bundle.putString("goodsId", goodsId);
                startActivity(FreeActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String json, int tag) throws JSONException {
        // Only tag 1120 is handled; replies with other tags are ignored. A payType other than 0 or
        // 1 is never set by onClick.
        if (tag == 1120) {
            if (payType == 0) {
                wxPay(json);
            } else if (payType == 1) {
                startAlipay(json);
            }
        }
    }

    @Override
    public void onFailure(String info, String status, int tag) throws JSONException {
        showError(info);
        // In addition to the error, status "1" passes this activity to StartActivityUtils.startA.
        if ("1".equals(status)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int tag) {
        showNetError();
    }

    /**
     * Builds a WeChat PayReq from the reply's fields. optString gives "" for a missing key, so a
     * partial reply still produces a request. packageValue is the fixed "Sign=WXPay" and not read
     * from the JSON. If the JSON cannot be parsed, only the stack trace is printed and nothing is
     * sent. Nothing here waits for the payment's outcome.
     */
    private void wxPay(String json) {
        JSONObject wetchObj = null;
        try {
            wetchObj = new JSONObject(json);
            if (api != null) {
                api.registerApp("WECHAT_APP_ID");
                PayReq req = new PayReq();
                req.appId = wetchObj.optString("appid");
                L.w("appId", req.appId);
                req.partnerId = wetchObj.optString("partnerid");
                L.w("partnerid", req.partnerId);
                req.prepayId = wetchObj.optString("prepayid");
                L.w("prepay_id", req.prepayId);
                req.nonceStr = wetchObj.optString("noncestr");
                L.w("nonceStr", req.nonceStr);
                req.timeStamp = wetchObj.optString("timestamp");
                L.w("timeStamp", req.timeStamp);
                req.packageValue = "Sign=WXPay";
                L.w("package", req.packageValue);
                req.sign = wetchObj.optString("sign");
                L.w("paySign", req.sign);
                // If WeChat is not installed, the request is dropped and a toast is shown in its
                // place.
                if( api.isWXAppInstalled()) {
                    api.sendReq(req);
                }else{
                    T.showShort(mContext,"您还未安装微信客户端");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*-----------------支付宝------------------*/
    public void startAlipay(String orderInfo) {
        // The runnable captures the order string through a final local. payV2 blocks until the
        // Alipay flow ends, so it runs on a new thread, and its result map is posted back to
        // mHandler instead of touching the UI from that thread.
        final String orderI = orderInfo;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VipPayActivity.this);
                Map<String, String> result = alipay.payV2(orderI, true);

                Message msg = new Message();
                msg.what = ALI_PAY_RESULT;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)    //使用该属性,必须指定状态栏颜色
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)   //指定状态栏字体颜色为暗色
                .navigationBarColor(R.color.black)
                .init();
    }
}
