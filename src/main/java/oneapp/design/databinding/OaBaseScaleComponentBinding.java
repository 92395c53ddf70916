/*
 * View binding around a RelativeLayout root that the constructor supplies once and getRoot returns
 * unchanged; it exposes no child views.
 */
package oneapp.design.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OaBaseScaleComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  public OaBaseScaleComponentBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
