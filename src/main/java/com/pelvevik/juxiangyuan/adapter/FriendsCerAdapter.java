/*
 * Drives a grid of certificate photo slots for the certification screen. Each LocalMedia is one
 * slot. A path equal to the literal "imgUrl" marks an empty slot that shows an add button; any
 * other path shows the picture. mTitle supplies each slot's caption by the same index. The status
 * set through setStatus decides editing. When it is "2", no listeners are attached, so the grid is
 * read-only. Otherwise taps on add, delete or change are forwarded with the slot position and view
 * id to the host activity's gridItemClick.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.friends.FriendsMainCertificationActivity;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

/**
 * note: gridview适配器
 */
public class FriendsCerAdapter extends BaseAdapter {
    /**
     * Must be a FriendsMainCertificationActivity, because click handling casts it.
     */
    private Context context;
    private List<LocalMedia> lists;
    /**
     * Captions by slot index. It needs at least as many entries as lists, or getView throws on the
     * missing index.
     */
    private String[] mTitle;
    /**
     * Null or empty means no status yet. Any non-empty value hides the "(必传)" marker, and "2"
     * locks the grid.
     */
    private String mStatus;

    public FriendsCerAdapter(Context context, List<LocalMedia> lists, String[] title) {
        this.context = context;
        this.lists = lists;
        this.mTitle = title;

        // The list is dereferenced here, so a null list fails at construction.
        for (int i = 0; i < lists.size(); i++) {
            Log.e("info", "paht::::" + lists.get(i).getPath());
        }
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
        // Every call inflates a fresh row instead of reusing the passed view. Listeners and
        // visibility therefore start from the layout's defaults each time.
        view = View.inflate(context, R.layout.item_picture_gridview, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        RoundedImageView iv_pic = (RoundedImageView) view.findViewById(R.id.iv_pic);
        LinearLayout linear_add_good_img = (LinearLayout) view.findViewById(R.id.ll_add);
        RelativeLayout add_layout = (RelativeLayout) view.findViewById(R.id.rl_hasPic);
        ImageView delimg = (ImageView) view.findViewById(R.id.iv_del);
        ImageView chose_img = (ImageView) view.findViewById(R.id.choosed_img);

        //如果是已经认证了就不用判断添加和删图修改了
        if (TextUtils.isEmpty(mStatus) || !mStatus.equals("2")) {
            // Each view gets its own listener carrying this slot's index. The activity tells the
            // actions apart by the view id passed with it.
            linear_add_good_img.setOnClickListener(new MyClickListener(i));
            delimg.setOnClickListener(new MyClickListener(i));
            chose_img.setOnClickListener(new MyClickListener(i));
        }


        String url = lists.get(i).getPath();
        String title = mTitle[i];

        //有认证状态时，不显示 "必传"
        if (!TextUtils.isEmpty(mStatus)) {
            // For example, a caption written as "身份证(必传)" becomes "身份证" once any status is set.
            title = title.replace("(必传)", "");
        }
        tv_title.setText(title);
        // "imgUrl" is a placeholder path meaning no picture has been chosen for this slot.
        if (url.equals("imgUrl")) {
            //添加图片
            iv_pic.setVisibility(View.INVISIBLE);
            linear_add_good_img.setVisibility(View.VISIBLE);
            add_layout.setVisibility(View.GONE);
        } else {
            //有图片了
            linear_add_good_img.setVisibility(View.GONE);
            iv_pic.setVisibility(View.VISIBLE);
            // Locked grids hide the replace overlay. When editable, the overlay is shown and the
            // delete icon appears on every slot except index 1, which can be replaced but not
            // removed.
            if (!TextUtils.isEmpty(mStatus) && mStatus.equals("2")) {
                //已经认证了，不显示
                add_layout.setVisibility(View.GONE);
                delimg.setVisibility(View.VISIBLE);
            } else {
                //不是 已经认证了,所有的图片都可以替换修改
                add_layout.setVisibility(View.VISIBLE);
                //背景图不能删除
                if (i == 1) {
                    //仅仅是背景图，不用删除
                    delimg.setVisibility(View.GONE);
                } else {
                    delimg.setVisibility(View.VISIBLE);
                }
            }


            //裁剪过的图片从服务器地址加载
            if (!TextUtils.isEmpty(lists.get(i).getCutPath())) {
                // A non-empty cut path marks an image already on the server, so its relative path
                // is joined to the image host. Otherwise the path is loaded as given, whether it
                // is an asset or a local file.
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
     * Takes effect on the next getView. The caller must refresh the grid to redraw rows already
     * shown.
     */
    public void setStatus(String isAuth) {
        this.mStatus = isAuth;
    }

    class MyClickListener implements View.OnClickListener {
        private int position;

        public MyClickListener(int i) {
            position = i;
        }

        /**
         * Forwards this slot's position and the id of the tapped view, so one handler can tell
         * add, delete and change apart.
         */
        @Override
        public void onClick(View view) {
            ((FriendsMainCertificationActivity) context).gridItemClick(position, view.getId());
        }
    }

}
