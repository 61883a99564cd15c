/*
 * Feeds an endlessly scrolling list of award wins. It reports Integer.MAX_VALUE rows and maps each
 * position back into the data by modulo, so the entries repeat in a cycle.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.LuckyAward;

import java.util.List;

//滚动信息适配器
public class AutoPollAdapter extends BaseQuickAdapter<LuckyAward, BaseViewHolder> {


    public AutoPollAdapter(@Nullable List<LuckyAward> data) {
        super(R.layout.marklucklist_itemlayout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LuckyAward item) {
        String createTime = item.getCreateTime();
        // An empty field leaves whatever text the recycled view already shows.
        if (!TextUtils.isEmpty(createTime)) {
            helper.setText(R.id.marklucky_date, createTime);
        }
        String phone = item.getPhone();
        String awardName = item.getAwardName();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(awardName)) {
            helper.setText(R.id.markluckycontact, phone + "获得" + awardName);
        }

    }

    /**
     * 这个方法可以获取当前数据
     * @return
     */
    @Override
    public LuckyAward getItem(int position) {
        // The data must be non-empty, because a size of 0 makes the modulo throw
        // ArithmeticException. With 3 entries, position 7 maps to 7 % 3 = 1.
        int newPos = position % getData().size();
        return getData().get(newPos);
    }

    //按循环后的位置取条目类型
    @Override
    public int getItemViewType(int position) {
        int headerLayoutCount = getHeaderLayoutCount();
        int size = headerLayoutCount + getData().size();
        // The size is clamped to 1 so that an empty list cannot cause a modulo by zero.
        if (size <= 0) {
            size = 1;
        }
        // Header rows count toward the cycle length, so with 1 header and 3 entries, position 9
        // maps to 9 % 4 = 1.
        int newPos = position % size;
        return super.getItemViewType(newPos);
    }

    //真正返回的是列表最大数
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

}
