/*
 * Shows the picked images of a LocalMedia list in a grid, with one extra "add" cell after them.
 * getItemCount and isShowAddItem decide whether that cell exists and where it sits, and
 * onBindViewHolder binds either the add cell or a picture cell. Picture cells carry a delete icon
 * that removes the item from the list directly. The list given to setList is the same one getData
 * returns and the one delete edits, so the caller and the adapter share it. Both kinds of cell use
 * one layout and differ only in how they are bound.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.pelvevik.juxiangyuan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图九宫格（病例图片、意见反馈）：已选图片后面跟一个 "添加" 格，选满 selectMax 张后不再显示；
 * 每张图右上角可删除，点图交给 setOnItemClickListener 预览，点 "添加" 调 onAddPicClickListener。
 */
public class GridImageAdapterMaster extends RecyclerView.Adapter<GridImageAdapterMaster.ViewHolder> {

    /**
     * TYPE_CAMERA marks the add cell and TYPE_PICTURE marks a picked image; onCreateViewHolder
     * inflates the same layout for both.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Starts as an empty list, so the grid shows just the add cell until setList is called.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapterMaster(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // The add cell exists only while fewer than selectMax items are picked. With selectMax 9
        // and 3 items there are 4 cells, the last one being "add"; with 9 items there are 9 cells
        // and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    protected boolean isShowAddItem(int position) {
        // The add cell always sits right after the last picture. When the list is full, the count
        // equals list.size(), so no position ever matches. Subclasses narrow this further.
        return position == list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            // A recycled holder may last have been a picture cell, so the image, the delete icon
            // and the click listener are all reset here.
            viewHolder.mImg.setImageResource(R.mipmap.s_t_tianjia);
            viewHolder.mIvDel.setVisibility(View.INVISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        viewHolder.mIvDel.setVisibility(View.VISIBLE);
        viewHolder.mIvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the icon is tapped, not taken from the bound position.
                // Earlier deletions shift cells without rebinding them, so the bound position can
                // be out of date.
                int index = viewHolder.getAdapterPosition();
                // Skips taps on a holder that is being removed, and positions that no longer fall
                // inside the list, such as the add cell's position.
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // Makes the following cells rebind, so their click handlers and images match
                    // their new positions.
                    notifyItemRangeChanged(index, list.size());
                }
            }
        });
        LocalMedia media = list.get(position);
        // Uses the compressed file when one exists and falls back to the original path otherwise.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(viewHolder.itemView.getContext()).load(path).centerCrop().into(viewHolder.mImg);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // Pictures come first in the grid, so the adapter position at tap time is also
                    // the item's index in getData().
                    mItemClickListener.onItemClick(v, viewHolder.getAdapterPosition());
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
        }
    }
}
