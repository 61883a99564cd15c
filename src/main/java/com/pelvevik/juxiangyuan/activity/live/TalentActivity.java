/*
 * Shows a ranked student list for one course group. initData requests the list by
 * "seedinggroupId", and onSuccess hands the parsed list to TalentAdapter and shows or hides the
 * empty view. It reuses the activity_assemble layout and hides that layout's cover image.
 */
package com.pelvevik.juxiangyuan.activity.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.TalentAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.StudentListBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.EmptyView;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.List;

import org.json.JSONException;

/**
 * 邀请达人榜（直播详情的皇冠）：课程 "seedinggroupId" 的学员排行（getStudentList 1412），前三名显示奖牌。
 */
public class TalentActivity extends BaseActivity {

    TopTitleView topTitleView;
    RecyclerView mRecycle;
    EmptyView mEmptyView;

    private TalentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout includes a cover image view, which initView hides.
        setContentView(R.layout.activity_assemble);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        mRecycle = findViewById(R.id.recycle);
        mEmptyView = findViewById(R.id.empty);
        findViewById(R.id.iv_cover).setVisibility(View.GONE);
        topTitleView.setTitle("邀请达人榜");
        topTitleView.setWhiteBackgroundCoolor();
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; setNewData fills it when request 1412 returns.
        mAdapter = new TalentAdapter(R.layout.item_talent, null);
        mRecycle.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        String classId = getIntent().getStringExtra("seedinggroupId");
        // Without a group id, no request is sent and the empty view is shown straight away.
        if (TextUtils.isEmpty(classId)) {
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }
        // Every callback path dismisses this dialog.
        showLoadingDialog("");
        QRequest.getStudentList(Utils.getUToken(mContext), classId, callback);
    }

    @Override
    public void onSuccess(String result, int requestId) throws JSONException {
        dismissLoadingDialg();
        if (requestId == 1412) {
            List<StudentListBean> listBeans = getGson().fromJson(result, new TypeToken<List<StudentListBean>>() {
            }.getType());
            mAdapter.setNewData(listBeans);
            // Covers both a null parse result and an empty array.
            mEmptyView.setVisibility(listBeans == null || listBeans.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestId) throws JSONException {
        dismissLoadingDialg();
        showError(msg);
        // When the failure code is "1", StartActivityUtils.startA is also called after the
        // message.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int requestId) {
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
