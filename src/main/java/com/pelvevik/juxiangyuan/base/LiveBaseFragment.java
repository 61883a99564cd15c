/*
 * Base class for fragments that inflate a layout chosen by the subclass, bind its views, then run
 * the subclass's setup hooks. onAttach stores the context and creates a QCallback that reports
 * back to this fragment, its listener. onCreateView inflates setLayout() and binds the views.
 * onViewCreated then calls initView before initDate. So mContext, callback and the bound views are
 * ready once initView runs.
 */
package com.pelvevik.juxiangyuan.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.net.QCallback;
import com.pelvevik.juxiangyuan.util.T;

/**
 * 直播页面 Fragment 的基类：创建 setLayout() 的布局并绑定控件，然后执行 initView、initDate
 */
public abstract class LiveBaseFragment extends Fragment implements QCallback.OnCallbackListener {

    protected Context mContext;
    protected QCallback callback;
    protected View mRootView;
    private Gson gson;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // One callback is made per attach, with this fragment as its listener, so results it
        // reports reach this fragment's OnCallbackListener methods.
        callback = new QCallback(context);
        callback.setOnCallbackListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing container still applies the root's LayoutParams.
        mRootView = inflater.inflate(setLayout(), container, false);
        // Binding must follow inflation, since the bound views are looked up inside mRootView.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so initDate can rely on views already set up.
        initView();
        initDate();
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initDate();

    /**
     * Created on the first call, then reused.
     */
    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Uses mContext, which stays null until onAttach, so call only while attached.
     */
    public void showError(String msg) {
        T.showShort(mContext, msg);
    }

    public void showNetError() {
        T.showShort(mContext, mContext.getString(R.string.no_net_error));
    }
}
