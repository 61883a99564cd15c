/*
 * Lists the daily-study audio items page by page, ten at a time, in a refreshable list. initData
 * loads page 1; pull to refresh resets the page to 1, and load more raises it before asking again.
 * onSuccess replaces the list on page 1 and appends on later pages, while failures step the page
 * back so the same page can be asked for again. A tap requests storage and recording permissions
 * and, if all are granted, opens LearnAudioDetailActivity with the tapped item and its position.
 */
package com.pelvevik.juxiangyuan.activity.oncelearn;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.oncelearn.detail.LearnAudioDetailActivity;
import com.pelvevik.juxiangyuan.adapter.LearnListAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.LearnInfoBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每日一学（首页 "更多"）：标题为 "name"，分页列出音频课（getEveryDayStudyLists 1722），
 * 点开前要读写存储与录音权限，进入 LearnAudioDetailActivity 播放。
 */
public class OnceLearnActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Sent as the page-size parameter on every list request.
     */
    private static final int PAGE_SIZE = 10;

    TopTitleView topTitleView;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecycle;

    private LearnListAdapter mAdapter;
    /**
     * The adapter is built on this same list, so clearing or appending here changes what the
     * adapter holds.
     */
    private List<LearnInfoBean> learnInfoBeans = new ArrayList<>();
    /**
     * One-based; it is raised before a load-more request and lowered again if that request fails.
     */
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_fc);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecycle = findViewById(R.id.recycle);
        String name = getIntent().getStringExtra("name");
        // A missing "name" extra falls back to "每日一学".
        topTitleView.setTitle(name == null ? "每日一学" : name);
        topTitleView.setWhiteBackgroundCoolor();
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LearnListAdapter(R.layout.learnoncelist_itemlayout, learnInfoBeans);
        mAdapter.openLoadAnimation();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // requestEachCombined emits a single Permission for all three, granted only if
                // every one is granted.
                new RxPermissions(OnceLearnActivity.this)
                        .requestEachCombined("android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.RECORD_AUDIO")
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // The combined result goes to D under "HAS_PERMISSION" on every
                                // answer, granted or not, before branching.
                                D.getInstance(mContext).putBoolean("HAS_PERMISSION", permission.granted);
                                if (permission.granted) {
                                    Bundle bundle = new Bundle();
                                    // position is read from the list when the permission answer
                                    // arrives, not when the row was tapped.
                                    bundle.putSerializable("player_edtail", learnInfoBeans.get(position));
                                    bundle.putInt("player_itempos", position);
                                    startActivity(LearnAudioDetailActivity.class, bundle);
                                } else {
                                    T.showShort(mContext, "每日一学播放音频需要读写文件和录音权限");
                                }
                            }
                        });
            }
        });
        mRecycle.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        showLoadingDialog("");
        getNetData();
    }

    private void getNetData() {
        // Page and size go out as strings, e.g. "2" and "10" for the second page.
        QRequest.getEveryDayStudyLists(Utils.getUToken(mContext), mPage + "", PAGE_SIZE + "", callback);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        dismissLoadingDialg();
        // Both indicators are closed because either a refresh or a load more may be the one in
        // progress.
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        if (requestCode == 1722) {
            // A missing "list" gives "", which Gson turns into null, so beans can be null and is
            // checked below.
            String list = new JSONObject(result).optString("list");
            List<LearnInfoBean> beans = getGson().fromJson(list, new TypeToken<List<LearnInfoBean>>() {
            }.getType());
            // Page 1 replaces the list and later pages append: a refresh that returns 10 items
            // leaves 10, and the next load more that returns 10 leaves 20.
            if (mPage == 1) {
                learnInfoBeans.clear();
            }
            if (beans != null) {
                learnInfoBeans.addAll(beans);
            }
            // Receives the same list object the adapter already holds, so the call mainly makes
            // the adapter redraw.
            mAdapter.setNewData(learnInfoBeans);
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        dismissLoadingDialg();
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        showError(msg);
        // Steps the page back so the next load more asks for the same page again: page 3 fails,
        // mPage becomes 2, and the next load more requests 3. Page 1 is never lowered.
        if (requestCode == 1722 && mPage > 1) {
            mPage--;
        }
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        showNetError();
        if (requestCode == 1722 && mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; onFailure and onNetError lower it again if the request does
        // not succeed.
        mPage++;
        getNetData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page, so onSuccess will clear the list before adding.
        mPage = 1;
        getNetData();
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
