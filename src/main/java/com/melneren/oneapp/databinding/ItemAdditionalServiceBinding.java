/*
 * Exposes an item layout's root CardView through the ViewBinding interface and holds no other
 * views or data.
 */
package com.melneren.oneapp.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemAdditionalServiceBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

}
