/*
 * Holds two count values, weiqdNum and zjqdNum, as strings with plain accessors; callers parse
 * them before doing arithmetic.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class TeamCountSignNumBean implements Serializable {
    private String weiqdNum;
    private String zjqdNum;

    public String getWeiqdNum() {
        return weiqdNum;
    }

    public void setWeiqdNum(String weiqdNum) {
        this.weiqdNum = weiqdNum;
    }

    public String getZjqdNum() {
        return zjqdNum;
    }

    public void setZjqdNum(String zjqdNum) {
        this.zjqdNum = zjqdNum;
    }
}
