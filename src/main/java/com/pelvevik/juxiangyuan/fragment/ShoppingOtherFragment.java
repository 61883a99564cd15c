/*
 * Shows one shop category: a grid of sub-categories at the top and a paged product list below it.
 * setData must run first to supply the cart helper, category id, type and name; getFristNetData
 * then sends the grid request and the first list request, only once for each instance. Both
 * responses come back through the shared onSuccess and are told apart by request code.
 * Pull-to-refresh and load-more repeat the list request with mPage, and mRefrsh decides whether
 * results replace or extend mAllLists, the list backing the adapter. A grid tap opens a search
 * screen, while a list item's children add to the cart or open the detail screen.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.shopping.ShopDetailActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopOtherSearchActivity;
import com.pelvevik.juxiangyuan.adapter.HotAdapter;
import com.pelvevik.juxiangyuan.adapter.ShopOtherGridAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.ShopHomeData;
import com.pelvevik.juxiangyuan.bean.ShoppListBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.ShoppingClass;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.EmptyView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.YGridView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

import org.json.JSONException;

@SuppressLint("ValidFragment")
//其他商品的fragment
public class ShoppingOtherFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mReFreshLayout;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView mScrollView;
    @BindView(R.id.ll_topView)
    LinearLayout mLlTopView;
    @BindView(R.id.y_other_grid)
    YGridView mYgridCiew;
    @BindView(R.id.ll_change_status)
    LinearLayout mLlChangeStatus;
    @BindView(R.id.tv_change_status)
    TextView mTvChangeStatus;
    @BindView(R.id.iv_change_status)
    ImageView mIvChangeStatus;
    @BindView(R.id.re_other)
    MyRecyclerView mRvOther;
    @BindView(R.id.empty)
    EmptyView mEmptyView;
    //适配器
    private ShopOtherGridAdapter mGridAdapter;
    private HotAdapter mOtherAdapter;
    /**
     * Supplied by setData and used only to add an item to the cart from the list; it stays null
     * until setData is called.
     */
    private ShoppingClass shoppingClass;
    //请求参数

    private String mId;
    /**
     * Category type sent with every list request; set by setData and overwritten on each
     * getNetData call.
     */
    private String mRtype;

    /**
     * Page number of the next list request, starting at 1; onRefresh resets it to 1 and onLoadMore
     * raises it by one before requesting.
     */
    private int mPage = 1;
    private int mIndex = 1;
    //GridView 接口返回集合
    private List<ShopHomeData> mAllGridLists;
    //recyclerView 请求集合
    private List<ShoppListBean.ListBean> mAllLists = new ArrayList<>();
    //是否是首次请求
    private boolean mIsfrist = true;
    //刷新
    private boolean mRefrsh = true;
    //GridView 切换数据
    private boolean mChangeStatus = false;
    // 加载更多
    private String mItemId;
    private String mItemGoodName;
    private String mGoodName;

    /**
     * Must be called before getFristNetData, because that method reads mId and mRtype to build
     * both requests, and list clicks later use shoppingClass.
     */
    public void setData(ShoppingClass shoppingClass, String id, String rtype,String goodName){
        this.shoppingClass=shoppingClass;
        this.mId=id;
        this.mGoodName=goodName;
        this.mRtype=rtype;
    }

    @Override
    protected void initView() {
        // Asks for dark status bar icons while this fragment is shown.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        //设置全局 Header 为 水滴 样式
        mReFreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Theme colors for the header: the first is the primary color and the second the
                // accent color, given as color resource ids.
                layout.setPrimaryColorsId(R.color.home_text_more, android.R.color.white);//设置主题颜色
                return new WaterDropHeader(context);
            }
        });
        // This fragment handles both pull-to-refresh and load-more; the two callbacks differ only
        // in how they set mPage and mRefrsh.
        mReFreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The toggle bar under the grid switches it between folded and expanded; it is shown only
        // when the grid has more than five items.
        mLlChangeStatus.setOnClickListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_other;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getFristNetData() {

        // mIsfrist makes this a one-time load, so calling it again, for example each time the page
        // becomes visible, does not request or append duplicate data.
        if (mIsfrist) {
            mIsfrist = false;
            showLoadingDialog("");
            //请求 GridView 数据
            QRequest.getShopHomeData(Utils.getUToken(getContext()), mId, callback);
            //请求 RecycleView 数据
            getNetData(mId,"",mRtype);
            // Logs the id and type just used for the requests.
            LogUtils.e("mid  "+mId+"    mRtype   "+mRtype);
        }
    }

    /**
     *  其他菜单的商品信息
     */
    public void getNetData(String itemId, String itemGoodName,String rtype) {
        // The id, name and type are saved so onRefresh and onLoadMore can repeat the same query;
        // only the page number changes between calls.
        this.mItemId = itemId;
        this.mItemGoodName = itemGoodName;
        this.mRtype=rtype;
        // mPage is sent as a string; the response is handled by the 1643 branch of onSuccess.
        QRequest.getShopByTypeListData(Utils.getUToken(getContext()),itemId, "", rtype,mPage+"", callback);
    }

    /**
     * 设置 GridView 数据
     *
     * @param type 0 收起（最多显示 5 项）
     *             其他 展开
     */
    private void setGridViewData(int type) {
        // A new adapter is built on every call from the same mAllGridLists, so folding and
        // expanding never re-request data. For example, with 8 items type 0 shows 5 and type 1
        // shows 8; with 3 items both show 3.
        mGridAdapter = new ShopOtherGridAdapter(getContext(), mAllGridLists);
        if (type == 0) {
            if (mAllGridLists.size() > 5) {
                mGridAdapter.setReturnSize(5);
            } else {
                mGridAdapter.setReturnSize(mAllGridLists.size());
            }
        } else {
            mGridAdapter.setReturnSize(mAllGridLists.size());
        }
        mYgridCiew.setAdapter(mGridAdapter);
        mYgridCiew.setOnItemClickListener(this);
    }

    @Override
    public void onSuccess(String result, int requestCode) {

        // Every response ends the loading dialog and both the refresh and load-more states. Each
        // waits 500 ms before closing, so whichever gesture is active is closed without tracking
        // which one started.
        dismissLoadingDialg();
        mReFreshLayout.finishRefresh(500);
        mReFreshLayout.finishLoadMore(500);
        try {
            switch (requestCode) {
                case 1642:
                    // The 1642 branch parses the grid's sub-category list. An empty or missing
                    // list hides the whole top area; more than five items also reveals the fold
                    // toggle, and the grid always starts folded.
                    mAllGridLists = getGson().fromJson(result, new TypeToken<List<ShopHomeData>>() {
                    }.getType());
                    if (mAllGridLists != null && mAllGridLists.size() > 0) {
                        mLlTopView.setVisibility(View.VISIBLE);
                        if (mAllGridLists.size() > 5) {
                            mLlChangeStatus.setVisibility(View.VISIBLE);
                        } else {
                            mLlChangeStatus.setVisibility(View.GONE);
                        }
                        setGridViewData(0);
                    } else {
                        mLlTopView.setVisibility(View.GONE);
                    }
                    break;
                case 1643:
                    // The 1643 branch parses a page of products. On refresh the old items are
                    // cleared first; on load-more the new page is appended. For example, page 1
                    // with 10 items then page 2 with 10 gives 20. A null list leaves mAllLists
                    // untouched.
                    ShoppListBean shoppListBean = getGson().fromJson(result, ShoppListBean.class);
                    List<ShoppListBean.ListBean> list = shoppListBean.list;
                    if (list != null) {
                        if (mRefrsh) {
                            mAllLists.clear();
                        }
                        mAllLists.addAll(list);
                        setOtherDataLists(mRvOther, mAllLists);
                    }
                    // The empty view depends on the total collected, not the latest page, so an
                    // empty load-more page keeps the existing items visible.
                    if (mAllLists.size() == 0) {
                        mEmptyView.setVisibility(View.VISIBLE);
                        mEmptyView.setEmptyData(-2,
                                "还没有相关宝贝哦！");
                    }else {
                        mEmptyView.setVisibility(View.GONE);
                    }
                    break;
            }
        } catch (Exception e) {
            dismissLoadingDialg();
            mReFreshLayout.finishRefresh(500);
            mReFreshLayout.finishLoadMore(500);
            e.printStackTrace();
        }
    }

    public void setOtherDataLists(MyRecyclerView rv, final List<ShoppListBean.ListBean> lists) {
        // The adapter is created only on the first call. Because lists is mAllLists, the click
        // handler always reads the current combined list by position, and later calls just hand
        // the same list to setNewData.
        if (mOtherAdapter == null) {
            mOtherAdapter = new HotAdapter(R.layout.item_hot_hot, lists);
            mOtherAdapter.openLoadAnimation();
            // A grid with one column, so the list shows one item per row.
            rv.setLayoutManager(new GridLayoutManager(getContext(), 1));
            rv.setAdapter(mOtherAdapter);
            mOtherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String isSellOut = lists.get(position).isSellOut;
                    if (view.getId() == R.id.iv_add) {
                        // isSellOut "0" blocks adding to the cart and shows the sold-out toast;
                        // any other value goes to shoppingClass.addCart with the item's id.
                        if (isSellOut.equals("0")) {
                            T.showShort(getContext(), "已售罄");
                            return;
                        }
                        shoppingClass.addCart(view,lists.get(position).id);
                    } else{
                        // Any child click other than the add button opens the detail screen and
                        // passes the item's id under the key "good_id".
                        Bundle bundle = new Bundle();
                        bundle.putString("good_id", lists.get(position).id);
                        ShopDetailActivity.startShopDetailActivity(getContext(), bundle);
                    }
                }
            });
        } else {
            mOtherAdapter.setNewData(lists);
        }
    }

    @Override
    public void onFailure(String msg, String url, int requestCode) throws JSONException {
        // Shows the server message and closes the loading and refresh states so the refresh layout
        // is not left spinning.
        dismissLoadingDialg();
        T.showShort(getContext(), msg);
        mReFreshLayout.finishRefresh(500);
        mReFreshLayout.finishLoadMore(500);
    }

    @Override
    public void onNetError(int requestCode) {
        // Network errors show no message; they only close the loading and refresh states.
        dismissLoadingDialg();
        mReFreshLayout.finishRefresh(500);
        mReFreshLayout.finishLoadMore(500);

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request, and mRefrsh false makes onSuccess append rather
        // than replace.
        mPage++;
        mRefrsh = false;
        getNetData(mItemId, mItemGoodName,mRtype);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarting at page 1 with mRefrsh true makes the next list response replace mAllLists.
        mPage = 1;
        mRefrsh = true;
        getNetData(mItemId, mItemGoodName,mRtype);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ll_change_status) {
            // mChangeStatus false means the grid is folded, so a click expands it and shows "收起";
            // true folds it and shows "查看全部"; the flag flips after each click.
            if (!mChangeStatus) {
                setGridViewData(1);
                mTvChangeStatus.setText("收起");
                mIvChangeStatus.setImageResource(R.mipmap.s_up);
            } else {
                setGridViewData(0);
                mTvChangeStatus.setText("查看全部");
                mIvChangeStatus.setImageResource(R.mipmap.s_doun);

            }
            // The flag flips only after the grid is rebuilt, so the branch taken matches the state
            // before the click.
            mChangeStatus = !mChangeStatus;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes mAllGridLists directly, which holds because folding only limits how
        // many items show, not their order. The id, name and type go to the search screen under
        // "search_id", "goodsName" and "rType".
        Intent intent=new Intent(getContext(),ShopOtherSearchActivity.class);
        intent.putExtra("search_id",mAllGridLists.get(position).id);
        intent.putExtra("goodsName",mAllGridLists.get(position).rName);
        intent.putExtra("rType",mAllGridLists.get(position).rType);
        startActivity(intent);
    }



}
