/*
 * Shows a paged, pull-to-refresh list of the user's fans, each row with an avatar, name, date,
 * clinic name and follow-state button. Tapping a row opens FriendsDataActivity for that user.
 * mPage drives paging: refresh sets it to 1, load-more raises it, and the failure callbacks lower
 * it again. onSuccess replaces the rows on page 1 and appends them otherwise. Only the first load
 * from initData shows a loading dialog.
 */
package com.pelvevik.juxiangyuan.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.friends.FriendsDataActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.MessageFansBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FansActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    LinearLayoutManager myllManager;
    private List<MessageFansBean> ListFans;
    private BaseAdapter<MessageFansBean> mAdapter;
    /**
     * 1-based page number passed to getFans. The failure callbacks never take it below 1.
     */
    protected int mPage = 1;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("粉丝", true, null).setBackgroundColor(R.color.color_white);
        myllManager = new LinearLayoutManager(this);
        myllManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(myllManager);
        mAdapter = new com.pelvevik.juxiangyuan.adapter.BaseAdapter<MessageFansBean>(R.layout.message_fans_item, null, recyclerView, true) {
            @Override
            public void bind(ViewHolder holder, final MessageFansBean item) {
                SuperTextView superTextView = (SuperTextView) holder.getView(R.id.stv_publish);
                GlideLoader.setImageSquare(FansActivity.this,"http://pic.cdn.example/"+item.headImg,(ImageView) holder.getView(R.id.cv_head));
                // An isGuanzhu of "0" selects the follow-back label with white text. Any other
                // value shows the followed label in grey. A null isGuanzhu throws here.
                holder.setText(R.id.tv_name,item.userName)
                        .setText(R.id.tv_date,item.createTime)
                        .setText(R.id.stv_address,item.clinicName)
                        .setText(R.id.stv_publish,item.isGuanzhu.equals("0")?"回关":"已关注")
                        .setTextColor(R.id.stv_publish,FansActivity.this.getResources().getColor(item.isGuanzhu.equals("0")?R.color.white:R.color.color_9));
                // The gradient colours follow the same isGuanzhu test: a blue gradient for "0", a
                // flat light fill otherwise. Both branches set both colours, which matters because
                // a recycled row would otherwise keep the previous row's shader.
                if(item.isGuanzhu.equals("0")){
                    superTextView.setShaderStartColor(FansActivity.this.getResources().getColor(R.color.color_1880de));
                    superTextView.setShaderEndColor(FansActivity.this.getResources().getColor(R.color.color_359CF9));
                }else{
                    superTextView.setShaderStartColor(FansActivity.this.getResources().getColor(R.color.color_f5));
                    superTextView.setShaderEndColor(FansActivity.this.getResources().getColor(R.color.color_f5));
                }
            }
        };
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageFansBean messageFansBean = (MessageFansBean)adapter.getData().get(position);
                Bundle bundle =new Bundle();
                // The tapped user's id travels under the key "type".
                bundle.putString("type",messageFansBean.userId);
                startActivity(FriendsDataActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initData() {
        // Only this first load shows the dialog, and refresh and load-more rely on the refresh
        // layout's indicator. onSuccess dismisses the dialog in every case anyway.
        showLoadingDialog("");
        getNetData();
    }

    @Override
    public void onSuccess(String result,int requestCode) throws JSONException {
        dismissLoadingDialg();
        // Both indicators are closed after 500 ms for every response, whichever gesture started
        // it.
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
        // Only request code 1697 is parsed, and the rows come from the JSON "list" field.
        if (requestCode == 1697) {
            JSONObject object = new JSONObject(result);
            String list = object.optString("list");
            ListFans = getGson().fromJson(list, new TypeToken<List<MessageFansBean>>() {
            }.getType());
            // Page 1 replaces the rows, so a refresh drops stale entries. Later pages are
            // appended.
            if (mPage == 1) {
                mAdapter.setNewData(ListFans);
            } else {
                mAdapter.addData(ListFans);
            }
        }
    }

    @Override
    public void onFailure(String errorCode,String msg ,int requestCode) throws JSONException {
        dismissLoadingDialg();
        // Unlike DiscussActivity, the page is rolled back for any request code, never below 1. A
        // failed load-more therefore retries the same page next time.
        if (mPage > 1) mPage--;
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
        if (mPage > 1) mPage--;
        mRefreshLayout.finishRefresh(500);
        mRefreshLayout.finishLoadMore(500);
    }

    public void getNetData() {
        QRequest.getFans(Utils.getUToken(this),mPage,callback);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_white)
                .init();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request and restored on failure.
        mPage++;
        getNetData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes onSuccess replace the list instead of appending to it.
        mPage = 1;
        getNetData();
    }

}
