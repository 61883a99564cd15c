/*
 * Carries a list of AwardBean objects in a public field set by the constructor.
 */
package com.pelvevik.juxiangyuan.bean.event;

import com.pelvevik.juxiangyuan.bean.AwardBean;

import java.util.List;

public class AwardData {
    public List<AwardBean> awardDataList;

    public AwardData(List<AwardBean> awardDataList) {
        this.awardDataList = awardDataList;
    }
}
