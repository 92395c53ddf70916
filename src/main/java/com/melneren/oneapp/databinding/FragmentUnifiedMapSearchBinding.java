/*
 * Declares the handle for a unified map search layout. It holds an included toolbar binding
 * exposed as a field, and a bindable search host object that is set through setViewModel, which a
 * concrete subclass implements.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.olddashboard.unifiedmap.search.UnifiedMapSearchHost;

import oneapp.design.databinding.OaToolbarBinding;

public abstract class FragmentUnifiedMapSearchBinding extends ViewDataBinding {
  @Bindable
  protected UnifiedMapSearchHost mViewModel;

  @NonNull
  public final OaToolbarBinding toolbarBinding;

  protected FragmentUnifiedMapSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OaToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setViewModel(@Nullable UnifiedMapSearchHost viewModel);
}
