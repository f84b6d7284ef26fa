/*
 * Connects WXPayEntryActivity's annotated fields and click handler to views in its layout, and
 * undoes that link on unbind. The constructor finds each view by id in the given source view,
 * which is the decor view by default. It assigns the three fields and attaches click listeners
 * that forward to onViewClicked; unbind reverses each step.
 */
package com.stx.vitualdk.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.vitualdk.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  /**
   * Kept so unbind can detach the listeners after the target's fields are nulled.
   */
  private View payBackButtonView;

  private View backImgView;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    target.mPayStatusIcon = Utils.findRequiredViewAsType(source, R.id.pay_status_icon, "field 'mPayStatusIcon'", ImageView.class);
    target.mPayStatusView = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'mPayStatusView'", TextView.class);
    View view;
    // pay_back is looked up once and used both as the payBackView field and as a click source, so
    // the same view object is cast and stored twice.
    view = Utils.findRequiredView(source, R.id.pay_back, "field 'payBackView' and method 'onViewClicked'");
    target.payBackView = Utils.castView(view, R.id.pay_back, "field 'payBackView'", TextView.class);
    payBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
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
    WXPayEntryActivity target = this.target;
    // A second unbind call fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayStatusIcon = null;
    target.mPayStatusView = null;
    target.payBackView = null;

    payBackButtonView.setOnClickListener(null);
    payBackButtonView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
