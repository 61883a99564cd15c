/*
 * Feeds a list of nearby addresses. Each row shows the address and its detail line, plus a check
 * mark or gray circle chosen by the item's check flag. setInfoList swaps in a new list and
 * refreshes the view, and clear empties the list. Rows are reused through a ViewHolder stored in
 * each view's tag.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.NearAddressInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近地址lv
 */


public class NearAddressAdapter extends android.widget.BaseAdapter {

    /**
     * setInfoList may replace this with null; getCount, getItem and getView all treat null and
     * empty as having no rows.
     */
    private List<NearAddressInfo> mNearAddressInfoList = new ArrayList<>();
    private Context context;
    private OnItemClickListener mOnItemClickListener;

    public NearAddressAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        int size = 0;
        if (mNearAddressInfoList != null && !mNearAddressInfoList.isEmpty()) {
            size = mNearAddressInfoList.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        Object item = null;
        if (mNearAddressInfoList != null && !mNearAddressInfoList.isEmpty()) {
            // A position outside the list still throws from the list itself.
            item = mNearAddressInfoList.get(position);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the layout params on the row's XML root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_near_nifo, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused row carries its holder in the tag, which avoids repeating the findViewById
            // calls.
            holder = (ViewHolder) convertView.getTag();
        }
        if (mNearAddressInfoList != null && mNearAddressInfoList.size() > 0) {
            final NearAddressInfo info = mNearAddressInfoList.get(position);
            holder.addressView.setText(info.getAddress());
            holder.detailAddressView.setText(info.getDetailAddress());
            // Both branches set the marker, because a recycled row may still show the previous
            // item's state.
            if (info.isCheck()){
                holder.rightView.setBackgroundResource(R.mipmap.duihao_blue);
            }else {
                holder.rightView.setBackgroundResource(R.mipmap.gray_circle);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        private TextView addressView;
        private TextView detailAddressView;
        private ImageView rightView;

        ViewHolder(View view) {
            addressView = view.findViewById(R.id.address_view);
            detailAddressView = view.findViewById(R.id.detail_address_view);
            rightView = view.findViewById(R.id.right_view);
        }
    }

    public void setInfoList(List<NearAddressInfo> nearAddressInfoList) {
        // Keeps the caller's list itself, not a copy, so a later clear() empties that same list.
        mNearAddressInfoList = nearAddressInfoList;
        notifyDataSetChanged();
    }

    public void clear() {
        if (mNearAddressInfoList != null) {
            mNearAddressInfoList.clear();
        }
        notifyDataSetChanged();
    }

    //设置监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String address, int position);
    }

}
