/*
 * Robolectric tests of the ambassador (传承大使) features: the account and withdrawals, the team tabs,
 * the offer to become one, share posters and the invitation code, binding a referrer, and the
 * income earned from what team members buy. Before any screen opens, each test changes the seeded
 * user and their team on the server through ApiServer.setUserField and markBought, so the first
 * fetch already sees that state. Navigation reuses FriendsTest's helpers, and BuyingTest.row reads
 * list rows. Screens are torn down through FriendsTest after each test.
 */
package com.pelvevik.juxiangyuan;

import static com.pelvevik.juxiangyuan.FriendsTest.follow;
import static com.pelvevik.juxiangyuan.FriendsTest.mineTab;
import static com.pelvevik.juxiangyuan.FriendsTest.text;
import static com.pelvevik.juxiangyuan.FriendsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.coin.CoinPayActivity;
import com.pelvevik.juxiangyuan.activity.coin.CoinStateActivity;
import com.pelvevik.juxiangyuan.activity.elchee.AdvertisActivity;
import com.pelvevik.juxiangyuan.activity.elchee.AmbassadorActivity;
import com.pelvevik.juxiangyuan.activity.elchee.BecomeAmbassadorActivity;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.activity.elchee.MyEarningsActivity;
import com.pelvevik.juxiangyuan.activity.elchee.NoElcheeActivity;
import com.pelvevik.juxiangyuan.activity.elchee.WithdrawalActivity;
import com.pelvevik.juxiangyuan.activity.person.AddActivity;
import com.pelvevik.juxiangyuan.activity.person.MyCodeActivity;
import com.pelvevik.juxiangyuan.activity.person.MyTeamActivity;
import com.pelvevik.juxiangyuan.activity.person.WithdrawalRecordActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.bean.SpreadBean;
import com.pelvevik.juxiangyuan.bean.WithdrawalBean;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AmbassadorTest extends AppTest {

    @Before
    public void logIn() {
        // Every test starts logged in as the seeded user, whose team holds one member.
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    @After
    public void destroyScreens() {
        // Runs after every test, also a failed one, so screens built in one test do not outlive
        // it.
        FriendsTest.destroyBuilt();
    }

    @Test
    public void anAmbassadorSeesTheAccountAndWithdrawsWithinTheBalance() {
        // Making the seeded user a level-1 ambassador on the server before opening 我 makes 传承大使
        // open the account screen rather than the offer.
        ApiServer.setUserField("13800138000", "isAngel", "1");
        ApiServer.setUserField("13800138000", "angelLv", "1");
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_chuancheng).performClick();
        AmbassadorActivity ambassador = follow(main, AmbassadorActivity.class);
        // Income loads asynchronously, so the test waits for the total before reading the team
        // count.
        waitFor(() -> "92.90".equals(text(ambassador, R.id.tv_a_income)));
        assertEquals("1", text(ambassador, R.id.tv_my_team));

        ambassador.findViewById(R.id.ll_withdraw).performClick();
        WithdrawalActivity withdraw = follow(ambassador, WithdrawalActivity.class);
        // With a balance of 35.50, 35.60 is refused and 20 is accepted, which leaves 35.50 − 20 =
        // 15.50 shown at once.
        assertEquals("可提现金额：￥35.50", text(withdraw, R.id.tv_account));
        EditText money = withdraw.findViewById(R.id.et_money);
        View next = withdraw.findViewById(R.id.tv_next);
        toast("请输入提现金额", next::performClick);
        money.setText("35.60");
        toast("提现金额不能大于可提现金额", next::performClick);
        money.setText("20");
        toast("提现申请已提交", next::performClick);
        assertEquals("可提现金额：￥15.50", text(withdraw, R.id.tv_account));

        ((TopTitleView) withdraw.findViewById(R.id.toplayout)).getSubTextView().performClick();
        WithdrawalRecordActivity records = follow(withdraw, WithdrawalRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // Waits until the adapter is set and holds exactly the one new record. The amount typed as
        // 20 comes back as "20.00".
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        assertEquals("20.00", ((WithdrawalBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getMoney());

        // 我的权益 shows the lowered balance and the income.
        main.findViewById(R.id.ll_money).performClick();
        MyEarningsActivity earnings = follow(main, MyEarningsActivity.class);
        RecyclerView incomes = earnings.findViewById(R.id.re_choice);
        // Two income rows are expected here.
        waitFor(() -> rows(incomes) == 2);
    }

    @Test
    public void eachTabOfTheTeamListLoadsWhenItShows() {
        ApiServer.setUserField("13800138000", "isAngel", "1");
        ApiServer.setUserField("13800138002", "isAngel", "1");
        // The team member gets ambassador status and a course purchase, so they appear once under
        // each of the three tabs.
        ApiServer.markBought("13800138002", "course", "c102");
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_chuancheng).performClick();
        AmbassadorActivity ambassador = follow(main, AmbassadorActivity.class);
        waitFor(() -> "1".equals(text(ambassador, R.id.tv_my_team)));
        ambassador.findViewById(R.id.ll_my_team).performClick();
        AdvertisActivity team = follow(ambassador, AdvertisActivity.class);
        CommonTabLayout tabs = team.findViewById(R.id.tab_layout);
        ViewGroup pages = team.findViewById(R.id.fl_change);
        for (int tab = 0; tab < 3; tab++) {
            ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab).performClick();
            // A new rows variable is declared in each pass, which lets the lambda capture the
            // loop's current page.
            RecyclerView rows = pages.getChildAt(tab).findViewById(R.id.re_choice);
            waitFor(() -> rows(rows) == 1);
            assertEquals("王芳", ((SpreadBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0)).getNickName());
        }
    }

    @Test
    public void someoneWhoIsNotAnAmbassadorIsOfferedTheRole() {
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_chuancheng).performClick();
        BecomeAmbassadorActivity offer = follow(main, BecomeAmbassadorActivity.class);
        // 成为大使 orders the offer; the seeded user's coins are short of its price
        offer.findViewById(R.id.tv_next).performClick();
        // Ordering the offer is asynchronous. peek leaves the intent in place for follow to
        // consume.
        waitFor(() -> shadowOf(offer).peekNextStartedActivity() != null);
        CoinPayActivity pay = follow(offer, CoinPayActivity.class);
        assertEquals("398医学币", text(pay, R.id.tv_price));
        pay.findViewById(R.id.tv_next).performClick();
        waitFor(() -> "医学币不足".equals(ShadowToast.getTextOfLatestToast()));
        main.findViewById(R.id.ll_money).performClick();
        // A non-ambassador's 我的权益 opens NoElcheeActivity instead of the earnings list.
        follow(main, NoElcheeActivity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aClassPosterShowsTheAmbassadorsShareAndMyCodeOpensTheInvitation() {
        ApiServer.setUserField("13800138000", "isAngel", "1");
        MainActivity main = mineTab();
        // The intent of CourseDetailsActivity's 分享.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ElcheeShareActivity.class).putExtra("goodsId", "c102");
        // The activity is opened with the same goodsId extra that a course's share button passes.
        ElcheeShareActivity share = FriendsTest.build(ElcheeShareActivity.class, open);
        waitFor(() -> "立即分享/赚￥39.80".equals(text(share, R.id.tv_next)));
        assertEquals(2, ((RecyclerView) share.findViewById(R.id.re_search)).getAdapter().getItemCount());
        share.findViewById(R.id.tv_link).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat) != null);

        // ButterKnife takes one click per moment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.iv_code).performClick();
        MyCodeActivity code = follow(main, MyCodeActivity.class);
        assertEquals("我的邀请码：13800138000", text(code, R.id.tv_code));
        toast("复制成功,可以发给别人吧", () -> code.findViewById(R.id.tv_copy).performClick());
        // Waits out ButterKnife's one-click window again before the next button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // 保存 downloads the QR code of the invite code from the stand-in.
        toast("图片保存成功！", () -> code.findViewById(R.id.ll_down).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        code.findViewById(R.id.ll_share).performClick();
        ElcheeShareActivity invitation = follow(code, ElcheeShareActivity.class);
        // 分享 on MyCode opens the share screen with goodsId "3", the invitation poster, rather than
        // a course.
        assertEquals("3", invitation.getIntent().getStringExtra("goodsId"));
        waitFor(() -> invitation.findViewById(R.id.load).getVisibility() == View.GONE);
        // 分享 → 微信好友 downloads the poster and hands it to WeChat, which is not installed here.
        invitation.findViewById(R.id.ll_next).performClick();
        toast("您还未安装微信客户端", () -> ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat).performClick());
    }

    @Test
    public void myTeamListsWhoRegisteredWithMeAndBindsAReferrerFoundByPhone() {
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_wodetuandui).performClick();
        MyTeamActivity team = follow(main, MyTeamActivity.class);
        waitFor(() -> "1人".equals(text(team, R.id.team_num)));
        assertEquals("暂无", text(team, R.id.tv_recommender));
        assertEquals("直推1位，", text(team, R.id.tv_subordinate_sum));
        RecyclerView members = team.findViewById(R.id.re_team);
        waitFor(() -> rows(members) == 1);
        assertEquals("王芳", ((SpreadBean) ((BaseQuickAdapter<?, ?>) members.getAdapter()).getData().get(0)).getNickName());

        team.findViewById(R.id.tv_copy_next).performClick();
        // 复制链接 opens the invitation share screen; the pause afterwards lets the next click
        // through.
        assertEquals("3", shadowOf(team).getNextStartedActivity().getStringExtra("goodsId"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        team.findViewById(R.id.ll_team).performClick();
        AddActivity add = follow(team, AddActivity.class);
        View next = add.findViewById(R.id.tv_next);
        toast("请输入推荐人手机号", next::performClick);
        ((EditText) add.findViewById(R.id.et_recommend)).setText("13900000000");
        toast("推荐人不存在，请重新输入", next::performClick);
        ((EditText) add.findViewById(R.id.et_recommend)).setText("13900139000");
        next.performClick();
        waitFor(() -> "推荐人：陈晓 13900139000".equals(text(add, R.id.tv_info)));
        next.performClick();
        waitFor(add::isFinishing);
        MyTeamActivity bound = follow(add, MyTeamActivity.class);
        waitFor(() -> "陈晓".equals(text(bound, R.id.tv_recommender)));
    }

    @Test
    public void aNewAmbassadorIsAJuniorOneAndEarnsWhatTheTeamBuys() {
        // 500 coins cover the 398 price, so this time the payment goes through.
        ApiServer.setUserField("13800138000", "yiXueBi", "500");
        MainActivity main = mineTab();
        main.findViewById(R.id.tv_chuancheng).performClick();
        BecomeAmbassadorActivity offer = follow(main, BecomeAmbassadorActivity.class);
        offer.findViewById(R.id.tv_next).performClick();
        waitFor(() -> shadowOf(offer).peekNextStartedActivity() != null);
        CoinPayActivity pay = follow(offer, CoinPayActivity.class);
        pay.findViewById(R.id.tv_next).performClick();
        CoinStateActivity paid = FriendsTest.follow2(pay, CoinStateActivity.class);
        // Waits for the paid order's name and for the app's own user info to mark the user as an
        // ambassador.
        waitFor(() -> "《中医传承大使（一年）》".equals(text(paid, R.id.tv_order_name))
                && "1".equals(YiApplication.app.getUserInfo().getIsAngel()));
        // 返回首页 → 我 → 传承大使
        paid.findViewById(R.id.stv_left).performClick();
        MainActivity home = follow(paid, MainActivity.class);
        home.getTab().setCurrentTab(3);
        home.findViewById(R.id.tv_chuancheng).performClick();
        AmbassadorActivity ambassador = follow(home, AmbassadorActivity.class);
        waitFor(() -> "初级大使 · 推广奖励 10%".equals(text(ambassador, R.id.tv_level_rules))
                && "92.90".equals(text(ambassador, R.id.tv_a_income)));
        // Before any team purchase, a new ambassador is at the junior level and has no income this
        // month.
        assertEquals("0", text(ambassador, R.id.tv_m_income));

        // 王芳 of my team becomes an ambassador (100 元) and buys three courses today (10% of 99 + 149 + 79 at 初级).
        ApiServer.markBought("13800138002", "ambassador", "a1");
        for (String course : new String[]{"c102", "c105", "c109"}) {
            ApiServer.markBought("13800138002", "course", course);
        }
        // Lets the new purchases settle before the account screen is opened again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("132.70", earnedAs(home, "初级大使 · 推广奖励 10%", "132.70", "225.60"));
        // 累计收益 names each row by what was bought.
        home.findViewById(R.id.tv_chuancheng).performClick();
        AmbassadorActivity account = follow(home, AmbassadorActivity.class);
        account.findViewById(R.id.ll_earnings).performClick();
        RecyclerView incomes = follow(account, MyEarningsActivity.class).findViewById(R.id.re_choice);
        waitFor(() -> rows(incomes) == 6);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Each income row holds its own list; its first inner row names the purchase and its
            // order.
            View bought = BuyingTest.row(BuyingTest.row(incomes, i).findViewById(R.id.re_item), 0);
            titles.add(text(bought, R.id.tv_title) + " " + text(bought, R.id.tv_order));
        }
        // Sorting makes the comparison independent of the order in which the server lists the
        // rows.
        Collections.sort(titles);
        assertEquals(Arrays.asList("在线课程 购买课程 《伤寒论精讲》", "在线课程 购买课程 《伤寒论精讲（下）》", "在线课程 购买课程 《基层用药安全》",
                "在线课程 购买课程 《经络推拿手法实操》", "购买VIP 购买 《年度会员》", "购买传承大使 购买 《中医传承大使（一年）》"), titles);
        // As a 高级 ambassador the same purchases earn 20%.
        ApiServer.setUserField("13800138000", "angelLv", "3");
        // At 20% the same purchases give 100 + 65.40 = 165.40 this month and 92.90 + 165.40 =
        // 258.30 in total.
        assertEquals("165.40", earnedAs(home, "高级大使 · 推广奖励 20%", "165.40", "258.30"));
    }

    /** 传承大使 once it shows the level and the month's and all income; the sum of what the four buyer rows earned. */
    private static String earnedAs(MainActivity home, String level, String month, String all) {
        // Opens a fresh account screen each time and waits for both the level line and the month's
        // income, because they load separately. It then sums the four rows of the buyer tab, which
        // is tab 2, and returns the sum so the caller can check it against the month's figure.
        home.findViewById(R.id.tv_chuancheng).performClick();
        AmbassadorActivity ambassador = follow(home, AmbassadorActivity.class);
        waitFor(() -> level.equals(text(ambassador, R.id.tv_level_rules)) && month.equals(text(ambassador, R.id.tv_m_income)));
        assertEquals(all, text(ambassador, R.id.tv_a_income));
        ambassador.findViewById(R.id.ll_buyer).performClick();
        AdvertisActivity team = follow(ambassador, AdvertisActivity.class);
        ((ViewGroup) ((CommonTabLayout) team.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(2).performClick();
        RecyclerView buyers = ((ViewGroup) team.findViewById(R.id.fl_change)).getChildAt(2).findViewById(R.id.re_choice);
        waitFor(() -> rows(buyers) == 4);
        BigDecimal earned = BigDecimal.ZERO;
        for (Object row : ((BaseQuickAdapter<?, ?>) buyers.getAdapter()).getData()) {
            // Adding BigDecimals keeps amounts such as 9.90 exact and keeps two decimals, so the
            // plain string reads like "132.70".
            earned = earned.add(new BigDecimal(((SpreadBean) row).getOrderPrice()));
        }
        return earned.toPlainString();
    }
}
