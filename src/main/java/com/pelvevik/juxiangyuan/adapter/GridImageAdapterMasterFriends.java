/*
 * Keeps the base grid but adds a one-video rule. When oneVideo is set and any picked item's MIME
 * type contains "video", both getItemCount and isShowAddItem drop the add cell. The grid then
 * shows only the picked items, so nothing more can be added.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 好友圈发布的选图九宫格：与 GridImageAdapterMaster 相同，另外 oneVideo 为 true 时，
 * 已选的是视频就不再显示 "添加" 格（一条动态只能发一个视频，视频和图片不能同时发布）。
 */
public class GridImageAdapterMasterFriends extends GridImageAdapterMaster {

    private boolean oneVideo;

    public GridImageAdapterMasterFriends(Context context, onAddPicClickListener mOnAddPicClickListener, boolean oneVideo) {
        super(context, mOnAddPicClickListener);
        this.oneVideo = oneVideo;
    }

    @Override
    public int getItemCount() {
        // For example, with oneVideo on and one video picked, the count is 1 instead of 2 and the
        // add cell disappears.
        return isVideoSelected() ? getData().size() : super.getItemCount();
    }

    @Override
    protected boolean isShowAddItem(int position) {
        return super.isShowAddItem(position) && !isVideoSelected();
    }

    /**
     * Scans the whole list on every call. It always returns false when oneVideo is off, and items
     * with a null MIME type never count as video.
     */
    private boolean isVideoSelected() {
        if (!oneVideo) {
            return false;
        }
        for (LocalMedia media : getData()) {
            if (media.getMimeType() != null && media.getMimeType().contains("video")) {
                return true;
            }
        }
        return false;
    }
}
