/*
 * Fills one case row from a ConsiliaBean, turning the sex code into a label and appending the age
 * unit.
 */
package com.pelvevik.juxiangyuan.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.bean.ConsiliaBean;

import java.util.List;

/**
 * 病例列表：患者姓名、性别（"1" 女，其它男）、年龄、科室、病情与更新时间。
 */
public class ConsiliaAdapter extends BaseQuickAdapter<ConsiliaBean, BaseViewHolder> {

    public ConsiliaAdapter(int layoutResId, @Nullable List<ConsiliaBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsiliaBean item) {
        // Any sex value other than "1", including null or empty, shows 男.
        helper.setText(R.id.tv_name, item.getPatientName())
                .setText(R.id.tv_sex, "1".equals(item.getPatientSex()) ? "女" : "男")
                .setText(R.id.tv_age, item.getPatientAge() + "岁")
                .setText(R.id.tv_content, item.getPatientDes())
                .setText(R.id.tv_time, item.getUpdateTime());
        // The department text is reset to empty when there is no department entity, so a recycled
        // row does not keep the previous case's department.
        if (item.getCaseDepartmentEntity() != null) {
            helper.setText(R.id.tv_class, item.getCaseDepartmentEntity().getName());
        } else {
            helper.setText(R.id.tv_class, "");
        }
    }
}
