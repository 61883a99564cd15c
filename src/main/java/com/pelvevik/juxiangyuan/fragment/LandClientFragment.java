/*
 * Shows a ranking list for one tab of land clients, fetched from the server. initView sets up the
 * list and a header row, and initData asks for the first page. onSuccess parses the reply and
 * passes its list to chooseList. chooseList moves the entry flagged as the current user into the
 * header and shows the rest in the list. The refresh layout belongs to the host. onRefresh and
 * onLoadMore are public for the host to call, and every callback finishes the host's refresh
 * animation.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonSyntaxException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.LandClientBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

@SuppressLint("ValidFragment")
public class LandClientFragment extends BaseFragment {

    private BaseAdapter<LandClientBean.ListBean> adapterMsg;
    /**
     * Starts empty in initView and is replaced by the list from each successful reply.
     */
    private List<LandClientBean.ListBean> listMsg;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * Zero-based tab index, also kept in the arguments so it survives re-creation.
     */
    private int mIndex = 0;
    /**
     * Page number sent with each request: starts at 1, onLoadMore increments it and onRefresh
     * resets it.
     */
    private int mPage = 1;
    private boolean mIsRefresh = true;
    /**
     * The host's refresh layout, either passed in or looked up by id in initView; it may stay
     * null, so every use is guarded.
     */
    SmartRefreshLayout mRefreshLayout;
    private LinearLayout llHeader;
    private RoundedImageView rivIconHeader;
    private ImageView imgHeaderPaiming;
    private TextView tvAreaHeader, tvNameHeader, tvPriceHeader, tvNumHeader;
    /**
     * Set in chooseList's filter to the entry whose isMe is "1"; if several entries are flagged,
     * the last one wins.
     */
    private LandClientBean.ListBean listFirstBean;

    /**
     * Used when the system re-creates the fragment; initView restores the index and refresh layout
     * that this constructor does not set.
     */
    public LandClientFragment() {
    }

    @SuppressLint("ValidFragment")
    public LandClientFragment(SmartRefreshLayout mRefreshLayout, int index) {
        this.mRefreshLayout = mRefreshLayout;
        this.mIndex = index;
        Bundle arguments = new Bundle();
        arguments.putInt("index", index);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_land_client;
    }

    @Override
    protected void initView() {
        // A page that the system builds again takes its tab back from its arguments, and the host
        // refresh layout from the activity.
        if (getArguments() != null) {
            mIndex = getArguments().getInt("index");
        }
        // Falls back to the activity's view with id refresh, which may itself be absent.
        if (mRefreshLayout == null) {
            mRefreshLayout = getActivity().findViewById(R.id.refresh);
        }
        if (mRefreshLayout != null) {
            // Load-more is turned off on the host layout, so paging happens only through calls to
            // onLoadMore.
            mRefreshLayout.setEnableLoadMore(false);
        }
        listMsg = new ArrayList<>();

        LinearLayoutManager managers2 = new LinearLayoutManager(getContext());
        managers2.setOrientation(RecyclerView.VERTICAL);
        recyclerView2.setLayoutManager(managers2);
        adapterMsg = new BaseAdapter<LandClientBean.ListBean>(R.layout.rcy_land_client_item, null, recyclerView2, true) {
            @Override
            public void bind(ViewHolder holder, LandClientBean.ListBean item) {
                // An entry with no userId is an empty slot: it shows a placeholder icon, and the
                // member count is hidden below.
                if (TextUtils.isEmpty(item.userId)) {
                    ((ImageView) holder.getView(R.id.riv_icon)).setImageDrawable(LandClientFragment.this.getResources().getDrawable(R.mipmap.land_empty_icon));
                } else {
                    // headImg is used as a path appended to a fixed image host.
                    GlideLoader.setImage(LandClientFragment.this.getContext(), "http://pic.images.example/" + item.headImg, R.mipmap.icon_head, ((ImageView) holder.getView(R.id.riv_icon)));
                }
                setShowTvImg(item.sort, ((ImageView) holder.getView(R.id.img_paiming)), (TextView) holder.getView(R.id.tv_num));
                ImageView imgPaiming = (ImageView) holder.getView(R.id.img_paiming);
                TextView tvNum = (TextView) holder.getView(R.id.tv_num);
                // The rank text is set on every row, even when setShowTvImg hides it in favour of
                // a medal image.
                tvNum.setText(item.sort);
                holder.setText(R.id.tv_area, item.nickName)
                        .setText(R.id.tv_name, "负责区域: " + item.areaName)
                        .setText(R.id.tv_price, item.number + "人")
                        .setVisible(R.id.tv_price, !TextUtils.isEmpty(item.userId));
            }
        };

        // The header is inflated without a parent, and its views are kept in fields so chooseList
        // can fill them with the current user's row.
        View headView = View.inflate(getContext(), R.layout.rcy_client_item_header, null);
        llHeader = headView.findViewById(R.id.ll_header);
        rivIconHeader = headView.findViewById(R.id.riv_icon);
        imgHeaderPaiming = headView.findViewById(R.id.img_paiming);
        tvAreaHeader = headView.findViewById(R.id.tv_area);
        tvNameHeader = headView.findViewById(R.id.tv_name);
        tvPriceHeader = headView.findViewById(R.id.tv_price);
        tvNumHeader = headView.findViewById(R.id.tv_num);

        adapterMsg.setHeaderView(headView);
        // The adapter starts with an empty list until the first reply arrives.
        adapterMsg.setNewData(listMsg);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    public void onSuccess(String response, int tag) throws JSONException {
        // Indicators are stopped before parsing, so malformed JSON is only logged and leaves the
        // shown list as it was.
        try {
            dismissLoadingDialg();
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
            switch (tag) {
                // Only replies tagged 1678 are parsed; other tags just stop the indicators.
                case 1678:
                    LandClientBean clientBean = getGson().fromJson(response, LandClientBean.class);
                    // Gson returns null for an empty body, in which case the list is left
                    // untouched.
                    if (clientBean != null) {
                        listMsg = clientBean.list;
                        chooseList(listMsg);
                    }
                    break;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String message, String code, int tag) throws JSONException {
        showError(message);
        if (mRefreshLayout != null) {
            // On failure the indicators stop after a 500 ms delay rather than at once.
            mRefreshLayout.finishLoadMore(500);
            mRefreshLayout.finishRefresh(500);
        }
    }

    @Override
    public void onNetError(int tag) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(500);
            mRefreshLayout.finishRefresh(500);
        }
    }

    public void getData() {
        // The tab number is sent one-based: int addition runs before string concatenation, so
        // mIndex 0 sends "1" and mIndex 2 sends "3".
        QRequest.landQueryList(mIndex + 1 + "", mPage + "", Utils.getUToken(getContext()), callback);
    }

    /**
     * Advances to the next page and requests it for the same tab.
     */
    public void onLoadMore() {
        mPage++;
        mIsRefresh = false;
        getData();
    }

    public void chooseList(List<LandClientBean.ListBean> list) {
        // the entry marked as the current user is shown in the header instead of the list
        Observable.fromIterable(list).filter(new Predicate<LandClientBean.ListBean>() {
            @Override
            public boolean test(LandClientBean.ListBean listBean) throws Exception {
                if (listBean.isMe.equals("1")) {
                    listFirstBean = listBean;
                    return false;
                } else {
                    return true;
                }
            }
        }).toList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<LandClientBean.ListBean>>() {
            @Override
            public void accept(List<LandClientBean.ListBean> listBeans) throws Exception {
                if (listFirstBean != null) {
                    // The header is shown only when a current-user entry was found; otherwise it
                    // is hidden.
                    llHeader.setVisibility(View.VISIBLE);
                    GlideLoader.setImage(getContext(), "http://pic.images.example/" + listFirstBean.headImg, R.mipmap.icon_head, rivIconHeader);
                    setShowTvImg(listFirstBean.sort, imgHeaderPaiming, tvNumHeader);
                    tvAreaHeader.setText("我");
                    tvNameHeader.setText("负责区域: " + listFirstBean.areaName);
                    tvPriceHeader.setText(listFirstBean.number + "人");
                    tvNumHeader.setText(listFirstBean.sort);
                    // Same rule as the list rows: without a userId the member count is hidden.
                    tvPriceHeader.setVisibility(!TextUtils.isEmpty(listFirstBean.userId) ? View.VISIBLE : View.GONE);
                } else {
                    llHeader.setVisibility(View.GONE);
                }
                // The filtered list, which no longer contains the current user, replaces the
                // adapter's data.
                adapterMsg.setNewData(listBeans);
            }
        });
    }

    /**
     * Picks a medal image or the number text by rank: sort "2" shows land_num2 and hides the
     * number, while "4" hides the image and shows the number. sort must not be null, because a
     * switch on a null String throws NullPointerException.
     */
    public void setShowTvImg(String sort, ImageView imgPaiming, TextView tvNum) {
        switch (sort) {
            case "1":
                imgPaiming.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.GONE);
                imgPaiming.setImageResource(R.mipmap.land_num1);
                break;
            case "2":
                imgPaiming.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.GONE);
                imgPaiming.setImageResource(R.mipmap.land_num2);
                break;
            case "3":
                imgPaiming.setVisibility(View.VISIBLE);
                tvNum.setVisibility(View.GONE);
                imgPaiming.setImageResource(R.mipmap.land_num3);
                break;
            default:
                imgPaiming.setVisibility(View.GONE);
                tvNum.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Resets to page 1 and requests it again for the same tab.
     */
    public void onRefresh() {
        mPage = 1;
        mIsRefresh = true;
        getData();
    }

}
