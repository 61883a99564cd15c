/*
 * Shows one redeemable item, loaded by the "id" extra, and lets the user either redeem it for
 * points or go on to the linked course. initData sends the detail request. A response with method
 * code 1202 is parsed into a CourseDetailBean, and getDetail fills the views, saves the points
 * cost and linked object id, and shows one of the two buttons depending on isExchange. Redeeming
 * goes through a confirmation dialog whose confirm action sends the points request; a response
 * with method code 1210 opens CourseDetailsActivity with the saved object id and closes this
 * screen. Clicks reach onClick through the generated binding, not through a listener set in this
 * class.
 */
package com.pelvevik.juxiangyuan.activity.integral;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CourseDetailBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import org.json.JSONException;

public class CourseDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sub)
    TextView tv_sub;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_content)
    WebView tv_content;
    @BindView(R.id.btn_change)
    Button btn_change;
    @BindView(R.id.btn_next)
    Button btn_next;
    private CourseDetailBean courseDetailBean;
    private String goodsId;
    private String price;
    private String title;
    private String Objid;
    private Dialog dialog;
    private String isExchange;
    private String integral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
    }

    @Override
    protected void initView() {
        // getExtras() must be non-null, so the launching intent has to carry at least one extra;
        // if "id" is absent, goodsId is null.
        goodsId = getIntent().getExtras().getString("id");
        getCustomTitle().setCustomTitle("商品详情", true, null)
                .setBackgroundColor(R.color.color_white);
        // Status bar colouring is applied only on API 21 and above, where setStatusBarColor
        // exists.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void initData() {
        QRequest.setCourseDetail(Utils.getUToken(mContext), goodsId, callback);
    }

    @Override
    @OnClick({R.id.btn_change, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_change:
                // integral is filled only by getDetail. For a cost of "200" the message reads
                // "确认消耗200积分兑换此商品".
                dialog = DialogUtils.showRemind(mContext, "确认消耗" + integral + "积分兑换此商品", "兑换", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes as soon as the request is sent, without waiting for
                        // its result.
                        QRequest.setIntegralChange(Utils.getUToken(mContext), goodsId, "1", "", callback);
                        DialogUtils.dismiss(dialog);
                    }
                });
                DialogUtils.show(mContext, dialog);
                break;
            case R.id.btn_next:
                Bundle bundle = new Bundle();
                // Objid is set only in getDetail, so it stays null until the detail response has
                // been handled.
                bundle.putString("id", Objid);
                startActivity(CourseDetailsActivity.class, bundle);
                break;
        }
    }

    private void getDetail(CourseDetailBean bean) {
        // The image path from the bean is appended to a fixed host prefix; a goodsImg of "a.jpg"
        // becomes the prefix followed by "a.jpg".
        String platformurl = "http://pic.images.example/" + bean.getGoodsImg();
        GlideLoader.setImage(mContext, platformurl, iv_cover);
        title = bean.getTitle();
        price = bean.getGoodsScorePrice();
        tv_title.setText(bean.getTitle());
        tv_sub.setText(bean.getSubTitle());
        tv_integral.setText(bean.getGoodsScorePrice());
        tv_price.setText(Utils.getPrice(bean.getGoodsPrice()));
        loadingWeb(bean.getGoodsDex());
        Objid = bean.getGoodsObjectId();
        isExchange = bean.getIsExchange();
        integral = bean.getGoodsScorePrice();
        // An isExchange of "0" shows the button that opens the course; any other value, including
        // null, shows the redeem button. Neither button is hidden here.
        if ("0".equals(isExchange)) {
            btn_next.setVisibility(View.VISIBLE);
        } else {
            btn_change.setVisibility(View.VISIBLE);
        }
    }

    //加载富文本
    private void loadingWeb(String web) {
        WebSettings webSettings = tv_content.getSettings();
        //设置WebView属性，能够执行Javascript脚本
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setSupportZoom(true);//设置可以支持缩放
        webSettings.setJavaScriptEnabled(true);
        // The 16 passed through Utils.dpToPx becomes the WebView's default font size for the
        // loaded HTML.
        webSettings.setDefaultFontSize(Utils.dpToPx(16, mContext));
        tv_content.loadData(web, "text/html; charset=UTF-8", null);//这种写法可以正确解码
        tv_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //处理webView中图片大小
                view.loadUrl("javascript:function ResizeImages() {" +
                        "var myimg,oldwidth;" +
                        "var maxwidth = document.body.clientWidth;" +
                        "for(i=0;i <document.images.length;i++){" +
                        "myimg = document.images[i];" +
                        "myimg.width = maxwidth;" +
                        "}" +
                        "}");
                // The first loadUrl only defines ResizeImages, which sets every image's width to
                // the body's client width; this second call runs it, so it must come after the
                // definition. Both javascript: URLs depend on JavaScript having been enabled
                // above.
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }

    @Override
    public void onSuccess(String response, int method) throws JSONException {
        switch (method) {
            // Any method code other than 1202 and 1210 is ignored.
            case 1202:
                courseDetailBean = getGson().fromJson(response, CourseDetailBean.class);
                getDetail(courseDetailBean);
                break;
            case 1210:
                T.showShort(mContext, "恭喜你，兑换成功");
                // The buttons are swapped before the course screen is opened and this activity
                // finishes.
                btn_change.setVisibility(View.GONE);
                btn_next.setVisibility(View.VISIBLE);
                Bundle bundle = new Bundle();
                bundle.putString("id", Objid);
                startActivity(CourseDetailsActivity.class, bundle);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String response, String optString2, int method) throws JSONException {
        // Failures show the raw response text as a toast; optString2 and method are not used.
        T.showShort(mContext, response);
    }

    @Override
    public void onNetError(int method) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();
    }
}
