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
 * Binds the opening hours title row: title, chevron and divider.
 */
public final class ItemUnifiedMapBottomSheetOpeningHoursTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OAImageView OAChevron;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final OATextView startText;

  private ItemUnifiedMapBottomSheetOpeningHoursTitleBinding(@NonNull View rootView, @NonNull OAImageView OAChevron, @NonNull View bottomDivider, @NonNull OATextView startText) {
    this.rootView = rootView;
    this.OAChevron = OAChevron;
    this.bottomDivider = bottomDivider;
    this.startText = startText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetOpeningHoursTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_opening_hours_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetOpeningHoursTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.OA_chevron;
      OAImageView OAChevron = ViewBindings.findChildViewById(rootView, id);
      if (OAChevron == null) {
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

      return new ItemUnifiedMapBottomSheetOpeningHoursTitleBinding(rootView, OAChevron, bottomDivider, startText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
