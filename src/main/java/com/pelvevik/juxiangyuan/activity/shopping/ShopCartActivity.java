/*
 * Runs the shopping cart screen. Every time the activity resumes, it requests the cart list, and
 * all replies return to onSuccess, told apart by request code: 1649 collect, 1650 list, 1651
 * quantity change, 1652 delete. The list reply rebuilds mAllLists and the adapter, and the row
 * clicks, select-all, buy, collect and delete all read or change that shared list. Deleting takes
 * three calls in order: the delete button records the selected indexes and IDs, the dialog's OK
 * sends them, and the 1652 reply removes those rows locally. The edit toggle swaps the buy bar for
 * the collect/delete bar.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.ShopCartAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CartListBean;
import com.pelvevik.juxiangyuan.bean.event.PlayInfoEvent;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.CustomDialog;
import com.pelvevik.juxiangyuan.view.EmptyView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class ShopCartActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toplayout)
    TopTitleView mTopView;
    /**
     * The title bar's right-hand text, used as the edit/done toggle.
     */
    private TextView mSubTextView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mReFresh;
    @BindView(R.id.recycle)
    AutoLoadRecyclerView mRvCart;
    @BindView(R.id.empty)
    EmptyView emptyView;
    @BindView(R.id.ll_select_all)
    LinearLayout mLlSelectAll;
    @BindView(R.id.iv_select_all)
    ImageView mIvSelectAll;
    @BindView(R.id.ll_Status1)
    LinearLayout mLlStatus1;
    @BindView(R.id.tv_all_price)
    TextView mTvAllPrice;
    @BindView(R.id.stv_buy)
    SuperTextView mStvBuy;
    @BindView(R.id.ll_Status2)
    LinearLayout mLlStatus2;
    @BindView(R.id.stv_collct)
    SuperTextView mStvCollct;
    @BindView(R.id.stv_del)
    SuperTextView mStvDel;

    /**
     * Replaced whole on each list reply (1650) and shared by the adapter and all click handlers.
     */
    private List<CartListBean> mAllLists;
    /**
     * Formatted total such as "12.50", set only by setTotlaPrice. Buying does nothing while it is
     * empty.
     */
    private String mTotalPrice;
    /**
     * Starts true, and each select-all tap flips it before the adapter is told.
     */
    private boolean mIsSelectAll = true;
    private ShopCartAdapter shopCartAdapter;
    private boolean mIsEdit = false;
    /**
     * Indexes of the rows selected when delete was pressed, in ascending order. The 1652 reply
     * uses them and then clears the list.
     */
    private List<Integer> mRemoveList;
    /**
     * mChangePosition and mChangeType record the pending quantity change. No new change is sent
     * while one is pending, so each response applies to its own row and type.
     */
    private int mChangePosition;
    private String mChangeType;
    /**
     * Set in changeCartNum and cleared by the 1651 reply, failure or network error, so at most one
     * quantity request is in flight.
     */
    private boolean mChangePending;
    private SuperTextView mStvOk;
    private SuperTextView mStvCancle;
    private TextView mTvDelTitle;
    /**
     * Comma-joined goodsId values of the rows to delete, sent when the dialog's OK is pressed.
     */
    private String sDelId;
    private CustomDialog mDellDialog;

    public static void startShopCartActivity(Context context) {
        Intent intent = new Intent(context, ShopCartActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopcart);
    }

    @Override
    protected void initView() {
        mTopView.setTitle("购物车");
        mSubTextView = mTopView.getSubTextView();
        mSubTextView.setText("编辑");
        emptyView.setEmptyData(0, "还没有添加任何商品，快去添加吧！");
        mSubTextView.setOnClickListener(this);

        // Pull-to-refresh and load-more are off. The list reloads only in onResume and after a
        // successful collect.
        mReFresh.setEnableRefresh(false);
        mReFresh.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        // Every callback dismisses the loading dialog, so the first reply (the list from onResume)
        // closes this one.
        showLoadingDialog("");
        mRvCart.setLayoutManager(new LinearLayoutManager(this));

        mLlSelectAll.setOnClickListener(this);
        mStvBuy.setOnClickListener(this);
        mStvCollct.setOnClickListener(this);
        mStvDel.setOnClickListener(this);
    }

    /**
     * 服务器数据初始化
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and on every return to the screen. The reply is handled as code
        // 1650.
        QRequest.getCartList(Utils.getUToken(this), callback);
    }

    /**
     * 加减购物车数量
     *
     * @param type 0:加 1:减
     */
    private void changeCartNum(int position, String type) {
        // Taps that arrive while a change is pending are dropped, not queued. Two quick taps on
        // add send one request and raise the count by one.
        if (mChangePending)
            return;
        mChangePending = true;
        this.mChangePosition = position;
        this.mChangeType = type;
        // type "0" adds and "1" subtracts, and the 1651 handler checks the same strings.
        CartListBean cartListBean = mAllLists.get(position);
        QRequest.getUpdataCart(Utils.getUToken(this), cartListBean.goodsId, cartListBean.cardId, type, callback);
    }

    @Override
    public void onSuccess(String string, int what) {
        dismissLoadingDialg();
        switch (what) {
            case 1649: //收藏
                T.showShort(this, "收藏成功！");
                //收藏成功刷新数据
                QRequest.getCartList(Utils.getUToken(this), callback);
                break;
            case 1650: //购物车列表
                // A new adapter is built over the new list each time, so row selection from the
                // server data replaces any local state.
                mAllLists = getGson().fromJson(string, new TypeToken<List<CartListBean>>() {
                }.getType());
                // A sticky post is also delivered to subscribers that register later, and the raw
                // JSON is kept on the application object as well.
                EventBus.getDefault().postSticky(new PlayInfoEvent(string, "购物车信息"));
                YiApplication.app.setCartInfo(string);
                shopCartAdapter = new ShopCartAdapter(R.layout.item_shop_cart, mAllLists);
                shopCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        int id = view.getId();
                        CartListBean cartListBean = mAllLists.get(position);
                        // A row whose isSellOut is "0" ignores every child click, including
                        // opening its details, and only shows the sold-out toast.
                        if (cartListBean.isSellOut.equals("0")) {
                            T.showShort(ShopCartActivity.this, "该商品已售罄");
                            return;
                        }
                        switch (id) {
                            case R.id.iv_select: //选中状态改变
                                // isSelect only ever holds 0 or 1, and buy, collect and delete
                                // treat 1 as selected.
                                if (cartListBean.isSelect == 0)
                                    cartListBean.isSelect = 1;
                                else
                                    cartListBean.isSelect = 0;
                                shopCartAdapter.mSelectPosition = 0;
                                shopCartAdapter.notifyDataSetChanged();
                                break;
                            case R.id.iv_add: // 购物车数量加
                                changeCartNum(position, "0");
                                break;
                            case R.id.iv_les://购物车数量减
                                // An empty count is written back as "1". Only counts above 1 send
                                // a subtract, so this button never takes a quantity below 1.
                                if (TextUtils.isEmpty(cartListBean.goodsNum))
                                    cartListBean.goodsNum = "1";
                                if (Integer.parseInt(cartListBean.goodsNum) > 1)
                                    changeCartNum(position, "1");
                                break;
                            case R.id.ll_container://条目点击
                                Bundle bundle = new Bundle();
                                bundle.putString("good_id", cartListBean.goodsId);
                                ShopDetailActivity.startShopDetailActivity(ShopCartActivity.this, bundle);
                                break;
                        }
                    }
                });
                mRvCart.setAdapter(shopCartAdapter);
                // An empty or missing list shows the empty view and a zero price label.
                if (mAllLists == null || mAllLists.size() <= 0) {
                    emptyView.setVisibility(View.VISIBLE);
                    mTvAllPrice.setText("0.00");
                } else
                    emptyView.setVisibility(View.GONE);
                break;
            case 1651://购物车增加或减少
                // The flag is cleared first so the next tap can send a new change.
                mChangePending = false;
                CartListBean cartListBean = mAllLists.get(mChangePosition);
                // The change is applied locally, not re-fetched. For type "0", "3" becomes "4";
                // otherwise "3" becomes "2".
                int goodSize = Integer.parseInt(cartListBean.goodsNum);
                if (mChangeType.equals("0")) {
                    goodSize++;
                    cartListBean.goodsNum = goodSize + "";
                } else {
                    goodSize--;
                    cartListBean.goodsNum = goodSize + "";
                }
                shopCartAdapter.mSelectPosition = 0;
                shopCartAdapter.notifyDataSetChanged();
                break;
            case 1652://删除
                T.showShort(this, "删除成功！");
                if (mRemoveList != null && mRemoveList.size() > 0) {
                    // Rows are removed from the highest index down because mRemoveList is
                    // ascending. With indexes [1, 3] in five rows, removing 3 and then 1 leaves
                    // the original rows 0, 2 and 4. Going upward, the second removal would hit a
                    // shifted row.
                    for (int i = mRemoveList.size() - 1; i >= 0; i--) {
                        int p = mRemoveList.get(i);
                        CartListBean cartListBean1 = mAllLists.get(p);
                        mAllLists.remove(cartListBean1);
                    }
                    mRemoveList.clear();
                    if (mAllLists.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    shopCartAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onFailure(String data, String url, int what) throws JSONException {
        dismissLoadingDialg();
        // Only a quantity request releases the pending flag. Other failures just show the message.
        if (what == 1651)
            mChangePending = false;
        T.showShort(this, data);
    }

    @Override
    public void onNetError(int what) {
        dismissLoadingDialg();
        if (what == 1651)
            mChangePending = false;
    }

    @Override
    public void onClick(View view) {
        // Collects the comma-joined goodsIds for the collect request.
        String tempId = "";
        switch (view.getId()) {
            case R.id.tv_sub_title: //编辑
                // Status1 holds the total and buy button, and status2 holds collect and delete.
                // Exactly one is visible.
                if (mIsEdit) {
                    mSubTextView.setText("编辑");
                    mIsEdit = false;
                    mLlStatus1.setVisibility(View.VISIBLE);
                    mLlStatus2.setVisibility(View.GONE);
                } else {
                    mSubTextView.setText("完成");
                    mIsEdit = true;
                    mLlStatus1.setVisibility(View.GONE);
                    mLlStatus2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_select_all: //全选
                // Ignored until the first list reply has created the adapter.
                if (shopCartAdapter == null)
                    break;
                mIsSelectAll = !mIsSelectAll;
                mIvSelectAll.setImageResource(mIsSelectAll ? R.mipmap.s_dianjishi : R.mipmap.s_weidianji);
                // The adapter gets -1 when everything is now selected and -2 when the selection is
                // cleared.
                int position = -2;
                if (mIsSelectAll)
                    position = -1;
                shopCartAdapter.changeStatus(position);
                break;
            case R.id.stv_buy: //购买
                // The minimum order amount from the user info. Empty means "0.00", so there is no
                // minimum.
                String startSend = YiApplication.app.getUserInfo().getManjianQiGou();
                if (TextUtils.isEmpty(startSend))
                    startSend = "0.00";

                if (TextUtils.isEmpty(mTotalPrice))
                    return;
                // With a minimum of "50.00" and a total of "32.50", the toast is shown and nothing
                // is bought.
                if (Double.parseDouble(startSend) > Double.parseDouble(mTotalPrice)) {
                    T.showShort(this, "订单满" + startSend + "起购哦!");
                    return;
                }
                String mGoodId = null;
                String mGoodNum = null;
                List<CartListBean> mBuyList = new ArrayList<>();
                // Two selected rows with goodsId 12 (quantity 2) and 15 (quantity 1) give mGoodId
                // "12,15" and mGoodNum "12+2,15+1". With nothing selected, both stay null and an
                // empty list is passed on.
                for (CartListBean bean : mAllLists) {
                    if (bean.isSelect == 1) {
                        mBuyList.add(bean);
                        if (!TextUtils.isEmpty(mGoodId)) {
                            mGoodId = mGoodId + "," + bean.goodsId;
                            mGoodNum = mGoodNum + "," + bean.goodsId + "+" + bean.goodsNum;
                        } else {
                            mGoodId = bean.goodsId;
                            mGoodNum = bean.goodsId + "+" + bean.goodsNum;
                        }
                    }
                }
                ShopSubmitOrdersActivity.starShopSubmitOrdersActivity(this, mBuyList, mTotalPrice, mGoodId, mGoodNum);
                break;
            case R.id.stv_collct: //收藏
                // The loading dialog is shown only when a request is sent.
                if (mAllLists.size() > 0) {
                    for (int i = 0; i < mAllLists.size(); i++) {
                        CartListBean listBean = mAllLists.get(i);
                        if (listBean.isSelect == 1) {
                            if (!TextUtils.isEmpty(tempId)) {
                                tempId = tempId + "," + listBean.goodsId;
                            } else
                                tempId = listBean.goodsId;
                        }
                    }
                }
                // The request, and with it the loading dialog, only happens when at least one row
                // was selected.
                if (!TextUtils.isEmpty(tempId)) {
                    showLoadingDialog("");
                    QRequest.getCollectData(Utils.getUToken(this), tempId, "1", callback);
                }
                break;
            case R.id.stv_del: //删除
                // Reset on each press so IDs from an earlier attempt are not sent again.
                sDelId = "";
                // The dialog opens whenever the list is non-empty, even with nothing selected. It
                // then reports zero items, and OK sends nothing because sDelId stays empty.
                if (mAllLists.size() > 0) {
                    mRemoveList = new ArrayList<>();
                    for (int i = 0; i < mAllLists.size(); i++) {
                        CartListBean listBean = mAllLists.get(i);
                        if (listBean.isSelect == 1) {
                            mRemoveList.add(i);
                            if (!TextUtils.isEmpty(sDelId)) {
                                sDelId = sDelId + "," + listBean.goodsId;
                            } else
                                sDelId = listBean.goodsId;
                        }
                    }
                    showDelDialog();
                } else {
                    T.showShort(ShopCartActivity.this, "您还没选择任何商品哦！");
                }
                break;
            case R.id.stv_cancle://删除弹框取消
                if (mDellDialog != null)
                    mDellDialog.dismiss();
                break;
            case R.id.stv_ok: //删除确定
                // The OK and cancel buttons belong to the delete dialog, whose listener is this
                // activity.
                if (mDellDialog != null)
                    mDellDialog.dismiss();
                // With an empty sDelId no request goes out, so no loading dialog is shown.
                if (!TextUtils.isEmpty(sDelId)) {
                    showLoadingDialog("");
                    QRequest.getDelShopData(Utils.getUToken(this), sDelId, callback);
                }
                break;
        }
    }

    /**
     * 显示删除弹框
     */
    private void showDelDialog() {
        try {
            // The dialog is built once, on the first delete, and reused after that. Its buttons
            // are looked up only after show(), once its layout exists.
            if (mDellDialog == null) {
                mDellDialog = new CustomDialog(this, R.style.custom_dialog_style, R.layout.shop_del_dialog_layout);
                mDellDialog.show();

                mTvDelTitle = (TextView) mDellDialog.findViewById(R.id.tv_title);
                mStvOk = (SuperTextView) mDellDialog.findViewById(R.id.stv_ok);
                mStvCancle = (SuperTextView) mDellDialog.findViewById(R.id.stv_cancle);


                mStvOk.setOnClickListener(this);
                mStvCancle.setOnClickListener(this);
            } else if (mDellDialog != null && !mDellDialog.isShowing())
                mDellDialog.show();
            // The title is refreshed on every call with the current count, so selecting three rows
            // shows 3.
            mTvDelTitle.setText("确认将已选中的" + mRemoveList.size() + "件商品删除吗？");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats to two decimals and updates both mTotalPrice and the label. 12.5 becomes "12.50",
     * and zero or a negative value becomes "0.00".
     */
    public void setTotlaPrice(double price) {
        if (price > 0) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            mTotalPrice = decimalFormat.format(price); //format 返回的是字符串
        } else {
            mTotalPrice = "0.00";
        }
        mTvAllPrice.setText(mTotalPrice);
    }
}
