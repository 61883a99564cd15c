/*
 * Lists either hot-selling goods (indexType 2, the default) or new goods (3), ten per page, with
 * pull-to-refresh and load-more. Each page reply (code 1647) is merged into mAllLists, which the
 * adapter shares, and then the cart list is requested. A 1650 reply is saved as the app's cart
 * info and parsed, and each listed item then gets its quantity in the cart. Tapping an item's add
 * button runs CartClass; on success a flying animation moves toward the cart badge and the cart
 * list is fetched again. onResume also refreshes the badge and the cart list, so counts stay
 * current after returning from other screens.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.HotAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CartListBean;
import com.pelvevik.juxiangyuan.bean.ShoppListBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CartClass;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.NXHooldeView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 热销或者新品
 */
public class ShopHotListActivity extends BaseActivity implements OnRefreshLoadMoreListener, CartClass.AddCartCallBack, View.OnClickListener {
    @BindView(R.id.toplayout)
    TopTitleView mTopTitle;
    @BindView(R.id.re_hot_list)
    AutoLoadRecyclerView mRvHotList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mReFreshLayout;
    @BindView(R.id.rl_cart)
    RelativeLayout mRlcart;
    @BindView(R.id.tv_cart_num)
    TextView mTvCartNum;
    /**
     * 3 titles the screen 新品专区 and 2 titles it 热销推荐; other values leave the title unset but are
     * still sent to the server.
     */
    private int mIndexType;
    /**
     * 1-based page; onRefresh resets it to 1 and onLoadMore increments it before each request.
     */
    private int mPage = 1;
    private HotAdapter mHotListAdapter;
    /**
     * True makes the next non-empty page replace mAllLists; false appends to it.
     */
    private boolean mRefresh = true;
    /**
     * The adapter holds this same list instance, so in-place changes plus notifyDataSetChanged
     * update the rows.
     */
    private List<ShoppListBean.ListBean> mAllLists = new ArrayList<>();
    private NXHooldeView nxHooldeView;
    /**
     * Replaced only when stored cart info is non-empty; otherwise it keeps its previous contents.
     */
    private List<CartListBean> mCartGoodsList = new ArrayList<>();

    @Override
    protected void initView() {
        mTopTitle.setWhiteBackgroundCoolor();
        mRlcart.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        showLoadingDialog("");
        mIndexType = getIntent().getIntExtra("indexType", 2);
        mReFreshLayout.setOnRefreshLoadMoreListener(this);
        if (mIndexType == 3) {
            mTopTitle.setTitle("新品专区");
        } else if (mIndexType == 2) {
            mTopTitle.setTitle("热销推荐");
        }
        reQuestNext(mIndexType, mPage);
    }


    private void reQuestNext(int indexType, int page) {
        // Sends the type and page as strings, the page size "10", and 1647 as the code its reply
        // will carry.
        QRequest.getIndexListsData(Utils.getUToken(this), indexType + "", 1647, page + "", "10", callback);
    }

    private void getCartGoodsList() {
        String cartInfo = YiApplication.app.getCartInfo();
        if (!TextUtils.isEmpty(cartInfo)) {
            // The TypeToken supplies the generic List type that Gson needs to build CartListBean
            // items.
            mCartGoodsList = getGson().fromJson(cartInfo, new TypeToken<List<CartListBean>>() {
            }.getType());
        }
        Log.e("mCartGoodsList", mCartGoodsList.toString());
    }

