/*
 * Shows one customer's details, fetched from the server for the "userId" extra. initData sends the
 * request with the user token. A successful response is parsed in onSuccess, which fills the text
 * fields from a CustomerBean; failures and network errors are ignored.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CustomerBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

//客户资料
public class CustomerActivity extends BaseActivity {


    @BindView(R.id.toplayout)
    TopTitleView topTitleView;
    @BindView(R.id.ed_name)
    EditText mEdName;
    @BindView(R.id.ed_userName)
    EditText mEdUserName;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.ed_address)
    EditText mEdAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
    }

    @Override
    protected void initView() {
        topTitleView.setTitle("客户资料");
    }

    @Override
    protected void initData() {
        String userId = getIntent().getStringExtra("userId");
        QRequest.manngerAtteatation(Utils.getUToken(this),userId,callback);
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {
        // The request id is not checked, so every successful response is parsed as a CustomerBean.
        CustomerBean wait = getGson().fromJson(result, CustomerBean.class);
        mEdName.setText(wait.customerName);
        mEdUserName.setText(wait.organName);
        // organType must be present because equals is called on it; "2" shows the clinic label and
        // any other value shows the chain/retail label.
        if(wait.organType.equals("2")){
            mTvType.setText("诊所＆卫生室");
        }else{
            mTvType.setText("连锁总部＆零售实体");
        }
        // Joins the three region names with spaces, so "A", "B", "C" gives "A B C"; a missing part
        // appears as the text null.
        mTvArea.setText(wait.provinceName+" "+wait.cityName+" "+wait.areaName);
        mEdAddress.setText(wait.address);
    }

    @Override
    public void onFailure(String result, String Error, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }
}
