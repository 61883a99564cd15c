/*
 * Shows the signed-in user's browsing history as a list grouped by day, and opens the matching
 * detail screen when a row is tapped. initData sends one history request with the user token. The
 * reply comes back through onSuccess, onFailure or onNetError, and each of these dismisses the
 * loading dialog that initView opened. onSuccess parses the day groups into historyBeans and
 * flattens them into mData, with one header row per day followed by that day's entries. It then
 * builds a new HistoryFirstsAdapter and installs it, and the adapter's child-click listener sends
 * the tapped entry to a screen chosen by its model type.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.imuxuan.floatingview.FloatingView;
import com.lzx.starrysky.StarrySky;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.tools.AcupointDetailActivity;
import com.pelvevik.juxiangyuan.activity.tools.MedicineDetailActivity;
import com.pelvevik.juxiangyuan.activity.tools.PrescriptionDetailActivity;
import com.pelvevik.juxiangyuan.activity.tools.ReadBookActivity;
import com.pelvevik.juxiangyuan.activity.tools.ToolDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.PlayVideoActivity;
import com.pelvevik.juxiangyuan.adapter.HistoryFirstsAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.BrowsingHistoryBean;
import com.pelvevik.juxiangyuan.bean.HistoryDetailBean;
import com.pelvevik.juxiangyuan.bean.SectionMultipItem;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.floatview.LiveFloatView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史记录
 */
