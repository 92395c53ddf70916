package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the feedback-submitted screen's layout: no variables; the layout holds only its root frame.
 */
public abstract class ActivitySubmitFeedbackSuccessBinding extends ViewDataBinding {

  protected ActivitySubmitFeedbackSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
