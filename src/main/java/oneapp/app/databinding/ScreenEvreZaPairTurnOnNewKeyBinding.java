/*
 * Abstract binding for the turn-on-new-key pairing layout. It holds the bound TurnOnNewKeyContract
 * view model and the button container and step indicator views handed in by its subclass.
 * setViewModel is left to that subclass, which stores the model, marks it dirty and requests a
 * rebind.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.evreza.setup.pair.TurnOnNewKeyContract;

public abstract class ScreenEvreZaPairTurnOnNewKeyBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected TurnOnNewKeyContract mViewModel;

    // views
    @NonNull
    public final oneapp.design.widgets.button.OAButtonContainer buttonContainer;
    @NonNull
    public final oneapp.design.widgets.viewpagers.indicators.OAStepIndicator stepIndicator;


    protected ScreenEvreZaPairTurnOnNewKeyBinding(Object bindingComponent, View root, int localFieldCount
        , oneapp.design.widgets.button.OAButtonContainer buttonContainer
        , oneapp.design.widgets.viewpagers.indicators.OAStepIndicator stepIndicator
        ) {
        // localFieldCount is how many observable slots the subclass may register.
        super(bindingComponent, root, localFieldCount);
        this.buttonContainer = buttonContainer;
        this.stepIndicator = stepIndicator;
    }
    public abstract void setViewModel(@Nullable oneapp.app.ui.evreza.setup.pair.TurnOnNewKeyContract ViewModel);
}
