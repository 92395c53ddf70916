/*
 * View binding that exposes only its root RelativeLayout through getRoot, with no child view
 * fields.
 */
package com.melneren.oneapp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AddedVehiclesLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootLayout;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

}
