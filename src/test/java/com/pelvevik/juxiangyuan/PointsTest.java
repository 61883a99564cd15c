/*
 * Robolectric tests of the points flows: sign-in points with the task list and detail, the mall's
 * course and goods exchange, and the lucky draw. points() walks from the home screen to the points
 * screen once sign-in is done, task() finds a task row by title, and mallItem() opens a mall
 * category and returns the intent its first item starts. Screen hopping and row reading come from
 * ShopTest's static helpers. Tests that need another user state change a server-side user field
 * before calling points(), so the screens load the changed value.
 */
package com.pelvevik.juxiangyuan;

import static com.pelvevik.juxiangyuan.ShopTest.idle;
import static com.pelvevik.juxiangyuan.ShopTest.next;
import static com.pelvevik.juxiangyuan.ShopTest.row;
import static com.pelvevik.juxiangyuan.ShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.friends.FriendsMainCertificationActivity;
import com.pelvevik.juxiangyuan.activity.integral.AddAddressActivity;
import com.pelvevik.juxiangyuan.activity.integral.CourseDetailActivity;
import com.pelvevik.juxiangyuan.activity.integral.GoodsDetailActivity;
import com.pelvevik.juxiangyuan.activity.integral.IntegralMallActivity;
import com.pelvevik.juxiangyuan.activity.integral.ManagerAddressActivity;
import com.pelvevik.juxiangyuan.activity.integral.PayInOrderActivity;
import com.pelvevik.juxiangyuan.activity.luckydraw.LuckyDrawActivity;
import com.pelvevik.juxiangyuan.activity.luckydraw.markinfo.MarkLuckyInfoActivity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.activity.video.NewMedicineVideoActivity;
import com.pelvevik.juxiangyuan.fragment.TechnologiesFragment;
import com.pelvevik.juxiangyuan.view.luckyview.LuckyMonkeyPanelView;
import com.pelvevik.juxiangyuan.activity.friends.FriendsPublishActivity;
import com.pelvevik.juxiangyuan.activity.other.IntegralRecordActivity;
import com.pelvevik.juxiangyuan.activity.person.IntegralActivity;
import com.pelvevik.juxiangyuan.util.Utils;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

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
public class PointsTest extends AppTest {

    @Before
    public void logIn() {
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    /** 我 → 积分, once the home screen has signed in for today. */
    static IntegralActivity points() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Same filter as the sign-in success dialog: waiting for it ensures today's sign-in points
        // are counted before the points screen opens.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.ll) != null));
        main.getTab().setCurrentTab(3);
        main.findViewById(R.id.ll_integral).performClick();
        IntegralActivity points = next(main, IntegralActivity.class);
        // tv_integral stays empty until the score reply is applied.
        waitFor(() -> text(points, R.id.tv_integral).length() > 0);
        return points;
    }

    /** The task row whose title is this. */
    static View task(RecyclerView tasks, String title) {
        // Linear scan over all adapter items. The first matching title wins, and a missing task
        // fails the test rather than returning null.
        for (int i = 0; i < tasks.getAdapter().getItemCount(); i++) {
            View row = row(tasks, i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no task " + title);
    }

    @Test
    public void signingInRaisesThePointsShownWithTheTasksAndTheDetail() {
        IntegralActivity points = points();
        // 505 is the stored score plus the 5 from today's sign-in, which the detail's "+5积分" row
        // and integral_today of 5 confirm.
        assertEquals("505积分", text(points, R.id.tv_integral));
        RecyclerView tasks = points.findViewById(R.id.re_new);
        assertEquals("已完成", ((TextView) task(tasks, "每日签到").findViewById(R.id.tv_totask)).getText().toString());
        View publish = task(tasks, "中医杏友发帖");
        assertEquals("发布帖子可获得20积分", ((TextView) publish.findViewById(R.id.tv_explain)).getText().toString());
        assertEquals("去完成", ((TextView) publish.findViewById(R.id.tv_totask)).getText().toString());
        publish.findViewById(R.id.tv_totask).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // ll_icon1 in the sheet leads to FriendsPublishActivity for a certified user.
        sheet.findViewById(R.id.ll_icon1).performClick();
        assertEquals(FriendsPublishActivity.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());

        // 学习得积分 → 去完成: the 免费 category lists all seven free courses under 全部, the three hot ones under 热门.
        task(tasks, "学习得积分").findViewById(R.id.tv_totask).performClick();
        NewMedicineVideoActivity free = next(points, NewMedicineVideoActivity.class);
        // Polled because each category page fills its list only after its fragment view exists and
        // its reply arrives.
        waitFor(() -> freeCourses(free).equals(List.of(7, 3)));

        points.findViewById(R.id.tv_sub_title).performClick();
        IntegralRecordActivity detail = next(points, IntegralRecordActivity.class);
        waitFor(() -> text(detail, R.id.integral_today).length() > 0);
        assertEquals("5", text(detail, R.id.integral_today));
        View record = row(detail.findViewById(R.id.re_new), 0);
        assertEquals("+5积分", ((TextView) record.findViewById(R.id.tv_integral)).getText().toString());
    }

    /** The number of courses that each page of the category lists. */
    private static List<Integer> freeCourses(NewMedicineVideoActivity category) {
        return category.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TechnologiesFragment)
                .map(f -> f.getView() == null ? -1 : rows(f.getView().findViewById(R.id.re_choice))).collect(Collectors.toList());
    }

    @Test
    public void theUncertifiedAreAskedToCertifyBeforePublishing() {
        // Set before points() so the certification state is read by the screens built afterwards.
        ApiServer.setUserField("13800138000", "xingyouAttestation", "0");
        IntegralActivity points = points();
        task(points.findViewById(R.id.re_new), "中医杏友发帖").findViewById(R.id.tv_totask).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_nan).performClick();
        // Uncertified, the sheet's img_nan choice leads to certification instead of the publish
        // screen.
        assertEquals(FriendsMainCertificationActivity.class.getName(), shadowOf(points).getNextStartedActivity().getComponent().getClassName());
    }

