/*
 * Shows one chapter of a book as HTML in a WebView. The reader can change the font size, step to
 * the previous or next chapter, pick a chapter from a side drawer menu, toggle a collection mark
 * and share to WeChat. Every server exchange goes through QRequest with this activity as callback,
 * and onSuccess switches on the response id to update shared fields such as bookBeans, content,
 * collen and shareBean. initData uses the typeId read in initView, so initView must run first. The
 * chapter HTML is kept in content, so a font change only reloads the WebView.
 */
package com.pelvevik.juxiangyuan.activity.tools;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.ExpandableItemAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.BookBean;
import com.pelvevik.juxiangyuan.bean.BookMenuFirstBean;
import com.pelvevik.juxiangyuan.bean.FirstBean;
import com.pelvevik.juxiangyuan.bean.SecondBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.bean.ThirdBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StatusBarHelper;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;
import com.pelvevik.juxiangyuan.view.PopupDialogLeft;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as click listener for the header buttons and share buttons, and as the target for every
 * network response.
 */
public class ReadBookActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_content)
    WebView tv_content;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.iv_menu)
    TextView iv_menu;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_small)
    TextView tv_small;
    @BindView(R.id.tv_big)
    TextView tv_big;
    @BindView(R.id.tv_up)
    TextView tv_up;
    @BindView(R.id.tv_next)
    TextView tv_next;
    private String name, bookId;
    /**
     * Collection state: 0 goes with the shoucang_dianji icon and is set when the server reports
     * collenc "0"; 1 goes with the shoucang icon. A click flips it locally before the request is
     * sent.
     */
    private int collen = 0;
    /**
     * firstBeans holds the drawer menu tree from the 1513 response; beans holds the tree from the
     * 1514 response, which is scanned for the first readable chapter.
     */
    private List<BookMenuFirstBean> firstBeans, beans;
    /**
     * content keeps the last chapter HTML so the font buttons can reload it without a new request.
     */
    private String collenc, content, typeId;
    /**
     * Set by the 1151 response; tv_up and tv_next read its before and after ids.
     */
    private BookBean bookBeans;
    /**
     * Default WebView font size in dp, switched between 14 and 18 by the font buttons and
     * converted to pixels in loadingWeb.
     */
    private int dp = 14;
    /**
     * These three are scratch holders, reused while the 1513 case builds the three-level menu.
     */
    private FirstBean firstBean;
    private SecondBean secondBean;
    private ThirdBean thirdBean;
    ArrayList<MultiItemEntity> list;
    ExpandableItemAdapter adapter;
    /**
     * Side drawer with the chapter menu; it is replaced on each menu click.
     */
    private PopupDialogLeft popupDialog;
    /**
     * Holds whichever popup layout was inflated last, either the chapter drawer or the share
     * sheet.
     */
    private View dialog;
    private MyRecyclerView rv_left;
    private ShareBean shareBean;
    private TextView share_wechat, share_wechatmoments;
    /**
     * Share popup; both WeChat buttons and the cancel button dismiss it.
     */
    private PopupDialogB DialogpopupDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_book);
    }

    @Override
    protected void initView() {
        // onSuccess, onFailure and onNetError all dismiss this dialog, so every request outcome
        // closes it.
        showLoadingDialog("");
        // Requires extras with "id" and "name"; a null getExtras() throws here. typeId becomes the
        // key for every request in initData.
        typeId = getIntent().getExtras().getString("id");
        name = getIntent().getExtras().getString("name");
        // On API 21 and above the window draws its own status bar background, which is set to
        // white with dark text so the icons stay visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_white));
            StatusBarHelper.statusBarTextDark(this);
        }
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        iv_collection.setOnClickListener(this);
        iv_menu.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        tv_small.setOnClickListener(this);
        tv_big.setOnClickListener(this);
        tv_up.setOnClickListener(this);
        tv_next.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both requests use typeId from initView; each response is handled in onSuccess by its id.
        QRequest.setChapter(Utils.getUToken(mContext), typeId, callback);
        QRequest.setCollectInfo(Utils.getUToken(mContext), typeId, callback);//收藏信息
    }

    /**
     * Fills the header from the activity name and the chapter title, keeps the chapter HTML in
     * content and renders it.
     */
    private void getDetail(BookBean bean) {
        tv_name.setText(name);
        tv_title.setText(bean.getBiaoti());
        content = bean.getNeirong();
        loadingWeb(content);
    }

    /**
     * Settings are reapplied on every call so that a new dp value takes effect. A wide viewport
     * with overview mode fits the page to the screen, pinch zoom stays on without on-screen
     * buttons, and JavaScript is enabled for the image script below.
     */
    private void loadingWeb(String html) {
        final WebSettings settings = tv_content.getSettings();
        final String mimeType = "text/html; charset=UTF-8";
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);//true 显示 false隐藏控制按钮
        settings.setSupportZoom(true);
        settings.setJavaScriptEnabled(true);
        // Utils.dpToPx converts dp to pixels before it is used as the default font size, so 18
        // gives larger text than 14 on the same screen.
        settings.setDefaultFontSize(Utils.dpToPx(dp, mContext));
        // The null encoding argument means the HTML is not read as base64; the charset comes from
        // the MIME type string.
        tv_content.loadData(html, mimeType, null);
        // Each call sets a new client, replacing the previous one; its only job is sizing images
        // after the page loads.
        tv_content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The function is defined first and called second, because it must exist before it
                // can run. It sets every image's width to the body's client width, so wide images
                // no longer overflow and small ones are stretched to full width.
                view.loadUrl("javascript:function ResizeImages() {" +
                        "var myimg,oldwidth;" +
                        "var maxwidth = document.body.clientWidth;" + // 取得可显示宽度
                        "for(i=0;i <document.images.length;i++){" +
                        "myimg = document.images[i];" +
                        "myimg.width = maxwidth;" +
                        "}" +
                        "}");
                view.loadUrl("javascript:ResizeImages();");
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onClick(View v) {
        // Handles the header buttons and, once the share sheet exists, its two WeChat buttons,
        // because both register this activity as listener.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collection:
                // collen 0 means the book is currently marked, so a click unmarks it and shows the
                // unmark toast. The UI flips before the server answers, and the same request is
                // sent in both cases.
                if (collen == 0) {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                    T.showShort(mContext, "已取消收藏");
                } else {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                    T.showShort(mContext, "收藏成功");
                }
                QRequest.collection(Utils.getUToken(mContext), typeId, "2", name, "4", callback);
                break;
            case R.id.iv_menu:
                // Each click inflates a new drawer layout and points rv_left at it, so the 1513
                // response fills the drawer that is now shown.
                dialog = getLayoutInflater().inflate(R.layout.dialog_book_left, null);
                rv_left = dialog.findViewById(R.id.rv_left);
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                // The request goes out before the popup is shown; the menu appears when its
                // response arrives.
                QRequest.setChapterList(Utils.getUToken(mContext), typeId, callback);
                popupDialog = new PopupDialogLeft(ReadBookActivity.this, dialog);
                popupDialog.show();
                break;
            case R.id.iv_share:
                // Only requests the share data; the share sheet is built when the 1166 response
                // returns.
                QRequest.share(Utils.getUToken(mContext), "4", typeId, callback);
                break;
            case R.id.tv_small:
                tv_small.setBackgroundResource(R.drawable.read_bg);
                tv_big.setBackgroundResource(R.drawable.read_bg_1);
                tv_small.setTextColor(getResources().getColor(R.color.color_00a));
                tv_big.setTextColor(getResources().getColor(R.color.black));
                // Highlights the small button, sets 14 dp and reloads the kept HTML; the big
                // button does the same with 18 dp.
                dp = 14;
                loadingWeb(content);
                break;
            case R.id.tv_big:
                tv_small.setBackgroundResource(R.drawable.read_bg_1);
                tv_big.setBackgroundResource(R.drawable.read_bg);
                tv_small.setTextColor(getResources().getColor(R.color.black));
                tv_big.setTextColor(getResources().getColor(R.color.color_00a));
                dp = 18;
                loadingWeb(content);
                break;
            case R.id.tv_up:
                // Relies on bookBeans set by a 1151 response. A null before id means there is
                // nothing to go back to, so no request is sent; tv_next applies the same rule to
                // the after id.
                if (bookBeans.getBefore().getId() != null) {
                    QRequest.setToolView(Utils.getUToken(mContext), bookBeans.getBefore().getId(), "6", callback);
                }
                break;
            case R.id.tv_next:
                if (bookBeans.getAfter().getId() != null) {
                    QRequest.setToolView(Utils.getUToken(mContext), bookBeans.getAfter().getId(), "6", callback);
                }
                break;
            case R.id.share_wechat:
                // Passes the platform name and the shareBean from the 1166 response to
                // downloadimage, then closes the sheet.
                downloadimage(Wechat.NAME, shareBean, true);
                DialogpopupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                DialogpopupDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(String response, int id) throws JSONException {
        // Closed first, so the dialog goes away for every id, including ids not listed below.
        dismissLoadingDialg();
        switch (id) {
            case 1151: // chapter content
                // The whole chapter, including its before and after neighbours, is kept in
                // bookBeans for the navigation buttons.
                bookBeans = getGson().fromJson(response, BookBean.class);
                getDetail(bookBeans);
                break;
            case 1213: // collection state
                JSONObject jsonObject = new JSONObject(response);
                // getString throws JSONException when collenc is missing, and the exception
                // propagates out of onSuccess. Only "0" counts as marked; any other value counts
                // as unmarked.
                collenc = jsonObject.getString("collenc");
                if ("0".equals(collenc)) {
                    collen = 0;
                    iv_collection.setImageResource(R.mipmap.shoucang_dianji);
                } else {
                    collen = 1;
                    iv_collection.setImageResource(R.mipmap.shoucang);
                }
                break;
            case 1514: // pick the first readable chapter
                // Walks the tree for a chapter whose neirong is "1". Example: if the first entry's
                // neirong is "0", its first child's is also "0", and that child has a child g,
                // then bookId becomes g's id. If the first entry has no children, the second entry
                // is used: its child at index 1 when it has children, otherwise the entry itself.
                // When no branch assigns bookId, it keeps its previous value and is still
                // requested.
                beans = getGson().fromJson(response, new TypeToken<List<BookMenuFirstBean>>() {
                }.getType());
                if ("1".equals(beans.get(0).getNeirong())) {
                    bookId = beans.get(0).getId();
                    QRequest.setToolView(Utils.getUToken(mContext), bookId, "6", callback);
                } else {
                    if (beans.get(0).getChilds().size() != 0) {
                        if ("1".equals(beans.get(0).getChilds().get(0).neirong)) {
                            bookId = beans.get(0).getChilds().get(0).getId();
                        } else {
                            if (beans.get(0).getChilds().get(0).getChilds().size() != 0) {
                                bookId = beans.get(0).getChilds().get(0).getChilds().get(0).getId();
                            }
                        }
                    } else {//从第二条开始
                        if (beans.get(1).getChilds().size() != 0) {
                            bookId = beans.get(1).getChilds().get(1).getId();
                        } else {
                            bookId = beans.get(1).getId();
                        }
                    }
                    QRequest.setToolView(Utils.getUToken(mContext), bookId, "6", callback);
                }
                break;
            case 1513: // chapter menu
                firstBeans = getGson().fromJson(response, new TypeToken<List<BookMenuFirstBean>>() {
                }.getType());
                // Copies each level into FirstBean, SecondBean and ThirdBean and nests them with
                // addSubItem, so res holds only top-level entries with their subtrees attached.
                // Every childs list must be non-null, because its size is read.
                ArrayList<MultiItemEntity> res = new ArrayList<>();
                for (int i = 0; i < firstBeans.size(); i++) {
                    firstBean = new FirstBean(firstBeans.get(i).getId(), firstBeans.get(i).getCreateTime(),
                            firstBeans.get(i).getUpdateTime(), firstBeans.get(i).getTypeid(), firstBeans.get(i).getBiaoti(),
                            firstBeans.get(i).getNeirong(), firstBeans.get(i).getBm2(), firstBeans.get(i).getBm3(),
                            firstBeans.get(i).getBm4(), firstBeans.get(i).getChilds(), firstBeans.get(i).getBefore(), firstBeans.get(i).getAfter());
                    for (int j = 0; j < firstBean.childs.size(); j++) {
                        secondBean = new SecondBean(firstBean.childs.get(j).getId(), firstBean.childs.get(j).getCreateTime(),
                                firstBean.childs.get(j).getUpdateTime(), firstBean.childs.get(j).getTypeid(), firstBean.childs.get(j).getBiaoti(),
                                firstBean.childs.get(j).getNeirong(), firstBean.childs.get(j).getBm2(), firstBean.childs.get(j).getBm3(),
                                firstBean.childs.get(j).getBm4(), firstBean.childs.get(j).getChilds(), firstBean.childs.get(j).getBefore(), firstBean.childs.get(j).getAfter());
                        for (int m = 0; m < secondBean.childs.size(); m++) {
                            thirdBean = new ThirdBean(secondBean.childs.get(m).getId(), secondBean.childs.get(m).getCreateTime(),
                                    secondBean.childs.get(m).getUpdateTime(), secondBean.childs.get(m).getTypeid(), secondBean.childs.get(m).getBiaoti(),
                                    secondBean.childs.get(m).getNeirong(), secondBean.childs.get(m).getBm2(), secondBean.childs.get(m).getBm3(),
                                    secondBean.childs.get(m).getBm4(), secondBean.childs.get(m).getChilds(), secondBean.childs.get(m).getBefore(), secondBean.childs.get(m).getAfter());
                            secondBean.addSubItem(thirdBean);
                        }
                        firstBean.addSubItem(secondBean);
                    }
                    res.add(firstBean);
                }
                adapter = new ExpandableItemAdapter(res);
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The entity at the clicked position is taken from res, and item types 0,
                        // 1 and any other value are treated as first, second and third level.
                        int itemType = res.get(position).getItemType();
                        MultiItemEntity itemEntity = res.get(position);
                        if (itemType == 0) {
                            FirstBean firstBean = (FirstBean) itemEntity;
                            // Only entries with neirong "1" open, and the null-safe comparison
                            // skips entries with no neirong. Opening one requests the chapter with
                            // type "6" and closes the drawer.
                            if ("1".equals(firstBean.neirong)) {
                                bookId = firstBean.id;
                                QRequest.setToolView(Utils.getUToken(mContext), bookId, "6", callback);
                                popupDialog.dismiss();
                            }
                        } else if (itemType == 1) {
                            SecondBean secondBean = (SecondBean) itemEntity;
                            if ("1".equals(secondBean.neirong)) {
                                bookId = secondBean.id;
                                QRequest.setToolView(Utils.getUToken(mContext), bookId, "6", callback);
                                popupDialog.dismiss();
                            }
                        } else {
                            ThirdBean thirdBean = (ThirdBean) itemEntity;
                            if ("1".equals(thirdBean.neirong)) {
                                bookId = thirdBean.id;
                                QRequest.setToolView(Utils.getUToken(mContext), bookId, "6", callback);
                                popupDialog.dismiss();
                            }
                        }
                    }
                });
                // A vertical list; expandAll then opens every level so the whole menu shows
                // without taps.
                WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(mContext);
                wrapContentLinearLayoutManager.setOrientation(WrapContentLinearLayoutManager.VERTICAL);
                rv_left.setAdapter(adapter);
                rv_left.setLayoutManager(wrapContentLinearLayoutManager);
                adapter.expandAll();
                break;
            case 1166: // share
                // shareBean is set before the sheet is built, because the WeChat buttons send it
                // through onClick.
                shareBean = getGson().fromJson(response, ShareBean.class);
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogpopupDialog.dismiss();
                    }
                });
                // Any previous sheet is dismissed before it is replaced, so two never show at
                // once.
                if (DialogpopupDialog != null) {
                    DialogpopupDialog.dismiss();
                    DialogpopupDialog = null;
                }
                DialogpopupDialog = new PopupDialogB(ReadBookActivity.this, dialog);
                DialogpopupDialog.show();
                break;
        }
    }

    @Override
    public void onFailure(String response, String origin, int id) throws JSONException {
        // Both error paths also close the loading dialog, so a failed request does not leave it
        // showing.
        showError(response);
        dismissLoadingDialg();
    }

    @Override
    public void onNetError(int id) {
        showNetError();
        dismissLoadingDialg();
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets the same white status bar with dark icons as initView, adds a black navigation bar,
        // and fits system windows so content starts below the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .init();

    }
}
