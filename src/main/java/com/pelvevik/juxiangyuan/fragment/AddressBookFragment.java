/*
 * Shows a paged contacts list of one type (index) from the server, with an optional keyword
 * search. Each request sends the token, type, keyword and page. The mRefresh flag decides whether
 * a reply replaces mAllList or is appended to it. Pull-to-refresh starts over at page 1. Load-more
 * moves to the next page first and rolls the page back if that request fails. The adapter displays
 * mAllList itself. Tapping a row's call icon confirms and dials after the CALL_PHONE permission is
 * granted. Tapping the row opens the customer page, except for type 2.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.shopping.CustomerActivity;
import com.pelvevik.juxiangyuan.adapter.AddressBookAdapter;
import com.pelvevik.juxiangyuan.base.BaseFragment;
import com.pelvevik.juxiangyuan.bean.AddressBookBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.DialogUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.EmptyView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录
 */
@SuppressLint("ValidFragment")
public class AddressBookFragment extends BaseFragment implements OnRefreshLoadMoreListener {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecycleView;
    @BindView(R.id.empty)
    EmptyView mEmpty;
    /**
     * List type sent to the server. Type 2 shows a loading dialog on start and blocks opening a
     * row's details.
     */
    private int index;
    private AddressBookAdapter mAdapter;
    /**
     * Page number, starting at 1, for the next request.
     */
    private int mPage = 1;
    private String mKeyWord;
    private Dialog dialog;
    private RxPermissions rxPermissions;
    /**
     * True when the next successful reply should replace mAllList instead of being appended to it.
     */
    private boolean mRefresh = true;
    /**
     * The adapter's own backing list: change it in place and then notify, and never swap it for a
     * new list.
     */
    private List<AddressBookBean> mAllList = new ArrayList<>();

    /**
     * The index is also kept in the arguments for a page that the system builds again.
     */
    @SuppressLint("ValidFragment")
    public AddressBookFragment(int type) {
        this.index = type;
        Bundle arguments = new Bundle();
        arguments.putInt("index", type);
        setArguments(arguments);
    }

    /**
     * The system rebuilds the fragment through this constructor and restores the saved arguments,
     * which carry the index.
     */
    public AddressBookFragment() {
    }


    @Override
    protected void initView() {
        // Reads the type back from the arguments, so a rebuilt fragment keeps the type it was
        // created with.
        index = getArguments().getInt("index");
        if(index ==2){
            // The dialog is closed by whichever of onSuccess, onFailure or onNetError runs first.
            showLoadingDialog("");
        }


    }

    @Override
    protected void initData() {
        // The listener is attached before the first request, so pull and load-more gestures work
        // as soon as data starts to load.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        getNetData(mKeyWord);
    }

    public void getNetData(String keyWord){
        mKeyWord=keyWord;
        // A non-empty keyword is a new search, so it resets to page 1 and replace mode. For
        // example, searching "li" after loading page 3 asks for page 1 and replaces the list. An
        // empty or null keyword keeps the current page and mode and is sent as "".
        if (!TextUtils.isEmpty(mKeyWord)){
            mPage=1;
            mRefresh=true;
        }else {
            mKeyWord="";
        }
        QRequest.managerAddbook(Utils.getUToken(getContext()), index + "",""+mKeyWord,""+ mPage, callback);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addressbook;
    }

