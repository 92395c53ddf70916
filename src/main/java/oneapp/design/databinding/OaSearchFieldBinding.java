/*
 * View binding for a layout whose root is a ConstraintLayout; getRoot returns the stored root
 * view.
 */
package oneapp.design.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OaSearchFieldBinding implements ViewBinding {

    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
