/*
 * Holds one record of rId, rName, rImg and rType with a parent pId, all as strings, and can be
 * Java-serialized.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class ShopHomeData implements Serializable {

    public String id;
    public String rId;
    public String rName;
    public String pId;
    public String rImg;
    public String createTime;
    public String updateTime;
    public String delFlag;
    public String rType;
}