    @Override
    public void onSuccess(String result, int requestId) {
        // Both the refresh and the load-more indicators are finished, because either gesture may
        // have caused this reply.
        try {
            dismissLoadingDialg();
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            switch (requestId) {
                // The "list" array is parsed into beans. Any parse error is caught and printed,
                // which leaves the shown list unchanged.
                case 1666://通讯录
                    JSONObject object = new JSONObject(result);
                    String list = object.optString("list");
                    List<AddressBookBean> addressBookBeans = getGson().fromJson(list, new TypeToken<List<AddressBookBean>>() {
                    }.getType());
                    setAdapterData(addressBookBeans);
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears first in replace mode and appends otherwise. The first call creates the adapter over
     * mAllList; later calls only notify it, because it already holds the same list.
     */
    private void setAdapterData(List<AddressBookBean> addressBookBeans) {
        if (mRefresh){
            mAllList.clear();
        }
        mAllList.addAll(addressBookBeans);
        if (mAdapter==null){
            mAdapter = new AddressBookAdapter(R.layout.item_addressbook_layout, mAllList);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.iv_call://拨打电话
                            // The position indexes mAllList directly, since the adapter shows that
                            // exact list.
                            callPhone(mAllList.get(position).phone);
                            break;
                        case R.id.ll_container://详情
                            // Type 2 users only get a toast and no detail page.
                            if (index==2){
                                T.showShort(getContext(),"该用户还没有认证哦！");
                                return;
                            }
                            Intent intent = new Intent(getContext(), CustomerActivity.class);
                            intent.putExtra("userId",""+mAllList.get(position).userId);
                            startActivity(intent);
                            break;
                    }
                }
            });
            mRecycleView.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }
        // The empty view follows the merged list, so an empty load-more page does not hide rows
        // that are already shown.
        if (mAllList.size()>0){
            mEmpty.setVisibility(View.GONE);
        }else {
            mEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param message  错误提示正文
     * @param response 完整错误信息
     * @param requestId 接口标记
     * @throws JSONException
     */
    @Override
    public void onFailure(String message, String response, int requestId) throws JSONException {
        // Undoes the page increment from onLoadMore for failed load-more requests only. For
        // example, if page 3 fails, mPage returns to 2 and the next load-more asks for page 3
        // again.
        if (requestId == 1666 && !mRefresh && mPage > 1) mPage--;
        dismissLoadingDialg();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        T.showShort(getContext(),message);
    }

    @Override
    public void onNetError(int requestId) {
        // Same rollback as onFailure but with no toast.
        if (requestId == 1666 && !mRefresh && mPage > 1) mPage--;
        dismissLoadingDialg();
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page advances before the request and is rolled back if the request fails.
        mPage++;
        mRefresh=false;
        // A null keyword is sent as "" because ""+null would send the text "null".
        if (mKeyWord == null){
            mKeyWord="";
        }
        QRequest.managerAddbook(Utils.getUToken(getContext()), index + "",""+mKeyWord,""+ mPage, callback);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // getNetData keeps this reset when the keyword is empty and repeats it when the keyword is
        // not.
        mPage = 1;
        mRefresh=true;
        getNetData(mKeyWord);
    }


    /**
     * Shows a confirm dialog for the number. On confirm it asks for CALL_PHONE; if granted it
     * dials directly, otherwise it offers a dialog that opens the app's settings. RxPermissions is
     * created once and then reused.
     */
    public void callPhone(String phone){
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        dialog = DialogUtils.showRemind(getContext(), phone, "呼叫", new View.OnClickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onClick(View v) {
                // requestEachCombined emits a single Permission that covers every permission in
                // the request.
                rxPermissions.requestEachCombined(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {
                                    // 拨打电话
                                    String phoneNumber = phone;
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + phoneNumber);
                                    intent.setData(data);
                                    startActivity(intent);
                                    DialogUtils.dismiss(dialog);
                                } else {
                                    // This local dialog hides the field, so the field still points
                                    // at the call prompt.
                                    Dialog dialog = DialogUtils.showPermissions(getActivity(), "权限提醒", getActivity().getResources().getString(R.string.call_permission_context), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            DialogUtils.launchAppDetailsSettings(getActivity());
                                        }
                                    });
                                    DialogUtils.show(getActivity(), dialog);
                                }
                            }
                        });
                // The call prompt is closed as soon as the request is subscribed, before the
                // permission result arrives.
                DialogUtils.dismiss(dialog);
            }
        });
        DialogUtils.show(getContext(), dialog);
    }
}
