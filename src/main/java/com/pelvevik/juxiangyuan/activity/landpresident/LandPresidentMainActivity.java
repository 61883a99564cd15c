/*
 * Shows a dashboard screen. On every resume it requests summary data with the user token, parses
 * the JSON response into a LandMainBean kept in a field, and fills the header and statistic views
 * from it. Clicks on the registered views all go through one onClick switch that opens other
 * screens. The customer tiles and the withdraw button read values from the cached bean, so they
 * depend on a load having succeeded. The sign-in entry first asks for location permissions and
 * opens its list only when they are granted.
 */
package com.pelvevik.juxiangyuan.activity.landpresident;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.NewMedicalActivity;
import com.pelvevik.juxiangyuan.activity.elchee.WithdrawalActivity;
import com.pelvevik.juxiangyuan.activity.teamcount.TeamCountListActivity;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.LandMainBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.LandDetailDialog;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;
import com.zyp.cardview.YcCardView;

import io.reactivex.functions.Consumer;

import org.json.JSONException;

/**
 * 地区首页
 */

public class LandPresidentMainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toplayout)
    TopTitleView topTitleView;
    @BindView(R.id.riv_icon)
    RoundedImageView rivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.ll_tx)
    LinearLayout llTx;
    @BindView(R.id.land_money)
    TextView landMoney;
    @BindView(R.id.stv_tiXian)
    TextView stvTiXian;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.income)
    TextView income;
    @BindView(R.id.ll_amout)
    LinearLayout llAmout;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_people)
    TextView addressPeople;
    @BindView(R.id.stv_withdraw)
    SuperTextView stvWithdraw;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.cardview)
    YcCardView cardview;
    @BindView(R.id.ll_current_date)
    LinearLayout llCurrentDate;
    @BindView(R.id.tv_tongXunLu)
    TextView tvTongXunLu;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.ll_tongXunLu)
    LinearLayout llTongXunLu;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.ll_help)
    LinearLayout llHelp;
    @BindView(R.id.tv_ShouYi)
    TextView tvShouYi;
    @BindView(R.id.ll_ShouYi)
    LinearLayout llShouYi;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_performance)
    TextView tvPerformance;
    @BindView(R.id.ll_yeji)
    LinearLayout llYeji;
    @BindView(R.id.cl1)
    LinearLayout cl1;
    @BindView(R.id.cl2)
    LinearLayout cl2;
    @BindView(R.id.cl3)
    LinearLayout cl3;
    @BindView(R.id.cl4)
    LinearLayout cl4;
    @BindView(R.id.tv_show1)
    TextView tvShow1;
    @BindView(R.id.tv_show2)
    TextView tvShow2;
    @BindView(R.id.tv_show3)
    TextView tvShow3;
    @BindView(R.id.tv_show4)
    TextView tvShow4;
    @BindView(R.id.tv_show5)
    TextView tvShow5;
    @BindView(R.id.tv_show6)
    TextView tvShow6;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.stv_jiesuan)
    SuperTextView stvJieSuan;
    @BindView(R.id.ll_sign)
    LinearLayout ll_sign;

    /**
     * Holds the last parsed response. It stays null until the first successful load and is
     * replaced on each later load. The cl3, cl4 and withdraw click handlers read it.
     */
    private LandMainBean landMainBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inflated layout must contain every id used by the @BindView fields above, because
        // the binding class fails on any id it cannot find.
        setContentView(R.layout.activity_land_president_main);
    }

    @Override
    protected void initView() {
        topTitleView.setTitle("营销中心");
        // Only views registered here reach onClick; a view in the switch that is not registered
        // never triggers its case.
        llYeji.setOnClickListener(this);
        llTongXunLu.setOnClickListener(this);
        tvShouYi.setOnClickListener(this);
        cl1.setOnClickListener(this);
        cl2.setOnClickListener(this);
        cl3.setOnClickListener(this);
        cl4.setOnClickListener(this);
        tvDetail.setOnClickListener(this);
        stvJieSuan.setOnClickListener(this);
        stvWithdraw.setOnClickListener(this);
        llHelp.setOnClickListener(this);
        ll_sign.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume instead of onCreate means the totals are requested again each time
        // the screen returns to the foreground. The loading dialog shown here is dismissed by
        // whichever callback answers: success, failure or network error.
        showLoadingDialog("");
        QRequest.landManagerIndex(Utils.getUToken(this), callback);
    }

    @Override
    public void onSuccess(String data, int requestCode) throws JSONException {
        try {
            // Dismissing first closes the dialog even when the request code does not match or
            // parsing throws.
            dismissLoadingDialg();
            if (requestCode == 1676) {
                // If the JSON is malformed, the JsonSyntaxException is caught below and only
                // logged, and the previous landMainBean stays in place because the assignment
                // never happens.
                landMainBean = getGson().fromJson(data, LandMainBean.class);
                // Gson can return null, for example for empty input, so views are only touched
                // when a bean was produced.
                if (landMainBean != null) {
                    // The image address is built by prefixing the relative headImg value from the
                    // response with a fixed base.
                    GlideLoader.setImage(this, "http://pic.example/" + landMainBean.headImg, R.mipmap.icon_head, rivIcon);
                    tvName.setText(landMainBean.nickName);
                    // String concatenation turns a null diqu into the literal text null after the
                    // label.
                    tvArea.setText("负责地区:" + landMainBean.diqu);
                    tvShow1.setText(landMainBean.benyueWeiDaozhangMoney);
                    tvShow2.setText(landMainBean.benyueYiWancheng);
                    tvShow3.setText(landMainBean.jinriXinzeng);
                    tvShow4.setText(landMainBean.leijiKehu);
                    // The same benyueYiWancheng value appears three times: bare in tvShow2 and
                    // with a "¥ " prefix here and in landMoney, so "1200.00" shows as "¥ 1200.00".
                    tvShow5.setText("¥ " + landMainBean.benyueYiWancheng);
                    tvShow6.setText("¥ " + landMainBean.benyueRenwu);
                    landMoney.setText("¥ " + landMainBean.benyueYiWancheng);
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
        // Network errors show a fixed message, whereas onFailure below shows the data string
        // returned with the failure.
        T.showShort(this, "当前页面数据获取失败");
    }

    @Override
    public void onFailure(String data, String msg, int code) throws JSONException {
        dismissLoadingDialg();
        T.showShort(this, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // ll_yeji and cl1 share this branch. LandShouYiActivity reads the int "type" as its
            // starting tab, so 0 opens the first tab and cl2's 1 opens the second.
            case R.id.ll_yeji:
            case R.id.cl1:
                // Switch cases share one scope, so this bundle variable is reused and reassigned
                // by the later cases.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                startActivity(LandShouYiActivity.class, bundle);
                break;
            case R.id.cl2:
                bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(LandShouYiActivity.class, bundle);
                break;
            case R.id.cl3:
                // The bean is null until a load succeeds, so the customer screen is not opened
                // without counts to pass.
                if (landMainBean == null) {
                    T.showShort(this, "当前页面数据获取失败");
                    return;
                }
                Intent intent = new Intent(this, LandClientActivity.class);
                // The cl3 and cl4 branches differ only in s_index, 0 here and 2 below; both pass
                // the three customer counts unchanged.
                intent.putExtra("s_index", 0);
                intent.putExtra("todayNum", landMainBean.jinriXinzeng);
                intent.putExtra("monthNum", landMainBean.benyueXinzeng);
                intent.putExtra("allNum", landMainBean.leijiKehu);
                startActivity(intent);
                break;
            case R.id.cl4:
                if (landMainBean == null) {
                    T.showShort(this, "当前页面数据获取失败");
                    return;
                }
                Intent intent2 = new Intent(this, LandClientActivity.class);
                intent2.putExtra("s_index", 2);
                intent2.putExtra("todayNum", landMainBean.jinriXinzeng);
                intent2.putExtra("monthNum", landMainBean.benyueXinzeng);
                intent2.putExtra("allNum", landMainBean.leijiKehu);
                startActivity(intent2);
                break;
            case R.id.ll_tongXunLu:
                startActivity(LandPerformanceBookActivity.class);
                break;
            case R.id.tv_detail:
                // A new dialog is created on every click.
                new LandDetailDialog(this).showDialog();
                break;

            case R.id.stv_jiesuan:
                startActivity(LandCloseAccountActivity.class);
                break;
            case R.id.stv_withdraw:
                bundle = new Bundle();
                // Without a loaded bean this click does nothing, since the withdrawable amount
                // comes from it.
                if (landMainBean != null) {
                    bundle.putString("account", landMainBean.keTixianMoney);
                    // Here "type" is passed as the string "2", unlike the int "type" sent to
                    // LandShouYiActivity.
                    bundle.putString("type", "2");
                    startActivity(WithdrawalActivity.class, bundle);
                }
                break;
            case R.id.ll_help:
                bundle = new Bundle();
                bundle.putString("type", "2");
                startActivity(NewMedicalActivity.class, bundle);
                break;
            case R.id.ll_sign:
                // RxPermissions emits a single Boolean for the combined request, true only when
                // both location permissions are granted.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    startActivity(TeamCountListActivity.class);
                                } else {
                                    // When permission is refused, a dialog built from two string
                                    // resources is shown, and its button opens this app's system
                                    // settings page so the permission can be granted there.
                                    Dialog dialog = DialogUtils.showPermissions(mContext, mContext.getResources().getString(R.string.setting_permission), mContext.getResources().getString(R.string.location_permission_context), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DialogUtils.launchAppDetailsSettings(mContext);
                                        }
                                    });
                                    DialogUtils.show(mContext, dialog);
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }
}
