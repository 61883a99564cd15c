/*
 * Builds the user's "mine" page: bindData copies the cached User from YiApplication into the
 * header views and stores role flags (manager, DiZong, angel, manager phone), which onClick later
 * reads to pick the screen each tap opens. Two requests go out through the shared callback: a
 * version check from initData and lazyLoad, and a friends-count request at the end of every
 * bindData. Their results come back to onSuccess, which branches on the request code. EventBus is
 * registered in initView and unregistered in onDestroy, and a matching PlayInfoEvent re-runs
 * bindData. The scroll listener switches the header background between white and transparent.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.coin.CoinMainActivity;
import com.pelvevik.juxiangyuan.activity.elchee.AmbassadorActivity;
import com.pelvevik.juxiangyuan.activity.elchee.BecomeAmbassadorActivity;
import com.pelvevik.juxiangyuan.activity.elchee.MyEarningsActivity;
import com.pelvevik.juxiangyuan.activity.elchee.MyLevelActivity;
import com.pelvevik.juxiangyuan.activity.elchee.NoElcheeActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsFansActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsGzActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsMainActivity;
import com.pelvevik.juxiangyuan.activity.friends.GNEmptyActivity;
import com.pelvevik.juxiangyuan.activity.integral.ManagerAddressActivity;
import com.pelvevik.juxiangyuan.activity.landpresident.LandIdentifyChooseActivity;
import com.pelvevik.juxiangyuan.activity.landpresident.LandPresidentMainActivity;
import com.pelvevik.juxiangyuan.activity.person.CollectionActivity;
import com.pelvevik.juxiangyuan.activity.person.DegreeActivity;
import com.pelvevik.juxiangyuan.activity.person.HistoryActivity;
import com.pelvevik.juxiangyuan.activity.person.IntegralActivity;
import com.pelvevik.juxiangyuan.activity.person.MyCodeActivity;
import com.pelvevik.juxiangyuan.activity.person.MyFollowActivity;
import com.pelvevik.juxiangyuan.activity.person.MyTeamActivity;
import com.pelvevik.juxiangyuan.activity.person.OrderDetailsActivity;
import com.pelvevik.juxiangyuan.activity.person.PersonDetailsActivity;
import com.pelvevik.juxiangyuan.activity.person.PurchasedCoursesActivity;
import com.pelvevik.juxiangyuan.activity.person.ServiceActivity;
import com.pelvevik.juxiangyuan.activity.person.SettingActivity;
import com.pelvevik.juxiangyuan.activity.person.SignedActivity;
import com.pelvevik.juxiangyuan.activity.shopping.MyManagerActivity;
import com.pelvevik.juxiangyuan.activity.shopping.PartnerActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopCollectActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopOrderListActivity;
import com.pelvevik.juxiangyuan.activity.tools.MedicineToolActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsTestActivity;
import com.pelvevik.juxiangyuan.activity.vip.SpreadcardActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.CityAreaListBean;
import com.pelvevik.juxiangyuan.bean.CityJsonBean;
import com.pelvevik.juxiangyuan.bean.CityListBean;
import com.pelvevik.juxiangyuan.bean.FriendsTopMainBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.bean.VersionBean;
import com.pelvevik.juxiangyuan.bean.event.PlayInfoEvent;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CityControl2;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MineFragment extends BaseFragment implements View.OnClickListener, CityControl2.CityCallback, ObservableScrollView.ScrollViewListener {
    @BindView(R.id.tv_buy)
    TextView tv_buy;
    @BindView(R.id.tv_degree)
    TextView tv_degree;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_card)
    TextView tv_card;
    @BindView(R.id.cv_head)
    RoundedImageView cv_head;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.ll_gz)
    LinearLayout llGz;
    @BindView(R.id.tv_gz)
    TextView tvGz;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.ll_friends)
    LinearLayout llFriends;
    @BindView(R.id.tv_friends)
    TextView tvFriends;
    @BindView(R.id.ll_members)
    LinearLayout ll_members;
    @BindView(R.id.tv_manage)
    TextView tv_manage;
    /**
     * Set by bindData and read only by the tv_manage branch, where null, empty or "0" all count as
     * not being a manager.
     */
    private String mIsManager;
    /**
     * The tv_jingli branch shows a toast when this is null or empty and opens the manager screen
     * otherwise.
     */
    private String mManagerPhone;
    @BindView(R.id.tv_jf)
    TextView tv_jf;
    @BindView(R.id.tv_jxj)
    TextView tv_jxj;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.tv_vip_text)
    TextView tv_vip_text;
    @BindView(R.id.tv_utils) TextView tv_utils;
    @BindView(R.id.xyrenZhnegStatus) SuperTextView superTextViewXy;
    @BindView(R.id.renZhnegStatus) SuperTextView renZhnegStatus;
    @BindView(R.id.tv_newPay) TextView tv_newPay;

    @BindView(R.id.card_home) CardView cardHome;
    @BindView(R.id.card_friends) CardView cardFriends;
    @BindView(R.id.card_shop) CardView cardShop;

    @BindView(R.id.rl_renzheng) RelativeLayout rlRenzheng;
    @BindView(R.id.re) RelativeLayout re;

    @BindView(R.id.tv_yxb) TextView tv_yxb;
    @BindView(R.id.tv_orderRenZheng) TextView tvOrderRenZheng;
    @BindView(R.id.tv_invitation) TextView tv_invitation;
    /**
     * The user's isAngel, cached by bindData and compared with "1" in onClick. Any other value,
     * including this starting empty string, opens the "not yet" screens.
     */
    String isAngel = "";

    @BindView(R.id.scroll_view) ObservableScrollView scroll_view;

    private String attestation;
    /**
     * Paired with mIsManager in the tv_manage branch, with the same rule that null, empty or "0"
     * means the flag is off.
     */
    private String isDiZong;
    private String mUserId;
    /**
     * Filled from the "currentVersion" field of the version reply; its getIosYk value decides
     * whether tv_utils is shown.
     */
    private VersionBean curVersionBean;
    private VersionBean newVersionBean;

    @Override
    protected void initView() {
            EventBus.getDefault().register(this);
            initListener();
    }

    @Override
    protected void initData() {
        // Sends the app version, a fixed "1" and a fresh random UUID, so every call carries a
        // different value in that slot. The reply comes back through callback, and the branch in
        // onSuccess that reads "newestAndroidVersion" and "currentVersion" handles it.
        QRequest.setCheckVersion(Utils.getUToken(getActivity()),Utils.getVersion(),"1", UUID.randomUUID().toString(),callback);
    }

    @Override
    protected void lazyLoad() {
        // Sends the same version check as initData, then rebinds from the cached user, which also
        // starts a new friends-count request.
        QRequest.setCheckVersion(Utils.getUToken(getActivity()),Utils.getVersion(),"1", UUID.randomUUID().toString(),callback);
        bindData(YiApplication.app.getUserInfo());
    }

    /**
     * Fills the header and caches the role fields that onClick reads, then starts the
     * friends-count request. A null user returns at once, so the views and cached flags keep their
     * earlier values.
     */
    private void bindData(User userInfo) {
        if (userInfo == null) {
            return;
        }
        GlideLoader.setPortrait(getActivity(),userInfo.getHeadImg(),cv_head);
        tv_name.setText(userInfo.getNickName());
        // The coin text set here is what the ll_yixuebi click later reads back and passes on as
        // "num".
        tv_yxb.setText(userInfo.getYiXueBi());

        attestation = userInfo.getAttestation();
        mIsManager=userInfo.getManager();
        isDiZong=userInfo.getIdDizong();
        // This overwrites the initial empty string; a null from the User leaves isAngel null,
        // which the "1".equals checks handle.
        isAngel=userInfo.getIsAngel();
        mManagerPhone=userInfo.getManagerPhone();
        mUserId=userInfo.getId();
        String phone = userInfo.getPhone();
        // only this account sees the new purchase entry
        if (!TextUtils.isEmpty(phone) && phone.equals("13000000000")){
            tv_newPay.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the entry's space in the layout, unlike GONE, so the rows around it
            // stay where they are.
            tv_newPay.setVisibility(View.INVISIBLE);
        }

        if (userInfo != null) {
            // A null or empty user id is sent as "". The reply fills the follow and fan counts in
            // onSuccess.
            QRequest.getFriendsTopMsg(TextUtils.isEmpty(userInfo.getId()) ? "" : userInfo.getId(), Utils.getUToken(getContext()), callback);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.fragment_mine;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds on every resume so the header shows the current cached User. This means a
        // friends-count request goes out each time the page comes back into view.
        bindData(YiApplication.app.getUserInfo());
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Asks for dark status-bar text and icons on this page.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initListener() {
        scroll_view.setScrollViewListener(this);
        tv_buy.setOnClickListener(this);
        tv_degree.setOnClickListener(this);
        tv_collection.setOnClickListener(this);
        tv_follow.setOnClickListener(this);
        tv_service.setOnClickListener(this);
        tv_card.setOnClickListener(this);
        llGz.setOnClickListener(this);
        llFans.setOnClickListener(this);
        llFriends.setOnClickListener(this);
        llMain.setOnClickListener(this);
        rlRenzheng.setOnClickListener(this);
        tv_utils.setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.iv_setting, R.id.cv_head, R.id.tv_sign, R.id.ll_members, R.id.ll_money, R.id.ll_yixuebi,
            R.id.tv_chuancheng, R.id.tv_order, R.id.ll_integral, R.id.iv_code, R.id.tv_wodetuandui,
            R.id.tv_history, R.id.tv_jingli, R.id.tv_wechat, R.id.tv_invitation, R.id.iv_level,
            R.id.tv_orderStatus1, R.id.tv_orderStatus2, R.id.tv_orderStatus3, R.id.tv_orderStatus4,
            R.id.tv_orderCollect, R.id.tv_orderAddress, R.id.tv_orderRenZheng, R.id.tv_manage,
            R.id.tv_newPay, R.id.tv_utils
    })
    public void onClick(View view) {
        // One Bundle is created per tap. Cases that need extras fill it, ll_gz and ll_fans pass it
        // empty, and the rest ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.cv_head:
                startActivity(PersonDetailsActivity.class);
                break;
            case R.id.iv_code:
                startActivity(MyCodeActivity.class);
                break;
            case R.id.iv_level:
                startActivity(MyLevelActivity.class);
                break;
            case R.id.iv_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.ll_money:  //我的权益
                // Only the exact string "1" opens the earnings screen. Null, an empty string or
                // any other value opens NoElcheeActivity.
                if ("1".equals(isAngel)){
                    startActivity(MyEarningsActivity.class);
                }else {
                    startActivity(NoElcheeActivity.class);
                }
                break;
            case R.id.ll_yixuebi:
                // Passes the coin count as displayed, trimmed, so the next screen gets the text
                // bindData last set rather than a value fetched again.
                bundle.putString("num", tv_yxb.getText().toString().trim());
                startActivity(CoinMainActivity.class, bundle);
                break;
            case R.id.ll_integral:  //积分
                startActivity(IntegralActivity.class);
                break;
            case R.id.tv_order:  //个人订单
                startActivity(OrderDetailsActivity.class);
                break;
            // The four status entries map to type "1", "2", "3" and "0" in that order.
            // tv_orderStatus4 sends "0", not "4".
            case R.id.tv_orderStatus1:
                bundle.putString("type", "1");
                startActivity(ShopOrderListActivity.class,bundle);
                break;
            case R.id.tv_orderStatus2:
                bundle.putString("type", "2");
                startActivity(ShopOrderListActivity.class, bundle);
                break;
            case R.id.tv_orderStatus3:
                bundle.putString("type", "3");
                startActivity(ShopOrderListActivity.class, bundle);
                break;
            case R.id.tv_orderStatus4:
                bundle.putString("type", "0");
                startActivity(ShopOrderListActivity.class, bundle);
                break;
            case R.id.tv_orderCollect:  //我收藏的
                startActivity(ShopCollectActivity.class);
                break;
            case R.id.tv_orderAddress:  //地址管理
                startActivity(ManagerAddressActivity.class);
                break;

            case R.id.ll_friends:  //好友圈
                // Uses its own Bundle, whose only extra is the "name" key, rather than the shared
                // one.
                Bundle bundle1 = new Bundle();
                bundle1.putString("name","好友");
                startActivity(GNEmptyActivity.class,bundle1);
                break;

            case R.id.ll_main:  //个人动态
                // Sends an empty "id" rather than mUserId.
                bundle.putString("id", "");
                startActivity(FriendsMainActivity.class, bundle);
                break;
            case R.id.ll_gz:  //好友关注
                startActivity(FriendsGzActivity.class, bundle);
                break;
            case R.id.ll_fans:  //好友粉丝
                startActivity(FriendsFansActivity.class, bundle);
                break;
            case R.id.ll_members:
                startActivity(VipActivity.class);
                break;

            case R.id.tv_degree:
                startActivity(DegreeActivity.class);
                break;
            case R.id.tv_history:  //浏览历史
                startActivity(HistoryActivity.class);
                break;
            case R.id.tv_collection:  //收藏的课程
                startActivity(CollectionActivity.class);
                break;
            case R.id.tv_follow:  //我的关注
                startActivity(MyFollowActivity.class);
                break;

            case R.id.tv_sign:  //签到
                startActivity(SignedActivity.class);
                break;
            case R.id.tv_wechat:  //微信绑定
                // Reads the bind flag straight from YiApplication's user instead of a cached
                // field. "0" is treated as already bound, and any other value starts the bind
                // flow.
                if ("0".equals(YiApplication.app.getUserInfo().getIsBind())) {
                    T.showShort(getContext(), "您已绑定微信");
                } else {
                    // A WeChat authorization request is only sent when the client is installed.
                    // The "wx_bind" state is echoed back in the SDK's response, which lets the
                    // reply be recognized as a binding request.
                    if (YiApplication.mWxApi.isWXAppInstalled()) {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wx_bind";
                        YiApplication.mWxApi.sendReq(req);
                    } else {
                        T.showShort(getContext(), "您还未安装微信客户端");
                    }
                }
                break;
            case R.id.tv_service:  //客服中心
                startActivity(ServiceActivity.class);
                break;

            case R.id.tv_buy:  //已购买
                bundle.putString("type", "1");
                startActivity(PurchasedCoursesActivity.class, bundle);
                break;
            case R.id.tv_card:
                // Opens the card screen at tab index 0 with an empty goodsId.
                bundle.putInt("index", 0);
                bundle.putString("goodsId","");
                startActivity(SpreadcardActivity.class, bundle);
                break;

            case R.id.tv_manage:  //我的认证
                // type is true when the user is not a manager, and type1 is true when the user is
                // not DiZong.
                boolean type = TextUtils.isEmpty(mIsManager ) || mIsManager.equals("0");
                boolean type1 = TextUtils.isEmpty(isDiZong ) || isDiZong.equals("0");

                // Worked cases: manager "1" and DiZong "2" open the chooser and pass both values
                // on. Manager "0" and DiZong "1" open LandPresidentMainActivity. Manager "1" with
                // DiZong empty opens PartnerActivity. When both are off, the user only gets a
                // toast.
                if (!type  && !type1) {
                    Bundle bundle_ = new Bundle();
                    bundle_.putString("type", mIsManager);
                    bundle_.putString("type1", isDiZong);
                    startActivity(LandIdentifyChooseActivity.class,bundle_);
                }else {
                    if (type  && !type1){
                        startActivity(LandPresidentMainActivity.class);
                    }else if (!type  && type1){
                        startActivity(PartnerActivity.class);
                    }else{
                        T.showShort(getContext(),"对不起，你不是客户经理，无权查看");
                    }
                }
                break;
            case R.id.tv_jingli:  //我的客户经理
                if (TextUtils.isEmpty(mManagerPhone)) {
                    T.showShort(getContext(),"你还没有客户经理哦!");
                } else {
                    startActivity(MyManagerActivity.class);
                }
                break;
            case R.id.tv_utils:
                startActivity(MedicineToolActivity.class);
                break;
            case R.id.tv_wodetuandui:  //我的团队
                startActivity(MyTeamActivity.class);
                break;
            case R.id.tv_chuancheng:
                // Follows the same exact-"1" rule as ll_money: angels open AmbassadorActivity, and
                // everyone else gets the become-ambassador screen.
                if ("1".equals(isAngel)){
                    startActivity(AmbassadorActivity.class);
                }else {
                    startActivity(BecomeAmbassadorActivity.class);
                }
                break;

            case R.id.tv_newPay:
                // Opens one fixed course id, whatever the user is. This entry is only visible for
                // the phone number checked in bindData.
                bundle.putString("id", "1178133181788487682");
                startActivity(CourseDetailsTestActivity.class, bundle);
                break;

        }
    }


    /**
     * Branches on the request code. Codes other than 1708 and 1149 are ignored.
     */
    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {

        switch (requestCode){
            case 1708:
                // Fills the follow and fan counts from the reply. The friends count is always set
                // to "0" and is not read from the bean.
                FriendsTopMainBean bean = new Gson().fromJson(result, FriendsTopMainBean.class);
                tvGz.setText(bean.guanzhuNum); //关注数
                tvFans.setText(bean.fensiNum);
                tvFriends.setText("0");

                break;

            case 1149:
                // The reply holds two JSON strings that are each parsed into a VersionBean. An
                // iosYk of exactly "1" hides the tools entry, and any other value shows it.
                JSONObject object = new JSONObject(result);
                String msg1 = object.optString("newestAndroidVersion");
                String msg2 = object.optString("currentVersion");
                newVersionBean = getGson().fromJson(msg1, VersionBean.class);
                curVersionBean = getGson().fromJson(msg2, VersionBean.class);
                if (curVersionBean.getIosYk().equals("1")) {
                    tv_utils.setVisibility(View.GONE);
                } else {
                    tv_utils.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onFailure(String code, String msg, int requestCode) throws JSONException {
        // Shows the error for every failed request. When msg is exactly "1", it also hands off to
        // StartActivityUtils.startA.
        showError(code);
        if ("1".equals(msg)){
            StartActivityUtils.startA(getContext());
        }
    }

    @Override
    public void onNetError(int requestCode) {
        // Network errors for both request types lead to the same notice, whatever the request
        // code.
        showNetError();
    }

    @Override
    public void onOptionsSelect(CityJsonBean options1Items, CityListBean options2Items, CityAreaListBean options3Items) {
        // Joins the three level names with no separator; for example "A", "B" and "C" give the
        // toast text "ABC".
        String city = options1Items.name + options2Items.name + options3Items.name;
        T.showShort(getActivity(),city);
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The threshold is 160dp converted by Utils.dpToPx, and it is checked again on each scroll
        // event. Past it the header turns white, and at or below it the header turns transparent,
        // so scrolling back up clears it again.
        if (y > Utils.dpToPx(160,getActivity())){
            re.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        }else {
            re.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the fragment stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because bindData updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayInfoEvent event) {
        if ( event != null ) {
            // Only the playId "更新用户信息" (update user info) triggers a rebind, and every other
            // PlayInfoEvent is ignored.
            if ( "更新用户信息".equals(event.playId)) {
               bindData(YiApplication.app.getUserInfo());
            }
        }
    }
}
