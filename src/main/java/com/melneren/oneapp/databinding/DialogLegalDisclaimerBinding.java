/*
 * Maps an inflated legal-disclaimer dialog layout, whose root is a scroll view, to typed
 * references for its checkbox, label and message. inflate and inflateWithAttachment both inflate
 * the layout unattached and end in bind. bind looks up each required child by id and either builds
 * the binding or throws, naming the first id it could not find.
 */
package com.melneren.oneapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;
import resources.LayoutIds;

import oneapp.design.widgets.checkable.OACheckbox;
import oneapp.design.widgets.scroll.OAScrollView;
import oneapp.design.widgets.text.OATextView;

public final class DialogLegalDisclaimerBinding implements ViewBinding {
  @NonNull
  private final OAScrollView rootView;

  @NonNull
  public final OACheckbox checkbox;

  @NonNull
  public final OATextView labelText;

  @NonNull
  public final OATextView messageText;

  private DialogLegalDisclaimerBinding(@NonNull OAScrollView rootView, @NonNull OACheckbox checkbox,
      @NonNull OATextView labelText, @NonNull OATextView messageText) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.labelText = labelText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public OAScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLegalDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is not attached and its layout params are not resolved
    // against any parent.
    return inflateWithAttachment(inflater, null, false);
  }

  @NonNull
  public static DialogLegalDisclaimerBinding inflateWithAttachment(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @SuppressWarnings("UnnecessaryLocalVariable")
    View root = (View) inflater.inflate(LayoutIds.dialog_legal_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLegalDisclaimerBinding bind(@NonNull View rootView) {
    int __viewId;
    // Each lookup stores its id in __viewId first, so a break leaves the id of the missing view
    // for the message below. Lookups run in order, so only the first missing one is reported.
    missingId: {
      __viewId = ViewIds.legal_acknowledge_checkbox;
      OACheckbox checkbox = ViewBindings.findChildViewById
          (rootView, __viewId);
      if (checkbox == null) {
        break missingId;
      }

      __viewId = ViewIds.legal_acknowledge_checkbox_label;
      OATextView labelText = ViewBindings.findChildViewById
          (rootView, __viewId);
      if (labelText == null) {
        break missingId;
      }

      __viewId = ViewIds.legal_message;
      OATextView messageText = ViewBindings.findChildViewById
          (rootView, __viewId);
      if (messageText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not an OAScrollView.
      return new DialogLegalDisclaimerBinding((OAScrollView) rootView, checkbox, labelText, messageText);
    }

    // Missing ID exit; the missing ID is stored in '__viewId'.
    String missingId = rootView.getResources().getResourceName(__viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
