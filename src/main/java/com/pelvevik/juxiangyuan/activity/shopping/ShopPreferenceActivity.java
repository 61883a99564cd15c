/*
 * Shows a limited-time-deal product page: a paged, single-column product list, a header image, a
 * discount countdown and the cart count. Every network response arrives in onSuccess and is split
 * by request code. A list response merges the page into mAllLists, the list shared with the
 * adapter, starts the countdown from the first product, then requests the cart. The cart response
 * is stored on the application and matched to products by id to show in-cart quantities.
 * Pull-to-refresh resets to page 1 and replaces the list; load-more appends. Adding to the cart
 * goes through CartClass, whose success callback animates toward the cart badge and fetches the
 * cart again.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.mob.MobSDK;
import com.scwang.smartrefresh.header.WaterDropHeader;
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
import com.pelvevik.juxiangyuan.util.CountBackTimer;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.NXHooldeView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopPreferenceActivity extends BaseActivity implements OnRefreshLoadMoreListener, CartClass.AddCartCallBack, View.OnClickListener {

  @BindView(R.id.toplayout)
  TopTitleView mTopTitle;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout mReFreshLayout;
  @BindView(R.id.iv_head)
  ImageView mIvHead;
  @BindView(R.id.re_hot_list)
  MyRecyclerView mRvHotList;
  @BindView(R.id.rl_cart)
  RelativeLayout mRlcart;
  @BindView(R.id.tv_cart_num)
  TextView mTvCartNum;
  @BindView(R.id.th_stv_day)
  SuperTextView mThStvDay;
  @BindView(R.id.th_stv_hours)
  SuperTextView mThStvHours;
  @BindView(R.id.th_stv_minute)
  SuperTextView mThStvMinute;

  /**
   * Animation view, created on the first add-to-cart and reused afterwards.
   */
  private NXHooldeView nxHooldeView;
  /**
   * Next page to request, starting at 1; load-more raises it and refresh sets it back to 1.
   */
  private int mPage = 1;
  /**
   * True makes the next non-empty list response replace mAllLists; false appends to it.
   */
  private boolean mRefresh = true;
  private HotAdapter mHotListAdapter;
  /**
   * The same list object is handed to the adapter, so positions from adapter clicks index straight
   * into it.
   */
  private List<ShoppListBean.ListBean> mAllLists = new ArrayList<>();
  private List<CartListBean> mCartGoodsList = new ArrayList<>();
  /**
   * Created only when the first positive countdown arrives; null means the countdown was never
   * started.
   */
  private Handler handler;
  /**
   * Remaining countdown value, lowered by one on each one-second tick of update_thread.
   */
  private long countdownTime = 0;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_shop_preference);
  }

  @Override
  protected void initView() {
    mTopTitle.setTitle("限时特惠");
    mTopTitle.setWhiteBackgroundCoolor();
    // The header creator is set on the SmartRefreshLayout class, not on mReFreshLayout alone.
    SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
      layout.setPrimaryColorsId(R.color.home_text_more, R.color.shop_tehui);//全局设置主题颜色
      return new WaterDropHeader(context);
    });
    mReFreshLayout.setOnRefreshLoadMoreListener(this);
  }

  @Override
  protected void initData() {
    // Any response to the requests below dismisses this dialog, whichever comes first.
    showLoadingDialog("");
    mRlcart.setOnClickListener(this);
    reQuestNext(mPage);
    QRequest.getAdvert(Utils.getUToken(mContext), "8", callback);
  }

  private void reQuestNext(int page) {
    // Page number is sent as text with a page size of "10"; 1647 is the request code that
    // onSuccess switches on. After two load-mores the page sent is "3".
    QRequest.getIndexListsData(Utils.getUToken(this), "1", 1647, page + "", "10", callback);
  }

  @Override
  public void onSuccess(String data, int requestCode) {
    try {
      // Run for every response, including image and cart ones, so the refresh and load-more
      // indicators stop after 500 ms whatever was requested.
      mReFreshLayout.finishLoadMore(500);
      mReFreshLayout.finishRefresh(500);
      dismissLoadingDialg();
      switch (requestCode) {
        case 1647:
          List<ShoppListBean.ListBean> list = getGson().fromJson(data, ShoppListBean.class).list;
          // A null or empty page changes nothing; even on a refresh the old items stay, but the
          // cart is still requested below.
          if (list != null && list.size() > 0) {
            if (mRefresh) {
              mAllLists.clear();
            }
            mAllLists.addAll(list);
            if (mAllLists.size() > 0) {
              // The adapter and click listener are built once, on the first non-empty result;
              // later pages only push the grown list.
              if (mHotListAdapter == null) {
                mHotListAdapter = new HotAdapter(R.layout.item_hot_hot, mAllLists, true);
                mHotListAdapter.openLoadAnimation();
                // A span count of 1 lays the grid out as a single column.
                mRvHotList.setLayoutManager(new GridLayoutManager(this, 1));
                mRvHotList.setAdapter(mHotListAdapter);
                mHotListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                  @Override
                  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String isSellOut = mAllLists.get(position).isSellOut;
                    if (view.getId() == R.id.iv_add) {
                      //加入购物车
                      if (isSellOut.equals("0")) {
                        T.showShort(MobSDK.getContext(), "商品已售罄");
                        return;
                      }
                      addCart(view, mAllLists.get(position).id);
                    } else {//详情
                      Bundle bundle = new Bundle();
                      bundle.putInt("tag", 1);
                      bundle.putString("good_id", mAllLists.get(position).id);
                      ShopDetailActivity.startShopDetailActivity(ShopPreferenceActivity.this, bundle);
                    }
                  }
                });
              } else {
                mHotListAdapter.setNewData(mAllLists);
              }
              String discountTimeStr = mAllLists.get(0).discountTimeStr;
              // A missing or empty time counts as "0". A non-numeric value makes parseLong throw;
              // the catch below then also skips the cart request.
              discountTimeStr = TextUtils.isEmpty(discountTimeStr) ? "0" : discountTimeStr;
              countdownTime = Long.parseLong(discountTimeStr);
              // The first tick runs one second later. Otherwise the three fields are set to 0.
              if (handler == null && countdownTime > 0) {
                handler = new Handler();
                handler.postDelayed(update_thread, 1000);
              } else {
                mThStvDay.setText("0");
                mThStvHours.setText("0");
                mThStvMinute.setText("0");
              }
            }
          }
          // The cart is fetched after every list response, so quantities shown match the newly
          // loaded page.
          QRequest.getCartList(Utils.getUToken(MobSDK.getContext()), callback);
          break;
        case 1650:
          // Cart JSON is stored on the application; getCartGoodsList parses it from there.
          YiApplication.app.setCartInfo(data);
          refreshGoodsShowNum();
          break;
        case 1121:
          JSONObject object = new JSONObject(data);
          object.optString("show");
          String imgUrl = object.optString("imgUrl");
          // Loads the returned imgUrl into the header image.
          GlideLoader.setImage2(mContext, imgUrl, mIvHead);
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }



  @Override
  public void onFailure(String errorCode, String message, int requestCode) throws JSONException {
    // The toast shows errorCode, not message.
    mReFreshLayout.finishLoadMore(500);
    mReFreshLayout.finishRefresh(500);
    dismissLoadingDialg();
    T.showShort(this, errorCode);
  }

  @Override
  public void onNetError(int requestCode) {
    mReFreshLayout.finishLoadMore(500);
    mReFreshLayout.finishRefresh(500);
    dismissLoadingDialg();
  }

  /**
   * 获取购物车中商品列表，主要是匹配出在购物车中商品的数量
   */
  private void getCartGoodsList() {
    // An empty cart string leaves mCartGoodsList as it was, so earlier counts stay in effect.
    String cartInfo = YiApplication.app.getCartInfo();
    if (!TextUtils.isEmpty(cartInfo)) {
      Type listType = new TypeToken<List<CartListBean>>() {
      }.getType();
      mCartGoodsList = getGson().fromJson(cartInfo, listType);
    }
  }

  /**
   * 刷新商品显示数量
   */
  private void refreshGoodsShowNum() {
    getCartGoodsList();
    // mHotListAdapter exists whenever mAllLists has items, because the first append is immediately
    // followed by creating it.
    if (mAllLists != null && mAllLists.size() > 0) {
      for (int i = 0; i < mAllLists.size(); i++) {
        mAllLists.get(i).goodsInCartNum = getGoodsInCartNum(mAllLists.get(i).id);
      }
      mHotListAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Linear scan where a later match overwrites an earlier one; returns "" when the product is not
   * in the cart. A cart entry with goodsId "5" and goodsNum "2" gives product "5" the value "2".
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
  public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    mPage++;
    // Append mode: the next response adds to mAllLists instead of replacing it.
    mRefresh = false;
    reQuestNext(mPage);
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    mPage = 1;
    mRefresh = true;
    reQuestNext(mPage);
  }

  /**
   * 添加购物车
   */
  private void addCart(View view, String id) {
    // The shared CartClass instance gets this activity as callback before each add, so
    // addCartSuccess runs here.
    CartClass instance = CartClass.getInstance(this);
    instance.setCartCallBack(this);
    instance.initData(view, id);
  }

  /**
   * 改变 购物车显示商品数量
   *
   * @param view
   */
  public void changeCartNum(View view) {
    if (nxHooldeView == null) {
      nxHooldeView = new NXHooldeView(this);
    }
    // 起始点
    int[] lStartLocation = new int[2];
    // Start and end points are both taken in window coordinates, matching the decor view the
    // animation is added to.
    view.getLocationInWindow(lStartLocation);
    nxHooldeView.setStartPosition(new Point(lStartLocation[0], lStartLocation[1]));
    ViewGroup rootview = (ViewGroup) getWindow().getDecorView();
    rootview.addView(nxHooldeView);

    // 终止点
    int[] lEndLocation = new int[2];
    mTvCartNum.getLocationInWindow(lEndLocation);
    nxHooldeView.setEndPosition(new Point(lEndLocation[0], lEndLocation[1]));
    // Animates from the clicked add button to the cart count badge.
    nxHooldeView.startBeizerAnimation(mTvCartNum);
  }

  /**
   * 加入购物车成功
   *
   * @param view
   */
  @Override
  public void addCartSuccess(View view) {
    changeCartNum(view);
    // Reloads the cart so the in-cart quantities include the item just added.
    QRequest.getCartList(Utils.getUToken(MobSDK.getContext()), callback);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so counts changed on the cart or detail pages show up on return.
    CartClass.getInstance(MobSDK.getContext()).getCartNum(mTvCartNum);
    QRequest.getCartList(Utils.getUToken(MobSDK.getContext()), callback);
  }

  @Override
  protected void onDestroy() {
    if (handler != null) {
      // Drops the pending tick so update_thread does not update views after the activity is
      // destroyed.
      handler.removeCallbacks(update_thread);
    }
    super.onDestroy();
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
    ImmersionBar.with(this)
      .navigationBarColor(R.color.black)
      .statusBarDarkFont(true)
      .init();
  }

  /**
   * Created while the activity is being built, so its messages run on that thread's looper;
   * message 1 ends the countdown.
   */
  final Handler handlerStop = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1:
          countdownTime = 0;
          // Removes any tick still queued so the countdown cannot restart.
          handler.removeCallbacks(update_thread);
          break;
      }
      super.handleMessage(msg);
    }
  };


  Runnable update_thread = new Runnable() {
    public void run() {
      try {
        // Decremented before the check: from 3 the ticks show 2 and then 1, and the tick that
        // reaches 0 sends the stop message.
        countdownTime--;
        if (countdownTime > 0) {
          String time = CountBackTimer.formatLongToTimeStr2(countdownTime);
          // The formatted time must have at least three comma-separated parts for day, hours and
          // minutes; fewer throws, is caught below, and ends the ticking because no new tick is
          // posted.
          String[] strings = time.split(",");
          mThStvDay.setText(strings[0]);
          mThStvHours.setText(strings[1]);
          mThStvMinute.setText(strings[2]);
          // Re-posts itself only while time remains, one second at a time.
          handler.postDelayed(this, 1000);
        } else {
          Message message = new Message();
          message.what = 1;
          handlerStop.sendMessage(message);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  @Override
  public void onClick(View view) {
    if (view.getId() == R.id.rl_cart) {
      // Only the cart area has this listener; it opens the cart page.
      ShopCartActivity.startShopCartActivity(MobSDK.getContext());
    }
  }
}
