/*
 * Lists team members as RecyclerView rows via BaseQuickAdapter. Each row shows a subordinate
 * count, a labelled update time, name, phone, avatar and a level badge chosen from angelLv.
 * Further pages are appended through add.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.SpreadBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class SpreadAdapter extends BaseQuickAdapter<SpreadBean, BaseViewHolder> {


    public SpreadAdapter(int layoutResId, @Nullable List<SpreadBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SpreadBean item) {
        helper.setText(R.id.team_num,item.getSubordinateSum());
        helper.setText(R.id.tv_time, "成为下级时间："+item.getUpdateTime());

        // Only "1", "2" and "3" map to badge images. Null, empty or any other value hides the
        // badge; for example, "4" reaches the last else and hides it.
        if (item.getAngelLv() == null || item.getAngelLv().equals("")){
            helper.setVisible(R.id.iv_level,false);
        }else {
            // Visibility is set on every branch, so a recycled row never shows an earlier member's
            // badge.
            helper.setVisible(R.id.iv_level,true);
            if (item.getAngelLv().equals("1")){
                helper.setImageResource(R.id.iv_level,R.mipmap.level1);
            }else if (item.getAngelLv().equals("2")){
                helper.setImageResource(R.id.iv_level,R.mipmap.level2);
            }else if (item.getAngelLv().equals("3")) {
                helper.setImageResource(R.id.iv_level,R.mipmap.level3);
            }else {
                helper.setVisible(R.id.iv_level,false);
            }
        }

        helper.setText(R.id.tv_name,item.getNickName());
        helper.setText(R.id.tv_phone, item.getPhone());

        ImageView iv_cover = helper.getView(R.id.iv_cover);
        // The avatar path is joined to the fixed prefix and loaded with setPortrait.
        GlideLoader.setPortrait(mContext, "http://images.example/"+item.getHeadImg(), iv_cover);
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<SpreadBean> data) {
        addData(data);
    }
}
