package com.pelvevik.juxiangyuan;

import static com.pelvevik.juxiangyuan.NewsTest.row;
import static com.pelvevik.juxiangyuan.NewsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.tools.MedicineDetailActivity;
import com.pelvevik.juxiangyuan.activity.tools.MedicineSearchActivity;
import com.pelvevik.juxiangyuan.activity.tools.MedicineToolActivity;
import com.pelvevik.juxiangyuan.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest extends AppTest {

    @Before
    public void logIn() {
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    /** The activity that the tools hub starts for the tile with this text. */
    private static Intent tile(MedicineToolActivity hub, String name) {
        ViewGroup grid = hub.findViewById(R.id.gl_tools);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(((android.widget.TextView) grid.getChildAt(i)).getText().toString())) {
                grid.getChildAt(i).performClick();
            }
        }
        return shadowOf(hub).getNextStartedActivity();
    }

    private static MedicineToolActivity toolsHub() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getTab().setCurrentTab(3);
        waitFor(() -> main.findViewById(R.id.tv_utils).isShown());
        main.findViewById(R.id.tv_utils).performClick();
        return Robolectric.buildActivity(MedicineToolActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String shown(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void aMedicineFoundByLetterAndByWordOpensItsDetail() {
        MedicineSearchActivity search = open(MedicineSearchActivity.class, tile(toolsHub(), "中药查询"));
        assertEquals("艾叶", text(row(search.findViewById(R.id.rv_medicine), 0), R.id.tv_name));
        row(search.findViewById(R.id.rv_letter), 3).performClick();
        RecyclerView byLetter = search.findViewById(R.id.rv_medicine);
        waitFor(() -> byLetter.getAdapter().getItemCount() == 2);
        assertEquals("当归", text(row(byLetter, 0), R.id.tv_name));

        ((EditText) search.findViewById(R.id.et_search)).setText("甘");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> shown(search, R.id.tv_result).startsWith("共搜索到"));
        assertEquals("共搜索到(1)个结果", shown(search, R.id.tv_result));
        row(search.findViewById(R.id.re_search), 0).performClick();

        MedicineDetailActivity detail = open(MedicineDetailActivity.class, shadowOf(search).getNextStartedActivity());
        waitFor(() -> "甘草".equals(shown(detail, R.id.tv_name)));
        assertEquals("补脾益气，清热解毒，祛痰止咳，缓急止痛，调和诸药。", shown(detail, R.id.tv_gongneng_n));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_paozhi_n).getVisibility());
        detail.findViewById(R.id.iv_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat) != null);
    }

    @Test
    public void anEmptyKeywordIsRefusedAndAnUnknownOneFindsNothing() {
        MedicineSearchActivity search = Robolectric.buildActivity(MedicineSearchActivity.class).setup().get();
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.ll_search).getVisibility());

        ((EditText) search.findViewById(R.id.et_search)).setText("人参");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> shown(search, R.id.tv_result).startsWith("共搜索到"));
        assertEquals("共搜索到(0)个结果，请更换关键词搜索", shown(search, R.id.tv_result));
        assertTrue(((RecyclerView) search.findViewById(R.id.re_search)).getAdapter().getItemCount() == 0);
    }
}
