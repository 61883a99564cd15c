/*
 * Checks how QCallback turns server replies into screens and listener calls, running under
 * Robolectric. Each test builds a login screen, wraps it in a QCallback whose listener records
 * only failures, and sends a QRequest through it. It then waits until either a screen was started
 * or a failure was recorded. A 204 reply must clear the stored token and open MainActivity as
 * logged out. A refusal must reach onFailure with its message, code and request id.
 */
package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.other.NewLoginActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.net.QCallback;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QCallbackTest extends AppTest {

    /**
     * Filled from the network reply through onFailure; each entry joins message, code and id with
     * slashes, so one assertion checks all three.
     */
    private final List<String> failures = new ArrayList<>();

    /**
     * The activity is handed to QCallback so the callback has a screen to start others from; only
     * failures are kept.
     */
    private QCallback callback(NewLoginActivity activity) {
        QCallback callback = new QCallback(activity);
        callback.setOnCallbackListener(new QCallback.OnCallbackListener() {
            @Override
            public void onSuccess(String response, int id) {
            }

            @Override
            public void onFailure(String message, String code, int id) {
                failures.add(message + "/" + code + "/" + id);
            }

            @Override
            public void onNetError(int id) {
            }
        });
        return callback;
    }

    @Test
    public void code204ClearsTheUserAndOpensMainAsLoggedOut() {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        Utils.setToken(activity, "expired");
        User user = new User();
        YiApplication.app.setUserInfo(user);
        QRequest.userInfo("expired", callback(activity));
        // Waits until startedClass, from AppTest, reports a screen started by the login activity.
        waitFor(() -> startedClass(activity) != null);
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("userLogout", main.getStringExtra("type"));
        // The token stored as "expired" above must read back empty, which shows the 204 path
        // cleared it.
        assertEquals("", Utils.getUToken(activity));
    }

    @Test
    public void aRefusalReachesOnFailureWithItsMessage() {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        QRequest.loginCode("13900003333", "123456", "uuid", "", "1", "", callback(activity));
        waitFor(() -> !failures.isEmpty());
        // The expected text follows the message/code/id order built in onFailure.
        assertEquals("验证码错误/2/1007", failures.get(0));
    }
}
