package com.pelvevik.juxiangyuan.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.coorchice.library.SuperTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.message.DiscussActivity;
import com.pelvevik.juxiangyuan.activity.message.FansActivity;
import com.pelvevik.juxiangyuan.activity.message.ZanActivity;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.MessageNumBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;

import org.json.JSONException;

public class MessageFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_xzfs)
    TextView tvXzfs;
    @BindView(R.id.tv_num1)
    SuperTextView tvNum1;
    @BindView(R.id.ll_xzfs)
    LinearLayout llXzfs;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_num2)
    SuperTextView tvNum2;
    @BindView(R.id.ll_zan)
    LinearLayout llZan;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.tv_num3)
    SuperTextView tvNum3;
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;

    CommonTabLayout tab_layout;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        tab_layout = ((MainActivity) getActivity()).getTab();
        llDiscuss.setOnClickListener(this);
        llXzfs.setOnClickListener(this);
        llZan.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getNetData();
    }

    @Override
    public void onSuccess(String data, int method) throws JSONException {
        switch (method) {
            case 1700:
                MessageNumBean messageNumBean = getGson().fromJson(data, MessageNumBean.class);
                tvNum1.setText(messageNumBean.fenNum);
                tvNum2.setText(messageNumBean.zanNum);
                tvNum3.setText(messageNumBean.pingNum);
                tvNum1.setVisibility(TextUtils.isEmpty(messageNumBean.fenNum)||messageNumBean.fenNum.equals("0")?View.GONE:View.VISIBLE);
                tvNum2.setVisibility(TextUtils.isEmpty(messageNumBean.zanNum)||messageNumBean.zanNum.equals("0")?View.GONE:View.VISIBLE);
                tvNum3.setVisibility(TextUtils.isEmpty(messageNumBean.pingNum)||messageNumBean.pingNum.equals("0")?View.GONE:View.VISIBLE);
                if (!TextUtils.isEmpty(messageNumBean.zongNum)){
                    if (messageNumBean.zongNum.equals("0")){
                        tab_layout.hideMsg(2);
                    }else {
                        tab_layout.showMsg(2, Integer.valueOf(messageNumBean.zongNum));
                        tab_layout.setMsgMargin(2, -10, 5);
                    }
                }
                break;
            case 1701:
                getNetData();
                break;

        }
    }

    @Override
    public void onFailure(String msg, String data, int method) throws JSONException {

    }

    @Override
    public void onNetError(int method) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_xzfs:
                if (tvNum1.getVisibility()==View.VISIBLE){
                    clickNumData("3");
                }
                startActivity(FansActivity.class);
                break;
            case R.id.ll_zan:
                if (tvNum2.getVisibility()==View.VISIBLE){
                    clickNumData("1");
                }
                startActivity(ZanActivity.class);
                break;
            case R.id.ll_discuss:
                if (tvNum3.getVisibility()==View.VISIBLE){
                    clickNumData("2");
                }
                startActivity(DiscussActivity.class);
                break;
        }
    }

    public void getNetData() {
        QRequest.getMsgNum(Utils.getUToken(getContext()), callback);
    }
    public void clickNumData(String type) {
        QRequest.clickMsgNum(Utils.getUToken(getContext()),type, callback);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getNetData();
        }
    }
}
