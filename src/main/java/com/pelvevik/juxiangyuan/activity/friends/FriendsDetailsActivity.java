/*
 * Shows the detail screen for one friends-circle post: a single FriendsDetailFragment paged inside
 * a ViewPager under a pull-to-refresh layout, with a bottom comment bar and an emoji panel.
 * Pull-to-refresh and the publish button both reach the fragment through mFragmentLists at the
 * pager's current item, so initView must add the fragment before either can run. A layout listener
 * on rlContent measures the soft keyboard and hides the comment bar when the keyboard closes while
 * the emoji panel is gone. The title bar's right button requests share data, and the reply builds
 * a share dialog whose buttons route back into onClick.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.BaseRecycleAdapter;
import com.pelvevik.juxiangyuan.adapter.BaseRecycleHolder;
import com.pelvevik.juxiangyuan.adapter.MyViewPagerAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.ShareBean;
import com.pelvevik.juxiangyuan.bean.User;
import com.pelvevik.juxiangyuan.fragment.FriendsDetailFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.EmotionKeyboard;
import com.pelvevik.juxiangyuan.util.EmotionUtils;
import com.pelvevik.juxiangyuan.util.SpanStringUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.PopupDialog;
import com.pelvevik.juxiangyuan.view.PopupDialogB;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.json.JSONException;

/**
 * Acts as its own refresh, click and page-change listener, so the callbacks below are registered
 * with this instance rather than with separate objects.
 */
