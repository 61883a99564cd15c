/*
 * Shows the user's score and a list of score tasks for today, and sends taps to related screens.
 * initView stores today's date in `time`, and initData sends it with the user token to
 * QRequest.getTaskInfo. onSuccess then builds the task list, writes the score text and installs a
 * task listener. Some task taps go through startCerIntet, which checks the current user's
 * attestation status before the publish sheet may open. The sheet's rows and close button call
 * back into this activity's onClick, and those cases dismiss the `popupDialog` that
 * showBottomDialog created.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.friends.FriendsCerSuccessActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsMainCertificationActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsPublishActivity;
import com.pelvevik.juxiangyuan.activity.integral.IntegralMallActivity;
import com.pelvevik.juxiangyuan.activity.luckydraw.LuckyDrawActivity;
import com.pelvevik.juxiangyuan.activity.other.IntegralRecordActivity;
import com.pelvevik.juxiangyuan.activity.video.NewMedicineVideoActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.adapter.IntegralAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.IntegralBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.PopupDialog;
import com.pelvevik.juxiangyuan.view.PopupDialogB;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves both the layout's buttons and the bottom sheet's rows, so the same switch
 * must handle ids from both layouts.
 */
public class IntegralActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_sub_title)
    TextView tv_sub_title;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.re_new)
    MyRecyclerView re_new;
    @BindView(R.id.btn_buy)
    Button btn_buy;
    @BindView(R.id.tostore_ly)
    LinearLayout toStoreLy;
    @BindView(R.id.toluckdraw_ly)
    LinearLayout luckdrawLy;
    private IntegralAdapter integralAdapter;
    private List<IntegralBean> integralBeans;
    /**
     * Today's date as yyyy-MM-dd, captured once in initView and sent by initData, so it must be
     * set before initData runs.
     */
    private String time;
    /**
     * Created on the first showCertification call and reused after that, so its views and
     * listeners are only built once.
     */
    private PopupDialog popupDialogCer;
    private View dialog1;
    private ImageView imgNan;
    private ImageView imgNv;
    private View dialog;
    /**
     * The bottom sheet that is showing now; showBottomDialog replaces it, and onClick dismisses it
     * for the sheet's ids.
     */
    private PopupDialogB popupDialog;
    /**
     * Refreshed from the application each time startCerIntet runs.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
    }

    @Override
    protected void initView() {
        // Each of onSuccess, onFailure and onNetError dismisses this dialog.
        showLoadingDialog("");
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color)); //设置状态栏颜色
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        initListener();
        // SimpleDateFormat uses the device's default time zone, so the day sent is the local day
        // at the moment the view is set up.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        time = format.format(new Date());
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_sub_title.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        toStoreLy.setOnClickListener(this);
        luckdrawLy.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Relies on `time` from initView; if it were still null, the request would carry no date.
        QRequest.getTaskInfo(Utils.getUToken(mContext), time, callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                IntegralActivity.this.finish();
                break;
            case R.id.tv_sub_title:
                IntegralActivity.this.startActivity(IntegralRecordActivity.class);
                break;
            case R.id.btn_buy:
                IntegralActivity.this.startActivity(VipActivity.class);
                break;
            case R.id.tostore_ly:
                IntegralActivity.this.startActivity(IntegralMallActivity.class);
                break;
            case R.id.toluckdraw_ly:
                IntegralActivity.this.startActivity(LuckyDrawActivity.class);
                break;
            // These ids exist only in dialog_bottom_friends, so they can only arrive after
            // showBottomDialog has set popupDialog.
            case R.id.ll_icon1:
            case R.id.ll_icon2:
            case R.id.ll_icon3:
            case R.id.ll_icon4:
                startActivity(FriendsPublishActivity.class);
                popupDialog.dismiss();
                break;
            case R.id.tv_close:
                popupDialog.dismiss();
                break;
        }
    }

    @Override
    public void onSuccess(String tips, int tag) throws JSONException {
        // Dismissed before parsing, so the dialog closes even if the JSON below throws.
        dismissLoadingDialg();
        JSONObject jsonObject = new JSONObject(tips);
        // Only responses tagged 1154 are handled here; other tags only close the loading dialog.
        if (tag == 1154) {
            String scoreTaskList = jsonObject.optString("scoreTaskList");
            integralBeans = getGson().fromJson(scoreTaskList, new TypeToken<List<IntegralBean>>() {
            }.getType());
            // The adapter and layout manager are rebuilt on every handled response, not updated in
            // place.
            integralAdapter = new IntegralAdapter(R.layout.item_integral, integralBeans);
            integralAdapter.openLoadAnimation();
            WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            re_new.setLayoutManager(linearLayoutManager);
            re_new.setAdapter(integralAdapter);
            // optString gives "" when the key is absent, and the text is then only the suffix with
            // both spans empty or covering the suffix.
            String score = jsonObject.optString("score");
            SpannableString spannableString = new SpannableString(score + "积分");

            // For score "120", the text is 5 characters long: indexes 0 to 3 turn white, and
            // indexes 3 to 5 (the suffix) are drawn at half size.
            spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), 0, score.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new RelativeSizeSpan((float) 0.5), score.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_integral.setText(spannableString);

            // Task ids: "8" opens publishing if the "friends_publish" preference is set, else, for a
            // certified user, the publish sheet; "7" always shows the share sheet; "3" opens the free video list at
            // index 0; "6", "2" and any other id do nothing.
            integralAdapter.setTaskLinstener(new IntegralAdapter.TaskLinstener() {
                @Override
                public void goTask(String scoreTaskId) {
                    Bundle bundle = new Bundle();
                    // A null or empty task id falls through and does nothing.
                    if (!TextUtils.isEmpty(scoreTaskId)) {
                        switch (scoreTaskId) {
                            case "8":
                                if (!TextUtils.isEmpty(D.getInstance(IntegralActivity.this).getString("friends_publish", ""))) {
                                    startActivity(FriendsPublishActivity.class);
                                } else if (startCerIntet()) {
                                    showBottomDialog();
                                }
                                break;
                            case "7":
                                showBottomDialog();
                                break;
                            case "6":
                                break;
                            case "2":
                                break;
                            case "3":
                                // Extras read by NewMedicineVideoActivity: list index 0 and the
                                // object string shown.
                                bundle.putInt("index", 0);
                                bundle.putString("objectStr", "免费");
                                startActivity(NewMedicineVideoActivity.class, bundle);
                                break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onFailure(String tips, String errorMsg, int tag) throws JSONException {
        // Shows the server's tips text before closing the loading dialog.
        showError(tips);
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int tag) {
        showNetError();
        dismissLoadingDialg();
    }

    /**
     * Status "1" returns true at once. "2" and "3" add a status extra of "1" or "0". "0" opens the
     * certification choice dialog, and any other value opens FriendsCerSuccessActivity with no
     * status extra. Every path except "1" returns false.
     */
    public boolean startCerIntet() {
        Intent intent = new Intent();
        user = YiApplication.app.getUserInfo();
        if (user.getXingyouAttestation().equals("1")) {
            return true;
        }
        if (user.getXingyouAttestation().equals("2")) {
            intent.putExtra("status", "1");
        } else if (user.getXingyouAttestation().equals("3")) {
            intent.putExtra("status", "0");
        }
        // Writing the literal first keeps this check from throwing even when the status is null.
        if ("0".equals(user.getXingyouAttestation())) {
            // An empty sex string is treated as 0; otherwise the string is parsed, so "2" gives 2
            // and the img_nv choice.
            showCertification(TextUtils.isEmpty(user.getSex()) ? 0 : Integer.valueOf(user.getSex()));
        } else {
            intent.setClass(this, FriendsCerSuccessActivity.class);
            startActivity(intent);
        }
        return false;
    }

    /**
     * Builds the certification choice dialog on the first call, then shows it with one of its two
     * images visible according to `sex`.
     */
    public void showCertification(int sex) {
        if (popupDialogCer == null) {
            dialog1 = getLayoutInflater().inflate(R.layout.dialog_certification_choose, null);
            imgNan = dialog1.findViewById(R.id.img_nan);
            imgNv = dialog1.findViewById(R.id.img_nv);
            // Sex 0 shows only img_nan; any other value shows only img_nv.
            if (sex == 0) {
                imgNan.setVisibility(View.VISIBLE);
                imgNv.setVisibility(View.GONE);
            } else {
                imgNan.setVisibility(View.GONE);
                imgNv.setVisibility(View.VISIBLE);
            }
            dialog1.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // popupDialogCer is assigned at the end of this block, so it is set by the
                    // time any of these listeners can run.
                    popupDialogCer.dismiss();
                }
            });
            dialog1.findViewById(R.id.img_nan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Type 0 goes with img_nan and type 1 with img_nv;
                    // FriendsMainCertificationActivity receives the one that was tapped.
                    bundle.putInt("type", 0);
                    startActivity(FriendsMainCertificationActivity.class, bundle);
                    popupDialogCer.dismiss();
                }
            });
            dialog1.findViewById(R.id.img_nv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivity(FriendsMainCertificationActivity.class, bundle);
                    popupDialogCer.dismiss();
                }
            });
            popupDialogCer = new PopupDialog(IntegralActivity.this, dialog1);
        }
        // Runs on every call, so a reused dialog shows the image for the sex passed this time.
        if (sex == 0) {
            imgNan.setVisibility(View.VISIBLE);
            imgNv.setVisibility(View.GONE);
        } else {
            imgNan.setVisibility(View.GONE);
            imgNv.setVisibility(View.VISIBLE);
        }
        popupDialogCer.show();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets the navigation bar to black after the base class's own bar setup.
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();
    }

    /**
     * Inflates a new sheet layout on each call, so listeners are attached to new views each time.
     */
    public void showBottomDialog() {
        dialog = getLayoutInflater().inflate(R.layout.dialog_bottom_friends, null);
        LinearLayout linearLayout1 = (LinearLayout) dialog.findViewById(R.id.ll_icon1);
        LinearLayout linearLayout2 = (LinearLayout) dialog.findViewById(R.id.ll_icon2);
        LinearLayout linearLayout3 = (LinearLayout) dialog.findViewById(R.id.ll_icon3);
        LinearLayout linearLayout4 = (LinearLayout) dialog.findViewById(R.id.ll_icon4);
        TextView tv_close = (TextView) dialog.findViewById(R.id.tv_close);
        // These rows share this activity's onClick: each opens the publish screen, which adds the
        // pictures or the video itself.
        linearLayout1.setOnClickListener(this);
        linearLayout2.setOnClickListener(this);
        linearLayout3.setOnClickListener(this);
        linearLayout4.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        // Closes any sheet still open, so only one is shown and popupDialog always refers to the
        // visible one.
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialogB(IntegralActivity.this, dialog);
        popupDialog.show();
    }
}
