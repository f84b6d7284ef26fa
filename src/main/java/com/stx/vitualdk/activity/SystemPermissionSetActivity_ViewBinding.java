/*
 * Connects SystemPermissionSetActivity to its layout under ButterKnife's Unbinder contract. The
 * constructor assigns seven status TextViews to the activity's fields by id. It then attaches a
 * debounced listener to each of eight row views, and every one of them calls the activity's
 * onViewClicked(View), where the clicked view's id picks the action. unbind() reverses both steps:
 * it nulls the activity's fields, then detaches and drops each listener. It may run only once per
 * binding.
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

public class SystemPermissionSetActivity_ViewBinding implements Unbinder {
  private SystemPermissionSetActivity target;

  private View backImgView;

  private View storagePermissionView;

  private View floatPermissionView;

  private View locationPermissionView;

  private View notifyPermissionView;

  private View cameraPermissionView;

  private View microPermissionView;

  private View phonePermissionView;

  @UiThread
  public SystemPermissionSetActivity_ViewBinding(SystemPermissionSetActivity target) {
    // Searching from the decor view covers the whole window, so every id below must exist in the
    // content already set; a missing one makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemPermissionSetActivity_ViewBinding(final SystemPermissionSetActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, and the quoted string
    // names the field in that message.
    target.mStorageStatusView = Utils.findRequiredViewAsType(source, R.id.storage_status, "field 'mStorageStatusView'", TextView.class);
    target.mFloatStatusView = Utils.findRequiredViewAsType(source, R.id.float_status, "field 'mFloatStatusView'", TextView.class);
    target.mLocationStatusView = Utils.findRequiredViewAsType(source, R.id.location_status, "field 'mLocationStatusView'", TextView.class);
    target.mNotifyStatusView = Utils.findRequiredViewAsType(source, R.id.notify_status, "field 'mNotifyStatusView'", TextView.class);
    target.mCameraStatusView = Utils.findRequiredViewAsType(source, R.id.camera_status, "field 'mCameraStatusView'", TextView.class);
    target.mMicroStatusView = Utils.findRequiredViewAsType(source, R.id.micro_status, "field 'mMicroStatusView'", TextView.class);
    target.mPhoneStatusView = Utils.findRequiredViewAsType(source, R.id.phone_status, "field 'mPhoneStatusView'", TextView.class);
    View view;
    // The click targets are kept in their own fields only so that unbind() can detach their
    // listeners. The activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    // DebouncingOnClickListener drops clicks that arrive before its debounce resets, so a fast
    // double tap on a row is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.storage_permission, "method 'onViewClicked'");
    storagePermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.float_permission, "method 'onViewClicked'");
    floatPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_permission, "method 'onViewClicked'");
    locationPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notify_permission, "method 'onViewClicked'");
    notifyPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_permission, "method 'onViewClicked'");
    cameraPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.micro_permission, "method 'onViewClicked'");
    microPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_permission, "method 'onViewClicked'");
    phonePermissionView = view;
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
    // target is read into a local and cleared before anything else, so a second unbind() fails
    // here rather than nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local copy is used from here on, because this.target is already null.
    target.mStorageStatusView = null;
    target.mFloatStatusView = null;
    target.mLocationStatusView = null;
    target.mNotifyStatusView = null;
    target.mCameraStatusView = null;
    target.mMicroStatusView = null;
    target.mPhoneStatusView = null;

    // Each anonymous listener holds the activity, so detaching them means the row views no longer
    // reach it through this binding.
    backImgView.setOnClickListener(null);
    backImgView = null;
    storagePermissionView.setOnClickListener(null);
    storagePermissionView = null;
    floatPermissionView.setOnClickListener(null);
    floatPermissionView = null;
    locationPermissionView.setOnClickListener(null);
    locationPermissionView = null;
    notifyPermissionView.setOnClickListener(null);
    notifyPermissionView = null;
    cameraPermissionView.setOnClickListener(null);
    cameraPermissionView = null;
    microPermissionView.setOnClickListener(null);
    microPermissionView = null;
    phonePermissionView.setOnClickListener(null);
    phonePermissionView = null;
  }
}
