/*
 * Drives the tools screens reached from the fourth main tab against ApiServer, with a session
 * token stored before every test. toolsHub goes from MainActivity to the tools hub, tile clicks a
 * hub tile and returns the intent it started, and open checks that intent's target before building
 * it, so each test follows real navigation. Tests type into fields, click, and then wait with
 * waitFor or settled for replies before asserting on shown texts, toasts and list rows. The Album
 * provider serves a cache file as a picked picture, and the main field lets a test return to the
 * main screen after a detail screen.
 */
package com.pelvevik.juxiangyuan;

import static com.pelvevik.juxiangyuan.NewsTest.row;
import static com.pelvevik.juxiangyuan.NewsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.person.CollectionActivity;
import com.pelvevik.juxiangyuan.activity.tools.AcupointActivity;
import com.pelvevik.juxiangyuan.activity.tools.AcupointDetailActivity;
import com.pelvevik.juxiangyuan.activity.tools.AddConsiliaActivity;
import com.pelvevik.juxiangyuan.activity.tools.BookActivity;
import com.pelvevik.juxiangyuan.activity.tools.ChineseDrugActivity;
import com.pelvevik.juxiangyuan.activity.tools.ClockActivity;
import com.pelvevik.juxiangyuan.activity.tools.ConsiliaActivity;
import com.pelvevik.juxiangyuan.activity.tools.ConsiliaDetailActivity;
import com.pelvevik.juxiangyuan.activity.tools.MedicineDetailActivity;
import com.pelvevik.juxiangyuan.activity.tools.MedicineSearchActivity;
import com.pelvevik.juxiangyuan.activity.tools.MedicineToolActivity;
import com.pelvevik.juxiangyuan.activity.tools.DietSearchActivity;
import com.pelvevik.juxiangyuan.activity.tools.PrescriptionDetailActivity;
import com.pelvevik.juxiangyuan.activity.tools.PrescriptionSearchActivity;
import com.pelvevik.juxiangyuan.activity.tools.ReadBookActivity;
import com.pelvevik.juxiangyuan.adapter.ConsiliaImageAdapter;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest extends AppTest {

    @Before
    public void logIn() {
        // Every test begins with a token from a server session for a fixed phone, so screens open
        // as a logged-in user.
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    /** The activity that the tools hub starts for the tile with this text. */
    private static Intent tile(MedicineToolActivity hub, String name) {
        // Every child is cast to TextView, so the grid must hold only text views; each child whose
        // text equals name is clicked.
        ViewGroup grid = hub.findViewById(R.id.gl_tools);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(((android.widget.TextView) grid.getChildAt(i)).getText().toString())) {
                grid.getChildAt(i).performClick();
            }
        }
        // Returns null when no tile matched and nothing was started; open then fails on the
        // missing component.
        return shadowOf(hub).getNextStartedActivity();
    }

    /**
     * Set by toolsHub and kept so a test can later click entries on the main screen's fourth tab.
     */
    private MainActivity main;

    /**
     * Selects tab 3, waits until its tv_utils entry is shown, clicks it and builds the hub from
     * the intent MainActivity started.
     */
    private MedicineToolActivity toolsHub() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getTab().setCurrentTab(3);
        waitFor(() -> main.findViewById(R.id.tv_utils).isShown());
        main.findViewById(R.id.tv_utils).performClick();
        return Robolectric.buildActivity(MedicineToolActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Asserting the target class first makes a wrong route fail as a clear mismatch rather
        // than as a cast error.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Finds the text under the whole decor view, so views outside the content area count too.
     */
    private static String shown(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void aMedicineFoundByLetterAndByWordOpensItsDetail() {
        MedicineSearchActivity search = open(MedicineSearchActivity.class, tile(toolsHub(), "中药查询"));
        // Before any filter the first row holds the first medicine of the full list; clicking the
        // fourth letter narrows the list to two rows.
        assertEquals("艾叶", text(row(search.findViewById(R.id.rv_medicine), 0), R.id.tv_name));
        row(search.findViewById(R.id.rv_letter), 3).performClick();
        RecyclerView byLetter = search.findViewById(R.id.rv_medicine);
        waitFor(() -> rows(byLetter) == 2);
        assertEquals("当归", text(row(byLetter, 0), R.id.tv_name));

        ((EditText) search.findViewById(R.id.et_search)).setText("甘");
        search.findViewById(R.id.tv_search).performClick();
        // The result line is filled in when the reply arrives, so the test waits for its prefix
        // before comparing the exact count.
        waitFor(() -> shown(search, R.id.tv_result).startsWith("共搜索到"));
        assertEquals("共搜索到(1)个结果", shown(search, R.id.tv_result));
        row(search.findViewById(R.id.re_search), 0).performClick();

        MedicineDetailActivity detail = open(MedicineDetailActivity.class, shadowOf(search).getNextStartedActivity());
        waitFor(() -> "甘草".equals(shown(detail, R.id.tv_name)));
        assertEquals("补脾益气，清热解毒，祛痰止咳，缓急止痛，调和诸药。", shown(detail, R.id.tv_gongneng_n));
        // A field with no content is hidden with GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_paozhi_n).getVisibility());
        detail.findViewById(R.id.iv_share).performClick();
        // The share dialog is waited for until its content exists, then cancelled; settled lets
        // pending requests finish before the favourite click.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.share_cancel).performClick();
        settled();
        detail.findViewById(R.id.iv_collection).performClick();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        settled();

        // 我 → 收藏, the tools tab: the medicine is there and opens again
        main.findViewById(R.id.tv_collection).performClick();
        CollectionActivity collections = open(CollectionActivity.class, shadowOf(main).getNextStartedActivity());
        // tv_change switches the collection screen to the list that holds tools entries.
        collections.findViewById(R.id.tv_change).performClick();
        RecyclerView kept = collections.findViewById(R.id.recycler_view);
        waitFor(() -> rows(kept) == 1);
        row(kept, 0).performClick();
        Intent again = shadowOf(collections).getNextStartedActivity();
        assertEquals(MedicineDetailActivity.class.getName(), again.getComponent().getClassName());
        // The kept row reopens the detail screen with the medicine's id in the id extra.
        assertEquals("m103", again.getStringExtra("id"));
    }

    /** The HTML that a detail screen's WebView shows, once it has loaded. */
    private static String page(Activity activity) {
        // Only content passed through loadDataWithBaseURL counts; the data argument of the last
        // such call is returned.
        WebView web = activity.findViewById(R.id.web);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void theOtherToolsOfTheHubOpenTheirEntries() {
        MedicineToolActivity hub = toolsHub();
        PrescriptionSearchActivity prescriptions = open(PrescriptionSearchActivity.class, tile(hub, "方剂查询"));
        ((EditText) prescriptions.findViewById(R.id.et_search)).setText("桂枝");
        prescriptions.findViewById(R.id.tv_search).performClick();
        row(prescriptions.findViewById(R.id.re_search), 0).performClick();
        PrescriptionDetailActivity prescription = open(PrescriptionDetailActivity.class, shadowOf(prescriptions).getNextStartedActivity());
        waitFor(() -> "桂枝汤".equals(shown(prescription, R.id.tv_name)));
        assertEquals("桂枝、芍药、甘草、生姜、大枣。", shown(prescription, R.id.tv_chufang_n));

        AcupointActivity acupoints = open(AcupointActivity.class, tile(hub, "穴位查询"));
        RecyclerView meridians = acupoints.findViewById(R.id.recycle);
        row(meridians, 0).performClick();
        // The second row's name is clicked only after the first row has been clicked.
        row(meridians, 1).findViewById(R.id.tv_name).performClick();
        assertTrue(page(open(AcupointDetailActivity.class, shadowOf(acupoints).getNextStartedActivity())).contains("犊鼻下 3 寸"));

        DietSearchActivity diets = open(DietSearchActivity.class, tile(hub, "药膳食疗"));
        row(diets.findViewById(R.id.re_diet), 1).performClick();
        // Diet entries open the same detail activity as acupoints, so page reads the same WebView.
        assertTrue(page(open(AcupointDetailActivity.class, shadowOf(diets).getNextStartedActivity())).contains("羊肉 500g"));

        ChineseDrugActivity drugs = open(ChineseDrugActivity.class, tile(hub, "中成药"));
        RecyclerView groups = drugs.findViewById(R.id.rv_drug);
        assertEquals("感冒清热颗粒", text(row(groups, 1), R.id.tv_name));
        row(groups, 1).findViewById(R.id.tv_name).performClick();
        assertTrue(page(open(AcupointDetailActivity.class, shadowOf(drugs).getNextStartedActivity())).contains("风寒感冒"));

        ClockActivity clock = open(ClockActivity.class, tile(hub, "子午流注"));
        // The clock headline depends on the current time, so only its suffix is checked, together
        // with the twelve list entries.
        assertTrue(shown(clock, R.id.tv_now).endsWith("当令"));
        assertEquals(12, ((ViewGroup) clock.findViewById(R.id.ll_list)).getChildCount());

        BookActivity books = open(BookActivity.class, tile(hub, "中医古籍"));
        // The list appears only after the reply has been handled, so the test waits until the view
        // exists.
        waitFor(() -> books.findViewById(R.id.re_choice) != null);
        row(books.findViewById(R.id.re_choice), 0).performClick();
        ReadBookActivity book = open(ReadBookActivity.class, shadowOf(books).getNextStartedActivity());
        waitFor(() -> "辨太阳病脉证并治上".equals(shown(book, R.id.tv_title)));
        book.findViewById(R.id.tv_next).performClick();
        waitFor(() -> "辨太阳病脉证并治中".equals(shown(book, R.id.tv_title)));
        book.findViewById(R.id.tv_big).performClick();
        // After the enlarge click, the WebView default font size is expected to equal density
        // times 18, within 1; at density 1.0 that is 18.
        assertEquals(book.getResources().getDisplayMetrics().density * 18,
                ((WebView) book.findViewById(R.id.tv_content)).getSettings().getDefaultFontSize(), 1);
        // the chapter menu lists the book's chapters; the first one opens again
        book.findViewById(R.id.iv_menu).performClick();
        // The chapter menu is a dialog, so its list is found through the newest dialog.
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_left);
        assertEquals("辨太阳病脉证并治上", text(row(menu, 0), R.id.tv_name1));
        assertEquals(2, menu.getAdapter().getItemCount());
        row(menu, 0).findViewById(R.id.tv_name1).performClick();
        waitFor(() -> "辨太阳病脉证并治上".equals(shown(book, R.id.tv_title)));
    }

    /** The book list of the category page at this position, once its view is there. */
    private static RecyclerView bookList(BookActivity books, int position) {
        // ViewPager children appear as pages are built, so the test waits until one exists at this
        // position.
        ViewGroup pages = books.findViewById(R.id.view_pager);
        waitFor(() -> pages.getChildCount() > position);
        return pages.getChildAt(position).findViewById(R.id.re_choice);
    }

    @Test
    public void eachFirstLevelBookCategoryHasItsPage() {
        BookActivity books = open(BookActivity.class, tile(toolsHub(), "中医古籍"));
        SlidingTabLayout tabs = books.findViewById(R.id.tab_layout);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("经典", tabs.getTitleView(0).getText().toString());
        RecyclerView classics = bookList(books, 0);
        waitFor(() -> rows(classics) == 2);
        ((View) tabs.getTitleView(1).getParent()).performClick();
        RecyclerView schools = bookList(books, 1);
        assertEquals("温病条辨", text(row(schools, 0), R.id.tv_name));
        assertEquals(1, schools.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyKeywordIsRefusedAndAnUnknownOneFindsNothing() {
        // Built with no intent, outside the hub, since search needs no extras.
        MedicineSearchActivity search = Robolectric.buildActivity(MedicineSearchActivity.class).setup().get();
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        // A refused search leaves the result panel hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search).getVisibility());

        ((EditText) search.findViewById(R.id.et_search)).setText("人参");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> shown(search, R.id.tv_result).startsWith("共搜索到"));
        // An unknown keyword gives a zero count with the prompt to change it, and an empty
        // adapter.
        assertEquals("共搜索到(0)个结果，请更换关键词搜索", shown(search, R.id.tv_result));
        assertTrue(((RecyclerView) search.findViewById(R.id.re_search)).getAdapter().getItemCount() == 0);
    }

    /** An album that knows one picture: content://album.test/<name> is the cache file of that name. */
    public static class Album extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query returns one row holding the cache file path for the URI's last segment;
            // MatrixCursor.addRow rejects a row whose length differs from the projection, so the
            // projection must name exactly one column.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{new File(getContext().getCacheDir(), uri.getLastPathSegment()).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is reported as a PNG, whatever it names.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: insert returns null, delete and update return 0.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until no request is in flight and their replies have been handled. */
    private static void settled() {
        // Only calls made through the OkHttpUtils shared client are counted; once none is running
        // or queued, idling the main looper runs the callbacks they posted.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCaseIsAddedWithAPictureThenEditedAndDeleted() throws Exception {
        MedicineToolActivity hub = toolsHub();
        // The list activity is kept as a controller so the test can stop and restart it later and
        // expect the list to refresh.
        ActivityController<ConsiliaActivity> cases = Robolectric.buildActivity(ConsiliaActivity.class, tile(hub, "病例")).setup();
        RecyclerView list = cases.get().findViewById(R.id.re_consilia);
        assertEquals("王芳", text(row(list, 0), R.id.tv_name));
        cases.get().findViewById(R.id.iv_add).performClick();
        AddConsiliaActivity add = open(AddConsiliaActivity.class, shadowOf(cases.get()).getNextStartedActivity());
        // Pausing and stopping the list mirrors it being covered by the add screen.
        cases.pause().stop();

        type(add, R.id.et_name, "张伟");
        type(add, R.id.et_age, "36");
        type(add, R.id.et_contact, "咳嗽一周，夜间加重");
        type(add, R.id.et_phone, "13912345678");
        add.findViewById(R.id.tv_male).performClick();
        settled();
        // The class field opens a dialog whose tv_album entry is chosen here; the added row later
        // shows that department.
        add.findViewById(R.id.tv_class).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The picture is written to the cache before the pick, so the Album provider can point at
        // a real file of known length.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "case.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        add.findViewById(R.id.ll_add).performClick();
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        // The provider is registered before the result is delivered, since the content URI is
        // resolved when the result arrives.
        Robolectric.setupContentProvider(Album.class, "album.test");
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://album.test/case.png")));
        settled();
        add.findViewById(R.id.btn_submit).performClick();
        // The add screen finishes only once the submit has completed, so the test waits for that
        // before reading the toast.
        waitFor(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        cases.restart().resume();
        // The new case is listed first, ahead of the one that was there before.
        waitFor(() -> rows(list) == 2);
        View added = row(list, 0);
        assertEquals("张伟", text(added, R.id.tv_name));
        assertEquals("内科", text(added, R.id.tv_class));
        added.performClick();
        ConsiliaDetailActivity detail = open(ConsiliaDetailActivity.class, shadowOf(cases.get()).getNextStartedActivity());
        waitFor(() -> "张伟".equals(shown(detail, R.id.tv_name)));
        assertEquals("36岁", shown(detail, R.id.tv_age));
        assertEquals("男", shown(detail, R.id.tv_sex));
        ConsiliaImageAdapter pictures = (ConsiliaImageAdapter) ((RecyclerView) detail.findViewById(R.id.re_image)).getAdapter();
        assertEquals(1, pictures.getItemCount());
        // the picture went up to the stand-in's OSS and is served back under its object key
        URL stored = new URL(System.getProperty("juxiangyuan.api").replace("/api/", "/files/") + pictures.getItem(0).getName());
        // The uploaded file, served back under the name kept on the picture entry, must have the
        // same byte length as the local PNG.
        try (InputStream in = stored.openStream()) {
            assertEquals(picture.length(), in.readAllBytes().length);
        }

        // The detail screen's menu dialog edits the case through tv_scan and deletes it through
        // tv_album, as the steps below show.
        detail.findViewById(R.id.iv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_scan).performClick();
        AddConsiliaActivity edit = open(AddConsiliaActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("张伟", ((EditText) edit.findViewById(R.id.et_name)).getText().toString());
        type(edit, R.id.et_contact, "咳嗽已愈");
        type(edit, R.id.et_phone, "13912345678");
        settled();
        edit.findViewById(R.id.btn_submit).performClick();
        waitFor(edit::isFinishing);
        assertEquals("已更新", ShadowToast.getTextOfLatestToast());
        // Stopping and restarting the list makes it load again, so the edited text shows in the
        // first row.
        cases.pause().stop().restart().resume();
        waitFor(() -> "咳嗽已愈".equals(text(row(list, 0), R.id.tv_content)));

        detail.findViewById(R.id.iv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        waitFor(detail::isFinishing);
        cases.pause().stop().restart().resume();
        // After the delete only the earlier case remains.
        waitFor(() -> rows(list) == 1);
        assertEquals("王芳", text(row(list, 0), R.id.tv_name));
    }

    @Test
    public void aCaseFormChecksEachFieldAndTheServerWantsADepartment() throws InterruptedException {
        // type "0" is passed as an extra, with no hub in between.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddConsiliaActivity.class).putExtra("type", "0");
        AddConsiliaActivity add = Robolectric.buildActivity(AddConsiliaActivity.class, intent).setup().get();
        // Each step names a field id, the text to type into it and the toast the next submit must
        // show; the checks run in order, e.g. a seven-digit phone gives the wrong-number toast and
        // eleven digits moves on to the gender check.
        String[][] steps = {{"", "", "请输入患者姓名"}, {"et_name", "张伟", "请输入患者年龄"}, {"et_age", "36", "请输入患者病情"},
                {"et_contact", "咳嗽", "请输入患者手机号"}, {"et_phone", "1391234", "请输入正确的手机号"},
                {"et_phone", "13912345678", "请输入患者性别"}};
        for (String[] step : steps) {
            if (!step[0].isEmpty()) {
                // Field names are turned into ids at run time through getIdentifier.
                type(add, add.getResources().getIdentifier(step[0], "id", add.getPackageName()), step[1]);
            }
            add.findViewById(R.id.btn_submit).performClick();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // The age range is checked as the text changes, not on submit, so the toast is read right
        // after typing; the age is then set back to 36.
        type(add, R.id.et_age, "120");
        assertEquals("请输入范围在1-100之间的整数", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_age, "36");

        add.findViewById(R.id.tv_female).performClick();
        add.findViewById(R.id.btn_submit).performClick();
        // With every field valid but no department chosen, the refusal comes back as a toast after
        // the submit, so the test waits for it and the form stays open.
        waitFor(() -> "请选择科室".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!add.isFinishing());

        ConsiliaActivity cases = Robolectric.buildActivity(ConsiliaActivity.class).setup().get();
        EditText search = cases.findViewById(R.id.et_search);
        // Enter on an empty search field is refused with a toast.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        RecyclerView list = cases.findViewById(R.id.re_consilia);
        waitFor(() -> list.getAdapter() != null);
        // The first adapter is kept so the test can tell when the search reply replaces it.
        RecyclerView.Adapter<?> all = list.getAdapter();
        search.setText("头痛");
        Thread.sleep(850); // the screen ignores an enter within 800 ms of the last one
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The keyword stays in the field after the search.
        assertEquals("头痛", search.getText().toString());
        // Each reply brings a new adapter; the empty view may already show from the first one.
        waitFor(() -> list.getAdapter() != all);
        assertEquals(View.VISIBLE, cases.findViewById(R.id.rl_null).getVisibility());
        assertEquals("去添加医案吧", shown(cases, R.id.tv_null));
        assertTrue(search.isShown());
    }
}
