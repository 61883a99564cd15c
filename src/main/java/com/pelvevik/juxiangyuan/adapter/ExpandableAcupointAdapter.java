/*
 * Builds a two-level collapsible list. Level-0 rows show a FirstDrugBean heading and level-1 rows
 * show an AcupiontSecondBean entry, each with the layout registered for its type. Tapping anywhere
 * on a heading row expands or collapses it. That inserts or removes its child rows in the
 * adapter's data list. The heading's arrow icon follows its expanded flag.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.AcupiontSecondBean;
import com.pelvevik.juxiangyuan.bean.FirstDrugBean;

import java.util.List;

public class ExpandableAcupointAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each entity's getItemType must return one of these values, or convert will not cast it or
     * give it a matching layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;


    public ExpandableAcupointAdapter(List<MultiItemEntity> data) {
        super(data);
        //第一个一级,第二个是二级
        addItemType(TYPE_LEVEL_0, R.layout.item_acupiont_first);
        addItemType(TYPE_LEVEL_1, R.layout.item_acupiont_second);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final FirstDrugBean lv0 = (FirstDrugBean) item;
                // The arrow shows icon_down while expanded and icon_up while collapsed. Taps on
                // tv_name1 are passed to the adapter's item-child click listener rather than
                // handled here.
                helper.setText(R.id.tv_name, lv0.chapterName)
                        .setImageResource(R.id.iv_right, lv0.isExpanded() ? R.mipmap.icon_down : R.mipmap.icon_up)
                        .addOnClickListener(R.id.tv_name1);
                ;
                //点击项目一级时候
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens, not when the row is bound,
                        // because expanding or collapsing rows above shifts this heading's index.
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
                final AcupiontSecondBean lv1 = (AcupiontSecondBean) item;
                helper.setText(R.id.tv_name, lv1.getChapterName()).addOnClickListener(R.id.tv_name);
                break;
        }
    }
}
