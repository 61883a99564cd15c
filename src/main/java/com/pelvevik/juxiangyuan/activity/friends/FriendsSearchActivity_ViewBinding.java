/*
 * Binds the search screen's views from a layout tree onto FriendsSearchActivity's fields and
 * clears them again. A constructor looks up each view by resource id, checks its type, and stores
 * it straight on the activity. unbind later nulls the same fields and drops the link to the
 * activity. The two calls must happen in that order, and unbind works once: a second call throws
 * because the target has already been cleared.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.AutoLoadScrollView;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.pelvevik.juxiangyuan.view.ObservableScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FriendsSearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It is set by the constructor and nulled by unbind, which
     * uses the null to detect a repeated unbind.
     */
    private FriendsSearchActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    @UiThread
    public FriendsSearchActivity_ViewBinding(FriendsSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every view under source. If an id is absent, or its view is not of the expected
     * class, Butterknife throws with the field name in the message and binding stops partway.
     */
    @UiThread
    public FriendsSearchActivity_ViewBinding(FriendsSearchActivity target, View source) {
        this.target = target;

        // viewTop and viewTop2 are stored as plain View, so no type check is made for them.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.viewTop2 = Utils.findRequiredView(source, R.id.view_top2, "field 'viewTop2'");
        target.lvHistory = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lvHistory'", MyRecyclerView.class);
        target.tlHot = Utils.findRequiredViewAsType(source, R.id.tl_hot, "field 'tlHot'", TagFlowLayout.class);
        target.lvHot = Utils.findRequiredViewAsType(source, R.id.lv_hot, "field 'lvHot'", MyRecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
        target.rlALl = Utils.findRequiredViewAsType(source, R.id.rlALl, "field 'rlALl'", RelativeLayout.class);
        target.scrollViewRcy = Utils.findRequiredViewAsType(source, R.id.scroll_view_rcy, "field 'scrollViewRcy'", AutoLoadScrollView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // The chooseImg field is filled from the view with id sendIv, not from an id of its own
        // name.
        target.chooseImg = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'chooseImg'", ImageView.class);
        target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EditText.class);
        target.stvPublish = Utils.findRequiredViewAsType(source, R.id.stv_publish, "field 'stvPublish'", SuperTextView.class);
        target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
        target.emotionRcy = Utils.findRequiredViewAsType(source, R.id.emotion_rcy, "field 'emotionRcy'", RecyclerView.class);
        target.emotionDel = Utils.findRequiredViewAsType(source, R.id.emotion_del, "field 'emotionDel'", ImageView.class);
        target.emotionRl = Utils.findRequiredViewAsType(source, R.id.emotion_rl, "field 'emotionRl'", RelativeLayout.class);
        target.flChange = Utils.findRequiredViewAsType(source, R.id.fl_change, "field 'flChange'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the member, so its fields can still be
        // nulled after the binding is marked as released.
        FriendsSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field set in the constructor, so the activity keeps no references to the
        // views after unbinding.
        target.viewTop = null;
        target.tvCancel = null;
        target.tvSearch = null;
        target.ivSearch = null;
        target.titleLayout = null;
        target.viewTop2 = null;
        target.lvHistory = null;
        target.tlHot = null;
        target.lvHot = null;
        target.scrollView = null;
        target.rlALl = null;
        target.scrollViewRcy = null;
        target.mRefreshLayout = null;
        target.rlContent = null;
        target.llContent = null;
        target.chooseImg = null;
        target.circleEt = null;
        target.stvPublish = null;
        target.editTextBodyLl = null;
        target.emotionRcy = null;
        target.emotionDel = null;
        target.emotionRl = null;
        target.flChange = null;
    }
}
