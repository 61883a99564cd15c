/*
 * Shows a specialty area's cover image above a list of its teachers. The area id and the image
 * name come from intent extras. initData loads the image or hides it, then requests the list while
 * the loading dialog is shown. The response's "list" array is parsed into assembleBeans, the same
 * list the adapter was built on, and the empty view is toggled from its size. Failures show the
 * message, and code "1" also hands off to StartActivityUtils.startA.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.AssembleAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.AssembleBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.EmptyView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专区名师汇：顶部为专区的名师图 "mingshiImg"，下面是专区 "zhuanquId" 的导师列表（teacherList 1909）。
 */
public class AssembleActivity extends BaseActivity {

    TopTitleView topTitleView;
    ImageView iv_cover;
    RecyclerView mRecycle;
    EmptyView mEmptyView;

    private String zhuanquId;
    /**
     * Backing list handed to the adapter in initView and refilled in place on each response.
     */
    private List<AssembleBean.ListBean> assembleBeans = new ArrayList<>();
    private AssembleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assemble);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        iv_cover = findViewById(R.id.iv_cover);
        mRecycle = findViewById(R.id.recycle);
        mEmptyView = findViewById(R.id.empty);
        topTitleView.setTitle("名师汇");
        topTitleView.setWhiteBackgroundCoolor();
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AssembleAdapter(assembleBeans);
        mRecycle.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // zhuanquId is null when no extras are passed; it is sent to teacherList as it is.
        zhuanquId = extras == null ? null : extras.getString("zhuanquId");
        String mingshiImg = extras == null ? null : extras.getString("mingshiImg");
        // Without an image name the cover is hidden rather than left blank.
        if (!TextUtils.isEmpty(mingshiImg)) {
            GlideLoader.setImage2(this, "http://pic.example/" + mingshiImg, iv_cover);
        } else {
            iv_cover.setVisibility(View.GONE);
        }
        showLoadingDialog("");
        QRequest.teacherList(Utils.getUToken(mContext), zhuanquId, callback);
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // The dialog is dismissed before the request code is checked, so it closes for any
        // response.
        dismissLoadingDialg();
        if (requestCode == 1909) {
            String list = new JSONObject(result).optString("list");
            // Gson can return null here, for example when "list" is missing, which is why beans is
            // null-checked before adding.
            List<AssembleBean.ListBean> beans = getGson().fromJson(list, new TypeToken<List<AssembleBean.ListBean>>() {
            }.getType());
            // Clearing before adding replaces the rows instead of appending, so a repeated
            // response does not duplicate them.
            assembleBeans.clear();
            if (beans != null) {
                assembleBeans.addAll(beans);
            }
            mAdapter.setNewData(assembleBeans);
            // An empty or null result leaves the list empty and shows mEmptyView in place of rows.
            mEmptyView.setVisibility(assembleBeans.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // Each outcome closes the loading dialog opened in initData.
        dismissLoadingDialg();
        showError(msg);
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
