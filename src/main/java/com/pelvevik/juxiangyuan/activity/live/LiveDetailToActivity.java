/*
 * Shows one live-stream session. onResume asks the server for its details, and onSuccess stores
 * each reply by request code, parses the two beans and calls getDetails to fill the header, status
 * badge, countdown, share buttons and bottom action bar. onClick reads the same two beans and
 * branches on their free, bought, full and enrollment flags to start payment, a free subscription
 * request, a share page or another screen. A main-thread Handler ticks a once-per-second countdown
 * held in leftTime until it reaches zero or the activity is destroyed. A single fixed tab hosts
 * the course description fragment.
 */
package com.pelvevik.juxiangyuan.activity.live;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.imuxuan.floatingview.FloatingView;
import com.lzx.starrysky.StarrySky;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.activity.person.PurchasedCoursesActivity;
import com.pelvevik.juxiangyuan.activity.video.PayOrderActivity;
import com.pelvevik.juxiangyuan.adapter.LiveListDetailAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.LiveDetailBean;
import com.pelvevik.juxiangyuan.bean.LiveDetailToBean;
import com.pelvevik.juxiangyuan.fragment.LiveExplainFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.TabEntity;
import com.pelvevik.juxiangyuan.util.TimeUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;
import com.pelvevik.juxiangyuan.view.PopupWindow;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播详情
 */
