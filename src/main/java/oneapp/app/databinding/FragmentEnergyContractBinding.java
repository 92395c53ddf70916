/*
 * Declares the energy contract screen's views and bindable model. There are two ViewStubProxy
 * holders, one for the contract content and one for the error state, plus an IEnergyContractVM
 * that subclasses store through setEnergyContractVM.
 */
package oneapp.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import oneapp.app.ui.privorio.settings.energycontract.IEnergyContractVM;

public abstract class FragmentEnergyContractBinding extends ViewDataBinding {

  @NonNull
  public final ViewStubProxy energyContractViewStub;

  @NonNull
  public final ViewStubProxy errorEnergyContractViewStub;

  @Bindable
  protected IEnergyContractVM energyContractVM;

  protected FragmentEnergyContractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy energyContractViewStub, ViewStubProxy errorEnergyContractViewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.energyContractViewStub = energyContractViewStub;
    this.errorEnergyContractViewStub = errorEnergyContractViewStub;
  }

  public abstract void setEnergyContractVM(@Nullable IEnergyContractVM energyContractVM);
}
