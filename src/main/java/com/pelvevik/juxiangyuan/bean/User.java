/*
 * A user record as text: identity and contact, profile details, VIP and angel membership with
 * their end times, attestation state, manager details, and several balance and price values. Every
 * field is a String with a getter and no setter, so flags and amounts must be parsed or compared
 * as text.
 */
package com.pelvevik.juxiangyuan.bean;

public class User {
    private String id;
    private String phone;
    private String nickName;
    private String headImg;
    private String sex;
    private String introduce;
    private String province;
    private String userLoginAddress;
    /**
     * isVip, isBind and isAngel are text flags and read as null when never set, so compare with
     * the constant on the left or use a null-safe helper.
     */
    private String isVip;
    /**
     * End times are plain text; checking expiry means parsing them first.
     */
    private String vipEndTime;
    private String isBind;
    private String isAngel;
    private String angelLv;
    private String angelEndTime;
    private String angelUserId;
    private String attestation;
    private String attestationName;
    private String xingyouAttestation;
    /**
     * manager, managerName and managerPhone are independent strings; nothing here keeps them
     * consistent.
     */
    private String manager;
    private String managerName;
    private String managerPhone;
    private String idDizong;
    private String yiXueBi;
    /**
     * yiXueBi, jiangXueJin, manjianQiGou and yunfeiPeice are Strings as well, so they need parsing
     * before any arithmetic.
     */
    private String jiangXueJin;
    private String manjianQiGou;
    private String yunfeiPeice;

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getSex() {
        return sex;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getProvince() {
        return province;
    }

    public String getUserLoginAddress() {
        return userLoginAddress;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public String getIsBind() {
        return isBind;
    }

    public String getIsAngel() {
        return isAngel;
    }

    public String getAngelLv() {
        return angelLv;
    }

    public String getAngelEndTime() {
        return angelEndTime;
    }

    public String getAngelUserId() {
        return angelUserId;
    }

    public String getAttestation() {
        return attestation;
    }

    public String getAttestationName() {
        return attestationName;
    }

    public String getXingyouAttestation() {
        return xingyouAttestation;
    }

    public String getManager() {
        return manager;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public String getIdDizong() {
        return idDizong;
    }

    public String getYiXueBi() {
        return yiXueBi;
    }

    public String getJiangXueJin() {
        return jiangXueJin;
    }

    public String getManjianQiGou() {
        return manjianQiGou;
    }

    public String getYunfeiPeice() {
        return yunfeiPeice;
    }
}
