/*
 * Runs a keyword search screen that lists recent searches and hot keywords, and starts a search
 * from the Enter key, a hot tag or a history row. Every search path calls startSearch to push the
 * keyword onto the front of historyBeans. It then hides scroll_view, shows scroll_view_result and
 * hands a fresh Expert, Course and Article fragment set to the tab layout. The shared historyBeans
 * list backs the history adapter, and each change to it is followed by posting ADD_LOCAL_HISTORY
 * so the handler deduplicates, refreshes and saves it as JSON under "history_search".
 */
package com.pelvevik.juxiangyuan.activity.other;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.HistoryAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.HotBean;
import com.pelvevik.juxiangyuan.fragment.ArticleFragment;
import com.pelvevik.juxiangyuan.fragment.CourseFragment;
import com.pelvevik.juxiangyuan.fragment.ExpertFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.TabEntity;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Acts as its own listener: clicks on the cancel text and key events on the search field both come
 * back to this instance.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener{

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_search)
    EditText tv_search;
    @BindView(R.id.lv_history)
    MyRecyclerView lv_history;
    @BindView(R.id.lv_hot)
    MyRecyclerView lv_hot;
    @BindView(R.id.tl_hot)
    TagFlowLayout tl_hot;
    @BindView(R.id.tab_layout)
    CommonTabLayout tab_layout;
    @BindView(R.id.scroll_view)
    ObservableScrollView scroll_view;
    @BindView(R.id.scroll_view_result)
    ObservableScrollView scroll_view_result;

    private HistoryAdapter historyAdapter;

    /**
     * initView reads these three arrays by the same index, so they must keep equal length; their
     * order must match the Expert, Course, Article order in which fragments are added.
     */
    private String[] mTitles = {"专家", "课程", "文章"};
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home_unselect, R.mipmap.tab_vip_unselect,
            R.mipmap.tab_mine_unselect};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_select, R.mipmap.tab_vip_select,
            R.mipmap.tab_mine_select};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> historyBeans = new ArrayList<>();
    /**
     * Set only when the hot keyword reply is parsed; the tag adapter and tag click listener read
     * it by position.
     */
    private List<HotBean> hotBeans;
    //保存搜索历史的消息
    private static final int ADD_LOCAL_HISTORY = 1234;
    //上次搜索的时间戳
    private long mTimeStampFirst = 0;

    /**
     * Holds the tab selected when a search rebuilds the tabs, so the same tab is selected again.
     */
    private int index = 1;

    /**
     * Created with the no-argument constructor during activity construction, so messages run on
     * the main thread where the views and historyBeans are touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == ADD_LOCAL_HISTORY) {
                // historyBeans is replaced by whatever Utils.removeDuplicate returns, and that
                // list is what gets serialized and stored.
                historyBeans = Utils.removeDuplicate(historyBeans);
                historyAdapter.notifyDataSetChanged();
                //将搜索历史存入本地
                D.getInstance(mContext).putString("history_search", getGson().toJson(historyBeans));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }


    @Override
    protected void initView() {
        lv_history.setLayoutManager(new LinearLayoutManager(mContext));
        // Builds one tab entity per title, pairing it with the selected and unselected icon at the
        // same index.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i],
                    mIconUnselectIds[i]));
        }
        initListener();
        //初始化历史搜索相关
        initHistory();
    }

    private void initListener() {
        tv_search.setOnKeyListener(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Requests the hot keyword list with the user token, passing the inherited callback
        // through which the result reaches this activity.
        QRequest.searchHot(Utils.getUToken(mContext),"1", callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String result, int tag) throws JSONException {
        switch (tag) {
            // 1227 is the only tag handled; any other tag leaves the screen unchanged.
            case 1227:
                // The reply is expected to be a JSON array; the TypeToken keeps the generic
                // element type so Gson builds a List of HotBean.
                hotBeans = getGson().fromJson(result, new TypeToken<List<HotBean>>() {
                }.getType());
                tl_hot.setAdapter(new TagAdapter(hotBeans) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        // attachToRoot is false so inflate returns the TextView itself, which the
                        // cast needs, and TagFlowLayout adds it to the layout.
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_hot, tl_hot, false);
                        tv.setText(hotBeans.get(position).getName());
                        return tv;
                    }
                });
                tl_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        tv_search.setText(hotBeans.get(position).getName());
                        startSearch(hotBeans.get(position).getName());
                        scroll_view.setVisibility(View.GONE);
                        scroll_view_result.setVisibility(View.VISIBLE);
                        // The previous fragments are cleared first so the tabs show only this search.
                        mFragments.clear();
                        mFragments.add(ExpertFragment.newInstance(hotBeans.get(position).getName()));
                        mFragments.add(CourseFragment.newInstance(hotBeans.get(position).getName()));
                        mFragments.add(ArticleFragment.newInstance(hotBeans.get(position).getName()));
                        tab_layout.setTabData(mTabEntities, SearchActivity.this, R.id.fl_change, mFragments);
                        // setTabData rebuilds the tabs, so the current tab is read back and
                        // selected again to show its fragment.
                        index = tab_layout.getCurrentTab();
                        tab_layout.setCurrentTab(index);
                        return true;
                    }
                });
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int tag) throws JSONException {
        showError(msg);
        // Beyond the error message, a code of "1" also triggers StartActivityUtils.startA.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int tag) {
        showNetError();
    }

    private void initHistory() {
        // An empty string means nothing has been saved yet, and the adapter starts on the empty
        // list.
        String history_search = D.getInstance(mContext).getString("history_search", "");
        if (history_search.isEmpty()) {
            historyAdapter = new HistoryAdapter(R.layout.item_history, historyBeans);
        } else {
            List<String> list = getGson().fromJson(history_search, new TypeToken<List<String>>() {
            }.getType());
            // Only the first three saved entries are shown, for example a saved list of five keeps
            // entries 0, 1 and 2.
            if (list.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    historyBeans.add(list.get(i));
                }
            } else {
                historyBeans.addAll(list);
            }
            historyAdapter = new HistoryAdapter(R.layout.item_history, historyBeans);
        }

        lv_history.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // startSearch inserts the keyword at index 0, so it runs after the get(position)
                // calls have read the tapped entry.
                tv_search.setText(historyBeans.get(position));
                scroll_view.setVisibility(View.GONE);
                scroll_view_result.setVisibility(View.VISIBLE);
                mFragments.clear();
                mFragments.add(ExpertFragment.newInstance(historyBeans.get(position)));
                mFragments.add(CourseFragment.newInstance(historyBeans.get(position)));
                mFragments.add(ArticleFragment.newInstance(historyBeans.get(position)));
                startSearch(historyBeans.get(position));
                tab_layout.setTabData(mTabEntities, SearchActivity.this, R.id.fl_change, mFragments);
                index = tab_layout.getCurrentTab();
                tab_layout.setCurrentTab(index);
            }
        });

        // A child view click in a history row deletes that entry.
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The entry is removed before the message is posted so the saved JSON no longer
                // contains it.
                historyBeans.remove(position);
                handler.sendEmptyMessageAtTime(ADD_LOCAL_HISTORY, 500);
                historyAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only KEYCODE_ENTER starts a search; other keys fall through to return false.
        switch (keyCode) {
            //键盘的回车键和搜索键为同一个被监测
            case KeyEvent.KEYCODE_ENTER:
                /**隐藏软键盘*/
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                        INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the throttle check, so it closes even when the
                // press is ignored.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                /**短时间内重复按搜索无效*/
                long currentTimeMillis = System.currentTimeMillis();
                // Example: a search accepted at 10000 ms ignores Enter at 10500 (500 ≤ 800)
                // without moving the stamp, and accepts one at 10900 (900 > 800).
                if (mTimeStampFirst != 0 && currentTimeMillis - mTimeStampFirst <= 800) {
                    break;
                }
                mTimeStampFirst = currentTimeMillis;
                //显示搜索结果
                if (tv_search.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    startSearch(tv_search.getText().toString());
                    scroll_view.setVisibility(View.GONE);
                    scroll_view_result.setVisibility(View.VISIBLE);
                    // Both branches build the same three fragments for the typed text; the else
                    // branch first clears the ones from an earlier search.
                    if (mFragments.size() == 0) {
                        mFragments.add(ExpertFragment.newInstance(tv_search.getText().toString()));
                        mFragments.add(CourseFragment.newInstance(tv_search.getText().toString()));
                        mFragments.add(ArticleFragment.newInstance(tv_search.getText().toString()));
                        tab_layout.setTabData(mTabEntities, SearchActivity.this, R.id.fl_change, mFragments);
                        index = tab_layout.getCurrentTab();
                        tab_layout.setCurrentTab(index);
                    } else {
                        mFragments.clear();
                        mFragments.add(ExpertFragment.newInstance(tv_search.getText().toString()));
                        mFragments.add(CourseFragment.newInstance(tv_search.getText().toString()));
                        mFragments.add(ArticleFragment.newInstance(tv_search.getText().toString()));
                        tab_layout.setTabData(mTabEntities, SearchActivity.this, R.id.fl_change, mFragments);
                        index = tab_layout.getCurrentTab();
                        tab_layout.setCurrentTab(index);
                    }
                }
                break;
            default:
                // Unhandled keys return false so the EditText processes them normally.
                return false;
        }

        // Enter also returns false, so the event is not consumed and the field still receives it.
        return false;
    }

    private void startSearch(String str) {
        //将搜索记录插入到搜索历史最前
        historyBeans.add(0, str);
        // Posting this message makes the handler deduplicate, refresh and save the list just
        // modified.
        handler.sendEmptyMessageAtTime(ADD_LOCAL_HISTORY, 500);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
