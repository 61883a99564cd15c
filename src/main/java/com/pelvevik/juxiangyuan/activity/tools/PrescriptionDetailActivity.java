/*
 * Reuses MedicineDetailActivity as it is, changing only the inherited viewType and collectType
 * codes, which its constructor sets.
 */
package com.pelvevik.juxiangyuan.activity.tools;

/**
 * 方剂详情：与中药详情同一页面（PrescriptionDetailActivity_ViewBinding 绑定同样的视图，少 tv_zhailu_n），
 * 只是浏览记录类型为 "5"、收藏类型为 "3"（与 HistoryActivity / CollectionActivity 打开本页的类型一致）。
 * 调用方只传 "id"。
 */
public class PrescriptionDetailActivity extends MedicineDetailActivity {

    public PrescriptionDetailActivity() {
        viewType = "5";
        collectType = "3";
    }
}
