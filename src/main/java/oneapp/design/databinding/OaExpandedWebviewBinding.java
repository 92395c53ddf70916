/*
 * Exposes a RelativeLayout as this ViewBinding's root, and getRoot returns the rootView field as
 * it stands.
 */
package oneapp.design.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OaExpandedWebviewBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
