/*
 * Resolves a review row's rating bar and count text under a LinearLayoutCompat root. inflate hands
 * the detached root to bind, adding it to the parent first when asked, which then requires a
 * non-null parent. bind looks up each child by id and throws as soon as one is missing.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

import oneapp.design.widgets.rating.OARatingBar;
import oneapp.design.widgets.text.OATextView;

public final class ItemUnifiedMapBottomSheetReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OARatingBar ratingBar;

  @NonNull
  public final OATextView ratingCount;

  private ItemUnifiedMapBottomSheetReviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OARatingBar ratingBar, @NonNull OATextView ratingCount) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so if both children are absent the error names rating, the
      // first id tried.
      id = ViewIds.rating;
      OARatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ViewIds.rating_count;
      OATextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayoutCompat.
      return new ItemUnifiedMapBottomSheetReviewBinding((LinearLayoutCompat) rootView, ratingBar,
          ratingCount);
    }
    // getResourceName turns the id into its full resource name for the message, and throws if the
    // id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
