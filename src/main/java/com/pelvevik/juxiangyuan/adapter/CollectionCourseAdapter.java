/*
 * Lists collected courses with an optional delete mode. changeSelected(-1) shows the iv_delete
 * checkbox on every row, and any other value hides it. changeSelecteds(position) marks one row,
 * and the next bind of that row toggles the course's id in list1. After each toggle, list1 is
 * copied into the list the caller passed in, which then holds the chosen ids.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.CollectionBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CollectionCourseAdapter extends BaseQuickAdapter<CollectionBean, BaseViewHolder> {
    private ImageView checkBox;
    /**
     * Ids checked so far. This is the source of truth for each row's checkbox icon.
     */
    private List<String>list1=new ArrayList<>();
    /**
     * Caller-owned list, cleared and refilled from list1 after each toggle.
     */
    private List<String> list;
    public CollectionCourseAdapter(int layoutResId,
                                   @Nullable List<CollectionBean> data,
                                   List<String> list) {
        super(layoutResId, data);
        this.list=list;
    }

    /**
     * Only -1 shows the checkboxes; the starting value of -2 hides them.
     */
    private int mSelect = -2;
    /**
     * Position waiting to be toggled; -1 means none.
     */
    private int select=-1;
    @Override
    protected void convert(BaseViewHolder helper, CollectionBean item) {
        int position = helper.getAdapterPosition();
        helper.setText(R.id.tv_title,item.getClazzTitle());
        helper.setText(R.id.tv_introduce,item.getClazzSubTitle());
        helper.setText(R.id.tv_name,item.getTeacherName()+"·");
        helper.setText(R.id.tv_education,item.getTeacherLabel());
        String num = Utils.formatNum(item.getClazzShowPlay(), false);
        helper.setText(R.id.tv_num,num);
        helper.addOnClickListener(R.id.iv_delete);
        if (!"".equals(item.getClazzSquare())){
            // An empty square image name falls back to clazzImg. A null name fails the equals
            // check and still takes the square branch. Either name is appended to a fixed host
            // prefix.
            GlideLoader.setImageSquare(mContext, "http://pic.images.example/" + item.getClazzSquare(), (ImageView) helper.getView(R.id.iv_cover));
        }else {
            GlideLoader.setImageSquare(mContext, "http://pic.images.example/" + item.getClazzImg(), (ImageView) helper.getView(R.id.iv_cover));
        }
        checkBox = helper.getView(R.id.iv_delete);
        // 点击的条目切换勾选状态，并同步已选id列表
        if (select==position){
            // Cleared before the toggle so that a later rebind of the same row does not flip it
            // back.
            select=-1;
            if (!list1.contains(item.getId())) {
                list1.add(item.getId());
                checkBox.setImageResource(R.mipmap.icon_16);
                checkBox.setSelected(true);
            } else {
                checkBox.setImageResource(R.mipmap.icon_15);
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).equals(item.getId())){
                        list1.remove(list1.get(i));
                    }
                }
                checkBox.setSelected(false);
            }
            list.clear();
            list.addAll(list1);
        }
        // Every bind redraws the icon from list1, so a recycled holder never keeps another row's
        // check.
        checkBox.setImageResource(list1.contains(item.getId()) ? R.mipmap.icon_16 : R.mipmap.icon_15);
        checkBox.setSelected(list1.contains(item.getId()));
        if (mSelect==-1){
            helper.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_delete).setVisibility(View.GONE);
        }
        // Only "0" hides the VIP tag; any other value, including null, shows it.
        if ("0".equals(item.getIsFree())){
            helper.getView(R.id.tv_vip).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_vip,"VIP");
        }
        if ("0".equals(item.getIsHot())) {
            helper.getView(R.id.iv_hot).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_education).setVisibility(View.VISIBLE);
        }
    }
    //刷新数据
    public void changeSelected(int positions) {
        mSelect = positions;
        notifyDataSetChanged();
    }

    public void changeSelecteds(int positions) {
        select = positions;
        notifyDataSetChanged();
    }

    public void add(List<CollectionBean> list) {
        addData(list);
    }
}
