/*
 * Builds a rounded horizontal strip with one text button per action item and shows it as a popup
 * beside an anchor view. Titles live in mActionItems and are copied into the parallel itemViews
 * list by update(), so callers change an item's mTitle through getmActionItems and then call
 * update(). A tap closes the popup and then reports the item and its index to the listener.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvevik.juxiangyuan.bean.ActionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends-circle action menu that opens to the left of the "..." button with two actions: like
 * (its title can be changed to "取消") at position 0 and comment at position 1.
 */
public class SnsPopupWindow extends android.widget.PopupWindow {
    /**
     * Filled in the same order as itemViews, so index i in one list matches index i in the other.
     */
    private final List<ActionItem> mActionItems = new ArrayList<>();
    private final List<TextView> itemViews = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ActionItem item, int position);
    }

    public SnsPopupWindow(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#4C5154"));
        bg.setCornerRadius(4 * density);
        layout.setBackground(bg);
        mActionItems.add(new ActionItem("赞"));
        mActionItems.add(new ActionItem("评论"));
        for (int i = 0; i < mActionItems.size(); i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setTextColor(Color.WHITE);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding((int) (18 * density), (int) (8 * density), (int) (18 * density), (int) (8 * density));
            item.setOnClickListener(v -> {
                // The popup is dismissed before the listener runs, so a listener that calls
                // showPopupWindow opens the menu again rather than closing it.
                dismiss();
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(mActionItems.get(position), position);
                }
            });
            itemViews.add(item);
            layout.addView(item);
        }
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a background drawable set, lets a touch
        // outside the strip or the back key close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update();
    }

    /**
     * Returns the live list, not a copy; edits to it show up after update().
     */
    public List<ActionItem> getmActionItems() {
        return mActionItems;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Shows the current titles of the action items.
     */
    @Override
    public void update() {
        // Expects mActionItems to have at least as many entries as itemViews; texts are rewritten
        // before the window itself is updated.
        for (int i = 0; i < itemViews.size(); i++) {
            itemViews.get(i).setText(mActionItems.get(i).mTitle);
        }
        super.update();
    }

    /**
     * Opens the menu to the left of parent, centred on it vertically.
     */
    public void showPopupWindow(View parent) {
        // A call while the menu is open closes it, so the same button toggles the menu.
        if (isShowing()) {
            dismiss();
            return;
        }
        View content = getContentView();
        // The window is not shown yet, so the content is measured without limits to learn its
        // size.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // x is the anchor's left edge minus the menu width and 10px, and y centres the menu on the
        // anchor. For example, an anchor at (900, 500) that is 60px tall, with a 300x80 menu,
        // gives x = 590 and y = 490.
        showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - content.getMeasuredWidth() - 10,
                location[1] + (parent.getHeight() - content.getMeasuredHeight()) / 2);
    }
}
