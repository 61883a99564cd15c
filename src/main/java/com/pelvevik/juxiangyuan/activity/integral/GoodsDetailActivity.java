/*
 * Shows one item that can be bought with points and lets the user redeem a chosen quantity of it.
 * initView reads the item id from the launching intent, and initData requests the item detail and
 * the user's address. Both responses come back through onSuccess, which switches on the request
 * type to fill the views, record the address state or open the order screen. The click handlers
 * and the redeem flow read fields filled by those responses, so the quantity buttons and the
 * redeem button rely on the detail and address responses having arrived.
 */
package com.pelvevik.juxiangyuan.activity.integral;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CourseDetailBean;
import com.pelvevik.juxiangyuan.bean.UserAddressBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks on its own controls and receives the outcome of the QRequest calls in its
 * onSuccess, onFailure and onNetError overrides.
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_cover) ImageView iv_cover;
    @BindView(R.id.tv_title) TextView tv_title; //课程标题
    @BindView(R.id.tv_sub) TextView tv_sub;     //课程副标题
    @BindView(R.id.tv_integral) TextView tv_integral;   //积分
    @BindView(R.id.tv_price) TextView tv_price; //原价
    @BindView(R.id.tv_content) WebView tv_content;      //课程内容
    @BindView(R.id.btn_change) Button btn_change;   //兑换
    @BindView(R.id.tv_add) TextView tv_add;         //添加收货地址
    @BindView(R.id.tv_location) TextView tv_location;//区域
    @BindView(R.id.tv_address) TextView tv_address; //地址
    @BindView(R.id.tv_minus) TextView tv_minus;     //数量减
    @BindView(R.id.tv_num) EditText tv_num;         //商品数量
    @BindView(R.id.tv_plus) TextView tv_plus;       //数量加
    /**
     * goodsId comes from the intent and is the id sent with the detail and redeem requests.
     * integral is the per-unit points price kept as text and is multiplied by the quantity in the
     * confirm dialog.
     */
    private String goodsId,id,integral;
    private Dialog dialog;
    private UserAddressBean addressBean;
    private CourseDetailBean courseDetailBean;
    /**
     * addressId and isExist are overwritten by every address response, and isExist "1" means no
     * address is on file. goodsStock is the upper bound for the plus button.
     */
    private String addressId,isExist,goodsStock;
    /**
     * Kept only to be forwarded to PayInOrderActivity after a successful redemption.
     */
    private String title,price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
    }

    @Override
    protected void initView() {
        // IntegralMallActivity starts this screen with the item id under the "id" key.
        goodsId = getIntent().getExtras().getString("id");
        getCustomTitle().setCustomTitle("商品详情", true, null)
                .setBackgroundColor(R.color.color_white);
        // setStatusBarColor exists only from API 21, hence the version check. The light-status-bar
        // flag asks for dark status icons on the light bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        initListener();
    }

    private void initListener() {
        btn_change.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        tv_minus.setOnClickListener(this);
        tv_plus.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        tv_num.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both requests share the same callback. Their responses may arrive in either order and
        // are told apart by request type in onSuccess.
        QRequest.setGoodsDetail(Utils.getUToken(mContext),goodsId,callback);
        QRequest.getAddress(Utils.getUToken(mContext),callback);
    }

    /**
     * Fills the views and also stores the values that later steps need. integral and price both
     * take the points price, goodsStock caps the quantity, and title and price travel on to the
     * order screen.
     */
    private void getDetail(CourseDetailBean courseDetailBean) {
        // The cover path from the detail is appended to a fixed image base address before Glide
        // loads it.
        GlideLoader.setImage(mContext,"http://images.example/"+courseDetailBean.getGoodsImg(),iv_cover);
        title = courseDetailBean.getTitle();
        price = courseDetailBean.getGoodsScorePrice();
        tv_title.setText(courseDetailBean.getTitle());
        tv_sub.setText(courseDetailBean.getSubTitle());
        tv_integral.setText(courseDetailBean.getGoodsScorePrice());
        tv_price.setText(courseDetailBean.getGoodsPrice());
        id = courseDetailBean.getGoodsObjectId();
        loadingWeb(courseDetailBean.getGoodsDex());
        integral = courseDetailBean.getGoodsScorePrice();
        goodsStock = courseDetailBean.getGoodsStock();
    }

    private void loadingWeb(String goodsDex) {
        WebSettings settings = tv_content.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true); // 启用内置缩放装置
        settings.setDisplayZoomControls(false); // 禁用用户界面缩放控件
        settings.setSupportZoom(true); // 双击缩放

        // Needed for the image-resizing script that onPageFinished injects.
        settings.setJavaScriptEnabled(true);// 可用JS

        // 设置默认字体大小
        settings.setDefaultFontSize(Utils.dpToPx(16, mContext));

        tv_content.loadData(goodsDex, "text/html; charset=UTF-8", null);
        //将图片调整到适合webview的大小
        tv_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Defines ResizeImages in the page and then runs it with a second loadUrl. It sets
                // each image's width to the body's clientWidth, so a 1200-wide image in a 360-wide
                // body is drawn 360 wide.
                view.loadUrl("javascript:function ResizeImages() {"
                        + "var myimg,oldwidth;"
                        + "var maxwidth = document.body.clientWidth;" // 屏幕宽度
                        + "for(i=0;i <document.images.length;i++){"
                        + "myimg = document.images[i];"
                        + "myimg.width = maxwidth;" + "}" + "}");
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the address again each time the screen returns, so an address added in
        // AddAddressActivity or changed in ManagerAddressActivity appears here.
        QRequest.getAddress(Utils.getUToken(mContext),callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change:
                // Blocks redemption only when the last address response reported isExist "1". If
                // no address response has arrived yet, isExist is null and the check passes.
                if ("1".equals(isExist)){
                    T.showShort(mContext,"请添加收货地址");
                    return;
                }
                // The total shown is the per-unit points price times the quantity. For example,
                // integral "50" with quantity "3" shows 150 in the confirmation text.
                dialog = DialogUtils.showRemind(mContext,"确认消耗"+Integer.parseInt(integral)*Integer.parseInt(tv_num.getText().toString().trim())+"积分兑换此商品","兑换",new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the quantity text and the current addressId only after the user
                        // confirms. The result comes back in onSuccess, where the order screen is
                        // opened.
                        QRequest.setIntegralChange(Utils.getUToken(mContext),goodsId,tv_num.getText().toString().trim(),addressId,callback);
                        DialogUtils.dismiss(dialog);

                    }
                });
                DialogUtils.show(mContext,dialog);
                break;
            case R.id.tv_add:
                startActivity(AddAddressActivity.class);
                break;
            case R.id.tv_address:
                startActivity(ManagerAddressActivity.class);
                break;
            // An empty quantity or "1" only shows a toast and leaves the text unchanged. Any other
            // value is decremented, so "3" becomes "2". Text that does not parse is caught and
            // logged.
            case R.id.tv_minus:
                if (TextUtils.isEmpty(tv_num.getText().toString().trim())){
                    Toast.makeText(mContext, "商品数必须大于1", Toast.LENGTH_SHORT).show();
                } else if (tv_num.getText().toString().trim().equals("1")){
                    Toast.makeText(mContext, "商品数必须大于1", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        tv_num.setText(""+(Integer.parseInt(tv_num.getText().toString().trim())-1));
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            // An empty quantity becomes "1". Otherwise the quantity grows by one only while it is
            // below goodsStock: with stock "5", "4" becomes "5" and a further tap shows the
            // over-stock toast. A parse failure, including a null goodsStock before the detail
            // arrives, is caught and logged.
            case R.id.tv_plus:
                if (TextUtils.isEmpty(tv_num.getText().toString().trim())){
                    tv_num.setText("1");
                } else {
                    try {
                        if(Integer.parseInt(tv_num.getText().toString().trim())<Integer.parseInt(goodsStock)) {
                            tv_num.setText("" + (Integer.parseInt(tv_num.getText().toString().trim()) + 1));
                        } else {
                            Toast.makeText(mContext, "数量超过了库存量！", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(String response, int requestType) throws JSONException {
        // Created on every response but filled only in the redeem case.
        Bundle bundle = new Bundle();
        switch (requestType) {
            case 1201:
                courseDetailBean = getGson().fromJson(response,CourseDetailBean.class);
                getDetail(courseDetailBean);
                break;
            case 1143:
                // addressId is taken from the response even when isExist reports that no address
                // exists.
                addressBean = getGson().fromJson(response,UserAddressBean.class);
                addressId = addressBean.getId();
                isExist = addressBean.getIsExist();
                if ("1".equals(addressBean.getIsExist())){  //暂无地址
                    tv_add.setVisibility(View.VISIBLE);
                    tv_location.setVisibility(View.GONE);
                    tv_address.setVisibility(View.GONE);
                } else {
                    tv_add.setVisibility(View.GONE);
                    tv_location.setVisibility(View.VISIBLE);
                    tv_address.setVisibility(View.VISIBLE);
                    // Joins the region text, the street address and a trailing recipient marker
                    // into one line.
                    tv_address.setText(addressBean.getFullAddress()+ addressBean.getAddress()+"    收");
                }
                break;
            case 1210:
                // optString gives an empty string when "orderId" is absent, and the order screen
                // is opened anyway. The points price travels under the "rprice" key.
                JSONObject object = new JSONObject(response);
                String orderId = object.optString("orderId");
                T.showShort(mContext,"恭喜你，兑换成功");


                bundle.putString("orderId",orderId);
                bundle.putString("title",title);
                bundle.putString("rprice",price);
                startActivity(PayInOrderActivity.class,bundle);
                break;
        }
    }

    @Override
    public void onFailure(String errorMessage, String responseInfo, int requestType) throws JSONException {
        // Every failed request, whatever its type, is shown only as a short toast of the server's
        // message.
        T.showShort(mContext,errorMessage);
    }

    @Override
    public void onNetError(int requestType) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applied after the base class's immersion setup so the black navigation bar overrides it.
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();
    }
}
