/*
 * View binding that hands back an OACardView as its root through getRoot, and has no child views.
 */
package com.melneren.oneapp.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import oneapp.design.widgets.card.OACardView;

public final class ItemDraveRiaCardBinding implements ViewBinding {
  @NonNull
  private OACardView root;

  @NonNull
  @Override
  public OACardView getRoot() {
    return root;
  }
}