    private void refreshGoodsShowNum() {
        getCartGoodsList();
        // When mAllLists is non-empty the adapter exists, because it is created on the first
        // non-empty page.
        if (mAllLists != null && mAllLists.size() > 0) {
            for (int i = 0; i < mAllLists.size(); i++) {
                mAllLists.get(i).goodsInCartNum = getGoodsInCartNum(mAllLists.get(i).id);
            }
            mHotListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans the whole cart, so if a goods id appears twice the last match wins; not found gives
     * "".
     */
    private String getGoodsInCartNum(String goodsId) {
        String goodsNum = "";
        for (int i = 0; i < mCartGoodsList.size(); i++) {
            if (goodsId.equals(mCartGoodsList.get(i).goodsId)) {
                goodsNum = mCartGoodsList.get(i).goodsNum;
            }
        }
        return goodsNum;
    }

    @Override
    public void onSuccess(String result, int responseCode) {
        dismissLoadingDialg();
        // One callback serves both refresh and load-more, so both indicators are stopped, after
        // 500 ms.
        mReFreshLayout.finishLoadMore(500);
        mReFreshLayout.finishRefresh(500);
        switch (responseCode) {
            case 1650:
                YiApplication.app.setCartInfo(result);
                refreshGoodsShowNum();
                break;
            case 1647:
                ShoppListBean shoppListBean = getGson().fromJson(result, ShoppListBean.class);
                List<ShoppListBean.ListBean> list = shoppListBean.list;
                // A null or empty page changes nothing, and even on refresh the old items are
                // kept.
                if (null != list && list.size() > 0) {
                    // E.g. a refresh returning 10 items clears the list and adds 10; a load-more
                    // of page 2 then appends to reach 20.
                    if (mRefresh) mAllLists.clear();
                    mAllLists.addAll(list);
                    if (mAllLists.size() > 0) {
                        if (mHotListAdapter == null) {
                            mHotListAdapter = new HotAdapter(R.layout.item_hot_hot, mAllLists);
                            mHotListAdapter.openLoadAnimation();
                            // A span count of 1 makes the grid a single column.
                            GridLayoutManager manager = new GridLayoutManager(this, 1);
                            mRvHotList.setLayoutManager(manager);
                            mRvHotList.setAdapter(mHotListAdapter);
                            mHotListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    if (view.getId() == R.id.iv_add) {
                                        // isSellOut "0" means sold out: a toast is shown and
                                        // nothing is added.
                                        if (mAllLists.get(position).isSellOut.equals("0")) {
                                            T.showShort(ShopHotListActivity.this, "商品已售罄");
                                            return;
                                        }
                                        addCart(view, mAllLists.get(position).id);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("good_id", mAllLists.get(position).id);
                                        ShopDetailActivity.startShopDetailActivity(ShopHotListActivity.this, bundle);
                                    }

                                }
                            });
                        } else {
                            // Passes the same shared list back, so the adapter redraws all rows.
                            mHotListAdapter.setNewData(mAllLists);
                        }
                    }
                }
                // Sent after every page reply, even an empty one, so the new rows get their cart
                // counts.
                QRequest.getCartList(Utils.getUToken(this), callback);
                break;
        }
    }

    @Override
    public void onFailure(String result, String info, int responseCode) throws JSONException {
        mReFreshLayout.finishLoadMore(500);
        mReFreshLayout.finishRefresh(500);
        dismissLoadingDialg();
        // The server's result text is shown to the user as a toast.
        T.showShort(this, result);
    }

    @Override
    public void onNetError(int responseCode) {
        mReFreshLayout.finishLoadMore(500);
        mReFreshLayout.finishRefresh(500);
        dismissLoadingDialg();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        mRefresh = false;
        reQuestNext(mIndexType, mPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        mRefresh = true;
        reQuestNext(mIndexType, mPage);
    }


    /**
     * 加入购物车
     */
    private void addCart(View view, String id) {
        // CartClass is obtained through getInstance, and the callback is set on every add so
        // addCartSuccess reaches this activity.
        CartClass cartClass = CartClass.getInstance(this);
        cartClass.setCartCallBack(this);
        cartClass.initData(view, id);
    }


    /**
     * Animates a marker from the tapped view to the cart count, reusing one NXHooldeView across
     * calls.
     */
    public void changeCartNum(View view) {
        if (nxHooldeView == null) {
            nxHooldeView = new NXHooldeView(this);
        }
        int startLocation[] = new int[2];
        // Both ends use window coordinates, so they share one frame with the decor view the marker
        // is added to.
        view.getLocationInWindow(startLocation);
        Point startPoint = new Point(startLocation[0], startLocation[1]);
        nxHooldeView.setStartPosition(startPoint);
        ((ViewGroup) getWindow().getDecorView()).addView(nxHooldeView);

        int endLocation[] = new int[2];
        mTvCartNum.getLocationInWindow(endLocation);
        Point endPoint = new Point(endLocation[0], endLocation[1]);
        nxHooldeView.setEndPosition(endPoint);
        nxHooldeView.startBeizerAnimation(mTvCartNum);
    }

    @Override
    public void addCartSuccess(View view) {
        // Animates first, then re-fetches the cart list so the 1650 reply updates the item counts.
        changeCartNum(view);
        QRequest.getCartList(Utils.getUToken(this), callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shophot_list);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Black navigation bar and dark status-bar text to suit the white title bar.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_cart:
                // rl_cart is the only view wired to this listener.
                ShopCartActivity.startShopCartActivity(this);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first start as well as on return, updating the badge and re-requesting cart
        // counts.
        CartClass.getInstance(this).getCartNum(mTvCartNum);
        QRequest.getCartList(Utils.getUToken(this), callback);
    }
}
