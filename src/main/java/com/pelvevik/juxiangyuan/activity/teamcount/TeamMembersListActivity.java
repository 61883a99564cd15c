/*
 * Lets the user pick three customer tag values on one screen and hands them back to the screen
 * that launched it. The level comes from the three radio buttons in rg_jb. The type is picked from
 * six tappable views and the status from five; each click stores that choice's code and name in
 * the fields and restyles its row so only the clicked view looks selected. Commit reads the level,
 * copies all six codes and names onto the launching intent and returns it with result code 2.
 * Cancel restores the default choices, and the back icon closes without setting a result.
 */
package com.pelvevik.juxiangyuan.activity.teamcount;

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
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;

import org.json.JSONException;

/**
 * 客户分类标签选择
 */

public class TeamMembersListActivity extends BaseActivity implements View.OnClickListener {

    //保存结果
    String jb_code = "10";//标签级别代码
    /**
     * The level pair is only a starting value, because commit overwrites both from the checked
     * radio button before returning them.
     */
    String jb_name = "一般";
    /**
     * Current type choice, written by the six type click handlers and by cancel; "00" is the same
     * value cancel restores, so a screen with no type tap returns it.
     */
    String lx_code = "00";
    String lx_name = "卫生院";

    /**
     * Current status choice, written by the five status click handlers and by cancel; it starts at
     * the same "20" that cancel restores.
     */
    String zt_code = "20";
    String zt_name = "成交";

    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * The level is read from this group's checked id at commit rather than tracked on each click.
     */
    @BindView(R.id.rg_jb)
    RadioGroup rg_jb;
    /**
     * The six type views act as a hand-made single choice: each handler sets its own text colour
     * and pressed background and resets the other five. Adding a view therefore means editing
     * every type case, cancel included.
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
     * Only these three buttons sit in rg_jb, which gives the level its single choice without any
     * listener code.
     */
    @BindView(R.id.rb_yb)
    RadioButton rb_yb;
    @BindView(R.id.rb_zy)
    RadioButton rb_zy;
    @BindView(R.id.rb_hx)
    RadioButton rb_hx;

    /**
     * Status views follow the same pattern as the type views, with their own highlight colour and
     * the custore_tag_bg_pressed_zt background.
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

    /**
     * Cancel restores the defaults without leaving the screen; commit returns the result and
     * finishes.
     */
    @BindView(R.id.cancel_layout)
    RelativeLayout cancel_layout;
    @BindView(R.id.commit_layout)
    RelativeLayout commit_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; the @BindView fields are filled from this layout, so nothing
        // that touches them may run before it.
        setContentView(R.layout.activity_customer_tag);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // This activity is the single click listener for every control and onClick tells them
        // apart by view id. The radio buttons get no listener because their state is read only at
        // commit.
        iv_back.setOnClickListener(this);
        commit_layout.setOnClickListener(this);
        cancel_layout.setOnClickListener(this);

        // Checking the first level gives rg_jb a checked id from the start; the type and status
        // rows are not restyled here.
        rb_yb.setChecked(true);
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
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id without a case matches nothing and the click
        // is ignored.
        switch (v.getId()) {

            case R.id.iv_back:
                // Closes without calling setResult, so the caller gets the default canceled result
                // and no data.
                finish();
                break;
            case R.id.cancel_layout:

                // Resets all three groups to their first choices: level rb_yb, type "00" and
                // status "20". It repeats the styling of the rb_wsy and rb_cj cases so the rows
                // match the reset fields.
                rb_yb.setChecked(true);

                jb_code = "10";//标签级别代码
                jb_name = "一般";

                lx_code = "00";//标签类型代码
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

                zt_code = "20";//标签状态代码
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

            case R.id.commit_layout:
                // Maps the checked id to a level; for example, rb_zy checked gives "11" and "重要".
                // The else branch covers rb_hx and also the -1 that getCheckedRadioButtonId
                // returns when nothing is checked, so an empty group would still report "12".
                if (rg_jb.getCheckedRadioButtonId() == R.id.rb_yb) {
                    jb_code = "10";
                    jb_name = "一般";
                } else if (rg_jb.getCheckedRadioButtonId() == R.id.rb_zy) {
                    jb_code = "11";
                    jb_name = "重要";
                } else {
                    jb_code = "12";
                    jb_name = "核心";
                }
                // The extras go onto the intent that started this activity, which is then passed
                // back, so the caller also receives its own original extras. Example: tapping
                // rb_dtyd, then committing with rb_zy checked and no status tap, returns lxCode
                // "04", jbCode "11" and ztCode "20".
                Intent backIntent = getIntent();
                backIntent.putExtra("lxCode",lx_code);
                backIntent.putExtra("lxName",lx_name);
                backIntent.putExtra("jbCode",jb_code);
                backIntent.putExtra("jbName",jb_name);
                backIntent.putExtra("ztCode",zt_code);
                backIntent.putExtra("ztName",zt_name);
                // Result code 2 and the six extra keys are what the caller's result handling must
                // match; changing either breaks that side.
                setResult(2,backIntent);
                finish();
                break;

            case R.id.rb_wsy:
                // Each type case stores its code and name, gives the tapped view the highlight
                // text colour and pressed background, and resets the others; codes run from "00"
                // to "05" in view order.
                lx_code = "00";//标签类型代码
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
                lx_code = "01";//标签类型代码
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
                lx_code = "02";//标签类型代码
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
                lx_code = "03";//标签类型代码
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
                lx_code = "04";//标签类型代码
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
                lx_code = "05";//标签类型代码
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

            case R.id.rb_cj:
                // Status cases mirror the type cases, with codes "20" to "24" and the status
                // highlight styling.
                zt_code = "20";//标签状态代码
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
                zt_code = "21";//标签状态代码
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
                zt_code = "22";//标签状态代码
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
                zt_code = "23";//标签状态代码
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
                zt_code = "24";//标签状态代码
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

        }
    }

    @Override
    public void onSuccess(String string, int requestId) throws JSONException {
        // Success only closes the loading dialog; the response string is not read.
        dismissLoadingDialg();
    }

    @Override
    public void onFailure(String msg, String errorCode, int requestId) throws JSONException {
        showError(msg);
        dismissLoadingDialg();
        // An error code of "1" also calls StartActivityUtils.startA, after the message has been
        // shown and the dialog closed.
        if ("1".equals(errorCode)) {
            StartActivityUtils.startA(TeamMembersListActivity.this);
        }
    }

    @Override
    public void onNetError(int requestId) {
        // A network error shows the generic message and closes the loading dialog, with no
        // navigation.
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets the navigation bar colour and dark status bar text after the base setup has run.
        ImmersionBar.with(TeamMembersListActivity.this).navigationBarColor(R.color.black)
                .statusBarDarkFont(true).init();
    }


}
