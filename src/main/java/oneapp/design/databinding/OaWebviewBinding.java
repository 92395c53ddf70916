/*
 * Implements ViewBinding for a layout whose root is a WebView, which getRoot returns from the
 * single rootView field.
 */
package oneapp.design.databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OaWebviewBinding implements ViewBinding {

    @NonNull
    private WebView rootView;

    @Override
    @NonNull
    public WebView getRoot() {
        return rootView;
    }
}
