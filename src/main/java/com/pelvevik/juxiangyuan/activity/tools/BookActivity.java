/*
 * Builds one tab and one BookFragment for each first-level book category returned by setFirstBook.
 * The BookFirstBean array in the response is read in order. Each entry's getCellJianjie text
 * becomes both the tab title and the fragment's title, and its index is passed along so the
 * fragment knows its position. Tabs and pages are then attached to the ViewPager in a single call.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.BookFirstBean;
import com.pelvevik.juxiangyuan.fragment.BookFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 中医古籍：一级分类（setFirstBook 1512）各一页 BookFragment，按二级分类与书的列表分页显示，点书进入阅读。
 */
public class BookActivity extends BaseActivity {

    TopTitleView topTitleView;
    SlidingTabLayout tab_layout;
    ViewPager view_pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        tab_layout = findViewById(R.id.tab_layout);
        view_pager = findViewById(R.id.view_pager);
        topTitleView.setTitle("中医古籍");
        topTitleView.setWhiteBackgroundCoolor();
    }

    @Override
    protected void initData() {
        QRequest.setFirstBook(Utils.getUToken(this), callback);
    }

    @Override
    public void onSuccess(String result, int flag) throws JSONException {
        List<BookFirstBean> cells = getGson().fromJson(result, new TypeToken<List<BookFirstBean>>() {
        }.getType());
        // titles and fragments are filled in the same loop, so index i names the i-th page. An
        // empty array gives no tabs at all.
        String[] titles = new String[cells.size()];
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < cells.size(); i++) {
            titles[i] = cells.get(i).getCellJianjie();
            // Passes the list index (for example 0 for the first category) together with its
            // title.
            fragments.add(BookFragment.newInstance(titles[i], i));
        }
        // This overload takes the activity and the fragment list, so the tab layout builds the
        // pager's adapter itself.
        tab_layout.setViewPager(view_pager, titles, this, fragments);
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
