/*
 * Wraps a FrameLayout root and returns it from getRoot() to meet the ViewBinding contract.
 */
package com.melneren.oneapp.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemGuestSettingsBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
