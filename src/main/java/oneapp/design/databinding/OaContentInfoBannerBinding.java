/*
 * Exposes a ConstraintLayout as this ViewBinding's root, and getRoot returns whatever the rootView
 * field holds.
 */
package oneapp.design.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OaContentInfoBannerBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
