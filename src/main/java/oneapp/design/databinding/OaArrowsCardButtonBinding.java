/*
 * View binding whose only member is getRoot, returning the LinearLayoutCompat root typed as such,
 * so callers need no cast.
 */
package oneapp.design.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class OaArrowsCardButtonBinding implements ViewBinding {
  @NonNull
  private LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

}
