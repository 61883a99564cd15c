/*
 * Pairs a content string with an image URL and a video URL; the constructor takes url, urlVideo,
 * then content.
 */
package com.pelvevik.juxiangyuan.bean;

public class FriendsDataBean {
    public String content;
    public String url;
    public String urlVideo;

    public FriendsDataBean(String url, String urlVideo, String content) {
        this.url = url;
        this.urlVideo = urlVideo;
        this.content = content;
    }
}
