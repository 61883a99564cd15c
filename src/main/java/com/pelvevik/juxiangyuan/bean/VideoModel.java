/*
 * Describes one playable video: title, placeholder image, ids, duration, a single videoURL and a
 * list of alternative-resolution URLs with a default index into it.
 */
package com.pelvevik.juxiangyuan.bean;

import java.util.List;

public class VideoModel {
    //视频标题
    public String title;

    //占位图
    public String placeholderImage;

    //视频的 id
    public String fileid;

    //appid 视频id
    public int appid;

    //默认播放的 url 下标
    public int playDefaultIndex;

    //分辨率的 url 列表
    public List<VideoPlayerURL> multiVideoURLs;
    public String videoURL;


    //视频的 时长
    public int duration;


    public static class VideoPlayerURL {

        public String title;
        public String url;

        public VideoPlayerURL() {
        }

        public VideoPlayerURL(String title, String url) {
            this.title = title;
            this.url = url;
        }

        /**
         * Produces text such as SuperPlayerUrl{title='HD', url='x'}; a null field prints as null.
         */
        @Override
        public String toString() {
            return "SuperPlayerUrl{" +
                    "title='" + title + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }

}
