/*
 * Robolectric tests that drive the logged-in person screens: the home screen's sign-in dialog and
 * sign calendar, the share poster page, the land president home and the friends search hot words.
 * Each test builds an activity, uses waitFor until its asynchronous replies have been applied,
 * then checks views, started intents or drawn pixels. The calendar exposes no readable mark state,
 * so markOf renders it into a bitmap and samples one pixel per day. A @Before step stores a
 * session token so every screen requests as the same user.
 */
package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.haibin.calendarview.CalendarView;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.activity.elchee.WithdrawalActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsSearchActivity;
import com.pelvevik.juxiangyuan.activity.landpresident.LandPresidentMainActivity;
import com.pelvevik.juxiangyuan.activity.person.SignedActivity;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics makes draw() paint real pixels into the bitmap, which markOf then reads back
 * with getPixel.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonScreensTest extends AppTest {

    /** The colour SignedActivity gives a signed day. */
    private static final int SIGNED = 0xFF68BBE3;

    @Before
    public void logIn() {
        // Runs before each test, so every activity built afterwards already finds a token stored
        // in the application.
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    /** Draws the calendar 700 px square (cells of 100 px under the week row) and reads the colour inside the day's mark. */
    private static int markOf(CalendarView calendar, LocalDate day) {
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 700);
        Bitmap bitmap = Bitmap.createBitmap(700, 700, Bitmap.Config.ARGB_8888);
        calendar.draw(new Canvas(bitmap));
        // The grid starts on Sunday: getValue gives Monday 1 to Sunday 7, and % 7 turns Sunday
        // into 0. The 1st's column is added to the day's offset. For 6 May 2024, the 1st is a
        // Wednesday (3), so cell = 3 + 6 - 1 = 8.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // Column is cell % 7 and row is cell / 7 + 1, since the +1 skips the week row. Cell 8
        // samples x = 1*100+20 = 120 and y = 2*100+50 = 250. 20 May gives cell 22, so x 120 and y
        // 450.
        return bitmap.getPixel(cell % 7 * 100 + 20, (cell / 7 + 1) * 100 + 50);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The 签到成功 dialog of the home screen, once it shows. */
    private static Dialog signedDialog() {
        // Only a showing dialog that contains R.id.ll matches, so other dialogs such as a loading
        // one are ignored. Returns null until it appears, which is what waitFor polls on.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.ll) != null)
                .findFirst().orElse(null);
    }

    @Test
    public void homeSignsInAndTheSignPageMarksToday() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> signedDialog() != null);
        Dialog signed = signedDialog();
        // Tapping the dialog's body closes it, as the next assertion requires.
        signed.findViewById(R.id.ll).performClick();
        assertFalse(signed.isShowing());

        // Tab 3 holds tv_sign. The click only records an intent, which is then replayed into a
        // real SignedActivity.
        main.getTab().setCurrentTab(3);
        main.findViewById(R.id.tv_sign).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignedActivity.class.getName(), next.getComponent().getClassName());
        SignedActivity page = Robolectric.buildActivity(SignedActivity.class, next).setup().get();
        CalendarView calendar = page.findViewById(R.id.calendarView);
        LocalDate today = LocalDate.now();
        // The marks arrive with a reply, so the test polls the drawn pixel instead of checking
        // once.
        waitFor(() -> markOf(calendar, today) == SIGNED);
        // A second day of the same month must stay unmarked: day 1, or day 2 when today is the
        // 1st, so it never samples today itself.
        assertNotEquals(SIGNED, markOf(calendar, today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1)));
    }

    @Test
    public void goingBackMonthByMonthReloadsTheSignedDaysOfEach() {
        SignedActivity page = Robolectric.buildActivity(SignedActivity.class).setup().get();
        LocalDate today = LocalDate.now();
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(page, R.id.tv_date));
        // Capped at 600 clicks so a title that never reaches 2024年5月 ends the loop; the assertion
        // after it then fails instead of hanging.
        for (int i = 0; i < 600 && !"2024年5月".equals(text(page, R.id.tv_date)); i++) {
            page.findViewById(R.id.iv_left).performClick();
            // One month's reply at a time, so the last one shown is the last one asked for.
            waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        }
        assertEquals("2024年5月", text(page, R.id.tv_date));
        CalendarView calendar = page.findViewById(R.id.calendarView);
        // The month's reply lands asynchronously, so the wait is on 6 May. 20 May is then marked
        // as well, and 8 May is not.
        waitFor(() -> markOf(calendar, LocalDate.of(2024, 5, 6)) == SIGNED);
        assertEquals(SIGNED, markOf(calendar, LocalDate.of(2024, 5, 20)));
        assertNotEquals(SIGNED, markOf(calendar, LocalDate.of(2024, 5, 8)));
    }

    @Test
    public void theShareScreenSpinsUntilThePosterHasLoaded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElcheeShareActivity.class).putExtra("goodsId", "3");
        ElcheeShareActivity activity;
        View load;
        // The stand-in answers under its class's lock, so no reply can arrive before the first look.
        synchronized (ApiServer.class) {
            activity = Robolectric.buildActivity(ElcheeShareActivity.class, intent).setup().get();
            load = activity.findViewById(R.id.load);
            assertEquals(View.VISIBLE, load.getVisibility());
        }
        // The loader hides once the reply is applied. By then the poster drawable is set, the
        // title is hidden and the list holds three entries.
        waitFor(() -> load.getVisibility() == View.GONE);
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_introduce)).getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_title).getVisibility());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.re_search)).getAdapter().getItemCount());
    }

    @Test
    public void theLandPresidentsHomeShowsTheRegionsMonthAndWithdrawsTheBalance() {
        LandPresidentMainActivity activity = Robolectric.buildActivity(LandPresidentMainActivity.class).setup().get();
        // tv_name is filled from a reply, so a non-empty name means the page data has been
        // applied.
        waitFor(() -> text(activity, R.id.tv_name).length() > 0);
        // The latest dialog must already be closed once the data is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("李明大夫", text(activity, R.id.tv_name));
        assertEquals("负责地区:浙江省杭州市", text(activity, R.id.tv_area));
        assertEquals("¥ 1860.50", text(activity, R.id.land_money));
        assertEquals("¥ 3000.00", text(activity, R.id.tv_show6));
        assertEquals("156", text(activity, R.id.tv_show4));

        activity.findViewById(R.id.stv_withdraw).performClick();
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdrawal screen receives its amount as the string extra "account", checked exactly
        // as sent.
        assertEquals("990.00", withdraw.getStringExtra("account"));
    }

    @Test
    public void aHotWordSearchesTheFriendsCircle() {
        FriendsSearchActivity activity = Robolectric.buildActivity(FriendsSearchActivity.class).setup().get();
        TagFlowLayout hot = activity.findViewById(R.id.tl_hot);
        // Hot words are added asynchronously; the first child is the word that is tapped.
        waitFor(() -> hot.getChildCount() > 0);
        TextView word = (TextView) hot.getChildAt(0);
        assertEquals("病例分享", word.getText().toString());
        // Tapping a word copies it into tv_search and hides scroll_view in favour of the results.
        word.performClick();
        assertEquals("病例分享", ((EditText) activity.findViewById(R.id.tv_search)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.scroll_view).getVisibility());

        // The lookup is scoped to fl_change so it finds the results list hosted there.
        RecyclerView results = activity.findViewById(R.id.fl_change).findViewById(R.id.recyclerView);
        // Waits for both one row and a bound holder, because findViewHolderForAdapterPosition
        // returns null until the list has laid out that row.
        waitFor(() -> rows(results) == 1 && results.findViewHolderForAdapterPosition(0) != null);
        View row = results.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("病例分享：慢性胃炎的调理", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("李明大夫", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
    }
}
