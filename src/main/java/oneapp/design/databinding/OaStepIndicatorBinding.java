/*
 * View binding for a layout whose root is a LinearLayoutCompat; getRoot hands back the stored root
 * view.
 */
package oneapp.design.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class OaStepIndicatorBinding implements ViewBinding {

    @NonNull
    private LinearLayoutCompat rootView;
    
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }
}
