/*
 * Exposes a single root view through getRoot, the only member of this ViewBinding, with no child
 * references.
 */
package oneapp.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MergeScaleComponentLabelsBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
