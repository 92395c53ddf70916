package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.settings.energycontract.adapter.ValueVisibilityState;

/**
 * Base binding for the "add off-peak period" row with no exposed views. It holds only the
 * ValueVisibilityState view model.
 */
public abstract class ItemEnergyContractAddOffPeakPeriodBinding extends ViewDataBinding {

    @Bindable
    protected ValueVisibilityState mViewModel;

    protected ItemEnergyContractAddOffPeakPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable ValueVisibilityState viewModel);

    @Nullable
    public ValueVisibilityState getViewModel() {
        return mViewModel;
    }

}
