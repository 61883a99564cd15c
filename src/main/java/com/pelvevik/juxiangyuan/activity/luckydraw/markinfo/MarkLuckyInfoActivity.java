/*
 * Shows the details of one lucky-draw prize passed in through the launching intent and lets the
 * user copy text to the clipboard. initView reads the LuckyResult extra, gets the clipboard
 * service and wires the two copy buttons. initData then fills the name, description and number
 * views from that result, so it needs initView to have run first.
 */
package com.pelvevik.juxiangyuan.activity.luckydraw.markinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.ToastUtils;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.LuckyResult;

import org.json.JSONException;

public class MarkLuckyInfoActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.awardName)
    TextView awardNameTv;
    @BindView(R.id.priseNo)
    TextView priseNoTv;
    @BindView(R.id.awardDes)
    TextView awardDesTv;
    @BindView(R.id.copy_tv)
    TextView copyTv;
    @BindView(R.id.prisedate)
    TextView prisedateTv;
    @BindView(R.id.prisecontact)
    TextView prisecontact;
    @BindView(R.id.contactcopy_tv)
    TextView contactcopyTv;
    /**
     * Set once in initView from the intent extra. When it is null, initData shows nothing and the
     * number-copy button does nothing.
     */
    private LuckyResult mLuckyResult;
    /**
     * Clipboard service fetched in initView. Both copy branches of onClick use it, so clicks must
     * come after initView.
     */
    private ClipboardManager cm;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_markluckyinfo);
    }

    @Override
    protected void initView() {
        cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The intent must carry extras, because getExtras returns null otherwise and the next line
        // throws. The value stored under "marklucky" must be a LuckyResult, or the cast fails.
        Bundle bundle =getIntent().getExtras();
        mLuckyResult = (LuckyResult) bundle.getSerializable("marklucky");

        getCustomTitle().setCustomTitle(getString(R.string.markluckyinfo), true, null)
                .setBackButton(R.drawable.ic_back).setTitleTextColor(R.color.black)
                .setBackgroundColor(R.color.transparent);
        initLinstener();
    }

    private void initLinstener(){
        copyTv.setOnClickListener(this);
        contactcopyTv.setOnClickListener(this);
    }

    @Override
    protected void initData() {

        if (mLuckyResult != null){
            String awardName = mLuckyResult.getAwardName();
            String awardDescribe = mLuckyResult.getAwardDescribe();
            String awardNo = mLuckyResult.getAwardNo();

            // Each field is set only when it is non-empty, so a blank value leaves the layout's
            // default text in place rather than clearing it.
            if (!TextUtils.isEmpty(awardName)){
                awardNameTv.setText(awardName);
            }
            if (!TextUtils.isEmpty(awardDescribe)){
                awardDesTv.setText(awardDescribe);
            }
            if (!TextUtils.isEmpty(awardNo)){
                priseNoTv.setText(awardNo);
            }
        }
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .navigationBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * No requests are issued from this screen, so the network callbacks declared by the base class
     * are left empty.
     */
    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String errorCode, String msg, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }

    @Override
    public void onClick(View v) {
        // 将文本内容放到系统剪贴板里。
        switch (v.getId()){
            // Copies the prize number only when a result exists and its number is non-empty.
            // Otherwise the click does nothing and no toast appears.
            case R.id.copy_tv:
                if (mLuckyResult != null) {
                    String awardNo = mLuckyResult.getAwardNo();
                    if (!TextUtils.isEmpty(awardNo)) {

                        ClipData clipData = ClipData.newPlainText("text", awardNo);
                        cm.setPrimaryClip(clipData);
                        ToastUtils.s(MarkLuckyInfoActivity.this,"已复制");
                    }
                }
                break;

            case R.id.contactcopy_tv:
                // Copies a fixed contact message whether or not mLuckyResult is set, then shows
                // the same copied toast.
                ClipData clipDataj = ClipData.newPlainText("text", "添加客服微信可兑奖:13000000000");
                cm.setPrimaryClip(clipDataj);
                ToastUtils.s(MarkLuckyInfoActivity.this,"已复制");
                break;
        }
    }
}
