/*
 * Binds TencentMapMarkActivity's views under ButterKnife's Unbinder contract. The constructor
 * stores four views in the activity's fields. It gives nine views a debounced listener that
 * forwards each click to the activity's single onClick(View); ic_wangzhe is the only view that is
 * both a field and a click target. unbind() may run only once. It clears the target, nulls the
 * four fields and detaches every listener, so the views no longer refer to the activity through
 * this binding.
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

public class TencentMapMarkActivity_ViewBinding implements Unbinder {
  private TencentMapMarkActivity target;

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
  public TencentMapMarkActivity_ViewBinding(TencentMapMarkActivity target) {
    // Uses the decor view as the lookup root, so all ids must be present in the window's content
    // when this runs, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TencentMapMarkActivity_ViewBinding(final TencentMapMarkActivity target, View source) {
    this.target = target;

    View view;
    // ic_wangzhe is fetched once as a View so that the same instance can be cast into mWZImageView
    // and also kept for its listener. The cast throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.ic_wangzhe, "field 'mWZImageView' and method 'onClick'");
    target.mWZImageView = Utils.castView(view, R.id.ic_wangzhe, "field 'mWZImageView'", ImageView.class);
    wangzheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAddressNameView = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mAddressNameView'", TextView.class);
    target.mAddressDetailView = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mAddressDetailView'", TextView.class);
    // app_icon must be a CircleImageView; any other view type makes the lookup throw.
    target.mAppIconView = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'mAppIconView'", CircleImageView.class);
    // The remaining views are listener-only. They are stored just so unbind() can detach them.
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onClick'");
    backLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onClick'");
    searchLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_giftvip, "method 'onClick'");
    giftVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_loc, "method 'onClick'");
    locView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.graticule_tv, "method 'onClick'");
    graticuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_mode, "method 'onClick'");
    changeModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "method 'onClick'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_layout, "method 'onClick'");
    startLayout = view;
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
    TencentMapMarkActivity target = this.target;
    // Reading and clearing target up front makes a repeated unbind() throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWZImageView = null;
    target.mAddressNameView = null;
    target.mAddressDetailView = null;
    target.mAppIconView = null;

    // Each listener holds the activity, so detaching them removes the views' link to it through
    // this binding.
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
