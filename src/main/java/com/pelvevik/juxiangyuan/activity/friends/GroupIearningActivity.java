/*
 * Shows one item with a video, a praise counter and an HTML description, and lets the user praise
 * or share it. initView reads the item id from the intent, initData requests the item, and
 * onSuccess dispatches each server reply by its code. Code 1933 stores and renders the item, 1934
 * flips the praise state locally and re-renders, and 1166 opens a share sheet. The praise and
 * share taps send requests that read bean, so they depend on the 1933 reply having arrived first.
 * Once rendering has run, bean and groupIearningBean point to the same object.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.GroupIearningBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.CustomJzvd;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import org.json.JSONException;

public class GroupIearningActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.customJzvd)
    CustomJzvd customJzvd;
    @BindView(R.id.course_content)
    WebView course_content;
    @BindView(R.id.img_zan)
    ImageView imgZan;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.layout_zan)
    LinearLayout layoutZan;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;
    private PopupDialogB popupDialog;
    /**
     * Item id from the launching intent, sent with the first request.
     */
    private String id;
    private ShareBean shareBean;
    private GroupIearningBean bean;
    private View dialog;
    private TextView share_wechat, share_wechatmoments;
    private GroupIearningBean groupIearningBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_iearning);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("师友说", true, null)
                .setBackgroundColor(R.color.color_white);
        id = getIntent().getStringExtra("id");
    }

    /**
     * Renders the whole item again on every call, including the video setup and the HTML load, so
     * a praise toggle also reloads the description.
     */
    private void loadingWeb(GroupIearningBean bean) {
        this.groupIearningBean = bean;
        customJzvd.setUp("http://pic.assets.example/" + bean.getShipinUrl(), 0, "");
        customJzvd.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideLoader.setImage(this, "http://pic.assets.example/" + bean.getImg(), customJzvd.thumbImageView);
        // An isPraise of "0" means not yet praised and picks the grey icon; any other value shows
        // the blue one.
        imgZan.setImageResource(bean.getIsPraise().equals("0") ?
                R.mipmap.icon_praise_gary : R.mipmap.icon_zan_blue);
        // A count of "0" shows the word 点赞 instead of a number.
        tvZanNum.setText(bean.getPraiseNum().equals("0") ? "点赞" : bean.getPraiseNum());
        loadWeb(bean.getDes());
    }

    private void loadWeb(String context) {
        WebSettings webSettings = course_content.getSettings();

        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);    //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

        //缩放操作
        webSettings.setBuiltInZoomControls(true);  //支持缩放
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setSupportZoom(true);  //设置是否支持缩放
        webSettings.setJavaScriptEnabled(true);// 启用JavaScript
        // The default font size is 16dp converted to pixels for the application's display.
        webSettings.setDefaultFontSize(Utils.dpToPx(16, YiApplication.mContext));

        //加载以及显示html代码
        course_content.loadData(context, "text/html; charset=UTF-8", null);

        // After the HTML finishes loading, the injected script sets every image's width to the
        // body width, so wide images do not need horizontal scrolling.
        course_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // 将页面中的图片宽度缩放为屏幕宽度
                view.loadUrl("javascript:function ResizeImages() {" +
                        "var myimg,oldwidth;" +
                        "var maxwidth = document.body.clientWidth;" + //屏幕宽度
                        "for(i=0;i <document.images.length;i++){" +
                        "myimg = document.images[i];" +
                        "myimg.width = maxwidth;" +
                        "}" +
                        "}");

                // Runs after the definition above; calling it before the function is defined would
                // find nothing to run.
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }

    @Override
    protected void initData() {
        QRequest.zuixinyugaoInfo(Utils.getUToken(this),
                id, callback);
    }

    @Override
    public void onSuccess(String result, int code) throws JSONException {
        switch (code) {
            case 1933:
                bean = getGson().fromJson(result, new TypeToken<GroupIearningBean>() {
                }.getType());
                loadingWeb(bean);
                break;

            case 1934:
                // Flips the state first, and the count below reads the new value. With isPraise
                // "0" and praiseNum "3", the state becomes "1" and the count "4"; from "1" and "4"
                // it goes back to "0" and "3".
                groupIearningBean.setIsPraise(groupIearningBean.getIsPraise().equals("0") ? "1" : "0");
                groupIearningBean.setPraiseNum(groupIearningBean.getIsPraise().equals("0") ?
                        Integer.parseInt(groupIearningBean.getPraiseNum()) - 1 + "" :
                        Integer.parseInt(groupIearningBean.getPraiseNum()) + 1 + "");
                loadingWeb(groupIearningBean);
                break;

            case 1166:
                shareBean = getGson().fromJson(result, ShareBean.class);
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                });
                // Dismisses any sheet left from an earlier share reply, so repeated taps do not
                // stack dialogs.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
        }
    }

    @Override
    public void onFailure(String result, String msg, int code) throws JSONException {
        showError(result);
    }

    @Override
    public void onNetError(int code) {
        showNetError();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases all video players when the screen leaves the foreground.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @OnClick({R.id.layout_zan, R.id.layout_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_zan:
                // Sends a praise request for the loaded item's id; bean is null until the 1933
                // reply has been parsed.
                QRequest.yugaodianzan(Utils.getUToken(mContext),
                        bean.getId(), callback);
                break;
            case R.id.layout_share:
                // Requests share data for this item, passing the type string "15".
                QRequest.share(Utils.getUToken(mContext), "15",
                        bean.getId(), callback);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
