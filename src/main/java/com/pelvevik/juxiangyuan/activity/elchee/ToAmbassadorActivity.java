/*
 * Reuses the become-ambassador screen with renewal title and button text, then, after the parent's
 * data setup, shows the stored expiry time when one is known.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.view.View;

import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.bean.User;

/**
 * 大使续费（大使首页 "续费"、推送类型 15）：与成为大使同一页面，另显示大使到期时间。
 */
public class ToAmbassadorActivity extends BecomeAmbassadorActivity {

    @Override
    protected String getPageTitle() {
        return "大使续费";
    }

    @Override
    protected String getButtonText() {
        return "立即续费";
    }

    @Override
    protected void initData() {
        super.initData();
        User user = YiApplication.app.getUserInfo();
        // When there is no user or no expiry, tv_time keeps whatever state the parent left it in.
        if (user != null && user.getAngelEndTime() != null) {
            tv_time.setText("大使到期时间：" + user.getAngelEndTime());
            tv_time.setVisibility(View.VISIBLE);
        }
    }
}
