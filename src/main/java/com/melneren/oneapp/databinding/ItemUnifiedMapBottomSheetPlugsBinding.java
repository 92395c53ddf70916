/*
 * Wraps a layout whose root view is itself an OAContentSwitcher, so getRoot and switcher return
 * the same object. inflate always inflates detached and adds the view by hand when attachToParent
 * is true, which requires a non-null parent. bind casts the root and throws NullPointerException
 * for a null view.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

import oneapp.design.widgets.chips.OAContentSwitcher;

public final class ItemUnifiedMapBottomSheetPlugsBinding implements ViewBinding {
  @NonNull
  private final OAContentSwitcher rootView;

  @NonNull
  public final OAContentSwitcher switcher;

  private ItemUnifiedMapBottomSheetPlugsBinding(@NonNull OAContentSwitcher rootView,
      @NonNull OAContentSwitcher switcher) {
    this.rootView = rootView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public OAContentSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetPlugsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_plugs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetPlugsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an OAContentSwitcher.
    OAContentSwitcher switcher = (OAContentSwitcher) rootView;

    return new ItemUnifiedMapBottomSheetPlugsBinding((OAContentSwitcher) rootView, switcher);
  }
}
