/*
 * Binds NewDesktopActivity's layout. Fifteen views are looked up and stored in the activity's
 * fields, and eight views get click listeners that all forward to onViewClicked(View), which
 * receives the clicked view to tell them apart. Lookups run once in the constructor against the
 * window's decor view unless another root is passed, so the content view must already be set.
 * unbind() reverses this exactly once: it nulls the fifteen fields, detaches the eight listeners
 * and forgets the activity.
 */
package com.stx.vitualdk.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.vitualdk.R;
import com.stx.vitualdk.views.SlidingUpPanelLayout;

public class NewDesktopActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null; a second unbind() sees the null and throws.
   */
  private NewDesktopActivity target;

  /**
   * Private View fields keep only the clicked views so unbind() can remove their listeners; of
   * these, only tutorialView is also handed to the activity, as mTutorialView.
   */
  private View tutorialView;

  private View closeHintView;

  private View addAppView;

  private View personCenterView;

  private View highestSetView;

  private View backView;

  private View homeView;

  private View processView;

  /**
   * Delegates to the two-argument constructor with the decor view as the root under which all ids
   * are searched.
   */
  @UiThread
  public NewDesktopActivity_ViewBinding(NewDesktopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If any of these ids is missing from the layout, or a view has the wrong class, the matching
   * Utils call throws IllegalStateException naming the field or method, so mismatches show up at
   * bind time.
   */
  @UiThread
  public NewDesktopActivity_ViewBinding(final NewDesktopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the checked cast in one step; it is used for ids
    // that are only fields.
    target.mManageHintLayout = Utils.findRequiredViewAsType(source, R.id.manage_hint_layout, "field 'mManageHintLayout'", LinearLayout.class);
    target.mNormalAppRecyclerView = Utils.findRequiredViewAsType(source, R.id.normal_app_recycler_view, "field 'mNormalAppRecyclerView'", RecyclerView.class);
    target.mNormalAppLayout = Utils.findRequiredViewAsType(source, R.id.normal_app_layout, "field 'mNormalAppLayout'", LinearLayout.class);
    target.mSearchAppEdit = Utils.findRequiredViewAsType(source, R.id.search_app, "field 'mSearchAppEdit'", EditText.class);
    target.mMatchListLayout = Utils.findRequiredViewAsType(source, R.id.match_list_layout, "field 'mMatchListLayout'", LinearLayout.class);
    target.mMatchEmptyLayout = Utils.findRequiredViewAsType(source, R.id.match_empty_layout, "field 'mMatchEmptyLayout'", LinearLayout.class);
    target.mMatchKeywordView = Utils.findRequiredViewAsType(source, R.id.keyword, "field 'mMatchKeywordView'", TextView.class);
    target.mMatchListView = Utils.findRequiredViewAsType(source, R.id.match_list, "field 'mMatchListView'", RecyclerView.class);
    target.mAllAppListLayout = Utils.findRequiredViewAsType(source, R.id.all_app_list_layout, "field 'mAllAppListLayout'", RelativeLayout.class);
    target.mAllAppRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mAllAppRecyclerView'", RecyclerView.class);
    // The view with id search_layout must be a LinearLayout here, because the cast is checked at
    // bind time.
    target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'mSearchLayout'", LinearLayout.class);
    target.mDragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'mDragView'", LinearLayout.class);
    // The tutorial view is both a field and a click source, so it is found once with
    // findRequiredView and then cast separately, and that same view receives the listener.
    view = Utils.findRequiredView(source, R.id.tutorial, "field 'mTutorialView' and method 'onViewClicked'");
    target.mTutorialView = Utils.castView(view, R.id.tutorial, "field 'mTutorialView'", ImageView.class);
    tutorialView = view;
    // The debouncing listener shares one enabled flag across all its instances, so a second click
    // on any bound view is dropped until the main thread has run the posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSlidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mSlidingLayout'", SlidingUpPanelLayout.class);
    target.mVirtualButtonLayout = Utils.findRequiredViewAsType(source, R.id.virtual_button_layout, "field 'mVirtualButtonLayout'", LinearLayout.class);
    // From here on, each id is only a click source, and no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.close_hint, "method 'onViewClicked'");
    closeHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_app, "method 'onViewClicked'");
    addAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_center, "method 'onViewClicked'");
    personCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.highest_set, "method 'onViewClicked'");
    highestSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home, "method 'onViewClicked'");
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.process, "method 'onViewClicked'");
    processView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if the bindings were already cleared; target is nulled first, so
   * any later call hits that check.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewDesktopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifteen fields are nulled, so the activity keeps none of the bound views after this.
    target.mManageHintLayout = null;
    target.mNormalAppRecyclerView = null;
    target.mNormalAppLayout = null;
    target.mSearchAppEdit = null;
    target.mMatchListLayout = null;
    target.mMatchEmptyLayout = null;
    target.mMatchKeywordView = null;
    target.mMatchListView = null;
    target.mAllAppListLayout = null;
    target.mAllAppRecyclerView = null;
    target.mSearchLayout = null;
    target.mDragView = null;
    target.mTutorialView = null;
    target.mSlidingLayout = null;
    target.mVirtualButtonLayout = null;

    // Clearing each listener releases the anonymous listener, which holds the activity, before the
    // view reference is dropped.
    tutorialView.setOnClickListener(null);
    tutorialView = null;
    closeHintView.setOnClickListener(null);
    closeHintView = null;
    addAppView.setOnClickListener(null);
    addAppView = null;
    personCenterView.setOnClickListener(null);
    personCenterView = null;
    highestSetView.setOnClickListener(null);
    highestSetView = null;
    backView.setOnClickListener(null);
    backView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    processView.setOnClickListener(null);
    processView = null;
  }
}
