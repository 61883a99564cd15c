package com.pelvevik.juxiangyuan.bean;

/**
 * 土地主表bean
 */

public class LandMainBean {

    /**
     * A single summary record; all amounts and counts are Strings, so parse them before comparing.
     */
    public String nickName;//用户昵称
    public String benyueRenwu;//本月任务(累计当月下单人数)
    public String benyueWeiDaozhangMoney;//本月未到账iop总额(开店未完成下单金额)
    public String benyueYiWancheng;//(开店下单完成金额)
    public String benyueXinzeng;//本月新增(当月新增绑定人)
    /**
     * diqu and diqukehu carry the same comment, but they are separate fields and need not hold the
     * same value.
     */
    public String diqu;//地区iip
    public String diqukehu;//地区iip
    public String headImg;//用户头像
    public String jinriXinzeng;//今日新增
    public String keTixianMoney;//可提现金额(开店交易完成)
    public String leijiKehu;//累计客户(绑定总数)
    public String xianyouArea;//显示总地区
    public String weirenzheng;//未认证数
    public String yirenzheng;//已认证数
}
