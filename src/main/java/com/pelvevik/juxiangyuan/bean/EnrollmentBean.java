package com.pelvevik.juxiangyuan.bean;

/**
 * 已报名的线下课，字段与 OfflineListBean 相同
 */
public class EnrollmentBean extends OfflineListBean {
}
