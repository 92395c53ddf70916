/*
 * View binding for a layout with a RelativeLayout root; getRoot returns that stored root view.
 */
package oneapp.design.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OaScaleComponentWithIconsBinding implements ViewBinding {

    @NonNull
    private RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
