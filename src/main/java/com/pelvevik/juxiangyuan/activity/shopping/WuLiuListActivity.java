/*
 * Shows the delivery tracking for one order. startWuLiuListActivity puts the order id and an image
 * URL into the Intent. initData reads them back, loads the image and sends the tracking query.
 * onSuccess then turns the JSON reply into a WuLiuBean, maps its state code to a label, fills the
 * three text rows and sets the list adapter. The loading dialog opened in initView is closed by
 * whichever of the three callbacks fires.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.WuLiuAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.WuLiuBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.List;

public class WuLiuListActivity extends BaseActivity {
    @BindView(R.id.toplayout)
    TopTitleView mTopView;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.recycle)
    AutoLoadRecyclerView mRecycle;

    /**
     * 启动类
     *
     * @param context
     */
    public static void startWuLiuListActivity (Context context, String orderId, String imagUrl) {
        // The extra keys "orderId" and "imgUrl" must match the ones read in initData, or those
        // reads return null.
        Intent intent = new Intent(context, WuLiuListActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("imgUrl", imagUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id bound above, since each view is looked up by these ids.
        setContentView(R.layout.activity_wuliu);
    }

    @Override
    protected void initView() {
        // This dialog stays open until onSuccess, onFailure or onNetError dismisses it.
        showLoadingDialog("");
        mTopView.setTitle("物流信息");
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String orderId = intent.getStringExtra("orderId");
        String imagUrl = intent.getStringExtra("imgUrl");
        GlideLoader.setImage2(this, imagUrl, mIvImg);
        // A null or empty order id skips the query, so none of the callbacks run for this request.
        if (!TextUtils.isEmpty(orderId)) {
            // The reply comes back through the inherited callback into onSuccess, onFailure or
            // onNetError.
            QRequest.queryList(Utils.getUToken(this), orderId, callback);
        }
    }

    @Override
    public void onSuccess(String data, int requestCode) {
        try {
            // The dialog is dismissed before parsing, so it closes even if the code below throws.
            dismissLoadingDialg();
            switch (requestCode) {
                // Only request code 1672 fills the screen; any other code just closes the dialog.
                case 1672:
                    WuLiuBean wuLiuBean = getGson().fromJson(data, WuLiuBean.class);
                    /*

                    ·物流状态：
                    0在途，即货物处于运输过程中；
                    1揽件，货物已由快递公司揽收并且产生了第一条跟踪信息；
                    2疑难，货物寄送过程出了问题；
                    3签收，收件人已签收；
                    4退签，即货物由于用户拒签、超区等原因退回，而且发件人已经签收；
                    5派件，即快递正在进行同城派件；
                    6退回，货物正处于退回发件人的途中；
                    7转投，货物由于某些原因，如超出配送范围、联系不上收件人等终止了本次派送而转投其他快递公司投递；
                    10待清关：货物已处理完毕，等待海关检查；
                    11清关中：货物进入海关，等待海关检查并返回结果；
                    12已清关：货物已经过海关检查；
                    13清关异常：货物被海关驳回；
                    14拒签：货物由于用户拒签、超区等原因退回，而且发件人未签收；

                     */
                    String msgState = wuLiuBean.state;
                    String state = "";
                    // The code is compared as a string, so "3" gives 已签收 and any unlisted value
                    // such as "8" or "9" falls through to 运输中. A null state throws here, and the
                    // catch below swallows it, leaving the rows empty.
                    switch (msgState) {
                        case "0":
                            state = "在途";
                            break;
                        case "1":
                            state = "已揽收";
                            break;
                        case "2":
                            state = "疑难";
                            break;
                        case "3":
                            state = "已签收";
                            break;
                        case "4":
                            state = "已退签";
                            break;
                        case "5":
                            state = "正在派件";
                            break;
                        case "6":
                            state = "已退回";
                            break;
                        case "7":
                            state = "已转投";
                            break;
                        case "10":
                            state = "待清关";
                            break;
                        case "11":
                            state = "清关中";
                            break;
                        case "12":
                            state = "已清关";
                            break;
                        case "13":
                            state = "清关异常";
                            break;
                        case "14":
                            state = "拒签";
                            break;
                        default:
                            state = "运输中";
                            break;
                    }
                    // Each row is built as a fixed prefix plus the bean value, so a null name or
                    // number shows as the text "null".
                    mTvTitle.setText("物流状态："+state);
                    mTvName.setText("快递公司："+wuLiuBean.name);
                    mTvId.setText("快递单号："+wuLiuBean.nu);
                    List<WuLiuBean.ListBean> wuLiuList = wuLiuBean.list;
                    // A new adapter is built on every reply, which replaces any list shown before.
                    WuLiuAdapter wuLiuAdapter = new WuLiuAdapter(R.layout.item_wuliu_layout, wuLiuList);
                    mRecycle.setAdapter(wuLiuAdapter);
                    break;
            }
        } catch (Exception e) {
            // Parse errors and other exceptions are only printed, and the screen keeps whatever it
            // showed before.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String signal, String data, int requestCode) {
        try {
            // The toast shows the signal text as given, before the dialog is dismissed.
            T.showShort(this, signal);
            dismissLoadingDialg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetError(int requestCode) {
        // The toast shows only the numeric request code, for example "1672", with no error text.
        T.showShort(this, requestCode+ "");
        dismissLoadingDialg();
    }
}
