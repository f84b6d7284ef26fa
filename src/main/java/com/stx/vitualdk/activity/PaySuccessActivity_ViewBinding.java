/*
 * Binds PaySuccessActivity's layout. pay_back is stored in mPayBackView, and both pay_back and
 * back_img get click listeners that pass the clicked view to onViewClicked(View), which switches
 * on its id. unbind() clears the field, detaches both listeners, and throws IllegalStateException
 * if called again.
 */
package com.stx.vitualdk.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.vitualdk.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * Kept only so unbind() can remove this view's listener.
   */
  private View payBackView;

  private View backImgView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // pay_back is both a field and a click source, so it is found once, cast to TextView, and the
    // same view gets the listener; a missing id or wrong type throws at bind time.
    view = Utils.findRequiredView(source, R.id.pay_back, "field 'mPayBackView' and method 'onViewClicked'");
    target.mPayBackView = Utils.castView(view, R.id.pay_back, "field 'mPayBackView'", TextView.class);
    payBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_img is not stored in the activity; only its click is bound.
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
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayBackView = null;

    payBackView.setOnClickListener(null);
    payBackView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
