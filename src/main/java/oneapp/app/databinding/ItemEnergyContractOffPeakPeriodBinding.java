/*
 * Declares the data-binding base for an off-peak period row; it holds an OffPeakPeriodState view
 * model for the generated subclass to bind.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.settings.energycontract.adapter.OffPeakPeriodState;

public abstract class ItemEnergyContractOffPeakPeriodBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel, which then requests a rebind.
     */
    @Bindable
    protected OffPeakPeriodState viewModel;

    protected ItemEnergyContractOffPeakPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OffPeakPeriodState viewModel);

}
