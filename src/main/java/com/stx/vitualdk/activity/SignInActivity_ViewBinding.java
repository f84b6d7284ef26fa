/*
 * Connects SignInActivity to its layout under ButterKnife's Unbinder contract. The constructor
 * looks up the mobile input, the checkbox and the sign-in text view by id and stores them in the
 * activity's fields. It then gives five clickable views a debounced listener that forwards each
 * click to the activity's single onClick(View), where the clicked view's id decides the action.
 * The listener views are also kept here so unbind() can detach them. unbind() may run only once;
 * it clears the activity's fields and the listeners, and a second call throws.
 */
package com.stx.vitualdk.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.vitualdk.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  private View signView;

  private View leftImgView;

  private View nextView;

  private View goXieyiView;

  private View goAgreementView;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window. The layout must already be in the window, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    target.mInputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'mInputMobile'", EditText.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    View view;
    // tv_sign is both a field and a click target, so it is found once as a plain View and then
    // cast to TextView. A missing view, or one of another type, fails with an exception whose
    // message uses the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mSignView' and method 'onClick'");
    target.mSignView = Utils.castView(view, R.id.tv_sign, "field 'mSignView'", TextView.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_img, "method 'onClick'");
    leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_xieyi, "method 'onClick'");
    goXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_agreement, "method 'onClick'");
    goAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // Clearing target first makes any later call fail at this check instead of nulling the fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputMobile = null;
    target.mCheckbox = null;
    target.mSignView = null;

    signView.setOnClickListener(null);
    signView = null;
    leftImgView.setOnClickListener(null);
    leftImgView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    goXieyiView.setOnClickListener(null);
    goXieyiView = null;
    goAgreementView.setOnClickListener(null);
    goAgreementView = null;
  }
}
