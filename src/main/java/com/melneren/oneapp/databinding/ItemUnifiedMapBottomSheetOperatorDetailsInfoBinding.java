package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

/**
 * Binds the operator details row: start icon, text and divider.
 */
public final class ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OAImageView OAStartIcon;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final OATextView startText;

  private ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding(@NonNull View rootView, @NonNull OAImageView OAStartIcon, @NonNull View bottomDivider, @NonNull OATextView startText) {
    this.rootView = rootView;
    this.OAStartIcon = OAStartIcon;
    this.bottomDivider = bottomDivider;
    this.startText = startText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_operator_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.OA_start_icon;
      OAImageView OAStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (OAStartIcon == null) {
        break missingId;
      }

      id = ViewIds.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.OA_start_text;
      OATextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      return new ItemUnifiedMapBottomSheetOperatorDetailsInfoBinding(rootView, OAStartIcon, bottomDivider, startText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
