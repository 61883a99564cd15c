/*
 * Uses a RecyclerView with a LinearLayoutManager and a PagerSnapHelper as the pager. A Runnable
 * that reposts itself scrolls one position forward every LOOP_TIME ms. setAdapter jumps to the
 * middle of the adapter's repeated range so the user can scroll far in either direction. mPlaying
 * records whether playback is wanted, and touches and window detaching only pause the loop without
 * clearing it. Every scroll re-runs the page transformer over the visible children.
 */
package com.pelvevik.juxiangyuan.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelvevik.juxiangyuan.banner.adapter.BannerAdapter;

/**
 * Auto-playing banner: pages from a {@link BannerAdapter} move on by themselves every few
 * seconds (horizontally or, with setOrientation(RecyclerView.VERTICAL), vertically), snap to
 * whole pages when swiped, and may be animated by a page transformer. Setters chain.
 */
public class Banner extends FrameLayout {
    /**
     * Milliseconds between automatic moves. It is also the first delay after start().
     */
    private static final long LOOP_TIME = 3000;

    public interface OnBannerListener {
        void OnBannerClick(Object data, int position);
    }

    private final RecyclerView mPager;
    private final LinearLayoutManager mLayoutManager;
    private BannerAdapter mAdapter;
    private ViewPager.PageTransformer mTransformer;
    private OnBannerListener mListener;
    /**
     * Set by start and cleared only by stop. A touch or a detach removes the queued task but
     * leaves this flag alone, so the loop resumes afterwards.
     */
    private boolean mPlaying;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            if (mAdapter != null && mAdapter.getItemCount() > 1) {
                // Mid-scroll there may be no fully visible page; this then returns NO_POSITION,
                // the move is skipped and the next tick tries again.
                int current = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (current != RecyclerView.NO_POSITION) {
                    mPager.smoothScrollToPosition(current + 1);
                }
            }
            // Reposts even when the move was skipped or there is no adapter, so the loop keeps
            // ticking until stop or a detach removes it.
            postDelayed(this, LOOP_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        mPager.setLayoutManager(mLayoutManager);
        mPager.setOverScrollMode(OVER_SCROLL_NEVER);
        // Makes flings and drags settle on whole pages, the way a ViewPager does.
        new PagerSnapHelper().attachToRecyclerView(mPager);
        mPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                transformPages();
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("rawtypes")
    public Banner setAdapter(BannerAdapter adapter) {
        mAdapter = adapter;
        // The adapter needs the listener before pages bind. setOnBannerListener also forwards
        // later changes.
        adapter.setOnBannerListener(mListener);
        mPager.setAdapter(adapter);
        if (adapter.getItemCount() > 1) {
            // The start position is the middle of the range and lands on the first real item. For
            // 3 items the adapter has 60000 positions; the pager starts at 30000, and 30000 % 3 =
            // 0 gives item 0 with 30000 positions on each side.
            mLayoutManager.scrollToPosition(adapter.getRealCount() * BannerAdapter.LOOP_PAGES);
        }
        // Starting from setAdapter restarts the timer, so the first automatic move comes a full
        // LOOP_TIME after the data is set.
        start();
        return this;
    }

    public Banner setOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
        return this;
    }

    public Banner setPageTransformer(ViewPager.PageTransformer transformer) {
        mTransformer = transformer;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        if (mAdapter != null) {
            mAdapter.setOnBannerListener(listener);
        }
        return this;
    }

    public Banner start() {
        // Calling stop first means repeated start calls never queue two loop tasks at once.
        stop();
        mPlaying = true;
        postDelayed(mLoopTask, LOOP_TIME);
        return this;
    }

    public Banner stop() {
        mPlaying = false;
        removeCallbacks(mLoopTask);
        return this;
    }

    private void transformPages() {
        if (mTransformer == null) {
            return;
        }
        boolean vertical = mLayoutManager.getOrientation() == RecyclerView.VERTICAL;
        float size = vertical ? mPager.getHeight() : mPager.getWidth();
        if (size <= 0) {
            return;
        }
        for (int i = 0; i < mPager.getChildCount(); i++) {
            View page = mPager.getChildAt(i);
            // Expresses each page's offset in page sizes, the scale a PageTransformer expects. A
            // page at left 0 gives 0, one a full width to the right gives 1, and one a full width
            // to the left gives -1.
            float position = (vertical ? page.getTop() : page.getLeft()) / size;
            mTransformer.transformPage(page, position);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Pauses auto-scrolling while a finger is down so it does not fight the drag; mPlaying
            // stays set.
            removeCallbacks(mLoopTask);
        } else if (mPlaying && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            // On release the loop restarts with a full LOOP_TIME delay, but only if playback was
            // wanted.
            start();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying) {
            // Playback that was running when the view left the window resumes when it comes back.
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending task so the loop does not keep running while the view is off the
        // window.
        removeCallbacks(mLoopTask);
        super.onDetachedFromWindow();
    }
}
