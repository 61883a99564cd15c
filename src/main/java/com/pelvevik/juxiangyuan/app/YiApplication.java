/*
 * Sets up process-wide services when the app starts and then holds shared app state. A static
 * block installs global pull-to-refresh header and footer defaults. onCreate sets up the HTTP
 * client, QR scanning, the push-message handler, the audio player, screen adaptation and
 * main-thread references; init() is a separate call for sharing, WeChat and messaging. Push
 * payloads passed to sendMessage reach DemoHandler, which parses the JSON and opens a screen
 * chosen by its "type" field. The user and rules objects are loaded lazily from D as JSON, cached
 * in fields and written back by their setters, and reflection helpers list the live activities.
 */
package com.pelvevik.juxiangyuan.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.lzx.starrysky.AudioFocusChangeListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.StarrySkyConfig;
import com.lzx.starrysky.imageloader.ImageLoaderCallBack;
import com.lzx.starrysky.imageloader.ImageLoaderStrategy;
import com.lzx.starrysky.intercept.InterceptorCallback;
import com.lzx.starrysky.intercept.StarrySkyInterceptor;
import com.lzx.starrysky.notification.NotificationConfig;
import com.lzx.starrysky.playback.FocusInfo;
import com.lzx.starrysky.utils.MainLooper;
import com.mob.MobSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.elchee.AmbassadorActivity;
import com.pelvevik.juxiangyuan.activity.elchee.MyEarningsActivity;
import com.pelvevik.juxiangyuan.activity.elchee.MyLevelActivity;
import com.pelvevik.juxiangyuan.activity.elchee.ToAmbassadorActivity;
import com.pelvevik.juxiangyuan.activity.integral.CourseDetailActivity;
import com.pelvevik.juxiangyuan.activity.integral.GoodsDetailActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveDetailToActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveDetailsActivity;
import com.pelvevik.juxiangyuan.activity.news.PraiseReplyActivity;
import com.pelvevik.juxiangyuan.activity.offline.OfflineDetailActivity;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.activity.other.WebActivity;
import com.pelvevik.juxiangyuan.activity.person.MyTeamActivity;
import com.pelvevik.juxiangyuan.activity.shopping.CertificationSuccessActivity;
import com.pelvevik.juxiangyuan.activity.shopping.PartnerActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopOrderDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.activity.video.ExpertDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.PackageInfoActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.RulesBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.manager.HuanxinHelper;
import com.pelvevik.juxiangyuan.manager.UserActivityLifecycleCallbacks;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.SdCardUtil;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zhy.autolayout.config.AutoLayoutConifg;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局应用类
 */

public class YiApplication extends Application  implements CameraXConfig.Provider {
    /**
     * Assigned at the start of onCreate and null before it; getApplication, getUserInfo, getRules
     * and the setters all read it.
     */
    public static YiApplication app;

    /**
     * Application context, used as the base for every Intent in DemoHandler and for the broadcast
     * sent when the player service connects.
     */
    public static Context mContext;
    /**
     * Stays null until init() is called, because onCreate does not create it.
     */
    public static IWXAPI mWxApi;
    //商城 微信支付
    public static boolean SHOP_WXPAY = false;

    /**
     * Gets each payload string of a what-0 message plus a newline; nothing in this class clears
     * it.
     */
    public static StringBuilder payloadData = new StringBuilder();
    /**
     * Static and created in onCreate, so sendMessage may only be called after onCreate has run.
     */
    private static DemoHandler handler;
    private UserActivityLifecycleCallbacks mLifecycleCallbacks = new UserActivityLifecycleCallbacks();

    /**
     * Cache for getUserInfo; null means nothing has been loaded or set yet.
     */
    private User user;

    //存储权益规则的对象
    private RulesBean levelBean;

    public Long time;

