/*
 * Shows a role-choice screen whose three touchable labels each open a role's area, but only when
 * the matching extra from the launching intent allows it. initView reads the two role extras and
 * makes this activity the touch handler for the labels. It also checks a stored preference to
 * decide whether to lay a one-time guide over one row. onTouch gives pressed feedback on
 * ACTION_DOWN, restores the normal look on ACTION_UP and then routes by view id. setYinDao builds
 * and shows the guide, and either way of dismissing it clears the preference so the guide does not
 * come back.
 */
package com.pelvevik.juxiangyuan.activity.landpresident;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.shopping.PartnerActivity;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.view.GuideView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import org.json.JSONException;

/**
 * Acts as the single touch listener for all three labels, so onTouch must tell them apart by view
 * id.
 */
public class LandIdentifyChooseActivity extends BaseActivity implements View.OnTouchListener {

    @BindView(R.id.toplayout)
    TopTitleView topTitleView;

    @BindView(R.id.tv_xian)
    TextView tvXian;
    @BindView(R.id.tv_di)
    TextView tvDi;
    @BindView(R.id.tv_sheng)
    TextView tvSheng;

    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;

    /**
     * Extra "type" from the launching intent; empty or "0" blocks the tv_xian entry.
     */
    private String type;
    /**
     * Extra "type1" from the launching intent; empty or "0" blocks the tv_di entry.
     */
    private String type1;
    /**
     * Kept as a field so the dismiss callbacks created in setYinDao can hide this same guide
     * instance.
     */
    private GuideView guideView;
    ImageView arrowImage;
    ImageView customImage;
    ImageView textImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_identify_choose);
    }

    @Override
    protected void initView() {
        // The launching intent must carry extras; a missing key gives null, which onTouch treats
        // the same as "0".
        type = getIntent().getExtras().getString("type");
        type1 = getIntent().getExtras().getString("type1");
        topTitleView.setTitle("身份选择");
        tvXian.setOnTouchListener(this);
        tvDi.setOnTouchListener(this);
        tvSheng.setOnTouchListener(this);

        // The stored value picks the row that gets the guide: "市" targets ll2 with tvDi
        // highlighted, "区" targets ll1 with tvXian highlighted, and any other value, including the
        // one written on dismissal, shows no guide.
        String isShowYinDao = D.getInstance(LandIdentifyChooseActivity.this).getString("is_show_mine_yindao2", "");
        if ("市".equals(isShowYinDao)) {
            setYinDao(ll2,1);
        } else if("区".equals(isShowYinDao)){
            setYinDao(ll1,0);
        }
    }

    @Override
    protected void initData() {

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true at the end consumes ACTION_DOWN, which is what lets the later ACTION_UP
        // reach this listener; other actions such as ACTION_MOVE change nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setBackgroundResource(R.mipmap.land_identify);
                ((TextView)v).setTextColor(getResources().getColor(R.color.color_white));
                break;
            case MotionEvent.ACTION_UP:
                // The pressed look is undone before the permission check, so a refused tap still
                // leaves the label in its normal state.
                v.setBackgroundResource(R.drawable.land_shape_identify_non);
                ((TextView)v).setTextColor(getResources().getColor(R.color.color_9));
                switch (v.getId()) {
                    case R.id.tv_xian:
                        if (TextUtils.isEmpty(type)||type.equals("0")) {
                            T.showShort(LandIdentifyChooseActivity.this, "对不起，你不是客户经理，无权查看");
                            // Returns right after the toast, so no activity is opened.
                            return false;
                        }
                        startActivity(PartnerActivity.class);
                        break;
                    case R.id.tv_di:
                        if (TextUtils.isEmpty(type1)||type1.equals("0")) {
                            T.showShort(LandIdentifyChooseActivity.this, "对不起，你不是地总，无权查看");
                            return false;
                        }
                        startActivity(LandPresidentMainActivity.class);
                        break;
                    // tv_sheng gets the pressed feedback but opens nothing.
                    case R.id.tv_sheng:
                        break;
                    default:
                        break;
                }
                    break;
                default:
                    break;
                }
                return true;
            }

        @Override
        public void onSuccess(String result, int requestCode) throws JSONException {

        }

        @Override
        public void onFailure(String result, String errorCode, int requestCode) throws JSONException {

        }

    @Override
    public void onNetError(int requestCode) {

    }

    /**
     * id selects the variant: 1 highlights tvDi and uses the mine_tv_di text image, and any other
     * value highlights tvXian and uses mine_tv_xian; view is the row the guide points at. The
     * highlight set here stays until the guide is dismissed.
     */
    public void setYinDao(LinearLayout view, int id) {

        if (id==1) {
            tvDi.setBackgroundResource(R.mipmap.land_identify);
        } else {
            tvXian.setBackgroundResource(R.mipmap.land_identify);
        }

        // The arrow, button and text images all use wrap-content RelativeLayout params and are
        // handed to GuideView as its arrow, custom and text parts.
        arrowImage = new ImageView(this);
        arrowImage.setImageResource(R.mipmap.jiantou1);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        arrowImage.setLayoutParams(layoutParams);

        customImage = new ImageView(this);
        customImage.setImageResource(R.mipmap.wozhidaole);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        customImage.setLayoutParams(layoutParams2);

        textImage = new ImageView(this);
        if (id==1) {
            textImage.setImageResource(R.mipmap.mine_tv_di);
        } else {
            textImage.setImageResource(R.mipmap.mine_tv_xian);
        }
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textImage.setLayoutParams(layoutParams3);

        // Places the guide below the target with offset (0, 100), a rectangular cutout and
        // color_32 as the dimmed background; tapping the guide runs the same dismissal steps as
        // the button below.
        guideView = GuideView.Builder
                .newInstance(this)
                .setTargetView(view)//设置目标
                .setArrowGuideView(arrowImage)
                .setCustomGuideView(customImage)
                .setTextGuideView(textImage)
                .setOffset(0, 100)
                .setDirction(GuideView.Direction.BOTTOM)
                .setShape(GuideView.MyShape.RECTANGULAR)
                .setRadius(1)//设置半径
                .setContain(false)
                .setBgColor(getResources().getColor(R.color.color_32))
                .setOnclickListener(new GuideView.OnClickCallback() {
                    @Override
                    public void onClickedGuideView() {
                        // Hides the guide, clears the preference, then resets the highlight that
                        // setYinDao applied; clearing the preference is what stops initView from
                        // showing the guide on the next launch.
                        guideView.hide();
                        D.getInstance(LandIdentifyChooseActivity.this).putString("is_show_mine_yindao2", "");
                        if (id==1) {
                            tvDi.setBackgroundResource(R.drawable.land_shape_identify_non);
                        } else {
                            tvXian.setBackgroundResource(R.drawable.land_shape_identify_non);
                        }
                    }
                })
                .build();
        guideView.show();

        // The button image has its own listener that repeats the guide-click steps, so tapping
        // either one dismisses the guide the same way.
        customImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideView.hide();
                D.getInstance(LandIdentifyChooseActivity.this).putString("is_show_mine_yindao2", "");
                if (id==1) {
                    tvDi.setBackgroundResource(R.drawable.land_shape_identify_non);
                } else {
                    tvXian.setBackgroundResource(R.drawable.land_shape_identify_non);
                }
            }
        });

    }
}
