/*
 * Ambassador sign-up screen. It lists the ambassador rules from the app-wide cached rules as pairs
 * of title and body text views. The button fetches the ambassador goods and opens PayOrderActivity
 * with them as goods type 3. A user whose cached isAngel is "1" goes straight to
 * AmbassadorActivity instead, but only when this exact class is running. Subclasses can therefore
 * override getPageTitle and getButtonText to reuse the page without that redirect.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.RulesBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.activity.video.PayOrderActivity;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 成为中医传承大使：列出大使权益（规则 angleRule 的标题与说明），已是大使时直接进入大使首页。
 */
public class BecomeAmbassadorActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    TextView tv_time;
    LinearLayout ll_rules;
    TextView tv_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_ambassador);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        tv_time = findViewById(R.id.tv_time);
        ll_rules = findViewById(R.id.ll_rules);
        tv_next = findViewById(R.id.tv_next);
        // The title and the button text come from overridable hooks, so a subclass can relabel the
        // same layout.
        topTitleView.setTitle(getPageTitle());
        topTitleView.setWhiteBackgroundCoolor();
        tv_next.setText(getButtonText());
        tv_next.setOnClickListener(this);
        tv_time.setVisibility(View.GONE);
    }

    protected String getPageTitle() {
        return "中医传承大使";
    }

    protected String getButtonText() {
        return "成为大使";
    }

    @Override
    protected void initData() {
        User user = YiApplication.app.getUserInfo();
        // The exact-class comparison keeps subclasses from redirecting, even for users who are
        // already ambassadors.
        if (user != null && "1".equals(user.getIsAngel()) && getClass() == BecomeAmbassadorActivity.class) {
            startActivity(AmbassadorActivity.class);
            // Finishes after starting AmbassadorActivity, so pressing back there does not return
            // to this page.
            finish();
            return;
        }
        showRules(YiApplication.app.getRules());
    }

    private void showRules(RulesBean rules) {
        // Cleared first so that a repeat call rebuilds the list instead of adding to it; missing
        // rules leave it empty.
        ll_rules.removeAllViews();
        if (rules == null || rules.getAngleRule() == null) {
            return;
        }
        // 8dp converted to pixels, for example 24 px at density 3.0. Titles get that much space on
        // top, and bodies get half above (12 px) and the full amount below.
        int pad = (int) (getResources().getDisplayMetrics().density * 8);
        for (RulesBean.ItemBean item : rules.getAngleRule()) {
            TextView title = new TextView(this);
            title.setText(item.getTitle());
            title.setTextColor(Color.parseColor("#333333"));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            title.setPadding(0, pad, 0, 0);
            ll_rules.addView(title);
            TextView content = new TextView(this);
            content.setText(item.getContent());
            content.setTextColor(Color.parseColor("#666666"));
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            content.setPadding(0, pad / 2, 0, pad);
            ll_rules.addView(content);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_next) {
            // 先取大使商品与价格，再进入支付（index 3）
            QRequest.getAngelBeforeInfo(Utils.getUToken(this), callback);
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        if (requestCode == 1601) {
            // Only the 1601 reply is handled. Its fields are mapped to the extra keys the payment
            // screens read: id to goodsId, the special price to allprice, the regular price to
            // markPrice and goodsName to name. optString turns missing fields into empty strings
            // rather than null.
            JSONObject goods = new JSONObject(result);
            Bundle bundle = new Bundle();
            // Type 3 makes the payment screens show the local ambassador icon, which is why no
            // "imgUrl" is added.
            bundle.putInt("index", 3);
            bundle.putString("goodsId", goods.optString("id"));
            bundle.putString("allprice", goods.optString("goodsSpecialPrice"));
            bundle.putString("markPrice", goods.optString("goodsPrice"));
            bundle.putString("name", goods.optString("goodsName"));
            PayOrderActivity.start(this, bundle);
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }
}
