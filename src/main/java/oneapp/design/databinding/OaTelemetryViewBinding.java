/*
 * View binding for a layout rooted in a RelativeLayout: the constructor keeps the given root, and
 * getRoot returns that same final instance.
 */
package oneapp.design.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OaTelemetryViewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    public OaTelemetryViewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
