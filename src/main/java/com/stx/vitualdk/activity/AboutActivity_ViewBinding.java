/*
 * Connects AboutActivity's four fields and sends clicks from five views to onViewClicked, then
 * clears both in unbind. The logout and exit views serve as both a field and a click source, so
 * each is looked up once and then cast. unbind may run only once, because it nulls target and a
 * second call throws.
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

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private AboutActivity target;

  private View logoutView;

  private View exitView;

  private View leftImgView;

  private View xieyiView;

  private View privacyView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Searches the whole window from the decor view. The layout must already be set as the content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mVerView = Utils.findRequiredViewAsType(source, R.id.ver_number, "field 'mVerView'", TextView.class);
    // mLogoutLineView is typed as View, so no cast is needed.
    target.mLogoutLineView = Utils.findRequiredView(source, R.id.logout_line, "field 'mLogoutLineView'");
    // This one instance both fills mLogoutLayout after a checked LinearLayout cast and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.logout, "field 'mLogoutLayout' and method 'onViewClicked'");
    target.mLogoutLayout = Utils.castView(view, R.id.logout, "field 'mLogoutLayout'", LinearLayout.class);
    logoutView = view;
    // The debouncing listener drops clicks that arrive while an earlier debounced click is
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit, "field 'mExitView' and method 'onViewClicked'");
    target.mExitView = Utils.castView(view, R.id.exit, "field 'mExitView'", TextView.class);
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left_img, xieyi and privacy have no activity fields; only their references are kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onViewClicked'");
    leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "method 'onViewClicked'");
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The local copy lets target be cleared first while the activity's fields are still nulled
    // through it.
    AboutActivity target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mVerView = null;
    target.mLogoutLineView = null;
    target.mLogoutLayout = null;
    target.mExitView = null;
    // Every stored view is non-null here because the constructor set all of them. Each listener is
    // removed before its reference is dropped.
    this.logoutView.setOnClickListener(null);
    logoutView = null;
    this.exitView.setOnClickListener(null);
    exitView = null;
    this.leftImgView.setOnClickListener(null);
    leftImgView = null;
    this.xieyiView.setOnClickListener(null);
    xieyiView = null;
    this.privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
