/*
 * Loads a live course group by id and shows its header, an intro tab held in a fragment, and a
 * list tab of sessions; the tabs switch by visibility. initData adds the fragment and sends the
 * detail request, and onStart marks the fragment visible once. onSuccess parses the response into
 * liveDetailBean, which showDetail renders. onClick reads the same bean to decide whether the
 * bottom button signs up, pays, registers or jumps to the session list. Until the response
 * arrives, the button only shows a wait message.
 */
package com.pelvevik.juxiangyuan.activity.live;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.person.PurchasedCoursesActivity;
import com.pelvevik.juxiangyuan.activity.video.PayOrderActivity;
import com.pelvevik.juxiangyuan.adapter.LiveListDetailAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.LiveDetailBean;
import com.pelvevik.juxiangyuan.fragment.LiveDetailsFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播课详情（课程组 "id"，getSeedingGInfo 1619）：封面、标题、价格、报名人数；"简介" 页为
 * LiveDetailsFragment，"目录" 页为各场直播，点开进入单场详情 LiveDetailToActivity。
 * 底部按钮与单场页相同：免费课报名（getFreeSeeding 1625）、付费课去支付（index 4）、已报名时按 iswrit 去登记。
 */
public class LiveDetailsActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    ImageView iv_cover;
    TextView tv_title;
    TextView tv_price;
    TextView tv_mark_price;
    TextView tv_buy_num;
    TextView tv_tab_intro;
    TextView tv_tab_list;
    FrameLayout fl_change;
    RecyclerView mRecycle;
    TextView tv_next;

    /**
     * The course group id from the Intent, used by both the detail request and the free sign-up
     * request.
     */
    private String id;
    private LiveDetailBean liveDetailBean;
    /**
     * The image path handed to the payment screen: the square image when present, otherwise the
     * cover image.
     */
    private String square;
    private LiveDetailsFragment introFragment;
    /**
     * Makes onStart set the visibility hint only once, not each time the screen returns to the
     * foreground.
     */
    private boolean introShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_details);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        iv_cover = findViewById(R.id.iv_cover);
        tv_title = findViewById(R.id.tv_title);
        tv_price = findViewById(R.id.tv_price);
        tv_mark_price = findViewById(R.id.tv_mark_price);
        tv_buy_num = findViewById(R.id.tv_buy_num);
        tv_tab_intro = findViewById(R.id.tv_tab_intro);
        tv_tab_list = findViewById(R.id.tv_tab_list);
        fl_change = findViewById(R.id.fl_change);
        mRecycle = findViewById(R.id.recycle);
        tv_next = findViewById(R.id.tv_next);
        topTitleView.setTitle("直播详情");
        topTitleView.setWhiteBackgroundCoolor();
        tv_tab_intro.setOnClickListener(this);
        tv_tab_list.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // Reads "id" from the extras, with getStringExtra as a second lookup. id can remain null
        // and is then still passed to the fragment and the request.
        id = extras == null ? null : extras.getString("id");
        if (TextUtils.isEmpty(id)) {
            id = getIntent().getStringExtra("id");
        }
        introFragment = LiveDetailsFragment.newInstance(id, "1");
        // The intro fragment is added once here. selectTab only hides its container, so the
        // fragment is not recreated when tabs switch.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_change, introFragment).commit();
        selectTab(true);
        // Every callback path dismisses this dialog: onSuccess, onFailure and onNetError.
        showLoadingDialog("");
        // The "0" argument is passed as given; the response comes back with request code 1619.
        QRequest.getSeedingGInfo(Utils.getUToken(mContext), id, "0", callback);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 简介页在可见时才请求，要等它的视图建好（读出参数）之后
        if (!introShown) {
            introShown = true;
            introFragment.setUserVisibleHint(true);
        }
    }

    /**
     * Exactly one tab is selected and only its content is visible. Both tabs keep their state
     * because they are hidden, not rebuilt.
     */
    private void selectTab(boolean intro) {
        tv_tab_intro.setSelected(intro);
        tv_tab_list.setSelected(!intro);
        fl_change.setVisibility(intro ? View.VISIBLE : View.GONE);
        mRecycle.setVisibility(intro ? View.GONE : View.VISIBLE);
    }

    private void showDetail() {
        // Uses the cover image when square is null or empty; for example, square "" and img
        // "a.jpg" give "a.jpg".
        square = TextUtils.isEmpty(liveDetailBean.getSquare()) ? liveDetailBean.getImg() : liveDetailBean.getSquare();
        // The cover always loads img with the image host prefix, while square stays a relative
        // path.
        GlideLoader.setImage2(this, "http://images.example/" + liveDetailBean.getImg(), iv_cover);
        tv_title.setText(liveDetailBean.getTitle());
        // A null count is shown as "0人已报名".
        tv_buy_num.setText((liveDetailBean.getBuynum() == null ? "0" : liveDetailBean.getBuynum()) + "人已报名");
        // Only isFree "1" counts as free; any other value, including null, is treated as paid.
        if ("1".equals(liveDetailBean.getIsFree())) {
            tv_price.setText("免费");
            tv_mark_price.setVisibility(View.GONE);
        } else {
            tv_price.setText("￥" + liveDetailBean.getPrice());
            // The struck-through original price appears only when a mark price exists; otherwise
            // the view keeps its layout visibility.
            if (!TextUtils.isEmpty(liveDetailBean.getMarkPrice())) {
                tv_mark_price.setText("￥" + liveDetailBean.getMarkPrice());
                // setFlags replaces every paint flag, so anti-aliasing is set again together with
                // the strike-through.
                tv_mark_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                tv_mark_price.setVisibility(View.VISIBLE);
            }
        }
        // Bought takes priority over free, so a free course the user has already joined shows the
        // enter label.
        if ("1".equals(liveDetailBean.getIsBuy())) {
            tv_next.setText("进入直播");
        } else if ("1".equals(liveDetailBean.getIsFree())) {
            tv_next.setText("免费报名");
        } else {
            tv_next.setText("立即购买");
        }
        // A new adapter is built on every detail response and receives the isFree and iswrit
        // values along with the session list.
        LiveListDetailAdapter listAdapter = new LiveListDetailAdapter(R.layout.item_live_detail, liveDetailBean.getSeedingList(),
                liveDetailBean.getIsFree(), liveDetailBean.getIswrit());
        listAdapter.openLoadAnimation();
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the session id from the bean at click time; the position indexes the same
                // list that was given to the adapter.
                bundle.putString("id", liveDetailBean.getSeedingList().get(position).getId());
                startActivity(LiveDetailToActivity.class, bundle);
            }
        });
        mRecycle.setAdapter(listAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab_intro:
                selectTab(true);
                break;
            case R.id.tv_tab_list:
                selectTab(false);
                break;
            case R.id.tv_next:
                // Stops the click before the 1619 response has arrived, or when that response
                // parsed to null.
                if (liveDetailBean == null) {
                    T.showShort(this, "正在加载，请稍后");
                    return;
                }
                Bundle bundle = new Bundle();
                // Only isBuy exactly "0" counts as not bought. Any other value, including null,
                // goes to the bought branches below.
                if ("0".equals(liveDetailBean.getIsBuy())) {
                    // A full course blocks both the free sign-up and the payment.
                    if ("1".equals(liveDetailBean.getIsOverflow())) {
                        T.showShort(mContext, "报名已满");
                    } else if ("1".equals(liveDetailBean.getIsFree())) {
                        QRequest.getFreeSeeding(Utils.getUToken(mContext), id, callback);
                    } else {
                        // The payment screen receives the price, image, title, id and mark price;
                        // the index value is passed as given.
                        bundle.putInt("index", 4);
                        bundle.putString("allprice", liveDetailBean.getPrice());
                        bundle.putString("imgUrl", square);
                        bundle.putString("name", liveDetailBean.getTitle());
                        bundle.putString("goodsId", liveDetailBean.getId());
                        bundle.putString("markPrice", liveDetailBean.getMarkPrice());
                        PayOrderActivity.start(this, bundle);
                    }
                } else if ("1".equals(liveDetailBean.getIswrit())) {
                    bundle.putString("num", liveDetailBean.getBuynum());
                    bundle.putString("id", liveDetailBean.getId());
                    startActivity(RegistrActivity.class, bundle);
                } else {
                    selectTab(false);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String json, int requestCode) throws JSONException {
        dismissLoadingDialg();
        switch (requestCode) {
            case 1619:
                // Gson returns null for an empty body, which is why the check below is needed.
                liveDetailBean = getGson().fromJson(json, LiveDetailBean.class);
                if (liveDetailBean != null) {
                    showDetail();
                }
                break;
            case 1625:
                JSONObject jsonObject = new JSONObject(json);
                // optString gives "" for a missing field, so the comparison cannot throw. Only
                // code "0" opens the purchased courses list with type "2"; any other code is
                // ignored silently.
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
        dismissLoadingDialg();
        showError(msg);
        // When the failure code is "1", StartActivityUtils.startA is also called after the
        // message.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
        showNetError();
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
