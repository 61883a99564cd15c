/*
 * Presents a help-center list with a fixed set of entries and opens AgreementActivity when an
 * item's look button is tapped. initData fills mAllLists, builds the adapter once and routes child
 * clicks. Refresh and load-more only move the page counters and close their indicators at once, so
 * they never change the list. initImmersionBar sets a white navigation bar and dark status-bar
 * text.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.other.AgreementActivity;
import com.pelvevik.juxiangyuan.adapter.HelpAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * describe :帮助中心
 */
public class HelpActivity extends BaseActivity implements OnRefreshLoadMoreListener {


    @BindView(R.id.toplayout)
    TopTitleView topTitleView;
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;


    /**
     * Page counter, reset to 1 on refresh and increased by one on each load-more.
     */
    private int mPage = 1;
    /**
     * True after a refresh, false after a load-more.
     */
    private boolean mRefresh = true;
    private HelpAdapter helpAdapter;

    /**
     * Backing list shared with the adapter; clicks read titles from it by position.
     */
    private List<String> mAllLists = new ArrayList<>() ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }

    @Override
    protected void initView() {
        topTitleView.setTitle("帮助中心") ;
        topTitleView.setWhiteBackgroundCoolor() ;
    }

    @Override
    protected void initData() {
        mRecycle.setLayoutManager(new LinearLayoutManager(this)) ;
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Entries are appended to the field, so a second initData run would add two more even
        // though the adapter is created only once.
        mAllLists.add("业务经理新手攻略") ;
        mAllLists.add("0") ;

        if (helpAdapter == null){
            helpAdapter = new HelpAdapter(R.layout.item_help,mAllLists) ;
            helpAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the stv_look child reacts; the entry at the clicked position becomes
                    // the page title, and a fixed address is passed as url.
                    if (view.getId() == R.id.stv_look){
                        Intent intent = new Intent(HelpActivity.this, AgreementActivity.class) ;
                        intent.putExtra("title", mAllLists.get(position));
                        intent.putExtra("url", "https://www.baidu.com");
                        startActivity(intent);
                    }
                }
            });
            mRecycle.setAdapter(helpAdapter) ;
        }
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {

    }

    @Override
    public void onFailure(String result, String Error, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        mRefresh = false;
        // Finishing immediately stops the load indicator; no data is requested, so nothing is
        // added.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        mRefresh = true;
        refreshLayout.finishRefresh();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .init();   // 必须调用方可沉浸式
    }
}
