package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.imuxuan.floatingview.FloatingView;
import com.pelvevik.juxiangyuan.activity.oncelearn.OnceLearnActivity;
import com.pelvevik.juxiangyuan.activity.oncelearn.detail.LearnAudioDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest extends AppTest {

    /** Lays the list out and taps its row. */
    private static void tapRow(RecyclerView list, int row) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void aLessonPlaysPausesAndFloatsOnWhenLeft() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://pic.media.example/files/audio/e301.mp3"),
                new ShadowMediaPlayer.MediaInfo(185600, 0));
        ActivityController<OnceLearnActivity> list = Robolectric.buildActivity(OnceLearnActivity.class).setup();
        tapRow(list.get().findViewById(R.id.recycle), 0);
        Intent detail = shadowOf(list.get()).getNextStartedActivity();
        list.pause().stop();

        ActivityController<LearnAudioDetailActivity> player = Robolectric.buildActivity(LearnAudioDetailActivity.class, detail).setup();
        LearnAudioDetailActivity activity = player.get();
        assertEquals("每日一学：四季养生之春养肝", ((TextView) activity.findViewById(R.id.playerTitle_tv)).getText().toString());
        activity.findViewById(R.id.playlist_ly).performClick();
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recycleView), 0);
        TextView state = activity.findViewById(R.id.playstatus_tv);
        waitFor(() -> "播放中".equals(state.getText().toString()));
        activity.findViewById(R.id.play_ly).performClick();
        assertEquals("播放暂停", state.getText().toString());

        activity.findViewById(R.id.left_whiteim).performClick();
        assertTrue(activity.isFinishing());
        player.pause().stop().destroy();
        list.restart().resume();
        View floating = FloatingView.get().getView();
        assertSame(list.get().findViewById(android.R.id.content), floating.getParent());
        assertEquals("每日一学：四季养生之春养肝", ((TextView) floating.findViewById(R.id.floatview_title)).getText().toString());
        ImageView status = floating.findViewById(R.id.playerstatus_im);
        assertEquals(R.mipmap.floatview_pause, shadowOf(status.getDrawable()).getCreatedFromResId());
    }
}
