/*
 * Declares the binding for an account-permissions toggle row: a bindable
 * AccountPermissionsToggleItemVM field and an abstract setter for it, with the views and the
 * update logic left to subclasses such as ItemAccountPermissionsToggleBindingImpl.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list.AccountPermissionsToggleItemVM;

public abstract class ItemAccountPermissionsToggleBinding extends ViewDataBinding {
  @Bindable
  protected AccountPermissionsToggleItemVM viewModel;

  protected ItemAccountPermissionsToggleBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AccountPermissionsToggleItemVM viewModel);
}