    static {
        // Runs once when the class loads, before any SmartRefreshLayout is built, so every layout
        // without its own header or footer uses these creators.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //设置全局Header构建器
                layout.setPrimaryColorsId(R.color.white, R.color.hint_text);//全局设置主题颜色;
                // The header creator also sets the primary colors on each layout it serves, so
                // this affects every layout that takes the default header.
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Default footer is the classic footer with its drawable size set to 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    /**
     * 获取Application
     *
     * @return Application
     */
    public static YiApplication getApplication() {
        // Returns null if called before onCreate has assigned app.
        return app;
    }

    /**
     * Passes the message to the shared DemoHandler, which runs it on the main thread; only
     * messages with what == 0 trigger any work.
     */
    public static void sendMessage(Message msg) {
        handler.sendMessage(msg);
    }

    @Override
    public void onCreate() {
        // The framework requires super.onCreate() to be called.
        super.onCreate();
        // Assigned first so that later steps, and anything reading getApplication() or
        // getContext(), see the instance.
        app = this;
        mContext = getApplicationContext();

        //解决4.x版本包过大问题
        MultiDex.install(this);
        // 通过在初始化阶段配置OkHttpClient
        initConfig();
        //Zxing
        ZXingLibrary.initDisplayOpinion(this);
        // Created here on the main thread, so the no-argument Handler binds to the main looper and
        // screens opened from push messages start on that thread.
        if (handler == null) {
            handler = new DemoHandler();
        }

        // Runs after mContext is set, because the player's service connection uses mContext for
        // its broadcast.
        initMusicLibs();
        //注册分辨率适配，仅需调用一次
        AutoLayoutConifg.getInstance().useDeviceSize().init(this);
        // Runs before the main-thread fields are filled; it does not use them.
        closeAndroidPDialog();
        //主线程Handler
        mMainHandler = new Handler();
        // Records the main thread's id and Thread object so other code can read them through
        // getMainThreadId and getMainThread.
        mMainThreadId = android.os.Process.myTid();
        mMainThread = Thread.currentThread();
    }

    /**
     * Not called from onCreate, so a caller must invoke it before mWxApi, sharing or the messaging
     * helper are used.
     */
    public void init() {
        //分享、微信及环信 初始化
        MobSDK.init(this);
        // The API object is created with signature checking off, then the same app id is
        // registered with it.
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        mWxApi.registerApp("YOUR_WX_APP_ID");
        HuanxinHelper.getInstance().init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so installing MultiDex here makes classes in
        // secondary dex files loadable by the time onCreate runs.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Configures and starts the StarrySky audio player: notification, disk cache, play
     * interceptor, cover image loader and audio-focus handling, then binds its service.
     */
    public void initMusicLibs() {
        /*通知栏自定义 配置 准备*/
        NotificationConfig notificationConfig = NotificationConfig.create(new Function1<NotificationConfig.Builder, NotificationConfig.Builder>() {
            // Returns the builder unchanged, so the notification uses the library's default
            // settings.
            @Override
            public NotificationConfig.Builder invoke(NotificationConfig.Builder builder) {
                return builder;
            }
        });

        // The cache folder is the path from SdCardUtil followed by "StarrySkyCache/". Each play
        // request first passes PermissionInterceptor. Focus is not managed automatically, so the
        // listener below does the pause and resume itself.
        StarrySky.init(
                YiApplication.this,
                new StarrySkyConfig()
                        .newBuilder()
                        .isOpenCache(true)//是否开启缓存
                        .setCacheDestFileDir(SdCardUtil.getSdPath() + "StarrySkyCache/")//传入磁盘缓存目录
                        .addInterceptor(new PermissionInterceptor(this))//播放拦截器
                        .setImageLoader(new ImageLoaderStrategy() {
                            @Override
                            public void loadImage(@NotNull Context context, @Nullable String imgUrl, @NotNull final ImageLoaderCallBack callBack) {
                                // Loads the cover image as a Bitmap with Glide and passes the
                                // outcome back to the player through its callback.
                                Glide.with(context).asBitmap().load(imgUrl).into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @androidx.annotation.Nullable Transition<? super Bitmap> transition) {
                                        // A loaded bitmap goes straight to the player.
                                        callBack.onBitmapLoaded(resource);
                                    }

                                    @Override
                                    public void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) {
                                        // A cleared load is reported as a failure and passes the
                                        // placeholder drawable along.
                                        callBack.onBitmapFailed(placeholder);
                                    }
                                });
                            }
                        })//图片加载
                        .isOpenNotification(true)//是否开启通知栏
                        .setNotificationConfig(notificationConfig)
                        .isCreateRefrainPlayer(false)
                        .isAutoManagerFocus(false)//是否管理 音频焦点
                        .setOnAudioFocusChangeListener(new AudioFocusChangeListener() {
                            @Override
                            public void onAudioFocusChange(@org.jetbrains.annotations.NotNull FocusInfo focusInfo) {
                                // The volume from the focus info is applied first. A command of -1
                                // or 0 then pauses, 1 resumes, and any other value only changes
                                // the volume.
                                StarrySky.with().setVolume(focusInfo.getVolume());//音量回调 全局设置音量大小
                                if (focusInfo.getPlayerCommand() == -1
                                        || focusInfo.getPlayerCommand() == 0) {
                                    StarrySky.with().pauseMusic();//暂停播放
                                } else if (focusInfo.getPlayerCommand() == 1) {
                                    StarrySky.with().restoreMusic();//恢复播放
                                }
                            }
                        })
                        .build(),
                new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        // Sends a local broadcast with this action so receivers registered with
                        // LocalBroadcastManager learn that the player service is bound and can be
                        // used.
                        Log.d("lyc", "连接成功");
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("onServiceConnectedSuccessAction"));
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                        // Only logs; nothing is broadcast when the service disconnects.
                        Log.d("lyc", "连接失败");
                    }
                });
    }

    /*推送Payload 的处理*/
    public class DemoHandler extends Handler {
        /**
         * Only what == 0 is handled; any other message is ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                // The raw string is logged before parsing, so a payload that is not JSON is still
                // recorded.
                payloadData.append((String) msg.obj);
                payloadData.append("\n");
                //通知栏跳转
                JSONObject jsonObject = null;
                // If parsing fails, jsonObject stays null. All three fields below then become "",
                // no branch matches and no screen opens.
                try {
                    //转换成json对象
                    jsonObject = new JSONObject((String) msg.obj);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONObject jsonObject1 = jsonObject;
                String obj = (String) msg.obj;
                // Each field is read only if its key text appears in the raw string. optString
                // gives a string even for numbers, e.g. {"type":5,"parameter":"88"} gives type "5"
                // and id "88" and opens CourseDetailsActivity with id "88".
                String type = obj.contains("type") && jsonObject1 != null ? jsonObject1.optString("type") : "";
                String id = obj.contains("parameter") && jsonObject1 != null ? jsonObject1.optString("parameter") : "";
                String headerTitle = obj.contains("headerTitle") && jsonObject1 != null ? jsonObject1.optString("headerTitle") : "";

                // Every branch adds FLAG_ACTIVITY_NEW_TASK because these screens start from an
                // Application context, not from an Activity.
                Intent intent = new Intent();
                if ("1".equals(type)) {
                    intent.setClass(mContext, WebActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // For type 1, "parameter" is passed as the page URL and "headerTitle" as its
                    // name.
                    intent.putExtra("url", id);
                    intent.putExtra("name", headerTitle);
                    // DemoHandler is an inner class, so this calls the application's own
                    // startActivity.
                    startActivity(intent);
                } else if ("2".equals(type)) {
                    intent.setClass(mContext, PraiseReplyActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", "0");//赞
                    // Types 2 and 3 open the same screen and differ only in the "type" extra, "0"
                    // or "1".
                    startActivity(intent);
                } else if ("3".equals(type)) {
                    intent.setClass(mContext, PraiseReplyActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("type", "1");//回复
                    startActivity(intent);
                } else if ("4".equals(type)) {
                    intent.setClass(mContext, ExpertDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", id);//专家id
                    startActivity(intent);
                } else if ("5".equals(type)) {
                    intent.setClass(mContext, CourseDetailsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if ("6".equals(type)) {
                    intent.setClass(mContext, InformationDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if ("7".equals(type)) {
                    intent.setClass(mContext, CourseDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if ("8".equals(type)) {
                    intent.setClass(mContext, GoodsDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", id);
                    // Types 9 and 10 have no branch; they reach the final else and open nothing.
                    startActivity(intent);
                }  else if ("11".equals(type)) {
                    intent.setClass(mContext, PackageInfoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else if ("12".equals(type)) {//开通或升级vip页面
                    Intent viptent = new Intent(mContext, VipActivity.class);
                    viptent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Types 12 to 17 open fixed screens and pass no id.
                    startActivity(viptent);
                } else if ("13".equals(type)) {//成为人才后 我的团队页面
                    Intent teamintent = new Intent(mContext, MyTeamActivity.class);
                    teamintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(teamintent);
                } else if ("14".equals(type)) {//分享说明页面
                    Intent shareintent = new Intent(mContext, AmbassadorActivity.class);
                    shareintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(shareintent);
                } else if ("15".equals(type)) {//升级大使页面
                    Intent embassent = new Intent(mContext, ToAmbassadorActivity.class);
                    embassent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(embassent);
                } else if ("16".equals(type)) {//代言人中心等级权益说明页面
                    Intent levelent = new Intent(mContext, MyLevelActivity.class);
                    levelent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(levelent);
                } else if ("17".equals(type)) {//代言人中心我的收益
                    Intent intentent = new Intent(mContext, MyEarningsActivity.class);
                    intentent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentent);
                } else if ("18".equals(type)) {//直播预览页
                    Intent detentent = new Intent(mContext, LiveDetailsActivity.class);
                    detentent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    detentent.putExtra("id", id);
                    startActivity(detentent);
                } else if ("19".equals(type)) {//正在直播页
                    Intent toent = new Intent(mContext, LiveDetailToActivity.class);
                    toent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    toent.putExtra("id", id);
                    startActivity(toent);
                } else if ("20".equals(type)) {//线下课报名详情页面
                    Intent ent = new Intent(mContext, OfflineDetailActivity.class);
                    ent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ent.putExtra("id", id);
                    // Besides the id, type 20 always passes a fixed "goodsId" of "103".
                    ent.putExtra("goodsId", "103");//商品id
                    startActivity(ent);
                } else if ("21".equals(type)) {//通道
                    Intent partner = new Intent(mContext, PartnerActivity.class);
                    partner.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Types 21, 25 and 26 start the activity through mContext directly rather than
                    // through the application's startActivity.
                    mContext.startActivity(partner);
                } else if ("22".equals(type)) {
                    //不处理
                }else if ("23".equals(type)) {//未付款-待付款页面
                    // Types 23 and 24 both go through the order-detail screen's own static
                    // starter, with "parameter" as the order id.
                    ShopOrderDetailActivity.starShopOrderDetailActivity(mContext, id);
                }else if ("24".equals(type)) {//未付款-待收货页面
                    ShopOrderDetailActivity.starShopOrderDetailActivity(mContext, id);
                }else if ("25".equals(type)) {//未认证
                    Intent ide = new Intent(mContext, CertificationSuccessActivity.class);
                    ide.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Types 25 and 26 open the same screen and differ only in "status", "2" or
                    // "1".
                    ide.putExtra("status", "2");
                    mContext.startActivity(ide);
                }else if ("26".equals(type)) {//已认证
                    Intent ide = new Intent(mContext, CertificationSuccessActivity.class);
                    ide.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ide.putExtra("status", "1");
                    mContext.startActivity(ide);
                } else {
                    if ("101".equals(type) || "102".equals(type) || "103".equals(type)){
                        getMainActivity();
                    }
                }
            }
        }
    }

    /**
     * Player interceptor that checks each play request before it goes ahead.
     */
    class PermissionInterceptor implements StarrySkyInterceptor {
        private Context mContext;

        /**
         * Built in initMusicLibs with the application as its context.
         */
        public PermissionInterceptor(Context context) {
            this.mContext = context;
        }

        @Override
        public void process(@Nullable SongInfo songInfo, @NotNull MainLooper mainLooper, @NotNull InterceptorCallback interceptorCallback) {
            // A null song stops the request at once by passing an exception to onInterrupt.
            if (songInfo == null) {
                interceptorCallback.onInterrupt(new RuntimeException("SongInfo is null"));
                return;
            }
            // Reads the "HAS_PERMISSION" flag from D, with false as the default; the request
            // continues to playback only when the flag is true.
            boolean HAS_PERMISSION = D.getInstance(mContext).getBoolean("HAS_PERMISSION", false);
            if (HAS_PERMISSION) {
                interceptorCallback.onContinue(songInfo);
            }
        }
    }

    /**
     * Called from onCreate before any request, so OkHttpUtils uses this client: 60-second connect,
     * read and write timeouts, retry on connection failure, and logging under the "OkHttpUtils"
     * tag.
     */
    private void initConfig() {
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS)
                .writeTimeout(60000L, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)  //错误重连
                .addInterceptor(new LoggerInterceptor("OkHttpUtils"))
                .build());
    }

    /**
     * These three are set at the end of onCreate; before that they read as null, 0 and null.
     */
    private static Handler mMainHandler;
    private static int mMainThreadId;
    private static Thread mMainThread;

    /**
     * Returns null before onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }

    public boolean isLogin() {
        // Logged in only when the token from Utils is neither null nor empty.
        return Utils.getUToken(this) != null && !Utils.getUToken(this).equals("");
    }

    public User getUserInfo() {
        // Loads from D only on the first call; later calls return the cached object until
        // setUserInfo replaces it.
        if (user == null) {
            String userInfo = D.getInstance(YiApplication.app).getString("user_info", "");
            if (userInfo.equals("")) {
                // With nothing stored under "user_info", a blank User is cached in memory but not
                // written back.
                return user = new User();
            } else {
                user = new Gson().fromJson(userInfo, User.class);
                // Stored JSON is parsed, then written back through setUserInfo, which also fills
                // the cache.
                setUserInfo(user);
                return user;
            }
        }
        return user;
    }

    /**
     * Updates the in-memory cache and the stored JSON under "user_info" together, so a later
     * getUserInfo returns this object.
     */
    public void setUserInfo(User user) {
        this.user = user;
        D.getInstance(app).putString("user_info", new Gson().toJson(user));
    }

    public String getCartInfo() {
        // Returns "" when no cart string has been stored.
        return D.getInstance(app).getString("cartInfo", "");
    }

    public void setCartInfo(String cartInfo) {
        this.user = user;
        // Stores the string under "cartInfo" as given, with no conversion.
        D.getInstance(app).putString("cartInfo", cartInfo);
    }


    /**
     * 保存规则权益
     *
     * @param levelBean
     */
    public void setRules(RulesBean levelBean) {
        // Same as setUserInfo, but for the rules object under the key "rules".
        this.levelBean = levelBean;
        D.getInstance(app).putString("rules", new Gson().toJson(levelBean));
    }

    /**
     * 获取权益规则
     *
     * @return
     */
    public RulesBean getRules() {
        // Same lazy load as getUserInfo: a blank RulesBean when "rules" is empty, otherwise the
        // parsed object, cached and written back.
        if (levelBean == null) {
            String userInfo = D.getInstance(YiApplication.app).getString("rules", "");
            if (userInfo.equals("")) {
                return levelBean = new RulesBean();
            } else {
                levelBean = new Gson().fromJson(userInfo, RulesBean.class);
                setRules(levelBean);
                return levelBean;
            }
        }
        return levelBean;
    }

    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        // CameraX calls this to get its configuration; the Camera2 default is used.
        return Camera2Config.defaultConfig();
    }

    /**
     * 通过反射获取当前存活的activity
     *
     * @return 当前存活的activity集合
     */

    public List<Activity> getAllActivitys() {
        // Always returns a list and never null; on any reflection failure the stack trace is
        // printed and only the entries added so far are returned.
        List<Activity> activityList = new ArrayList<>();
        try {
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread");
            currentActivityThreadMethod.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver.
            Object activityThread = currentActivityThreadMethod.invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            // Each value in mActivities is a record object whose "activity" field holds the
            // activity itself.
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);

            for (Map.Entry<Object, Object> entry : activities.entrySet()) {
                Object value = entry.getValue();
                Class activityClientRecordClass = value.getClass();
                Field activityField = activityClientRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);

                Activity activity = (Activity) activityField.get(value);
                activityList.add(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activityList;
    }

    /**
     * Returns the first live activity whose class name matches the string below, cast to
     * MainActivity. Returns null when there is no match or the reflection found nothing. Renaming
     * or moving MainActivity breaks this string match.
     */
    public BaseActivity getMainActivity() {
        List<Activity> listAct = getAllActivitys();
        for (int i = 0; i < listAct.size(); i++) {
            if (listAct.get(i).getComponentName().getClassName().equals("com.pelvevik.juxiangyuan.activity.MainActivity")) {
                return (MainActivity) listAct.get(i);
            }
        }
        return null;
    }

    /**
     * 用来关闭9.0及以上在debug模式下反射而导致的弹窗
     */
    private void closeAndroidPDialog() {
        // The first block only makes the hidden PackageParser$Package(String) constructor
        // accessible. It is in its own try so a failure there does not skip the second block.
        try {
            Class cls = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = cls.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sets ActivityThread.mHiddenApiWarningShown to true on the current instance, so the
        // hidden-API warning dialog is treated as already shown; any failure only prints a stack
        // trace.
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Handler bound to the main looper; null before onCreate.
     */
    public static Handler getMainHandler() {
        return mMainHandler;
    }

    /**
     * Thread id taken with Process.myTid() on the main thread in onCreate.
     */
    public static int getMainThreadId() {
        return mMainThreadId;
    }

    public static Thread getMainThread() {
        return mMainThread;
    }
}
