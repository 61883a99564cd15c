/*
 * Lists NearAddressInfo entries with their address and detail address, and marks each row with a
 * tick or a gray circle according to the item's own check flag; add appends more entries.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.NearAddressInfo;

import java.util.List;

public class ChangeAddressAdapter extends BaseQuickAdapter<NearAddressInfo, BaseViewHolder> {

    public ChangeAddressAdapter(int layoutResId, @Nullable List<NearAddressInfo> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, NearAddressInfo item) {
        helper.setText(R.id.address_view, item.getAddress());
        helper.setText(R.id.detail_address_view,item.getDetailAddress());
        ImageView imageView = helper.getView(R.id.right_view);
        // The mark is set as the background, not as the image source. It comes from the item
        // rather than from adapter state, so changing the choice means updating the items' flags
        // and refreshing the list.
        if (item.isCheck()){
            imageView.setBackgroundResource(R.mipmap.duihao_blue);
        }else {
            imageView.setBackgroundResource(R.mipmap.gray_circle);
        }
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<NearAddressInfo> list) {
        addData(list);
    }
}
