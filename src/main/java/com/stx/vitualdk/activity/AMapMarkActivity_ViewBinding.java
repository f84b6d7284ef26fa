/*
 * Connects AMapMarkActivity's views to its fields and sends clicks from nine views to
 * target.onClick, then undoes both in unbind. The constructor looks up each required view under
 * the source root and casts four of them into the activity's fields. It also keeps a reference to
 * each clickable view so that its listener can be removed later. unbind may run only once after
 * construction, because it clears target and a second call throws.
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

public class AMapMarkActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind. Null marks the bindings as cleared, which is what
   * makes a second unbind throw.
   */
  private AMapMarkActivity target;

  /**
   * Each clickable view is stored here so unbind can detach its listener. The ic_wangzhe view is
   * also the instance placed in mWZImageView.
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

  @UiThread
  public AMapMarkActivity_ViewBinding(AMapMarkActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window. The activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AMapMarkActivity_ViewBinding(final AMapMarkActivity target, View source) {
    this.target = target;

    View view;
    // ic_wangzhe is fetched once as a plain View. The same instance then fills mWZImageView after
    // a checked cast to ImageView and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.ic_wangzhe, "field 'mWZImageView' and method 'onClick'");
    target.mWZImageView = Utils.castView(view, R.id.ic_wangzhe, "field 'mWZImageView'", ImageView.class);
    wangzheView = view;
    // ButterKnife's debouncing listener drops clicks that arrive while a previous debounced click
    // is still pending, so a burst of taps gives a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are only assigned to fields, so no reference is kept here; unbind just
    // nulls the activity fields.
    target.mAddressNameView = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mAddressNameView'", TextView.class);
    target.mAddressDetailView = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mAddressDetailView'", TextView.class);
    target.mAppIconView = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'mAppIconView'", CircleImageView.class);
    // The remaining eight views only forward clicks. They all share target.onClick, which has to
    // tell them apart by view id.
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

  @CallSuper
  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first while the activity's fields can still be
    // nulled through it.
    AMapMarkActivity target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mWZImageView = null;
    target.mAddressNameView = null;
    target.mAddressDetailView = null;
    target.mAppIconView = null;
    // Each listener is removed before its reference is dropped. Every stored view is non-null at
    // this point because the constructor set all of them.
    this.wangzheView.setOnClickListener(null);
    wangzheView = null;
    this.backLayout.setOnClickListener(null);
    backLayout = null;
    this.searchLayout.setOnClickListener(null);
    searchLayout = null;
    this.giftVipView.setOnClickListener(null);
    giftVipView = null;
    this.locView.setOnClickListener(null);
    locView = null;
    this.graticuleView.setOnClickListener(null);
    graticuleView = null;
    this.changeModeView.setOnClickListener(null);
    changeModeView = null;
    this.historyView.setOnClickListener(null);
    historyView = null;
    this.startLayout.setOnClickListener(null);
    startLayout = null;
  }
}
