/*
 * Shows one image full screen. The image path arrives as the "imgUrl" extra, is appended to a
 * fixed base address and is loaded into big_img through GlideLoader. The back arrow closes the
 * screen. The network callbacks only hide the loading dialog and report errors, and an error_code
 * of "1" also starts the screen opened by StartActivityUtils.startA.
 */
package com.pelvevik.juxiangyuan.activity.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;

import org.json.JSONException;

public class BigImgActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)                 ImageView iv_back;
    @BindView(R.id.big_img)                 ImageView big_img;

    /**
     * Relative image path from the intent; it stays empty until initData reads the extras.
     */
    String imgUrl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigimg);
    }

    @Override
    protected void initView() {
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // getExtras returns null when the intent carries no extras, so this screen has to be
        // started with an "imgUrl" extra or the next line throws.
        Bundle bundle=getIntent().getExtras();
        imgUrl=bundle.getString("imgUrl");

        GlideLoader.setImage(this,"http://pic.images.example/"+imgUrl,big_img);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:               //返回
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String result, int type) throws JSONException {
        dismissLoadingDialg();
    }

    @Override
    public void onFailure(String result, String error_code, int type) throws JSONException {
        showError(result);
        dismissLoadingDialg();
        // Only error code "1" leaves this screen for the one StartActivityUtils.startA opens; any
        // other code just shows the message.
        if("1".equals(error_code)){
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int type) {
        showNetError();
        dismissLoadingDialg();
    }



}
