/*
 * Shows one expert's profile from server data: cover image, counts, name and label, an HTML
 * description in a WebView, a follow icon, and a list of the expert's courses that opens course
 * details when tapped. The expert id comes from the starting intent and goes with each request,
 * and replies reach onSuccess, which tells them apart by request code. A follow tap flips the
 * local follow state and icon, then sends a request. A share tap asks for share data, and a share
 * reply opens a popup whose WeChat buttons come back to this same onClick.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.ExpertDetailAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.CourseOtherBean;
import com.pelvevik.juxiangyuan.bean.ExpertBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.StatusBarHelper;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.List;

import org.json.JSONException;

/**
 * 专家详情
 */
public class ExpertDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;

    @BindView(R.id.ll_share)
    LinearLayout ll_share;

    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    @BindView(R.id.all_num)
    TextView all_num;

    @BindView(R.id.stu_num)
    TextView stu_num;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.iv_follow)
    ImageView iv_follow;

    @BindView(R.id.tv_content)
    WebView tv_content;

    @BindView(R.id.recycler_view)
    MyRecyclerView recycler_view;

    /**
     * Widgets of the share popup; they exist only after a share reply has been handled, and this
     * activity handles their clicks.
     */
    private TextView share_wechat, share_wechatmoments;
    private View dialog;

    private ExpertDetailAdapter detailAdapter;

    /**
     * Course list taken from the loaded ExpertBean; the adapter is built on this same list, so a
     * click position indexes it directly.
     */
    private List<CourseOtherBean> courseOtherBeans;
    private String id;
    private ExpertBean expertBean;
    /**
     * Holds 1 when the user follows this expert and 0 otherwise; set from the loaded data and
     * flipped on every follow tap.
     */
    private int press; //是否关注
    private PopupDialogB popupDialog;
    private ShareBean shareBean; //分享参数


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_detail);
    }

    @Override
    protected void initView() {
        // The loading dialog opened here is closed by whichever of onSuccess, onFailure or
        // onNetError runs.
        showLoadingDialog("");

        // Requires the starting intent to carry the expert id as a string extra under "id"; every
        // request on this screen sends it.
        id = getIntent().getExtras().getString("id");
        // On Lollipop and later the status bar turns transparent with dark icons, so the layout
        // shows beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
            StatusBarHelper.statusBarTextDark(this);
        }
        initListener();
    }

    private void initListener() {
        ll_back.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        iv_follow.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        QRequest.setTeacherInfo(Utils.getUToken(mContext), id, callback);
    }

    //填入数据
    private void setDetails(ExpertBean bean) {
        // The cover URL is a fixed image host followed by the bean's img value; the series count
        // gets a 个系列 suffix, so a count of 3 shows as 3个系列.
        GlideLoader.setImage(mContext, "http://pic.images.example/" + bean.getImg(), iv_cover);
        all_num.setText(bean.getClazzNum() + "个系列");
        stu_num.setText(bean.getClazzShowNum());
        tv_name.setText(bean.getName() + "·" + bean.getLabel());
        String content = bean.getContent();
        // An empty or null description hides the WebView instead of loading a blank page.
        if (!TextUtils.isEmpty(content)) {
            loadingWeb(content);
        } else {
            tv_content.setVisibility(View.GONE);
        }

        // Only the exact string "1" counts as followed; null or any other value gives press 0 and
        // the unfollowed icon.
        if ("1".equals(bean.getIsFan())) {
            press = 1;
            iv_follow.setImageResource(R.mipmap.ic_follow);
        } else {
            press = 0;
            iv_follow.setImageResource(R.mipmap.un_follow);
        }
    }

    private void loadingWeb(String content) {
        // Fits the HTML to the screen width with zoom but no on-screen zoom buttons, turns on
        // JavaScript so the image script below can run, and sets the default font size from 14 dp
        // passed through Utils.dpToPx.
        WebSettings settings = tv_content.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        tv_content.setHorizontalScrollBarEnabled(false);
        tv_content.setInitialScale(100);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true); //可用JS
        settings.setDomStorageEnabled(true);
        settings.setDefaultFontSize(Utils.dpToPx(14, mContext));
        // Null base and history URLs load the string itself as UTF-8 HTML.
        tv_content.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        tv_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After a page finishes, this first defines ResizeImages, which sets every image's
                // width to the body's client width, and only then calls it; the call would find no
                // function if the definition were not loaded first.
                view.loadUrl("javascript:function ResizeImages() {" +
                        "var myimg,oldwidth;" +
                        "var maxwidth = document.body.clientWidth;" + //屏幕宽度
                        "for(i=0;i <document.images.length;i++){" +
                        "myimg = document.images[i];" +
                        "myimg.width = maxwidth;" +
                        "}" +
                        "}");
                //webview调用我们刚刚加的JS方法
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every click source on this screen, including the share popup's buttons, arrives here and
        // is told apart by view id.
        switch (v.getId()) {
            case R.id.iv_follow:
                // The icon and press change at once, before the server answers. The same follow
                // request is sent in both branches, so the server decides the result.
                if (press == 0) {
                    press = 1;
                    iv_follow.setImageResource(R.mipmap.ic_follow);
                    T.showShort(mContext, "已关注");

                } else {
                    press = 0;
                    iv_follow.setImageResource(R.mipmap.un_follow);
                    T.showShort(mContext, "取消关注");
                }
                //提交关注请求
                QRequest.getFollow(Utils.getUToken(mContext), id, callback);
                break;

            case R.id.ll_back:
                finish();
                break;

            case R.id.ll_share:
                // Asks the server for share data; nothing is shown until a reply arrives.
                QRequest.share(Utils.getUToken(mContext), "2", id, callback);
                break;

            case R.id.share_wechat:
                // shareBean is set before the popup holding these buttons is built, so it is
                // filled here; the popup closes right after downloadimage is called.
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;

            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
        }
    }

    @Override
    public void onSuccess(String data, int requestCode) throws JSONException {
        // Every successful reply closes the loading dialog, including codes that neither branch
        // handles.
        dismissLoadingDialg();
        if (requestCode == 1207) {
            if (data != null) {
                expertBean = getGson().fromJson(data, ExpertBean.class);
                courseOtherBeans = expertBean.getClazzs();
                setDetails(expertBean);
                // Each such reply builds a new adapter and layout manager, replacing any earlier
                // ones on the list.
                detailAdapter = new ExpertDetailAdapter(R.layout.item_course_expert, courseOtherBeans);
                detailAdapter.openLoadAnimation();
                detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The tapped course's id is passed to CourseDetailsActivity under the same
                        // "id" key this screen reads.
                        bundle.putString("id", courseOtherBeans.get(position).getId());
                        startActivity(CourseDetailsActivity.class, bundle);
                    }
                });
                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
                layoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
                recycler_view.setLayoutManager(layoutManager);
                recycler_view.setAdapter(detailAdapter);
            }
        } else if (requestCode == 1166) {
            // Each share reply inflates a fresh popup layout, sends its two share buttons to this
            // activity and makes its cancel button close the popup.
            shareBean = getGson().fromJson(data, ShareBean.class);
            dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
            share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
            share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
            share_wechat.setOnClickListener(this);
            share_wechatmoments.setOnClickListener(this);
            dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupDialog.dismiss();
                }
            });
            // A popup still open from an earlier reply is closed and dropped first, so only one
            // share popup is on screen at a time.
            if (popupDialog != null) {
                popupDialog.dismiss();
                popupDialog = null;

            }
            popupDialog = new PopupDialogB(ExpertDetailActivity.this, dialog);
            popupDialog.show();

        }
    }

    @Override
    public void onFailure(String data, String msg, int requestCode) throws JSONException {
        dismissLoadingDialg();
        // The data argument, not msg, is what gets passed to showError.
        showError(data);
    }

    @Override
    public void onNetError(int requestCode) {
        dismissLoadingDialg();
        showNetError();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(iv_back) keeps the back icon clear of the status bar, and the navigation bar is
        // set to black.
        ImmersionBar.with(this).titleBar(iv_back).navigationBarColor(R.color.black).init();
    }
}
