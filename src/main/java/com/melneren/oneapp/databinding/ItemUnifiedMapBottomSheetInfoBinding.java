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
 * Binds the info row; its icon, title and description come from the merged row layout
 * (merge_unified_map_bottom_sheet_row_info_icon), which is bound on the same root. The layout is a data-binding layout without variables, so the class is a
 * ViewDataBinding; its subclass ItemUnifiedMapBottomSheetInfoBindingImpl looks the views up.
 */
public abstract class ItemUnifiedMapBottomSheetInfoBinding extends ViewDataBinding {
  @NonNull
  public final MergeUnifiedMapBottomSheetRowInfoIconBinding rowInfoIcon;

  protected ItemUnifiedMapBottomSheetInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, MergeUnifiedMapBottomSheetRowInfoIconBinding rowInfoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowInfoIcon = rowInfoIcon;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUnifiedMapBottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnifiedMapBottomSheetInfoBinding>inflateInternal(inflater, LayoutIds.item_unified_map_bottom_sheet_info, root, attachToRoot, component);
  }

  public static ItemUnifiedMapBottomSheetInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnifiedMapBottomSheetInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUnifiedMapBottomSheetInfoBinding)bind(component, view, LayoutIds.item_unified_map_bottom_sheet_info);
  }
}
