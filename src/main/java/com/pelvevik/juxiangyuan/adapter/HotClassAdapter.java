/*
 * Binds course and course-package rows for a RecyclerView from HotClassBean list entries. An empty
 * title marks a package row, which shows the package name, its course count, a fixed cover and
 * rich text from the end-time field, and hides the course-only views. Any other title, null
 * included, makes a course row with teacher, play count, cover, hot badge, a price block chosen by
 * the free flag, and a rebate label that opens the share screen. The whole bind sits in a try
 * block, so a failure stops binding that row and is only printed.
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
import com.pelvevik.juxiangyuan.bean.HotClassBean;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.Utils;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class HotClassAdapter extends BaseQuickAdapter<HotClassBean.DataBean.ListBean, BaseViewHolder> {
    public HotClassAdapter(int layoutResId, @Nullable List<HotClassBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotClassBean.DataBean.ListBean item) {

        try {
            // The top spacer is hidden only at the first position.
            if (helper.getPosition() == 0) {
                helper.getView(R.id.view_top15).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.view_top15).setVisibility(View.VISIBLE);
            }
            // These resets run for both row kinds before the branch: the free tag is hidden, the
            // discounted-price view is shown, the original price is struck through and the hot
            // icon is shown.
            helper.getView(R.id.tv_free).setVisibility(View.GONE);
            TextView tv_youhuiPrize = helper.getView(R.id.tv_ce_money);
            tv_youhuiPrize.setVisibility(View.VISIBLE);
            TextView jiagePrice = (TextView) helper.getView(R.id.tv_or_money);
            jiagePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            helper.getView(R.id.iv_hot).setVisibility(View.VISIBLE);

            // Because the empty literal's equals is called with the title, only an empty string
            // picks the package branch; a null title falls through to the course branch.
            if ("".equals(item.getTitle())) {
                helper.setText(R.id.tv_title, item.getPackageName());
                // The course count is concatenated with a fixed suffix, so a count of 6 produces
                // "6" followed by that suffix.
                helper.setText(R.id.tv_introduce, item.getClazzCount() + "个精品系列课程");
                helper.setText(R.id.tv_num, item.getShowPlayCount() + "");
                helper.getView(R.id.tv_num).setVisibility(View.GONE);
                helper.getView(R.id.iv_time).setVisibility(View.GONE);
                helper.getView(R.id.iv_education).setVisibility(View.GONE);
                helper.setImageResource(R.id.iv_cover, R.mipmap.icon_59);
                helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                // A holder recycled from a course row still shows that course's price and tags.
                helper.setText(R.id.tv_ce_money, "");
                helper.getView(R.id.tv_or_money).setVisibility(View.GONE);
                helper.getView(R.id.tv_rebate).setVisibility(View.GONE);
                helper.getView(R.id.tv_new).setVisibility(View.GONE);
                // The end-time field is rendered as rich text into the name view, the same view
                // where a course row puts its teacher name.
                RichText.from(item.getEndTime()).into((TextView) helper.getView(R.id.tv_name));
            } else {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_introduce, item.getSubTitle());
                // getTeacher must return non-null here; otherwise the call throws and the catch
                // below ends the bind for this row.
                helper.setText(R.id.tv_name, item.getTeacher().getName() + "·");
                helper.setText(R.id.tv_education, item.getTeacher().getLabel());
                helper.getView(R.id.tv_num).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_time).setVisibility(View.VISIBLE);
                // A zero play count skips the update and leaves the view's current text.
                if (item.getShowPlayCount() != 0) {
                    helper.setText(R.id.tv_num, Utils.formatNum(item.getShowPlayCount() + "", false));
                }
                // The square image is preferred; the plain image is used when the square path is
                // empty or null.
                if (("").equals(item.getSquare()) || item.getSquare() == null) {
                    GlideLoader.setImageSquare(mContext, "http://pic.imagehost.example/" + item.getImg(), (ImageView) helper.getView(R.id.iv_cover));
                } else {
                    GlideLoader.setImageSquare(mContext, "http://pic.imagehost.example/" + item.getSquare(), (ImageView) helper.getView(R.id.iv_cover));
                }

                // A hot flag of 0 shows one badge and hides the education icon; any other value
                // shows the other badge and the education icon.
                if (item.getIsHot() == 0) {
                    ((ImageView) helper.getView(R.id.iv_hot)).setImageResource(R.mipmap.huobao);
                    helper.getView(R.id.iv_education).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_education).setVisibility(View.VISIBLE);
                    ((ImageView) helper.getView(R.id.iv_hot)).setImageResource(R.mipmap.yan);
                }
                TextView rebate = helper.getView(R.id.tv_rebate);
                // A new listener is set on every bind, so the captured item is always the row
                // currently shown.
                rebate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ElcheeShareActivity.class);
                        // Passes the course id to ElcheeShareActivity under the goodsId key.
                        intent.putExtra("goodsId", item.getId());
                        mContext.startActivity(intent);
                    }
                });
                // A free flag of 0 marks a paid course: the VIP tag shows, and prices are read
                // from the goods entity only when it exists.
                if (0 == item.getIsFree()) {
                    helper.getView(R.id.tv_vip).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_free).setVisibility(View.GONE);
                    if (item.getGoodsEntity() != null) {
                        if (!TextUtils.isEmpty(item.getGoodsEntity().getGoodsSpecialPrice())) {
                            tv_youhuiPrize.setVisibility(View.VISIBLE);
                            tv_youhuiPrize.setTextColor(Color.parseColor("#FE5E00"));
                            // A positive video count puts the lesson count before the price, so 12
                            // and "99" give "12讲/￥99"; a count of 0 or less gives just "￥99".
                            int count = item.getVideoCount();
                            if (count > 0) {
                                tv_youhuiPrize.setText("" + count + "讲" + "/￥" + item.getGoodsEntity().getGoodsSpecialPrice());
                            } else {
                                tv_youhuiPrize.setText("￥" + item.getGoodsEntity().getGoodsSpecialPrice());
                            }

                        }
                        // The original price view is shown only when the goods entity has a price;
                        // otherwise its visibility stays as set earlier.
                        if (!TextUtils.isEmpty(item.getGoodsEntity().getGoodsPrice())) {
                            helper.getView(R.id.tv_or_money).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_or_money, "￥" + item.getGoodsEntity().getGoodsPrice());
                        }

                    }
                    // The rebate amount shows only when the current user's angel flag is "1" and
                    // the course has a goods entity to read the fee from.
                    if ("1".equals(YiApplication.app.getUserInfo().getIsAngel()) && item.getGoodsEntity() != null) {
                        rebate.setVisibility(View.VISIBLE);
                        helper.setText(R.id.tv_rebate, "赚￥" + item.getGoodsEntity().getGoodsAngelFee());
                    } else {
                        rebate.setVisibility(View.GONE);
                    }

                } else if (1 == item.getIsFree()) {
                    // Free flag 1 shows the lesson count with a free label in green and hides the
                    // VIP tag, original price and rebate.
                    tv_youhuiPrize.setText(item.getVideoCount() + "讲/" + "免费学");
                    tv_youhuiPrize.setTextColor(Color.parseColor("#20AC03"));
                    helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                    helper.getView(R.id.tv_or_money).setVisibility(View.GONE);
                    rebate.setVisibility(View.GONE);
                } else {
                    // Any other free value gets the same text and hidden views as flag 1 and
                    // differs only in the shade of green.
                    tv_youhuiPrize.setText(item.getVideoCount() + "讲/" + "免费学");
                    tv_youhuiPrize.setTextColor(Color.parseColor("#26D802"));
                    helper.getView(R.id.tv_vip).setVisibility(View.GONE);
                    helper.getView(R.id.tv_or_money).setVisibility(View.GONE);
                    rebate.setVisibility(View.GONE);
                }
                // The new tag shows only when onnew is exactly 1.
                if (item.getOnnew() == 1) {
                    helper.getView(R.id.tv_new).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_new).setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Exceptions are printed and otherwise ignored, which leaves the row partly bound.
            e.printStackTrace();
        }
    }

    /**
     * Appends a page of rows and announces them to the list as inserted.
     */
    public void add(List<HotClassBean.DataBean.ListBean> data) {
        addData(data);
    }

}
