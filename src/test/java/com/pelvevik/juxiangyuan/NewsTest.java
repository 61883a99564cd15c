package com.pelvevik.juxiangyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apiserver.ApiServer;

import com.pelvevik.juxiangyuan.activity.MainActivity;
import com.pelvevik.juxiangyuan.activity.elchee.InformationNewDetailActivity;
import com.pelvevik.juxiangyuan.activity.elchee.NewMedicalActivity;
import com.pelvevik.juxiangyuan.activity.landpresident.LandPresidentMainActivity;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.util.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AppTest {

    @Before
    public void logIn() {
        Utils.setToken(RuntimeEnvironment.getApplication(), ApiServer.session("13800138000"));
    }

    /** The row's view, once the list has it and is laid out. */
    static View row(RecyclerView list, int row) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > row);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The shown RecyclerView with this id inside the view, or null. */
    static RecyclerView shownList(View view, int id) {
        if (view.getId() == id && view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theNewsTabOpensAnArticleWithItsTextAndShareSheet() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getTab().setCurrentTab(1);
        waitFor(() -> shownList(main.findViewById(R.id.view_pager), R.id.re_choice) != null);
        RecyclerView hot = shownList(main.findViewById(R.id.view_pager), R.id.re_choice);
        View first = row(hot, 0);
        assertEquals("基层医生春季流感防治要点", text(first, R.id.tv_title));
        first.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), next.getComponent().getClassName());

        InformationDetailActivity detail = Robolectric.buildActivity(InformationDetailActivity.class, next).setup().get();
        WebView web = detail.findViewById(R.id.web);
        waitFor(() -> shadowOf(web).getLastLoadData() != null);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("春季是流感高发季节"));
        detail.findViewById(R.id.iv_share).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.share_wechat) != null);
    }

    @Test
    public void theHelpCentreOfTheRegionalPresidentOpensAnArticle() {
        LandPresidentMainActivity land = Robolectric.buildActivity(LandPresidentMainActivity.class).setup().get();
        land.findViewById(R.id.ll_help).performClick();
        Intent next = shadowOf(land).getNextStartedActivity();
        assertEquals(NewMedicalActivity.class.getName(), next.getComponent().getClassName());
        NewMedicalActivity help = Robolectric.buildActivity(NewMedicalActivity.class, next).setup().get();
        View first = row(help.findViewById(R.id.re_choice), 0);
        assertEquals("地区总裁业绩统计说明", text(first, R.id.tv_title));
        assertEquals(2, ((RecyclerView) help.findViewById(R.id.re_choice)).getAdapter().getItemCount());
        first.performClick();

        InformationNewDetailActivity article = Robolectric.buildActivity(InformationNewDetailActivity.class,
                shadowOf(help).getNextStartedActivity()).setup().get();
        WebView web = article.findViewById(R.id.web);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("每月 1 日结算上月"));
    }
}
