/*
 * Lists region items in rows. A region of type "4" shows a check mark only on the selected row,
 * and every other region shows a right arrow. changeSelected moves the selection and redraws all
 * rows.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.AddressBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    //判断点击得位置***设为全局变量
    private int mSelect = 0;
    /**
     * This field is overwritten on every convert, so it holds only the image view of the row bound
     * last.
     */
    private ImageView iv_right;

    public AddressAdapter(int layoutResId, @Nullable List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        // The selection is compared with the holder's adapter position, so it follows row position
        // rather than item identity.
        int position = helper.getAdapterPosition();
        iv_right = (ImageView) helper.getView(R.id.iv_right);
        helper.setText(R.id.tv_name, item.getRegionName());
        helper.addOnClickListener(R.id.rl);
        if ("4".equals(item.getRegionType())) {
            //判断点击位置
            if (mSelect == position) {
                iv_right.setVisibility(View.VISIBLE);
                iv_right.setImageResource(R.mipmap.icon_agree);
            } else {
                iv_right.setVisibility(View.GONE);
            }
        } else {
            iv_right.setVisibility(View.VISIBLE);
            iv_right.setImageResource(R.drawable.icon_right);
        }

    }

    /**
     * 点击改变选中位置并刷新
     *
     * @param position 传入的position
     */
    public void changeSelected(int position) {//刷新方法
        // Tapping the row that is already selected does nothing; any other position triggers a
        // full rebind.
        if (position != mSelect) {
            mSelect = position;
            notifyDataSetChanged();
        }
    }
}
