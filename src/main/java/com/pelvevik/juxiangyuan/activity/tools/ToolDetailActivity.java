/*
 * Shows one tool entry: initView reads the id and type extras and wires the three header buttons,
 * and initData asks for both the detail and the saved collection state. onSuccess routes each
 * response by its request code. A detail response fills the title and renders its HTML content in
 * the WebView. The collection response sets collen and the star icon, which later clicks toggle
 * locally before reporting the change. Tapping share fetches share data; its response builds a
 * popup with two share targets, whose clicks come back to onClick.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.bean.ToolInfoBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工具类详情
 */
public class ToolDetailActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.web)
    WebView web;
    /**
     * Raw collection flag read from the response with code 1213; the value "0" selects the
     * shoucang_dianji icon.
     */
    private String collenc;
    private View dialog;
    private PopupDialogB popupDialog;
    private TextView share_wechat, share_wechatmoments;
    private ToolInfoBean infoBean;
    private ShareBean shareBean;
    /**
     * Local collection state: 0 pairs with the shoucang_dianji icon and 1 with shoucang, both when
     * loaded in onSuccess and when toggled in onClick.
     */
    private int collen = 0;
    /**
     * id and type come from the intent extras; name stays null until a detail response reaches
     * getDetail, and collection requests send it as it stands.
     */
    private String id,type,name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_detail);
    }

    @Override
    protected void initView() {
        // The loading dialog opened here is closed by the first response of any kind, in
        // onSuccess, onFailure or onNetError.
        showLoadingDialog("");
        // getExtras() must be non-null, so the starting intent has to carry a Bundle; a missing
        // key only yields a null string.
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        initListener();
    }
    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_share.setOnClickListener(this);
    }
    @Override
    protected void initData() {
        // Types "16" and "17" fetch from getToolTypeInfo, and every other type, null included,
        // fetches from getToolInfo; onSuccess handles both detail response codes the same way.
        if ("16".equals(type) || "17".equals(type)){
            QRequest.getToolTypeInfo(Utils.getUToken(mContext),id,callback);
        }else {
            QRequest.getToolInfo(Utils.getUToken(mContext),id,callback);
        }
        // The collection-state request goes out right after the detail request on the same
        // callback, so their responses may arrive in either order.
        QRequest.setCollectInfo(Utils.getUToken(mContext),id,callback);
    }

    private void getDetail(ToolInfoBean bean) {
        name =  bean.getTitle();
        tv_name.setText(name);
        loadingWeb(bean.getContent());
    }

    private void loadingWeb(String details) {
        WebSettings settings = web.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setBuiltInZoomControls(true);//设置是否出现缩放工具
        settings.setDisplayZoomControls(false);//是否启用缩放控制器
        settings.setSupportZoom(true);//设置是否支持缩放
        settings.setJavaScriptEnabled(true);
        settings.setDefaultFontSize(Utils.dpToPx(16, mContext));//默认字体大小为16dp
        // Every "max-width:" in the markup becomes "width:", so a style such as max-width:100%
        // turns into width:100% and the element fills that width instead of only being capped by
        // it.
        details = details.replace("max-width:", "width:");
        // The charset is given in the MIME type, so the encoding argument is null; the content is
        // passed as a data string, not as a URL.
        web.loadData(details, "text/html; charset=UTF-8", null);
        //设置自适应
        web.setWebViewClient(new WebViewClient(){
            //页面加载完后调用
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Runs after each page load. This call defines ResizeImages, which sets every
                // image's width to the body's client width, and the next call invokes it; the
                // definition has to be loaded first or the call finds no function.
                webView.loadUrl("javascript:function ResizeImages() {"
                        + "var myimg,oldwidth;" + "var maxwidth = document.body.clientWidth;"
                        + "for(i=0;i <document.images.length;i++){" + "myimg = document.images[i];"
                        + "myimg.width = maxwidth;" + "}" + "}");
                webView.loadUrl("javascript:ResizeImages();");
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_collection:
                // The icon and the toast change at once, before the request is sent and whatever
                // its outcome. With collen 0 the tap moves to 1 and shows the cancelled toast;
                // with 1 it moves to 0 and shows the success toast.
                if (collen ==0){
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                    T.showShort(mContext, "已取消收藏");
                }else {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                    T.showShort(mContext, "收藏成功");
                }
                // Each type from "0" to "17" maps to the code type plus 8; for example, type "3"
                // sends "11". A null type, or one outside that range, sends nothing, though the
                // local toggle above has already happened.
                if (type != null) switch (type){
                    case "0" :
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"8",callback);
                        break;
                    case "1" :
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"9",callback);
                        break;
                    case "2" :
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"10",callback);
                        break;
                    case "3":
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"11",callback);
                        break;
                    case "4" :
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"12",callback);
                        break;
                    case "5":
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"13",callback);
                        break;
                    case "6" :
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"14",callback);
                        break;
                    case "7":
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"15",callback);
                        break;
                    case "8" :
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"16",callback);
                        break;
                    case "9":
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"17",callback);
                        break;
                    case "10" :
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"18",callback);
                        break;
                    case "11":
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"19",callback);
                        break;
                    case "12" :
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"20",callback);
                        break;
                    case "13":
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"21",callback);
                        break;
                    case "14" :
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"22",callback);
                        break;
                    case "15" :
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"23",callback);
                        break;
                    case "16":
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"24",callback);
                        break;
                    case "17" :
                        QRequest.collection(Utils.getUToken(mContext),id,"2",name,"25",callback);
                        break;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // The response with code 1166 builds the share popup, so no dialog is shown until
                // it arrives.
                QRequest.share(Utils.getUToken(mContext), "4", id, callback);
                break;
            // These two buttons exist only inside the popup built from the 1166 response, so
            // shareBean is already set when they are tapped.
            case R.id.share_wechat:
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
        }
    }

    @Override
    public void onSuccess(String data, int requestCode) throws JSONException {
        // Every response closes the loading dialog, the collection-state one included.
        dismissLoadingDialg();
        switch (requestCode) {
            case 1108:
                infoBean = getGson().fromJson(data, ToolInfoBean.class);
                getDetail(infoBean);
                break;
            case 1166:
                shareBean = getGson().fromJson(data, ShareBean.class);
                // The share layout is inflated anew for each response, and its two target buttons
                // route back to this activity's onClick.
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupDialog.dismiss();
                    }
                });
                // Any earlier popup is dismissed and dropped first, so only one share popup stays
                // on screen.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
            // Handled exactly like 1108.
            case 1110:
                infoBean = getGson().fromJson(data, ToolInfoBean.class);
                getDetail(infoBean);
                break;
            case 1213:
                JSONObject jsonObject = new JSONObject(data);
                // getString throws JSONException when "collenc" is absent, and the exception
                // propagates out of onSuccess.
                collenc = jsonObject.getString("collenc");
                if ("0".equals(collenc)){
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                }else {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        showError(msg);
        dismissLoadingDialg();
        // A failure code of "1" additionally hands off to StartActivityUtils.startA once the error
        // has been shown.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white status bar with dark icons and a black navigation bar after the base setup.
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
