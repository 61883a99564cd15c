/*
 * Exercises the news tab, article detail, news categories, regional president help centre and
 * daily-lesson player end to end under Robolectric, with every test logged in first through a
 * saved session token. Static helpers lay out and fetch a list row, read a TextView's text, and
 * search the view tree for a shown list, so that when several lists share an id only a visible one
 * is picked. Tests chain screens by taking the next started intent from one activity and building
 * the next activity from it. Where a later step depends on earlier network calls, tests wait until
 * OkHttp's dispatcher has no running calls and idle the main looper before going on.
 */
package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import apiserver.ApiServer;

import com.lzx.starrysky.StarrySky;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.elchee.InformationNewDetailActivity;
import com.pelvevik.juxiangyuan.activity.elchee.NewMedicalActivity;
import com.pelvevik.juxiangyuan.activity.landpresident.LandPresidentMainActivity;
import com.pelvevik.juxiangyuan.activity.oncelearn.detail.LearnAudioDetailActivity;
import com.pelvevik.juxiangyuan.activity.person.CollectionActivity;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.activity.other.MedicalInformationActivity;
import com.pelvevik.juxiangyuan.fragment.information.InformationFragment;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AppTest {

    @Before
    public void logIn() {
        // Runs before each test, so every screen starts with the token ApiServer.session gives for
        // that account, stored through Utils.setToken.
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    /** The row's view, once the list has it and is laid out. */
    static View row(RecyclerView list, int row) {
        // Same steps as a plain lookup, but the 4000-pixel height lets rows lower in long lists
        // get a holder in one layout pass; without measure and layout no holders exist at all.
        waitFor(() -> rows(list) > row);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    static String text(View view, int id) {
        // The id must name a TextView, or a subclass of one, inside view; the cast and the getText
        // call assume it is there.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The shown RecyclerView with this id inside the view, or null. */
    static RecyclerView shownList(View view, int id) {
        // Depth-first and pre-order: the view itself is checked before its children, and the first
        // match in child order wins. isShown needs the view and every ancestor to be visible and
        // attached, so hidden lists with the same id are passed over and null comes back when none
        // is shown.
        if (view.getId() == id && view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theNewsTabOpensAnArticleWithItsTextAndShareSheet() {
        // Opens the news tab, follows the first hot article to its detail, shares, comments and
        // collects it, then finds it again in the collection screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getTab().setCurrentTab(1);
        // The news tab's list arrives asynchronously, so it is polled for before being laid out.
        waitFor(() -> shownList(main.findViewById(R.id.view_pager), R.id.re_choice) != null);
        RecyclerView hot = shownList(main.findViewById(R.id.view_pager), R.id.re_choice);
        View first = row(hot, 0);
        assertEquals("基层医生春季流感防治要点", text(first, R.id.tv_title));
        first.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), next.getComponent().getClassName());

        InformationDetailActivity detail = Robolectric.buildActivity(InformationDetailActivity.class, next).setup().get();
        WebView web = detail.findViewById(R.id.web);
        // The article body goes into the WebView through loadData; the shadow keeps the last call,
        // whose data must hold the article text.
        waitFor(() -> shadowOf(web).getLastLoadData() != null);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("春季是流感高发季节"));
        detail.findViewById(R.id.iv_share).performClick();
        // The share sheet is waited for until a dialog holding the WeChat option exists, then
        // cancelled.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_cancel).performClick();

        // a comment through the comment bar shows in the article's list
        detail.findViewById(R.id.tv_comment).performClick();
        // The comment bar is a PopupWindow, so it is fetched from the application shadow rather
        // than from a dialog.
        View bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) bar.findViewById(R.id.et_comment)).setText("很实用，谢谢分享");
        bar.findViewById(R.id.tv_send).performClick();
        RecyclerView comments = detail.findViewById(R.id.re_comment);
        // Exactly one row is expected after the send, the comment just posted.
        waitFor(() -> rows(comments) == 1);
        assertEquals("很实用，谢谢分享", text(row(comments, 0), R.id.tv_com));

        // 收藏 keeps it in 我 → 收藏 (the articles tab), which opens it again
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Draining the HTTP calls and idling the looper first means earlier callbacks have run, so
        // the collect tap's toast is the latest one.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.iv_collection).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The collect request must finish before the collection screen loads, or its list could
        // come back without the article.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Tab 3 holds the collection entry, whose started intent builds CollectionActivity.
        main.getTab().setCurrentTab(3);
        main.findViewById(R.id.tv_collection).performClick();
        Intent kept = shadowOf(main).getNextStartedActivity();
        CollectionActivity collections = Robolectric.buildActivity(CollectionActivity.class, kept).setup().get();
        // tv_course switches the collection to the articles list; its single row must open the
        // article again with id n201.
        collections.findViewById(R.id.tv_course).performClick();
        RecyclerView articles = collections.findViewById(R.id.recycler_view);
        waitFor(() -> rows(articles) == 1);
        row(articles, 0).performClick();
        assertEquals("n201", shadowOf(collections).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void aPullBeforeTheNewsCategoriesArriveOnlyEndsTheRefresh() {
        MainActivity main;
        View refresh;
        // The stand-in answers under its class's lock: the categories have not come yet.
        synchronized (ApiServer.class) {
            // Everything up to the refresh check runs while the lock is held, so the pull happens
            // with no categories loaded.
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.getTab().setCurrentTab(1);
            shadowOf(Looper.getMainLooper()).idle();
            // Idling first lets the tab switch attach the news fragment, which is then found by
            // type.
            refresh = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof InformationFragment)
                    .findFirst().get().getView().findViewById(R.id.refresh_layout);
            // After the pull and two seconds of looper time, the first child's translationY must
            // be back at 0, so the refresh ended instead of staying open.
            HomeTest.pullDown(refresh);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(0f, ((ViewGroup) refresh).getChildAt(0).getTranslationY(), 0f);
        }
        // Once the lock is released the categories arrive and the shown list appears, so the early
        // pull left the tab usable.
        waitFor(() -> shownList(main.findViewById(R.id.view_pager), R.id.re_choice) != null);
    }

    @Test
    public void aNewsIconOpensItsCategoriesAndASubCategoryNarrowsTheList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home icon opens the news categories with objectStr set to the label checked below.
        main.findViewById(R.id.icon_12).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MedicalInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("医学资讯", next.getStringExtra("objectStr"));
        MedicalInformationActivity news = Robolectric.buildActivity(MedicalInformationActivity.class, next).setup().get();
        ViewPager pages = news.findViewById(R.id.view_pager);
        // Categories load asynchronously; the pager must end up with four pages.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 4);
        assertEquals("行业动态", pages.getAdapter().getPageTitle(1).toString());
        pages.setCurrentItem(1);
        View page = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(1).getView();
        RecyclerView list = page.findViewById(R.id.re_choice);
        // The chosen category first lists two articles; draining calls and idling the looper lets
        // the sub-category strip bind before its third entry is tapped.
        waitFor(() -> rows(list) == 2);
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        row(page.findViewById(R.id.re_class), 2).findViewById(R.id.tv_classify).performClick();
        // The sub-category at position 2 narrows the list to a single article.
        waitFor(() -> rows(list) == 1);
        assertEquals("诊所如何做好医疗质量管理", text(row(list, 0), R.id.tv_title));

        // 热点资讯 查看所有 opens the same categories under its own name
        main.findViewById(R.id.information_more).performClick();
        // The icon's intent was already taken from the queue, so this returns the one started by
        // information_more.
        Intent hot = shadowOf(main).getNextStartedActivity();
        assertEquals("热点资讯", hot.getStringExtra("objectStr"));
        ViewPager hotPages = Robolectric.buildActivity(MedicalInformationActivity.class, hot).setup().get().findViewById(R.id.view_pager);
        waitFor(() -> hotPages.getAdapter() != null && hotPages.getAdapter().getCount() == 4);
    }

    @Test
    public void theHelpCentreOfTheRegionalPresidentOpensAnArticle() {
        LandPresidentMainActivity land = Robolectric.buildActivity(LandPresidentMainActivity.class).setup().get();
        // The help entry on the regional president screen must start the help-article list.
        land.findViewById(R.id.ll_help).performClick();
        Intent next = shadowOf(land).getNextStartedActivity();
        assertEquals(NewMedicalActivity.class.getName(), next.getComponent().getClassName());
        NewMedicalActivity help = Robolectric.buildActivity(NewMedicalActivity.class, next).setup().get();
        View first = row(help.findViewById(R.id.re_choice), 0);
        assertEquals("地区总裁业绩统计说明", text(first, R.id.tv_title));
        // Exactly two help articles are listed.
        assertEquals(2, ((RecyclerView) help.findViewById(R.id.re_choice)).getAdapter().getItemCount());
        first.performClick();

        InformationNewDetailActivity article = Robolectric.buildActivity(InformationNewDetailActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();
        WebView web = article.findViewById(R.id.web);
        // This screen loads its body through loadDataWithBaseURL, so that record is checked
        // instead of plain loadData.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每月 1 日结算上月"));
        // the new article's row, bound again to the next one as the list recycles it, drops the badge
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_new).getVisibility());
        RecyclerView articles = help.findViewById(R.id.re_choice);
        ((RecyclerView.Adapter) articles.getAdapter()).onBindViewHolder(articles.getChildViewHolder(first), 1);
        assertEquals("如何管理区域合伙人", text(first, R.id.tv_title));
        assertNotEquals(View.VISIBLE, first.findViewById(R.id.tv_new).getVisibility());
    }

    @Test
    public void aDailyLessonFromHomeShowsItsTextPlaysAndReopensFromTheFloatingPlayer() {
        // Three lesson sources are registered, each 185600 ms with no preparation delay, so next
        // and previous each have a playable file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        for (String id : new String[]{"e301", "e302", "e303"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://pic.media.example/files/audio/" + id + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(185600, 0));
        }
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The first lesson in the home screen's daily list starts the player; home is then paused
        // and stopped as if covered.
        row(home.get().findViewById(R.id.studyOnce_Recycler), 0).performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LearnAudioDetailActivity.class.getName(), next.getComponent().getClassName());
        home.pause().stop();

        ActivityController<LearnAudioDetailActivity> player = Robolectric.buildActivity(LearnAudioDetailActivity.class, next).setup();
        LearnAudioDetailActivity activity = player.get();
        assertEquals("每日一学：四季养生之春养肝", text(activity.getWindow().getDecorView(), R.id.playerTitle_tv));
        // The intro text fills in after a request, hence the wait.
        waitFor(() -> text(activity.getWindow().getDecorView(), R.id.htmlintro_tv).contains("春季养生重在养肝"));
        activity.findViewById(R.id.playlist_ly).performClick();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycleView), 0).performClick();
        waitFor(() -> "播放中".equals(text(activity.getWindow().getDecorView(), R.id.playstatus_tv)));
        // Next and then previous swap the title to the following lesson and back to the first.
        activity.findViewById(R.id.nextto_ly).performClick();
        assertEquals("每日一学：足三里的取穴与保健", text(activity.getWindow().getDecorView(), R.id.playerTitle_tv));
        activity.findViewById(R.id.preto_ly).performClick();
        assertEquals("每日一学：四季养生之春养肝", text(activity.getWindow().getDecorView(), R.id.playerTitle_tv));
        activity.findViewById(R.id.right_blackshare).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_cancel).performClick();

        activity.findViewById(R.id.left_whiteim).performClick();
        player.pause().stop().destroy();
        home.restart().resume();
        // The FloatingView singleton outlives the player; its expand icon starts the player again
        // from the application, with the lesson bean under the extra player_edtail carrying id
        // e301.
        View floating = com.imuxuan.floatingview.FloatingView.get().getView();
        floating.findViewById(R.id.expended_im).performClick();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LearnAudioDetailActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("e301", ((com.pelvevik.juxiangyuan.bean.LearnInfoBean) again.getSerializableExtra("player_edtail")).getId());
    }

    @Test
    public void nextAndPreviousShowAndPlayOneLessonFromTheOneOpenedAndAcrossTheListEnds() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        for (String id : new String[]{"e301", "e302", "e303"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://pic.media.example/files/audio/" + id + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(185600, 0));
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView lessons = home.findViewById(R.id.studyOnce_Recycler);
        // Laying out row 0 first and scrolling to position 1 gives the second lesson a holder
        // before it is tapped.
        row(lessons, 0);
        lessons.scrollToPosition(1);
        row(lessons, 1).performClick();
        LearnAudioDetailActivity activity = Robolectric.buildActivity(LearnAudioDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.playlist_ly).performClick();
        // Waiting for playlist row 2 makes sure all three lessons are queued before the dialog is
        // closed.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.recycleView), 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.playlist_closeTv).performClick();
        // From the second lesson: on to the last, past it to the first, and back past the first to the last.
        int[] taps = {R.id.nextto_ly, R.id.nextto_ly, R.id.preto_ly};
        String[] ids = {"e303", "e301", "e303"};
        String[] titles = {"每日一学：感冒的寒热辨别", "每日一学：四季养生之春养肝", "每日一学：感冒的寒热辨别"};
        // Each tap updates the title at once, while playback starts asynchronously, so StarrySky
        // is polled until it plays the expected song id. Traced: from e302, next gives e303, next
        // again wraps to e301, and previous wraps back to e303.
        for (int i = 0; i < taps.length; i++) {
            Thread.sleep(550); // the screen ignores a second tap of one button within 500 ms
            activity.findViewById(taps[i]).performClick();
            assertEquals(titles[i], text(activity.getWindow().getDecorView(), R.id.playerTitle_tv));
            // The id is copied into a local that never changes so the lambda can capture it; i
            // changes, so ids[i] cannot be captured.
            String id = ids[i];
            waitFor(() -> StarrySky.with().isPlaying() && id.equals(StarrySky.with().getNowPlayingSongInfo().getSongId()));
        }
    }
}
