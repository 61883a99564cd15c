/*
 * Shows a poster rendered by the server for the item named in the intent extras, and lets the user
 * share it to WeChat or copy promotional text. initData picks one of four poster-info requests
 * from goodsId and goodsType. onSuccess reads each reply by resultCode, fills a horizontal strip
 * of background thumbnails and loads the poster into iv_introduce with Glide. Tapping a thumbnail
 * stores its URL in imags and reloads the poster with that background, and showShare later builds
 * the same URL for sharing. The shared showType field decides whether the WeChat buttons share
 * that poster (set to 1 by ll_next) or link data from the server (set to 2 by the 1166 reply).
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.wang.avi.AVLoadingIndicatorView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.ElcheeAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.HBBean;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.PopupDialogB;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;

/**
 * A screen that previews and shares a poster. It implements OnClickListener itself, so the WeChat
 * buttons in the share dialog, wired with setOnClickListener(this), reach the same onClick as the
 * views bound by Butterknife.
 */
public class ElcheeShareActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_introduce)
    ImageView iv_introduce;
    @BindView(R.id.re_search)
    MyRecyclerView re_search;
    @BindView(R.id.load)
    AVLoadingIndicatorView load;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * Chooses both the info request and the poster endpoint. "1", "2", "3", "102" and "103" are
     * matched literally, and any other value falls back on goodsType. initView overwrites this
     * default with the extra, which can be null.
     */
    private String goodsId = "";
    /**
     * Comes from the "type" extra. "0" or "1" routes the item to the shop endpoints, where the
     * value is also sent as isDiscount.
     */
    private String goodsType = "";
    private String seedinggroupId = "";
    private String seedingId = "";
    private String offlineTrainId = "";
    /**
     * Holds the texts the copy dialog picks from at random. It starts empty and is replaced by the
     * server list only in the 1611 branch for goodsId "1" to "3".
     */
    private List<String> spreadWords;
    /**
     * Holds the one open dialog. Each opener dismisses the old dialog before creating a new one,
     * and the buttons of both dialog layouts dismiss through this field.
     */
    private PopupDialogB popupDialog;
    private View dialog;
    private TextView share_wechat, share_wechatmoments;
    private String qrCodeUrl = "";
    private HBBean hbBean;
    private ShareBean shareBean;
    ElcheeAdapter elcheeAdapter;
    /**
     * 1 makes the WeChat buttons share the rendered poster through showShare. 2 makes them pass
     * shareBean to downloadimage.
     */
    int showType = 1;
    /**
     * Holds the background URL of the selected thumbnail, sent as imgUrl. It is empty before any
     * selection and after picking position 0, so an empty imgUrl goes out.
     */
    String imags = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elchee_share);
    }

    @Override
    protected void initView() {
        // getStringExtra returns null for a missing extra, so any of these fields can be null
        // here. Only seedingId is normalised, in initData.
        goodsId = getIntent().getStringExtra("goodsId");
        seedinggroupId = getIntent().getStringExtra("seedinggroupId");
        seedingId = getIntent().getStringExtra("seedingId");
        offlineTrainId = getIntent().getStringExtra("offlineTrainId");
        goodsType = getIntent().getStringExtra("type");
        spreadWords = new ArrayList<>();
    }

    @Override
    protected void initData() {
        // Replaces a null seedingId with "". This lets the equals check in the tv_link branch
        // work, and it keeps the literal text "null" out of the concatenated poster URLs.
        if (seedingId == null) {
            seedingId = "";
        }
        // The order of checks matters: "102" and "103" send their own ids, goodsType "0" or "1"
        // uses the second share-info call, and every other id uses the general one. With a null
        // goodsId no request is sent, and the spinner started below keeps running.
        if (goodsId != null) {
            if (goodsId.equals("102")) {
                QRequest.getSeedingHBInfo(Utils.getUToken(mContext), seedinggroupId, seedingId, callback);
            } else if (goodsId.equals("103")) {
                QRequest.getOfflineHBInfo(Utils.getUToken(mContext), offlineTrainId, callback);
            } else if ("0".equals(goodsType) || "1".equals(goodsType)) {
                QRequest.getShareHBInfo2(Utils.getUToken(mContext), goodsId, callback);
            } else {
                QRequest.getShareHBInfo(Utils.getUToken(mContext), goodsId, callback);
            }
        }
        // Horizontal strip for the background thumbnails. Its adapter is set only once a poster
        // reply arrives in onSuccess.
        WrapContentLinearLayoutManager config_linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
        config_linearLayoutManager.setOrientation(WrapContentLinearLayoutManager.HORIZONTAL);
        re_search.setLayoutManager(config_linearLayoutManager);
        // The spinner runs until a poster image finishes loading in one of the onResourceReady
        // callbacks.
        load.show();
    }

    /**
     * Handles the bound views and the share dialog buttons. Both dialog paths inflate a fresh view
     * into the shared dialog field and replace popupDialog before showing it.
     */
    @OnClick({R.id.iv_cancel, R.id.ll_next, R.id.tv_link, R.id.tv_copy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.ll_next:
                // Poster mode: the WeChat buttons in this dialog will go through showShare.
                showType = 1;
                dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
                share_wechat = (TextView) dialog.findViewById(R.id.share_wechat);
                share_wechatmoments = (TextView) dialog.findViewById(R.id.share_wechatmoments);
                share_wechat.setOnClickListener(this);
                share_wechatmoments.setOnClickListener(this);
                // Cancel reads popupDialog when tapped, and by then the field holds the dialog
                // created a few lines below.
                dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                });
                // Dismisses any earlier dialog, so only one is on screen and the field points at
                // the new one.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
            case R.id.share_wechat:
                // showType tells which path opened this dialog. 1 from ll_next shares the poster,
                // and 2 from the 1166 reply shares shareBean.
                if (showType == 1) {
                    showShare(Wechat.NAME);
                } else {
                    downloadimage(Wechat.NAME, shareBean, true);
                }
                // popupDialog is the dialog holding these buttons, because every opener replaces
                // the field before showing.
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                if (showType == 1) {
                    showShare(WechatMoments.NAME);
                } else {
                    downloadimage(WechatMoments.NAME, shareBean, true);
                }
                popupDialog.dismiss();
                break;
            case R.id.tv_link:
                // Asks the server for link-share data. The reply returns to onSuccess, where the
                // 1166 branch opens the dialog in link mode. Type codes follow goodsId and then
                // goodsType, in the same order as initData; for example, goodsId "2" sends "6"
                // with an empty id. goodsId must be non-null here.
                if (goodsId.equals("1")) {
                    QRequest.share(Utils.getUToken(mContext), "7", "", callback);
                } else if (goodsId.equals("2")) {
                    QRequest.share(Utils.getUToken(mContext), "6", "", callback);
                } else if (goodsId.equals("3")) {
                    QRequest.share(Utils.getUToken(mContext), "4", "", callback);
                } else if (goodsId.equals("102")) {
                    // A seeding group with no single seeding id sends type "8" with the group id,
                    // and otherwise "9" with the seeding id. This relies on initData having turned
                    // a null seedingId into "".
                    if (seedingId.equals("")) {
                        QRequest.share(Utils.getUToken(mContext), "8", seedinggroupId, callback);
                    } else {
                        QRequest.share(Utils.getUToken(mContext), "9", seedingId, callback);
                    }
                } else if (goodsId.equals("103")) {
                    QRequest.share(Utils.getUToken(mContext), "10", offlineTrainId, callback);
                } else if ("0".equals(goodsType) || "1".equals(goodsType)) {
                    QRequest.share(Utils.getUToken(mContext), "12", goodsId, callback);
                } else {
                    QRequest.share(Utils.getUToken(mContext), "0", goodsId, callback);
                }
                break;
            case R.id.tv_copy:
                // nextInt needs a positive bound, so this path relies on spreadWords having
                // entries, which holds whenever the 1611 branch made tv_copy visible. With 4
                // words, k is 0 to 3.
                final Random rand = new Random();
                int k = rand.nextInt(spreadWords.size());
                final String scopy = spreadWords.get(k);
                dialog = getLayoutInflater().inflate(R.layout.share_copy_layout, null);
                final TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
                tv_content.setText(scopy);
                // Re-rolls the text with the same Random, so the same word can come up again.
                dialog.findViewById(R.id.tv_rand).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int a = rand.nextInt(spreadWords.size());
                        String brand = spreadWords.get(a);
                        tv_content.setText(brand);
                    }
                });
                dialog.findViewById(R.id.ll_copy_next).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies whatever text the dialog shows at that moment, so a re-rolled
                        // word is the one that gets copied.
                        cmb.setPrimaryClip(ClipData.newPlainText("text", tv_content.getText().toString()));
                        T.showShort(ElcheeShareActivity.this,  "复制成功,可以发给别人吧");
                        popupDialog.dismiss();
                    }
                });
                dialog.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                });
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
        }
    }

    /**
     * Builds the poster URL for the current item and the selected background, then passes it to
     * downloadPosters with the chosen WeChat platform name. The branch order matches initData, and
     * each endpoint matches the preview loaded in onSuccess for the same item. The juxiangyuan.api
     * system property overrides the base URL.
     */
    private void showShare(String NAME) {
        String bbbb = "";
        if (goodsId.equals("1")||goodsId.equals("2")||goodsId.equals("3")) {
            // The t timestamp makes each URL distinct, so a new poster is fetched rather than an
            // earlier one served from cache. For goodsId "2" with no background, the query ends
            // type=2&imgUrl=&t=<millis>.
            bbbb = System.getProperty("juxiangyuan.api", "https://api.posters.example/api/") + "clazz/hbviporangel.png?" +
                    "userToken=" + Utils.getUToken(mContext) +
                    "&type=" + goodsId + "&imgUrl=" + imags + "&t=" + System.currentTimeMillis();
        } else if (goodsId.equals("102")) {
            // Every poster passes the selected background (imags) here.
            bbbb = System.getProperty("juxiangyuan.api", "https://api.posters.example/api/") + "clazz/seedinghb.png?" +
                    "userToken=" + Utils.getUToken(mContext) +
                    "&seedinggroupId=" + seedinggroupId + "&seedingId=" + seedingId +
                    "&imgUrl=" + imags +
                    "&t=" + System.currentTimeMillis();
        } else if (goodsId.equals("103")) {
            // Keyed by offlineTrainId. The background goes out as imgUrl, as in the other
            // branches.
            bbbb = System.getProperty("juxiangyuan.api", "https://api.posters.example/api/") + "clazz/offlinehb.png?" +
                    "userToken=" + Utils.getUToken(mContext) +
                    "&offlineTrainId=" + offlineTrainId + "&imgUrl=" + imags + "&t=" + System.currentTimeMillis();
        }else if("0".equals(goodsType)||"1".equals(goodsType)){
            // Shop branch: goodsType ("0" or "1") is sent as isDiscount next to goodsId.
            bbbb = System.getProperty("juxiangyuan.api", "https://api.posters.example/api/") + "clazz/shopgoodshb.png?" +
                    "isDiscount="+goodsType+
                    "&userToken=" + Utils.getUToken(mContext) +
                    "&goodsId=" + goodsId + "&imgUrl=" + imags + "&t=" + System.currentTimeMillis();
        }else {
            // Fallback for every other goodsId, sent as clazzid.
            bbbb = System.getProperty("juxiangyuan.api", "https://api.posters.example/api/") + "clazz/hb.png?" +
            "userToken=" + Utils.getUToken(mContext) +
                    "&clazzid=" + goodsId + "&imgUrl=" + imags + "&t=" + System.currentTimeMillis();
        }
        downloadPosters(bbbb, NAME);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Black navigation bar and dark status-bar icons for this screen.
        ImmersionBar.with(this).navigationBarColor(R.color.black).statusBarDarkFont(true)
                .init();
    }

    /**
     * Handles each reply by resultCode. The four poster branches follow one pattern: parse HBBean,
     * label the share button with the fee, fill the thumbnail strip, then load the poster without
     * imgUrl. They differ in the endpoint and in how strictly the fee is checked.
     */
    @Override
    public void onSuccess(String responseData, int resultCode) throws JSONException {
        switch (resultCode) {
            case 1166://分享
                // Link mode: the next WeChat tap shares shareBean instead of a poster.
                showType = 2;
                shareBean = getGson().fromJson(responseData, ShareBean.class);
                // Builds the same dialog that ll_next opens, but showType 2 changes what its
                // buttons do.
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
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialogB(this, dialog);
                popupDialog.show();
                break;
            case 1634:
                // Poster branch keyed by offlineTrainId (offlinehb.png).
                hbBean = getGson().fromJson(responseData, HBBean.class);
                // The fee label appears only when isFree is "0", isAngel is "1" and angelFee is
                // not "", "0" or "0.00". For example, "12.50" gives 立即分享/赚￥12.50, while "0.00"
                // leaves tv_next as it was.
                if (hbBean.getIsFree().equals("0") && hbBean.getIsAngel().equals("1")) {
                    if (!hbBean.getAngelFee().equals("") && !hbBean.getAngelFee().equals("0") && !hbBean.getAngelFee().equals("0.00")) {
                        tv_next.setText("立即分享/赚￥" + hbBean.getAngelFee());
                    }
                }
                // An empty image list hides the strip, and the poster below still loads without a
                // background.
                if (hbBean.getHbImgs().size() == 0) {
                    re_search.setVisibility(View.GONE);
                } else {
                    re_search.setVisibility(View.VISIBLE);
                    elcheeAdapter = new ElcheeAdapter(R.layout.item_elchee_share, hbBean.getHbImgs());
                    elcheeAdapter.openLoadAnimation();
                    re_search.setAdapter(elcheeAdapter);
                    // Tapping a thumbnail marks it selected, records its background in imags for
                    // showShare, and reloads the preview with it. Position 0 clears imags whatever
                    // URL it holds, while position 2, for example, sends hbImgs.get(2).
                    elcheeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            load.show();
                            elcheeAdapter.changeSelected(position);
                            qrCodeUrl = hbBean.getQrCodeUrl();
                            if (position == 0) {
                                imags = "";
                            } else {
                                imags = hbBean.getHbImgs().get(position);
                            }
                            RequestOptions options = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .skipMemoryCache(false)
                                    .dontAnimate();
                            // Glide.with rejects a destroyed activity, so the load is skipped once
                            // the screen is finishing or destroyed.
                            if (!isFinishing() && !Utils.isDestroy(ElcheeShareActivity.this)) {
                                Glide.with(ElcheeShareActivity.this).load(
                                        System.getProperty("juxiangyuan.api", "https://api.posters.example/api/") + "clazz/offlinehb.png?" +
                                                "userToken=" + Utils.getUToken(mContext) +
                                                "&offlineTrainId=" + offlineTrainId + "&imgUrl=" + imags +
                                                "&t=" + System.currentTimeMillis()
                                ).apply(options).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target,
                                                                boolean b) {
                                        // Returning false leaves failure handling to Glide. The
                                        // spinner is not hidden on this path.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target,
                                                                   DataSource dataSource, boolean b) {
                                        // Returning false afterwards still lets Glide put the
                                        // drawable into iv_introduce. tv_title is hidden once a
                                        // poster is on screen.
                                        load.hide();
                                        tv_title.setVisibility(View.GONE);
                                        return false;
                                    }
                                }).into(iv_introduce);
                            }
                        }
                    });
                }
                // Initial preview, requested without imgUrl, before any thumbnail is chosen.
                qrCodeUrl = hbBean.getQrCodeUrl();
                // RESOURCE keeps the decoded result on disk. Because t differs on every request,
                // each load still goes to the server.
                RequestOptions options = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false)
                        .dontAnimate();
                if (!isFinishing() && !Utils.isDestroy(this)) {
                    Glide.with(this).load(
                            System.getProperty("juxiangyuan.api", "https://api.posters.example/api/") + "clazz/offlinehb.png?" +
                                    "userToken=" + Utils.getUToken(mContext) +
                                    "&offlineTrainId=" + offlineTrainId + "&t=" + System.currentTimeMillis()
                    ).apply(options).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target,
                                                    boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target,
                                                       DataSource dataSource, boolean b) {
                            load.hide();
                            tv_title.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(iv_introduce);
                }
                break;
            case 1621:
                // Poster branch keyed by seedinggroupId and seedingId (seedinghb.png). Its steps
                // are otherwise those of the 1634 branch.
                hbBean = getGson().fromJson(responseData, HBBean.class);
                if (hbBean.getIsFree().equals("0") && hbBean.getIsAngel().equals("1")) {
                    if (!hbBean.getAngelFee().equals("") && !hbBean.getAngelFee().equals("0") && !hbBean.getAngelFee().equals("0.00")) {
                        tv_next.setText("立即分享/赚￥" + hbBean.getAngelFee());
                    }
                }
                if (hbBean.getHbImgs().size() == 0) {
                    re_search.setVisibility(View.GONE);
                } else {
                    re_search.setVisibility(View.VISIBLE);
                    elcheeAdapter = new ElcheeAdapter(R.layout.item_elchee_share, hbBean.getHbImgs());
                    elcheeAdapter.openLoadAnimation();
                    re_search.setAdapter(elcheeAdapter);
                    elcheeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            load.show();
                            elcheeAdapter.changeSelected(position);
                            qrCodeUrl = hbBean.getQrCodeUrl();
                            if (position == 0) {
                                imags = "";
                            } else {
                                imags = hbBean.getHbImgs().get(position);
                            }
                            RequestOptions options = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .skipMemoryCache(false)
                                    .dontAnimate();
                            if (!isFinishing() && !Utils.isDestroy(ElcheeShareActivity.this)) {
                                Glide.with(ElcheeShareActivity.this).load(
                                        System.getProperty("juxiangyuan.api", "https://api.posters.example/api/") + "clazz/seedinghb.png?" +
                                                "userToken=" + Utils.getUToken(mContext) +
                                                "&seedinggroupId=" + seedinggroupId + "&seedingId=" + seedingId +
                                                "&imgUrl=" + imags + "&t=" + System.currentTimeMillis()
                                ).apply(options).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target,
                                                                boolean b) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target,
                                                                   DataSource dataSource, boolean b) {
                                        load.hide();
                                        tv_title.setVisibility(View.GONE);
                                        return false;
                                    }
                                }).into(iv_introduce);
                            }
                        }
                    });
                }
                // Initial seeding preview, without a background.
                qrCodeUrl = hbBean.getQrCodeUrl();
                RequestOptions options1 = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false)
                        .dontAnimate();
                if (!isFinishing() && !Utils.isDestroy(this)) {
                    Glide.with(this).load(
                            System.getProperty("juxiangyuan.api", "https://api.posters.example/api/") + "clazz/seedinghb.png?" +
                                    "userToken=" + Utils.getUToken(mContext) +
                                    "&seedinggroupId=" + seedinggroupId + "&seedingId=" + seedingId +
                                    "&t=" + System.currentTimeMillis()
                    ).apply(options1).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target,
                                                    boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target,
                                                       DataSource dataSource, boolean b) {
                            load.hide();
                            tv_title.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(iv_introduce);
                }
                break;
            case 1611://课程
                // Poster branch keyed by goodsId with two endpoints: hbviporangel.png with type
                // for goodsId "1" to "3", and hb.png with clazzid for any other id.
                hbBean = getGson().fromJson(responseData, HBBean.class);
                // Unlike 1634 and 1621, the fee is shown without checking its value, so a fee of
                // "0.00" gives 立即分享/赚￥0.00.
                if (hbBean.getIsFree().equals("0") && hbBean.getIsAngel().equals("1")) {
                    tv_next.setText("立即分享/赚￥" + hbBean.getAngelFee());
                }
                if (hbBean.getHbImgs().size() == 0) {
                    re_search.setVisibility(View.GONE);
                } else {
                    re_search.setVisibility(View.VISIBLE);
                    elcheeAdapter = new ElcheeAdapter(R.layout.item_elchee_share, hbBean.getHbImgs());
                    elcheeAdapter.openLoadAnimation();
                    re_search.setAdapter(elcheeAdapter);
                    elcheeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            load.show();
                            elcheeAdapter.changeSelected(position);
                            qrCodeUrl = hbBean.getQrCodeUrl();
                            if (position == 0) {
                                imags = "";
                            } else {
                                imags = hbBean.getHbImgs().get(position);
                            }
                            // Uses the same goodsId split as showShare, so the preview and the
                            // shared poster come from one endpoint.
                            if (goodsId.equals("1")||goodsId.equals("2")||goodsId.equals("3")) {
                                RequestOptions options1 = new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .skipMemoryCache(false)
                                        .dontAnimate();
                                if (!isFinishing() && !Utils.isDestroy(ElcheeShareActivity.this)) {
                                    Glide.with(ElcheeShareActivity.this).load(
                                            System.getProperty("juxiangyuan.api", "https://api.posters.example/api/") + "clazz/hbviporangel.png?" +
                                                    "userToken=" + Utils.getUToken(mContext) +
                                                    "&type=" + goodsId + "&imgUrl=" + imags + "&t=" + System.currentTimeMillis()
                                    ).apply(options1).listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target,
                                                                    boolean b) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target,
                                                                       DataSource dataSource, boolean b) {
                                            load.hide();
                                            tv_title.setVisibility(View.GONE);
                                            return false;
                                        }
                                    }).into(iv_introduce);
                                }
                            } else {
                                RequestOptions options1 = new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                        .skipMemoryCache(false)
                                        .dontAnimate();
                                if (!isFinishing() && !Utils.isDestroy(ElcheeShareActivity.this)) {
                                    Glide.with(ElcheeShareActivity.this).load(
                                            System.getProperty("juxiangyuan.api", "https://api.posters.example/api/") + "clazz/hb.png?" +
                                                    "userToken=" + Utils.getUToken(mContext) +
                                                    "&clazzid=" + goodsId + "&imgUrl=" + imags + "&t=" + System.currentTimeMillis()
                                    ).apply(options1).listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target,
                                                                    boolean b) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target,
                                                                       DataSource dataSource, boolean b) {
                                            load.hide();
                                            tv_title.setVisibility(View.GONE);
                                            return false;
                                        }
                                    }).into(iv_introduce);

                                }
                            }
                        }
                    });
                }
                // Spread words are copied into spreadWords and tv_copy is shown only for goodsId
                // "1", "2" or "3". For other ids tv_copy stays gone, as the layout starts it, and
                // the list stays empty.
                if (hbBean.getSpreadWords().size() == 0) {
                    tv_copy.setVisibility(View.GONE);
                } else {
                    if (goodsId.equals("1")||goodsId.equals("2")||goodsId.equals("3")) {
                        // The list object from hbBean replaces the empty one created in initView,
                        // and the copy dialog draws from it.
                        spreadWords = hbBean.getSpreadWords();
                        tv_copy.setVisibility(View.VISIBLE);
                    }
                }
                // Initial preview for this branch, without imgUrl. The endpoint split matches the
                // thumbnail handler above.
                qrCodeUrl = hbBean.getQrCodeUrl();
                if (goodsId.equals("1")||goodsId.equals("2")||goodsId.equals("3")) {
                    RequestOptions options3 = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(false)
                            .dontAnimate();
                    if (!isFinishing() && !Utils.isDestroy(this)) {
                        Glide.with(this).load(
                                System.getProperty("juxiangyuan.api", "https://api.posters.example/api/") + "clazz/hbviporangel.png?" +
                                        "userToken=" + Utils.getUToken(mContext) +
                                        "&type=" + goodsId + "&t=" + System.currentTimeMillis()
                        ).apply(options3).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target,
                                                        boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target,
                                                           DataSource dataSource, boolean b) {
                                load.hide();
                                tv_title.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(iv_introduce);
                    }
                } else {
                    RequestOptions options3 = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .skipMemoryCache(false)
                            .dontAnimate();
                    if (!isFinishing() && !Utils.isDestroy(this)) {
                        Glide.with(this).load(
                                System.getProperty("juxiangyuan.api", "https://api.posters.example/api/") + "clazz/hb.png?" +
                                        "userToken=" + Utils.getUToken(mContext) +
                                        "&clazzid=" + goodsId + "&t=" + System.currentTimeMillis()
                        ).apply(options3).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target,
                                                        boolean b) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target,
                                                           DataSource dataSource, boolean b) {
                                load.hide();
                                tv_title.setVisibility(View.GONE);
                                return false;
                            }
                        }).into(iv_introduce);
                    }
                }
                break;
            case 1719:
                // Shop poster branch (shopgoodshb.png) keyed by goodsId, with goodsType sent as
                // isDiscount.
                hbBean = getGson().fromJson(responseData, HBBean.class);
                // As in 1611, the fee is shown without checking its value.
                if (hbBean.getIsFree().equals("0") && hbBean.getIsAngel().equals("1")) {
                    tv_next.setText("立即分享/赚￥" + hbBean.getAngelFee());
                }
                if (hbBean.getHbImgs().size() == 0) {
                    re_search.setVisibility(View.GONE);
                } else {
                    re_search.setVisibility(View.VISIBLE);
                    elcheeAdapter = new ElcheeAdapter(R.layout.item_elchee_share, hbBean.getHbImgs());
                    elcheeAdapter.openLoadAnimation();
                    re_search.setAdapter(elcheeAdapter);
                    elcheeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            load.show();
                            elcheeAdapter.changeSelected(position);
                            qrCodeUrl = hbBean.getQrCodeUrl();
                            if (position == 0) {
                                imags = "";
                            } else {
                                imags = hbBean.getHbImgs().get(position);
                            }

                            // The thumbnail handler updates the selection and imags, and the shop
                            // poster is reloaded with that background.
                            RequestOptions options1 = new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                    .skipMemoryCache(false)
                                    .dontAnimate();
                            if (!isFinishing() && !Utils.isDestroy(ElcheeShareActivity.this)) {
                                Glide.with(ElcheeShareActivity.this).load(
                                        System.getProperty("juxiangyuan.api", "https://api.posters.example/api/") + "clazz/shopgoodshb.png?" +
                                                "isDiscount="+goodsType+
                                                "&userToken=" + Utils.getUToken(mContext) +
                                                "&goodsId=" + goodsId + "&imgUrl=" + imags + "&t=" + System.currentTimeMillis()
                                ).apply(options1).listener(new RequestListener<Drawable>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target,
                                                                boolean b) {
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target,
                                                                   DataSource dataSource, boolean b) {
                                        load.hide();
                                        tv_title.setVisibility(View.GONE);
                                        return false;
                                    }
                                }).into(iv_introduce);
                            }
                        }
                    });
                }
                // Here tv_copy is only ever hidden, and spreadWords is not replaced, so it keeps
                // whatever it held before.
                if (hbBean.getSpreadWords().size() == 0) {
                    tv_copy.setVisibility(View.GONE);
                }
                qrCodeUrl = hbBean.getQrCodeUrl();
                RequestOptions options2 = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false)
                        .dontAnimate();
                if (!isFinishing() && !Utils.isDestroy(this)) {
                    // Initial shop preview, without a background.
                    Glide.with(this).load(
                            System.getProperty("juxiangyuan.api", "https://api.posters.example/api/") + "clazz/shopgoodshb.png?" +
                                    "isDiscount="+goodsType+
                                    "&userToken=" + Utils.getUToken(mContext) +
                                    "&goodsId=" + goodsId + "&t=" + System.currentTimeMillis()
                    ).apply(options2).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target,
                                                    boolean b) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target,
                                                       DataSource dataSource, boolean b) {
                            load.hide();
                            tv_title.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(iv_introduce);
                }
                break;



        }

    }

    /**
     * Failed replies are ignored: no message appears, and the spinner keeps running if no poster
     * has loaded.
     */
    @Override
    public void onFailure(String responseData, String msg, int resultCode) throws JSONException {

    }

    /**
     * Network errors are ignored in the same way.
     */
    @Override
    public void onNetError(int resultCode) {

    }
}
