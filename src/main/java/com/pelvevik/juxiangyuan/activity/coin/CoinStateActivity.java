/*
 * Shows the outcome of a payment: the launching Intent carries the result, the payment method and
 * the order id, and the screen fills in once the order details are fetched. startIntent packs the
 * extras, initView reads them into fields, and initData fires the order-info and user-info
 * requests, whose responses onSuccess routes by request id. Only the order response drives
 * getDetail, which sets texts and visibilities and, for order type 102, starts a five-second
 * countdown. The countdown's onFinish and the 完成 button both copy pending live-room values from
 * the live_pay preferences into the shared live keys before opening LivePlaybackActivity, while
 * the other button paths go to MainActivity or OrderDetailActivity.
 */
package com.pelvevik.juxiangyuan.activity.coin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.imuxuan.floatingview.FloatingView;
import com.luck.picture.lib.tools.SPUtils;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.live_new.LivePlaybackActivity;
import com.pelvevik.juxiangyuan.activity.person.OrderDetailActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.OrderBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.SPUtil;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.floatview.LiveFloatView;

import java.math.BigDecimal;

import org.json.JSONException;

//支付结果
public class CoinStateActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.ll_yxb)
    LinearLayout llYxb;
    @BindView(R.id.ll_sfk)
    LinearLayout llSfk;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.stv_right)
    SuperTextView stv_right;
    @BindView(R.id.stv_left)
    SuperTextView stv_left;
    @BindView(R.id.tv_time_timing)
    TextView tv_time_timing;//定时器；
    @BindView(R.id.ll_time_timing)
    LinearLayout ll_time_timing;
    @BindView(R.id.ll_zffs)
    LinearLayout ll_zffs;
    /**
     * Result flag: the string success selects the success layout in getDetail, and any other
     * non-null value takes the failure layout.
     */
    private String type;
    /**
     * Payment-method code, passed under the extra key type1; getDetail maps 0, 1, 2 and 6 to
     * labels and leaves the label untouched for any other code.
     */
    private String payType;
    private String orderId;
    private String goodId;
    private OrderBean orderBean;
    private String orderType;
    /**
     * Stays null except on the order-type-102 success path, which is why onDestroy checks it
     * before cancelling.
     */
    private CountDownTimer countTimer;//定时器
    private String mState;
    private boolean mIsAddInfo = false;
    @BindView(R.id.tv_pay_type_status)
    TextView tv_pay_type_status;

    /**
     * The keys here must match the ones initView reads; note that the payment method travels as
     * type1, not payType.
     */
    public static void startIntent(Context context, String type, String payType, String orderId) {

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("type1", payType);
        bundle.putString("orderId", orderId);
        Intent it = new Intent();
        it.setClass(context, CoinStateActivity.class);
        it.putExtras(bundle);
        context.startActivity(it);
    }

    /**
     * Adds the goods id and the addinfo flag to the three extras of the shorter overload.
     */
    public static void startIntent(Context context, String type, String payType, String orderId, String id, boolean addInfo) {

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("type1", payType);
        bundle.putString("orderId", orderId);
        bundle.putString("id", id);
        bundle.putBoolean("addinfo", addInfo);
        Intent it = new Intent();
        it.setClass(context, CoinStateActivity.class);
        it.putExtras(bundle);
        context.startActivity(it);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_state);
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

    /**
     * Only cancels the countdown, so the finish path, including starting LivePlaybackActivity,
     * runs just once: when the timer fires or 完成 is pressed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countTimer != null) {
            countTimer.cancel();
        }
    }


    @Override
    protected void initView() {

        getCustomTitle().setCustomTitle("支付结果", true, null).setBackgroundColor(R.color.color_white);

        // getExtras() is dereferenced without a check, so this screen relies on being started with
        // a Bundle, as both startIntent overloads do.
        type = getIntent().getExtras().getString("type");
        payType = getIntent().getExtras().getString("type1");
        orderId = getIntent().getExtras().getString("orderId");
        goodId = getIntent().getExtras().getString("id");
        mIsAddInfo = getIntent().getExtras().getBoolean("addinfo");
        // Neither startIntent overload puts STATE, so mState is null unless the caller adds that
        // extra itself.
        mState = getIntent().getExtras().getString("STATE");

    }

    /**
     * Fills the screen from the fetched order; it is called from onSuccess, so until the order
     * response arrives the views show the layout's defaults.
     */
    private void getDetail(OrderBean orderBean) {

        tv_order_name.setText("《" + orderBean.getOrderName() + "》");
        tv_order_price.setText("￥ " + orderBean.getOrderPrice());
        // A missing or empty useCoin shows as a 0.00 deduction, and the same fallback feeds the
        // paid-amount subtraction on the next line, so the two lines agree.
        tv_pay_type.setText("-￥ " + (TextUtils.isEmpty(orderBean.useCoin) ? "0.00" : orderBean.useCoin));
        // Example: orderPrice 99.00 and useCoin 20.5 give 78.50, because BigDecimal subtraction
        // keeps the larger of the two scales.
        tv_pay_money.setText("￥ " + getRealMoney(orderBean.orderPrice, !TextUtils.isEmpty(orderBean.useCoin) ? orderBean.useCoin : "0.00"));
        orderType = orderBean.getOrderType();
        if (payType.equals("0")) {
            tv_pay_type_status.setText("微信支付");
        } else if (payType.equals("1")) {
            tv_pay_type_status.setText("支付宝支付");
        } else if (payType.equals("2")) {
            tv_pay_type_status.setText("卡密兑换");
        } else if (payType.equals("6")) {
            tv_pay_type_status.setText("医学币兑换");
        }

        if (type.equals("success")) {

            if (!TextUtils.isEmpty(mState)) {
                if (mState.equals("0")) {
                    llYxb.setVisibility(View.GONE);
                } else {
                    llYxb.setVisibility(View.VISIBLE);
                }
            }
            llSfk.setVisibility(View.VISIBLE);

            // Order types 102 and 103 share a title, but only 102 takes the countdown branch
            // below.
            if (orderType.equals("10")) {
                tv_title.setText("恭喜您已成为医知学传承大使");
            } else if (orderType.equals("11") || orderType.equals("19")) {
                tv_title.setText("恭喜您已成为医知学VIP会员");
            } else if (orderType.equals("12")) {
                tv_title.setText("恭喜您购买成功");
            } else if (orderType.equals("102") || orderType.equals("103")) {
                tv_title.setText("恭喜您购买成功");
            }

            // Both branches here override the llYxb and llSfk visibilities set just above, so this
            // block must stay after them.
            if (TextUtils.equals(orderType, "102")) {
                stv_right.setText("完成");
                ll_zffs.setVisibility(View.VISIBLE);
                ll_time_timing.setVisibility(View.VISIBLE);
                stv_left.setVisibility(View.GONE);
                llYxb.setVisibility(View.GONE);
                llSfk.setVisibility(View.GONE);

                // Five-second countdown ticking once a second; when it ends, the screen moves on
                // to live playback without any user input.
                countTimer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division truncates, so 4987 ms remaining shows as 4秒.
                        tv_time_timing.setText(millisUntilFinished / 1000 + "秒");
                    }

                    @Override
                    public void onFinish() {
                        // The current type and live_id are saved as lod_type and lod_id before
                        // they are overwritten from live_pay; swapping these writes would save the
                        // new values instead.
                        SPUtil.put("lod_type", (String) SPUtil.get("type", "0"));
                        SPUtil.put("lod_id", (String) SPUtil.get("live_id", "0"));
                        SPUtil.put("live_id", SPUtils.getInstance("live_pay").getString("live_id"));
                        SPUtil.put("live_roomid", SPUtils.getInstance("live_pay").getString("live_roomId"));
                        SPUtil.put("type", SPUtils.getInstance("live_pay").getString("live_type"));
                        SPUtil.put("isWrit", SPUtils.getInstance("live_pay").getString("live_isWrit"));
                        startActivity(LivePlaybackActivity.class);
                        if (LiveFloatView.getInstance().getPlayer()) {
                            LiveFloatView.getInstance().isPlayer();
                        }
                        FloatingView.get().remove();
                        finish();
                    }
                }.start();
            } else {
                stv_right.setText("查看订单");
                ll_zffs.setVisibility(View.GONE);
                ll_time_timing.setVisibility(View.GONE);
                stv_left.setVisibility(View.VISIBLE);
                llYxb.setVisibility(View.VISIBLE);
                llSfk.setVisibility(View.VISIBLE);
            }
            tv_title.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.chengong), null, null, null);
            rl.setBackgroundResource(R.mipmap.vip_success);

        } else {
            // Failure layout: no countdown and no amount rows, with the home button shown and the
            // price text greyed.
            ll_time_timing.setVisibility(View.GONE);
            stv_left.setVisibility(View.VISIBLE);
            llYxb.setVisibility(View.GONE);
            llSfk.setVisibility(View.GONE);
            tv_order_price.setTextColor(getResources().getColor(R.color.content_text));
            tv_title.setText("支付失败");
            tv_title.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.shibai), null, null, null);
            rl.setBackgroundResource(R.mipmap.vip_fail);
        }
    }

    @Override
    protected void initData() {
        // Both requests report to the same callback and are told apart by request id in onSuccess;
        // neither waits for the other.
        QRequest.getOrderInfo(Utils.getUToken(mContext), orderId, callback);
        QRequest.userInfo(Utils.getUToken(mContext), callback);
    }

    /**
     * Wired to both buttons by the generated view binding, which debounces the taps.
     */
    @OnClick({R.id.stv_right, R.id.stv_left})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.stv_left:
                Intent intent = new Intent(this, MainActivity.class);
                // If MainActivity is already in the task, CLEAR_TOP closes every activity above
                // it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            case R.id.stv_right:

                // The action depends on the button's displayed text, which getDetail sets to 完成
                // only for order type 102; this path repeats the timer's preference writes and
                // navigation.
                if (TextUtils.equals(stv_right.getText().toString(), "完成")) {
                    SPUtil.put("lod_type", (String) SPUtil.get("type", "0"));
                    SPUtil.put("lod_id", (String) SPUtil.get("live_id", "0"));
                    SPUtil.put("live_id", SPUtils.getInstance("live_pay").getString("live_id"));
                    SPUtil.put("type", SPUtils.getInstance("live_pay").getString("live_type"));
                    SPUtil.put("isWrit", SPUtils.getInstance("live_pay").getString("live_isWrit"));
                    startActivity(LivePlaybackActivity.class);
                    if (LiveFloatView.getInstance().getPlayer()) {
                        LiveFloatView.getInstance().isPlayer();
                    }
                    FloatingView.get().remove();
                    finish();
                } else {
                    // Any other text, including the layout default shown before the order arrives,
                    // opens the order detail for orderId.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    OrderDetailActivity.start(CoinStateActivity.this, bundle);
                }
                finish();
                break;
        }

    }

    @Override
    public void onSuccess(String response, int id) throws JSONException {
        // Responses are dispatched by request id; ids not listed here are ignored.
        switch (id) {
            // user info
            case 1128:
                YiApplication.app.setUserInfo(getGson().fromJson(response, User.class));
                break;
            // order info
            case 1146:
                orderBean = getGson().fromJson(response, OrderBean.class);
                getDetail(orderBean);
                break;
        }
    }


    @Override
    public void onFailure(String error_code, String message, int id) throws JSONException {
    }

    @Override
    public void onNetError(int id) {

    }

    /**
     * Returns total minus coin as a plain decimal string; a non-numeric argument makes the
     * BigDecimal constructor throw NumberFormatException, and a null one throws
     * NullPointerException.
     */
    public String getRealMoney(String total, String coin) {
        BigDecimal totalBig = new BigDecimal(total);
        BigDecimal coinBig = new BigDecimal(coin);
        return totalBig.subtract(coinBig).toString();
    }
}
