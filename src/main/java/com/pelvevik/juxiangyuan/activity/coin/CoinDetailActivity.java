/*
 * Shows the details of one order, fetched with the order id that arrives in the launching intent.
 * initView reads that id and sets up the permission helper, and initData requests the order.
 * onSuccess parses the reply into an OrderBean, and getDetail spreads it over the bound views,
 * including the coin discount and the amount from getRealMoney. A phone row opens a confirm dialog
 * that dials a fixed number once CALL_PHONE is granted, and a copy button puts the same number on
 * the clipboard. Failures and network errors go to the base class's error displays.
 */
package com.pelvevik.juxiangyuan.activity.coin;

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
import android.text.TextUtils;
import android.view.View;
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
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.OrderBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;

import org.json.JSONException;

public class CoinDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_discount)
    TextView tv_discount;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_create_time)
    TextView tv_create_time;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_deal_time)
    TextView tv_deal_time;
    @BindView(R.id.tv_concat_name)
    TextView tv_concat_name;
    @BindView(R.id.tv_concat_phone)
    TextView tv_concat_phone;
    @BindView(R.id.tv_order_address)
    TextView tv_order_address;

    @BindView(R.id.ll_re_in)
    LinearLayout ll_re_in;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_pay_way)
    TextView tv_pay_way;

    private Dialog Phonedialog;
    private RxPermissions rxPermissions;
    private String orderId;
    private OrderBean orderBean;
    @BindView(R.id.view_yixuebi)
    View viewYiXueBi;
    @BindView(R.id.rl_yixuebi)
    RelativeLayout rlYiXueBi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_detail);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("订单详情", true, null).setBackgroundColor(R.color.color_white);
        // setStatusBarColor only takes effect when the window draws system bar backgrounds, so
        // that flag is added before the color. The last call asks for dark status-bar icons on a
        // light bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // This is null when the intent carries no "orderId" extra, and initData sends the value as
        // it is.
        orderId = getIntent().getStringExtra("orderId");
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void initData() {


        // The views stay unfilled until onSuccess receives a result tagged OPID 1146 and hands it
        // to getDetail.
        QRequest.getOrderInfo(Utils.getUToken(mContext),orderId, callback);
    }

    private void getDetail(OrderBean item) {
        tv_title.setText(item.getOrderName());
        tv_price.setText("￥" + item.getOrderPrice());
        tv_order.setText(item.getOrderNo());
        tv_create_time.setText(item.getCreateTime());
        tv_pay_time.setText(item.getPayTime());
        tv_deal_time.setText(item.getUpdateTime());
        // The contact and address block appears only when a contact name is present; a null or an
        // empty name both hide it.
        if (item.getOrderConcatName() == null || item.getOrderConcatName().equals("")) {
            ll_address.setVisibility(View.GONE);
        } else {
            ll_address.setVisibility(View.VISIBLE);
        }
        ll_re_in.setVisibility(View.GONE);
        // Concatenating with "" makes a null field show as the text null instead of throwing.
        tv_concat_name.setText(item.getOrderConcatName() + "");
        tv_concat_phone.setText(item.getOrderConcatPhone() + "");
        tv_order_address.setText(item.getOrderAddress() + "");
        item.getOrderGoodsEntities();
        // The coin row is hidden when useCoin is empty or parses to zero; for example "0.00" gives
        // 0.0 and hides it. Any other number leaves the row as the layout set it, and non-numeric
        // text makes Double.valueOf throw.
        if(TextUtils.isEmpty(item.useCoin)) {
            viewYiXueBi.setVisibility(View.GONE);
            rlYiXueBi.setVisibility(View.GONE);
        }else {
            if(Double.valueOf(item.useCoin) ==0){
                viewYiXueBi.setVisibility(View.GONE);
                rlYiXueBi.setVisibility(View.GONE);
            }

        }


        tv_discount.setText("-￥" + (TextUtils.isEmpty(item.useCoin) ? "0.00" : item.useCoin));
        // An empty price or coin value defaults to "0.00" before subtracting. With orderPrice
        // "100.00" and useCoin "12.5", the label reads ￥87.50.
        tv_pay.setText("￥" + getRealMoney(TextUtils.isEmpty(item.orderPrice)?"0.00":item.orderPrice,TextUtils.isEmpty(item.useCoin)?"0.00":item.useCoin));
        // Pay type codes "0", "1" and "2" each get their own label; any other value, null
        // included, falls through to the last label.
        if ("0".equals(item.getPayType())) {
            tv_pay_way.setText("微信支付");

        } else if ("1".equals(item.getPayType())) {
            tv_pay_way.setText("支付宝支付");

        } else if ("2".equals(item.getPayType())) {
            tv_pay_way.setText("卡密兑换");

        } else {
            tv_pay_way.setText("积分兑换");


        }
        // Only orderState "0" shows the failure background and icon; every other value, null
        // included, shows the success pair.
        if ("0".equals(item.getOrderState())) {
            rl_bg.setBackgroundResource(R.mipmap.fail_bg);
            iv_type.setImageResource(R.mipmap.buy_fail);

        } else {
            rl_bg.setBackgroundResource(R.mipmap.success_bg);
            iv_type.setImageResource(R.mipmap.buy_success);

        }

    }

    /**
     * 获取实际支付金额
     */
    public String getRealMoney(String orderPrice,String useCoin){
        // BigDecimal keeps exact decimal digits, and the result takes the larger input scale, so
        // "100.00" minus "12.5" gives "87.50". A coin value above the price gives a negative
        // string, and a non-numeric argument makes the constructor throw NumberFormatException.
        BigDecimal payMoney;
        BigDecimal b1  =  new  BigDecimal(orderPrice);
        BigDecimal b2  =  new BigDecimal(useCoin);
        payMoney=b1.subtract(b2);
        return payMoney.toString();
    }

    @Override
    @OnClick({R.id.ll_to_phone, R.id.tv_copy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_to_phone:
                // The dialog is kept in Phonedialog so that both the permission callback and the
                // code after subscribing can dismiss it.
                Phonedialog = DialogUtils.showRemind(mContext, "13000000000", "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // requestEachCombined emits a single Permission, which is granted only if
                        // every requested permission was granted; here the only one is CALL_PHONE.
                        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Permission>() {
                            @Override
                            @SuppressLint("MissingPermission")
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // 用户已经同意该权限
                                    //调用系统自己的拨号界面，拨出电话
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    // ACTION_CALL places the call directly instead of opening the
                                    // dialer, which is why it runs only in the granted branch.
                                    Uri data = Uri.parse("tel:" + "13000000000");
                                    intent.setData(data);
                                    startActivity(intent);
                                    DialogUtils.dismiss(Phonedialog);
                                }else {
                                    // On refusal the call is not placed, and a separate dialog
                                    // with the call-permission text is shown instead.
                                    Dialog dialog= DialogUtils.showPermissions(mContext,"权限提醒",mContext.getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DialogUtils.launchAppDetailsSettings(mContext);
                                        }
                                    });
                                    DialogUtils.show(mContext,dialog);
                                }
                            }
                        });

                        // This closes the confirm dialog as soon as the request is made, whatever
                        // the permission outcome.
                        DialogUtils.dismiss(Phonedialog);
                    }
                });
                DialogUtils.show(mContext, Phonedialog);

                break;

            case R.id.tv_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", "13000000000"));
                T.showShort(this, "复制成功,可以发给别人吧");

                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String optString, int OPID) throws JSONException {
        // Only OPID 1146 is parsed and any other OPID is ignored; JSON that Gson cannot map to
        // OrderBean throws before getDetail runs.
        if (OPID == 1146) {
            orderBean=getGson().fromJson(optString, OrderBean.class);
                getDetail(orderBean);

        }
    }

    @Override
    public void onFailure(String reason, String result, int OPID) throws JSONException {
        showError(reason);
    }

    @Override
    public void onNetError(int OPID) {
        showNetError();
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
