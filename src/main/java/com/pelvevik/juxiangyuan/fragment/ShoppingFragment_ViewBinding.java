/*
 * Binds ShoppingFragment's header, tab, pager and cart view fields by looking up each id in the
 * inflated layout, and sets them back to null on unbind. The constructor must run before unbind.
 * Only one unbind is allowed, because the first one nulls target and a second call then throws.
 */
package com.pelvevik.juxiangyuan.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyViewPager;

public class ShoppingFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind sets it to null, which also marks the binding as cleared.
     */
    private ShoppingFragment target;

    @UiThread
    public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is not found or the view is not of the given
        // class. The quoted string names the field in that error.
        target.mLlTopView = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTopView'", LinearLayout.class);
        target.ll_news = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'll_news'", LinearLayout.class);
        target.mIvNews = Utils.findRequiredViewAsType(source, R.id.iv_news, "field 'mIvNews'", ImageView.class);
        target.mTvNewText = Utils.findRequiredViewAsType(source, R.id.tv_new_text, "field 'mTvNewText'", TextView.class);
        target.mTvNUm = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNUm'", TextView.class);
        target.mIvAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'mIvAll'", ImageView.class);
        target.mLlTitleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mLlTitleView'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", MyViewPager.class);
        target.mRlcart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'mRlcart'", RelativeLayout.class);
        target.mTvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'mTvCartNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference stops the fragment from holding on to a destroyed view
        // hierarchy.
        target.mLlTopView = null;
        target.ll_news = null;
        target.mIvNews = null;
        target.mTvNewText = null;
        target.mTvNUm = null;
        target.mIvAll = null;
        target.mLlTitleView = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mRlcart = null;
        target.mTvCartNum = null;
    }
}
