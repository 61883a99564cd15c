/*
 * Builds all four children in code at construction and places them with RelativeLayout rules: the
 * back button on the left, the title centred, and two right-hand views sharing the right edge. The
 * right-hand views start gone, and each getter hides the other one, so at most one of them is
 * visible. The two setWhiteBackgroundCoolor overloads switch between a dark-on-white scheme and a
 * white-on-colour scheme.
 */
package com.pelvevik.juxiangyuan.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvevik.juxiangyuan.R;

/**
 * Title bar: a back button on the left that closes the screen, the title in the middle, and on
 * the right a text (getSubTextView) or an image (getRightImageView) that show once a screen asks
 * for them. The bar keeps the background given in the layout until a colour is set.
 */
public class TopTitleView extends RelativeLayout {
    private final ImageView mIvBack;
    private final TextView mTvTitle;
    private final TextView mTvSub;
    private final ImageView mIvRight;

    public TopTitleView(Context context) {
        this(context, null);
    }

    public TopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        // At least 48dp tall, matching the 48dp back button and right-hand image.
        setMinimumHeight((int) (48 * density));

        mIvBack = new ImageView(context);
        mIvBack.setImageResource(R.drawable.ic_back);
        mIvBack.setPadding(pad, pad, pad, pad);
        // Looks up the hosting Activity from the view's context; if there is none, for example
        // under an application context, the tap does nothing.
        mIvBack.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        LayoutParams backLp = new LayoutParams((int) (48 * density), (int) (48 * density));
        backLp.addRule(ALIGN_PARENT_LEFT);
        backLp.addRule(CENTER_VERTICAL);
        addView(mIvBack, backLp);

        mTvTitle = new TextView(context);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTvTitle.setTextColor(Color.BLACK);
        mTvTitle.setSingleLine();
        mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // The title stays on one line and is cut with an ellipsis past 220dp, which keeps its
        // width bounded in the middle of the bar.
        mTvTitle.setMaxWidth((int) (220 * density));
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(CENTER_IN_PARENT);
        addView(mTvTitle, titleLp);

        mTvSub = new TextView(context);
        mTvSub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvSub.setTextColor(Color.BLACK);
        mTvSub.setGravity(Gravity.CENTER);
        mTvSub.setPadding(pad, 0, pad, 0);
        mTvSub.setVisibility(GONE);
        // The id lets findViewById(R.id.tv_sub_title) reach the right-hand text from outside this
        // class.
        mTvSub.setId(R.id.tv_sub_title);
        // A fixed 48dp height combined with centre gravity keeps the text vertically centred
        // without a CENTER_VERTICAL rule.
        LayoutParams subLp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (48 * density));
        subLp.addRule(ALIGN_PARENT_RIGHT);
        addView(mTvSub, subLp);

        mIvRight = new ImageView(context);
        mIvRight.setImageResource(android.R.drawable.ic_menu_help);
        mIvRight.setPadding(pad, pad, pad, pad);
        mIvRight.setVisibility(GONE);
        LayoutParams rightLp = new LayoutParams((int) (48 * density), (int) (48 * density));
        rightLp.addRule(ALIGN_PARENT_RIGHT);
        rightLp.addRule(CENTER_VERTICAL);
        addView(mIvRight, rightLp);
    }

    /**
     * A view's context may be a ContextWrapper around the Activity, so base contexts are unwrapped
     * until an Activity appears. Returns null when the chain ends at a context that is not a
     * wrapper.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * White bar with dark title and back arrow.
     */
    public void setWhiteBackgroundCoolor() {
        setBackgroundColor(Color.WHITE);
        mTvTitle.setTextColor(Color.BLACK);
        mTvSub.setTextColor(Color.BLACK);
        // Removes the white tint set by the coloured overload, restoring the drawable's own
        // colours.
        mIvBack.clearColorFilter();
    }

    /**
     * Bar in the given colour with white title, texts and back arrow.
     */
    public void setWhiteBackgroundCoolor(int color) {
        setBackgroundColor(color);
        mTvTitle.setTextColor(Color.WHITE);
        mTvSub.setTextColor(Color.WHITE);
        mIvBack.setColorFilter(Color.WHITE);
    }

    public ImageView getBackImageView() {
        return mIvBack;
    }

    /**
     * The right-hand image; asking for it puts it on the bar.
     */
    public ImageView getRightImageView() {
        // Both right-hand views align to the right edge, so the text is hidden first to keep them
        // from overlapping.
        mTvSub.setVisibility(GONE);
        mIvRight.setVisibility(VISIBLE);
        return mIvRight;
    }

    /**
     * The right-hand text; asking for it puts it on the bar.
     */
    public TextView getSubTextView() {
        mIvRight.setVisibility(GONE);
        mTvSub.setVisibility(VISIBLE);
        return mTvSub;
    }
}
