/*
 * Declares the download-key binding type, which exposes no views and holds an
 * EvreZaDownloadKeyScreen view model that subclasses store and rebind through setViewModel.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenEvreZaDownloadKeyBinding extends ViewDataBinding {
    @Bindable
    protected oneapp.app.ui.evreza.setup.key.EvreZaDownloadKeyScreen mViewModel;

    protected ScreenEvreZaDownloadKeyBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable oneapp.app.ui.evreza.setup.key.EvreZaDownloadKeyScreen ViewModel);
}
