/*
 * Runs a prize-draw screen: it loads the user's points, the list of past winners and the prize
 * pool, spins a panel to the prize the server returns, then shows a win or no-win popup. The three
 * startup requests and the draw request all share one callback, and onSuccess branches on the
 * request code. The prize-pool list reaches the panel through an EventBus event that this same
 * activity receives, so registration in initView must happen before that response arrives.
 * drawTime is shared by the click throttle and the spin timer, which keeps the panel spinning
 * about five seconds before it is told to stop.
 */
package com.pelvevik.juxiangyuan.activity.luckydraw;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.luckydraw.markinfo.MarkLuckyInfoActivity;
import com.pelvevik.juxiangyuan.adapter.AutoPollAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.AwardBean;
import com.pelvevik.juxiangyuan.bean.LuckyAward;
import com.pelvevik.juxiangyuan.bean.LuckyResult;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.bean.event.AwardData;
import com.pelvevik.juxiangyuan.fragment.DesAwardDialog;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoPollRecyclerView;
import com.pelvevik.juxiangyuan.view.PopupDialog;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;
import com.pelvevik.juxiangyuan.view.luckyview.LuckyMonkeyPanelView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LuckyDrawActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.lucky_panel)
    LuckyMonkeyPanelView luckyPanelView;
    @BindView(R.id.id_draw_btn)
    ImageView mDrawBtn;
    @BindView(R.id.autoPollRecycler)
    com.pelvevik.juxiangyuan.view.AutoPollRecyclerView autoPollRecycler;
    @BindView(R.id.mineTv_score)
    TextView mineScore;

    @BindView(R.id.markRecode)
    TextView markRecode;

    @BindView(R.id.activityDes)
    ImageView mActivityDes;
    @BindView(R.id.mine_priase)
    ImageView minePriase;

    /**
     * Winner records shown in the auto-scrolling list; replaced on each winner-list response.
     */
    private List<LuckyAward> luckyAwards;

    private AutoPollAdapter autoPollAdapter;
    /**
     * Static, so it is shared by every instance of this activity; onDestroy clears all of its
     * pending runnables.
     */
    private static Handler handler = new Handler();
    private TextView playAgain;

    private ImageView priseResult;
    private TextView markluckyName;

    private View resultview;
    private PopupDialog resultPopDialog;

    private TextView hintText;
    private TextView seeDetail;
    private User user;

    private RoundedImageView priseUserHead;
    /**
     * Prize pool in panel order; an index into this list is the stop position passed to the panel.
     */
    private List<AwardBean> awardBeans;
    private LuckyResult luckyResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawlucky);
    }

    @Override
    protected void initView() {
        // Cached once here and used later for the avatar in the result popup.
        user = YiApplication.app.getUserInfo();
        // Registered before any request is sent, so the prize-pool event posted from onSuccess
        // finds onGetMessage.
        EventBus.getDefault().register(this);
        // Closed by the first successful response of any kind, because onSuccess dismisses it
        // before it branches.
        showLoadingDialog("");
        getCustomTitle().setCustomTitle(getString(R.string.drawlucky), true, null).setBackButton(R.drawable.ic_back)
                .setTitleTextColor(R.color.black).setBackgroundColor(R.color.transparent);

        initLinstener();
        // Only the layout manager is set here; the adapter is attached when the winner list
        // arrives.
        com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager layoutManager = new com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        autoPollRecycler.setLayoutManager(layoutManager);


    }

    /**
     * Sends three requests at once; their responses can arrive in any order, and each is routed by
     * its request code in onSuccess.
     */
    public void requestNets() {
        QRequest.getAwardpoollist(Utils.getUToken(this), callback);
        //获取我的积分
        QRequest.getMyJifen(Utils.getUToken(this), callback);
        QRequest.getAwardpoolUserlist(Utils.getUToken(this), callback);
    }

    @Override
    protected void initData() {
        requestNets();

    }

    private void initLinstener() {
        mActivityDes.setOnClickListener(this);
        minePriase.setOnClickListener(this);
        mDrawBtn.setOnClickListener(this);
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        dismissLoadingDialg();
        switch (requestCode) {
            //获取积分
            case 1731:
                // The score comes from the "msg" field; an empty or absent value leaves the
                // previous text unchanged.
                String msg = new JSONObject(response).optString("msg");
                if (!TextUtils.isEmpty(msg)) {
                    mineScore.setText("我的积分:" + msg + "(每次抽奖需100积分)");
                }
                break;
            case 1726:
                // A null or empty list leaves the recycler without an adapter and keeps the old
                // record count text.
                luckyAwards = getGson().fromJson(response, new TypeToken<List<LuckyAward>>() {
                }.getType());
                if (luckyAwards != null && luckyAwards.size() > 0) {
                    markRecode.setText("中奖记录(已有" + luckyAwards.size() + "人中奖)");
                    autoPollAdapter = new AutoPollAdapter(luckyAwards);
                    autoPollAdapter.openLoadAnimation();
                    autoPollRecycler.setAdapter(autoPollAdapter);
                }
                break;
            case 1728:
                awardBeans = getGson().fromJson(response, new TypeToken<List<AwardBean>>() {
                }.getType());
                if (awardBeans != null && awardBeans.size() > 0) {
                    // Passed by event instead of being set directly; onGetMessage handles it on
                    // the main thread.
                    EventBus.getDefault().post(new AwardData(awardBeans));
                }
                break;
            case 1729:
                luckyResult = getGson().fromJson(response, LuckyResult.class);
                Log.e("luckyResult", String.valueOf(luckyResult));
                // A result that arrives while the panel is already spinning is ignored. drawTime
                // is reset here so that getLuck measures its delay from the start of the spin.
                if (luckyResult != null && !luckyPanelView.isGameRunning()) {
                    drawTime = System.currentTimeMillis();
                    luckyPanelView.startGame();
                    getLuck(luckyResult);
                }
                break;

        }
    }

    @Override
    public void onFailure(String errInfo, String errCode, int requestCode) throws JSONException {
        showError(errInfo);
    }

    @Override
    public void onNetError(int errorCode) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Scrolling runs only while the screen is visible; onStop pauses it.
        autoPollRecycler.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        autoPollRecycler.stop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activityDes:    //活动说明
                showBottomDialog(0);
                break;
            case R.id.mine_priase:   //中奖情况
                showBottomDialog(1);
                break;
            case R.id.id_draw_btn:
                //抽奖
                if (System.currentTimeMillis() - drawTime < 5000) {
                    ToastUtils.s(this,"请5秒后再点击哦");
                    return;
                }
                // Stamped at the tap, so further taps during the request are refused as well.
                drawTime = System.currentTimeMillis();
                QRequest.getAward(Utils.getUToken(this), callback);
                break;

        }

    }


    private long drawTime;

    /**
     * Tops the spin up to five seconds from drawTime. Example: 1200 ms elapsed gives a delay of
     * 3800 ms; 6000 ms elapsed leaves the delay at 0.
     */
    private void getLuck(LuckyResult luckyResult) {
        long delayTime = 0;

        long time = System.currentTimeMillis() - drawTime;

        if (time < 5000) {
            delayTime = 5000 - time;
        }

        // Stays pressed until the panel animation ends, where the normal image is restored.
        mDrawBtn.setImageResource(R.mipmap.lucky_draw_btn_pressed);


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the stop if the activity is closing during the delay.
                if (LuckyDrawActivity.this.isFinishing()) return;
                final int prizePosition = getPrizePosition(luckyResult);  //未找到对应奖品时取第0个
                Log.e("prizePosition","pos="+prizePosition);
                if (prizePosition == -1) return;
                luckyPanelView.tryToStop(prizePosition);
                // The listener is set after tryToStop; it restores the button at once and shows
                // the popup one second later.
                luckyPanelView.setGameListener(new LuckyMonkeyPanelView.LuckyMonkeyAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (LuckyDrawActivity.this.isFinishing()) return;
                                String awardName = luckyResult.getAwardName();
                                if (!TextUtils.isEmpty(awardName)) {
                                    // A result whose name equals this fixed no-prize label gets
                                    // the no-win popup (flag 1); an empty name shows no popup at
                                    // all.
                                    if ("谢谢参与".equals(awardName)) {
                                        setPriseResult(1, luckyResult);
                                    } else {
                                        setPriseResult(0, luckyResult);
                                    }
                                }
                            }
                        }, 1000);
                        mDrawBtn.setImageResource(R.mipmap.lucky_draw_btn_normal);
                    }
                });
            }
        }, delayTime);


    }

    /**
     * Linear search for the result's id in awardBeans. Example: ids [a, b, c] with result id b
     * return 1. A null result, an empty or null list, or no match all return 0.
     */
    private int getPrizePosition(LuckyResult luckyResult) {
        if (luckyResult == null) return 0;
        String id = luckyResult.getId();
        int count = awardBeans == null ? 0 : awardBeans.size();
        if (awardBeans != null && count > 0) {
            for (int i = 0; i < count; i++) {
                AwardBean awardBean = awardBeans.get(i);
                if (awardBean != null) {
                    if (id.equals(awardBean.getId())) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(AwardData awardData) {
        if (awardData != null) {
            // Gives the panel its prize slots, which sets the order that getPrizePosition indexes
            // into.
            luckyPanelView.setAwardDataList(awardData.awardDataList);
        }

    }

    /**
     * Flag 0 shows the win layout and any other value the no-win layout. The popup and its views
     * are inflated on the first call only and reused afterwards, so each call must reset every
     * view it changes.
     */
    public void setPriseResult(int flag, LuckyResult luckyResult) {
        if (resultPopDialog == null) {
            resultview = getLayoutInflater().inflate(R.layout.luckyresult_layout, null);
            priseResult = resultview.findViewById(R.id.priseresult_im);
            markluckyName = resultview.findViewById(R.id.markluckyname_tv);
            playAgain = resultview.findViewById(R.id.playAgain_tv);
            seeDetail = resultview.findViewById(R.id.seeDetail_tv);
            hintText = resultview.findViewById(R.id.hintText);
            priseUserHead = resultview.findViewById(R.id.priseUser_head);
            // The close button only dismisses the popup and sends no request.
            resultview.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (resultPopDialog != null && resultPopDialog.isShowing()) {
                        resultPopDialog.dismiss();
                    }
                }
            });
            resultPopDialog = new PopupDialog(LuckyDrawActivity.this, resultview);
        }

        // The avatar is loaded only when the user has a non-empty head image name, which is
        // appended to a fixed host.
        if (user != null) {
            String headImg = user.getHeadImg();
            if (!TextUtils.isEmpty(headImg)) {
                //头像
                GlideLoader.setHead(this, "http://pic.media-host.example/" + headImg, priseUserHead);
            }
        }

        // Replaced on every call. It closes the popup, applies the same five-second throttle as
        // the draw button, then asks for a new draw, whose response returns to the spin branch of
        // onSuccess.
        playAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultPopDialog != null && resultPopDialog.isShowing()) {
                    resultPopDialog.dismiss();
                }
                if (System.currentTimeMillis() - drawTime < 5000) {
                    ToastUtils.s(LuckyDrawActivity.this,"请5秒后再点击哦");
                    return;
                }
            QRequest.getAward(Utils.getUToken(LuckyDrawActivity.this), callback);
            }
        });
        if (flag == 0) {
            priseResult.setImageResource(R.mipmap.marklucky_bg);
            playAgain.setVisibility(View.VISIBLE);
            seeDetail.setVisibility(View.VISIBLE);
            hintText.setText(getString(R.string.prizehint));
            hintText.setTextColor(Color.parseColor("#ff666666"));
            hintText.setTextSize(12);
            String awardName = luckyResult.getAwardName();
            String awardDescribe = luckyResult.getAwardDescribe();
            // The "name:description" line is set only when both parts are present; otherwise the
            // text from the previous result stays.
            if (!TextUtils.isEmpty(awardName) && !TextUtils.isEmpty(awardDescribe)) {
                markluckyName.setText(awardName + ":" + awardDescribe);
            }
            markluckyName.setTextColor(Color.parseColor("#ffde2a2a"));
            markluckyName.setTextSize(16);

            // Opens MarkLuckyInfoActivity with the current result passed as a Serializable under
            // the key "marklucky".
            seeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    if (luckyResult != null) {
                        bundle.putSerializable("marklucky", luckyResult);
                        startActivity(MarkLuckyInfoActivity.class, bundle);
                    }

                }
            });

        } else {
            // No-prize layout: the detail button is hidden and fixed encouragement texts are
            // shown.
            priseResult.setImageResource(R.mipmap.noprize_bg);
            playAgain.setVisibility(View.VISIBLE);
            seeDetail.setVisibility(View.GONE);
            hintText.setText("请再接再厉哦");
            hintText.setTextColor(Color.parseColor("#999999"));
            hintText.setTextSize(16);
            markluckyName.setText("大奖等你来拿");
            markluckyName.setTextColor(Color.parseColor("#999999"));
            markluckyName.setTextSize(14);
        }

        resultPopDialog.show();

    }

    /**
     * Type 0 opens the activity description and type 1 the user's prizes, matching the two click
     * cases.
     */
    public void showBottomDialog(int type) {
        DesAwardDialog.showDialog(getSupportFragmentManager(), type);
    }

    @Override
    public void onDestroy() {
        // Stops scrolling, drops any pending delayed stop or popup, and unregisters from the bus
        // that initView registered with.
        super.onDestroy();
        autoPollRecycler.stop();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);

    }
}
