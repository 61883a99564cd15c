/*
 * Shows an invitation page in one of two variants chosen by the int extra "type" (1 or 2, default
 * 1). initView sets the title image, banner image and title-bar text for that variant. Its two
 * click targets either open ElcheeShareActivity with a goodsId matching the variant, or inflate a
 * rules dialog and show it in a PopupWindow. Rule text comes from the RulesBean held by
 * YiApplication.app when one is loaded, and otherwise from fixed strings in this class. No request
 * is sent from here, so only the net-error callback does anything.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.RulesBean;
import com.pelvevik.juxiangyuan.view.PopupWindow;

import org.json.JSONException;

public class InvitationActivity extends BaseActivity{

    @BindView(R.id.iv_title)
    ImageView iv_title;
    @BindView(R.id.iv_hongbao)
    ImageView iv_hongbao;
    /**
     * Layout inflated anew on each rules click and read only inside that click.
     */
    private View dialog1;
    /**
     * Read once in initView; later decides the goodsId sent on and which rule set the dialog
     * shows.
     */
    private int type;
    /**
     * Holds the popup currently shown, so a new tap can dismiss it before showing another.
     */
    private PopupWindow popupDialog;
    RulesBean rules;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
    }

    @Override
    protected void initView() {
        // A launch without the extra falls back to 1, the first variant.
        type = getIntent().getIntExtra("type",1);
        // Default title; a type other than 1 or 2 keeps this text and leaves both images as the
        // layout sets them.
        String text = "邀请大使";
        if (type == 1){
            iv_title.setImageResource(R.mipmap.invitation0);
            iv_hongbao.setImageResource(R.mipmap.hongbao0);
        }else if (type == 2){
            iv_title.setImageResource(R.mipmap.invitation1);
            iv_hongbao.setImageResource(R.mipmap.hongbao1);
            text = "邀请会员";
        }
        getCustomTitle().
                setCustomTitle(text, true, null).
                setBackgroundColor(R.color.color_white);
        // On Lollipop and above the window draws its own status bar background, made transparent,
        // with dark status-bar icons requested by the light flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * No request is issued on this screen, so this method and the success and failure callbacks
     * below have nothing to handle.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {

    }

    @Override
    public void onFailure(String errMsg, String errCode, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    /**
     * Both views reach this method through the generated binding, and the view id picks the
     * branch.
     */
    @OnClick({R.id.tv_level_rules,R.id.tv_next})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_next:
                Bundle bundle=new Bundle();
                // Only type 1 sends goodsId "1"; every other value, including an unexpected one,
                // sends "2".
                if (type == 1){
                    bundle.putString("goodsId","1");
                }else {
                    bundle.putString("goodsId","2");
                }
                startActivity(ElcheeShareActivity.class,bundle);
                break;
            case R.id.tv_level_rules:
                // Inflated fresh each time, so the text views start from the layout's own state
                // before being filled below.
                dialog1 = getLayoutInflater().inflate(R.layout.dialog_my_rules, null);
                TextView tv_title = dialog1.findViewById(R.id.tv_title);
                TextView tv_title1 = dialog1.findViewById(R.id.tv_title1);
                TextView tv_title2 = dialog1.findViewById(R.id.tv_title2);
                TextView tv_title3 = dialog1.findViewById(R.id.tv_title3);
                TextView tv_text1 = dialog1.findViewById(R.id.tv_text1);
                TextView tv_text2 = dialog1.findViewById(R.id.tv_text2);
                TextView tv_text3 = dialog1.findViewById(R.id.tv_text3);
                // Re-read on every click, so rules loaded later in the app's life show the next
                // time the dialog opens.
                rules = YiApplication.app.getRules();
                if (rules != null){
                    // Entries 0, 1 and 2 of the angle rule list fill the three title and text
                    // pairs, so that list needs at least three items; a type other than 1 or 2
                    // fills nothing.
                    if (type == 1){
                        tv_title.setText("邀请大使奖励");
                        tv_title1.setText(rules.getAngleRule().get(0).getTitle());
                        tv_title1.setVisibility(View.VISIBLE);
                        tv_text1.setText(rules.getAngleRule().get(0).getContent());
                        tv_text1.setVisibility(View.VISIBLE);

                        tv_title2.setText(rules.getAngleRule().get(1).getTitle());
                        tv_title2.setVisibility(View.VISIBLE);
                        tv_text2.setText(rules.getAngleRule().get(1).getContent());
                        tv_text2.setVisibility(View.VISIBLE);

                        tv_title3.setText(rules.getAngleRule().get(2).getTitle());
                        tv_title3.setVisibility(View.VISIBLE);
                        tv_text3.setText(rules.getAngleRule().get(2).getContent());
                        tv_text3.setVisibility(View.VISIBLE);
                    }else if (type == 2){
                        tv_title.setText("邀请会员奖励");
                        tv_title1.setText(rules.getVipRule().get(0).getTitle());
                        tv_title1.setVisibility(View.VISIBLE);
                        tv_text1.setText(rules.getVipRule().get(0).getContent());
                        tv_text1.setVisibility(View.VISIBLE);

                        tv_title2.setText(rules.getVipRule().get(1).getTitle());
                        tv_title2.setVisibility(View.VISIBLE);
                        tv_text2.setText(rules.getVipRule().get(1).getContent());
                        tv_text2.setVisibility(View.VISIBLE);

                        tv_title3.setText(rules.getVipRule().get(2).getTitle());
                        tv_title3.setVisibility(View.VISIBLE);
                        tv_text3.setText(rules.getVipRule().get(2).getContent());
                        tv_text3.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Built-in text used when no rules bean is loaded, filling the same three
                    // sections as the server-supplied path.
                    if (type == 1){
                        tv_title.setText("邀请大使奖励");
                        tv_title1.setText("伯乐奖：");
                        tv_title1.setVisibility(View.VISIBLE);
                        tv_text1.setText("每成功邀请一位大使，可获得最高30%返佣，约为¥29.4元");
                        tv_text1.setVisibility(View.VISIBLE);

                        tv_title2.setText("大使购课奖：");
                        tv_title2.setVisibility(View.VISIBLE);
                        tv_text2.setText("每位下级大使购课，自己均可获得奖金。奖金根据等级算出，等级越高，奖金比例越高。最高可得30%返佣，约为¥504元");
                        tv_text2.setVisibility(View.VISIBLE);

                        tv_title3.setText("大使销售奖：");
                        tv_title3.setVisibility(View.VISIBLE);
                        tv_text3.setText("大使推广用户购课，自己可得5%的返佣。推广用户越多，所得奖金越丰厚。");
                        tv_text3.setVisibility(View.VISIBLE);
                    }else if (type == 2){
                        tv_title.setText("邀请会员奖励");
                        tv_title1.setText("年度会员：");
                        tv_title1.setVisibility(View.VISIBLE);
                        tv_text1.setText("成功邀请一名用户成为年度会员，根据返佣等级可获得平台最高30%奖励，约为¥504元");
                        tv_text1.setVisibility(View.VISIBLE);

                        tv_title2.setText("半年会员：");
                        tv_title2.setVisibility(View.VISIBLE);
                        tv_text2.setText("成功邀请一名用户成为半年会员，根据返佣等级可获得平台最高30%奖励，约为¥384元");
                        tv_text2.setVisibility(View.VISIBLE);

                        tv_title3.setText("季度会员：");
                        tv_title3.setVisibility(View.VISIBLE);
                        tv_text3.setText("成功邀请一名用户成为季度会员，根据返佣等级可获得平台最高30%奖励，约为¥299元");
                        tv_text3.setVisibility(View.VISIBLE);
                    }
                }
                // The listener reads the popupDialog field when tapped, not now, and by then it
                // holds the popup created a few lines below.
                dialog1.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                });

                // Dismissing and dropping the earlier popup means repeated taps never stack two
                // dialogs.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupWindow(InvitationActivity.this, dialog1);
                popupDialog.show();
                break;
        }
    }

    /**
     * After the base setup, content is fitted below the system bars with a white fill behind the
     * status bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true,R.color.color_white)
                .init();
    }
}
