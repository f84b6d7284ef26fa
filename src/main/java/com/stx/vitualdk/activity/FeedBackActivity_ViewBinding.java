/*
 * Binds FeedBackActivity's marker image and two input fields, and routes clicks on back_img,
 * back_content and submit to its onViewClicked switch. Each listener is a
 * DebouncingOnClickListener, so a quick second tap is dropped rather than, for example, sending
 * the feedback twice. unbind clears the fields and detaches all three listeners, and it can run
 * only once.
 */
package com.stx.vitualdk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.vitualdk.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View backImgView;

  private View backContentView;

  private View submitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the search root, so it works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // Each field lookup checks the view's class and throws with the field name if the id is
    // missing or the type differs.
    target.isNewMsgView = Utils.findRequiredViewAsType(source, R.id.is_new_msg, "field 'isNewMsgView'", ImageView.class);
    target.mInputContentEdit = Utils.findRequiredViewAsType(source, R.id.input_content, "field 'mInputContentEdit'", EditText.class);
    target.mInputContastEdit = Utils.findRequiredViewAsType(source, R.id.input_contast, "field 'mInputContastEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_content, "method 'onViewClicked'");
    backContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All three listeners call the same method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    // Throws on a second call because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.isNewMsgView = null;
    target.mInputContentEdit = null;
    target.mInputContastEdit = null;

    // Detaching the listeners stops taps from reaching an activity whose fields are now null.
    backImgView.setOnClickListener(null);
    backImgView = null;
    backContentView.setOnClickListener(null);
    backContentView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
