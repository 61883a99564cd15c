/*
 * Wraps a single object id string in a public field.
 */
package com.pelvevik.juxiangyuan.bean.event;

public class ObjIdBean {
    public String objectId;

    public ObjIdBean(String objectId) {
        this.objectId = objectId;
    }
}
