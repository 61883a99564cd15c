/*
 * Starts the local API server, puts its address in the juxiangyuan.api property before any
 * activity is built, then launches the app and walks its screens, keeping the newest activity in
 * current. follow repeatedly settles the main looper, takes the intent that current started and
 * opens it. It gives the guide screen extra looper time and logs in once when a phone is given.
 * show then prints the visible texts and renders the decor view to PNG files. The server is
 * stopped only after the last screenshot is written.
 */
package com.pelvevik.juxiangyuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import apiserver.ApiServer;

import com.flyco.tablayout.CommonTabLayout;
import com.pelvevik.juxiangyuan.activity.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host part of a start (not a test; its name keeps it out of the normal run): launches the manifest's
 * launcher activity, agrees in the consent dialog, follows the app's own routing, prints the visible texts
 * of the screen it reaches and writes target/start-screen.png (on MainActivity: each tab, start-screen-N.png). With -Dstart.phone=NUMBER it also logs in on
 * the login screen with the code that the stand-in server issued, then starts the app again with the token
 * stored.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * The activity reached most recently; open replaces it, and follow, logIn and show all act on
     * it.
     */
    private Activity current;

    @Test
    public void start() throws Exception {
        // start.port fixes the port when set, otherwise 0 is passed; the port that start returns,
        // not the one asked for, goes into the API address.
        int port = ApiServer.start(Integer.getInteger("start.port", 0));
        System.setProperty("juxiangyuan.api", "http://127.0.0.1:" + port + "/api/");
        // The launcher activity is resolved through the package manager, so the walk begins
        // wherever the manifest points.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        // Only the newest dialog is checked; if the launcher showed none, or it is already closed,
        // the agreement step is skipped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== consent dialog ==");
            printTexts(dialog.getWindow().getDecorView());
            // Agreeing lets the launcher start its next activity, which follow then picks up.
            dialog.getWindow().findViewById(R.id.tv_agree).performClick();
        }
        // An empty phone means no log-in, so follow ends on whatever screen starts nothing by
        // itself, such as the login screen.
        String phone = System.getProperty("start.phone", "");
        follow(phone);
        if (!phone.isEmpty()) {
            // a second start: the token is stored now, so the app goes straight to MainActivity
            System.out.println("== logged in, reached " + current.getClass().getName() + "; second start, token stored ==");
            open(launch);
            follow("");
        }
        // One last settle lets replies for the final screen arrive before its texts are printed.
        settle();
        show();
        ApiServer.stop();
    }

    /** Follows the app's own routing from the current screen; logs in with the phone on the login screen. */
    private void follow(String phone) throws Exception {
        // At most ten hops, so a screen that keeps starting others cannot keep the loop running
        // forever.
        for (int step = 0; step < 10; step++) {
            settle();
            // getNextStartedActivity takes the intent off the queue, so each started activity is
            // opened only once.
            Intent next = shadowOf(current).getNextStartedActivity();
            // The guide screen starts its successor only after a delay; idling the main looper for
            // seven seconds of looper time fires it. The check is by simple class name.
            if (next == null && current.getClass().getSimpleName().equals("GuideActivity")) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
                next = shadowOf(current).getNextStartedActivity();
            }
            // Clearing phone after the log-in keeps a later pass from logging in again; continue
            // goes back to settle and then takes the intent that logIn waited for.
            if (next == null && !phone.isEmpty() && current.getClass().getSimpleName().equals("NewLoginActivity")) {
                logIn(phone);
                phone = "";
                continue;
            }
            if (next == null) {
                break;
            }
            open(next);
        }
    }

    /**
     * MainActivity gets one shot per tab, numbered by tab position, e.g. tab 2 writes
     * target/start-screen-2.png; any other screen gets a single target/start-screen.png.
     */
    private void show() throws Exception {
        if (current instanceof MainActivity) {
            CommonTabLayout tabs = ((MainActivity) current).getTab();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                tabs.setCurrentTab(i);
                // Settling after the tab switch lets that tab's content load before it is printed
                // and drawn.
                settle();
                show(current.getClass().getName() + " tab " + tabs.getTitleView(i).getText().toString().trim(), "target/start-screen-" + i + ".png");
            }
        } else {
            show(current.getClass().getName(), "target/start-screen.png");
        }
    }

    private void show(String title, String png) throws Exception {
        System.out.println("== " + title + " ==");
        View root = current.getWindow().getDecorView();
        printTexts(root);
        // Measuring and laying out at exactly 720 by 1280 makes the decor view fill the bitmap, so
        // every shot has the same size whatever display is emulated.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    /**
     * The activity class is loaded by the name in the intent's component, then created, started
     * and resumed by setup; an intent without a component fails here.
     */
    private void open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        current = Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * logIn fills the phone, asks for a code, waits until the server has recorded one for that
     * phone, enters it, ticks the checkbox and submits.
     */
    private void logIn(String phone) {
        ((EditText) current.findViewById(R.id.et_phone1)).setText(phone);
        current.findViewById(R.id.btn_get_code).performClick();
        // The code is issued by a request that completes later, so it is polled rather than read
        // right after the click.
        AppTest.waitFor(() -> ApiServer.lastCode(phone) != null);
        ((EditText) current.findViewById(R.id.et_code)).setText(ApiServer.lastCode(phone));
        ((CheckBox) current.findViewById(R.id.checkbox)).setChecked(true);
        current.findViewById(R.id.btn_login).performClick();
        // peek leaves the started intent in the queue for follow to take and open.
        AppTest.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
    }

    /** Lets the network replies of the screen arrive. */
    private void settle() {
        // The main looper is idled every 50 ms for a fixed 3 seconds of wall time, so every call
        // costs that long; replies posted from background threads run during it. An interrupt ends
        // the wait early.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Walks the tree depth first and prints the trimmed, non-blank text of every shown TextView,
     * including subclasses such as buttons and edit fields; a hidden view ends the walk for its
     * whole subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
