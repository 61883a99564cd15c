/*
 * Binds a sectioned, two-type history list for a RecyclerView. Header rows go through convertHead
 * and show a year and a month. Every other row goes through convert, which registers a row click
 * and then fills either a tool-history layout (type 1) or a watched-video layout (type 3) from the
 * row's bean. Item types come from each SectionMultipItem and must match the two types registered
 * in the constructor; a row of any other type gets only the click registration.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.SectionMultipItem;
import com.pelvevik.juxiangyuan.util.GlideLoader;
import com.pelvevik.juxiangyuan.util.TimerUtils;

import java.util.List;

public class HistoryFirstsAdapter extends BaseSectionMultiItemQuickAdapter<SectionMultipItem, BaseViewHolder> {
    /**
     * The layout id passed up is the section header layout used for header rows; the data list is
     * untyped and is expected to hold SectionMultipItem entries.
     */
    public HistoryFirstsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        // Maps item type 1 to the tool-history row and type 3 to the video row; these numbers must
        // equal the types the items report.
        addItemType(1, R.layout.item_his_tool);
        addItemType(3, R.layout.item_history_second);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionMultipItem item) {
        // The year comes from the item's header field and the month from getMonth; both go
        // straight into the views unchanged.
        helper.setText(R.id.tv_year, item.header);
        helper.setText(R.id.tv_month, item.getMonth());

    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SectionMultipItem item) {
        // Registered for every non-header row before the type switch, so the owner's child-click
        // listener fires on re_all for both row layouts.
        viewHolder.addOnClickListener(R.id.re_all);

        switch (viewHolder.getItemViewType()) {
            case 1:
                // Tool rows show the bean's two title fields as the introduction and time text.
                viewHolder.setText(R.id.tv_introduce, item.getBean().getTitle1());
                viewHolder.setText(R.id.tv_time, item.getBean().getTitle2());

                // The model type is a string code compared with equals, so a null code matches
                // nothing. Each code from "2" to "25" selects one fixed module title and one cover
                // icon; any other value sets neither, so the title and cover keep whatever the
                // view last showed.
                if ("2".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "经络穴位");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_9);
                } else if ("3".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "食材药膳");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_10);
                } else if ("4".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "中药查询");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_11);
                } else if ("5".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "方剂查询");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_12);
                } else if ("6".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "医学典籍");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_13);
                } else if ("7".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "中成药");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_14);
                } else if ("8".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "偏方秘方");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_83);
                } else if ("9".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "中医拔罐");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_84);
                } else if ("10".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "中医刮痧");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_85);
                } else if ("11".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "中医火疗");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_86);
                } else if ("12".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "中医气功");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_87);
                } else if ("13".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "中医药茶");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_88);
                } else if ("14".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "中医药酒");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_89);
                } else if ("15".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "中医药浴");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_90);
                } else if ("16".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "中医针灸");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_91);
                } else if ("17".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "中医丰胸");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_92);
                } else if ("18".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "中医减肥");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_93);
                } else if ("19".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "中医美容");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_94);
                } else if ("20".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "老年保健");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_95);
                } else if ("21".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "中医育儿");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_96);
                } else if ("22".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "男性保健");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_97);
                } else if ("23".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "女性保健");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_98);
                } else if ("24".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "中医诊断");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_101);
                } else if ("25".equals(item.getBean().getModelType())) {
                    viewHolder.setText(R.id.tv_title, "舌诊图谱");
                    viewHolder.setImageResource(R.id.iv_cover, R.mipmap.icon_102);
                }
                break;

            case 3:
                // Video rows show the video name, the played duration, the cover image and a
                // playback-state label.
                viewHolder.setText(R.id.tv_title, item.getBean().getVideoName());
                // The play time must be a decimal integer string, because Integer.parseInt throws
                // on anything else, null included; the parsed number is formatted by
                // TimerUtils.getTime and prefixed with a fixed label.
                viewHolder.setText(R.id.tv_sub, "已播放" + TimerUtils.getTime(Integer.parseInt(item.getBean().getVideoPlayTime())));
                // The bean's cover path is appended to a fixed image host prefix and loaded as a
                // square image.
                GlideLoader.setImageSquare(mContext, "http://pic.imagehost.example/" + item.getBean().getVideoPic(), (ImageView) viewHolder.getView(R.id.iv_cover));
                // A finish flag of exactly "1" selects the first label; any other value, null
                // included, selects the second.
                if ("1".equals(item.getBean().getVideoPlayFinish())) {
                    viewHolder.setText(R.id.tv_price, "·未播完");
                } else {
                    viewHolder.setText(R.id.tv_price, "已播完");
                }
                break;
        }
    }
}
