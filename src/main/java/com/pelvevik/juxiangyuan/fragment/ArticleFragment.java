/*
 * Fragment that shows one type of search result for a keyword. It issues its first search from
 * lazyLoad and shows a loading dialog while it waits. A reply tagged 1226 is parsed into
 * SearchBean items, turned into SearchMultipleBean rows by image count, and placed in a new
 * ArticleAdapter whose item clicks open InformationDetailActivity. Failure and network errors
 * dismiss the dialog and show a message. A refresh listener resets to the first page, and
 * onLoadMore asks for the next page through searchMore.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.adapter.ArticleAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.SearchBean;
import com.pelvevik.juxiangyuan.bean.SearchMultipleBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleFragment extends BaseFragment implements View.OnClickListener, AutoLoadRecyclerView.OnLoadMoreListener {
    private String msg;//关键字
    /**
     * pageIndex starts at 1, and pageSize fixes each request at 10 items; both are sent as
     * strings.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Holds the total as text, taken from the reply and shown in parentheses.
     */
    private String totalCount;
    private List<SearchBean> medicineBeans, medicineBeansMore;
    /**
     * The rows the adapter shows; the span lookup and the click handler both read it by position.
     */
    private List<SearchMultipleBean> beans;
    private ArticleAdapter articleAdapter;
    @BindView(R.id.rv_course)
    MyRecyclerView rv_course;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;

    public static ArticleFragment newInstance(String msg) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        ArticleFragment fragment = new ArticleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView() {
        // getArguments is non-null only when the fragment was created through newInstance.
        msg = getArguments().getString("msg");
    }

    @Override
    protected void lazyLoad() {
        showLoadingDialog("");
        QRequest.search(Utils.getUToken(getActivity()), msg, "2", "" + pageSize, "" + pageIndex, callback);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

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
    public void onSuccess(String data, int method) throws JSONException {
        dismissLoadingDialg();
        // Only replies tagged 1226 are parsed; any other id simply closes the dialog.
        if (method == 1226) {
            JSONObject object = new JSONObject(data);
            String list = object.optString("list");
            totalCount = object.optString("totalCount");
            // A totalCount of 37 shows as "(37)".
            tv_num.setText("(" + totalCount + ")");
            medicineBeans = getGson().fromJson(list, new TypeToken<List<SearchBean>>() {
            }.getType());
            // An empty list shows the ll_null placeholder and hides the list; otherwise the
            // reverse.
            if (medicineBeans.size() == 0) {
                ll_null.setVisibility(View.VISIBLE);
                rv_course.setVisibility(View.GONE);
            } else {
                ll_null.setVisibility(View.GONE);
                rv_course.setVisibility(View.VISIBLE);
            }


            List<SearchMultipleBean> beanList = new ArrayList<>();
            for (int i = 0; i < medicineBeans.size(); i++) {
                // more than one image: multi-image item type, otherwise the single-item type
                if (medicineBeans.get(i).getImgs().size() > 1) {
                    // The multi-image row uses the leading numbers 2 and 1 and also receives the
                    // single img; the other row uses 1 and 3 and does not.
                    beanList.add(new SearchMultipleBean(2, 1, medicineBeans.get(i).getMaterTitle(), medicineBeans.get(i).getContent(),
                            medicineBeans.get(i).getCreateTime(), medicineBeans.get(i).getShowPlayCount(),
                            medicineBeans.get(i).getImgs(), medicineBeans.get(i).getId(), medicineBeans.get(i).getImg(),medicineBeans.get(i).getJumpUrl()));
                } else {
                    beanList.add(new SearchMultipleBean(1, 3, medicineBeans.get(i).getMaterTitle(), medicineBeans.get(i).getContent(),
                            medicineBeans.get(i).getCreateTime(), medicineBeans.get(i).getShowPlayCount(),
                            medicineBeans.get(i).getImgs(), medicineBeans.get(i).getId(),medicineBeans.get(i).getJumpUrl()));
                }
            }
            // Each successful reply replaces beans and builds a new adapter, so an earlier list is
            // discarded and not added to.
            this.beans = beanList;
            articleAdapter = new ArticleAdapter(getContext(), beans);
            rv_course.setLayoutManager(new LinearLayoutManager(getContext()));
            articleAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    // Each row's span size comes from its own bean.
                    return beans.get(position).getSpanSize();
                }
            });
            articleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The detail screen receives the row's id under "id" and its jump URL under
                    // "url".
                    Bundle bundle = new Bundle();
                    bundle.putString("id", beans.get(position).getId());
                    bundle.putString("url", beans.get(position).getJumpUrl());
                    startActivity(InformationDetailActivity.class, bundle);
                }
            });
            rv_course.setAdapter(articleAdapter);
        }
    }

    @Override
    public void onFailure(String msg, String tips, int method) throws JSONException {
        // Both failure paths close the dialog first, so it never stays open after a failed
        // request.
        dismissLoadingDialg();
        showError(msg);
    }

    @Override
    public void onNetError(int method) {
        dismissLoadingDialg();
        showNetError();
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resets to page 1 and repeats the first search through the same callback, so the
            // reply is handled by onSuccess again; no loading dialog is shown here.
            pageIndex = 1;
            QRequest.search(Utils.getUToken(getActivity()), msg, "2", "" + pageSize, "" + pageIndex, callback);
        }
    };

    @Override
    public void onLoadMore() {
        // pageIndex grows before the request: after page 1, the next call asks for page 2 with
        // size 10, items 11 to 20.
        pageIndex++;
        QRequest.searchMore(Utils.getUToken(getActivity()), msg, "2", "" + pageSize, "" + pageIndex, callback);
    }


}
