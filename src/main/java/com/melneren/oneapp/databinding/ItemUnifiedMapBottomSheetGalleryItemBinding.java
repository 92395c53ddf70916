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

/**
 * Binds one gallery image.
 */
public final class ItemUnifiedMapBottomSheetGalleryItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OAImageView OAGalleryImage;

  private ItemUnifiedMapBottomSheetGalleryItemBinding(@NonNull View rootView, @NonNull OAImageView OAGalleryImage) {
    this.rootView = rootView;
    this.OAGalleryImage = OAGalleryImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetGalleryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.OA_gallery_image;
      OAImageView OAGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (OAGalleryImage == null) {
        break missingId;
      }

      return new ItemUnifiedMapBottomSheetGalleryItemBinding(rootView, OAGalleryImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
