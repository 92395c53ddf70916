/*
 * Holds the message row's root and its text view. inflate attaches to the parent only on request
 * and hands the root to bind, which looks up the text by id.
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

import oneapp.design.widgets.text.OATextView;

/**
 * Binds the message row and its text.
 */
public final class ItemUnifiedMapBottomSheetMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final OATextView messageText;

  private ItemUnifiedMapBottomSheetMessageBinding(@NonNull View rootView, @NonNull OATextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView is called on it.
    View root = inflater.inflate(LayoutIds.item_unified_map_bottom_sheet_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnifiedMapBottomSheetMessageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view fall through with id still set, so the exception can
    // name it by its resource name.
    missingId: {
      id = ViewIds.message_text;
      OATextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ItemUnifiedMapBottomSheetMessageBinding(rootView, messageText);
    }
    // Reaching here means message_text was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
