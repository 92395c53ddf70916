/*
 * View binding for a layout with a FrameLayout root; getRoot hands back that stored root view.
 */
package oneapp.design.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OaSpinnerWithBorderUiBinding implements ViewBinding  {

    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
