/*
 * Shows the payment-success page for one order. It is opened through startShopPaySuccessActivity,
 * which puts the order id in the intent; initData reads it back. The order button opens that
 * order's detail page and closes this one. Every other click closes this page and brings
 * MainActivity back to the front. The hardware back key is not passed to the base class, and the
 * network callbacks do nothing.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.base.BaseActivity;

import org.json.JSONException;

/**
 * 支付成功
 */
public class ShopPaySuccessActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.iv_back)
  ImageView mIvBack;

  @BindView(R.id.stv_back)
  SuperTextView mStvBack;

  @BindView(R.id.stv_order)
  SuperTextView mStvOrder;

  /**
   * Order id read from the intent extra "orderId"; null if the extra was not set.
   */
  private String mOrderId;

  /**
   * 开启支付成功页面
   */
  public static void startShopPaySuccessActivity(Context context, String orderId) {
    Intent intent = new Intent();
    // The key must match the one read in initData, or the detail page receives a null id.
    intent.putExtra("orderId", orderId);
    intent.setClass(context, ShopPaySuccessActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shop_paysuccess);
  }

  @Override
  protected void initView() {
    mIvBack.setOnClickListener(this);
    mStvBack.setOnClickListener(this);
    mStvOrder.setOnClickListener(this);
  }

  @Override
  protected void initData() {
    // Read from the intent that started the page; used only when the order button is clicked.
    mOrderId = getIntent().getStringExtra("orderId");
  }

  @Override
  public void onSuccess(String data, int requestCode) throws JSONException {

  }

  @Override
  public void onFailure(String errorCode, String message, int requestCode) throws JSONException {

  }

  @Override
  public void onNetError(int requestCode) {

  }

  @Override
  public void onClick(View view) {
    // Only the order button opens the detail page; finish() removes this page so back from the
    // detail page does not return here.
    if (view.getId() == R.id.stv_order) {
      ShopOrderDetailActivity.starShopOrderDetailActivity(ShopPaySuccessActivity.this, mOrderId);
      finish();
    } else {
      // Both back views, the icon and the text, land here because initView registers this listener
      // on them.
      finishPage();
    }
  }

  private void finishPage() {
    Intent intent = new Intent(this, MainActivity.class);
    // CLEAR_TOP removes every activity stacked above an existing MainActivity, so the shopping and
    // payment pages are closed in one step.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this)
      .statusBarDarkFont(false)
      .navigationBarColor(R.color.home_text_more)
      .navigationBarColor(R.color.black)
      .init();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:
        // Returning false without calling super keeps the base class from starting its back-key
        // handling, so back does not close this page the usual way; the buttons are the way out.
        return false;
    }
    return super.onKeyDown(keyCode, event);
  }

}
