/*
 * Shows one of two message lists for the signed-in user, picked by the "type" intent extra: with
 * "0" it requests and lists received praise, otherwise it requests and lists replies. initView
 * stores the type and sets the title, and initData sends the matching request, so initData must
 * run after initView. Every request here reports to the shared callback, and onSuccess switches on
 * the request id to show a toast, request the replies again, or build a new list adapter. Tapping
 * parts of a reply either sends a praise or opens a bottom popup that posts an appended comment,
 * using commentId and commentuser set just before the popup opens.
 */
package com.pelvevik.juxiangyuan.activity.news;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.imuxuan.floatingview.FloatingView;
import com.lzx.starrysky.StarrySky;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.other.InformationDetailActivity;
import com.pelvevik.juxiangyuan.activity.video.PlayVideoActivity;
import com.pelvevik.juxiangyuan.adapter.PraiseAdapter;
import com.pelvevik.juxiangyuan.adapter.ReplayAdapter;
import com.pelvevik.juxiangyuan.base.BaseActivity;
import com.pelvevik.juxiangyuan.bean.NewsBean;
import com.pelvevik.juxiangyuan.net.QRequest;
import com.pelvevik.juxiangyuan.util.StartActivityUtils;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.MySwipeRefreshLayout;
import com.pelvevik.juxiangyuan.view.SignToast;
import com.pelvevik.juxiangyuan.view.WrapContentLinearLayoutManager;
import com.pelvevik.juxiangyuan.view.floatview.LiveFloatView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PraiseReplyActivity extends BaseActivity {

    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refresh_layout;
    @BindView(R.id.rv_praise)
    MyRecyclerView rv_praise;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    private ReplayAdapter replayAdapter;
    private String type;
    /**
     * Received-praise list shown by PraiseAdapter; it is replaced whole on each response.
     */
    private List<NewsBean> newsBeans;
    /**
     * Reply list backing ReplayAdapter; the click handlers index into it by adapter position, so
     * it must stay the same list the adapter was given.
     */
    private List<NewsBean> newsBean;
    private PraiseAdapter praiseAdapter;
    /**
     * Popup from the latest showComment call; the send and cancel handlers dismiss it through this
     * field, so a later showComment replaces what they close.
     */
    private PopupWindow popupWindow;
    private String commentuser, commentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_praise_reply);
    }

    @Override
    protected void initView() {
        showLoadingDialog("");
        // With pull-to-refresh off, the list only changes when a response rebuilds the adapter in
        // onSuccess.
        refresh_layout.setEnabled(false);
        // "0" selects praise mode; any other value, null included, selects reply mode.
        type = getIntent().getExtras().getString("type");
        if ("0".equals(type)) {
            getCustomTitle().setCustomTitle("获得的赞", true, null).setBackgroundColor(R.color.color_white);
        } else {
            getCustomTitle().setCustomTitle("回复我的", true, null).setBackgroundColor(R.color.color_white);
        }
    }

    @Override
    protected void initData() {
        if ("0".equals(type)) {//获得的赞
            QRequest.setPushPraise(Utils.getUToken(mContext), "", "", callback);//获取我获得的赞
        } else {
            QRequest.setPushComment(Utils.getUToken(mContext), "1", "15", callback);//获取评论消息
        }
    }

    @SuppressLint("NewApi")
    private void showComment(View v1) {
        View v = View.inflate(mContext, R.layout.comment_pup, null);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_send = v.findViewById(R.id.tv_send);
        final EditText et_comment = v.findViewById(R.id.et_comment);
        et_comment.setText("@" + commentuser + ":");
        // Puts the cursor after the prefix so typing continues there; for the nickname "Li" the
        // text is "@Li:" and the selection is 4.
        et_comment.setSelection(et_comment.length());
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A toggle, so the keyboard appears with the popup if it was hidden, but is hidden if it
        // was already showing.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // The keyboard is hidden through the edit text's window token before dismissing,
                // while that window still exists.
                imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                popupWindow.dismiss();
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text does nothing: the popup stays open and no request
                // is sent; otherwise the trimmed text is posted.
                if (!TextUtils.isEmpty(et_comment.getText().toString().trim())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                    popupWindow.dismiss();
                    QRequest.setCommentAppend(Utils.getUToken(mContext), commentId, et_comment.getText().toString().trim(), callback);
                    et_comment.setText("");
                }
            }
        });
        popupWindow = new PopupWindow(v, v1.getMeasuredWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setContentView(v);
        // The background drawable, together with the focusable and outside-touchable flags below,
        // lets an outside tap or the back key dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // Resizes the popup when the keyboard opens so the comment box stays above it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(v1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {
        // The loading dialog is closed first for every request id, including ids no case handles.
        dismissLoadingDialg();
        switch (id) {
            case 1170:
                SignToast.makeTextAnim(mContext, R.mipmap.icon_47, R.layout.sign_toast, 3 * 1000, R.style.Toast);
                break;
            // The replies are requested again through the same callback, so the fresh list arrives
            // as another onSuccess call.
            case 1171:
                QRequest.setPushComment(Utils.getUToken(mContext), "", "", callback);
                break;
            case 1505:
                JSONObject jsonObject = new JSONObject(result);
                String list1 = jsonObject.optString("list");
                newsBean = getGson().fromJson(list1, new TypeToken<List<NewsBean>>() {
                }.getType());

                // A new adapter is built for each response instead of updating the old one, so the
                // displayed list is replaced whole.
                replayAdapter = new ReplayAdapter(R.layout.item_praise_reply, newsBean);
                replayAdapter.openLoadAnimation();
                replayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // An article entity with a non-null id opens the article detail with that
                        // id; otherwise the parent append is treated as a video and the player
                        // opens with the video entity's id.
                        if (newsBean.get(position).getCommentEntity().getParentAppend().getMedicineArticleEntity().getId() != null) {
                            //图文
                            Bundle bundle = new Bundle();
                            bundle.putString("id", newsBean.get(position).getCommentEntity().getParentAppend().getMedicineArticleEntity().getId());
                            startActivity(InformationDetailActivity.class, bundle);
                        } else {
                            //视频
                            Bundle bundle = new Bundle();
                            bundle.putString("id", newsBean.get(position).getCommentEntity().getParentAppend().getVideoEntity().getId());
                            startActivity(PlayVideoActivity.class, bundle);
                            // After the video screen starts, any audio still playing through
                            // StarrySky is stopped and the FloatingView is removed.
                            if (StarrySky.with().isPlaying()) {
                                StarrySky.with().stopMusic();
                            }
                            if (LiveFloatView.getInstance().getPlayer()) {
                                LiveFloatView.getInstance().isPlayer();
                            }
                            FloatingView.get().remove();
                        }
                    }
                });
                replayAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tv_praise view of that row sends a praise for the row's comment id;
                        // any other clickable child view opens the reply popup instead.
                        if (view == adapter.getViewByPosition(rv_praise, position, R.id.tv_praise)) {
                            QRequest.setPraise(Utils.getUToken(mContext), newsBean.get(position).commentEntity.getId(), callback);
                        } else {
                            commentId = newsBean.get(position).commentEntity.getId();
                            commentuser = newsBean.get(position).commentEntity.getCommentor().getNickName();//@某人
                            // commentId and commentuser must be assigned before this call, since
                            // showComment reads them for the prefix and the send request.
                            showComment(ll_bottom);
                        }
                    }
                });
                WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rv_praise.setLayoutManager(linearLayoutManager);
                rv_praise.setAdapter(replayAdapter);
                break;
            case 1515:
                JSONObject jsonObjects = new JSONObject(result);
                String list = jsonObjects.optString("list");
                newsBeans = getGson().fromJson(list, new TypeToken<List<NewsBean>>() {
                }.getType());
                // The praise list is display-only: no item or child click listeners are registered
                // for it.
                praiseAdapter = new PraiseAdapter(R.layout.item_praise_reply, newsBeans);
                praiseAdapter.openLoadAnimation();
                WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(mContext);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                rv_praise.setLayoutManager(layoutManager);
                rv_praise.setAdapter(praiseAdapter);
                break;

        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
        dismissLoadingDialg();
        // Besides the message, a code of "1" also hands this activity to
        // StartActivityUtils.startA.
        if ("1".equals(code)) {
            StartActivityUtils.startA(this);
        }
    }

    /**
     * 网络错误
     *
     * @param id
     */
    @Override
    public void onNetError(int id) {
        showNetError();
        dismissLoadingDialg();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // White status bar with dark icons and a black navigation bar; fitsSystemWindows keeps the
        // content below the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_white)
                .navigationBarColor(R.color.color_black)
                .statusBarDarkFont(true)//状态栏字体是深色.
                .init();
    }
}
