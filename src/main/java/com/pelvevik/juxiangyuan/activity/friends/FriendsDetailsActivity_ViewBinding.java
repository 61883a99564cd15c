/*
 * Binds FriendsDetailsActivity's annotated fields to views looked up by id and wires its two title
 * buttons to onViewClicked. The one-argument constructor searches the activity window's decor
 * view, so it must run after setContentView; the two-argument form searches any given root. unbind
 * reverses the work: it clears the stored target, nulls every bound field and detaches the click
 * listeners, and a second call throws.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;

public class FriendsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private FriendsDetailsActivity target;

    /**
     * Kept so unbind can remove the click listeners from the two title buttons.
     */
    private View view7f0900d4;
    private View view7f0900d5;

    @UiThread
    public FriendsDetailsActivity_ViewBinding(FriendsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FriendsDetailsActivity_ViewBinding(final FriendsDetailsActivity target,
                                              View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type; the string names the field in that error.
        target.chooseImg = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'chooseImg'", ImageView.class);
        target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
        target.getEditTextBody = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'getEditTextBody'", LinearLayout.class);
        target.editText = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'editText'", EditText.class);

        target.tvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'tvGuanzhu'", TextView.class);
        target.viewGuanzhu = Utils.findRequiredView(source, R.id.view_guanzhu, "field 'viewGuanzhu'");
        target.mViewPager = Utils.findRequiredViewAsType(source,R.id.frineds_viewpager, "field 'mViewPager'", ViewPager.class);
        target.scroll_view = Utils.findRequiredViewAsType(source,R.id.scroll_view, "field 'scroll_view'", AutoLoadScrollView.class);
        target.clAll = Utils.findRequiredViewAsType(source, R.id.cl_all, "field 'clAll'", ConstraintLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rlAll = Utils.findRequiredViewAsType(source, R.id.rlALl, "field 'rlAll'", RelativeLayout.class);

        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);

        target.stvPublish = Utils.findRequiredViewAsType(source, R.id.stv_publish, "field 'stvPublish'", SuperTextView.class);
        target.emotionRcy = Utils.findRequiredViewAsType(source, R.id.emotion_rcy, "field 'emotionRcy'", RecyclerView.class);
        target.emotionDelImg = Utils.findRequiredViewAsType(source, R.id.emotion_del, "field 'emotionDelImg'", ImageView.class);
        target.emotionRl = Utils.findRequiredViewAsType(source, R.id.emotion_rl, "field 'emotionRl'", RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        // Views with a click binding are found first and then cast, so one lookup serves both the
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'btnTitleLeft' and method 'onViewClicked'");
        target.btnTitleLeft = Utils.castView(view, R.id.btn_title_left, "field 'btnTitleLeft'", RelativeLayout.class);
        view7f0900d4 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onViewClicked'");
        target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", RelativeLayout.class);
        view7f0900d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_main_title = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tv_main_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsDetailsActivity target = this.target;
        // Clearing target before anything else makes a second unbind throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chooseImg = null;
        target.allTv = null;
        target.getEditTextBody = null;
        target.editText = null;

        target.tvGuanzhu = null;
        target.viewGuanzhu = null;
        target.mViewPager = null;
        target.scroll_view=null;
        target.clAll = null;
        target.mRefreshLayout=null;
        target.rlAll = null;

        target.llContent = null;

        target.stvPublish = null;
        target.emotionRcy = null;
        target.emotionDelImg = null;
        target.emotionRl = null;
        target.rlContent = null;
        target.btnTitleLeft = null;
        target.btnTitleRight = null;
        target.tv_main_title = null;
        // Removing the listeners stops the views from holding a reference back to the activity
        // after unbinding.
        view7f0900d4.setOnClickListener(null);
        view7f0900d4 = null;
        view7f0900d5.setOnClickListener(null);
        view7f0900d5 = null;

    }
}
