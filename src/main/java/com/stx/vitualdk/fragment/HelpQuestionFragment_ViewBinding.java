/*
 * Binds HelpQuestionFragment's RecyclerView field to the recycler_view view of a layout and clears
 * it on unbind. The lookup fails if the id is missing or the view is not a RecyclerView.
 */
package com.stx.vitualdk.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.vitualdk.R;

public class HelpQuestionFragment_ViewBinding implements Unbinder {
  private HelpQuestionFragment target;

  @UiThread
  public HelpQuestionFragment_ViewBinding(HelpQuestionFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpQuestionFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
