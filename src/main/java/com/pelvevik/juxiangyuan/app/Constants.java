/*
 * Holds the image server base and turns stored image paths into loadable ones.
 */
package com.pelvevik.juxiangyuan.app;

/**
 * 公共常量
 */
public class Constants {

    /**
     * 图片服务器地址
     */
    public static final String IMAGE_HOST = "http://pic.example/";

    /**
     * 图片地址：完整地址原样返回，相对路径拼上图片服务器地址
     */
    public static String getUrl(String path) {
        // Null is returned as is, and anything starting with "http" (including "https") counts as
        // a full address. A relative path such as "a.jpg" becomes IMAGE_HOST + "a.jpg".
        if (path == null || path.startsWith("http")) {
            return path;
        }
        return IMAGE_HOST + path;
    }
}
