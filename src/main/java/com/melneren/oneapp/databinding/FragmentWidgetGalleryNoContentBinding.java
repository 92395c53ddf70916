/*
 * Exposes the root ConstraintLayout of the widget gallery no-content layout through the
 * ViewBinding interface by returning the stored rootView field.
 */
package com.melneren.oneapp.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentWidgetGalleryNoContentBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
