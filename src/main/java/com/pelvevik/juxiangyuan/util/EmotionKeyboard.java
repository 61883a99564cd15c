/*
 * Coordinates the soft keyboard and an emoji panel that share the space below a content view. It
 * is assembled through with, the set and bind calls, and build; the emoji view, content view and
 * text field must all be set before the first click or back press. Each switch pins the content
 * view to its current pixel height, swaps the panel and the keyboard, then restores the original
 * height 200 ms later. Opening the panel, or closing it with back, reports the input bar's
 * visibility to an optional ChooseImgClick and an optional FriendsFragment.
 */
package com.pelvevik.juxiangyuan.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.pelvevik.juxiangyuan.fragment.FriendsFragment;

/**
 * 表情面板和软键盘的切换：点表情按钮在两者之间切换，切换时锁定内容区高度避免跳动；
 * 输入栏的显示/隐藏通过 ChooseImgClick 或绑定的 FriendsFragment 通知
 */
public class EmotionKeyboard {

    private Activity mActivity;
    private InputMethodManager mInputManager;
    private View mEmotionLayout;
    private EditText mEditText;
    private View mContentView;
    private ChooseImgClick chooseImgClick;
    private FriendsFragment friendsFragment;
    /**
     * The layout height saved by the first lock. Null means nothing is locked, so overlapping
     * switches keep the first saved value and not the pinned one.
     */
    private Integer lockedHeight;

    private EmotionKeyboard() {
    }

    public static EmotionKeyboard with(Activity activity) {
        EmotionKeyboard keyboard = new EmotionKeyboard();
        keyboard.mActivity = activity;
        // Only the Activity and the input manager are set here; the chained calls supply the rest.
        keyboard.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return keyboard;
    }

    public EmotionKeyboard setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionKeyboard bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    public EmotionKeyboard bindToEditText(EditText editText) {
        mEditText = editText;
        // Focus is taken at bind time, so the keyboard targets this field.
        mEditText.requestFocus();
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field while emojis are showing switches back to the keyboard. With
                // the panel hidden, the tap does nothing here.
                if (mEmotionLayout.isShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                }
            }
        });
        return this;
    }

    public EmotionKeyboard bindToEmotionButton(View emotionButton) {
        emotionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mEmotionLayout.isShown()) {
                    lockContentHeight();
                    hideEmotionLayout(true);
                    unlockContentHeightDelayed();
                } else {
                    lockContentHeight();
                    showEmotionLayout();
                    unlockContentHeightDelayed();
                }
            }
        });
        return this;
    }

    public EmotionKeyboard bindChooseImgClick(ChooseImgClick chooseImgClick) {
        this.chooseImgClick = chooseImgClick;
        return this;
    }

    public EmotionKeyboard bindInstance(FriendsFragment fragment) {
        this.friendsFragment = fragment;
        return this;
    }

    public EmotionKeyboard build() {
        // ADJUST_RESIZE shrinks the window for the keyboard, which is why the content height is
        // pinned during switches. The keyboard starts hidden.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Does nothing if bindToEditText has not been called yet.
        hideSoftInput();
        return this;
    }

    /**
     * 返回键：收起键盘；表情面板打开时关闭面板和输入栏并返回 true（已处理）
     */
    public boolean interceptBackPress() {
        // The keyboard is always hidden. Back is reported as handled only when the emoji panel was
        // open.
        hideSoftInput();
        if (mEmotionLayout.isShown()) {
            // false keeps the keyboard closed after the panel goes away.
            hideEmotionLayout(false);
            notifyEditBody(View.GONE);
            return true;
        }
        return false;
    }

    private void showEmotionLayout() {
        // The keyboard is lowered before the panel appears, so the two do not take space together.
        hideSoftInput();
        mEmotionLayout.setVisibility(View.VISIBLE);
        notifyEditBody(View.VISIBLE);
    }

    private void hideEmotionLayout(boolean showSoftInput) {
        // isShown is also false when an ancestor is hidden, and then nothing changes.
        if (mEmotionLayout.isShown()) {
            mEmotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    private void notifyEditBody(int visibility) {
        if (chooseImgClick != null) {
            chooseImgClick.onImgClick(visibility);
        }
        if (friendsFragment != null) {
            friendsFragment.updateEditTextBodyVisible(visibility, "");
        }
    }

    /**
     * 切换时固定内容区高度，稍后恢复原来的高度设置
     */
    private void lockContentHeight() {
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        // Saves the height setting once per lock cycle. That setting may be MATCH_PARENT or
        // WRAP_CONTENT rather than pixels, and it is what gets restored.
        if (lockedHeight == null) {
            lockedHeight = params.height;
        }
        // Pins the view to its current measured height in pixels, such as 1600.
        params.height = mContentView.getHeight();
        mContentView.setLayoutParams(params);
    }

    private void unlockContentHeightDelayed() {
        // Posted on the text field, so the restore runs on the UI thread about 200 ms after the
        // switch.
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (lockedHeight != null) {
                    ViewGroup.LayoutParams params = mContentView.getLayoutParams();
                    params.height = lockedHeight;
                    lockedHeight = null;
                    mContentView.setLayoutParams(params);
                }
            }
        }, 200L);
    }

    private void showSoftInput() {
        mEditText.requestFocus();
        // Posting delays the request until the focus change has been processed.
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                mInputManager.showSoftInput(mEditText, 0);
            }
        });
    }

    private void hideSoftInput() {
        if (mEditText != null) {
            // Flag 0 hides the keyboard whether it was shown explicitly or implicitly.
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * Receives VISIBLE when the panel opens and GONE when back closes it.
     */
    public interface ChooseImgClick {
        void onImgClick(int visibility);
    }
}
