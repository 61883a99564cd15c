/*
 * Drives the daily-lesson player, registration, referrer QR scan and course search screens end to
 * end under Robolectric, checking what each screen shows after user-like taps. Each test builds
 * its activities with Robolectric controllers, clicks views, then polls with the inherited waitFor
 * until asynchronous server answers reach the views. Lists are read through row, which lays a
 * RecyclerView out at a fixed size so the wanted view holder exists. The audio test registers
 * media info with ShadowMediaPlayer before any player starts, so the shadow player can prepare
 * that source.
 */
package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.flyco.tablayout.CommonTabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.imuxuan.floatingview.FloatingView;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.oncelearn.OnceLearnActivity;
import com.pelvevik.juxiangyuan.activity.oncelearn.detail.LearnAudioDetailActivity;
import com.pelvevik.juxiangyuan.activity.person.MyTeamActivity;
import com.pelvevik.juxiangyuan.activity.other.RegisterActivity;
import com.pelvevik.juxiangyuan.activity.other.SearchActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.fragment.CourseFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest extends AppTest {

    /** The row's view, once the list has it and is laid out. */
    private static View row(RecyclerView list, int row) {
        // Waits first until the adapter holds more than row items, then measures and lays out with
        // exact specs; without a layout pass the RecyclerView has created no view holders and
        // findViewHolderForAdapterPosition gives nothing to read. The position must also fall
        // inside the 1280-pixel height to get a holder.
        waitFor(() -> rows(list) > row);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /**
     * Storage and audio permissions are granted and the lesson's audio is registered as 185600 ms
     * long with no preparation delay before any screen starts, so playback can reach the playing
     * state.
     */
    @Test
    public void aLessonPlaysPausesAndFloatsOnWhenLeft() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://pic.media.example/files/audio/e301.mp3"),
                new ShadowMediaPlayer.MediaInfo(185600, 0));
        ActivityController<OnceLearnActivity> list = Robolectric.buildActivity(OnceLearnActivity.class).setup();
        row(list.get().findViewById(R.id.recycle), 0).performClick();
        // Robolectric does not launch started activities, so the detail intent is taken from the
        // list activity's queue and passed to a new controller.
        Intent detail = shadowOf(list.get()).getNextStartedActivity();
        // Pausing and stopping the list mirrors it going behind the player; its later restart and
        // resume is where the floating player is checked.
        list.pause().stop();

        ActivityController<LearnAudioDetailActivity> player = Robolectric.buildActivity(LearnAudioDetailActivity.class, detail).setup();
        LearnAudioDetailActivity activity = player.get();
        assertEquals("每日一学：四季养生之春养肝", ((TextView) activity.findViewById(R.id.playerTitle_tv)).getText().toString());
        // the play list's rows fill the player's queue; tapping the first one plays it
        activity.findViewById(R.id.playlist_ly).performClick();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycleView), 0).performClick();
        TextView state = activity.findViewById(R.id.playstatus_tv);
        // The playing label appears asynchronously after the playlist tap, so it is polled for;
        // the pause tap that follows is asserted at once.
        waitFor(() -> "播放中".equals(state.getText().toString()));
        activity.findViewById(R.id.play_ly).performClick();
        assertEquals("播放暂停", state.getText().toString());

        // The back icon finishes the player, and the test then drives pause, stop and destroy
        // itself before bringing the list back.
        activity.findViewById(R.id.left_whiteim).performClick();
        assertTrue(activity.isFinishing());
        player.pause().stop().destroy();
        list.restart().resume();
        View floating = FloatingView.get().getView();
        // The floating view must sit in the resumed list's content frame, keep the lesson title,
        // and show the floatview_pause mipmap.
        assertSame(list.get().findViewById(android.R.id.content), floating.getParent());
        assertEquals("每日一学：四季养生之春养肝", ((TextView) floating.findViewById(R.id.floatview_title)).getText().toString());
        ImageView status = floating.findViewById(R.id.playerstatus_im);
        assertEquals(R.mipmap.floatview_pause, shadowOf(status.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aPhoneWithItsSmsCodeRegistersAndOpensMain() {
        // Asks for an SMS code, reads it back from ApiServer.lastCode once the request has landed,
        // and registers with it plus a password and a referrer.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900004444");
        activity.findViewById(R.id.btn_code).performClick();
        waitFor(() -> ApiServer.lastCode("13900004444") != null);
        ((EditText) activity.findViewById(R.id.et_code)).setText(ApiServer.lastCode("13900004444"));
        ((EditText) activity.findViewById(R.id.et_password)).setText("abc123");
        // a referrer typed in and found goes with the registration
        EditText referrer = activity.findViewById(R.id.et_recommend);
        referrer.setText("13800138000");
        // Typing the referrer's phone starts a lookup; the field is rewritten to the masked form
        // with the middle four digits starred, which the test takes as proof the referrer was
        // found.
        waitFor(() -> "138****8000".equals(referrer.getText().toString()));
        activity.findViewById(R.id.iv_agree).performClick();
        activity.findViewById(R.id.btn_register).performClick();
        // startedClass is polled until the register answer has started an activity; that must be
        // the main screen, and the application's stored user must carry the new phone.
        waitFor(() -> startedClass(activity) != null);
        assertEquals(MainActivity.class.getName(), startedClass(activity));
        assertEquals("13900004444", YiApplication.app.getUserInfo().getPhone());
        // A freshly built team screen reads the recommender back from the server, showing the
        // referrer went with the registration.
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        waitFor(() -> "李明大夫".equals(((TextView) team.findViewById(R.id.tv_recommender)).getText().toString()));
    }

    /**
     * Native graphics mode makes Bitmap pixels and PNG compression real, so the scanner can decode
     * the saved image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aReferrersQrCodeFromTheAlbumFillsTheReferrer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // An invite link is encoded into a 300 by 300 QR matrix and painted one bitmap pixel per
        // matrix point, black where the matrix is set and white elsewhere.
        BitMatrix code = new QRCodeWriter().encode("https://app.example/invite?uid=10001", BarcodeFormat.QR_CODE, 300, 300);
        Bitmap image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The PNG goes into the app's cache dir so a file Uri can be returned as the album pick.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "invite.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.findViewById(R.id.iv_scan).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // Choosing the album starts a GET_CONTENT request for a result; receiveResult answers it
        // with the file Uri as if the user had picked the image.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        EditText referrer = activity.findViewById(R.id.et_recommend);
        // The decoded invite must fill the referrer field with the same masked number as typing it
        // does.
        waitFor(() -> "138****8000".equals(referrer.getText().toString()));
    }

    @Test
    public void courseResultsShowTheKeywordMarked() {
        // The search runs on an Enter key press; switching to tab 1 and idling the main looper
        // lets the course fragment attach before it is looked up.
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.tv_search);
        search.setText("伤寒论");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ((CommonTabLayout) activity.findViewById(R.id.tab_layout)).setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The course fragment is found by type among the attached fragments rather than by
        // position.
        CourseFragment courses = (CourseFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CourseFragment).findFirst().get();
        TextView title = row(courses.getView().findViewById(R.id.rv_course), 0).findViewById(R.id.tv_title);
        assertEquals("伤寒论精讲（上）", title.getText().toString());
        Spanned text = (Spanned) title.getText();
        // The first ForegroundColorSpan must cover exactly the searched keyword; since the title
        // begins with it, the span runs from 0 to 3, and its colour is the opaque ARGB value
        // 0xFF1880DE.
        ForegroundColorSpan mark = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals("伤寒论", text.subSequence(text.getSpanStart(mark), text.getSpanEnd(mark)).toString());
        assertEquals(0xFF1880DE, mark.getForegroundColor());
    }
}
