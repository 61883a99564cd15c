/*
 * Lists the experts the user follows and lets them open or unfollow an entry. The list is
 * requested with the user token in initData and again in every onResume. Replies arrive in
 * onSuccess, keyed by request code: code 1156 parses the list, switches between the empty view and
 * the list, and builds a new adapter. Code 1157 shows a toast and requests the list again. Both
 * adapter listeners read followBeans by position, so they always act on the latest parsed list.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.video.ExpertDetailActivity;
import com.pelvevik.juxiangyuan.adapter.FollowAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.FollowBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;

/*
 * 我的关注
 * */
public class MyFollowActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recycler_view)
    MyRecyclerView recyclerView;
    private FollowAdapter followAdapter;
    /**
     * Replaced on every list reply, and the click listeners capture the field, not a copy, so
     * positions refer to the list now shown.
     */
    private List<FollowBean> followBeans;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow);
    }

    @Override
    protected void initView() {
        // Shown once here; onSuccess, onFailure and onNetError each dismiss it.
        showLoadingDialog("");
        getCustomTitle().setCustomTitle("我的关注", true, null).setBackgroundColor(R.color.color_white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    @Override
    protected void initData() {
        QRequest.getFollowList(Utils.getUToken(mContext), callback);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        dismissLoadingDialg();
        switch (requestCode) {
            // Gson parses the JSON array into FollowBean objects; an empty array gives size 0 and
            // shows the empty view.
            case 1156: //获取关注列表
                followBeans = getGson().fromJson(result, new TypeToken<List<FollowBean>>() {
                }.getType());
                if (followBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                // A new adapter and layout manager are attached on every reply instead of updating
                // the old adapter, which also replays the load animation.
                followAdapter = new FollowAdapter(R.layout.item_follow, followBeans);
                followAdapter.openLoadAnimation();//开启动画
                followAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // A child view click sends the follow request for that row's id; the reply
                        // handled as 1157 refreshes the list.
                        QRequest.getFollow(Utils.getUToken(mContext), followBeans.get(position).getId(), callback);
                    }
                });
                followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives the row's id under the key "id".
                        bundle.putString("id", followBeans.get(position).getId());
                        startActivity(ExpertDetailActivity.class, bundle);
                    }
                });
                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(followAdapter);
                break;
            case 1157: //取消关注
                T.showShort(mContext, "已取消关注");
                // Asking for the list again makes the removed entry disappear, because the 1156
                // branch rebuilds the adapter.
                QRequest.getFollowList(Utils.getUToken(mContext), callback);
                break;
        }
    }

    @Override
    public void onFailure(String error, String msg, int requestCode) throws JSONException {
        showError(error);
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume picks up follow changes made on the detail screen after the user
        // comes back.
        QRequest.getFollowList(Utils.getUToken(mContext), callback);
    }

    /**
     * Empty; row clicks are handled by the adapter listeners set in onSuccess.
     */
    @Override
    public void onClick(View v) {
    }

    /*透明状态栏*/
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
