/*
 * Base for every screen. onCreate builds a QCallback that sends network results to this activity's
 * listener methods. setContentView(int) then binds views and runs the init hooks in a fixed order.
 * The class also offers a lazily created Gson and title helper, two independent loading dialogs,
 * navigation shortcuts and date helpers. WeChat sharing also lives here: downloadimage and
 * downloadPosters fetch a bitmap with Glide, and both end in shareToWechat, which builds and sends
 * the request.
 */
package com.pelvevik.juxiangyuan.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.net.QCallback;
import com.pelvevik.juxiangyuan.util.LoadingDialog;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.TimeUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 所有界面的基类：页面布局设置后绑定控件，再依次执行 initImmersionBar、initView、initData；
 * 网络回调 callback 的结果交给子类的 onSuccess/onFailure/onNetError。
 */
public abstract class BaseActivity extends AppCompatActivity implements QCallback.OnCallbackListener {

    protected Context mContext;
    protected QCallback callback;
    private Gson gson;
    /**
     * showLoading 的对话框，QCallback 在每次响应后调用 dismissLoading 关闭它
     */
    private LoadingDialog loading;
    /**
     * showLoadingDialog 的对话框，只由子类自己调用 dismissLoadingDialg 关闭
     */
    private LoadingDialog loadingDialog;
    private CustomTitle customTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // callback exists from onCreate on, so initData, which runs from setContentView after
        // super.onCreate, can already use it.
        callback = new QCallback(this);
        callback.setOnCallbackListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this layout-id overload runs the bind and init sequence; the other setContentView
        // overloads are not overridden.
        onContentSet();
    }

    /**
     * 布局设置后：绑定控件，沉浸式状态栏，初始化界面和数据
     */
    private void onContentSet() {
        // Binding must come first so initView and initData see the bound fields. The status bar is
        // set up before either of them runs.
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 沉浸式状态栏的共同样式，子类在此基础上设置
     */
    protected void initImmersionBar() {
        // Default style; subclasses override this and may call super before adding their own
        // settings.
        ImmersionBar.with(this).init();
    }

    public Gson getGson() {
        // Created on first use and then reused for the life of the activity.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public CustomTitle getCustomTitle() {
        // CustomTitle looks its views up once, in its constructor, and is then cached. The first
        // call must therefore come after setContentView; otherwise its fields stay null and every
        // setter silently does nothing.
        if (customTitle == null) {
            customTitle = new CustomTitle();
        }
        return customTitle;
    }

    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle just starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(this, clz), requestCode);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public LoadingDialog showLoading(String msg) {
        if (loading == null) {
            loading = new LoadingDialog(this, R.style.LoadingDialogStyle2);
        }
        // Showing is skipped once the activity is finishing, but the dialog is still created and
        // returned.
        if (!isFinishing()) {
            loading.showDialog(msg);
        }
        return loading;
    }

    public void dismissLoading() {
        // The isShowing check makes repeated or unmatched dismiss calls do nothing.
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.LoadingDialogStyle2);
        }
        if (!isFinishing()) {
            loadingDialog.showDialog(msg);
        }
    }

    public void dismissLoadingDialg() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showError(String msg) {
        T.showShort(this, msg);
    }

    public void showNetError() {
        T.showShort(this, getString(R.string.no_net_error));
    }

    public boolean isListNotNull(List<?> list) {
        // Returns true for an empty list too; isListHasData also requires at least one element.
        return list != null;
    }

    public boolean isListHasData(List<?> list) {
        return list != null && list.size() > 0;
    }

    /**
     * 当前日期 yyyy-MM-dd
     */
    public String getCurrentDate() {
        // Formats with the device's default time zone and locale.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转为毫秒时间戳
     */
    public String dateToStamp(String time) {
        try {
            // Returns "" when the text does not parse, so callers must check for an empty result.
            return TimeUtils.dateToStamp(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 把控件画成图片（地图标记等）
     */
    public Bitmap getViewBitmap(View view) {
        // UNSPECIFIED specs let the view measure at its natural size whatever its parent is;
        // layout then places it at the origin at that size so it can draw.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Bitmap.createBitmap rejects a zero width or height, so an empty view that measures 0×0
        // gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getMeasuredWidth(), 1),
                Math.max(view.getMeasuredHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 下载分享图后分享到微信好友（Wechat.NAME）或朋友圈（WechatMoments.NAME）；
     * isWeb 为 true 时分享网页链接，否则只分享图片
     */
    public void downloadimage(final String platform, final ShareBean shareBean, final boolean isWeb) {
        // url and img are read through a Gson tree. Gson leaves null fields out by default, so a
        // null field counts as missing and becomes "".
        JsonObject json = getGson().toJsonTree(shareBean).getAsJsonObject();
        final String url = json.has("url") ? json.get("url").getAsString() : "";
        String img = json.has("img") ? json.get("img").getAsString() : "";
        if (TextUtils.isEmpty(img)) {
            // With no image the share goes out without a thumbnail. If isWeb is also false, both
            // the link and the bitmap are null and shareToWechat shows the failure toast.
            shareToWechat(platform, shareBean.title, shareBean.content, isWeb ? url : null, null);
            return;
        }
        // Asks Glide for a 150×150 bitmap, the same size the thumbnail is later scaled to.
        Glide.with(this).asBitmap().load(img).into(new CustomTarget<Bitmap>(150, 150) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                shareToWechat(platform, shareBean.title, shareBean.content, isWeb ? url : null, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // If the image fails to download, the link is still shared, just without a
                // thumbnail.
                shareToWechat(platform, shareBean.title, shareBean.content, isWeb ? url : null, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 下载海报图片后以图片分享到微信好友或朋友圈
     */
    public void downloadPosters(String url, final String platform) {
        // The spinner is closed in both outcomes below, so it never stays open after a load.
        showLoading("");
        // No size is given, so Glide delivers the image at its original size and the full poster
        // is shared.
        Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                dismissLoading();
                // All text arguments are null, so shareToWechat takes the image branch.
                shareToWechat(platform, null, null, null, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                dismissLoading();
                T.showShort(mContext, "海报下载失败");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * webUrl 不为空时分享网页（bitmap 作缩略图），否则分享图片 bitmap
     */
    private void shareToWechat(String platform, String title, String content, String webUrl, Bitmap bitmap) {
        // A null API object or no installed WeChat client ends in a toast before any message is
        // built.
        if (YiApplication.mWxApi == null || !YiApplication.mWxApi.isWXAppInstalled()) {
            T.showShort(mContext, "您还未安装微信客户端");
            return;
        }
        WXMediaMessage msg;
        // Branch choice: a non-empty webUrl shares a web page with the bitmap as an optional
        // thumbnail; otherwise a bitmap alone is shared as an image; with neither, the share fails
        // with a toast.
        if (!TextUtils.isEmpty(webUrl)) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webUrl;
            msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;
            if (bitmap != null) {
                // The thumbnail is forced to 150×150 whatever the source's aspect ratio, with
                // filtering on.
                msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, 150, true));
            }
        } else if (bitmap != null) {
            msg = new WXMediaMessage(new WXImageObject(bitmap));
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 150, 150, true));
        } else {
            T.showShort(mContext, "分享失败");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds tags this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Only WechatMoments.NAME posts to the Moments timeline; any other value, Wechat.NAME
        // included, goes to a chat session.
        req.scene = WechatMoments.NAME.equals(platform) ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        YiApplication.mWxApi.sendReq(req);
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are closed before the activity is torn down, so neither stays attached to
        // its window.
        dismissLoading();
        dismissLoadingDialg();
        super.onDestroy();
    }

    /**
     * 页面布局里的公共标题栏（title_layout / iv_back / tv_main_title）
     */
    public class CustomTitle {

        private View titleLayout;
        private ImageView ivBack;
        private TextView tvTitle;

        /**
         * Looks the views up in the activity's current content; a missing id leaves that field
         * null, and the matching setter then skips its work.
         */
        CustomTitle() {
            titleLayout = findViewById(R.id.title_layout);
            ivBack = findViewById(R.id.iv_back);
            tvTitle = findViewById(R.id.tv_main_title);
        }

        /**
         * @param title    标题
         * @param showBack 是否显示返回键
         * @param listener 返回键点击，为 null 时关闭页面
         */
        public CustomTitle setCustomTitle(String title, boolean showBack, View.OnClickListener listener) {
            if (tvTitle != null) {
                tvTitle.setText(title);
            }
            if (ivBack != null) {
                ivBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
                // A null listener falls back to closing the activity. Each call replaces the
                // previous handler.
                ivBack.setOnClickListener(listener != null ? listener : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
            return this;
        }

        public CustomTitle setBackgroundColor(int colorRes) {
            if (titleLayout != null) {
                // colorRes must be a color resource id, not a color value; it is resolved through
                // the activity's resources.
                titleLayout.setBackgroundColor(getResources().getColor(colorRes));
            }
            return this;
        }

        public CustomTitle setTitleTextColor(int colorRes) {
            if (tvTitle != null) {
                tvTitle.setTextColor(getResources().getColor(colorRes));
            }
            return this;
        }

        public CustomTitle setBackButton(int resId) {
            if (ivBack != null) {
                // resId is a drawable resource that replaces the back icon.
                ivBack.setImageResource(resId);
            }
            return this;
        }
    }
}
