/*
 * Lets the user pick one manager from a list fetched with request id 2000, or choose all, and
 * returns the choice to the caller with result code 2. Picking a row marks it checked, puts that
 * TeamSelectListBean under "teamSelectListBean" and finishes. The all button returns the same code
 * with no extra, so callers tell the two apart by whether that extra is present. Request errors
 * show a message, and error code "1" also calls StartActivityUtils.startA.
 */
package com.pelvevik.juxiangyuan.activity.teamcount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.TeamSelectListAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.TeamSelectListBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.TopTitleView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签到统计的范围选择：地总下属的客户经理（getDzManageList 2000）；选一人以结果码 2 带回
 * "teamSelectListBean"，选 "全部团队" 时不带人，回到团队范围。
 */
public class TeamSelectListActivity extends BaseActivity implements View.OnClickListener {

    TopTitleView topTitleView;
    ListView lv_select;

    private List<TeamSelectListBean> mList = new ArrayList<>();
    private TeamSelectListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_select_list);
    }

    @Override
    protected void initView() {
        topTitleView = findViewById(R.id.toplayout);
        lv_select = findViewById(R.id.lv_select);
        topTitleView.setTitle("选择范围");
        topTitleView.setWhiteBackgroundCoolor();
        findViewById(R.id.tv_all).setOnClickListener(this);
        mAdapter = new TeamSelectListAdapter(this, mList);
        lv_select.setAdapter(mAdapter);
        lv_select.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every check first, so at most one row shows as selected when the list is
                // redrawn.
                for (TeamSelectListBean bean : mList) {
                    bean.setCheck(false);
                }
                TeamSelectListBean bean = mList.get(position);
                bean.setCheck(true);
                mAdapter.notifyDataSetChanged();
                Intent data = new Intent();
                data.putExtra("teamSelectListBean", bean);
                // Result code 2 is the same for a single row and for all; only the presence of the
                // extra differs.
                setResult(2, data);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The dialog is dismissed in all three callbacks, whatever the outcome.
        showLoadingDialog("");
        QRequest.getDzManageList(Utils.getUToken(mContext), callback);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_all) {
            // An empty Intent carries no "teamSelectListBean", which is how the caller knows the
            // whole team was chosen.
            setResult(2, new Intent());
            finish();
        }
    }

    @Override
    public void onSuccess(String json, int requestId) throws JSONException {
        dismissLoadingDialg();
        // Only the manager list request is parsed; any other id just closes the dialog.
        if (requestId == 2000) {
            // If "list" is missing, optString yields an empty string, Gson returns null for it,
            // and the null check below leaves mList empty instead of failing.
            String list = new JSONObject(json).optString("list");
            List<TeamSelectListBean> beans = getGson().fromJson(list, new TypeToken<List<TeamSelectListBean>>() {
            }.getType());
            // Cleared before adding, so a repeated response replaces the rows rather than
            // appending to them.
            mList.clear();
            if (beans != null) {
                mList.addAll(beans);
            }
            mAdapter.setInfoList(mList);
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestId) throws JSONException {
        dismissLoadingDialg();
        showError(msg);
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
