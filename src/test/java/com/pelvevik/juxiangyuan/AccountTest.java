/*
 * Robolectric tests that drive the account screens through real clicks against the ApiServer
 * backend: SMS login, profile edits, avatar upload, password change, phone change, feedback and
 * logout. Each test starts logged in as the seeded user. Screens are reached the way a user
 * reaches them, and each started intent is built into the next activity by follow. Server replies
 * arrive asynchronously, so the checks after a request go through waitFor or waitForToast, or they
 * first drain OkHttp's dispatcher. The server keeps its state between steps of a test, so later
 * steps see earlier changes, such as a new password or phone.
 */
package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apiserver.ApiServer;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.other.FindPasswordActivity;
import com.pelvevik.juxiangyuan.activity.other.ModifyNameActivity;
import com.pelvevik.juxiangyuan.activity.other.ModifySexActivity;
import com.pelvevik.juxiangyuan.activity.other.NewLoginActivity;
import com.pelvevik.juxiangyuan.activity.other.SplashActivity;
import com.pelvevik.juxiangyuan.activity.person.FeedBackActivity;
import com.pelvevik.juxiangyuan.activity.person.ModifyPassActivity;
import com.pelvevik.juxiangyuan.activity.person.MyIntroduceActivity;
import com.pelvevik.juxiangyuan.activity.person.PersonDetailsActivity;
import com.pelvevik.juxiangyuan.activity.person.SettingActivity;
import com.pelvevik.juxiangyuan.activity.person.VerificationPasswordActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.fragment.MineFragment;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /**
     * Stores a session token that ApiServer issues for the seeded phone before every test, so
     * every screen opens as that logged-in user.
     */
    @Before
    public void logIn() {
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    /**
     * Casts to TextView, so it also reads Buttons and EditTexts. An id of any other view type
     * fails with ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events. This lets tests pass "" or " " to reach the
     * screens' empty-field checks.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Starts the activity of the intent that the screen started last (the app's own intent). */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Consumes the recorded intent, so each started screen can be followed only once. If
        // nothing was started, next is null and the test fails here with a NullPointerException.
        // Building from the same intent keeps its extras, and setup runs the activity up to
        // resumed.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void waitForToast(String text) {
        // Only the latest toast is compared. An identical earlier toast still satisfies this at
        // once unless another toast came in between.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** 我 → 设置. */
    private static SettingActivity settings(MainActivity main) {
        // Tab 3 is the 我 tab; the settings icon only exists on that page.
        main.getTab().setCurrentTab(3);
        main.findViewById(R.id.iv_setting).performClick();
        return follow(main, SettingActivity.class);
    }

    /** The answer code of a login by password, as the stand-in gives it. */
    private static String passwordLogin(String phone, String password) throws Exception {
        // The base URL comes from the juxiangyuan.api system property and must end with a slash.
        // Phone and password go into the JSON unescaped, which works for the digit strings used
        // here.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("juxiangyuan.api") + "user/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // Keeps only the value of the "code" field. If the body has no such field, the whole
            // body comes back, so the assertion shows what was returned.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll(".*\"code\":\"(\\w+)\".*", "$1");
        }
    }

    /**
     * The checks on the login screen run in a fixed order: phone format first, then privacy
     * consent, then the code. Each step changes just enough input to pass the check before it.
     */
    @Test
    public void theLoginScreenChecksItsFieldsAndRefusesACodeNeverIssued() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        type(login, R.id.et_phone1, "1380013");
        login.findViewById(R.id.btn_get_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // A 7-digit phone is refused on the client, so no code is ever issued for it.
        assertNull(ApiServer.lastCode("1380013"));

        type(login, R.id.et_phone1, "13900003333");
        type(login, R.id.et_code, "123456");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请阅读并勾选隐私协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // A single space counts as no code.
        type(login, R.id.et_code, " ");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_code, "123456");
        login.findViewById(R.id.btn_login).performClick();
        // The code was never requested for this number, so the server refuses it. No screen is
        // started, and the user token ends empty even though logIn set one.
        waitForToast("验证码错误");
        assertNull(startedClass(login));
        assertEquals("", Utils.getUToken(login));
    }

    @Test
    public void profileChangesShowOnTheDetailsAndOnMine() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        SettingActivity settings = settings(main);
        settings.findViewById(R.id.ll_person).performClick();
        // Built directly rather than through follow so that the controller is kept for the pause
        // and resume later.
        ActivityController<PersonDetailsActivity> detailsController = Robolectric.buildActivity(PersonDetailsActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        PersonDetailsActivity details = detailsController.get();
        waitFor(() -> "李明大夫".equals(text(details, R.id.tv_name)));
        assertEquals("女", text(details, R.id.tv_sex));
        assertEquals("13800138000", text(details, R.id.tv_phone));

        details.findViewById(R.id.ll_name).performClick();
        ModifyNameActivity name = follow(details, ModifyNameActivity.class);
        assertEquals("李明大夫", text(name, R.id.tv_name));
        // After this icon, saving asks for a nickname, so the field must be empty by then.
        name.findViewById(R.id.iv_right).performClick();
        name.findViewById(R.id.tv_sub_title).performClick();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        type(name, R.id.tv_name, "李医生");
        name.findViewById(R.id.tv_sub_title).performClick();
        // The edit screens finish themselves only after the server accepts the change, so
        // isFinishing marks the point where the save is done.
        waitFor(name::isFinishing);

        details.findViewById(R.id.ll_sex).performClick();
        ModifySexActivity sex = follow(details, ModifySexActivity.class);
        sex.findViewById(R.id.rl_male).performClick();
        sex.findViewById(R.id.tv_sub_title).performClick();
        waitFor(sex::isFinishing);

        details.findViewById(R.id.ll_introduce).performClick();
        MyIntroduceActivity intro = follow(details, MyIntroduceActivity.class);
        type(intro, R.id.edit_content, "");
        intro.findViewById(R.id.stv_publish).performClick();
        assertEquals("请输入简介", ShadowToast.getTextOfLatestToast());
        type(intro, R.id.edit_content, "擅长针灸与推拿。");
        intro.findViewById(R.id.stv_publish).performClick();
        waitFor(intro::isFinishing);

        // A pause and resume makes the details screen fetch the profile again. The checks read the
        // refreshed values, not the ones typed earlier.
        detailsController.pause().resume();
        waitFor(() -> "擅长针灸与推拿。".equals(text(details, R.id.tv_introduce)));
        assertEquals("李医生", text(details, R.id.tv_name));
        assertEquals("男", text(details, R.id.tv_sex));

        mainController.pause().resume();
        // Finds the Mine fragment by type, because the tab index is not used here. get() throws if
        // the fragment was never attached.
        Fragment mine = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment)
                .findFirst().get();
        assertEquals("李医生", ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aPickedAvatarIsUploadedAndShowsAfterUserInfo() throws Exception {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        main.getTab().setCurrentTab(3);
        main.findViewById(R.id.cv_head).performClick();
        ActivityController<PersonDetailsActivity> detailsController = Robolectric.buildActivity(PersonDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        PersonDetailsActivity details = detailsController.get();
        // The camera permission is asked from a dialog. The grant is then given on the shadow
        // application, and the result is delivered to the activity by hand.
        details.findViewById(R.id.iv_code).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_scan).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(details).getLastRequestedPermission();
        // Drops the for-result intent recorded before the grant, so the intent read after the
        // grant is the one started once permission is given.
        shadowOf(details).getNextStartedActivityForResult();
        shadowOf(details.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult picker = shadowOf(details).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A real 8×8 PNG is written with the JVM's ImageIO and then stored through MediaStore. The
        // URI in the picker result therefore resolves to real bytes.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", bytes);
        byte[] png = bytes.toByteArray();
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "head.png");
        photo.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri image = details.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        try (OutputStream out = details.getContentResolver().openOutputStream(image)) {
            out.write(png);
        }
        shadowOf(details).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));

        // Each round resumes the details screen to reload user info and lets all OkHttp calls
        // finish. The round succeeds once the avatar URL points under /files/oss/.
        waitFor(() -> {
            detailsController.pause().resume();
            waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            return YiApplication.app.getUserInfo().getHeadImg().contains("/files/oss/");
        });
        try (InputStream in = new URL(YiApplication.app.getUserInfo().getHeadImg()).openStream()) {
            // The downloaded avatar must match the picked PNG byte for byte.
            assertArrayEquals(png, in.readAllBytes());
        }
    }

    @Test
    public void aChangedPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        SettingActivity settings = settings(Robolectric.buildActivity(MainActivity.class).setup().get());
        settings.findViewById(R.id.ll_password).performClick();
        VerificationPasswordActivity verify = follow(settings, VerificationPasswordActivity.class);
        verify.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_password, "111111");
        verify.findViewById(R.id.btn_next).performClick();
        // The layout shows the hint before the reply: wait for the reply itself.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Runs the posted response callback on the main thread before the hint's visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // A wrong old password shows the hint instead of moving on; 123456 is the seeded password
        // that passes.
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tv_content).getVisibility());
        type(verify, R.id.et_password, "123456");
        verify.findViewById(R.id.btn_next).performClick();
        waitFor(() -> startedClass(verify) != null);

        ModifyPassActivity modify = follow(verify, ModifyPassActivity.class);
        modify.findViewById(R.id.btn_modify).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_password, "654321");
        type(modify, R.id.et_password_again, "654322");
        modify.findViewById(R.id.btn_modify).performClick();
        // The two entries differ, so the hint shows and nothing is sent.
        assertEquals(View.VISIBLE, modify.findViewById(R.id.tv_content).getVisibility());
        type(modify, R.id.et_password_again, "654321");
        modify.findViewById(R.id.btn_modify).performClick();
        waitFor(() -> startedClass(modify) != null);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A successful change sends the user to the login screen.
        assertEquals(NewLoginActivity.class.getName(), startedClass(modify));

        // After the change only the new password logs in: the server answers code "0" for it and
        // "2" for the old one.
        assertEquals("0", passwordLogin("13800138000", "654321"));
        assertEquals("2", passwordLogin("13800138000", "123456"));
    }

    @Test
    public void aChangedPhoneLogsInBySms() {
        SettingActivity settings = settings(Robolectric.buildActivity(MainActivity.class).setup().get());
        settings.findViewById(R.id.ll_phone).performClick();
        VerificationPasswordActivity verify = follow(settings, VerificationPasswordActivity.class);
        type(verify, R.id.et_password, "123456");
        verify.findViewById(R.id.btn_next).performClick();
        waitFor(() -> startedClass(verify) != null);

        FindPasswordActivity phone = follow(verify, FindPasswordActivity.class);
        assertEquals("保存", text(phone, R.id.btn_next));
        phone.findViewById(R.id.btn_code).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_phone, "1390000");
        phone.findViewById(R.id.btn_code).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_phone, "13800138000");
        phone.findViewById(R.id.btn_next).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Asks for a code for the seeded phone itself, which the server later refuses as already
        // registered.
        phone.findViewById(R.id.btn_code).performClick();
        waitForToast("验证码获取成功，请注意查看");
        // ApiServer.lastCode returns the code the server sent, so the test types exactly what an
        // SMS would carry.
        type(phone, R.id.et_code, ApiServer.lastCode("13800138000"));
        phone.findViewById(R.id.btn_next).performClick();
        waitForToast("该手机号已注册");
        assertNull(startedClass(phone));

        type(phone, R.id.et_phone, "13900004444");
        // Clears the old code so the next one typed belongs to the new number.
        type(phone, R.id.et_code, "");
        phone.findViewById(R.id.btn_code).performClick();
        // The "already registered" toast came in between, so this wait cannot be met by the
        // earlier success toast.
        waitForToast("验证码获取成功，请注意查看");
        type(phone, R.id.et_code, ApiServer.lastCode("13900004444"));
        phone.findViewById(R.id.btn_next).performClick();
        waitFor(() -> startedClass(phone) != null);
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        NewLoginActivity login = follow(phone, NewLoginActivity.class);
        type(login, R.id.et_phone1, "13900004444");
        login.findViewById(R.id.btn_get_code).performClick();
        waitFor(() -> ApiServer.lastCode("13900004444") != null);
        type(login, R.id.et_code, ApiServer.lastCode("13900004444"));
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> startedClass(login) != null);
        assertEquals(MainActivity.class.getName(), startedClass(login));
        // The nickname is unchanged and the phone is the new one, so the phone change moved the
        // same account.
        assertEquals("李明大夫", YiApplication.app.getUserInfo().getNickName());
        assertEquals("13900004444", YiApplication.app.getUserInfo().getPhone());
    }

    @Test
    public void feedbackIsSentAndLoggingOutLeadsToTheLoginScreenAlsoOnTheNextStart() {
        SettingActivity settings = settings(Robolectric.buildActivity(MainActivity.class).setup().get());
        settings.findViewById(R.id.ll_feedback).performClick();
        FeedBackActivity feedback = follow(settings, FeedBackActivity.class);
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("意见或者问题不能为空", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.et_contact, "视频播放时偶尔卡顿。");
        feedback.findViewById(R.id.btn_submit).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.tv_logout).performClick();
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK removes the screens behind login, so Back cannot return to the
        // logged-in app.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", Utils.getUToken(settings));

        // Marks the first-run dialog and guide as already shown. With no token, the splash screen
        // must then go straight to login.
        D.getInstance(settings).putBoolean("is_user_dialog_showed", true);
        D.getInstance(settings).putBoolean("is_user_guide_showed", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(NewLoginActivity.class.getName(), startedClass(splash));
    }
}
