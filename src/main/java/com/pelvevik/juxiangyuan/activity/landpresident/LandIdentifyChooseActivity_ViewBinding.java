/*
 * Binds the activity's seven view fields from a source view, which defaults to the window's decor
 * view, and clears them again on unbind. Each lookup throws an exception naming the field if the
 * id is absent or the view has the wrong type.
 */
package com.pelvevik.juxiangyuan.activity.landpresident;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class LandIdentifyChooseActivity_ViewBinding implements Unbinder {
    private LandIdentifyChooseActivity target;

    @UiThread
    public LandIdentifyChooseActivity_ViewBinding(LandIdentifyChooseActivity target) {
        // With no explicit source, lookups run against the whole window, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LandIdentifyChooseActivity_ViewBinding(LandIdentifyChooseActivity target, View source) {
        this.target = target;

        target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
        target.tvXian = Utils.findRequiredViewAsType(source, R.id.tv_xian, "field 'tvXian'", TextView.class);
        target.tvDi = Utils.findRequiredViewAsType(source, R.id.tv_di, "field 'tvDi'", TextView.class);
        target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tv_sheng, "field 'tvSheng'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
        target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LandIdentifyChooseActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the activity's references to these views after unbind.
        target.topTitleView = null;
        target.tvXian = null;
        target.tvDi = null;
        target.tvSheng = null;
        target.ll1 = null;
        target.ll2 = null;
        target.ll3 = null;
    }
}
