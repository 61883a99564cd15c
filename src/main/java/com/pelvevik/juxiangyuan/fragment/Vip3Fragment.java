/*
 * Shows the membership page: the user's name and portrait, VIP status and expiry, a three-column
 * grid of membership goods and a vertical list of recommended items. Each onResume sends three
 * requests with the user token, and onSuccess handles each reply by its request code. One reply
 * stores fresh user info in the application, one fills the status labels and goods grid, and one
 * fills the recommendation list. Tapping a goods item changes the selected goods fields, and the
 * recharge and renewal controls open the payment screen with a bundle.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.bean.VipBean;
import com.pelvevik.juxiangyuan.bean.VipGoodsBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;

public class Vip3Fragment extends BaseFragment {
    @BindView(R.id.view)
    View view;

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
   //返回
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private VipGoodsAdapter goodsAdapter;
    private AdvertAdapter advertAdapter;
    private VipBean vipBean;

    private List<VipGoodsBean> goodsBeans;
    private List<NewRecommendBean> newRecommendBeans;

    private String price;
    private String markPrice;
    private String goodsId;

    /**
     * The goods name put into the payment bundle. It is null until the goods reply arrives, then
     * holds the third item's name or the name of the last tapped item.
     */
    private String name;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip3;
    }

    @Override
    protected void initView() {
        // The back arrow is hidden, since this fragment is shown without a back action.
        iv_back.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        tv_name.setText(YiApplication.app.getUserInfo().getNickName());
        GlideLoader.setPortrait(getActivity(), "http://img.example/" + YiApplication.app.getUserInfo().getHeadImg(),
                img_head);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so user info, status, goods and recommendations are reloaded each
        // time the page comes back. Each reply is handled on its own by its code.
        QRequest.userInfo(Utils.getUToken(getActivity()), callback);
        QRequest.vip(Utils.getUToken(getActivity()), callback);
        QRequest.getClassTenVip(Utils.getUToken(getActivity()), callback);

    }

    @OnClick({R.id.layouy_recharge, R.id.tv_recharge, R.id.tv_renewal})
    public void onClick(View view) {
        // All three bound controls build the same bundle: index 0, fixed price, mark price and
        // goods id strings, plus the current name. Only name changes with the user's selection.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layouy_recharge:
            case R.id.tv_recharge:
                bundle.putInt("index", 0);
                bundle.putString("allprice", "365");
                bundle.putString("name", name);
                bundle.putString("goodsId", "9");
                bundle.putString("markPrice", "365");
                PayOrderActivity.start(getActivity(), bundle);
                break;
            case R.id.tv_renewal:
                bundle.putInt("index", 0);
                bundle.putString("allprice", "365");
                bundle.putString("name", name);
                bundle.putString("goodsId", "9");
                bundle.putString("markPrice", "365");
                PayOrderActivity.start(getActivity(), bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String data, int requesCode) throws JSONException {
        switch (requesCode) {
            case 1126:
                vipBean = getGson().fromJson(data, VipBean.class);
                // The status labels follow the isVip value already held by the application, while
                // the end date shown comes from this reply.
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
                goodsBeans = vipBean.getGoodsEntityList();
                // The third goods entry is the default selection, so this case needs at least
                // three goods. markPrice is taken from the same special price as price.
                price = "" + goodsBeans.get(2).getGoodsSpecialPrice();
                markPrice = "" + goodsBeans.get(2).getGoodsSpecialPrice();
                name = goodsBeans.get(2).getGoodsName();
                goodsId = goodsBeans.get(2).getId();
                goodsAdapter = new VipGoodsAdapter(R.layout.item_vip, goodsBeans);
                goodsAdapter.openLoadAnimation();
                goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // changeSelected moves the highlight inside the adapter, and the fields
                        // below then follow the tapped position, so a later payment uses that
                        // item's name.
                        goodsAdapter.changeSelected(position);
                        price = "" + goodsBeans.get(position).getGoodsSpecialPrice();
                        name = goodsBeans.get(position).getGoodsName();
                        goodsId = goodsBeans.get(position).getId();
                    }
                });
                // Goods are laid out three per row.
                recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                //设置适配器
                recyclerView.setAdapter(goodsAdapter);
                break;

            case 1128:
                // Replaces the application-wide user info, which the status check in the other
                // case and the name shown in initData read.
                YiApplication.app.setUserInfo(getGson().fromJson(data, User.class));
                break;
            case 1610:
                newRecommendBeans = getGson().fromJson(data, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                advertAdapter = new AdvertAdapter(R.layout.item_advert, newRecommendBeans);
                //动画
                advertAdapter.openLoadAnimation();
                WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity());
                // The recommendations scroll vertically, one item per row.
                manager.setOrientation(LinearLayoutManager.VERTICAL);

                rv_advert.setLayoutManager(manager);
                //设置适配器
                rv_advert.setAdapter(advertAdapter);
                // The list is shown only when it has items.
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
    public void onFailure(String message, String errorCode, int requesCode) throws JSONException {
        showError(message);
    }

    @Override
    public void onNetError(int requesCode) {
        showNetError();
    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Passes the top view to titleBar so the bar library keeps the header clear of the status
        // bar.
        ImmersionBar.with(this).titleBar(view).init();
    }
}
