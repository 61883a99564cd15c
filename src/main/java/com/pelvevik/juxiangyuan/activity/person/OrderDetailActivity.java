/*
 * Shows one order's details and offers calling or copying a contact phone number. `initView` reads
 * `orderId` from the intent and creates the permission helper; `initData` requests the order. A
 * 1146 response is parsed into `OrderBean` and `getDetail` writes it into the views. The phone row
 * opens a confirm dialog that asks for the `CALL_PHONE` permission before dialing. The copy button
 * puts the same number on the clipboard.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.coin.CoinDetailActivity;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.OrderBean;
import com.pelvevik.juxiangyuan.bean.OrderGoodsBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import io.reactivex.functions.Consumer;

import org.json.JSONException;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_deal_time)
    TextView tv_deal_time;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.ll_re_in)
    LinearLayout ll_re_in;
    @BindView(R.id.tv_concat_name)
    TextView tv_concat_name;
    @BindView(R.id.tv_concat_phone)
    TextView tv_concat_phone;
    @BindView(R.id.tv_order_address)
    TextView tv_order_address;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_pay_way)
    TextView tv_pay_way;
    @BindView(R.id.iv_type)
    ImageView iv_type;

    /**
     * Taken from the "orderId" intent extra in `initView` and sent by `initData`; it is null if
     * the extra was not supplied.
     */
    private String orderId;
    private OrderBean orderBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
    }

    /**
     * Launches `CoinDetailActivity`, not this class, with the bundle's entries as intent extras.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CoinDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("订单详情", true, null).setBackgroundColor(R.color.color_white);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        orderId = getIntent().getStringExtra("orderId");
        // Created here because the phone-call click handler needs it to request `CALL_PHONE`.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void initData() {
        QRequest.getOrderInfo(Utils.getUToken(mContext), orderId, callback);
    }

    /**
     * Writes one order into the views. Times and order number are shown as the server sent them,
     * and the nested goods bean must be non-null or reading the discount throws.
     */
    private void getDetail(OrderBean orderBean) {
        tv_title.setText(orderBean.getOrderName());
        tv_price.setText("￥" + orderBean.getOrderPrice());
        tv_order.setText(orderBean.getOrderNo());
        tv_create_time.setText(orderBean.getCreateTime());
        tv_pay_time.setText(orderBean.getPayTime());
        tv_deal_time.setText(orderBean.getUpdateTime());

        // The address block appears only when a contact name is present and non-empty.
        if (orderBean.getOrderConcatName() != null && !orderBean.getOrderConcatName().equals("")) {
            ll_address.setVisibility(View.VISIBLE);
        } else {
            ll_address.setVisibility(View.GONE);
        }

        // This section is hidden for every order, whatever the data.
        ll_re_in.setVisibility(View.GONE);
        tv_concat_name.setText("" + orderBean.getOrderConcatName());
        tv_concat_phone.setText("" + orderBean.getOrderConcatPhone());
        tv_order_address.setText("" + orderBean.getOrderAddress());
        OrderGoodsBean orderGoodsEntities = orderBean.getOrderGoodsEntities();
        // The discount and the amount paid come from the nested goods entry, not from the order's
        // own price.
        tv_discount.setText("-￥" + orderGoodsEntities.getSpecial());
        tv_pay.setText("￥" + orderGoodsEntities.getGoodsSpecialPrice());

        // Pay types map as "0" WeChat, "1" Alipay, "2" card-code redemption; any other value, null
        // included, shows points redemption.
        if ("0".equals(orderBean.getPayType())) {
            tv_pay_way.setText("微信支付");
        } else if ("1".equals(orderBean.getPayType())) {
            tv_pay_way.setText("支付宝支付");
        } else if ("2".equals(orderBean.getPayType())) {
            tv_pay_way.setText("卡密兑换");
        } else {
            tv_pay_way.setText("积分兑换");
        }

        // Only an order state of "0" gets the failure background and icon; every other value, null
        // included, is shown as a success.
        if ("0".equals(orderBean.getOrderState())) {
            rl_bg.setBackgroundResource(R.mipmap.fail_bg);
            iv_type.setImageResource(R.mipmap.buy_fail);
        } else {
            rl_bg.setBackgroundResource(R.mipmap.success_bg);
            iv_type.setImageResource(R.mipmap.buy_success);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_copy, R.id.ll_to_phone})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_to_phone:
                // Stored in a field so the dialog's own button callback and the permission result
                // can dismiss it.
                Phonedialog = DialogUtils.showRemind(mContext, "13000000000", "呼叫", new View.OnClickListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onClick(View v) {
                        // `requestEachCombined` emits one combined result. When granted, the call
                        // starts straight away; when refused, a dialog offers a shortcut to the
                        // app's system settings page.
                        rxPermissions.requestEachCombined( Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
                            @SuppressLint("MissingPermission")
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse( "tel:" + "13000000000"));
                                    startActivity(intent);
                                    DialogUtils.dismiss(Phonedialog);
                                } else {
                                    Dialog dialog = DialogUtils.showPermissions(mContext, "权限提醒", mContext.getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DialogUtils.launchAppDetailsSettings(mContext);
                                        }
                                    });
                                    DialogUtils.show(mContext, dialog);
                                }
                            }
                        });
                        // The remind dialog closes right after the permission request is
                        // subscribed, whether or not the result has arrived yet.
                        DialogUtils.dismiss(Phonedialog);
                    }
                });
                DialogUtils.show(mContext, Phonedialog);
                break;
            case R.id.tv_copy:
                // Copies the same fixed number that the call option dials.
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("text", "13000000000");
                cm.setPrimaryClip(mClipData);
                T.showShort(this, "复制成功,可以发给别人吧");
                break;
        }
    }

    @Override
    public void onSuccess(String result, int quest) throws JSONException {
        // Only the order-info quest 1146 is handled; any other quest code is ignored.
        switch (quest) {
            case 1146:
                orderBean = getGson().fromJson(result, OrderBean.class);
                getDetail(orderBean);
                break;
        }
    }

    @Override
    public void onFailure(String message, String code, int quest) throws JSONException {
        // No loading dialog is shown on this screen, so failures only report the message.
        showError(message);
    }

    @Override
    public void onNetError(int quest) {
        showNetError();
    }

    /**
     * Shared between `onClick` and its nested callbacks, which need the dialog and permission
     * helper after `onClick` returns.
     */
    private Dialog Phonedialog;
    private RxPermissions rxPermissions;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a black navigation bar on top of whatever the base class sets up.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
