/*
 * Declares the data-binding base for a link row; it holds a LinkTextState view model for the
 * generated subclass to bind.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.settings.energycontract.adapter.LinkTextState;

public abstract class ItemEnergyContractLinkBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel, which then requests a rebind.
     */
    @Bindable
    protected LinkTextState viewModel;

    protected ItemEnergyContractLinkBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable LinkTextState viewModel);

}
