/*
 * Lets the user tag a customer with three choices, a type, an importance level and a status, and
 * hands them back to the caller as result extras. Type and status are picked by tapping TextViews
 * that onClick highlights by hand, one per group, and each tap stores a code and label in the lx_
 * or zt_ fields. The level comes from the rg_jb radio group and is read only when commit is
 * pressed. Commit checks that all three are set before returning them with result code 2, and
 * cancel clears every group. The network callbacks only manage the loading dialog and error
 * display.
 */
package com.pelvevik.juxiangyuan.activity.customer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.tools.ToastUtils;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;

import org.json.JSONException;

/**
 * Implements View.OnClickListener itself so that initView can register one listener on the back,
 * cancel and commit views and the eleven type and status views, with onClick switching on the view
 * id.
 */
public class CustomerTagActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Holds the three level RadioButtons rb_yb, rb_zy and rb_hx, whose choice is read through
     * getCheckedRadioButtonId at commit, so those buttons get no click listener here.
     */
    @BindView(R.id.rg_jb)
    RadioGroup rg_jb;
    /**
     * The six type views from rb_wsy to rb_lsyd are declared as TextView and act as a
     * single-choice group only through onClick, which rewrites the text colour and background of
     * all six on each tap.
     */
    @BindView(R.id.rb_wsy)
    TextView rb_wsy;
    @BindView(R.id.rb_wss)
    TextView rb_wss;
    @BindView(R.id.rb_amd)
    TextView rb_amd;
    @BindView(R.id.rb_grzs)
    TextView rb_grzs;
    @BindView(R.id.rb_dtyd)
    TextView rb_dtyd;
    @BindView(R.id.rb_lsyd)
    TextView rb_lsyd;
    /**
     * Only the level views are typed RadioButton, so that cancel can call setChecked(false) on
     * each of them.
     */
    @BindView(R.id.rb_yb)
    RadioButton rb_yb;
    @BindView(R.id.rb_zy)
    RadioButton rb_zy;
    @BindView(R.id.rb_hx)
    RadioButton rb_hx;
    /**
     * The five status views rb_cj to rb_qt follow the same hand-managed single-choice scheme as
     * the type views, with their own highlight colour and background.
     */
    @BindView(R.id.rb_cj)
    TextView rb_cj;
    @BindView(R.id.rb_ls)
    TextView rb_ls;
    @BindView(R.id.rb_qz)
    TextView rb_qz;
    @BindView(R.id.rb_yx)
    TextView rb_yx;
    @BindView(R.id.rb_qt)
    TextView rb_qt;
    @BindView(R.id.cancel_layout)
    RelativeLayout cancel_layout;
    @BindView(R.id.commit_layout)
    RelativeLayout commit_layout;
    /**
     * Code and label of the current choice in each group, where an empty string means nothing is
     * chosen. Commit tests them with equals, so they must never be set to null. The jb_ pair is
     * overwritten at every commit from rg_jb, while the lx_ and zt_ pairs change on each tap.
     */
    String jb_code = "";
    String jb_name = "";
    String lx_code = "";
    String lx_name = "";
    String zt_code = "";
    String zt_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout whose ids the binding class looks up; no listeners are set here,
        // because they are registered in initView.
        setContentView(R.layout.activity_customer_tag);
    }

    /**
     * Nothing to load, since every code and label this screen returns is fixed inside onClick.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The three level RadioButtons are left out on purpose, because their checked state is
        // read from rg_jb at commit instead of being tracked per tap.
        iv_back.setOnClickListener(this);
        commit_layout.setOnClickListener(this);
        cancel_layout.setOnClickListener(this);
        rb_wsy.setOnClickListener(this);
        rb_wss.setOnClickListener(this);
        rb_amd.setOnClickListener(this);
        rb_grzs.setOnClickListener(this);
        rb_dtyd.setOnClickListener(this);
        rb_lsyd.setOnClickListener(this);
        rb_cj.setOnClickListener(this);
        rb_ls.setOnClickListener(this);
        rb_qz.setOnClickListener(this);
        rb_yx.setOnClickListener(this);
        rb_qt.setOnClickListener(this);
    }

    @Override
    public void onSuccess(String info, int requestCode) throws JSONException {
        // Ignores info and requestCode and only closes the loading dialog.
        dismissLoadingDialg();
    }

    @Override
    public void onFailure(String failure, String errorCode, int requestCode) throws JSONException {
        // Shows the failure text before closing the dialog. When errorCode is the string "1", it
        // also calls StartActivityUtils.startA with this activity. Writing the test as
        // "1".equals(errorCode) means a null errorCode simply skips that branch.
        showError(failure);
        dismissLoadingDialg();
        if ("1".equals(errorCode)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        // Every network error shows the same message and closes the dialog, whatever the
        // requestCode.
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        // Runs the base setup before applying this screen's black navigation bar and dark
        // status-bar font.
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onClick(View v) {
        // Views whose id has no case fall to default and are ignored.
        switch (v.getId()){
            case R.id.iv_back:
                // Back closes the screen without calling setResult, so the caller receives the
                // platform's default cancelled result and no tag extras.
                finish();
                break;
            case R.id.cancel_layout:
                // Unchecking each level button and then clearing rg_jb leaves it with no checked
                // id, so the next commit reads the level as empty.
                rb_yb.setChecked(false);
                rb_zy.setChecked(false);
                rb_hx.setChecked(false);
                rg_jb.clearCheck();
                jb_code = "";
                jb_name = "";

                // Resets the type group by emptying its code, so commit will prompt for a type,
                // and repaints all six type views with #666666 text and the normal background.
                lx_code = "";
                lx_name = "";
                rb_wsy.setTextColor(Color.parseColor("#666666"));
                rb_wss.setTextColor(Color.parseColor("#666666"));
                rb_amd.setTextColor(Color.parseColor("#666666"));
                rb_grzs.setTextColor(Color.parseColor("#666666"));
                rb_dtyd.setTextColor(Color.parseColor("#666666"));
                rb_lsyd.setTextColor(Color.parseColor("#666666"));
                rb_wsy.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_wss.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_amd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_grzs.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_dtyd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_lsyd.setBackgroundResource(R.drawable.custore_tag_bg_normal);

                // The status group gets the same reset across its five views.
                zt_code = "";
                zt_name = "";
                rb_cj.setTextColor(Color.parseColor("#666666"));
                rb_ls.setTextColor(Color.parseColor("#666666"));
                rb_qz.setTextColor(Color.parseColor("#666666"));
                rb_yx.setTextColor(Color.parseColor("#666666"));
                rb_qt.setTextColor(Color.parseColor("#666666"));
                rb_cj.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_ls.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_qz.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_yx.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_qt.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                break;
            case R.id.commit_layout:
                // The level is derived here rather than on tap. Each commit maps the checked id to
                // code "10", "11" or "12" with its label, and falls back to empty when rg_jb has
                // nothing checked, for example after cancel.
                if (rg_jb.getCheckedRadioButtonId() == R.id.rb_yb){
                    jb_code = "10";
                    jb_name = "一般";
                }else if (rg_jb.getCheckedRadioButtonId() == R.id.rb_zy){
                    jb_code = "11";
                    jb_name = "重要";
                }else if (rg_jb.getCheckedRadioButtonId() == R.id.rb_hx){
                    jb_code = "12";
                    jb_name = "核心";
                }else {
                    jb_code = "";
                    jb_name = "";
                }
                // The checks run in the order type, level, status. Only the first missing choice
                // is prompted and the screen stays open. For example, with a level checked but no
                // type or status chosen, only the type prompt appears.
                if (lx_code.equals("")){
                    ToastUtils.s(CustomerTagActivity.this,"请选择诊所类型");
                }else if (jb_code.equals("")){
                    ToastUtils.s(CustomerTagActivity.this,"请选择重要级别");
                }else if (zt_code.equals("")){
                    ToastUtils.s(CustomerTagActivity.this,"请选择客户状态");
                }else {
                    // Puts six extras onto the intent that started this activity and returns it
                    // with result code 2, so the caller must test for 2, not RESULT_OK, before
                    // reading lxCode, lxName, jbCode, jbName, ztCode and ztName. For example,
                    // tapping rb_amd, checking rb_yb and tapping rb_qz returns lxCode "02", jbCode
                    // "10" and ztCode "22".
                    Intent intent = getIntent();
                    intent.putExtra("lxCode",lx_code);
                    intent.putExtra("lxName",lx_name);
                    intent.putExtra("jbCode",jb_code);
                    intent.putExtra("jbName",jb_name);
                    intent.putExtra("ztCode",zt_code);
                    intent.putExtra("ztName",zt_name);
                    setResult(2, intent);

                    // setResult has to come before finish for the caller to receive these extras.
                    finish();
                }
                break;
            // Each type case stores its fixed code, "00" to "05" in view order, together with its
            // label. It then repaints all six views so only the tapped one has the #ff1880de ARGB
            // text and the pressed_lx background. A new type view needs a line in every type case
            // and in cancel, or its highlight would linger after another choice.
            case R.id.rb_wsy:
                lx_code = "00";
                lx_name = "卫生院";
                rb_wsy.setTextColor(Color.parseColor("#ff1880de"));
                rb_wss.setTextColor(Color.parseColor("#666666"));
                rb_amd.setTextColor(Color.parseColor("#666666"));
                rb_grzs.setTextColor(Color.parseColor("#666666"));
                rb_dtyd.setTextColor(Color.parseColor("#666666"));
                rb_lsyd.setTextColor(Color.parseColor("#666666"));
                rb_wsy.setBackgroundResource(R.drawable.custore_tag_bg_pressed_lx);
                rb_wss.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_amd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_grzs.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_dtyd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_lsyd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                break;
            case R.id.rb_wss:
                lx_code = "01";
                lx_name = "卫生室";
                rb_wsy.setTextColor(Color.parseColor("#666666"));
                rb_wss.setTextColor(Color.parseColor("#ff1880de"));
                rb_amd.setTextColor(Color.parseColor("#666666"));
                rb_grzs.setTextColor(Color.parseColor("#666666"));
                rb_dtyd.setTextColor(Color.parseColor("#666666"));
                rb_lsyd.setTextColor(Color.parseColor("#666666"));
                rb_wsy.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_wss.setBackgroundResource(R.drawable.custore_tag_bg_pressed_lx);
                rb_amd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_grzs.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_dtyd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_lsyd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                break;
            case R.id.rb_amd:
                lx_code = "02";
                lx_name = "按摩店";
                rb_wsy.setTextColor(Color.parseColor("#666666"));
                rb_wss.setTextColor(Color.parseColor("#666666"));
                rb_amd.setTextColor(Color.parseColor("#ff1880de"));
                rb_grzs.setTextColor(Color.parseColor("#666666"));
                rb_dtyd.setTextColor(Color.parseColor("#666666"));
                rb_lsyd.setTextColor(Color.parseColor("#666666"));
                rb_wsy.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_wss.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_amd.setBackgroundResource(R.drawable.custore_tag_bg_pressed_lx);
                rb_grzs.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_dtyd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_lsyd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                break;
            case R.id.rb_grzs:
                lx_code = "03";
                lx_name = "个人诊所";
                rb_wsy.setTextColor(Color.parseColor("#666666"));
                rb_wss.setTextColor(Color.parseColor("#666666"));
                rb_amd.setTextColor(Color.parseColor("#666666"));
                rb_grzs.setTextColor(Color.parseColor("#ff1880de"));
                rb_dtyd.setTextColor(Color.parseColor("#666666"));
                rb_lsyd.setTextColor(Color.parseColor("#666666"));
                rb_wsy.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_wss.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_amd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_grzs.setBackgroundResource(R.drawable.custore_tag_bg_pressed_lx);
                rb_dtyd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_lsyd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                break;
            case R.id.rb_dtyd:
                lx_code = "04";
                lx_name = "单体药店";
                rb_wsy.setTextColor(Color.parseColor("#666666"));
                rb_wss.setTextColor(Color.parseColor("#666666"));
                rb_amd.setTextColor(Color.parseColor("#666666"));
                rb_grzs.setTextColor(Color.parseColor("#666666"));
                rb_dtyd.setTextColor(Color.parseColor("#ff1880de"));
                rb_lsyd.setTextColor(Color.parseColor("#666666"));
                rb_wsy.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_wss.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_amd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_grzs.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_dtyd.setBackgroundResource(R.drawable.custore_tag_bg_pressed_lx);
                rb_lsyd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                break;
            case R.id.rb_lsyd:
                lx_code = "05";
                lx_name = "连锁药店";
                rb_wsy.setTextColor(Color.parseColor("#666666"));
                rb_wss.setTextColor(Color.parseColor("#666666"));
                rb_amd.setTextColor(Color.parseColor("#666666"));
                rb_grzs.setTextColor(Color.parseColor("#666666"));
                rb_dtyd.setTextColor(Color.parseColor("#666666"));
                rb_lsyd.setTextColor(Color.parseColor("#ff1880de"));
                rb_wsy.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_wss.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_amd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_grzs.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_dtyd.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_lsyd.setBackgroundResource(R.drawable.custore_tag_bg_pressed_lx);
                break;
            // The status cases work the same way, with codes "20" to "24", #ffff4b37 text and the
            // pressed_zt background. Tapping the view that is already chosen just writes the same
            // state again.
            case R.id.rb_cj:
                zt_code = "20";
                zt_name = "成交";
                rb_cj.setTextColor(Color.parseColor("#ffff4b37"));
                rb_ls.setTextColor(Color.parseColor("#666666"));
                rb_qz.setTextColor(Color.parseColor("#666666"));
                rb_yx.setTextColor(Color.parseColor("#666666"));
                rb_qt.setTextColor(Color.parseColor("#666666"));
                rb_cj.setBackgroundResource(R.drawable.custore_tag_bg_pressed_zt);
                rb_ls.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_qz.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_yx.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_qt.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                break;
            case R.id.rb_ls:
                zt_code = "21";
                zt_name = "流失";
                rb_cj.setTextColor(Color.parseColor("#666666"));
                rb_ls.setTextColor(Color.parseColor("#ffff4b37"));
                rb_qz.setTextColor(Color.parseColor("#666666"));
                rb_yx.setTextColor(Color.parseColor("#666666"));
                rb_qt.setTextColor(Color.parseColor("#666666"));
                rb_cj.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_ls.setBackgroundResource(R.drawable.custore_tag_bg_pressed_zt);
                rb_qz.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_yx.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_qt.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                break;
            case R.id.rb_qz:
                zt_code = "22";
                zt_name = "潜在";
                rb_cj.setTextColor(Color.parseColor("#666666"));
                rb_ls.setTextColor(Color.parseColor("#666666"));
                rb_qz.setTextColor(Color.parseColor("#ffff4b37"));
                rb_yx.setTextColor(Color.parseColor("#666666"));
                rb_qt.setTextColor(Color.parseColor("#666666"));
                rb_cj.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_ls.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_qz.setBackgroundResource(R.drawable.custore_tag_bg_pressed_zt);
                rb_yx.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_qt.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                break;
            case R.id.rb_yx:
                zt_code = "23";
                zt_name = "意向";
                rb_cj.setTextColor(Color.parseColor("#666666"));
                rb_ls.setTextColor(Color.parseColor("#666666"));
                rb_qz.setTextColor(Color.parseColor("#666666"));
                rb_yx.setTextColor(Color.parseColor("#ffff4b37"));
                rb_qt.setTextColor(Color.parseColor("#666666"));
                rb_cj.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_ls.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_qz.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_yx.setBackgroundResource(R.drawable.custore_tag_bg_pressed_zt);
                rb_qt.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                break;
            case R.id.rb_qt:
                zt_code = "24";
                zt_name = "洽谈";
                rb_cj.setTextColor(Color.parseColor("#666666"));
                rb_ls.setTextColor(Color.parseColor("#666666"));
                rb_qz.setTextColor(Color.parseColor("#666666"));
                rb_yx.setTextColor(Color.parseColor("#666666"));
                rb_qt.setTextColor(Color.parseColor("#ffff4b37"));
                rb_cj.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_ls.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_qz.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_yx.setBackgroundResource(R.drawable.custore_tag_bg_normal);
                rb_qt.setBackgroundResource(R.drawable.custore_tag_bg_pressed_zt);
                break;
            // Includes the level RadioButtons, which are never registered with this listener in
            // initView.
            default:
                break;
        }
    }
}
