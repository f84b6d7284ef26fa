/*
 * Wires DeviceListActivity's three view fields and the back button's click to onViewClicked, and
 * undoes that on unbind. The one-argument constructor searches under the activity window's decor
 * view, so setContentView must come first. Each required lookup throws with the field or method
 * name in its message when the id is missing.
 */
package com.stx.vitualdk.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.vitualdk.R;

public class DeviceListActivity_ViewBinding implements Unbinder {
  private DeviceListActivity target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View backView;

  @UiThread
  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
    this.target = target;

    View view;
    // The type-checked lookup fails at bind time if the view with this id is not a TextView.
    target.mCurDeviceView = Utils.findRequiredViewAsType(source, R.id.current_device, "field 'mCurDeviceView'", TextView.class);
    target.mBrandListView = Utils.findRequiredViewAsType(source, R.id.brand_list, "field 'mBrandListView'", ListView.class);
    target.mModelListView = Utils.findRequiredViewAsType(source, R.id.model_list, "field 'mModelListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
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
    DeviceListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurDeviceView = null;
    target.mBrandListView = null;
    target.mModelListView = null;

    // Removing the listener stops the button from calling into the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
