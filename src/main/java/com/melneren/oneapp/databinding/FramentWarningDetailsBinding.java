/*
 * Exposes the root ConstraintLayout of the warning details layout through ViewBinding; getRoot
 * returns whatever the rootView field holds.
 */
package com.melneren.oneapp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FramentWarningDetailsBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
