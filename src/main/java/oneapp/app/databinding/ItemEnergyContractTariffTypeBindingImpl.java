/*
 * Fills an OASpinner from the tariff options held by a TariffTypeDropdownState and keeps it
 * current. Setting the state, invalidating, or a change in the observable options field each sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the object's lock, then re-reads the options, moves the observer to the current options
 * field and pushes the data into the spinner. Every method that reads or writes the flags holds
 * that lock.
 */
package oneapp.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import oneapp.app.ui.privorio.settings.energycontract.adapter.TariffTypeDropdownState;
import oneapp.design.widgets.dropdown.OASpinner;
import oneapp.design.widgets.dropdown.SpinnerData;
import oneapp.domain.dto.privorio.TariffType;
import oneapp.utils.bases.binding.ObservableFieldKt;

public class ItemEnergyContractTariffTypeBindingImpl extends ItemEnergyContractTariffTypeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  
  // views
  @NonNull
  private final OASpinner spinner;

  public ItemEnergyContractTariffTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a one-slot array, and the private constructor reads the spinner from slot
    // 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemEnergyContractTariffTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        );
    this.spinner = (oneapp.design.widgets.dropdown.OASpinner) bindings[0];
    this.spinner.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns the flags rather than ORing into them, setting only the invalidateAll bit
        // 0x4. Because executeBindings tests mask 0x7, that one bit is enough to re-read the
        // options and reset the spinner.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 36 is accepted. For any other id nothing is stored and false is returned,
    // which tells a generic caller the variable does not belong here.
    if (36 == variableId) {
      setTariffTypeViewModel((TariffTypeDropdownState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTariffTypeViewModel(@Nullable TariffTypeDropdownState ViewModel) {
    this.tariffTypeViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks the model as replaced. On the rebind the options are read from the new
      // model, or the spinner is given null data if the model is null.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTariffTypeChanged((oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.dropdown.SpinnerData<oneapp.domain.dto.privorio.TariffType>>) object, fieldId);
    }
    return false;
  }

  private boolean onTariffTypeChanged(oneapp.utils.bases.binding.ObservableFieldKt<oneapp.design.widgets.dropdown.SpinnerData<oneapp.domain.dto.privorio.TariffType>> TariffTypeOptions, int fieldId) {
    // Only a change reported with field id 0, meaning the whole value of the field changed, sets
    // bit 0x1. Any other id returns false and triggers no rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableFieldKt<SpinnerData<TariffType>> tariffTypeOptions = null;
    oneapp.design.widgets.dropdown.SpinnerData<oneapp.domain.dto.privorio.TariffType> spinnerDataTariffTypeOptionsGet = null;
    TariffTypeDropdownState tariffTypeViewModel = this.tariffTypeViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



        if (tariffTypeViewModel != null) {
          // read tariffTypeViewModel.tariffTypeOptions
          tariffTypeOptions = tariffTypeViewModel.getTariffTypeOptions();
        }
        // Moves the observer for local field 0 to the current options field, so a later set() on
        // that field comes back through onFieldChange. With a null model, null is passed here.
        updateRegistration(0, tariffTypeOptions);


        if (tariffTypeOptions != null) {
          // read tariffTypeViewModel.tariffTypeOptions.get()
          spinnerDataTariffTypeOptionsGet = tariffTypeOptions.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      this.spinner.setData(spinnerDataTariffTypeOptionsGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): tariffTypeViewModel.tariffTypeOptions
      flag 1 (0x2L): tariffTypeViewModel
      flag 2 (0x4L): invalidateAll()
    flag mapping end*/
}
