/*
 * Drives a grid of sign-in photos for the sign screen. Each LocalMedia is a slot, and a path equal
 * to "imgUrl" marks the empty slot showing the add button. Filled slots show the picture with its
 * overlay. Pictures already uploaded are loaded from the image host, and others from their local
 * path. Taps on add, delete or change always reach GotoSignActivity's gridItemClick, with the slot
 * position and the tapped view's id.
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
import com.pelvevik.juxiangyuan.activity.gaode.GotoSignActivity;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

/**
 *gridview适配器
 */
public class GotoSignAdapter extends BaseAdapter {
    /**
     * Must be a GotoSignActivity, because click forwarding casts it.
     */
    private Context context;
    private List<LocalMedia> lists;
    private String mStatus;

    public GotoSignAdapter(Context context, List<LocalMedia> lists) {
        this.context = context;
        this.lists = lists;
        // The list is dereferenced here, so it must be non-null when constructed.
        for (int i = 0; i < lists.size(); i++) {
            Log.e("info", "paht::::" + lists.get(i).getPath());
        }
    }

    public void setStatus(String status) {
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemId(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call. Every listener and visibility below is set from
        // scratch rather than carried over from a reused view.
        view = View.inflate(context, R.layout.item_customeraddimg_gridview, null);
        RelativeLayout linear_add_good_img = (RelativeLayout) view.findViewById(R.id.add_shopimg_layout);
        RelativeLayout add_layout = (RelativeLayout) view.findViewById(R.id.rl_hasPic);
        ImageView delimg = (ImageView) view.findViewById(R.id.iv_del);
        ImageView chose_img = (ImageView) view.findViewById(R.id.choosed_img);
        RoundedImageView iv_pic = (RoundedImageView) view.findViewById(R.id.iv_pic);

        // Listeners are attached in every state, and each carries this slot's index for the
        // activity.
        linear_add_good_img.setOnClickListener(new MyClickListener(i));
        delimg.setOnClickListener(new MyClickListener(i));
        chose_img.setOnClickListener(new MyClickListener(i));

        String url = lists.get(i).getPath();
        // "imgUrl" is the placeholder path of a slot without a picture.
        if (url.equals("imgUrl")) {
            //添加图片
            add_layout.setVisibility(View.INVISIBLE);
            linear_add_good_img.setVisibility(View.VISIBLE);
            add_layout.setVisibility(View.GONE);
        } else {
            //有图片了
            linear_add_good_img.setVisibility(View.GONE);
            // iv_pic is loaded below; the filled-slot overlay is shown and the add button hidden.
            add_layout.setVisibility(View.VISIBLE);

            //裁剪过的图片从服务器地址加载
            if (!TextUtils.isEmpty(lists.get(i).getCutPath())) {
                // A non-empty cut path means the file is on the server, so the relative path is
                // joined to the image host. Otherwise the local or asset path is loaded directly.
                GlideLoader.setImage(context, "http://pic.media.example/" + lists.get(i).getPath(), iv_pic);
            } else {
                //从文件夹获取图片
                if (lists.get(i).getPath().contains("android_asset")) {
                    GlideLoader.setImage(context, lists.get(i).getPath(), iv_pic);
                } else {
                    //手机相册拍照或者选取照片返回的图片
                    GlideLoader.setImage(context, lists.get(i).getPath(), iv_pic);
                }
            }
        }
        return view;
    }

    /**
     * Binds a slot position to the views it is attached to. The activity receives both the
     * position and the tapped view's id.
     */
    class MyClickListener implements View.OnClickListener {
        private int position;

        public MyClickListener(int i) {
            position = i;
        }

        @Override
        public void onClick(View view) {
            ((GotoSignActivity) context).gridItemClick(position, view.getId());
        }
    }

}
