/*
 * Robolectric tests that drive the app's home, search, message-centre and push screens as a
 * logged-in user. Each test builds an activity, clicks its views and reads the intent the click
 * started. That intent is then used to build the next screen, so one flow runs through several
 * activities. Network results arrive asynchronously, so every check that depends on data polls
 * with waitFor until the views are filled. Small helpers find the newest dialog, row or fragment,
 * format a started activity as "Name{extra}", and fake touch or key input.
 */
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apiserver.ApiServer;

import com.flyco.tablayout.CommonTabLayout;
import com.igexin.sdk.message.GTTransmitMessage;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.elchee.MyLevelActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveDetailToActivity;
import com.pelvevik.juxiangyuan.activity.live.LiveListActivity;
import com.pelvevik.juxiangyuan.activity.news.NewsActivity;
import com.pelvevik.juxiangyuan.activity.news.NoticeActivity;
import com.pelvevik.juxiangyuan.activity.news.PraiseReplyActivity;
import com.pelvevik.juxiangyuan.activity.news.SystemActivity;
import com.pelvevik.juxiangyuan.activity.oncelearn.OnceLearnActivity;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.activity.other.SearchActivity;
import com.pelvevik.juxiangyuan.activity.other.WebActivity;
import com.pelvevik.juxiangyuan.activity.person.MyFollowActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.adapter.ExpertAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.fragment.ArticleFragment;
import com.pelvevik.juxiangyuan.fragment.CourseFragment;
import com.pelvevik.juxiangyuan.fragment.ExpertFragment;
import com.pelvevik.juxiangyuan.service.IntentService;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Under Robolectric, activities, dialogs, toasts and the main looper run on the JVM. waitFor and
 * rows(RecyclerView) are inherited from AppTest and are used by every test to poll.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Before
    public void logIn() {
        // Runs before each test and stores a session token for the test account, so every screen
        // starts already logged in.
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    private static Dialog showingDialog(int viewId) {
        // Scans every dialog shown so far and keeps only those still showing that contain the view
        // id. reduce((a, b) -> b) keeps the last match, which is the most recently shown. The
        // result is null when none match, which is what the waitFor checks poll on.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(viewId) != null)
                .reduce((a, b) -> b).orElse(null);
    }

    /** The next activity the screen started: its class and one extra. */
    private static String next(Activity activity, String extra) {
        // getNextStartedActivity removes the intent from the queue, so each call sees only starts
        // made since the previous call. The dereference fails if nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The regex drops everything up to the last dot, so ".activity.vip.VipActivity" becomes
        // "VipActivity". A non-null extra name adds its value in braces, and a missing extra value
        // prints as "{null}".
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + (extra == null ? "" : "{" + next.getStringExtra(extra) + "}");
    }

    /** Drags the view down from its top, as a pull to refresh. */
    static void pullDown(View view) {
        // Every event shares one timestamp as both down time and event time, and the meta state is
        // zero.
        long t = SystemClock.uptimeMillis();
        // The press starts at (100, 100). The moves go from y 150 to 1500 in 50-pixel steps, 28
        // moves in all, and the release is at y 1500, for a 1400-pixel drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 1500; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1500, 0));
    }

    @Test
    public void homeOpensItsSectionsAndShowsTheDialogsTheStandInAsksFor() {
        // setup() runs create, start, resume and makes the window visible, which starts the
        // screen's first requests.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first dialog, the one holding R.id.ll, appears at start. It must be clicked before
        // the dialog with R.id.iv_cancel is shown.
        waitFor(() -> showingDialog(R.id.ll) != null);
        showingDialog(R.id.ll).findViewById(R.id.ll).performClick();
        waitFor(() -> showingDialog(R.id.iv_cancel) != null);
        Dialog ad = showingDialog(R.id.iv_cancel);
        // Clicking the cover of this dialog, rather than its cancel button, is what starts
        // VipActivity.
        ad.findViewById(R.id.iv_cover).performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TextView firstIcon = main.findViewById(R.id.tv_title2);
        // The icon grid is filled from a response, so the test waits for the first title before it
        // clicks any icon.
        waitFor(() -> "中医经典".equals(firstIcon.getText().toString()));
        main.findViewById(R.id.icon_2).performClick();
        // The icons pass their section name in the "objectStr" extra.
        assertEquals("NewMedicineVideoActivity{中医经典}", next(main, "objectStr"));
        main.findViewById(R.id.icon_12).performClick();
        assertEquals("MedicalInformationActivity{医学资讯}", next(main, "objectStr"));
        main.findViewById(R.id.tv_oneday_live_more).performClick();
        assertEquals(LiveListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The daily-learn block only becomes visible once its data has arrived.
        waitFor(() -> main.findViewById(R.id.ll_studyonce_all).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.tv_studyonce_more).performClick();
        Intent learn = shadowOf(main).getNextStartedActivity();
        assertEquals("每日一学", learn.getStringExtra("name"));
        // The next screen is built from the started intent, so it receives the same "name" extra.
        OnceLearnActivity lessons = Robolectric.buildActivity(OnceLearnActivity.class, learn).setup().get();
        RecyclerView list = lessons.findViewById(R.id.recycle);
        waitFor(() -> rows(list) == 3);

        // each banner opens what its goToType names
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The array takes the adapter's full page count, which can be more than the six checked
        // below.
        String[] opened = new String[pages.getAdapter().getCount()];
        for (int i = 0; i < opened.length; i++) {
            ((View) pages.getAdapter().instantiateItem(pages, i)).performClick();
            Intent banner = shadowOf(main).getNextStartedActivity();
            // Same "Name{extra}" format as next(), read from the "id" extra. Pages without an id,
            // such as the web and VIP pages, give "{null}".
            opened[i] = banner.getComponent().getShortClassName().replaceAll(".*\\.", "") + "{" + banner.getStringExtra("id") + "}";
            if (WebActivity.class.getName().equals(banner.getComponent().getClassName())) {
                // A web banner must carry a url ending in the lecture page path.
                assertTrue(banner.getStringExtra("url").endsWith("/files/page/jiangzuo.html"));
            }
        }
        // the first banners of the data files (other parts of the app add theirs after them)
        assertEquals("[CourseDetailsActivity{c101}, InformationDetailActivity{n201}, ExpertDetailActivity{t1}, WebActivity{null}, "
                + "VipActivity{null}, " + LiveDetailToActivity.class.getSimpleName() + "{l501}]", Arrays.toString(Arrays.copyOf(opened, 6)));

        // a refresh signs no second time: the ad comes at once; closing it asks for the level, which rose
        View refresh = main.findViewById(R.id.refresh_layout);
        // The pull must show a new ad dialog, one that differs from the first, while the sign
        // dialog count stays at one.
        pullDown(refresh);
        waitFor(() -> showingDialog(R.id.iv_cancel) != null && showingDialog(R.id.iv_cancel) != ad);
        // getShownDialogs includes dialogs already closed, so a count of exactly one proves the
        // refresh never showed the R.id.ll dialog again.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.ll) != null).count());
        Dialog second = showingDialog(R.id.iv_cancel);
        second.findViewById(R.id.iv_cancel).performClick();
        // The test waits until OkHttp has no calls running, so the level request made on closing
        // the ad has finished. The level is raised only after that, so this round still reads the
        // old level.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The stored level of the account becomes "2", so the next level request sees a rise.
        ApiServer.setUserField("13800138000", "angelLv", "2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the refresh header closes
        // The second pull repeats the cycle, and this time closing the ad leads to another dialog.
        pullDown(refresh);
        waitFor(() -> showingDialog(R.id.iv_cancel) != null && showingDialog(R.id.iv_cancel) != second);
        Dialog third = showingDialog(R.id.iv_cancel);
        third.findViewById(R.id.iv_cancel).performClick();
        // That further dialog, the level-up one, shares the cancel view id, so it is told apart by
        // object identity.
        waitFor(() -> showingDialog(R.id.iv_cancel) != null && showingDialog(R.id.iv_cancel) != third);
        Dialog levelUp = showingDialog(R.id.iv_cancel);
        assertNotSame(third, levelUp);
        // Clicking the level-up dialog's cover must start MyLevelActivity.
        levelUp.findViewById(R.id.iv_cover).performClick();
        assertEquals(MyLevelActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
    /** The view of the screen's newest fragment of this type, once it is there. */
    private static View fragmentView(Activity activity, Class<?> type) {
        // The test waits until a fragment of the type exists with its view created. A fragment
        // without a view yet is skipped, because get() below needs one.
        waitFor(() -> ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(f -> type.isInstance(f) && f.getView() != null).reduce((a, b) -> b).get().getView();
    }

    private static int rows(View fragment, int listId) {
        // Row count of the list with this id inside a fragment's view, counted by the inherited
        // rows(RecyclerView).
        RecyclerView list = fragment.findViewById(listId);
        return rows(list);
    }

    private static void enter(TextView box, String keyword) throws InterruptedException {
        // It sleeps 850 ms, just over the 800 ms window, so every call counts as a fresh search.
        Thread.sleep(850); // the screen ignores a second search within 800 ms
        box.setText(keyword);
        // Only the key-down of Enter is sent, and the search box acts on that alone.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void searchFindsExpertsCoursesAndArticlesAndAFollowShowsUnderMine() throws Exception {
        // The controller is kept so the main screen can later be paused and resumed.
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        main.findViewById(R.id.tv_search).performClick();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TagFlowLayout hot = search.findViewById(R.id.tl_hot);
        // The three hot tags arrive from a response, so this wait also shows the screen has
        // loaded.
        waitFor(() -> hot.getChildCount() == 3);
        TextView box = search.findViewById(R.id.tv_search);
        // An empty keyword must not search and only shows the prompt toast.
        enter(box, "");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());

        enter(box, "中医");
        CommonTabLayout tabs = search.findViewById(R.id.tab_layout);
        // This expert view is kept so a later search can be detected by the fragment view
        // changing.
        View experts = fragmentView(search, ExpertFragment.class);
        // A search for the keyword gives one matching expert and four recommended ones.
        waitFor(() -> rows(experts, R.id.rv_expert) == 1 && rows(experts, R.id.rv_recommend) == 4);
        RecyclerView expertList = experts.findViewById(R.id.rv_expert);
        waitFor(() -> expertList.findViewHolderForAdapterPosition(0) != null);
        assertEquals("张仲文", ((TextView) expertList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
        // A follow sets a fresh adapter, so a change in adapter identity is the sign that the list
        // was reloaded.
        RecyclerView.Adapter<?> before = expertList.getAdapter();
        expertList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_follow).performClick();
        waitFor(() -> expertList.getAdapter() != before);
        // After the follow the first expert's fan flag reads "1".
        assertEquals("1", ((ExpertAdapter) expertList.getAdapter()).getData().get(0).getIsFan());
        // The new adapter lays out its rows again, so the row is waited for before it is clicked.
        waitFor(() -> expertList.findViewHolderForAdapterPosition(0) != null);
        expertList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("ExpertDetailActivity{t1}", next(search, "id"));
        // Tab 1 shows courses and tab 2 shows articles. Both use R.id.rv_course, so each is found
        // through its own fragment's view.
        tabs.setCurrentTab(1);
        RecyclerView courseList = fragmentView(search, CourseFragment.class).findViewById(R.id.rv_course);
        waitFor(() -> courseList.getAdapter() != null && courseList.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, courseList.getAdapter().getItemCount());
        courseList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("CourseDetailsActivity{c103}", next(search, "id"));
        tabs.setCurrentTab(2);
        RecyclerView articleList = fragmentView(search, ArticleFragment.class).findViewById(R.id.rv_course);
        waitFor(() -> articleList.getAdapter() != null && articleList.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, articleList.getAdapter().getItemCount());
        articleList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("InformationDetailActivity{n202}", next(search, "id"));

        enter(box, "无此内容");
        // A search with no matches replaces the fragments. The test waits for a new expert
        // fragment whose lists are empty, since the old view would pass the emptiness check on
        // stale data otherwise.
        waitFor(() -> fragmentView(search, ExpertFragment.class) != experts && rows(fragmentView(search, ExpertFragment.class), R.id.rv_expert) == 0
                && rows(fragmentView(search, ArticleFragment.class), R.id.rv_course) == 0);
        // With no results the empty-state view R.id.ll_null is shown in place of the list.
        assertEquals(View.VISIBLE, fragmentView(search, ExpertFragment.class).findViewById(R.id.ll_null).getVisibility());
        assertEquals(View.VISIBLE, fragmentView(search, ArticleFragment.class).findViewById(R.id.ll_null).getVisibility());
        tabs.setCurrentTab(1);
        // The course tab is selected before its list is checked.
        waitFor(() -> rows(fragmentView(search, CourseFragment.class), R.id.rv_course) == 0);
        assertEquals(View.VISIBLE, fragmentView(search, CourseFragment.class).findViewById(R.id.ll_null).getVisibility());

        // Tab 3 of the main screen holds the count views. pause() then resume() makes the screen
        // run its resume step again, which picks up the follow made in search.
        main.getTab().setCurrentTab(3);
        mainController.pause().resume();
        // The follow count reads "1", matching the single expert followed above.
        waitFor(() -> "1".equals(((TextView) main.findViewById(R.id.tv_gz)).getText().toString()));
        main.findViewById(R.id.tv_follow).performClick();
        MyFollowActivity follows = Robolectric.buildActivity(MyFollowActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView followed = follows.findViewById(R.id.recycler_view);
        waitFor(() -> followed.getAdapter() != null && followed.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, followed.getAdapter().getItemCount());
        // The followed list shows the expert's name joined to their title with "·".
        assertEquals("张仲文·主任医师", ((TextView) followed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }
    /** The row's view once the list has laid it out. */
    private static View row(RecyclerView list, int position) {
        // Scrolling first makes the list lay out the row, or findViewHolderForAdapterPosition
        // stays null for rows off screen.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theMessageCentreListsNoticesOpensThemAndCountsThoseRead() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_news).performClick();
        ActivityController<NewsActivity> newsController = Robolectric.buildActivity(NewsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        NewsActivity news = newsController.get();
        TextView unread = news.findViewById(R.id.tv_unread);
        // The message centre starts with ten unread messages.
        waitFor(() -> "10条未读消息".equals(unread.getText().toString()));

        news.findViewById(R.id.ll_system).performClick();
        SystemActivity system = Robolectric.buildActivity(SystemActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        RecyclerView notices = system.findViewById(R.id.rv_system);
        // The system list has seven notices.
        waitFor(() -> rows(notices) == 7);
        assertEquals("课程上新", ((TextView) row(notices, 0).findViewById(R.id.tv_explain)).getText().toString());
        // Row 0 is a course that is still listed, so it opens its detail page.
        row(notices, 0).performClick();
        assertEquals("CourseDetailsActivity{c101}", next(system, "id"));
        // Rows 1 to 4, in this order, point at removed items and only show these toasts instead of
        // opening a screen.
        String[] removed = {"该课程已经下架", "该资讯已经下架", "该商品已经下架", "该课包已经下架"};
        for (int i = 0; i < removed.length; i++) {
            row(notices, i + 1).performClick();
            assertEquals(removed[i], ShadowToast.getTextOfLatestToast());
        }
        // a removed course or goods is still named, with its stock
        assertEquals("伤寒论精讲（旧版）", ((TextView) row(notices, 1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("库存：30", ((TextView) row(notices, 3).findViewById(R.id.tv_num)).getText().toString());
        // The test waits for the requests made by the clicks to finish before resuming. Resuming
        // re-reads the count: ten unread minus the five notices opened, rows 0 to 4, leaves five.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        newsController.pause().resume();
        waitFor(() -> "5条未读消息".equals(unread.getText().toString()));

        news.findViewById(R.id.ll_notice).performClick();
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        RecyclerView acts = activity.findViewById(R.id.rv_system);
        // Three activity notices. Row 1 opens expert t2 and row 2 opens the VIP page with no id.
        waitFor(() -> rows(acts) == 3);
        row(acts, 1).performClick();
        assertEquals("ExpertDetailActivity{t2}", next(activity, "id"));
        row(acts, 2).performClick();
        assertEquals("VipActivity", next(activity, null));

        // Praises and replies both open PraiseReplyActivity, each from its own entry. Each screen
        // is built from its own intent so they load separate lists.
        news.findViewById(R.id.ll_praise).performClick();
        PraiseReplyActivity praises = Robolectric.buildActivity(PraiseReplyActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        RecyclerView liked = praises.findViewById(R.id.rv_praise);
        waitFor(() -> rows(liked) == 2);
        assertEquals("王素清", ((TextView) row(liked, 0).findViewById(R.id.tv_name)).getText().toString());
        news.findViewById(R.id.ll_reply).performClick();
        PraiseReplyActivity replies = Robolectric.buildActivity(PraiseReplyActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        RecyclerView replied = replies.findViewById(R.id.rv_praise);
        waitFor(() -> rows(replied) == 1);
        assertEquals("同意，早晚各测一次更能看出波动。", ((TextView) row(replied, 0).findViewById(R.id.tv_content)).getText().toString());
        row(replied, 0).performClick();
        // A reply row opens the article it was posted on, n206.
        assertEquals("InformationDetailActivity{n206}", next(replies, "id"));
        // a like on the reply is taken: the list comes again with it liked
        RecyclerView.Adapter<?> before = replied.getAdapter();
        row(replied, 0).findViewById(R.id.tv_praise).performClick();
        // A changed adapter shows the list was fetched again after the like was accepted.
        waitFor(() -> replied.getAdapter() != before);
        // the article lists the reply under the comment it answers, with the name of its writer
        InformationDetailActivity article = Robolectric.buildActivity(InformationDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InformationDetailActivity.class).putExtra("id", "n206")).setup().get();
        RecyclerView comments = article.findViewById(R.id.re_comment);
        waitFor(() -> rows(comments) == 1);
        // Tapping the comment's count opens a dialog of its answers. getLatestDialog returns that
        // dialog because it is the last one shown.
        row(comments, 0).findViewById(R.id.comment_num).performClick();
        RecyclerView answers = ShadowDialog.getLatestDialog().findViewById(R.id.re_choice);
        waitFor(() -> rows(answers) == 1);
        assertEquals("王素清", ((TextView) row(answers, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aPushPayloadOpensTheScreenOfItsType() throws Exception {
        // Each row holds the push type, its parameter, the screen expected to open, and the extra
        // to check, where null means no extra check.
        String[][] pushes = {{"1", "/files/page/jiangzuo.html", "WebActivity", "url"}, {"2", "", "PraiseReplyActivity", "type"},
                {"3", "", "PraiseReplyActivity", "type"}, {"4", "t1", "ExpertDetailActivity", "id"}, {"5", "c101", "CourseDetailsActivity", "id"},
                {"6", "n201", "InformationDetailActivity", "id"}, {"12", "", "VipActivity", null}, {"19", "l501", "LiveDetailToActivity", "id"}};
        // one process per start: the push handler of this start's application
        Field handler = YiApplication.class.getDeclaredField("handler");
        handler.setAccessible(true);
        handler.set(null, ((YiApplication) RuntimeEnvironment.getApplication()).new DemoHandler());
        for (String[] push : pushes) {
            // The JSON is built by concatenation, so a parameter containing a quote would break
            // it. The parameters here contain none.
            String payload = "{\"type\":\"" + push[0] + "\",\"parameter\":\"" + push[1] + "\",\"headerTitle\":\"消息\"}";
            // A fresh service is created for each push.
            IntentService service = Robolectric.buildService(IntentService.class).create().get();
            service.onReceiveMessageData(service, new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));
            // peekNextStartedActivity waits without taking the intent off the queue, and
            // getNextStartedActivity then removes it, so the next push starts from an empty queue.
            waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(push[2], opened.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // The start comes from a service rather than an activity, so FLAG_ACTIVITY_NEW_TASK
            // must be set.
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            if (push[3] != null) {
                // Types 2 and 3 map to the "type" extra values "0" and "1". Every other type
                // passes its parameter through, so type "4" with "t1" must give id "t1".
                assertEquals("2".equals(push[0]) ? "0" : "3".equals(push[0]) ? "1" : push[1], opened.getStringExtra(push[3]));
            }
        }
    }
}
