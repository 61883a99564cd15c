/*
 * Shows pages of SolicitationBean items for one area id in a recycler view and opens
 * TrailerDetailActivity when an item is tapped. initView builds the adapter before initData
 * fetches page 1, and a parent drives later loads through onRefresh and onLoadMore. Replies share
 * the page counter and the SmartRefreshLayout passed to the constructor. The first-page reply
 * replaces the data, the next-page reply adds to it, and every reply, failed or not, finishes that
 * layout.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.other.TrailerDetailActivity;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.SolicitationBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历届培训
 */
public class TrainingFragment extends BaseFragment {
    @BindView(R.id.training_recyclerView)
    MyRecyclerView trainingRecyclerView;
    /**
     * Page last requested; getNewData resets it to 1 and getNetDataMore raises it.
     */
    private int page = 1;
    private int pageSize = 10;

    private List<SolicitationBean> solicitationBeans;
    private ViewPager viewPager;
    private SmartRefreshLayout refreshLayout;
    private List<SolicitationBean> solicitationBeansMore;
    /**
     * Area id sent with every request; only the three-argument constructor sets it.
     */
    private String zhuanquid;
    private BaseAdapter<SolicitationBean> adapter;

    public TrainingFragment() {
    }

    /**
     * Takes its collaborators through the constructor, not arguments. A system-recreated instance
     * is built by the no-arg constructor and lacks them.
     */
    public TrainingFragment(ViewPager viewPager, SmartRefreshLayout refreshLayout, String zhuanquid) {
        this.viewPager = viewPager;
        this.refreshLayout = refreshLayout;
        this.zhuanquid = zhuanquid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_successive_training;
    }

    @Override
    protected void initView() {
        trainingRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row loads its image from getImg behind a fixed host prefix and shows getMaterTitle
        // as its title.
        adapter = new BaseAdapter<SolicitationBean>(R.layout.item_solicitation, null, trainingRecyclerView, true) {
            @Override
            public void bind(ViewHolder holder, SolicitationBean solicitationBean) {
                GlideLoader.setImage(mContext, "http://pic.media-host.example/" + solicitationBean.getImg(), (ImageView) holder.getView(R.id.img_head));
                holder.setText(R.id.tv_title, solicitationBean.getMaterTitle());
            }
        };
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter's own data, which holds the first page and any
            // added pages, so positions stay valid after load-more; the id and a fixed type "5" go
            // to TrailerDetailActivity.
            SolicitationBean solicitationBean = (SolicitationBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", solicitationBean.getId());
            bundle.putString("type", "5");
            startActivity(TrailerDetailActivity.class,bundle);
        });
    }


    @Override
    protected void initData() {
        getNewData();
    }


    private void getNewData() {
        // A refresh always starts again at page 1 with a page size of 10.
        page = 1;
        QRequest.lijiepeixun(Utils.getUToken(getActivity()), zhuanquid, page + "", pageSize + "", callback);
    }

    private void getNetDataMore() {
        // The page counter is increased before the request and restored on failure.
        page++;
        QRequest.lijiepeixunMore(Utils.getUToken(getActivity()), zhuanquid, page + "", pageSize + "", callback);
    }

    public void onLoadMore() {
        getNetDataMore();
    }

    public void onRefresh() {
        getNewData();
    }


    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // Both finish calls run on every reply because one layout serves both refresh and
        // load-more; each finishes after a 500 ms delay.
        if (refreshLayout != null){
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
        JSONObject jsonObject = new JSONObject(result);
        switch (requestCode) {
            // First-page reply: the parsed list replaces whatever the adapter held.
            case 1925:
                String data = jsonObject.optString("list");
                solicitationBeans = getGson().fromJson(data, new TypeToken<List<SolicitationBean>>() {
                }.getType());

                adapter.setNewData(solicitationBeans);
                break;
            // Next-page reply: added only when isListNotNull accepts it, so a missing list leaves
            // the current rows in place.
            case 1926:
                String data1 = jsonObject.optString("list");
                solicitationBeansMore = getGson().fromJson(data1, new TypeToken<List<SolicitationBean>>() {
                }.getType());
                if (isListNotNull(solicitationBeansMore)) {
                    adapter.addData(solicitationBeansMore);
                }
                break;
        }
    }

    @Override
    public void onFailure(String errorInfo, String returnCode, int requestCode) throws JSONException {
        // A failed next-page request gives back its page, for example 3 returns to 2, and the
        // guard keeps page at 1 or above.
        if (requestCode == 1926 && page > 1) page--;
        if (refreshLayout != null){
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        // Same rollback as in onFailure, so the next onLoadMore asks for the failed page again.
        if (requestCode == 1926 && page > 1) page--;
        if (refreshLayout != null){
            refreshLayout.finishRefresh(500);
            refreshLayout.finishLoadMore(500);
        }
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }
}
