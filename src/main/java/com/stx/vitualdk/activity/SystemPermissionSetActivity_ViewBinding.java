package com.stx.vitualdk.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.vitualdk.R;

/**
 * Binds the seven status views and the eight row click targets of SystemPermissionSetActivity.
 * Every click goes to onViewClicked.
 */
public class SystemPermissionSetActivity_ViewBinding implements Unbinder {
  private SystemPermissionSetActivity target;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  @UiThread
  public SystemPermissionSetActivity_ViewBinding(SystemPermissionSetActivity target) {
    // Uses the decor view as the root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemPermissionSetActivity_ViewBinding(final SystemPermissionSetActivity target,
      View source) {
    this.target = target;

    // Every id must exist in the layout as a TextView. Otherwise binding throws, and the message
    // names the field.
    target.mStorageStatusView = Utils.findRequiredViewAsType(source, R.id.storage_status, "field 'mStorageStatusView'", TextView.class);
    target.mFloatStatusView = Utils.findRequiredViewAsType(source, R.id.float_status, "field 'mFloatStatusView'", TextView.class);
    target.mLocationStatusView = Utils.findRequiredViewAsType(source, R.id.location_status, "field 'mLocationStatusView'", TextView.class);
    target.mNotifyStatusView = Utils.findRequiredViewAsType(source, R.id.notify_status, "field 'mNotifyStatusView'", TextView.class);
    target.mCameraStatusView = Utils.findRequiredViewAsType(source, R.id.camera_status, "field 'mCameraStatusView'", TextView.class);
    target.mMicroStatusView = Utils.findRequiredViewAsType(source, R.id.micro_status, "field 'mMicroStatusView'", TextView.class);
    target.mPhoneStatusView = Utils.findRequiredViewAsType(source, R.id.phone_status, "field 'mPhoneStatusView'", TextView.class);
    View view;
    // The click targets are kept in view1 to view8 only so that unbind() can detach their
    // listeners. The activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    view1 = view;
    // Debouncing drops a quick repeat tap, so one tap on a row does not open two permission
    // dialogs or settings pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.storage_permission, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_permission, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_permission, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notify_permission, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_permission, "method 'onViewClicked'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.micro_permission, "method 'onViewClicked'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_permission, "method 'onViewClicked'");
    view8 = view;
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
    SystemPermissionSetActivity target = this.target;
    // A second unbind() throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStorageStatusView = null;
    target.mFloatStatusView = null;
    target.mLocationStatusView = null;
    target.mNotifyStatusView = null;
    target.mCameraStatusView = null;
    target.mMicroStatusView = null;
    target.mPhoneStatusView = null;

    // Listeners hold the target activity, so each one is removed before its view reference is
    // dropped.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
  }
}
