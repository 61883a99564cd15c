package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for SecVerify one-click sign-in (carrier service, not reachable here): the hook for a
 * custom sign-in page. The stand-in never opens that page, so no view is ever attached and the
 * getters return null.
 */
public class LoginAdapter {
    protected Activity activity;
    protected ViewGroup bodyView;
    protected View containerView;
    protected RelativeLayout titleLayout;
    protected Button loginBtn;
    protected TextView securityPhoneText;
    protected CheckBox agreementCheckbox;
    protected String operatorName;

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    public Activity getActivity() { return activity; }
    public ViewGroup getBodyView() { return bodyView; }
    public View getContainerView() { return containerView; }
    public RelativeLayout getTitlelayout() { return titleLayout; }
    public Button getLoginBtn() { return loginBtn; }
    public TextView getSecurityPhoneText() { return securityPhoneText; }
    public CheckBox getAgreementCheckbox() { return agreementCheckbox; }
    public String getOperatorName() { return operatorName; }
}
