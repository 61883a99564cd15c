/*
 * Binds FriendsPublishActivity's view fields to views looked up by id and sets them back to null
 * on unbind. The one-argument constructor searches under the window's decor view, and the
 * two-argument one searches under any root it is given. Each instance can be unbound once; a
 * second unbind throws.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.MyRecyclerView;

public class FriendsPublishActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. Setting it to null there marks the binding as cleared and drops the
   * reference to the activity.
   */
  private FriendsPublishActivity target;

  @UiThread
  public FriendsPublishActivity_ViewBinding(FriendsPublishActivity target) {
    // The root is the activity's decor view, so the content view must already be set. Otherwise
    // the required lookups below cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendsPublishActivity_ViewBinding(FriendsPublishActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and that class under source. A missing id or a
    // wrong class throws an error that names the field from the quoted description.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", MyRecyclerView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.stvPublish = Utils.findRequiredViewAsType(source, R.id.stv_publish, "field 'stvPublish'", SuperTextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvGongkai = Utils.findRequiredViewAsType(source, R.id.tv_gongkai, "field 'tvGongkai'", TextView.class);
    target.tvChoose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    target.llGongkai = Utils.findRequiredViewAsType(source, R.id.ll_gongkai, "field 'llGongkai'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.chooseEmotion = Utils.findRequiredViewAsType(source, R.id.choose_emotion, "field 'chooseEmotion'", ImageView.class);
    target.llEmotion = Utils.findRequiredViewAsType(source, R.id.ll_emotion, "field 'llEmotion'", LinearLayout.class);
    target.emotionRcy = Utils.findRequiredViewAsType(source, R.id.emotion_rcy, "field 'emotionRcy'", RecyclerView.class);
    target.emotionDel = Utils.findRequiredViewAsType(source, R.id.emotion_del, "field 'emotionDel'", ImageView.class);
    target.emotionRl = Utils.findRequiredViewAsType(source, R.id.emotion_rl, "field 'emotionRl'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendsPublishActivity target = this.target;
    // The target reference doubles as the "still bound" flag, which is why a repeated unbind fails
    // here instead of touching a dead activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field the constructor assigned, one for one. A field added to the constructor
    // needs a matching null here, or the activity keeps a view after unbind.
    target.recycler = null;
    target.tvCancel = null;
    target.stvPublish = null;
    target.editTitle = null;
    target.editContent = null;
    target.tvAddress = null;
    target.tv = null;
    target.llAddress = null;
    target.tvGongkai = null;
    target.tvChoose = null;
    target.llGongkai = null;
    target.rlTop = null;
    target.chooseEmotion = null;
    target.llEmotion = null;
    target.emotionRcy = null;
    target.emotionDel = null;
    target.emotionRl = null;
    target.llAll = null;
  }
}
