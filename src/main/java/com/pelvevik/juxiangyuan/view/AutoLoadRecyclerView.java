/*
 * onScrolled compares the last visible position with the item count after each forward scroll and
 * calls onLoadMore, remembering the count it fired at; setAdapter clears that count.
 */
package com.pelvevik.juxiangyuan.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that asks for the next page when the user scrolls to its last item. The listener
 * is called once per list size, so it fires again only after a page has been added.
 */
public class AutoLoadRecyclerView extends RecyclerView {
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Item count when the listener last fired; -1 means it has not fired since the adapter was
     * set.
     */
    private int loadedAtCount = -1;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public AutoLoadRecyclerView(Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LayoutManager manager = getLayoutManager();
        // Only scrolls to the right or downward count; GridLayoutManager extends
        // LinearLayoutManager, so both pass and other managers are ignored.
        if (onLoadMoreListener == null || (dx <= 0 && dy <= 0) || !(manager instanceof LinearLayoutManager)) {
            return;
        }
        int count = manager.getItemCount();
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        int spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        // With 20 items in a 2-column grid, it fires once the last visible position reaches 18,
        // and not again until the count changes, for example to 40 after a page loads.
        if (count > 0 && last >= count - spans && count != loadedAtCount) {
            loadedAtCount = count;
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Reset so a new adapter with the same item count as the old one can still trigger
        // loading.
        loadedAtCount = -1;
        super.setAdapter(adapter);
    }
}
