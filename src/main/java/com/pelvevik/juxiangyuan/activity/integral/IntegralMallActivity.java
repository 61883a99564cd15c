/*
 * Shows the user's points balance, a grid of goods categories and the items in the selected
 * category. initView records today's date as yyyy-MM-dd, and initData sends that date in one
 * request and asks for the category list in another. onSuccess switches on the request type to
 * update the balance text, build the category grid, or rebuild the items grid. scoreGoodsType
 * holds the current category and decides, when items arrive, which adapter is used and which
 * detail screen a tap opens.
 */
package com.pelvevik.juxiangyuan.activity.integral;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.person.IntegralActivity;
import com.pelvevik.juxiangyuan.adapter.IntegralClassAdapter;
import com.pelvevik.juxiangyuan.adapter.IntegralCourseAdapter;
import com.pelvevik.juxiangyuan.adapter.IntegralGoodsAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.ClassifySecondBean;
import com.pelvevik.juxiangyuan.bean.IntegralGoodsBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotated click handler is attached by IntegralMallActivity_ViewBinding, not by code in this
 * class.
 */
public class IntegralMallActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rv_class) MyRecyclerView rv_class;
    @BindView(R.id.rv_goods) MyRecyclerView rv_goods;
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.tv_main_title) TextView tv_main_title;
    @BindView(R.id.tv_sub_title) TextView tv_sub_title;
    @BindView(R.id.ll_null) LinearLayout ll_null;
    private IntegralClassAdapter classifyAdapter;
    private IntegralGoodsAdapter goodsAdapter;
    private IntegralCourseAdapter courseAdapter;
    /**
     * Sent as strings with every items request. Nothing in this class changes them, so each
     * request asks for page 1 with 10 items.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private List<IntegralGoodsBean> goodsBeans;
    private List<ClassifySecondBean> classifyBeans = new ArrayList<>();
    /**
     * time is fixed when initView runs, and scoreGoodsType is set by the category response and by
     * category taps.
     */
    private String time,scoreGoodsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_mall);
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The date is formatted once, so requests made from onResume keep using it even if the
        // screen stays open past midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        time = sdf.format(new Date());
    }

    @Override
    protected void initData() {
        QRequest.getTaskInfo(Utils.getUToken(mContext),time,callback);
        QRequest.setIntegralIndex(Utils.getUToken(mContext),callback);
    }

    /**
     * The two ids listed here must match the views whose listeners the binding class attaches.
     */
    @OnClick({R.id.iv_back,R.id.tv_sub_title})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sub_title:
                startActivity(IntegralActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the balance each time the screen returns, for example after visiting
        // IntegralActivity.
        QRequest.getTaskInfo(Utils.getUToken(mContext),time,callback);
    }

    @Override
    public void onSuccess(String response, int requestType) throws JSONException {
        // One bundle serves every item-click listener built from this response. Each tap
        // overwrites "id" before starting the detail screen.
        Bundle bundle = new Bundle();
        switch (requestType) {
            case 1154:
                JSONObject obj = new JSONObject(response);
                String score = obj.optString("score");
                // The balance is shown after a fixed "my points" label, and an absent "score"
                // field gives an empty value.
                tv_main_title.setText("我的积分："+score);
                break;
            // 1205: category list; the first category is loaded by default when there is one.
            case 1205:
                classifyBeans = getGson().fromJson(response, new TypeToken<List<ClassifySecondBean>>() {
                }.getType());

                // With an empty category list, no items request is sent and the items area is left
                // as it was.
                if (!classifyBeans.isEmpty()) {
                    scoreGoodsType = classifyBeans.get(0).getScoreGoodsType();
                    QRequest.setIntegralGoods(Utils.getUToken(mContext),scoreGoodsType,pageIndex+"",pageSize+"",callback);
                }

                // A new adapter is built on every category response, replacing the previous one
                // together with its click listener.
                classifyAdapter = new IntegralClassAdapter(R.layout.item_classify,classifyBeans);
                classifyAdapter.openLoadAnimation();
                classifyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Highlights the tapped category and reloads its items from the same page
                        // index and size.
                        classifyAdapter.changeSelected(position);
                        scoreGoodsType = classifyBeans.get(position).getScoreGoodsType();
                        QRequest.setIntegralGoods(Utils.getUToken(mContext),scoreGoodsType,pageIndex+"",pageSize+"",callback);
                    }
                });
                // Categories are laid out four per row.
                rv_class.setLayoutManager(new GridLayoutManager(mContext, 4));
                rv_class.setAdapter(classifyAdapter);
                break;
            case 1206:
                JSONObject object = new JSONObject(response);
                String list = object.optString("list");
                // The goods array arrives as a string under "list"; an absent field gives an empty
                // string, which Gson turns into null, so it is treated as an empty list.
                goodsBeans = getGson().fromJson(list, new TypeToken<List<IntegralGoodsBean>>(){}.getType());
                if (goodsBeans == null) {
                    goodsBeans = new ArrayList<>();
                }
                if (goodsBeans.size() == 0){
                    ll_null.setVisibility(View.VISIBLE);
                    rv_goods.setVisibility(View.GONE);
                } else {
                    ll_null.setVisibility(View.GONE);
                    rv_goods.setVisibility(View.VISIBLE);
                }
                // Category "24" uses the course adapter, and its taps open CourseDetailActivity.
                // Every other category uses the goods adapter, whose taps open
                // GoodsDetailActivity. Both screens receive the item id under "id".
                if ("24".equals(scoreGoodsType)){
                    courseAdapter = new IntegralCourseAdapter(R.layout.item_integral_goods,goodsBeans);
                    courseAdapter.openLoadAnimation();
                    courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // goodsBeans is read when the tap happens. A later items response
                            // replaces both the list and the adapter, so the position still
                            // indexes the list shown.
                            bundle.putString("id",goodsBeans.get(position).getId());
                            startActivity(CourseDetailActivity.class,bundle);
                        }
                    });
                    // Items are laid out two per row in both branches, using the same item layout.
                    rv_goods.setLayoutManager(new GridLayoutManager(mContext, 2));
                    rv_goods.setAdapter(courseAdapter);
                } else {
                    goodsAdapter = new IntegralGoodsAdapter(R.layout.item_integral_goods,goodsBeans);
                    goodsAdapter.openLoadAnimation();
                    goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            bundle.putString("id",goodsBeans.get(position).getId());
                            startActivity(GoodsDetailActivity.class,bundle);
                        }
                    });
                    rv_goods.setLayoutManager(new GridLayoutManager(mContext, 2));
                    rv_goods.setAdapter(goodsAdapter);
                }
                break;
        }
    }

    @Override
    public void onFailure(String errorMessage, String responseInfo, int requestType) throws JSONException {
        showError(errorMessage);
    }

    @Override
    public void onNetError(int requestType) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).navigationBarColor(R.color.black).init();
    }
}
