/*
 * Keeps the parent's fans list but replaces its request: with an "id" extra it fetches that user's
 * fans for the parent's current mPage, and without one the parent's own request runs.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.text.TextUtils;

import com.pelvevik.juxiangyuan.activity.message.FansActivity;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;

/**
 * 好友粉丝（我的页 "粉丝"、个人主页粉丝数）：与消息里的粉丝列表同一页面（getFans 1697，
 * 控件由 FansActivity_ViewBinding 绑定）。"id" 不为空时列出那个用户的粉丝（xingyou/shefensi，同为 1697）。
 */
public class FriendsFansActivity extends FansActivity {

    @Override
    public void getNetData() {
        String id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            super.getNetData();
        } else {
            QRequest.getSheFans(id, Utils.getUToken(this), mPage, callback);
        }
    }
}
