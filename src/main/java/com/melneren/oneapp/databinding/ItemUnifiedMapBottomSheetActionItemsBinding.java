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

import oneapp.design.widgets.button.OAMiniButton;
import oneapp.design.widgets.chips.OAContentSwitcher;

/**
 * Binds the action row: the action chips and the favourite button.
 */
public final class ItemUnifiedMapBottomSheetActionItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OAContentSwitcher contentSwitcher;

  @NonNull
  public final OAMiniButton favouriteButton;

  private ItemUnifiedMapBottomSheetActionItemsBinding(@NonNull View rootView, @NonNull OAContentSwitcher contentSwitcher, @NonNull OAMiniButton favouriteButton) {
    this.rootView = rootView;
    this.contentSwitcher = contentSwitcher;
    this.favouriteButton = favouriteButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetActionItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_action_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetActionItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.oa_content_switcher;
      OAContentSwitcher contentSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (contentSwitcher == null) {
        break missingId;
      }

      id = ViewIds.oa_favourite_button;
      OAMiniButton favouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favouriteButton == null) {
        break missingId;
      }

      return new ItemUnifiedMapBottomSheetActionItemsBinding(rootView, contentSwitcher, favouriteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
