/*
 * Lists followed users page by page, either mine (no "id" extra) or another user's. The mine flag
 * is fixed once in initView from the intent. It decides both which request getNetData sends and
 * what the row button does. Button taps send a follow or unfollow request, change the local data
 * at once and redraw the list. Only responses with request code 1712 are parsed into rows. mPage
 * drives paging and is stepped back when a later-page request fails, so the next load more asks
 * for that page again. Row taps open FriendsDataActivity with the row's friendUserId under "type".
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.MessageFansBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 好友关注：关注的人（头像、名字、诊所），点行看资料，点 "已关注" 取消关注（cancelGZFriends）。
 * "id" 为空时是自己的关注；别人的关注里按钮依我与该行用户的关系（isGuanzhu）：已关注 取消关注，关注 关注（guanzhuFriends）；我自己那行没有按钮。
 */
public class FriendsGzActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    TopTitleView topTitleView;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView recyclerView;

    private BaseAdapter<MessageFansBean> mAdapter;
    private int mPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the doctor list layout, which provides the title bar, refresh layout and recycler
        // ids looked up below.
        setContentView(R.layout.activity_doctor_fc);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.recycle);
        topTitleView.setTitle("关注");
        topTitleView.setWhiteBackgroundCoolor();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Read once and captured by both the row binder and the button handler.
        final boolean mine = TextUtils.isEmpty(getIntent().getStringExtra("id"));
        mAdapter = new BaseAdapter<MessageFansBean>(R.layout.message_fans_item, null, recyclerView, true) {
            @Override
            public void bind(ViewHolder holder, final MessageFansBean item) {
                GlideLoader.setImageSquare(FriendsGzActivity.this, "http://pic.cdn.example/" + item.headImg, (ImageView) holder.getView(R.id.cv_head));
                // In my own list every button reads "已关注". In another user's list the label
                // follows isGuanzhu: "1" shows 已关注 and "0" shows 关注.
                holder.setText(R.id.tv_name, item.userName)
                        .setText(R.id.tv_date, item.createTime)
                        .setText(R.id.stv_address, item.clinicName)
                        .setText(R.id.stv_publish, mine || "1".equals(item.isGuanzhu) ? "已关注" : "关注")
                        .setGone(R.id.stv_publish, mine || !TextUtils.equals(item.friendUserId, YiApplication.app.getUserInfo().getId()));
                // A new listener is set on every bind and replaces the one from the item this
                // recycled view showed before.
                holder.getView(R.id.stv_publish).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mine) {
                            QRequest.cancelGZFriends(item.friendUserId, Utils.getUToken(mContext), callback);
                            // In my own list the row is removed locally straight away, without
                            // waiting for the response.
                            mAdapter.getData().remove(item);
                        } else if ("1".equals(item.isGuanzhu)) {
                            QRequest.cancelGZFriends(item.friendUserId, Utils.getUToken(mContext), callback);
                            // Flipping isGuanzhu locally makes the next bind show the new label
                            // before the server answers.
                            item.isGuanzhu = "0";
                        } else {
                            QRequest.guanzhuFriends(item.friendUserId, Utils.getUToken(mContext), callback);
                            item.isGuanzhu = "1";
                        }
                        // A full redraw covers both a removed row and a changed label.
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageFansBean bean = (MessageFansBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The user id travels under "type", the key FriendsDataActivity is given here.
                bundle.putString("type", bean.friendUserId);
                startActivity(FriendsDataActivity.class, bundle);
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getNetData();
    }

    private void getNetData() {
        // 自己的关注（xingyou/myguanzhu），"id" 不为空时是那个用户的关注（xingyou/sheguanzhu）
        String id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            QRequest.getMineGz(Utils.getUToken(this), mPage, callback);
        } else {
            QRequest.getSheGz(id, Utils.getUToken(this), mPage, callback);
        }
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // Both indicators are finished, whichever gesture started the request.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Follow and unfollow responses also arrive here and are passed over unless they carry
        // 1712.
        if (requestCode == 1712) {
            List<MessageFansBean> list = getGson().fromJson(new JSONObject(result).optString("list"),
                    new TypeToken<List<MessageFansBean>>() {
                    }.getType());
            if (mPage == 1) {
                // Page 1 replaces the rows and later pages append.
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        showError(msg);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Undoing the increment from onLoadMore makes the next pull-up ask for the same page: a
        // failed page 3 leaves mPage at 2, and the retry requests 3 again.
        if (requestCode == 1712 && mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Same rollback as in onFailure, applied for a network error.
        if (requestCode == 1712 && mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        getNetData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the response replace the list rather than append to it.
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
                .navigationBarColor(R.color.color_white)
                .init();
    }
}
