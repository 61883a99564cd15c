/*
 * Shows SolicitationBean items in the shared item_solicitation layout with an image and a title,
 * binding them the same way as the solicitation list. Later pages are appended through add.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.SolicitationBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

public class SuccessiveTrainingAdapter extends BaseQuickAdapter<SolicitationBean, BaseViewHolder> {
    public SuccessiveTrainingAdapter(@Nullable List<SolicitationBean> data) {
        super(R.layout.item_solicitation, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SolicitationBean item) {
        ImageView img_head = holder.getView(R.id.img_head);
        // The image value is joined to a fixed prefix before GlideLoader loads it into img_head.
        GlideLoader.setImage(mContext, "http://images.example/" + item.getImg(),img_head);

        holder.setText(R.id.tv_title, item.getMaterTitle());
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<SolicitationBean> data) {
        addData(data);
    }
}
