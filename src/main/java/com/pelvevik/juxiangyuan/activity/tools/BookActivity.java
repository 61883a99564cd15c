package com.pelvevik.juxiangyuan.activity.tools;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.fragment.BookFragment;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * 中医古籍：书目由 BookFragment 按分类与书的列表分页显示，点书进入阅读。
 * 一级分类接口 tool/booktoptype（QUrlName.FIRST_BOOK）还没有 QRequest 方法，所以只有一页，分类为空（全部）。
 */
public class BookActivity extends BaseActivity {

    TopTitleView topTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        topTitleView.setTitle("中医古籍");
        topTitleView.setWhiteBackgroundCoolor();
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, BookFragment.newInstance("", 0))
                .commit();
    }

    @Override
    public void onSuccess(String result, int flag) throws JSONException {

    }

    @Override
    public void onFailure(String error, String code, int flag) throws JSONException {

    }

    @Override
    public void onNetError(int flag) {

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
