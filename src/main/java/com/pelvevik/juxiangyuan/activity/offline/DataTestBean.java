/*
 * Holds two image-and-name pairs of strings, each read and written through its own getter and
 * setter with no checks or defaults.
 */
package com.pelvevik.juxiangyuan.activity.offline;

public class DataTestBean {
    /**
     * All four fields start as null until their setter is called.
     */
    private String img;
    private String name;
    private String img2;
    private String name2;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }
}
