/*
 * Checkout screen that pays for a goods item with the user's coin balance. initView reads the item
 * from the intent extras and picks the cover. initData shows the name, the price and a
 * struck-through list price, shows the cached balance at once and asks the server for fresh user
 * info. onClick compares the cached balance with the price and only then sends the coin purchase
 * request. Both replies arrive in onSuccess by action code: 1128 refreshes the cached user and the
 * balance, and 1640 opens the pay-state screen and closes this one.
 */
package com.pelvevik.juxiangyuan.activity.coin;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.vip.PayStateActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 医学币支付（PayOrderActivity.start 打开的就是本页）：显示商品 "name"、封面 "imgUrl"、价格 "allprice"
 * 与原价 "markPrice"，余额够时用医学币兑换（getCoinBuy 1640），成功后到支付结果页；"index" 为商品类型。
 */
public class CoinPayActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    ImageView iv_cover;
    TextView tv_name;
    TextView tv_price;
    TextView tv_mark_price;
    TextView tv_balance;
    TextView tv_next;

    /**
     * Goods type from "index". Types 0 and 3 use local cover icons, and the value is also sent as
     * the type in the purchase request.
     */
    private int index;
    /**
     * Price and list price stay strings as received; the price is parsed only when the button is
     * tapped.
     */
    private String price;
    private String markPrice;
    private String name;
    private String image;
    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_pay);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        iv_cover = findViewById(R.id.iv_cover);
        tv_name = findViewById(R.id.tv_name);
        tv_price = findViewById(R.id.tv_price);
        tv_mark_price = findViewById(R.id.tv_mark_price);
        tv_balance = findViewById(R.id.tv_balance);
        tv_next = findViewById(R.id.tv_next);
        topTitleView.setTitle("订单支付");
        topTitleView.setWhiteBackgroundCoolor();
        tv_next.setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        // With no extras, every field keeps its default (index 0, strings null). That shows the
        // member icon and later stops payment at the goodsId check.
        if (extras != null) {
            index = extras.getInt("index");
            price = extras.getString("allprice");
            markPrice = extras.getString("markPrice");
            name = extras.getString("name");
            image = extras.getString("imgUrl");
            goodsId = extras.getString("goodsId");
        }
        // 与 PayOrderActivity 相同：会员、代言人用本地图标，其它加载封面
        if (index == 0) {
            iv_cover.setImageResource(R.mipmap.icon_huiyuan);
        } else if (index == 3) {
            iv_cover.setImageResource(R.mipmap.icon_amb_pay);
        } else {
            GlideLoader.setImageSquare(this, "http://images.example/" + image, iv_cover);
        }
    }

    @Override
    protected void initData() {
        tv_name.setText(name);
        tv_price.setText(price + "医学币");
        // Both an empty value and the literal string "null" count as no list price and hide the
        // view.
        if (!TextUtils.isEmpty(markPrice) && !"null".equals(markPrice)) {
            tv_mark_price.setText("￥" + markPrice);
            // setFlags replaces all of the paint's flags, so anti-aliasing is added back next to
            // the strike-through.
            tv_mark_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tv_mark_price.setVisibility(View.VISIBLE);
        } else {
            tv_mark_price.setVisibility(View.GONE);
        }
        // Shows the locally cached balance straight away; the 1128 reply overwrites it when it
        // arrives.
        showBalance(YiApplication.app.getUserInfo());
        // 余额以服务端为准
        QRequest.userInfo(Utils.getUToken(mContext), callback);
    }

    private void showBalance(User user) {
        // A missing user or an empty balance is shown as 0.
        String yixuebi = user == null ? null : user.getYiXueBi();
        tv_balance.setText("医学币余额：" + (TextUtils.isEmpty(yixuebi) ? "0" : yixuebi));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_next) {
            // goodsId is the only extra checked before paying; without it no request is sent.
            if (goodsId == null) {
                T.showShort(this, "订单有误，请稍后支付");
                return;
            }
            User userInfo = YiApplication.app.getUserInfo();
            String yixuebi = userInfo == null ? null : userInfo.getYiXueBi();
            double need;
            double have;
            try {
                // Both amounts are parsed as doubles. For example, price "9.9" with balance "10"
                // passes because 10 >= 9.9. A non-numeric price or balance shows the order-error
                // toast instead.
                need = Double.parseDouble(price);
                have = TextUtils.isEmpty(yixuebi) ? 0 : Double.parseDouble(yixuebi);
            } catch (Exception e) {
                T.showShort(this, "订单有误，请稍后支付");
                return;
            }
            // The comparison uses the cached user, which is the server's copy only if the 1128
            // reply has already arrived.
            if (have >= need) {
                showLoading("正在支付");
                // index is sent as a string, so type 3 goes out as "3".
                QRequest.getCoinBuy(Utils.getUToken(mContext), goodsId, index + "", userInfo.getAngelUserId(), callback);
            } else {
                T.showShort(this, "医学币不足");
            }
        }
    }

    @Override
    public void onSuccess(String result, int action) throws JSONException {
        switch (action) {
            case 1128:
                // Stores the parsed user app-wide first, then shows its balance.
                User user = getGson().fromJson(result, User.class);
                YiApplication.app.setUserInfo(user);
                showBalance(user);
                break;
            case 1640:
                T.showShort(mContext, "兑换成功！");
                // The purchase reply body is passed on unchanged to the result screen. finish
                // removes this checkout from the back stack, so pressing back does not return to
                // the paid order.
                PayStateActivity.startIntent(mContext, "success", "6", result + "", "1");
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String error, String errorCode, int action) throws JSONException {
        showError(error);
        // Error code "1" also opens StartActivityUtils.startA after the message; other codes only
        // show the message.
        if ("1".equals(errorCode)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int action) {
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