public class FriendsDetailsActivity extends BaseActivity implements OnRefreshLoadMoreListener, View.OnClickListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.frineds_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scroll_view;
    @BindView(R.id.cl_all)
    ConstraintLayout clAll;
    @BindView(R.id.all_tv)
    TextView allTv;
    @BindView(R.id.view_guanzhu)
    View viewGuanzhu;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlALl)
    RelativeLayout rlAll;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.editTextBodyLl)
    LinearLayout getEditTextBody;
    @BindView(R.id.stv_publish)
    SuperTextView stvPublish;
    @BindView(R.id.circleEt)
    EditText editText;
    @BindView(R.id.sendIv)
    ImageView chooseImg;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.emotion_rl)
    RelativeLayout emotionRl;
    @BindView(R.id.emotion_rcy)
    RecyclerView emotionRcy;
    @BindView(R.id.emotion_del)
    ImageView emotionDelImg;
    public EmotionKeyboard mEmotionKeyboard;
    private List<String> emotionNames;
    private BaseRecycleAdapter<String> emotionAdapter;
    @BindView(R.id.btn_title_left)
    RelativeLayout btnTitleLeft;
    @BindView(R.id.btn_title_right)
    RelativeLayout btnTitleRight;
    @BindView(R.id.tv_main_title)
    TextView tv_main_title;
    //键盘
    private int currentKeyboardH;//当前键盘高度
    private int screenHeight;//应用屏幕高度
    private int editTextBodyHeight;//输入框区域高度

    private RxPermissions rxPermissions;
    /**
     * Updated with clAll's top edge on every layout pass of clAll.
     */
    private int clAllTopShow;

    private PopupDialog popupDialogCer;
    private View dialog1;
    private ImageView imgNan;
    private ImageView imgNv;
    private User user;
    @BindView(R.id.tv_guanzhu)
    TextView tvGuanzhu;

    private String mAlpha = "1";
    private int argb = Color.argb(255, 24, 128, 222);

    private PopupDialogB popupDialog;
    private View dialog;
    private TextView share_wechat;
    private TextView share_wechatmoments;
    private ShareBean shareBean;
    /**
     * Post id read from the launching intent's "content" extra; it is passed to the fragment and
     * to the share request.
     */
    private String id;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_details);
    }

    /**
     * Pages backing the ViewPager; initView adds exactly one, and onRefresh and the publish click
     * cast the current entry to FriendsDetailFragment.
     */
    private List<Fragment> mFragmentLists = new ArrayList<>();

    @Override
    protected void initView() {
        initEmotion();
        tv_main_title.setText("中医杏友");
        // getExtras() returns null when the intent carries no extras, so launching this screen
        // without them throws a NullPointerException here.
        id = getIntent().getExtras().getString("content");

        stvPublish.setOnClickListener(this);
        allTv.setOnClickListener(this);
        tvGuanzhu.setOnClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Only pull-to-refresh is used; onLoadMore stays empty.
        mRefreshLayout.setEnableLoadMore(false);

        rlContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rlContent.getWindowVisibleDisplayFrame(r);
                int statusBarH = ScreenUtils.getStatusBarHeight();//状态栏高度
                int screenH = rlContent.getRootView().getHeight();
                // Pins the top edge to the status bar height, so the visible height is measured
                // from below the bar whatever top the window reports.
                if (r.top != statusBarH) {
                    r.top = statusBarH;
                }
                // Example: root height 2000, visible bottom 1200, top 60 gives 2000 - 1140 = 860,
                // an open keyboard; with the keyboard closed the bottom is 2000, giving 60.
                int keyboardH = screenH - (r.bottom - r.top);
                // Global layout fires often, so passes that leave the height unchanged are
                // skipped.
                if (keyboardH == currentKeyboardH) {//有变化时才处理
                    return;
                }
                currentKeyboardH = keyboardH;
                screenHeight = screenH;//应用屏幕的高度
                editTextBodyHeight = getEditTextBody.getHeight();

                // Below 250 px the gap counts as no keyboard: if the emoji panel is also closed
                // the comment bar is hidden, otherwise the bar stays for the panel. Heights of 250
                // or more are only recorded.
                if (keyboardH < 250) {//说明是隐藏键盘的情况
                    if (emotionRl.getVisibility() == View.GONE) {
                        updateEditTextBodyVisible(View.GONE, "");
                        return;
                    }
                    return;
                }
            }
        });

        rxPermissions = new RxPermissions(FriendsDetailsActivity.this);

        // Only one fragment is ever added, so the ViewPager has exactly one page. After a rotation
        // the system has built that page again, and the pager shows that one.
        FriendsDetailFragment fragment = new FriendsDetailFragment(this, id);
        // On a first launch nothing is found and the new instance is used; if several are present
        // the last one found is kept.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof FriendsDetailFragment) fragment = (FriendsDetailFragment) restored;
        }

        mFragmentLists.add(fragment);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), mFragmentLists);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        //设置缓存页面
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
        clAll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                clAllTopShow = clAll.getTop();
            }
        });
    }

    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        // Only request code 1166 is handled: its result is parsed into shareBean, and a blank
        // title or content falls back to the fixed text below.
        if (requestCode == 1166){
            shareBean = getGson().fromJson(result, ShareBean.class);
            if (TextUtils.isEmpty(shareBean.getTitle())) {
                shareBean.title="医知学";
            }
            if (TextUtils.isEmpty(shareBean.getContent())) {
                shareBean.content="医知学";
            }
            // The share view is inflated anew on each reply; its two WeChat buttons go to onClick,
            // which reads the shareBean set above.
            dialog = getLayoutInflater().inflate(R.layout.share_layout, null);
            share_wechat = dialog.findViewById(R.id.share_wechat);
            share_wechatmoments = dialog.findViewById(R.id.share_wechatmoments);
            share_wechat.setOnClickListener(FriendsDetailsActivity.this);
            share_wechatmoments.setOnClickListener(FriendsDetailsActivity.this);
            dialog.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupDialog.dismiss();
                }
            });


            // A dialog still open from an earlier reply is dismissed before the new one replaces
            // it, so only one share dialog is live.
            if (popupDialog != null) {
                popupDialog.dismiss();
                popupDialog = null;
            }
            popupDialog = new PopupDialogB(FriendsDetailsActivity.this, dialog);
            popupDialog.show();
        }
    }

    /**
     * Failures and network errors for any request code go to the base activity's display helpers.
     */
    @Override
    public void onFailure(String errorEvent, String message, int requestCode) throws JSONException {
        showError(errorEvent);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // With one page the current item is 0; the cast assumes every page is a
        // FriendsDetailFragment.
        FriendsDetailFragment fragment = (FriendsDetailFragment) mFragmentLists.get(mViewPager.getCurrentItem());
        fragment.onRefresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both share targets pass the platform name and shareBean to downloadimage, then close
            // the dialog; these buttons exist only after a share reply has set shareBean.
            case R.id.share_wechat:
                downloadimage(Wechat.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.share_wechatmoments:
                downloadimage(WechatMoments.NAME, shareBean, true);
                popupDialog.dismiss();
                break;
            case R.id.stv_publish:
                // Whitespace-only input counts as empty and shows a toast instead of posting.
                String content = editText.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    T.showShort(this, "请填写评论内容");
                    return;
                }
                FriendsDetailFragment fragment = (FriendsDetailFragment) mFragmentLists.get(mViewPager.getCurrentItem());
                fragment.addDiscussContent(content);
                // The field is cleared after the fragment takes the text, then interceptBackPress
                // is called on the emotion keyboard.
                editText.setText("");
                mEmotionKeyboard.interceptBackPress();
                break;
            default:
                break;
        }
    }

    /**
     * Styles the two tabs and moves the pager to the matching index: 0 makes allTv 18sp in
     * color_29 and hides the indicator; any other value makes tvGuanzhu the large dark one and
     * shows the indicator.
     */
    public void chooseTv(int i) {
        if (i == 0) {
            mViewPager.setCurrentItem(0);
            viewGuanzhu.setVisibility(View.GONE);
            allTv.setTextSize(18f);
            tvGuanzhu.setTextSize(14f);
            allTv.setTextColor(getResources().getColor(R.color.color_29));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_9));
        } else {
            mViewPager.setCurrentItem(1);
            viewGuanzhu.setVisibility(View.VISIBLE);
            allTv.setTextSize(14f);
            tvGuanzhu.setTextSize(18f);
            allTv.setTextColor(getResources().getColor(R.color.color_9));
            tvGuanzhu.setTextColor(getResources().getColor(R.color.color_29));
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 restyle the tabs; other positions are ignored.
        switch (position) {
            case 0:
                viewGuanzhu.setVisibility(View.GONE);
                chooseTv(0);
                break;
            case 1:

                viewGuanzhu.setVisibility(View.VISIBLE);
                chooseTv(1);
                break;

        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Shows or hides the comment bar together with the soft keyboard. VISIBLE focuses the field,
     * sets a hint such as 回复3: when totalFloor is "3", and opens the keyboard; GONE clears the
     * hint and closes it. Other values change visibility only.
     */
    public void updateEditTextBodyVisible(int visibility, String totalFloor) {
        getEditTextBody.setVisibility(visibility);
        if (View.VISIBLE == visibility) {
            editText.requestFocus();
            if (!TextUtils.isEmpty(totalFloor)) {
                editText.setHint("回复" + totalFloor + ":");
            }
            //弹出键盘
            CommonUtil.showSoftInput(this, editText);

        } else if (View.GONE == visibility) {
            //隐藏键盘
            editText.setHint("");
            CommonUtil.hideSoftInput(this, editText);
        }
    }

    public void initEmotion() {
        emotionNames = new ArrayList<>();
        // Names come from the key set of EmotionUtils' map, so grid order follows that map's
        // iteration order.
        for (String emotionName : EmotionUtils.getEmojiMap().keySet()) {
            emotionNames.add(emotionName);
        }
        // Eight emojis per grid row.
        emotionRcy.setLayoutManager(new GridLayoutManager(FriendsDetailsActivity.this, 8));
        // Created with no data; the name list is supplied afterwards through setDatas.
        emotionAdapter = new BaseRecycleAdapter<String>(this, R.layout.emotion_item, null) {
            @Override
            public void convert(BaseRecycleHolder holder, String item, int position) {
                ImageView emotionImg = (ImageView) holder.getView(R.id.emotion_face);
                Glide.with(FriendsDetailsActivity.this).load(EmotionUtils.getImgByName(item)).into(emotionImg);
                holder.setOnClickListener(R.id.img_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The emoji name is inserted as text at the cursor, the whole string is
                        // re-rendered with image spans, and the cursor moves past the name: with
                        // the cursor at 2 and a 4-character name it lands at 6.
                        int index = editText.getSelectionStart();
                        StringBuilder stringBuilder = new StringBuilder(editText.getText().toString());
                        stringBuilder.insert(index, item);
                        editText.setText(SpanStringUtils.getEmotionContent(mContext, editText, stringBuilder.toString()));
                        editText.setSelection(index + item.length());


                    }
                });
            }
        };
        emotionDelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a DEL key-down to the field, so deletion works like the keyboard's
                // backspace.
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        emotionRcy.setAdapter(emotionAdapter);
        emotionAdapter.setDatas(emotionNames);


        // Binds the panel, content view, field and toggle button; the callback shows or hides the
        // comment bar and focuses the field when the bar is shown.
        mEmotionKeyboard = EmotionKeyboard.with(this)
                .setEmotionView(emotionRl)//绑定表情面板
                .bindToContent(rlContent)//绑定内容view
                .bindToEditText(editText)//判断绑定那种EditView
                .bindToEmotionButton(chooseImg)//绑定表情按钮
                .bindChooseImgClick(new EmotionKeyboard.ChooseImgClick() {
                    @Override
                    public void onImgClick(int visibility) {
                        getEditTextBody.setVisibility(visibility);
                        if (View.VISIBLE == visibility) {
                            editText.requestFocus();
                        }
                    }
                })
                .build();
    }

    /**
     * Shows a choice dialog built once and reused; each call sets which image is visible from sex
     * (0 shows img_nan, anything else img_nv). Tapping an image opens
     * FriendsMainCertificationActivity with "type" 0 or 1 and closes the dialog.
     */
    public void showCertification(int sex) {
        if (popupDialogCer == null) {
            dialog1 = getLayoutInflater().inflate(R.layout.dialog_certification_choose, null);
            imgNan = dialog1.findViewById(R.id.img_nan);
            imgNv = dialog1.findViewById(R.id.img_nv);
            if (sex == 0) {
                imgNan.setVisibility(View.VISIBLE);
                imgNv.setVisibility(View.GONE);
            } else {
                imgNan.setVisibility(View.GONE);
                imgNv.setVisibility(View.VISIBLE);
            }
            dialog1.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupDialogCer.dismiss();
                }
            });
            dialog1.findViewById(R.id.img_nan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    startActivity(FriendsMainCertificationActivity.class, bundle);
                    popupDialogCer.dismiss();
                }
            });
            dialog1.findViewById(R.id.img_nv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    startActivity(FriendsMainCertificationActivity.class, bundle);
                    popupDialogCer.dismiss();
                }
            });
            popupDialogCer = new PopupDialog(FriendsDetailsActivity.this, dialog1);
        }
        if (sex == 0) {
            imgNan.setVisibility(View.VISIBLE);
            imgNv.setVisibility(View.GONE);
        } else {
            imgNan.setVisibility(View.GONE);
            imgNv.setVisibility(View.VISIBLE);
        }

        popupDialogCer.show();
    }


    /**
     * The left title button finishes the screen; the right one sends the share request with the
     * user token, "20" and the post id, and the reply comes back through the callback.
     */
    @OnClick({R.id.btn_title_left, R.id.btn_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_title_left:
                finish();
                break;
            case R.id.btn_title_right:
                QRequest.share(Utils.getUToken(FriendsDetailsActivity.this),"20",id,callback);
                break;
        }
    }
}
