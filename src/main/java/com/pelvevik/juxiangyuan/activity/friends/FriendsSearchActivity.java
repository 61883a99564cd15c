/*
 * Runs the circle search screen: the history list and hot tags sit in scrollView until a search
 * starts, and then llContent, holding a FriendsSearchFragment in fl_change, is shown instead. A
 * keyword comes from Enter in tvSearch, a history row or a hot tag, and each goes through
 * startSearch. startSearch puts the keyword at the head of historyBeans, posts a handler message
 * that dedupes, redraws and saves the list as JSON, and passes the keyword to the fragment's
 * getNetData. A comment bar (editTextBodyLl with circleEt) plus an emoji panel managed by
 * EmotionKeyboard sends text to the fragment's addDiscussContent. A global layout listener hides
 * that bar when the keyboard closes.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.BaseRecycleAdapter;
import com.pelvevik.juxiangyuan.adapter.BaseRecycleHolder;
import com.pelvevik.juxiangyuan.adapter.HistoryAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.HotBean;
import com.pelvevik.juxiangyuan.fragment.FriendsSearchFragment;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.CommonUtil;
import com.pelvevik.juxiangyuan.util.D;
import com.pelvevik.juxiangyuan.util.EmotionKeyboard;
import com.pelvevik.juxiangyuan.util.EmotionUtils;
import com.pelvevik.juxiangyuan.util.SpanStringUtils;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.T;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

import org.json.JSONException;

/**
 * 圈子  搜索界面
 */
public class FriendsSearchActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener {


