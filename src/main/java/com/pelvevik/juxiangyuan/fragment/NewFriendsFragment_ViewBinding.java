/*
 * Binds the seven views that NewFriendsFragment declares with BindView, looking each one up by id
 * in the given root view. tv_search clicks are routed to onViewClicked through a debouncing
 * listener. Every lookup is required, so a layout lacking any of these ids fails when binding, not
 * on first use. unbind nulls every bound field and removes the click listener, after which the
 * binding is spent and a second unbind throws.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyViewPager;

public class NewFriendsFragment_ViewBinding implements Unbinder {
    private NewFriendsFragment target;

    /**
     * Holds the search view so that unbind can detach its click listener.
     */
    private View view2131298640;

    @UiThread
    public NewFriendsFragment_ViewBinding(final NewFriendsFragment target, View source) {
        this.target = target;

        View view;
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        // Looked up as a plain View first because the same view is both cast into tvSearch and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        view2131298640 = view;
        // The debouncing listener filters rapid repeat clicks, so a quick double tap opens the
        // search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_news = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'll_news'", LinearLayout.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewFriendsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.llTop = null;
        target.tvSearch = null;
        target.ll_news = null;
        target.mTvNum = null;
        target.tabLayout = null;
        target.viewpager = null;

        // Clearing the listener drops the listener's reference to target along with the field
        // references nulled above.
        view2131298640.setOnClickListener(null);
        view2131298640 = null;
    }
}
