/*
 * View binding for a layout whose root is a single OATextView; getRoot returns that stored view.
 */
package oneapp.design.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import oneapp.design.widgets.text.OATextView;

public final class OaSpinnerDropdownTextBinding implements ViewBinding  {

    @NonNull
    private OATextView rootView;

    @Override
    @NonNull
    public OATextView getRoot() {
        return this.rootView;
    }
}
