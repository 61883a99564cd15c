/*
 * Wires DiscussDetailsActivity's view fields to the views in its layout and routes both title-bar
 * buttons to target.onViewClicked. The one-argument constructor binds against the activity
 * window's decor view; the two-argument constructor does the lookups. Each lookup fails with the
 * quoted field description if the id is missing or the view has the wrong class. The two button
 * views are also kept here so unbind can detach their listeners. unbind may run once: it nulls
 * every bound field and both listeners, and a second call throws IllegalStateException.
 */
package com.pelvevik.juxiangyuan.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscussDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private DiscussDetailsActivity target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View viewbtntitleleft;

  private View viewbtntitleright;

  @UiThread
  public DiscussDetailsActivity_ViewBinding(DiscussDetailsActivity target) {
    // Uses the whole window as the lookup root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussDetailsActivity_ViewBinding(final DiscussDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_title_left, "field 'btnTitleLeft' and method 'onViewClicked'");
    target.btnTitleLeft = Utils.castView(view, R.id.btn_title_left, "field 'btnTitleLeft'", RelativeLayout.class);
    viewbtntitleleft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same onViewClicked, so the activity tells them apart by the view
        // passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTitleRight' and method 'onViewClicked'");
    target.btnTitleRight = Utils.castView(view, R.id.btn_title_right, "field 'btnTitleRight'", RelativeLayout.class);
    viewbtntitleright = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields have no listeners, so only their references are assigned.
    // findRequiredViewAsType checks both that the view is present and that it has the stated
    // class.
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    target.cvHead = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgShow = Utils.findRequiredViewAsType(source, R.id.imgShow, "field 'imgShow'", ImageView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
    target.stvAddress = Utils.findRequiredViewAsType(source, R.id.stv_address, "field 'stvAddress'", SuperTextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.ll_tv, "field 'layoutAll'", LinearLayout.class);
    target.ImgRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'ImgRecyclerView'", RecyclerView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvGivePraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_give_praise_num, "field 'tvGivePraiseNum'", TextView.class);
    target.imgGivePraise = Utils.findRequiredViewAsType(source, R.id.img_give_praise, "field 'imgGivePraise'", ImageView.class);
    target.layoutGivePraise = Utils.findRequiredViewAsType(source, R.id.layout_give_praise, "field 'layoutGivePraise'", LinearLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.commentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recyclerView, "field 'commentRecyclerView'", MyRecyclerView.class);
    target.llOneyOne = Utils.findRequiredViewAsType(source, R.id.ll_oney_one, "field 'llOneyOne'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutLeaveMessage = Utils.findRequiredViewAsType(source, R.id.layout_leave_message, "field 'layoutLeaveMessage'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llImgShow = Utils.findRequiredViewAsType(source, R.id.ll_img_show, "field 'llImgShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussDetailsActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure partway through still counts as unbound.
    this.target = null;

    // Nulling each field drops the activity's references to the views of its layout.
    target.btnTitleLeft = null;
    target.btnTitleRight = null;
    target.tvMainTitle = null;
    target.view = null;
    target.cvHead = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imgShow = null;
    target.rlVideo = null;
    target.imgPlay = null;
    target.stvAddress = null;
    target.layoutAll = null;
    target.ImgRecyclerView = null;
    target.tvDelete = null;
    target.tvGivePraiseNum = null;
    target.imgGivePraise = null;
    target.layoutGivePraise = null;
    target.tvCommentNum = null;
    target.commentRecyclerView = null;
    target.llOneyOne = null;
    target.layoutBottom = null;
    target.layoutLeaveMessage = null;
    target.smartRefreshLayout = null;
    target.llImgShow = null;

    // Listeners are removed last, so the buttons can no longer call back into the activity.
    viewbtntitleleft.setOnClickListener(null);
    viewbtntitleleft = null;
    viewbtntitleright.setOnClickListener(null);
    viewbtntitleright = null;
  }
}
