/*
 * Holds the data for a course promotion: the course id, the isFree and isAngel flags, the course
 * price and two fee amounts, a QR code URL, poster image URLs and promotional text lines. All
 * fields are private strings or string lists reached only through the getters and setters. Prices
 * and fees therefore arrive as text and must be parsed before any calculation.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;
import java.util.List;

public class HBBean implements Serializable {
    public String getClazzId() {
        return clazzId;
    }

    public void setClazzId(String clazzId) {
        this.clazzId = clazzId;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getIsAngel() {
        return isAngel;
    }

    public void setIsAngel(String isAngel) {
        this.isAngel = isAngel;
    }

    public String getClazzPrice() {
        return clazzPrice;
    }

    public void setClazzPrice(String clazzPrice) {
        this.clazzPrice = clazzPrice;
    }

    public String getAngleBackFee() {
        return angleBackFee;
    }

    public void setAngleBackFee(String angleBackFee) {
        this.angleBackFee = angleBackFee;
    }

    public String getAngelFee() {
        return angelFee;
    }

    public void setAngelFee(String angelFee) {
        this.angelFee = angelFee;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this bean, and it is null
     * until setHbImgs is called.
     */
    public List<String> getHbImgs() {
        return hbImgs;
    }

    public void setHbImgs(List<String> hbImgs) {
        this.hbImgs = hbImgs;
    }

    public List<String> getSpreadWords() {
        return spreadWords;
    }

    public void setSpreadWords(List<String> spreadWords) {
        this.spreadWords = spreadWords;
    }

    private String clazzId;
    private String isFree;
    private String isAngel;
    private String clazzPrice;
    private String angleBackFee;
    private String angelFee;
    private String qrCodeUrl;
    private List<String> hbImgs;
    private List<String> spreadWords;


}
