/*
 * Chat screen that shows a title bar and places a ChatFragment in the fl_fragment container,
 * passing the launching intent's extras to it unchanged. initView applies the optional "title"
 * extra and makes the back button close the screen, and initData then attaches the fragment.
 */
package com.pelvevik.juxiangyuan.activity.chat;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.fragment.ChatFragment;

import org.json.JSONException;

/**
 * 聊天页：标题栏下放 ChatFragment（环信会话），启动时的 extras 原样交给 fragment。
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.title_bar_message)
    EaseTitleBar titleBarMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        // Without a "title" extra, the title bar keeps whatever title its layout gives it.
        if (title != null) {
            titleBarMessage.setTitle(title);
        }
        titleBarMessage.setOnBackPressListener(new EaseTitleBar.OnBackPressListener() {
            @Override
            public void onBackPress(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        ChatFragment chatFragment = new ChatFragment();
        // getExtras may return null, and then the fragment simply gets no arguments.
        chatFragment.setArguments(getIntent().getExtras());
        // replace rather than add, so the container holds only this fragment even if initData runs
        // again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, chatFragment).commit();
    }

    /**
     * BaseActivity requires the network callbacks, but this class sends no requests, so they do
     * nothing.
     */
    @Override
    public void onSuccess(String result, int id) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String result, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }
}
