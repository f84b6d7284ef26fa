/*
 * Connects PersonCenterActivity to its layout. The two-argument constructor looks up each required
 * view by id under the source view, assigns the five activity fields, and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. The one-argument constructor uses the
 * activity's window decor view as the source. Every clickable view is also kept in a private field
 * so unbind can detach its listener, and unbind clears both the fields and the listeners and can
 * run only once.
 */
package com.stx.vitualdk.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.vitualdk.R;

/**
 * Holds the activity and thirteen clickable views from binding until unbinding; they match the
 * thirteen ids in the activity's OnClick list.
 */
public class PersonCenterActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is the marker that the bindings were already cleared.
   */
  private PersonCenterActivity target;

  private View viewLogin;

  private View viewOpenVip;

  private View viewTutorialVideo;

  private View viewBackImg;

  private View viewSetPermission;

  private View viewHighestSet;

  private View viewNewGuide;

  private View viewShareLayout;

  private View viewCustomerService;

  private View viewFeedBack;

  private View viewCheckUpdate;

  private View viewOldVer;

  private View viewAboutUs;

  @UiThread
  public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
    // Binds against the whole window, so the activity's content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method that needed the view.
    view = Utils.findRequiredView(source, R.id.login, "field 'mLoginView' and method 'onViewClicked'");
    // castView checks that the found view is a TextView, so changing the layout to another widget
    // type fails here at bind time.
    target.mLoginView = Utils.castView(view, R.id.login, "field 'mLoginView'", TextView.class);
    viewLogin = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVipStatusView = Utils.findRequiredViewAsType(source, R.id.vip_status, "field 'mVipStatusView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_vip, "field 'mOpenVip' and method 'onViewClicked'");
    target.mOpenVip = Utils.castView(view, R.id.open_vip, "field 'mOpenVip'", TextView.class);
    viewOpenVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tutorial_video, "field 'mTutorialVideoLayout' and method 'onViewClicked'");
    target.mTutorialVideoLayout = Utils.castView(view, R.id.tutorial_video, "field 'mTutorialVideoLayout'", LinearLayout.class);
    viewTutorialVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider is bound as a plain View with no listener, since refreshUserState only toggles
    // its visibility.
    target.mTutorialVideoLineView = Utils.findRequiredView(source, R.id.tutorial_video_line, "field 'mTutorialVideoLineView'");
    // Views bound only for clicks get no activity field. The private copy exists so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_permission, "method 'onViewClicked'");
    viewSetPermission = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.highest_set, "method 'onViewClicked'");
    viewHighestSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_guide, "method 'onViewClicked'");
    viewNewGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_layout, "method 'onViewClicked'");
    viewShareLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_service, "method 'onViewClicked'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feed_back, "method 'onViewClicked'");
    viewFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_update, "method 'onViewClicked'");
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.old_ver, "method 'onViewClicked'");
    viewOldVer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCenterActivity target = this.target;
    // A second unbind throws here rather than touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound view fields are null, so code that uses them must run only
    // while the binding is in place.
    target.mLoginView = null;
    target.mVipStatusView = null;
    target.mOpenVip = null;
    target.mTutorialVideoLayout = null;
    target.mTutorialVideoLineView = null;

    // Removing each listener stops clicks from reaching the activity after unbinding, and nulling
    // the field drops the view reference.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewOpenVip.setOnClickListener(null);
    viewOpenVip = null;
    viewTutorialVideo.setOnClickListener(null);
    viewTutorialVideo = null;
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewSetPermission.setOnClickListener(null);
    viewSetPermission = null;
    viewHighestSet.setOnClickListener(null);
    viewHighestSet = null;
    viewNewGuide.setOnClickListener(null);
    viewNewGuide = null;
    viewShareLayout.setOnClickListener(null);
    viewShareLayout = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewFeedBack.setOnClickListener(null);
    viewFeedBack = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewOldVer.setOnClickListener(null);
    viewOldVer = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
  }
}
