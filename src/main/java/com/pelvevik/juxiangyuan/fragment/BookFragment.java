/*
 * Shows a four-column grid of book categories above a vertical, paged list of books, with
 * pull-to-refresh and load-more. Start-up requests the categories for the cell passed in the
 * arguments. The category response builds the grid and then asks for page 1 of books. Tapping a
 * category changes the type filter and asks for page 1 again. Every response comes back through
 * one onSuccess switch keyed by tag: a first-page result replaces the book adapter and a later
 * page is added to it. pageIndex and type are shared by the refresh and load-more requests, so
 * both always ask for the current filter.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.tools.ReadBookActivity;
import com.pelvevik.juxiangyuan.adapter.BookAdapter;
import com.pelvevik.juxiangyuan.adapter.BookClassAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.BookFirstBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BookFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    @BindView(R.id.re_class)
    AutoLoadRecyclerView re_class;
    /**
     * Categories shown in the grid; replaced by each category response and read by the click
     * listener to turn a grid position into a type filter.
     */
    private List<BookFirstBean> firstBeans = new ArrayList<>();
    private BookClassAdapter bookClassAdapter;
    @BindView(R.id.re_choice)
    AutoLoadRecyclerView re_choice;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    private BookAdapter bookAdapter;
    /**
     * Books of the current first page, the list the book adapter is built with and the click
     * listener reads by position.
     */
    private List<BookFirstBean> firstBeanList;
    private List<BookFirstBean> firstBeanListMore;
    /**
     * 1-based page number, reset to 1 by getRefreshData and advanced by onLoadMore.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Value of the "cell1" argument, sent with every category and book request.
     */
    private String cell;
    /**
     * Position from the arguments; 0 loads in initData, any other value waits for lazyLoad.
     */
    private int index = 0;
    /**
     * Category filter sent with book requests; empty means no filter and is set by the first grid
     * entry.
     */
    private String type = "";

    /**
     * Stores cell1 and index in the argument bundle that initView reads back, so the fragment
     * needs to be created through this factory.
     */
    public static BookFragment newInstance(String cell1, int index) {
        Bundle args = new Bundle();
        args.putString("cell1", cell1);
        args.putInt("index", index);
        BookFragment fragment = new BookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book;
    }

    @Override
    protected void initView() {
        // Reads the bundle set by newInstance; getArguments() has to be non-null here.
        cell = getArguments().getString("cell1");
        index = getArguments().getInt("index", 0);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // The fragment at index 0 fetches at once, and the others leave the same request to
        // lazyLoad.
        if (index == 0) {
            showLoadingDialog("");
            QRequest.setSecondBook(Utils.getUToken(getActivity()), cell, callback);

        }
    }

    @Override
    protected void lazyLoad() {
        if (index != 0) {
            showLoadingDialog("");
            QRequest.setSecondBook(Utils.getUToken(getActivity()), cell, callback);
        }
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
    public void onSuccess(String response, int tag) throws JSONException {
        switch (tag) {
            // book categories
            case 1509:
                firstBeans = getGson().fromJson(response,
                        new TypeToken<List<BookFirstBean>>() {
                        }.getType());
                // An empty list gets no "全部" entry. Otherwise that entry is put at position 0
                // unless the server already sent it first, so position 0 stands for the unfiltered
                // list.
                if (firstBeans.size() != 0) {
                    if ("全部".equals(firstBeans.get(0).getCellJianjie())) {
                        firstBeans = firstBeans;
                    } else {
                        firstBeans.add(0, new BookFirstBean("全部"));
                    }
                }
                bookClassAdapter = new BookClassAdapter(R.layout.item_classify, firstBeans);
                bookClassAdapter.openLoadAnimation();
                // Books are requested only after the categories arrive, and the loading dialog
                // shown earlier stays up until the first-page response dismisses it.
                getRefreshData();
                bookClassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        bookClassAdapter.changeSelected(position);
                        // Position 0 is the "全部" entry, so it clears the filter instead of sending
                        // its own text.
                        if (position == 0) {
                            type = "";
                        } else {
                            type = firstBeans.get(position).getCellJianjie();
                        }
                        getRefreshData();
                    }
                });
                // Four columns: nine categories, for example, fill two full rows and put one entry
                // on a third.
                re_class.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                re_class.setAdapter(bookClassAdapter);

                break;
            // first page of books
            case 1220:
                dismissLoadingDialg();
                if (mRefreshLayout != null) {
                    // The 500 ms delay lets the refresh header close after a short pause rather
                    // than at once.
                    mRefreshLayout.finishRefresh(500);
                }
                JSONObject object = new JSONObject(response);
                // The books sit in the "list" field of the response object; optString returns an
                // empty string when the field is absent.
                String list = object.optString("list");
                firstBeanList = getGson().fromJson(list,
                        new TypeToken<List<BookFirstBean>>() {
                        }.getType());
                // A new adapter replaces the old one on each first-page result, so rows added by
                // earlier load-more pages are dropped.
                bookAdapter = new BookAdapter(R.layout.item_book, firstBeanList);
                bookAdapter.openLoadAnimation();
                bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The reading screen receives the book's id and title under "id" and
                        // "name".
                        bundle.putString("id", firstBeanList.get(position).getId());
                        bundle.putString("name", firstBeanList.get(position).getCellBiaoti());
                        startActivity(ReadBookActivity.class, bundle);
                    }
                });
                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                re_choice.setLayoutManager(layoutManager);
                re_choice.setAdapter(bookAdapter);

                break;
            // next page of books
            case 1232:
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore(500);
                }
                JSONObject objectMore = new JSONObject(response);
                String listMore = objectMore.optString("list");
                firstBeanListMore = getGson().fromJson(listMore,
                        new TypeToken<List<BookFirstBean>>() {
                        }.getType());
                // A null or empty next page leaves the list unchanged; bookAdapter has to exist,
                // which holds once a first page has loaded.
                if (isListNotNull(firstBeanListMore)) {
                    bookAdapter.add(firstBeanListMore);
                }
                break;


        }
    }

    @Override
    public void onFailure(String errorEvent, String message, int tag) throws JSONException {
        showError(errorEvent);
        dismissLoadingDialg();
        if (tag == 1232 && pageIndex > 1) {
            pageIndex--;
        }
        // The failing tag is not checked here, so both the load-more and refresh indicators are
        // stopped and whichever one is running ends.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onNetError(int tag) {
        // Same recovery as onFailure, for requests that got no response at all.
        showNetError();
        dismissLoadingDialg();
        if (tag == 1232 && pageIndex > 1) {
            pageIndex--;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // pageIndex advances before the request and is rolled back if it fails, so a retry
        // asks for the same page again.
        pageIndex++;
        QRequest.setBookListMore(Utils.getUToken(getActivity()), "" + pageIndex, "" + pageSize, cell, type, "", callback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Reloads page 1 with the current type filter; the categories are not fetched again.
        getRefreshData();
    }

    private void getRefreshData() {
        // After three load-mores pageIndex is 4; this resets it to 1, so the next load-more asks
        // for page 2.
        pageIndex = 1;
        QRequest.setBookList(Utils.getUToken(getActivity()), "" + pageIndex, "" + pageSize, cell, type, "", callback);
    }
}
