package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 朋友圈当个视频对应的实体类
 */
public class FriendsBean implements Serializable {


    /**
     * id : string    朋友圈ID
     * isTuijian : string   是否推荐 1 是
     * userId : string  用户ID
     * content : string  内容
     * imgs : string   图片 用“,”分割
     * video : string   视频地址
     * contentType : string     内容类型 0 纯文本 1图文 2视频 3 图文视频
     * goodNum : string     曝光量
     * userName : string    用户名
     * isOpen : string   是否公开 0 公开
     * clinicName : string  门店名称
     * headImg : string     头像
     * createTime : string  创建时间
     * timeStr : string     友好时间
     */

    public String praiseCount;
    public String title;    //标题
    public String id;
    /**
     * isTuijian, isOpen, contentType and the counts are strings, so compare them with equals. For
     * example, "0".equals(isOpen) is true for a public post.
     */
    public String isTuijian;
    public String userId;
    public String content;
    public String imgs;
    public String video;
    public String contentType;
    public String goodNum;
    public String userName;
    public String isOpen;
    public String clinicName;
    public String headImg;
    public String createTime;
    public String updateTime;
    public String timeStr;
    //客户端服务器返回数据结构不一样   ---01
    public String isPraise;
    //用来标识当前朋友圈的地点信息
    public String location;

    //动态对应的点赞列表
    public List<FriendBean> momentsPraiseList;
    //动态对应的评论列表
    public List<CommoneBean> commentList;

    /**
     * Declared static so it serializes without an enclosing FriendsBean; a non-static inner class
     * would drag the outer instance along.
     */
    public static class FriendBean implements Serializable {
        public String id;
        public String nickName;
        public String createTime;
        public String updateTime;
        public String userId;
        public String momentsId;
        public String imgs;
        public String video;
        public String headImg;
        public String content;
    }

    /**
     * 评论实体bean
     */
    public static class CommoneBean implements Serializable {
        public String id;
        public String imgs;
        public String video;
        public String content;

        public String nickName;
        public String createTime;
        public String updateTime;
        public String headImg;

        public String commentId;
        public String commentContext;
        public String commentObjectId;
        public String commentUserId;
        public String parentCommentId;
        public String parentNickName;
    }

}
