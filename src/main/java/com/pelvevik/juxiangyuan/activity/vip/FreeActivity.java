/*
 * Shows the member invite rules and sends the user on to a sharing page. initView reuses the
 * ambassador layout, hides its tv_time and relabels tv_next. initData reads goodsId from the
 * intent and turns each entry of the application's vipRule list into a title TextView and a
 * content TextView in ll_rules. A tap on tv_next passes goodsId on to ElcheeShareActivity.
 */
package com.pelvevik.juxiangyuan.activity.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.RulesBean;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 免费获得会员（会员支付页 "免费获取"）：列出邀请会员的奖励规则（规则 vipRule），
 * "立即邀请" 进入会员商品 "goodsId" 的分享海报页。
 */
public class FreeActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    LinearLayout ll_rules;
    TextView tv_next;

    /**
     * Read from the intent in initData and passed on unchanged when inviting. If the caller sent
     * no goodsId, it is null and the share page receives null too.
     */
    private String goodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_ambassador);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        ll_rules = findViewById(R.id.ll_rules);
        tv_next = findViewById(R.id.tv_next);
        findViewById(R.id.tv_time).setVisibility(View.GONE);
        topTitleView.setTitle("免费获取");
        topTitleView.setWhiteBackgroundCoolor();
        tv_next.setText("立即邀请");
        tv_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        goodsId = getIntent().getStringExtra("goodsId");
        RulesBean rules = YiApplication.app.getRules();
        // With no rules loaded the list stays empty, but the invite button still works because its
        // listener was set in initView.
        if (rules == null || rules.getVipRule() == null) {
            return;
        }
        int pad = (int) (getResources().getDisplayMetrics().density * 8);
        for (RulesBean.ItemBean item : rules.getVipRule()) {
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
        // Only tv_next registers this listener; any other id falls through without action.
        if (v.getId() == R.id.tv_next) {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", goodsId);
            startActivity(ElcheeShareActivity.class, bundle);
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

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
