/*
 * Declares the handle for a simple terms-of-use layout whose only input is a bindable model
 * exposing content. The concrete subclass owns the views and applies the text.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import content.HasContent;

public abstract class FragmentSimpleTermsOfUseBinding extends ViewDataBinding {

  @Bindable
  protected HasContent viewModel;

  protected FragmentSimpleTermsOfUseBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable HasContent viewModel);

}
