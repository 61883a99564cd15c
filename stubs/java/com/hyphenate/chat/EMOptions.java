package com.hyphenate.chat;

/**
 * Stand-in for the Easemob IM SDK (chat service, not reachable here): SDK options, recorded only.
 */
public class EMOptions {
    private boolean autoLogin = true;
    private boolean acceptInvitationAlways;

    public void setAutoLogin(boolean autoLogin) { this.autoLogin = autoLogin; }
    public boolean getAutoLogin() { return autoLogin; }
    public void setAcceptInvitationAlways(boolean accept) { this.acceptInvitationAlways = accept; }
}
