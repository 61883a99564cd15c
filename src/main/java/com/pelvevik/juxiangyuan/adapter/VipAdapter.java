/*
 * Binds VIP package cards in three states (free, bought, not bought) chosen by isFree and isBuy.
 * Each card also gets a three-column grid of up to six class images, and tapping any of them opens
 * PackageInfoActivity for that package. Clicks on tv_special and tv_buy go through the adapter's
 * child-click callback, which the host sets.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.video.PackageInfoActivity;
import com.pelvevik.juxiangyuan.bean.LetterBean;
import com.pelvevik.juxiangyuan.bean.PackageBean;
import com.pelvevik.juxiangyuan.util.Utils;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VipAdapter extends BaseQuickAdapter<PackageBean, BaseViewHolder> {

    private  MyRecyclerView re_image;
    private  ImageAdapter imageAdapter;
    /**
     * Holds the image entries of the row being bound; convert replaces it at the start of each
     * bind.
     */
    private List<LetterBean> beanList =new ArrayList<>();
    private TextView textView;
    private  TextView tv_name;
    public VipAdapter(int layoutResId, List<PackageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageBean item) {
        // beanList is replaced with a new list on every bind, so each row's image adapter keeps
        // its own images.
        beanList = new ArrayList<>();
        textView =helper.getView(R.id.tv_price);
        tv_name =helper.getView(R.id.tv_name);
        // Free packages show the free label in both tv_type and tv_price, and hide the price mark,
        // the time and the buy button. Unlike the other two branches, this one does not set the
        // text size of tv_price.
        if ("1".equals(item.getIsFree())){
            helper.setImageResource(R.id.iv_type,R.mipmap.free);
            helper.setBackgroundRes(R.id.tv_type,R.drawable.activation_bg);
            helper.setTextColor(R.id.tv_price,mContext.getResources().getColor(R.color.color_c1));
            helper.setText(R.id.tv_type,"免费");
            helper.setText(R.id.tv_price,"免费");
            helper.getView(R.id.price_type).setVisibility(View.GONE);
            helper.getView(R.id.tv_time).setVisibility(View.GONE);
            helper.getView(R.id.tv_buy).setVisibility(View.GONE);
        }else {
            helper.setImageResource(R.id.iv_type,R.mipmap.icon_v);
            // isBuy "0" is shown as activated, with the end time in place of the price. Any other
            // value, null included, shows the price with the buy button and end time visible.
            if ("0".equals(item.getIsBuy())){
                helper.setBackgroundRes(R.id.tv_type,R.drawable.activation_bg);
                helper.setTextColor(R.id.tv_type,mContext.getResources().getColor(R.color.color_white));
                helper.setTextColor(R.id.tv_price,mContext.getResources().getColor(R.color.color_38));
                helper.setText(R.id.tv_type,"已激活");
                helper.setText(R.id.tv_price,item.getEndTime());
                helper.getView(R.id.tv_time).setVisibility(View.GONE);
                helper.getView(R.id.price_type).setVisibility(View.GONE);
                helper.getView(R.id.tv_buy).setVisibility(View.GONE);
                textView.setTextSize(14);
            }else {
                helper.setBackgroundRes(R.id.tv_type,R.drawable.activation_bg_1);
                helper.setTextColor(R.id.tv_type,mContext.getResources().getColor(R.color.color_c3));
                helper.setTextColor(R.id.tv_price,mContext.getResources().getColor(R.color.color_c1));
                helper.setText(R.id.tv_type,"暂未激活");
                helper.getView(R.id.tv_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.price_type).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_buy).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_price,item.getPrice());
                helper.setText(R.id.tv_time,item.getEndTime());
                textView.setTextSize(18);
            }
        }

        helper.setText(R.id.tv_name,item.getName());
        // The 5 dp gap between tv_name and its compound drawable is turned into pixels for the
        // current screen density by Utils.dpToPx.
        tv_name.setCompoundDrawablePadding(Utils.dpToPx(5,mContext));
        helper.setText(R.id.tv_class,item.getTitle());
        helper.setText(R.id.tv_teacher,item.getDes());
        // Registering these ids makes a tap on either view reach the adapter's child-click
        // listener with this row's position, instead of being handled here.
        helper.addOnClickListener(R.id.tv_special)
                .addOnClickListener(R.id.tv_buy);
        re_image =helper.getView(R.id.re_image);
        // At most six images are taken, which fill two rows of the three-column grid. For example,
        // 8 classes give the first 6 images and 4 classes give 4 images: one full row plus one.
        if (item.getClazzList().size()>=6){
            for (int i=0;i<6;i++){
                LetterBean letterBean =new LetterBean(item.getClazzList().get(i).getImg());
                beanList.add(letterBean);
            }
        }else {
            for (int j=0;j<item.getClazzList().size();j++){
                LetterBean letterBean =new LetterBean(item.getClazzList().get(j).getImg());
                beanList.add(letterBean);
            }
        }
        // A new ImageAdapter is built on every bind from this row's own list, so the nested grid
        // always shows the current package.
        imageAdapter = new ImageAdapter(R.layout.item_img, beanList);
        imageAdapter.openLoadAnimation();
        // The listener captures this row's item, so every image position opens the same package
        // id; the position argument is not read.
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent =new Intent(mContext, PackageInfoActivity.class);
                    intent.putExtra("id",item.getId());
                    intent.putExtra("title","VIP会员专区");
                    mContext.startActivity(intent);
            }
        });
        // The layout manager and the adapter are both set again on each bind, because the holder
        // may be recycled from another row.
        re_image.setLayoutManager(new GridLayoutManager(mContext,3));
        re_image.setAdapter(imageAdapter);
    }
}
