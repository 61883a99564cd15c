/*
 * Lists search results of type "1" for the query text passed through newInstance. initView reads
 * the query from the arguments, and the first request goes out in lazyLoad rather than initData,
 * together with the loading dialog. On a response with request code 1226, it shows the total
 * count, switches between the empty view and the list, and builds a new adapter on the parsed
 * results. onLoadMore and refreshListener send further requests with the same token, query and
 * page size, through searchMore and search.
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
import com.pelvevik.juxiangyuan.activity.video.CourseDetailsActivity;
import com.pelvevik.juxiangyuan.adapter.CourseAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.SearchBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: CourseFragment
 * @Description:课程界面
 */
public class CourseFragment extends BaseFragment implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener {

    @BindView(R.id.rv_course)
    MyRecyclerView rv_course;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    private CourseAdapter courseAdapter;
    private List<SearchBean> searchBeans;
    private List<SearchBean> searchBeansMore;
    private String msg;
    /**
     * One-based page number; refreshListener sets it back to 1 and onLoadMore raises it before
     * each request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private String totalCount;

    /**
     * The query is stored under "msg". initView calls getArguments() without a null check, so the
     * fragment has to be created through this method.
     */
    public static CourseFragment newInstance(String str){
        Bundle bundle=new Bundle();
        bundle.putString("msg",str);  //Fragment需要的参数我们用Bundle来携带
        CourseFragment courseFragment=new CourseFragment();
        courseFragment.setArguments(bundle);
        return courseFragment;

    }

    @Override
    protected void initView() {
        msg = getArguments().getString("msg");
    }



    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {
        showLoadingDialog("");
        // The type "1", the page size and the page number are all sent as strings.
        QRequest.search(Utils.getUToken(getActivity()), msg, "1", pageSize + "", pageIndex + "", callback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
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



    /**
     * Starts over from page 1 with the same query and sends the request through search rather than
     * searchMore.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageIndex = 1;
            QRequest.search(Utils.getUToken(getActivity()), msg, "1", pageSize + "", pageIndex + "", callback);
        }
    };

    @Override
    public void onSuccess(String response, int requestCode) throws JSONException {
        dismissLoadingDialg();
        // Only request code 1226 is handled here; any other code just dismisses the dialog.
        if (requestCode == 1226) {
            JSONObject jsonObject = new JSONObject(response);
            String list =  jsonObject.optString("list");
            totalCount = jsonObject.optString("totalCount");
            // The count is shown in parentheses, for example "(12)".
            tv_num.setText("(" + totalCount + ")");
            searchBeans  = getGson().fromJson(list, new TypeToken<List<SearchBean>>() {
            }.getType());
            // An empty result shows ll_null and hides the list; a non-empty one does the reverse.
            if (searchBeans.size()==0){
                ll_null.setVisibility(View.VISIBLE);
                rv_course.setVisibility(View.GONE);
            } else {
                ll_null.setVisibility(View.GONE);
                rv_course.setVisibility(View.VISIBLE);
            }
            // Each success builds a fresh adapter and sets it on the list, so the new results
            // replace the old ones instead of being added to them.
            courseAdapter = new CourseAdapter(R.layout.item_home_new, searchBeans);
            //去的显示的动画
            courseAdapter.openLoadAnimation();

            //item的点击事件
            courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                    Bundle bundle = new Bundle();
                    // The id is taken from searchBeans at the clicked position and passed under
                    // the key "id".
                    bundle.putString("id", searchBeans.get(position).getId());
                    startActivity(CourseDetailsActivity.class, bundle);

                }
            });

            //加载到recyclerView中
            rv_course.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_course.setAdapter(courseAdapter);
        }
    }

    @Override
    public void onFailure(String code, String error, int requestCode) throws JSONException {
        dismissLoadingDialg();
        // showError gets the code argument, not the error text.
        showError(code);
    }

    @Override
    public void onNetError(int error) {
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    public void onLoadMore() {
        // The page goes up before the request, for example from 1 to 2 on the first load-more.
        pageIndex++;
        QRequest.searchMore(Utils.getUToken(getActivity()), msg, "1", pageSize+"", pageIndex+ "", callback);
    }
}
