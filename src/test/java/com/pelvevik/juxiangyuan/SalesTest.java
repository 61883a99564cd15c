/*
 * Drives the sales side of the app end to end under Robolectric: each test signs in one user by
 * phone, opens the 我 tab through mine, and moves screen to screen by clicking views and building
 * the next activity from the exact intent the previous one started. Helpers split into navigation
 * (next, started), input (click, touch), layout (row, pageView) and waiting for network and main
 * looper work (idleNetwork). Assertions read shown texts, intent extras and toasts, so the
 * expected strings depend on the data behind each phone's session. Changes made inside a test
 * carry over, so later reads such as the third sign-in count depend on earlier steps of the same
 * method.
 */
package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import apiserver.ApiServer;


import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.customer.CustomerAddActivity;
import com.pelvevik.juxiangyuan.activity.customer.CustomerInfoActivity;
import com.pelvevik.juxiangyuan.activity.customer.CustomerListActivity;
import com.pelvevik.juxiangyuan.activity.customer.CustomerTagActivity;
import com.pelvevik.juxiangyuan.activity.customer.CustomerUpdateActivity;
import com.pelvevik.juxiangyuan.activity.elchee.NewMedicalActivity;
import com.pelvevik.juxiangyuan.activity.elchee.WithdrawalActivity;
import com.pelvevik.juxiangyuan.activity.gaode.ChangeAddressActivity;
import com.pelvevik.juxiangyuan.activity.gaode.FirstSignActivity;
import com.pelvevik.juxiangyuan.activity.gaode.GotoSignActivity;
import com.pelvevik.juxiangyuan.activity.gaode.SearchAddressActivity;
import com.pelvevik.juxiangyuan.activity.gaode.SignAddressListActivity;
import com.pelvevik.juxiangyuan.activity.gaode.SignDetailActivity;
import com.pelvevik.juxiangyuan.activity.gaode.SignRecordActivity;
import com.pelvevik.juxiangyuan.activity.gaode.TeamSignAddressListActivity;
import com.pelvevik.juxiangyuan.activity.landpresident.LandClientActivity;
import com.pelvevik.juxiangyuan.activity.landpresident.LandIdentifyChooseActivity;
import com.pelvevik.juxiangyuan.activity.landpresident.LandPerformanceActivity;
import com.pelvevik.juxiangyuan.activity.landpresident.LandPerformanceBookActivity;
import com.pelvevik.juxiangyuan.activity.landpresident.LandPresidentMainActivity;
import com.pelvevik.juxiangyuan.activity.landpresident.LandShouYiActivity;
import com.pelvevik.juxiangyuan.activity.person.OrderDetailActivity;
import com.pelvevik.juxiangyuan.activity.shopping.MyManagerActivity;
import com.pelvevik.juxiangyuan.activity.shopping.PartnerActivity;
import com.pelvevik.juxiangyuan.activity.shopping.PartnerOrderDetailActivity;
import com.pelvevik.juxiangyuan.activity.shopping.PartnerOrderListActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopEarningsActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopEarningsDetailActivity;
import com.pelvevik.juxiangyuan.activity.shopping.WuLiuListActivity;
import com.pelvevik.juxiangyuan.activity.teamcount.TeamCountListActivity;
import com.pelvevik.juxiangyuan.activity.teamcount.TeamCountStaffInfoListActivity;
import com.pelvevik.juxiangyuan.activity.teamcount.TeamSelectListActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.bean.CustomerListBean;
import com.pelvevik.juxiangyuan.bean.LandShouYiBean;
import com.pelvevik.juxiangyuan.bean.NearAddressInfo;
import com.pelvevik.juxiangyuan.bean.TeamCountDzManageListBean;
import com.pelvevik.juxiangyuan.fragment.MineFragment;
import com.pelvevik.juxiangyuan.util.Utils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs under Robolectric, so activities are built, clicked and laid out on the JVM; the waiting
 * helpers waitFor and rows come from AppTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesTest extends AppTest {

    /**
     * Phones that pick the signed-in user: MANAGER opens the manager centre directly, PRESIDENT
     * opens the regional president home, and BOTH is first sent to the role choice screen.
     */
    private static final String MANAGER = "13900139000";
    private static final String PRESIDENT = "13700137000";
    private static final String BOTH = "13600136000";

    /** MainActivity of the user with this phone, on the 我 tab once the user's info has arrived. */
    private static MainActivity mine(String phone) {
        // The token must be stored before the activity is built, so that MainActivity's first
        // request loads this phone's user rather than whoever was signed in before.
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session(phone));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching tabs before the user info carries the expected phone would bind the 我 tab to
        // the previous user's data.
        waitFor(() -> phone.equals(YiApplication.app.getUserInfo().getPhone()));
        // Index 3 is the fourth tab, the 我 tab that holds tv_manage and tv_jingli.
        main.getTab().setCurrentTab(3);
        // The 我 tab acts on the user it bound last: wait until it shows this one.
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MineFragment
                && f.getView() != null && text(f.getView(), R.id.tv_name).equals(YiApplication.app.getUserInfo().getNickName())));
        return main;
    }

    /** The next screen that the activity started, built from its exact intent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the intent off the shadow's queue, so each started intent is consumed once; a
        // second call returns the one started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names fails with a readable diff when the click opened another screen;
        // if nothing was started, the intent is null and this line throws a NullPointerException
        // instead.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from that very intent keeps its extras, so the screen sees what the caller
        // passed; setup runs create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next intent that the activity started, for this screen (null: an intent of another app). */
    private static Intent started(Activity from, Class<?> screen) {
        // Like next, but returns the intent itself, so a test can check its extras or build the
        // activity later through a controller.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Both sides become null for an implicit intent such as the camera capture, so passing
        // null as screen asserts that the intent names no component.
        assertEquals(screen == null ? null : screen.getName(), intent.getComponent() == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static byte[] png() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // An 8 by 8 black RGB image; its exact bytes are later compared with what the upload
        // stored.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", bytes);
        return bytes.toByteArray();
    }

    private static String text(View parent, int id) {
        // Assumes the id names a TextView, or a subclass such as EditText, under parent; a missing
        // view throws a NullPointerException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row view at the position of a list, laid out. */
    private static View row(RecyclerView list, int position) {
        // Waits for at least position plus one rows (position 1 needs two rows) before laying the
        // list out.
        waitFor(() -> rows(list) > position);
        // A 720 pixel wide, at most 4000 pixel high measure lets the layout manager create views
        // for rows well below a phone screen; without measure and layout, no child exists and
        // findViewByPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A click after the main looper has run (ButterKnife's listeners take one click per looper turn). */
    private static void click(View view) {
        // Running queued main looper work first also delivers pending responses and lets the
        // previous click's guard reset; without it, a second click in the same turn is dropped.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    private static void touch(View view) {
        // A DOWN then an UP at the view's origin, both at event time 0, for views that are pressed
        // by touch events rather than by performClick.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** The view of a page of the screen's ViewPager, once the pager has laid it out. */
    private static View pageView(Activity activity, int pager, int index) {
        View decor = activity.getWindow().getDecorView();
        // Laying out the whole window at 720 by 1280 gives the ViewPager a size, which it needs
        // before it attaches its fragment pages.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        ViewPager viewPager = activity.findViewById(pager);
        // Asks the pager's adapter for the page fragment at index, creating it if the pager has
        // not done so yet.
        Fragment page = (Fragment) viewPager.getAdapter().instantiateItem(viewPager, index);
        // The fragment's view exists only after its transaction has run, hence the wait.
        waitFor(() -> page.getView() != null);
        return page.getView();
    }

    /**
     * Checks the manager centre's figures, then that each entry opens the right screen with
     * matching figures, and finally that a withdrawal lowers the withdrawable sum.
     */
    @Test
    public void theManagerCentreShowsTheMonthAndItsOrdersAndIncome() {
        MainActivity main = mine(MANAGER);
        click(main.findViewById(R.id.tv_manage));
        PartnerActivity centre = next(main, PartnerActivity.class);
        waitFor(() -> text(centre.getWindow().getDecorView(), R.id.tv_name).equals("陈晓"));
        View v = centre.getWindow().getDecorView();
        assertEquals("负责地区 浙江省杭州市西湖区", text(v, R.id.tv_area));
        // The withdrawable total, with currency sign; the withdrawal intent below carries the same
        // 120.00 without it.
        assertEquals("￥120.00", text(v, R.id.tv_tiXianPrice));
        assertEquals("24.00", text(v, R.id.tv_money));
        assertEquals("840.00", text(v, R.id.tv_complete));
        // The order count, matching the three rows of the order list opened next.
        assertEquals("3", text(v, R.id.tv_total));
        assertEquals("1个已认证", text(v, R.id.tv_num));

        click(centre.findViewById(R.id.ll_order));
        PartnerOrderListActivity orders = next(centre, PartnerOrderListActivity.class);
        // Page 0 of the order list's pager is the list of all orders.
        RecyclerView all = pageView(orders, R.id.partner_vp, 0).findViewById(R.id.re_order);
        View first = row(all, 0);
        assertEquals(3, all.getAdapter().getItemCount());
        assertEquals("订单编号: M1001", text(first, R.id.paymentNum));
        assertEquals("已完成", text(first, R.id.status));
        click(first.findViewById(R.id.detail));
        // Built from the started intent itself, so the detail screen gets the order id that the
        // row put in it.
        PartnerOrderDetailActivity order = Robolectric.buildActivity(PartnerOrderDetailActivity.class,
                started(orders, PartnerOrderDetailActivity.class)).setup().get();
        waitFor(() -> "M1001".equals(text(order.getWindow().getDecorView(), R.id.tv_order_num)));
        assertEquals("您的订单已完成，祝您购物愉快哦", text(order.getWindow().getDecorView(), R.id.tv_orderStatus_des));
        assertEquals("李明  13800138000", text(order.getWindow().getDecorView(), R.id.tv_address_name));
        assertEquals("免运费", text(order.getWindow().getDecorView(), R.id.tv_yunfei));

        click(centre.findViewById(R.id.ll_ShouYi));
        ShopEarningsActivity earnings = next(centre, ShopEarningsActivity.class);
        // Cross-check with the centre: the estimate equals its tv_money and the arrived sum equals
        // its withdrawable total.
        assertEquals("￥24.00", text(earnings.getWindow().getDecorView(), R.id.tv_yugu));
        assertEquals("￥120.00", text(earnings.getWindow().getDecorView(), R.id.tv_daozhang));
        // Page 0 holds the entries not yet arrived; its single row is the 24.00 estimate.
        RecyclerView coming = pageView(earnings, R.id.view_pager, 0).findViewById(R.id.recyclerView);
        View income = row(coming, 0);
        assertEquals(1, coming.getAdapter().getItemCount());
        assertEquals("￥24.00", text(income, R.id.tv_money));
        click(income.findViewById(R.id.tv_detail));
        Intent detail = started(earnings, ShopEarningsDetailActivity.class);
        // The detail intent carries the order number under id, together with type 1.
        assertEquals("M1002", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("type", 0));

        click(centre.findViewById(R.id.stv_tiXian));
        Intent withdraw = started(centre, WithdrawalActivity.class);
        // Extras are strings: the amount without currency sign and type 1, where the president's
        // home passes type 2.
        assertEquals("120.00", withdraw.getStringExtra("account"));
        assertEquals("1", withdraw.getStringExtra("type"));
        click(centre.findViewById(R.id.ll_help));
        assertEquals("2", started(centre, NewMedicalActivity.class).getStringExtra("type"));

        // After a withdrawal the centre shows what is left.
        WithdrawalActivity cash = Robolectric.buildActivity(WithdrawalActivity.class, withdraw).setup().get();
        ((EditText) cash.findViewById(R.id.et_money)).setText("100");
        // The click sends 100, and the field is changed to 50 only afterwards, so the remaining
        // sum shows which amount the request took: 120.00 minus 100 leaves 20.00, while 50 would
        // have left 70.00.
        click(cash.findViewById(R.id.tv_next));
        ((EditText) cash.findViewById(R.id.et_money)).setText("50");
        // Waiting for the toast holds the test until the request's response has been handled.
        waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("可提现金额：￥20.00", text(cash.getWindow().getDecorView(), R.id.tv_account));
        // A fresh centre opened from the main activity must load the new figure rather than show
        // the old 120.00.
        click(main.findViewById(R.id.tv_manage));
        PartnerActivity again = next(main, PartnerActivity.class);
        waitFor(() -> text(again.getWindow().getDecorView(), R.id.tv_tiXianPrice).equals("￥20.00"));
    }

    /**
     * Covers a user without a manager role, who is refused the centre but can see their manager,
     * and a user with both roles, who picks one on LandIdentifyChooseActivity.
     */
    @Test
    public void myManagerAndTheRoleChoice() {
        // Signed in as a user who is neither manager nor president.
        MainActivity main = mine("13800138000");
        click(main.findViewById(R.id.tv_manage));
        // The refusal is only a toast; no screen starts.
        assertEquals("对不起，你不是客户经理，无权查看", ShadowToast.getTextOfLatestToast());
        click(main.findViewById(R.id.tv_jingli));
        MyManagerActivity manager = next(main, MyManagerActivity.class);
        waitFor(() -> text(manager.getWindow().getDecorView(), R.id.tv_name).equals("陈晓"));
        assertEquals("手机号：13900139000", text(manager.getWindow().getDecorView(), R.id.tv_phone));

        // mine signs in the second user within the same test; the stored token is replaced, so
        // later requests act as this user.
        MainActivity both = mine(BOTH);
        click(both.findViewById(R.id.tv_manage));
        LandIdentifyChooseActivity choose = next(both, LandIdentifyChooseActivity.class);
        // The role entries are pressed with a down and up touch sequence rather than performClick.
        touch(choose.findViewById(R.id.tv_xian));
        // A manager without visit records signs for the first time.
        PartnerActivity centre = next(choose, PartnerActivity.class);
        // Location permissions are granted before the sign entry is clicked, so the sign screens
        // start with access already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        waitFor(() -> text(centre.getWindow().getDecorView(), R.id.tv_name).equals("赵丽"));
        click(centre.findViewById(R.id.ll_sign));
        FirstSignActivity first = next(centre, FirstSignActivity.class);
        // tv_next on the first-sign screen leads on to the usual record screen.
        click(first.findViewById(R.id.tv_next));
        started(first, SignRecordActivity.class);
        // The choice screen is still usable after it started the centre; its other entry opens the
        // president home.
        touch(choose.findViewById(R.id.tv_di));
        started(choose, LandPresidentMainActivity.class);
    }

    /** The 客户 list of the manager, reached from 我 → 我的认证 → 营销中心 → 客户. */
    private static ActivityController<CustomerListActivity> customers() {
        // Follows the centre's contacts entry.
        MainActivity main = mine(MANAGER);
        click(main.findViewById(R.id.tv_manage));
        PartnerActivity centre = next(main, PartnerActivity.class);
        click(centre.findViewById(R.id.ll_tongXunLu));
        // setup is called but not get, so callers keep the controller and can pause and resume the
        // list later to make it reload.
        return Robolectric.buildActivity(CustomerListActivity.class, started(centre, CustomerListActivity.class)).setup();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // getData holds the adapter's bound beans in order, without header views, so index 0 is
        // the first customer.
        for (Object c : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((CustomerListBean) c).getCustomerName());
        }
        return names;
    }

    /** 提交 on the add form is refused with this toast, and nothing is sent. */
    private static void assertMissing(CustomerAddActivity add, String toast) {
        click(add.findViewById(R.id.commit_layout));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Checked straight after the click: a request started by the click would still count as
        // running here, so zero shows the check stopped the form before sending.
        assertEquals(0, OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount());
    }

    private static void idleNetwork() {
        // Waiting on the dispatcher first and idling the looper second matters: responses post
        // their callbacks to the main thread, and those run only when the looper is idled.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Adds a customer through every required field, photo included, then opens, edits and deletes
     * it, checking after each step that the contacts list reloads to match.
     */
    @Test
    public void aCustomerIsAddedEditedAndDeletedAndTheListFollows() throws Exception {
        ActivityController<CustomerListActivity> listController = customers();
        CustomerListActivity list = listController.get();
        assertEquals("客户通讯录", text(list.getWindow().getDecorView(), R.id.tv_main_title));
        RecyclerView rows = list.findViewById(R.id.re_choice);
        // The adapter is set only after the first response, so it is checked for null before the
        // names are read.
        waitFor(() -> rows.getAdapter() != null && names(rows).size() == 3);
        // The initial order of the three customers; the added one later appears ahead of them.
        assertEquals(Arrays.asList("周芳", "吴强", "李明"), names(rows));
        // A pull-up asks for another page; idleNetwork waits it out so it cannot arrive after the
        // search and overwrite the filtered result.
        list.onLoadMore((RefreshLayout) list.findViewById(R.id.refresh_layout));
        idleNetwork();
        ((EditText) list.findViewById(R.id.search_et)).setText("药店");
        // Typing into the search field sends a filtered request; of the three customers only one
        // matches the keyword.
        idleNetwork();
        assertEquals(Arrays.asList("吴强"), names(rows));
        ((EditText) list.findViewById(R.id.search_et)).setText("");
        // Clearing the search reloads the full list before the add.
        idleNetwork();

        click(list.findViewById(R.id.customer_add_title));
        ActivityController<CustomerAddActivity> addController = Robolectric.buildActivity(CustomerAddActivity.class,
                started(list, CustomerAddActivity.class)).setup();
        CustomerAddActivity add = addController.get();
        // The required fields are checked in order (name, phone, clinic name, location, tag,
        // photo); each step fills one field and expects the next message.
        assertMissing(add, "请输入姓名");
        ((EditText) add.findViewById(R.id.add_name)).setText("郑敏");
        assertMissing(add, "请输入手机号码");
        ((EditText) add.findViewById(R.id.add_phone)).setText("13500135009");
        assertMissing(add, "请输入诊所名称");
        ((EditText) add.findViewById(R.id.add_shopname)).setText("文新个人诊所");
        assertMissing(add, "请选择诊所位置");
        click(add.findViewById(R.id.add_location));
        Intent search = started(add, SearchAddressActivity.class);
        // The location picker is never run; its result is delivered directly, with a
        // NearAddressInfo of name, address, latitude and longitude.
        shadowOf(add).receiveResult(search, Activity.RESULT_OK, new Intent()
                .putExtra("NearAddressInfo", new NearAddressInfo("文新个人诊所", "西湖区文新路 1 号", 30.2880, 120.1300)));
        assertMissing(add, "请选择客户标签");
        click(add.findViewById(R.id.add_tag));
        Intent tagIntent = started(add, CustomerTagActivity.class);
        CustomerTagActivity tags = Robolectric.buildActivity(CustomerTagActivity.class, tagIntent).setup().get();
        // Three choices are made on the tag screen, one of them through setChecked instead of a
        // click; the form later shows the type 个人诊所 and the info screen the status 意向.
        click(tags.findViewById(R.id.rb_grzs));
        ((RadioButton) tags.findViewById(R.id.rb_zy)).setChecked(true);
        click(tags.findViewById(R.id.rb_yx));
        click(tags.findViewById(R.id.commit_layout));
        // The tag screen's own result code and intent are passed back, so the form parses exactly
        // what the tag screen set.
        shadowOf(add).receiveResult(tagIntent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertEquals("个人诊所", text(add.getWindow().getDecorView(), R.id.customer_tag_lx));
        assertMissing(add, "请上传门头照");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        GridView grid = add.findViewById(R.id.gridView);
        // The grid is never laid out, so its first cell is built by asking the adapter for a view;
        // clicking that cell's add layout starts the camera.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.add_shopimg_layout).performClick();
        // The capture intent is implicit, hence null for the screen.
        Intent camera = started(add, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        byte[] png = png();
        // The camera is simulated by writing the PNG to the Uri the form put in EXTRA_OUTPUT; the
        // form reads the photo from there, so an empty result intent is enough.
        try (OutputStream out = add.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(png);
        }
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The submit waits until the latest dialog, shown while the taken photo is handled, has
        // closed again.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(add.findViewById(R.id.commit_layout));
        // isFinishing turns true once the form closes itself after the submit succeeds.
        waitFor(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the list's controller makes it reload, which is how the new
        // customer shows up.
        listController.pause().resume();
        waitFor(() -> names(rows).size() == 4);
        // Newest first: the added customer sits at index 0.
        assertEquals("郑敏", names(rows).get(0));
        // The photo went to the stand-in's OSS under the first object key it handed out.
        try (InputStream in = new URL(System.getProperty("juxiangyuan.api").replace("/api/", "/files/oss/1.jpg")).openStream()) {
            // The stored object must equal the PNG byte for byte.
            assertArrayEquals(png, in.readAllBytes());
        }

        // The list row shows the type chosen on the tag screen.
        View row = row(rows, 0);
        assertEquals("个人诊所", text(row, R.id.customer_tag_lx));
        // A row click opens the info screen; it is built through a controller so that it can be
        // resumed after the edit.
        row.performClick();
        ActivityController<CustomerInfoActivity> infoController = Robolectric.buildActivity(CustomerInfoActivity.class,
                started(list, CustomerInfoActivity.class)).setup();
        CustomerInfoActivity info = infoController.get();
        waitFor(() -> text(info.getWindow().getDecorView(), R.id.add_name).equals("郑敏"));
        assertEquals("文新个人诊所", text(info.getWindow().getDecorView(), R.id.add_shopname));
        // The location line is the picked address, a space, then the place name passed with it.
        assertEquals("西湖区文新路 1 号 文新个人诊所", text(info.getWindow().getDecorView(), R.id.add_location));
        assertEquals("意向", text(info.getWindow().getDecorView(), R.id.customer_tag_zt));
        click(info.findViewById(R.id.location_layout));
        // No map app is installed under Robolectric, so the navigation entry only shows a toast.
        assertEquals("您的设备还未安装高德/百度地图", ShadowToast.getTextOfLatestToast());

        // The title bar entry opens the edit screen.
        click(info.findViewById(R.id.customer_info_title));
        CustomerUpdateActivity update = next(info, CustomerUpdateActivity.class);
        // The edit form fills its fields from a response, so the test waits for the loaded name
        // before replacing it.
        waitFor(() -> ((EditText) update.findViewById(R.id.add_name)).getText().toString().equals("郑敏"));
        ((EditText) update.findViewById(R.id.add_name)).setText("郑敏华");
        click(update.findViewById(R.id.commit_layout));
        waitFor(update::isFinishing);
        // Resuming the info screen reloads the customer, which then shows the edited name.
        infoController.pause().resume();
        waitFor(() -> text(info.getWindow().getDecorView(), R.id.add_name).equals("郑敏华"));
        // Deleting finishes the info screen with a toast; the resumed list is back to the initial
        // three in the same order.
        click(info.findViewById(R.id.delete_layout));
        waitFor(info::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        listController.pause().resume();
        waitFor(() -> names(rows).size() == 3);
        assertEquals(Arrays.asList("周芳", "吴强", "李明"), names(rows));
    }

    /**
     * Reads the manager's records of the day and checks that, while no location has been reported,
     * neither signing nor changing the address starts anything.
     */
    @Test
    public void theVisitRecordsOfTheDayAndWhyNoSignInStartsWithoutAFix() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = mine(MANAGER);
        click(main.findViewById(R.id.tv_manage));
        PartnerActivity centre = next(main, PartnerActivity.class);
        waitFor(() -> text(centre.getWindow().getDecorView(), R.id.tv_name).equals("陈晓"));
        click(centre.findViewById(R.id.ll_sign));
        SignRecordActivity record = next(centre, SignRecordActivity.class);
        View v = record.getWindow().getDecorView();
        // Two sign-ins exist for this manager today before anything is added.
        waitFor(() -> text(v, R.id.sign_count_view).equals("你今日已签到2次"));
        RecyclerView signs = record.findViewById(R.id.re_choice);
        assertEquals(2, signs.getAdapter().getItemCount());
        // a pull up asks for a further page, which is empty: the day's records stay
        record.onLoadMore(record.findViewById(R.id.refresh_layout));
        ShopTest.idle();
        // An empty further page must neither hide the list nor clear the two rows already shown.
        assertEquals(View.VISIBLE, signs.getVisibility());
        assertEquals(2, signs.getAdapter().getItemCount());

        // The AMap client reports no fix here: no place to sign at, and no nearby places to choose from.
        click(record.findViewById(R.id.circle_bg_view));
        // No location has come in yet, so the sign button only shows a toast that the address is
        // still being fetched.
        assertEquals("签到地址正在获取中，请耐心等待哦～", ShadowToast.getTextOfLatestToast());
        click(record.findViewById(R.id.change_address_view));
        // peek leaves the queue untouched; null proves that the address change entry started
        // nothing without a location.
        assertNull(shadowOf(record).peekNextStartedActivity());

        click(record.findViewById(R.id.sign_point_list));
        SignAddressListActivity day = next(record, SignAddressListActivity.class);
        // LocalDate.toString gives an ISO date in yyyy-MM-dd form, the same form the screen
        // receives as its time extra.
        String today = LocalDate.now().toString();
        assertEquals(today, day.getIntent().getStringExtra("time"));
        // The header joins that date, a space and the day's count.
        waitFor(() -> text(day.getWindow().getDecorView(), R.id.tv_count).equals(today + " 签到2次"));
    }

    /** A fix handed to the screen the way the AMap client would (no GPS device here). */
    private static AMapLocation fix(double latitude, double longitude, String aoi) {
        // errorCode 0 marks a successful location in AMap.
        AMapLocation fix = new AMapLocation("gps");
        fix.setErrorCode(0);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAoiName(aoi);
        // The address is a fixed district prefix followed by the AOI name, so the sign detail
        // later reads the AOI, a space and this address.
        fix.setAddress("浙江省杭州市西湖区" + aoi);
        fix.setCity("杭州市");
        return fix;
    }

    /**
     * Walks a whole visit: a location arrives, signing is refused without a customer and then
     * while too far from one, a closer location opens the sign form, and a photo plus remark
     * produce a detail screen and a third sign-in of the day.
     */
    @Test
    public void aVisitIsSignedNearTheChosenCustomer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = mine(MANAGER);
        click(main.findViewById(R.id.tv_manage));
        PartnerActivity centre = next(main, PartnerActivity.class);
        click(centre.findViewById(R.id.ll_sign));
        ActivityController<SignRecordActivity> recordController = Robolectric.buildActivity(SignRecordActivity.class,
                started(centre, SignRecordActivity.class)).setup();
        SignRecordActivity record = recordController.get();
        View v = record.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.sign_count_view).equals("你今日已签到2次"));
        // The map stand-in never activates the location source: activate it as the map would.
        record.activate(location -> { });
        // The AOI of the first location is shown as the place to sign at.
        record.onLocationChanged(fix(30.2781, 120.1432, "李明诊所"));
        assertEquals("李明诊所", text(v, R.id.address_view));
        click(record.findViewById(R.id.circle_bg_view));
        // With a location but no customer chosen, signing is refused.
        assertEquals("请选择拜访对象～", ShadowToast.getTextOfLatestToast());

        click(record.findViewById(R.id.choose_view));
        // The customer list is opened in its picker mode, type 1, and returns the clicked row as
        // its result.
        Intent choose = started(record, CustomerListActivity.class);
        assertEquals("1", choose.getStringExtra("type"));
        CustomerListActivity list = Robolectric.buildActivity(CustomerListActivity.class, choose).setup().get();
        RecyclerView rows = list.findViewById(R.id.re_choice);
        // Clicking the first row sets the list's result, which is handed back to the record screen
        // below.
        row(rows, 0).performClick();
        shadowOf(record).receiveResult(choose, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("周芳", text(v, R.id.choose_name_view));
        click(record.findViewById(R.id.circle_bg_view));
        // The first location is farther than 200 metres from the chosen customer, so signing is
        // still refused.
        assertEquals("请在拜访对象方圆200米内签到哦～", ShadowToast.getTextOfLatestToast());

        // A second location, near the customer, lets the sign button open the sign form.
        record.onLocationChanged(fix(30.2846, 120.1267, "周芳诊所"));
        click(record.findViewById(R.id.circle_bg_view));
        GotoSignActivity sign = next(record, GotoSignActivity.class);
        assertEquals("周芳", text(sign.getWindow().getDecorView(), R.id.person_view));
        click(sign.findViewById(R.id.sure_view));
        // Submitting without a photo is refused first.
        assertEquals("请上传门头照", ShadowToast.getTextOfLatestToast());
        GridView grid = sign.findViewById(R.id.gridView);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.add_shopimg_layout).performClick();
        // Same camera path as on the customer form: an implicit intent, with the photo written to
        // the output Uri.
        Intent camera = started(sign, null);
        try (OutputStream out = sign.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(png());
        }
        shadowOf(sign).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The loading dialog closes when the upload's credentials arrive; the grid is told once the photo is stored.
        boolean[] stored = {false};
        // Registered after the result was delivered; this relies on the grid being notified later,
        // once the photo is stored, since an earlier notification would not be seen by this
        // observer.
        grid.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                stored[0] = true;
            }
        });
        waitFor(() -> stored[0]);
        ((EditText) sign.findViewById(R.id.remark_view)).setText("回访");
        // The remark is sent with the visit, and the detail screen shows it again.
        click(sign.findViewById(R.id.sure_view));
        waitFor(sign::isFinishing);
        // The sign form starts the detail screen as it finishes.
        SignDetailActivity detail = next(sign, SignDetailActivity.class);
        View d = detail.getWindow().getDecorView();
        assertEquals("陈晓", text(d, R.id.tv_name));
        assertEquals("拜访对象：周芳", text(d, R.id.tv_customer));
        assertEquals("备注：回访", text(d, R.id.tv_remark));
        // The AOI name, a space, then the full address built by the helper.
        assertEquals("周芳诊所 浙江省杭州市西湖区周芳诊所", text(d, R.id.tv_address));

        click(record.findViewById(R.id.change_address_view));
        // The change address intent passes the last location's latitude and, under cityName, its
        // AOI name.
        Intent change = started(record, ChangeAddressActivity.class);
        assertEquals(30.2846, change.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals("周芳诊所", change.getStringExtra("cityName"));
        // Building ChangeAddressActivity checks only that the passed extras let it start.
        Robolectric.buildActivity(ChangeAddressActivity.class, change).setup();
        // Resuming the record screen reloads the day's count, now three with the new visit.
        recordController.pause().resume();
        waitFor(() -> text(v, R.id.sign_count_view).equals("你今日已签到3次"));
    }

    /** 范围: picks the team member at this position of TeamSelectListActivity's list. */
    private static void chooseScope(TeamCountListActivity team, int position) {
        click(team.findViewById(R.id.team_layout));
        Intent select = started(team, TeamSelectListActivity.class);
        TeamSelectListActivity scope = Robolectric.buildActivity(TeamSelectListActivity.class, select).setup().get();
        ListView members = scope.findViewById(R.id.lv_select);
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
        members.performItemClick(members.getAdapter().getView(position, null, members), position, position);
        shadowOf(team).receiveResult(select, shadowOf(scope).getResultCode(), shadowOf(scope).getResultIntent());
    }

    /**
     * The regional president reads the team's sign-ins of the day, narrows the scope to one member
     * at a time, and opens the map of the day's sign-ins.
     */
    @Test
    public void theRegionalPresidentSeesWhoOfTheTeamSignedToday() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = mine(PRESIDENT);
        click(main.findViewById(R.id.tv_manage));
        LandPresidentMainActivity home = next(main, LandPresidentMainActivity.class);
        waitFor(() -> text(home.getWindow().getDecorView(), R.id.tv_name).equals("王建国"));
        click(home.findViewById(R.id.ll_sign));
        ActivityController<TeamCountListActivity> teamController = Robolectric.buildActivity(TeamCountListActivity.class,
                started(home, TeamCountListActivity.class)).setup();
        TeamCountListActivity team = teamController.get();
        View v = team.getWindow().getDecorView();
        // One member signed today and one did not; the default scope is the whole team.
        waitFor(() -> text(v, R.id.signed_num).equals("1") && text(v, R.id.notsign_num).equals("1")
                && text(v, R.id.team_text).equals("范围：王建国团队"));
        RecyclerView signs = team.findViewById(R.id.re_choice);
        // Two sign-in rows are listed, and the grid below holds the one member without any.
        waitFor(() -> rows(signs) == 2);
        GridView unsigned = team.findViewById(R.id.dzmanageGridView);
        waitFor(() -> unsigned.getAdapter() != null && unsigned.getAdapter().getCount() == 1);
        assertEquals("赵丽", ((TeamCountDzManageListBean) unsigned.getAdapter().getItem(0)).getManagerName());

        View first = row(signs, 0);
        assertEquals("陈晓", text(first, R.id.teamcount_name));
        first.performClick();
        TeamCountStaffInfoListActivity staff = next(team, TeamCountStaffInfoListActivity.class);
        // The row passes the member's user id to the staff screen.
        assertEquals("20001", staff.getIntent().getStringExtra("userId"));
        waitFor(() -> text(staff.getWindow().getDecorView(), R.id.teamcount_time_num).equals("本月签到2次"));

        // one member's scope lists that member's sign-ins of the day
        chooseScope(team, 0);
        // Choosing a scope reloads the list; idleNetwork makes the checks below see the new rows.
        idleNetwork();
        assertEquals("范围：陈晓", text(v, R.id.team_text));
        assertEquals(2, rows(signs));
        // The greedy .* runs up to the last space, so a text such as "A B 今日已签到2次" is cut down to
        // "今日已签到2次".
        assertEquals("今日已签到2次", text(row(signs, 0), R.id.teamcount_time_num).replaceAll(".* ", ""));
        // Index 1 is the member without sign-ins: zero signed, one not signed.
        chooseScope(team, 1);
        waitFor(() -> text(v, R.id.team_text).equals("范围：赵丽") && text(v, R.id.signed_num).equals("0")
                && text(v, R.id.notsign_num).equals("1"));

        click(team.findViewById(R.id.sign_list_view));
        TeamSignAddressListActivity map = next(team, TeamSignAddressListActivity.class);
        // The map screen gets today's date in the same form as the manager's day list.
        assertEquals(LocalDate.now().toString(), map.getIntent().getStringExtra("time"));
        RecyclerView heads = map.findViewById(R.id.re_choice);
        // Laying out position 1 first makes sure both heads exist before the first one is clicked.
        row(heads, 1);
        row(heads, 0).performClick();
        // Clicking a head selects that member and shows their name with today's count.
        assertEquals("陈晓 今日签到2次", text(map.getWindow().getDecorView(), R.id.choose_name_view));
    }

    /**
     * Follows the president home's entries for sales, clients, the staff book and withdrawal,
     * checks the figures each one shows, and rebuilds the paged screens to check they reload their
     * lists.
     */
    @Test
    public void theRegionalPresidentsFiguresComeFromTheTeamsOrdersAndCustomers() {
        MainActivity main = mine(PRESIDENT);
        click(main.findViewById(R.id.tv_manage));
        LandPresidentMainActivity home = next(main, LandPresidentMainActivity.class);
        waitFor(() -> text(home.getWindow().getDecorView(), R.id.tv_name).equals("王建国"));

        click(home.findViewById(R.id.cl2));
        LandShouYiActivity sales = next(home, LandShouYiActivity.class);
        // Page 1 of the sales screen lists the team members.
        RecyclerView members = pageView(sales, R.id.partner_vp, 1).findViewById(R.id.recyclerView2);
        waitFor(() -> members.getAdapter() != null && ((BaseQuickAdapter<?, ?>) members.getAdapter()).getData().size() == 2);
        LandShouYiBean.MsgList first = (LandShouYiBean.MsgList) ((BaseQuickAdapter<?, ?>) members.getAdapter()).getData().get(0);
        assertEquals("陈晓", first.nickName);
        // BaseQuickAdapter places header views before the data, so the first member's row sits at
        // the header count; with one header it is adapter position 1.
        row(members, ((BaseQuickAdapter<?, ?>) members.getAdapter()).getHeaderLayoutCount()).performClick();
        LandPerformanceActivity month = next(sales, LandPerformanceActivity.class);
        assertEquals("20001", month.getIntent().getStringExtra("userId"));
        View v = month.getWindow().getDecorView();
        // Both month figures are awaited together, since both come from responses.
        waitFor(() -> text(v, R.id.tv_num_right).equals("60.00") && text(v, R.id.tv_num_left).equals("24.00"));
        click(month.findViewById(R.id.stv_next));
        // The shown month is the newest one, so stepping forward is refused with a toast.
        assertEquals("选择时间已经超出当前最新时间", ShadowToast.getTextOfLatestToast());
        // built again, as after a rotation, the shown page lists the days and takes a pull to refresh
        LandPerformanceActivity monthAgain = Robolectric.buildActivity(LandPerformanceActivity.class, month.getIntent()).setup().recreate().get();
        RecyclerView days = pageView(monthAgain, R.id.partner_vp, 0).findViewById(R.id.re_order);
        waitFor(() -> days.getAdapter() != null && ((BaseQuickAdapter<?, ?>) days.getAdapter()).getData().size() > 0);
        // No assertion follows; the call only has to complete on the recreated screen.
        monthAgain.onRefresh(monthAgain.findViewById(R.id.refresh));

        click(home.findViewById(R.id.cl4));
        LandClientActivity clients = next(home, LandClientActivity.class);
        // Page 2 of the client screen holds the per-member counts.
        RecyclerView counts = pageView(clients, R.id.viewpager, 2).findViewById(R.id.recyclerView2);
        waitFor(() -> counts.getAdapter() != null && ((BaseQuickAdapter<?, ?>) counts.getAdapter()).getData().size() == 2);
        assertEquals("3人", text(row(counts, ((BaseQuickAdapter<?, ?>) counts.getAdapter()).getHeaderLayoutCount()), R.id.tv_price));
        // built again, as after a rotation, each page keeps its own tab's list
        ActivityController<LandClientActivity> clientsAgain = Robolectric.buildActivity(LandClientActivity.class, clients.getIntent()).setup();
        // Page 2 is attached before recreate, so the saved state includes a page for that tab to
        // restore.
        pageView(clientsAgain.get(), R.id.viewpager, 2);
        RecyclerView countsAgain = pageView(clientsAgain.recreate().get(), R.id.viewpager, 2).findViewById(R.id.recyclerView2);
        waitFor(() -> countsAgain.getAdapter() != null && ((BaseQuickAdapter<?, ?>) countsAgain.getAdapter()).getData().size() == 2);
        clientsAgain.get().onRefresh(clientsAgain.get().findViewById(R.id.refresh));

        click(home.findViewById(R.id.ll_tongXunLu));
        LandPerformanceBookActivity book = next(home, LandPerformanceBookActivity.class);
        RecyclerView staff = book.findViewById(R.id.re_order);
        waitFor(() -> staff.getAdapter() != null && ((BaseQuickAdapter<?, ?>) staff.getAdapter()).getData().size() == 2);
        // The book row joins the name, a space and the phone.
        assertEquals("陈晓 13900139000", text(row(staff, ((BaseQuickAdapter<?, ?>) staff.getAdapter()).getHeaderLayoutCount()), R.id.tv_name));

        click(home.findViewById(R.id.stv_withdraw));
        Intent withdraw = started(home, WithdrawalActivity.class);
        assertEquals("120.00", withdraw.getStringExtra("account"));
        // The president's withdrawal passes type 2, where the manager centre passes type 1, with
        // the same 120.00 amount.
        assertEquals("2", withdraw.getStringExtra("type"));
    }

    /**
     * Opens the manager's arrived earnings and an order's logistics, checks the shown figures and
     * times, then switches to another user's token and expects the same order to be refused.
     */
    @Test
    public void theManagerOpensTheOrdersOfTheEarningsListAndAnotherManagerIsRefused() throws Exception {
        MainActivity main = mine(MANAGER);
        click(main.findViewById(R.id.tv_manage));
        PartnerActivity centre = next(main, PartnerActivity.class);
        waitFor(() -> text(centre.getWindow().getDecorView(), R.id.tv_name).equals("陈晓"));
        click(centre.findViewById(R.id.ll_ShouYi));
        ShopEarningsActivity earnings = next(centre, ShopEarningsActivity.class);
        // 已到账: today's goods order M1001, then the course order M1003.
        RecyclerView arrived = pageView(earnings, R.id.view_pager, 1).findViewById(R.id.recyclerView);
        click(row(arrived, 1).findViewById(R.id.tv_detail));
        ShopEarningsDetailActivity course = next(earnings, ShopEarningsDetailActivity.class);
        View v = course.getWindow().getDecorView();
        waitFor(() -> text(v, R.id.tv_orderNum).equals("订单编号：M1003"));
        assertEquals("￥600.00", text(v, R.id.tv_payPrice));
        assertEquals("支付方式：支付宝", text(v, R.id.tv_orderPay));
        // built again, as after a rotation, each page keeps its own tab's list
        ShopEarningsActivity rotated = Robolectric.buildActivity(ShopEarningsActivity.class, earnings.getIntent()).setup().recreate().get();
        // Page 1 after recreate must again list both arrived entries, not the other page's.
        RecyclerView arrivedAgain = pageView(rotated, R.id.view_pager, 1).findViewById(R.id.recyclerView);
        waitFor(() -> arrivedAgain.getAdapter() != null && arrivedAgain.getAdapter().getItemCount() == 2);

        click(centre.findViewById(R.id.ll_order));
        PartnerOrderListActivity orders = next(centre, PartnerOrderListActivity.class);
        RecyclerView all = pageView(orders, R.id.partner_vp, 0).findViewById(R.id.re_order);
        click(row(all, 0).findViewById(R.id.detail));
        PartnerOrderDetailActivity done = next(orders, PartnerOrderDetailActivity.class);
        // The detail's logistics title comes with its own response, so the wait covers it.
        waitFor(() -> "快件已签收，感谢使用圆通速递".equals(text(done.getWindow().getDecorView(), R.id.tv_wuliu_title)));
        // The list row writes the amount with no space after the sign, the detail with one.
        assertEquals("¥60.00", text(row(all, 0), R.id.tv_money2));
        assertEquals("¥ 60.00", text(done.getWindow().getDecorView(), R.id.income));
        click(done.findViewById(R.id.ll_wuliu));
        Intent logistics = started(done, WuLiuListActivity.class);
        Thread.sleep(1000); // a second later, the signing time is still the one the detail shows
        // The steps screen is built a second after the detail; equal times show that the time
        // comes from the order's record, not the clock.
        WuLiuListActivity steps = Robolectric.buildActivity(WuLiuListActivity.class, logistics).setup().get();
        waitFor(() -> text(steps.getWindow().getDecorView(), R.id.tv_id).equals("快递单号：YTM1001"));
        assertEquals(text(done.getWindow().getDecorView(), R.id.tv_wuliu_time),
                text(row(steps.findViewById(R.id.recycle), 0), R.id.tv_time));

        // Another manager is refused the same order and logistics.
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session(BOTH));
        // Resetting toasts lets the wait below match only a toast raised after the switch to the
        // other user.
        ShadowToast.reset();
        // The same logistics intent, now sent under the other user's token, must be refused.
        Robolectric.buildActivity(WuLiuListActivity.class, logistics).setup();
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // An order detail opened directly by id is refused the same way.
        Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", "M1003")).setup();
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
