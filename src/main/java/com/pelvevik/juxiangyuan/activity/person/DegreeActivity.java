/*
 * Shows the user's degree screen: a profile header (name, portrait, level image, star rating,
 * duration figures and rule text) above a list of degree entries. initData sends two requests with
 * the user token, and both answer through the shared callback. onSuccess tells the answers apart
 * by method code: the 1133 response fills the header and the 1134 response builds the list.
 * Tapping a child view in a list row sends another request for that entry. A 1104 response repeats
 * both first requests, so the header and list reload. Every success, failure or network-error
 * callback dismisses the loading dialog.
 */
package com.pelvevik.juxiangyuan.activity.person;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.DegreeListAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.DegreeInfoBean;
import com.pelvevik.juxiangyuan.bean.DegreeListBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StatusBarHelper;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.CircularImage;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.RatingBar;

import java.util.List;

import org.json.JSONException;

public class DegreeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cv_head)
    CircularImage cv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_degree)
    ImageView iv_degree;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.rb_level)
    RatingBar rb_level;
    @BindView(R.id.iv_other)
    ImageView iv_other;
    @BindView(R.id.integral_today)
    TextView integral_today;
    @BindView(R.id.time_today)
    TextView time_today;
    @BindView(R.id.integral_month)
    TextView integral_month;
    @BindView(R.id.time_month)
    TextView time_month;
    @BindView(R.id.integral_total)
    TextView integral_total;
    @BindView(R.id.tv_rule)
    TextView tv_rule;
    @BindView(R.id.re_degree)
    MyRecyclerView re_degree;
    /**
     * Parsed from the 1133 response and then passed to getDetail for display.
     */
    private DegreeInfoBean degreeInfoBean;
    /**
     * Parsed from the 1134 response. The row click handler reads from this list by adapter
     * position, so it must be the same list that was handed to the adapter.
     */
    private List<DegreeListBean> listBeans;
    private DegreeListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_degree);
    }


    @Override
    protected void initView() {
        // Stays on screen until one of the request callbacks calls dismissLoadingDialg.
        showLoadingDialog("");
        getCustomTitle().setCustomTitle("我的学位", true, null).setBackgroundColor(R.color.color_white);
        // Setting the status bar colour and the bar-background flag needs API 21. On older
        // versions these calls are skipped and the bar keeps its default look.
        if (Build.VERSION.SDK_INT >= 21) {
            //设置沉浸式
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            StatusBarHelper.statusBarTextDark(this);
        }
        initListener();


    }

    @Override
    protected void initData() {
        // Both requests share one callback, so their answers can reach onSuccess in either order.
        // Each branch updates only its own views, so the order does not matter.
        QRequest.setDegreeInfo(Utils.getUToken(mContext), callback);
        QRequest.setDegreeList(Utils.getUToken(mContext), callback);
    }

    /**
     * Fills the header from one DegreeInfoBean. The bean's image names are appended to a fixed
     * base address before loading. The today, month and total text views show the bean's
     * today-duration, continue-days and total-duration strings, and the rating bar shows the level
     * value.
     */
    private void getDetail(DegreeInfoBean infoBean) {
        tv_name.setText(infoBean.getName());
        GlideLoader.setPortrait(mContext, "http://images.example/" + infoBean.getHeadImg(), cv_head);
        GlideLoader.setPortrait(mContext, "http://images.example/" + infoBean.getLevelImg(), iv_level);
        integral_today.setText(infoBean.getTodayDuration());
        integral_month.setText(infoBean.getContinueDays());
        integral_total.setText(infoBean.getTotalDuration());
        tv_rule.setText(infoBean.getDegreeRule());
        rb_level.setStar(infoBean.getLv());

    }


    private void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSuccess(String response, int method) throws JSONException {
        dismissLoadingDialg();
        switch (method) {
            case 1134:
                // A TypeToken is needed because the element type of a generic List is erased at
                // runtime. Each 1134 response builds a new adapter and layout manager, replacing
                // the previous ones.
                listBeans = getGson().fromJson(response, new TypeToken<List<DegreeListBean>>() {
                }.getType());
                listAdapter = new DegreeListAdapter(R.layout.item_degree, listBeans);
                listAdapter.openLoadAnimation();
                listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped row's position picks the entry id from listBeans. The answer
                        // comes back through the same callback.
                        QRequest.getDegree(Utils.getUToken(mContext), listBeans.get(position).getId(), callback);
                    }
                });
                re_degree.setLayoutManager(new LinearLayoutManager(mContext));
                re_degree.setAdapter(listAdapter);

                break;
            case 1133:
                degreeInfoBean = getGson().fromJson(response, DegreeInfoBean.class);
                getDetail(degreeInfoBean);
                break;
            case 1104:
                // Sends the same two requests as initData, so both the header and the list are
                // refreshed.
                QRequest.setDegreeInfo(Utils.getUToken(mContext), callback);
                QRequest.setDegreeList(Utils.getUToken(mContext), callback);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String response, String msg, int code) throws JSONException {
        // A failed request only shows the error and closes the dialog. Nothing is retried, and the
        // fields keep their previous values.
        showError(response);
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int method) {
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Keeps content below the system bars and sets a white status bar with dark icons, so the
        // status text stays readable.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();
    }
}
