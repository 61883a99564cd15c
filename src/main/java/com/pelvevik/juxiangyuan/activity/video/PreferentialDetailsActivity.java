/*
 * Shows one course's detail page. initView reads the class id and type from the launching intent
 * and builds three tabs backed by fragments. Each onResume requests the course, and onSuccess
 * parses the reply into a CourseBean that getDetails uses to fill the header and bottom bar.
 * getDetails also copies ids, prices and flags into fields and sets show1, which onClick reads to
 * pick between the video player and the payment page. A Handler ticks leftTime down once a second
 * for the discount banner until handlerStop or onDestroy stops it, and share popups send their
 * buttons back into the same onClick.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CourseBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.fragment.CourseListFragment;
import com.pelvevik.juxiangyuan.fragment.ExplainFragment;
import com.pelvevik.juxiangyuan.fragment.StudentListFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CountBackTimer;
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

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * 课程详情
 */
public class PreferentialDetailsActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Tab titles, paired by position with the fragments added in initView, so the two lists must
     * stay in the same order and length.
     */
    private String[] mTitles = {"课程简介", "课程目录", "学霸榜"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int index = 0;
    private String classId;//班级id
    /**
     * Read from the intent extras; in getDetails a value of 1 counts like a purchase for the angel
     * branch and leaves the bottom bar untouched in the other branch.
     */
    private int type = 0;
    private String isFree;//是否免费

    private PopupDialogB popupDialog;
    private PopupWindow popupDialog1;
    private View dialog,dialog1;
    private ShareBean shareBean;
    /**
     * Starts as "0" and is only replaced when the response carries a non-null value, so the equals
     * calls in getDetails never run on null.
     */
    private String isBuy = "0";//是否购买
    private RxPermissions rxPermissions;
    /**
     * All filled by getDetails: price holds the rebate money sent as "allprice", and goodsId is
     * the course id, sent both as goodsId and clazzId.
     */
    private String price,shareClazz,goodsId,square,markPrice;
    private TextView poster_qq,poster_wechat,poster_wechatmoments;
    private ImageView iv_poster;
    /**
     * 0 goes with the shoucang_dianji icon and 1 with the shoucang icon; set from the response in
     * getDetails and flipped on each tap of tv_collection.
     */
    private int collect = 0;
    private String collection;
    private String name;
    private TextView share_wechat,share_wechatmoments;
    private CourseBean courseBean;
    /**
     * Chooses what ll_next does: 0 opens PlayVideoActivity, 1 opens PayOrderActivity, and any
     * other value does nothing; it stays 0 until getDetails sets it.
     */
    private int show1 = 0;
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
    @BindView(R.id.course_teacher)
    TextView course_teacher;
    @BindView(R.id.course_try)
    TextView course_try;
    @BindView(R.id.tab_layout)
    CommonTabLayout tab_layout;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_simple)
    TextView tv_simple;
    @BindView(R.id.tv_qian)
    TextView tv_qian;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_for_next)
    TextView tv_for_next;
    @BindView(R.id.tv_share1)
    TextView tv_share1;
    @BindView(R.id.tv_share2)
    TextView tv_share2;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.ll_teacher)
    LinearLayout ll_teacher;
    @BindView(R.id.ll_next)
    LinearLayout ll_next;
    private String teacherId;
    private String videoId;//视频id
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential_details);
    }

    @Override
    protected void initData() {

    }
    @Override
    protected void initView() {
        showLoadingDialog("");
        // getExtras() must be non-null and hold "id"; a missing "type" makes getInt return 0.
        classId = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getInt("type");
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // Each fragment gets the same classId, in the same order as mTitles.
        mFragments.add(ExplainFragment.newInstance(classId));
        mFragments.add(CourseListFragment.newInstance(classId));
        mFragments.add(StudentListFragment.newInstance(classId));
        tab_layout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        // Opens on the second tab, the course catalog, rather than the first.
        tab_layout.setCurrentTab(1);

        rxPermissions = new RxPermissions(this);
    }
    /**
     * Only these ids are bound here; the share and poster button ids reach this method through
     * setOnClickListener(this) on views inflated for the popups.
     */
    @OnClick({R.id.iv_back,R.id.tv_collection,R.id.iv_members,R.id.tv_share,R.id.tv_share1,R.id.tv_share2
            ,R.id.ll_next,R.id.course_try,R.id.ll_teacher})
    @Override
    public void onClick(View v) {
        // A new bundle per click, so extras put by one branch never reach another launch.
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.ll_next:
                // Unlike course_try, this branch has no null check on courseBean, so it relies on
                // getDetails having run before the tap.
                if (show1 == 0){
                    bundle.putString("id",videoId);
                    bundle.putString("clazzId",goodsId);
                    bundle.putString("allprice",price);
                    bundle.putString("goodsId",goodsId);
                    bundle.putString("name",name);
                    bundle.putSerializable("video_list",(Serializable)courseBean.getVideoList());
                    startActivity(PlayVideoActivity.class, bundle);
                    // Before the player opens, the floating window is removed and any StarrySky
                    // audio or live floating video is stopped, so only one source plays.
                    FloatingView.get().remove();
                    if (StarrySky.with().isPlaying()) {
                        StarrySky.with().stopMusic();//停止音频播放
                    }
                    if (LiveFloatView.getInstance().getPlayer()) {
                        LiveFloatView.getInstance().isPlayer();//停止视频播放
                    }
                }else if (show1 == 1){
                    bundle.putInt("index", 1);
                    bundle.putString("allprice", price);
                    bundle.putString("imgUrl", square);
                    bundle.putString("name", name);
                    bundle.putString("goodsId", goodsId);
                    bundle.putString("markPrice",markPrice);
                    PayOrderActivity.start(this,bundle);

                }
                break;
            case R.id.ll_teacher:
                bundle.putString("id",teacherId);
                startActivity(ExpertDetailActivity.class,bundle);
                break;
            // Swaps the share popup for a poster popup; popupDialog must already exist, which
            // holds only after a 1166 response.
            case R.id.share_picture:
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
                    public void onClick(View v) {
                        popupDialog1.dismiss();
                    }
                });
                // An earlier poster popup is dismissed and dropped before a new one is built, so
                // at most one is shown.
                if (null != popupDialog1) {
                    popupDialog1.dismiss();
                    popupDialog1 = null;
                }
                popupDialog1 = new PopupWindow(this, dialog1);
                popupDialog1.show();
                break;
            case R.id.poster_wechat:
                // popupDialog1 exists here only because these buttons live inside the poster popup
                // made in the share_picture branch.
                showShare(Wechat.NAME);
                popupDialog1.dismiss();
                break;
            case R.id.poster_wechatmoments:
                showShare(WechatMoments.NAME);
                popupDialog1.dismiss();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_members:
                startActivity(VipActivity.class);
                break;
            case R.id.tv_share:
            case R.id.tv_share1:
            case R.id.tv_share2:
                bundle.putString("goodsId",goodsId);
                startActivity(ElcheeShareActivity.class,bundle);
                break;
            case R.id.tv_collection:
                // The icon and toast change at once, before any reply, and the same collection
                // request is sent on both paths, so the request itself does not say which way the
                // toggle went.
                if (collect == 0){
                    collect = 1;
                    tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.shoucang, null), null, null);
                    T.showShort(mContext,"已取消收藏");
                }else{
                    collect = 0;
                    tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.shoucang_dianji, null), null, null);
                    T.showShort(mContext,"收藏成功");
                }
                QRequest.collection(Utils.getUToken(mContext),goodsId,"1","","",callback);
                break;
            case R.id.share_wechat:
                // Uses the ShareBean parsed from the 1166 response that built this popup.
                downloadimage(Wechat.NAME,shareBean,false);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME,shareBean,false);
                popupDialog.dismiss();
                break;
            case R.id.course_try:
                // Guards against a tap before the first course response has arrived.
                if (courseBean == null) {
                    break;
                }
                bundle.putString("id",videoId);
                bundle.putString("clazzId",goodsId);
                bundle.putString("allprice",price);
                bundle.putString("goodsId",goodsId);
                bundle.putString("name",name);
                bundle.putSerializable("video_list",(Serializable)courseBean.getVideoList());
                startActivity(PlayVideoActivity.class, bundle);
                FloatingView.get().remove();
                break;
        }
    }
    /**
     * Builds the poster address from the API base in the juxiangyuan.api system property, the user
     * token and classId; the millisecond timestamp makes every request address unique.
     */
    private void showShare(String platform) {
        /*分享图片*/
        downloadPosters(System.getProperty("juxiangyuan.api", "https://api.app.example/api/") + "clazz/hb.png?userToken="+ Utils.getUToken(mContext)+
                "&clazzid="+ classId+"&t="+ System.currentTimeMillis(), platform);
    }
    @Override
    public void onSuccess(String result, int id) throws JSONException {
        dismissLoadingDialg();
        switch (id){
            // Course detail response: kept in courseBean, which the click handlers later read,
            // then shown by getDetails.
            case 1521:
                courseBean = getGson().fromJson(result,CourseBean.class);
                getDetails(courseBean);
                break;
            case 1166:
                // Share response: each one inflates a new share layout and wires its two platform
                // buttons to this activity's onClick.
                shareBean = getGson().fromJson(result,ShareBean.class);
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                });
                // Closes any share popup still open so a repeated response doesn't stack dialogs.
                if (null != popupDialog) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the player or payment page reloads purchase
        // and progress state; the reply, or any failure callback, dismisses the loading dialog
        // opened in initView.
        QRequest.getRebateClass(Utils.getUToken(mContext),classId,"",callback);
    }

    private Dialog Phonedialog;
    /**
     * Fills the header from the bean and stores the ids and prices onClick needs; it runs again on
     * each resume, overwriting the same fields.
     */
    private void getDetails(CourseBean courseBean) {
        course_name.setText(courseBean.getTitle());
        course_num.setText(Utils.formatNum(courseBean.getShowPlayCount(),false)+"人看过");
        course_teacher.setText(courseBean.getTeacherName());
        teacherId = courseBean.getTeacherId();
        tv_number.setText("共" + courseBean.getVideoCount() + "个课时");
        course_try.setText("开始学习：" + courseBean.getVideoName());
        // An empty summary hides the view instead of leaving a blank line.
        if (!TextUtils.isEmpty(courseBean.getSimpleContent()))
            tv_simple.setText(courseBean.getSimpleContent());
        else
            tv_simple.setVisibility(View.GONE);

        isFree = courseBean.getIsFree();
        if (null != courseBean.getIsBuy()) {
            isBuy = courseBean.getIsBuy();
        }
        price = courseBean.getRebateMoney();
        markPrice = courseBean.getMarkPrice();
        name = courseBean.getTitle();
        goodsId = courseBean.getId();
        videoId = courseBean.getVideoId();
        collection = courseBean.getCollecUser();
        shareClazz = courseBean.getShareClazz();
        square = courseBean.getSquare();
        // The rebate time string is parsed as a count of seconds; a non-numeric value would throw
        // NumberFormatException, and a missing or empty one sets leftTime to 0.
        if (courseBean.getRebateTimeStr()!=null && !courseBean.getRebateTimeStr().equals("")){
            leftTime = Long.parseLong(courseBean.getRebateTimeStr());
            // The ticker is only scheduled while handler is null, so later resumes update leftTime
            // but never post a second runnable.
            if (handler == null){
                handler = new Handler();
                handler.postDelayed(update_thread, 1000);
            }
        }else{
            leftTime = 0;
        }
        /*获取背景图*/
        GlideLoader.setImage(mContext, "http://img.app.example/" +courseBean.getImg(), iv_bg);
        // Chooses the bottom bar mode. Example: a paid course (isFree not "0"), an angel user
        // whose isVip isn't "0", isBuy "0" and type 0 gives show1 = 1 with the rebate and
        // crossed-out mark price; the same user with isBuy "1" gets show1 = 0 and a watch label.
        if ("0".equals(isFree)) {
            show1 = 0;
            // The start label is used only when sort is "1" and the first video has no play
            // seconds; otherwise the continue label is used. getSort must be non-null, and when it
            // is "1" the video list needs an element.
            if (courseBean.getSort().equals("1") && courseBean.getVideoList().get(0).getPlayHistoryEntity().getPlaySec() <= 0) {
                tv_next.setText("开始学习");
                course_try.setText("开始学习：" + courseBean.getVideoName());
            }else {
                tv_next.setText("继续观看");
                course_try.setText("继续观看：" + courseBean.getVideoName());
            }
            tv_type.setText("观看");
            tv_share2.setVisibility(View.VISIBLE);
        } else {
            // Angel users: show1 is set to 1 first and only reset to 0 by the branches below that
            // allow direct watching.
            if ("1".equals(YiApplication.app.getUserInfo().getIsAngel())) {
                show1 = 1;
                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                    show1 = 0;
                    if (courseBean.getSort().equals("1") && courseBean.getVideoList().get(0).getPlayHistoryEntity().getPlaySec() <= 0) {
                        tv_next.setText("开始学习");
                        course_try.setText("开始学习：" + courseBean.getVideoName());
                    }else {
                        tv_next.setText("继续观看");
                        course_try.setText("继续观看：" + courseBean.getVideoName());
                    }
                    iv_members.setVisibility(View.GONE);
                    tv_type.setText("观看");
                } else {
                    // type 1 is treated the same as a purchase here, so the player opens instead
                    // of payment.
                    if (isBuy.equals("1") || type == 1){
                        show1 = 0;
                        if (courseBean.getSort().equals("1") && courseBean.getVideoList().get(0).getPlayHistoryEntity().getPlaySec() <= 0) {
                            tv_next.setText("开始学习");
                            course_try.setText("开始学习：" + courseBean.getVideoName());
                        }else {
                            tv_next.setText("继续观看");
                            course_try.setText("继续观看：" + courseBean.getVideoName());
                        }
                    }else {
                        // Purchase branch: show1 keeps the 1 set above, so ll_next goes to
                        // PayOrderActivity, and the self-purchase rebate line is shown.
                        tv_qian.setText("￥");
                        tv_next.setText(courseBean.getRebateMoney()+"抢购");
                        tv_price.setText("￥"+courseBean.getMarkPrice());
                        // The strike-through flag crosses out the mark price; ANTI_ALIAS_FLAG is
                        // set again because setFlags replaces all the paint's flags.
                        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                        tv_for_next.setText("自购返利￥" + courseBean.getClazzAngleBackFee());
                        tv_for_next.setVisibility(View.VISIBLE);
                    }
                    iv_members.setVisibility(View.VISIBLE);
                    tv_type.setText("试看");
                }
                // Only angel users see the share-to-earn amount on tv_share1; the other branch
                // shows tv_share2 instead.
                tv_share1.setText("分享赚￥"+ courseBean.getClazzAngelFee());
                tv_share1.setVisibility(View.VISIBLE);
            } else {
                // Other users default to the player, and only the final else switches to payment.
                show1 = 0;
                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                    if (courseBean.getSort().equals("1") && courseBean.getVideoList().get(0).getPlayHistoryEntity().getPlaySec() <= 0) {
                        tv_next.setText("开始学习");
                        course_try.setText("开始学习：" + courseBean.getVideoName());
                    }else {
                        tv_next.setText("继续观看");
                        course_try.setText("继续观看：" + courseBean.getVideoName());
                    }
                    iv_members.setVisibility(View.GONE);
                    tv_type.setText("观看");
                } else {
                    if (isBuy.equals("1")) {
                        if (courseBean.getSort().equals("1") && courseBean.getVideoList().get(0).getPlayHistoryEntity().getPlaySec() <= 0) {
                            tv_next.setText("开始学习");
                            course_try.setText("开始学习：" + courseBean.getVideoName());
                        }else {
                            tv_next.setText("继续观看");
                            course_try.setText("继续观看：" + courseBean.getVideoName());
                        }
                    }else if (type == 1){

                    }else {
                        show1 = 1;
                        tv_qian.setText("￥");
                        tv_next.setText(courseBean.getRebateMoney()+"抢购");
                        tv_price.setText("￥"+courseBean.getMarkPrice());
                        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                    }
                    iv_members.setVisibility(View.VISIBLE);
                    tv_type.setText("试看");
                }
                tv_share2.setVisibility(View.VISIBLE);
            }
        }
        ll_buy.setVisibility(View.VISIBLE);
        /*是否收藏*/
        if ("0".equals(collection)) {
            collect = 0;
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.shoucang_dianji), null, null);
        } else {
            collect = 1;
            tv_collection.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.shoucang), null, null);
        }
        GlideLoader.setHead(this,"http://img.app.example/" + courseBean.getTeacherAvatar(),cv_head);
    }

    @Override
    public void onFailure(String errormsg, String result, int id) throws JSONException {
        showError(errormsg);
        dismissLoadingDialg();
        // A result of "1" sends the user to whatever StartActivityUtils.startA opens, after the
        // error has been shown.
        if ("1".equals(result))
            StartActivityUtils.startA(this);
    }
    @Override
    public void onNetError(int id) {
        showNetError();
        dismissLoadingDialg();
    }

    private long leftTime = 0;
    /**
     * Decrements before checking. Example: leftTime 3 shows 2 after one second and 1 after two
     * seconds, and on the third tick it reaches 0, shows the restored-price text and asks
     * handlerStop to stop.
     */
    Runnable update_thread = new Runnable() {
        public void run() {
            leftTime--;

            if (leftTime > 0) {
                String sLeftTime = CountBackTimer.formatLongToTimeStr(leftTime);
                tv_time.setText("限时特惠  " + sLeftTime+"恢复原价");
                // Re-posts itself, so the ticker keeps running until leftTime drops to 0 or below.
                handler.postDelayed(this, 1000);
            } else {
                tv_time.setText("限时特惠 已恢复原价");

                // Stopping goes through handlerStop, which zeroes leftTime and removes any pending
                // run of update_thread.
                Message msg = new Message();
                msg.what = 1;
                handlerStop.sendMessage(msg);

            }
        }
    };
    Handler handler;
    /**
     * Created when the activity is constructed, so it uses that thread's looper; only what == 1 is
     * acted on.
     */
    final Handler handlerStop = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                leftTime = 0;
                handler.removeCallbacks(update_thread);
            }
            super.handleMessage(msg);
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Zeroes the count and removes any pending tick so the runnable never touches views after
        // the activity is destroyed.
        leftTime = 0;
        if (handler != null)
            handler.removeCallbacks(update_thread);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a black navigation bar and dark status bar icons on top of the base setup.
        ImmersionBar.with(this).navigationBarColor(R.color.black).statusBarDarkFont(true).init();
    }
}
