/*
 * Exposes a FrameLayout as the view binding's root: getRoot returns whatever the private
 * rootLayout field holds.
 */
package com.melneren.oneapp.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTotalMilesLimitBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootLayout;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
