/*
 * Sets up each Robolectric UI test to run against its own local API server. Before every test it
 * starts the server, gives the app the server's base URL through the juxiangyuan.api system
 * property, and clears two pieces of static state that would otherwise carry over from the
 * previous test. After every test it cancels outstanding HTTP calls and stops the server.
 * Subclasses get helpers that pump the main looper while waiting for replies, count the rows a
 * RecyclerView really shows, and name the activity a screen started.
 */
package com.pelvevik.juxiangyuan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import butterknife.internal.DebouncingOnClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/**
 * Starts the stand-in API server on a free port and points the app at it (the juxiangyuan.api setting).
 */
public abstract class AppTest {

    @Before
    public void startServer() throws Exception {
        // The returned port is the one the URL below must use, since 0 leaves the choice of port
        // to the server.
        int port = ApiServer.start(0);
        // Set anew in every test, so a screen built later in this test reaches this test's server
        // and not the one from an earlier run.
        System.setProperty("juxiangyuan.api", "http://127.0.0.1:" + port + "/api/");
        // FileProvider keeps each authority's roots in a static cache, but every test has a new data folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // Reflection is needed because sCache is not public API; clearing the map makes the next
        // lookup build the roots again for the current data folder.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // ButterKnife's click listeners ignore clicks until a main-looper post re-enables them; a test
        // that ends right after such a click leaves them disabled for the next one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The flag is static, hence the null receiver; forcing it true lets clicks through however
        // the previous test ended.
        enabled.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        // Requests still under way belong to this test's screens: none may answer into the next test.
        OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        // Stopped only after the calls are cancelled, so no request is left talking to a server
        // that is going away.
        ApiServer.stop();
    }

    /** Runs the main looper until the condition holds; network replies arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // The budget is 15 seconds of wall time; the condition is tested first, so one that
        // already holds returns without idling.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Idling runs every task already posted to the main looper, which delivers callbacks
            // that OkHttp threads posted there.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives the network threads time to work between looper passes
                // instead of busy-spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // waitFor has no throws clause, so callers and their lambdas stay free of checked
                // exceptions.
                throw new RuntimeException(e);
            }
        }
    }

    /** The rows a list shows: none while it shows its empty view, and -1 before it has an adapter. */
    public static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter == null) {
            return -1;
        }
        // A BaseQuickAdapter with no data reports one EMPTY_VIEW item, so getItemCount would say 1
        // for an empty list; any position of that type means 0 rows. Other adapters fall through
        // to their raw count.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter instanceof BaseQuickAdapter && adapter.getItemViewType(i) == BaseQuickAdapter.EMPTY_VIEW) {
                return 0;
            }
        }
        return adapter.getItemCount();
    }

    public static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        // Returns null if nothing was started. peek leaves the intent queued, so a later
        // getNextStartedActivity still sees it.
        return next == null ? null : next.getComponent().getClassName();
    }
}
