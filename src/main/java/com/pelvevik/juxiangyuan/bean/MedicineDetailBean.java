/*
 * Holds one detailed medicine entry as forty public String fields, each with a getter and setter
 * that only returns or stores it. The class implements Serializable, so Java serialization can
 * write an instance out and read it back. It declares no serialVersionUID, so the JVM computes one
 * from the class shape, and adding, removing or retyping a field changes it. No field is
 * validated, trimmed or derived from another, and any field not assigned stays null.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

/**
 * Public fields and accessors reach the same storage, so a value set one way is read back the
 * other. Code may use either path, so renaming a field means changing both the field and its
 * accessor pair.
 */
public class MedicineDetailBean implements Serializable{

    /**
     * id, typeid and numberid are separate text fields, and none is computed from another, so a
     * caller changing one must set the others itself.
     */
    public String id;
    /**
     * Both time fields are plain text with no parsing here, so any date comparison must parse them
     * first and cope with null.
     */
    public String createTime;
    public String updateTime;
    public String typeid;
    public String numberid;
    public String pyfile;
    public String tupian;
    public String mingcheng;
    public String chuchu;
    public String pinyin;
    public String pinyinzt;
    public String yingwenming;
    public String bieming;
    public String chufang;
    public String laiyuan;
    public String yuanxingtai;
    public String shengjingfb;
    public String zaipei;
    public String zhifa;
    public String xingzhuang;
    public String huaxuecf;
    public String yaolizy;
    public String duxing;
    public String jianbie;
    public String hanliangcd;
    public String paozhi;
    public String xingwei;
    public String guijing;
    public String gongnengzz;
    public String yongfayl;
    public String zhuyi;
    public String guige;
    public String zhucang;
    public String zhiji;
    public String fufang;
    public String gejials;
    public String linchuangyy;
    public String beizhu;
    public String zhailu;
    /**
     * This is text, unlike the int field of the same name in LearnInfoBean. A check must therefore
     * compare strings, and a missing value is null rather than 0.
     */
    public String online;

    /**
     * The accessor pairs follow field declaration order, and each getter returns its field as is,
     * so an unset field comes back null.
     */
    public String getId() {
        return id;
    }

    /**
     * Each setter stores its argument unchanged, including null or an empty string, with no
     * trimming or checks.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getNumberid() {
        return numberid;
    }

    public void setNumberid(String numberid) {
        this.numberid = numberid;
    }

    public String getPyfile() {
        return pyfile;
    }

    public void setPyfile(String pyfile) {
        this.pyfile = pyfile;
    }

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }

    public String getMingcheng() {
        return mingcheng;
    }

    public void setMingcheng(String mingcheng) {
        this.mingcheng = mingcheng;
    }

    public String getChuchu() {
        return chuchu;
    }

    public void setChuchu(String chuchu) {
        this.chuchu = chuchu;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getPinyinzt() {
        return pinyinzt;
    }

    public void setPinyinzt(String pinyinzt) {
        this.pinyinzt = pinyinzt;
    }

    public String getYingwenming() {
        return yingwenming;
    }

    public void setYingwenming(String yingwenming) {
        this.yingwenming = yingwenming;
    }

    public String getBieming() {
        return bieming;
    }

    public void setBieming(String bieming) {
        this.bieming = bieming;
    }

    public String getChufang() {
        return chufang;
    }

    public void setChufang(String chufang) {
        this.chufang = chufang;
    }

    public String getLaiyuan() {
        return laiyuan;
    }

    public void setLaiyuan(String laiyuan) {
        this.laiyuan = laiyuan;
    }

    public String getYuanxingtai() {
        return yuanxingtai;
    }

    public void setYuanxingtai(String yuanxingtai) {
        this.yuanxingtai = yuanxingtai;
    }

    public String getShengjingfb() {
        return shengjingfb;
    }

    public void setShengjingfb(String shengjingfb) {
        this.shengjingfb = shengjingfb;
    }

    public String getZaipei() {
        return zaipei;
    }

    public void setZaipei(String zaipei) {
        this.zaipei = zaipei;
    }

    public String getZhifa() {
        return zhifa;
    }

    public void setZhifa(String zhifa) {
        this.zhifa = zhifa;
    }

    public String getXingzhuang() {
        return xingzhuang;
    }

    public void setXingzhuang(String xingzhuang) {
        this.xingzhuang = xingzhuang;
    }

    public String getHuaxuecf() {
        return huaxuecf;
    }

    public void setHuaxuecf(String huaxuecf) {
        this.huaxuecf = huaxuecf;
    }

    public String getYaolizy() {
        return yaolizy;
    }

    public void setYaolizy(String yaolizy) {
        this.yaolizy = yaolizy;
    }

    public String getDuxing() {
        return duxing;
    }

    public void setDuxing(String duxing) {
        this.duxing = duxing;
    }

    public String getJianbie() {
        return jianbie;
    }

    public void setJianbie(String jianbie) {
        this.jianbie = jianbie;
    }

    public String getHanliangcd() {
        return hanliangcd;
    }

    public void setHanliangcd(String hanliangcd) {
        this.hanliangcd = hanliangcd;
    }

    public String getPaozhi() {
        return paozhi;
    }

    public void setPaozhi(String paozhi) {
        this.paozhi = paozhi;
    }

    public String getXingwei() {
        return xingwei;
    }

    public void setXingwei(String xingwei) {
        this.xingwei = xingwei;
    }

    public String getGuijing() {
        return guijing;
    }

    public void setGuijing(String guijing) {
        this.guijing = guijing;
    }

    public String getGongnengzz() {
        return gongnengzz;
    }

    public void setGongnengzz(String gongnengzz) {
        this.gongnengzz = gongnengzz;
    }

    public String getYongfayl() {
        return yongfayl;
    }

    public void setYongfayl(String yongfayl) {
        this.yongfayl = yongfayl;
    }

    public String getZhuyi() {
        return zhuyi;
    }

    public void setZhuyi(String zhuyi) {
        this.zhuyi = zhuyi;
    }

    public String getGuige() {
        return guige;
    }

    public void setGuige(String guige) {
        this.guige = guige;
    }

    public String getZhucang() {
        return zhucang;
    }

    public void setZhucang(String zhucang) {
        this.zhucang = zhucang;
    }

    public String getZhiji() {
        return zhiji;
    }

    public void setZhiji(String zhiji) {
        this.zhiji = zhiji;
    }

    public String getFufang() {
        return fufang;
    }

    public void setFufang(String fufang) {
        this.fufang = fufang;
    }

    public String getGejials() {
        return gejials;
    }

    public void setGejials(String gejials) {
        this.gejials = gejials;
    }

    public String getLinchuangyy() {
        return linchuangyy;
    }

    public void setLinchuangyy(String linchuangyy) {
        this.linchuangyy = linchuangyy;
    }

    public String getBeizhu() {
        return beizhu;
    }

    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public String getZhailu() {
        return zhailu;
    }

    public void setZhailu(String zhailu) {
        this.zhailu = zhailu;
    }

    /**
     * This is the last accessor pair, so adding a field and its accessors at the end keeps both
     * lists in the same order.
     */
    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }
}
