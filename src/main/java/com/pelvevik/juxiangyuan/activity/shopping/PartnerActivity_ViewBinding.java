/*
 * Connects the 24 views that PartnerActivity declares with @BindView to its fields, and clears
 * them on unbind. Each lookup searches under the source view by id and checks the view's class. It
 * throws on the first missing or mismatched view, and the field name appears in the error message.
 * The activity's setContentView must therefore run before this binding is created, and unbind may
 * run only once.
 */
package com.pelvevik.juxiangyuan.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.TopTitleView;

public class PartnerActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null exactly while the bindings are live. unbind sets it to null.
     */
    private PartnerActivity target;

    @UiThread
    public PartnerActivity_ViewBinding(PartnerActivity target) {
        // The search starts at the decor view, which contains everything that setContentView
        // installed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartnerActivity_ViewBinding(PartnerActivity target, View source) {
        this.target = target;

        // Example: if the layout lacks R.id.toplayout, this line throws and none of the later
        // fields are assigned.
        target.topTitleView = Utils.findRequiredViewAsType(source, R.id.toplayout, "field 'topTitleView'", TopTitleView.class);
        target.mRivIcon = Utils.findRequiredViewAsType(source, R.id.riv_icon, "field 'mRivIcon'", RoundedImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
        target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
        target.mLlWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'mLlWithdraw'", LinearLayout.class);
        target.mTvTiXianPrice = Utils.findRequiredViewAsType(source, R.id.tv_tiXianPrice, "field 'mTvTiXianPrice'", TextView.class);
        // mStvTiXian must be a SuperTextView in the layout, because a plain TextView under
        // stv_tiXian fails the type check here.
        target.mStvTiXian = Utils.findRequiredViewAsType(source, R.id.stv_tiXian, "field 'mStvTiXian'", SuperTextView.class);
        target.mLlNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'mLlNew'", LinearLayout.class);
        target.mTvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'mTvNew'", TextView.class);
        target.mLlTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'mLlTotal'", LinearLayout.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
        // The order matches the field declarations, and the quoted names only serve the error
        // text.
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        target.mLlMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLlMoney'", LinearLayout.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mLlComplete = Utils.findRequiredViewAsType(source, R.id.ll_complete, "field 'mLlComplete'", LinearLayout.class);
        target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
        target.mTvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'mTvTask'", TextView.class);
        target.mLlTongXunLu = Utils.findRequiredViewAsType(source, R.id.ll_tongXunLu, "field 'mLlTongXunLu'", LinearLayout.class);
        target.mLlShouYi = Utils.findRequiredViewAsType(source, R.id.ll_ShouYi, "field 'mLlShouYi'", LinearLayout.class);
        target.mLlHelp = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'mLlHelp'", LinearLayout.class);
        target.llYeji = Utils.findRequiredViewAsType(source, R.id.ll_yeji, "field 'llYeji'", LinearLayout.class);
        // Any @BindView field added to PartnerActivity needs a lookup here and a matching null in
        // unbind.
        target.llSign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the target into a local first lets the field be cleared before the views are
        // nulled, so a second call throws at the check below.
        PartnerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any PartnerActivity code that touches these fields, such as
        // onSuccess filling views, would dereference null.
        target.topTitleView = null;
        target.mRivIcon = null;
        target.mTvName = null;
        target.mTvArea = null;
        target.mIvLevel = null;
        target.mLlWithdraw = null;
        target.mTvTiXianPrice = null;
        target.mStvTiXian = null;
        target.mLlNew = null;
        target.mTvNew = null;
        target.mLlTotal = null;
        target.mTvTotal = null;
        target.llOrder = null;
        target.mLlMoney = null;
        target.mTvMoney = null;
        target.mTvNum = null;
        target.mLlComplete = null;
        target.mTvComplete = null;
        target.mTvTask = null;
        target.mLlTongXunLu = null;
        target.mLlShouYi = null;
        target.mLlHelp = null;
        target.llYeji = null;
        target.llSign = null;
    }
}
