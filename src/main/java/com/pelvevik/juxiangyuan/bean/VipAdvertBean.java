/*
 * One advert with name, imgUrl, goToType and goToObject text, the same first four fields as
 * TrailerBanerBean.
 */
package com.pelvevik.juxiangyuan.bean;

public class VipAdvertBean {
    private String name;
    private String imgUrl;
    private String goToType;
    private String goToObject;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGoToType() {
        return goToType;
    }

    public String getGoToObject() {
        return goToObject;
    }
}
