/*
 * Binds NewRecommendBean courses into RecyclerView rows through BaseQuickAdapter. Each row shows
 * the title, subtitle, teacher, formatted play count, lesson count with price, cover and a
 * free-or-VIP tag. setReturnSize switches the row count between the full list and a fixed three.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;

import java.util.List;

public class SpeciaAdapter extends BaseQuickAdapter<NewRecommendBean, BaseViewHolder> {

    /**
     * When true, getItemCount reports exactly three rows whatever the list holds.
     */
    private boolean mReturnSize = false;

    public SpeciaAdapter(int layoutResId, @Nullable List<NewRecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        if(mReturnSize)
            return 3;
        return mData.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewRecommendBean item) {

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_introduce, item.getSubTitle());
        // The teacher is read through its getters directly, so each item needs a non-null teacher.
        helper.setText(R.id.tv_name, item.getTeacher().getName() + "·");
        helper.setText(R.id.tv_education, item.getTeacher().getLabel());
        helper.setText(R.id.tv_num, Utils.formatNum(item.getShowPlayCount(),false));
        helper.setText(R.id.tv_pic, "\uffe5" + item.getGoodsEntity().getGoodsPrice());
        TextView tv_picGoods = helper.getView(R.id.tv_pic);
        // setFlags overwrites all paint flags, which draws the goods price struck through and
        // anti-aliased.
        tv_picGoods.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线样式


        // isFree is tested as "1".equals, so null counts as not free. Example: 12 videos at price
        // 99 show 12讲/￥99, while a free course shows 12讲/免费.
        if ("1".equals(item.getIsFree())) {
            helper.setText(R.id.tv_class, (item.getVideoCount()) + "讲/免费");
        }else{
            helper.setText(R.id.tv_class, item.getVideoCount() + "讲/" + "\uffe5" + item.getPrice());
        }

        // 视频方形图为空的用专栏图片显示
        if ("".equals(item.getSquare()) || item.getSquare() == null) {
            GlideLoader.setImageSquare(mContext, "http://images.example/" + item.getImg(), (ImageView) helper.getView(R.id.iv_cover));
        } else {
            GlideLoader.setImageSquare(mContext, "http://images.example/" + item.getSquare(), (ImageView) helper.getView(R.id.iv_cover));
        }

        // The same isFree test picks the tag text, so the tag and the lesson line always agree.
        if("1".equals(item.getIsFree())){
            helper.setText(R.id.tv_vip_status, "免费学");
        }else{
            helper.setText(R.id.tv_vip_status, "VIP免费");
        }

    }

    public void setReturnSize(boolean b) {
        this.mReturnSize = b;
    }


}
