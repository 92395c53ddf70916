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

import oneapp.design.widgets.text.OATextView;

/**
 * Binds the park time row and its text.
 */
public final class ItemUnifiedMapBottomSheetParkTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OATextView parkTime;

  private ItemUnifiedMapBottomSheetParkTimeBinding(@NonNull View rootView, @NonNull OATextView parkTime) {
    this.rootView = rootView;
    this.parkTime = parkTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetParkTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_park_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetParkTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.OA_UnifiedMap_ParkTime;
      OATextView parkTime = ViewBindings.findChildViewById(rootView, id);
      if (parkTime == null) {
        break missingId;
      }

      return new ItemUnifiedMapBottomSheetParkTimeBinding(rootView, parkTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
