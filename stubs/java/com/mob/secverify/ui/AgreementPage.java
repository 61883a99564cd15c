package com.mob.secverify.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Stand-in for SecVerify one-click sign-in (carrier service, not reachable here): opens the
 * agreement url ("extra_agreement_url") in a browser.
 */
public class AgreementPage {
    public void show(Context context, Intent data) {
        String url = data == null ? null : data.getStringExtra("extra_agreement_url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // no browser on this device
        }
    }
}
