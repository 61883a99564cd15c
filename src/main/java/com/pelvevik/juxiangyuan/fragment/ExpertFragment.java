/*
 * Shows two lists for a search term passed in the "msg" argument: the search results with their
 * total count, and a recommendation list. initData sends both requests at once, and onSuccess
 * tells the responses apart by code, building a new adapter and layout manager for a list each
 * time its data arrives. Tapping a row opens ExpertDetailActivity with that row's id. Tapping a
 * child view sends a follow request, and when that succeeds the list that was tapped is fetched
 * again. The type field remembers which list started the follow until its response arrives.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.video.ExpertDetailActivity;
import com.pelvevik.juxiangyuan.adapter.ExpertAdapter;
import com.pelvevik.juxiangyuan.adapter.ExpertRecommendAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.RecommendBean;
import com.pelvevik.juxiangyuan.bean.SearchBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpertFragment extends BaseFragment implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener {
    @BindView(R.id.rv_expert)
    MyRecyclerView rv_expert;
    @BindView(R.id.rv_recommend)
    MyRecyclerView rv_recommend;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    /**
     * The search term, set in initView and reused by every search request. Inside onSuccess, some
     * branches declare a local msg that hides this field.
     */
    private String msg;
    private int pageIndex = 1;
    private int pageSize = 10;
    private String totalCount;
    private List<SearchBean> searchBeans, searchBeansMore;
    private List<RecommendBean> recommendBeans;
    private ExpertAdapter expertAdapter;
    private ExpertRecommendAdapter recommendAdapter;
    /**
     * 0 when a follow came from the search list and 1 when it came from the recommendations. Only
     * the latest tap is remembered, because one field holds it.
     */
    private int type;

    /**
     * The term is carried in the argument Bundle under "msg", which initView reads back. A
     * fragment created without arguments fails in initView when getArguments returns null.
     */
    public static ExpertFragment newInstance(String msg) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        ExpertFragment fragment = new ExpertFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView() {
        msg = getArguments().getString("msg");
    }

    @Override
    protected void initData() {
        // One loading dialog covers two requests, and the first response of any kind dismisses it.
        showLoadingDialog("");
        QRequest.search(Utils.getUToken(getActivity()), msg, "0", "", "", callback);
        QRequest.searchRecommend(Utils.getUToken(getActivity()), "", "", callback);
    }

    @Override
    public void onClick(View view) {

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
    public void onSuccess(String json, int code) throws JSONException {
        dismissLoadingDialg();
        // The code 1226 branch fills the search list and its count. The 1228 branch fills the
        // recommendations, and any unmatched code only closes the dialog.
        if (code == 1226) {
            JSONObject jsonObject = new JSONObject(json);
            String msg = jsonObject.optString("list");
            totalCount = jsonObject.optString("totalCount");
            tv_num.setText("(" + totalCount + ")");
            searchBeans = getGson().fromJson(msg, new TypeToken<List<SearchBean>>() {
            }.getType());
            // An empty result swaps the list for the ll_null placeholder. The adapter is still
            // built, so the list is ready when it becomes visible again.
            if (searchBeans.size() == 0) {
                ll_null.setVisibility(View.VISIBLE);
                rv_expert.setVisibility(View.GONE);
            } else {
                ll_null.setVisibility(View.GONE);
                rv_expert.setVisibility(View.VISIBLE);
            }
            // A new adapter replaces the old one on every response, so earlier rows and the scroll
            // position are not kept.
            expertAdapter = new ExpertAdapter(R.layout.item_expert, searchBeans);
            expertAdapter.openLoadAnimation();
            expertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    Bundle bundle = new Bundle();
                    // The click handlers read the searchBeans field when tapped, so they always
                    // index the list stored by the latest response.
                    bundle.putString("id", searchBeans.get(position).getId());
                    startActivity(ExpertDetailActivity.class, bundle);
                }
            });
            expertAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The source list is recorded before the request, so the response can tell
                    // which list to reload.
                    type = 0;
                    QRequest.getFollow(Utils.getUToken(getActivity()), searchBeans.get(position).getId(), callback);
                }
            });
            WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_expert.setLayoutManager(linearLayoutManager);
            rv_expert.setAdapter(expertAdapter
            );
        } else if (code == 1228) {
            JSONObject jsonObject = new JSONObject(json);
            String msg = jsonObject.optString("list");
            recommendBeans = getGson().fromJson(msg, new TypeToken<List<RecommendBean>>() {
            }.getType());
            recommendAdapter = new ExpertRecommendAdapter(R.layout.item_expert, recommendBeans);
            recommendAdapter.openLoadAnimation();
            recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", recommendBeans.get(position).getId());
                    startActivity(ExpertDetailActivity.class, bundle);
                }
            });
            recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    type = 1;
                    QRequest.getFollow(Utils.getUToken(getActivity()), recommendBeans.get(position).getId(), callback);
                }
            });
            WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rv_recommend.setLayoutManager(linearLayoutManager);
            rv_recommend.setAdapter(recommendAdapter
            );
        } else if (code == 1157) {
            // msg here is the field, because the local msg variables above exist only inside their
            // own branches. Only the list named by type is requested again.
            if (type == 0) {
                QRequest.search(Utils.getUToken(getActivity()), msg, "0", "", "", callback);
            } else {
                QRequest.searchRecommend(Utils.getUToken(getActivity()), "", "", callback);
            }
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resets pageIndex and requests both lists again, the same way initData does.
            pageIndex = 1;
            QRequest.search(Utils.getUToken(getActivity()), msg, "0", "", "", callback);
            QRequest.searchRecommend(Utils.getUToken(getActivity()), "", "", callback);
        }
    };


    @Override
    public void onFailure(String message, String detail, int code) throws JSONException {
        // Closes the shared dialog and shows the message, leaving both lists unchanged.
        dismissLoadingDialg();
        showError(message);
    }

    @Override
    public void onNetError(int code) {
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
    }


}
