/*
 * Shows the outcome of a payment or a redemption. It reads the result, pay method and order id
 * from the launching extras, then requests the order details and the user profile through the
 * shared callback. When the order reply arrives it fills in the title, price, pay-method label and
 * next-button text. The order type saved at that point decides where the next button leads, and
 * the free button returns to the main screen. Status bar colours are set both in initView on API
 * 21+ and through ImmersionBar.
 */
package com.pelvevik.juxiangyuan.activity.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.coin.CoinStateActivity;
import com.pelvevik.juxiangyuan.activity.elchee.AmbassadorActivity;
import com.pelvevik.juxiangyuan.activity.offline.OfflineAddressActivity;
import com.pelvevik.juxiangyuan.activity.person.PurchasedCoursesActivity;
import com.pelvevik.juxiangyuan.adapter.PayStateAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.bean.OrderBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StatusBarHelper;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

 public class PayStateActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_order_name)
    TextView  tv_order_name;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.re_teacher)
    MyRecyclerView re_teacher;
    /**
     * Extra "type". Only the exact string "success" counts as a successful result; any other value
     * shows the failure layout.
     */
    private String type;
    /**
     * Extra "type1". The values "0", "1", "2" and "6" each pick a pay-method label in getDetail;
     * any other value leaves the label as it was.
     */
    private  String payType;
    private String orderType;
    private OrderBean orderBean;
    private String orderId;
    private String goodId;


    private PayStateAdapter mSpeciaAdapter;
    private List<NewRecommendBean> mSpeciaBeans;
    /**
     * Extra "addinfo". When true, the next button is relabelled and also opens the address form. A
     * missing extra reads as false.
     */
    private boolean mIsAddInfo = false;

 	 /**
 	  * Packs the four values under "type", "type1", "orderId" and "STATE" and starts the activity
 	  * class set on the intent. With no "id" or "addinfo" here, a reader of these extras gets null
 	  * and false for those keys.
 	  */
 	 public static void startIntent(Context context, String type, String payType, String orderId, String state) {
         Bundle bundle = new Bundle();
         bundle.putString("type", type);
         bundle.putString("type1", payType);
         bundle.putString("orderId", orderId);
         bundle.putString("STATE", state);
         Intent intent = new Intent();
         intent.setClass(context, CoinStateActivity.class);
         intent.putExtras(bundle);
         context.startActivity(intent);
      }

     /**
      * Same as the shorter starter, plus the goods id under "id" and the add-info flag under
      * "addinfo"; initView copies these into goodId and mIsAddInfo.
      */
     public static void startIntent(Context context, String type, String payType, String orderId,String id,boolean isAddInfo, String state) {
         Bundle bundle = new Bundle();
         bundle.putString("type", type);
         bundle.putString("type1", payType);
         bundle.putString("orderId", orderId);
         bundle.putString("id", id);
         bundle.putBoolean("addinfo",isAddInfo);
         bundle.putString("STATE", state);
         Intent intent = new Intent();
         intent.setClass(context, CoinStateActivity.class);
         intent.putExtras(bundle);
         context.startActivity(intent);
      }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_state);
    }

    @Override
    protected void initView() {
        // getExtras() is dereferenced directly, so this screen expects to be started with a
        // bundle. "STATE" is put by both starters but is not read here.
        type = getIntent().getExtras().getString("type");
        payType = getIntent().getExtras().getString("type1");
        orderId = getIntent().getExtras().getString("orderId");
        goodId = getIntent().getExtras().getString("id");
        mIsAddInfo = getIntent().getExtras().getBoolean("addinfo");
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_white));
            StatusBarHelper.statusBarTextDark(this);
        }
    }

    /**
     * Fills the order card from the parsed reply. The price is shown as "￥ " followed by
     * getOrderPrice() as given, so 99.00 becomes "￥ 99.00".
     */
    private void getDetail( OrderBean orderBean) {
        tv_order_name.setText("《" + orderBean.getOrderName()+"》");
        tv_order_price.setText("￥ " + orderBean.getOrderPrice());
        if (payType.equals("0"))
            tv_pay_type.setText("微信支付");
            else   if (payType.equals("1"))
            tv_pay_type.setText("支付宝支付");
            else   if (payType.equals("2"))
            tv_pay_type.setText("卡密兑换");
            else   if (payType.equals("6"))
            tv_pay_type.setText("医学币兑换");


        // Stored for onClick. Until this runs, orderType is null and a "success" click on the next
        // button skips the order-type screen.
        orderType = orderBean.getOrderType();
        // Title and button text per order type: "10" is ambassador, "11" and "19" are VIP, "12" is
        // bought-and-study, and "102" and "103" enter the course. Any other type keeps the
        // layout's default texts but still gets the success icon and background.
        if (type.equals("success")) {
            if (orderType.equals("10")) {
                tv_title.setText("恭喜您已成为医知学传承大使");
                tv_next.setText("查看大使个人中心");
            } else   if (orderType.equals("11")||orderType.equals("19")) {
                tv_title.setText("恭喜您已成为医知学VIP会员");
                tv_next.setText("查看会员信息");
            } else  if (orderType.equals("12")) {
                tv_title.setText("恭喜您购买成功");
                tv_next.setText("开始学习");
            }  else   if (orderType.equals("102")||orderType.equals("103")) {
                tv_title.setText("恭喜您购买成功");
                tv_next.setText("进入课程");
            }

             // Add-info overrides whatever button text the order type chose. This matches onClick,
             // which opens the address form after any order-type screen.
             if(mIsAddInfo){
                 tv_next.setText("填写资料");
             }
            tv_title.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.chengong), null, null, null);
            rl.setBackgroundResource(R.mipmap.vip_success);
        } else {
            tv_title.setText("支付失败");
            tv_title.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.mipmap.shibai), null, null, null);
            rl.setBackgroundResource(R.mipmap.vip_fail);

            // On failure the button reads as a retry, but a tap only finishes this screen, unless
            // add-info is set.
            tv_next.setText("重新支付");
        }
    }

    @Override
    protected void initData() {
        // Both replies come back through the same callback and are told apart by request code in
        // onSuccess. The order reply drives getDetail, so the page texts stay at their layout
        // defaults until it arrives.
        QRequest.getOrderInfo(Utils.getUToken(mContext), orderId, callback);
        QRequest.userInfo(Utils.getUToken(mContext),callback);

        // Three empty beans give the grid three placeholder cells, which fill one row with the
        // three-column layout manager below.
        mSpeciaBeans = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            NewRecommendBean bean = new NewRecommendBean();
            mSpeciaBeans.add(bean);
        }
        mSpeciaAdapter = new PayStateAdapter(R.layout.item_pay_state, mSpeciaBeans);
        mSpeciaAdapter.openLoadAnimation();
        // Item clicks are accepted but do nothing.
        mSpeciaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        re_teacher.setLayoutManager(new GridLayoutManager(this, 3));
        re_teacher.setAdapter(mSpeciaAdapter);


    }

    @Override
    @OnClick({R.id.ll_next, R.id.ll_free})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_next:
                // orderType is set only after the order reply. The null check keeps an early tap
                // from throwing; such a tap goes straight to the add-info check and finish.
                if (type.equals("success") && orderType != null) {
                    if (orderType.equals("10")) {
                        startActivity(new Intent(PayStateActivity.this,AmbassadorActivity.class));
                    } else   if (orderType.equals("11")||orderType.equals("19")) {
                        startActivity(new Intent(this,VipActivity.class));
                    } else  if (orderType.equals("12")) {
                        Intent intent = new Intent(this, PurchasedCoursesActivity.class);
                        intent.putExtra("type","1");
                        startActivity(intent);
                    }else if (orderType.equals("102")){
                        Intent intent = new Intent(this, PurchasedCoursesActivity.class);
                        intent.putExtra("type","2");
                        startActivity(intent);
                    }else if (orderType.equals("103")){
                        Intent intent = new Intent(this, PurchasedCoursesActivity.class);
                        intent.putExtra("type","3");
                        startActivity(intent);
                    }
                }
                // Runs independently of the branch above. A successful order with add-info
                // therefore starts two screens, with the address form started last so it sits on
                // top. "start" is "101" and "id" carries goodId.
                if(mIsAddInfo){
                    Bundle bundle = new Bundle();
                    bundle.putString("start","101");
                    bundle.putString("id",goodId);
                    startActivity(OfflineAddressActivity.class,bundle);
                }
                // Every next-button tap finishes this screen, so the result page is not kept on
                // the back stack.
                finish();
                break;
            case R.id.ll_free:
                Intent intent = new Intent(this, MainActivity.class);
                // CLEAR_TOP brings the task back to an existing main screen and closes the
                // activities stacked above it, so the payment screens are not left behind it.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Failed requests are ignored, so the page keeps whatever texts were last set.
     */
    @Override
    public void onFailure(String data, String code, int requestCode) throws JSONException {

    }

    @Override
    public void onSuccess(String data, int requestCode) throws JSONException {
        // 1128 carries the user profile, which is stored on the application object; 1146 carries
        // the order, which is kept in orderBean and rendered.
        switch (requestCode){
            case 1128:
                YiApplication.app.setUserInfo(getGson().fromJson(data, User.class));
                break;
            case 1146:
                orderBean = getGson().fromJson(data, OrderBean.class);
                getDetail(orderBean);
                break;
        }
    }

    /**
     * Network errors are ignored as well.
     */
    @Override
    public void onNetError(int requestCode) {

    }

    /**
     * Uses the same colours as the window setup in initView: a white status bar with dark icons, a
     * black navigation bar, and content kept below the status bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
