/*
 * Lists the courses of one child category and pages through them. The child's id and parent id
 * come from the arguments and are sent as filters with every list request. getRefreshNetData asks
 * for page 1 and getLodMoreNewData for the next page. onSuccess treats request code 1115 as a
 * fresh first page that replaces the list, and 1167 as a further page appended to it. The parent
 * passes its refresh layout into either call so the reply can stop the indicator, and failures
 * undo the page step and show an error. Tapping a row opens CourseDetailsActivity with that
 * course's id.
 */
package com.pelvevik.juxiangyuan.fragment.learning;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.adapter.NewRecommendAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.LearnTypeBean;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnTechnologiesFragment extends BaseFragment {

    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.re_class)
    MyRecyclerView re_class;
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.tv_title)
    TextView tv_title;


    /**
     * Set by each request call, and null when the load was started by this fragment, so replies
     * check it before finishing any indicator.
     */
    private SmartRefreshLayout mRefreshLayout;
    private LearnTypeBean.ChildrenBean mChildrenBean;
    private String secType = "";
    private String firstType;

    /**
     * Page number sent with each request, starting at 1. pageSize fixes 10 rows per page.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private NewRecommendAdapter recommendAdapter;
    private List<NewRecommendBean> recommendBeans;
    private List<NewRecommendBean> recommendBeansMore;


    public static LearnTechnologiesFragment newInstance(LearnTypeBean.ChildrenBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", bean);
        LearnTechnologiesFragment fragment = new LearnTechnologiesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_learn_techno_logies;
    }

    @Override
    protected void initView() {
        // Arguments come from newInstance, which stores the child bean under "type".
        mChildrenBean = (LearnTypeBean.ChildrenBean) getArguments().getSerializable("type");
        secType = mChildrenBean.getId();
        firstType = mChildrenBean.getParentId();

    }

    @Override
    protected void initData() {
        getRefreshNetData(null);
    }

    @Override
    protected void lazyLoad() {
        showLoadingDialog("");
        // Same first-page load as initData, with a loading dialog shown until a reply or an error
        // dismisses it.
        getRefreshNetData(null);
    }

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        if (mRefreshLayout != null) {
            // Delays are in milliseconds. Finishing both indicators here stops whichever one is
            // running, whatever request replied.
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }
        dismissLoadingDialg();
        switch (requestCode) {
            case 1115:
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(500);
                }
                JSONObject object = new JSONObject(response);
                // optString gives an empty string when "list" is missing, and Gson parses that to
                // null.
                String list = object.optString("list");
                recommendBeans = getGson().fromJson(list, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                // A reply without a list shows as an empty one.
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
                // The adapter and layout manager are set up once, on the first successful reply.
                // Later first-page replies only swap the adapter's data.
                if (recommendAdapter == null) {
                    recommendAdapter = new NewRecommendAdapter(R.layout.item_home_new, recommendBeans);
                    recommendAdapter.openLoadAnimation();
                    recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Bundle bundle = new Bundle();
                            // Looks up the tapped row by position in recommendBeans and passes its
                            // id under the key "id".
                            bundle.putString("id", recommendBeans.get(position).getId());
                            startActivity(CourseDetailsActivity.class, bundle);
                        }
                    });
                    WrapContentLinearLayoutManager linearlayoutManager = new WrapContentLinearLayoutManager(getActivity());
                    linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    re_choice.setLayoutManager(linearlayoutManager);
                    re_choice.setAdapter(recommendAdapter);
                } else {
                    recommendAdapter.setNewData(recommendBeans);
                    recommendAdapter.notifyDataSetChanged();
                }
                break;
            case 1167:
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore(500);
                }
                JSONObject object2 = new JSONObject(response);
                String list2 = object2.optString("list");

                recommendBeansMore = getGson().fromJson(list2, new TypeToken<List<NewRecommendBean>>() {
                }.getType());
                if (isListHasData(recommendBeansMore)) {
                    // Appends the extra page after the rows already shown.
                    recommendAdapter.add(recommendBeansMore);
                }
                break;
        }
    }

    @Override
    public void onFailure(String response, String message, int requestCode) throws JSONException {
        // Only a failed further-page request steps back. For example, page 3 goes back to 2, so
        // the next load-more asks for page 3 again. The guard keeps the number from dropping below
        // 1.
        if (requestCode == 1167 && pageIndex > 1) {
            pageIndex--;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(100);
            mRefreshLayout.finishLoadMore(100);
        }
        // Indicators are finished after 100 ms, and the list already shown is left as it was.
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int requestCode) {
        // Handled the same way as onFailure.
        if (requestCode == 1167 && pageIndex > 1) {
            pageIndex--;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(100);
            mRefreshLayout.finishLoadMore(100);
        }
        showNetError();
        dismissLoadingDialg();
    }


    /**
     * The page number is raised before the request; a failed request lowers it again, so the next
     * load asks for the same page.
     */
    public void getLodMoreNewData(SmartRefreshLayout refreshLayout) {
        pageIndex++;
        mRefreshLayout = refreshLayout;
        // Apart from the page number, sends the same arguments as getRefreshNetData.
        QRequest.getPublicListMore(Utils.getUToken(getActivity()), "" + pageIndex, "" + pageSize, firstType, secType, "", "", "", callback);
    }

    public void getRefreshNetData(SmartRefreshLayout refreshLayout) {
        // Resetting to 1 means the next load-more asks for page 2.
        pageIndex = 1;
        mRefreshLayout = refreshLayout;
        QRequest.getPublicList(Utils.getUToken(getActivity()), "" + pageIndex, "" + pageSize, firstType, secType, "", "", "", callback);
    }


}
