/*
 * Holds eight public string fields with no constructor or methods, so each starts null and is read
 * or written directly.
 */
package com.pelvevik.juxiangyuan.bean;

import java.io.Serializable;

public class WeiHouDetailBean implements Serializable {

    public String time;
    public String subject;
    public String t_start;
    public String id;
    public String introduction;
    public String img_url;
    public String seedingStatus;
    public String iswrit;


}
