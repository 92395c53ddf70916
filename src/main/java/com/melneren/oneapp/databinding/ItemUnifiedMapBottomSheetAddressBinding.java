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

import oneapp.design.widgets.shimmer.OAShimmerMaskLayout;
import oneapp.design.widgets.text.OATextView;

/**
 * Binds the address row: address and distance texts inside a shimmer layout.
 */
public final class ItemUnifiedMapBottomSheetAddressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OATextView addressText;

  @NonNull
  public final OATextView distanceText;

  @NonNull
  public final OAShimmerMaskLayout shimmerLayout;

  private ItemUnifiedMapBottomSheetAddressBinding(@NonNull View rootView, @NonNull OATextView addressText, @NonNull OATextView distanceText, @NonNull OAShimmerMaskLayout shimmerLayout) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.OA_address;
      OATextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = ViewIds.OA_distance;
      OATextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = ViewIds.OA_address_shimmer;
      OAShimmerMaskLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ItemUnifiedMapBottomSheetAddressBinding(rootView, addressText, distanceText, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
