/*
 * Robolectric tests for screens that hand off to pickers: the friends post grid through camera
 * permission and an image chooser, the search screen's hot tags and history, and the land
 * president's settlements filtered by year. They fake the system's side by granting permissions,
 * inserting a MediaStore image, delivering results and setting a NumberPicker. Then they check
 * adapters, fragment arguments and stored history. findWheel and clickText reach controls inside
 * dialogs that are not addressed by id.
 */
package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvevik.juxiangyuan.activity.friends.FriendsPublishActivity;
import com.pelvevik.juxiangyuan.activity.landpresident.LandCloseAccountActivity;
import com.pelvevik.juxiangyuan.activity.other.SearchActivity;
import com.pelvevik.juxiangyuan.adapter.GridImageAdapterMasterFriends;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PickerScreensTest extends AppTest {

    @Test
    public void aPickedImageJoinsThePostsGridAfterTheCameraPermission() {
        FriendsPublishActivity activity = Robolectric.buildActivity(FriendsPublishActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // The first grid cell opens a choice dialog, and its tv_scan entry asks for the camera
        // permission.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_scan).performClick();

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Only the system's permission screen has opened so far, not the picker.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // Peeking finds nothing left, which proves the picker has not been started before the
        // grant.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        // The grant is recorded in the shadow application first, so a permission check made while
        // handling the result passes.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric never calls onRequestPermissionsResult itself, so the test delivers it with
        // the recorded request code.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "ward.jpg");
        photo.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting into Robolectric's content resolver yields a real content Uri to return as the
        // picked image.
        Uri image = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));

        GridImageAdapterMasterFriends adapter = (GridImageAdapterMasterFriends) grid.getAdapter();
        assertEquals(1, adapter.getData().size());
        assertEquals(image.toString(), adapter.getData().get(0).getPath());
        assertEquals("image/jpeg", adapter.getData().get(0).getMimeType());
        // One picked image gives two items: the image plus one extra cell beyond the data.
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void tappingAHotTagSearchesItAndKeepsItInTheHistory() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TagFlowLayout tags = activity.findViewById(R.id.tl_hot);
        waitFor(() -> tags.getChildCount() > 0);
        // Takes the second tag, index 1, whatever its text.
        TextView tag = (TextView) tags.getChildAt(1);
        String word = tag.getText().toString();
        tag.performClick();
        // Advances one second of main-looper time so delayed posts from the click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(word, ((TextView) activity.findViewById(R.id.tv_search)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.scroll_view).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scroll_view_result).getVisibility());
        // The results fragment receives the searched word under "msg".
        assertEquals(word, activity.getSupportFragmentManager().findFragmentById(R.id.fl_change).getArguments().getString("msg"));
        // Stored as a JSON array holding the one searched word, since it is the only search made
        // in this test.
        assertEquals("[\"" + word + "\"]", D.getInstance(activity).getString("history_search", ""));
    }

    @Test
    public void aPickedYearListsThatYearsSettlements() {
        // This class has no @Before, so the session is set here before the screen is built.
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13700137000"));
        LandCloseAccountActivity activity = Robolectric.buildActivity(LandCloseAccountActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcy);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog closes once the first reply is handled; the list for the default year
        // is empty.
        waitFor(() -> !loading.isShowing());
        assertEquals(0, rows.getData().size());

        activity.findViewById(R.id.tv_date_choose).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = findWheel(picker.getWindow().getDecorView());
        // NumberPicker.setValue does not notify a change listener, so only the 确定 click applies
        // the year.
        year.setValue(2023);
        clickText(picker.getWindow().getDecorView(), "确定");

        assertEquals("2023年", ((TextView) activity.findViewById(R.id.tv_date_choose)).getText().toString());
        waitFor(() -> rows.getData().size() == 2);
        // Zero specs are UNSPECIFIED. The explicit layout gives the manager a 320 by 400 area, so
        // findViewByPosition has a child to return.
        list.measure(0, 0);
        list.layout(0, 0, 320, 400);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("2023-12", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("+\u00A51250.50", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
    }

    /**
     * Depth-first in child order: returns the first NumberPicker found, or null when the tree
     * holds none.
     */
    private static NumberPicker findWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void clickText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // The match is a case-insensitive substring match on displayed text, and get(0) throws
        // when nothing matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
