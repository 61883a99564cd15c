/*
 * Serves a list of fragments to a ViewPager and decorates the matching TabLayout tabs with a
 * custom title view. setTabLayoutAndTitles must run after the tabs exist. It inflates each tab's
 * view, selects the first one, tags each parent with its index, and caches the title TextViews,
 * which the title setters later update by index. setFragments swaps in a new list and flags every
 * position. Because getItemPosition returns POSITION_NONE, every page passes through
 * instantiateItem again. There each flagged position replaces its old fragment once and then
 * clears its flag.
 */
package com.pelvevik.juxiangyuan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class LearnPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Kept so that instantiateItem can run its own remove/add transaction.
     */
    private  FragmentManager fm ;
    /*
数据源
 */
    private List<Fragment> fragments;
    /**
     * 导航栏
     */
    private TabLayout tabLayout;

    private List<String> titles;

    /**
     * Filled in tab order, but only for tabs that got a custom view. It is never cleared, so
     * calling setTabLayoutAndTitles twice appends a second set.
     */
    List<TextView> mTabTextView = new ArrayList<>();
    public LearnPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fm = fm;
        fragments = fragmentList;
    }

    public void setTabLayoutAndTitles(TabLayout tabLayout, List<String> titles){
        this.titles = titles;
        this.tabLayout=tabLayout;
        setTabLayout();
    }

    private void setTabLayout(){

        // The page count comes from fragments, so titles needs at least that many entries or
        // titles.get throws.
        int count = getCount();
        for (int i = 0; i < count; i++){
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.tablayout_title);
            }
            // Only the first tab starts in the selected state.
            if (i == 0) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    View viewById = customView.findViewById(R.id.main_tab_item);
                    viewById.setSelected(true);
            }
        }
            //导航栏点击位置初始化
            if (tab.getCustomView() != null) {
                ((View) tab.getCustomView().getParent()).setTag(i);
            }
            // Each text view is cached in the same order as the tabs, and the title setters below
            // rely on that order.
            View customView = tab.getCustomView();
            String text = titles.get(i);
            if (customView != null) {
                TextView textView= customView.findViewById(R.id.main_tab_title);
                textView.setText(text);
                mTabTextView.add(textView);
            }
        }
            }

    /**
     * Updates the stored title and the cached view at that index; the position must lie within
     * both lists.
     */
    public void setTabLayoutPositionTitle(int position, String title){
        titles.set(position,title);
        mTabTextView.get(position).setText(titles.get(position));
    }

    /**
     * Replaces the title list; dates needs at least as many entries as there are cached text
     * views.
     */
    public void setAllTabLayoutTitle(List<String> dates){
        titles = dates;
        for (int i=0;i<mTabTextView.size();i++){
            mTabTextView.get(i).setText(dates.get(i));
        }
    }







    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
    /**
     * 已标记刷新的位置用新的数据源替换原有 Fragment
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A page flagged by setFragments that still holds its old fragment has it removed and the
        // new one added under the same tag. The transaction is executed at once so the pager sees the new
        // fragment before it returns.
        if (flags != null && flags[position]) {
            // If an exception occurs, this holds whichever fragment was assigned last, old or new,
            // and that fragment is returned.
            Fragment fragment = null;
            try {

                //拿到原有存在的Fragment
                fragment = (Fragment) super.instantiateItem(container, position);
                // 基类已创建并加入新的数据源 Fragment，无需再替换
                if (fragment == fragments.get(position)) {
                    flags[position] = false;
                    return fragment;
                }
                // The old tag is reused so that the new fragment occupies the same slot the base
                // class tracks.
                String tag = fragment.getTag();
                FragmentTransaction ft = fm.beginTransaction();
                // 删除原来的Fragment
                ft.remove(fragment);

                //替换新的数据源
                fragment = fragments.get(position);
                //重新add刷新
                ft.add(container.getId(), fragment, tag);
                ft.attach(fragment);
                // Allowing state loss keeps the commit from throwing if state has already been
                // saved.
                ft.commitAllowingStateLoss();

                /**
                 * 立即执行提交的事务
                 */
                fm.executePendingTransactions();

                //标记清除
                flags[position] = false;
            } catch (Exception e) {
                LogUtils.e("instantiateItem 刷新fragment 失败"+e);
            }
            // Falls back to the base call only when not even the old fragment could be obtained.
            if (fragment != null) {
                return fragment;
            }
        }
        return super.instantiateItem(container, position);
    }

    /**
     * One entry per fragment, where true means the page still holds an old fragment. It stays null
     * until setFragments runs, so the first instantiation goes straight to the base class.
     */
    private boolean[] flags;
    /**
     * 刷新重新设置 数据源
     * @param fragments 数据源
     */
    public void setFragments(List<Fragment> fragments) {
        this.fragments = fragments;
        /**
         * 使用标记刷新 Fragment
         */
        if (this.fragments != null) {
            // Sized from the new list; passing null leaves the previous flags in place.
            flags = new boolean[fragments.size()];
            for (int i = 0; i < fragments.size(); i++) {
                flags[i] = true;
            }
        }
        notifyDataSetChanged();
    }




    @Override
    public int getItemPosition(@NonNull Object object) {
        // Makes notifyDataSetChanged destroy and rebuild every page, which is what sends flagged
        // positions through the swap in instantiateItem.
        return POSITION_NONE;
    }


}
