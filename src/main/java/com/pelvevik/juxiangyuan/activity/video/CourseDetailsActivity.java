/*
 * Shows a course's detail page and the actions offered on it. initView reads the course id from
 * the launching intent, builds two fragment-backed tabs and shows a loading dialog. onResume then
 * requests the course detail, and onSuccess parses the reply into a CourseBean that getDetails
 * writes into the header views and into fields such as price, videoId and goodsId. onClick reads
 * those fields to start playback or payment, share, open the teacher page, place a call or toggle
 * the collection icon, so most actions rely on a detail reply having arrived. A share reply builds
 * a popup whose buttons route back into the same onClick.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.imuxuan.floatingview.FloatingView;
import com.lzx.starrysky.StarrySky;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CourseBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.fragment.CourseListFragment;
import com.pelvevik.juxiangyuan.fragment.ExplainFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.TabEntity;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;
import com.pelvevik.juxiangyuan.view.PopupWindow;
import com.pelvevik.juxiangyuan.view.floatview.LiveFloatView;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so one onClick serves both the ButterKnife-bound views and the
 * buttons inflated into the share and poster popups at runtime.
 */
public class CourseDetailsActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_members)
    ImageView iv_members;
    @BindView(R.id.cv_head)
    CircularImage cv_head;
    @BindView(R.id.course_name)
    TextView course_name;
    @BindView(R.id.course_num)
    TextView course_num;
    @BindView(R.id.tv_simple)
    TextView tv_simple;
    @BindView(R.id.course_teacher)
    TextView course_teacher;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.course_try)
    TextView course_try;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_for_next)
    TextView tv_for_next;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_share1)
    TextView tv_share1;
    @BindView(R.id.tv_share2)
    TextView tv_share2;
    @BindView(R.id.tab_layout)
    CommonTabLayout tab_layout;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.ll_teacher)
    LinearLayout ll_teacher;
    @BindView(R.id.ll_next)
    LinearLayout ll_next;
    @BindView(R.id.view)
    View view;
    /**
     * Titles line up by index with mFragments: index 0 is the intro tab backed by ExplainFragment,
     * index 1 the catalog tab backed by CourseListFragment.
     */
    private String[] mTitles = {"课程简介", "课程目录"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String classId;
    private PopupDialogB popupDialog;
    private PopupWindow popupDialog1;
    private View dialog, dialog1;
    private int index = 0;
    private int type = 0;
    private String isBuy = "0";
    private ImageView iv_poster;
    private String teacherId, videoId, collection, square;
    private String isFree, price, name, markPrice, goodsId, shareClazz;
    /**
     * Mirrors the collection icon. It is 0 with the shoucang_dianji drawable and 1 with shoucang;
     * getDetails maps collecUser "0" to 0 and any other value, null included, to 1.
     */
    private int collect = 0;
    private ShareBean shareBean;
    /**
     * Chooses what ll_next does. It starts at 1, which opens PayOrderActivity; getDetails sets 0
     * when typeRole is "1", which opens PlayVideoActivity instead.
     */
    private int show1 = 1;
    private Dialog Phonedialog;
    private TextView share_wechat, share_wechatmoments, poster_wechatmoments, poster_wechat, poster_qq;
    private RxPermissions rxPermissions;
    /**
     * Null until the first 1204 reply and replaced on every later one. The course_try branch
     * checks it, but the ll_next play branch reads it directly.
     */
    private CourseBean courseBean;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);
    }

    @Override
    protected void initView() {
        // Only the first load shows this dialog; onSuccess, onFailure and onNetError each dismiss
        // it, whichever runs first.
        showLoadingDialog("");
        // The launching intent must carry extras, or getExtras() returns null here. The "id" extra
        // becomes classId, which both fragments, the detail request and the poster URL use; a
        // missing "type" reads as 0.
        classId = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getInt("type");
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mFragments.add(ExplainFragment.newInstance(classId));
        mFragments.add(CourseListFragment.newInstance(classId));
        // Tab i shows mFragments.get(i) inside the R.id.fl_change container, so both lists must
        // keep the same order and length.
        tab_layout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        // Opens on index 1, the catalog tab, rather than the intro.
        tab_layout.setCurrentTab(1);
        // Created here so the phone dialog's button can request CALL_PHONE later without building
        // its own instance.
        rxPermissions = new RxPermissions(this);
    }

    /**
     * Runs on every detail reply. typerole comes from the top-level "typeRole" field of the reply,
     * not from the data object parsed into courseBean.
     */
    private void getDetails(CourseBean courseBean, String typerole) {
        course_name.setText(courseBean.getTitle());
        course_num.setText(Utils.formatNum(courseBean.getShowPlayCount(), false) + "人看过");
        course_teacher.setText(courseBean.getTeacherName());
        teacherId = courseBean.getTeacherId();
        tv_number.setText("共" + courseBean.getVideoCount() + "个课时");
        course_try.setText("开始学习：" + courseBean.getVideoName());
        // A null or empty summary hides the view; nothing in this method makes it visible again.
        if (!TextUtils.isEmpty(courseBean.getSimpleContent())) {
            tv_simple.setText(courseBean.getSimpleContent());
        } else {
            tv_simple.setVisibility(View.GONE);
        }
        // These copies let onClick fill bundles without touching courseBean. Before the first
        // reply they are all null.
        isFree = courseBean.getIsFree();
        price = courseBean.getPrice();
        markPrice = courseBean.getMarkPrice();
        name = courseBean.getTitle();
        goodsId = courseBean.getId();
        videoId = courseBean.getVideoId();
        collection = courseBean.getCollecUser();
        shareClazz = courseBean.getShareClazz();
        square = courseBean.getSquare();
        // getImg() is a relative path, joined to a fixed image host.
        GlideLoader.setImage(mContext, "http://pic.images.example/" + courseBean.getImg(), iv_bg);

        // optString never yields null, so equals is safe here. Any value other than "1" is treated
        // as trial viewing.
        if (typerole.equals("1")) {
            show1 = 0;
            tv_type.setText("观看");
            tv_share2.setVisibility(View.GONE);
        } else {
            tv_type.setText("试看");
            tv_share2.setVisibility(View.GONE);
        }
        // The buy bar is shown only after a detail reply has arrived.
        ll_buy.setVisibility(View.VISIBLE);
        if ("0".equals(collection)) {
            collect = 0;
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.shoucang_dianji), null, null);
        } else {
            collect = 1;
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.shoucang), null, null);
        }
        GlideLoader.setHead(this, "http://pic.images.example/" + courseBean.getTeacherAvatar(), cv_head);
    }

    @OnClick({R.id.iv_back, R.id.ll_next, R.id.tv_share, R.id.tv_share1, R.id.iv_members,
            R.id.tv_share2, R.id.tv_phone, R.id.tv_collection, R.id.ll_teacher, R.id.course_try})
    @Override
    public void onClick(View view) {
        // A fresh bundle is made per click and only the taken case fills it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.course_try:
                if (courseBean == null) {
                    break;
                }
                bundle.putString("id", videoId);
                bundle.putString("clazzId", goodsId);
                bundle.putString("allprice", price);
                bundle.putString("goodsId", goodsId);
                bundle.putString("name", name);
                // courseBean is set only by the detail response, so taps before it arrives are
                // ignored above.
                bundle.putSerializable("video_list", (Serializable) courseBean.getVideoList());
                // After playback starts, StarrySky audio is stopped if it is playing,
                // LiveFloatView is handled and the global FloatingView is removed.
                startActivity(PlayVideoActivity.class, bundle);
                if (StarrySky.with().isPlaying()) {
                    StarrySky.with().stopMusic();
                }
                if (LiveFloatView.getInstance().getPlayer()) {
                    LiveFloatView.getInstance().isPlayer();
                }
                FloatingView.get().remove();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_share:
            // All three share buttons take the same path, passing only goodsId, which is null
            // until details arrive.
            case R.id.tv_share1:
            case R.id.tv_share2:
                bundle.putString("goodsId", goodsId);
                startActivity(ElcheeShareActivity.class, bundle);
                break;
            case R.id.ll_next:
                // Worked case: with typeRole "1", show1 is 0 and the tap plays videoId. With any
                // other typeRole it stays 1 and the tap goes to payment with price, markPrice,
                // square and goodsId.
                switch (show1) {
                    case 0:
                        bundle.putString("id", videoId);
                        bundle.putString("clazzId", goodsId);
                        bundle.putSerializable("video_list", (Serializable) courseBean.getVideoList());
                        startActivity(PlayVideoActivity.class, bundle);
                        if (StarrySky.with().isPlaying()) {
                            StarrySky.with().stopMusic();
                        }
                        if (LiveFloatView.getInstance().getPlayer()) {
                            LiveFloatView.getInstance().isPlayer();
                        }
                        FloatingView.get().remove();
                        break;
                    case 1:
                        bundle.putInt("index", 1);
                        bundle.putString("allprice", price);
                        bundle.putString("imgUrl", square);
                        bundle.putString("name", name);
                        bundle.putString("goodsId", goodsId);
                        bundle.putString("markPrice", markPrice);
                            // Payment is opened through PayOrderActivity's static start rather
                            // than the BaseActivity helper, with index 1 in the bundle.
                            PayOrderActivity.start(this, bundle);
                        break;
                }
                break;
            case R.id.iv_members:
                startActivity(VipActivity.class);
                break;
            case R.id.ll_teacher:
                bundle.putString("id", teacherId);
                startActivity(ExpertDetailActivity.class, bundle);
                break;
            case R.id.tv_phone:
                // Asks the user first; only the dialog's action button triggers the permission
                // request and the call.
                Phonedialog = DialogUtils.showRemind(mContext, "13000000000", "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // requestEachCombined emits one combined Permission, which is granted only
                        // if every requested permission was granted.
                        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                                .subscribe(new Consumer<Permission>() {
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            intent.setData(Uri.parse("tel:" + "13000000000"));
                                            startActivity(intent);
                                            DialogUtils.dismiss(Phonedialog);
                                        } else {
                                            T.showShort(mContext, "未获得必要权限，无法继续");
                                            // On denial, a second dialog offers a jump to the
                                            // app's system settings page.
                                            Dialog dialog = DialogUtils.showPermissions(mContext, "权限提醒",
                                                    mContext.getResources().getString(R.string.call_permission_context),
                                                    new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            DialogUtils.launchAppDetailsSettings(mContext);
                                                        }
                                                    });
                                            DialogUtils.show(mContext, dialog);
                                        }
                                    }
                                });
                        // Runs right after subscribing, so the remind dialog closes before the
                        // permission result arrives.
                        DialogUtils.dismiss(Phonedialog);
                    }
                });
                DialogUtils.show(mContext, Phonedialog);
                break;
            case R.id.tv_collection://收藏
                // The icon, collect and toast change at once, before any reply. The request
                // carries only goodsId with fixed arguments, not the new value of collect.
                if (0 == collect) {
                    collect = 1;
                    tv_collection.setCompoundDrawablesWithIntrinsicBounds(null,
                            getResources().getDrawable(R.mipmap.shoucang, null), null, null);
                    T.showShort(mContext, "已取消收藏");
                } else {
                    collect = 0;
                    tv_collection.setCompoundDrawablesWithIntrinsicBounds(null,
                            getResources().getDrawable(R.mipmap.shoucang_dianji, null), null, null);
                    T.showShort(mContext, "收藏成功");
                }
                QRequest.collection(Utils.getUToken(mContext), goodsId, "1", "", "", callback);
                break;
            // These ids belong to the share popup built in onSuccess for reply 1166, so
            // popupDialog exists whenever these cases run.
            case R.id.share_wechat://微信好友
                downloadimage(Wechat.NAME, shareBean, false);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments://微信朋友圈
                downloadimage(WechatMoments.NAME, shareBean, false);
                popupDialog.dismiss();
                break;
            // Builds the poster popup. Its buttons are wired back to this onClick, which handles
            // poster_wechat and poster_wechatmoments below.
            case R.id.share_picture://海报分享
                popupDialog.dismiss();
                dialog1 = getLayoutInflater().inflate(R.layout.share_poster_layout, null);
                iv_poster = dialog1.findViewById(R.id.iv_poster);
                poster_wechat = dialog1.findViewById(R.id.poster_wechat);
                poster_wechatmoments = dialog1.findViewById(R.id.poster_wechatmoments);
                poster_wechat.setOnClickListener(this);
                poster_wechatmoments.setOnClickListener(this);
                poster_qq.setOnClickListener(this);
                dialog1.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupDialog1.dismiss();
                    }
                });
                // Dismisses and drops any earlier poster popup, so at most one stays on screen.
                if (null != popupDialog1) {
                    popupDialog1.dismiss();
                    popupDialog1 = null;
                }
                popupDialog1 = new PopupWindow(CourseDetailsActivity.this, dialog1);
                popupDialog1.show();
                break;
            case R.id.poster_wechat://海报微信好友
                // The poster is fetched through showShare before it is handed to the chosen WeChat
                // target.
                showShare(Wechat.NAME);
                popupDialog1.dismiss();
                break;
            case R.id.poster_wechatmoments://海报朋友圈
                showShare(WechatMoments.NAME);
                popupDialog1.dismiss();
                break;
        }
    }

    /**
     * Builds the poster URL from the "juxiangyuan.api" system property, falling back to a fixed
     * base, and passes it to downloadPosters with the share target. The t parameter is the current
     * time in milliseconds, so each request URL differs from the last.
     */
    private void showShare(String name) {
        downloadPosters(System.getProperty("juxiangyuan.api", "https://api.courses.example/api/") + "clazz/hb.png?userToken="
                + Utils.getUToken(mContext)
                + "&clazzid=" + classId
                + "&t=" + System.currentTimeMillis(), name);
    }

    @Override
    public void onSuccess(String json, int what) throws JSONException {
        dismissLoadingDialg();
        switch (what) {
            case 1204://详情
                JSONObject jsonObject = new JSONObject(json);
                // The reply is parsed twice: once as a JSONObject for typeRole and the raw data
                // string, then data alone through Gson into CourseBean.
                String type = jsonObject.optString("typeRole");
                String data = jsonObject.optString("data");
                courseBean = getGson().fromJson(data, CourseBean.class);
                getDetails(courseBean, type);
                break;
            case 1166://分享
                shareBean = getGson().fromJson(json, ShareBean.class);
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupDialog.dismiss();
                    }
                });
                // Closes any earlier share popup before replacing it, so repeated share replies
                // don't stack popups.
                if (null != popupDialog) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(CourseDetailsActivity.this, dialog);
                popupDialog.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the name, price, collect and show1 are
        // reloaded after returning from playback or payment. Only the first load has the loading
        // dialog.
        QRequest.classDetail(Utils.getUToken(mContext), classId, "", callback);
    }

    @Override
    public void onFailure(String Msg, String errType, int what)
            throws JSONException {
        // Shows the error first. When errType is "1" it also calls StartActivityUtils.startA.
        showError(Msg);
        dismissLoadingDialg();
        if ("1".equals(errType))
            StartActivityUtils.startA(this);
    }

    @Override
    public void onNetError(final int what) {
        // No retry happens here; the next onResume sends the detail request again.
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a black navigation bar and dark status-bar icons on top of the base class's
        // immersion setup.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }
}
