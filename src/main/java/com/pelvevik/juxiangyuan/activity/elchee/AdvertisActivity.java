/*
 * Shows a three-tab screen with one AdvertisFragment per title, opening on a tab chosen by the
 * caller, plus a popup explaining what each tab lists. initTabLayout reads the int extra named
 * type, builds a tab entry and a fragment for each title in the same order, hands both lists to
 * the tab layout and selects tab type. Clicks on the back and rules icons arrive through onClick.
 * The network callbacks only pass failures on to the base class's error display.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.fragment.AdvertisFragment;
import com.pelvevik.juxiangyuan.util.TabEntity;
import com.pelvevik.juxiangyuan.view.PopupWindow;

import java.util.ArrayList;

import org.json.JSONException;

public class AdvertisActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated popup content, replaced by a fresh inflation on every click of the rules icon.
     */
    private View dialog1;
    /**
     * At most one rules popup is kept; any previous one is dismissed before a new one is shown.
     */
    private PopupWindow popupDialog;

    @BindView(R.id.tab_layout)
    CommonTabLayout tab_layout;
    /**
     * The order here fixes the index each fragment receives and the values the type extra may
     * take: 0, 1 or 2.
     */
    private String[] mTitles = { "我的团队", "已邀大使", "买家用户" };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Index of the tab to open first, taken from the launching intent.
     */
    int type = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertis);
    }

    @Override
    protected void initView() {
        initTabLayout();
    }

    private void initTabLayout() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // getInt yields 0 when the extra is missing, so the first tab opens by default; a caller
        // passing 2 opens the third tab.
        type = bundle.getInt("type");
        // Entries and fragments are added in lockstep, so position i in both lists refers to the
        // same title. The zero arguments are passed straight to TabEntity.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i],0,0));
            mFragments.add(AdvertisFragment.newInstance(i));
        }
        // The tab layout swaps the listed fragments inside the fl_change container as tabs are
        // selected.
        tab_layout.setTabData(mTabEntities, this, R.id.fl_change,mFragments);
        tab_layout.setCurrentTab(type);
    }

    @OnClick({R.id.iv_back, R.id.iv_rules})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;
            case R.id.iv_rules:// 规则说明
                dialog1 = getLayoutInflater().inflate(R.layout.dialog_my_rules, null);
                TextView tv_title = dialog1.findViewById(R.id.tv_title);
                TextView tv_title1 = dialog1.findViewById(R.id.tv_title1);
                TextView tv_title2 = dialog1.findViewById(R.id.tv_title2);
                TextView tv_title3 = dialog1.findViewById(R.id.tv_title3);
                TextView tv_text1 = dialog1.findViewById(R.id.tv_text1);
                TextView tv_text2 = dialog1.findViewById(R.id.tv_text2);
                TextView tv_text3 = dialog1.findViewById(R.id.tv_text3);
                tv_title.setText("名词介绍");
                tv_title1.setText("我的团队：");
                tv_title1.setVisibility(View.VISIBLE);
                tv_text1.setText("我的团队包含我的直推和我的间推；\n我的直推：通过我直接推广下载的用户；\n我的间推：通过我的下级推广下载的用户；");
                tv_text1.setVisibility(View.VISIBLE);
                tv_title2.setText("已邀大使：");
                tv_title2.setVisibility(View.VISIBLE);
                tv_text2.setText("我的直推用户成为大使；");
                tv_text2.setVisibility(View.VISIBLE);
                tv_title3.setText("买家用户：");
                tv_title3.setVisibility(View.VISIBLE);
                tv_text3.setText("我的团队中有产生消费的用户；\n通过我分享的课程链接、课程海报或者会员链接、会员海报产生消费的新用户；");
                tv_text3.setVisibility(View.VISIBLE);
                // The listener reads popupDialog when tapped, not when it is set, so it dismisses
                // the popup created below even though that popup is assigned later.
                dialog1.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                });
                // Dismissing any earlier popup keeps a second tap on the rules icon from stacking
                // windows.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupWindow(this, dialog1);
                popupDialog.show();

                break;
        }
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.black).init();
    }

    @Override
    public void onSuccess(String value, int type) throws JSONException {

    }

    @Override
    public void onFailure(String value, String msg, int errCode) throws JSONException {
        showError(value);
    }

    @Override
    public void onNetError(int type) {
        showNetError();
    }

    @Override
    protected void initData() {

    }

}
