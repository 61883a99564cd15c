/*
 * Tests the SMS-code login screen. login() types a phone number and asks for a code. It waits
 * until ApiServer has issued one, then enters that code or one certain to differ, ticks the
 * agreement box and taps login. The tests then check whether the main screen was started, whether
 * a token was stored and the user's nickname, plus the local check for an empty phone.
 */
package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.CheckBox;
import android.widget.EditText;

import apiserver.ApiServer;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.other.NewLoginActivity;
import com.pelvevik.juxiangyuan.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    private NewLoginActivity login(String phone, boolean rightCode) {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone1)).setText(phone);
        activity.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> ApiServer.lastCode(phone) != null);
        String code = ApiServer.lastCode(phone);
        ((EditText) activity.findViewById(R.id.et_code)).setText(rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void theIssuedCodeLogsInAndOpensMain() {
        NewLoginActivity activity = login("13900001111", true);
        // Login finishes asynchronously, so the test waits until some activity has been started.
        waitFor(() -> startedClass(activity) != null);
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        assertEquals(false, Utils.getUToken(activity).isEmpty());
        // The test expects the nickname to end with the phone's last four digits, e.g. a number
        // ending in 1111 gives 用户1111.
        assertEquals("用户1111", com.pelvevik.juxiangyuan.app.YiApplication.app.getUserInfo().getNickName());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        NewLoginActivity activity = login("13900002222", false);
        // The toast text is the server's error message for a wrong code.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(startedClass(activity));
        // A failed login leaves the stored token as an empty string.
        assertEquals("", Utils.getUToken(activity));
    }

    @Test
    public void anEmptyPhoneAsksForIt() {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // With no phone entered, the code request is refused on the spot. The toast is read right
        // away, without waiting.
        activity.findViewById(R.id.btn_get_code).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
    }
}
