/*
 * Shows one course package: the screen reads the package id from the launching intent, requests
 * the package details with it, and gets the result back through onSuccess. onSuccess parses the
 * JSON into a PackageBean, then fills the header, price and expiry views and an HTML description
 * through getDetails. It also lists the package's courses, and tapping one opens
 * CourseDetailsActivity. The request runs in initData and again on every resume, and each success
 * rebuilds the list adapter. Clicks toggle the description between collapsed and full height, go
 * back, or send price, name and id to PayOrderActivity.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.NewRecommendAdapter;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.bean.PackageBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;

/**
 * Handles clicks for the description toggle, the buy button and the back arrow, all wired in
 * initListener.
 */
public class PackageInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.course_name)
    TextView course_name;
    @BindView(R.id.course_sub)
    TextView course_sub;
    @BindView(R.id.course_num)
    TextView course_num;
    @BindView(R.id.course_price)
    TextView course_price;
    @BindView(R.id.old_price)
    TextView old_price;
    @BindView(R.id.course_content)
    WebView course_content;
    @BindView(R.id.course_all)
    TextView course_all;
    @BindView(R.id.recycler_view)
    MyRecyclerView recycler_view;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.view)
    View view;
    /**
     * Description state for the course_all toggle: 0 means collapsed to a fixed height, 1 means
     * expanded to wrap its content.
     */
    private int index=0;
    private String classId;
    /**
     * Copied from the bean in getDetails; "0" selects the branch that shows the package as
     * activated.
     */
    private String isFree;
    private List<NewRecommendBean> recommendBeans;
    private NewRecommendAdapter recommendAdapter;
    /**
     * Set in getDetails from the latest response and read by the buy button, so they are null
     * until the first success arrives.
     */
    private String price;
    private String markPrice;
    private String name;
    /**
     * Set to "1" in the branches that show the package as activated and to "0" in the priced
     * branch.
     */
    private String isBuy;
    private PackageBean packageBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_info);

    }

    @Override
    protected void initView() {
         // The launching intent must carry extras holding "id". Without any extras, getExtras()
         // returns null and this line throws.
         classId = getIntent().getExtras().getString("id");
        initListener();

    }

    private void initListener() {
        course_all.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // classId must already be set by initView for this request to name the right package.
        QRequest.setPackageInfo(Utils.getUToken(mContext),classId,callback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.course_all:
                // The cast needs course_content to sit directly inside a LinearLayout, otherwise
                // it throws ClassCastException.
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) course_content.getLayoutParams();
                // From collapsed (0), the label switches to "collapse article" and the height
                // becomes WRAP_CONTENT, so the whole page shows.
                if (index==0){
                    index=1;
                    course_all.setText("收起文章 >");
                    linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    linearParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                }else {
                    index=0;
                    course_all.setText("查看全文 >");
                    linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                    // Collapsing goes back to a fixed 129 dp, converted to pixels for this device.
                    linearParams.height = Utils.dpToPx(129,mContext);
                }
                // The height change only takes effect once the params are set again.
                course_content.setLayoutParams(linearParams);
                break;
            case R.id.btn_next:
                // Payment data comes from the last successful response. Before one arrives,
                // allprice, name and markPrice are null.
                Bundle bundle = new Bundle();
                bundle.putInt("index",2);
                bundle.putString("allprice",price);
                bundle.putString("name",name);
                bundle.putString("goodsId",classId);
                bundle.putString("markPrice",markPrice);
                PayOrderActivity.start(this,bundle);
                break;
            case R.id.iv_back:
                finish();
                break;
                default:
                    break;
        }
    }

    private void getDetails(PackageBean packageBean) {
        course_name.setText(packageBean.getName());
        // E.g. a clazzCount of 5 gives "5个精品系列课程", a label for the number of course series.
        course_sub.setText(packageBean.getClazzCount()+"个精品系列课程");
        course_num.setText(packageBean.getVideoSum()+"节专家课");
        // Sets strike-through (and anti-aliasing) on the paint, so the mark price reads as the
        // crossed-out old price.
        old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        old_price.setText("￥"+packageBean.getMarkPrice());
        course_price.setText(packageBean.getPrice());
        // The count is the size of clazzList; with 3 entries the label reads "课程表（3)". A null list
        // would throw here.
        tv_num.setText("课程表（"+packageBean.getClazzList().size()+")");
        isFree = packageBean.getIsFree();
        price =packageBean.getPrice();
        markPrice = packageBean.getMarkPrice();
        name = packageBean.getName();
        loadingWeb(packageBean.getDes());
        // The bean's img is a path that gets appended to a fixed image host.
        GlideLoader.setImage(mContext,"http://pic.cdn-host.example/"+packageBean.getImg(),iv_bg);
        // If the user info reports isVip "0", the package shows as activated: no buy button, no
        // old price, and the expiry time in grey. The package's own free and bought flags are
        // ignored here.
        if ("0".equals(YiApplication.app.getUserInfo().getIsVip())) {
            btn_next.setVisibility(View.GONE);
            old_price.setVisibility(View.GONE);
            tv.setVisibility(View.GONE);
            course_price.setTextSize(24);
            course_price.setText("已激活");
            tv_time.setText("到期时间："+packageBean.getEndTime());
            tv_time.setTextColor(getResources().getColor(R.color.color_7b));
            isBuy = "1";
        }else {
            // isFree "0": shown as activated either way. isBuy "0" also shows the end time, and
            // any other isBuy hides the time line.
            if (("0").equals(isFree)) {
                if ("0".equals(packageBean.getIsBuy())){
                    btn_next.setVisibility(View.GONE);
                    old_price.setVisibility(View.GONE);
                    tv.setVisibility(View.GONE);
                    course_price.setTextSize(24);
                    course_price.setText("已激活");
                    tv_time.setText("到期时间："+packageBean.getEndTime());
                    tv_time.setTextColor(getResources().getColor(R.color.color_7b));
                }else {
                    btn_next.setVisibility(View.GONE);
                    old_price.setVisibility(View.GONE);
                    tv.setVisibility(View.GONE);
                    course_price.setTextSize(24);
                    course_price.setText("已激活");
                    tv_time.setVisibility(View.GONE);
                }
                isBuy = "1";
            } else {
                // Priced branch: the buy button and old price are visible again and the price is
                // set larger. The line shows validity in days, e.g. aging 30 gives "有效期：30天".
                old_price.setVisibility(View.VISIBLE);
                tv.setVisibility(View.VISIBLE);
                course_price.setTextSize(30);
                old_price.setText("￥"+packageBean.getMarkPrice());
                course_price.setText(packageBean.getPrice());
                tv_time.setText("有效期：" + packageBean.getAging() + "天");
                tv_time.setTextColor(getResources().getColor(R.color.color_ef5));
                btn_next.setVisibility(View.VISIBLE);
                isBuy = "0";
            }
        }
    }
    private void loadingWeb(String webUrl) {// 使用webview显示html文件
        WebSettings wSet = course_content.getSettings();
        wSet.setUseWideViewPort(true);
        wSet.setLoadWithOverviewMode(true);
        wSet.setBuiltInZoomControls(true);
        wSet.setDisplayZoomControls(false);
        wSet.setSupportZoom(true);
        wSet.setJavaScriptEnabled(true);
        // The 16 dp default font is converted to pixels first.
        wSet.setDefaultFontSize(Utils.dpToPx(16,mContext));
        // The argument is an HTML string, not a URL, and is loaded directly as UTF-8 text/html.
        course_content.loadData(webUrl, "text/html; charset=UTF-8", null);
        course_content.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each page load, this defines a ResizeImages function in the page that sets
                // every image's width to the body's client width.
                view.loadUrl("javascript:function ResizeImages() {" + "var myimg,oldwidth;" + "var maxwidth = document.body.clientWidth;" + "for(i=0;i <document.images.length;i++){" + "myimg = document.images[i];" + "myimg.width = maxwidth;" + "}" + "}");
                // Calls the function only after the definition above has been loaded.
                view.loadUrl("javascript:ResizeImages();");
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after initData has already requested once, so each return to the front fetches the
        // package again and refreshes the views and the list.
        QRequest.setPackageInfo(Utils.getUToken(mContext),classId,callback);
    }

    @Override
    public void onSuccess(String json, int id) throws JSONException {
        switch (id){
            // Only responses tagged 1508 are handled, and other ids are ignored.
            case 1508:
                packageBean = getGson().fromJson(json,PackageBean.class);
                getDetails(packageBean);

                // Kept in a field because the item click listener below reads it by position.
                recommendBeans = packageBean.getClazzList();
                recommendAdapter = new NewRecommendAdapter(R.layout.item_home_new,recommendBeans);
                recommendAdapter.openLoadAnimation();
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // Passes the tapped course's id, with type 1, to the course details
                        // screen.
                        bundle.putString("id",recommendBeans.get(position).getId());
                        bundle.putInt("type",1);
                        startActivity(CourseDetailsActivity.class,bundle);
                    }
                });
                // A new vertical layout manager is built on each success, replacing the previous
                // one along with the adapter.
                WrapContentLinearLayoutManager mlayoutManager = new WrapContentLinearLayoutManager(mContext);
                mlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recycler_view.setLayoutManager(mlayoutManager);
                recycler_view.setAdapter(recommendAdapter);
                break;
                default:
                    break;
        }
    }

    @Override
    public void onFailure(String s, String errno, int id) throws JSONException {
        showError(s);
        // Besides showing the message, an errno of "1" also calls StartActivityUtils.startA with
        // this activity.
        if ("1".equals(errno)){
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applies a black navigation bar and dark status bar text on top of the base class setup.
        ImmersionBar.with(this).navigationBarColor(R.color.black).statusBarDarkFont(true).init();
    }
}
