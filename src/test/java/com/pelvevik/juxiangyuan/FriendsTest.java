/*
 * Runs the circle screens under Robolectric against ApiServer's data: my page with its posts and
 * follows, fans and follow lists, publishing a photo post, certification, discussions, banners and
 * the place picker. Every screen opened through build or follow is recorded in BUILT and paused,
 * stopped and destroyed newest first after each test. Sticky EventBus events are cleared before
 * each test, so screens and events from one test do not act in the next. A photo or licence is put
 * where the app expects it, the activity result is handed back through the shadow, and the upload
 * is confirmed by reading the file back over HTTP with get. OneFileMediaStore answers every media
 * query with one file, and fix supplies location fixes the way the location client would.
 */
package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.pelvevik.juxiangyuan.activity.friends.DiscussDetailsActivity;
import com.pelvevik.juxiangyuan.activity.friends.DoctorDetailActivity;
import com.pelvevik.juxiangyuan.bean.BannerBean;
import com.pelvevik.juxiangyuan.util.StartBannerUtils;
import com.pelvevik.juxiangyuan.bean.DiscussionBean;
import com.pelvevik.juxiangyuan.fragment.ExchangeDyncFragment;
import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.widget.GridView;
import com.pelvevik.juxiangyuan.activity.friends.FriendsCerSuccessActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsMainCertificationActivity;
import com.pelvevik.juxiangyuan.bean.CityAreaListBean;
import com.pelvevik.juxiangyuan.bean.CityJsonBean;
import com.pelvevik.juxiangyuan.bean.CityListBean;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import com.pelvevik.juxiangyuan.activity.friends.FriendsDetailsActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsPublishActivity;
import com.pelvevik.juxiangyuan.activity.friends.MapChooseActivity;
import com.pelvevik.juxiangyuan.bean.FriendsAddressBean;
import com.tencent.map.geolocation.TencentLocation;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import com.pelvevik.juxiangyuan.fragment.FriendsDetailFragment;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvevik.juxiangyuan.bean.FriendsBean;
import java.nio.file.Files;
import static org.junit.Assert.assertTrue;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.zhy.http.okhttp.OkHttpUtils;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.person.IntegralActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsDataActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsFansActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsGzActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsMainActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.fragment.FriendsDyncFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The waitFor and rows calls are unqualified static calls, so they come from AppTest or its
 * supertypes.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends AppTest {

    @Before
    public void logIn() {
        // Sticky events of an earlier test's screens would reach this test's screens.
        EventBus.getDefault().removeAllStickyEvents();
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        // Searches only the activity's own view tree through findViewById, and throws when the id
        // is missing or is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The screens that a test built, destroyed after it so that none of them answers a later test's events. */
    static final List<ActivityController<?>> BUILT = new ArrayList<>();

    static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // Recorded before setup, so a screen whose setup throws is still torn down by
        // destroyBuilt.
        BUILT.add(controller);
        return controller.setup().get();
    }

    @After
    public void destroyScreens() {
        destroyBuilt();
    }

    static void destroyBuilt() {
        // Newest first, so a screen opened from another is destroyed before the screen that opened
        // it.
        for (int i = BUILT.size() - 1; i >= 0; i--) {
            try {
                // A screen that has already finished or been destroyed throws here; the catch
                // skips it so the rest are still destroyed.
                BUILT.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        // Cleared so the next test does not destroy these controllers a second time.
        BUILT.clear();
    }

    /** Builds the screen that the activity started last, from its own intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The intent is taken off the queue before its class is checked, and the screen is built
        // through build so it is destroyed after the test.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return build(type, next);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Fails with AssertionError when no attached fragment is of the type, so a missing page
        // fails the test here and not with a null later.
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .findFirst().orElseThrow(AssertionError::new);
    }

    /** 我, once the user's info has arrived. */
    static MainActivity mineTab() {
        MainActivity main = build(MainActivity.class, null);
        // A null intent gives the main screen a default one; the wait is for the loaded account id
        // 10001 in YiApplication, which the 我 tab shows.
        waitFor(() -> "10001".equals(YiApplication.app.getUserInfo().getId()));
        main.getTab().setCurrentTab(3);
        return main;
    }

    @Test
    public void myCircleShowsMyPostsAndAFollowShowsOnBothSides() {
        MainActivity main = mineTab();
        // The 我 tab is ready once the fan count has arrived.
        waitFor(() -> "1".equals(text(main, R.id.tv_fans)));
        main.findViewById(R.id.ll_main).performClick();
        FriendsMainActivity circle = follow(main, FriendsMainActivity.class);
        waitFor(() -> "1".equals(text(circle, R.id.tv_fans_num)));
        assertEquals("李明", text(circle, R.id.tv_name));
        assertEquals("0", text(circle, R.id.tv_num));
        RecyclerView days = fragment(circle, FriendsDyncFragment.class).getView().findViewById(R.id.re_order);
        // My posts are grouped in day rows, each row holding its own RecyclerView of posts.
        waitFor(() -> rows(days) == 2);
        RecyclerView firstDay = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        assertEquals("患者男，45 岁，胃脘胀满半年，予香砂六君子汤加减，四周后症状明显缓解。",
                text(firstDay.findViewHolderForAdapterPosition(0).itemView, R.id.tv_content3));

        // A fan's page: follow back, and both pages count it.
        circle.findViewById(R.id.tv_fans_num).performClick();
        FriendsFansActivity fans = follow(circle, FriendsFansActivity.class);
        RecyclerView fanList = fans.findViewById(R.id.recyclerView);
        // The holder wait matters because the row is read straight after the count.
        waitFor(() -> rows(fanList) == 1 && fanList.findViewHolderForAdapterPosition(0) != null);
        View fan = fanList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王芳", text(fan, R.id.tv_name));
        // A fan the account does not follow reads 回关 on the button.
        assertEquals("回关", text(fan, R.id.stv_publish));
        fan.performClick();
        FriendsDataActivity data = follow(fans, FriendsDataActivity.class);
        waitFor(() -> "王芳".equals(text(data, R.id.tv_name)));
        data.findViewById(R.id.ll_main).performClick();
        FriendsMainActivity hers = follow(data, FriendsMainActivity.class);
        // The layout shows both the follow and the unfollow row before the reply: wait for her header.
        waitFor(() -> "王芳".equals(text(hers, R.id.tv_name)));
        // Before following her, the unfollow row is hidden; after the follow request it shows and
        // her fan count becomes 1.
        assertEquals(View.GONE, hers.findViewById(R.id.ll_cancel).getVisibility());
        hers.findViewById(R.id.super_guanzhu).performClick();
        waitFor(() -> "1".equals(text(hers, R.id.tv_fans_num)));
        assertEquals(View.VISIBLE, hers.findViewById(R.id.ll_cancel).getVisibility());
        // Her fans and whom she follows: me, each way
        hers.findViewById(R.id.tv_fans_num).performClick();
        RecyclerView herFans = follow(hers, FriendsFansActivity.class).findViewById(R.id.recyclerView);
        waitFor(() -> rows(herFans) == 1 && herFans.findViewHolderForAdapterPosition(0) != null);
        assertEquals("李明大夫", text(herFans.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        hers.findViewById(R.id.tv_num).performClick();
        RecyclerView herFollows = follow(hers, FriendsGzActivity.class).findViewById(R.id.recycle);
        waitFor(() -> rows(herFollows) == 2 && herFollows.findViewHolderForAdapterPosition(1) != null);
        assertEquals("李明大夫", text(herFollows.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        // On her list, one whom I don't follow reads 关注, and pressing it follows him
        View chen = herFollows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("陈晓", text(chen, R.id.tv_name));
        assertEquals("关注", text(chen, R.id.stv_publish));
        chen.findViewById(R.id.stv_publish).performClick();
        waitFor(() -> "已关注".equals(text(chen, R.id.stv_publish)));
        // The follow reply and its posted callbacks must finish before my page is built, or my
        // follow count could still read the old value.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();

        // An empty id opens my own page, whose follow count now includes her and the user followed
        // from her list.
        FriendsMainActivity mine = build(FriendsMainActivity.class, new Intent().putExtra("id", ""));
        waitFor(() -> "2".equals(text(mine, R.id.tv_num)));
        // 我 → 关注 lists both, each 已关注, and pressing it unfollows
        main.findViewById(R.id.ll_gz).performClick();
        RecyclerView followed = follow(main, FriendsGzActivity.class).findViewById(R.id.recycle);
        waitFor(() -> rows(followed) == 2 && followed.findViewHolderForAdapterPosition(1) != null);
        assertEquals("已关注", text(followed.findViewHolderForAdapterPosition(1).itemView, R.id.stv_publish));
        followed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.stv_publish).performClick();
        // Read with no wait: the row leaves the adapter as soon as it is tapped, before the server
        // has answered.
        assertEquals(1, followed.getAdapter().getItemCount());
    }

    /** 我 → 积分, then the publish task's 去完成. */
    static IntegralActivity pointsTask(MainActivity main) {
        // Opens the points screen and taps the publish task's button; the dialog that button opens
        // becomes the latest dialog, which callers click next.
        main.findViewById(R.id.ll_integral).performClick();
        IntegralActivity points = follow(main, IntegralActivity.class);
        RecyclerView tasks = points.findViewById(R.id.re_new);
        waitFor(() -> rows(tasks) > 0);
        // PointsTest.task returns the task row whose title matches the given text.
        PointsTest.task(tasks, "中医杏友发帖").findViewById(R.id.tv_totask).performClick();
        return points;
    }

    /** The post's row in the detail screen, once it has loaded. */
    static View postRow(FriendsDetailsActivity detail) {
        RecyclerView list = fragment(detail, FriendsDetailFragment.class).getView().findViewById(R.id.recyclerView);
        // Waits for exactly one row, because the detail screen lists only the one post.
        waitFor(() -> rows(list) == 1 && list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The body of a GET, or null when there is none. */
    static byte[] get(String url) {
        // Java's readAllBytes reads to the end. An HTTP error such as a missing file makes
        // openStream throw IOException, so get returns null and a polling Arrays.equals stays
        // false until the file is there.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    static void clickInLatestDialog(int id) {
        // Throws NullPointerException when no dialog has been shown or the id is not in it.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /** Clicks a banner of this goToType and target as StartBannerUtils routes it (its hosts have no place in this version). */
    private static void clickBanner(Activity from, String goToType, String goToObject) {
        BannerBean banner = new BannerBean();
        banner.setGoToType(goToType);
        banner.setGoToObject(goToObject);
        // Start and dead times are set to empty strings, and the click is made on index 0 of a
        // one-banner list.
        banner.setStartTime("");
        banner.setDeadTime("");
        StartBannerUtils.setClickItemGoType(from, Arrays.asList(banner), 0);
    }

    @Test
    public void aDoctorBannerOpensTheShowcaseDetailAndAnUnknownOneIsRefused() {
        MainActivity main = build(MainActivity.class, null);
        // Go-to type 23 with an existing target opens the doctor detail with that target.
        clickBanner(main, "23", "d1");
        DoctorDetailActivity doctor = follow(main, DoctorDetailActivity.class);
        waitFor(() -> "李明德：三十年针灸临床".equals(text(doctor, R.id.tv_title)));
        assertEquals("杭州市中医院针灸科", text(doctor, R.id.tv_subtitle));
        assertEquals("12 赞", text(doctor, R.id.tv_praise));

        // An empty target starts no screen, so the shadow has no next intent.
        clickBanner(main, "23", "");
        assertNull(shadowOf(main).getNextStartedActivity());
        // An unknown target still opens the detail screen; the refusal comes as a toast once the
        // reply arrives.
        clickBanner(main, "23", "d9");
        follow(main, DoctorDetailActivity.class);
        waitFor(() -> "医者风采不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPublishedPhotoPostShowsOnMyPageAndTakesLikesAndComments() throws Exception {
        MainActivity main = mineTab();
        // 我 → 积分 → the publish task → 文字.
        IntegralActivity points = pointsTask(main);
        // ll_icon4 in the task dialog opens the publish screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_icon4).performClick();
        FriendsPublishActivity publish = follow(points, FriendsPublishActivity.class);
        RecyclerView grid = publish.findViewById(R.id.recycler);
        // Position 0 of the picture grid is the add tile; it opens a dialog whose tv_camera starts
        // the camera for a result.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        clickInLatestDialog(R.id.tv_camera);
        ShadowActivity.IntentForResult camera = shadowOf(publish).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Seven fixed bytes stand for the photo; the same bytes are later compared one for one
        // with what the server serves back.
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // The file goes under cache/camera with the last path segment of the output Uri the app
        // gave the camera, which is where the publish screen reads the photo.
        Files.write(new File(new File(publish.getCacheDir(), "camera"), output.getLastPathSegment()).toPath(), photo);
        // Handing the result back to the camera intent runs the screen's onActivityResult as if a
        // photo had been taken.
        shadowOf(publish).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ((EditText) publish.findViewById(R.id.edit_content)).setText("今日门诊：艾灸治疗胃寒一例");
        publish.findViewById(R.id.stv_publish).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast, the publish screen finishes itself.
        assertTrue(publish.isFinishing());

        main.findViewById(R.id.ll_main).performClick();
        FriendsMainActivity mine = follow(main, FriendsMainActivity.class);
        RecyclerView days = fragment(mine, FriendsDyncFragment.class).getView().findViewById(R.id.re_order);
        // Three day rows now instead of two: the new post forms a day labelled today at position
        // 0.
        waitFor(() -> rows(days) == 3);
        View today = days.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("今天", text(today, R.id.tv_date1));
        RecyclerView posts = today.findViewById(R.id.recyclerView);
        View post = posts.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("今日门诊：艾灸治疗胃寒一例", text(post, R.id.tv_content));
        assertEquals("共1张", text(post, R.id.tv_img_num));
        // The photo went to the OSS stand-in and is served back.
        String key = ((FriendsBean) ((BaseQuickAdapter<?, ?>) posts.getAdapter()).getData().get(0)).imgs.split("\\?")[0];
        String files = System.getProperty("juxiangyuan.api").replace("/api/", "/files/");
        waitFor(() -> Arrays.equals(photo, get(files + key.substring(key.indexOf("oss/")))));
        // 动态 pulled up: the next page is empty
        mine.findViewById(R.id.tv_guanzhu).performClick();
        // Calling onLoadMore directly asks for the next page of posts without a swipe.
        mine.onLoadMore((SmartRefreshLayout) mine.findViewById(R.id.refresh_layout));
        post.performClick();

        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(FriendsDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The detail is built from the intent the post click started, so it opens the same post.
        FriendsDetailsActivity detail = build(FriendsDetailsActivity.class, open);
        View row = postRow(detail);
        assertEquals("李明大夫", text(row, R.id.tv_name));
        row.findViewById(R.id.base_like_view).performClick();
        // comment_view opens the comment field and stv_publish sends what is in circleEt.
        row.findViewById(R.id.comment_view).performClick();
        ((EditText) detail.findViewById(R.id.circleEt)).setText("讲得很清楚");
        detail.findViewById(R.id.stv_publish).performClick();
        RecyclerView comments = row.findViewById(R.id.rcy_discuss);
        waitFor(() -> rows(comments) == 1);

        // What the stand-in kept shows when the post is opened again.
        FriendsDetailsActivity again = build(FriendsDetailsActivity.class, open);
        View kept = postRow(again);
        assertEquals("李明", text(kept, R.id.tv_zan_name));
        RecyclerView keptComments = kept.findViewById(R.id.rcy_discuss);
        waitFor(() -> keptComments.findViewHolderForAdapterPosition(0) != null);
        View comment = keptComments.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the author and the comment together in one text; its last 5 characters are
        // the 5-character comment.
        assertEquals("讲得很清楚", text(comment, R.id.tv_publish_date).substring(text(comment, R.id.tv_publish_date).length() - 5));

        // Own comment, then own post: delete.
        comment.findViewById(R.id.tv_publish_date).performClick();
        clickInLatestDialog(R.id.tv_del);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The comment row leaves the list as soon as the delete toast shows.
        assertEquals(0, keptComments.getAdapter().getItemCount());
        kept.findViewById(R.id.tv_publish_del).performClick();
        // Resets the toast, so the wait below needs a new delete toast and not the one left by the
        // comment's deletion.
        ShadowToast.reset();
        clickInLatestDialog(R.id.tv_del);
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isFinishing());
        // my page reloads from its first page, without the deleted post
        waitFor(() -> rows(days) == 2);
    }

    /** Stands in for the media store: a picked item's DATA column is this file. */
    public static class OneFileMediaStore extends ContentProvider {
        /**
         * Set by the test before the picker result is delivered; query throws NullPointerException
         * if it is still null.
         */
        static File file;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the Uri, projection and selection: every query gets one row with one DATA
            // column holding the file's path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{file.getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Each Uri is reported as JPEG; insert, delete and update change nothing.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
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

    static void toast(String expected, Runnable action) {
        // The reset comes first so a toast left by an earlier step with the same text cannot end
        // the wait at once.
        ShadowToast.reset();
        action.run();
        waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void certificationChecksItsFieldsAndIsKeptForReview() throws Exception {
        // Setting this field to 0 makes the publish task ask the account to certify first.
        ApiServer.setUserField("13800138000", "xingyouAttestation", "0");
        // 我 → 积分 → the publish task asks to certify first (男 picture).
        IntegralActivity points = pointsTask(mineTab());
        ShadowDialog.getLatestDialog().findViewById(R.id.img_nan).performClick();
        FriendsMainCertificationActivity form = follow(points, FriendsMainCertificationActivity.class);
        View submit = form.findViewById(R.id.stv_submit);
        // Each submit reports the first missing field in order: real name, clinic or hospital,
        // region, then picture, so filling one field moves the toast on to the next.
        toast("请输入真实姓名", submit::performClick);
        ((EditText) form.findViewById(R.id.ed_userName)).setText("李明");
        toast("请输入诊所或者医院名称", submit::performClick);
        ((EditText) form.findViewById(R.id.ed_name)).setText("杭州明德中医诊所");
        toast("请选择注册地区", submit::performClick);
        // The region is set by calling the picker's callback directly with beans that region()
        // builds.
        form.onOptionsSelect(region(CityJsonBean.class, "330000", "浙江省"), region(CityListBean.class, "330100", "杭州市"),
                region(CityAreaListBean.class, "330106", "西湖区"));
        toast("请选择图片", submit::performClick);

        // The licence picture: picked, uploaded to the OSS stand-in.
        OneFileMediaStore.file = new File(form.getCacheDir(), "licence.jpg");
        Files.write(OneFileMediaStore.file.toPath(), new byte[]{1, 2, 3});
        ProviderInfo info = new ProviderInfo();
        // Registered under the MediaStore authority, so the content Uri returned below resolves to
        // OneFileMediaStore and yields the licence file.
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(OneFileMediaStore.class).create(info);
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        GridView grid = form.findViewById(R.id.gridView);
        // getView builds a fresh view for position 0 and its add tile is clicked, which starts the
        // image picker for a result.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.ll_add).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals("image/*", picker.intent.getType());
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://" + MediaStore.AUTHORITY + "/external/images/media/7")));
        String files = System.getProperty("juxiangyuan.api").replace("/api/", "/files/");
        // The upload shows up as oss/1.jpg; get returns null until then, so the wait keeps
        // polling.
        waitFor(() -> Arrays.equals(new byte[]{1, 2, 3}, get(files + "oss/1.jpg")));
        // Once the upload has reported back, 提交 sends the form.
        waitFor(() -> {
            // Each poll clicks submit again; a click before the upload has reported back shows no
            // dialog, so polling stops at the first click that does.
            submit.performClick();
            return ShadowDialog.getLatestDialog().isShowing();
        });
        // follow2 is used because the success screen is started after an async reply, not during
        // the click.
        FriendsCerSuccessActivity done = follow2(form, FriendsCerSuccessActivity.class);
        assertEquals("返回首页", text(done, R.id.stv_look));

        // A refused review: 重新编辑 shows what was kept.
        FriendsCerSuccessActivity refused = build(FriendsCerSuccessActivity.class, new Intent().putExtra("status", "1"));
        refused.findViewById(R.id.stv_look).performClick();
        FriendsMainCertificationActivity again = follow(refused, FriendsMainCertificationActivity.class);
        waitFor(() -> "杭州明德中医诊所".equals(text(again, R.id.ed_name)));
        assertEquals("李明", text(again, R.id.ed_userName));
        // The kept region shows as province, city and district joined by single spaces.
        assertEquals("浙江省 杭州市 西湖区", text(again, R.id.tv_area));
    }

    static <T> T region(Class<T> type, String code, String name) throws Exception {
        // Needs a public no-argument constructor and public fields named code and name; otherwise
        // reflection throws and the test fails.
        T bean = type.getDeclaredConstructor().newInstance();
        type.getField("code").set(bean, code);
        type.getField("name").set(bean, name);
        return bean;
    }

    /** Waits for the activity to start the next screen, then builds it. */
    static <T extends Activity> T follow2(Activity from, Class<T> type) {
        // The one-element array lets the lambda store the intent it took, since a lambda can
        // capture only effectively final locals.
        Intent[] next = new Intent[1];
        // Each poll removes an intent from the queue, so an intent without a component is taken
        // and skipped while polling goes on.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return build(type, next[0]);
    }

    @Test
    public void myDiscussionTakesALikeAndIsDeleted() {
        MainActivity main = mineTab();
        main.findViewById(R.id.ll_main).performClick();
        FriendsMainActivity circle = follow(main, FriendsMainActivity.class);
        // Page 2 of the circle's pager holds the ExchangeDyncFragment, my discussions.
        circle.mViewPager.setCurrentItem(2);
        RecyclerView talks = fragment(circle, ExchangeDyncFragment.class).getView().findViewById(R.id.re_order);
        waitFor(() -> rows(talks) == 1 && talks.findViewHolderForAdapterPosition(0) != null);
        View row = talks.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("大家临床上艾灸脾胃虚寒，常用哪些穴位？我一般取中脘、足三里、脾俞。", text(row, R.id.tv_content3));
        row.performClick();

        DiscussDetailsActivity detail = follow(circle, DiscussDetailsActivity.class);
        waitFor(() -> "3".equals(text(detail, R.id.tv_give_praise_num)));
        assertEquals("脾胃虚寒的艾灸取穴", text(detail, R.id.tv_title));
        assertEquals("李明", text(detail, R.id.tv_name));
        detail.findViewById(R.id.layout_give_praise).performClick();
        // The like takes the count from 3 to 4 on the detail screen.
        waitFor(() -> "4".equals(text(detail, R.id.tv_give_praise_num)));
        // A comment shows in the list.
        RecyclerView comments = detail.findViewById(R.id.comment_recyclerView);
        detail.findViewById(R.id.layout_leave_message).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.circleEt)).setText("我常加关元");
        clickInLatestDialog(R.id.stv_publish);
        // Both the adapter's data and a bound holder are waited for, because the row's text is
        // read straight after.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData().size() == 1 && comments.findViewHolderForAdapterPosition(0) != null);
        assertEquals("我常加关元", text(comments.findViewHolderForAdapterPosition(0).itemView, R.id.tv_comment_content));

        // The like is kept: the list counts it.
        circle.mViewPager.setCurrentItem(0);
        circle.mViewPager.setCurrentItem(2);
        fragment(circle, ExchangeDyncFragment.class).onRefresh();
        waitFor(() -> "4".equals(((DiscussionBean) ((BaseQuickAdapter<?, ?>) talks.getAdapter()).getData().get(0)).getGoodNum()));

        detail.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete toast, the detail finishes and a refresh of the list comes back empty.
        assertTrue(detail.isFinishing());
        fragment(circle, ExchangeDyncFragment.class).onRefresh();
        waitFor(() -> ((BaseQuickAdapter<?, ?>) talks.getAdapter()).getData().isEmpty());
    }

    @Test
    public void aCommentNeedsTextAndAPlaceMustBePicked() {
        mineTab();
        // Built after mineTab so the account info has loaded; the content extra carries the post
        // id.
        FriendsDetailsActivity detail = build(FriendsDetailsActivity.class, new Intent().putExtra("content", "f401"));
        postRow(detail).findViewById(R.id.comment_view).performClick();
        // Sending with an empty comment field gives a toast and adds nothing.
        toast("请填写评论内容", () -> detail.findViewById(R.id.stv_publish).performClick());
        // built again, as after a rotation, the post still shows and takes a comment
        ActivityController<FriendsDetailsActivity> rotation = Robolectric.buildActivity(FriendsDetailsActivity.class, detail.getIntent());
        BUILT.add(rotation);
        // recreate() destroys the screen and builds it again with the same intent, as a rotation
        // would.
        FriendsDetailsActivity rotated = rotation.setup().recreate().get();
        View row = postRow(rotated);
        row.findViewById(R.id.comment_view).performClick();
        ((EditText) rotated.findViewById(R.id.circleEt)).setText("讲得很清楚");
        rotated.findViewById(R.id.stv_publish).performClick();
        RecyclerView comments = row.findViewById(R.id.rcy_discuss);
        waitFor(() -> rows(comments) == 1);

        MapChooseActivity map = build(MapChooseActivity.class, null);
        toast("请选择您的地址", () -> map.findViewById(R.id.stv_publish).performClick());
        // Publishing with no place chosen gives a toast and sets no result intent.
        assertEquals(null, shadowOf(map).getResultIntent());
    }

    @Test
    public void aPostsPlaceIsPickedNearTheFixOrFoundByName() {
        // Location permission is granted on the application so the map screen does not ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        IntegralActivity points = pointsTask(mineTab());
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_icon4).performClick();
        FriendsPublishActivity publish = follow(points, FriendsPublishActivity.class);
        publish.findViewById(R.id.ll_address).performClick();
        MapChooseActivity map = follow(publish, MapChooseActivity.class);
        // The fix is handed straight to the screen's listener with ERROR_OK, and the screen then
        // lists places near those coordinates.
        map.onLocationChanged(fix(30.2700, 120.1600), TencentLocation.ERROR_OK, "");
        RecyclerView places = map.findViewById(R.id.rcy_address);
        // Reads titles from the adapter's data, not from views, so rows not yet laid out are
        // counted too.
        Supplier<List<String>> titles = () -> ((BaseQuickAdapter<?, ?>) places.getAdapter()).getData().stream()
                .map(place -> ((FriendsAddressBean) place).title).collect(Collectors.toList());
        // Within 1000 m of the fix; the list starts empty.
        waitFor(() -> titles.get().equals(Arrays.asList("不显示位置", "杭州市", "杭州市中医院", "武林广场")));
        ((EditText) map.findViewById(R.id.edit_search)).setText("堂");
        waitFor(() -> titles.get().equals(Arrays.asList("不显示位置", "胡庆余堂国药号", "方回春堂国医馆")));
        // Scrolled first, because the row's holder is null until it is laid out.
        places.scrollToPosition(2);
        waitFor(() -> places.findViewHolderForAdapterPosition(2) != null);
        places.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_item).performClick();
        map.findViewById(R.id.stv_publish).performClick();
        // The map's result is delivered to the publish screen by hand, with the map's intent
        // standing as the request.
        shadowOf(publish).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The chosen place shows as the fix's city and the place title joined by a middle dot.
        assertEquals("杭州市 · 方回春堂国医馆", text(publish, R.id.tv_address));
    }

    /** A fix handed to the screen the way the Tencent location client would (no location device here). */
    private static TencentLocation fix(double latitude, double longitude) {
        // Only provider, coordinates, address and city are overridden, and the address and city
        // are fixed whatever coordinates are passed.
        return new TencentLocation() {
            @Override
            public String getProvider() {
                return "gps";
            }

            @Override
            public double getLatitude() {
                return latitude;
            }

            @Override
            public double getLongitude() {
                return longitude;
            }

            @Override
            public String getAddress() {
                return "浙江省杭州市拱墅区体育场路";
            }

            @Override
            public String getCity() {
                return "杭州市";
            }
        };
    }
}
