/*
 * Groups a list of FriendsBean posts under one createTime string.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

public class FriendsGroupBean {

    public String createTime;
    public List<FriendsBean> userXingyouMomentsDtoList;
}
