/*
 * Implements ViewBinding for a content layout whose root is a RelativeLayout, which getRoot
 * returns as is.
 */
package com.melneren.oneapp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FingerprintDialogContentBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
