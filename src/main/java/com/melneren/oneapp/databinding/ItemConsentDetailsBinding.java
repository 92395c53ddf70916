/*
 * Abstract binding that declares no view fields and only holds a ConsentViewModel for a subclass
 * to bind; setting that model is left to the subclass.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.consent.ConsentViewModel;

public abstract class ItemConsentDetailsBinding extends ViewDataBinding {
  @Bindable
  protected ConsentViewModel mViewModel;

  protected ItemConsentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ConsentViewModel viewModel);
}
