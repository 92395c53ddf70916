/*
 * Exposes a LinearLayout as the root of a view binding through getRoot, with no other views or
 * behaviour.
 */
package com.melneren.oneapp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemVehicleBinding implements ViewBinding {
  @NonNull
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
