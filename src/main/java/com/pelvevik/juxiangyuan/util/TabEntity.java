/*
 * Passes the title and both icon ids straight to bean.TabEntity and adds nothing.
 */
package com.pelvevik.juxiangyuan.util;

/**
 * 与 bean.TabEntity 相同的页卡数据, 供 util 包的调用者使用.
 */
public class TabEntity extends com.pelvevik.juxiangyuan.bean.TabEntity {
    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        super(title, selectedIcon, unSelectedIcon);
    }
}
