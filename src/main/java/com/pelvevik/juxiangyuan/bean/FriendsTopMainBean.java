package com.pelvevik.juxiangyuan.bean;

/**
 *朋友圈顶部详情
 */
public class FriendsTopMainBean {

    /*"userId": "xxxx",
    "nickName": "昵称",
    "fensiNum": "粉丝数",
    "guanzhuNum": "关注数",
    "isGuanzhu": "是否关注",
    "headImg": "头像",
    "beijingUrl": "背景图",
    "clinicName": "门店简介",
    "address": "地址"*/

    public String userId;
    public String nickName;
    /**
     * fensiNum, guanzhuNum and isGuanzhu are strings; parse them or compare with equals before
     * counting or branching.
     */
    public String fensiNum;
    public String guanzhuNum;
    public String isGuanzhu;
    public String headImg;

    public String beijingUrl;
    public String userName;
    public String clinicName;
    public String address;
    public String introduce;
    public String province;
    public String sex;
}
