/*
 * Binds VipActivity's views and click handlers from a root view, and clears them again. The
 * constructor looks up each id, fails if one is missing or has the wrong type, stores it in the
 * activity's field, and gives each of the five clickable ids a listener that forwards to
 * onViewClicked. The clickable views are also kept in this object so unbind can detach their
 * listeners. unbind may run only once; it nulls the activity's fields and the kept views.
 */
package com.stx.vitualdk.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.vitualdk.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View alipayLayoutView;

  private View wechatPayLayoutView;

  private View backImgView;

  private View notes2LayoutView;

  private View nowBuyView;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    target.mVipStatusView = Utils.findRequiredViewAsType(source, R.id.vip_status, "field 'mVipStatusView'", TextView.class);
    target.mVipTimeView = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'mVipTimeView'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.alipay_layout, "field 'mAlipayLayout' and method 'onViewClicked'");
    target.mAlipayLayout = Utils.castView(view, R.id.alipay_layout, "field 'mAlipayLayout'", LinearLayout.class);
    alipayLayoutView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_pay_layout, "field 'mWechatPayLayout' and method 'onViewClicked'");
    target.mWechatPayLayout = Utils.castView(view, R.id.wechat_pay_layout, "field 'mWechatPayLayout'", LinearLayout.class);
    wechatPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPayLineView = Utils.findRequiredView(source, R.id.pay_line, "field 'mPayLineView'");
    target.mCheckOkView = Utils.findRequiredViewAsType(source, R.id.check_ok, "field 'mCheckOkView'", CheckBox.class);
    // back_img, notes2_layout and now_buy have no field in the activity; only a listener is set
    // and the view is kept.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notes2_layout, "method 'onViewClicked'");
    notes2LayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.now_buy, "method 'onViewClicked'");
    nowBuyView = view;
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
    VipActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVipStatusView = null;
    target.mVipTimeView = null;
    target.mRecyclerView = null;
    target.mAlipayLayout = null;
    target.mWechatPayLayout = null;
    target.mPayLineView = null;
    target.mCheckOkView = null;

    // Removing the listeners drops their references to the activity.
    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    wechatPayLayoutView.setOnClickListener(null);
    wechatPayLayoutView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    notes2LayoutView.setOnClickListener(null);
    notes2LayoutView = null;
    nowBuyView.setOnClickListener(null);
    nowBuyView = null;
  }
}
