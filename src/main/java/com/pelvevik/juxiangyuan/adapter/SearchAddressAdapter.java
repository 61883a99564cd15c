/*
 * Feeds a list widget with AMap input tips, showing each tip's name and address in a row inflated
 * from item_search_address. Callers push results through setInfoList or empty them with clear, and
 * both call notifyDataSetChanged so the list redraws. getView reuses recycled rows by keeping a
 * ViewHolder in each row's tag.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.pelvevik.juxiangyuan.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressAdapter extends BaseAdapter {
    /**
     * Caches the two TextViews once per inflated row, so rebinding a recycled row needs no further
     * findViewById lookups.
     */
    static class ViewHolder {
        private TextView nameView;
        private TextView addressView;

        ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.name_view);
            addressView = (TextView) view.findViewById(R.id.address_view);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String data, int position);
    }

    private List<Tip> mTipList = new ArrayList<>();
    private Context context;

    public SearchAddressAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // setInfoList accepts any list, including null, so a null or empty list reports zero rows
        // instead of throwing.
        if (mTipList != null && !mTipList.isEmpty()) {
            return mTipList.size();
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null when there is no data, so callers must check before casting to Tip.
        if (mTipList != null && !mTipList.isEmpty()) {
            return mTipList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder itemHolder;
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the row's XML root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_address, null);
            itemHolder = new ViewHolder(convertView);
            // The holder stored in the tag is what the else branch reads back when the list hands
            // this row in again as convertView.
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ViewHolder) convertView.getTag();
        }

        if (mTipList != null && mTipList.size() > 0) {
            Tip tips = mTipList.get(position);
            itemHolder.addressView.setText(tips.getAddress());
            itemHolder.nameView.setText(tips.getName());
        }
        return convertView;
    }


    public void setInfoList(List<Tip> list) {
        // The list is kept by reference, so later changes the caller makes to it appear after the
        // next notify.
        this.mTipList = list;
        notifyDataSetChanged();
    }

    public void clear() {
        if (mTipList != null) {
            // Empties the very list object passed to setInfoList, so the caller's own list is
            // emptied as well.
            mTipList.clear();
        }
        notifyDataSetChanged();
    }
}
