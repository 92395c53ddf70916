/*
 * Exposes a LinearLayoutCompat as this ViewBinding's root, and getRoot returns whatever the
 * rootView field holds.
 */
package oneapp.design.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class OaCheckboxButtonBinding implements ViewBinding {
  @NonNull
  private LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
