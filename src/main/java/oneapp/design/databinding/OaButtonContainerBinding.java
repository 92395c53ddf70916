/*
 * Wraps an existing LinearLayoutCompat as a ViewBinding. The constructor stores it, and getRoot
 * returns that same view on every call.
 */
package oneapp.design.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class OaButtonContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  public OaButtonContainerBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
