/*
 * Binds PayWaitActivity's layout. back_img is stored in backImg and its clicks call
 * onViewClicked() without the view, while roundProgressBar and countdown are stored in
 * roundProgressBar2 and countDownView. unbind() nulls all three fields, removes the one listener,
 * and throws IllegalStateException on a second call.
 */
package com.stx.vitualdk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.vitualdk.R;
import com.stx.vitualdk.views.RoundProgressBar;

public class PayWaitActivity_ViewBinding implements Unbinder {
  private PayWaitActivity target;

  /**
   * Held only so unbind() can detach the back button's listener.
   */
  private View backImgView;

  @UiThread
  public PayWaitActivity_ViewBinding(PayWaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWaitActivity_ViewBinding(final PayWaitActivity target, View source) {
    this.target = target;

    View view;
    // back_img is found once and used both as the backImg field and as the click source; a missing
    // id throws at bind time.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The cast to RoundProgressBar is checked here, so a layout whose roundProgressBar has another
    // class fails at bind time.
    target.roundProgressBar2 = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar2'", RoundProgressBar.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countDownView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.roundProgressBar2 = null;
    target.countDownView = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
