/*
 * Binds a three-level collapsible tree of FirstBean, SecondBean and ThirdBean rows, each type with
 * its own layout. On the first two levels only the left arrow expands or collapses a node. The
 * title registers as a child click for the host to handle. The arrow is hidden on nodes with no
 * children. Expanding inserts a node's children directly after it in the shared data list.
 * Collapsing removes them.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.FirstBean;
import com.pelvevik.juxiangyuan.bean.SecondBean;
import com.pelvevik.juxiangyuan.bean.ThirdBean;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * TYPE_LEVEL_1 is drawn with item_book_third and TYPE_PERSON with item_books_econd, as
     * registered in the constructor. Each entity's getItemType must match the class convert casts
     * to.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_PERSON = 2;

    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);
        //第一，第二第三个
        addItemType(TYPE_LEVEL_0, R.layout.item_book_first);
        addItemType(TYPE_LEVEL_1, R.layout.item_book_third);
        addItemType(TYPE_PERSON, R.layout.item_books_econd);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final FirstBean lv0 = (FirstBean) item;
                // The arrow is ic_right while collapsed and ic_down while expanded.
                helper.setText(R.id.tv_name1, lv0.biaoti)
                        .setImageResource(R.id.iv_left, !lv0.isExpanded() ? R.mipmap.ic_right : R.mipmap.ic_down).
                        addOnClickListener(R.id.tv_name1);

                // childs must not be null here. INVISIBLE keeps the arrow's space so titles stay
                // aligned with rows that have children. Both branches are set because a reused
                // holder may carry the other state.
                if (lv0.childs.size() == 0) {
                    helper.getView(R.id.iv_left).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.iv_left).setVisibility(View.VISIBLE);
                }

                //点击项目一级时候
                helper.getView(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time because expanding or collapsing rows
                        // above changes it.
                        int pos = helper.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final SecondBean lv1 = (SecondBean) item;
                helper.setText(R.id.tv_name2, lv1.biaoti).
                        setImageResource(R.id.iv_left, !lv1.isExpanded() ? R.mipmap.ic_right : R.mipmap.ic_down)
                        .addOnClickListener(R.id.tv_name2);
                if (lv1.childs.size() == 0) {
                    helper.getView(R.id.iv_left).setVisibility(View.INVISIBLE);
                } else {
                    helper.getView(R.id.iv_left).setVisibility(View.VISIBLE);
                }


                //点击项目二级时候
                helper.getView(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        if (lv1.isExpanded()) {
                            // The second argument false expands or collapses this level without
                            // the library's item animation.
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                break;
            case TYPE_PERSON:
                final ThirdBean lv2 = (ThirdBean) item;
                // Leaf rows cannot expand. Their title tap is reported through the adapter's
                // item-child click listener.
                helper.setText(R.id.tv_name, lv2.biaoti).addOnClickListener(R.id.tv_name);

                //点击项目三级时候
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                    }
                });
                break;
        }
    }
}
