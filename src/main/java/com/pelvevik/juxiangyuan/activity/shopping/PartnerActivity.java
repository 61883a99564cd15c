/*
 * Shows a partner dashboard, filled from one request, and sends taps on its panels to other
 * screens. The dashboard holds a profile, a level badge, money amounts and monthly counts.
 * onCreate sets the layout and binds the views. initView shows a loading dialog and makes this
 * activity the click listener for every panel, and initData starts the request. onSuccess,
 * onFailure or onNetError close the dialog. onSuccess also stores the amounts and signdaynum in
 * fields that onClick reads later. A tap before a successful response therefore passes null
 * amounts, and the sign-in panel sees the empty default.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.Manifest;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.customer.CustomerListActivity;
import com.pelvevik.juxiangyuan.activity.elchee.NewMedicalActivity;
import com.pelvevik.juxiangyuan.activity.elchee.WithdrawalActivity;
import com.pelvevik.juxiangyuan.activity.gaode.FirstSignActivity;
import com.pelvevik.juxiangyuan.activity.gaode.SignRecordActivity;
import com.pelvevik.juxiangyuan.activity.landpresident.LandPerformanceActivity;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.PArtnerBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import io.reactivex.functions.Consumer;

import org.json.JSONException;

public class PartnerActivity extends BaseActivity implements View.OnClickListener
{
    @BindView(R.id.toplayout)
    TopTitleView topTitleView;
    @BindView(R.id.riv_icon)
    RoundedImageView mRivIcon;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.iv_level)
    ImageView mIvLevel;
    @BindView(R.id.ll_withdraw)
    LinearLayout mLlWithdraw;
    @BindView(R.id.tv_tiXianPrice)
    TextView mTvTiXianPrice;
    @BindView(R.id.stv_tiXian)
    SuperTextView mStvTiXian;
    @BindView(R.id.ll_new)
    LinearLayout mLlNew;
    @BindView(R.id.tv_new)
    TextView mTvNew;
    @BindView(R.id.ll_total)
    LinearLayout mLlTotal;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_money)
    LinearLayout mLlMoney;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.ll_complete)
    LinearLayout mLlComplete;
    @BindView(R.id.tv_complete)
    TextView mTvComplete;
    @BindView(R.id.tv_task)
    TextView mTvTask;
    @BindView(R.id.ll_tongXunLu)
    LinearLayout mLlTongXunLu;
    @BindView(R.id.ll_ShouYi)
    LinearLayout mLlShouYi;
    @BindView(R.id.ll_help)
    LinearLayout mLlHelp;
    /**
     * Copied from the response. mTvNum shows it only when it is neither empty nor "0".
     */
    private String yirenzheng;
    /**
     * Copied from the response and shown in mTvTiXianPrice. It is passed as "account" to
     * WithdrawalActivity and as "daozhuang" to ShopEarningsActivity. It stays null until a
     * successful response.
     */
    private String keTixianMoney;
    private String weirenzheng;
    /**
     * Passed as "yugu" to ShopEarningsActivity. It stays null until a successful response.
     */
    private String weiDaozhangMoney;
    /**
     * Starts as the empty string, so the sign-in panel opens SignRecordActivity until a response
     * sets it. Only the exact value "0" leads to FirstSignActivity.
     */
    String signdaynum="";
    @BindView(R.id.ll_yeji)
    LinearLayout llYeji;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The views bound here are dereferenced by initView and onSuccess, so binding must happen
        // before either of them runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView()
    {
        // The loading dialog is dismissed in onSuccess, onFailure or onNetError.
        showLoadingDialog("");
        topTitleView.setTitle("营销中心");
        // Every panel shares this activity as its listener, and onClick tells the panels apart by
        // view id.
        mLlWithdraw.setOnClickListener(this);
        mLlNew.setOnClickListener(this);
        mLlTotal.setOnClickListener(this);
        mLlMoney.setOnClickListener(this);
        mStvTiXian.setOnClickListener(this);
        mLlComplete.setOnClickListener(this);
        mLlTongXunLu.setOnClickListener(this);
        mLlShouYi.setOnClickListener(this);
        mLlHelp.setOnClickListener(this);
        llOrder.setOnClickListener(this);
        llYeji.setOnClickListener(this);
        llSign.setOnClickListener(this);
    }

    @Override
    protected void initData()
    {
        // The reply is handled through callback. onSuccess acts only on request code 1664, and
        // every other outcome just closes the dialog.
        QRequest.businessManagerIndex(Utils.getUToken(this), callback);
    }

    @Override
    public void onClick(View v)
    {
        // A fresh bundle is made for each tap. Only the branches that need extras fill it, and
        // ll_yeji builds its own bundle instead.
        Bundle bundle = new Bundle();
        switch (v.getId())
        {
            // The withdraw, complete and order panels all open the same order list, with no
            // extras.
            case R.id.ll_withdraw:
                startActivity(PartnerOrderListActivity.class);
                break;
            case R.id.ll_complete:
                startActivity(PartnerOrderListActivity.class);
                break;
            // The two count panels open the customer list exactly as the address-book panel does.
            case R.id.ll_new:
                goBookActivity(bundle, 1);
                break;
            case R.id.ll_total:
                goBookActivity(bundle, 1);
                break;
            // Both earnings panels open ShopEarningsActivity at index 0 and pass the two stored
            // amounts.
            case R.id.ll_money:
                goEarningActivity(bundle, 0);
                break;
            case R.id.ll_ShouYi:
                goEarningActivity(bundle, 0);
                break;
            case R.id.ll_tongXunLu:
                goBookActivity(bundle, 0);
                break;
            case R.id.ll_help:
                bundle.putString("type", "2");
                startActivity(NewMedicalActivity.class, bundle);
                break;
            case R.id.stv_tiXian:
                // If the dashboard response has not arrived yet, keTixianMoney is still null here.
                bundle.putString("account", keTixianMoney);
                bundle.putString("type", "1");
                startActivity(WithdrawalActivity.class, bundle);
                break;
            case R.id.ll_yeji:
                Bundle bundle1=new Bundle();
                // Empty strings are passed for area and userId.
                bundle1.putString("area","");
                bundle1.putString("userId","");
                startActivity(LandPerformanceActivity.class, bundle1);

                break;
            case R.id.ll_order:
                startActivity(PartnerOrderListActivity.class);
                break;
            case R.id.ll_sign:
                // Location permission is requested on every tap. RxPermissions emits a single
                // Boolean, which is true only when both permissions are granted.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override public void accept(Boolean aBoolean) throws Exception {
                                // Example: signdaynum "0" opens FirstSignActivity, while "3", the
                                // initial empty string, or null open SignRecordActivity.
                                if (aBoolean) {
                                    //有定位权限
                                    if(!TextUtils.isEmpty(signdaynum)&&signdaynum.equals("0")){
                                        //当前无签到记录 跳转第一次签到页面
                                        startActivity(FirstSignActivity.class);
                                    }
                                    else{
                                        startActivity(SignRecordActivity.class);
                                    }
                                } else {
                                    //无定位权限，弹出提示框
                                    Dialog dialog = DialogUtils.showPermissions(mContext, mContext.getResources().getString(R.string.setting_permission)
                                            , mContext.getResources().getString(R.string.location_permission_context)
                                            , new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    DialogUtils.launchAppDetailsSettings(mContext);
                                                }
                                            });
                                    // The permission dialog is built first and then shown through
                                    // DialogUtils.show with the same context.
                                    DialogUtils.show(mContext, dialog);
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }


    private void goEarningActivity(Bundle bundle, int i)
    {
        // Fills the caller's bundle with the index and both stored amounts, then opens
        // ShopEarningsActivity. The amounts are whatever the last onSuccess stored, or null before
        // any success.
        bundle.putInt("index", i);
        bundle.putString("yugu",weiDaozhangMoney);
        bundle.putString("daozhuang",keTixianMoney);
        startActivity(ShopEarningsActivity.class, bundle);
    }

    //通讯录
    private void goBookActivity(Bundle bundle, int i)
    {
        // Whatever i is, the extras are the same: type "0" and a fixed title, so every caller
        // lands on the same customer list.
        bundle.putString("type", "0");
        bundle.putString("title", "客户通讯录");
        startActivity(CustomerListActivity.class, bundle);
    }


    @Override
    public void onSuccess(String response, int reqcode)
    {
        // Parses the dashboard JSON with Gson, fills the views and stores the values that onClick
        // needs. If parsing throws JsonSyntaxException, the stack trace is printed and the views
        // keep their previous content.
        try
        {
            PArtnerBean pArtnerBean;
            // The dialog closes before parsing, so it closes even when parsing throws.
            dismissLoadingDialg();
            switch (reqcode)
            {
                // Only this request code is handled, and other codes fall through without touching
                // the views.
                case 1664:
                    pArtnerBean = getGson().fromJson(response, PArtnerBean.class);
                    if (pArtnerBean != null)
                    {
                        GlideLoader.setImage(this, "http://pic.example/" + pArtnerBean.headImg, R.mipmap.icon_head, mRivIcon);
                        // Appending "" turns a null name into the text "null" instead of passing
                        // null to setText.
                        mTvName.setText(pArtnerBean.nickName + "");
                        mTvArea.setText("负责地区 " + pArtnerBean.diqu);
                        String level = pArtnerBean.level;
                        // Level examples: null, empty, "0" or "1" show hhr_2; "2" shows hhr_2_2;
                        // "3" shows hhr_2_3.
                        if (!TextUtils.isEmpty(level)&&!level.equals("0")&&!level.equals("1"))
                        {
                            if (level.equals("2"))
                            {
                                mIvLevel.setImageResource(R.mipmap.hhr_2_2);
                            } else if (level.equals("3"))
                            {
                                mIvLevel.setImageResource(R.mipmap.hhr_2_3);
                            }
                        } else
                        {
                            mIvLevel.setImageResource(R.mipmap.hhr_2);
                        }
                        // These values are kept in fields after the response is handled, so later
                        // taps can pass them on in bundles.
                        yirenzheng = pArtnerBean.yirenzheng;
                        weirenzheng = pArtnerBean.weirenzheng;
                        keTixianMoney = pArtnerBean.keTixianMoney;
                        weiDaozhangMoney = pArtnerBean.weiDaozhangMoney;
                        // String concatenation turns a null amount into the text "null", so a
                        // missing keTixianMoney displays as ￥null.
                        mTvTiXianPrice.setText("￥"+keTixianMoney);
                        mTvNew.setText(pArtnerBean.benyueXinzeng + "");
                        mTvTotal.setText(pArtnerBean.leijiKehu + "");
                        mTvMoney.setText(pArtnerBean.weiDaozhangMoney + "");
                        mTvComplete.setText(pArtnerBean.benyueYiWancheng + "");
                        mTvTask.setText(pArtnerBean.benyueRenwu + "");
                        // mTvNum is written only on this branch, so for an empty, null or "0"
                        // value it keeps whatever text it had before.
                        if (!TextUtils.isEmpty(yirenzheng)&&!yirenzheng.equals("0"))
                        {
                            mTvNum.setText(yirenzheng + "个已认证");
                        }
                        // Read later by the sign-in tap to choose between FirstSignActivity and
                        // SignRecordActivity.
                        signdaynum=pArtnerBean.signdaynum;
                    }
                    break;
            }
        } catch (JsonSyntaxException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String code, String msg, int reqcode) throws JSONException
    {
        // Closes the loading dialog and hands the code string, not msg, to T.showShort.
        dismissLoadingDialg();
        T.showShort(this, code);
    }

    @Override
    public void onNetError(int reqcode)
    {
        // Only closes the dialog. The views keep their layout content, and the stored amounts stay
        // null.
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first, then a white navigation bar and dark status-bar icons are
        // applied on top of it.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .init();
    }
}