    /** 积分 → 积分商城, the category at this position: the intent that its first item starts. */
    static Intent mallItem(IntegralActivity points, int category, Class<? extends Activity> screen) {
        points.findViewById(R.id.tostore_ly).performClick();
        IntegralMallActivity mall = next(points, IntegralMallActivity.class);
        RecyclerView goods = mall.findViewById(R.id.rv_goods);
        row(goods, 0);
        // Position 0 keeps the default category; any other position taps that class and idles so
        // the goods list reloads.
        if (category > 0) {
            row(mall.findViewById(R.id.rv_class), category).findViewById(R.id.tv_classify).performClick();
            idle();
        }
        row(goods, 0).performClick();
        // The intent is returned unstarted so the caller builds the item screen from it.
        Intent item = shadowOf(mall).getNextStartedActivity();
        assertEquals(screen.getName(), item.getComponent().getClassName());
        return item;
    }

    @Test
    public void theMallExchangesACourseToLearnAndGoodsToTheNewAddress() {
        IntegralActivity points = points();
        CourseDetailActivity course = Robolectric.buildActivity(CourseDetailActivity.class,
                mallItem(points, 0, CourseDetailActivity.class)).setup().get();
        waitFor(() -> "基层用药安全".equals(text(course, R.id.tv_title)));
        assertEquals("300", text(course, R.id.tv_integral));
        course.findViewById(R.id.btn_change).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        // The screen finishes after a successful exchange, then starts the course player for id
        // c109.
        waitFor(course::isFinishing);
        assertEquals("恭喜你，兑换成功", ShadowToast.getTextOfLatestToast());
        Intent learn = shadowOf(course).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), learn.getComponent().getClassName());
        assertEquals("c109", learn.getStringExtra("id"));

        ActivityController<GoodsDetailActivity> goodsScreen = Robolectric.buildActivity(GoodsDetailActivity.class,
                mallItem(points, 1, GoodsDetailActivity.class));
        GoodsDetailActivity goods = goodsScreen.setup().get();
        waitFor(() -> goods.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE && text(goods, R.id.tv_title).length() > 0);
        goods.findViewById(R.id.btn_change).performClick();
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        // The count starts at 1, so minus is refused. Plus twice: the first raises it to 2, the
        // second is refused for stock, leaving "2".
        goods.findViewById(R.id.tv_minus).performClick();
        assertEquals("商品数必须大于1", ShadowToast.getTextOfLatestToast());
        goods.findViewById(R.id.tv_plus).performClick();
        goods.findViewById(R.id.tv_plus).performClick();
        assertEquals("数量超过了库存量！", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(goods, R.id.tv_num));

        goods.findViewById(R.id.tv_add).performClick();
        AddAddressActivity form = next(goods, AddAddressActivity.class);
        // The address form is filled and submitted as a new address; on success it finishes and
        // starts ManagerAddressActivity.
        ShopTest.fillAddress(form, "李明", true);
        form.findViewById(R.id.btn_sure).performClick();
        waitFor(form::isFinishing);
        assertEquals(ManagerAddressActivity.class.getName(), startedClass(form));
        // Clears the form's started intent from its queue.
        shadowOf(form).getNextStartedActivity();
        // Pausing and resuming the goods screen, as coming back from the form would, lets the new
        // address appear in tv_address.
        goodsScreen.pause().resume();
        waitFor(() -> text(goods, R.id.tv_address).startsWith("浙江省杭州市西湖区文三路 88 号"));
        goods.findViewById(R.id.btn_change).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        // The exchange starts the order screen only after its reply, so the test waits for a
        // started activity.
        waitFor(() -> startedClass(goods) != null);
        PayInOrderActivity paid = next(goods, PayInOrderActivity.class);
        assertEquals("艾草足浴包（10袋）", text(paid, R.id.tv_title));
        assertEquals("每件消耗积分：100", text(paid, R.id.tv_price));
    }

    @Test
    public void tooFewPointsAreRefused() {
        // With score 0, sign-in still adds 5, leaving 5 against the course's 300.
        ApiServer.setUserField("13800138000", "score", "0");
        IntegralActivity points = points();
        assertEquals("5积分", text(points, R.id.tv_integral));
        CourseDetailActivity course = Robolectric.buildActivity(CourseDetailActivity.class,
                mallItem(points, 0, CourseDetailActivity.class)).setup().get();
        waitFor(() -> text(course, R.id.tv_title).length() > 0);
        course.findViewById(R.id.btn_change).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_sure).performClick();
        waitFor(() -> "积分不足，兑换需要300积分".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aDrawTakesPointsAndAPrizeWonIsKeptInMyPrizes() {
        IntegralActivity points = points();
        points.findViewById(R.id.toluckdraw_ly).performClick();
        LuckyDrawActivity draw = next(points, LuckyDrawActivity.class);
        waitFor(() -> "中奖记录(已有2人中奖)".equals(text(draw, R.id.markRecode)));
        // 505 points and 100 per draw, so one draw leaves 405, as the last check expects.
        waitFor(() -> "我的积分:505(每次抽奖需100积分)".equals(text(draw, R.id.mineTv_score)));
        LuckyMonkeyPanelView panel = draw.findViewById(R.id.lucky_panel);

        draw.findViewById(R.id.id_draw_btn).performClick();
        // An immediate second click is refused with a five-second guard message, and so is a click
        // while the panel spins.
        draw.findViewById(R.id.id_draw_btn).performClick();
        assertEquals("请5秒后再点击哦", ShadowToast.getTextOfLatestToast());
        waitFor(panel::isGameRunning);
        draw.findViewById(R.id.id_draw_btn).performClick();
        assertEquals("请5秒后再点击哦", ShadowToast.getTextOfLatestToast());
        // Twenty seconds of looper time let the spin end and the result dialog show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        String shown = ((TextView) result.findViewById(R.id.markluckyname_tv)).getText().toString();
        // The stand-in draws by the odds: 谢谢参与 or a prize, which 我的奖品 then lists.
        boolean won = !"大奖等你来拿".equals(shown);
        result.findViewById(R.id.iv_cancel).performClick();

        draw.findViewById(R.id.mine_priase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) draw.getSupportFragmentManager().findFragmentByTag("tag");
        View prizes = sheet.getView().findViewById(R.id.mainViewPager);
        // The layout shows the empty view before the list arrives: wait for the list's adapter.
        waitFor(() -> prizes.findViewById(R.id.re_choice) != null && ((RecyclerView) prizes.findViewById(R.id.re_choice)).getAdapter() != null);
        // With a prize the empty view hides, and the prize's details show as name:description with
        // a number containing "JX".
        assertEquals(won ? View.GONE : View.VISIBLE, prizes.findViewById(R.id.ll_null).getVisibility());
        if (won) {
            row(prizes.findViewById(R.id.re_choice), 0).findViewById(R.id.tv_toHuan).performClick();
            MarkLuckyInfoActivity info = next(draw, MarkLuckyInfoActivity.class);
            assertEquals(shown, text(info, R.id.awardName) + ":" + text(info, R.id.awardDes));
            assertTrue(text(info, R.id.priseNo).contains("JX"));
        }
        points.findViewById(R.id.toluckdraw_ly).performClick();
        LuckyDrawActivity again = next(points, LuckyDrawActivity.class);
        // A fresh draw screen reloads the score, now 100 lower.
        waitFor(() -> "我的积分:405(每次抽奖需100积分)".equals(text(again, R.id.mineTv_score)));
    }

    @Test
    public void aDrawWithoutEnoughPointsIsRefused() {
        ApiServer.setUserField("13800138000", "score", "0");
        IntegralActivity points = points();
        points.findViewById(R.id.toluckdraw_ly).performClick();
        LuckyDrawActivity draw = next(points, LuckyDrawActivity.class);
        waitFor(() -> "我的积分:5(每次抽奖需100积分)".equals(text(draw, R.id.mineTv_score)));
        // Six seconds clear the five-second click guard, so the toast checked below can only be
        // the points refusal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        draw.findViewById(R.id.id_draw_btn).performClick();
        waitFor(() -> "积分不足，每次抽奖需100积分".equals(ShadowToast.getTextOfLatestToast()));
    }
}
