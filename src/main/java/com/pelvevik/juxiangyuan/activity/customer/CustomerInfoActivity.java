/*
 * Shows one customer's details and lets the user open an edit screen, delete the customer, view
 * the storefront photo full size, or navigate to the stored location in an installed map app. The
 * id and type come from the launching intent's extras. onResume sends the info request each time
 * the screen comes forward, and onSuccess, under request code 1803, fills the text views, the
 * coordinates, the tag labels and the photo. Delete goes through the same callback, and its result
 * saves a list-refresh flag and closes the screen. Success, failure and network-error callbacks
 * each dismiss the loading dialog opened in initView.
 */
package com.pelvevik.juxiangyuan.activity.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CustomerInfoBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import org.json.JSONException;

public class CustomerInfoActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.customer_info_title)
    TextView customer_info_title;
    @BindView(R.id.add_name)
    TextView add_name;
    @BindView(R.id.add_phone)
    TextView add_phone;
    @BindView(R.id.add_shopname)
    TextView add_shopname;
    @BindView(R.id.add_location)
    TextView add_location;
    @BindView(R.id.customer_tag_layout)
    LinearLayout customer_tag_layout;
    @BindView(R.id.customer_tag_lx)
    TextView customer_tag_lx;
    @BindView(R.id.customer_tag_jb)
    TextView customer_tag_jb;
    @BindView(R.id.customer_tag_zt)
    TextView customer_tag_zt;
    @BindView(R.id.shoptop_img)
    ImageView shoptop_img;
    @BindView(R.id.add_remarks)
    TextView add_remarks;
    @BindView(R.id.delete_layout)
    RelativeLayout delete_layout;
    @BindView(R.id.location_view)
    ImageView locationView;
    @BindView(R.id.location_layout)
    LinearLayout location_layout;

    /**
     * The customer id and type are read from the extras and passed unchanged to the info request,
     * the delete request and the edit screen.
     */
    String id;
    String type;
    /**
     * These stay empty until an info result arrives. The location click treats an empty latitude,
     * or "0", as no usable address.
     */
    String latitude = "";
    String longitude = "";

    private CustomerInfoBean customerInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_info);

        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The dialog opened here stays up until one of the three callbacks dismisses it.
        showLoadingDialog("");
        iv_back.setOnClickListener(this);
        customer_info_title.setOnClickListener(this);
        delete_layout.setOnClickListener(this);
        locationView.setOnClickListener(this);
        location_layout.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The launching intent must carry an extras bundle; a missing key only leaves the field
        // null.
        id = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        // The delete button is shown only when type is null, empty or exactly "2". For example,
        // type "1" hides it, while a missing type shows it.
        if (!TextUtils.isEmpty(type) && !type.equals("2")) {
            delete_layout.setVisibility(View.GONE);
        } else {
            delete_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs in onResume rather than once at setup, the customer is fetched again
        // whenever the screen returns to the foreground, for example after the edit screen closes.
        QRequest.getCustomerInfo(Utils.getUToken(CustomerInfoActivity.this), id, type, callback);
        Log.e("NETLOG接口=====参数======", "managersign/customerinfo" + "\n" + id + "\n" + type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.customer_info_title:
                // The edit screen receives the same id and type this screen was opened with.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("type", type);
                startActivity(CustomerUpdateActivity.class, bundle);
                break;
            case R.id.delete_layout:
                // This uses the same callback as the info request, and onSuccess tells the two
                // results apart by request code.
                QRequest.getCustomerDelete(Utils.getUToken(CustomerInfoActivity.this), id, callback);
                Log.e("NETLOG接口=====参数======", "managersign/customerinfo" + "\n" + id + "\n" + type);
                break;
            case R.id.location_view:
            case R.id.location_layout:
                // Only latitude is checked, and longitude is passed on unchecked. A tap before the
                // info result arrives finds the field still empty and only shows the error toast.
                if (TextUtils.isEmpty(latitude) || latitude.equals("0")) {
                    Toast.makeText(this, "地址信息有误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Map apps are tried in a fixed order by package name. The first one installed
                // receives the coordinates and the address text currently displayed.
                if (Utils.isAvilible(mContext, "com.autonavi.minimap")) {
                    Utils.gaoDe(this, latitude, longitude, add_location.getText().toString());
                } else if (Utils.isAvilible(mContext, "com.baidu.BaiduMap")) {
                    Utils.goToBaiduActivity(this, add_location.getText().toString(), latitude, longitude);
                } else {
                    Toast.makeText(this, "您的设备还未安装高德/百度地图", Toast.LENGTH_SHORT).show();
                    // If neither app is installed, the toast is followed by opening the store page
                    // for the first app.
                    Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(it);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String strResult, int requestCode) throws JSONException {
        dismissLoadingDialg();
        switch (requestCode) {
            // customer delete
            case 1804:
                T.showShort(mContext, "删除成功");
                Utils.setParam(this, "updateList", "1");
                finish();
                break;
            // customer info
            case 1803:
                customerInfoBean = getGson().fromJson(strResult, CustomerInfoBean.class);
                add_name.setText(customerInfoBean.getCustomerName());
                add_phone.setText(customerInfoBean.getPhone());
                add_shopname.setText(customerInfoBean.getOrganName());
                // Province, city, area and street are concatenated with no separator between them.
                add_location.setText(customerInfoBean.getProvinceName() + customerInfoBean.getCityName()
                        + customerInfoBean.getAreaName() + customerInfoBean.getAddress());

                latitude = customerInfoBean.getLatitude();
                longitude = customerInfoBean.getLongitude();

                if (TextUtils.isEmpty(customerInfoBean.getTag())) {
                    customer_tag_layout.setVisibility(View.GONE);
                } else {
                    customer_tag_layout.setVisibility(View.VISIBLE);
                    // The tag packs three two-character codes: type at positions 0–1, level at 2–3
                    // and status at 4–5. For example, "011221" splits into "01", "12" and "21",
                    // which set the second type label, the third level label and the second status
                    // label. Any unlisted code falls through to that group's error text, and a
                    // non-empty tag shorter than six characters makes substring throw.
                    String lx = customerInfoBean.getTag().substring(0, 2);
                    if (lx.equals("00")) {
                        customer_tag_lx.setText("卫生院");
                    } else if (lx.equals("01")) {
                        customer_tag_lx.setText("卫生室");
                    } else if (lx.equals("02")) {
                        customer_tag_lx.setText("按摩店");
                    } else if (lx.equals("03")) {
                        customer_tag_lx.setText("个人诊所");
                    } else if (lx.equals("04")) {
                        customer_tag_lx.setText("单体药店");
                    } else if (lx.equals("05")) {
                        customer_tag_lx.setText("连锁药店");
                    } else {
                        customer_tag_lx.setText("类型错误");
                    }
                    String jb = customerInfoBean.getTag().substring(2, 4);
                    if (jb.equals("10")) {
                        customer_tag_jb.setText("一般");
                    } else if (jb.equals("11")) {
                        customer_tag_jb.setText("重要");
                    } else if (jb.equals("12")) {
                        customer_tag_jb.setText("核心");
                    } else {
                        customer_tag_jb.setText("级别错误");
                    }
                    String zt = customerInfoBean.getTag().substring(4, 6);
                    if (zt.equals("20")) {
                        customer_tag_zt.setText("成交");
                    } else if (zt.equals("21")) {
                        customer_tag_zt.setText("流失");
                    } else if (zt.equals("22")) {
                        customer_tag_zt.setText("潜在");
                    } else if (zt.equals("23")) {
                        customer_tag_zt.setText("意向");
                    } else if (zt.equals("24")) {
                        customer_tag_zt.setText("洽谈");
                    } else {
                        customer_tag_zt.setText("状态错误");
                    }
                }

                add_remarks.setText(customerInfoBean.getRemarks());

                // The stored image path is appended to a fixed base address to load the photo.
                GlideLoader.setImage(mContext, "http://pic.example/" + customerInfoBean.getMentouUrl(), shoptop_img);

                // The listener is reattached on every info result, so each refetch replaces the
                // previous one. It hands the bare path, not the full address, to the full-size
                // viewer.
                shoptop_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("imgUrl", customerInfoBean.getMentouUrl());
                        startActivity(BigImgActivity.class, bundle);
                    }
                });
                break;
        }
    }

    @Override
    public void onFailure(String strMsg, String gotoLogin, int requestCode) throws JSONException {
        // A failure of either request hides the dialog. The gotoLogin check is written so that a
        // null value does not throw.
        showError(strMsg);
        dismissLoadingDialg();
        if ("1".equals(gotoLogin)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).navigationBarColor(R.color.black).statusBarDarkFont(true).init();
    }
}
