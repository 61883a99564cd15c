/*
 * Shows the result of a points exchange using only Intent extras and offers one button back to
 * IntegralMallActivity. It sends no requests, so its network callbacks are empty.
 */
package com.pelvevik.juxiangyuan.activity.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 积分兑换结果（积分商品兑换成功后打开）：显示商品 "title"、每件消耗的积分 "rprice"（单价，不含件数）和订单号 "orderId"，
 * 可返回积分商城。
 */
public class PayInOrderActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    TextView tv_title;
    TextView tv_price;
    TextView tv_order_num;
    TextView tv_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_in_order);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        tv_title = findViewById(R.id.tv_title);
        tv_price = findViewById(R.id.tv_price);
        tv_order_num = findViewById(R.id.tv_order_num);
        tv_next = findViewById(R.id.tv_next);
        topTitleView.setTitle("兑换成功");
        topTitleView.setWhiteBackgroundCoolor();
        tv_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // With no extras at all, the three views keep their layout text. A single missing key
        // gives setText(null) on the title, which shows nothing, while the labelled lines show
        // "null" after their label.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        tv_title.setText(extras.getString("title"));
        tv_price.setText("每件消耗积分：" + extras.getString("rprice"));
        tv_order_num.setText("订单号：" + extras.getString("orderId"));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_next) {
            Intent intent = new Intent(this, IntegralMallActivity.class);
            // CLEAR_TOP returns to an IntegralMallActivity already in the back stack and removes
            // the screens above it. SINGLE_TOP keeps that instance instead of recreating it. If no
            // such instance exists, a new one is started.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // This screen also finishes, so pressing back does not return to the result.
            finish();
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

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
