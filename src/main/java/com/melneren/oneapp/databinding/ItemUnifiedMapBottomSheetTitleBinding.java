/*
 * Wraps a layout whose root is a single OATextView, exposed both through getRoot and as title.
 * inflate inflates detached and adds the view to the parent only when attachToParent is set, which
 * then requires a non-null parent. bind throws NullPointerException for a null view and casts the
 * root.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutIds;

import oneapp.design.widgets.text.OATextView;

public final class ItemUnifiedMapBottomSheetTitleBinding implements ViewBinding {
  @NonNull
  private final OATextView rootView;

  @NonNull
  public final OATextView title;

  private ItemUnifiedMapBottomSheetTitleBinding(@NonNull OATextView rootView,
      @NonNull OATextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public OATextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the text view itself, which bind then casts.
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an OATextView fails here with ClassCastException.
    OATextView title = (OATextView) rootView;

    return new ItemUnifiedMapBottomSheetTitleBinding((OATextView) rootView, title);
  }
}
