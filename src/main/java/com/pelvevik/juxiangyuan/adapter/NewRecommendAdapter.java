/*
 * Binds course and package rows into a recycler list, using one item layout in two ways. A row
 * whose title is the empty string is drawn as a package, with its name, class count, a fixed cover
 * image and its end time rendered as rich text. Any other row is drawn as a course, with teacher,
 * play count, a cover image and a price block chosen by the free flag. Three flags set through the
 * setters control which divider views are hidden and whether the list reports only one row. They
 * are read during each bind and count, so they affect the next refresh.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.activity.elchee.ElcheeShareActivity;
import com.pelvevik.juxiangyuan.app.YiApplication;
import com.pelvevik.juxiangyuan.bean.NewRecommendBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class NewRecommendAdapter extends BaseQuickAdapter<NewRecommendBean, BaseViewHolder> {

    /**
     * When true, getItemCount reports one row whatever the data size, so only the first item is
     * bound. convert then also hides that row's view_top and view_15 dividers.
     */
    private boolean mReturnOne = false;
    /**
     * When true, convert hides view_top15 on every row and view_top on each row after the first.
     */
    private boolean hiddenLine = false;
    /**
     * When true, view_top15 is shown only at position 0 and hidden elsewhere. This step runs after
     * the hiddenLine step, so it wins for the first row.
     */
    private boolean hiddenTopLine = false;

    public NewRecommendAdapter(int layoutResId, @Nullable List<NewRecommendBean> data) {
        super(layoutResId, data);
    }

    /**
     * Counts mData only, so any header, footer or load-more rows the base adapter would add to the
     * count are left out.
     */
    @Override
    public int getItemCount() {
        if (mReturnOne) {
            return 1;
        } else {
            return mData.size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final NewRecommendBean item) {
        if (hiddenLine) {
            if (null != helper.getView(R.id.view_top15)) {
                helper.getView(R.id.view_top15).setVisibility(View.GONE);
            }
        }
        // Views are recycled, so each bind first hides the free label and shows the current price
        // before the branches below decide the final state.
        helper.getView(R.id.tv_free).setVisibility(View.GONE);
        TextView ce_money = (TextView) helper.getView(R.id.tv_ce_money);
        ce_money.setVisibility(View.VISIBLE);
        if (hiddenTopLine) {
            if (null != helper.getView(R.id.view_top15)) {
                if (helper.getPosition() == 0) {
                    helper.getView(R.id.view_top15).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.view_top15).setVisibility(View.GONE);
                }
            }
        }
        if (helper.getPosition() != 0) {
            if (hiddenLine) {
                helper.getView(R.id.view_top).setVisibility(View.GONE);
            }
        }
        if (mReturnOne) {
            helper.getView(R.id.view_top).setVisibility(View.GONE);
            helper.getView(R.id.view_15).setVisibility(View.GONE);
        }
        TextView or_money = (TextView) helper.getView(R.id.tv_or_money);
        // setFlags replaces every paint flag, so anti-aliasing is set again together with the
        // strike-through on the original price.
        or_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.getView(R.id.iv_hot).setVisibility(View.GONE);
        // Only an empty title selects the package layout. Because equals is called on the literal,
        // a null title goes to the course branch without throwing.
        if ("".equals(item.getTitle())) {
            helper.setText(R.id.tv_title, item.getPackageName())
                    .setText(R.id.tv_introduce, item.getClazzCount() + "个精品系列课程")
                    .setText(R.id.tv_num, item.getShowPlayCount());
            helper.getView(R.id.tv_num).setVisibility(View.GONE);
            helper.getView(R.id.iv_time).setVisibility(View.GONE);
            helper.getView(R.id.iv_time).setVisibility(View.GONE);
            helper.getView(R.id.iv_education).setVisibility(View.GONE);

            helper.setImageResource(R.id.iv_cover, R.mipmap.icon_59);
            helper.getView(R.id.iv_hot).setVisibility(View.GONE);
            helper.getView(R.id.tv_vip).setVisibility(View.GONE);
            // In a package row the name field holds the end time as rich text instead of a teacher
            // name.
            RichText.from(item.getEndTime()).into((TextView) helper.getView(R.id.tv_name));
        } else {
            // The course branch reads the teacher's name and label without a null check, so every
            // course item needs a teacher.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_introduce, item.getSubTitle())
                    .setText(R.id.tv_name, item.getTeacher().getName() + "·")
                    .setText(R.id.tv_education, item.getTeacher().getLabel());
            helper.getView(R.id.tv_num).setVisibility(View.VISIBLE);
            helper.getView(R.id.iv_time).setVisibility(View.VISIBLE);
            // The play count is formatted only when it is neither empty nor null; otherwise
            // tv_num's text is left as it was.
            if (!"".equals(item.getShowPlayCount()) && item.getShowPlayCount() != null) {
                helper.setText(R.id.tv_num, Utils.formatNum(item.getShowPlayCount(), false));
            }
            // The square image is preferred for the cover. The main image path is used when square
            // is empty or null, and both are appended to the same media host prefix.
            if (!"".equals(item.getSquare()) && item.getSquare() != null) {
                GlideLoader.setImageSquare(mContext, "http://media.example/" + item.getSquare(), (ImageView) helper.getView(R.id.iv_cover));

            } else {
                GlideLoader.setImageSquare(mContext, "http://media.example/" + item.getImg(), (ImageView) helper.getView(R.id.iv_cover));
            }
            // When there is a play count, isHot "0" picks one hot icon and any other value picks
            // the other. Without a play count the icon is set invisible.
            if (!TextUtils.isEmpty(item.getShowPlayCount())) {
                if ("0".equals(item.getIsHot())) {
                    ((ImageView) helper.getView(R.id.iv_hot)).setImageResource(R.mipmap.huobao);
                    helper.getView(R.id.iv_education).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_education).setVisibility(View.GONE);
                    ((ImageView) helper.getView(R.id.iv_hot)).setImageResource(R.mipmap.yan);
                }
            } else {
                helper.setVisible(R.id.iv_hot, false);
            }
            final TextView tv_rebate = (TextView) helper.getView(R.id.tv_rebate);

            // The listener captures this row's item, and it is replaced on every bind. A tap
            // therefore opens the share screen with the id of the item currently shown, passed as
            // goodsId.
            tv_rebate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ElcheeShareActivity.class);
                    intent.putExtra("goodsId", item.getId());
                    mContext.startActivity(intent);

                }
            });
            if (TextUtils.isEmpty(item.getClazzCount())) {
                item.getVideoCount();
            }
            // isFree "0" is the paid case. "1" and any other value both show the green free label
            // and hide the VIP tag, the original price and the rebate.
            if ("0".equals(item.getIsFree())) {//收费
                helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                // Each price is written only when goodsEntity and that price are present.
                if (item.getGoodsEntity() != null) {
                    if (item.getGoodsEntity().getGoodsSpecialPrice() != null) {
                        helper.getView(R.id.tv_ce_money).setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_ce_money, "￥" + item.getGoodsEntity().getGoodsSpecialPrice());
                    }
                    if (item.getGoodsEntity().getGoodsPrice() != null) {
                        helper.getView(R.id.tv_or_money).setVisibility(View.VISIBLE);
                        or_money.setText("￥" + item.getGoodsEntity().getGoodsPrice());
                    }
                }
                // The rebate appears only when the signed-in user's isAngel is "1" and goods data
                // exists, and it shows that goods' angel fee. The application's user info must be
                // non-null while rows bind.
                if ("1".equals(YiApplication.app.getUserInfo().getIsAngel()) && item.getGoodsEntity() != null) {
                    tv_rebate.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_rebate, "赚￥" + item.getGoodsEntity().getGoodsAngelFee());
                } else {
                    tv_rebate.setVisibility(View.GONE);
                }

            } else if ("1".equals(item.getIsFree())) {
                ce_money.setText("免费学");
                ce_money.setTextColor(Color.parseColor("#20AC03"));
                helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                helper.getView(R.id.tv_or_money).setVisibility(View.GONE);
                tv_rebate.setVisibility(View.GONE);
            } else {

                ce_money.setText("免费学");
                ce_money.setTextColor(Color.parseColor("#20AC03"));
                helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                helper.getView(R.id.tv_free).setVisibility(View.GONE);
                helper.getView(R.id.tv_or_money).setVisibility(View.GONE);
                tv_rebate.setVisibility(View.GONE);

            }
            // A null onnew leaves the new tag as it was; "1" shows the tag and any other value
            // hides it.
            if (item.getOnnew() != null) {
                if (item.getOnnew().equals("1")) {
                    helper.getView(R.id.tv_new).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_new).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<NewRecommendBean> list) {
        addData(list);
    }

    /**
     * None of the three setters notifies the list, so the caller must refresh it for the change to
     * be seen.
     */
    public void setReturnOne(boolean returnOne) {
        mReturnOne = returnOne;
    }

    public void setHiddenLine(boolean hiddenLine) {
        this.hiddenLine = hiddenLine;
    }

    public void setHiddenTopLine(boolean hiddenTopLine) {
        this.hiddenTopLine = hiddenTopLine;
    }
}
