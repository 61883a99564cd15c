/*
 * Shows acupoints grouped under their meridians in an expandable list and opens
 * AcupointDetailActivity for a tapped acupoint. The getAcupoint response is a JSON array of
 * AcupointBean. Each entry is copied into a FirstDrugBean header whose sub items are its child
 * chapters, and the rebuilt list is handed to ExpandableAcupointAdapter. Only child taps on
 * AcupiontSecondBean rows start the detail screen, passing type "0", the chapter name as the
 * title, and the point id.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.ExpandableAcupointAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.AcupiontSecondBean;
import com.pelvevik.juxiangyuan.bean.AcupointBean;
import com.pelvevik.juxiangyuan.bean.FirstDrugBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.EmptyView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 穴位查询：按经络分组的穴位（ExpandableAcupointAdapter，一级为经络，展开为穴位），点穴位进入详情（type "0"）。
 */
public class AcupointActivity extends BaseActivity {

    TopTitleView topTitleView;
    RecyclerView mRecycle;
    EmptyView mEmptyView;

    private List<MultiItemEntity> mList = new ArrayList<>();
    private ExpandableAcupointAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assemble);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        mRecycle = findViewById(R.id.recycle);
        mEmptyView = findViewById(R.id.empty);
        // The shared activity_assemble layout has a cover image that this screen does not use, so
        // it is hidden.
        findViewById(R.id.iv_cover).setVisibility(View.GONE);
        topTitleView.setTitle("穴位查询");
        topTitleView.setWhiteBackgroundCoolor();
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExpandableAcupointAdapter(mList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions count header rows and expanded sub rows alike, so the row is looked up
                // in the adapter's data and its type is checked. Taps on a header fall through and
                // do nothing.
                Object item = adapter.getData().get(position);
                if (item instanceof AcupiontSecondBean) {
                    AcupiontSecondBean bean = (AcupiontSecondBean) item;
                    Bundle bundle = new Bundle();
                    // Type "0" makes the detail screen record a view of type "2" and save
                    // favourites with type "0".
                    bundle.putString("type", "0");
                    bundle.putString("name", bean.getChapterName());
                    bundle.putString("id", bean.getId());
                    startActivity(AcupointDetailActivity.class, bundle);
                }
            }
        });
        mRecycle.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // 穴位目录 tool/xwtree：经络及其穴位
        QRequest.getAcupoint(Utils.getUToken(mContext), callback);
    }

    @Override
    public void onSuccess(String result, int flag) throws JSONException {
        List<AcupointBean> meridians = getGson().fromJson(result, new TypeToken<List<AcupointBean>>() {
        }.getType());
        // Cleared first, so a second response replaces the tree instead of doubling it.
        mList.clear();
        for (AcupointBean m : meridians) {
            // Copies every meridian field into a FirstDrugBean, which is the header type the
            // adapter can expand.
            FirstDrugBean first = new FirstDrugBean(m.getId(), m.getCreateTime(), m.getUpdateTime(), m.getDelFlag(), m.getBookId(),
                    m.getChapterName(), m.getIndexHtml(), m.getParentId(), m.getChildChapters(), m.getParentName(), m.getContent());
            for (AcupiontSecondBean point : m.getChildChapters()) {
                // Each acupoint becomes a sub item that appears when its meridian header is
                // expanded.
                first.addSubItem(point);
            }
            mList.add(first);
        }
        mAdapter.setNewData(mList);
        // Visible only when the response held no meridians, for example an empty array.
        mEmptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailure(String error, String code, int flag) throws JSONException {
        showError(error);
    }

    @Override
    public void onNetError(int flag) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
