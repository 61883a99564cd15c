/*
 * Shows the VIP membership page. On each resume it requests user info, the VIP data with its goods
 * list, and a recommendation list, and onSuccess routes each reply by its tag to one of four
 * targets: the shared user record, the membership status row, the goods grid or the recommendation
 * list. The current goods pick starts as the third entry and changes when the user taps the grid.
 * It is held in the price, name and goodsId fields, which onClick packs into a Bundle for
 * PayOrderActivity. Four benefit texts come from the application's rules when at least four
 * entries are present.
 */
package com.pelvevik.juxiangyuan.activity.vip;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.video.PayOrderActivity;
import com.pelvevik.juxiangyuan.adapter.AdvertAdapter;
import com.pelvevik.juxiangyuan.adapter.VipGoodsAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.bean.RulesBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.bean.VipBean;
import com.pelvevik.juxiangyuan.bean.VipGoodsBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.StatusBarHelper;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;

/**
 * vip会员
 */
public class VipActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rv_vip)
    MyRecyclerView recyclerView;
    @BindView(R.id.rv_advert)
    MyRecyclerView rv_advert;
    @BindView(R.id.iv_head)
    CircularImage iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_advert)
    TextView tv_advert;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.tv_ok)
    TextView tv_ok;
    @BindView(R.id.tv_no_vip)
    TextView tv_no_vip;
    @BindView(R.id.tv_renewal)
    TextView tv_renewal;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.layouy_recharge)
    LinearLayout layouy_recharge;

    @BindView(R.id.tv_item_title1)
    TextView tv_item_title1;
    @BindView(R.id.tv_item_subTitle1)
    TextView tv_item_subTitle1;
    @BindView(R.id.tv_item_content1)
    TextView tv_item_content1;
    @BindView(R.id.tv_item_title2)
    TextView tv_item_title2;
    @BindView(R.id.tv_item_subTitle2)
    TextView tv_item_subTitle2;
    @BindView(R.id.tv_item_content2)
    TextView tv_item_content2;
    @BindView(R.id.tv_item_title3)
    TextView tv_item_title3;
    @BindView(R.id.tv_item_subTitle3)
    TextView tv_item_subTitle3;
    @BindView(R.id.tv_item_content3)
    TextView tv_item_content3;
    @BindView(R.id.tv_item_title4)
    TextView tv_item_title4;
    @BindView(R.id.tv_item_subTitle4)
    TextView tv_item_subTitle4;
    @BindView(R.id.tv_item_content4)
    TextView tv_item_content4;
    @BindView(R.id.tv_goodsPrice)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_vip_pic)
    TextView tvVipPic;



    /**
     * Both adapters are rebuilt on every matching response, so each resume replaces the previous
     * grid and list rather than updating them.
     */
    private VipGoodsAdapter goodsAdapter;
    private AdvertAdapter advertAdapter;

    private VipBean vipBean;
    private List<NewRecommendBean> newRecommendBeans;
    /**
     * Read both when filling the defaults and inside the grid's click listener, where a tap at
     * position n reads entry n, so it must stay the same list the adapter shows.
     */
    private List<VipGoodsBean> goodsBeans;
    /**
     * price, name and goodsId are set only by the 1126 response and by grid taps. Until that
     * response arrives they are null, and onClick passes those nulls on.
     */
    private String price; //商品金额
    private String name; //商品名称
    private String goodsId; //商品id
    private String markPrice; //商品原价



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
    }

    @Override
    protected void initView() {

        // Shown once here and closed by whichever of onSuccess, onFailure or onNetError runs
        // first.
        showLoadingDialog("");
        getCustomTitle().setCustomTitle("VIP会员", true, null).setBackgroundColor(R.color.color_white);

        // Status bar colouring applies only on API 21 and later, where Window.setStatusBarColor
        // exists. Dark status-bar text keeps the icons visible on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.color_white));
            StatusBarHelper.statusBarTextDark(this);
        }

        // setFlags replaces all of the paint's existing flags with just the underline flag.
        tv_ok.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        RulesBean rulesBean = YiApplication.app.getRules();
        // The four benefit slots are filled only when the rules list has at least four entries.
        // With three or fewer, every slot keeps its layout text, and entries past the fourth are
        // ignored.
        if (rulesBean !=null && rulesBean.getMain4Cifi()!=null && rulesBean.getMain4Cifi().size()>=4){

            tv_item_title1.setText(rulesBean.getMain4Cifi().get(0).getTitle());
            tv_item_subTitle1.setText(rulesBean.getMain4Cifi().get(0).getSubTitle());
            tv_item_content1.setText(rulesBean.getMain4Cifi().get(0).getContent());

            tv_item_title2.setText(rulesBean.getMain4Cifi().get(1).getTitle());
            tv_item_subTitle2.setText(rulesBean.getMain4Cifi().get(1).getSubTitle());
            tv_item_content2.setText(rulesBean.getMain4Cifi().get(1).getContent());

            tv_item_title3.setText(rulesBean.getMain4Cifi().get(2).getTitle());
            tv_item_subTitle3.setText(rulesBean.getMain4Cifi().get(2).getSubTitle());
            tv_item_content3.setText(rulesBean.getMain4Cifi().get(2).getContent());

            tv_item_title4.setText(rulesBean.getMain4Cifi().get(3).getTitle());
            tv_item_subTitle4.setText(rulesBean.getMain4Cifi().get(3).getSubTitle());
            tv_item_content4.setText(rulesBean.getMain4Cifi().get(3).getContent());
        }

    }

    @Override
    protected void initData() {

        // Reads the cached user from the application object, so getUserInfo() must be non-null
        // here. The head image path is appended to a fixed image host prefix.
        tv_name.setText(YiApplication.app.getUserInfo().getNickName());
        GlideLoader.setPortrait(mContext, "http://pic.images.example/"+YiApplication.app.getUserInfo().getHeadImg(), img_head);

    }

    /**
     * Both branches send the same order: the price, goods id and name last picked in the grid
     * (the third goods entry until a tap). They rely on the 1126 response having set them.
     */
    @OnClick({R.id.tv_recharge, R.id.tv_renewal,R.id.layouy_recharge})
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            case R.id.tv_renewal:

                bundle.putInt("index", 0);
                bundle.putString("allprice", price);
                bundle.putString("name", name);
                bundle.putString("goodsId", goodsId);
                bundle.putString("markPrice", price);
                PayOrderActivity.start(this, bundle);

                break;
            case R.id.layouy_recharge:
            case R.id.tv_recharge:

                    bundle.putInt("index", 0);
                    bundle.putString("allprice", price);
                    bundle.putString("name", name);
                    bundle.putString("goodsId", goodsId);
                    bundle.putString("markPrice", price);
                    PayOrderActivity.start(this, bundle);

                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(String result, int tag) throws JSONException {
        dismissLoadingDialg();
        switch (tag) {
            case 1128: //用户信息
                // Replaces the application-wide user record, which the 1126 branch below reads for
                // its isVip check.
                YiApplication.app
                        .setUserInfo(getGson().fromJson(result, User.class));
                break;
            case 1126://会员特权
                vipBean = getGson().fromJson(result, VipBean.class);
                // When isVip is "0", the expiry row (icon, label and the end date from vipBean) is
                // shown and the button reads 立即开通. Any other value, null included, hides that row,
                // shows tv_no_vip and sets 立即升级.
                if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
                    iv_vip.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.VISIBLE);
                    tv_vip.setVisibility(View.VISIBLE);
                    tv_vip.setText("会员有效期至");
                    tv_time.setText(vipBean.getVipEndTime());
                    tv_no_vip.setVisibility(View.GONE);
                    tv_renewal.setText("立即开通");

                } else {
                    iv_vip.setVisibility(View.GONE);
                    tv_vip.setVisibility(View.GONE);
                    tv_time.setVisibility(View.GONE);
                    tv_no_vip.setVisibility(View.VISIBLE);
                    tv_renewal.setText("立即升级");
                }

                // The list must hold at least three goods because index 2 is read directly below;
                // with fewer, get(2) throws IndexOutOfBoundsException.
                goodsBeans = vipBean.getGoodsEntityList();

                //默认取第三个商品
                price = goodsBeans.get(2).getGoodsSpecialPrice()+"";
                markPrice = goodsBeans.get(2).getGoodsSpecialPrice()+"";
                name = goodsBeans.get(2).getGoodsName();
                goodsId = goodsBeans.get(2).getId();
                // Labels use the concatenated price text as is: a special price whose text is 198
                // shows ¥198·年 here and （¥198/年） below.
                tvVipPic.setText("¥"+ price+ "·"+ "年");
                tvGoodsPrice.setText("（¥"+price + "/年"+"）");

                goodsAdapter = new VipGoodsAdapter(R.layout.item_vip, goodsBeans);
                //开启动画
                goodsAdapter.openLoadAnimation();
                // A tap moves the highlighted border and updates the price, name and goodsId that
                // onClick sends. It leaves markPrice and the two price labels unchanged.
                goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //改变选中item样式，即边框样式
                        goodsAdapter.changeSelected(position);
                        price = goodsBeans.get(position).getGoodsSpecialPrice()+"";
                        name = goodsBeans.get(position).getGoodsName();
                        goodsId = goodsBeans.get(position).getId();
                    }
                });
                // Three columns, so six goods lay out as two rows of three.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(goodsAdapter);

                break;
            case 1610://精选推荐
                // The anonymous TypeToken subclass captures the full List<NewRecommendBean> type,
                // so Gson builds typed elements.
                newRecommendBeans = getGson().fromJson(result, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                advertAdapter = new AdvertAdapter(R.layout.item_advert, newRecommendBeans);
                //开启动画
                advertAdapter.openLoadAnimation();
                WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
                rv_advert.setLayoutManager(linearLayoutManager);
                rv_advert.setAdapter(advertAdapter);

                // An empty list hides the recommendation list instead of leaving an empty area.
                if (newRecommendBeans.size() == 0) {
                    rv_advert.setVisibility(View.GONE);
                } else {
                    rv_advert.setVisibility(View.VISIBLE);
                }

                break;

            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three requests are re-sent on every resume, so coming back from PayOrderActivity
        // refreshes the page. Each reply returns through onSuccess with its tag.
        QRequest.userInfo(Utils.getUToken(mContext), callback);
        QRequest.vip(Utils.getUToken(mContext),callback);
        QRequest.getClassTenVip(Utils.getUToken(mContext),callback);
    }

    @Override
    public void onFailure(String msg, String flag, int tag) throws JSONException {

        showError(msg);
        dismissLoadingDialg();
        if ("1".equals(flag)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int tag) {
        showNetError();
        dismissLoadingDialg();
    }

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
