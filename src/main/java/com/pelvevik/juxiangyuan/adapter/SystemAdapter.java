/*
 * Binds a mixed feed of notice rows to a RecyclerView, choosing one of several layouts from each
 * item's view type. The constructor registers the type-to-layout map. convert first turns
 * item.createTime into a MM/dd label that every branch uses, then switches on the view type. Each
 * case fills its layout from the nested entity that type carries (class, article, teacher, goods,
 * package, seeding group or offline entity) or from the item's own message. Every image field
 * holds a path that is appended to one fixed image-host prefix before loading, and add appends
 * further pages to the list already held.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.OffLineEntityBean;
import com.pelvevik.juxiangyuan.bean.SystemBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.TimeUtils;
import com.zzhoujay.richtext.RichText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SystemAdapter extends BaseMultiItemQuickAdapter<SystemBean, BaseViewHolder> {

    /**
     * Each item's type must be one of the keys registered here. Types 2, 5 and 8 share item_new,
     * and types 1 and 9 share item_system, so the binding in convert decides which views of a
     * shared layout get filled.
     */
    public SystemAdapter(Context context, List data) {
        super(data);
        addItemType(1, R.layout.item_system);
        addItemType(2, R.layout.item_new);
        addItemType(3, R.layout.item_hot_news);
        addItemType(4, R.layout.item_teacher);
        addItemType(5, R.layout.item_new);
        addItemType(6, R.layout.item_goods);
        addItemType(7, R.layout.item_recommend);
        addItemType(8, R.layout.item_new);
        addItemType(9, R.layout.item_system);
        addItemType(18, R.layout.item_seeding);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemBean item) {
        String time;
        try {
            // The returned string is parsed to a Long below, and new Date reads it as milliseconds
            // since the epoch; the formatter then renders it in the device's default time zone.
            time = TimeUtils.dateToStamp(item.createTime) ;
        } catch (ParseException e) {
            e.printStackTrace();
            // After a parse failure time is null, and the label is left empty.
            time=null;
        }
        // Only month and day are shown, so records from different years with the same month and
        // day get the same label.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
        // The label defaults to empty so that setText clears the time view, rather than leaving a
        // recycled row's date, when no stamp could be made.
        String d = "";
        if (time != null) {
            Long times = new Long(time);
            d = sdf.format(new Date(times));
        }
        // Each registered type has a case here. The entity a case reads (for example clazzEntity
        // for types 2 and 5) must be non-null for that type, because only case 18 catches
        // exceptions.
        switch (helper.getItemViewType()) {
            case 1:
                GlideLoader.setImage(mContext, "http://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_explain,item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_content, item.versionsTwoEntity.getDes());
                break;
            case 2:
                // RichText renders the subtitle's markup into the view instead of setting it as
                // plain text.
                RichText.from(item.clazzEntity.getSubTitle())
                        .into((TextView) helper.getView(R.id.tv_sub_title));
                GlideLoader.setImage(mContext, "http://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                // The teacher line joins name and label with a middle dot; for example, name "A"
                // and label "B" show as "A·B". getTeacher() must not return null.
                helper.setText(R.id.tv_explain,item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_title, item.clazzEntity.getTitle())
                        .setText(R.id.tv_teacher, item.clazzEntity.getTeacher().getName() + "·" + item.clazzEntity.getTeacher().getLabel());
                GlideLoader.setImageSquare(mContext, "http://images.example/" + item.clazzEntity.getImg(), (ImageView) helper.getView(R.id.iv_cover));
                break;

            case 3:
                RichText.from(item.medicineArticleEntity.getSecTitle())
                        .into((TextView) helper.getView(R.id.tv_sub_title));
                GlideLoader.setImage(mContext, "http://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_explain,item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_title, item.medicineArticleEntity.getMaterTitle());
                // Only the first image is shown; an empty image list loads no cover.
                if (!item.medicineArticleEntity.getImgs().isEmpty()) {
                    GlideLoader.setImage(mContext, "http://images.example/" + item.medicineArticleEntity.getImgs().get(0), (ImageView) helper.getView(R.id.iv_cover));
                }
                break;

            case 4:
                RichText.from(item.teacherEntity.getSchool())
                        .into((TextView) helper.getView(R.id.tv_sub_title));
                GlideLoader.setImage(mContext, "http://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_explain,item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_title, item.teacherEntity.getName() + "·" + item.teacherEntity.getLabel());

                GlideLoader.setImage(mContext, "http://images.example/" + item.teacherEntity.getImg(), (ImageView) helper.getView(R.id.iv_cover));
                break;

            // Same binding as case 2; the only difference is its registered key.
            case 5:
                RichText.from(item.clazzEntity.getSubTitle())
                        .into((TextView) helper.getView(R.id.tv_sub_title));
                GlideLoader.setImage(mContext, "http://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_explain,item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_title, item.clazzEntity.getTitle())
                        .setText(R.id.tv_teacher, item.clazzEntity.getTeacher().getName() + "·" + item.clazzEntity.getTeacher().getLabel());
                GlideLoader.setImageSquare(mContext, "http://images.example/" + item.clazzEntity.getImg(), (ImageView) helper.getView(R.id.iv_cover));
                break;

            case 6:
                GlideLoader.setImage(mContext, "http://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                // tv_num prefixes the stock with the label 库存： ("stock"), so a stock of 12 shows
                // as 库存：12.
                helper.setText(R.id.tv_explain,item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_title, item.goodsEntity.getGoodsName())
                        .setText(R.id.tv_num, "库存：" + item.goodsEntity.getGoodsStock())
                        .setText(R.id.tv_price, item.goodsEntity.getGoodsScorePrice())
                        .setText(R.id.tv_content, item.goodsEntity.getGoodsTitle());
                GlideLoader.setImageSquare(mContext, "http://images.example/" + item.goodsEntity.getGoodsImg(), (ImageView) helper.getView(R.id.iv_cover));
                break;
            // Only this case is wrapped in a try. Any exception thrown inside, such as from a null
            // entity, is printed, and the row keeps whatever was set before it, including views
            // left over from a recycled row.
            case 18:
                try {

                    // The header title takes priority; the tag name is used when it is null or
                    // empty.
                    String zfTitle = item.headerTitle;
                    if(TextUtils.isEmpty(zfTitle)){
                        zfTitle = item.tagName;
                    }


                    helper.setText(R.id.tv_time, d);
                    helper.setText(R.id.tv_explain, zfTitle);
                    // tags 18 and 19 carry a seeding group, tag 20 an offline entity
                    if (item.tag.equals("18") || item.tag.equals("19")) {
                        helper.setText(R.id.tv_title, item.seedingGroupEntity.getTitle());
                        // Concatenating with "" turns a null subtitle into the text "null" instead
                        // of passing null to setText.
                        helper.setText(R.id.tv_sub_title, "" + item.seedingGroupEntity.getSubTitle());

                        GlideLoader.setImage(mContext, "http://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                        // The cover comes from the seeding group's square image, while the icon
                        // still comes from the item itself.
                        GlideLoader.setImageSquare(mContext,"http://images.example/" + item.getSeedingGroupEntity().getSquare(), (ImageView) helper.getView(R.id.iv_cover));
                    } else if (item.tag.equals("20")) {
                        OffLineEntityBean offLineEntityBean = item.getOffLineEntityBean();
                        helper.setText(R.id.tv_title, offLineEntityBean.title);
                        helper.setText(R.id.tv_sub_title, "" + offLineEntityBean.subTitle);

                        // For an offline entity, both the icon and the cover come from the entity,
                        // not from the item's icon.
                        GlideLoader.setImage(mContext, "http://images.example/" + offLineEntityBean.img, (ImageView) helper.getView(R.id.iv_icon));
                        GlideLoader.setImageSquare(mContext, "http://images.example/" + offLineEntityBean.square, (ImageView) helper.getView(R.id.iv_cover));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;

            case 7:
                // Type 7 renders the message as rich text and puts the item's icon into the large
                // square cover view; no title view is set.
                RichText.from(item.message)
                        .into((TextView) helper.getView(R.id.tv_content));
                helper.setText(R.id.tv_explain,item.tagName)
                        .setText(R.id.tv_time, d);
                GlideLoader.setImageSquare(mContext, "http://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_cover));
                break;
            case 8:
                GlideLoader.setImage(mContext, "http://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_explain,item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_title, item.clazzPackageEntity.getName())
                        .setText(R.id.tv_sub_title, item.clazzPackageEntity.getClazzCountStr())
                        .setText(R.id.tv_teacher, item.clazzPackageEntity.getVideoCountStr());
                // item_new is shared with types 2 and 5, and this type hides the video marker view
                // in it.
                helper.getView(R.id.iv_video).setVisibility(View.GONE);
                GlideLoader.setImageSquare(mContext, "http://images.example/" + item.clazzPackageEntity.getSquare(), (ImageView) helper.getView(R.id.iv_cover));
                break;
            case 9:
                // Uses the same layout as type 1, but the content text is the item's message
                // instead of versionsTwoEntity's description.
                GlideLoader.setImage(mContext, "http://images.example/" + item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_explain, item.tagName)
                        .setText(R.id.tv_time, d)
                        .setText(R.id.tv_content, item.getMessage());
                break;

        }
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<SystemBean> list) {
        addData(list);
    }

}