public class HistoryActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The list of history rows. onSuccess hides it when the reply holds no day groups.
     */
    @BindView(R.id.re_history)
    MyRecyclerView re_history;

    /**
     * Shown and hidden together with re_history.
     */
    @BindView(R.id.iv_view)
    ImageView iv_view;

    /**
     * Placeholder layout, visible only when the reply holds no day groups.
     */
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    /**
     * Recreated on every successful reply and then set on re_history.
     */
    private HistoryFirstsAdapter sectionAdapter;
    /**
     * Day groups parsed from the reply's "list" field; each one holds that day's entries.
     */
    private List<BrowsingHistoryBean> historyBeans;
    /**
     * Flat rows for the adapter: a header row for each day, followed by that day's entries in
     * server order.
     */
    private List<SectionMultipItem> mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
    }

    @Override
    protected void initView() {
        // Each of the three result callbacks dismisses this dialog, so it stays up until the
        // request finishes either way.
        showLoadingDialog("");
        getCustomTitle().setCustomTitle("历史记录", true, null)
                .setBackgroundColor(R.color.color_white);
    }

    @Override
    protected void initData() {
        // The three empty strings are passed to setHistoryList unchanged. The result is delivered
        // to this activity's onSuccess, onFailure or onNetError.
        QRequest.setHistoryList(Utils.getUToken(mContext), "", "", "", callback);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSuccess(String result, int actionId) throws JSONException {
        dismissLoadingDialg();
        // Only replies with this action id are processed. Any other id closes the dialog and
        // leaves the view unchanged.
        if (actionId == 1172) {
            JSONObject jsonObject = new JSONObject(result);
            // optString returns the "list" value as a JSON string, which Gson then parses as an
            // array of day groups.
            String list = jsonObject.optString("list");
            historyBeans = getGson().fromJson(list, new TypeToken<List<BrowsingHistoryBean>>() {
            }.getType());
            List<SectionMultipItem> datas = new ArrayList<>();
            // With no day groups, only the placeholder stays visible. The adapter below is still
            // created and set.
            if (historyBeans.size() == 0) {
                ll_null.setVisibility(View.VISIBLE);
                iv_view.setVisibility(View.GONE);
                re_history.setVisibility(View.GONE);
            } else {
                ll_null.setVisibility(View.GONE);
                re_history.setVisibility(View.VISIBLE);
                iv_view.setVisibility(View.VISIBLE);
                for (int i = 0; i < historyBeans.size(); i++) {
                    List<HistoryDetailBean> historys = historyBeans.get(i).getHistorys();
                    // Header row for the day, built from its year and month-and-day strings. It
                    // comes before that day's entries, so adapter positions count headers too.
                    datas.add(new SectionMultipItem(true, historyBeans.get(i).year, historyBeans.get(i).getMonthAndDay(), false));
                    for (int j = 0; j < historys.size(); j++) {
                        // Each entry is rebuilt into a new HistoryDetailBean from the parsed
                        // entry's getters before it is wrapped in a row.
                        HistoryDetailBean bean = new HistoryDetailBean(historys.get(j).getCreateTime(),
                                historys.get(j).getId(), historys.get(j).getVideoName(), historys.get(j).getModelType(),
                                historys.get(j).getObjectId(), historys.get(j).getTitle1(), historys.get(j).getTitle2(),
                                historys.get(j).getUpdateTime(), historys.get(j).getUserId(), historys.get(j).getVideoName(),
                                historys.get(j).getVideoPic(), historys.get(j).getVideoPlayFinish(), historys.get(j).getVideoPlayTime());
                        // Model type "1" rows get item type 3 and all other rows get item type 1.
                        // The click handler below sends type "1" to the video player.
                        if ("1".equals(historys.get(j).getModelType())) {
                            datas.add(new SectionMultipItem(3, bean));
                        } else {
                            datas.add(new SectionMultipItem(1, bean));
                        }
                        // mData refers to the same list as datas, so by the end it holds every
                        // row. Example: days with 2 and 1 entries give header, entry, entry,
                        // header, entry, which is 5 rows.
                        mData = datas;
                    }
                }
            }

            sectionAdapter = new HistoryFirstsAdapter(R.layout.item_history_first, mData);
            sectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes the flattened list, headers included, so the row at that
                    // position is the tapped entry itself.
                    SectionMultipItem sectionMultipItem = (SectionMultipItem) adapter.getData().get(position);
                    switch (view.getId()) {
                        // Only taps on the re_all child are handled; taps on other child views
                        // fall through and do nothing.
                        case R.id.re_all:
                            // Video entries open the player with the object id and the saved play
                            // time. After that, music is stopped if StarrySky is playing,
                            // LiveFloatView's isPlayer is called if getPlayer returns true, and
                            // the floating view is removed.
                            if ("1".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, PlayVideoActivity.class);
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                intent.putExtra("time", sectionMultipItem.getBean().getVideoPlayTime());
                                mContext.startActivity(intent);
                                if (StarrySky.with().isPlaying()) {
                                    StarrySky.with().stopMusic();
                                }
                                if (LiveFloatView.getInstance().getPlayer()) {
                                    LiveFloatView.getInstance().isPlayer();
                                }
                                FloatingView.get().remove();
                            } else if ("2".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, AcupointDetailActivity.class);
                                intent.putExtra("type", "0");
                                intent.putExtra("name", sectionMultipItem.getBean().getTitle1());
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("3".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, AcupointDetailActivity.class);
                                intent.putExtra("type", "1");
                                intent.putExtra("name", sectionMultipItem.getBean().getTitle1());
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("4".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, MedicineDetailActivity.class);
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("5".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, PrescriptionDetailActivity.class);
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("6".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ReadBookActivity.class);
                                intent.putExtra("name", sectionMultipItem.getBean().getTitle1());
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("7".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, AcupointDetailActivity.class);
                                intent.putExtra("type", "2");
                                intent.putExtra("name", sectionMultipItem.getBean().getTitle1());
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("8".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "0");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("9".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "1");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("10".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "2");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("11".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "3");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("12".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "4");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("13".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "5");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("14".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "6");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("15".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "7");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("16".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "8");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("17".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "9");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("18".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "10");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("19".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "11");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("20".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "12");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("21".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "13");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("22".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "14");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("23".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "15");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("24".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "16");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            } else if ("25".equals(sectionMultipItem.getBean().getModelType())) {
                                Intent intent = new Intent(mContext, ToolDetailActivity.class);
                                intent.putExtra("type", "17");
                                intent.putExtra("id", sectionMultipItem.getBean().getObjectId());
                                mContext.startActivity(intent);
                            }
                            break;
                        default:
                    }
                }
            });
            // A fresh LinearLayoutManager and adapter are set on every successful reply, replacing
            // any earlier ones.
            re_history.setLayoutManager(new LinearLayoutManager(mContext));
            re_history.setAdapter(sectionAdapter);
        }
    }

    @Override
    public void onFailure(String message, String object, int actionId) throws JSONException {
        // The server's message is shown before the dialog closes, and the list is left as it was.
        showError(message);
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int actionId) {
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // fitsSystemWindows keeps the content out from under the white status bar. The dark font
        // keeps the status bar icons readable on that white background.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
