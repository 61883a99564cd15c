/*
 * Shows a dialog pinned to the bottom of the screen, half the screen height tall, holding a
 * ViewPager with two tabs driven by a SlidingTabLayout. showDialog passes the starting tab index
 * as an argument, and onCreate reads it back. onCreateView builds the title and fragment lists in
 * matching order, wraps them in AwardPagerAdapter and selects the starting tab. onStart then sets
 * the window background, gravity, width and height.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class DesAwardDialog extends DialogFragment {

    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;
    private List<Fragment> mFragments;
    private AwardPagerAdapter awardPagerAdapter;
    private int height;
    private List<String> titleList;
    /**
     * Page to open first: 0 is the first tab and 1 the second. It comes from the "index" argument.
     */
    private int tabIndex = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the dialog was created through showDialog. A missing arguments bundle would make
        // getArguments() return null here.
        tabIndex = getArguments().getInt("index");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
      // Half the screen height, truncated. For example, 1920 px gives 960. getContext() must be an
      // Activity for this cast to work.
      height = (int) (DisplayUtils.getScreenHeightPixels((Activity) getContext()) * 0.5);
        // The title feature must be requested before the dialog's content is set, which is why it
        // happens while the view is created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.activity_desorawardlist, container, false);
        slidingTabLayout = (SlidingTabLayout) view.findViewById(R.id.mainsildetab);
        viewPager = (ViewPager) view.findViewById(R.id.mainViewPager);
        titleList=new ArrayList<>();
        mFragments = new ArrayList<>();

        // Titles and fragments are added in the same order, because the adapter looks both up by
        // the same position.
        titleList.add("活动说明");
        titleList.add("我的奖品");

        mFragments.add(new ActivityDesFragmet());
        mFragments.add(new MarkLuckListFragment());

        // getChildFragmentManager keeps the pages owned by this dialog, not by the hosting
        // activity.
        awardPagerAdapter = new AwardPagerAdapter(getChildFragmentManager(), mFragments, titleList);
        viewPager.setAdapter(awardPagerAdapter);
        slidingTabLayout.setViewPager(viewPager);
        // An index outside 0..1 is clamped by ViewPager, not rejected.
        viewPager.setCurrentItem(tabIndex);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window size is set in onStart because the dialog's window exists by then, and layout
        // params set earlier could be overridden.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.desoraward_bg);

            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // The window is anchored to the bottom, spans the full width and uses the
                    // height computed in onCreateView.
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = height;
                    window.setAttributes(lp);
                }
            }
        }
    }

    public static void showDialog(FragmentManager manager, int tabIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", tabIndex);
        DesAwardDialog exitDialog = new DesAwardDialog();
        exitDialog.setArguments(bundle);
        // Every instance is shown under the same tag, "tag".
        exitDialog.show(manager, "tag");
    }

    /**
     * Serves pages and titles from two parallel lists. getCount uses only the fragment list, so
     * the title list needs at least as many entries.
     */
    private class AwardPagerAdapter extends FragmentPagerAdapter {

         List<Fragment> mFragments;
          List<String> titleList;

        public AwardPagerAdapter(FragmentManager fm, List<Fragment> fragments,  List<String> titleList) {
            super(fm);
            mFragments = fragments;
            this.titleList=titleList;
        }


        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
