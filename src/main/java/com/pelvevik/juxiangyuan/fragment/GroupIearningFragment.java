/*
 * Shows a two-column grid of group-learning entries for the zhuanquid passed in, requested page by
 * page through QRequest, and opens a detail screen when an entry is tapped. initView builds the
 * grid adapter, initData fetches the first page, and the public onRefresh and onLoadMore calls
 * re-fetch page one or advance the page counter. All requests report to the same callbacks, which
 * tell the first page from later pages by request code and then replace or extend the list; the
 * shared mPage counter ties each request to the handling of its reply.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.friends.GroupIearningActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.GroupIearningBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述： 专区 社群学习
 */
public class GroupIearningFragment extends BaseFragment {
    @BindView(R.id.group_recy_view)
    MyRecyclerView groupRecyView;
    /**
     * Page number of the last request; reset to 1 for a refresh and raised by one for each
     * load-more.
     */
    private int mPage = 1;
    private int pageSize = 10;
    private String zhuanquid = "";
    private List<GroupIearningBean> groupIearningBeansMore;
    private List<GroupIearningBean> groupIearningBeans;
    private SmartRefreshLayout refreshLayout;
    private ViewPager viewPager;

    private BaseAdapter<GroupIearningBean> mAdapter;

    public GroupIearningFragment() {
    }

    /**
     * Keeps the refresh layout so reply handlers can stop its indicators; the fragment sets no
     * listeners on it, so its owner must call onRefresh and onLoadMore. With the empty constructor
     * it stays null and the handlers skip it.
     */
    public GroupIearningFragment(ViewPager viewPager, SmartRefreshLayout refreshLayout, String zhuanquid) {
        this.viewPager = viewPager;
        this.refreshLayout = refreshLayout;
        this.zhuanquid = zhuanquid;
    }

    @Override
    protected void initView() {
        groupRecyView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Starts with no data; rows arrive later through setNewData or addData in onSuccess.
        mAdapter = new BaseAdapter<GroupIearningBean>(R.layout.item_group_learning, null, groupRecyView, true) {
            @Override
            public void bind(ViewHolder holder, GroupIearningBean homesItemHomes) {
                // The item's image path is appended to a fixed host prefix to form the URL loaded
                // into the head image.
                GlideLoader.setPortrait(mContext, "http://img.example/" + homesItemHomes.getImg(), (ImageView) holder.getView(R.id.cv_head));
                holder.setText(R.id.tv_title, homesItemHomes.getTitle());
            }
        };

        // On tap, the item at position i is read back from the adapter's data and its id is passed
        // to GroupIearningActivity under the key id.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            GroupIearningBean item = (GroupIearningBean) adapter.getData().get(i);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            startActivity(GroupIearningActivity.class, bundle);
        });
    }

    @Override
    protected void initData() {
        getNetData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_learning;
    }

    public void onLoadMore() {
        getLodMoreNewData();
    }

    public void onRefresh() {
        getNetData();
    }

    /**
     * The page is advanced before the request is sent and is rolled back on failure, so a
     * failed load-more asks for that page again next time.
     */
    private void getLodMoreNewData() {
        mPage++;
        QRequest.shiyoushuoMore(Utils.getUToken(getActivity()), zhuanquid, mPage + "", pageSize + "", callback);
    }

    /**
     * A refresh always restarts at page 1, so the next load-more after it asks for page 2.
     */
    private void getNetData() {
        mPage = 1;
        QRequest.shiyoushuo(Utils.getUToken(getActivity()), zhuanquid, mPage + "", pageSize + "", callback);
    }


    @Override
    public void onSuccess(String response, int code) throws JSONException {
        // Indicators are stopped before parsing, so they stop even when the response is not valid
        // JSON and the JSONObject constructor throws.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
        JSONObject obj = new JSONObject(response);
        switch (code) {
            // first page
            case 1931:
                String dataJson = obj.optString("list");
                groupIearningBeans = getGson().fromJson(dataJson, new TypeToken<List<GroupIearningBean>>() {
                }.getType());
                // The parsed list replaces whatever the adapter showed, so a refresh drops pages
                // loaded earlier.
                mAdapter.setNewData(groupIearningBeans);
                break;
            // next page
            case 1932:
                String dataJson1 = obj.optString("list");
                groupIearningBeansMore = getGson().fromJson(dataJson1, new TypeToken<List<GroupIearningBean>>() {
                }.getType());
                // Appends only when isListNotNull accepts the result, leaving the current rows
                // untouched otherwise; replies with any other code change no data.
                if (isListNotNull(groupIearningBeansMore)) {
                    mAdapter.addData(groupIearningBeansMore);
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String response, int code) throws JSONException {
        // Only a failed next-page request steps the page back, and only above 1; for example mPage
        // 3 becomes 2, so the next load-more requests page 3 again.
        if (code == 1932 && mPage > 1) mPage--;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onNetError(int code) {
        // A network error gets the same page rollback and indicator handling as a failed reply.
        if (code == 1932 && mPage > 1) mPage--;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Switches the status bar to dark icons and text on top of the base setup.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

}
