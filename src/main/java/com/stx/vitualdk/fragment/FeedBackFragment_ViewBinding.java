/*
 * Wires FeedBackFragment's fields and click handler to views in an inflated layout, and undoes
 * this exactly once. The constructor looks up three views by id and type, then attaches listeners
 * to two clickable views that both forward to onViewClicked. unbind nulls the fields, removes the
 * listeners and clears target, so a second call throws.
 */
package com.stx.vitualdk.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.vitualdk.R;

public class FeedBackFragment_ViewBinding implements Unbinder {
  /**
   * A null target marks the bindings as already cleared.
   */
  private FeedBackFragment target;

  /**
   * These views are kept so unbind can remove their listeners.
   */
  private View backContentView;
  private View submitView;

  @UiThread
  public FeedBackFragment_ViewBinding(final FeedBackFragment target, View source) {
    this.target = target;

    // The lookup fails if the id is missing or the view has another type. The message string names
    // the field in that error.
    target.isNewMsgView = Utils.findRequiredViewAsType(source, R.id.is_new_msg, "field 'isNewMsgView'", ImageView.class);
    target.mInputContentEdit = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'mInputContentEdit'", EditText.class);
    target.mInputContastEdit = Utils.findRequiredViewAsType(source, R.id.input_contast, "field 'mInputContastEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_content, "method 'onViewClicked'");
    backContentView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive before the current one
    // is handled, so one tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isNewMsgView = null;
    target.mInputContentEdit = null;
    target.mInputContastEdit = null;

    // Removing the listeners drops their reference to the fragment.
    backContentView.setOnClickListener(null);
    backContentView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
