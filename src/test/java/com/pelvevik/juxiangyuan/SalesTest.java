package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apiserver.ApiServer;

import butterknife.internal.DebouncingOnClickListener;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.elchee.NewMedicalActivity;
import com.pelvevik.juxiangyuan.activity.elchee.WithdrawalActivity;
import com.pelvevik.juxiangyuan.activity.landpresident.LandIdentifyChooseActivity;
import com.pelvevik.juxiangyuan.activity.landpresident.LandPresidentMainActivity;
import com.pelvevik.juxiangyuan.activity.shopping.MyManagerActivity;
import com.pelvevik.juxiangyuan.activity.shopping.PartnerActivity;
import com.pelvevik.juxiangyuan.activity.shopping.PartnerOrderDetailActivity;
import com.pelvevik.juxiangyuan.activity.shopping.PartnerOrderListActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopEarningsActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopEarningsDetailActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.fragment.MineFragment;
import com.pelvevik.juxiangyuan.util.Utils;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SalesTest extends AppTest {

    private static final String MANAGER = "13900139000";
    private static final String PRESIDENT = "13700137000";
    private static final String BOTH = "13600136000";

    /**
     * ButterKnife's click listeners ignore clicks until a main-looper post re-enables them; a test that
     * ends right after such a click leaves them disabled for the next one.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** MainActivity of the user with this phone, on the 我 tab once the user's info has arrived. */
    private static MainActivity mine(String phone) {
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session(phone));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> phone.equals(YiApplication.app.getUserInfo().getPhone()));
        main.getTab().setCurrentTab(3);
        // The 我 tab acts on the user it bound last: wait until it shows this one.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment
                && f.getView() != null && text(f.getView(), R.id.tv_name).equals(YiApplication.app.getUserInfo().getNickName())));
        return main;
    }

    /** The screen that the activity started last, built from its exact intent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row view at the position of a list, laid out. */
    private static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A click after the main looper has run (ButterKnife's listeners take one click per looper turn). */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The view of a page of the screen's ViewPager, once the pager has laid it out. */
    private static View pageView(Activity activity, int pager, int index) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        ViewPager viewPager = activity.findViewById(pager);
        Fragment page = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, index);
        waitFor(() -> page.getView() != null);
        return page.getView();
    }

    @Test
    public void theManagerCentreShowsTheMonthAndItsOrdersAndIncome() {
        MainActivity main = mine(MANAGER);
        click(main.findViewById(R.id.tv_manage));
        PartnerActivity centre = next(main, PartnerActivity.class);
        waitFor(() -> text(centre.getWindow().getDecorView(), R.id.tv_name).equals("陈晓"));
        View v = centre.getWindow().getDecorView();
        assertEquals("负责地区 浙江省杭州市西湖区", text(v, R.id.tv_area));
        assertEquals("￥120.00", text(v, R.id.tv_tiXianPrice));
        assertEquals("24.00", text(v, R.id.tv_money));
        assertEquals("840.00", text(v, R.id.tv_complete));
        assertEquals("3", text(v, R.id.tv_total));
        assertEquals("1个已认证", text(v, R.id.tv_num));

        click(centre.findViewById(R.id.ll_order));
        PartnerOrderListActivity orders = next(centre, PartnerOrderListActivity.class);
        RecyclerView all = pageView(orders, R.id.partner_vp, 0).findViewById(R.id.re_order);
        View first = row(all, 0);
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals("订单编号: M1001", text(first, R.id.paymentNum));
        assertEquals("已完成", text(first, R.id.status));
        click(first.findViewById(R.id.detail));
        assertEquals("M1001", started(orders, PartnerOrderDetailActivity.class).getStringExtra("orderId"));

        click(centre.findViewById(R.id.ll_ShouYi));
        ShopEarningsActivity earnings = next(centre, ShopEarningsActivity.class);
        assertEquals("￥24.00", text(earnings.getWindow().getDecorView(), R.id.tv_yugu));
        assertEquals("￥120.00", text(earnings.getWindow().getDecorView(), R.id.tv_daozhang));
        RecyclerView coming = pageView(earnings, R.id.view_pager, 0).findViewById(R.id.recyclerView);
        View income = row(coming, 0);
        assertEquals(1, coming.getAdapter().getItemCount());
        assertEquals("￥24.00", text(income, R.id.tv_money));
        click(income.findViewById(R.id.tv_detail));
        Intent detail = started(earnings, ShopEarningsDetailActivity.class);
        assertEquals("M1002", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("type", 0));

        click(centre.findViewById(R.id.stv_tiXian));
        Intent withdraw = started(centre, WithdrawalActivity.class);
        assertEquals("120.00", withdraw.getStringExtra("account"));
        assertEquals("1", withdraw.getStringExtra("type"));
        click(centre.findViewById(R.id.ll_help));
        assertEquals("2", started(centre, NewMedicalActivity.class).getStringExtra("type"));
    }

    @Test
    public void myManagerAndTheRoleChoice() {
        MainActivity main = mine("13800138000");
        click(main.findViewById(R.id.tv_manage));
        assertEquals("对不起，你不是客户经理，无权查看", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.tv_jingli));
        MyManagerActivity manager = next(main, MyManagerActivity.class);
        waitFor(() -> text(manager.getWindow().getDecorView(), R.id.tv_name).equals("陈晓"));
        assertEquals("手机号：13900139000", text(manager.getWindow().getDecorView(), R.id.tv_phone));

        MainActivity both = mine(BOTH);
        click(both.findViewById(R.id.tv_manage));
        LandIdentifyChooseActivity choose = next(both, LandIdentifyChooseActivity.class);
        touch(choose.findViewById(R.id.tv_xian));
        started(choose, PartnerActivity.class);
        touch(choose.findViewById(R.id.tv_di));
        started(choose, LandPresidentMainActivity.class);
    }
}
