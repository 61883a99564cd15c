/*
 * A read-only triple of type, content and jumpUrl strings, each null unless filled from outside.
 */
package com.pelvevik.juxiangyuan.bean;

public class InformationBean {
    private String type;
    private String content;
    private String jumpUrl;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
