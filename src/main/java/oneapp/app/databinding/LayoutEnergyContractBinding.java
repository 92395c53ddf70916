/*
 * exposes the button container of an energy contract layout together with the IEnergyContractVM
 * bound to it; the constructor only stores the view it is given.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.settings.energycontract.IEnergyContractVM;
import oneapp.design.widgets.button.OAButtonContainer;

public abstract class LayoutEnergyContractBinding extends ViewDataBinding {

    @NonNull

    public final OAButtonContainer buttonContainer;

    @Bindable

    protected IEnergyContractVM mViewModel;

    /**
     * _localFieldCount goes straight to the base class as the number of observable slots available
     * to a subclass.
     */
    protected LayoutEnergyContractBinding(Object _bindingComponent, View _root,
        int _localFieldCount, OAButtonContainer oAButtonContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonContainer = oAButtonContainer;
    }
}
