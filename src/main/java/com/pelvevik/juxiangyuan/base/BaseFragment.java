/*
 * Base for all fragments. onAttach creates the QCallback, onCreateView inflates getLayoutId() and
 * binds it, and onViewCreated runs initView and initData and then marks the page as prepared.
 * Visibility changes from a ViewPager (setUserVisibleHint) and from show and hide
 * (onHiddenChanged, routed into setUserVisibleHint) both end in onUserVisible, which runs only
 * once the page is prepared. Sharing delegates to the host BaseActivity, and loading and share
 * dialogs are built on the host activity.
 */
package com.pelvevik.juxiangyuan.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.net.QCallback;
import com.pelvevik.juxiangyuan.util.LoadingDialog;
import com.pelvevik.juxiangyuan.util.T;

import java.util.List;

/**
 * 所有 Fragment 的基类：创建 getLayoutId() 的布局并绑定控件，然后执行 initView、initData；
 * 对用户可见时（ViewPager 切换到本页或 show 出来，后者也交给 setUserVisibleHint）执行 initImmersionBar、lazyLoad、userVisible。
 */
public abstract class BaseFragment extends Fragment implements QCallback.OnCallbackListener {

    protected Context mContext;
    protected Activity mActivity;
    protected QCallback callback;
    protected View mRootView;
    private Gson gson;
    private LoadingDialog loadingDialog;
    /**
     * 布局已创建并初始化
     */
    private boolean isPrepared;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // Assumes the context it is attached to is an Activity; mActivity is used to build dialogs
        // and to reach the BaseActivity helpers.
        mActivity = (Activity) context;
        // A new QCallback is made on each attach, with this fragment as its listener.
        callback = new QCallback(context);
        callback.setOnCallbackListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        // Binds onto the inflated root so that initView, which runs next in onViewCreated, sees
        // the bound fields.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        // Set only after initialisation, so onUserVisible never runs before initView and initData
        // have finished.
        isPrepared = true;
        // A ViewPager may send setUserVisibleHint(true) before the view exists; it is ignored
        // then, because the page is not yet prepared, and replayed here. A fragment added directly
        // also reaches this point, since its hint defaults to true. isHidden() keeps out fragments
        // that were added hidden.
        if (getUserVisibleHint() && !isHidden()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding does nothing here. Becoming visible before the page is prepared is dropped, and
        // onViewCreated replays it.
        if (isVisibleToUser && isPrepared) {
            onUserVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isPrepared) {
            // show leads to setUserVisibleHint(true) and so to onUserVisible; hide only records
            // the hint as false.
            setUserVisibleHint(!hidden);
        }
    }

    private void onUserVisible() {
        // Fixed order on every switch to visible: status bar, then lazyLoad, then userVisible.
        // lazyLoad has no run-once guard here.
        initImmersionBar();
        lazyLoad();
        userVisible();
    }

    @Override
    public void onDestroyView() {
        // Cleared so that visibility changes between view destruction and the next onViewCreated
        // do not reach views that are gone.
        isPrepared = false;
        dismissLoadingDialg();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * 沉浸式状态栏，页面可见时执行
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this).init();
    }

    /**
     * 懒加载：页面对用户可见时执行
     */
    protected void lazyLoad() {
    }

    /**
     * 页面每次对用户可见时执行
     */
    protected void userVisible() {
    }

    public Activity getMainActivity() {
        return mActivity;
    }

    public BaseActivity getBaseActivity() {
        // Throws ClassCastException if the host is not a BaseActivity; both downloadimage methods
        // depend on this.
        return (BaseActivity) mActivity;
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public void startActivity(Class<?> clz) {
        // Uses the context saved in onAttach, so it only works while the fragment is attached.
        startActivity(new Intent(mContext, clz));
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(mContext, clz), requestCode);
    }

    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showLoadingDialog(String msg) {
        // With no host activity, or one that is finishing, no dialog is shown at all.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mActivity, R.style.LoadingDialogStyle2);
        }
        loadingDialog.showDialog(msg);
    }

    public void dismissLoadingDialg() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showError(String msg) {
        T.showShort(mContext, msg);
    }

    public void showNetError() {
        T.showShort(mContext, mContext.getString(R.string.no_net_error));
    }

    public boolean isListNotNull(List<?> list) {
        return list != null;
    }

    public boolean isListHasData(List<?> list) {
        return list != null && list.size() > 0;
    }

    /**
     * 分享到微信好友/朋友圈，由所在的 BaseActivity 完成
     */
    public void downloadimage(String platform, ShareBean shareBean, boolean isWeb) {
        // The bitmap loading and the WeChat request run in the host activity, so they continue
        // after this fragment goes away.
        getBaseActivity().downloadimage(platform, shareBean, isWeb);
    }

    /**
     * 弹出分享面板（微信好友、朋友圈），选中后分享
     */
    public void downloadimage(final ShareBean shareBean) {
        // A bottom share sheet built on the host activity. Both share buttons pass isWeb true, so
        // shares from here are always links. The sheet closes as soon as a choice is made, while
        // the image keeps loading in the activity.
        final Dialog dialog = new Dialog(mActivity, R.style.dialog_lhp);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.share_layout, null);
        view.findViewById(R.id.share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadimage(Wechat.NAME, shareBean, true);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.share_wechatmoments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadimage(WechatMoments.NAME, shareBean, true);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Places the sheet at the bottom, full width and only as tall as its content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }
}
