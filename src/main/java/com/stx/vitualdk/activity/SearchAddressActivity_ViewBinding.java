/*
 * Connects SearchAddressActivity to its layout. The constructor that takes a source view fills the
 * search field and list view fields, and routes back_img and cancel clicks to onClick through
 * debouncing listeners. It keeps those two views so unbind can detach them, and unbind nulls the
 * fields and listeners and throws if called twice.
 */
package com.stx.vitualdk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.vitualdk.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  private SearchAddressActivity target;

  private View viewBackImg;

  private View viewCancel;

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    // Uses the window decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEdView = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'mSearchEdView'", EditText.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    viewBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAddressActivity target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdView = null;
    target.mListView = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
