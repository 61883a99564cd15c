/*
 * Sends add-to-cart and cart-count requests through QRequest and handles both replies in one
 * listener, telling them apart by request code. getInstance keeps one shared object, so each reply
 * updates the view or TextView passed to the most recent initData or getCartNum call. initData
 * builds a fresh QCallback on every call, while getCartNum reuses whichever one already exists.
 * Callers register an AddCartCallBack to learn when an add succeeds.
 */
package com.pelvevik.juxiangyuan.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelvevik.juxiangyuan.net.QCallback;
import com.pelvevik.juxiangyuan.net.QRequest;

public class CartClass implements QCallback.OnCallbackListener {

    private Context context;
    private TextView mTvCartNum;
    /**
     * Shared instance. It keeps the Context given to the first getInstance call, and later
     * arguments are ignored.
     */
    public static CartClass mCollectionClass;
    private View mView;
    public AddCartCallBack cartCallBack;
    private QCallback callback;

    public CartClass(Context context) {
        this.context = context;
    }

    /**
     * 获取实例
     */
    public static CartClass getInstance(Context context) {
        // The context is used only when the instance is first created. Every later call returns
        // that same object whatever context it passes.
        if (mCollectionClass == null) {
            synchronized (CartClass.class) {
                if (mCollectionClass == null) {
                    mCollectionClass = new CartClass(context);
                }
            }
        }
        return mCollectionClass;
    }

    /**
     * @param view    添加成功后回传给回调的view
     * @param goodsId 商品id
     */
    public void initData(final View view, String goodsId) {
        // A new callback is made for each add, and this object listens to it, so the reply comes
        // back to onSuccess with the add request code.
        callback = new QCallback(context);
        callback.setOnCallbackListener(this);
        // Kept so the add reply can hand this view to cartCallBack. A newer initData call replaces
        // it before an earlier reply arrives.
        this.mView = view;
        QRequest.AddCartData(Utils.getUToken(context),goodsId, callback);
    }

    /**
     * 获取购物车数量
     */
    public void getCartNum(TextView mTvCartNum) {
        // Reuses the callback made by an earlier initData or getCartNum call, so this object still
        // receives the count reply.
        if (callback == null) {
            callback = new QCallback(context);
            callback.setOnCallbackListener(this);
        }
        this.mTvCartNum = mTvCartNum;
        QRequest.getCartNum(Utils.getUToken(context),callback);
    }

    @Override
    public void onSuccess(final String data, int requestCode) {
        switch (requestCode) {
            case 1645:   //添加购车
                try {
                    // With no callback registered, a successful add is ignored.
                    if (cartCallBack != null) {
                        cartCallBack.addCartSuccess(mView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1653:  //购物车数量
                try {
                    // An empty reply or "0" hides the badge and sets it to "0". Any other value,
                    // for example "3", shows the badge with that text. The text is set through the
                    // Activity's runOnUiThread, so the context must be an Activity.
                    if (!TextUtils.isEmpty(data) && !data.equals("0")) {
                        mTvCartNum.setVisibility(View.VISIBLE);
                        ((Activity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mTvCartNum.setText(data);
                            }
                        });
                    } else {
                        mTvCartNum.setText("0");
                        mTvCartNum.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void onFailure(String data, String msg, int requestCode) {

        try {
            if (context != null) {
                // Shows the returned data, not msg, and only when a context exists.
                T.showShort(context, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetError(int requestCode) {
        T.showToast(requestCode);
    }

    public void setCartCallBack(AddCartCallBack cartCallBack) {
        this.cartCallBack = cartCallBack;
    }

    public interface AddCartCallBack {
        void addCartSuccess(View view);
    }
}
