/*
 * Looks up the ten views that ExpertDetailActivity declares with @BindView and stores them into
 * the activity's fields, and unbind() sets those fields back to null. No click listeners are
 * attached here, because the activity wires its own in initListener, so unbinding has none to
 * remove.
 */
package com.pelvevik.juxiangyuan.activity.video;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class ExpertDetailActivity_ViewBinding implements Unbinder {
    private ExpertDetailActivity target;

    @UiThread
    public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target) {
        // Searches the activity's decor view, so it works only after setContentView has run; each
        // lookup throws if its id is missing or its view has another type.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpertDetailActivity_ViewBinding(ExpertDetailActivity target, View source) {
        this.target = target;

        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
        target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
        target.all_num = Utils.findRequiredViewAsType(source, R.id.all_num, "field 'all_num'", TextView.class);
        target.stu_num = Utils.findRequiredViewAsType(source, R.id.stu_num, "field 'stu_num'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_follow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'iv_follow'", ImageView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", WebView.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", MyRecyclerView.class);
    }

    /**
     * A second call throws IllegalStateException because target is nulled before the fields are
     * cleared; any override must call super.
     */
    @CallSuper
    @Override
    public void unbind() {
        ExpertDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.ll_back = null;
        target.ll_share = null;
        target.iv_cover = null;
        target.all_num = null;
        target.stu_num = null;
        target.tv_name = null;
        target.iv_follow = null;
        target.tv_content = null;
        target.recycler_view = null;
    }
}
