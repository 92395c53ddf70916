/*
 * Declares the bindable AccountPermissionsSectionItemVM for a section label; the concrete subclass
 * registers it and pushes its label into the layout's single text view.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melneren.oneapp.ui.dataprivacyportal.accountpermissions.list.AccountPermissionsSectionItemVM;

public abstract class ItemAccountPermissionsSectionLabelBinding extends ViewDataBinding {
  @Bindable
  protected AccountPermissionsSectionItemVM viewModel;

  /**
   * Passes the local field count straight to the base class; the impl passes 2, one slot for the
   * view model and one for its label.
   */
  protected ItemAccountPermissionsSectionLabelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AccountPermissionsSectionItemVM viewModel);
}
