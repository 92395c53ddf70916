/*
 * Holds only the loading row's root. inflate inflates without attaching, adds the root to the
 * parent when asked, and bind wraps the view after a null check.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

/**
 * Binds the loading row; the layout has no views the code reads.
 */
public final class ItemUnifiedMapBottomSheetLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemUnifiedMapBottomSheetLoadingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is done by addView rather than by the inflater, parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetLoadingBinding bind(@NonNull View rootView) {
    // An explicit check despite @NonNull, since the annotation does not stop a null argument at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUnifiedMapBottomSheetLoadingBinding(rootView);
  }
}
