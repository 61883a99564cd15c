/*
 * Ambassador level screen. initView sets the title, fills in the three level descriptions from the
 * cached rules and draws the cached user's avatar and level at once. initData then sends two
 * requests: 1128 for fresh user info and 1603 for the invited-ambassador and team counts. Each
 * reply updates its own part of the screen. The level-rules link builds a popup from the same
 * cached rules.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.AmbBean;
import com.pelvevik.juxiangyuan.bean.RulesBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.CircularProgressView;
import com.pelvevik.juxiangyuan.view.PopupWindow;

import java.util.List;

import org.json.JSONException;

/**
 * 我的等级（大使）：头像、当前等级（angelLv 1~3）、三个等级的说明（规则 angleMsg）、
 * 等级进度，以及邀请的大使数和团队人数（getAccountChange 1603）；"等级规则" 弹出说明。
 */
public class MyLevelActivity extends BaseActivity {
    @BindView(R.id.cpv_1)
    CircularProgressView cpv_1;
    @BindView(R.id.cpv_2)
    CircularProgressView cpv_2;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.iv_level1)
    ImageView iv_level1;
    @BindView(R.id.iv_level2)
    ImageView iv_level2;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_invite)
    TextView tv_invite;
    @BindView(R.id.cv_head)
    CircularImage cv_head;
    @BindView(R.id.cv_head1)
    CircularImage cv_head1;
    @BindView(R.id.tv_level1)
    TextView tv_level1;
    @BindView(R.id.tv_level2)
    TextView tv_level2;
    @BindView(R.id.tv_level3)
    TextView tv_level3;
    @BindView(R.id.tv_level11)
    TextView tv_level11;
    @BindView(R.id.tv_level22)
    TextView tv_level22;
    @BindView(R.id.tv_level33)
    TextView tv_level33;
    @BindView(R.id.tv_my_level)
    TextView tv_my_level;

    /**
     * Holds the open rules popup, so that a new popup can dismiss the old one and the popup's
     * close button can reach it.
     */
    private PopupWindow popupDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_level);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("我的等级", true, null).setBackgroundColor(R.color.color_white);
        // Both rings have a maximum of 100, and showUser only ever sets 0 or 100, so each ring is
        // either empty or full.
        cpv_1.setMax(100);
        cpv_2.setMax(100);
        showRules(YiApplication.app.getRules());
        showUser(YiApplication.app.getUserInfo());
    }

    @Override
    protected void initData() {
        // One loading dialog covers both requests; the first reply of any kind (success, failure
        // or network error) dismisses it.
        showLoadingDialog("");
        QRequest.userInfo(Utils.getUToken(mContext), callback);
        QRequest.getAccountChange(Utils.getUToken(mContext), callback);
    }

    /**
     * 三个等级的标题和说明
     */
    private void showRules(RulesBean rules) {
        if (rules == null || rules.getAngleMsg() == null) {
            return;
        }
        List<RulesBean.ItemBean> msg = rules.getAngleMsg();
        // The arrays pair each level's title view and body view by position, so angleMsg entry i
        // fills level i+1.
        TextView[] titles = {tv_level1, tv_level2, tv_level3};
        TextView[] contents = {tv_level11, tv_level22, tv_level33};
        // Bounded by both lengths: with fewer than three entries, the remaining views keep their
        // layout text, and any extra entries are ignored.
        for (int i = 0; i < titles.length && i < msg.size(); i++) {
            titles[i].setText(msg.get(i).getTitle());
            contents[i].setText(msg.get(i).getContent());
        }
    }

    private void showUser(User user) {
        if (user == null) {
            return;
        }
        // The avatar path is added to a fixed host prefix and shown in both head views.
        GlideLoader.setHead(this, "http://media.example/" + user.getHeadImg(), cv_head);
        GlideLoader.setHead(this, "http://media.example/" + user.getHeadImg(), cv_head1);
        String lv = user.getAngelLv();
        RulesBean rules = YiApplication.app.getRules();
        // Any angelLv other than "1", "2" or "3" leaves level at 0. The level icon and title then
        // keep their current values, and both rings are set empty.
        int level = 0;
        if ("1".equals(lv)) {
            level = 1;
            iv_level.setImageResource(R.mipmap.level1);
        } else if ("2".equals(lv)) {
            level = 2;
            iv_level.setImageResource(R.mipmap.level2);
        } else if ("3".equals(lv)) {
            level = 3;
            iv_level.setImageResource(R.mipmap.level3);
        }
        // The title for level n comes from angleMsg entry n-1 (level 2 uses index 1), and only
        // when the list is long enough.
        if (level > 0 && rules != null && rules.getAngleMsg() != null && rules.getAngleMsg().size() >= level) {
            tv_my_level.setText(rules.getAngleMsg().get(level - 1).getShowTitle());
        }
        // 进度：1→2 级、2→3 级
        cpv_1.setProgress(level >= 2 ? 100 : 0);
        cpv_2.setProgress(level >= 3 ? 100 : 0);
        // For example, level 2 gives a full first ring, an empty second ring and icons level2 and
        // level2. Level 3 fills both rings and shows level2 and level3.
        iv_level1.setImageResource(level >= 2 ? R.mipmap.level2 : R.mipmap.level1);
        iv_level2.setImageResource(level >= 3 ? R.mipmap.level3 : R.mipmap.level2);
    }

    @OnClick(R.id.tv_level_rules)
    public void onClick(View view) {
        // Only tv_level_rules opens the popup, even if the method gets wired to other views.
        if (view.getId() != R.id.tv_level_rules) {
            return;
        }
        View dialog = getLayoutInflater().inflate(R.layout.dialog_my_rules, null);
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView[] titles = {dialog.findViewById(R.id.tv_title1), dialog.findViewById(R.id.tv_title2), dialog.findViewById(R.id.tv_title3)};
        TextView[] texts = {dialog.findViewById(R.id.tv_text1), dialog.findViewById(R.id.tv_text2), dialog.findViewById(R.id.tv_text3)};
        tv_title.setText("等级规则");
        RulesBean rules = YiApplication.app.getRules();
        // A title and text row becomes visible only when a rule exists for it, so rows without an
        // entry stay as the layout leaves them.
        if (rules != null && rules.getAngleMsg() != null) {
            List<RulesBean.ItemBean> msg = rules.getAngleMsg();
            for (int i = 0; i < titles.length && i < msg.size(); i++) {
                titles[i].setText(msg.get(i).getTitle());
                titles[i].setVisibility(View.VISIBLE);
                texts[i].setText(msg.get(i).getContent());
                texts[i].setVisibility(View.VISIBLE);
            }
        }
        dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field at tap time, so it closes whichever popup is current then.
                popupDialog.dismiss();
            }
        });
        // Dismisses any earlier popup before replacing it, so two are never left open.
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupWindow(this, dialog);
        popupDialog.show();
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        dismissLoadingDialg();
        switch (requestCode) {
            case 1128:
                // The parsed user replaces the app-wide cache before showUser reads it back.
                YiApplication.app.setUserInfo(getGson().fromJson(result, User.class));
                showUser(YiApplication.app.getUserInfo());
                break;
            case 1603:
                AmbBean bean = getGson().fromJson(result, AmbBean.class);
                if (bean != null) {
                    // Null counts are shown as "0".
                    tv_number.setText(bean.getInviteAngelCount() == null ? "0" : bean.getInviteAngelCount());
                    tv_invite.setText(bean.getMyTeamCount() == null ? "0" : bean.getMyTeamCount());
                }
                break;
        }
    }

    @Override
    public void onFailure(String errorMsg, String code, int requestCode) throws JSONException {
        dismissLoadingDialg();
        showError(errorMsg);
        // Error code "1" also opens StartActivityUtils.startA after the message is shown.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true, R.color.color_white)
                .statusBarDarkFont(true)
                .init();
    }
}
