/*
 * Checks the launcher's routing in three starting states: a fresh start that agrees, then passes
 * the guide to the login screen; a start whose consent is cancelled; and stored flags plus a
 * token, which lead to the main screen. Each step builds one activity with Robolectric and asserts
 * on the intent it started, which is then used to build the next screen by hand. startedClass is
 * inherited from AppTest.
 */
package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.flyco.tablayout.CommonTabLayout;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.other.GuideActivity;
import com.pelvevik.juxiangyuan.activity.other.NewLoginActivity;
import com.pelvevik.juxiangyuan.activity.other.SplashActivity;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.Utils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void firstRunAgreesThenGuideThenLogin() {
        // With no stored preferences, setup shows the consent dialog; agreeing finishes the splash
        // and starts the guide.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        consent.getWindow().findViewById(R.id.tv_agree).performClick();
        assertTrue(splash.isFinishing());
        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());

        GuideActivity guideActivity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        // The guide advances on a timer; seven seconds of looper time are enough for it to start
        // the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(NewLoginActivity.class.getName(), startedClass(guideActivity));
        assertTrue(guideActivity.isFinishing());

        // A second guide built from the same intent checks that the skip button reaches the same
        // login screen without waiting.
        GuideActivity skipped = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        skipped.findViewById(R.id.stv_gonext_page).performClick();
        assertEquals(NewLoginActivity.class.getName(), startedClass(skipped));
    }

    @Test
    public void cancelFinishesAndAsksAgainOnTheNextStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Cancelling finishes the splash without starting anything.
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(null, startedClass(splash));

        // A new splash shows the dialog again and keeps running, so a cancel leaves nothing stored
        // that would skip the dialog.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertFalse(again.isFinishing());
    }

    @Test
    public void storedTokenOpensMainWithItsFourTabs() {
        // This splash is built without setup, so none of its lifecycle runs; it only serves as a
        // Context to write the flags and token that the next splash reads.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        D.getInstance(splash).putBoolean("is_user_dialog_showed", true);
        D.getInstance(splash).putBoolean("is_user_guide_showed", true);
        Utils.setToken(splash, "stored-token");
        SplashActivity started = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With both flags and a token stored, the splash finishes and starts MainActivity
        // directly.
        assertTrue(started.isFinishing());
        Intent main = shadowOf(started).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        CommonTabLayout tabs = activity.getTab();
        assertEquals(4, tabs.getTabCount());
        // The titles are compared by position, so the tab order is checked as well as the names.
        String[] titles = {"发现", "资讯", "学习", "我"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString().trim());
        }
    }
}
