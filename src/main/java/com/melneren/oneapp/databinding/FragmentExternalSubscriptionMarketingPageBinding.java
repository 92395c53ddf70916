/*
 * Holds typed references to the six views of a marketing page layout, so callers reach them as
 * fields instead of looking them up by id. A subclass finds the views and hands them to the
 * protected constructor, which stores each one in a final field that never changes afterward.
 */
package com.melneren.oneapp.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.button.OAButtonContainer;
import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public abstract class FragmentExternalSubscriptionMarketingPageBinding extends ViewDataBinding {
  @NonNull
  public final View shadowView;

  @NonNull
  public final OAButtonContainer actionContainer;

  @NonNull
  public final OATextView activationDateText;

  @NonNull
  public final OATextView descriptionText;

  @NonNull
  public final OAImageView imageView;

  @NonNull
  public final ScrollView scrollView;

  protected FragmentExternalSubscriptionMarketingPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View shadowView, OAButtonContainer actionContainer,
      OATextView activationDateText, OATextView descriptionText, OAImageView imageView,
      ScrollView scrollView) {
    // The base class keeps the binding component, the root view and the number of observable slots
    // the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.shadowView = shadowView;
    this.actionContainer = actionContainer;
    this.activationDateText = activationDateText;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
    this.scrollView = scrollView;
  }
}
