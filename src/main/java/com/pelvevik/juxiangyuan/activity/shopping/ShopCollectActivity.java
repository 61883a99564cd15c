/*
 * Shows the user's collected goods in a vertical list and opens the goods detail screen when a row
 * is tapped. initView wires the views and builds an adapter over mCollectList itself. initData
 * sends one list request through the shared callback. When reply 1654 returns, onSuccess refills
 * that same list in place, refreshes the adapter and shows or hides the empty view. Failures and
 * network errors only reach the base class's error displays.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.ShopCollectAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.ShopCollectBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.EmptyView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我收藏的商品（我的页）：收藏的商品行（ShopCollectAdapter），点开进入商品详情。
 */
public class ShopCollectActivity extends BaseActivity {

    TopTitleView topTitleView;
    RecyclerView mRecycle;
    EmptyView mEmptyView;

    /**
     * The adapter is built over this exact list object, so the list must be cleared and refilled
     * in place rather than reassigned. Otherwise the adapter would keep showing the old entries.
     */
    private List<ShopCollectBean> mCollectList = new ArrayList<>();
    private ShopCollectAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_assemble layout; initView hides that layout's iv_cover view for this
        // screen.
        setContentView(R.layout.activity_assemble);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        mRecycle = findViewById(R.id.recycle);
        mEmptyView = findViewById(R.id.empty);
        findViewById(R.id.iv_cover).setVisibility(View.GONE);
        topTitleView.setTitle("我的收藏");
        topTitleView.setWhiteBackgroundCoolor();
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ShopCollectAdapter(R.layout.item_shop_collect, mCollectList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the ll_container child open the detail. The position indexes
                // mCollectList directly, which lines up with the adapter because both use the same
                // list.
                if (view.getId() == R.id.ll_container) {
                    Bundle bundle = new Bundle();
                    bundle.putString("good_id", mCollectList.get(position).collectObjectId);
                    ShopDetailActivity.startShopDetailActivity(ShopCollectActivity.this, bundle);
                }
            }
        });
        mRecycle.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The "1" argument goes to getCollectList as it stands, and the reply comes back through
        // callback as request code 1654.
        QRequest.getCollectList(Utils.getUToken(this), "1", callback);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        if (requestCode == 1654) {
            // The goods array is read from the "list" key of the response object and parsed by
            // Gson into ShopCollectBean items.
            List<ShopCollectBean> list = getGson().fromJson(new JSONObject(result).optString("list"), new TypeToken<List<ShopCollectBean>>() {
            }.getType());
            mCollectList.clear();
            mCollectList.addAll(list);
            mAdapter.notifyDataSetChanged();
            // The empty view shows only when the refilled list has no entries. For example, a
            // reply with an empty "list" array makes it visible and hides nothing else.
            mEmptyView.setVisibility(mCollectList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }
}
