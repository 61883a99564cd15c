/*
 * Shows a paged list of area entries, each with a person's name, phone and responsible area, and
 * lets the user phone a listed person. initData builds the list adapter and a header view, then
 * fetches page 1. Pull-to-refresh resets to page 1 and load-more advances the page, and both go
 * through getData, which sends the current mPage. The mRefrsh flag, set by those two listeners,
 * tells onSuccess whether to replace the rows or append them, and the failure paths use it to roll
 * back a load-more page. callPhone asks for the call permission only after the user confirms in a
 * dialog.
 */
package com.pelvevik.juxiangyuan.activity.landpresident;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonSyntaxException;
import com.gyf.immersionbar.ImmersionBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.BaseAdapter;
import com.pelvevik.juxiangyuan.adapter.ViewHolder;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.LandBookBean;
import com.pelvevik.juxiangyuan.decoration.MyLinearItemDecoration;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class LandPerformanceBookActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mReFreshLayout;
    @BindView(R.id.re_order)
    AutoLoadRecyclerView mRvOrder;
    /**
     * Adapter holding the visible rows; the current user's own entry is kept out of it and shown
     * in the header instead.
     */
    private BaseAdapter<LandBookBean.ListBean> mAdapter;
    /**
     * Page number sent with every request: it starts at 1, is reset by refresh, is raised by
     * load-more and is lowered again when a load-more request fails.
     */
    private int mPage = 1;
    private boolean mRefresh = true;
    /**
     * True while the last request was a refresh, so rows are replaced; false for load-more, so
     * rows are appended. onSuccess and both failure handlers read it.
     */
    boolean mRefrsh = true;
    private List<LandBookBean.ListBean> mAllLists = new ArrayList<>();
    private RoundedImageView rivIconHeader;
    private TextView tvNameHeader;
    private TextView tvAreaHeader;
    private RxPermissions rxPermissions;
    private Dialog dialog;
    /**
     * Entry taken out of the first page because it belongs to the current user; it supplies the
     * header texts.
     */
    private LandBookBean.ListBean listFirstBean;
    private LinearLayout llHeader;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_land_performance_book);
    }

    @Override
    protected void initView() {
        // Sets the title bar and registers this activity for both refresh and load-more events
        // from the layout.
        getCustomTitle().setCustomTitle("现有县区", true, null).setBackgroundColor(R.color.color_white);
        mReFreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Rows are separated by a 20-unit divider in the red-gray color, with no line after the
        // last row.
        MyLinearItemDecoration decoration = new MyLinearItemDecoration.Builder(this).setSpan(20)
                .setColorResource(R.color.red_gray)
                .setShowLastLine(false).build();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvOrder.setLayoutManager(linearLayoutManager);
        mRvOrder.addItemDecoration(decoration);
        // The adapter starts with no data; rows arrive through setNewData or addData once a
        // response is parsed.
        mAdapter = new BaseAdapter<LandBookBean.ListBean>(R.layout.land_book, null, mRvOrder, true) {
            @SuppressLint("SetTextI18n")
            @Override
            public void bind(ViewHolder holder, final LandBookBean.ListBean item) {
                // An empty userId marks an entry with nobody assigned: the second data layout is
                // shown, the name falls back to a placeholder label and the call button is hidden.
                if (TextUtils.isEmpty(item.userId)) {
                    holder.getView(R.id.rl_data_show).setVisibility(View.GONE);
                    holder.getView(R.id.rl_data_show2).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_call).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.rl_data_show).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rl_data_show2).setVisibility(View.GONE);
                    holder.getView(R.id.iv_call).setVisibility(View.VISIBLE);
                }
                // The avatar address is the image host prefix plus headImg, with the default head
                // icon passed along as the fallback image.
                GlideLoader.setImage(LandPerformanceBookActivity.this, "http://pic.imagehost.example/" + item.headImg, R.mipmap.icon_head, (ImageView) holder.getView(R.id.riv_icon));
                holder.setText(R.id.tv_name, TextUtils.isEmpty(item.userId) ? "空白" : item.nickName + " " + item.phone)
                        .setText(R.id.tv_area, "负责区域: " + item.areaName)
                        .setOnClickListener(R.id.iv_call, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //拨打电话
                                callPhone(item.phone);
                            }
                        });
            }
        };
        // The header is inflated once and its views are kept in fields, so onSuccess can fill them
        // when a refreshed first page arrives; onSuccess also sets its visibility on each refresh.
        View inflateView = View.inflate(this, R.layout.land_book_header, null);
        llHeader = inflateView.findViewById(R.id.ll_header);
        rivIconHeader = inflateView.findViewById(R.id.riv_icon);
        tvAreaHeader = inflateView.findViewById(R.id.tv_area);
        tvNameHeader = inflateView.findViewById(R.id.tv_name);
        mAdapter.setHeaderView(inflateView);
        getNetData(mPage);

    }

    public void getNetData(int page) {
        // Only this initial load shows the loading dialog; refresh and load-more call getData
        // directly without it.
        showLoadingDialog("");
        getData();
    }

    @Override
    public void onSuccess(String result, int method) throws JSONException {
        try {
            // The dialog and both refresh indicators are closed before parsing, so they end even
            // when parsing throws below.
            dismissLoadingDialg();
            mReFreshLayout.finishRefresh();
            mReFreshLayout.finishLoadMore();

            // Results for any method id other than 1677 are ignored, and a JsonSyntaxException
            // from parsing is caught and printed, which leaves the rows as they were.
            switch (method) {
                case 1677:
                    LandBookBean bean = getGson().fromJson(result, LandBookBean.class);
                    if (bean != null) {
                        List<LandBookBean.ListBean> lists = bean.list;
                        if (lists != null) {
                            // An empty or missing list changes nothing, so a refresh that returns
                            // no rows keeps the old rows and header.
                            if (lists.size() > 0) {
                                if (!mRefrsh) {
                                    mAdapter.addData(lists);
                                } else {
                                    // On refresh, a first entry whose isMe is "1" is taken out of
                                    // the rows and shown in the header. For example, [me, A, B]
                                    // becomes a header for "me" and rows [A, B]. Because lists and
                                    // bean.list are the same list, setNewData below receives it
                                    // without that entry.
                                    if (lists.get(0).isMe.equals("1")) {
                                        listFirstBean = lists.get(0);
                                        lists.remove(lists.get(0));
                                        llHeader.setVisibility(View.VISIBLE);
                                        GlideLoader.setImage(this, "http://pic.imagehost.example/" + listFirstBean.headImg,
                                                R.mipmap.icon_head, rivIconHeader);
                                        tvNameHeader.setText("我 " + listFirstBean.phone);
                                        tvAreaHeader.setText("负责区域: " + listFirstBean.areaName);
                                    } else {
                                        llHeader.setVisibility(View.GONE);
                                    }
                                    mAdapter.setNewData(bean.list);
                                }
                            }
                        }
                    }
                    break;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(String failure, String msg, int method) throws JSONException {
        // A failed load-more undoes its page increment so the next attempt asks for the same page;
        // for example, a failed request for page 3 leaves mPage at 2. Page 1 is never lowered.
        if (method == 1677 && !mRefrsh && mPage > 1) mPage--;
        dismissLoadingDialg();
        mReFreshLayout.finishRefresh();
        mReFreshLayout.finishLoadMore();
        T.showShort(this, failure);
    }

    @Override
    public void onNetError(int error) {
        // Applies the same rollback as onFailure, keyed on the error value, but shows no message.
        if (error == 1677 && !mRefrsh && mPage > 1) mPage--;
        dismissLoadingDialg();
        mReFreshLayout.finishRefresh();
        mReFreshLayout.finishLoadMore();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true).statusBarColor(R.color.color_white)
                .statusBarDarkFont(true).navigationBarColor(R.color.white).init();
    }

    /**
     * Shows a confirm dialog with the number. Only when the user taps the call button is
     * CALL_PHONE requested, and a granted permission starts the call directly through ACTION_CALL.
     */
    public void callPhone(String mPhone) {
        // RxPermissions is created on the first call and reused for later ones.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        dialog = DialogUtils.showRemind(this, mPhone, "呼叫", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requestEachCombined emits one Permission that sums up the request; when it is
                // denied, a second dialog offers to open the app's settings page.
                rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            @SuppressLint("MissingPermission")
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    String phone_num = mPhone;
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + phone_num);
                                    intent.setData(data);
                                    startActivity(intent);
                                    DialogUtils.dismiss(dialog);
                                } else {
                                    //未授权
                                    Dialog dialog = DialogUtils.showPermissions(mContext, "权限提醒", mContext.getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            DialogUtils.launchAppDetailsSettings(mContext);
                                        }
                                    });
                                    DialogUtils.show(mContext, dialog);
                                }
                            }
                        });
                // The confirm dialog is dismissed right after subscribing, without waiting for the
                // permission result.
                DialogUtils.dismiss(dialog);
            }
        });
        DialogUtils.show(this, dialog);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number goes up before the request is made, and is rolled back if the
        // request fails.
        mPage++;
        // Marks the coming response as a page to append rather than a replacement.
        mRefrsh = false;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        // Resetting to page 1 with the refresh flag set makes onSuccess replace the rows and check
        // the first entry for the header again.
        mRefrsh = true;
        getData();
    }

    public void getData() {
        // The page goes out as a string together with the user's token.
        QRequest.landBook(String.valueOf(mPage), Utils.getUToken(this), callback);
    }
}
