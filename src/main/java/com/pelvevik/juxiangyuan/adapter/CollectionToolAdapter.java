/*
 * Renders a user's saved items as list rows. Each row shows a category title and cover chosen from
 * a string type code, the item's own title, and a delete toggle. The host turns delete mode on or
 * off through changeSelected, and asks for one row to be toggled through changeSelecteds. Both
 * calls trigger a full rebind, and convert applies the pending toggle when it binds that row. The
 * ids of toggled rows persist in selectedIds across rebinds and are copied into the list handed to
 * the constructor after every toggle, so the caller reads the current selection from its own list.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.CollectionBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionToolAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {
    /**
     * Delete-mode flag read in convert: only -1 shows the delete icons, so the starting -2, or any
     * other value, keeps them hidden.
     */
    private int mSelect = -2;
    private ImageView checkBox;
    /**
     * Adapter position of the row waiting to be toggled; -1 means none. It is reset as soon as
     * that row is bound, so each changeSelecteds call toggles at most once.
     */
    private int select = -1;
    /**
     * Ids currently marked for deletion. They outlive view recycling, which is why each bind
     * redraws the icon from this list rather than from the view's own state.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Caller-owned list from the constructor, held by reference; it is cleared and refilled from
     * selectedIds after each toggle.
     */
    private List<String> outputList;

    public CollectionToolAdapter(int layoutResId, @Nullable List<CollectionBean> data, List<String> list) {
        super(layoutResId, data);
        outputList = list;

    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, CollectionBean collectionBean) {
        // Compared with select below to find the row the host asked to toggle.
        int adapterPosition = helper.getAdapterPosition();
        // Maps the string type code to a category title and cover icon. Codes 0 to 5 and 8 to 25
        // are handled; any other code sets neither view.
        if ("0".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "经络穴位");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_9);

        } else if ("1".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "食材药膳");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_10);
        } else if ("2".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "中药查询");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_11);
        } else if ("3".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "方剂查询");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_12);
        } else if ("4".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "医学典籍");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_13);
        } else if ("5".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "中成药");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_14);
        } else if ("8".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "偏方秘方");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_83);
        } else if ("9".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "中医拔罐");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_84);
        } else if ("10".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "中医刮痧");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_85);
        } else if ("11".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "中医火疗");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_86);
        } else if ("12".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "中医气功");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_87);
        } else if ("13".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "中医药茶");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_88);
        } else if ("14".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "中医药酒");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_89);
        } else if ("15".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "中医药浴");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_90);
        } else if ("16".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "中医针灸");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_91);
        } else if ("17".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "中医丰胸");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_92);
        } else if ("18".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "中医减肥");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_93);
        } else if ("19".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "中医美容");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_94);
        } else if ("20".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "老年保健");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_95);
        } else if ("21".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "中医育儿");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_96);
        } else if ("22".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "男性保健");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_97);
        } else if ("23".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "女性保健");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_98);
        }else if ("24".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "中医诊断");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_101);
        }else if ("25".equals(collectionBean.getSecondType())) {
            helper.setText(R.id.tv_title, "舌诊图谱");
            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_102);
        }
        helper.setText(R.id.tv_introduce, collectionBean.getTitle());
        // Registers the delete icon with the base adapter's child click handling, so taps on it
        // reach the host's child click listener with this row's position.
        helper.addOnClickListener(R.id.iv_delete);
        checkBox = helper.getView(R.id.iv_delete);
        // toggle the clicked row and publish the selected ids to the caller's list
        if (select == adapterPosition) {
            // selectedIds decides the direction of the toggle, and select is reset so a rebind
            // doesn't flip the row again.
            select = -1;
            if (!selectedIds.contains(collectionBean.getId())) {
                selectedIds.add(collectionBean.getId());
                checkBox.setImageResource(R.mipmap.icon_16);
                checkBox.setSelected(true);
            } else {
                checkBox.setImageResource(R.mipmap.icon_15);
                // Ids are only added when absent, so at most one entry matches here.
                for (int i = 0; i < selectedIds.size(); i++) {
                    if (selectedIds.get(i).equals(collectionBean.getId())) {
                        selectedIds.remove(selectedIds.get(i));
                    }
                }
                checkBox.setSelected(false);
            }
            // Refills the caller's list in place, so code holding that reference sees the new
            // selection without a callback. Example: toggling a and then b gives [a, b]; toggling
            // a again leaves [b].
            outputList.clear();
            outputList.addAll(selectedIds);
        }
        // Redraws the icon and selected flag from selectedIds for every row, so a recycled view
        // never shows another item's state.
        checkBox.setImageResource(selectedIds.contains(collectionBean.getId()) ? R.mipmap.icon_16 : R.mipmap.icon_15);
        checkBox.setSelected(selectedIds.contains(collectionBean.getId()));

        // Visibility is reapplied on each bind because views are recycled between rows.
        if (mSelect == -1) {
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        }

    }

    /**
     * Sets delete mode: pass -1 to show the delete icons on all rows, or any other value to hide
     * them; the full rebind applies it to every visible row.
     */
    public void changeSelected(int positions) {
        mSelect = positions;
        notifyDataSetChanged();
    }

    /**
     * Queues a toggle for the row at the given position and rebinds everything. The toggle takes
     * effect when convert reaches that position; passing -1 queues nothing.
     */
    public void changeSelecteds(int positions) {
        select = positions;
        notifyDataSetChanged();
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<CollectionBean> data) {
        addData(data);
    }

}
