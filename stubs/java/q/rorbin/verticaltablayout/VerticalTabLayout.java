// Replacement for VerticalTabLayout 1.2.x (q.rorbin, not served): a scrolling column of text tabs,
// the selected one bold in its selected color, kept in step with a ViewPager.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * No indicator is drawn and the library's own XML attributes are not read, so the selected tab
 * shows only by its colour and bold text, unlike VerticalTabLayout, which draws an indicator
 * beside it.
 */
public class VerticalTabLayout extends ScrollView {
    private final LinearLayout tabStrip;
    private final List<ITabView.TabTitle> titles = new ArrayList<>();
    private ViewPager viewPager;
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        titles.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only the title and background are used: getIcon and getBadge are never called, while
            // the library shows each tab's icon and badge.
            addTab(adapter.getTitle(i), adapter.getBackground(i));
        }
        selected = -1;
        select(viewPager != null ? viewPager.getCurrentItem() : 0);
    }

    /** Follows the pager's page; without a TabAdapter the tabs are the pager's page titles. */
    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        PagerAdapter adapter = pager.getAdapter();
        if (titles.isEmpty() && adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                addTab(new ITabView.TabTitle.Builder().setContent(title == null ? "tab" + i : title.toString()).build(), 0);
            }
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (viewPager == pager) {
                    select(position);
                }
            }
        });
        selected = -1;
        select(pager.getCurrentItem());
    }

    public void setTabSelected(int position) {
        select(position);
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    private void addTab(ITabView.TabTitle title, int background) {
        final int position = titles.size();
        titles.add(title);
        TextView tab = new TextView(getContext());
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        tab.setPadding(pad, pad, pad, pad);
        tab.setGravity(Gravity.CENTER);
        tab.setText(title.getContent());
        tab.setTextColor(title.getColorNormal());
        if (background != 0) {
            tab.setBackgroundResource(background);
        }
        tab.setOnClickListener(v -> setTabSelected(position));
        tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void select(int position) {
        if (position < 0 || position >= titles.size() || position == selected) {
            return;
        }
        selected = position;
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            tab.setTextColor(i == position ? titles.get(i).getColorSelected() : titles.get(i).getColorNormal());
            tab.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        final View tab = tabStrip.getChildAt(position);
        post(() -> smoothScrollTo(0, Math.max(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2)));
    }
}
