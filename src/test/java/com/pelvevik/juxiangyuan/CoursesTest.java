/*
 * Runs the course, lesson, comment, expert, collection, history and offer screens under
 * Robolectric against the data held by ApiServer. Each test builds a screen directly or from the
 * intent the app itself started, then asserts on TextView text, RecyclerView rows and the extras
 * of the next started intent. Before a screen is opened, the test sets purchases, membership
 * fields and coin balance through ApiServer, so the screen reads them when it loads. The helpers
 * read text by view id, wait until a list row is laid out, rebuild the last started screen and
 * wait for the shared OkHttp dispatcher to drain. The waitFor, rows and startedClass calls are
 * unqualified static calls, so they come from AppTest or its supertypes.
 */
package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.activity.person.CollectionActivity;
import com.pelvevik.juxiangyuan.activity.person.HistoryActivity;
import com.pelvevik.juxiangyuan.activity.coin.CoinPayActivity;
import com.pelvevik.juxiangyuan.activity.video.ExpertDetailActivity;
import com.pelvevik.juxiangyuan.activity.person.MyFollowActivity;
import com.pelvevik.juxiangyuan.activity.video.PlayVideoActivity;
import com.pelvevik.juxiangyuan.activity.video.PreferentialActivity;
import com.pelvevik.juxiangyuan.activity.video.PreferentialDetailsActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.activity.video.NewMedicineVideoActivity;
import com.pelvevik.juxiangyuan.fragment.StudentListFragment;
import com.pelvevik.juxiangyuan.fragment.learning.LearnFragment;
import com.pelvevik.juxiangyuan.util.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CoursesTest extends AppTest {

    /**
     * Runs before every test, so each test starts with the token that ApiServer.session gives for
     * this account number and every screen built afterwards reads it.
     */
    @Before
    public void logIn() {
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    private static String text(View root, int id) {
        // Throws ClassCastException when the id names a view that is not a TextView, and
        // NullPointerException when no view under root has the id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches from the decor view, so views anywhere in the window are found, not only those
        // in the content view.
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The row at this position of a list once it is laid out. */
    private static View row(RecyclerView list, int position) {
        // A list can already count the row while its holder is still null because the row has not
        // been laid out or is off screen, so both conditions are waited for; callers scroll first
        // for rows below the fold.
        waitFor(() -> rows(list) > position
                && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View learnTab(MainActivity main) {
        // Null until the tab has added its LearnFragment and that fragment has created its view,
        // which is why callers wait on it rather than reading it once.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LearnFragment)
                .map(f -> f.getView()).findFirst().orElse(null);
    }

    /** The screen that the activity started last, built from the app's own intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call returns
        // the next started screen, and the class is checked before the screen is built from that
        // same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup drives the new screen through create, start and resume, so it loads its data just
        // as it would when the user opens it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void theLearnTabListsCoursesOfATypeAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Selecting tab 2 is what adds the LearnFragment; the wait below polls until its list view
        // exists.
        main.getTab().setCurrentTab(2);
        waitFor(() -> learnTab(main) != null && learnTab(main).findViewById(R.id.re_choice) != null);
        RecyclerView list = learnTab(main).findViewById(R.id.re_choice);
        View first = row(list, 0);
        assertEquals("伤寒论精讲（上）", text(first, R.id.tv_title));
        // The count is read only after row 0 is bound, so the adapter already holds the whole
        // loaded list.
        assertEquals(2, list.getAdapter().getItemCount());
        // 伤寒论精讲（下） is listed at its open offer's price, the price it is sold at.
        list.scrollToPosition(1);
        // Row 1 is read only after the scroll, because row() waits for a bound holder and an
        // unscrolled row may never get one.
        assertEquals("￥99.00", text(row(list, 1), R.id.tv_ce_money));
        first.performClick();
        // The click only queues the intent; the detail screen is not built here, only its class
        // and the course id taken from row 0 are checked.
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("c101", detail.getStringExtra("id"));

        main.getTab().setCurrentTab(0);
        // Back on tab 0, icon_1 starts the video list, which next() then builds from the app's own
        // intent.
        main.findViewById(R.id.icon_1).performClick();
        NewMedicineVideoActivity videos = next(main, NewMedicineVideoActivity.class);
        // The list is searched inside the view pager, so it is the re_choice of the page that
        // pager is showing.
        View course = row(videos.findViewById(R.id.view_pager).findViewById(R.id.re_choice), 0);
        assertEquals("针灸取穴基础", text(course, R.id.tv_title));
    }

    /** A screen built from the intent its caller builds: the class and these string extras. */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        // Extras are read as key/value pairs: open(X, "id", "v1", "clazzId", "c101") puts two
        // extras, and an odd count throws ArrayIndexOutOfBoundsException on extras[i + 1].
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the app's requests are all answered. */
    private static void settle() {
        // Dispatcher.runningCallsCount counts only calls that are executing, so a call still
        // queued and not yet started does not keep this wait going.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void aPaidCourseStopsItsTrialAtTheBuyLayerAndAFreeOnePlaysWhole() {
        CourseDetailsActivity detail = open(CourseDetailsActivity.class, "id", "c102");
        // The course name arriving is the sign that the detail reply has been bound, so the fields
        // checked below are filled.
        waitFor(() -> "伤寒论精讲（下）".equals(text(detail, R.id.course_name)));
        assertEquals("试看", text(detail, R.id.tv_type));
        assertEquals("共3个课时", text(detail, R.id.tv_number));
        assertEquals("张仲文", text(detail, R.id.course_teacher));
        View lesson = row(detail.findViewById(R.id.fl_change).findViewById(R.id.recycler_view), 0);
        assertEquals("少阳病与小柴胡汤", text(lesson, R.id.tv_title));
        assertEquals("试看", text(lesson, R.id.tv_video));
        // The buy button of an unbought course starts the coin payment screen.
        detail.findViewById(R.id.ll_next).performClick();
        assertEquals(CoinPayActivity.class.getName(), startedClass(detail));
        // This drains the payment intent, so the share intent is the next one the shadow returns;
        // the idle then runs work the click posted to the main thread.
        shadowOf(detail).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tv_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(ElcheeShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("c102", share.getStringExtra("goodsId"));
        shadowOf(Looper.getMainLooper()).idle();

        // The lesson row captured before is clicked again; its intent carries the lesson id and
        // the course id as goodsId.
        lesson.performClick();
        Intent fromList = shadowOf(detail).getNextStartedActivity();
        assertEquals("v4", fromList.getStringExtra("id"));
        assertEquals("c102", fromList.getStringExtra("goodsId"));
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a lesson relabels the try button with that lesson's title, and that button opens
        // the player checked below.
        assertEquals("开始学习：少阳病与小柴胡汤", text(detail, R.id.course_try));
        detail.findViewById(R.id.course_try).performClick();
        PlayVideoActivity play = next(detail, PlayVideoActivity.class);
        waitFor(() -> "少阳病与小柴胡汤".equals(text(play, R.id.tv_course)));
        assertEquals("主讲人：张仲文", text(play, R.id.tv_teacher));
        // The buy layer stays hidden while the trial is still within its length.
        assertEquals(View.GONE, play.findViewById(R.id.ll_top).getVisibility());
        // The stand-in player has played the trial's 180 seconds.
        ((SuperPlayerView) play.findViewById(R.id.main_super_player_view)).setTime(180);
        waitFor(() -> play.findViewById(R.id.ll_top).getVisibility() == View.VISIBLE);
        play.findViewById(R.id.iv_left).performClick();
        Intent pay = shadowOf(play).getNextStartedActivity();
        assertEquals(CoinPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("c102", pay.getStringExtra("goodsId"));
        // c102 is on offer: it costs the offer's price.
        assertEquals("99", pay.getStringExtra("allprice"));
        shadowOf(Looper.getMainLooper()).idle();
        play.findViewById(R.id.iv_right).performClick();
        // iv_right on the same layer leads to the membership screen instead.
        assertEquals(VipActivity.class.getName(), startedClass(play));

        CourseDetailsActivity free = open(CourseDetailsActivity.class, "id", "c101");
        waitFor(() -> "观看".equals(text(free, R.id.tv_type)));
        free.findViewById(R.id.ll_next).performClick();
        PlayVideoActivity whole = next(free, PlayVideoActivity.class);
        waitFor(() -> "太阳病提纲与桂枝汤证".equals(text(whole, R.id.tv_course)));
        ((SuperPlayerView) whole.findViewById(R.id.main_super_player_view)).setTime(600);
        settle();
        // Two seconds of main-looper time let any delayed show of the layer run before it is
        // asserted to be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, whole.findViewById(R.id.ll_top).getVisibility());
    }

    @Test
    public void aCommentIsListedLikedOnceAndAnswered() {
        PlayVideoActivity play = open(PlayVideoActivity.class, "id", "v1", "clazzId", "c101");
        waitFor(() -> "太阳病提纲与桂枝汤证".equals(text(play, R.id.tv_course)));
        play.findViewById(R.id.tv_comment).performClick();
        // The comment box is a PopupWindow, so it is reached through the application's latest
        // popup and not through the activity's views.
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Sending with an empty box adds no comment: after the requests settle, the list still has
        // 0 rows.
        box.findViewById(R.id.tv_send).performClick();
        settle();
        assertEquals(0, ((RecyclerView) play.findViewById(R.id.re_comment)).getAdapter().getItemCount());
        ((EditText) box.findViewById(R.id.et_comment)).setText("讲得很清楚");
        box.findViewById(R.id.tv_send).performClick();
        RecyclerView comments = play.findViewById(R.id.re_comment);
        View comment = row(comments, 0);
        assertEquals("讲得很清楚", text(comment, R.id.tv_com));
        // The author shown is the logged-in account's display name, not the text typed in the box.
        assertEquals("李明大夫", text(comment, R.id.tv_name));

        comment.findViewById(R.id.lv_praise).performClick();
        // The like count is the text of lv_praise: a first tap takes it from 0 to 1, a second tap
        // back to 0.
        waitFor(() -> "1".equals(text(row(comments, 0), R.id.lv_praise)));
        row(comments, 0).findViewById(R.id.lv_praise).performClick();
        waitFor(() -> "0".equals(text(row(comments, 0), R.id.lv_praise)));
        // with a second comment above it, like flips the row that was tapped
        play.findViewById(R.id.tv_comment).performClick();
        View second = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) second.findViewById(R.id.et_comment)).setText("第二条");
        second.findViewById(R.id.tv_send).performClick();
        waitFor(() -> comments.getAdapter().getItemCount() == 2);
        // Newest first: the comment sent second is at position 0 and the first one moves to
        // position 1.
        View newer = row(comments, 0);
        View older = row(comments, 1);
        newer.findViewById(R.id.lv_praise).performClick();
        // Read straight after the tap with no wait, so the tapped row's own view is updated at
        // once and the other row keeps 0.
        assertEquals("1", text(newer, R.id.lv_praise));
        assertEquals("0", text(older, R.id.lv_praise));

        row(comments, 0).findViewById(R.id.tv_com).performClick();
        View reply = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Tapping a comment's text opens a reply box already filled with an @name: prefix, and the
        // reply is appended to it.
        assertEquals("@李明大夫:", ((EditText) reply.findViewById(R.id.et_comment)).getText().toString());
        ((EditText) reply.findViewById(R.id.et_comment)).append("谢谢");
        reply.findViewById(R.id.tv_send).performClick();
        // comment_num of the answered row reads the reply count, here one.
        waitFor(() -> "展开回复(1)".equals(text(row(comments, 0), R.id.comment_num)));
        // the unanswered row, bound again to the answered comment as the list recycles it, shows the count
        assertEquals(View.GONE, row(comments, 1).findViewById(R.id.comment_num).getVisibility());
        ((RecyclerView.Adapter) comments.getAdapter()).onBindViewHolder(comments.getChildViewHolder(row(comments, 1)), 0);
        assertEquals(View.VISIBLE, row(comments, 1).findViewById(R.id.comment_num).getVisibility());
        row(comments, 0).findViewById(R.id.comment_num).performClick();
        // The replies open in a Dialog, so its list is found through ShadowDialog.getLatestDialog.
        Dialog replies = ShadowDialog.getLatestDialog();
        View answer = row(replies.findViewById(R.id.re_choice), 0);
        assertEquals("@李明大夫:谢谢", text(answer, R.id.tv_com));
        // The dialog lists only the reply, not the comment it answers.
        assertEquals(1, ((RecyclerView) replies.findViewById(R.id.re_choice)).getAdapter().getItemCount());
    }

    @Test
    public void theTeacherRowOpensTheExpertWithHisCourses() {
        CourseDetailsActivity detail = open(CourseDetailsActivity.class, "id", "c101");
        waitFor(() -> "张仲文".equals(text(detail, R.id.course_teacher)));
        // The teacher row opens the expert screen, built with next() from the intent that row
        // started.
        detail.findViewById(R.id.ll_teacher).performClick();
        ExpertDetailActivity expert = next(detail, ExpertDetailActivity.class);
        waitFor(() -> "张仲文·主任医师".equals(text(expert, R.id.tv_name)));
        assertEquals("4个系列", text(expert, R.id.all_num));
        RecyclerView courses = expert.findViewById(R.id.recycler_view);
        assertEquals("伤寒论精讲（上）", text(row(courses, 0), R.id.tv_title));
        // The count label and the adapter agree on four courses; row 3 is the last one, and its
        // click carries course id c110.
        assertEquals(4, courses.getAdapter().getItemCount());
        row(courses, 3).performClick();
        assertEquals("c110", shadowOf(expert).getNextStartedActivity().getStringExtra("id"));

        // 关注 lists the expert under 我的关注; 取消关注 takes him off again
        expert.findViewById(R.id.iv_follow).performClick();
        // Each check builds a fresh follow list, so it shows the server's state after the follow
        // request and not a cached screen.
        waitFor(() -> followedExperts() == 1);
        expert.findViewById(R.id.iv_follow).performClick();
        waitFor(() -> followedExperts() == 0);
    }

    /** The rows of 我的关注 (MyFollowActivity) as it shows them now. */
    private static int followedExperts() {
        // A new screen on every call, so the list is loaded again from ApiServer each time.
        MyFollowActivity follows = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        RecyclerView list = follows.findViewById(R.id.recycler_view);
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // The requests finishing is not enough: their callbacks post to the main thread, and
        // idling runs them so the adapter is filled.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns 0 when the screen set no adapter on the list.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void collectedCoursesAndWatchedLessonsShowUnderMe() {
        CourseDetailsActivity detail = open(CourseDetailsActivity.class, "id", "c102");
        // The trial label marks the detail as loaded before collecting, so the collect request
        // carries this course.
        waitFor(() -> "试看".equals(text(detail, R.id.tv_type)));
        detail.findViewById(R.id.tv_collection).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        settle();
        // The controller is kept rather than its activity so the player can be paused; after the
        // pause and the settle, the lesson is expected under history.
        org.robolectric.android.controller.ActivityController<PlayVideoActivity> player = Robolectric.buildActivity(PlayVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayVideoActivity.class).putExtra("id", "v1").putExtra("clazzId", "c101")).setup();
        waitFor(() -> "太阳病提纲与桂枝汤证".equals(text(player.get(), R.id.tv_course)));
        player.pause();
        settle();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 3 holds the tv_collection and tv_history entries that are clicked below.
        main.getTab().setCurrentTab(3);
        main.findViewById(R.id.tv_collection).performClick();
        CollectionActivity collection = next(main, CollectionActivity.class);
        RecyclerView collected = collection.findViewById(R.id.recycler_view);
        View course = row(collected, 0);
        assertEquals("伤寒论精讲（下）", text(course, R.id.tv_title));
        // Only c102 was collected in this test, so the list holds exactly one row.
        assertEquals(1, collected.getAdapter().getItemCount());
        course.performClick();
        assertEquals("c102", shadowOf(collection).getNextStartedActivity().getStringExtra("id"));
        // tv_sub_title is clicked before delete_all, and delete_all then empties the list until
        // ll_null, the empty view, shows.
        collection.findViewById(R.id.tv_sub_title).performClick();
        collection.findViewById(R.id.delete_all).performClick();
        waitFor(() -> collection.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);

        main.findViewById(R.id.tv_history).performClick();
        HistoryActivity history = next(main, HistoryActivity.class);
        RecyclerView watched = history.findViewById(R.id.re_history);
        // The watched lesson is expected at position 1 of the history list, with the finished
        // label under its title.
        View lesson = row(watched, 1);
        assertEquals("太阳病提纲与桂枝汤证", text(lesson, R.id.tv_title));
        assertEquals("已播完", text(lesson, R.id.tv_price));
        // The click target is re_all inside the row, not the row itself, and it replays lesson v1.
        lesson.findViewById(R.id.re_all).performClick();
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("v1", again.getStringExtra("id"));
    }

    @Test
    public void anOfferListsItsPriceAndLeadsToTheTrialPlayer() {
        PreferentialActivity offers = open(PreferentialActivity.class);
        RecyclerView list = offers.findViewById(R.id.re_preferential);
        View first = row(list, 0);
        assertEquals("伤寒论精讲（下）", text(first, R.id.tv_title));
        // The offer list shows the price without decimals, while the learn tab showed the same
        // offer as ￥99.00.
        assertEquals("￥99", text(first, R.id.tv_ce_money));
        assertEquals(2, list.getAdapter().getItemCount());
        first.performClick();
        PreferentialDetailsActivity detail = next(offers, PreferentialDetailsActivity.class);
        waitFor(() -> "伤寒论精讲（下）".equals(text(detail, R.id.course_name)));
        // The detail's buy button reads the offer price followed by its label.
        assertEquals("99抢购", text(detail, R.id.tv_next));
        detail.findViewById(R.id.course_try).performClick();
        PlayVideoActivity play = next(detail, PlayVideoActivity.class);
        waitFor(() -> "少阳病与小柴胡汤".equals(text(play, R.id.tv_course)));
        ((SuperPlayerView) play.findViewById(R.id.main_super_player_view)).setTime(180);
        waitFor(() -> play.findViewById(R.id.ll_top).getVisibility() == View.VISIBLE);
        play.findViewById(R.id.iv_left).performClick();
        Intent pay = shadowOf(play).getNextStartedActivity();
        assertEquals(CoinPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("c102", pay.getStringExtra("goodsId"));
        // The trial reached from an offer stops at the same buy layer and pays the same offer
        // price as from the course detail.
        assertEquals("99", pay.getStringExtra("allprice"));

        // Opened again, the offer's 学霸榜 ranks the user who watched it.
        shadowOf(Looper.getMainLooper()).idle();
        row(list, 0).performClick();
        PreferentialDetailsActivity again = next(offers, PreferentialDetailsActivity.class);
        ((CommonTabLayout) again.findViewById(R.id.tab_layout)).setCurrentTab(2);
        // students() is null until the fragment's view exists, so the wait checks that before
        // reading the rank.
        waitFor(() -> students(again) != null && "第1名".equals(text(students(again), R.id.tv_title)));
        assertEquals("李明大夫", text(students(again), R.id.tv_name));
        assertEquals("已学习：0%", text(students(again), R.id.tv_study));

        // 100 coins buy the offer (￥99), not the list price (￥199).
        ApiServer.setUserField("13800138000", "yiXueBi", "100");
        waitFor(() -> "99抢购".equals(text(again, R.id.tv_next)));
        again.findViewById(R.id.ll_next).performClick();
        CoinPayActivity buy = next(again, CoinPayActivity.class);
        // The payment screen shows the balance set above, so the 100 coins cover the ￥99 offer.
        waitFor(() -> "医学币余额：100".equals(text(buy, R.id.tv_balance)));
        buy.findViewById(R.id.tv_next).performClick();
        waitFor(() -> "兑换成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View students(PreferentialDetailsActivity detail) {
        // Returns the first StudentListFragment's view, or null before that fragment is added or
        // has a view.
        return detail.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof StudentListFragment)
                .map(f -> f.getView()).findFirst().orElse(null);
    }

    @Test
    public void aBoughtCourseOrAMemberPlaysWholeAndEndedOffersOrUnknownCoursesAreRefused() {
        // The purchase is recorded before the detail opens, so c102 loads with the watch label and
        // plays past the trial.
        ApiServer.markBought("13800138000", "course", "c102");
        CourseDetailsActivity detail = open(CourseDetailsActivity.class, "id", "c102");
        waitFor(() -> "观看".equals(text(detail, R.id.tv_type)));
        detail.findViewById(R.id.ll_next).performClick();
        PlayVideoActivity play = next(detail, PlayVideoActivity.class);
        waitFor(() -> "少阳病与小柴胡汤".equals(text(play, R.id.tv_course)));
        ((SuperPlayerView) play.findViewById(R.id.main_super_player_view)).setTime(600);
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, play.findViewById(R.id.ll_top).getVisibility());

        ApiServer.setUserField("13800138000", "isVip", "0");
        // With isVip 0 but vipEndTime set to today, the member course c105 still shows the watch
        // label, so the end day itself counts as membership.
        ApiServer.setUserField("13800138000", "vipEndTime", LocalDate.now().toString());
        CourseDetailsActivity member = open(CourseDetailsActivity.class, "id", "c105");
        waitFor(() -> "观看".equals(text(member, R.id.tv_type)));
        // Moving the end date to yesterday turns the same course back to the trial label.
        ApiServer.setUserField("13800138000", "vipEndTime", LocalDate.now().minusDays(1).toString());
        CourseDetailsActivity expired = open(CourseDetailsActivity.class, "id", "c105");
        waitFor(() -> "试看".equals(text(expired, R.id.tv_type)));

        // The screens for an ended offer and an unknown course are still built; the refusal comes
        // back as a toast once the reply arrives.
        open(PreferentialDetailsActivity.class, "id", "c109");
        waitFor(() -> "特惠已结束".equals(ShadowToast.getTextOfLatestToast()));
        open(CourseDetailsActivity.class, "id", "c999");
        waitFor(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anArticleTakesCommentsAndShowsAmongTheCollectedArticles() {
        InformationDetailActivity article = open(InformationDetailActivity.class, "id", "n201");
        // The article's requests must finish before the comment box is opened.
        settle();
        article.findViewById(R.id.tv_comment).performClick();
        View box = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) box.findViewById(R.id.et_comment)).setText("很实用");
        box.findViewById(R.id.tv_send).performClick();
        // The new comment is the first row of the article's comment list.
        assertEquals("很实用", text(row(article.findViewById(R.id.re_comment), 0), R.id.tv_com));
        article.findViewById(R.id.iv_collection).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        settle();

        CollectionActivity collection = open(CollectionActivity.class);
        // The layout shows the empty view before the list arrives: wait for the list's adapter.
        waitFor(() -> ((RecyclerView) collection.findViewById(R.id.recycler_view)).getAdapter() != null);
        // ll_null is visible once the list is set, because the list shown first holds nothing.
        assertEquals(View.VISIBLE, collection.findViewById(R.id.ll_null).getVisibility());
        // Clicking tv_course switches to the list that holds article n201, collected above.
        collection.findViewById(R.id.tv_course).performClick();
        View collected = row(collection.findViewById(R.id.recycler_view), 0);
        assertEquals("基层医生春季流感防治要点", text(collected, R.id.tv_title));
        collected.performClick();
        assertEquals("n201", shadowOf(collection).getNextStartedActivity().getStringExtra("id"));
    }
}
