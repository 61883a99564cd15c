/*
 * Shows the ambassador dashboard. Setup colours the title and status bar and sends two account
 * requests, and their JSON replies are handled in onSuccess by request code to fill the profile
 * header, the level badge and the income and team figures. Clicks on the bound views all go
 * through one onClick switch, which opens other screens and passes a type or the stored balance in
 * a Bundle. On a first visit, initData starts a four-step overlay tour. Each tap advances it
 * through showGuild, which uses number as the shared step counter and, after the last step, writes
 * false to is_first_amb, the flag initData checks.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.person.ServiceActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.AmbBean;
import com.pelvevik.juxiangyuan.bean.RulesBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.GuideView;

import org.json.JSONException;

/**
 * Implements View.OnClickListener so the single onClick method serves as the target for both the
 * ButterKnife click bindings and the interface.
 */
public class AmbassadorActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.cv_head)
    CircularImage cv_head;
    @BindView(R.id.tv_m_income)
    TextView tv_m_income;
    @BindView(R.id.tv_a_income)
    TextView tv_a_income;
    @BindView(R.id.tv_my_team)
    TextView tv_my_team;
    @BindView(R.id.tv_invite_angel)
    TextView tv_invite_angel;
    @BindView(R.id.tv_buyer)
    TextView tv_buyer;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_renewal)
    TextView tv_renewal;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.tv_level_rules)
    TextView tv_level_rules;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_help)
    TextView tv_help;
    /**
     * Both are set only when the user-info reply is handled in onSuccess, so they stay null until
     * that reply arrives.
     */
    User user;
    RulesBean rules;
    /**
     * Copied from each account reply in getDetail.
     */
    private String des;
    @BindView(R.id.ll_pincome)
    LinearLayout ll_pincome;
    @BindView(R.id.ll_withdraw)
    LinearLayout ll_withdraw;
    @BindView(R.id.cv_team)
    CardView cv_team;
    @BindView(R.id.cv_invitation)
    CardView cv_invitation;

    /**
     * iv1 and iv3 are created once in initData and reused by every later tour step as the arrow
     * and the dismiss image, so they stay null unless the tour has started.
     */
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    private GuideView guideView;
    /**
     * One text image per tour step, indexed by number: 0 goes with ll_pincome, 1 with ll_withdraw,
     * 2 with cv_invitation and 3 with cv_team.
     */
    private int[] images = new int[]{R.mipmap.ambbg1, R.mipmap.ambbg2, R.mipmap.ambbg6, R.mipmap.ambbg5};
    /**
     * Current tour step. showGuild increments it once per tap while it is 0, 1 or 2, and any
     * larger value ends the tour.
     */
    int number = 0;
    /**
     * Balance handed to WithdrawalActivity. It stays null until getDetail runs, and getDetail sets
     * it to "0" when the reply's balance is null or empty.
     */
    private String accountBalances;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ambassador);

    }

    @Override
    protected void initView() {
        getCustomTitle()
                .setCustomTitle("中医传承大使",true,null)
                .setBackgroundColor(R.color.color_white);
        // Colouring the status bar needs API 21. The light-status-bar flag then asks for dark
        // icons over the coloured bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));

            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Both requests use the same callback. The two onSuccess cases do not depend on each
        // other, so either reply can be handled first.
        QRequest.getAccountChange(Utils.getUToken(mContext), callback);
        QRequest.userInfo(Utils.getUToken(mContext), callback);
    }

    @Override
    protected void initData() {
        // The tour runs only while is_first_amb reads true, with true passed for the case where it
        // was never written. showGuild writes false only after the last step.
        boolean isFirst = D.getInstance(mContext).getBoolean("is_first_amb",true);
        if(isFirst){

            // iv1 is the arrow and iv3 the dismiss image. They are kept in fields because
            // showGuild reuses them for each later step.
            iv1 = new ImageView(this);
            iv1.setImageResource(R.mipmap.jiantou1);
            RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iv1.setLayoutParams(lp3);

            iv3 = new ImageView(this);
            iv3.setImageResource(R.mipmap.wozhidaole);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iv3.setLayoutParams(lp2);

            iv2 = new ImageView(this);
            iv2.setImageResource(images[number]);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            iv2.setLayoutParams(lp);
            // The first step highlights ll_pincome with images[0] at offset (0, 100). Tapping the
            // overlay calls showGuild, which hides this view and builds the next step.
            guideView =
                    GuideView.Builder.newInstance(this)
                            .setTargetView(ll_pincome)
                            .setArrowGuideView(iv1)
                            .setTextGuideView(iv2)
                            .setCustomGuideView(iv3)
                            .setOffset(0, 100)
                            .setDirction(GuideView.Direction.BOTTOM)
                            .setShape(GuideView.MyShape.RECTANGULAR)
                            .setRadius(20)
                            .setContain(false)
                            .setBgColor(getResources().getColor(R.color.color_32))
                            .setOnclickListener(new GuideView.OnClickCallback() {
                                @Override
                                public void onClickedGuideView() {
                                    showGuild();
                                }
                            })
                            .build();
            guideView.show();
            // The dismiss image also advances the tour. Its listener is set only here, but because
            // iv3 is reused it stays in effect for every step.
            iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showGuild();
                }
            });
        }


    }

    /**
     * Fills the figures from an account reply. Null or empty income strings show as "0", and the
     * balance is stored rather than shown, falling back to "0" for the withdraw screen.
     */
    private void getDetail(AmbBean bean) {
        if (bean.getMonthIncome() != null && !bean.getMonthIncome().equals(""))
            tv_m_income.setText(bean.getMonthIncome());
        else
            tv_m_income.setText("0");

        if (bean.getAllIncome() != null && !bean.getAllIncome().equals(""))
            tv_a_income.setText(bean.getAllIncome());
        else
            tv_a_income.setText("0");

        if (bean.getAccountBalances()!=null && !bean.getAccountBalances().equals(""))
            accountBalances = bean.getAccountBalances();
        else
            accountBalances = "0";

            // Unlike the income fields, these three counts get no fallback for null or empty
            // values.
            tv_my_team.setText(bean.getMyTeamCount());
        tv_invite_angel.setText(bean.getInviteAngelCount());
        tv_buyer.setText(bean.getBuyerCount());
        //1 是续费 0是不续费
        if ("1".equals(bean.getIsNotFalg())) {
            // A flag other than "1" or "0" leaves tv_renewal's visibility as it was. INVISIBLE
            // still keeps the view's layout space.
            tv_renewal.setVisibility(View.VISIBLE);
        }else if ("0".equals(bean.getIsNotFalg())){
            tv_renewal.setVisibility(View.INVISIBLE);
        }
        des = bean.getDes();

    }

    @Override
    @OnClick({R.id.tv_renewal, R.id.tv_help, R.id.ll_withdraw, R.id.iv_back, R.id.ll_level, R.id.ll_income, R.id.ll_earnings,
            R.id.ll_all_per, R.id.ll_my_team, R.id.ll_invite_angel, R.id.ll_buyer, R.id.tv_service,R.id.iv_invitation,R.id.rl_amb_top})
    public void onClick(View v){
        // One Bundle is shared by the cases that pass arguments. The tv_help case builds its own
        // because it stores type as a String, while AdvertisActivity receives type as an int.
        Bundle bundle = new Bundle();
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_renewal:
                startActivity(ToAmbassadorActivity.class);
                break;
            case R.id.ll_level://等级
            case R.id.rl_amb_top:
                startActivity(MyLevelActivity.class);
                break;
            case R.id.ll_earnings://我的收益
            case R.id.ll_income://我的收益
                startActivity(MyEarningsActivity.class);
                break;
            // Both the team row and the all-people row open AdvertisActivity with type 0.
            // ll_invite_angel and ll_buyer open it with 1 and 2.
            case R.id.ll_my_team:
            case R.id.ll_all_per:
                bundle.putInt("type", 0);
                startActivity(AdvertisActivity.class, bundle);
                break;
            case R.id.ll_invite_angel:
                bundle.putInt("type",1);
                startActivity(AdvertisActivity.class,bundle);
                break;
            case R.id.ll_buyer:
                bundle.putInt("type",2);
                startActivity(AdvertisActivity.class,bundle);
                break;
            case R.id.ll_withdraw:
                // Passes the balance last stored by getDetail. If the account reply has not been
                // handled yet, this value is null.
                bundle.putString("account", accountBalances);
                startActivity(WithdrawalActivity.class, bundle);
                break;
            case R.id.tv_service:
                startActivity(ServiceActivity.class);
                break;
            case R.id.tv_help:
                Bundle bundle1 = new Bundle();
                bundle1.putString("type","1");
                 startActivity(NewMedicalActivity.class,bundle1);
                break;
            case R.id.iv_invitation:
                // Gets the shared bundle, which has nothing put into it on this path.
                startActivity(Invitation2Activity.class,bundle);
                break;
        }
    }



    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1128://获取用户信息
                // The parsed user is stored on YiApplication.app and then read back, so the header
                // shows whatever the application holds after the update. The level rules also come
                // from the application, not from this reply.
                YiApplication.app.setUserInfo(getGson().fromJson(result, User.class));
                user = YiApplication.app.getUserInfo();
                rules = YiApplication.app.getRules();
                GlideLoader.setHead(this, "http://media.example/" + user.getHeadImg(), cv_head);
                tv_name.setText(user.getNickName());
                tv_time.setText("大使到期时间：" + user.getAngelEndTime());
                String isAngel = user.getIsAngel(); //是否是大使：1：大使
                //大使等级：1、2、3
                if ((user != null && rules != null) && "1".equals(isAngel)) {
                    // Level "1", "2" and "3" select level1 to level3 and angleMsg entries 0, 1 and
                    // 2. For example, level "2" shows level2 with the title of angleMsg.get(1).
                    // Any other level leaves the badge visible with its previous image, and a
                    // non-ambassador leaves iv_level as the layout set it.
                    iv_level.setVisibility(View.VISIBLE);
                    if (user.getAngelLv().equals("1")) {
                        iv_level.setImageResource(R.mipmap.level1);
                        tv_level_rules.setText(rules.getAngleMsg().get(0).getShowTitle());
                    } else if (user.getAngelLv().equals("2")) {
                        iv_level.setImageResource(R.mipmap.level2);
                        tv_level_rules.setText(rules.getAngleMsg().get(1).getShowTitle());
                    } else if (user.getAngelLv().equals("3")) {
                        iv_level.setImageResource(R.mipmap.level3);
                        tv_level_rules.setText(rules.getAngleMsg().get(2).getShowTitle());
                    }
                }
                break;
                case 1603://获取账户信息

                    AmbBean bean = getGson().fromJson(result,AmbBean.class);
                    getDetail(bean);
                break;
        }

    }

    /**
     * Failures and network errors have empty bodies, so the screen keeps its layout values or the
     * last handled reply.
     */
    @Override
    public void onFailure(String errorMsg, String result, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }
    /**
     * Advances the tour one step per call. It hides the current overlay, then for number 0, 1 or 2
     * increments number and builds a new GuideView on the next target: ll_withdraw, then
     * cv_invitation, then cv_team, reusing iv1 and iv3. Trace: after initData shows step 0, three
     * taps show images[1], images[2] and images[3], and a fourth tap finds number at 3 and writes
     * is_first_amb false.
     */
    private void showGuild() {
        guideView.hide();
        if (number == 0) {
            number++;
            ImageView image = new ImageView(this);
            image.setImageResource(images[number]);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            image.setLayoutParams(lp2);

            guideView =
                    GuideView.Builder.newInstance(this)
                            .setTargetView(ll_withdraw)
                            .setArrowGuideView(iv1)
                            .setTextGuideView(image)
                            .setCustomGuideView(iv3)
                            .setOffset(0, 80)
                            .setDirction(GuideView.Direction.BOTTOM)
                            .setShape(GuideView.MyShape.RECTANGULAR)
                            .setRadius(10)
                            .setContain(false)
                            .setBgColor(getResources().getColor(R.color.color_32))
                            .setOnclickListener(new GuideView.OnClickCallback() {
                                @Override
                                public void onClickedGuideView() {
                                    showGuild();
                                }
                            })
                            .build();
            guideView.show();
        } else if (number == 1) {
            number++;
            ImageView image = new ImageView(this);
            image.setImageResource(images[number]);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            image.setLayoutParams(lp2);

            guideView =
                    GuideView.Builder.newInstance(this)
                            .setTargetView(cv_invitation)
                            .setArrowGuideView(iv1)
                            .setTextGuideView(image)
                            .setCustomGuideView(iv3)
                            .setOffset(0, 80)
                            .setDirction(GuideView.Direction.BOTTOM)
                            .setShape(GuideView.MyShape.RECTANGULAR)
                            .setRadius(10)
                            .setContain(false)
                            .setBgColor(getResources().getColor(R.color.color_32))
                            .setOnclickListener(new GuideView.OnClickCallback() {
                                @Override
                                public void onClickedGuideView() {
                                    showGuild();
                                }
                            })
                            .build();
            guideView.show();
        } else if (number == 2) {
            number++;
            ImageView image1 = new ImageView(this);
            // The last target is approached from the other side, using the jiantou2 arrow and the
            // TOP direction instead of iv1 and BOTTOM.
            image1.setImageResource(R.mipmap.jiantou2);
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            image1.setLayoutParams(lp1);

            ImageView image = new ImageView(this);
            image.setImageResource(images[number]);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            image.setLayoutParams(lp2);

            guideView =
                    GuideView.Builder.newInstance(this)
                            .setTargetView(cv_team)
                            .setArrowGuideView(image1)
                            .setTextGuideView(image)
                            .setCustomGuideView(iv3)
                            .setOffset(0, 80)
                            .setDirction(GuideView.Direction.TOP)
                            .setShape(GuideView.MyShape.RECTANGULAR)
                            .setRadius(10)
                            .setContain(false)
                            .setBgColor(getResources().getColor(R.color.color_32))
                            .setOnclickListener(new GuideView.OnClickCallback() {
                                @Override
                                public void onClickedGuideView() {
                                    showGuild();
                                }
                            })
                            .build();

            guideView.show();
        } else {
            // Reached once number is 3. The flag is written only here, so leaving the screen
            // mid-tour keeps is_first_amb true and the tour starts again from step 0 on the next
            // visit.
            guideView.hide();
            D.getInstance(mContext).putBoolean("is_first_amb",false);
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // After the base setup, the navigation bar is set to black.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.black)
                .init();
    }
}
