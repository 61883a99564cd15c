package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopCartActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopDetailActivity;
import com.pelvevik.juxiangyuan.activity.shopping.ShopSubmitOrdersActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppTest {

    @Before
    public void logIn() {
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until no request is under way. */
    static void idle() {
        waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** Follows the intent that the activity started last, asserting its screen. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** MainActivity started by the link ?goodsId=<id><tag> opens the goods' detail, once it has loaded. */
    static ShopDetailActivity openGoods(String goodsIdAndTag) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("juxiangyuan://open?goodsId=" + goodsIdAndTag));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        ShopDetailActivity detail = next(main, ShopDetailActivity.class);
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
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);

        detail.findViewById(R.id.stv_buy).performClick();
        ShopSubmitOrdersActivity order = next(detail, ShopSubmitOrdersActivity.class);
        assertEquals("合计：￥128.00", text(order, R.id.tv_total_price));
    }

    @Test
    public void soldOutAndDiscountedGoodsKeepTheirRules() {
        // The user's minimum order (manjianQiGou 99) comes with the user info that the home screen loads.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> YiApplication.app.getUserInfo().getManjianQiGou() != null);

        ShopDetailActivity soldOut = openGoods("2021");
        soldOut.findViewById(R.id.stv_add_car).performClick();
        assertEquals("已售罄", ShadowToast.getTextOfLatestToast());
        soldOut.findViewById(R.id.stv_buy).performClick();
        assertEquals("商品已售罄", ShadowToast.getTextOfLatestToast());

        ShopDetailActivity discounted = openGoods("2031");
        assertEquals("￥59.00", text(discounted, R.id.tv_money1));
        discounted.findViewById(R.id.stv_buy).performClick();
        assertEquals("满99元起购哦！", ShadowToast.getTextOfLatestToast());

        ApiServer.markBought("13800138000", "goods", "203");
        ShopDetailActivity bought = openGoods("2031");
        bought.findViewById(R.id.stv_add_car).performClick();
        assertEquals("该特惠商品您已购买", ShadowToast.getTextOfLatestToast());
        bought.findViewById(R.id.stv_buy).performClick();
        assertEquals("该特惠商品只能购买一次", ShadowToast.getTextOfLatestToast());
    }
}
