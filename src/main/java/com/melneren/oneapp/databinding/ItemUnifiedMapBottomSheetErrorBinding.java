/*
 * Holds the error row's root, state view and mini button. inflate inflates the layout without
 * attaching, adds it to the parent when asked, and passes the root to bind. bind finds both
 * children by id and throws if either is absent.
 */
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
import oneapp.design.widgets.views.OAStateView;

/**
 * Binds the error row: its state view and the retry mini button.
 */
public final class ItemUnifiedMapBottomSheetErrorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OAStateView stateView;

  @NonNull
  public final OAMiniButton miniButton;

  private ItemUnifiedMapBottomSheetErrorBinding(@NonNull View rootView, @NonNull OAStateView stateView,
      @NonNull OAMiniButton miniButton) {
    this.rootView = rootView;
    this.stateView = stateView;
    this.miniButton = miniButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the parent's layout parameters
    // while attaching by hand. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetErrorBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id looked up, so a break leaves it naming the missing view. For example,
    // if stateView is found but mini_button is not, the message names mini_button.
    missingId: {
      id = ViewIds.stateView;
      OAStateView stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = ViewIds.mini_button;
      OAMiniButton miniButton = ViewBindings.findChildViewById(rootView, id);
      if (miniButton == null) {
        break missingId;
      }

      return new ItemUnifiedMapBottomSheetErrorBinding(rootView, stateView, miniButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
