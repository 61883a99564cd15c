package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apiserver.ApiServer;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.elchee.MyLevelActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveDetailToActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveListActivity;
import com.pelvevik.juxiangyuan.activity.oncelearn.OnceLearnActivity;
import com.pelvevik.juxiangyuan.activity.other.WebActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Before
    public void logIn() {
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    private static Dialog showingDialog(int viewId) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(viewId) != null)
                .reduce((a, b) -> b).orElse(null);
    }

    /** The next activity the screen started: its class and one extra. */
    private static String next(Activity activity, String extra) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + (extra == null ? "" : "{" + next.getStringExtra(extra) + "}");
    }

    /** Drags the view down from its top, as a pull to refresh. */
    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 1500; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1500, 0));
    }

    @Test
    public void homeOpensItsSectionsAndShowsTheDialogsTheStandInAsksFor() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> showingDialog(R.id.ll) != null);
        showingDialog(R.id.ll).findViewById(R.id.ll).performClick();
        waitFor(() -> showingDialog(R.id.iv_cancel) != null);
        Dialog ad = showingDialog(R.id.iv_cancel);
        ad.findViewById(R.id.iv_cover).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TextView firstIcon = main.findViewById(R.id.tv_title2);
        waitFor(() -> "中医经典".equals(firstIcon.getText().toString()));
        main.findViewById(R.id.icon_2).performClick();
        assertEquals("NewMedicineVideoActivity{中医经典}", next(main, "objectStr"));
        main.findViewById(R.id.icon_12).performClick();
        assertEquals("MedicalInformationActivity{医学资讯}", next(main, "objectStr"));
        main.findViewById(R.id.tv_oneday_live_more).performClick();
        assertEquals(LiveListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_studyonce_more).performClick();
        Intent learn = shadowOf(main).getNextStartedActivity();
        assertEquals("每日一学", learn.getStringExtra("name"));
        OnceLearnActivity lessons = Robolectric.buildActivity(OnceLearnActivity.class, learn).setup().get();
        RecyclerView list = lessons.findViewById(R.id.recycle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // each banner opens what its goToType names
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        String[] opened = new String[pages.getAdapter().getCount()];
        for (int i = 0; i < opened.length; i++) {
            ((View) pages.getAdapter().instantiateItem(pages, i)).performClick();
            Intent banner = shadowOf(main).getNextStartedActivity();
            opened[i] = banner.getComponent().getShortClassName().replaceAll(".*\\.", "") + "{" + banner.getStringExtra("id") + "}";
            if (WebActivity.class.getName().equals(banner.getComponent().getClassName())) {
                assertTrue(banner.getStringExtra("url").endsWith("/files/page/jiangzuo.html"));
            }
        }
        assertEquals("[CourseDetailsActivity{c101}, InformationDetailActivity{n201}, ExpertDetailActivity{t1}, WebActivity{null}, "
                + "VipActivity{null}, " + LiveDetailToActivity.class.getSimpleName() + "{l501}]", Arrays.toString(opened));

        // a refresh signs no second time: the ad comes at once; closing it asks for the level, which rose
        View refresh = main.findViewById(R.id.refresh_layout);
        pullDown(refresh);
        waitFor(() -> showingDialog(R.id.iv_cancel) != null && showingDialog(R.id.iv_cancel) != ad);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.ll) != null).count());
        Dialog second = showingDialog(R.id.iv_cancel);
        second.findViewById(R.id.iv_cancel).performClick();
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ApiServer.setUserField("13800138000", "angelLv", "2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the refresh header closes
        pullDown(refresh);
        waitFor(() -> showingDialog(R.id.iv_cancel) != null && showingDialog(R.id.iv_cancel) != second);
        Dialog third = showingDialog(R.id.iv_cancel);
        third.findViewById(R.id.iv_cancel).performClick();
        waitFor(() -> showingDialog(R.id.iv_cancel) != null && showingDialog(R.id.iv_cancel) != third);
        Dialog levelUp = showingDialog(R.id.iv_cancel);
        assertNotSame(third, levelUp);
        levelUp.findViewById(R.id.iv_cover).performClick();
        assertEquals(MyLevelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
