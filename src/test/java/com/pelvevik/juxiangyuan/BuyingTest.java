package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apiserver.ApiServer;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.coin.CoinDetailActivity;
import com.pelvevik.juxiangyuan.activity.coin.CoinMainActivity;
import com.pelvevik.juxiangyuan.activity.coin.CoinPayActivity;
import com.pelvevik.juxiangyuan.activity.coin.CoinStateActivity;
import com.pelvevik.juxiangyuan.activity.live_new.LivePlaybackActivity;
import com.pelvevik.juxiangyuan.activity.offline.OfflineDetailActivity;
import com.pelvevik.juxiangyuan.activity.person.DegreeActivity;
import com.pelvevik.juxiangyuan.activity.person.PurchasedCoursesActivity;
import com.pelvevik.juxiangyuan.activity.shopping.PartnerOrderDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.PayOrder2Activity;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.activity.video.NewMedicineVideoActivity;
import com.pelvevik.juxiangyuan.activity.video.PackageInfoActivity;
import com.pelvevik.juxiangyuan.activity.vip.SpreadcardActivity;
import com.pelvevik.juxiangyuan.activity.vip.VipActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.fragment.CoinFragment;
import com.pelvevik.juxiangyuan.util.Utils;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs the real activities on the JVM; the main looper must be idled or waited on for
 * posted work to run.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyingTest extends AppTest {

    /**
     * The account every test logs in as and whose server-side fields the tests edit.
     */
    private static final String PHONE = "13800138000";

    @Before
    public void logIn() {
        // Stores a fresh server session as the app's token, so every screen's requests act as this
        // account.
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session(PHONE));
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The 我 tab of a started MainActivity, once the user has loaded. */
    static MainActivity mine() {
        // Waiting for the loaded user before switching tabs means the 我 tab's counters already
        // show server data.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> YiApplication.app.getUserInfo() != null);
        main.getTab().setCurrentTab(3);
        return main;
    }

    /** Starts the activity of the next intent the given one started, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new activity is built from the real intent, so the extras the caller put in reach it
        // unchanged.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view and lets the main looper run (ButterKnife takes one click per frame). */
    static void click(Activity activity, int id) {
        // Unlike plain performClick calls elsewhere, this is used where several clicks on one
        // screen follow each other.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<Fragment> coinTabs(CoinMainActivity wallet) {
        // Only fragments whose view exists count, so tabs the pager has not built yet are left out
        // and indexes follow the fragment manager's order.
        return wallet.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CoinFragment && f.getView() != null)
                .collect(Collectors.toList());
    }

    /** Clicks the home banners one by one until one starts this screen (with this "id", unless null); returns its intent. */
    static Intent fromBanner(MainActivity main, Class<?> type, String id) {
        // The banner widget wraps its ViewPager as its first child.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // More than four pages means the banner list has loaded; the user check keeps clicks from
        // running before login data is in place.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 4 && YiApplication.app.getUserInfo() != null);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            shadowOf(Looper.getMainLooper()).idle();
            // Every attached page view is clicked, not only the current one, since the pager keeps
            // neighbours attached.
            for (int c = 0; c < pager.getChildCount(); c++) {
                pager.getChildAt(c).performClick();
                // Drains every intent the click started, so screens from non-matching banners do
                // not linger in the queue for later next calls.
                for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
                    if (started.getComponent().getClassName().equals(type.getName())
                            && (id == null || id.equals(started.getStringExtra("id")))) {
                        return started;
                    }
                }
            }
        }
        // Reached only when no page opens the wanted screen with the wanted id.
        throw new AssertionError("no banner opens " + type.getSimpleName());
    }

    static String toast() {
        // Returns the text of the newest toast only, so earlier toasts are never seen.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The year card costs 365 coins: with 120 it is refused, then with 500 it is paid and 500 −
     * 365 leaves 135.
     */
    @Test
    public void vipIsPaidWithCoinsOnlyWhenTheBalanceSuffices() {
        MainActivity main = mine();
        main.findViewById(R.id.ll_members).performClick();
        VipActivity vip = next(main, VipActivity.class);
        waitFor(() -> text(vip, R.id.tv_vip_pic).length() > 0);
        vip.findViewById(R.id.tv_recharge).performClick();
        Intent payIntent = shadowOf(vip).getNextStartedActivity();
        CoinPayActivity pay = Robolectric.buildActivity(CoinPayActivity.class, payIntent).setup().get();
        assertEquals("VIP年卡", text(pay, R.id.tv_name));
        assertEquals("365医学币", text(pay, R.id.tv_price));
        waitFor(() -> "医学币余额：120".equals(text(pay, R.id.tv_balance)));
        click(pay, R.id.tv_next);
        // The shortfall check is local, so the toast is there straight after the click without
        // waiting.
        assertEquals("医学币不足", toast());

        ShopTest.idle();
        ApiServer.setUserField(PHONE, "yiXueBi", "500");
        // A new pay screen from the same intent loads the changed balance; the first one still
        // shows 120.
        CoinPayActivity again = Robolectric.buildActivity(CoinPayActivity.class, payIntent).setup().get();
        waitFor(() -> "医学币余额：500".equals(text(again, R.id.tv_balance)));
        again.findViewById(R.id.tv_next).performClick();
        // Payment completes asynchronously, so the test waits for the result screen to be started.
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        CoinStateActivity state = next(again, CoinStateActivity.class);
        waitFor(() -> text(state, R.id.tv_title).length() > 0);
        assertEquals("恭喜您已成为医知学VIP会员", text(state, R.id.tv_title));
        assertEquals("《VIP年卡》", text(state, R.id.tv_order_name));
        assertEquals("医学币兑换", text(state, R.id.tv_pay_type_status));
        waitFor(() -> "135".equals(YiApplication.app.getUserInfo().getYiXueBi()));

        state.findViewById(R.id.stv_right).performClick();
        CoinDetailActivity detail = next(state, CoinDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_title).length() > 0);
        assertEquals("VIP年卡", text(detail, R.id.tv_title));
        // Paid wholly in coins, the detail shows no cash amount.
        assertEquals("￥0", text(detail, R.id.tv_pay));
    }

    /**
     * Empty and wrong-length codes are rejected on the screen, so their toasts are asserted at
     * once; the server checks the rest and a code works only one time.
     */
    @Test
    public void aCardCodeIsCheckedAndWorksOnce() {
        MainActivity main = mine();
        main.findViewById(R.id.tv_card).performClick();
        SpreadcardActivity card = next(main, SpreadcardActivity.class);
        EditText code = card.findViewById(R.id.tv_card);
        View sure = card.findViewById(R.id.btn_sure);
        sure.performClick();
        assertEquals("请输入卡号", toast());
        code.setText("JXY2024001");
        sure.performClick();
        // Ten characters fails the length check; the next two codes have twelve and reach the
        // server.
        assertEquals("卡号位数不正确，请核对后重新输入!", toast());
        code.setText("JXY209900001");
        sure.performClick();
        waitFor(() -> "卡号不存在，请核对后重新输入".equals(toast()));
        code.setText("JXY202400001");
        sure.performClick();
        waitFor(() -> "兑换成功".equals(toast()));
        // A successful redemption closes the screen.
        assertTrue(card.isFinishing());

        // A second screen from the same intent is needed because the first one is finishing.
        SpreadcardActivity again = Robolectric.buildActivity(SpreadcardActivity.class, card.getIntent()).setup().get();
        ((EditText) again.findViewById(R.id.tv_card)).setText("JXY202400001");
        again.findViewById(R.id.btn_sure).performClick();
        waitFor(() -> "该卡号已被使用".equals(toast()));
    }

    /**
     * The 1980 training order is tried with three methods in turn and is never paid.
     */
    @Test
    public void alipayAndWechatLeaveAPaidTrainingUnpaid() {
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), OfflineDetailActivity.class)
                .putExtra("id", "o702").putExtra("goodsId", "103");
        OfflineDetailActivity detail = Robolectric.buildActivity(OfflineDetailActivity.class, detailIntent).setup().get();
        waitFor(() -> text(detail, R.id.tv_next).startsWith("￥1980"));
        detail.findViewById(R.id.ll_next).performClick();
        PayOrder2Activity pay = next(detail, PayOrder2Activity.class);
        assertEquals("￥1980", text(pay, R.id.tv_price));

        // This option gives the coin shortfall toast, since the account's coins fall short of
        // 1980.
        click(pay, R.id.rl_cb_4);
        click(pay, R.id.tv_next);
        assertEquals("医学币不足", toast());

        click(pay, R.id.rl_cb_2);
        click(pay, R.id.tv_next);
        // No WeChat app is installed on the test device, so that method stops with a toast.
        waitFor(() -> "您还未安装微信客户端".equals(toast()));

        click(pay, R.id.rl_cb_1);
        click(pay, R.id.tv_next);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        CoinStateActivity state = next(pay, CoinStateActivity.class);
        waitFor(() -> text(state, R.id.tv_title).length() > 0);
        // The Alipay attempt opens the result screen, which reports failure for this order.
        assertEquals("支付失败", text(state, R.id.tv_title));
        assertEquals("《南京·针灸推拿实训营》", text(state, R.id.tv_order_name));
        assertEquals("支付宝支付", text(state, R.id.tv_pay_type_status));
    }

    /**
     * Membership shown on the VIP page follows the user fields the test writes on the server.
     */
    @Test
    public void theVipPageShowsTheMembershipThatATestsOwnCallGave() {
        MainActivity main = mine();
        main.findViewById(R.id.ll_members).performClick();
        Intent vipIntent = shadowOf(main).getNextStartedActivity();
        VipActivity vip = Robolectric.buildActivity(VipActivity.class, vipIntent).setup().get();
        waitFor(() -> text(vip, R.id.tv_vip_pic).length() > 0);
        assertEquals("¥365·年", text(vip, R.id.tv_vip_pic));
        // Before the change the page shows the non-member offer: price, no end date, an upgrade
        // button.
        assertEquals(View.VISIBLE, vip.findViewById(R.id.tv_no_vip).getVisibility());
        assertEquals(View.GONE, vip.findViewById(R.id.tv_time).getVisibility());
        assertEquals("立即升级", text(vip, R.id.tv_renewal));

        ApiServer.setUserField(PHONE, "isVip", "0");
        ApiServer.setUserField(PHONE, "vipEndTime", "2027-06-30");
        // A new MainActivity loads the user again; the wait makes sure the app's cached user info
        // carries the new fields before the VIP page is built.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "0".equals(YiApplication.app.getUserInfo().getIsVip()));
        VipActivity member = Robolectric.buildActivity(VipActivity.class, vipIntent).setup().get();
        waitFor(() -> text(member, R.id.tv_time).length() > 0);
        // With isVip set to "0" and an end date given, the page switches to the member layout
        // showing that date.
        assertEquals("会员有效期至", text(member, R.id.tv_vip));
        assertEquals("2027-06-30", text(member, R.id.tv_time));
        assertEquals(View.GONE, member.findViewById(R.id.tv_no_vip).getVisibility());
    }

    /**
     * Picking the monthly card instead of the default one changes what is ordered and charged.
     */
    @Test
    public void aVipCardChosenFromTheGridIsTheOneBought() {
        MainActivity main = mine();
        main.findViewById(R.id.ll_members).performClick();
        VipActivity vip = next(main, VipActivity.class);
        RecyclerView grid = vip.findViewById(R.id.rv_vip);
        waitFor(() -> grid.getAdapter() != null);
        // The grid offers three cards; row 0 is the monthly card at 68.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("VIP月卡", text(row(grid, 0), R.id.vip_type));
        assertEquals("68", text(row(grid, 0), R.id.vip_price));
        row(grid, 0).performClick();
        click(vip, R.id.tv_recharge);
        // The chosen card is ordered: its price (68 of 120) and its month of membership.
        assertEquals("《VIP月卡》", text(payWithCoins(vip, "120"), R.id.tv_order_name));
        // 120 − 68 leaves 52 coins.
        waitFor(() -> "52".equals(YiApplication.app.getUserInfo().getYiXueBi()));
        main.findViewById(R.id.ll_members).performClick();
        VipActivity member = next(main, VipActivity.class);
        // The month card grants thirty days from today, shown as the end date.
        waitFor(() -> LocalDate.now().plusDays(30).toString().equals(text(member, R.id.tv_time)));
    }

    /**
     * One live class paid with coins turns up in the wallet's spent tab, next to credits the
     * server already has for this account.
     */
    @Test
    public void theCoinWalletListsEarnedAndSpentCoins() {
        ApiServer.setUserField(PHONE, "yiXueBi", "200");
        Bundle live = new Bundle();
        // These extras are the order a live class screen would pass to the pay screen.
        live.putInt("index", 4);
        live.putString("allprice", "168");
        live.putString("name", "针灸取穴实操直播班");
        live.putString("goodsId", "g602");
        CoinPayActivity pay = Robolectric.buildActivity(CoinPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CoinPayActivity.class).putExtras(live)).setup().get();
        // Balance is set to 200, so paying 168 leaves 32.
        waitFor(() -> "医学币余额：200".equals(text(pay, R.id.tv_balance)));
        pay.findViewById(R.id.tv_next).performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // the live order's result screen opens the class by 完成, and not again when it closes
        ActivityController<CoinStateActivity> result = Robolectric.buildActivity(CoinStateActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup();
        // The result screen's right button reads 完成 for this order once its data has loaded.
        waitFor(() -> "完成".equals(text(result.get(), R.id.stv_right)));
        click(result.get(), R.id.stv_right);
        assertEquals(LivePlaybackActivity.class.getName(), shadowOf(result.get()).getNextStartedActivity().getComponent().getClassName());
        result.pause().stop().destroy();
        // Destroying the result screen must not start the class screen a second time.
        assertNull(shadowOf(result.get()).getNextStartedActivity());

        MainActivity main = mine();
        // 200 − 168 = 32 is shown on the 我 tab and then in the wallet header.
        waitFor(() -> "32".equals(text(main, R.id.tv_yxb)));
        main.findViewById(R.id.ll_yixuebi).performClick();
        CoinMainActivity wallet = next(main, CoinMainActivity.class);
        assertEquals("32", text(wallet, R.id.tv_used_money));
        List<Fragment> tabs = coinTabs(wallet);
        RecyclerView coming = tabs.get(0).getView().findViewById(R.id.recyclerView2);
        RecyclerView credited = tabs.get(1).getView().findViewById(R.id.recyclerView2);
        // The first tab holds one pending row and the second two credited rows; the view holder
        // check makes sure row 0 is laid out.
        waitFor(() -> rows(coming) == 1 && rows(credited) == 2
                && credited.findViewHolderForAdapterPosition(0) != null);
        View row = credited.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("采购产品:一次性针灸针（500支）", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥+40", ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        row.performClick();
        Intent order = shadowOf(wallet).getNextStartedActivity();
        assertEquals(PartnerOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // A credited row opens the partner order it came from.
        assertEquals("so8002", order.getStringExtra("orderId"));

        ((ViewPager) wallet.findViewById(R.id.partner_vp)).setCurrentItem(2);
        // Moving to the third tab and idling lets the pager create that tab's fragment.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = coinTabs(wallet);
        // The newest attached CoinFragment is taken as the spent tab just opened.
        RecyclerView spent = shown.get(shown.size() - 1).getView().findViewById(R.id.recyclerView2);
        waitFor(() -> spent.findViewHolderForAdapterPosition(0) != null
                && spent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name) != null);
        View paid = spent.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("学院支付:针灸取穴实操直播班", ((TextView) paid.findViewById(R.id.tv_name)).getText().toString());
        // The 168 payment heads the spent list as a minus amount.
        assertEquals("¥-168", ((TextView) paid.findViewById(R.id.tv_price)).getText().toString());
        paid.performClick();
        CoinDetailActivity detail = next(wallet, CoinDetailActivity.class);
        waitFor(() -> text(detail, R.id.tv_title).length() > 0);
        assertEquals("针灸取穴实操直播班", text(detail, R.id.tv_title));
        assertEquals("-￥168", text(detail, R.id.tv_discount));

        // the wallet built again, as after a rotation, keeps each tab's own list
        CoinMainActivity rotated = Robolectric.buildActivity(CoinMainActivity.class, wallet.getIntent()).setup().recreate().get();
        RecyclerView creditedAgain = coinTabs(rotated).get(1).getView().findViewById(R.id.recyclerView2);
        waitFor(() -> creditedAgain.getAdapter().getItemCount() == 2);
    }

    /** The item view of a list's row once it is laid out. */
    static View row(RecyclerView list, int position) {
        // Waits until the list has laid out that row, which otherwise can be null.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The total is 12; rows 0 and 1 can be claimed for 20 and 50 points, and row 2 has not reached
     * its hours.
     */
    @Test
    public void aDegreeIsReceivedOnceTheStudyHoursReachIt() {
        MainActivity main = mine();
        main.findViewById(R.id.tv_degree).performClick();
        DegreeActivity degree = next(main, DegreeActivity.class);
        RecyclerView list = degree.findViewById(R.id.re_degree);
        waitFor(() -> "12".equals(text(degree, R.id.integral_total)) && list.getAdapter() != null);
        assertEquals("李明大夫", text(degree, R.id.tv_name));
        assertEquals("+20积分", text(row(list, 0), R.id.get_degree));
        assertEquals("+50积分", text(row(list, 1), R.id.get_degree));
        assertEquals("未达标", text(row(list, 2), R.id.get_degree));

        row(list, 2).findViewById(R.id.get_degree).performClick();
        // Clicking a row whose hours fall short only shows a toast.
        waitFor(() -> "学习时长未达标，暂不能领取".equals(toast()));
        row(list, 0).findViewById(R.id.get_degree).performClick();
        // Claiming row 0 marks it 已领取 and leaves row 1 claimable.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && "已领取".equals(text(row(list, 0), R.id.get_degree)));
        assertEquals("+50积分", text(row(list, 1), R.id.get_degree));
    }

    /**
     * Three items are marked bought: a course, a package and a live class. Each tab of the
     * purchased screen lists its own kind.
     */
    @Test
    public void purchasedContentOpensItsDetailOrSaysItWasRemoved() {
        ApiServer.markBought(PHONE, "course", "c102");
        ApiServer.markBought(PHONE, "package", "p302");
        ApiServer.markBought(PHONE, "live", "g605");
        MainActivity main = mine();
        main.findViewById(R.id.tv_buy).performClick();
        PurchasedCoursesActivity bought = next(main, PurchasedCoursesActivity.class);
        RecyclerView list = bought.findViewById(R.id.re_choice);
        // The first tab lists two rows: the removed package and the course.
        waitFor(() -> rows(list) == 2);
        assertEquals("基层全科技能课包（旧版）", text(row(list, 0), R.id.tv_title));
        assertEquals("伤寒论精讲（下）", text(row(list, 1), R.id.tv_title));
        row(list, 0).performClick();
        // A removed package only gives a toast; a live course opens its detail with its id.
        assertEquals("该课包已下架", toast());
        row(list, 1).performClick();
        Intent course = shadowOf(bought).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("c102", course.getStringExtra("id"));

        click(bought, R.id.tv_purch2);
        // The second tab lists the one live class, which has also been removed.
        waitFor(() -> rows(list) == 1 && "旧版经络直播课".equals(text(row(list, 0), R.id.tv_title)));
        row(list, 0).performClick();
        assertEquals("该课已下架", toast());

        click(bought, R.id.tv_purch3);
        // The third tab has nothing, so the empty view shows.
        waitFor(() -> bought.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
    }

    /** Pays the order that the screen started on CoinPayActivity with coins; returns the result screen. */
    private static CoinStateActivity payWithCoins(Activity from, String balance) {
        // Takes the queued pay intent and checks that the screen really sent the user to
        // CoinPayActivity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(CoinPayActivity.class.getName(), intent.getComponent().getClassName());
        CoinPayActivity pay = Robolectric.buildActivity(CoinPayActivity.class, intent).setup().get();
        // The balance text must match before paying, which also proves the expected amount is
        // loaded.
        waitFor(() -> ("医学币余额：" + balance).equals(text(pay, R.id.tv_balance)));
        ShopTest.idle();
        pay.findViewById(R.id.tv_next).performClick();
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        CoinStateActivity state = next(pay, CoinStateActivity.class);
        waitFor(() -> text(state, R.id.tv_title).length() > 0);
        return state;
    }

    @Test
    public void aCourseAndAPackageBoughtWithCoinsAreTheUsersThen() {
        // 1000 coins pay the 79 course, leaving 921, then the 399 package, leaving 522.
        ApiServer.setUserField(PHONE, "yiXueBi", "1000");
        // 药学知识 lists 基层用药安全 at ￥79.00 (no offer is open), and 79 is what it costs.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.icon_offlin).performClick();
        NewMedicineVideoActivity pharmacy = next(main, NewMedicineVideoActivity.class);
        waitFor(() -> pharmacy.findViewById(R.id.re_choice) != null);
        // Row 0 of the first list inside the pager is the course under test.
        View listed = row(pharmacy.findViewById(R.id.view_pager).findViewById(R.id.re_choice), 0);
        assertEquals("基层用药安全", text(listed, R.id.tv_title));
        assertEquals("￥79.00", text(listed, R.id.tv_ce_money));
        listed.performClick();
        CourseDetailsActivity course = next(pharmacy, CourseDetailsActivity.class);
        // Before buying, the course offers only a preview.
        waitFor(() -> "试看".equals(text(course, R.id.tv_type)));
        course.findViewById(R.id.ll_next).performClick();
        assertEquals("恭喜您购买成功", text(payWithCoins(course, "1000"), R.id.tv_title));
        Intent courseIntent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtra("id", "c109");
        CourseDetailsActivity owned = Robolectric.buildActivity(CourseDetailsActivity.class, courseIntent).setup().get();
        // A fresh detail screen for the bought course offers full viewing.
        waitFor(() -> "观看".equals(text(owned, R.id.tv_type)));

        // The package is reached through whichever home banner opens it with this id.
        Intent packageIntent = fromBanner(main, PackageInfoActivity.class, "p301");
        PackageInfoActivity pack = Robolectric.buildActivity(PackageInfoActivity.class, packageIntent).setup().get();
        waitFor(() -> "399".equals(text(pack, R.id.course_price)));
        assertEquals("有效期：365天", text(pack, R.id.tv_time));
        // The package holds two courses and lasts 365 days.
        assertEquals(2, ((RecyclerView) pack.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        pack.findViewById(R.id.btn_next).performClick();
        assertEquals("恭喜您购买成功", text(payWithCoins(pack, "921"), R.id.tv_title));
        PackageInfoActivity activated = Robolectric.buildActivity(PackageInfoActivity.class, packageIntent).setup().get();
        // After buying, the price field reads 已激活 and the end date is 365 days from today.
        waitFor(() -> "已激活".equals(text(activated, R.id.course_price)));
        assertEquals("到期时间：" + LocalDate.now().plusDays(365), text(activated, R.id.tv_time));
        ShopTest.idle();
        // The final balance is 1000 − 79 − 399.
        assertEquals("522", YiApplication.app.getUserInfo().getYiXueBi());
    }
}
