/*
 * Binds DataTestBean items into a banner where each page shows two buyers, each as a name followed
 * by a fixed "once bought this product" phrase plus an image loaded with Glide. The banner base
 * class calls onCreateHolder to inflate adapter_offline_move and then onBindView for each page.
 * TopLineHolder caches the four child views, so binding only sets text and starts image loads.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.offline.DataTestBean;
import com.pelvevik.juxiangyuan.banner.adapter.BannerAdapter;
import com.pelvevik.juxiangyuan.banner.util.BannerUtils;

import java.util.List;

public class TopLineAdapter extends BannerAdapter<DataTestBean, TopLineAdapter.TopLineHolder> {

    /**
     * Held only to pass to Glide.with; the constructor takes an Activity, so image loads follow
     * that Activity's lifecycle.
     */
    private Context context;

    public TopLineAdapter(List<DataTestBean> mDatas, Activity context) {
        super(mDatas);
        this.context = context;
    }

    @Override
    public TopLineHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopLineHolder(BannerUtils.getView(parent, R.layout.adapter_offline_move));
    }

    @Override
    public void onBindView(TopLineHolder holder, DataTestBean data, int position, int size) {
        // String concatenation turns a null name into the literal text null.
        holder.name1.setText(data.getName() + "曾经购买了该产品");
        holder.name2.setText(data.getName2() + "曾经购买了该产品");
        // Each page makes two separate Glide requests. Calling into() on a view replaces any
        // earlier request on it, so a reused holder shows the new images.
        Glide.with(context)
                .load(data.getImg())
                .into(holder.img1);
        Glide.with(context)
                .load(data.getImg2())
                .into(holder.img2);
    }

    //viewHolder
    class TopLineHolder extends RecyclerView.ViewHolder {
        public TextView name1, name2;
        public RoundedImageView img1, img2;

        /**
         * The ids looked up here must exist in adapter_offline_move, or the fields stay null and
         * binding fails.
         */
        public TopLineHolder(@NonNull View itemView) {
            super(itemView);
            name1 = itemView.findViewById(R.id.name1);
            img1 = itemView.findViewById(R.id.cv_img1);
            name2 = itemView.findViewById(R.id.name2);
            img2 = itemView.findViewById(R.id.cv_img2);
        }
    }
}