    @BindView(R.id.tv_search)
    EditText tvSearch;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.view_top2)
    View viewTop2;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tl_hot)
    TagFlowLayout tlHot;
    @BindView(R.id.lv_history)
    MyRecyclerView lvHistory;
    @BindView(R.id.lv_hot)
    MyRecyclerView lvHot;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;

    /**
     * Keywords shown in lvHistory, newest first. initHistory loads at most three saved entries
     * into it, startSearch inserts new ones at index 0, and row delete buttons remove them.
     */
    private List<String> historyBeans = new ArrayList<>();
    private HistoryAdapter historyAdapter;
    private List<HotBean> hotBeans;
    @BindView(R.id.fl_change)
    FrameLayout flChange;
    @BindView(R.id.scroll_view_rcy)
    AutoLoadScrollView scrollViewRcy;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * The "what" of the message that dedupes, redraws and saves the history. Every history change
     * reaches storage only through this message.
     */
    private static final int ADD_LOCAL_HISTORY = 234;
    /**
     * Time in milliseconds of the last Enter that was acted on. 0 means none yet, so the first
     * Enter always passes the 800 ms check in onKey.
     */
    private long mTimeStampFirst = 0;
    @BindView(R.id.rlALl)
    RelativeLayout rlALl;
    @BindView(R.id.stv_publish)
    SuperTextView stvPublish;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @BindView(R.id.circleEt)
    EditText circleEt;
    @BindView(R.id.sendIv)
    ImageView chooseImg;
    @BindView(R.id.emotion_del)
    ImageView emotionDel;
    @BindView(R.id.emotion_rcy)
    RecyclerView emotionRcy;
    @BindView(R.id.emotion_rl)
    RelativeLayout emotionRl;
    private List<String> emotionNames;           //表情名字集合
    private BaseRecycleAdapter<String> emotionAdapter;            //表情图标
    private int screenHeight;//应用屏幕的高度
    private int editTextBodyHeight;//编辑栏中布局中体高度
    private int currentKeyboardH;//当前键盘高度
    /**
     * Holds exactly one FriendsSearchFragment. onClick and startSearch cast index 0 back to that
     * type, so nothing else may be put first.
     */
    private List<Fragment> mFragmentLists = new ArrayList<>();
    private FragmentTransaction fragmentTransaction;
    private FragmentManager supportFragmentManager;
    /**
     * Built at the end of initEmotion and null before that, which is why onBackPressed checks it.
     */
    public EmotionKeyboard mEmotionKeyboard;

    /**
     * Handles only ADD_LOCAL_HISTORY. It replaces historyBeans with Utils.removeDuplicate's
     * result, redraws the list, and writes the list as JSON under "history_search_friends" for
     * initHistory to read back.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == ADD_LOCAL_HISTORY) {
                historyBeans = Utils.removeDuplicate(historyBeans);//去重
                historyAdapter.notifyDataSetChanged();
                D.getInstance(mContext).putString("history_search_friends", getGson().toJson(historyBeans));
            }
        }

        ;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_search);
    }

    @Override
    protected void initView() {
        // Runs first so that the emoji grid and mEmotionKeyboard exist before any layout pass or
        // key event can use them.
        initEmotion();
        // Called on every layout pass of the window. It estimates the keyboard height from the
        // visible frame and reacts only when that height changes.
        rlContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前界面可视区域
                Rect r = new Rect();
                rlContent.getWindowVisibleDisplayFrame(r);
                //获取状态栏的高度
                int statusBarHeight = ScreenUtils.getStatusBarHeight();
                //获取当前界面最外层布局的高度
                int activityBottom = rlContent.getRootView().getHeight();
                // 在键盘打开的情况下，r.top为状态栏的高度
                if (r.top != statusBarHeight) {
                    // Pins top to the status bar height so the visible height is measured the same
                    // way whether or not the window reports a shifted top.
                    r.top = statusBarHeight;
                }
                //得到键盘高度键盘高度
                int keyboardHeight = activityBottom - (r.bottom - r.top);
                // The height above is root height minus visible height. With a 2000 px root,
                // bottom 1200 and top 60, that is 2000 - 1140 = 860; with no keyboard, bottom 2000
                // gives 60. An unchanged height returns here, so repeated layouts cost nothing.
                if (keyboardHeight == currentKeyboardH) {
                    return;
                }
                currentKeyboardH = keyboardHeight;
                screenHeight = activityBottom;//应用屏幕的高度
                editTextBodyHeight = editTextBodyLl.getHeight();
                // Anything under 250 px counts as a closed keyboard, like the 60 in the example.
                // The bar is hidden only while the emoji panel is GONE, because an open panel
                // stands in for the keyboard and the bar must stay up.
                if (keyboardHeight < 250 && emotionRl.getVisibility() == View.GONE) {//说明是隐藏键盘的情况
                    updateEditTextBodyVisible(View.GONE,"");
                }
            }
        });

        lvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        // onKey below turns Enter in the search box into a search.
        tvSearch.setOnKeyListener(this);
        tvCancel.setOnClickListener(this);
        stvPublish.setOnClickListener(this);
        initHistory();
        mFragmentLists.add(new FriendsSearchFragment(this));
        supportFragmentManager = getSupportFragmentManager();
        // 开启一个事务
        fragmentTransaction = supportFragmentManager.beginTransaction();
        // commit is asynchronous, so the fragment's views exist only after the transaction runs,
        // not directly after this line.
        fragmentTransaction.add(R.id.fl_change, mFragmentLists.get(0)).commit();
    }

    @Override
    protected void initData() {
        //获取热搜数据
        QRequest.searchHot(Utils.getUToken(mContext), "2", callback);
    }


    @Override
    public void onSuccess(String data, int where) throws JSONException {
        // Only where 1227 is handled. Its data is parsed as a list of HotBean and shown as tags.
        switch (where) {
            case 1227:
                // Assigned to the field because both the tag adapter and the click listener below
                // read hotBeans by position.
                hotBeans = getGson().fromJson(data, new TypeToken<List<HotBean>>() {
                }.getType());
                tlHot.setAdapter(new TagAdapter(hotBeans) {
                    @Override
                    public View getView(FlowLayout parent, int position, Object o) {
                        // Inflated without attaching (false), because TagFlowLayout adds the
                        // returned view itself.
                        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_hot, tlHot, false);
                        tv.setText(hotBeans.get(position).getName());
                        return tv;
                    }
                });

                tlHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {

                        // Fills the box, searches, then swaps scrollView for llContent. Returning
                        // true marks the tag click as consumed.
                        tvSearch.setText(hotBeans.get(position).getName());
                        //开始搜索
                        startSearch(hotBeans.get(position).getName());
                        scrollView.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                        return true;
                    }
                });
                break;

        }
    }

    @Override
    public void onFailure(String err, String ret, int where) throws JSONException {
        showError(err);
        // A ret of "1" also opens the screen behind StartActivityUtils.startA after the error is
        // shown. Other codes only show the error.
        if ("1".equals(ret)) {
            StartActivityUtils.startA(this);
        }
    }

    @Override
    public void onNetError(int where) {
        showNetError();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.stv_publish:
                // The trimmed text is checked, so blank or whitespace-only input stops here and is
                // not posted.
                String circleStr = circleEt.getText().toString().trim();
                if (TextUtils.isEmpty(circleStr)) {
                    T.showShort(FriendsSearchActivity.this, "请填写评论内容");
                    return;
                }
                ((FriendsSearchFragment) mFragmentLists.get(0)).addDiscussContent(circleStr);
                circleEt.setText("");
                // Called for its effect on the emoji panel and keyboard, the same call
                // onBackPressed uses. Its boolean result is ignored here.
                mEmotionKeyboard.interceptBackPress();
                break;

        }
    }

    private void initHistory() {
        // An empty string means no history has been saved yet, and the list starts empty.
        String hisLocalList = D.getInstance(mContext).getString("history_search_friends", "");
        if (hisLocalList.isEmpty()) {
            historyAdapter = new HistoryAdapter(R.layout.item_history, historyBeans);
        } else {
            List<String> local = getGson().fromJson(hisLocalList, new TypeToken<List<String>>() {
            }.getType());
            // At most the first three saved keywords are loaded. With five saved, entries 0 to 2
            // load, and the next save writes only those plus any new ones.
            if (local.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    historyBeans.add(local.get(i));
                }
            } else {
                historyBeans.addAll(local);
            }
            historyAdapter = new HistoryAdapter(R.layout.item_history, historyBeans);
        }
        lvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startSearch(historyBeans.get(position));
                tvSearch.setText(historyBeans.get(position));
                scrollView.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);

            }
        });

        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the row, posts the save message, and redraws at once instead of waiting
                // for the handler.
                historyBeans.remove(position);
                handler.sendEmptyMessageAtTime(ADD_LOCAL_HISTORY, 500);
                historyAdapter.notifyDataSetChanged();

            }
        });
    }

    private void startSearch(String keyWord) {
        // Inserted at the head even if already present. The handler's dedupe pass removes repeats
        // afterwards.
        historyBeans.add(0, keyWord);
        handler.sendEmptyMessageAtTime(ADD_LOCAL_HISTORY, 500);
        ((FriendsSearchFragment) mFragmentLists.get(0)).getNetData(keyWord);
    }

    @Override
    public void onBackPressed() {
        // If EmotionKeyboard consumes the press, for example by closing its panel, the screen
        // stays open. Otherwise it finishes.
        if (mEmotionKeyboard != null && mEmotionKeyboard.interceptBackPress()) {
            return;
        }
        finish();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The action is not checked, so one Enter delivers both a down and an up event. The 800 ms
        // window below keeps that pair to one search: a down at 1000 ms searches, and the up at
        // 1050 ms is only 50 ms later, so it is skipped.
        if (keyCode == event.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard before searching so the results are not covered.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }

            long mTimeStampSecond = System.currentTimeMillis();
            if (mTimeStampFirst == 0 || (mTimeStampSecond - mTimeStampFirst) > 800) {  //判断时间，0.8秒内重复的回车不再搜索
                mTimeStampFirst = mTimeStampSecond;
                //如果第一次按下回车键，则搜索
                if (tvSearch.getText().toString().isEmpty()) {
                    T.showShort(mContext, "请输入关键字");
                } else {
                    //开始搜索
                    startSearch(tvSearch.getText().toString());
                    scrollView.setVisibility(View.GONE);
                    llContent.setVisibility(View.VISIBLE);
                }
            } else {
                //如果两次按下的时间差小于0.8秒，则不处理
                return false;
            }
        }
        // Always returns false, so the EditText still handles every key itself.
        return false;
    }

    /****
     * @param visibility     编辑框的显示状态
     * @param commentContent 回复对象，非空时显示在提示文字中
     */
    public void updateEditTextBodyVisible(int visibility, String commentContent) {
        // Only VISIBLE and GONE have further effects. VISIBLE focuses the box and shows the
        // keyboard, and GONE clears the hint and hides the keyboard; INVISIBLE only changes
        // visibility.
        editTextBodyLl.setVisibility(visibility);

        if (View.VISIBLE == visibility) {
            circleEt.requestFocus();
            //弹出键盘
            if (!TextUtils.isEmpty(commentContent)) {
                // The hint is set only for a non-empty target. Otherwise the previous hint stays
                // until a GONE call clears it.
                circleEt.setHint("回复" + commentContent + ":");
            }
            CommonUtil.showSoftInput(circleEt.getContext(), circleEt);
        } else if (View.GONE == visibility) {
            circleEt.setHint("");
            //隐藏键盘
            CommonUtil.hideSoftInput(circleEt.getContext(), circleEt);
        }
    }

    public void initEmotion() {
        emotionNames = new ArrayList<>();
        //表情
        for (String name : EmotionUtils.getEmojiMap().keySet()) {
            emotionNames.add(name);
        }
        //设置GridLayoutManager
        emotionRcy.setLayoutManager(new GridLayoutManager(this, 8));
        //创建适配器
        emotionAdapter = new BaseRecycleAdapter<String>(this, R.layout.emotion_item, null) {
            @Override
            public void convert(BaseRecycleHolder holder, String item, int pos) {
                ImageView image = (ImageView) holder.getView(R.id.emotion_face);
                Glide.with(FriendsSearchActivity.this).load(EmotionUtils.getImgByName(item)).into(image);
                holder.setOnClickListener(R.id.img_rl, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //向输入框里添加一个图片
                        int index = circleEt.getSelectionStart(); // 获取光标所在位置
                        StringBuilder str = new StringBuilder(circleEt.getText().toString());
                        // Inserts the emoji name at the cursor. With the cursor at 3 and a name 4
                        // characters long, the text grows by 4 and the cursor moves to 7. setText
                        // then rebuilds the emoji spans for the whole text.
                        str.insert(index, item);
                        circleEt.setText(SpanStringUtils.getEmotionContent(mContext, circleEt, str.toString()));
                        circleEt.setSelection(index + item.length());
                    }
                });
            }
        };
        emotionDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a DEL key-down so circleEt deletes before the cursor just as the
                // keyboard's delete key would.
                circleEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        //给RecyclerView添加适配器
        emotionRcy.setAdapter(emotionAdapter);
        emotionAdapter.setDatas(emotionNames);

        // Links the emoji panel, content view, edit box and emoji button. onImgClick shows or
        // hides the comment bar and refocuses the box whenever the bar becomes visible.
        mEmotionKeyboard = EmotionKeyboard.with(this)
                .setEmotionView(emotionRl)//绑定表情面板
                .bindToContent(rlContent)//绑定内容view
                .bindToEditText(circleEt)//判断绑定那种EditView
                .bindToEmotionButton(chooseImg)//绑定表情按钮
                .bindChooseImgClick(new EmotionKeyboard.ChooseImgClick() {
                    @Override
                    public void onImgClick(int visibility) {//回调
                        editTextBodyLl.setVisibility(visibility);
                        if (visibility == View.VISIBLE) {
                            circleEt.requestFocus();
                        }
                    }
                })
                .build();

    }


}
