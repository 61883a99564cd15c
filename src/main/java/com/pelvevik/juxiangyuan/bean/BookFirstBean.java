/*
 * Record with id, title and summary strings; only the summary can be set here.
 */
package com.pelvevik.juxiangyuan.bean;

public class BookFirstBean {
    private String id;
    private String cellBiaoti;
    private String cellJianjie;

    /**
     * Sets only cellJianjie, so getId and getCellBiaoti return null for objects built this way.
     */
    public BookFirstBean(String cellJianjie) {
        this.cellJianjie = cellJianjie;
    }

    public String getId() {
        return id;
    }

    public String getCellBiaoti() {
        return cellBiaoti;
    }

    public String getCellJianjie() {
        return cellJianjie;
    }
}
