/*
 * Wires an inflated comment input panel: a text box, a toggle between the soft keyboard and an
 * emoji grid, an emoji delete key and a publish button. setContent must run first. It stores the
 * reply target, routes every click to onClick and fills the grid from EmotionUtils' emoji map.
 * Tapping an emoji inserts its code at the cursor and re-renders the text through SpanStringUtils.
 * Publishing trims the text, clears the input, closes the panel and hands the text and reply
 * target to whichever send listeners are set.
 */
package com.pelvevik.juxiangyuan.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.adapter.BaseRecycleAdapter;
import com.pelvevik.juxiangyuan.adapter.BaseRecycleHolder;
import com.pelvevik.juxiangyuan.bean.FriendsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论输入面板（item_popup_comment）：输入框、表情切换、表情列表和发送
 */
public class EmojiKeyboard implements View.OnClickListener {

    private Activity activity;
    private EditText circleEt;
    private ImageView sendIv;
    private View emotionRl;
    /**
     * The reply target is set in setContent and passed unchanged to every send.
     */
    private String parentId;
    private String otherId;
    /**
     * Both listeners may be set at once; publishing calls each one that is not null.
     */
    private OnSendCommentListener onSendCommentListener;
    private OnAnliSendCommentListener onAnliSendCommentListener;

    /**
     * @param view     inflate 出的 item_popup_comment
     * @param adapter  表情列表的适配器，为 null 时使用默认的表情格子
     * @param hintText 输入框提示（回复某人）
     * @param parentId 回复的评论 id，空字符串为直接评论
     * @param otherId  被回复人的 id
     */
    public void setContent(final Activity activity, View view, BaseRecycleAdapter<String> adapter, String hintText,
                           String parentId, String otherId) {
        this.activity = activity;
        this.parentId = parentId;
        this.otherId = otherId;
        circleEt = view.findViewById(R.id.circleEt);
        sendIv = view.findViewById(R.id.sendIv);
        emotionRl = view.findViewById(R.id.emotion_rl);
        RecyclerView emotionRcy = view.findViewById(R.id.emotion_rcy);
        view.findViewById(R.id.stv_publish).setOnClickListener(this);
        sendIv.setOnClickListener(this);
        circleEt.setOnClickListener(this);
        circleEt.setHint(hintText);
        view.findViewById(R.id.emotion_del).setOnClickListener(this);

        // The grid items are the emoji map keys, in the map's own iteration order.
        List<String> emotionList = new ArrayList<>(EmotionUtils.getEmojiMap().keySet());
        // A supplied adapter keeps its own item binding. Only the default adapter inserts an emoji
        // on tap.
        if (adapter == null) {
            adapter = new BaseRecycleAdapter<String>(activity, R.layout.emotion_item, null) {
                @Override
                public void convert(BaseRecycleHolder holder, final String item, int position) {
                    ImageView imageView = holder.getView(R.id.emotion_face);
                    Glide.with(activity).load(EmotionUtils.getImgByName(item)).into(imageView);
                    holder.setOnClickListener(R.id.img_rl, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            insertEmotion(item);
                        }
                    });
                }
            };
        }
        // Eight emojis per row.
        emotionRcy.setLayoutManager(new GridLayoutManager(activity, 8));
        emotionRcy.setAdapter(adapter);
        // Runs for either adapter, so a supplied adapter also gets the emoji keys.
        adapter.setDatas(emotionList);
    }

    /**
     * 在光标处插入表情代码
     */
    private void insertEmotion(String item) {
        // The code is inserted into a plain-text copy and the whole text is re-rendered, because
        // setText replaces the spans and moves the cursor.
        int index = circleEt.getSelectionStart();
        StringBuilder builder = new StringBuilder(circleEt.getText().toString());
        builder.insert(index, item);
        circleEt.setText(SpanStringUtils.getEmotionContent(activity, circleEt, builder.toString()));
        // Puts the cursor after the inserted code: with the cursor at 3 and a 4-character code, it
        // moves to 7.
        circleEt.setSelection(index + item.length());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.stv_publish) {
            // Input made only of whitespace counts as empty and only shows a toast.
            String content = circleEt.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                T.showShort(activity, "请填写评论内容");
                return;
            }
            // content is already copied out, so the input is cleared and the panel closed before
            // the listeners run.
            circleEt.setText("");
            CommonUtil.hideSoftInput(activity, circleEt);
            emotionRl.setVisibility(View.GONE);
            if (onSendCommentListener != null) {
                onSendCommentListener.sendComment(content, parentId, otherId);
            }
            if (onAnliSendCommentListener != null) {
                // This listener always gets null for the comment bean.
                onAnliSendCommentListener.sendAnliComment(content, null, parentId, otherId);
            }
        } else if (id == R.id.sendIv) {
            // The icon shows what the next tap will open: the keyboard icon while emojis are
            // showing, the emoji icon while typing.
            if (emotionRl.getVisibility() == View.VISIBLE) {
                emotionRl.setVisibility(View.GONE);
                sendIv.setImageResource(R.mipmap.friends_biaoqing);
                CommonUtil.showSoftInput(activity, circleEt);
            } else {
                emotionRl.setVisibility(View.VISIBLE);
                sendIv.setImageResource(R.mipmap.friends_jianpan);
                CommonUtil.hideSoftInput(activity, circleEt);
            }
        } else if (id == R.id.circleEt) {
            // Tapping the text box closes the emoji panel. Only the panel and the icon change
            // here.
            if (emotionRl.getVisibility() == View.VISIBLE) {
                emotionRl.setVisibility(View.GONE);
                sendIv.setImageResource(R.mipmap.friends_biaoqing);
            }
        } else if (id == R.id.emotion_del) {
            // Removes the single character before the cursor. At position 0 nothing happens.
            int index = circleEt.getSelectionStart();
            if (index > 0) {
                circleEt.getText().delete(index - 1, index);
            }
        }
    }

    public void setOnSendCommentListener(OnSendCommentListener onSendCommentListener) {
        this.onSendCommentListener = onSendCommentListener;
    }

    public void setOnAnliSendCommentListener(OnAnliSendCommentListener onAnliSendCommentListener) {
        this.onAnliSendCommentListener = onAnliSendCommentListener;
    }

    /**
     * Called on publish with the trimmed text and the reply target from setContent.
     */
    public interface OnSendCommentListener {
        void sendComment(String text, String parentId, String otherId);
    }

    public interface OnAnliSendCommentListener {
        void sendAnliComment(String text, FriendsBean.CommoneBean bean, String parentId, String otherId);
    }
}
