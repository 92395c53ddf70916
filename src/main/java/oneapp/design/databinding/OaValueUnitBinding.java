/*
 * Implements ViewBinding by returning the LinearLayoutCompat held in rootView as the layout's
 * root; it holds no other views.
 */
package oneapp.design.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class OaValueUnitBinding implements ViewBinding {

    @NonNull
    private LinearLayoutCompat rootView;

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
