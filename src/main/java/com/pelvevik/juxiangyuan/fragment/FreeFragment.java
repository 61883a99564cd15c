/*
 * Shows a paged list of recommended items fetched through QRequest, with an empty-state view when
 * the first page has nothing. getRefreshNetData resets pageIndex to 1 and getLodMoreNewData raises
 * it. Both store the refresh layout they are given and hand the shared callback to QRequest, so
 * onSuccess, onFailure and onNetError can end its animation. onSuccess rebuilds the adapter on
 * code 1115 and appends to it on code 1167, and the failure handlers undo the page increment only
 * for 1167. The append branch uses the adapter the rebuild branch created, so a refresh response
 * has to arrive before any load-more one.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.OrientationHelper;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.adapter.NewRecommendAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    @BindView(R.id.rv_cover)
    RoundedImageView rv_cover;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    /**
     * Replaced by a new instance on every 1115 response; the 1167 branch appends to whichever
     * instance was built last.
     */
    private NewRecommendAdapter recommendAdapter;

    /**
     * Holds the items of the latest first page; the item click handler reads the clicked id from
     * this list by position.
     */
    private List<NewRecommendBean> recommendBeans;
    private List<NewRecommendBean> recommendBeansMore;

    /**
     * Set by each request method and null when initData or lazyLoad started the request, in which
     * case the callbacks skip it.
     */
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Page number sent with each request; starts at 1 and is reset to 1 by every refresh.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_free;
    }

    @Override
    protected void initView() {
        // The cover image is hidden on this screen.
        rv_cover.setVisibility(View.GONE);
        initListener();
    }

    @Override
    protected void initData() {
        getRefreshNetData(null);
    }

    @Override
    protected void lazyLoad() {
        // Unlike initData, this shows the loading dialog, which every callback dismisses.
        showLoadingDialog("");
        getRefreshNetData(null);
    }

    /**
     * 下拉刷新
     */
    public void getRefreshNetData(SmartRefreshLayout mRefreshLayout) {
        pageIndex = 1;
        this.mRefreshLayout = mRefreshLayout;
        // Page and size are sent as decimal strings, so a refresh asks for page "1" with size
        // "10".
        QRequest.getPublicList(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "", "", "", "1", "", "", callback);
    }

    /**
     * 加载更多
     */
    public void getLodMoreNewData(SmartRefreshLayout mRefreshLayout) {
        // The page is raised before the request is sent and is lowered again when the request
        // fails.
        pageIndex++;
        this.mRefreshLayout = mRefreshLayout;
        QRequest.getPublicListMore(Utils.getUToken(getActivity()), pageIndex + "", pageSize + "", "", "", "1", "", "", callback);
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onSuccess(String response, int code) throws JSONException {
        // The dialog and the refresh animation are closed before parsing, so a response that fails
        // to parse still leaves them closed.
        dismissLoadingDialg();
        if (mRefreshLayout != null) {
            // Ends the pull-to-refresh animation after 1000 ms, for both response codes.
            mRefreshLayout.finishRefresh(1000);
        }
        JSONObject object = new JSONObject(response);
        switch (code) {
            case 1115:
                String data = object.optString("list");
                // optString returns an empty string when "list" is missing, and Gson yields null
                // for that, hence the fallback to an empty list.
                recommendBeans = getGson().fromJson(data, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (recommendBeans == null) {
                    recommendBeans = new ArrayList<>();
                }
                if (recommendBeans.size() == 0) {
                    ll_null.setVisibility(View.VISIBLE);
                    re_choice.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    re_choice.setVisibility(View.VISIBLE);
                }
                // A new adapter and layout manager replace the old ones on each first-page load,
                // which discards any pages appended earlier.
                recommendAdapter = new NewRecommendAdapter(R.layout.item_home_new, recommendBeans);
                recommendAdapter.openLoadAnimation();
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle b = new Bundle();
                        // The course id is passed to the detail screen under the key "id".
                        b.putString("id", recommendBeans.get(position).getId());
                        startActivity(CourseDetailsActivity.class, b);
                    }
                });
                WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                re_choice.setLayoutManager(linearLayoutManager);
                re_choice.setAdapter(recommendAdapter);
                break;
            case 1167:
                if (mRefreshLayout != null) {
                    // Ends the load-more animation after 500 ms, in addition to the refresh call
                    // made above.
                    mRefreshLayout.finishLoadMore(500);
                }
                String data2 = object.optString("list");
                recommendBeansMore = getGson().fromJson(data2, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                // Only a page that passes isListNotNull is appended; pageIndex keeps its raised
                // value either way.
                if (isListNotNull(recommendBeansMore)) {
                    recommendAdapter.add(recommendBeansMore);
                }
                break;
        }
    }

    @Override
    public void onFailure(String errorMsg, String errorDetail, int code) throws JSONException {
        // Only the load-more code rolls the page back. For example, a failed load of page 3 leaves
        // pageIndex at 2, so the next attempt asks for page 3 again.
        if (code == 1167) {
            pageIndex--;
        }
        // Which kind of request failed is not tracked here, so both the refresh and the load-more
        // animations are ended.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        dismissLoadingDialg();
        showError(errorMsg);
    }


    @Override
    public void onNetError(int code) {
        // Same page rollback and cleanup as onFailure, but with the network error message.
        if (code == 1167) {
            pageIndex--;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Uses light status bar text on this screen.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    private void initListener() {
    }
}
