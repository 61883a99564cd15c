/*
 * Feeds a GridView of picked images on the customer-add screen, one cell per LocalMedia. An entry
 * whose path is the literal "imgUrl" renders as the add tile, and every other entry renders as a
 * picture. Clicks on the add tile, delete icon or picture go to the hosting CustomerAddActivity's
 * gridItemClick with the cell position and the clicked view id. The host activity therefore owns
 * the list and decides what each click does.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.customer.CustomerAddActivity;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

//普通会员加图片
public class CustomerAddImgAdapter extends BaseAdapter {
    /**
     * Must be a CustomerAddActivity, because MyClickListener casts it on every click.
     */
    private Context context;
    private List<LocalMedia> lists;


    /**
     * The list must be non-null; each path is logged once here.
     */
    public CustomerAddImgAdapter(Context context, List<LocalMedia> lists) {
        this.context = context;
        this.lists = lists;
        for (int i = 0; i < lists.size(); i++) {
            Log.e("info", "paht::::" + lists.get(i).getPath());
        }
    }


    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as a Long rather than the LocalMedia, so callers needing the
        // media must index lists themselves.
        return getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a fresh cell and attaches new listeners.
        View view = View.inflate(context, R.layout.item_customeraddimg_gridview, null);
        RelativeLayout add_shopImg_layout = (RelativeLayout) view.findViewById(R.id.add_shopimg_layout);
        RelativeLayout rl_hasPic = (RelativeLayout) view.findViewById(R.id.rl_hasPic);

        ImageView iv_del = (ImageView) view.findViewById(R.id.iv_del);
        ImageView choosed_img = (ImageView) view.findViewById(R.id.choosed_img);

        RoundedImageView iv_pic = (RoundedImageView) view.findViewById(R.id.iv_pic);
        // All three listeners carry the same position; the activity tells them apart by v.getId().
        add_shopImg_layout.setOnClickListener(new MyClickListener(position));
        iv_del.setOnClickListener(new MyClickListener(position));
        choosed_img.setOnClickListener(new MyClickListener(position));

        // getPath must be non-null, since equals is called on it.
        if (lists.get(position).getPath().equals("imgUrl")) {
            rl_hasPic.setVisibility(View.INVISIBLE);
            add_shopImg_layout.setVisibility(View.VISIBLE);
            rl_hasPic.setVisibility(View.GONE);
        } else {
            //图片
            add_shopImg_layout.setVisibility(View.GONE);
            rl_hasPic.setVisibility(View.VISIBLE);
            // A non-empty cutPath marks the path as server-relative, so it is prefixed with the
            // fixed image host. For example, path "a/b.jpg" loads from host + "a/b.jpg".
            if (!TextUtils.isEmpty(lists.get(position).getCutPath())) {
                String imgpath = "http://pic.images.example/" + lists.get(position).getPath();
                GlideLoader.setImage(context, imgpath, iv_pic);
            } else {
                //为资源图片
                if (lists.get(position).getPath().contains("android_asset")) {
                    // Asset paths and other local paths both reach GlideLoader unchanged.
                    GlideLoader.setImage(context, lists.get(position).getPath(), iv_pic);
                } else {
                    GlideLoader.setImage(context, lists.get(position).getPath(), iv_pic);
                }
            }
        }
        return view;
    }

    public void setStatus(String status) {
    }

    private String mStatus;

    /**
     * Captures the position at bind time, which matches the cell because cells are rebuilt on
     * every getView.
     */
    class MyClickListener implements View.OnClickListener {
        private int position;

        public MyClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            ((CustomerAddActivity) context).gridItemClick(position, v.getId());

        }
    }
}
