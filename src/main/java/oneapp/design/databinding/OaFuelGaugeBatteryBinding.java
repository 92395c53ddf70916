/*
 * Exposes a FrameLayout as this ViewBinding's root, and getRoot returns the rootView field as it
 * stands.
 */
package oneapp.design.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OaFuelGaugeBatteryBinding implements ViewBinding {
  @NonNull
  private FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
