/*
 * Shows a form for an offline registration with name, phone, region and clinic name. The "start"
 * extra picks the mode: "101" loads the existing entry through getBaomingQuery and fills the form,
 * while other values leave it blank. The region comes from OffSelectAddressActivity through
 * request 666 and result 888. Submit checks all four fields after trimming, creates when start is
 * "100" and updates otherwise, and finishes once the server replies with code "0". A TextWatcher
 * enables the button only while all four fields are non-empty.
 */
package com.pelvevik.juxiangyuan.activity.offline;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 线下无档案报名
 */

public class OfflineAddressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_clinic_name)
    EditText et_clinic_name;
    @BindView(R.id.btn_sure)
    Button btn_sure;

    private String start;
    /**
     * Only the names are filled here, from the picker's result.
     */
    private String province = "", city = "", county = "", provinceId = "", cityId = "", countyId = "";
    /**
     * Filled from the edit-mode query and then pushed into the views by setAddress. The btn_sure
     * handler reads the views into locals that shadow these fields.
     */
    private String name = "", phone = "", address = "", clinicName = "", address_info = "";
    private String typeName = "";
    private String addressId = "";
    private String ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_address);
    }

    @Override
    protected void initView() {
        ID = getIntent().getStringExtra("id");
        start = getIntent().getStringExtra("start");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The watcher is attached only later, in initListener, so this prefill does not update the
        // button state.
        String phone = YiApplication.app.getUserInfo().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            et_phone.setText(phone);
        }
        initListener();
    }

    private void initListener() {
        et_name.addTextChangedListener(watcher);
        et_phone.addTextChangedListener(watcher);
        // tv_address is watched too, so setting the picked region re-evaluates the button.
        tv_address.addTextChangedListener(watcher);
        et_clinic_name.addTextChangedListener(watcher);
    }

    @Override
    protected void initData() {
        String title = "";
        // In edit mode the button becomes "修改" and the saved entry is requested. Its reply arrives
        // under case 1632.
        if (start.equals("101")) {
            btn_sure.setText("修改");
            QRequest.getBaomingQuery(Utils.getUToken(mContext),ID,callback);
            title = "修改报名资料";
        } else {
            title = "填写报名资料";
        }
        getCustomTitle().setCustomTitle(title, true, null).setBackgroundColor(R.color.color_white);
    }

    @OnClick({R.id.tv_address, R.id.btn_sure})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                startActivityForResult(OffSelectAddressActivity.class, 666);
                break;
            case R.id.btn_sure:
                // Values are trimmed here, but the watcher checks untrimmed text. A
                // whitespace-only field therefore enables the button and is then rejected here
                // with a toast.
                String name = et_name.getText().toString().trim();
                String phone = et_phone.getText().toString().trim();
                String address = tv_address.getText().toString().trim();
                String clinicName = et_clinic_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(this, "请选择所在地区", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(clinicName)) {
                    Toast.makeText(this, "请输入诊所名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both calls pass ID. Any start other than "100", including "101", submits as an
                // update.
                if ("100".equals(start)) {
                    QRequest.getOfflineBaoming(Utils.getUToken(mContext), phone, name, address, clinicName, ID, callback);
                } else {
                    QRequest.getOfflineBaomingUpdate(Utils.getUToken(mContext), phone, name, address, clinicName, ID, callback);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so a cancelled picker or any other result leaves the region
        // unchanged.
        if (resultCode == 888 && requestCode == 666) {
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            county = data.getStringExtra("area");
            // The names are joined with no separator. For example, "A", "B" and an empty county
            // give "AB".
            address = province + city + county;
            tv_address.setText(address);
        }
    }

    private void setAddress() {
        // An empty address shows the placeholder as a hint, so the text stays empty and the
        // address checks still block submit.
        if (address.equals("")) {
            tv_address.setText("");
            tv_address.setHint("请输入地区");
        } else {
            tv_address.setText(address);
        }
        // These setText calls fire the watcher, so the button state follows the loaded data.
        et_phone.setText(phone);
        et_name.setText(name);
        et_clinic_name.setText(clinicName);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Parsing happens before the switch, so data that is not a JSON object throws for every
        // id.
        JSONObject objData = new JSONObject(data);
        switch (id) {
            case 1629:
                // The create and update replies finish the screen only on code "0"; any other code
                // keeps the form open.
                if ("0".equals(objData.optString("code"))) {
                    finish();
                }
                break;

            case 1633:
                if ("0".equals(objData.optString("code"))) {
                    finish();
                }
                break;

            case 1632://修改查询
                JSONObject obj = new JSONObject(data);
                phone = obj.optString("phone");
                name = obj.optString("name");
                address = obj.optString("address");
                clinicName = obj.optString("clinicName");
                setAddress();
                break;
        }
    }

    @Override
    public void onFailure(String data, String code, int id) throws JSONException {
        showError(data);
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button is enabled only when all four fields have text. For example, name, phone
            // and region filled with an empty clinic name keeps it disabled.
            if (et_name.getText().toString().isEmpty() || et_phone.getText().toString().isEmpty() || tv_address.getText().toString().isEmpty() || et_clinic_name.getText().toString().isEmpty()) {
                btn_sure.setEnabled(false);
            } else {
                btn_sure.setEnabled(true);
            }
        }
    };

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets a white navigation bar on top of the base class's immersion setup.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_white)
                .init();
    }
}
