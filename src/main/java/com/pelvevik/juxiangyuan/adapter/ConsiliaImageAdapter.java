/*
 * Shows each case image by putting a fixed image host in front of the LetterBean's name and
 * loading the result into the row's iv_cover through GlideLoader.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.LetterBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

/**
 * 病例图片 / 影像图片：每个名字是病例图床上的对象名（与 AddConsiliaActivity 同一前缀）。
 */
public class ConsiliaImageAdapter extends BaseQuickAdapter<LetterBean, BaseViewHolder> {

    public ConsiliaImageAdapter(int layoutResId, @Nullable List<LetterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LetterBean item) {
        // The name must be only the object name; a name that already holds a full address would
        // get the host prefixed a second time.
        GlideLoader.setImageSquare(mContext, "http://images.clinic.example/" + item.getName(), (ImageView) helper.getView(R.id.iv_cover));
    }
}
