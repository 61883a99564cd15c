/*
 * Hosts the app's four-tab main screen and handles what arrives at launch: a deep link may open a
 * shop item or a course before the tabs are built, and a one-time prompt asks about targeted push.
 * Every network request made here passes the shared callback, and onSuccess and onFailure sort the
 * replies by request code. The version-check reply can lead to a storage permission request, an
 * update dialog, a background APK download reported to the main thread through a Handler, and a
 * signature check before install. EventBus and a broadcast receiver are registered in initView and
 * released in onDestroy, and two back presses within 1.5 s report session length and end the
 * process.
 */
package com.pelvevik.juxiangyuan.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayerStandard;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;
import com.mob.MobSDK;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.shopping.ShopDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CityAreaListBean;
import com.pelvevik.juxiangyuan.bean.CityJsonBean;
import com.pelvevik.juxiangyuan.bean.CityListBean;
import com.pelvevik.juxiangyuan.bean.TabEntity;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.bean.VersionBean;
import com.pelvevik.juxiangyuan.bean.event.PlayInfoEvent;
import com.pelvevik.juxiangyuan.fragment.FriendsFragment;
import com.pelvevik.juxiangyuan.fragment.HomeFragment;
import com.pelvevik.juxiangyuan.fragment.MessageFragment;
import com.pelvevik.juxiangyuan.fragment.MineFragment;
import com.pelvevik.juxiangyuan.fragment.NewFriendsFragment;
import com.pelvevik.juxiangyuan.fragment.NewTrailerFragment;
import com.pelvevik.juxiangyuan.fragment.information.InformationFragment;
import com.pelvevik.juxiangyuan.fragment.learning.LearnFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CityControl2;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.ToastUtil;
import com.pelvevik.juxiangyuan.util.UserInfoPrefs;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.CustomDialog;
import com.zzhoujay.richtext.RichText;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends BaseActivity implements View.OnClickListener, CityControl2.CityCallback, OnTabSelectListener {

    /**
     * Titles and the two icon arrays are parallel: initTab reads index i of each, so all three
     * must keep the same length and order as the fragments added there.
     */
    private String[] mTitle = {"发现 ", "资讯", "学习", "我"};
    private int[] mIconUnelectId = {
            R.mipmap.friends_non0,
            R.mipmap.friends_non1,
            R.mipmap.friends_non2,
            R.mipmap.friends_non4
    };
    private int[] mIconSelectId = {
            R.mipmap.tab_friends_non0,
            R.mipmap.tab_friends_non1,
            R.mipmap.tab_friends_non2,
            R.mipmap.tab_friends_non4
    };
    /**
     * Both lists are rebuilt by initTab, and position n in mFragments is the page shown for tab n.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.tab_layout)
    public CommonTabLayout tab_layout;
    private FriendsFragment friendsFragment;
    private NewTrailerFragment newTrailerFragment;
    private NewFriendsFragment apricotFriendsFragment;

    private IntentFilter intentFilter;
    private MyReceiver receiver;
    /**
     * Time in ms of the last back press that has not yet led to exit; 0 means there has been none.
     */
    private long mTimeStampFirst = 0;
    /**
     * Filled from the version-check reply and read later inside the permission callback, so they
     * must still be set after onSuccess returns.
     */
    private VersionBean newVersionBean,curVersionBean;
    private String mineActivity;
    private boolean cancelFlag = false;
    /**
     * The download and the install step both use desFileName, so they always agree on the file
     * path.
     */
    String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateAPK/";
    String desFileName = savePath + "juxiangyuan.apk";
    private TextView mTvPross;
    /**
     * Kept in a field so the button listeners, which are built before showRemind returns, can
     * dismiss the dialog once it exists.
     */
    private Dialog pushDialog;

    @Override
    public void onClick(View view) {
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Deep link: goodsId opens a shop item, a clazzId other than "1"/"2" opens a course
        try {
            Intent intent = getIntent();
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null) {
                    String clazzId = data.getQueryParameter("clazzId");
                    String goodsId = data.getQueryParameter("goodsId");
                    if (!TextUtils.isEmpty(goodsId)) {
                        Bundle bundle = new Bundle();
                        // The last character of goodsId becomes the tag and the rest becomes the
                        // id. For example, "1234" gives good_id "123" and tag "4", and a
                        // one-character goodsId gives an empty id.
                        bundle.putString("good_id", goodsId.substring(0, goodsId.length() - 1));
                        bundle.putString("tag", goodsId.substring(goodsId.length() - 1, goodsId.length()));
                        ShopDetailActivity.startShopDetailActivity(this, bundle);
                        // Returning here skips the push prompt for this launch of the activity.
                        this.initTab();
                        return;
                    } else if(clazzId.equals("1") || clazzId.equals("2")){
                        initData();
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putString("id", clazzId);
                        startActivity(CourseDetailsActivity.class, bundle);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading the link is only logged, and setup continues with
            // initTab below.
            e.printStackTrace();
        }
        this.initTab();

        // The bounced flag defaults to true and is cleared before the dialog shows, so the prompt
        // appears only on the first launch that gets here, even if the user never answers it.
        if (UserInfoPrefs.getInstance(this).getBoolean("bounced", true)) {
            UserInfoPrefs.getInstance(this).putBoolean("bounced", false);
            pushDialog = DialogUtils.showRemind(this, "是否关闭精准推送内容，也可在设置选项中关闭", "取消",
                    "关闭", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The first listener stores push as true before dismissing; the second
                            // only dismisses and leaves the stored value unchanged.
                            UserInfoPrefs.getInstance(mContext).putBoolean("push", true);
                            pushDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            pushDialog.dismiss();
                        }
                    });
            pushDialog.show();
        }
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 绘制状态栏背景，状态栏使用深色图标
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Paired with the unregister call in onDestroy; onEvent receives string events only while
        // this registration lasts.
        EventBus.getDefault().register(this);

        registerReceiver();
    }

    public CommonTabLayout getTab() {
        return tab_layout;
    }

    public FriendsFragment getMainFrag() {
        return friendsFragment;
    }
    public NewFriendsFragment getFrag() {
        return apricotFriendsFragment;
    }
    public NewTrailerFragment getTraFrag() {
        return newTrailerFragment;
    }

    /**
     * Both lists are cleared first, so a repeated call replaces the tabs instead of adding a
     * second set; each call creates new fragment instances.
     */
    private void initTab() {
        mTabEntities.clear();
        mFragments.clear();
        for (int i = 0; i < mTitle.length; i++) {
            mTabEntities.add(new TabEntity(mTitle[i], mIconSelectId[i], mIconUnelectId[i]));
        }
        mFragments.add(new HomeFragment());
        mFragments.add(new InformationFragment());
        mFragments.add(new LearnFragment());
        mFragments.add(new MineFragment());
        tab_layout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        tab_layout.setOnTabSelectListener(this);
    }

    @Override
    protected void initData() {
        // Both replies go to the shared callback and onSuccess tells them apart by request code;
        // each version check sends a fresh UUID.
        QRequest.userInfo(Utils.getUToken(mContext), callback);
        QRequest.setCheckVersion(Utils.getUToken(mContext), Utils.getVersion(), "1", UUID.randomUUID().toString(),
                callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the news count and user info are fetched again each time
        // the screen returns.
        QRequest.getNewsNum(Utils.getUToken(this), callback);
        QRequest.userInfo(Utils.getUToken(mContext), callback);
        // A type extra of "市" or "区" on the launching intent opens tab 3 and stores the value
        // under two keys. Because getIntent is read again each time, this repeats on every resume
        // with the same intent.
        if(getIntent().getExtras()!=null){
            String isCity = getIntent().getExtras().getString("type");
            if(!TextUtils.isEmpty(isCity)){
                if("市".equals(isCity) || "区".equals(isCity)){
                    // Only four tabs exist (indices 0–3); index 3 is the mine tab.
                    tab_layout.setCurrentTab(3);
                    UserInfoPrefs.getInstance(this).putString("is_show_mine_yindao",isCity);
                    UserInfoPrefs.getInstance(this).putString("is_show_mine_yindao2",isCity);
                }
            }
        }
    }

    /**
     * Listens for the userLogin and userLogout broadcasts; onDestroy unregisters this same
     * receiver instance.
     */
    private void registerReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction("userLogin");
        intentFilter.addAction("userLogout");
        receiver = new MyReceiver();
        registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onSuccess(String result, int requestCode) {
        try {
            switch (requestCode) {
                case 1128:
                    // The user is stored app-wide and posted as a sticky event, so subscribers
                    // that register after this still receive the latest update.
                    User user = getGson().fromJson(result, User.class);
                    YiApplication.app.setUserInfo(user);
                    EventBus.getDefault().postSticky(new PlayInfoEvent("更新用户信息", 0));
                    String maintain_username = user.getManager();
                    String userLoginAddress = user.getUserLoginAddress();
                    if(!TextUtils.isEmpty(maintain_username) && !maintain_username.equals("0")){
                    }else if(!TextUtils.isEmpty(userLoginAddress) && userLoginAddress.equals("0")){
                    }
                    break;
                case 1511:
                    break;
                case 1149:
                    try {
                        // The reply holds two nested JSON strings, each parsed into a VersionBean:
                        // newestAndroidVersion describes the build on offer and currentVersion
                        // carries the android update type.
                        JSONObject mJsonObject = new JSONObject(result);
                        String curVersion = mJsonObject.optString("newestAndroidVersion");
                        String aboutMe = mJsonObject.optString("currentVersion");
                        newVersionBean = getGson().fromJson(curVersion, VersionBean.class);
                        curVersionBean = getGson().fromJson(aboutMe, VersionBean.class);
                        // Update type "2" means no prompt. Any other value first asks for storage
                        // access, because the APK is written to external storage, and is then
                        // passed on as the dialog type.
                        if (!"2".equals(curVersionBean.android)) {
                            RxPermissions rxPermissions = new RxPermissions(this);
                            // requestEachCombined emits a single Permission for both requests, and
                            // it counts as granted only when both are granted.
                            rxPermissions.requestEachCombined(
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE")
                                    .subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) throws Exception {
                                            if (permission.granted) {
                                                showAppUpdateDialog(curVersionBean.android, newVersionBean.getAppVersions(),
                                                        newVersionBean.getDes(), newVersionBean.getDownload());
                                            } else {
                                                // If either permission is refused, a dialog explains
                                                // why, and its button opens the app's system
                                                // settings page.
                                                Dialog selectPicDialog = DialogUtils.showPermissions(MainActivity.this, "权限提醒",
                                                        "发现新版本应用，版本更新需要把新版本安装包下载到手机目录中，禁用读写存储空间会导致新版本应用程序无法正常下载，请允许获取该权限",
                                                        new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                DialogUtils.launchAppDetailsSettings(MainActivity.this);
                                                            }
                                                        });
                                                DialogUtils.show(MainActivity.this, selectPicDialog);
                                            }
                                        }
                                    });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 1667:
                    ToastUtil.showShort(mContext,"城市上传成功！");
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private CustomDialog dialog;

    /**
     * Builds a new dialog on each call and stores it in dialog, where mHandler dismisses it after
     * the download. Type "0" hides the close icon and ignores key presses, so the only way out is
     * to start the update; type "1", for example, lets both the close icon and the back key
     * dismiss it.
     */
    public void showAppUpdateDialog(String type, String appVersion, String appDescription, final String appLoaderUrl) {
        dialog = new CustomDialog(mContext, R.style.custom_dialog_style, R.layout.custom_common_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        TextView tv_version = (TextView) dialog.findViewById(R.id.tv_version);
        tv_version.setText("发现新版本（" + appVersion + "）");

        TextView des = (TextView) dialog.findViewById(R.id.tv_content);
        des.setText("" + appDescription);
        // The progress views are kept in fields because mHandler updates them on the main thread
        // while the download runs on another thread.
        progressBar = (ProgressBar) dialog.findViewById(R.id.progressbar);
        mTvPross = (TextView) dialog.findViewById(R.id.tv_pross);
        dialog.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showShort(MobSDK.getContext(), "已添加到下载任务..");
                progressBar.setVisibility(View.VISIBLE);
                mTvPross.setVisibility(View.VISIBLE);
                mTvPross.setText("0%");
                startAppUpdate(dialog, appLoaderUrl, progressBar, mTvPross);
            }
        });

        if (!type.equals("0")) {
            dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }else{
            dialog.findViewById(R.id.iv_cancel).setVisibility(View.INVISIBLE);
        }
        // Returning true consumes every key event, so despite setCancelable(true) the back key
        // closes the dialog only through this listener, and never for type "0".
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(!"0".equals(type)){
                    dialog.dismiss();
                }
                return true;
            }
        });
    }

    private ProgressBar progressBar;
    /**
     * Written by the download thread and read by mHandler; holds a percentage of the bytes
     * received so far.
     */
    private int progress;//文件下载进度
    /**
     * Message codes for mHandler.
     */
    private final static int DOWNLOADING = 1;
    private final static int DOWNLOADED = 2;
    private final static int DOWNLOAD_FAILED = 3;

    /**
     * Streams the APK on a new thread so the network read stays off the main thread, and posts
     * progress and completion to mHandler. A response other than 200 writes nothing and posts
     * nothing, so the dialog stays as it is.
     */
    private void startAppUpdate(final CustomDialog dialog, final String appLoaderUrl, final ProgressBar progress1, final TextView mTvPross) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(appLoaderUrl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Five-second limits for connecting and for each read; a timeout throws, and
                    // the exception is only logged.
                    conn.setConnectTimeout(5000);
                    conn.setReadTimeout(5000);
                    conn.setRequestMethod("GET");
                    conn.connect();
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        int length = conn.getContentLength();
                        InputStream is = conn.getInputStream();
                        File file = new File(savePath);
                        if (!file.exists()) {
                            // mkdir creates only the last folder level; its parent is the external
                            // storage root.
                            file.mkdir();
                        }
                        String apkFile = desFileName;
                        File ApkFile = new File(apkFile);
                        // Any earlier download at the same path is overwritten.
                        FileOutputStream fos = new FileOutputStream(ApkFile);
                        int count = 0;
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int numread = is.read(buffer);
                            count += numread;
                            // Bytes so far divided by the content length, as a percentage: for
                            // example, 1024 of 2048 bytes gives 50.
                            progress = (int) (((float) count / length) * 100);
                            mHandler.sendEmptyMessage(DOWNLOADING);

                            // A read of zero or fewer bytes marks the end of the stream; it sends
                            // the install message and ends the loop.
                            if (numread <= 0) {
                                mHandler.sendEmptyMessage(DOWNLOADED);
                                break;
                            }
                            fos.write(buffer, 0, numread);
                            if (cancelFlag) {
                                break;
                            }
                        }
                        fos.close();
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Created on the activity's thread, so handleMessage runs on the main thread, where views may
     * be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOADING:
                    progressBar.setProgress(progress);
                    mTvPross.setText(progress+"%");
                    break;
                // Closes the update dialog and passes the saved file to installAPK.
                case DOWNLOADED:
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    installAPK();
                    break;
                case DOWNLOAD_FAILED:
                    ToastUtil.showShort(MobSDK.getContext(), "网络断开，请稍候再试");
                    break;
            }
        }
    };

    /**
     * Installs the file only if it exists and passes isSignedLikeThisApp; a file that fails the
     * check is deleted.
     */
    private void installAPK() {
        File file = new File(desFileName);
        if (!file.exists()) {
            return;
        }
        if (!isSignedLikeThisApp(file)) {
            file.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the install screen start from MobSDK's context rather than from this
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            Uri apkUri =
                    FileProvider.getUriForFile(MobSDK.getContext(), mContext.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        MobSDK.getContext().startActivity(intent);
    }

    /**
     * Accepts the archive only if it names this app's package and its signatures equal the
     * installed ones as a set, so their order does not matter. For example, two builds signed with
     * the same single certificate give {S} = {S}, which is true. Missing archive info, an empty
     * signature list or any exception gives false.
     */
    private boolean isSignedLikeThisApp(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            if (archiveSigs == null || archiveSigs.length == 0 || installedSigs == null || installedSigs.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Receives message 1212 on logout; handleMessage only defers to the default Handler behaviour.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * 接收器
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("userLogin")) {

            } else if (intent.getAction().equals("userLogout")) {
                handler.sendEmptyMessage(1212);
            }
        }
    }

    /**
     * EventBus calls this on the main thread; "热门课程" switches to tab 2, which initTab fills with
     * LearnFragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String strEvent) {
        if(strEvent.equals("热门课程")){
            tab_layout.setCurrentTab(2);
        }
    }

    @Override
    public void onBackPressed() {
        long currentTimeStamp = System.currentTimeMillis();
        // A first press, or one more than 1500 ms after the last, only arms exit; a second press
        // within 1500 ms exits. For example, presses at 10000 and 11200 ms exit, while presses at
        // 10000 and 11600 ms restart the window.
        if (mTimeStampFirst == 0 || (currentTimeStamp - mTimeStampFirst > 1500)) {
            mTimeStampFirst = currentTimeStamp;
            ToastUtil.showShort(mContext, "再按一次退出应用");
        } else if (currentTimeStamp - mTimeStampFirst <= 1500) {
            SharedPreferences preferences = getSharedPreferences("startTime" ,
                    Context.MODE_PRIVATE);
            // Session length in whole seconds since START_TIME; a missing value defaults to now
            // and gives "0". For example, 125400 ms elapsed gives "125".
            long startTime = preferences.getLong("START_TIME" , System.currentTimeMillis());
            QRequest.setUserHeart(Utils.getUToken(mContext), "" + (System.currentTimeMillis() - startTime)/1000, callback);
            // Releases RichText's cached resources, then sends the task back, finishes and ends
            // the process.
            RichText.recycle();
            moveTaskToBack(false);
            finish();
            System.exit(0);
        }
    }

    private void unregisterReceiver() {
        unregisterReceiver(receiver);
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations made in initView; unregisterReceiver throws if this receiver
        // was never registered.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver();
    }

    @Override
    public void onFailure(String error, String code, int requestCode) {
        try {
            showError(error);
            if ("1".equals(code)) {
                StartActivityUtils.startA(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    @Override
    public void onTabSelect(int position) {
        // Stops any playing video when the tab changes, so playback from the previous tab does not
        // carry on behind the new one.
        JZVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    public void onTabReselect(int position) {
    }

    public void getMsgNum() {
        // With the tabs from initTab, index 2 holds LearnFragment, so the instanceof check keeps
        // this from acting unless that slot holds a MessageFragment.
        if (mFragments.size() > 2 && mFragments.get(2) instanceof MessageFragment) ((MessageFragment)mFragments.get(2)).getNetData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar icons match the light status-bar setting in initView.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

    }

    /**
     * Opens a city picker whose choice comes back in onOptionsSelect.
     */
    private void selectCity() {
        CityControl2 mCityControl = new CityControl2(this);
        mCityControl.setLeftText("-1");
        mCityControl.initCity();
        mCityControl.setmCityCallback(this);
    }

    @Override
    public void onOptionsSelect(CityJsonBean city, CityListBean province, CityAreaListBean area) {
        // Uploads the chosen city, province and area codes; the reply goes to the shared callback.
        QRequest.userLoginAddress(Utils.getUToken(mContext), city.code,province.code,area.code,callback);
    }

}
