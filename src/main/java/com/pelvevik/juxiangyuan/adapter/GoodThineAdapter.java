/*
 * Binds goods rows. Each row's original-price label is drawn struck through and set to the same
 * fixed price text.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;

import java.util.List;

//我的好物
public class GoodThineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodThineAdapter(@Nullable List<String> data) {
        super(R.layout.item_good_thing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // setFlags replaces all paint flags rather than adding to them. Anti-aliasing is therefore
        // passed along with the strike-through so it is kept.
        TextView tv_or_money = helper.getView(R.id.tv_or_money);
        //设置中划线
        tv_or_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        tv_or_money.setText("￥1699");
    }
}
