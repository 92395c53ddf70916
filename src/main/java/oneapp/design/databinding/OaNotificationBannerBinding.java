/*
 * View binding for a layout whose root is a MaterialCardView; getRoot returns the stored root
 * view.
 */
package oneapp.design.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class OaNotificationBannerBinding implements ViewBinding {

    @NonNull
    private MaterialCardView rootView;

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return this.rootView;
    }
}
