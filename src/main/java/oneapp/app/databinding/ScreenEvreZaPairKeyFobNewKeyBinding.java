/*
 * Abstract binding for the key fob pairing layout. It holds the bound PairingLoadingContract view
 * model and the button container and step indicator handed in by its subclass. setViewModel is
 * left to that subclass, which stores the model, marks it dirty and requests a rebind.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.evreza.setup.pair.PairingLoadingContract;

public abstract class ScreenEvreZaPairKeyFobNewKeyBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PairingLoadingContract mViewModel;

    // views
    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer buttonContainer;
    @NonNull
    public final oneapp.design.widgets.viewpagers.indicators.OAStepIndicator stepIndicator;


    protected ScreenEvreZaPairKeyFobNewKeyBinding(Object bindingComponent, View root, int localFieldCount
        , oneapp.design.widgets.button.OAButtonContainer buttonContainer
        , oneapp.design.widgets.viewpagers.indicators.OAStepIndicator stepIndicator
        ) {
        // localFieldCount is how many observable slots the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.buttonContainer = buttonContainer;
        this.stepIndicator = stepIndicator;
    }
    public abstract void setViewModel(@Nullable PairingLoadingContract ViewModel);
}