public class LiveDetailToActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_share_card)
    TextView tv_share_card;
    @BindView(R.id.tv_buy_num)
    TextView tv_buy_num;
    @BindView(R.id.tv_time_h)
    TextView tv_time_h;
    @BindView(R.id.tv_time_m)
    TextView tv_time_m;
    @BindView(R.id.tv_time_s)
    TextView tv_time_s;
    @BindView(R.id.ll_state)
    LinearLayout ll_state;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_begin_time)
    TextView tv_begin_time;
    @BindView(R.id.ll_free)
    LinearLayout ll_free;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    /**
     * Data for this single session. It is set only in onSuccess case 1620, so click branches check
     * it for null before use.
     */
    private LiveDetailToBean liveDetailToBean;
    /**
     * Session id taken from the launching intent's "id" extra in initView. It is sent with every
     * onResume request and passed to the description fragment.
     */
    private String ID;
    /**
     * Content view of whichever popup was inflated last, either the session list or the copy-link
     * guide.
     */
    private View dialog1;
    private LiveListDetailAdapter listAdapter;
    private List<LiveDetailBean.SeedingListBean> listBeans;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Group-level data (price, free, bought, full and enrollment flags, session list). It is set
     * only in onSuccess case 1619.
     */
    private LiveDetailBean liveDetailBean;
    @BindView(R.id.tv_time_d)
    TextView tv_time_d;
    /**
     * Session-list popup, kept so that a later tap can dismiss the old one before a new one is
     * shown.
     */
    private PopupDialogB popupDialog1;
    @BindView(R.id.tab_layout)
    CommonTabLayout tab_layout;
    /**
     * There is one title, so the tab layout has exactly one tab, paired by index with the one
     * fragment added in initView.
     */
    private final String[] mTitles = {
            "课程简介"
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Group id copied from the 1620 reply. It is used for the two follow-up requests and for the
     * getFreeSeeding call.
     */
    private String classId;
    /**
     * Link copied to the clipboard by the guide popup. It stays null until the 1624 reply arrives.
     */
    private String kuozhanSeedingUrl;

    /**
     * 倒计时秒数
     */
    private long leftTime = 0;
    /**
     * Image URL sent to the payment screen: the group's square image, or its main image when the
     * square one is null or empty.
     */
    private String square;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.ll_next)
    LinearLayout ll_next;
    @BindView(R.id.tv_for_next)
    TextView tv_for_next;

    /**
     * Splits a second count into days, hours, minutes and seconds by subtracting each larger unit.
     * For example, 90061 gives 1 day (86400), 1 hour (25 total hours minus 24), 1 minute (1501
     * total minutes minus 1440 minus 60) and 1 second. It then shows the countdown row.
     */
    public void formatLongToTimeStr(Long l) {
        long day = l / (24 * 60 * 60);
        long hour = (l / (60 * 60) - day * 24);
        long min = ((l / 60) - day * 24 * 60 - hour * 60);
        long s = (l - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        tv_time_d.setText(day + "");
        tv_time_h.setText(hour + "");
        tv_time_m.setText(min + "");
        tv_time_s.setText(s + "");
        ll_state.setVisibility(View.VISIBLE);
    }

    /**
     * Main-thread handler for countdown ticks, created lazily in getDetails.
     */
    android.os.Handler handler;
    /**
     * 开课倒计时，每秒刷新一次
     */
    Runnable update_thread = new Runnable() {
        // Decrements before checking, so a start value of 1 stops at the first tick without being
        // displayed. The countdown row first appears one second after getDetails starts the loop.
        public void run() {
            leftTime--;
            if (leftTime > 0) {
                formatLongToTimeStr(leftTime);
                handler.postDelayed(this, 1000);
            } else {
                Message msg = new Message();
                msg.what = 1;
                handlerStop.sendMessage(msg);
            }
        }
    };
    /**
     * The no-argument Handler binds to the looper of the thread that builds this activity. It
     * receives what 1 from update_thread once leftTime is no longer positive, pins leftTime at 0
     * and removes any pending tick.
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
        // Clearing the pending tick matters because the anonymous runnable holds a reference to
        // this activity and would otherwise keep reposting itself after destruction.
        leftTime = 0;
        if (null != handler) {
            handler.removeCallbacks(update_thread);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_detail_to);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The loading dialog shown here is dismissed by the first onSuccess, onFailure or
        // onNetError.
        showLoadingDialog("");
        getCustomTitle().setCustomTitle("医直播", true, null)
                .setBackButton(R.drawable.ic_back)
                .setTitleTextColor(R.color.black)
                .setBackgroundColor(R.color.transparent);
        // getExtras() is dereferenced directly, so the launcher must supply a bundle with an "id"
        // string. The item click in this file does so.
        ID = getIntent().getExtras().getString("id");
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mFragments.add(LiveExplainFragment.newInstance(ID, "2"));
        // setTabData places the single fragment into R.id.fl_change, matching the single tab
        // entity built above.
        tab_layout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
        tab_layout.setCurrentTab(0);

    }

    /**
     * Fills the whole screen from both beans. It dereferences liveDetailToBean and liveDetailBean
     * without checks, so it must run only after both replies have been parsed. It can run again on
     * each onResume, repainting from fresh data.
     */
    private void getDetails() {
        // The bean holds an image path that is appended to a fixed host.
        GlideLoader.setImage(mContext, "http://pic.images.example/" + liveDetailToBean.getImg(), iv_bg);
        tv_title.setText(liveDetailToBean.getName());
        tv_count.setText(liveDetailToBean.getSeedingCount() + "次浏览");
        // Enrollment-mode groups (iswrit "1") show no start date. Others format beginTime; a parse
        // failure only logs and leaves the previous text in place.
        if (liveDetailBean.getIswrit().equals("1")) {
            tv_begin_time.setText("开播时间:招满开课");
        } else {
            try {
                tv_begin_time.setText("开播时间:" + TimeUtils.strToYMD(liveDetailToBean.getBeginTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Status badge: live for status "1", replay for status "2", or for status "3" a countdown
        // from kaikeTime seconds. Enrollment mode shows its own badge instead.
        if (liveDetailBean.getIswrit().equals("0")) {
            if (liveDetailToBean.getSeedingStatus().equals("1")) {
                tv_state.setText("直播中");
                tv_state.setBackgroundResource(R.drawable.shape_live_state1);
                tv_state.setVisibility(View.VISIBLE);
            } else if (liveDetailToBean.getSeedingStatus().equals("2")) {
                tv_state.setText("回放中");
                tv_state.setBackgroundResource(R.drawable.shape_live_state2);
                tv_state.setVisibility(View.VISIBLE);
            } else if (liveDetailToBean.getSeedingStatus().equals("3")) {
                // A null or empty kaikeTime means no countdown. Setting leftTime to 0 also makes a
                // tick loop that is already running stop at its next run.
                if (liveDetailToBean.getKaikeTime() == null || liveDetailToBean.getKaikeTime().equals("")) {
                    leftTime = 0;
                } else {
                    leftTime = Long.parseLong(liveDetailToBean.getKaikeTime());
                    // Because handler stays non-null once created, later getDetails calls only
                    // reset leftTime. They post no second tick loop, and a loop that has already
                    // stopped is not restarted.
                    if (null == handler) {
                        handler = new android.os.Handler();
                        handler.postDelayed(update_thread, 1000);
                    }
                }
            }
        } else if (liveDetailBean.getIswrit().equals("1")) {
            tv_state.setText("报名中");
            tv_state.setBackgroundResource(R.drawable.shape_live_state3);
            tv_state.setVisibility(View.VISIBLE);
        }

        tv_share.setText("分享赚￥" + liveDetailBean.getClazzAngelFee());
        tv_look_num.setText("报名人数:" + liveDetailBean.getLookNum() + "人");
        tv_buy_num.setText("已报人数:" + liveDetailBean.getBuynum() + "人");
        // "".equals(null) is false, so a null square still falls through to the null check and
        // takes the else branch.
        if (!"".equals(liveDetailBean.getSquare()) && liveDetailBean.getSquare() != null) {
            square = liveDetailBean.getSquare();
        } else {
            square = liveDetailBean.getImg();
        }
        // Share-button choice: free groups and non-angel users get the share card. Angel users get
        // the earning share button only when clazzAngelFee is not "", "0" or "0.00".
        if (liveDetailBean.getIsFree().equals("1")) {//课程免费
            if (liveDetailBean.getIsBuy().equals("0"))//没购买
                if (liveDetailBean.getIsOverflow().equals("1")) {
                    tv_next.setText("报名已满");
                    ll_next.setBackground(getResources().getDrawable(R.drawable.share_88_bg, null));
                } else {
                    tv_next.setText("免费订阅");
                }
            tv_share.setVisibility(View.GONE);
            tv_share_card.setVisibility(View.VISIBLE);
        } else {
            if ("1".equals(YiApplication.app.getUserInfo().getIsAngel())) {
                if (liveDetailBean.getClazzAngelFee().equals("") || liveDetailBean.getClazzAngelFee().equals("0")
                        || liveDetailBean.getClazzAngelFee().equals("0.00")) {
                    tv_share.setVisibility(View.GONE);
                    tv_share_card.setVisibility(View.VISIBLE);
                } else {
                    tv_share.setVisibility(View.VISIBLE);
                    tv_share_card.setVisibility(View.GONE);
                }
            } else {
                tv_share.setVisibility(View.GONE);
                tv_share_card.setVisibility(View.VISIBLE);
            }
        }

        // Bottom bar, keyed on the session's own free flag. Unbought and full shows the full label
        // on the share_88_bg background. Unbought and free shows free subscribe. Unbought and paid
        // shows the price per album plus either a struck-through market price or, for angel users
        // with a nonzero self-purchase rebate, the rebate. Bought shows watch-in-app and reveals
        // ll_free.
        if (liveDetailToBean.getIsFree().equals("1")) {//课程免费
            if (liveDetailBean.getIsBuy().equals("0")) {//没购买
                if (liveDetailBean.getIsOverflow().equals("1")) {
                    tv_next.setText("报名已满");
                    ll_next.setBackground(getResources().getDrawable(R.drawable.share_88_bg, null));
                } else {
                    tv_next.setText("免费订阅");
                }
            } else {
                tv_next.setText("app观看直播");
                ll_free.setVisibility(View.VISIBLE);
            }
        } else {
            if (liveDetailBean.getIsBuy().equals("0")) {//没购买
                if (liveDetailBean.getIsOverflow().equals("1")) {
                    tv_next.setText("报名已满");
                    ll_next.setBackground(getResources().getDrawable(R.drawable.share_88_bg, null));
                } else {
                    if ("1".equals(YiApplication.app.getUserInfo().getIsAngel())) {
                        if (liveDetailBean.getClazzAngleBackFee().equals("") || liveDetailBean.getClazzAngleBackFee().equals("0")
                                || liveDetailBean.getClazzAngleBackFee().equals("0.00")) {
                            tv_next.setText("￥" + liveDetailBean.getPrice() + "/订阅专辑");
                            tv_for_next.setVisibility(View.VISIBLE);
                            tv_for_next.setText("￥" + liveDetailBean.getMarkPrice());
                            // setFlags replaces every existing paint flag with just strike-through
                            // plus anti-aliasing.
                            tv_for_next.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                        } else {
                            tv_next.setText("￥" + liveDetailBean.getPrice() + "/订阅专辑");
                            tv_for_next.setText("自购返利￥" + liveDetailBean.getClazzAngleBackFee());
                            tv_for_next.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tv_next.setText("￥" + liveDetailBean.getPrice() + "/订阅专辑");
                        tv_for_next.setVisibility(View.VISIBLE);
                        tv_for_next.setText("￥" + liveDetailBean.getMarkPrice());
                        tv_for_next.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                    }
                    ll_next.setBackground(getResources().getDrawable(R.drawable.share_bg, null));
                }
            } else {
                tv_next.setText("app观看直播");
                ll_free.setVisibility(View.VISIBLE);
            }
        }
        // ll_buy is revealed only here, after the first complete render.
        ll_buy.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.ll_free, R.id.tv_share_card, R.id.ll_next, R.id.tv_crown, R.id.tv_dire, R.id.tv_share})
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();

        switch (v.getId()) {
            case R.id.tv_share:
            case R.id.tv_share_card:
                if (liveDetailBean != null && liveDetailToBean != null) {
                    // goodsId is a fixed value. The two ids identify the group and this session to
                    // the share screen.
                    bundle.putString("goodsId", "102");
                    bundle.putString("seedinggroupId", liveDetailBean.getId());
                    bundle.putString("seedingId", liveDetailToBean.getId());
                    startActivity(ElcheeShareActivity.class, bundle);
                } else {
                    T.showShort(this, "正在加载，请稍后");
                }
                break;
            case R.id.ll_free:
                showGif();
                break;
            case R.id.tv_crown:
                // The bundle passed here is still empty.
                startActivity(TalentActivity.class, bundle);
                break;
            case R.id.tv_dire:
                // Waits until request 1619 has filled liveDetailBean before building the list.
                if (liveDetailBean == null) {
                    T.showShort(this, "正在加载，请稍后");
                    break;
                }
                listBeans = liveDetailBean.getSeedingList();
                // The adapter gets the group's free and enrollment flags alongside the session
                // list.
                listAdapter = new LiveListDetailAdapter(R.layout.item_live_detail, listBeans, liveDetailBean.getIsFree(), liveDetailBean.getIswrit());
                listAdapter.openLoadAnimation();
                listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view1, int position) {
                        Bundle bundle1 = new Bundle();
                        // Tapping a session opens a new instance of this activity on top, carrying
                        // that session's id. listBeans is the list the adapter was built with, so
                        // positions match.
                        bundle1.putString("id", listBeans.get(position).getId());
                        startActivity(LiveDetailToActivity.class, bundle1);
                    }
                });
                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(this);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                dialog1 = getLayoutInflater().inflate(R.layout.share_live_list, null);
                MyRecyclerView view = dialog1.findViewById(R.id.recycler_view);
                view.setLayoutManager(manager);
                view.setAdapter(listAdapter);
                dialog1.findViewById(R.id.tv_dis).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // popupDialog1 is read at click time, so it refers to the popup created
                        // below.
                        popupDialog1.dismiss();
                    }
                });
                // Dismissing any earlier list popup keeps only one on screen.
                if (popupDialog1 != null) {
                    popupDialog1.dismiss();
                    popupDialog1 = null;
                }
                popupDialog1 = new PopupDialogB(LiveDetailToActivity.this, dialog1);
                popupDialog1.show();
                break;
            case R.id.ll_next:
                if (liveDetailBean == null || liveDetailToBean == null) {
                    T.showShort(this, "正在加载，请稍后");
                    break;
                }
                // Follows the same free, bought and full branches as the bottom-bar label in
                // getDetails, so the tap acts on what the bar shows.
                if (liveDetailToBean.getIsFree().equals("1")) {//课程免费
                    if (liveDetailBean.getIsBuy().equals("0")) {//没购买
                        if (liveDetailBean.getIsOverflow().equals("1")) {
                            T.showShort(mContext, "报名已满");
                        } else {
                            // Uses classId from the 1620 reply, so it depends on that reply having
                            // been parsed.
                            QRequest.getFreeSeeding(Utils.getUToken(mContext), classId, callback);
                        }
                    } else {
                        // Before leaving for a session screen, stops any StarrySky audio and
                        // removes the floating view.
                        StarrySky.with().stopMusic();
                        FloatingView.get().remove();
                        // Enrollment mode goes to RegistrActivity with the buyer count and the
                        // group id.
                        if (liveDetailBean.getIswrit().equals("1")) {
                            bundle.putString("num", liveDetailBean.getBuynum());
                            bundle.putString("id", liveDetailBean.getId());
                            startActivity(RegistrActivity.class, bundle);
                        } else if (liveDetailBean.getIswrit().equals("0") && TextUtils.isEmpty("1")) {
                            bundle.putString("url", liveDetailToBean.getSeedingUrl());
                            bundle.putString("id", liveDetailToBean.getId());
                            startActivity(LiveRoomActivity.class, bundle);
                        }
                    }
                } else {
                    if (liveDetailBean.getIsBuy().equals("0")) {//没购买
                        if (liveDetailBean.getIsOverflow().equals("1")) {
                            T.showShort(mContext, "报名已满");
                        } else {
                            // square holds the fallback image chosen in getDetails, so getDetails
                            // must already have run.
                            bundle.putInt("index", 4);
                            bundle.putString("allprice", liveDetailBean.getPrice());
                            bundle.putString("imgUrl", square);
                            bundle.putString("name", liveDetailBean.getTitle());
                            bundle.putString("goodsId", liveDetailBean.getId());
                            bundle.putString("markPrice", liveDetailBean.getMarkPrice());
                            PayOrderActivity.start(this, bundle);
                        }
                    } else {
                        StarrySky.with().stopMusic();
                        FloatingView.get().remove();
                        if (liveDetailBean.getIswrit().equals("1")) {
                            bundle.putString("num", liveDetailBean.getBuynum());
                            bundle.putString("id", liveDetailBean.getId());
                            startActivity(RegistrActivity.class, bundle);
                        } else if (liveDetailBean.getIswrit().equals("0") && TextUtils.isEmpty("1")) {
                            bundle.putString("url", liveDetailToBean.getSeedingUrl());
                            bundle.putString("id", liveDetailToBean.getId());
                            startActivity(LiveRoomActivity.class, bundle);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(String json, int requestCode) throws JSONException {
        // Every reply closes the loading dialog first, then is routed by request code.
        dismissLoadingDialg();
        switch (requestCode) {
            case 1619:
                liveDetailBean = getGson().fromJson(json, LiveDetailBean.class);
                getDetails();
                break;
            case 1620:
                // Parsing this reply supplies classId and then starts two follow-up requests keyed
                // by it. Their replies come back through this same method.
                liveDetailToBean = getGson().fromJson(json, LiveDetailToBean.class);
                classId = liveDetailToBean.getClazzId();
                QRequest.getSeedingGInfo(Utils.getUToken(mContext), classId, "0", callback);
                QRequest.getSeedingZhibo(Utils.getUToken(mContext), classId, liveDetailToBean.getId(), callback);
                break;
            case 1624:
                // Only the extended link is kept from this reply. It feeds the copy-link popup.
                kuozhanSeedingUrl = getGson().fromJson(json, LiveDetailToBean.class).getKuozhanSeedingUrl();
                break;
            case 1625:
                // Opens the purchased-courses screen with type "2" only when the reply's code
                // field is "0". Any other code does nothing here.
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.optString("code").equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    startActivity(PurchasedCoursesActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // Shows the message and closes the loading dialog. Server code "1" additionally hands off
        // to StartActivityUtils.startA.
        showError(msg);
        dismissLoadingDialg();
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }

    }

    /**
     * 显示观看直播引导图，点击复制直播链接
     */
    private void showGif() {
        dialog1 = getLayoutInflater().inflate(R.layout.dialog_live, null);
        ImageView iv_rules = dialog1.findViewById(R.id.iv_rules);
        Glide.with(this).load("file:///android_asset/guankan_live.gif").into(iv_rules);
        dialog1.findViewById(R.id.iv_rules).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies kuozhanSeedingUrl, which is still null if the 1624 reply has not arrived.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", kuozhanSeedingUrl));
                T.showShort(LiveDetailToActivity.this, "复制成功,可以发给别人吧");
                popupDialog.dismiss();
            }
        });
        // Any previous guide popup is dismissed first, so only one is shown.
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupWindow(LiveDetailToActivity.this, dialog1);
        popupDialog.show();

    }

    /**
     * Copy-link guide popup, held separately from the session-list popup popupDialog1.
     */
    private PopupWindow popupDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Requests fresh details on every resume, so the screen repaints with the current bought
        // and status flags after returning from any screen it launched.
        QRequest.getSeedingInfo(Utils.getUToken(mContext), ID, callback);
    }

    @Override
    public void onNetError(int requestCode) {
        // Network errors also close the loading dialog, leaving whatever the screen showed before.
        showNetError();
        dismissLoadingDialg();
    }
}
