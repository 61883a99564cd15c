/*
 * Shows the message centre with four entries and an unread badge. The count is requested in
 * onResume, not initData, so it is fetched again each time the user comes back from one of the
 * sub-screens. onSuccess hides the badge for a missing or zero count and otherwise shows the
 * number. Praise and reply open the same PraiseReplyActivity and are told apart only by the "type"
 * extra. Failures and network errors change nothing on screen.
 */
package com.pelvevik.juxiangyuan.activity.news;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心（首页消息）：系统通知、活动通知、获得的赞、回复我的四个入口，顶部显示未读总数（getNewsNum 1511）。
 */
public class NewsActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    TextView tv_unread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        tv_unread = findViewById(R.id.tv_unread);
        topTitleView.setTitle("消息");
        topTitleView.setWhiteBackgroundCoolor();
        findViewById(R.id.ll_system).setOnClickListener(this);
        findViewById(R.id.ll_notice).setOnClickListener(this);
        findViewById(R.id.ll_praise).setOnClickListener(this);
        findViewById(R.id.ll_reply).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // No loading dialog here, so the request runs silently on every return to this screen.
        QRequest.getNewsNum(Utils.getUToken(mContext), callback);
    }

    @Override
    public void onClick(View v) {
        // A new Bundle is made on every click, but only the praise ("0") and reply ("1") cases put
        // anything in it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_system:
                startActivity(SystemActivity.class);
                break;
            case R.id.ll_notice:
                startActivity(NoticeActivity.class);
                break;
            case R.id.ll_praise:
                bundle.putString("type", "0");
                startActivity(PraiseReplyActivity.class, bundle);
                break;
            case R.id.ll_reply:
                bundle.putString("type", "1");
                startActivity(PraiseReplyActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        if (requestCode == 1511) {
            // new JSONObject throws JSONException if the body isn't an object; optString gives ""
            // for a missing key and turns a number into text, e.g. 3 becomes "3".
            String sum = new JSONObject(result).optString("sum");
            if (sum.isEmpty() || "0".equals(sum)) {
                tv_unread.setVisibility(View.GONE);
            } else {
                tv_unread.setText(sum + "条未读消息");
                tv_unread.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Nothing is shown on failure; tv_unread keeps whatever visibility and text it already had.
     */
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
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
