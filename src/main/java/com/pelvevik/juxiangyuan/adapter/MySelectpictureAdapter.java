/*
 * Shows a grid of picture slots for a certification form. Each entry of lists is either the marker
 * string imgUrl, drawn as an empty add slot, or an image path loaded from a fixed host with a
 * delete overlay. mTitle gives each slot's caption by the same index, so it must be at least as
 * long as lists. Status 2 makes the grid read-only; otherwise clicks go back to the hosting
 * CertificationActivity with the slot position and the tapped view's id.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.shopping.CertificationActivity;
import com.pelvevik.juxiangyuan.util.GlideLoader;

import java.util.List;

/*
 * 选择照片
 */
public class MySelectpictureAdapter extends BaseAdapter {

    private Context context;
    private List<String> lists;
    private String[] mTitle;
    private String mStatus;

    /**
     * context must be a CertificationActivity, because the click listener casts it to that type.
     */
    public MySelectpictureAdapter(Context context, List<String> lists, String[] title) {
        this.context = context;
        this.lists = lists;
        this.mTitle = title;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns the position boxed as a Long, not the image path.
        return getItemId(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh view is inflated on every call; the recycled view passed in is not used.
        View v = View.inflate(context, R.layout.item_picture_gridview, null);

        TextView tv_title = v.findViewById(R.id.tv_title);
        RoundedImageView iv_pic = v.findViewById(R.id.iv_pic);

        LinearLayout linearLayout = v.findViewById(R.id.ll_add);
        RelativeLayout rl_hasPic = v.findViewById(R.id.rl_hasPic);
        ImageView iv_del = v.findViewById(R.id.iv_del);
        ImageView choosed_img = v.findViewById(R.id.choosed_img);

        // Listeners are attached unless status is exactly 2; a null or empty status counts as
        // editable.
        if (TextUtils.isEmpty(mStatus) || !mStatus.equals("2")) {
            linearLayout.setOnClickListener(new MyClickListener(i));
            iv_del.setOnClickListener(new MyClickListener(i));
            choosed_img.setOnClickListener(new MyClickListener(i));
        }

        String string = lists.get(i);
        String s = mTitle[i];
        String  title=s;
        // Any non-empty status, not only 2, strips the (必传) marker from the caption.
        if (!TextUtils.isEmpty(mStatus)){
           title= title.replace("(必传)","");
        }
        tv_title.setText(title);

        if (string.equals("imgUrl")) {

            iv_pic.setVisibility(View.INVISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            rl_hasPic.setVisibility(View.GONE);

        } else {
            linearLayout.setVisibility(View.GONE);
            iv_pic.setVisibility(View.VISIBLE);
            // In status 2 the delete overlay is hidden as well, leaving only the image.
            if (!TextUtils.isEmpty(mStatus) && mStatus.equals("2")) {
                rl_hasPic.setVisibility(View.GONE);
            } else {
                rl_hasPic.setVisibility(View.VISIBLE);
            }
            GlideLoader.setImage(context, "http://pic.media-host.example/" + lists.get(i), iv_pic);

        }

        return v;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * Holds the slot index so the activity learns which slot was tapped and, through the view id,
     * which of its three controls.
     */
    class MyClickListener implements View.OnClickListener {

        private int position;

        public MyClickListener(int i) {
            this.position = i;
        }

        @Override
        public void onClick(View view) {
            ((CertificationActivity) context).gridItemClick(position, view.getId());
        }
    }
}
