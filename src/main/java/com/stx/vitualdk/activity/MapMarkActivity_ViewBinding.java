/*
 * Binds MapMarkActivity's layout. Four views are stored in the activity's fields, and nine views
 * get click listeners that all forward to the activity's single onClick(View), which receives the
 * clicked view to tell them apart. The constructor does every lookup at once, so the activity's
 * content view must already be set. unbind() then clears the fields and detaches every listener,
 * and may be called only once per binding.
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
import com.stx.vitualdk.views.CircleImageView;

public class MapMarkActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and a second unbind() call detects the null.
   */
  private MapMarkActivity target;

  /**
   * Each private View field keeps a clicked view only so unbind() can detach its listener; the
   * activity never receives these references.
   */
  private View wangzheView;

  private View backLayout;

  private View searchLayout;

  private View giftVipView;

  private View locView;

  private View graticuleView;

  private View changeModeView;

  private View historyView;

  private View startLayout;

  /**
   * Uses the window's decor view as the lookup root, so every id in the activity's content can be
   * found.
   */
  @UiThread
  public MapMarkActivity_ViewBinding(MapMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils lookup throws IllegalStateException naming the field or method if its id is
   * missing, so a layout without one of these ids fails at bind time rather than with a later
   * null.
   */
  @UiThread
  public MapMarkActivity_ViewBinding(final MapMarkActivity target, View source) {
    this.target = target;

    View view;
    // ic_wangzhe is both a field and a click source, so it is found once, cast to ImageView for
    // the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ic_wangzhe, "field 'mWZImageView' and method 'onClick'");
    target.mWZImageView = Utils.castView(view, R.id.ic_wangzhe, "field 'mWZImageView'", ImageView.class);
    wangzheView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until a posted
    // re-enable runs on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAddressNameView = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mAddressNameView'", TextView.class);
    target.mAddressDetailView = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mAddressDetailView'", TextView.class);
    target.mAppIconView = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'mAppIconView'", CircleImageView.class);
    // back_layout and the views below are only click sources; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onClick'");
    backLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'");
    searchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_giftvip, "method 'onClick'");
    giftVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_loc, "method 'onClick'");
    locView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.graticule_tv, "method 'onClick'");
    graticuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_mode, "method 'onClick'");
    changeModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_layout, "method 'onClick'");
    startLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because the first call set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapMarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four bound fields are reset; the activity holds no references to the other clicked
    // views.
    target.mWZImageView = null;
    target.mAddressNameView = null;
    target.mAddressDetailView = null;
    target.mAppIconView = null;

    // Removing each listener detaches the anonymous listener, which holds the activity, from its
    // view.
    wangzheView.setOnClickListener(null);
    wangzheView = null;
    backLayout.setOnClickListener(null);
    backLayout = null;
    searchLayout.setOnClickListener(null);
    searchLayout = null;
    giftVipView.setOnClickListener(null);
    giftVipView = null;
    locView.setOnClickListener(null);
    locView = null;
    graticuleView.setOnClickListener(null);
    graticuleView = null;
    changeModeView.setOnClickListener(null);
    changeModeView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    startLayout.setOnClickListener(null);
    startLayout = null;
  }
}
