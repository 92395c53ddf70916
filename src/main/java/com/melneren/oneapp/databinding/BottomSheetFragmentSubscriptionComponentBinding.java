/*
 * Abstract binding holding an icon image view and a title text view, which its constructor stores
 * from a subclass; it declares no bindable variables.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public abstract class BottomSheetFragmentSubscriptionComponentBinding extends ViewDataBinding {
  @NonNull
  public final OAImageView icon;

  @NonNull
  public final OATextView titleText;

  protected BottomSheetFragmentSubscriptionComponentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OAImageView icon, OATextView titleText) {
    // _localFieldCount is passed on unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
  }
}
