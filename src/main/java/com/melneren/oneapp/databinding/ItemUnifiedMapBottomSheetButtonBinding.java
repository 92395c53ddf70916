package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the unified map bottom sheet's button row: no variables; the layout holds only its root frame.
 */
public abstract class ItemUnifiedMapBottomSheetButtonBinding extends ViewDataBinding {

  protected ItemUnifiedMapBottomSheetButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
