/*
 * Connects AmbassadorActivity's layout to its fields and click handler. The constructor looks up
 * each required view by id and casts it into the activity's package-visible field. For each
 * clickable view it installs a debouncing listener that forwards to the activity's onClick, and it
 * keeps those views in its own fields. unbind clears the target first, nulls every bound field and
 * detaches each listener, and a second call throws IllegalStateException.
 */
package com.pelvevik.juxiangyuan.activity.elchee;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvevik.juxiangyuan.R;
import com.pelvevik.juxiangyuan.view.CircularImage;

public class AmbassadorActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeat unbind is detected.
   */
  private AmbassadorActivity target;

  /**
   * Each view field below holds a view given a forwarding click listener, kept only so unbind can
   * detach it.
   */
  private View viewRenewal;

  private View viewHelp;

  private View viewWithdraw;

  private View viewBack;

  private View viewLevel;

  private View viewIncome;

  private View viewEarnings;

  private View viewAllPer;

  private View viewMyTeam;

  private View viewInviteAngel;

  private View viewBuyer;

  private View viewService;

  private View viewInvitation;

  private View viewAmbTop;

  @UiThread
  public AmbassadorActivity_ViewBinding(AmbassadorActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmbassadorActivity_ViewBinding(final AmbassadorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The string names the field in that error.
    target.cv_head = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cv_head'", CircularImage.class);
    target.tv_m_income = Utils.findRequiredViewAsType(source, R.id.tv_m_income, "field 'tv_m_income'", TextView.class);
    target.tv_a_income = Utils.findRequiredViewAsType(source, R.id.tv_a_income, "field 'tv_a_income'", TextView.class);
    target.tv_my_team = Utils.findRequiredViewAsType(source, R.id.tv_my_team, "field 'tv_my_team'", TextView.class);
    target.tv_invite_angel = Utils.findRequiredViewAsType(source, R.id.tv_invite_angel, "field 'tv_invite_angel'", TextView.class);
    target.tv_buyer = Utils.findRequiredViewAsType(source, R.id.tv_buyer, "field 'tv_buyer'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Views bound both to a field and to onClick are looked up once, cast for the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_renewal, "field 'tv_renewal' and method 'onClick'");
    target.tv_renewal = Utils.castView(view, R.id.tv_renewal, "field 'tv_renewal'", TextView.class);
    viewRenewal = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // processed. Otherwise it calls doClick, which passes the clicked view on so its id selects
    // the case in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.tv_level_rules = Utils.findRequiredViewAsType(source, R.id.tv_level_rules, "field 'tv_level_rules'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_help, "field 'tv_help' and method 'onClick'");
    target.tv_help = Utils.castView(view, R.id.tv_help, "field 'tv_help'", TextView.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_pincome = Utils.findRequiredViewAsType(source, R.id.ll_pincome, "field 'll_pincome'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "field 'll_withdraw' and method 'onClick'");
    target.ll_withdraw = Utils.castView(view, R.id.ll_withdraw, "field 'll_withdraw'", LinearLayout.class);
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cv_team = Utils.findRequiredViewAsType(source, R.id.cv_team, "field 'cv_team'", CardView.class);
    target.cv_invitation = Utils.findRequiredViewAsType(source, R.id.cv_invitation, "field 'cv_invitation'", CardView.class);
    // From here on, the views get only a click listener, and no activity field holds them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_level, "method 'onClick'");
    viewLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income, "method 'onClick'");
    viewIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_earnings, "method 'onClick'");
    viewEarnings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_per, "method 'onClick'");
    viewAllPer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_team, "method 'onClick'");
    viewMyTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite_angel, "method 'onClick'");
    viewInviteAngel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buyer, "method 'onClick'");
    viewBuyer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invitation, "method 'onClick'");
    viewInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_amb_top, "method 'onClick'");
    viewAmbTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmbassadorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeat call fails at the check above.
    this.target = null;

    target.cv_head = null;
    target.tv_m_income = null;
    target.tv_a_income = null;
    target.tv_my_team = null;
    target.tv_invite_angel = null;
    target.tv_buyer = null;
    target.tv_name = null;
    target.tv_renewal = null;
    target.iv_level = null;
    target.tv_level_rules = null;
    target.tv_time = null;
    target.tv_help = null;
    target.ll_pincome = null;
    target.ll_withdraw = null;
    target.cv_team = null;
    target.cv_invitation = null;

    // Detaching each listener drops its reference to target, so the views no longer call onClick
    // after unbinding.
    viewRenewal.setOnClickListener(null);
    viewRenewal = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLevel.setOnClickListener(null);
    viewLevel = null;
    viewIncome.setOnClickListener(null);
    viewIncome = null;
    viewEarnings.setOnClickListener(null);
    viewEarnings = null;
    viewAllPer.setOnClickListener(null);
    viewAllPer = null;
    viewMyTeam.setOnClickListener(null);
    viewMyTeam = null;
    viewInviteAngel.setOnClickListener(null);
    viewInviteAngel = null;
    viewBuyer.setOnClickListener(null);
    viewBuyer = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewInvitation.setOnClickListener(null);
    viewInvitation = null;
    viewAmbTop.setOnClickListener(null);
    viewAmbTop = null;
  }
}
