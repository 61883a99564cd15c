/*
 * Maps a long virtual position range onto the real data list. getItemCount multiplies the count
 * when there is more than one item, and getRealPosition folds any position back with a modulo.
 * onBindViewHolder hands the subclass the real item, its real index and the real count, then sets
 * a click that reports that same item and index.
 */
package com.pelvevik.juxiangyuan.banner.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevik.juxiangyuan.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Page adapter of a {@link Banner}. With more than one item the pages repeat without end, so
 * subclasses only build a holder and bind one item (with its real position and the item count);
 * a tap on a page goes to the banner's listener.
 */
public abstract class BannerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /** pages on each side of the real data when looping */
    public static final int LOOP_PAGES = 10000;
    /**
     * Never null: a null list passed to the constructor becomes an empty list.
     */
    protected List<T> mDatas;
    private Banner.OnBannerListener mOnBannerListener;

    public BannerAdapter(List<T> datas) {
        mDatas = datas == null ? new ArrayList<>() : datas;
    }

    public abstract VH onCreateHolder(ViewGroup parent, int viewType);

    public abstract void onBindView(VH holder, T data, int position, int size);

    public void setOnBannerListener(Banner.OnBannerListener listener) {
        mOnBannerListener = listener;
    }

    public int getRealCount() {
        return mDatas.size();
    }

    public int getRealPosition(int position) {
        int size = getRealCount();
        // For 3 items, position 30004 maps to 1. An empty list returns 0, but then the count is 0
        // and nothing binds.
        return size == 0 ? 0 : position % size;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final int real = getRealPosition(position);
        final T data = mDatas.get(real);
        onBindView(holder, data, real, getRealCount());
        // The listener field is read at tap time, so a listener set after binding still receives
        // taps on pages already shown.
        holder.itemView.setOnClickListener(v -> {
            if (mOnBannerListener != null) {
                mOnBannerListener.OnBannerClick(data, real);
            }
        });
    }

    @Override
    public int getItemCount() {
        int size = getRealCount();
        // One item gives a single page with no looping, and none gives zero. Three items give 3 *
        // 10000 * 2 = 60000 positions.
        return size > 1 ? size * LOOP_PAGES * 2 : size;
    }
}
