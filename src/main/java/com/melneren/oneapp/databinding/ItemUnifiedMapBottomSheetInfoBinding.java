package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

/**
 * Binds the info row; its icon, title and description come from the merged row layout
 * (merge_unified_map_bottom_sheet_row_info_icon), which is bound on the same root.
 */
public final class ItemUnifiedMapBottomSheetInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MergeUnifiedMapBottomSheetRowInfoIconBinding rowInfoIcon;

  private ItemUnifiedMapBottomSheetInfoBinding(@NonNull View rootView,
      @NonNull MergeUnifiedMapBottomSheetRowInfoIconBinding rowInfoIcon) {
    this.rootView = rootView;
    this.rowInfoIcon = rowInfoIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetInfoBinding bind(@NonNull View rootView) {
    MergeUnifiedMapBottomSheetRowInfoIconBinding rowInfoIcon =
        MergeUnifiedMapBottomSheetRowInfoIconBinding.bind(rootView);
    return new ItemUnifiedMapBottomSheetInfoBinding(rootView, rowInfoIcon);
  }
}
