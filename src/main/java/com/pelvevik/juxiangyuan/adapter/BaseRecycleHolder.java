/*
 * Wraps one RecyclerView row and looks up its child views by id, caching each lookup in a
 * SparseArray so later calls for the same id skip findViewById. Every setter and listener method
 * gets its target through getView, makes a single View call and returns the holder itself, so
 * binding code can chain calls such as setText(...).setVisible(...). The constructor also stores
 * the holder as the row view's tag, which ties the view and the holder together for code that only
 * has the view.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecycleHolder extends RecyclerView.ViewHolder {
    /**
     * Cache from view id to child view. A failed lookup is stored as null, but get returns null
     * for it again, so an id missing from the layout is searched on every call.
     */
    private SparseArray<View> mViews;
    /**
     * Root view of the row; every lookup searches only beneath it.
     */
    private View mConvertView;

    public BaseRecycleHolder(View convertView) {
        super(convertView);
        this.mConvertView = convertView;
        mViews = new SparseArray<>();
        // Code that holds only the row view can get back to this holder through getTag.
        mConvertView.setTag(this);
    }

    /**
     * 通过控件的Id获取对于的控件，如果没有则加入mViews
     *
     * @param viewId
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so a wrong target type shows up as a ClassCastException where the
        // caller assigns the result, for example when asking for a TextView by an ImageView's id.
        return (T) view;
    }

    /**
     * 获取条目布局
     * @return
     */
    public View getConvertView(){
        return mConvertView;
    }

    /**
     * 为TextView设置字符串
     *
     * @param viewId
     * @param text
     * @return
     */
    public BaseRecycleHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /**
     * 为ImageView设置图片
     *
     * @param viewId
     * @param resId
     * @return
     */
    public BaseRecycleHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    /**
     * 为ImageView设置图片
     * @param viewId
     * @param bm
     * @return
     */
    public BaseRecycleHolder setImageBitmap(int viewId, Bitmap bm) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bm);
        return this;
    }

    /**
     * 为ImageView设置图片
     *
     * @param viewId
     * @param drawable
     * @return
     */
    public BaseRecycleHolder setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }

    /**
     * 为View设置背景色
     *
     * @param viewId
     * @param color
     * @return
     */
    public BaseRecycleHolder setBackgroundColor(int viewId, int color) {
        View view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    /**
     * 为View设置背景图
     *
     * @param viewId
     * @param backgroundRes
     * @return
     */
    public BaseRecycleHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * 为TextView的字体颜色赋值
     *
     * @param viewId
     * @param textColor
     * @return
     */
    public BaseRecycleHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    /**
     * 兼容处理Android版本号
     *
     * @param viewId
     * @param value
     * @return
     */
    @SuppressLint("NewApi")
    public BaseRecycleHolder setAlpha(int viewId, float value) {
        // API 11 and newer set alpha directly. Older devices use an animation whose start and end
        // are both value, with zero duration and fillAfter, so the view jumps to that alpha and
        // keeps it after the animation ends.
        if (Build.VERSION.SDK_INT >= 11) {
            getView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            getView(viewId).startAnimation(alpha);
        }
        return this;
    }

    /**
     * 设置View是否可见
     * @param viewId
     * @param visible
     * @return
     */
    public BaseRecycleHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // false maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 加上超链接的支持
     *
     * @param viewId
     * @return
     */
    public BaseRecycleHolder linkify(int viewId) {
        TextView view = getView(viewId);
        // Linkify scans the text already in the view, so this has to be called after setText.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    /**
     * 设置字体
     *
     * @param typeface
     * @return
     */
    public BaseRecycleHolder setTypeface(Typeface typeface, int... viewIds) {
        // Applies the same typeface to each listed id; an empty id list changes nothing. The paint
        // flags are ORed, so subpixel text positioning is added without clearing flags already
        // set.
        for (int viewId : viewIds) {
            TextView view = getView(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }

    /**
     * 设置进度条的进度
     *
     * @param viewId
     * @param progress
     * @return
     */
    public BaseRecycleHolder setProgress(int viewId, int progress) {
        ProgressBar view = getView(viewId);
        view.setProgress(progress);
        return this;
    }

    /**
     * 设置进度条的进度和最大值
     *
     * @param viewId
     * @param progress
     * @param max
     * @return
     */
    public BaseRecycleHolder setProgress(int viewId, int progress, int max) {
        ProgressBar view = getView(viewId);
        // Max is set before progress because ProgressBar clamps progress to the current max. With
        // an old max of 100, calling setProgress(150) first would store 100 before setMax(200)
        // ran.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    /**
     * 设置进度条的最大值
     *
     * @param viewId
     * @param max
     * @return
     */
    public BaseRecycleHolder setMax(int viewId, int max) {
        ProgressBar view = getView(viewId);
        view.setMax(max);
        return this;
    }

    /**
     * 为View设置tag
     *
     * @param viewId
     * @param tag
     * @return
     */
    public BaseRecycleHolder setTag(int viewId, Object tag) {
        View view = getView(viewId);
        view.setTag(tag);
        return this;
    }

    /**
     * 为View设置tag
     *
     * @param viewId
     * @param key
     * @param tag
     * @return
     */
    public BaseRecycleHolder setTag(int viewId, int key, Object tag) {
        View view = getView(viewId);
        // Android requires key to be an application resource id; any other key makes setTag throw
        // IllegalArgumentException.
        view.setTag(key, tag);
        return this;
    }

    /**
     * 设置CheckBox是否选择
     *
     * @param viewId
     * @param checked
     * @return
     */
    public BaseRecycleHolder setChecked(int viewId, boolean checked) {
        // The view must implement Checkable, such as a CheckBox; otherwise the cast throws
        // ClassCastException.
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
        return this;
    }

    /* **************************为View绑定事件********************** */

    /**
     * 为View绑定点击事件
     * @param viewId
     * @param listener
     * @return
     */
    public BaseRecycleHolder setOnClickListener(int viewId,
                                                View.OnClickListener listener) {
        View view = getView(viewId);
        // A view holds a single click listener, so this replaces any earlier one set on the same
        // id.
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * 为View绑定触摸事件
     * @param viewId
     * @param listener
     * @return
     */
    public BaseRecycleHolder setOnTouchListener(int viewId,
                                                View.OnTouchListener listener) {
        View view = getView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    /**
     * 为View绑定长点击事件
     * @param viewId
     * @param listener
     * @return
     */
    public BaseRecycleHolder setOnLongClickListener(int viewId,
                                                    View.OnLongClickListener listener) {
        View view = getView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }
}
