/*
 * Declares the deactivate screen's binding type: it exposes the button container view and holds an
 * EvreZaDeactivateActions view model that subclasses store and rebind through setViewModel.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenEvreZaDeactivateBinding extends ViewDataBinding {
    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer buttonContainer;
    /**
     * The implementing class reads this field when the button is clicked.
     */
    @Bindable
    protected oneapp.app.ui.evreza.manage.deactivate.EvreZaDeactivateActions mViewModel;

    protected ScreenEvreZaDeactivateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , oneapp.design.widgets.button.OAButtonContainer buttonContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = buttonContainer;
    }
    public abstract void setViewModel(@Nullable oneapp.app.ui.evreza.manage.deactivate.EvreZaDeactivateActions ViewModel);
}
