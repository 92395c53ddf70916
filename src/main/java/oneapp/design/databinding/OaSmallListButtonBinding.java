/*
 * View binding for a layout rooted in an OACardView; getRoot returns that stored root view.
 */
package oneapp.design.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import oneapp.design.widgets.card.OACardView;

public final class OaSmallListButtonBinding implements ViewBinding {

    @NonNull
    private OACardView rootView;

    @Override
    @NonNull
    public OACardView getRoot() {
        return this.rootView;
    }
}
