package com.pelvevik.juxiangyuan.bean;

/**
 * 三个数量bean
 */

public class MessageNumBean {

    /**
     * Counts are Strings and must be parsed before any arithmetic.
     */
    public String fenNum; //新增粉丝数量
    public String pingNum; //未处理评论
    public String zanNum; //未处理赞数量
    /**
     * The total is sent as its own value and is not worked out from the other three here.
     */
    public String zongNum; //消息总数量
}
