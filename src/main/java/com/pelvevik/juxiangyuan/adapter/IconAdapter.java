/*
 * Binds IconBean entries to icon cells: each cell shows its name, registers its rl container for
 * the owner's child-click listener, and uses Glide to load its image from a fixed image host
 * prefix plus the item's image path.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.IconBean;

import java.util.List;

public class IconAdapter extends BaseQuickAdapter<IconBean, BaseViewHolder> {


    public IconAdapter(int layoutResId, @Nullable List<IconBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IconBean item) {
        // The click target is the rl container view rather than the icon image.
        helper.setText(R.id.home_text, item.getName())
        .addOnClickListener(R.id.rl);
        Glide.with(mContext).load("http://pic.imagehost.example/"+item.getImg()).into((ImageView) helper.getView(R.id.home_icon));
    }

}
