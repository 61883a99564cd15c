package com.pelvevik.juxiangyuan.bean;

/**
 * Every field is a String, even counts and money amounts, so callers must parse them before doing
 * arithmetic and must allow for empty values such as diqu or signdaynum.
 */
public class PArtnerBean {

    /**
     * diqu :
     * level : 普通合伙人
     * nickName :
     * benyueXinzeng : 0
     * benyueRenwu : 39
     * benyueYiWancheng : 0
     * yirenzheng : 0
     * weirenzheng : 0
     * signdaynum :
     * leijiKehu : １单
     * keTixianMoney : 0.00
     * weiDaozhangMoney : 0.00
     */

    public String diqu;   //地区
    public String level;    //等级
    public String nickName;  //昵称
    public String headImg;  //头像
    public String benyueXinzeng;   //本月新增
    public String benyueRenwu;   //本月任务
    public String benyueYiWancheng; //本月已完成
    public String yirenzheng;   //已认证
    public String weirenzheng;   //未认证
    public String signdaynum;   //签到
    public String leijiKehu;    //累计客户
    public String keTixianMoney;   //可提现金额
    public String weiDaozhangMoney;  //未到账金额
}
