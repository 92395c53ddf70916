/*
 * Offers static inflate and bind entry points for the contact-with-operator row and keeps no view
 * fields. Each path ends in the base ViewDataBinding machinery with the
 * item_unified_map_bottom_sheet_contact_with_operator layout id. The shorter overloads first fill
 * in DataBindingUtil's default component.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutIds;

/**
 * Binds the contact-with-operator row; the layout has no views the code reads. The layout is a data-binding layout without variables, so the class is a
 * ViewDataBinding; its subclass ItemUnifiedMapBottomSheetContactWithOperatorBindingImpl looks the views up.
 */
public abstract class ItemUnifiedMapBottomSheetContactWithOperatorBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class; with no fields there is nothing else to set.
   */
  protected ItemUnifiedMapBottomSheetContactWithOperatorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetContactWithOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnifiedMapBottomSheetContactWithOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout parameters and the row comes back
    // detached.
    return ViewDataBinding.<ItemUnifiedMapBottomSheetContactWithOperatorBinding>inflateInternal(inflater, LayoutIds.item_unified_map_bottom_sheet_contact_with_operator, root, attachToRoot, component);
  }

  public static ItemUnifiedMapBottomSheetContactWithOperatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnifiedMapBottomSheetContactWithOperatorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the binding class is chosen
    // by the layout id.
    return (ItemUnifiedMapBottomSheetContactWithOperatorBinding)bind(component, view, LayoutIds.item_unified_map_bottom_sheet_contact_with_operator);
  }
}
