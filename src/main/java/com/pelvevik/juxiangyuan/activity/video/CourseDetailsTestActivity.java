/*
 * Shows one course's detail page: it reads the course id from the launching intent, builds three
 * tabbed fragments for that id, and on every resume asks the server for the course details, whose
 * reply fills the header, price bar and favourite state. Server replies come back through
 * onSuccess, which picks a branch by request id: course details, a WeChat payment order, or share
 * data that opens a share popup. One onClick method handles both the bound views and the buttons
 * inside popups inflated at runtime. The loading dialog opened in initView is closed by the first
 * success, failure or network-error callback.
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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CourseBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.fragment.CourseListFragment;
import com.pelvevik.juxiangyuan.fragment.ExplainFragment;
import com.pelvevik.juxiangyuan.fragment.StudentListFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.L;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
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
 * Implements View.OnClickListener so the same onClick serves the ButterKnife-bound views and the
 * popup buttons, which register this activity through setOnClickListener.
 */
public class CourseDetailsTestActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tab_layout)
    CommonTabLayout tab_layout;
    @BindView(R.id.ll_teacher)
    LinearLayout ll_teacher;
    @BindView(R.id.course_name)
    TextView course_name;
    @BindView(R.id.course_num)
    TextView course_num;
    @BindView(R.id.course_teacher)
    TextView course_teacher;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.course_try)
    TextView course_try;
    @BindView(R.id.cv_head)
    CircularImage cv_head;
    @BindView(R.id.tv_simple)
    TextView tv_simple;
    @BindView(R.id.ll_next)
    LinearLayout ll_next;
    @BindView(R.id.tv_for_next)
    TextView tv_for_next;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_share1)
    TextView tv_share1;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_share2)
    TextView tv_share2;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.iv_members)
    ImageView iv_members;

    /**
     * Share popup built in the 1166 branch of onSuccess; each time that reply arrives, the
     * previous popup is dismissed and replaced.
     */
    private PopupDialogB popupDialog;
    /**
     * Poster popup built when share_picture is clicked; it is dismissed and replaced in the same
     * way on each open.
     */
    private PopupWindow popupDialog1;
    private View dialog;
    private View dialog1;
    private TextView share_wechat;
    private TextView share_wechatmoments;
    private TextView poster_wechat;
    private TextView poster_wechatmoments;
    private TextView poster_qq;
    private ImageView iv_poster;
    /**
     * Tab titles, matched by position to mFragments; initView adds both in the same order, so
     * reordering one list without the other mislabels the tabs.
     */
    private String[] mTitles = {"课程简介", "课程目录", "学霸榜"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String classId;
    private int index = 0;
    private int type = 0;
    private String isFree, square;
    /**
     * Defaults to "0" and is only overwritten by getDetails when the response carries a non-null
     * value.
     */
    private String isBuy = "0";
    private String goodsId, shareClazz, price, name, collection;
    private String videoId;
    private IWXAPI api;
    private ShareBean shareBean;
    /**
     * Local favourite flag: 0 when the server's collecUser is "0", 1 otherwise; onClick flips it
     * before sending the request, so the icon changes without waiting for the reply.
     */
    private int collect = 0;
    /**
     * Last parsed detail response; it stays null until request 1204 succeeds, and course_try
     * checks for that before reading its video list.
     */
    private CourseBean courseBean;
    private int show1 = 0;
    private RxPermissions rxPermissions;
    private Dialog Phonedialog;
    private String teacherId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_details);
    }

    @Override
    protected void initView() {
        showLoadingDialog("");
        // getExtras() is dereferenced directly, so the launching intent must carry extras; classId
        // feeds every fragment and the detail and poster requests.
        classId = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getInt("type");
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // Each fragment gets the same classId and is added in title order, one per tab.
        mFragments.add(ExplainFragment.newInstance(classId));
        mFragments.add(CourseListFragment.newInstance(classId));
        mFragments.add(StudentListFragment.newInstance(classId));
        // CommonTabLayout switches among these fragments inside the fl_change container as tabs
        // are selected.
        tab_layout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        // Index 1 opens the second tab first, not the first one.
        tab_layout.setCurrentTab(1);
        // Created here, before any click, because the phone branch of onClick subscribes to it.
        rxPermissions = new RxPermissions(this);
    }

    @Override
    protected void initData() {
        // Kept in api for wxPay, which registers the app again before each payment request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Copies the parsed course into the view and into the fields later read by onClick and the
     * share methods: goodsId, videoId, teacherId, collection and the price text. Until the first
     * detail response arrives these stay null, and courseBean itself is null, so course_try does
     * nothing until then.
     */
    private void getDetails(CourseBean courseBean) {
        course_name.setText(courseBean.getTitle());
        course_num.setText(Utils.formatNum(courseBean.getShowPlayCount(), false) + "人看过");
        course_teacher.setText(courseBean.getTeacherName());
        teacherId = courseBean.getTeacherId();
        tv_number.setText("共" + courseBean.getVideoCount() + "个课时");
        course_try.setText("开始学习：" + courseBean.getVideoName());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the summary line.
        if (!TextUtils.isEmpty(courseBean.getSimpleContent())) {
            tv_simple.setText(courseBean.getSimpleContent());
        } else {
            tv_simple.setVisibility(View.GONE);
        }
        isFree = courseBean.getIsFree();
        if (courseBean.getIsBuy() != null) {
            isBuy = courseBean.getIsBuy();
        }
        price = courseBean.getPrice();
        name = courseBean.getTitle();
        goodsId = courseBean.getId();
        videoId = courseBean.getVideoId();
        collection = courseBean.getCollecUser();
        shareClazz = courseBean.getShareClazz();
        square = courseBean.getSquare();
        // The response holds a relative image path, which is appended to a fixed host prefix; the
        // teacher avatar below is built the same way.
        GlideLoader.setImage(mContext, "http://pic.app.example/" + courseBean.getImg(), iv_bg);
        // The price text is built from the raw string; for example, price "99" shows ￥99购买. The
        // buy bar appears only once details arrive.
        tv_next.setText("￥" + courseBean.getPrice() + "购买");
        ll_buy.setVisibility(View.VISIBLE);

        // Only the exact string "0" counts as not collected; null or any other value sets collect
        // to 1 and shows the other icon.
        if ("0".equals(collection)) {
            collect = 0;
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.shoucang_dianji), null, null);
        } else {
            collect = 1;
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.shoucang), null, null);
        }
        GlideLoader.setHead(this, "http://pic.app.example/" + courseBean.getTeacherAvatar(), cv_head);
    }

    @OnClick({R.id.iv_back, R.id.tv_share, R.id.tv_share1, R.id.tv_share2, R.id.ll_next, R.id.iv_members,
            R.id.tv_phone, R.id.tv_collection, R.id.ll_teacher, R.id.course_try})
    @Override
    public void onClick(View view) {
        // A fresh bundle is made for each click, so extras put in one branch never reach another
        // launch.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // share_wechat and share_wechatmoments belong to the share popup and are not in the
            // @OnClick list; they reach here through setOnClickListener in onSuccess and use the
            // shareBean from that same reply.
            case R.id.share_wechat:
                downloadimage(Wechat.NAME, shareBean, false);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, false);
                popupDialog.dismiss();
                break;
            // The poster buttons live in the popup built by the share_picture branch, and each
            // passes its platform name to showShare.
            case R.id.poster_wechat:
                showShare(Wechat.NAME);
                popupDialog1.dismiss();
                break;
            case R.id.poster_wechatmoments:
                showShare(WechatMoments.NAME);
                popupDialog1.dismiss();
                break;
            case R.id.tv_share:
            case R.id.tv_share1:
            case R.id.tv_share2:
                // goodsId is the course id from the detail response, so it is null if the button
                // is clicked before that response loads.
                bundle.putString("goodsId", goodsId);
                startActivity(ElcheeShareActivity.class, bundle);
                break;
            case R.id.share_picture:
                popupDialog.dismiss();
                // The layout is inflated fresh on each open, so the poster field references always
                // point at the popup currently shown.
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
                // Any poster popup still showing is closed before it is replaced, which keeps a
                // single instance.
                if (popupDialog1 != null) {
                    popupDialog1.dismiss();
                    popupDialog1 = null;
                }
                popupDialog1 = new PopupWindow(CourseDetailsTestActivity.this, dialog1);
                popupDialog1.show();
                break;
            case R.id.tv_phone:
                // The confirm button of the reminder dialog starts the permission request; the
                // call itself happens only after CALL_PHONE is granted.
                Phonedialog = DialogUtils.showRemind(mContext, "10000000000", "呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // requestEachCombined emits one combined Permission for the listed
                        // permissions, which is then checked through permission.granted.
                        rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                                .subscribe(new Consumer<Permission>() {
                                    @SuppressLint("MissingPermission")
                                    @Override
                                    public void accept(Permission permission) throws Exception {
                                        if (permission.granted) {
                                            Intent intent = new Intent(Intent.ACTION_CALL);

                                            Uri uri = Uri.parse("tel:" + "10000000000");

                                            intent.setData(uri);

                                            startActivity(intent);
                                            DialogUtils.dismiss(Phonedialog);
                                        } else {
                                            // On denial the user gets a toast and a dialog whose
                                            // button opens this app's system settings page, where
                                            // the permission can be granted by hand.
                                            com.pelvevik.juxiangyuan.util.T.showShort(mContext, "未获得必要权限，无法继续");
                                            Dialog dialog = DialogUtils.showPermissions(mContext, "权限提醒", mContext.getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    DialogUtils.launchAppDetailsSettings(mContext);
                                                }
                                            });
                                            DialogUtils.show(mContext, dialog);
                                        }
                                    }
                                });
                        // This runs right after subscribing, so the reminder closes whether or not
                        // the permission result has arrived; the grant branch dismisses it a
                        // second time.
                        DialogUtils.dismiss(Phonedialog);
                    }
                });
                DialogUtils.show(mContext, Phonedialog);
                break;
            case R.id.tv_collection:
                // The icon and toast change locally before the request is sent; the detail reload
                // in onResume later resets collect from the server's collecUser.
                if (collect == 0) {
                    collect = 1;
                    tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.shoucang, null), null, null);
                    com.pelvevik.juxiangyuan.util.T.showShort(mContext, "已取消收藏");
                } else {
                    collect = 0;
                    tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.shoucang_dianji, null), null, null);
                    com.pelvevik.juxiangyuan.util.T.showShort(mContext, "收藏成功");
                }
                // Sends goodsId with the fixed type "1" and the shared callback, so any reply is
                // routed through onSuccess or onFailure by request id.
                QRequest.collection(Utils.getUToken(mContext), goodsId, "1", "", "", callback);
                break;
            case R.id.course_try:
                // courseBean is null until the first detail response, so taps before that do
                // nothing.
                if (courseBean == null) {
                    break;
                }
                bundle.putString("id", videoId);
                bundle.putString("clazzId", goodsId);
                // The cast throws if the list's runtime type is not Serializable.
                bundle.putSerializable("video_list", (Serializable) courseBean.getVideoList());
                startActivity(PlayVideoActivity.class, bundle);
                // stop any audio or floating live player before the video starts
                if (StarrySky.with().isPlaying()) {
                    StarrySky.with().stopMusic();
                }
                if (LiveFloatView.getInstance().getPlayer()) {
                    LiveFloatView.getInstance().isPlayer();
                }
                // The floating view is removed whether or not anything was playing.
                FloatingView.get().remove();
                break;
            case R.id.ll_next:
                // Uses the shared callback, so the order reply is handled in onSuccess according
                // to its request id.
                QRequest.buyHeYuan(Utils.getUToken(this), callback);
                break;
            case R.id.iv_members:
                startActivity(VipActivity.class);
                break;
            case R.id.ll_teacher:
                // teacherId comes from getDetails and is null before the details load.
                bundle.putString("id", teacherId);
                startActivity(ExpertDetailActivity.class, bundle);
                break;
        }
    }

    /**
     * Builds a WeChat PayReq from the order JSON. Each field is read with optString, so a missing
     * key becomes an empty string instead of an exception; for example, {"appid":"x"} alone yields
     * appId "x" and empty partnerId, prepayId and sign. Only malformed JSON throws, and that
     * exception is printed and ignored.
     */
    private void wxPay(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // Nothing happens while api is null, which is the case until initData has run.
            if (api != null) {
                api.registerApp("YOUR_WECHAT_APP_ID");
                PayReq request = new PayReq();
                request.appId = object.optString("appid");
                L.w("appId", request.appId);
                request.partnerId = object.optString("partnerid");
                L.w("partnerid", request.partnerId);
                request.prepayId = object.optString("prepayid");
                L.w("prepay_id", request.prepayId);
                request.nonceStr = object.optString("noncestr");
                L.w("nonceStr", request.nonceStr);
                request.timeStamp = object.optString("timestamp");
                L.w("timeStamp", request.timeStamp);
                // packageValue is fixed here rather than read from the JSON.
                request.packageValue = "Sign=WXPay";
                L.w("package", request.packageValue);
                request.sign = object.optString("sign");
                L.w("paySign", request.sign);
                // orderId is not one of the signed payment fields; it is carried in extData.
                request.extData = object.optString("orderId");
                // If the WeChat app is not installed, the request is never sent and only a toast
                // is shown.
                if (api.isWXAppInstalled()) {
                    api.sendReq(request);
                } else {
                    com.pelvevik.juxiangyuan.util.T.showShort(mContext, "您还未安装微信客户端");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The poster URL carries the user token, the class id and the current time. The time parameter
     * changes on every call, for example t=123 and later t=456, so each request asks for a fresh
     * poster. The platform name is passed through unchanged to downloadPosters.
     */
    private void showShare(String sina) {
        downloadPosters("https://api.app.example/api/clazz/hb.png?userToken=" + Utils.getUToken(mContext) + "&clazzid=" + classId + "&t=" + System.currentTimeMillis(), sina);
    }

    @Override
    public void onSuccess(String json, int requestId) throws JSONException {
        // Dismissed before branching, so any reply ends the loading state.
        dismissLoadingDialg();
        switch (requestId) {
            case 1204:
                // Also stored in the field, because course_try reads it later.
                courseBean = getGson().fromJson(json, CourseBean.class);
                getDetails(courseBean);
                break;
            case 1674:
                wxPay(json);
                break;
            case 1166:
                shareBean = getGson().fromJson(json, ShareBean.class);
                // The popup content is re-inflated for each 1166 reply, and its share buttons
                // route back into onClick.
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
                // Any existing share popup is closed before it is replaced.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(CourseDetailsTestActivity.this, dialog);
                popupDialog.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including on return from the player or the payment screen, so
        // details, isBuy and the favourite state are refreshed each time; the result arrives in
        // onSuccess under request id 1204.
        QRequest.classDetail(Utils.getUToken(mContext), classId, "", callback);
    }

    @Override
    public void onFailure(String msg, String code, int requestId) throws JSONException {
        showError(msg);
        dismissLoadingDialg();
        // Only code "1" leads to StartActivityUtils.startA; any other failure code just shows the
        // message.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestId) {
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a black navigation bar and dark status-bar text.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }
}
