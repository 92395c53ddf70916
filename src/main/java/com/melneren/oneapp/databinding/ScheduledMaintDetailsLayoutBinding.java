/*
 * Minimal view binding that exposes only its root RelativeLayout through getRoot and declares no
 * child views or constructor.
 */
package com.melneren.oneapp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScheduledMaintDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
