/*
 * Shows a three-page swipeable guide with a six-second skip countdown, then hands off to
 * NewLoginActivity. onCreate initializes the push SDK, saves its client id to the "pushId"
 * preferences and starts the countdown; initData reads the id back into pushId for later login
 * requests. The login screen can be reached three ways: countdown end, a tap on the skip label, or
 * a left swipe on the last page. startIntent lets only the first of these launch it. onSuccess
 * handles server replies by flag, storing a token or user and opening MainActivity.
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;
import com.mob.tools.utils.SharePrefrenceHelper;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.adapter.GuideAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.service.IntentService;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    private List<ImageView> listImages = new ArrayList<>();
    private GuideAdapter mAdapter;
    private Context mContext = this;
    private List<View> mPointListViews = new ArrayList<>();
    private int mSelectIndex = 0;
    /**
     * Once set false by the swipe exit, dispatchTouchEvent swallows every later touch.
     */
    private boolean flag = true;

    /**
     * Set by the first startIntent call so that later triggers return early.
     */
    private boolean goLogin = false;
    private boolean viewInited = false;
    private float xDown;

    private boolean isVerifySupport = false;
    private boolean isPreVerifyDone = true;
    private boolean devMode = false;
    private String phone;
    private int defaultUi = 0;

    @BindView(R.id.stv_gonext_page)
    SuperTextView mStvGoNextPage;

    private CountDownTimer mTimer;//倒计时器

    private String pushId;

    private long starttime;

    private SharePrefrenceHelper sharePrefrenceHelper;//配置信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call and the fullscreen
        // flag come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        //个推第一step
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().initialize(this, PushService.class);
        PushManager.getInstance().registerPushIntentService(this, IntentService.class);
        String id = PushManager.getInstance().getClientid(this);
        //个推第二step：获取clientid并保存
        SharedPreferences preferences = getSharedPreferences("pushId", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("PUSH_ID", id);
        // commit writes synchronously and returns only after the write, so the saved id is in
        // place for the later read in initData.
        editor.commit();

        mStvGoNextPage.setVisibility(View.VISIBLE);

        // Six-second countdown ticking each second; the label shows whole seconds left, and
        // onFinish leaves the guide for login.
        mTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 4980 ms left shows as 4.
                mStvGoNextPage.setText(millisUntilFinished/1000 + "  (跳过)");
                // The skip listener is attached on each tick, so the label becomes tappable from
                // the first tick on.
                mStvGoNextPage.setOnClickListener(GuideActivity.this);
            }

            @Override
            public void onFinish() {
                startIntent();
            }
        }.start();
    }


    @Override
    protected void initView() {
        // viewInited guards a single run of the view setup.
        if (viewInited) {
            return;
        }
        viewInited = true;
        // Marks the guide as shown as soon as the pages are built; startIntent writes the same
        // flag again.
        D.getInstance(mContext).putBoolean("is_user_guide_showed", true);
        initViewPager();
    }


    // =============================  ViewPager部分  ================================
    private void initViewPager() {
        ImageView img1 = new ImageView(GuideActivity.this);
        img1.setBackgroundResource(R.mipmap.slide1);
        listImages.add(img1);

        ImageView img3 = new ImageView(GuideActivity.this);
        img3.setBackgroundResource(R.mipmap.slide2);
        listImages.add(img3);

        ImageView img4 = new ImageView(GuideActivity.this);
        img4.setBackgroundResource(R.mipmap.slide3);
        listImages.add(img4);

        mAdapter = new GuideAdapter(GuideActivity.this, listImages);
        vpGuide.setAdapter(mAdapter);
        //进入项目显示第一页
        vpGuide.setCurrentItem(0);
        vpGuide.addOnPageChangeListener(this);
    }

    @Override
    protected void initData() {
        Utils.clearInfo(mContext);
        //个推第三step
        SharedPreferences shared = getSharedPreferences("pushId", Context.MODE_PRIVATE);
        // Falls back to an empty string when no id was stored.
        pushId = shared.getString("PUSH_ID", "");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mSelectIndex = position;
    }


    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) { // 判断滑动事件
        // After a swipe exit has started, returning false drops all further touches so the pager
        // cannot move.
        if (!flag) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 获取按下时的X坐标
                xDown = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float xMove = ev.getX();
                float xDiff = xDown - xMove;
                // A left swipe of more than 200 pixels while on index 2, the last of the three
                // images, exits the guide. For example, down at x=600 and a move to x=350 gives
                // xDiff 250 and calls startIntent; a right swipe gives a negative xDiff and never
                // does.
                if ((xDiff > 200) && vpGuide.getCurrentItem() == 2) {
                    // 向左滑动 判断是否到了最后一页  打开项目主页面
                    flag = false;
                    startIntent();
                }
                break;
        }
        // Every other event, including the move that triggered the exit, still goes through normal
        // dispatch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps onFinish from calling startIntent after the activity is gone.
        if (mTimer != null) {
            // cancel stops any further ticks.
            mTimer.cancel();
            mTimer = null;
        }
    }
    // =============================  ViewPager部分  ================================

    private void startIntent() {
        // The timer, the skip tap and the swipe can each reach this method, so the guard keeps
        // login from launching more than once.
        if (goLogin) {
            return;
        }
        goLogin = true;
        D.getInstance(mContext).putBoolean("is_user_guide_showed", true);
        Intent mIntent = new Intent(mContext, NewLoginActivity.class);
        mIntent.putExtra("type", 1);
        startActivity(mIntent);
        finish();
    }

    @Override
    public void onSuccess(String result, int flag) throws JSONException {
        // Other flags are ignored. Flag 1902 stores the token from the reply and requests user
        // info with it; flag 1128 parses the reply into a User, stores it on the application and
        // opens MainActivity.
        switch (flag) {
            case 1902:
                JSONObject jb = new JSONObject(result);
                T.showShort(mContext, "登录成功");
                Utils.setToken(mContext, jb.optString("token"));
                QRequest.userInfo(Utils.getUToken(mContext), callback);
                break;
            case 1903:
                vibrate();
                // A random UUID is passed as the name argument, along with the phone from the
                // reply, the saved push id, a fixed "1" and an empty string.
                String name = UUID.randomUUID().toString();
                JSONObject obj = new JSONObject(result);
                phone = obj.optString("phone");
                QRequest.loginOrRegisterByPhone(phone, name, this.pushId, "1", "", callback);
                break;
            case 1904:
                startActivity(MainActivity.class);
                finish();
                break;
            case 1128:
                User user = getGson().fromJson(result, User.class);
                YiApplication.app.setUserInfo(user);
                startActivity(MainActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String result, String errorCode, int flag) throws JSONException {
        showError(result);
    }

    @Override
    public void onNetError(int flag) {
        showNetError();
    }

    @SuppressLint("MissingPermission")
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and later the 500 ms pulse uses amplitude 20 out of the 1–255 range;
                // older versions use the duration-only call.
                vibrator.vibrate(VibrationEffect.createOneShot(500, 20));
            } else {
                vibrator.vibrate(500);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.stv_gonext_page: {
                startIntent();
                break;
            }
        }
    }
}
