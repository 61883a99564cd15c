/*
 * Feeds the image grid on the customer-update screen with the same cell rules as the add screen. A
 * path of "imgUrl" shows the add tile, and other entries show a picture that is either
 * server-relative or local. Clicks are forwarded to CustomerUpdateActivity's gridItemClick with
 * the position and clicked view id, so that activity owns the list and its edits.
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
import com.pelvevik.juxiangyuan.activity.customer.CustomerUpdateActivity;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

/**
 * 修改图片
 */
public class CustomerUpdateImgAdapter extends BaseAdapter {
    /**
     * Must be a CustomerUpdateActivity; the click listener casts it without checking.
     */
    private Context context;
    private List<LocalMedia> lists;
    /**
     * Requires a non-null list; each path is logged on construction.
     */
    public CustomerUpdateImgAdapter(Context context, List<LocalMedia> lists) {
        this.context = context;
        this.lists = lists;
        for (int i = 0; i < lists.size(); i++) {
            Log.e("info","paht::::"+lists.get(i).getPath());
        }
    }


    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
      // Gives back the position as a Long, not the LocalMedia at that index.
      return  getItemId(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell is inflated per call because convertView is never reused.
        View view =View.inflate(context, R.layout.item_customeraddimg_gridview,null );
        RelativeLayout add_shopImg_layout=(RelativeLayout)view.findViewById(R.id.add_shopimg_layout);
        RelativeLayout rl_hasPic=(RelativeLayout)view.findViewById(R.id.rl_hasPic);

        ImageView iv_del=(ImageView)view.findViewById(R.id.iv_del);
        ImageView choosed_img=(ImageView)view.findViewById(R.id.choosed_img);

        RoundedImageView iv_pic=(RoundedImageView)view.findViewById(R.id.iv_pic);
        // The same position goes to all three listeners, and the view id decides the action in the
        // activity.
        add_shopImg_layout.setOnClickListener(new MyClickListener(position));
        iv_del.setOnClickListener(new MyClickListener(position));
        choosed_img.setOnClickListener(new MyClickListener(position));
        // The path must be non-null here; "imgUrl" selects the add tile.
        if (lists.get(position).getPath().equals("imgUrl")){
            rl_hasPic.setVisibility(View.INVISIBLE);
            add_shopImg_layout.setVisibility(View.VISIBLE);
            rl_hasPic.setVisibility(View.GONE);
        }else {
            add_shopImg_layout.setVisibility(View.GONE);
            rl_hasPic.setVisibility(View.VISIBLE);

            // A non-empty cutPath means the path is relative to the fixed image host and gets that
            // prefix before loading.
            if (!TextUtils.isEmpty(lists.get(position).getCutPath())){
                String imgpath="http://pic.images.example/"+lists.get(position).getPath();
                GlideLoader.setImage(context, imgpath,iv_pic);
            }
                else {
                //为资源图片
                if (lists.get(position).getPath().contains("android_asset")) {
                        // Asset paths and plain local paths load the same way, without a prefix.
                        GlideLoader.setImage(context, lists.get(position).getPath(), iv_pic);

                }
                else {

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
     * Holds the bind-time position, which stays correct because each getView builds a new cell.
     */
    class MyClickListener implements View.OnClickListener{
        private int position;
        public MyClickListener(int position){
            this.position = position;
        }

        @Override
        public void onClick(View v) {
              ((CustomerUpdateActivity)context).gridItemClick(position,v.getId());

        }
    }
}
