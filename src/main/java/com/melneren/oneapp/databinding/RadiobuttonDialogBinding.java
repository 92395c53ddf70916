/*
 * Implements ViewBinding by returning its stored root from getRoot, typed as LinearLayout rather
 * than View.
 */
package com.melneren.oneapp.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RadiobuttonDialogBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
