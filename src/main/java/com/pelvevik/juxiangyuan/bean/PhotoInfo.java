/*
 * Pairs an image url with its width w and height h, both ints.
 */
package com.pelvevik.juxiangyuan.bean;

/**
 * 经销商资质照片
 */
public class PhotoInfo {
    public String url;
    public int w, h;
}
