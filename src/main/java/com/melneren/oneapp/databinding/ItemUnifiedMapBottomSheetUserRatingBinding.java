/*
 * Resolves a user rating row: a date text, a rating bar and a subtitle found by id under a
 * LinearLayoutCompat root, with the root also exposed as container. inflate passes the detached
 * root to bind, optionally adding it to the parent first. bind stops at the first missing child
 * and throws an error that names that view's resource.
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

public final class ItemUnifiedMapBottomSheetUserRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final OATextView dateText;

  @NonNull
  public final OARatingBar ratingBar;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final OATextView subtitle;

  private ItemUnifiedMapBottomSheetUserRatingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OATextView dateText, @NonNull OARatingBar ratingBar,
      @NonNull LinearLayoutCompat container, @NonNull OATextView subtitle) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.ratingBar = ratingBar;
    this.container = container;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetUserRatingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the row itself. When attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_user_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetUserRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked in the order date_text, rating, subtitle, and the first one absent decides
      // the message. For example, with both rating and subtitle missing, the message names rating.
      id = ViewIds.date_text;
      OATextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.rating;
      OARatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // container needs no lookup: it is the root itself, cast here and again when the binding is
      // built.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = ViewIds.subtitle;
      OATextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ItemUnifiedMapBottomSheetUserRatingBinding((LinearLayoutCompat) rootView, dateText,
          ratingBar, container, subtitle);
    }
    // getResourceName gives the full resource name for the message, and throws if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
