/*
 * Serves a fixed list of prebuilt views as ViewPager pages. instantiateItem adds the view at that
 * position to the container and returns the view itself as the page key, isViewFromObject matches
 * by identity, and destroyItem removes it again.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    private List<View> mImgLists;

    public MyPagerAdapter(List<View> views) {
        this.mImgLists = views;
    }

    @Override
    public int getCount() {
        return mImgLists.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mImgLists.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The modulo maps the position back into the list; for in-range positions it is just the
        // position.
        int index = position % mImgLists.size();
        container.removeView(mImgLists.get(index));
    }
}
