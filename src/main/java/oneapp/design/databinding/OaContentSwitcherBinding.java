/*
 * Exposes an OANestedScrollableHost as this ViewBinding's root, and getRoot returns whatever the
 * rootView field holds.
 */
package oneapp.design.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import oneapp.design.widgets.viewpagers.OANestedScrollableHost;

public final class OaContentSwitcherBinding implements ViewBinding {
  @NonNull
  private OANestedScrollableHost rootView;

  @Override
  @NonNull
  public OANestedScrollableHost getRoot() {
    return rootView;
  }
}
