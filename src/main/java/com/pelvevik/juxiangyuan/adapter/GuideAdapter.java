/*
 * Feeds a ViewPager whose pages are ImageViews built ahead of time. Each page's key object is the
 * view itself, so isViewFromObject is an identity check, and instantiateItem and destroyItem
 * simply add that view to the container and remove it again.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 引导页适配器：每页就是 GuideActivity 建好的一张 ImageView。
 */
public class GuideAdapter extends PagerAdapter {

    private Activity mActivity;
    private List<ImageView> mImageViews;

    public GuideAdapter(Activity activity, List<ImageView> imageViews) {
        this.mActivity = activity;
        this.mImageViews = imageViews;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return mImageViews == null ? 0 : mImageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = mImageViews.get(position);
        // The same ImageView instance is handed out every time a page is created. destroyItem must
        // therefore have detached it first, because a view that already has a parent cannot be
        // added again.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
