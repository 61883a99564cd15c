/*
 * Lists doctor profiles in a two-column grid, ten per page, with pull to refresh and load more.
 * mPage is the only paging state: refresh resets it to 1, load more increments it, and getNetData
 * always requests the current value. A response to page 1 replaces the adapter's data, and later
 * pages append to it. Tapping a cell passes that DoctorFengCai to DoctorDetailActivity under
 * "type". Every outcome closes the loading dialog and both refresh indicators.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.DoctorFengCai;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医者风采（好友圈 "查看更多"）：分页的医者列表（getDouctorList 1705），点开进入医者详情。
 */
public class DoctorFcActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    /**
     * Page size sent with each request, converted to a string.
     */
    private static final int PAGE_SIZE = 10;

    TopTitleView topTitleView;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecycle;

    private BaseAdapter<DoctorFengCai> mAdapter;
    /**
     * 1-based page number shared by refresh and load more.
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
        topTitleView.setTitle("医者风采");
        topTitleView.setWhiteBackgroundCoolor();
        mRecycle.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter starts with a null list and is filled by the first response. Each cell
        // builds its image URL from the item's img name.
        mAdapter = new BaseAdapter<DoctorFengCai>(R.layout.rcy_fengcai, null, mRecycle, true) {
            @Override
            public void bind(ViewHolder holder, DoctorFengCai doctorFengCai) {
                GlideLoader.setImage(DoctorFcActivity.this, "http://pic.image-host.example/" + doctorFengCai.img,
                        (ImageView) holder.getView(R.id.img_show));
                holder.setText(R.id.tv_doctor_name, doctorFengCai.title);
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The whole item is passed, so DoctorDetailActivity can show it without another
                // request when it has a title.
                bundle.putSerializable("type", (DoctorFengCai) adapter.getData().get(position));
                startActivity(DoctorDetailActivity.class, bundle);
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The dialog is shown only for the first load; later pulls rely on the refresh layout's
        // own indicator.
        showLoadingDialog("");
        getNetData();
    }

    private void getNetData() {
        QRequest.getDouctorList(Utils.getUToken(mContext), mPage + "", PAGE_SIZE + "", callback);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        dismissLoadingDialg();
        // Both finish calls run whichever gesture started the request, each with a 500 ms delay.
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        if (requestCode == 1705) {
            String list = new JSONObject(result).optString("list");
            List<DoctorFengCai> doctors = getGson().fromJson(list, new TypeToken<List<DoctorFengCai>>() {
            }.getType());
            if (mPage == 1) {
                // Page 1 replaces the list even when doctors is null or empty, which clears old
                // rows. An empty later page changes nothing.
                mAdapter.setNewData(doctors);
            } else if (doctors != null && doctors.size() > 0) {
                mAdapter.addData(doctors);
            }
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        dismissLoadingDialg();
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        showError(msg);
        // Code "1" also hands off to StartActivityUtils.startA after the message.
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
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After page 1 is loaded, the next pull-up requests page 2 with size 10.
        mPage++;
        getNetData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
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
