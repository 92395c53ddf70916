/*
 * Declares the binding for an energy contract tariff type row, which holds the
 * TariffTypeDropdownState that feeds its dropdown. The subclass implements the setter, stores the
 * state in the bindable field and schedules a rebind.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.settings.energycontract.adapter.TariffTypeDropdownState;

public abstract class ItemEnergyContractTariffTypeBinding extends ViewDataBinding {
  @Bindable
  protected TariffTypeDropdownState tariffTypeViewModel;

  protected ItemEnergyContractTariffTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTariffTypeViewModel(@Nullable TariffTypeDropdownState tariffTypeViewModel);
}
