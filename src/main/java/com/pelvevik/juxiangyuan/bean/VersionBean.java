/*
 * Version info: appVersions, des, download and iosYk text, plus a public android field that has no
 * getter.
 */
package com.pelvevik.juxiangyuan.bean;

public class VersionBean {
    public String android;
    private String appVersions;
    private String des;
    private String download;
    private String iosYk;

    public String getAppVersions() {
        return appVersions;
    }

    public String getDes() {
        return des;
    }

    public String getDownload() {
        return download;
    }

    public String getIosYk() {
        return iosYk;
    }
}
