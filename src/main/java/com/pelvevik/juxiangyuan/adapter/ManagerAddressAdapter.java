/*
 * Binds the user's saved addresses in a management list, showing name, phone, and the full address
 * string followed by the detail address. It registers child clicks on the default, edit and delete
 * controls, so the host's child-click listener receives them. Rows whose isDefault equals "0" show
 * the default marker on the address and the checked "已设为默认地址" label in blue. Every other value,
 * null included, shows the unchecked "设为默认地址" label in grey.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.UserAddressBean;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.List;

public class ManagerAddressAdapter extends BaseQuickAdapter<UserAddressBean, BaseViewHolder> {


    /**
     * These fields hold only the last bound row's views; convert reassigns them before each use.
     */
    private TextView tv_default;
    private TextView tv_address;

    public ManagerAddressAdapter(int layoutResId, @Nullable List<UserAddressBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressBean item) {

        //绑定布局和Bean
        tv_default=helper.getView(R.id.tv_default);
        TextView tv_name=helper.getView(R.id.tv_name);
        tv_address=helper.getView(R.id.tv_address);
        tv_name.setText(item.getName());//收货人
        helper.setText(R.id.tv_phone,item.getPhone());//手机号
        // The two parts are joined with no separator.
        tv_address.setText(item.getFullAddress()+item.getAddress());//详细地址
        helper.addOnClickListener(R.id.tv_default)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_delete);
        // Comparing from the literal keeps a null isDefault on the non-default branch.
        if ("0".equals(item.getIsDefault())){
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_moren);
            tv_address.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            // Padding is converted from 6 dp to pixels for the current screen density.
            tv_address.setCompoundDrawablePadding(Utils.dpToPx(6,mContext));
            Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.s_dianjishi);
            tv_default.setCompoundDrawablesWithIntrinsicBounds(drawable1,null,null,null);
            tv_default.setCompoundDrawablePadding(Utils.dpToPx(6,mContext));
            tv_default.setText("已设为默认地址");
            tv_default.setTextColor(Color.parseColor("#1880DE"));
        }else {
            // Clears the marker and padding, because a recycled row may still carry the default
            // icon.
            tv_address.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            tv_address.setCompoundDrawablePadding(Utils.dpToPx(0,mContext));
            Drawable drawable3 = mContext.getResources().getDrawable(R.mipmap.s_weidianji);
            tv_default.setCompoundDrawablesWithIntrinsicBounds(drawable3,null,null,null);
            tv_default.setCompoundDrawablePadding(Utils.dpToPx(6,mContext));
            tv_default.setText("设为默认地址");
            tv_default.setTextColor(Color.parseColor("#999999"));
        }

    }
    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<UserAddressBean> data) {
        // Delegates to the base class, which also updates the list's row positions.
        addData(data);
    }
}
