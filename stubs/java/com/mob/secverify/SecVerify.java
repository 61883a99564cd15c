package com.mob.secverify;

/**
 * Stand-in for SecVerify one-click sign-in (carrier service, not reachable here): no sign-in page
 * is ever opened, so there is none to close.
 */
public class SecVerify {
    public static void finishOAuthPage() {
    }
}
