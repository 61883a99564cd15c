/*
 * Drives the shop screens end to end under Robolectric against ApiServer. Each test logs in, opens
 * screens through a link, the 我 tab, a pushed message or a plain intent, then clicks views and
 * asserts texts, toasts and rows. Requests go out through OkHttpUtils, so idle waits for the
 * client's running calls to end and then runs the main looper to deliver the replies. next follows
 * the intent a screen started and builds that screen with setup. placeOrder and
 * ApiServer.markBought set server state directly, so a test can start from an order or a purchase
 * without clicking through. Every test relies on logIn having stored the session token first.
 */
package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import org.robolectric.annotation.GraphicsMode;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;
import com.igexin.sdk.message.GTTransmitMessage;
import com.pelvevik.juxiangyuan.activity.shopping.CertificationActivity;
import com.pelvevik.juxiangyuan.activity.shopping.CertificationPolice;
import com.pelvevik.juxiangyuan.adapter.AllShopRightAdapter;
import com.pelvevik.juxiangyuan.bean.AllShopBean;
import java.util.ArrayList;
import java.util.List;
import com.pelvevik.juxiangyuan.activity.shopping.CertificationSuccessActivity;
import com.pelvevik.juxiangyuan.service.IntentService;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;
import org.robolectric.shadows.ShadowActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.viewpager.widget.ViewPager;
import com.pelvevik.juxiangyuan.activity.integral.AddAddressActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopOrderDetailActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopOrderListActivity;
import com.pelvevik.juxiangyuan.fragment.ShopOrderListFragment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopCartActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopDetailActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopSubmitOrdersActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.activity.integral.ManagerAddressActivity;
import com.pelvevik.juxiangyuan.activity.integral.PayInOrderActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopCollectActivity;
import com.pelvevik.juxiangyuan.activity.shopping.WuLiuListActivity;
import com.pelvevik.juxiangyuan.net.QCallback;
import com.pelvevik.juxiangyuan.net.QRequest;
import org.json.JSONException;
import org.json.JSONObject;
import com.pelvevik.juxiangyuan.util.CartClass;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs each test on Robolectric's simulated Android; waitFor and rows come from AppTest, since
 * nothing here defines or imports them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTest {

    @Before
    public void logIn() {
        // Stores a session for the test phone number as the user token, so every request the
        // screens send is made as that logged-in user.
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
        // The cart helper is a process-wide singleton holding the first screen that used it; each test is a new process here.
        CartClass.mCollectionClass = null;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the activity lacks the view.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until no request is under way, then runs the replies that they posted to the main thread. */
    static void idle() {
        // Only calls already running are counted, so this must come after the click that sends the
        // request. The looper is idled next because the replies are posted to the main thread,
        // where nothing runs until Robolectric's paused looper is idled.
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows the intent that the activity started last, asserting its screen. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once. If nothing was started it returns null and the next line throws
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the returned screen has
        // already sent its first requests.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** MainActivity started by the link ?goodsId=<id><tag> opens the goods' detail, once it has loaded. */
    static ShopDetailActivity openGoods(String goodsIdAndTag) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("juxiangyuan://open?goodsId=" + goodsIdAndTag));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        // Checks that the home screen built its four tabs before following the detail it started
        // from the link.
        assertEquals(4, main.getTab().getTabCount());
        ShopDetailActivity detail = next(main, ShopDetailActivity.class);
        // The title stays empty until the goods' reply is shown, so later assertions on price and
        // counter see loaded data.
        waitFor(() -> text(detail, R.id.title).length() > 0);
        return detail;
    }

    @Test
    public void aLinkOpensTheGoodsWhichIsCollectedAddedToTheCartAndBought() {
        ShopDetailActivity detail = openGoods("2011");
        assertEquals("艾灸盒（六孔）", text(detail, R.id.title));
        assertEquals("￥128.00", text(detail, R.id.tv_money1));
        assertEquals("1/2", text(detail, R.id.stv_num));

        detail.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.stv_add_car).performClick();
        idle();
        detail.findViewById(R.id.ll_cart).performClick();
        ShopCartActivity cart = next(detail, ShopCartActivity.class);
        RecyclerView rows = cart.findViewById(R.id.recycle);
        waitFor(() -> rows(rows) == 1);

        // next has already consumed the cart's intent, so the detail's next started intent is the
        // order screen opened by buying directly, which skips the cart.
        detail.findViewById(R.id.stv_buy).performClick();
        ShopSubmitOrdersActivity order = next(detail, ShopSubmitOrdersActivity.class);
        assertEquals("合计：￥128.00", text(order, R.id.tv_total_price));
    }

    /**
     * NATIVE graphics draws real pixels into bitmaps, which qr needs to decode the poster; the
     * xxhdpi qualifier sets the density the poster is drawn at.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void theGoodsPosterIsDrawnOnThePickedBackground() {
        ShopDetailActivity detail = openGoods("2011");
        detail.findViewById(R.id.ll_share).performClick();
        ElcheeShareActivity share = next(detail, ElcheeShareActivity.class);
        RecyclerView backgrounds = share.findViewById(R.id.re_search);
        // The adapter is set only when the backgrounds reply arrives; two backgrounds are
        // expected, and the second one, at position 1, is clicked.
        waitFor(() -> backgrounds.getAdapter() != null && backgrounds.getAdapter().getItemCount() == 2);
        row(backgrounds, 1).performClick();
        // The stand-in's poster is the QR code of the link it was asked for.
        ImageView poster = share.findViewById(R.id.iv_introduce);
        // Each poll idles first, so replies sent while the poster is built are delivered before
        // the code is read again. The regex only requires an imgUrl parameter whose value ends in
        // /files/poster/course2.png.
        waitFor(() -> {
            idle();
            return qr(poster).matches(".*imgUrl=[^&]*/files/poster/course2\\.png.*");
        });
    }

    /** The text of the QR code that the view shows, "" while it shows none. */
    private static String qr(ImageView view) {
        // Also covers a null drawable, because instanceof is false for null, so an empty view
        // reads as "".
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return "";
        }
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // getPixels fills the array row by row with a stride equal to the width, which is the
        // packed ARGB layout that RGBLuminanceSource expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        try {
            // HybridBinarizer turns the luminance into black and white modules, and QRCodeReader
            // then locates and decodes a single code.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // NotFoundException, ChecksumException and FormatException are all ReaderExceptions,
            // so a half-drawn or missing code reads as "" and the caller keeps waiting instead of
            // failing.
            return "";
        }
    }

    @Test
    public void soldOutAndDiscountedGoodsKeepTheirRules() {
        // The user's minimum order (manjianQiGou 99) comes with the user info that the home screen loads.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The minimum-order refusal depends on this user info, so the test waits for it before
        // opening any goods.
        waitFor(() -> YiApplication.app.getUserInfo().getManjianQiGou() != null);

        ShopDetailActivity soldOut = openGoods("2021");
        soldOut.findViewById(R.id.stv_add_car).performClick();
        // These toasts are asserted at once, without idle, so each refusal is decided from the
        // detail that is already loaded and not from a new reply.
        assertEquals("已售罄", ShadowToast.getTextOfLatestToast());
        soldOut.findViewById(R.id.stv_buy).performClick();
        assertEquals("商品已售罄", ShadowToast.getTextOfLatestToast());

        ShopDetailActivity discounted = openGoods("2031");
        assertEquals("￥59.00", text(discounted, R.id.tv_money1));
        discounted.findViewById(R.id.stv_buy).performClick();
        // ￥59.00 is below the minimum of 99, so buying the single unit is refused before any order
        // screen starts.
        assertEquals("满99元起购哦！", ShadowToast.getTextOfLatestToast());

        // The goods id is 203 while its link is opened as 2031, the id followed by its tag.
        // openGoods builds a new detail, which loads with the purchase already recorded.
        ApiServer.markBought("13800138000", "goods", "203");
        ShopDetailActivity bought = openGoods("2031");
        bought.findViewById(R.id.stv_add_car).performClick();
        assertEquals("该特惠商品您已购买", ShadowToast.getTextOfLatestToast());
        bought.findViewById(R.id.stv_buy).performClick();
        assertEquals("该特惠商品只能购买一次", ShadowToast.getTextOfLatestToast());
    }

    /** The row of a list at a position, once it is laid out. */
    static View row(RecyclerView list, int position) {
        // Waits for the adapter to have more rows than the position, so position 1 needs at least
        // 2 rows.
        waitFor(() -> rows(list) > position);
        // Under Robolectric a RecyclerView may not have laid out yet. Measuring and laying it out
        // at exactly 1080×1920 binds the rows that fit; a row beyond that height still has no
        // holder, and the return line then throws NullPointerException.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** 我 → the entry of this id, following the screen that it starts. */
    static <T extends Activity> T fromMine(int entry, Class<T> screen) {
        // A fresh home screen is built on each call, and tab 3 is the 我 tab. The clicked entry
        // starts the screen that next then asserts and follows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getTab().setCurrentTab(3);
        main.findViewById(entry).performClick();
        return next(main, screen);
    }

    /** The view under root showing this text. */
    static View withText(View root, String text) {
        // The search is depth-first in child order, so the first matching TextView wins. The whole
        // text must match, so "确定" does not match "确定删除".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // The instanceof check in the loop condition stops the search at leaf views, and a null
        // result from a child moves on to its later siblings.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Returns null when no view shows the text, so a caller's performClick on the result then
        // throws NullPointerException.
        return null;
    }

    /** Fills the address form, picking the first region of the city picker (浙江省杭州市西湖区). */
    static void fillAddress(AddAddressActivity form, String name, boolean pickCity) {
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) form.findViewById(R.id.tv_address)).setText("文三路 88 号");
        // Without pickCity the region is left as it was: empty on a new form, which saving rejects
        // with 请选择城市, or the saved region on an edit form. With it, the picker dialog opens and 确定
        // is pressed without scrolling, which takes the picker's first region.
        if (pickCity) {
            form.findViewById(R.id.tv_province).performClick();
            withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        }
    }

    @Test
    // The cart sums its total as its rows are drawn: a phone's screen shows both rows.
    @Config(qualifiers = "w360dp-h640dp")
    public void theCartOrdersToANewAddressAndTheUnpaidOrderWaitsInTheOrderList() {
        ShopDetailActivity detail = openGoods("2011");
        detail.findViewById(R.id.stv_add_car).performClick();
        idle();
        // The discounted goods costs in the cart what its detail shows (￥59.00).
        openGoods("2031").findViewById(R.id.stv_add_car).performClick();
        idle();
        // The cart is opened from the first detail, which is still alive; next asserts that the
        // screen started is the cart.
        detail.findViewById(R.id.ll_cart).performClick();
        ShopCartActivity cart = next(detail, ShopCartActivity.class);
        RecyclerView rows = cart.findViewById(R.id.recycle);
        row(rows, 0).findViewById(R.id.iv_add).performClick();
        // The count changes only after a reply, so the row is looked up again on each poll rather
        // than keeping a view that the list may rebind.
        waitFor(() -> "2".equals(((TextView) row(rows, 0).findViewById(R.id.tv_sum)).getText().toString()));
        // 315.00 = 2 × 128.00 + 59.00, so the row that was raised is the ￥128.00 goods and the
        // discounted goods stays at one unit.
        assertEquals("315.00", text(cart, R.id.tv_all_price));

        cart.findViewById(R.id.stv_buy).performClick();
        Intent submit = shadowOf(cart).getNextStartedActivity();
        // Unlike next, this keeps the controller, so the screen can be paused and resumed after
        // the address form closes.
        ActivityController<ShopSubmitOrdersActivity> orderScreen = Robolectric.buildActivity(ShopSubmitOrdersActivity.class, submit).setup();
        ShopSubmitOrdersActivity order = orderScreen.get();
        // With no saved address the header shows the prompt, and submitting is refused with the
        // same text.
        waitFor(() -> "请添加收货地址".equals(text(order, R.id.tv_address_name)));
        order.findViewById(R.id.tv_submit).performClick();
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        order.findViewById(R.id.ll_address).performClick();
        AddAddressActivity form = next(order, AddAddressActivity.class);
        fillAddress(form, "李明", false);
        form.findViewById(R.id.btn_sure).performClick();
        // The first save has no region, which checks the refusal; the form is then refilled, this
        // time through the picker.
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        fillAddress(form, "李明", true);
        assertEquals("浙江省杭州市西湖区", text(form, R.id.tv_province));
        form.findViewById(R.id.btn_sure).performClick();
        waitFor(form::isFinishing);

        // Runs the order screen's onPause and onResume, as when returning from the form, so it can
        // show the address that was just saved.
        orderScreen.pause().resume();
        waitFor(() -> text(order, R.id.tv_address_name).startsWith("李明"));
        // The address line joins the picked region and the typed street with nothing in between.
        assertEquals("浙江省杭州市西湖区文三路 88 号", text(order, R.id.tv_address_des));
        order.findViewById(R.id.rl_cb_2).performClick();
        order.findViewById(R.id.tv_submit).performClick();
        // Submitting finishes the order screen and starts the order detail, which shows the new
        // order as unpaid.
        waitFor(order::isFinishing);
        ShopOrderDetailActivity placed = next(order, ShopOrderDetailActivity.class);
        waitFor(() -> "待付款".equals(text(placed, R.id.tv_orderStatus)));
        assertEquals("￥315.00", text(placed, R.id.tv_total_price));
        // The tab between the amount and the countdown is literal. The countdown may read 30分0秒 or
        // 29分50 to 59秒, which allows up to ten seconds between placing the order and this check.
        assertTrue(text(placed, R.id.tv_orderStatus_des).matches("应付金额：￥315\\.00\t(30分0秒|29分5\\d秒)后自动关闭"));
        placed.findViewById(R.id.stv_goPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.stv_pay).performClick();
        // No payment client is installed under Robolectric, so pressing pay only shows this toast.
        waitFor(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));

        // The unpaid entry under 我 opens the order list on page 1, which the next lines assert.
        ShopOrderListActivity unpaid = fromMine(R.id.tv_orderStatus1, ShopOrderListActivity.class);
        ViewPager pages = unpaid.findViewById(R.id.view_pager);
        waitFor(() -> pages.getAdapter() != null);
        assertEquals(1, pages.getCurrentItem());
        RecyclerView orders = ((ShopOrderListFragment) ((ShopOrderListActivity.MyPagerAdapter) pages.getAdapter()).getItem(1))
                .getView().findViewById(R.id.re_order);
        assertEquals("待付款", ((TextView) row(orders, 0).findViewById(R.id.tv_status)).getText().toString());
        // built again, as after a rotation, the tab still lists the unpaid order
        ShopOrderListActivity rotated = Robolectric.buildActivity(ShopOrderListActivity.class, unpaid.getIntent()).setup().recreate().get();
        // recreate destroys the activity and rebuilds it from its saved state; ordersOfTab then
        // checks that the rebuilt pager is back on page 1 and that its fragment lists the order.
        assertEquals("待付款", ((TextView) row(ordersOfTab(rotated, 1), 0).findViewById(R.id.tv_status)).getText().toString());
        // 立即支付 from the list (the row's last bar; its goods rows have their own stv_other): the
        // loading dialog closes once the pay request is answered
        ViewGroup unpaidRow = (ViewGroup) row(orders, 0);
        unpaidRow.getChildAt(unpaidRow.getChildCount() - 1).findViewById(R.id.stv_other).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.stv_pay).performClick();
        // Taken right after pay is pressed, this is the loading dialog that the press shows; idle
        // then delivers the pay reply, which must close it.
        Dialog loading = ShadowDialog.getLatestDialog();
        idle();
        assertFalse(loading.isShowing());
    }

    /** Saves an address and orders the goods ("id+num,...") through the app's requests; returns the order id. */
    static String placeOrder(String goodsNums) {
        // A one-element array lets the anonymous listener store the order id, because locals
        // captured by it must be effectively final.
        String[] orderId = {null};
        // The callback's screen: one that sends nothing itself.
        QCallback callback = new QCallback(Robolectric.buildActivity(PayInOrderActivity.class).setup().get());
        callback.setOnCallbackListener(new QCallback.OnCallbackListener() {
            @Override
            public void onSuccess(String response, int id) throws JSONException {
                // Replies are told apart by the id the callback reports. The reply with id 1143
                // carries an "id" that is passed as goodsCardOrder's third argument, along with
                // the goods list and "1"; the reply with id 1655 carries the orderId.
                if (id == 1143) {
                    QRequest.goodsCardOrder(Utils.getUToken(RuntimeEnvironment.getApplication()), goodsNums,
                            new JSONObject(response).optString("id"), "1", callback);
                } else if (id == 1655) {
                    orderId[0] = new JSONObject(response).optString("orderId");
                }
            }

            // Failures are ignored, so an error reply leaves orderId[0] null and cannot satisfy
            // the wait below.
            @Override
            public void onFailure(String message, String code, int id) {
            }

            @Override
            public void onNetError(int id) {
            }
        });
        String token = Utils.getUToken(RuntimeEnvironment.getApplication());
        QRequest.setAddAddress(token, "", "330000", "330100", "330106", "文三路 88 号", "0", "李明", "13800138000", callback);
        // idle lets the save finish before getAddress is sent, so the address list that comes back
        // includes it.
        idle();
        QRequest.getAddress(token, callback);
        // The two replies must arrive in turn: getAddress's reply sends the order, and the order's
        // reply sets the id.
        waitFor(() -> orderId[0] != null);
        return orderId[0];
    }

    static RecyclerView ordersOfTab(ShopOrderListActivity screen, int tab) {
        ViewPager pages = screen.findViewById(R.id.view_pager);
        waitFor(() -> pages.getAdapter() != null);
        // Asserts that the list opened on the expected page before returning that page's list.
        // getView() is null until the fragment has built its view.
        assertEquals(tab, pages.getCurrentItem());
        return ((ShopOrderListFragment) ((ShopOrderListActivity.MyPagerAdapter) pages.getAdapter()).getItem(tab))
                .getView().findViewById(R.id.re_order);
    }

    @Test
    public void aShippedOrderShowsItsLogisticsAndIsReceived() {
        String orderId = placeOrder("201+1");
        // Both marks are set on the server before any screen opens, so the order list loads the
        // order as already shipped.
        ApiServer.markBought("13800138000", "goodsOrder", orderId);
        ApiServer.markBought("13800138000", "goodsShipped", orderId);

        ShopOrderListActivity toReceive = fromMine(R.id.tv_orderStatus3, ShopOrderListActivity.class);
        // The tv_orderStatus3 entry opens the list on page 3, and the single placed order is row
        // 0.
        View order = row(ordersOfTab(toReceive, 3), 0);
        assertEquals("已发货", ((TextView) order.findViewById(R.id.tv_status)).getText().toString());
        order.findViewById(R.id.ll_container).performClick();
        ShopOrderDetailActivity detail = next(toReceive, ShopOrderDetailActivity.class);
        // Shipped just now: only the first step has been reached.
        waitFor(() -> "商家已发货，包裹等待揽收".equals(text(detail, R.id.tv_wuliu_title)));
        assertEquals("已发货", text(detail, R.id.tv_orderStatus));
        // The detail shows the same order number as the list row it was opened from.
        assertEquals(((TextView) order.findViewById(R.id.tv_orderNum)).getText().toString(), text(detail, R.id.tv_order_num));

        detail.findViewById(R.id.ll_wuliu).performClick();
        // The logistics intent is kept instead of being followed with next, so the same screen can
        // be built again after receipt to see the changed status.
        Intent steps = shadowOf(detail).getNextStartedActivity();
        WuLiuListActivity logistics = Robolectric.buildActivity(WuLiuListActivity.class, steps).setup().get();
        waitFor(() -> text(logistics, R.id.tv_name).length() > 0);
        assertEquals("快递公司：圆通速递", text(logistics, R.id.tv_name));
        assertEquals("物流状态：在途", text(logistics, R.id.tv_title));

        // On a shipped order, stv_goPay confirms receipt, and the detail then finishes itself.
        detail.findViewById(R.id.stv_goPay).performClick();
        waitFor(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detail.isFinishing());
        WuLiuListActivity received = Robolectric.buildActivity(WuLiuListActivity.class, steps).setup().get();
        waitFor(() -> "物流状态：已签收".equals(text(received, R.id.tv_title)));
        // After receipt the logistics list holds two steps, where before only the first had been
        // reached.
        assertEquals(2, rows(received.findViewById(R.id.recycle)));
    }

    @Test
    public void collectedGoodsAndTheEditedAddressShowUnderMine() {
        ShopDetailActivity detail = openGoods("2011");
        detail.findViewById(R.id.ll_collect).performClick();
        waitFor(() -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The collection list under 我 loads from the server, so it shows the goods collected
        // above.
        ShopCollectActivity collected = fromMine(R.id.tv_orderCollect, ShopCollectActivity.class);
        View goods = row(collected.findViewById(R.id.recycle), 0);
        assertEquals("艾灸盒（六孔）", ((TextView) goods.findViewById(R.id.tv_title)).getText().toString());

        ManagerAddressActivity addresses = fromMine(R.id.tv_orderAddress, ManagerAddressActivity.class);
        // The list shows its empty view before any address exists.
        waitFor(() -> addresses.findViewById(R.id.empty).getVisibility() == View.VISIBLE);
        addresses.findViewById(R.id.tv_add).performClick();
        AddAddressActivity form = next(addresses, AddAddressActivity.class);
        fillAddress(form, "李明", true);
        form.findViewById(R.id.btn_sure).performClick();
        waitFor(form::isFinishing);

        // Saving finishes the form and starts a new address list, which next follows; the later
        // edit and second save do the same.
        ManagerAddressActivity saved = next(form, ManagerAddressActivity.class);
        row(saved.findViewById(R.id.recycle), 0).findViewById(R.id.tv_edit).performClick();
        AddAddressActivity edit = next(saved, AddAddressActivity.class);
        // The edit form opens with the saved region, so fillAddress without pickCity keeps that
        // region and changes only the name.
        assertEquals("浙江省杭州市西湖区", text(edit, R.id.tv_province));
        fillAddress(edit, "王芳", false);
        edit.findViewById(R.id.btn_sure).performClick();
        waitFor(edit::isFinishing);
        ManagerAddressActivity edited = next(edit, ManagerAddressActivity.class);
        RecyclerView rows = edited.findViewById(R.id.recycle);
        waitFor(() -> rows(rows) == 1
                && "王芳".equals(((TextView) row(rows, 0).findViewById(R.id.tv_name)).getText().toString()));
        // A lone address is shown as the default.
        assertEquals("已设为默认地址", ((TextView) row(rows, 0).findViewById(R.id.tv_default)).getText().toString());

        // A second address is listed as the default; the first is made the default again, the second deleted.
        edited.findViewById(R.id.tv_add).performClick();
        AddAddressActivity second = next(edited, AddAddressActivity.class);
        fillAddress(second, "李明", true);
        second.findViewById(R.id.btn_sure).performClick();
        waitFor(second::isFinishing);
        RecyclerView both = next(second, ManagerAddressActivity.class).findViewById(R.id.recycle);
        waitFor(() -> rows(both) == 2);
        // Row 0 is the earlier address and row 1 the new one, which took the default. The rows
        // keep their order when the default moves, so row 1 is still the new address when it is
        // deleted.
        assertEquals("设为默认地址", ((TextView) row(both, 0).findViewById(R.id.tv_default)).getText().toString());
        assertEquals("已设为默认地址", ((TextView) row(both, 1).findViewById(R.id.tv_default)).getText().toString());
        row(both, 0).findViewById(R.id.tv_default).performClick();
        waitFor(() -> "已设为默认地址".equals(((TextView) row(both, 0).findViewById(R.id.tv_default)).getText().toString()));
        assertEquals("设为默认地址", ((TextView) row(both, 1).findViewById(R.id.tv_default)).getText().toString());
        row(both, 1).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> rows(both) == 1);
        assertEquals("王芳", ((TextView) row(both, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void anUnpaidOrderIsCancelledAndAnEmptyCartHasNothingToDelete() {
        String orderId = placeOrder("201+1");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailActivity.class).putExtra("orderId", orderId);
        ShopOrderDetailActivity detail = Robolectric.buildActivity(ShopOrderDetailActivity.class, open).setup().get();
        waitFor(() -> "待付款".equals(text(detail, R.id.tv_orderStatus)));
        // The cancel button opens a confirmation dialog, and that dialog's confirm button sends
        // the cancellation.
        detail.findViewById(R.id.stv_cancle).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.stv_deleteOk).performClick();
        waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));

        ShopOrderListActivity all = fromMine(R.id.tv_orderStatus4, ShopOrderListActivity.class);
        RecyclerView orders = ordersOfTab(all, 0);
        // The cancelled order does not appear on page 0, so that list ends with no rows.
        waitFor(() -> rows(orders) == 0);

        ShopCartActivity cart = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        // The layout shows the empty view before the list arrives: wait for the list's adapter.
        waitFor(() -> ((RecyclerView) cart.findViewById(R.id.recycle)).getAdapter() != null);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty).getVisibility());
        cart.findViewById(R.id.tv_sub_title).performClick();
        cart.findViewById(R.id.stv_del).performClick();
        // Delete is pressed after the subtitle with no row selected, so it ends in this refusal
        // instead of a request.
        assertEquals("您还没选择任何商品哦！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allProductsKeepEachRowsOwnCategoryWhenTheListLaysItsRowsOutAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AllShopBean.ShopgoodsTypeListBeanX> categories = new ArrayList<>();
        for (String name : new String[]{"针灸器械", "中药饮片"}) {
            AllShopBean.ShopgoodsTypeListBeanX category = new AllShopBean.ShopgoodsTypeListBeanX();
            category.rName = name;
            categories.add(category);
        }
        ListView right = new ListView(activity);
        right.setAdapter(new AllShopRightAdapter(activity, categories));
        // A null convertView makes the adapter inflate a fresh row for each position.
        View first = right.getAdapter().getView(0, null, right);
        View second = right.getAdapter().getView(1, null, right);
        // a layout pass hands each row its own view back
        right.getAdapter().getView(0, first, right);
        // Binding row 0 again into the view it returned must leave each row showing its own
        // category name.
        assertEquals("针灸器械", BuyingTest.text(first, R.id.tv_name));
        assertEquals("中药饮片", BuyingTest.text(second, R.id.tv_name));
    }

    /** The push service receives a payload; returns the screen that the app starts for it. */
    static Intent push(String payload) {
        // The service is called directly with the payload's UTF-8 bytes, in the form the push SDK
        // would deliver a transmitted message.
        new IntentService().onReceiveMessageData(RuntimeEnvironment.getApplication(),
                new GTTransmitMessage(payload.getBytes(StandardCharsets.UTF_8)));
        // The service's work may be posted to the main thread, so the looper is idled before the
        // started intent is read from the application's shadow.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Picks a small PNG for the grid cell of the certification form; it is uploaded at once. */
    static void pickPicture(CertificationActivity form, GridView grid, int cell) throws Exception {
        // getView with a null convertView builds a fresh cell, so each call shows the adapter's
        // current state for that cell.
        grid.getAdapter().getView(cell, null, grid).findViewById(R.id.ll_add).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The picture's content is an 8×8 black RGB image, encoded as PNG in memory.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", bytes);
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.Images.Media.DISPLAY_NAME, "licence" + cell + ".png");
        photo.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting into MediaStore returns a content Uri that the form can open through its
        // content resolver, as it would for a gallery pick.
        Uri image = form.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
        try (OutputStream out = form.getContentResolver().openOutputStream(image)) {
            out.write(bytes.toByteArray());
        }
        // Delivers the Uri to onActivityResult under the picker's request code, as if the user had
        // chosen it.
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(image));
        // The cell shows its picture part only after the upload, so this wait covers the upload as
        // well.
        waitFor(() -> grid.getAdapter().getView(cell, null, grid).findViewById(R.id.rl_hasPic).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aRejectedCertificationIsEditedWithItsPicturesAndSubmittedForReview() throws Exception {
        // the certification entry shows its button once the review status is known, and it opens the form
        Robolectric.buildActivity(MainActivity.class).setup();
        // The entry screen depends on the attestation status in the user info, which the home
        // screen loads.
        waitFor(() -> YiApplication.app.getUserInfo().getAttestation() != null);
        CertificationPolice entry = Robolectric.buildActivity(CertificationPolice.class).setup().get();
        waitFor(() -> entry.findViewById(R.id.stv_status).getVisibility() == View.VISIBLE);
        assertEquals("去认证", text(entry, R.id.stv_status));
        entry.findViewById(R.id.stv_status).performClick();
        // The form's intent is only checked here, not followed; the form is reached later from the
        // rejection notice.
        assertEquals(CertificationActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());

        // The payload type decides the notice: type 25 gives the submitted text and type 26 the
        // rejection.
        CertificationSuccessActivity submitted = Robolectric.buildActivity(CertificationSuccessActivity.class,
                push("{\"type\":\"25\",\"parameter\":\"\"}")).setup().get();
        assertTrue(text(submitted, R.id.tv_status).startsWith("恭喜您采购身份提交成功"));
        CertificationSuccessActivity rejected = Robolectric.buildActivity(CertificationSuccessActivity.class,
                push("{\"type\":\"26\",\"parameter\":\"\"}")).setup().get();
        assertEquals("审核未通过！", text(rejected, R.id.tv_status));
        rejected.findViewById(R.id.stv_look).performClick();
        CertificationActivity form = next(rejected, CertificationActivity.class);

        form.findViewById(R.id.stv_next).performClick();
        // The first page is checked field by field: with nothing filled the name is asked for, and
        // once name, contact and type are filled the area is asked for.
        assertEquals("请输入门店名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_name)).setText("明德中医诊所");
        ((EditText) form.findViewById(R.id.ed_userName)).setText("李明");
        form.findViewById(R.id.ll_type).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        // Position 3 is the list's fourth entry, which the form shows as 个人诊所.
        assertEquals("个人诊所", text(form, R.id.tv_type));
        form.findViewById(R.id.stv_next).performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.ll_area).performClick();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) form.findViewById(R.id.ed_address)).setText("文三路 88 号");
        form.findViewById(R.id.stv_next).performClick();
        // With all first-page fields set, the form moves on to its second page.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_page2).getVisibility());

        form.findViewById(R.id.stv_submit).performClick();
        // The second page requires the licence picture, and two cells are filled, each uploaded as
        // soon as it is picked.
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        GridView grid = form.findViewById(R.id.gridView);
        pickPicture(form, grid, 0);
        pickPicture(form, grid, 1);
        form.findViewById(R.id.stv_submit).performClick();
        waitFor(form::isFinishing);
        CertificationSuccessActivity review = next(form, CertificationSuccessActivity.class);
        // Submitting finishes the form and opens the notice with the pending-review status.
        assertTrue(text(review, R.id.tv_status).startsWith("您的采购身份正在审核中"));

        // 查看 while it is under review shows what was handed in
        CertificationSuccessActivity underReview = Robolectric.buildActivity(CertificationSuccessActivity.class,
                push("{\"type\":\"25\",\"parameter\":\"\"}")).setup().get();
        underReview.findViewById(R.id.stv_look).performClick();
        CertificationActivity shown = next(underReview, CertificationActivity.class);
        // The form for a submission under review loads what was handed in from the server, so its
        // fields fill in only after the reply.
        waitFor(() -> text(shown, R.id.ed_name).equals("明德中医诊所"));
        assertEquals("李明", text(shown, R.id.ed_userName));
        assertEquals("个人诊所", text(shown, R.id.tv_type));
        assertEquals("文三路 88 号", text(shown, R.id.ed_address));
        GridView pictures = shown.findViewById(R.id.gridView);
        // Cell 1 shows a picture, so the second uploaded picture was kept with the submission.
        assertEquals(View.VISIBLE, pictures.getAdapter().getView(1, null, pictures).findViewById(R.id.iv_pic).getVisibility());
    }
}
