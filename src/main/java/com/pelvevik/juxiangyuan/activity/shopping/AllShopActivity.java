/*
 * Shows the whole product catalogue in two panes: top-level category names on the left and the
 * sub-type groups of the selected category on the right. initData shows a loading dialog and
 * requests the catalogue. For request code 1641, onSuccess parses the reply into allShopBeanLists,
 * builds the name list, and calls setLeftAdapterData, which wires clicks and fills the right pane
 * from entry 0. Tapping a left row marks it selected, rebuilds the right adapter for that position
 * and scrolls back to the top. Only onSuccess fills allShopBeanLists, and setRightAdapter reads
 * it, so neither pane exists before the reply arrives.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.AllShopLeftAdapter;
import com.pelvevik.juxiangyuan.adapter.AllShopRightAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.AllShopBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;
import com.pelvevik.juxiangyuan.view.TopTitleView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;
import com.pelvevik.juxiangyuan.view.YListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 全部产品
 */
public class AllShopActivity extends BaseActivity {
    @BindView(R.id.rv_left)
    MyRecyclerView mRecyclerLeft;
    @BindView(R.id.listView_right)
    YListView mListViewRight;
    @BindView(R.id.scroll)
    ObservableScrollView mScrollView;
    private AllShopLeftAdapter mLeftAdapter;
    /**
     * The parsed catalogue. Row i of the left list was built from entry i, which is what lets
     * setRightAdapter use the clicked position as an index.
     */
    private List<AllShopBean> allShopBeanLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allshop);
    }

    @Override
    protected void initView() {
        TopTitleView topTitleView = findViewById(R.id.titleView);
        topTitleView.setTitle("全部产品");
    }

    @Override
    protected void initData() {
        showLoadingDialog("");
        QRequest.getAllShopData(Utils.getUToken(this), callback);
    }

    private void setLeftAdapterData(List<String> leftDatas) {
        mLeftAdapter = new AllShopLeftAdapter(R.layout.item_allshop_left, leftDatas);
        mLeftAdapter.openLoadAnimation();
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mLeftAdapter.changeSelected(position);
                setRightAdapter(position);
                // Scrolls back to the top, so the newly chosen category starts at its first group
                // and not at the old scroll offset.
                mScrollView.scrollTo(0,0);
            }
        });
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerLeft.setLayoutManager(layoutManager);
        mRecyclerLeft.setAdapter(mLeftAdapter);
        // Shows the first category at once. An empty reply makes get(0) throw inside
        // setRightAdapter, and the catch in onSuccess takes the exception, which leaves the right
        // pane empty.
        setRightAdapter(0);

    }

    private void setRightAdapter(int position) {
        // A new adapter is built on every switch from that category's own list, so nothing from
        // the earlier category is kept.
        List<AllShopBean.ShopgoodsTypeListBeanX> rightDatas = allShopBeanLists.get(position).shopgoodsTypeList;
        AllShopRightAdapter adapter = new AllShopRightAdapter(this, rightDatas);
        mListViewRight.setAdapter(adapter);
    }

    @Override
    public void onSuccess(String response, int requestCode) {
        dismissLoadingDialg();
        // Only the catalogue reply, code 1641, is parsed. Any other code just closes the dialog.
        if (requestCode == 1641) {
            try {
                allShopBeanLists = getGson().fromJson(response, new TypeToken<List<AllShopBean>>() {
                }.getType());
                List<String> leftDatas = new ArrayList<>();
                for (int i = 0; i < allShopBeanLists.size(); i++) {
                    // Concatenating with "" turns a null rName into the text "null" instead of a
                    // null entry in the list.
                    leftDatas.add("" + allShopBeanLists.get(i).rName);
                }
                setLeftAdapterData(leftDatas);
            } catch (Exception e) {
                e.printStackTrace();
                dismissLoadingDialg();
            }
        }
    }

    @Override
    public void onFailure(String message, String detail, int requestCode) throws JSONException {
        T.showShort(this,message);
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int errorCode) {
        dismissLoadingDialg();
    }
}
