/*
 * Binds HelpActivity's pager, two tab titles and two underline views, and sends clicks on
 * back_img, question_layout and feedback_layout to its onClick. The underlines are bound as plain
 * View, while the pager and titles are type-checked, so a view of the wrong class fails at bind
 * time with the field name in the message. Debounced listeners drop a quick second tap. unbind
 * nulls the five fields, detaches the three listeners and throws if called again.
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
import com.stx.vitualdk.views.CustomViewPager;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * The clickable views are held only so unbind can detach their listeners.
   */
  private View backImgView;

  private View questionLayoutView;

  private View feedbackLayoutView;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // The search root is the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mQuestionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'mQuestionTitle'", TextView.class);
    // The untyped lookup is used because the field's type is View, so any view class is accepted.
    target.mQuestionLine = Utils.findRequiredView(source, R.id.question_line, "field 'mQuestionLine'");
    target.mFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.feedback_title, "field 'mFeedbackTitle'", TextView.class);
    target.mFeedbackLine = Utils.findRequiredView(source, R.id.feedback_line, "field 'mFeedbackLine'");
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_layout, "method 'onClick'");
    questionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Every clickable view calls the same onClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'onClick'");
    feedbackLayoutView = view;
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
    HelpActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mQuestionTitle = null;
    target.mQuestionLine = null;
    target.mFeedbackTitle = null;
    target.mFeedbackLine = null;

    // Removing the listeners stops taps from calling into an activity whose fields are now null.
    backImgView.setOnClickListener(null);
    backImgView = null;
    questionLayoutView.setOnClickListener(null);
    questionLayoutView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
  }
}
