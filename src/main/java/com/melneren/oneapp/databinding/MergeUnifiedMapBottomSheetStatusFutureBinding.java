/*
 * Binds a status layout's opening-info text, progress bar, status label and status text by id
 * under a ConstraintLayout root. bind resolves the four views in that order and builds the binding
 * only when all are present; getRoot returns the root it was given.
 */
package com.melneren.oneapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

import oneapp.design.widgets.progress.OAProgressBar;
import oneapp.design.widgets.text.OATextView;

public final class MergeUnifiedMapBottomSheetStatusFutureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OATextView openingInfoText;

  @NonNull
  public final OAProgressBar progressBar;

  @NonNull
  public final OATextView statusLabelText;

  @NonNull
  public final OATextView statusText;

  private MergeUnifiedMapBottomSheetStatusFutureBinding(@NonNull ConstraintLayout rootView,
      @NonNull OATextView openingInfoText, @NonNull OAProgressBar progressBar,
      @NonNull OATextView statusLabelText, @NonNull OATextView statusText) {
    this.rootView = rootView;
    this.openingInfoText = openingInfoText;
    this.progressBar = progressBar;
    this.statusLabelText = statusLabelText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeUnifiedMapBottomSheetStatusFutureBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id not found and
    // the later lookups are skipped. Example: a missing planned_status_label leaves that id, and
    // the message is built from its resource name.
    missingId: {
      id = ViewIds.planned_opening_info;
      OATextView openingInfoText = ViewBindings.findChildViewById(rootView, id);
      if (openingInfoText == null) {
        break missingId;
      }

      id = ViewIds.planned_progress;
      OAProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.planned_status_label;
      OATextView statusLabelText = ViewBindings.findChildViewById(rootView, id);
      if (statusLabelText == null) {
        break missingId;
      }

      id = ViewIds.planned_status_text;
      OATextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new MergeUnifiedMapBottomSheetStatusFutureBinding((ConstraintLayout) rootView,
          openingInfoText, progressBar, statusLabelText, statusText);
    }
    // If the id is not a known resource, getResourceName throws Resources.NotFoundException, which
    // then replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
