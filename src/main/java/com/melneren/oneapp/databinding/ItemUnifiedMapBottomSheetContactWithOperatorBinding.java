package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

/**
 * Binds the contact-with-operator row; the layout has no views the code reads.
 */
public final class ItemUnifiedMapBottomSheetContactWithOperatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemUnifiedMapBottomSheetContactWithOperatorBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetContactWithOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_contact_with_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetContactWithOperatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUnifiedMapBottomSheetContactWithOperatorBinding(rootView);
  }
}
