/*
 * Binds OldVerActivity's layout: recycler_view goes into mRecyclerView, and clicks on back_img
 * call onClick() with no argument. unbind() clears the field and the listener, and throws
 * IllegalStateException if called twice.
 */
package com.stx.vitualdk.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.vitualdk.R;

public class OldVerActivity_ViewBinding implements Unbinder {
  private OldVerActivity target;

  /**
   * Kept only so unbind() can remove the back listener.
   */
  private View backImgView;

  @UiThread
  public OldVerActivity_ViewBinding(OldVerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OldVerActivity_ViewBinding(final OldVerActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout has no recycler_view or if that view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OldVerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
