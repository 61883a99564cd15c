/*
 * Shows one status tab of the shop order list, with a coloured line of available and pending coin
 * counts above it. Pages of orders come from QRequest.getOrderlist into onSuccess, which either
 * replaces or appends to mAllLists, the list the adapter shares. Tapping a row's buttons opens the
 * order detail or logistics page, confirms receipt, or opens a pay-method dialog whose pay button
 * requests payment parameters and hands them to WeChat or Alipay. Each request made here answers
 * to the same callback, and the tag chooses the branch; mOrderId, mPaySelect and mRefresh carry
 * state from a tap to its response.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.shopping.ShopOrderDetailActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopOrderListActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopPaySuccessActivity;
import com.pelvevik.juxiangyuan.activity.shopping.WuLiuListActivity;
import com.pelvevik.juxiangyuan.adapter.ShopOrderListAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.base.ShopOrderListBean;
import com.pelvevik.juxiangyuan.bean.PayResult;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.EmptyView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class ShopOrderListFragment extends BaseFragment implements OnRefreshLoadMoreListener, View.OnClickListener {
    @BindView(R.id.tv_yixuebi)
    TextView mTvYiXueBi;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mReFreshLayout;
    @BindView(R.id.re_order)
    AutoLoadRecyclerView mRvOrder;
    @BindView(R.id.empty)
    EmptyView emptyView;

    private CheckBox checkBox1, checkBox2;

    /**
     * Page last requested. Load more increments it before the request, and a failed list request
     * on a later page steps it back, so the next pull asks for the same page again.
     */
    private int mPage = 1;
    /**
     * Order status sent with each list request. "0" also shows a loading dialog on start, and "1"
     * reports the list size to the host activity.
     */
    private String mType = "0";
    private ShopOrderListAdapter mOrderListAdapter;
    /**
     * True when the next list response should replace mAllLists rather than append to it.
     */
    private boolean mRefresh = true;
    /**
     * Backing list handed to the adapter by reference, so clearing and adding here, followed by
     * notifyDataSetChanged, updates the rows.
     */
    private List<ShopOrderListBean> mAllLists = new ArrayList<>();
    private PopupDialogB popupDialog;
    /**
     * Order chosen by the last row tap, or replaced by the orderId in a payment response. Pay and
     * receipt requests both use it.
     */
    private String mOrderId;
    private int mClickItemPosition;
    private String ydzCoin;
    private String wdzCoin;

    private IWXAPI api;
    private int mPaySelect = 1; // 0 微信, 1 支付宝

    /**
     * What code marking the Alipay result message posted from the pay thread.
     */
    private static final int ALI_PAY_RESULT = 3213;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ALI_PAY_RESULT) {

                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    T.showShort(getContext(), "支付成功");
                    // On success the result page opens for mOrderId and the host activity closes.
                    ShopPaySuccessActivity.startShopPaySuccessActivity(getContext(),mOrderId);
                   getActivity().finish();
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    T.showShort(getContext(), "支付失败");
                }
            }
        }
    };

    @SuppressLint("ValidFragment")
    public ShopOrderListFragment(String type, String ydz, String wdz) {
        mType = type;
        ydzCoin = ydz;
        wdzCoin = wdz;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putString("ydz", ydz);
        arguments.putString("wdz", wdz);
        setArguments(arguments);
    }

    /**
     * Used when the fragment is recreated; its values then come only from the arguments that the
     * other constructor set.
     */
    public ShopOrderListFragment() {
    }

    @Override
    protected void initView() {
        // A page that the system builds again takes its status and coins back from its arguments.
        mType = getArguments().getString("type");
        ydzCoin = getArguments().getString("ydz");
        wdzCoin = getArguments().getString("wdz");

        // The loading dialog opened for status "0" is closed by onSuccess whenever the status is
        // "0".
        if (mType.equals("0")) {
            showLoadingDialog("");
        }
        mReFreshLayout.setOnRefreshLoadMoreListener(this);
        chagngeTextColor(ydzCoin, wdzCoin);
    }

    /**
     * Colours the two counts and the reminder prefix, computing each span from the lengths of the
     * pieces before it. For example, with ydz "12" and wdz "3": "可用医学币" is 5 chars, so 5..7 covers
     * "12"; start1 is 16 and end1 is 17, covering "3"; start2 is 20 and end2 is 25, covering
     * "温馨提醒：".
     */
    private void chagngeTextColor(String ydz, String wdz) {
        String text =  "可用医学币"+ydz+"个，即将到账医学币"+wdz+"个。\n温馨提醒：确认收货后医学币到账，医学币用于中医学院使用哦";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1880DE")),5,(5+ydz.length()),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        int start1=("可用医学币"+ydz+"个，即将到账医学币").length();
        int end1=("可用医学币"+ydz+"个，即将到账医学币"+wdz).length();
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1880DE")),start1,end1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        int start2=("可用医学币"+ydz+"个，即将到账医学币"+wdz+"个。\n").length();
        int end2=("可用医学币"+ydz+"个，即将到账医学币"+wdz+"个。\n温馨提醒：").length();
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#1880DE")),start2,end2,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        mTvYiXueBi.setText(spannableStringBuilder);
    }

    @Override
    protected void initData() {
        mRvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        getNetData(mType, mPage);
    }

    /**
     * Type "-1" means refresh the current status: it sets mRefresh and swaps in mType, while page
     * is passed on as given.
     */
    public void getNetData(String type, int page) {
        if (type.equals("-1")) {
            mRefresh = true;
            type = mType;
        }
        QRequest.getOrderlist(Utils.getUToken(getContext()), type, page + "", callback);
    }

    private void setOrderAdapter(List<ShopOrderListBean> list) {
        if (mRefresh) {
            mAllLists.clear();
        }
        mAllLists.addAll(list);
        if (mType.equals("1")) {
            ((ShopOrderListActivity) getContext()).showNotice(mAllLists.size());
        }
        // The adapter and its click listener are built once. Later calls only notify, since the
        // adapter already holds mAllLists.
        if (mOrderListAdapter == null) {
            mOrderListAdapter = new ShopOrderListAdapter(R.layout.item_shop_orderlist, mAllLists);
            mOrderListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    // Every button first records the tapped order's id, which the following
                    // request or screen uses.
                    mOrderId = mAllLists.get(position).id;
                    switch (id) {
                        case R.id.ll_container:
                            ShopOrderDetailActivity.starShopOrderDetailActivity(getContext(), mOrderId);
                            break;
                        case R.id.stv_other:
                            mClickItemPosition = position;
                            ShopOrderListBean shopOrderListBean = mAllLists.get(position);
                            String s = shopOrderListBean.orderConfirm;
                            // Orders whose orderConfirm is "2" or "3" get a confirm-receipt
                            // request, answered as tag 1662. Any other value opens the pay dialog.
                            if (s.equals("2") || s.equals("3")) {
                                QRequest.goodsOrderOk(Utils.getUToken(getContext()), mOrderId, callback);
                            } else {
                                // The dialog is inflated once and kept, so mPaySelect takes
                                // payType from the first order that opens it. After that it keeps
                                // the user's last choice.
                                if (popupDialog == null) {
                                    mPaySelect = shopOrderListBean.payType;
                                    View layout = getLayoutInflater().inflate(R.layout.shop_select_pay, null);
                                    layout.findViewById(R.id.iv_close).setOnClickListener(ShopOrderListFragment.this);
                                    layout.findViewById(R.id.rl_cb_1).setOnClickListener(ShopOrderListFragment.this);
                                    layout.findViewById(R.id.rl_cb_2).setOnClickListener(ShopOrderListFragment.this);
                                    layout.findViewById(R.id.stv_pay).setOnClickListener(ShopOrderListFragment.this);
                                    checkBox1 = (CheckBox) layout.findViewById(R.id.cb_card_1);
                                    checkBox2 = (CheckBox) layout.findViewById(R.id.cb_card_2);
                                    selectPayStatys(mPaySelect);
                                    popupDialog = new PopupDialogB(getContext(), layout);
                                }
                                if (!popupDialog.isShowing()) {
                                    popupDialog.show();
                                }
                            }
                            break;
                        case R.id.stv_wuliu:
                            mClickItemPosition = position;
                            // The logistics page gets the square field of the order's first goods
                            // item.
                            WuLiuListActivity.startWuLiuListActivity(getContext(), mOrderId,mAllLists.get(position).orderShopGoodsList.get(0).square);
                            break;
                    }
                }
            });
            mRvOrder.setAdapter(mOrderListAdapter);
        } else {
            mOrderListAdapter.notifyDataSetChanged();
        }
        // The empty view appears only when no orders are held after the merge.
        if (mAllLists == null || mAllLists.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setEmptyData(0, "您暂时没有相关订单！");
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String result, int tag) {
        // Closes the dialog opened on start for status "0" and the one opened by the pay button,
        // whose request answers as tag 1660.
        if (mType.equals("0") || tag == 1660) {
            dismissLoadingDialg();
        }
        // Both indicators are stopped after a short delay, whichever request answered.
        mReFreshLayout.finishRefresh(500);
        mReFreshLayout.finishLoadMore(500);
        try {
            switch (tag) {
                case 1658:
                    JSONObject object = new JSONObject(result);
                    // The list response is an object whose "list" array is parsed into beans with
                    // the shared Gson.
                    String list1 = object.opt("list").toString();
                    setOrderAdapter(getGson().fromJson(list1, new TypeToken<List<ShopOrderListBean>>() {
                    }.getType()));
                    break;
                case 1660:
                    // Payment parameters are routed by the method chosen in the dialog: 0 goes to
                    // WeChat, 1 goes to Alipay.
                    if (mPaySelect == 0) {
                        wxPay(result);
                    } else if (mPaySelect == 1) {
                        startAlipay(result);
                    }
                    break;
                // 1662 is the confirm-receipt response. It resets mPage and mRefresh and reloads
                // page 1 so the list is replaced. The host activity is also asked to refresh.
                case 1662:
                    T.showShort(getContext(),"已确认收货");
                    mPage = 1;
                    mRefresh = true;
                    getNetData(mType, 1);
                    ((ShopOrderListActivity) getContext()).resreshData(mType);
                    break;
            }
        } catch (Exception e) {
            // Any parse or cast error is only printed, so the list stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String msg, String result, int tag) throws JSONException {
        dismissLoadingDialg();
        T.showShort(getContext(), msg);
        // Only a failed load more on a later page is rolled back; refreshes stay on page 1.
        if (tag == 1658 && !mRefresh && mPage > 1) mPage--;
        mReFreshLayout.finishRefresh(200);
        mReFreshLayout.finishLoadMore(200);
    }

    @Override
    public void onNetError(int tag) {
        dismissLoadingDialg();
        // Same rollback rule as onFailure, so a lost connection does not skip a page.
        if (tag == 1658 && !mRefresh && mPage > 1) mPage--;
        mReFreshLayout.finishRefresh(200);
        mReFreshLayout.finishLoadMore(200);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_orderlist;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; onFailure and onNetError undo it if that page
        // fails.
        mPage++;
        mRefresh = false;
        getNetData(mType, mPage);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starting again from page 1 with mRefresh set makes setOrderAdapter clear the old rows
        // first.
        mPage = 1;
        mRefresh = true;
        getNetData(mType, mPage);
    }

    private void wxPay(String result) {

        try {
            JSONObject jsonObject = new JSONObject(result);
            PayReq payReq = null;
            api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
            api.registerApp("YOUR_WECHAT_APP_ID");
            // Flag set in the application object before the request goes out, for code outside
            // this fragment.
            YiApplication.SHOP_WXPAY = true;
            payReq = new PayReq();
            // Fields are copied from the server's response; optString turns missing keys into
            // empty strings.
            payReq.appId = jsonObject.optString("appid");
            payReq.partnerId = jsonObject.optString("partnerid");
            payReq.prepayId = jsonObject.optString("prepayid");
            payReq.nonceStr = jsonObject.optString("noncestr");
            payReq.timeStamp = jsonObject.optString("timestamp");
            // WeChat's app pay request uses the fixed package value "Sign=WXPay".
            payReq.packageValue = "Sign=WXPay";
            payReq.sign = jsonObject.optString("sign");
            mOrderId = jsonObject.optString("orderId");
            // The order id travels with the request as extData.
            payReq.extData = mOrderId;
            // When WeChat is not installed, no request is sent and only a toast is shown.
            if (api.isWXAppInstalled()) {
                api.sendReq(payReq);
            } else {
                T.showShort(getContext(), "您还未安装微信客户端");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付宝支付
     */
    public void startAlipay(String result) {
        try {
            JSONObject mainRoot = new JSONObject(result);
            // "alises" holds the order string that is passed unchanged to the Alipay SDK.
            final String orderInfo = mainRoot.optString("alises");
            mOrderId = mainRoot.optString("orderId");
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(getActivity());
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    // The result map goes back through mHandler, so the toast and navigation in
                    // handleMessage run on the handler's thread.
                    Message msg = new Message();
                    msg.what = ALI_PAY_RESULT;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                popupDialog.dismiss();
                break;
            case R.id.rl_cb_1:
                // rl_cb_1 selects Alipay (1) and rl_cb_2 selects WeChat (0), matching the branches
                // for tag 1660 in onSuccess.
                mPaySelect = 1;
                selectPayStatys(mPaySelect);
                break;
            case R.id.rl_cb_2:
                mPaySelect = 0;
                selectPayStatys(mPaySelect);
                break;
            case R.id.stv_pay:
                popupDialog.dismiss();
                showLoadingDialog("");
                if(TextUtils.isEmpty(mOrderId)){
                    return;
                }
                // The pay method is sent as a string, and the reply arrives as tag 1660.
                QRequest.goOnPayOrder(Utils.getUToken(getContext()), mOrderId, mPaySelect + "", callback);
                break;
        }
    }

    /**
     * Keeps the two check boxes exclusive: 1 checks box 1 and any other value checks box 2. The
     * other box is cleared only when the wanted one was unchecked.
     */
    private void selectPayStatys(int paySelect) {
        if (paySelect == 1) {
            if (!checkBox1.isChecked()) {
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
            }
        } else {
            if (!checkBox2.isChecked()) {
                checkBox2.setChecked(true);
                checkBox1.setChecked(false);
            }
        }
    }
}
