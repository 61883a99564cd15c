/*
 * Drives the live-class and offline-training screens end to end under Robolectric, logged in as
 * one user whose session token comes from ApiServer before each test. Each test builds an
 * activity, waits with waitFor for data that arrives asynchronously, moves to the next screen with
 * the static helpers taken from BuyingTest, and checks labels, toasts and intent extras.
 * Enrolments change what the server answers afterwards. The tests therefore rebuild detail screens
 * by id to read the new state, for example a free class going from 128 to 129 enrolled after
 * signing up. Since Robolectric records started activities without running them, every hop either
 * goes through next() or builds the activity from the recorded intent.
 */
package com.pelvevik.juxiangyuan;

import static com.pelvevik.juxiangyuan.BuyingTest.click;
import static com.pelvevik.juxiangyuan.BuyingTest.fromBanner;
import static com.pelvevik.juxiangyuan.BuyingTest.next;
import static com.pelvevik.juxiangyuan.BuyingTest.row;
import static com.pelvevik.juxiangyuan.BuyingTest.text;
import static com.pelvevik.juxiangyuan.BuyingTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.coin.CoinPayActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveDetailToActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveDetailsActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveListActivity;
import com.pelvevik.juxiangyuan.activity.live.RegistrActivity;
import com.pelvevik.juxiangyuan.activity.live_new.LivePlaybackActivity;
import com.pelvevik.juxiangyuan.activity.offline.OffSelectAddressActivity;
import com.pelvevik.juxiangyuan.activity.offline.OfflineAddressActivity;
import com.pelvevik.juxiangyuan.activity.offline.OfflineDetailActivity;
import com.pelvevik.juxiangyuan.activity.offline.OfflineListActivity;
import com.pelvevik.juxiangyuan.activity.person.PurchasedCoursesActivity;
import com.pelvevik.juxiangyuan.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveTest extends AppTest {

    /**
     * Runs before every test so each screen sees a logged-in user: ApiServer.session returns a
     * token for the phone number, and Utils.setToken stores it in the application.
     */
    @Before
    public void logIn() {
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    /** True when a TextView under the view shows the text. */
    static boolean shows(View view, String text) {
        // Depth-first search. A TextView matches on its own text, and a ViewGroup matches as soon
        // as any descendant does, so a label nested several layouts deep still counts. Any other
        // view gives false.
        if (view instanceof TextView) {
            // An exact match, not a substring, so a title that only contains the text does not
            // count.
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the live details screen directly from an intent carrying the id extra, as a
     * purchased-course row would. It returns only once tv_next has text, because that label is
     * filled in after the server answers.
     */
    private static LiveDetailsActivity details(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailsActivity.class).putExtra("id", id);
        LiveDetailsActivity details = Robolectric.buildActivity(LiveDetailsActivity.class, intent).setup().get();
        waitFor(() -> text(details, R.id.tv_next).length() > 0);
        return details;
    }

    @Test
    public void aFreeLiveClassIsEnrolledAndShowsUnderPurchased() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_oneday_live_more).performClick();
        LiveListActivity list = next(main, LiveListActivity.class);
        RecyclerView lives = list.findViewById(R.id.re_choice);
        // The list loads asynchronously, so the test waits for all four rows before reading the
        // first one.
        waitFor(() -> rows(lives) == 4);
        assertEquals("经方临证答疑直播课", text(row(lives, 0), R.id.tv_title));
        assertEquals("张仲文·主任医师", text(row(lives, 0), R.id.tv_sub_title));
        row(lives, 0).performClick();
        LiveDetailsActivity details = next(list, LiveDetailsActivity.class);
        // The free-enrolment label only appears after the details load. Clicking earlier would act
        // on an empty button.
        waitFor(() -> "免费报名".equals(text(details, R.id.tv_next)));
        assertEquals("128人已报名", text(details, R.id.tv_buy_num));
        click(details, R.id.tv_next);
        // Enrolling calls the server first and only then starts the purchased-courses screen, so
        // the test waits for the started intent instead of reading it at once.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        PurchasedCoursesActivity bought = next(details, PurchasedCoursesActivity.class);
        RecyclerView rows = bought.findViewById(R.id.re_choice);
        waitFor(() -> rows(rows) == 1);
        assertEquals("经方临证答疑直播课", text(row(rows, 0), R.id.tv_title));
        row(rows, 0).performClick();
        // The row's click only records an intent. The test checks its id, then builds a fresh
        // details screen for that id itself.
        Intent again = shadowOf(bought).getNextStartedActivity();
        assertEquals("g601", again.getStringExtra("id"));
        LiveDetailsActivity enrolled = details("g601");
        // The reopened screen now offers to enter the live and counts one more enrolment, showing
        // that the sign-up was stored on the server.
        assertEquals("进入直播", text(enrolled, R.id.tv_next));
        assertEquals("129人已报名", text(enrolled, R.id.tv_buy_num));
    }

    @Test
    public void fullPaidAndEnrolmentClassesTakeTheirOwnWay() {
        // g603 is full, so clicking gives a toast and starts nothing.
        LiveDetailsActivity full = details("g603");
        click(full, R.id.tv_next);
        assertEquals("报名已满", toast());

        // g602 is paid. Its button goes to CoinPayActivity with index 4, the goods id, and the
        // price as the string "168" rather than a number.
        LiveDetailsActivity paid = details("g602");
        assertEquals("立即购买", text(paid, R.id.tv_next));
        click(paid, R.id.tv_next);
        Intent pay = shadowOf(paid).getNextStartedActivity();
        assertEquals(CoinPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(4, pay.getIntExtra("index", -1));
        assertEquals("g602", pay.getStringExtra("goodsId"));
        assertEquals("168", pay.getStringExtra("allprice"));

        // g604 goes through enrolment and then a registration form. The first click enrols. After
        // reopening, the enter-live button opens RegistrActivity instead of the live.
        LiveDetailsActivity writ = details("g604");
        click(writ, R.id.tv_next);
        waitFor(() -> shadowOf(writ).peekNextStartedActivity() != null);
        LiveDetailsActivity enrolled = details("g604");
        assertEquals("进入直播", text(enrolled, R.id.tv_next));
        click(enrolled, R.id.tv_next);
        RegistrActivity registr = next(enrolled, RegistrActivity.class);
        assertEquals("已有22人报名", text(registr, R.id.tv_num));
        // The form checks the name before the phone. A ten-digit number is rejected as invalid,
        // and the eleven-digit one passes.
        click(registr, R.id.tv_next);
        assertEquals("请输入姓名", toast());
        ((EditText) registr.findViewById(R.id.et_name)).setText("李明");
        ((EditText) registr.findViewById(R.id.et_phone)).setText("1380013800");
        click(registr, R.id.tv_next);
        assertEquals("请输入正确的手机号", toast());
        ((EditText) registr.findViewById(R.id.et_phone)).setText("13800138000");
        click(registr, R.id.tv_next);
        // Submission is asynchronous, so the test waits for the form to finish before reading the
        // success toast.
        waitFor(registr::isFinishing);
        assertEquals("登记成功", toast());
    }

    @Test
    public void aReplayPlaysAndABannerSessionSubscribes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView strip = main.findViewById(R.id.oneday_live_Recycler);
        waitFor(() -> rows(strip) == 3);
        // Tapping the first replay in home's strip opens playback. The title is found with shows()
        // under toplayout, because no single label id is read here.
        row(strip, 0).performClick();
        LivePlaybackActivity playback = next(main, LivePlaybackActivity.class);
        waitFor(() -> shows(playback.findViewById(R.id.toplayout), "脾胃病经方临证答疑"));

        // fromBanner builds the intent that a banner for l504 would send to LiveDetailToActivity.
        Intent banner = fromBanner(main, LiveDetailToActivity.class, "l504");
        LiveDetailToActivity session = Robolectric.buildActivity(LiveDetailToActivity.class, banner).setup().get();
        waitFor(() -> text(session, R.id.tv_next).length() > 0);
        assertEquals("外感病经方答疑（回放）", text(session, R.id.tv_title));
        assertEquals("回放中", text(session, R.id.tv_state));
        assertEquals("免费订阅", text(session, R.id.tv_next));
        // The click goes to the ll_next container, not the tv_next label, because this screen
        // reacts on the container.
        click(session, R.id.ll_next);
        waitFor(() -> shadowOf(session).peekNextStartedActivity() != null);
        // Subscribing lands on purchased courses with type "2". The training test below lists
        // trainings with "3".
        assertEquals("2", next(session, PurchasedCoursesActivity.class).getIntent().getStringExtra("type"));
    }

    /**
     * Opens the offline detail screen directly with the given id and a fixed goodsId of "103". It
     * returns once the title has been filled from the server.
     */
    private static OfflineDetailActivity training(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfflineDetailActivity.class)
                .putExtra("id", id).putExtra("goodsId", "103");
        OfflineDetailActivity detail = Robolectric.buildActivity(OfflineDetailActivity.class, intent).setup().get();
        waitFor(() -> text(detail, R.id.tv_title).length() > 0);
        return detail;
    }

    @Test
    public void aFreeTrainingIsEnrolledWithTheFormAndItsRegion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The offline list is built from the intent a banner with no id would send.
        OfflineListActivity list = Robolectric.buildActivity(OfflineListActivity.class, fromBanner(main, OfflineListActivity.class, null))
                .setup().get();
        RecyclerView trainings = list.findViewById(R.id.re_choice);
        waitFor(() -> rows(trainings) == 3);
        assertEquals("杭州·经方临床研习班", text(row(trainings, 0), R.id.tv_title));
        row(trainings, 0).performClick();
        OfflineDetailActivity detail = next(list, OfflineDetailActivity.class);
        waitFor(() -> "立即报名".equals(text(detail, R.id.tv_next)));
        // Before enrolling, one person is counted. After the form below is submitted the count
        // becomes two.
        assertEquals("已报人数:1人", text(detail, R.id.tv_buy_num));
        click(detail, R.id.ll_next);
        OfflineAddressActivity form = next(detail, OfflineAddressActivity.class);
        // The enrolment form receives a "start" extra of "100". The bought-training test expects
        // the same value.
        assertEquals("100", form.getIntent().getStringExtra("start"));

        // The form validates in a fixed order: name, phone, region, clinic name. Each failing
        // press shows only the first missing item. The phone field starts out filled from the
        // logged-in user.
        click(form, R.id.btn_sure);
        assertEquals("请填写姓名", toast());
        assertEquals("13800138000", text(form, R.id.et_phone));
        ((EditText) form.findViewById(R.id.et_name)).setText("李明");
        ((EditText) form.findViewById(R.id.et_phone)).setText("");
        click(form, R.id.btn_sure);
        assertEquals("请输入手机号", toast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800138000");
        click(form, R.id.btn_sure);
        assertEquals("请选择所在地区", toast());

        // The region picker is started for a result. The test builds it from the recorded intent,
        // taps the first row at each level (province, city, district), confirms with tv_sub_title,
        // and hands the result back with receiveResult.
        click(form, R.id.tv_address);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        OffSelectAddressActivity regions = Robolectric.buildActivity(OffSelectAddressActivity.class, pick).setup().get();
        RecyclerView places = regions.findViewById(R.id.recycler_view);
        // The adapter can be unset while the first level is still loading, and row() would fail on
        // it.
        waitFor(() -> places.getAdapter() != null && "浙江省".equals(text(row(places, 0), R.id.tv_name)));
        row(places, 0).findViewById(R.id.rl).performClick();
        waitFor(() -> "杭州市".equals(text(row(places, 0), R.id.tv_name)));
        row(places, 0).findViewById(R.id.rl).performClick();
        waitFor(() -> "西湖区".equals(text(row(places, 0), R.id.tv_name)));
        click(regions, R.id.tv_sub_title);
        shadowOf(form).receiveResult(pick, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        // The picked levels are joined without separators into one address line.
        assertEquals("浙江省杭州市西湖区", text(form, R.id.tv_address));
        click(form, R.id.btn_sure);
        assertEquals("请输入诊所名称", toast());
        ((EditText) form.findViewById(R.id.et_clinic_name)).setText("杭州明德中医诊所");
        click(form, R.id.btn_sure);
        // A complete form submits and then finishes itself.
        waitFor(form::isFinishing);

        OfflineDetailActivity enrolled = training("o701");
        waitFor(() -> "已报人数:2人".equals(text(enrolled, R.id.tv_buy_num)));
        // After enrolling, iv_ziliao reopens the same form for editing, prefilled with the saved
        // clinic and region.
        click(enrolled, R.id.iv_ziliao);
        OfflineAddressActivity change = next(enrolled, OfflineAddressActivity.class);
        waitFor(() -> "杭州明德中医诊所".equals(text(change, R.id.et_clinic_name)));
        assertEquals("浙江省杭州市西湖区", text(change, R.id.tv_address));
        ((EditText) change.findViewById(R.id.et_clinic_name)).setText("明德中医馆");
        click(change, R.id.btn_sure);
        waitFor(change::isFinishing);

        // Purchased courses with type "3" now list the training, and nothing else.
        PurchasedCoursesActivity bought = Robolectric.buildActivity(PurchasedCoursesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurchasedCoursesActivity.class).putExtra("type", "3")).setup().get();
        RecyclerView rows = bought.findViewById(R.id.re_choice);
        waitFor(() -> rows(rows) == 1);
        assertEquals("杭州·经方临床研习班", text(row(rows, 0), R.id.tv_title));
        // A form rebuilt from the edit screen's intent reads back the new clinic name, proving the
        // edit reached the server.
        OfflineAddressActivity reread = Robolectric.buildActivity(OfflineAddressActivity.class, change.getIntent()).setup().get();
        waitFor(() -> "明德中医馆".equals(text(reread, R.id.et_clinic_name)));
    }

    @Test
    public void aFullTrainingRefusesAndABoughtOneAsksForTheForm() {
        // A full training shows the full label on its button and the same text as a toast when
        // clicked.
        OfflineDetailActivity full = training("o703");
        waitFor(() -> "报名已满".equals(text(full, R.id.tv_next)));
        click(full, R.id.ll_next);
        assertEquals("报名已满", toast());

        // Recording a purchase on the server changes the button to ask for the form. The form
        // opens with the same start value and the training's id.
        ApiServer.markBought("13800138000", "offline", "o702");
        OfflineDetailActivity paid = training("o702");
        waitFor(() -> "填写资料".equals(text(paid, R.id.tv_next)));
        click(paid, R.id.ll_next);
        OfflineAddressActivity form = next(paid, OfflineAddressActivity.class);
        assertEquals("100", form.getIntent().getStringExtra("start"));
        assertEquals("o702", form.getIntent().getStringExtra("id"));
    }
}
