/*
 * Exposes the root ConstraintLayout of a view-binding layout through getRoot, the only method
 * ViewBinding declares.
 */
package com.melneren.oneapp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityVehicleCapabilityBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
