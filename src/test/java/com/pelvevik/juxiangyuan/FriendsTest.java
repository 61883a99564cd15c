package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsDataActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsFansActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsMainActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.fragment.FriendsDyncFragment;
import com.pelvevik.juxiangyuan.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest extends AppTest {

    @Before
    public void logIn() {
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Builds the screen that the activity started last, from its own intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast)
                .findFirst().orElseThrow(AssertionError::new);
    }

    /** 我, once the user's info has arrived. */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> "10001".equals(YiApplication.app.getUserInfo().getId()));
        main.getTab().setCurrentTab(3);
        return main;
    }

    @Test
    public void myCircleShowsMyPostsAndAFollowShowsOnBothSides() {
        MainActivity main = mineTab();
        waitFor(() -> "1".equals(text(main, R.id.tv_fans)));
        main.findViewById(R.id.ll_main).performClick();
        FriendsMainActivity circle = follow(main, FriendsMainActivity.class);
        waitFor(() -> "1".equals(text(circle, R.id.tv_fans_num)));
        assertEquals("李明", text(circle, R.id.tv_name));
        assertEquals("0", text(circle, R.id.tv_num));
        RecyclerView days = fragment(circle, FriendsDyncFragment.class).getView().findViewById(R.id.re_order);
        waitFor(() -> days.getAdapter().getItemCount() == 2);
        RecyclerView firstDay = days.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        assertEquals("患者男，45 岁，胃脘胀满半年，予香砂六君子汤加减，四周后症状明显缓解。",
                text(firstDay.findViewHolderForAdapterPosition(0).itemView, R.id.tv_content3));

        // A fan's page: follow back, and both pages count it.
        circle.findViewById(R.id.tv_fans_num).performClick();
        FriendsFansActivity fans = follow(circle, FriendsFansActivity.class);
        RecyclerView fanList = fans.findViewById(R.id.recyclerView);
        waitFor(() -> fanList.getAdapter().getItemCount() == 1 && fanList.findViewHolderForAdapterPosition(0) != null);
        View fan = fanList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("王芳", text(fan, R.id.tv_name));
        assertEquals("回关", text(fan, R.id.stv_publish));
        fan.performClick();
        FriendsDataActivity data = follow(fans, FriendsDataActivity.class);
        waitFor(() -> "王芳".equals(text(data, R.id.tv_name)));
        data.findViewById(R.id.ll_main).performClick();
        FriendsMainActivity hers = follow(data, FriendsMainActivity.class);
        waitFor(() -> hers.findViewById(R.id.ll_add).getVisibility() == View.VISIBLE);
        hers.findViewById(R.id.super_guanzhu).performClick();
        waitFor(() -> hers.findViewById(R.id.ll_cancel).getVisibility() == View.VISIBLE);
        assertEquals("1", text(hers, R.id.tv_fans_num));

        FriendsMainActivity mine = Robolectric.buildActivity(FriendsMainActivity.class, new Intent().putExtra("id", "")).setup().get();
        waitFor(() -> "1".equals(text(mine, R.id.tv_num)));
    }
}
