/*
 * Wraps a card layout as a view binding whose root is the held OACardView field.
 */
package com.melneren.oneapp.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import oneapp.design.widgets.card.OACardView;

public final class ItemEvreZaCardBinding implements ViewBinding {
  @NonNull
  private OACardView rootCard;

  @Override
  @NonNull
  public OACardView getRoot() {
    return rootCard;
  }
}
