/*
 * Exposes an OACardView as this ViewBinding's root, and getRoot returns the rootView field as it
 * stands.
 */
package oneapp.design.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import oneapp.design.widgets.card.OACardView;

public final class OaLargeListButtonBinding implements ViewBinding {
  @NonNull
  private OACardView rootView;

  @Override
  @NonNull
  public OACardView getRoot() {
    return rootView;
  }
}
