/*
 * Binds a row layout's title, description, icon and icon-margin view by looking each one up by id
 * under a ConstraintLayout root. bind resolves them in a fixed order and returns a binding holding
 * all four plus the root, or throws if any one is absent.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

import oneapp.design.widgets.image.OAImageView;
import oneapp.design.widgets.text.OATextView;

public final class MergeUnifiedMapBottomSheetRowInfoIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OATextView descriptionText;

  @NonNull
  public final OAImageView icon;

  @NonNull
  public final View iconMargin;

  @NonNull
  public final OATextView titleText;

  private MergeUnifiedMapBottomSheetRowInfoIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull OATextView descriptionText, @NonNull OAImageView icon, @NonNull View iconMargin,
      @NonNull OATextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.icon = icon;
    this.iconMargin = iconMargin;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeUnifiedMapBottomSheetRowInfoIconBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out past the constructor call while id still holds the id that
    // failed, so the error names the first missing view. For example, if the icon is absent, the
    // description is found first, id is left at OA_icon, and the message names that resource.
    missingId: {
      id = ViewIds.OA_descriptionText;
      OATextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = ViewIds.OA_icon;
      OAImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.OA_iconMargin;
      View iconMargin = ViewBindings.findChildViewById(rootView, id);
      if (iconMargin == null) {
        break missingId;
      }

      id = ViewIds.OA_titleText;
      OATextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new MergeUnifiedMapBottomSheetRowInfoIconBinding((ConstraintLayout) rootView,
          descriptionText, icon, iconMargin, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
