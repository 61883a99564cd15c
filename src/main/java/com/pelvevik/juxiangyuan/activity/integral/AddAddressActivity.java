/*
 * Collects a recipient name, phone, detailed address and a province/city/county choice, then sends
 * them in one save-address request. initView fills the form from intent extras and only then
 * attaches listeners. When an "address" extra is present it shows that stored address; otherwise
 * it shows only the region names, name and phone. The region is picked through a CityControl2
 * instance whose onOptionsSelect callback stores the three codes used on submit and shows the
 * joined names. One shared TextWatcher enables the confirm button only while all four fields hold
 * text, and a response with method code 1168 opens ManagerAddressActivity and closes this screen.
 */
package com.pelvevik.juxiangyuan.activity.integral;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CityAreaListBean;
import com.pelvevik.juxiangyuan.bean.CityJsonBean;
import com.pelvevik.juxiangyuan.bean.CityListBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CityControl2;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;

import org.json.JSONException;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener, CityControl2.CityCallback {

    @BindView(R.id.title_layout)
    RelativeLayout title_layout;
    @BindView(R.id.tv_main_title)
    TextView tv_main_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_address)
    EditText tv_address;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    /**
     * initView replaces these "" defaults with getStringExtra results, which are null for an
     * absent extra, so any of them may be null afterwards. The id fields are checked with
     * TextUtils.isEmpty, which treats null as empty.
     */
    private String province = "";
    private String mCity = "";
    private String county = "";
    private String provinceId = "";
    private String cityId = "";
    private String countyId = "";
    private String name = "";
    private String phone = "";
    private String address = "";
    private String address_info = "";
    private String typeName = "";
    private String addressId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
    }

    @Override
    protected void initView() {
        title_layout.setBackgroundColor(Color.parseColor("#1880DE"));
        iv_back.setImageResource(R.drawable.icon_round_back);
        tv_main_title.setTextColor(Color.parseColor("#ffffff"));
        province = getIntent().getStringExtra("province");
        mCity = getIntent().getStringExtra("city");
        county = getIntent().getStringExtra("area");
        provinceId = getIntent().getStringExtra("provinceId");
        cityId = getIntent().getStringExtra("cityId");
        countyId = getIntent().getStringExtra("areaId");
        name = getIntent().getStringExtra("name");
        phone = getIntent().getStringExtra("phone");
        address = getIntent().getStringExtra("address");
        address_info = getIntent().getStringExtra("address_info");
        typeName = getIntent().getStringExtra("typeName");
        addressId = getIntent().getStringExtra("addressId");
        // The presence of the "address" extra alone decides the mode. With it, the stored full
        // address text is shown as it is; without it, setAddress rebuilds the region line from the
        // separate names.
        if (address != null) {
            getCustomTitle().setCustomTitle("修改收货地址", true, null).setBackgroundColor(R.color.home_text_more);
            tv_province.setText(address);
            tv_address.setText(address_info);
            et_phone.setText(phone);
            et_name.setText(name);
        } else {
            getCustomTitle().setCustomTitle("新增收货地址", true, null).setBackgroundColor(R.color.home_text_more);
            tv_province.setText("");
            tv_address.setText("");
            et_phone.setText("");
            et_name.setText("");
            setAddress();
        }
        // Listeners are attached only after the fields have been filled, so those initial setText
        // calls do not run the watcher and the button's enabled state is not recomputed here.
        initListener();
    }

    @Override
    protected void initData() {

    }

    private void initListener() {
        btn_sure.setOnClickListener(this);
        tv_province.setOnClickListener(this);
        et_name.addTextChangedListener(watcher);
        et_phone.addTextChangedListener(watcher);
        tv_province.addTextChangedListener(watcher);
        tv_address.addTextChangedListener(watcher);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                String str_name = et_name.getText().toString().trim();
                String str_phone = et_phone.getText().toString().trim();
                String str_address = tv_address.getText().toString().trim();
                // The three text checks return without any message. Text is trimmed here but not
                // in the watcher, so a name made only of spaces enables the button, yet a tap then
                // does nothing.
                if (TextUtils.isEmpty(str_name)) {
                    return;
                }
                if (TextUtils.isEmpty(str_phone)) {
                    return;
                }
                if (TextUtils.isEmpty(str_address)) {
                    return;
                }
                // All three region codes must be non-empty. They are set together in
                // onOptionsSelect, or they come from the provinceId, cityId and areaId extras.
                if (TextUtils.isEmpty(provinceId)) {
                    T.showShort(this, "请选择城市");
                    return;
                }
                if (TextUtils.isEmpty(cityId)) {
                    T.showShort(this, "请选择城市");
                    return;
                }
                if (TextUtils.isEmpty(countyId)) {
                    T.showShort(this, "请选择城市");
                    return;
                }
                try {
                    // Only when typeName equals "100" is the addressId extra sent; any other
                    // value, including null, sends an empty id.
                    if ("100".equals(typeName)) {
                        QRequest.setAddAddress(Utils.getUToken(mContext), addressId, provinceId, cityId, countyId, str_address, "0", str_name, str_phone, callback);
                    } else {
                        QRequest.setAddAddress(Utils.getUToken(mContext), "", provinceId, cityId, countyId, str_address, "0", str_name, str_phone, callback);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_province:
                // A new picker is created on every tap. initCity runs before the callback is
                // registered, and the chosen region comes back through onOptionsSelect.
                CityControl2 inputCityActivity = new CityControl2(this);
                inputCityActivity.initCity();
                inputCityActivity.setmCityCallback(this);
                break;
        }
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The same watcher is on all four fields, so every edit re-reads all of them. For
            // example, text in name, phone and region with an empty detail field leaves the button
            // disabled.
            if (!et_name.getText().toString().isEmpty() && !et_phone.getText().toString().isEmpty() &&
                    !tv_province.getText().toString().isEmpty() && !tv_address.getText().toString().isEmpty()) {
                btn_sure.setEnabled(true);
            } else {
                btn_sure.setEnabled(false);
            }
        }
    };

    /**
     * Called only for a new address. It joins the names without separators, so province "A", city
     * "B" and county "C" display as "ABC"; a null province clears the region line.
     */
    private void setAddress() {
        if (province != null) {
            tv_province.setText(province + mCity + county);
        } else {
            tv_province.setText("");
        }
        et_phone.setText(phone);
        et_name.setText(name);
    }

    @Override
    public void onSuccess(String response, int method) throws JSONException {
        // Other method codes are ignored. On 1168 the address list screen is opened before this
        // one finishes.
        if (method == 1168) {
            startActivity(ManagerAddressActivity.class);
            finish();
        }
    }

    @Override
    public void onFailure(String response, String optString2, int method) throws JSONException {
        showError(response);
    }

    @Override
    public void onNetError(int method) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).navigationBarColor(R.color.white).init();
    }

    @Override
    public void onOptionsSelect(CityJsonBean cityJsonBean, CityListBean city, CityAreaListBean area) {
        provinceId = cityJsonBean.code;
        province = cityJsonBean.name;
        cityId = city.code;
        mCity = city.name;
        countyId = area.code;
        county = area.name;
        tv_province.setText(province + mCity + county);
    }
}
