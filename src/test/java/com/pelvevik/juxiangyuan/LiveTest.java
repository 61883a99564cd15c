package com.pelvevik.juxiangyuan;

import static com.pelvevik.juxiangyuan.BuyingTest.click;
import static com.pelvevik.juxiangyuan.BuyingTest.next;
import static com.pelvevik.juxiangyuan.BuyingTest.row;
import static com.pelvevik.juxiangyuan.BuyingTest.text;
import static com.pelvevik.juxiangyuan.BuyingTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

    @Before
    public void logIn() {
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    /** True when a TextView under the view shows the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView) {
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
        waitFor(() -> lives.getAdapter().getItemCount() == 4);
        assertEquals("经方临证答疑直播课", text(row(lives, 0), R.id.tv_title));
        assertEquals("张仲文·主任医师", text(row(lives, 0), R.id.tv_sub_title));
        row(lives, 0).performClick();
        LiveDetailsActivity details = next(list, LiveDetailsActivity.class);
        waitFor(() -> "免费报名".equals(text(details, R.id.tv_next)));
        assertEquals("128人已报名", text(details, R.id.tv_buy_num));
        click(details, R.id.tv_next);
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        PurchasedCoursesActivity bought = next(details, PurchasedCoursesActivity.class);
        RecyclerView rows = bought.findViewById(R.id.re_choice);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("经方临证答疑直播课", text(row(rows, 0), R.id.tv_title));
        row(rows, 0).performClick();
        Intent again = shadowOf(bought).getNextStartedActivity();
        assertEquals("g601", again.getStringExtra("id"));
        LiveDetailsActivity enrolled = details("g601");
        assertEquals("进入直播", text(enrolled, R.id.tv_next));
        assertEquals("129人已报名", text(enrolled, R.id.tv_buy_num));
    }

    @Test
    public void fullPaidAndEnrolmentClassesTakeTheirOwnWay() {
        LiveDetailsActivity full = details("g603");
        click(full, R.id.tv_next);
        assertEquals("报名已满", toast());

        LiveDetailsActivity paid = details("g602");
        assertEquals("立即购买", text(paid, R.id.tv_next));
        click(paid, R.id.tv_next);
        Intent pay = shadowOf(paid).getNextStartedActivity();
        assertEquals(CoinPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(4, pay.getIntExtra("index", -1));
        assertEquals("g602", pay.getStringExtra("goodsId"));
        assertEquals("168", pay.getStringExtra("allprice"));

        LiveDetailsActivity writ = details("g604");
        click(writ, R.id.tv_next);
        waitFor(() -> shadowOf(writ).peekNextStartedActivity() != null);
        LiveDetailsActivity enrolled = details("g604");
        assertEquals("进入直播", text(enrolled, R.id.tv_next));
        click(enrolled, R.id.tv_next);
        Intent registr = shadowOf(enrolled).getNextStartedActivity();
        assertEquals(RegistrActivity.class.getName(), registr.getComponent().getClassName());
        assertEquals("22", registr.getStringExtra("num"));
    }

    @Test
    public void aReplayPlaysAndABannerSessionSubscribes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView strip = main.findViewById(R.id.oneday_live_Recycler);
        waitFor(() -> strip.getAdapter().getItemCount() == 3);
        row(strip, 0).performClick();
        LivePlaybackActivity playback = next(main, LivePlaybackActivity.class);
        waitFor(() -> shows(playback.findViewById(R.id.toplayout), "脾胃病经方临证答疑"));

        Intent banner = new Intent(RuntimeEnvironment.getApplication(), LiveDetailToActivity.class).putExtra("id", "l504");
        LiveDetailToActivity session = Robolectric.buildActivity(LiveDetailToActivity.class, banner).setup().get();
        waitFor(() -> text(session, R.id.tv_next).length() > 0);
        assertEquals("外感病经方答疑（回放）", text(session, R.id.tv_title));
        assertEquals("回放中", text(session, R.id.tv_state));
        assertEquals("免费订阅", text(session, R.id.tv_next));
        click(session, R.id.ll_next);
        waitFor(() -> shadowOf(session).peekNextStartedActivity() != null);
        assertEquals("2", next(session, PurchasedCoursesActivity.class).getIntent().getStringExtra("type"));
    }
}
